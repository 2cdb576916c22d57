/*
 * Base for device-specific Bluetooth training handlers: it holds shared number formats, running
 * counters and an upload model that subclasses fill. write sends text commands to the device as
 * UTF-8 bytes over a fixed BLE service and characteristic. The confirm button runs
 * uploadDeviceData, which can require a calorie value, copies tempTime, lets the subclass fill the
 * rest through updateUploadData, and posts the model. On success it opens the sport detail screen
 * for the matching device id and closes the activity. updateHardTrain reformats time and speed and
 * refreshes the state list on the video training screen.
 */
package com.norrorio.yaolian.international.ui.model

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBinding
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.ContentMode
import com.norrorio.yaolian.international.ui.activity.mine.SportDataDetailActivity
import com.norrorio.yaolian.international.ui.adapter.TrainVideoAdapter

import java.io.UnsupportedEncodingException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

abstract class BaseBluetooth {
    companion object {
        /**
         * Maps the model's equipmentType to the device id passed to the detail screen after
         * upload. equipmentType must be one of these keys, because the lookup result is
         * force-unwrapped.
         */
        val DEVICE_TYPE_MAP: Map<Int, Int> = mutableMapOf(
            Constant.DEVICE_TYPE_MAGIC_PEACH to Constant.ID_LILIANGZHAN,
            Constant.DEVICE_TYPE_BELLY_WHEEL to Constant.ID_FUJIANLUN,
            Constant.DEVICE_TYPE_FASCIA_GUN to Constant.ID_JINMOQIANG,
            Constant.DEVICE_TYPE_VIBRATOR to Constant.ID_ZHENGDONGJI,
            Constant.DEVICE_TYPE_STEPPER to Constant.ID_TABUJI,
            Constant.DEVICE_TYPE_SPINNING_BIKE to Constant.ID_DONGGANDANCHE,
            Constant.DEVICE_TYPE_EXERCISE_BIKE to Constant.ID_JIANSHENCHE,
            Constant.DEVICE_TYPE_ELLIPTICAL_MACHINE to Constant.ID_TUOYUANJI,
            Constant.DEVICE_TYPE_MOUNTAIN_CLIMBER to Constant.ID_DENGSHANJI,
            Constant.DEVICE_TYPE_ROWING_MACHINE to Constant.ID_HUACHUANQI,
            Constant.DEVICE_TYPE_TREADMILL to Constant.ID_PAOBUJI,
        )
    }
    /**
     * Always keeps at least one integer digit, so 0.5 is shown as "0.50". The values are read back
     * with toDouble, so they are written with a decimal point whatever the device's locale.
     */
    protected val df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
    /**
     * Same as df with one decimal place, so 12.34 kcal is written as "12.3".
     */
    protected val dfCalorie = DecimalFormat("#0.0", DecimalFormatSymbols(Locale.US))

    /**
     * Parses hex digits with no prefix, so "1A" gives 26. Null gives 0, and any text that is not
     * valid hex throws NumberFormatException.
     */
    protected fun ofHex(hexValue: String?): Int {
        if (hexValue == null) return 0

        return hexValue.toInt(16)
    }
    /**
     * The extension and the member would otherwise share one JVM signature, ofHex(String), so the
     * extension is renamed for the JVM.
     */
    @JvmName("stringOfHex")
    protected fun String?.ofHex(): Int = ofHex(this)
    /**
     * Speed in hundredths of a unit: updateHardTrain divides it by 100, so 1234 is shown as
     * "12.34".
     */
    protected var tempSpeed = 0

    var weight = 0

    /**
     * Elapsed training seconds. It is copied into the upload model's seconds before each upload.
     */
    var tempTime = 0

    /**
     * One model per handler instance. Fields set for an earlier upload stay unless
     * updateUploadData overwrites them.
     */
    protected val uploadDeviceDataModel = DeviceDataModel()
    /**
     * checkKcal false lets the upload go ahead without the minimum-calorie check.
     */
    protected fun setUploadAction(context: Context, contentMode: ContentMode?, dataBinding: ActivityFreeTrainingBinding, checkKcal: Boolean = true) {
        dataBinding.tvConfirm.setOnClickListener {
            uploadDeviceData(context,contentMode, checkKcal)
        }
    }
    /**
     * Empty hook; subclasses override it to refresh the free-training screen.
     */
    open fun changeView(context: Context,contentMode: ContentMode?, dataBinding: ActivityFreeTrainingBinding){

    }
    open fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ){

    }
    /**
     * contentMode must be non-null. Its bleDevice is force-unwrapped, and that
     * NullPointerException is not caught here. The success callback does nothing, so a failed
     * write is not reported back to the caller.
     */
    fun write(contentMode: ContentMode?, cmd: String) {
        LogUtils.e("写数据")
        LogUtils.e(cmd)
            try {
                Ble.getInstance()
                    .writeByUuid(
                        contentMode!!.bleDevice, cmd.toByteArray(charset("UTF-8")),
                        UUID.fromString(BluetoothService.UUID_SERVICE1),
                        UUID.fromString(BluetoothService.UUID_CHARACTERISTIC_WRITE1),
                        object : BleWriteCallback<BleDevice?>() {
                            override fun onWriteSuccess(
                                bleDevice: BleDevice?,
                                characteristic: BluetoothGattCharacteristic
                            ) {
                                //发送成功
                            }
                        }
                    )
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
    }
    /**
     * Returns the value of the first entry whose id equals key. It is null when contentMode or its
     * list is null, or when no id matches.
     */
    protected fun getValue(key: String, contentMode: ContentMode?): String? {
        val result = contentMode?.freeTrainModeList?.firstOrNull { key == it.id }?.value
        return result
    }

    /**
     * 上传训练数据
     */
    private fun uploadDeviceData(context: Context, contentMode: ContentMode?, checkKcal: Boolean = true) {
        if (checkKcal) {
            val kcal = contentMode?.freeTrainModeList?.firstOrNull { it.id == "kcal" }?.value
            // A missing kcal value, or one below 0.1, blocks the upload. So does a text that is
            // no number yet, such as the empty calorie a state frame shows before any sport frame.
            if (kcal == null || (kcal.toFloatOrNull() ?: 0f) < 0.1f) {
                ToastUtil.showToast("Training time is too short")
                return
            }
        }

        // tempTime is copied before updateUploadData runs, so a subclass that sets seconds itself
        // overrides it.
        uploadDeviceDataModel.seconds = tempTime
        updateUploadData(contentMode)


        RequestNet.getApiUrl().requestDeviceDataUpload(uploadDeviceDataModel)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<Any>(context, true) {
                // On success the detail screen gets the mapped device id and its name. If the
                // context is an Activity it is finished, so going back does not return to the
                // training screen.
                override fun onSuccess(data: Any?) {
                    ToastUtil.showToast("Data upload success")
                    val intent = Intent(context, SportDataDetailActivity::class.java)
                    val type = DEVICE_TYPE_MAP[uploadDeviceDataModel.equipmentType]
                    intent.putExtra("type", type)
                    intent.putExtra("title", Constant.getDeviceNameById(type!!))
                    context.startActivity(intent)

                    if (context is Activity) {
                        context.finish()
                    }

                }

                // Upload failures are not handled here. The screen stays open, and the user can
                // press confirm again.
                override fun onFailure(e: Throwable?, response: BaseResponse<Any?>?) {

                }

            })

    }

    /**
     * Subclasses copy their readings into uploadDeviceDataModel here; it is called just before
     * each upload.
     */
    abstract fun updateUploadData(contentMode: ContentMode?)

    /**
     * The tempTime parameter hides the field of the same name, but speed still comes from the
     * tempSpeed field. Time is written as minutes′seconds″ with each part padded to two digits:
     * 125 gives "02′05″". Minutes are not capped, so 3725 gives "62′05″". The kcal value is only
     * copied to tvCalories, not reformatted.
     */
    open fun updateHardTrain(
        dataBinding: ActivityTrainVideoBinding,
        contentMode: ContentMode?,
        viewModel: TrainVideoModel,
        tempTime: Int
    ) {
        // map is used only for its side effects: entries are changed in place, and the returned
        // list is dropped.
        contentMode?.freeTrainModeList?.map {
            if (it.id == "time")
                it.value =
                    "${if (tempTime / 60 < 10) "0${tempTime / 60}" else "${tempTime / 60}"}′${if (tempTime % 60 < 10) "0${tempTime % 60}" else "${tempTime % 60}"}″"
             if (it.id == "kcal") {
                dataBinding.tvCalories.text = it.value
            }
            if (it.id == "speed")
                it.value = "${df.format((tempSpeed.toDouble() / 100))}"
        }
        // A null list becomes empty, which clears both the view model list and the adapter. The
        // cast needs stateRecyclerView's adapter to already be a TrainVideoAdapter.
        val freeTrainModeList = contentMode?.freeTrainModeList ?: listOf()
        viewModel.freeTrainModeList = freeTrainModeList
        (dataBinding.stateRecyclerView.adapter as TrainVideoAdapter).setData(freeTrainModeList)
    }
    /**
     * Subclasses build the record for a hardware course from contentMode.
     */
    abstract fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord
}
