/*
 * Turns the spinning bike's BLE notifications into screen values. changeView and changeView2
 * subscribe to the "BLUE_DATA" bus for the activity's lifecycle. receiveData splits each
 * characteristic value into hex fields and sorts it by length and marker fields: state frames go
 * to deviceState, sport frames to sportData. Both write into matching ContentMode items and temp
 * fields, then the caller's callback redraws. updateUploadData and getHardwareCourseUploadData
 * later read those items back by id.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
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
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Parses the spinning bike's notification frames from the "BLUE_DATA" bus into the shared
 * ContentMode list and refreshes the training screens.
 */
class DeviceSpinningBikeModel : BaseBluetooth() {


    private var tempDistance = 0
    private var tempCalorie = ""
    /**
     * Set by state frames and copied into the "tapin" item by each sport frame; it stays empty
     * until the first state frame.
     */
    private var tempRPM = ""
    private var tempWatt = ""

    /**
     * Used by the video training screen. context must be a BaseActivity, or the cast throws.
     */
    override fun changeView2(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        //蓝牙数据变化，更新界面
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>, Observer {
                // Both frame types refresh the view with tempTime, which only sport frames set, so
                // a state frame passes the last sport time.
                receiveData(it, contentMode, {
                    updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                }) {
                    //更新数据
                    updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                }
            })
        //蓝牙连接成功
        LiveEventBus.get(
            "BLUE_CONNECTED",
            String::class.java
        ).observe(context, Observer {

        })
    }

    /**
     * The free training screen's counterpart of changeView2. It needs a BaseActivity context and a
     * BaseQuickAdapter on the list, or the casts throw.
     */
    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {

        (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.apply {
            // Resets the speed label until the first state frame arrives.
            findViewById<TextView>(R.id.tv_speed).text = "0.00" + " "

        }

        //蓝牙数据变化，更新界面
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>, Observer {

                // Either frame type ends in updateData, which redraws the header speed and the
                // list.
                receiveData(it, contentMode, {
                    //更新数据
                    updateData(contentMode, dataBinding)
                }) {
                    //更新数据
                    updateData(contentMode, dataBinding)
                }

            })
        //蓝牙连接成功
        LiveEventBus.get(
            "BLUE_CONNECTED",
            String::class.java
        ).observe(context, Observer {

        })
        //蓝牙断开连接，退出该页面
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java)
            .observe(context, Observer {
                // A disconnect ends the free training page. The observers are tied to the
                // activity's lifecycle.
                ToastUtil.showToast("bluetooth disconnect")
                // context is already smart-cast to BaseActivity by the cast above, which is why
                // finish() can be called here.
                context.finish()
            })

        setUploadAction(context,contentMode,dataBinding)


    }

    /**
     * Builds a new SeriesRecord on each call, whereas updateUploadData fills the shared
     * uploadDeviceDataModel.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        return SeriesRecord().apply {
            equipmentType = Constant.DEVICE_TYPE_SPINNING_BIKE
            distance = getValue("jili",contentMode)?.trim()
            speeds = tempSpeed / 100f
            // Unlike updateUploadData, this value is not trimmed. A missing value gives 0, and
            // non-numeric text throws.
            heartRate = getValue("xinli",contentMode)?.toInt()?:0
            resistance = getValue("zuli",contentMode)?.trim()

        }
    }

    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.apply {
            equipmentType = Constant.DEVICE_TYPE_SPINNING_BIKE
            distance = getValue("jili",contentMode)?.trim()
            speeds = tempSpeed / 100f
            calorie = getValue("kcal",contentMode)?.trim()?.toDouble()?:0.0
            steps = getValue("tashu",contentMode)?.trim()?.toInt()?:0
            // This is the "tapin" text as it stands, which is empty if a sport frame came before
            // any state frame.
            rpm = getValue("tapin",contentMode)?.trim()
            heartRate = getValue("xinli",contentMode)?.trim()?.toInt()?:0
            // Power is always uploaded as "0", even though state frames fill the "watt" item.
            power = "0"
            resistance = getValue("zuli",contentMode)?.trim()
        }
    }

    /**
     * Takes a trimmed 15-field state frame. Two-field values are joined with the higher index
     * first, so ints[3]="10" and ints[4]="27" give "2710" for ofHex. Speed uses fields 3–4, rpm
     * 6–7 and power 9–10, while resistance and heart rate use one field each.
     */
    fun deviceState(ints: Array<String>,contentMode: ContentMode?) {
        //速度
        val speed = ofHex(ints[4] + ints[3])
        //阻力
        val resistance = ofHex(ints[5])
        //转速
        val rpm = ofHex(ints[7] + ints[6])
        //心率
        val heartRate = ofHex(ints[8])
        LogUtils.e("心率：" + heartRate)
        //功率
        val power = ofHex(ints[10] + ints[9])


        // Speed is kept in hundredths and divided by 100 for display and upload. For example, 1234
        // gives 12.34.
        tempSpeed = speed
        // Kept as text so the next sport frame can copy it into "tapin".
        tempRPM = rpm.toString()
        tempWatt = power.toString()
        // Only the resistance, rpm, heart rate and power items change here; speed reaches the
        // header through tempSpeed.
        contentMode?.freeTrainModeList?.apply {
            forEach {
                when (it.id) {
                    "zuli" -> it.value = resistance.toString()
                    "tapin" -> it.value = rpm.toString()
                    "xinli" -> it.value = heartRate.toString()
                    "watt" -> it.value = power.toString()
                }
            }
        }

    }

    /**
     * Writes tempSpeed / 100.0, formatted through df, into the header label, then redraws the
     * list.
     */
    fun updateData(contentMode: ContentMode?, dataBinding: ActivityFreeTrainingBinding) {

        if (!TextUtils.isEmpty(df.format(tempSpeed / 100.0))) {
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.apply {
                findViewById<TextView>(R.id.tv_speed).text = df.format(tempSpeed / 100.0) + " "

            }

        }

        (dataBinding.recylerView.adapter)?.apply {
            // List items were changed in place by the parsers, so the whole list is redrawn.
            notifyDataSetChanged()
        }

    }

    /**
     * Sorts one notification by field count. A 15-field frame is a state frame when it starts
     * "02", has command "42" and has stop "03" at index 14. A 13-field frame is a sport frame when
     * it starts "02", has command "43", status "01" at index 2 and stop "03" at index 12. Any
     * other frame is dropped with no effect.
     */
    private fun receiveData(
        it: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
          deviceStateAction :()->Unit,
        sportDataAction :()->Unit
    ) {
        val data = it.value
        // Drops the first and last character of the hex text and splits on commas. Entries can
        // keep surrounding spaces, so every field is trimmed before it is compared.
        val hexString = ByteUtils.toHexString(data).run {
            substring(1, ByteUtils.toHexString(data).length - 1)
        }
        // An empty trailing entry, such as one left by a final comma, is removed so it does not
        // change the field count.
        val buffer = hexString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        LogUtils.e(hexString)

        //设备上报状态通知
        if (buffer.size == 15) {
            val start = buffer[0].trim()

            if (start == "02") {

                val command = buffer[1].trim()
                if (command == "42") {
                    val stop = buffer[14].trim()
                    if (stop == "03") {
                        //去掉两端两端空格
                        val afterBuffer = Array(buffer.size, { "" })
                        for (i in buffer.indices) {
                            val data = buffer[i].trim()
                            afterBuffer[i] = data
                        }
                        //显示数据
                        try {
                            // The callback runs after the parser inside the try. A frame that
                            // throws is printed and leaves the screen unrefreshed, but the
                            // observer keeps running.
                            deviceState(afterBuffer,contentMode)
                            deviceStateAction.invoke()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val format = String.format(
                            "ssssss收到设备通知数据: %s",
                            ByteUtils.toHexString(it.value)
                        )
                        LogUtils.e("    $format")
                        // Every path in the 15-field branch returns, so the 13-field check below
                        // sees only other lengths.
                        return
                    } else {
                        return
                    }
                } else {
                    return

                }
            } else {
                return
            }
        }

        //设备上报运动数据
        if (buffer.size == 13) {

            val start = buffer[0].trim()
            if (start == "02") {
                val command = buffer[1].trim()
                if (command == "43") {
                    val status = buffer[2].trim()
                    if (status == "01") {
                        val stop = buffer[12].trim()
                        if (stop == "03") {
                            //去掉两端两端空格
                            val afterBuffer = Array(buffer.size, { "" })
                            for (i in buffer.indices) {
                                val data = buffer[i].trim()
                                afterBuffer[i] = data
                            }
                            try {
                                //显示数据
                                sportData(afterBuffer,contentMode)
                                sportDataAction.invoke()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val format = String.format(
                                "收到设备通知数据: %s",
                                ByteUtils.toHexString(it.value)
                            )
                            LogUtils.e(format)
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            } else {
                return
            }
        }
    }

    fun sportData(ints: Array<String>,contentMode: ContentMode?) {
        //校验
        val size = ints.size
        var fcs = 0
        // XOR runs over indices 1 to size-3, skipping the start byte, the checksum and the stop
        // byte. The check is only logged, so frames whose checksum does not match are still
        // applied.
        for (i in 1 until size - 2) {
            fcs = fcs xor ints[i].toInt(16)
        }
        // With 13 fields, the XOR covers indices 1 to 10 and is compared with index 11.
        val verifyCode = ints[ints.size - 2].toInt(16)
        LogUtils.e("FCS校验成功：" + (verifyCode == fcs))
        //时间
        val time = ofHex(ints[4] + ints[3])
        println("时间：$time")
        //距离
        val distanceBinStr = ofHex(ints[6] + ints[5]).toString(2)
        // The distance is read in binary. Below 16 digits the value is used as it is. With 16
        // digits the leading digit is always 1, so it is dropped and the remaining 15 bits are
        // multiplied by 10. For example, 32868 is 1000000001100100, which leaves 100 and becomes
        // 1000.
        val over3 = distanceBinStr.length < 16
        val after3BinStr = if (over3) distanceBinStr else distanceBinStr.substring(1)
        var distanceValue = after3BinStr.toInt(2)
        if (!over3 && distanceBinStr.startsWith("1")) {
            distanceValue *= 10
        }
        //热量
        val calorie = ofHex(ints[8] + ints[7])
        //计数
        val count = ofHex(ints[10] + ints[9])

        LogUtils.e(
            "时间：" + time + "   距离：" + distanceValue + "   热量：" + calorie +
                    "   计数：" + count
        )
        // tempTime is what changeView2 passes to updateHardTrain.
        tempTime = time
        tempDistance = distanceValue
        val calorieFormat = DecimalFormat("#0.0", DecimalFormatSymbols(Locale.US))
        // Calories arrive in tenths. For example, 123 gives "12.3".
        tempCalorie = calorieFormat.format(calorie / 10.0)

        contentMode?.freeTrainModeList?.apply {
            forEach {
                // The time is multiplied by 1000 before millToHMS. The distance is divided by 1000
                // before df formats it, so 1000 becomes 1. "tapin" takes tempRPM from the last
                // state frame.
                when (it.id) {
                    "time" -> it.value = TimeUtils.millToHMS(time * 1000L)
                    "jili" -> it.value = df.format(distanceValue / 1000.0)
                    "kcal" -> it.value = calorieFormat.format(calorie / 10.0)
                    "tapin" -> it.value = tempRPM
                    "tashu" -> it.value = count.toString()
                }
            }
        }
    }
}
