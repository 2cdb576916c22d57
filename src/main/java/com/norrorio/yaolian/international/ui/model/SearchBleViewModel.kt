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
    var equipmentId: Int = -1
    private val _currentState = MutableLiveData(STATE_SEARCHING)
    val currentState: LiveData<Int> = _currentState

    private val _deviceListLiveData = MutableLiveData<List<BleDevice>>(mutableListOf())
    val deviceListLiveData: LiveData<List<BleDevice>> = _deviceListLiveData
    private var scanJob: Job? = null

    private val _hasSaveEquipmentList = mutableListOf<String>()

    fun getSaveEquipmentList(context: Context){
        val deviceList=DataRepository.getDeviceIdList(context)
        deviceList.forEach {
            DataRepository.getEquipment(context, it.toInt())?.let { equipment ->
                _hasSaveEquipmentList.add(equipment.bleName)
            }
        }
    }

    private val scanCallback = object : BleScanCallback<BleDevice>() {
        override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
            // Only names starting with "HR-" are kept, and a device whose address is already
            // listed is skipped, so repeated advertisements never add duplicates.
            device?.takeIf {
                it.bleName?.startsWith("HR-") == true}
                ?.takeUnless { newDevice ->
                    _deviceListLiveData.value?.any { it.bleAddress == newDevice.bleAddress } == true
                }
                ?.also { newDevice ->
                    _deviceListLiveData.postValue((_deviceListLiveData.value as? MutableList<BleDevice>)?.apply {
                        // Marks devices whose name was loaded by getSaveEquipmentList.
                        newDevice.hasAdd=_hasSaveEquipmentList.contains(newDevice.bleName)
                        // The list is changed in place and the same instance is posted again. The
                        // cast works only because the initial value is a mutable list.
                        add(newDevice)
                        if (_currentState.value != STATE_SEARCH_SUCCEED) { succeedBleScan() }
                        // The first accepted device cancels the timeout, so the fail state is not
                        // posted. The scan itself keeps running until it is stopped.
                        scanJob?.cancel()
                    })
                }
        }
    }


    fun startBleScan(activity: Activity) {
        _currentState.postValue(STATE_SEARCHING)
        EquipmentClient.getInstance().startScan(activity, scanCallback)
        // Cancelling the previous timeout stops an earlier scan's timer from posting a fail state
        // during this scan.
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            // If no device is accepted within 10 seconds, the scan is stopped and reported as
            // failed.
            delay(10000)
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

        EquipmentClient.getInstance().cancelCallback(scanCallback)
        EquipmentClient.getInstance().stopScan()
    }

    fun canBindThisDevice(bleName: String): Boolean {
        val deviceType = DEVICE_TYPE_MAP[equipmentId] ?: -1
        // An equipmentId of -1 means no type is required, so any name is accepted. An id missing
        // from the map gives type -1, which matches no type and returns false.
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
        val equipmentType=App.equipmentTypesList.find { type ->
            type.equipmentModels.any { equipmentModel ->
                bluetoothName.startsWith(equipmentModel.bluetoothName)
            }
        }
        // Returns -1 when no model's Bluetooth name is a prefix of the name.
        return if (equipmentType!=null){
            Constant.getDeviceIdByDeviceType(equipmentType.equipmentType)
        }else{
            -1
        }
    }

    val bindDeviceName: String get() {
        val deviceType = DEVICE_TYPE_MAP[equipmentId]
        return App.equipmentTypesList.find { it.equipmentType == deviceType }?.equipmentName?:"right type"
    }

    companion object{
        const val STATE_SEARCHING = 0
        const val STATE_SEARCH_FAIL = 1
        const val STATE_SEARCH_SUCCEED = 2
        const val STATE_SEARCH_CLOSE = 3
        val DEVICE_TYPE_MAP = mutableMapOf(
            100009101 to 20,
            100009103 to 3,
            100009105 to 4,
            100009107 to 5,
            100009106 to 6,
            100009102 to 9,
            100009110 to 10,
            100009111 to 11,
            100009108 to 12,
            100009104 to 13,
            100009109 to 14,
        )
    }

    override fun onCleared() {
        // Stops the scan so the callback does not outlive the ViewModel.
        stopBleScan()
        super.onCleared()
    }
}
