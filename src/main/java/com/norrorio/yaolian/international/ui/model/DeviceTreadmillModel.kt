/*
 * Decodes treadmill Bluetooth notifications and pushes the decoded values into the training
 * screens and upload records. An activity calls changeView or changeView2 once. That call
 * registers LiveEventBus observers tied to the activity. Each BLUE_DATA characteristic then passes
 * through receiveData into deviceData, which writes the freeTrainModeList items of ContentMode and
 * stores speed and time in tempSpeed and tempTime. An update callback then copies that shared
 * state into the bound views. getHardwareCourseUploadData and updateUploadData later read the same
 * list items and fields to build upload records, so they reflect the most recent packet.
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
import com.norrorio.yaolian.international.ui.adapter.TrainVideoAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * tempSpeed, tempTime, df, dfCalorie and uploadDeviceDataModel are not declared here, so they come
 * from BaseBluetooth and persist between packets.
 */
class DeviceTreadmillModel : BaseBluetooth() {
    /**
     * byteOrigin holds one hex string per byte. Index 2 selects the task mode. Packets for the
     * modes with an early return, and running packets whose time is zero, leave the stored state
     * untouched.
     */
    fun deviceData(byteOrigin: Array<String>, contentMode: ContentMode?) {
        val head0 = byteOrigin[0].ofHex()//头码0
        val head1 = byteOrigin[1].ofHex()//头码1
        val taskMode = byteOrigin[2].ofHex()//任务模式
        when (taskMode) {
            0x00, 0x09 -> {
                LogUtils.e("待机、就绪状态 无数据")
                return
            }
            0x02 -> {//倒计时
                LogUtils.e("启动中 数据是 倒计时")
                val time = byteOrigin[3].ofHex()//倒计时
                LogUtils.e("倒计时:$time")
            }
            0x05 -> {//故障
                LogUtils.e("故障")
                val errorCode = byteOrigin[3].ofHex()//故障码
                LogUtils.e("故障码:$errorCode")
            }
            0x06 -> {//禁用
                LogUtils.e("禁用")
                val disableCode = byteOrigin[3].ofHex()//禁用码
                LogUtils.e("禁用码:$disableCode")
            }
            else -> {//运动数据
                val speed = byteOrigin[3].ofHex()//速度
                println("速度:$speed")
                val slope = byteOrigin[4].ofHex()//坡度
                println("坡度:$slope")
                // Multi-byte fields are little-endian: the higher index is put in front before
                // conversion. For example, [5]="2C" and [6]="01" join to "012C", which is 300.
                val time = (byteOrigin[6] + byteOrigin[5]).ofHex()//时间
                println("时间:$time")
                val distance = byteOrigin[8] + byteOrigin[7]
                // toString(2) drops leading zeros, so the string reaches 16 characters only when
                // the top bit is set. Example: "8064" is 1000000001100100; the lower 15 bits give
                // 100, which becomes 1000.
                val distanceBinary = distance.ofHex().toString(2)
                // a full 16-bit value carries the x10 flag in its top bit
                val isFull16Bit = distanceBinary.length >= 16
                val distanceBits = if (isFull16Bit) distanceBinary.substring(1) else distanceBinary
                var distanceValue = distanceBits.toInt(2)
                distanceValue = if (isFull16Bit && distanceBinary.startsWith("1")) distanceValue * 10 else distanceValue
                println("距离:$distanceValue")
                // The raw calorie count is in tenths, so 123 becomes 12.3.
                val calorie = (byteOrigin[10] + byteOrigin[9]).ofHex() / 10.0
                println("热量:$calorie")
                val step = (byteOrigin[12] + byteOrigin[11]).ofHex()
                println("步数:$step")
                val heartRate = byteOrigin[13].ofHex()
                println("心率:$heartRate")
                LogUtils.e("sss速度:$speed 坡度:$slope  时间:$time  距离:${distanceValue}  热量:${calorie}  步数:$step  心率:$heartRate")
                // Returning here keeps the cadence below from dividing by zero minutes, and it
                // also leaves tempSpeed and tempTime at their previous values.
                if (time == 0) {
                    return
                }
                this.tempSpeed = speed
                tempTime = time
                // Steps per minute of elapsed time. For example, 600 steps over 300 seconds gives
                // 600 / 5.0 = 120.
                val lap = (step / (time / 60.0)).toInt()
                contentMode?.freeTrainModeList?.let { list ->
                    list.forEach { item ->
                        when (item.id) {
                            "jili" -> item.value = df.format(distanceValue / 1000.0)
                            "kcal" -> item.value = dfCalorie.format(calorie)
                            "podu" -> item.value = "$slope"
                            "time" -> item.value = TimeUtils.millToHMS(time * 1000L)
                            "tapin" -> item.value = "$lap"
                            "tashu" -> item.value = "$step"
                            "xinli" -> item.value = "$heartRate"
                        }
                    }
                }
                byteOrigin[14].ofHex()
                println("fcs:${byteOrigin[15].ofHex()}")
                var sun = 0
                // XORs every field from index 1 through size-3. The result is only printed, next
                // to byte 15.
                for (i in 1 until byteOrigin.size - 2) {//数据包中间的数据段与\byte[数据长度]\异或（即^）或按照协议献顺序依次 进行 xor 运算 ：
                    sun = sun xor byteOrigin[i].ofHex()
                }
                println(sun)
            }
        }
    }

    /**
     * The video training screen uses this path. Both callbacks redraw through updateHardTrain with
     * the stored tempTime, and the observers stop with the activity's lifecycle.
     */
    override fun changeView2(
            context: Context,
            contentMode: ContentMode?,
            dataBinding: ActivityTrainVideoBinding,
            viewModel: TrainVideoModel
    ) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
                .observe(context as BaseActivity<*, *>) {
                    receiveData(it, contentMode, {
                        this.updateHardTrain(
                                dataBinding,
                                contentMode,
                                viewModel,
                                tempTime
                        )
                    }, {
                        this.updateHardTrain(
                                dataBinding,
                                contentMode,
                                viewModel,
                                tempTime
                        )
                    })
                }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
                .observe(context) { s ->
                }
    }

    /**
     * The tempTime parameter shadows the field. The "time" item is rewritten as minutes′seconds″,
     * replacing the HMS text set by deviceData. For example, 125 gives "02′05″".
     */
    override fun updateHardTrain(
            dataBinding: ActivityTrainVideoBinding,
            contentMode: ContentMode?,
            viewModel: TrainVideoModel,
            tempTime: Int
    ) {
        contentMode?.freeTrainModeList?.forEach {
            if (it.id == "time") {
                it.value =
                        (if (tempTime / 60 < 10) "0${tempTime / 60}" else "${tempTime / 60}") + "′" + (if (tempTime % 60 < 10) "0${tempTime % 60}" else "${tempTime % 60}") + "″"
            }
            if (it.id == "kcal") {
                dataBinding.tvCalories.text = it.value
            }
            if (it.id == "speed") {
                // Raw speed is in tenths, so 35 becomes df's rendering of 3.5.
                it.value = df.format(tempSpeed / 10.0)
            }
        }
        // The view model and the adapter receive the same list instance that deviceData mutated.
        viewModel.freeTrainModeList = contentMode?.freeTrainModeList ?: emptyList()
        (dataBinding.stateRecyclerView.adapter as TrainVideoAdapter).setData(
                contentMode?.freeTrainModeList ?: emptyList()
        )
    }

    /**
     * The free training screen uses this path. The header speed starts at "0.00 " until the first
     * packet, and a disconnect notice closes the activity.
     */
    override fun changeView(
            context: Context,
            contentMode: ContentMode?,
            dataBinding: ActivityFreeTrainingBinding
    ) {
        (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.findViewById<TextView>(
                R.id.tv_speed
        )?.text = "0.00 "
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
                .observe(context as BaseActivity<*, *>) {
                    receiveData(it, contentMode, {
                        updateData(contentMode, dataBinding)
                    }, {
                        updateData(contentMode, dataBinding)
                    })
                }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
                .observe(context) { s ->
                }
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java)
                .observe(context) { s ->
                    ToastUtil.showToast("bluetooth disconnect")
                    context.finish()
                }
        // setUploadAction is handed the same contentMode and binding so that uploads read what the
        // observers keep updating.
        setUploadAction(context, contentMode, dataBinding)
    }

    /**
     * Only the header speed text is set directly. The list rows already hold the values deviceData
     * wrote, and notifyDataSetChanged redraws them.
     */
    private fun updateData(
            contentMode: ContentMode?,
            dataBinding: ActivityFreeTrainingBinding
    ) {
        if (!TextUtils.isEmpty(dfCalorie.format(tempSpeed / 10.0))) {
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.findViewById<TextView>(R.id.tv_speed)?.let { }
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.findViewById<TextView>(R.id.tv_speed)?.text =
                    "${dfCalorie.format(tempSpeed / 10.0)} "
        }
        (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).notifyDataSetChanged()
    }

    // Parses a notification of the form "[xx, xx, ...]" into trimmed hex fields and hands them to deviceData
    private fun receiveData(
            characteristic: BluetoothGattCharacteristic,
            contentMode: ContentMode?,
            deviceStateAction: () -> Unit,
            sportDataAction: () -> Unit
    ) {
        val stringNo = ByteUtils.toHexString(characteristic.value)
        // The first and last characters are cut off, which strips the surrounding brackets.
        val string = stringNo.substring(1, ByteUtils.toHexString(characteristic.value).length - 1)
        val byteOrigin = string.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().map {
            it.trim { c -> c <= ' ' }
        }.toTypedArray()
        // Short packets or unparsable fields make deviceData throw. That failure is printed and
        // skips the UI callback, while the notification is still logged below.
        try {
            deviceData(byteOrigin, contentMode)
            deviceStateAction()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.e("    " + String.format("ssssss收到设备通知数据: %s", ByteUtils.toHexString(characteristic.value)))
    }

    /**
     * Builds a new record on each call. A missing "xinli" item yields 0, but a non-numeric value
     * would make toInt throw.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        return SeriesRecord().apply {
            equipmentType = Constant.DEVICE_TYPE_TREADMILL
            speeds = tempSpeed / 10.0f
            distance = getValue("jili", contentMode)?.trim()
            resistance = getValue("zuli", contentMode)?.trim()
            heartRate = getValue("xinli", contentMode)?.trim()?.toInt() ?: 0
        }
    }

    /**
     * Mutates the shared uploadDeviceDataModel in place, so later readers see the values from the
     * latest call.
     */
    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.apply {
            equipmentType = Constant.DEVICE_TYPE_TREADMILL
            speeds = tempSpeed / 10.0f
            distance = getValue("jili", contentMode)?.trim()
            calorie = getValue("kcal", contentMode)?.trim()?.toDouble() ?: 0.0
            steps = getValue("tashu", contentMode)?.trim()?.toInt() ?: 0
            rpm = getValue("tapin", contentMode)?.trim()
            power = "0"
            resistance = getValue("zuli", contentMode)?.trim()
            val minute = tempTime / 60
            // Elapsed minutes below one count as one, and a result of 0 is reported as 1. For
            // example, 250 steps at tempTime 150 gives 250 / 2 = 125.
            stepFrequency =
                (steps / (if (minute == 0) 1 else minute)).let { if (it != 0) it else 1 }
                    .toString()
            slope = getValue("podu", contentMode)?.trim()
            heartRate = getValue("xinli", contentMode)?.trim()?.toInt() ?: 0
        }
    }
}
