/*
 * Runs a timed Bluetooth LE search for devices whose name starts with "HR-" and publishes the
 * results and search state as LiveData. startBleScan sets SEARCHING, starts the scan through
 * EquipmentClient with scanCallback, and arms a 10-second job that fails the search unless the
 * callback cancels it first. Each new device is marked with hasAdd if its name is among the saved
 * equipment names, so getSaveEquipmentList should run before scanning. equipmentId selects the
 * expected device type through DEVICE_TYPE_MAP, which canBindThisDevice and bindDeviceName both
 * read.
 */
package com.norrorio.yaolian.international.ui.model

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.ble.EquipmentClient
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.data.repository.local.DataRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SearchBleViewModel :BaseViewModel(){

    private val TAG: String = "SearchBleViewModel"
    /**
     * -1 means no specific equipment was requested, and canBindThisDevice then accepts any name.
     */
    var equipmentId: Int = -1
    private val _currentState = MutableLiveData(STATE_SEARCHING)
    val currentState: LiveData<Int> = _currentState

    private val _deviceListLiveData = MutableLiveData<List<BleDevice>>(mutableListOf())
    val deviceListLiveData: LiveData<List<BleDevice>> = _deviceListLiveData
    private var scanJob: Job? = null

    /**
     * Holds bleName values of equipment already stored locally and is filled only by
     * getSaveEquipmentList.
     */
    private val _hasSaveEquipmentList = mutableListOf<String>()

    fun getSaveEquipmentList(context: Context){
        val deviceList=DataRepository.getDeviceIdList(context)
        deviceList.forEach {
            // Stored ids are strings and are parsed with toInt; ids with no stored equipment are
            // skipped.
            DataRepository.getEquipment(context, it.toInt())?.let { equipment ->
                _hasSaveEquipmentList.add(equipment.bleName)
            }
        }
    }

    /**
     * Filters by name prefix, drops any address already listed, then appends to the list instance
     * in place and posts it.
     */
    private val scanCallback = object : BleScanCallback<BleDevice>() {
        override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
            device?.takeIf {
                it.bleName?.startsWith("HR-") == true}
                ?.takeUnless { newDevice ->
                    _deviceListLiveData.value?.any { it.bleAddress == newDevice.bleAddress } == true
                }
                ?.also { newDevice ->
                    _deviceListLiveData.postValue((_deviceListLiveData.value as? MutableList<BleDevice>)?.apply {
                        // Set before the device is added, so observers see the final flag with the
                        // new entry.
                        newDevice.hasAdd=_hasSaveEquipmentList.contains(newDevice.bleName)
                        add(newDevice)
                        // Only the first matching device changes the state; later devices just
                        // extend the list.
                        if (_currentState.value != STATE_SEARCH_SUCCEED) { succeedBleScan() }
                        // Stops only the timeout, so the scan keeps adding devices until
                        // stopBleScan is called.
                        scanJob?.cancel()
                    })
                }
        }
    }


    fun startBleScan(activity: Activity) {
        _currentState.postValue(STATE_SEARCHING)
        EquipmentClient.getInstance().startScan(activity, scanCallback)
        // Cancels an earlier timeout so that a restarted search gets a fresh 10-second window.
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            delay(10000)
            // After the 10-second delay, fails the search only if this job was not cancelled by a
            // found device or a restart.
            if(isActive){
                failBleScan()
            }
        }
    }

    // 扫描成功
    fun succeedBleScan(){
        _currentState.postValue(STATE_SEARCH_SUCCEED)
    }

    // Set at once (its callers run on the main thread), so the resume that follows a declined
    // enable dialog already sees the search closed.
    fun closeBleScan() {
        stopBleScan()
        _currentState.value = STATE_SEARCH_CLOSE
    }

    // 扫描失败
    private fun failBleScan() {
        stopBleScan()
        _currentState.postValue(STATE_SEARCH_FAIL)
    }

    fun stopBleScan(){

        // The callback is removed before the scan is stopped.
        EquipmentClient.getInstance().cancelCallback(scanCallback)
        EquipmentClient.getInstance().stopScan()
    }

    fun canBindThisDevice(bleName: String): Boolean {
        // For example, ID_PAOBUJI maps to DEVICE_TYPE_TREADMILL, and the name passes only if it
        // starts with the bluetoothName of one of that type's models. An unmapped id falls back to
        // -1 for the lookup.
        val deviceType = DEVICE_TYPE_MAP[equipmentId] ?: -1
        if (equipmentId != -1) {
            val equipmentType = App.equipmentTypesList.find { it.equipmentType == deviceType }
            equipmentType?.equipmentModels?.find { bleName.startsWith(it.bluetoothName) }
                ?.let {
                    return true
                }
            return false
        }
        return true
    }

    fun getEquipmentIdByBluetoothName(bluetoothName: String):Int{
        // Takes the first type that has any model whose bluetoothName is a prefix of the name, and
        // returns -1 when there is none.
        val equipmentType=App.equipmentTypesList.find { type ->
            type.equipmentModels.any { equipmentModel ->
                bluetoothName.startsWith(equipmentModel.bluetoothName)
            }
        }
        return if (equipmentType!=null){
            Constant.getDeviceIdByDeviceType(equipmentType.equipmentType)
        }else{
            -1
        }
    }

    val bindDeviceName: String get() {
        val deviceType = DEVICE_TYPE_MAP[equipmentId]
        // Returns "right type" when the id is unmapped or no loaded type matches.
        return App.equipmentTypesList.find { it.equipmentType == deviceType }?.equipmentName?:"right type"
    }

    companion object{
        const val STATE_SEARCHING = 0
        const val STATE_SEARCH_FAIL = 1
        const val STATE_SEARCH_SUCCEED = 2
        const val STATE_SEARCH_CLOSE = 3
        /**
         * Maps equipment ids to device types for both binding checks.
         */
        val DEVICE_TYPE_MAP = mutableMapOf(
            Constant.ID_LILIANGZHAN to Constant.DEVICE_TYPE_MAGIC_PEACH,
            Constant.ID_FUJIANLUN to Constant.DEVICE_TYPE_BELLY_WHEEL,
            Constant.ID_JINMOQIANG to Constant.DEVICE_TYPE_FASCIA_GUN,
            Constant.ID_ZHENGDONGJI to Constant.DEVICE_TYPE_VIBRATOR,
            Constant.ID_TABUJI to Constant.DEVICE_TYPE_STEPPER,
            Constant.ID_DONGGANDANCHE to Constant.DEVICE_TYPE_SPINNING_BIKE,
            Constant.ID_JIANSHENCHE to Constant.DEVICE_TYPE_EXERCISE_BIKE,
            Constant.ID_TUOYUANJI to Constant.DEVICE_TYPE_ELLIPTICAL_MACHINE,
            Constant.ID_DENGSHANJI to Constant.DEVICE_TYPE_MOUNTAIN_CLIMBER,
            Constant.ID_HUACHUANQI to Constant.DEVICE_TYPE_ROWING_MACHINE,
            Constant.ID_PAOBUJI to Constant.DEVICE_TYPE_TREADMILL,
        )
    }

    override fun onCleared() {
        // Stops the scan and drops the callback when the view model is cleared.
        stopBleScan()
        super.onCleared()
    }
}
