/*
 * Turns notification frames from a vibrator Bluetooth device into the training screen's values and
 * upload records. receiveData splits each BLUE_DATA characteristic into hex byte strings and
 * passes 15-entry state frames to deviceState and 13-entry sport frames to sportData. Both write
 * into the ContentMode list and the private temp fields, then run a callback that redraws the
 * screen. tempCalorie and tempTime come from sport frames but are only shown when the next state
 * frame arrives, so those two values lag by one frame.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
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

class DeviceVibratorModel : BaseBluetooth() {
    /**
     * Binds the observers to the activity's lifecycle; the context must be a BaseActivity or the
     * cast throws. Both frame kinds only refresh the list adapter, and a disconnect shows a toast
     * and closes the activity.
     */
    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java).observe(context as BaseActivity<*, *>) {
            receiveData(it, contentMode, {
                dataBinding.recylerView.adapter?.notifyDataSetChanged()
            }, {
                dataBinding.recylerView.adapter?.notifyDataSetChanged()
            })
        }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context) {
        }
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(context) {
            ToastUtil.showToast("bluetooth disconnect")
            context.finish()
        }
        setUploadAction(context, contentMode, dataBinding)
    }

    /**
     * Each field read goes through getValue; a missing value falls back to 0, while text that
     * isn't a number makes toInt throw. As a side effect it also copies the gear into
     * uploadDeviceDataModel.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        val item = SeriesRecord()
        item.equipmentType = Constant.DEVICE_TYPE_VIBRATOR
        item.steps = getValue("dangwei", contentMode)?.trim()?.toInt() ?: 0
        item.gear = getValue("dangwei", contentMode)?.trim()?.toInt() ?: 0
        item.rpm = getValue("zhuangsu", contentMode)?.trim()
        uploadDeviceDataModel.gear = getValue("dangwei", contentMode)?.toInt() ?: 0
        return item
    }

    /**
     * Fills the shared upload model from the current list values; distance, power and resistance
     * are always sent as "0".
     */
    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.equipmentType = Constant.DEVICE_TYPE_VIBRATOR
        uploadDeviceDataModel.calorie = getValue("kcal", contentMode)?.trim()?.toDouble() ?: 0.0
        uploadDeviceDataModel.steps = getValue("dangwei", contentMode)?.trim()?.toInt() ?: 0
        uploadDeviceDataModel.rpm = getValue("zhuangsu", contentMode)?.trim()
        uploadDeviceDataModel.distance = "0"
        uploadDeviceDataModel.power = "0"
        uploadDeviceDataModel.resistance = "0"
        uploadDeviceDataModel.gear = getValue("dangwei", contentMode)?.toInt() ?: 0
    }

    /**
     * Same frame handling as changeView, but each frame refreshes the video screen through
     * updateHardTrain, using the tempTime kept by the last sport frame.
     */
    override fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java).observe(context as BaseActivity<*, *>) {
            receiveData(it, contentMode, {
                updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
            }, {
                updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
            })
        }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context) {
        }
    }

    private fun receiveData(
        characteristic: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
        deviceStateAction: () -> Unit,
        sportDataAction: () -> Unit
    ) {
        LogUtils.e("    " + "ssssss收到设备通知数据: " + ByteUtils.toHexString(characteristic.value))
        val value = characteristic.value
        // The bracket characters at each end are cut off and the rest split on commas, so this
        // relies on the hex text having the "[02, 42, ...]" form; the entries keep their spaces
        // until trimmed.
        val string = ByteUtils.toHexString(value)
            .substring(1, ByteUtils.toHexString(value).length - 1)
        val ints = string.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Frames start with 02 and end with 03; 42 carries the device state, 43/01 the sport data
        if (ints.size == 15) {
            if (ints[0].trim() == "02") {
                if (ints[1].trim() == "42") {
                    if (ints[14].trim() == "03") {
                        val ints = ints.map { it.trim() }.toTypedArray()
                        // A parse error is printed and its callback is skipped, so a bad frame
                        // leaves the screen unchanged.
                        try {
                            deviceState(ints, contentMode)
                            deviceStateAction()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        LogUtils.e("    " + "ssssss收到设备通知数据: " + ByteUtils.toHexString(characteristic.value))
                    }
                }
            }
        }

        if (ints.size == 13) {
            if (ints[0].trim() == "02") {
                if (ints[1].trim() == "43") {
                    if (ints[2].trim() == "01") {
                        if (ints[12].trim() == "03") {
                            val ints = ints.map { it.trim() }.toTypedArray()
                            try {
                                sportData(ints, contentMode)
                                sportDataAction()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            LogUtils.e("收到设备通知数据: " + ByteUtils.toHexString(characteristic.value))
                        }
                    }
                }
            }
        }
    }

    private var tempCalorie = ""
    private var tempObstacle = ""
    private var tempRPM = ""
    private var tempWatt = ""

    fun sportData(ints: Array<String>, contentMode: ContentMode?) {

        // XORs every entry from index 1 up to the one before the checksum byte, which sits second
        // from the end; the result is only logged, and parsing goes on either way.
        var fcs = 0
        for (i in 1 until ints.size - 2) {
            fcs = fcs xor ints[i].toInt(16)
        }
        val originalFcs =
            ints[ints.size - 2].toInt(16)
        LogUtils.e("FCS校验成功：${originalFcs == fcs}")

        // Byte 4 comes before byte 3, so 16-bit fields are stored low byte first: 2C then 01 gives
        // "012C", which is 300.
        val time: Int = (ints[4] + ints[3]).ofHex()
        println("时间：$time")

        val distanceBinary = (ints[6] + ints[5]).ofHex().toString(2)
        // A full 16-bit value uses its top bit as a x10 flag for the distance
        val isShortBit = distanceBinary.length < 16
        // Example: 8005 gives a 16-digit binary string, the top bit is dropped to give 5, and the
        // set flag turns it into 50.
        val unHexD = if (isShortBit) distanceBinary else distanceBinary.substring(1)
        val originalDistance = unHexD.toInt(2)
        val distance =
            if (!isShortBit && distanceBinary.startsWith("1")) originalDistance * 10 else originalDistance

        val calorie: Int = (ints[8] + ints[7]).ofHex()
        val counts: Int = (ints[10] + ints[9]).ofHex()
        LogUtils.e("时间：$time   距离：$distance   热量：$calorie   计数：$counts")
        tempTime = time
        // The calorie field counts tenths, so 123 becomes 12.3 before dfCalorie formats it.
        tempCalorie = dfCalorie.format(calorie / 10.0)
        // A zero count leaves the "dangwei" entry at its previous value.
        if (counts > 0) {
            contentMode?.freeTrainModeList?.firstOrNull {
                it.id == "dangwei"
            }?.let {
                it.value = counts.toString()
            }
        }
    }

    fun deviceState(ints: Array<String>, contentMode: ContentMode?) {
        val ziJi = (ints[4] + ints[3]).ofHex()

        val zuLi: Int = ints[5].ofHex()
        LogUtils.e("阻力：$zuLi")

        val rpm = (ints[7] + ints[6]).ofHex()
        val xinLv = ints[8].ofHex()

        val gl = (ints[10] + ints[9]).ofHex()

        tempObstacle = zuLi.toString()
        tempRPM = rpm.toString()
        tempWatt = gl.toString()

        // ziJi is in hundredths, so 1250 is stored as 12.5.
        uploadDeviceDataModel.speeds = ziJi / 100f
        uploadDeviceDataModel.heartRate = xinLv

        contentMode?.freeTrainModeList?.forEach {
            when (it.id) {
                "speed" -> {
                    it.value = df.format(ziJi / 100.0)
                }

                "zhuangsu" -> {
                    it.value = rpm.toString()
                }

                "kcal" -> {
                    it.value = tempCalorie
                }

                "time" -> {
                    it.value = TimeUtils.millToHMS(tempTime * 1000L)
                }
            }
        }


    }
}
