/*
 * Turns Bluetooth notifications from a stepper device into training values that are shown on
 * screen and sent for upload. An activity calls changeView or changeView2 to subscribe to the
 * "BLUE_DATA" event, and receiveData parses each characteristic. It hands 15-byte state frames
 * (protocol 42) to deviceState and 13-byte sport frames (protocol 43) to sportData. Those two
 * write the decoded values into the contentMode item list and into the temp fields, and a callback
 * then redraws the screen. The upload methods read the same item ids and tempSpeed, so they
 * reflect only frames that have already arrived.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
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
import com.jeremyliao.liveeventbus.LiveEventBus

class DeviceStepperModel : BaseBluetooth() {

    /**
     * Distance from the latest sport frame after the flag-bit scaling in sportData, in the same
     * units as the raw field; it is divided by 1000 for display.
     */
    private var tempDistance = 0
    private var tempCalorie = ""
    /**
     * Power from the latest state frame, kept as text so it can be copied straight into the "watt"
     * item.
     */
    private var tempWatt = ""

    override fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        // The context is cast to BaseActivity so it can act as the lifecycle owner for the
        // observer; both frame kinds refresh the hardware-course view with the latest tempTime.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>
            ) {
                receiveData(it, contentMode, {
                    updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                }, {
                    updateHardTrain(dataBinding, contentMode, viewModel, tempTime)

                })

            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {

            }
    }

    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {

        // Both state and sport frames end in the same redraw, because either kind can change the
        // values in the list.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>
            ) {
                receiveData(it, contentMode, {
                    updateData(dataBinding)
                }, {
                    updateData(dataBinding)
                })
            }

        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {
            }

        // Losing the connection ends the free-training screen, since no further frames will arrive
        // to update it.
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java)
            .observe(context) {
                ToastUtil.showToast("bluetooth disconnect")
                context.finish()
            }
        // This runs after the observers are registered, so upload handling starts with the
        // subscriptions already in place.
        setUploadAction(context, contentMode, dataBinding)

    }

    /**
     * Builds a new record on each call, unlike updateUploadData, which changes the shared
     * uploadDeviceDataModel. Item ids match those that sportData and deviceState fill in.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        return SeriesRecord().apply {
            equipmentType = Constant.DEVICE_TYPE_STEPPER
            val jiliValue = getValue("jili", contentMode)
            val zuliValue = getValue("zuli", contentMode)
            val xinliValue = getValue("xinli", contentMode)
            val tashuValue = getValue("tashu", contentMode)

            var speedValue = 0.0f
            // tempSpeed is in hundredths, so a raw 1200 gives 12.0.
            if (tempSpeed != 0) {
                speedValue = (tempSpeed) / 100F
            }

            speeds = speedValue
            resistance = zuliValue
            distance = jiliValue
            // A missing heart-rate or step value becomes 0, but a non-numeric string makes toInt
            // throw.
            heartRate = xinliValue?.toInt() ?: 0
            steps = tashuValue?.toInt() ?: 0
        }
    }

    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.equipmentType = Constant.DEVICE_TYPE_STEPPER
        var speedValue = 0.0f
        if (tempSpeed != 0) {
            speedValue = (tempSpeed) / 100F
        }
        uploadDeviceDataModel.speeds = speedValue

        uploadDeviceDataModel.distance = getValue("jili", contentMode)
        uploadDeviceDataModel.calorie = getValue("kcal", contentMode)?.toDouble() ?: 0.0
        uploadDeviceDataModel.steps = getValue("tashu", contentMode)?.toInt() ?: 0
        uploadDeviceDataModel.rpm = getValue("tapin", contentMode) ?: "0"
        // Power is always sent as "0" here, even though deviceState decodes a watt value.
        uploadDeviceDataModel.power = "0"
        uploadDeviceDataModel.resistance = getValue("zuli", contentMode)
        uploadDeviceDataModel.heartRate = getValue("xinli", contentMode)?.toInt() ?: 0
    }

    private fun receiveData(
        it: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
        deviceStateAction: () -> Unit,
        sportDataAction: () -> Unit
    ) {

        // The code treats the hex string as a bracketed, comma-separated list. It drops the first
        // and last characters, splits on commas, and trims each entry later because entries may
        // carry spaces.
        val s = ByteUtils.toHexString(it.value)
        val substring = s.substring(1, ByteUtils.toHexString(it.value).length - 1)
        val ssss = substring.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        LogUtils.e("ssss:$ssss")
        /**
         * 设备状态通知：帧头02，协议号42，帧尾03
         */
        if (ssss.isNotEmpty() && ssss.size == 15) {
            if (ssss[0].trim { it <= ' ' } == "02") {
                if (ssss[1].trim { it <= ' ' } == "42") {
                    //第14个数据是否为0X03,如果是说明数据格式是正确的
                    if (ssss[14].trim { it <= ' ' } == "03") {
                        // A parse error inside deviceState is caught, so the redraw callback is
                        // skipped for that frame and observation goes on.
                        try {
                            val ints = Array(ssss.size) { ssss[it].trim { it <= ' ' } }
                            deviceState(ints, contentMode)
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

        // Sport frames are 13 entries long: head 02, protocol 43, sub-type 01 at index 2 and tail
        // 03 at index 12.
        if (ssss.size == 13) {
            //协议号43运动数据上报
            if (ssss[0].trim { it <= ' ' } == "02") {
                if (ssss[1].trim { it <= ' ' } == "43") {
                    if (ssss[2].trim { it <= ' ' } == "01") {
                        if (ssss[12].trim { it <= ' ' } == "03") {
                            try {

                                val ints = Array(ssss.size) { ssss[it].trim { it <= ' ' } }
                                sportData(ints, contentMode)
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

    /**
     * 运动数据
     */
    fun sportData(ints: Array<String>, contentMode: ContentMode?) {
        //FCS（帧校验码 异或和）：从第1个字节开始，到校验字节之前为止
        var FCS = 0
        // The XOR covers indices 1 through size-3, which leaves out the head, the checksum at
        // size-2 and the tail. The result is only logged, and values are applied whether or not it
        // matches.
        for (a in ints.indices) {
            if (a >= 1 && a < ints.size - 2) {
                FCS = FCS xor Integer.valueOf(ints[a], 16)
            }
        }
        val receivedFcs = Integer.valueOf(ints[ints.size - 2], 16)
        LogUtils.e("FCS校验成功：" + (receivedFcs == FCS))

        //时间(秒)
        var runTime = ofHex(ints[4] + ints[3])
        // Multi-byte fields are joined with the higher index first, so bytes 3 and 4 read as a
        // little-endian value with byte 4 as the high byte.
        val value = "时间：$runTime"
        println(value)
        //距离
        val rawDistance = ofHex(ints[6] + ints[5])

        // 距离达到16位时最高位为标志位，为1时距离放大10倍
        var yuShow = 1
        var beiShow = 1
        // Integer.toString drops leading zeros, so a length of 16 means bit 15 is set. Example:
        // raw 0x8064 strips to 0x64 = 100 and is scaled ×10 to 1000, while raw 0x01F4 stays at
        // 500.
        val distanceBinary = Integer.toString(rawDistance, 2)
        if (distanceBinary.length < 16) {
            yuShow = Integer.parseInt(distanceBinary, 2)
        } else {
            beiShow = 10
            val substring = distanceBinary.substring(1, distanceBinary.length)
            yuShow = Integer.parseInt(substring, 2)
            if (!distanceBinary.startsWith("1")) {
                beiShow = 1
            }
        }
        yuShow *= beiShow
        //热量
        val runCalories = ofHex(ints[8] + ints[7])
        //计数
        val count = ofHex(ints[10] + ints[9])
        LogUtils.e("时间：" + runTime + "   距离：" + yuShow + "   热量：" + runCalories + "   计数：" + count)

        //耗时
        tempTime = runTime
        tempDistance = yuShow
        //热量
        tempCalorie = dfCalorie.format((runCalories / 10.0))
        // With no contentMode, only the temp fields change and no list item is updated.
        if (contentMode != null)
            for (item in contentMode.freeTrainModeList.orEmpty()) {
                when (item.id) {
                    "jili" -> {
                        item.value = df.format((tempDistance / 1000.0))
                    }
                    "kcal" -> {
                        item.value = dfCalorie.format((runCalories / 10.0))
                    }
                    "time" -> {
                        // runTime is in seconds and is converted to milliseconds for the H:M:S
                        // text.
                        item.value = TimeUtils.millToHMS(runTime * 1000L)
                    }
                    "tashu" -> {
                        item.value = "$count"
                    }
                }
            }

    }


    /**
     * 更新数据
     */
    fun updateData(dataBinding: ActivityFreeTrainingBinding) {
        // The speed text is written into the adapter's header view. The !! throws if the header is
        // missing or has no tv_speed view.
        if (!TextUtils.isEmpty(df.format((tempSpeed / 100.0)))) {
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout
                ?.findViewById<TextView>(R.id.tv_speed)!!.text =
                "${df.format((tempSpeed / 100.0))} "
        }
        // Redraws the whole list so the rows pick up the item values just written by sportData or
        // deviceState.
        dataBinding.recylerView.adapter?.notifyDataSetChanged()
    }

    /**
     * 设备状态通知
     */
    fun deviceState(ints: Array<String>, contentMode: ContentMode?) {

        //速度
        val tempSpeeds = ofHex(ints[4] + ints[3])
        //运动阻力
        val tempZuLi = ofHex(ints[5])
        LogUtils.e("阻力：$tempZuLi")

        //踏频
        val tempTapin = ofHex(ints[7] + ints[6])
        //心率
        val tempHeart = ofHex(ints[8])
        //运动功率
        val tempWatts = ofHex(ints[10] + ints[9])
        //爬坡角度
        val tempPopu = ofHex(ints[11])
        LogUtils.e("坡度： $tempPopu")

        // Saved so that updateData and both upload methods can later use it in hundredths.
        tempSpeed = tempSpeeds
        tempWatt = tempWatts.toString()
        if (contentMode != null)
            for (item in contentMode.freeTrainModeList.orEmpty()) {
                when (item.id) {
                    "zuli" -> {
                        // A resistance of 0 is shown as "--" instead of a number.
                        item.value = if (tempZuLi == 0) "--" else tempZuLi.toString()
                    }
                    "tapin" -> {
                        item.value = tempTapin.toString()
                    }
                    "xinli" -> {
                        item.value = tempHeart.toString()
                    }
                    "watt" -> {
                        item.value = tempWatt
                    }
                    "speed" -> {
                        // The same hundredths speed as tempSpeed, so a raw 350 shows as 3.5
                        // through df.
                        item.value = df.format((tempSpeeds / 100.0))
                    }
                }
            }
    }

}
