/*
 * Turns Bluetooth notifications from the device into on-screen training values and upload records.
 * changeView and changeView2 subscribe to the BLUE_DATA bus event, with the activity as lifecycle
 * owner. Each payload goes through baseReceiveData, which recognises a device-state frame and a
 * sport-data frame. It parses the frame into the ContentMode items, uploadDeviceDataModel and
 * tempTime, and then runs a callback that refreshes the screen from those values. updateUploadData
 * and getHardwareCourseUploadData later read the same items back by id to build upload data.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBinding
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.ContentMode
import com.norrorio.yaolian.international.ui.adapter.TrainVideoAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class Jimobluetooth : BaseBluetooth() {

    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        // Both callbacks run the same refresh, so the free-training list is redrawn after either
        // kind of frame is parsed.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) {
                baseReceiveData(
                    it,
                    contentMode,
                    { updateSimpleTrainData(contentMode, dataBinding) },
                    { updateSimpleTrainData(contentMode, dataBinding) })
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context) {

        }
        // A lost connection ends the training screen: a toast is shown, then the activity is
        // closed.
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(context) {
            ToastUtil.showToast("bluetooth disconnect")
            context.finish()
        }
        setUploadAction(context, contentMode, dataBinding)
    }

    override fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) {
                baseReceiveData(
                    it,
                    contentMode,
                    {
                        // tempTime is read when the callback runs, after sportData has stored the
                        // newest time, not when the observer is registered.
                        updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                    },
                    {
                        updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                    })
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context) {

        }
    }

    override fun updateHardTrain(
        dataBinding: ActivityTrainVideoBinding,
        contentMode: ContentMode?,
        viewModel: TrainVideoModel,
        tempTime: Int
    ) {
        // Formats elapsed seconds as minutes and seconds, each padded to two digits, e.g. 125
        // gives 02′05″. Minutes above 99 print with three digits.
        if (contentMode != null) {
            for (freeTrainModel in contentMode.freeTrainModeList.orEmpty()) {
                if (freeTrainModel.id == "time") {
                    var minute = (tempTime / 60).toString()
                    if (tempTime / 60 < 10) {
                        minute = "0$minute"
                    }
                    var second = (tempTime % 60).toString()
                    if (tempTime % 60 < 10) {
                        second = "0$second"
                    }
                    freeTrainModel.value = "$minute′$second″"
                }
                // The calories label copies whatever the kcal item already holds, which sportData
                // fills from the sport frame.
                if (freeTrainModel.id == "kcal") {
                    dataBinding.tvCalories.text = freeTrainModel.value
                }
            }
        }

        // The view model and the adapter receive the same list, or an empty one when there is no
        // ContentMode.
        viewModel.freeTrainModeList =
            contentMode?.freeTrainModeList ?: listOf()
        val trainVideoAdapter = dataBinding.stateRecyclerView.adapter as TrainVideoAdapter
        trainVideoAdapter.setData(contentMode?.freeTrainModeList ?: listOf())
    }

    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.let {
            it.equipmentType = Constant.DEVICE_TYPE_FASCIA_GUN
            it.distance = "0"
            // counts and gear are both taken from the dangwei item, and a missing item gives 0.
            // Only counts trims the text first.
            it.counts = getValue("dangwei", contentMode)?.trim()?.toInt() ?: 0
            it.calorie = getValue("kcal", contentMode)?.trim()?.toDouble() ?: 0.0
            it.rpm = getValue("speed", contentMode) ?: "0"
            it.power = "0"
            it.resistance = "0"
            it.gear = getValue("dangwei", contentMode)?.toInt() ?: 0
        }
    }

    /**
     * Builds a new record with only type, speed and gear, instead of filling the shared
     * uploadDeviceDataModel.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        val uploadRecord = SeriesRecord()
        uploadRecord.equipmentType = Constant.DEVICE_TYPE_FASCIA_GUN
        uploadRecord.rpm = getValue("speed", contentMode) ?: "0"
        uploadRecord.gear = getValue("dangwei", contentMode)?.toInt() ?: 0
        return uploadRecord
    }

    private fun baseReceiveData(
        it: BluetoothGattCharacteristic,
        mode: ContentMode?,
        deviceStateAction: () -> Unit,
        sportDataAction: () -> Unit
    ) {
        val bytes = it.value
        // The hex text is handled as a bracketed, comma-separated list. The first and last
        // characters are cut, the text is split on commas, and trailing empty pieces are dropped.
        // Each piece is trimmed before it is compared.
        val byteArr =
            ByteUtils.toHexString(bytes).substring(1, (ByteUtils.toHexString(bytes).length - 1))
                .split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        // Device state frame: 15 bytes, 02 ... 03, address 42
        if (byteArr.size == 15) {
            if (byteArr[0].trim() == "02") {
                if (byteArr[1].trim() == "42") {
                    if (byteArr[14].trim() == "03") {
                        val byteTrimArr: Array<String> =
                            byteArr.map { it.trim() }.toTypedArray()
                        // If parsing throws, the refresh callback is skipped, but the frame is
                        // still logged below.
                        try {
                            deviceStateData(byteTrimArr, mode)
                            deviceStateAction()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        LogUtils.e("    " + String.format(
                            "ssssss收到设备通知数据: %s",
                            ByteUtils.toHexString(it.value)
                        ))
                    }
                }
            }
        }
        // Sport data frame: 13 bytes, 02 ... 03, address 43, control 01
        if (byteArr.size == 13) {
            if (byteArr[0].trim() == "02") {
                if (byteArr[1].trim() == "43") {
                    if (byteArr[2].trim() == "01") {
                        if (byteArr[12].trim() == "03") {
                            val byteTrimArr: Array<String> =
                                byteArr.map { it.trim() }.toTypedArray()
                            // As with the state frame, an exception skips the refresh and leaves
                            // earlier values in place.
                            try {
                                sportData(byteTrimArr, mode)
                                sportDataAction()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            LogUtils.e(
                                String.format(
                                    "收到设备通知数据: %s",
                                    ByteUtils.toHexString(it.value)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun deviceStateData(arr: Array<String>, mode: ContentMode?) {
        // Each two-byte field puts the later byte in front, so that byte is the more significant
        // one. For example, arr[3]=FA and arr[4]=00 are joined as 00FA.
        val rawSpeed = ofHex(arr[4] + arr[3])
        // The resistance byte is only logged and stored nowhere.
        LogUtils.e("阻力：${ofHex(arr[5])}")
        val speed = ofHex(arr[7] + arr[6])
        val heartbeat = ofHex(arr[8])
        val power = ofHex(arr[10] + arr[9])
        // Only the on-screen speed item changes here. The heart rate goes only to the upload
        // model.
        mode?.apply {
            for (childItem in freeTrainModeList.orEmpty()) {
                if (childItem.id == "speed") {
                    childItem.value = speed.toString()
                }
            }
        }
        // rawSpeed is scaled down by 100, e.g. 250 becomes 2.5.
        uploadDeviceDataModel.speeds = rawSpeed.toFloat() / 100
        uploadDeviceDataModel.rpm = speed.toString()
        uploadDeviceDataModel.heartRate = heartbeat
    }

    fun sportData(ints: Array<String>, contentMode: ContentMode?) {
        // XOR of all bytes between the start byte and the FCS byte
        var xorResult = 0
        // For a 13-byte frame this XORs indices 1 to 10 and compares the result with index 11. The
        // outcome is only logged, so a frame whose check fails is still parsed.
        for (index in 1..ints.size - 3) {
            xorResult = xorResult xor ints[index].toInt(16)
        }
        LogUtils.e("FCS校验成功：${xorResult == ints[ints.size - 2].toInt(16)}")
        val time = ofHex(ints[4] + ints[3])
        println("时间：$time")
        // A value below 8000 hex has fewer than 16 binary digits and is used as is. Otherwise its
        // binary form is 16 digits starting with 1. That top digit is dropped and the rest is
        // multiplied by 10, e.g. 8005 hex gives 5, then 50.
        val distanceStr = ofHex(ints[6] + ints[5]).toString(2)

        // A set 16th bit means the remaining value is in units of ten
        val distance: Int
        val distanceBin =
            if (distanceStr.length < 16) distanceStr else distanceStr.substring(1)
        val distanceInt = distanceBin.toInt(2)
        distance = if (distanceStr.length < 16 || !distanceStr.startsWith("1")) {
            distanceInt
        } else {
            distanceInt * 10
        }

        val calorie = ofHex(ints[8] + ints[7])
        val count = ofHex(ints[10] + ints[9])
        // Distance only reaches this log. Time is kept only through tempTime.
        LogUtils.e("时间：$time   距离：$distance   热量：$calorie   计数：$count")
        contentMode?.apply {
            for (freeTrainModel in freeTrainModeList.orEmpty()) {
                // The count lands in the dangwei item, which updateUploadData later reads as both
                // counts and gear.
                if (freeTrainModel.id == "dangwei") {
                    freeTrainModel.value = count.toString()
                } else if (freeTrainModel.id == "kcal") {
                    freeTrainModel.value = calorie.toString()
                }
            }
        }
        // Stored last, so the refresh callback that runs next reads this frame's time.
        tempTime = time
    }

    private fun updateSimpleTrainData(
        mode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        // Only the time item is set here. The other items were already changed in place during
        // parsing, so the whole list is refreshed to show them.
        mode?.freeTrainModeList?.forEach { freeTrainModel ->
            if (freeTrainModel.id == "time") {
                // tempTime holds seconds and is passed to millToHMS as milliseconds. An empty
                // result keeps the previous text.
                if (!TextUtils.isEmpty(TimeUtils.millToHMS(tempTime * 1000L)))
                    freeTrainModel.value = TimeUtils.millToHMS(tempTime * 1000L)
            }
        }
        val freeTrainAdapter = dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>
        freeTrainAdapter.notifyDataSetChanged()
    }
}
