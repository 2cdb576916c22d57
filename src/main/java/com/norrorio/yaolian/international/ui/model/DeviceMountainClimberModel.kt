/*
 * Turns Bluetooth notification frames from a mountain-climber device into the values shown on two
 * training screens and into upload records. Each screen registers LiveEventBus observers, and
 * every "BLUE_DATA" characteristic passes through receiveData. receiveData sends 15-field frames
 * to deviceState and 13-field frames to sportData. Both parsers write into the matching entries of
 * contentMode's freeTrainModeList and into the inherited tempSpeed and tempTime, and a callback
 * then redraws the screen from that list. The upload methods later read those same entries back
 * through getValue, so they reflect only frames already parsed.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.widget.TextView
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBinding
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.ContentMode
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode
import com.norrorio.yaolian.international.ui.adapter.TrainVideoAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class DeviceMountainClimberModel : BaseBluetooth() {
    override fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        // The observer is bound to the activity's lifecycle. Both frame types end in the same
        // refresh, which uses tempTime as last set by sportData, so a state frame redraws with the
        // previous time.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) { bluetoothGattCharacteristic: BluetoothGattCharacteristic ->
                receiveData(bluetoothGattCharacteristic,contentMode, {
                    updateHardTrain(dataBinding,contentMode,viewModel, tempTime)
                }, {
                    updateHardTrain(dataBinding,contentMode,viewModel, tempTime)
                })
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {

            }

    }

    /**
     * Rewrites the "time" entry as minutes′seconds″ and copies the "kcal" entry's text into
     * tvCalories. It then hands the same mutated list to the view model and to the adapter. With a
     * null contentMode, both receive an empty list.
     */
    override fun updateHardTrain(dataBinding: ActivityTrainVideoBinding,contentMode: ContentMode?,viewModel: TrainVideoModel, tempTime: Int) {
        contentMode?.freeTrainModeList?.forEach {
            if (it.id == "time") {
                // Example: tempTime 125 gives minutes 2 → "02" and seconds 5 → "05", so "02′05″".
                // Minutes are not capped, so 3700 gives "61′40″".
                val minutes = tempTime / 60
                val minuteText =
                    if (minutes < 10) "0" + minutes.toString() else minutes.toString()
                val seconds = tempTime % 60
                val secondText =
                    if (seconds < 10) "0" + seconds.toString() else seconds.toString()
                it.value = "$minuteText′$secondText″"
            }
            if (it.id == "kcal") {
                // Shows whatever sportData last stored for "kcal", already formatted by dfCalorie.
                dataBinding.tvCalories.text = it.value
            }

        }
        viewModel.freeTrainModeList =
            contentMode?.freeTrainModeList ?: emptyList<FreeTrainMode>()
        (dataBinding.stateRecyclerView.adapter as TrainVideoAdapter)
            .setData(contentMode?.freeTrainModeList ?: emptyList<FreeTrainMode>())
    }

    override fun changeView(
        context: Context,
        contentMode: ContentMode?, dataBinding: ActivityFreeTrainingBinding
    ) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) { bluetoothGattCharacteristic: BluetoothGattCharacteristic ->
                receiveData(bluetoothGattCharacteristic,contentMode, {
                    updateData(dataBinding)
                },{
                    updateData(dataBinding)
                })
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {

            }
        // A disconnect on the free-training screen shows a toast and closes the activity, so no
        // further frames update this screen.
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(context) {
            ToastUtil.showToast("bluetooth disconnect")
            context.finish()
        }
        setUploadAction(context,contentMode, dataBinding)
    }

    /**
     * Builds a one-off record from the current list entries. The "xinli" value must be present and
     * be integer text, or the !! and toInt() throw.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        val seriesRecord = SeriesRecord()
        seriesRecord.equipmentType = Constant.DEVICE_TYPE_MOUNTAIN_CLIMBER
        seriesRecord.speeds = showSpeed.toFloat()
        seriesRecord.distance = getValue("jili",contentMode)
        seriesRecord.resistance = getValue("zuli",contentMode)
        seriesRecord.heartRate = getValue("xinli",contentMode)!!.toInt()
        return seriesRecord
    }

    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.equipmentType = Constant.DEVICE_TYPE_MOUNTAIN_CLIMBER
        uploadDeviceDataModel.speeds = showSpeed.toFloat()
        uploadDeviceDataModel.distance = getValue("jili",contentMode)
        // These !! reads require the "kcal" and "tashu" entries to be set and numeric. Otherwise
        // this method throws partway, leaving earlier fields already overwritten.
        uploadDeviceDataModel.calorie = getValue("kcal",contentMode)!!.toDouble()
        uploadDeviceDataModel.steps = getValue("tashu",contentMode)!!.toInt()
        uploadDeviceDataModel.heartRate = getValue("xinli",contentMode)!!.toInt()
        uploadDeviceDataModel.rpm = getValue("tapin",contentMode)
        // Power is always sent as "0", whatever "watt" holds.
        uploadDeviceDataModel.power = "0"
        uploadDeviceDataModel.resistance = getValue("zuli",contentMode)
    }

    /**
     * 解析运动数据：时间、距离、热量、计数
     */
    fun sportData(ints: Array<String?>, contentMode: ContentMode?) {
        // XORs fields 1 through size-3. For a 13-field frame, that is indexes 1 to 10, compared
        // with the checksum at index 11 and leaving out the leading field and the trailer at 12.
        var fcs = 0
        var i = 1
        while (i < ints.size - 2) {
            fcs = fcs xor ints[i]!!.toInt(16)
            i++
        }
        // The checksum result is only logged, and parsing continues whether or not it matches.
        LogUtils.e("FCS校验成功：" + (ints[ints.size - 2]!!.toInt(16) == fcs))
        // Each two-byte value is joined with the higher index first, so for time, byte 4 leads
        // byte 3 before ofHex parses the pair.
        val time = ofHex(ints[4] + ints[3])
        println("时间：" + time)
        val rawDistance = ofHex(ints[6] + ints[5]).toString(2)
        // toString(2) has no leading zeros, so a length of 16 means the top bit is set. For
        // example, 32773 ("1000000000000101") drops the top bit to 5 and multiplies by 10 to give
        // 50, while 5 ("101") stays 5.
        val shouldOnlyConvertDirectly = rawDistance.length < 16
        // 满16位时最高位为倍率标志，置1表示数值乘10
        val parsedDistance =
            (if (shouldOnlyConvertDirectly) rawDistance else rawDistance.substring(1)).toInt(
                2
            ) * if (shouldOnlyConvertDirectly) 1 else (if (rawDistance.startsWith("1")) 10 else 1)
        val cal = ofHex(ints[8] + ints[7])
        val num = ofHex(ints[10] + ints[9])
        LogUtils.e("时间：$time   距离：$parsedDistance   热量：$cal   计数：$num")
        tempTime = time
        contentMode?.freeTrainModeList?.forEach {
            when (it.id) {
                "jili" -> {
                    it.value = parsedDistance.toString()
                }

                "time" -> {
                    // time is in seconds, so it is scaled to milliseconds for millToHMS. This text
                    // is replaced by updateHardTrain's mm′ss″ form on the video screen.
                    it.value = TimeUtils.millToHMS(1000L * time)
                }

                "kcal" -> {
                    // The raw count is in tenths. For example, 253 is shown as dfCalorie's format
                    // of 25.3.
                    it.value = dfCalorie.format(cal / 10.0)
                }

                "tashu" -> {
                    it.value = num.toString()
                }
            }
        }

    }


    private fun receiveData( bluetoothGattCharacteristic: BluetoothGattCharacteristic,contentMode: ContentMode?,deviceStateAction: () -> Unit,sportDataAction: () -> Unit) {
        val bytes = bluetoothGattCharacteristic.value
        val hexString = ByteUtils.toHexString(bytes)
        // Drops the first and last characters of the hex text, then splits the remainder on
        // commas. Fields keep their spaces, so each is trimmed before comparison.
        val datas = hexString.substring(1, ByteUtils.toHexString(bytes).length - 1)
        val strings = datas.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // A 15-field frame must start "02","42" and end "03" to count as a device-state frame.
        // Anything else is ignored silently.
        if (strings.size == 15) {
            if (strings[0].trim { it <= ' ' } == "02") {
                if (strings[1].trim { it <= ' ' } == "42") {
                    if (strings[14].trim { it <= ' ' } == "03") {
                        val sss = arrayOfNulls<String>(strings.size)
                        for (i in strings.indices) {
                            sss[i] = strings[i].trim { it <= ' ' }
                        }
                        // A parse failure is printed and skips the screen callback, but the frame
                        // is still logged below. Entries updated before the failure keep their new
                        // values.
                        try {
                            deviceState(sss,contentMode)
                            deviceStateAction.invoke()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        LogUtils.e(
                            "    " + String.format(
                                "ssssss收到设备通知数据: %s",
                                ByteUtils.toHexString(bluetoothGattCharacteristic.value)
                            )
                        )
                    }
                }
            }
        }
        // A 13-field frame must start "02","43","01" and end "03" to count as a sport-data frame.
        if (strings.size == 13) {
            if (strings[0].trim { it <= ' ' } == "02") {
                if (strings[1].trim { it <= ' ' } == "43") {

                    if (strings[2].trim { it <= ' ' } == "01") {
                        if (strings[12].trim { it <= ' ' } == "03") {
                            val sss = arrayOfNulls<String>(strings.size)
                            for (i in strings.indices) {
                                sss[i] = strings[i].trim { it <= ' ' }
                            }
                            try {
                                sportData(sss,contentMode)
                                sportDataAction.invoke()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            LogUtils.e(
                                String.format(
                                    "收到设备通知数据: %s",
                                    ByteUtils.toHexString(bluetoothGattCharacteristic.value)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun updateData(dataBinding: ActivityFreeTrainingBinding) {
        // The header speed is only rewritten while tempSpeed is positive, so a zero speed leaves
        // the last shown value. notifyDataSetChanged then rebinds the list.
        if (tempSpeed>0){
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.findViewById<TextView>(
                R.id.tv_speed
            )?.text = showSpeed.toString() + " "
        }
        dataBinding.recylerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns tempSpeed unchanged; both upload methods read the speed through it.
     */
    private val showSpeed: Int
        get() {
            return tempSpeed
        }
    fun deviceState(ints: Array<String?>, contentMode: ContentMode?) {
        // Field layout: speed is 3–4, resistance is 5, rpm is 6–7, heart rate is 8 and watt is
        // 9–10. Each two-byte pair is joined with the higher index first.
        val speed = ofHex(ints[4] + ints[3])
        val resistance = ofHex(ints[5])
        LogUtils.e("阻力："+resistance)
        val rpm = ofHex(ints[7] + ints[6])
        val heart = ofHex(ints[8])
        val watt = ofHex(ints[10] + ints[9])
        tempSpeed = speed
        contentMode?.freeTrainModeList?.forEach {
            when (it.id) {
                "zuli" -> {
                    it.value = resistance.toString()
                }
                "xinli" -> {
                    it.value = heart.toString()
                }
                "tapin" -> {
                    it.value = rpm.toString()
                }
                "watt" -> {
                    it.value = watt.toString()
                }
                "speed" -> {
                    // tempSpeed was set just above, so "speed" and the header shown by updateData
                    // match the same frame.
                    it.value = tempSpeed.toString()
                }
            }
        }
    }
}
