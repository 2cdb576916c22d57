/*
 * Decodes exercise bike Bluetooth notifications and copies their values into the on-screen
 * training items and the upload records. Each BLUE_DATA characteristic goes to receiveData, which
 * splits its bytes into hex fields, checks the frame length and marker fields, and passes the
 * frame to deviceState or sportData. Those two write formatted values into the matching entries of
 * contentMode's freeTrainModeList and keep the raw speed and time in tempSpeed and tempTime. A UI
 * callback then redraws the screen. updateUploadData and getHardwareCourseUploadData read the same
 * entries back by id, so they only carry values once frames have arrived.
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
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @description 动感单车
 */

class DeviceExerciseBikeModel:BaseBluetooth() {
    //更新上传数据
    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.equipmentType = Constant.DEVICE_TYPE_EXERCISE_BIKE
        // tempSpeed holds the raw speed from the last device-state frame in hundredths, so 1250 is
        // uploaded as 12.5.
        uploadDeviceDataModel.speeds = tempSpeed / 100f
        uploadDeviceDataModel.distance= getValue("jili",contentMode)
        // getValue reads the display entry with this id; the chained conversions fall back to 0.0
        // or 0 when it returns null.
        uploadDeviceDataModel.calorie= getValue("kcal",contentMode)?.toDouble()?:0.0
        uploadDeviceDataModel.steps=getValue("tashu",contentMode)?.toInt()?:0
        uploadDeviceDataModel.rpm= getValue("tapin",contentMode)?:"0"
        // Power is always sent as "0"; the watt value parsed in deviceState is only shown on
        // screen.
        uploadDeviceDataModel.power= "0"
        uploadDeviceDataModel.resistance= getValue("zuli",contentMode)
        uploadDeviceDataModel.heartRate= getValue("xinli",contentMode)?.toInt()?:0
    }

    //课程界面
    override fun changeView(context: Context,contentMode: ContentMode?,dataBinding: ActivityFreeTrainingBinding){
        //蓝牙运动状态
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>, Observer { characteristic ->
                receiveData(characteristic,contentMode,{
                    updateData(dataBinding)
                },{
                    updateData(dataBinding)
                })
            })
        //当前连接的设备
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context,  {
        })
        //当前断开连接的设备
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(context,  {
            // The observers are bound to this activity's lifecycle, so finishing it on disconnect
            // also stops them.
            ToastUtil.showToast("bluetooth disconnect")
            //退出界面
            context.finish()
        })

        setUploadAction(context, contentMode,dataBinding)

    }

    //更新上传界面当前训练课程数据
    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        // Each call builds a new record from the current speed and the distance, resistance and
        // heart-rate entries; other fields are not set here.
        val record=SeriesRecord()
        record.equipmentType = Constant.DEVICE_TYPE_EXERCISE_BIKE
        record.speeds = tempSpeed / 100f
        record.distance= getValue("jili",contentMode)
        record.resistance= getValue("zuli",contentMode)
        record.heartRate= getValue("xinli",contentMode)?.toInt()?:0
        return record
    }


    /**
     * 接收运动状态
     */
    fun sportData(it: Array<String?>,contentMode: ContentMode?){
        /**
         * FCS校验数据部分
         */
        var fcs = 0
        // The XOR covers every field between the start marker at index 0 and the last two fields;
        // for a 13-field frame that is indices 1 to 10, and index 11 holds the expected value.
        for (i in 1 until it.size - 2) {
            fcs = fcs xor it[i]!!.toInt(16)
        }
        val fcsOrigin = it[it.size - 2]!!.toInt(16)
        // A mismatch is only logged, and the frame is still decoded and shown.
        LogUtils.e("FCS校验成功：${fcsOrigin == fcs}")

        //时间
        val time = "${it[4]}${it[3]}".ofHex()
        println("时间：$time")

        //距离
        val distanceBinary = "${it[6]}${it[5]}".ofHex().toString(2)
        // As with every two-byte value here, the field with the higher index is placed first. If
        // the binary form has 16 digits, the top bit is set: that bit is dropped and the rest is
        // multiplied by 10, so 0x8005 gives 5 × 10 = 50. 0x0123 has fewer digits and stays 291.
        var distance: Int
        if (distanceBinary.length < 16) {
            distance = distanceBinary.toInt(2)
        } else {
            val substring = distanceBinary.substring(1)
            distance = substring.toInt(2)
            if (distanceBinary.startsWith("1")) {
                distance *= 10
            }
        }

        //热量
        val calory ="${it[8]}${it[7]}".ofHex()

        //单次运动计数
        val count = "${it[10]}${it[9]}".ofHex()
        LogUtils.e("时间：$time" + "   距离：$distance" + "   热量：$calory" + "   计数：$count")
        // tempTime keeps the raw count for updateHardTrain on the course screen.
        this.tempTime=time

        contentMode?.apply {
            freeTrainModeList?.forEach {
                when(it.id){
                    "time"->{
                        // The time field is multiplied by 1000 before millToHMS, so 90 becomes
                        // 90000.
                        it.value=TimeUtils.millToHMS((time.toLong()*1000))
                    }
                    "jili"->{
                        // Distance is divided by 1000 before formatting, so 1500 shows as 1.5.
                        it.value=df.format(distance/1000.toDouble())
                    }
                    "kcal"->{
                        // Calorie is divided by 10, so 235 shows as 23.5.
                        it.value=dfCalorie.format(calory/10.toDouble())
                    }
                    "tashu"->{
                        it.value=count.toString()
                    }
                }
            }
        }

    }

    /**
     * 接收设备状态通知
     */
    fun deviceState(it: Array<String?>,contentMode: ContentMode?) {
        // Speed is stored raw in tempSpeed and divided by 100 only when it is shown or uploaded.
        val speed = "${it[4]}${it[3]}".ofHex()
        LogUtils.e("速度：$speed")

        // Resistance and heart rate each take a single field. Cadence and watt each join two
        // fields, with the higher index first.
        val resistance = it[5].ofHex()
        val cadence = "${it[7]}${it[6]}".ofHex()
        val rate = it[8].ofHex()
        val watt = "${it[10]}${it[9]}".ofHex()
        LogUtils.e("阻力：$resistance   心率：$rate   功率：$watt   ")
        tempSpeed=speed

        contentMode?.apply {
            freeTrainModeList?.forEach {

                when(it.id){
                    "speed"->{
                        //速度
                        it.value=df.format(speed/100.toDouble())
                    }
                    "zuli"->{
                        //阻力等级
                        it.value=resistance.toString()
                    }
                    "xinli"->{
                        //心率
                        it.value=rate.toString()
                    }
                    "watt"->{
                        //功率
                        it.value=watt.toString()
                    }
                    "tapin"->{
                        //踏频
                        it.value=cadence.toString()
                    }
                }
            }
        }
    }

    fun updateData(dataBinding: ActivityFreeTrainingBinding){
        if (!TextUtils.isEmpty(df.format(tempSpeed / 100.0))) {
            (dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout?.let {
                // The header's speed text comes from tempSpeed, not from the list entries, so it
                // has to be set here before the list is redrawn.
                it.findViewById<TextView>(R.id.tv_speed).text ="${ df.format( tempSpeed/ 100.0)} "
            }
        }
        dataBinding.recylerView.adapter?.notifyDataSetChanged()
    }



    //课程界面开始训练
    override fun changeView2(context: Context, contentMode: ContentMode?,dataBinding: ActivityTrainVideoBinding,viewModel: TrainVideoModel){
        //蓝牙运动状态
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>,  { characteristic ->
                receiveData(characteristic,contentMode,{
                    //硬课程运动界面数据刷新
                    updateHardTrain(dataBinding,contentMode,viewModel,tempTime)
                },{
                    updateHardTrain(dataBinding,contentMode,viewModel,tempTime)
                })
            })
        //当前连接的设备
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(context,  {
        })

    }


    private fun receiveData(it: BluetoothGattCharacteristic,contentMode: ContentMode?,deviceStateAction:()->Unit,sportDataAction:()->Unit){
        val value = it.value
        var data = ByteUtils.toHexString(value)
        // ByteUtils.toHexString renders the bytes as text. Its first and last characters are cut
        // off and the rest is split on commas, giving one hex string per byte, which the trim
        // calls below then clean.
        data = data.substring(1, ByteUtils.toHexString(value).length - 1)
        val ss = data.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        LogUtils.e("ssss ==== $ss")

        //设备状态通知
        if (ss.size == 15) {
            val start = ss[0].trim()
            val command = ss[1].trim()
            val stop = ss[14].trim()
            if (start == "02" && command == "42" && stop == "03") {
                val tempSs = arrayOfNulls<String>(ss.size)
                ss.indices.forEach {
                    tempSs[it] = ss[it].trim()
                }
                // A bad field, such as a null or one that cannot be parsed, is caught here.
                // Because the UI callback comes after the parse, it does not run for that frame.
                try {
                    deviceState(tempSs,contentMode)
                    deviceStateAction.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //运动状态数据
        if (ss.size == 13) {
            val start = ss[0].trim()
            val command = ss[1].trim()
            val status = ss[2].trim()
            val stop = ss[12].trim()
            if (start == "02" && command == "43" && status == "01" && stop == "03") {
                val tempSs = arrayOfNulls<String>(ss.size)
                ss.indices.forEach {
                    tempSs[it] = ss[it].trim()
                }
                try {
                    sportData(tempSs,contentMode)
                    sportDataAction.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The raw frame is logged only for accepted sport frames, whether or not parsing
                // threw.
                LogUtils.e(String.format("收到设备通知数据: %s", ByteUtils.toHexString(it.value)))
            }
        }
    }
}
