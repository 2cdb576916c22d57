/*
 * Decodes elliptical-machine notification frames arriving on the "BLUE_DATA" bus into per-item
 * values for the training screens, and packs the latest values for upload. A screen calls
 * changeView or changeView2 to subscribe. Each characteristic then goes through receiveData, which
 * picks deviceState or sportData by frame shape and afterwards runs a screen refresh callback.
 * Both parsers write into the shared temp fields and into contentMode.freeTrainModeList items
 * matched by id. The upload builders later read those items back by id, so they only report what
 * the parsers have already stored.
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

//椭圆机
class DeviceEllipticalMachineModel : BaseBluetooth() {
    /**
     * Raw distance from the last 0x43 frame; it is shown divided by 1000.
     */
    private var tempDistance = 0
    private var tempCalorie = ""
    private var tempHeartRate = ""
    private var tempWatt = ""
    /**
     * Both frame types trigger the same updateHardTrain refresh, passing tempTime from the last
     * motion frame.
     */
    override fun changeView2(context: Context, contentMode: ContentMode?, dataBinding: ActivityTrainVideoBinding, viewModel: TrainVideoModel) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
                .observe(context as BaseActivity<*, *>) { bluetoothGattCharacteristic ->
                    receiveData(bluetoothGattCharacteristic, contentMode,
                            { updateHardTrain(dataBinding, contentMode, viewModel, tempTime) },
                            { updateHardTrain(dataBinding, contentMode, viewModel, tempTime) })
                }

        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
                .observe(context) { connected ->
                }
    }
    //上传数据
    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.setEquipmentType(Constant.DEVICE_TYPE_ELLIPTICAL_MACHINE)
        uploadDeviceDataModel.setSpeeds(tempSpeed / 100.0f)
        uploadDeviceDataModel.setDistance(getValue("jili",contentMode))
        uploadDeviceDataModel.setCalorie(getValue("kcal",contentMode)?.toDouble() ?: 0.0)
        uploadDeviceDataModel.setResistance(getValue("zuli",contentMode))
        uploadDeviceDataModel.setHeartRate((getValue("xinli",contentMode)?.toInt() ?: 0))
        uploadDeviceDataModel.setSteps((getValue("tashu",contentMode)?.toInt() ?: 0))
        uploadDeviceDataModel.setSlope(getValue("podu",contentMode) ?: "0")
        uploadDeviceDataModel.setRpm(getValue("tapin",contentMode) ?: "0")
        uploadDeviceDataModel.power = "0"
    }

    /**
     * Besides parsing, a disconnect event shows a toast and finishes the hosting activity.
     */
    override fun changeView(context: Context, contentMode: ContentMode?, dataBinding: ActivityFreeTrainingBinding) {
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
                .observe(context as BaseActivity<*, *>) { bluetoothGattCharacteristic ->
                    receiveData(bluetoothGattCharacteristic, contentMode,
                            { updateData(dataBinding)},
                            { updateData(dataBinding)})
                }

        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
                .observe(context) { connected ->
                }

        LiveEventBus.get("BLUE_DISCONNECT", String::class.java)
                .observe(context) { disconnect ->
                    ToastUtil.showToast("bluetooth disconnect")
                    context.finish()
                }

        setUploadAction(context, contentMode, dataBinding)
    }

    /**
     * Builds a smaller record than updateUploadData, without calorie, steps, rpm or power.
     */
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        val uploadData = SeriesRecord()
        uploadData.equipmentType = Constant.DEVICE_TYPE_ELLIPTICAL_MACHINE
        uploadData.speeds = tempSpeed / 100.0f
        uploadData.distance = getValue("jili",contentMode)
        uploadData.resistance = getValue("zuli",contentMode)
        uploadData.heartRate = (getValue("xinli",contentMode)?.toInt() ?: 0)
        uploadData.slope = getValue("podu",contentMode) ?: "0"
        return uploadData

    }

    /***
     * 解析42、43包
     */
    private fun receiveData(bluetoothGattCharacteristic: BluetoothGattCharacteristic, contentMode: ContentMode?, deviceState: () -> Unit, sportsData: () -> Unit) {
        // The hex string has its first and last characters stripped, is split on commas, and each
        // field is trimmed before comparison.
        val receiveBytes = bluetoothGattCharacteristic.value
        val st = ByteUtils.toHexString(receiveBytes)
        val hex = st.substring(1, ByteUtils.toHexString(receiveBytes).length - 1)
        val split: List<String> = hex.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        val order = split.toTypedArray()
        // A status frame has 15 fields, starts with 02 42 and ends with 03.
        if (order.size.equals(15)) {
            if (order[0].trim().equals("02") && order[1].trim().equals("42") && order[14].trim().equals("03")) {
                val finalOrder = order.map { it.trim() }.toTypedArray()
                try {
                    // Calls the member parser; the next line invokes the lambda parameter of the
                    // same name. A parse exception is printed, and it also skips the refresh.
                    deviceState(finalOrder, contentMode)
                    deviceState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LogUtils.e("    ssssss收到设备通知数据: %s".format(ByteUtils.toHexString(bluetoothGattCharacteristic.value)))
            }
        }
        // A motion frame has 13 fields, starts with 02 43 01 and ends with 03.
        if (order.size.equals(13)) {
            if (order[0].trim().equals("02") && order[1].trim().equals("43") && order[2].trim().equals("01") && order[12].trim().equals("03")) {
                val finalOrder = order.map { it.trim() }.toTypedArray()
                try {
                    sportData(finalOrder, contentMode)
                    sportsData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LogUtils.e("收到设备通知数据: %s".format(ByteUtils.toHexString(bluetoothGattCharacteristic.value)))
            }
        }
    }

    /**
     * 下位机对运动数据的返回
     *
     * @param ints
     */
    fun sportData(ints: Array<String>, contentMode: ContentMode?) {

        //计算FCS分验和并验证
        var receivedFcs = 0
        // XOR over fields 1 through size-3 is compared with the second-to-last field. The result
        // is only logged, and parsing continues either way.
        val jiaoRange = ints.size - 2
        var jiaoYan = 0
        for (i in 1 until jiaoRange) {
            jiaoYan = jiaoYan xor ints[i].toInt(16)
        }
        receivedFcs = ints[ints.size - 2].toInt(16)
        LogUtils.e("FCS校验成功：" + (receivedFcs == jiaoYan))

        //时间
        val time: Int = ofHex(ints[4] + ints[3])
        println("时间：" + time)


        //第一位如果为1就乘以10
        var juli_temp = ofHex((ints[6] + ints[5])).toString(2)
        // Example: 0x0123 is 291 and has fewer than 16 binary digits, so the distance is 291.
        // 0x8123 has 16 digits, so its lower 15 bits (291) are multiplied by 10, giving 2910.
        var distance = if (juli_temp.length < 16) {
            juli_temp.toInt(2)
        } else if (juli_temp.startsWith("1")) {
            juli_temp.substring(1).toInt(2) * 10
        } else {
            juli_temp.substring(1).toInt(2)
        }

        var calorie = ofHex((ints[8] + ints[7]))
        var num = ofHex((ints[10] + ints[9]))

        LogUtils.e("时间：${time}   距离：${distance}   热量：${calorie}   计数：${num}")

        tempTime = time
        tempDistance = distance
        // Calorie arrives in tenths, so a raw 253 becomes 25.3 before dfCalorie formatting.
        tempCalorie=dfCalorie.format(calorie / 10.0)
        contentMode?.freeTrainModeList?.forEach {
            when(it.id){
                "time" ->{
                    // Time is in seconds and is converted to milliseconds for formatting.
                    it.value = TimeUtils.millToHMS(tempTime * 1000L)
                }
                "jili" ->{
                    it.value = df.format(tempDistance / 1000.0)
                }
                "kcal" ->{
                    it.value = dfCalorie.format(calorie / 10.0)
                }
                "tashu" ->{
                    it.value = num.toString()
                }
                "xinli" ->{
                    // The heart rate comes from the most recent status frame, because only
                    // deviceState sets tempHeartRate.
                    it.value = tempHeartRate
                }
            }
        }

    }

    /**
     * The speed header text is set directly, and then the whole list is redrawn so it picks up
     * item values changed by the parsers.
     */
    internal fun updateData(dataBinding: ActivityFreeTrainingBinding) {
        if (!TextUtils.isEmpty(df.format(tempSpeed / 100.0))) {
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout
                ?.findViewById<TextView>(R.id.tv_speed)!!.text = df.format(tempSpeed / 100.0) + " "
        }
        val adapter = dataBinding.recylerView.adapter
        adapter?.notifyDataSetChanged()
    }

    /**
     * 下位机对设备状态信息的返回
     *
     * @param ints
     */
    fun deviceState(ints: Array<String>, contentMode: ContentMode?) {


        val suduStr = ints[4] + ints[3]
        val sudu: Int = ofHex(suduStr)
        // Resistance, cadence low byte and heart rate each take single or paired fields at fixed
        // positions 3 through 11.
        val zuli: Int = ofHex(ints[5])
        LogUtils.e("阻力：" + zuli)

        val tapinStr = ints[7] + ints[6]
        val tapinNum: Int = ofHex(tapinStr)

        val heartRateStr = ints[8]
        val heartRate: Int = ofHex(heartRateStr)

        val wattStr = ints[10] + ints[9]
        val watt: Int = ofHex(wattStr)

        val poduStr = ints[11]
        val podu: Int = ofHex(poduStr)

        LogUtils.e("坡度： " + podu)


        // The raw speed is kept in hundredths and is divided by 100 both for display and for
        // upload.
        tempSpeed = sudu
        tempHeartRate = heartRate.toString()
        tempWatt = watt.toString()

        contentMode?.freeTrainModeList?.forEach {
            when(it.id){
                "zuli" ->{
                    it.value = zuli.toString()
                }
                "speed" ->{
                    // Example: a raw 0x04B0 (1200) is shown as 12.0 before df formatting.
                    it.value = df.format(tempSpeed / 100.0)
                }
                "tapin" ->{
                    it.value = tapinNum.toString()
                }
                "xinlv" ->{
                    // The heart-rate item here uses the id "xinlv", while sportData and the upload
                    // builders use "xinli".
                    it.value = heartRate.toString()
                }
                "watt" ->{
                    it.value = tempWatt
                }
                "podu" ->{
                    it.value = podu.toString()
                }
            }
        }


    }
}
