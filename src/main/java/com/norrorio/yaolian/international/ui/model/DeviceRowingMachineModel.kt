/*
 * Decodes rowing-machine notification frames from the "BLUE_DATA" event channel, writes the
 * results into the display items of a ContentMode, and refreshes either a free-training screen or
 * a video-training screen. receiveData turns each characteristic value into trimmed hex fields. It
 * routes 15-field frames tagged 42 to deviceState and 13-field frames tagged 43 01 to sportData.
 * Both parsers fill items by id and store the latest speed and time in tempSpeed and tempTime,
 * which the screen refresh and the upload methods read later. The upload builders read the same
 * items back by id through getValue.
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
import java.text.DecimalFormat

/**
 * 划船机
 */
class DeviceRowingMachineModel : BaseBluetooth() {
    /**
     * Wires the video-training screen: every decoded frame of either kind refreshes it through
     * updateHardTrain, using the elapsed time last stored by sportData. The observers are bound to
     * the activity's lifecycle, so context must be a BaseActivity or the cast throws.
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
                    updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                }, {
                    updateHardTrain(dataBinding, contentMode, viewModel, tempTime)
                })
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {}
    }

    /**
     * Wires the free-training screen: each decoded frame refreshes the speed header and the list.
     */
    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) {
                receiveData(it, contentMode, {
                    updateData(dataBinding)
                }, {
                    updateData(dataBinding)
                })
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context) {

        }
        // Closes the free-training activity with a toast as soon as the connection is lost.
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(context) {
            ToastUtil.showToast("bluetooth disconnect")
            context.finish()
        }
        setUploadAction(context,contentMode,dataBinding)
    }

    /**
     * 获取不同设备硬件上传的课程数据
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        // Builds a course summary record from current state. Distance, resistance and heart rate
        // are read back from the display items by id, so they reflect what the last parsed frames
        // wrote there.
        return SeriesRecord().apply {
            equipmentType = Constant.DEVICE_TYPE_ROWING_MACHINE
            // tempSpeed is held in hundredths, so 1234 becomes 12.34.
            speeds =  (tempSpeed / 100f)
            distance = getValue("jili", contentMode)
            resistance = getValue("zuli", contentMode)
            // A missing heart-rate item yields 0 instead of null.
            heartRate = getValue("xinli", contentMode)?.toInt() ?: 0
        }
    }

    /**
     * Refreshes the shared upload model in place from the same item values. Any missing item falls
     * back to 0, or to "0" for rpm.
     */
    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.equipmentType = Constant.DEVICE_TYPE_ROWING_MACHINE
        uploadDeviceDataModel.speeds = (tempSpeed / 100f)
        uploadDeviceDataModel.distance = getValue("jili", contentMode)
        uploadDeviceDataModel.calorie = getValue("kcal", contentMode)?.toDouble() ?: 0.0
        uploadDeviceDataModel.resistance = getValue("zuli", contentMode)
        uploadDeviceDataModel.heartRate = getValue("xinli", contentMode)?.toInt() ?: 0
        // counts and steps are both filled from the "jiangsu" item, which sportData sets from its
        // counts field. power is always sent as "0".
        uploadDeviceDataModel.counts = getValue("jiangsu", contentMode)?.toInt() ?: 0
        uploadDeviceDataModel.rpm = getValue("jiangping", contentMode) ?: "0"
        uploadDeviceDataModel.steps = getValue("jiangsu", contentMode)?.toInt() ?: 0
        uploadDeviceDataModel.power = "0"
    }

    /**
     * Parses a 15-field status frame. Multi-byte values are little-endian: the higher-index field
     * goes first in the string given to ofHex, so fields 3 and 4 reading "D2" and "04" become
     * "04D2".
     */
    fun deviceState(ints: Array<String>, contentMode: ContentMode?) {
        val speed = ofHex(ints[4] + ints[3])
        val zuli = ofHex(ints[5])
        LogUtils.e("阻力：$zuli")
        val jiangPing = ofHex(ints[7] + ints[6])
        val xinLi = ofHex(ints[8])
        val watt = ofHex(ints[10] + ints[9])
        // Kept for updateData and the upload builders, which divide it by 100.
        this.tempSpeed = speed
        val df = DecimalFormat("#0.00")
        contentMode?.freeTrainModeList?.let {
            it.forEach { item ->
                when (item.id) {
                    "speed" -> {
                        // For example, a speed of 1234 shows as "12.34".
                        item.value = df.format(speed / 100.0)
                    }
                    "jiangping" -> {
                        item.value = "$jiangPing"
                    }
                    "zuli" -> {
                        // A resistance of 0 shows as "--" rather than as a number.
                        item.value = if (zuli == 0) "--" else zuli.toString() + ""
                    }
                    "xinli" -> {
                        item.value = "$xinLi"
                    }
                    "watt" -> {
                        item.value = watt.toString()
                    }
                }
            }
        }
    }

    /**
     * Parses a 13-field sport frame holding time, distance, calories and count, and derives the
     * pace shown to the user.
     */
    fun sportData(ints: Array<String>, contentMode: ContentMode?) {
        var check = 0
        // XOR of every field after the leading 02, up to the one before the checksum. With 13
        // fields this covers indices 1 to 10, which are compared with index 11. A mismatch is only
        // logged, and parsing carries on.
        for (i in 1 until ints.size - 2) {
            check = check xor ints[i].toInt(16)
        }
        val receivedCheck =
            if (ints[ints.size - 2] == null) null else ints[ints.size - 2].toInt(16)

        //校验是否成功
        LogUtils.e("FCS校验成功：" + (receivedCheck != null && receivedCheck == check))

        //时间
        val time = ofHex(ints[4] + ints[3])
        System.out.println("时间：$time")

        //距离
        val distanceStr = Integer.toString(ofHex(ints[6] + ints[5]), 2)
        // Values with fewer than 16 binary digits are used as they are. A 16-digit string always
        // starts with "1" because toString emits no leading zeros. In that case bit 15 is dropped
        // and the remaining bits are multiplied by 10; for example, 32868 (bit 15 plus 100) gives
        // 1000.
        var distance: Int
        if (distanceStr.length < 16) {
            distance = Integer.parseInt(distanceStr, 2)
        } else {
            distance = Integer.parseInt(distanceStr.substring(1), 2)
            if (distanceStr.startsWith("1")) {
                distance *= 10
            }
        }

        //消耗卡路里
        val kcal = ofHex(ints[8] + ints[7])

        //计数
        val counts = ofHex(ints[10] + ints[9])
        // Stored for changeView2, which passes it to updateHardTrain.
        tempTime = time

        //配速
        val formatPeiSu: String
        // A zero distance would divide by zero below, so the pace falls back to a fixed text.
        if (distance < 1) {
            formatPeiSu = "0′0″"
        } else {
            // Integer seconds per 1000 distance units: a time of 300 and a distance of 1500 give
            // 200, shown as 3′20″.
            val peiSu = time * 1000 / distance
            val m = peiSu / 60
            val s = peiSu % 60
            formatPeiSu = m.toString() + "′" + s + "″"
        }

        contentMode?.freeTrainModeList?.let {
            it.forEach { item ->
                when (item.id) {
                    "time" -> {
                        // time is multiplied by 1000 before it is formatted as hours, minutes and
                        // seconds.
                        item.value = TimeUtils.millToHMS(time * 1000L)
                    }
                    "jili" -> {
                        // df and dfCalorie here are inherited fields, not the local formatter in
                        // deviceState. Distance is divided by 1000 and kcal by 10 before
                        // formatting.
                        item.value = df.format(distance / 1000.0)
                    }
                    "kcal" -> {
                        item.value = dfCalorie.format(kcal / 10.0)
                    }
                    "peisu" -> {
                        item.value = formatPeiSu
                    }
                    "jiangsu" -> {
                        item.value = counts.toString() + ""
                    }
                }
            }
        }
    }

    /**
     * Writes the latest speed into the list header's tv_speed view when the adapter has a header,
     * then asks the adapter to rebind its rows. The adapter must be a BaseQuickAdapter or the cast
     * throws.
     */
    protected fun updateData(dataBinding: ActivityFreeTrainingBinding) {
        val df = DecimalFormat("#0.00")
        if (!TextUtils.isEmpty(df.format(tempSpeed / 100.0))) {
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.let {
                val tvTips = it.findViewById<TextView>(R.id.tv_speed)
                tvTips.text = df.format(tempSpeed / 100.0) + " "
            }
        }
        dataBinding.recylerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Routes one notification to a parser by its length and marker fields, and ignores frames that
     * match neither pattern. Any exception from a parser or the screen callback, such as a
     * malformed hex field, is printed and that notification is dropped.
     */
    private fun receiveData(
        it: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
        deviceStateAction: () -> Unit,
        sportDataAction: () -> Unit
    ) {
        // The hex text loses its first and last character and is split on commas, so each element
        // holds one byte's hex digits, possibly with surrounding spaces.
        val hexStr = ByteUtils.toHexString(it.value)
        val sb = hexStr.substring(1, ByteUtils.toHexString(it.value).length - 1)
        val arr = sb.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Markers are compared after trimming. The whole array is trimmed only once a frame
        // matches, before the parser indexes into it.
        if (arr.size == 15 && arr[0].trim { it <= ' ' } == "02" && arr[1].trim { it <= ' ' } == "42" && arr[14].trim { it <= ' ' } == "03") {
            for (i in arr.indices) {
                arr[i] = arr[i].trim { it <= ' ' }
            }
            try {
                deviceState(arr, contentMode)
                deviceStateAction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtils.e(
                "    " + String.format(
                    "ssssss收到设备通知数据: %s",
                    ByteUtils.toHexString(it.value)
                )
            )
        }

        // Sport frames also need a third marker field of 01.
        if (arr.size == 13 && arr[0].trim { it <= ' ' } == "02" && arr[1].trim { it <= ' ' } == "43" && arr[2].trim { it <= ' ' } == "01" && arr[12].trim { it <= ' ' } == "03") {
            for (i in arr.indices) {
                arr[i] = arr[i].trim { it <= ' ' }
            }
            try {
                sportData(arr, contentMode)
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
