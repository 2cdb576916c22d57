/*
 * Turns Bluetooth notifications from a belly-wheel device into values for the training screens and
 * for upload records. Both changeView and changeView2 subscribe to the BLUE_DATA bus event, and
 * receiveData splits each notification into hex tokens. It sends 15-token frames starting 02 42 to
 * deviceState and 13-token frames starting 02 43 01 to sportData, then runs the screen's refresh
 * callback. Those parsers write into the freeTrainModeList entries of ContentMode by id, and into
 * tempTime and tempCalorie, which updateData, updateHardTrain and updateUploadData later read. The
 * upload methods read the cishu and zhuangsu values back out of the same list through getValue.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBinding
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.ContentMode
import com.jeremyliao.liveeventbus.LiveEventBus

class DeviceBellyWheelModel : BaseBluetooth() {
    /**
     * Calorie text from the last sport frame. It stays empty until the first one is parsed, so
     * updateData skips the kcal row until then.
     */
    private var tempCalorie: String = ""
    override fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        // Both callbacks passed to receiveData are this same lambda, so either frame type runs
        // updateHardTrain with the latest tempTime.
        val update = {
            updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
        }
        // Casting context to BaseActivity makes that activity the lifecycle owner of the
        // observers. A context of any other type fails here with a ClassCastException.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) { t ->
                receiveData(t, contentMode, update, update)
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {
            }
    }

    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.equipmentType = Constant.DEVICE_TYPE_BELLY_WHEEL
        // tempCalorie is text already formatted by sportData and is parsed back into a number
        // here.
        uploadDeviceDataModel.calorie = tempCalorie.toDouble()
        // counts falls back to 0 when getValue returns null, and rpm falls back to the text "0".
        uploadDeviceDataModel.counts = getValue("cishu", contentMode)?.toInt() ?: 0
        uploadDeviceDataModel.rpm = getValue("zhuangsu", contentMode) ?: "0"
    }

    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        val update = {
            updateData(contentMode, dataBinding)
        }
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) { t ->
                receiveData(t, contentMode, update, update)
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {
            }
        // On this screen a disconnect shows a toast and closes the activity. changeView2 registers
        // no such handler.
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java)
            .observe(context) {
                ToastUtil.showToast("bluetooth disconnect")
                context.finish()
            }
        setUploadAction(context, contentMode, dataBinding)
    }

    /**
     * Fills the same cishu and zhuangsu fields as updateUploadData but sets no calorie.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        //上传腹肌轮训练数据
        val record = SeriesRecord().apply {
            equipmentType = Constant.DEVICE_TYPE_BELLY_WHEEL
            counts = getValue("cishu", contentMode)?.toInt() ?: 0
            rpm = getValue("zhuangsu", contentMode) ?: "0"
        }
        return record
    }

    /**
     * Drops the first and last character of the hex text and splits the rest on commas, trimming
     * each token. A frame is matched on token count, start bytes and the 03 end byte, and anything
     * else is ignored.
     */
    private fun receiveData(
        characteristic: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
        deviceStateAction: () -> Unit,
        sportDataAction: () -> Unit
    ) {
        //获取信息：0x02 0x42 结束：0x03
        val receiveData = ByteUtils.toHexString(characteristic.value)
            .substring(1, ByteUtils.toHexString(characteristic.value).length - 1).split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        if (receiveData.size == 15 && receiveData[0].trim { it <= ' ' } == "02" && receiveData[1].trim { it <= ' ' } == "42" && receiveData[14].trim { it <= ' ' } == "03") {
            val dataStrings = arrayOfNulls<String>(receiveData.size)
            for (i in receiveData.indices) {
                dataStrings[i] = receiveData[i].trim { it <= ' ' }
            }
            // An exception from parsing is printed and also skips the refresh callback, because
            // invoke follows the parse inside the same try.
            try {
                //设备状态
                deviceState(dataStrings, contentMode)
                deviceStateAction.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val hexString = ByteUtils.toHexString(characteristic.value)
            val str = String.format("ssssss收到设备通知数据: %s", hexString)
            LogUtils.e("    $str")
        }


        //获取信息：0x02 0x43 0x01 结束：0x03
        if (receiveData.size == 13 && receiveData[0].trim { it <= ' ' } == "02" && receiveData[1].trim { it <= ' ' } == "43" && receiveData[2].trim { it <= ' ' } == "01" && receiveData[12].trim { it <= ' ' } == "03") {
            // Sport frame layout: 13 tokens, 02 43 01 at the start, the checksum at index 11 and
            // 03 at index 12.
            val dataStrings = arrayOfNulls<String>(receiveData.size)
            for (i in receiveData.indices) {
                dataStrings[i] = receiveData[i].trim { it <= ' ' }
            }
            try {
                //运行数据
                sportData(dataStrings, contentMode)
                sportDataAction.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val hexString = ByteUtils.toHexString(characteristic.value)
            val str = String.format("收到设备通知数据: %s", hexString)
            LogUtils.e(str)
        }
    }

    /**
     * 运行数据
     */
    fun sportData(ints: Array<String?>, contentMode: ContentMode?) {
        // XORs tokens 1 through size-3 (1 to 10 for a 13-token frame) and compares the result with
        // index 11. The outcome is only logged and does not stop the values below from being
        // applied.
        var result = 0
        for (i in 1 until ints.size - 2) {
            val now = ints[i]!!.toInt(16)
            result = result xor now
        }
        val current = ints[ints.size - 2]?.toInt(16)

        LogUtils.e("FCS校验成功：" + (current == result))

        // Each two-byte field puts the higher index first, so that byte is the high-order one.
        // Time counts seconds, since it is multiplied by 1000 for millToHMS.
        val time = ofHex(ints[4] + ints[3])
        println("时间：$time")

        // A 16-digit binary means the top bit is set, so that bit is dropped and the rest is
        // multiplied by 10. For example, 0x8005 gives 5 × 10 = 50, while 0x0123 stays 291.
        val distanceBinary = ofHex(ints[6] + ints[5]).toString(2)
        var distance = (if (distanceBinary.length < 16) {
            distanceBinary
        } else {
            distanceBinary.substring(1)
        }).toInt(2)
        //16位且最高位为“1”时，距离乘以10
        if (distanceBinary.length >= 16) {
            if (distanceBinary.startsWith("1")) {
                distance *= 10
            }
        }

        val kcal = ofHex(ints[8] + ints[7])
        val num = ofHex(ints[10] + ints[9])
        // A zero count leaves the cishu entry at its previous value.
        if (num > 0) {
            contentMode?.freeTrainModeList?.firstOrNull { it.id == "cishu" }?.value = num.toString()
        }
        LogUtils.e("时间：" + time + "   距离：" + distance + "   热量：" + kcal + "   计数：" + num)
        tempTime = time
        // kcal arrives in tenths, so a raw 123 becomes 12.3 before dfCalorie formats it.
        tempCalorie = dfCalorie.format(kcal / 10.0)

        // Only the time and kcal rows are written here. The adapter is not notified, so the screen
        // changes only when the callback from receiveData runs.
        contentMode?.freeTrainModeList?.forEach {
            when (it.id) {
                "time" -> {
                    it.value = TimeUtils.millToHMS(time * 1000L)
                }

                "kcal" -> {
                    it.value = tempCalorie
                }
            }
        }
    }

    /**
     * Sets each entry whose id matches key and then redraws the whole list. The redraw also shows
     * values that deviceState or sportData wrote directly into the list.
     */
    fun updateUi(key: String, value: String, contentMode: ContentMode?, dataBinding: ActivityFreeTrainingBinding) {
        contentMode?.freeTrainModeList?.forEach {
            if (key == it.id) {
                it.value = value
            }
        }
        dataBinding.recylerView.adapter?.notifyDataSetChanged()
    }

    /**
     * 设备状态
     */
    fun deviceState(ints: Array<String?>, contentMode: ContentMode?) {
        // Resistance is only logged. Bytes 3–4, 6–7 and 8 feed the speeds, zhuangsu and heartRate
        // entries, with the higher index as the high-order byte.
        val resistance = ofHex(ints[5])
        val speeds = ofHex(ints[4] + ints[3])
        val zhuangsu = ofHex(ints[7] + ints[6])
        val heartRate = ofHex(ints[8])
        val lable = ofHex(ints[10] + ints[9])
        LogUtils.e("阻力：" + resistance)
        contentMode?.freeTrainModeList?.forEach {
            when (it.id) {
                "speeds" -> {
                    it.value = speeds.toString()
                }

                "zhuangsu" -> {
                    it.value = zhuangsu.toString()
                }

                "heartRate" -> {
                    it.value = heartRate.toString()
                }
            }
        }
    }

    fun updateData(
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        // The time row is updated only when millToHMS gives non-empty text, and the kcal row only
        // once sportData has set tempCalorie.
        if (!TextUtils.isEmpty(TimeUtils.millToHMS(tempTime * 1000L))) {
            val format = TimeUtils.millToHMS(tempTime * 1000L)
            updateUi("time", format, contentMode, dataBinding)
        }
        if (!TextUtils.isEmpty(tempCalorie)) {
            updateUi("kcal", tempCalorie, contentMode, dataBinding)
        }
    }
}
