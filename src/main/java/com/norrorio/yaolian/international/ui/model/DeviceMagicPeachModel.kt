/*
 * Shows live readings from a Bluetooth device on two training screens and builds the upload record
 * from them. changeView and changeView2 register LiveEventBus observers; each "BLUE_DATA"
 * characteristic goes to receiveData or receiveData2, which parse it into MagicPeachModel. The
 * parsed values are written into the entries of contentMode.freeTrainModeList whose id matches a
 * key, and then the matching list is refreshed. The count field keeps the last repetition count
 * for updateUploadData. setBodyData reads the contentMode field, which only changeView assigns, so
 * changeView must run first.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.MagicPeachModel
import com.norrorio.yaolian.international.data.model.bean.InformationBean
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBinding
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.ContentMode
import com.norrorio.yaolian.international.ui.adapter.TrainVideoAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.ext.util.toJson

class DeviceMagicPeachModel : BaseBluetooth() {
    /**
     * Assigned only by changeView. changeView2 leaves it untouched, so setBodyData fills nothing
     * after changeView2 alone.
     */
    var contentMode: ContentMode? = null
    var context: Context? = null
    /**
     * Set only by code 201 in receiveData, and never reset. It stays 0 on the video screen,
     * because receiveData2 writes the count only into the list.
     */
    var count: Int = 0

    override fun changeView(
        context: Context,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        // The free-training list must use a BaseQuickAdapter, or this cast throws. The header's
        // tv_speed shows the repetition count and starts at "0 " until a 201 message arrives.
        val baseQuickAdapter = dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>
        baseQuickAdapter.headerLayout?.findViewById<TextView>(R.id.tv_speed)?.text = "0 "
        this.contentMode = contentMode
        this.context = context
        // The context must be a BaseActivity, because it serves as the lifecycle owner for all
        // three observers. Each call to changeView adds another set of observers.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) {
                receiveData(it, contentMode, dataBinding)
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {
                LogUtils.e("接收数据：已连接")

            }
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java)
            .observe(context) {
                LogUtils.e("接收数据：连接已断开")
                ToastUtil.showToast("bluetooth disconnect")

                // A disconnect closes the activity, so the screen never stays open without a link.
                context.finish();
            }


        setUploadAction(context, contentMode, dataBinding, false)

    }

    override fun getHardwareCourseUploadData(contentMode: ContentMode?): SeriesRecord {
        val record = SeriesRecord().apply {
            equipmentType = Constant.DEVICE_TYPE_MAGIC_PEACH
            weight = getValue("weight", contentMode)?.trim() ?: "0"
            // The "cishu" entry must hold an integer string, for example " 12 " becomes 12. A
            // missing entry gives 0, while a decimal or blank text makes toInt throw.
            counts = getValue("cishu", contentMode)?.trim()?.toInt() ?: 0
        }
        return record
    }

    override fun updateUploadData(contentMode: ContentMode?) {
        uploadDeviceDataModel.apply {
            equipmentType = Constant.DEVICE_TYPE_MAGIC_PEACH
            // The "time" entry text is converted to whole seconds, with "0" used when the entry is
            // absent.
            seconds =
                TimeUtils.hMSToSecond(
                    getValue("time", contentMode)?.trim() ?: "0"
                ).toInt()
            calorie =
                getValue("kcal", contentMode)?.trim()?.toDouble() ?: 0.0
            rpm = ""
            distance = "0"
            power = "0"
            resistance = "0"
            this.weight = getValue("weight", contentMode)?.trim() ?: "0"
            // Takes the count from the field rather than from the "cishu" entry, unlike
            // getHardwareCourseUploadData.
            counts = count
        }
    }

    override fun changeView2(
        context: Context, contentMode: ContentMode?, dataBinding: ActivityTrainVideoBinding,
        viewModel: TrainVideoModel
    ) {
        // Handles only codes 201 and 202, so this screen does not answer the device's 111 request.
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java)
            .observe(context as BaseActivity<*, *>) {
                receiveData2(it, contentMode, dataBinding)
            }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java)
            .observe(context) {

            }
    }


    /**
     * The payload is decoded with the platform charset and must be one JSON object of
     * MagicPeachModel's shape; any other payload is dropped.
     */
    private fun receiveData(
        it: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        val readBuffer: ByteArray = it.value
        val readMessage = String(readBuffer)
        LogUtils.e("接收数据：$readMessage")
        val model = MagicPeachModel.parse(readMessage) ?: return
        // Each code chooses a branch. 104 with status 0 shows App.power as the weight, 111 asks
        // for the device info, 102 carries body-fat values, and 201 and 202 carry live weight. Any
        // other code is only logged.
        when (model.code) {
            104 -> {
                if (model.status == 0) {
                    updateUi("weight", App.power.toString(), contentMode, dataBinding)
                }
            }
            111 -> {
                //回复设备信息
                val cmd = String.format("{\"code\":104,\"sn\":\"%s\",\"power\":%d}", App.deviceSn, App.power)
                write(contentMode, cmd)
            }
            102 -> {
                //体脂秤
                updateUi("BONE", model.bone.toString(), contentMode, dataBinding)
                updateUi("FAT", model.fat.toString(), contentMode, dataBinding)
            }

            202 -> {
                //称重
                updateUi("weight", model.power.toString(), contentMode, dataBinding)
            }
            201 -> {
                //称重+计数
                updateUi("weight", model.power.toString(), contentMode, dataBinding)
                val baseQuickAdapter = dataBinding.recylerView.adapter as BaseQuickAdapter<*, *>
                baseQuickAdapter.headerLayout?.findViewById<TextView>(R.id.tv_speed)?.text =
                    "${model.count} "
                // Keeps the count for the next updateUploadData call.
                count = model.count
            }
            else -> {
                LogUtils.i(
                    "未解析"
                )
            }
        }

    }

    /**
     * Sets the value on every entry whose id equals the key. With no match, or a null contentMode,
     * nothing changes, but the whole list still redraws, including the header.
     */
    fun updateUi(
        key: String,
        value: String,
        contentMode: ContentMode?,
        dataBinding: ActivityFreeTrainingBinding
    ) {
        contentMode?.freeTrainModeList?.forEach {
            if (key == it.id) {
                it.value = value
            }

        }
        dataBinding.recylerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Same decoding as receiveData, but feeds the video screen's adapter and handles only the two
     * weight codes.
     */
    private fun receiveData2(
        it: BluetoothGattCharacteristic,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding
    ) {
        val readBuffer: ByteArray = it.value
        val readMessage = String(readBuffer)
        LogUtils.e("接收数据：$readMessage")
        val model = MagicPeachModel.parse(readMessage) ?: return
        when (model.code) {
            202 -> {
                //称重
                updateUi2("weight", model.power.toString(), contentMode, dataBinding)
            }
            201 -> {
                //称重+计数
                updateUi2("weight", model.power.toString(), contentMode, dataBinding)
                // The count goes into the "cishu" entry only, so getHardwareCourseUploadData sees
                // it but the count field stays unchanged.
                updateUi2("cishu", model.count.toString(), contentMode, dataBinding)
            }

            else -> {
                LogUtils.i(
                    "未解析"
                )
            }
        }


    }

    fun updateUi2(
        key: String,
        value: String,
        contentMode: ContentMode?,
        dataBinding: ActivityTrainVideoBinding
    ) {
        contentMode?.freeTrainModeList?.forEach {
            if (key == it.id) {
                it.value = value
            }
        }
        // The adapter must be a TrainVideoAdapter, or this cast throws. A null contentMode passes
        // an empty list, which clears the adapter.
        val adapter = dataBinding.stateRecyclerView.adapter as TrainVideoAdapter
        adapter.setData(contentMode?.freeTrainModeList ?: emptyList())
    }
    /**
     * The userId is sent only when it is stored in preferences; otherwise the request goes out
     * with an empty map.
     */
    fun setBodyData(context: Context, dataBinding: ActivityFreeTrainingBinding) {
        val map = mutableMapOf<String, String>()
        SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_ID")?.let {
            map["userId"] = it
        }
        RequestNet.getApiUrl().requestInformation(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<InformationBean>(context, false) {


                // The response is only logged. BONE and FAT are taken from DataRepository once the
                // request succeeds.
                override fun onSuccess(data: InformationBean?) {
                    Log.d("TAG", "onSuccess11: "+data.toJson())
                    contentMode?.freeTrainModeList?.forEach {
                        if ("BONE" == it.id) {
                            it.value = DataRepository.getGugeSize()
                        }
                        if ("FAT" == it.id) {

                            it.value = DataRepository.getTizhiLv()
                        }
                    }
                    dataBinding.recylerView.adapter?.notifyDataSetChanged()

                }

                // On failure, BONE and FAT keep their earlier values.
                override fun onFailure(e: Throwable?, response: BaseResponse<InformationBean>?) {

                }
            })
    }
}
