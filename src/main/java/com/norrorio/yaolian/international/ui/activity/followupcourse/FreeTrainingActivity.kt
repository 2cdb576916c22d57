/*
 * Runs a live "free training" screen for one of several fitness devices, picked by the device type
 * id in the launching intent. initView looks that id up in configMap to get a ContentMode, which
 * carries the header text, the metric tiles and a device handler. It builds the tile list with a
 * clickable header and gives the view binding to the handler. If a BLE device was passed in, it
 * shows a connecting dialog and starts BluetoothService for that device. The timer feeds the
 * "time" tile, bus events close the dialog, a returned weight is written to the device, and
 * onDestroy undoes the service, timer and connections.
 */
package com.norrorio.yaolian.international.ui.activity.followupcourse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.heaton.blelibrary.ble.Ble

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode.HeaderModel
import com.norrorio.yaolian.international.ui.adapter.FreeTrainingAdapter
import com.norrorio.yaolian.international.ui.model.DeviceBellyWheelModel
import com.norrorio.yaolian.international.ui.model.DeviceEllipticalMachineModel
import com.norrorio.yaolian.international.ui.model.DeviceExerciseBikeModel
import com.norrorio.yaolian.international.ui.model.DeviceMagicPeachModel
import com.norrorio.yaolian.international.ui.model.DeviceMountainClimberModel
import com.norrorio.yaolian.international.ui.model.DeviceRowingMachineModel
import com.norrorio.yaolian.international.ui.model.DeviceSpinningBikeModel
import com.norrorio.yaolian.international.ui.model.DeviceStepperModel
import com.norrorio.yaolian.international.ui.model.DeviceTreadmillModel
import com.norrorio.yaolian.international.ui.model.DeviceVibratorModel
import com.norrorio.yaolian.international.ui.model.FreeTrainingModel
import com.norrorio.yaolian.international.ui.model.Jimobluetooth
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Each instance builds its own configMap during construction, so every ContentMode and device
 * handler belongs to this one screen and is ready before initView runs.
 */
class FreeTrainingActivity : BaseActivity<FreeTrainingModel, ActivityFreeTrainingBinding>() {

    /**
     * Stays null until initView gets past the config lookup; every use goes through ?. so
     * onDestroy still works after an early return.
     */
    private var dialog: CustomProgressDialog? = null

    /**
     * Read from the intent and copied onto the device handler; a later value from the settings
     * screen replaces it only on the handler.
     */
    private var weight:Int = 0
    /**
     * Set only when a bleDevice extra was present, so the null check in onDestroy stops the
     * service only if this screen started it.
     */
    private var serviceIntent: Intent? =null

    /**
     * The ContentMode chosen for this screen; it stays null when the type id has no entry in
     * configMap.
     */
    private var contentMode:ContentMode? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(isDarkFont = true)
        // Null when the intent has no extras; getInt gives 0 when only the key is missing, and
        // neither value is a configMap key unless a Constant id equals 0.
        val deviceTypeId = intent.extras?.getInt(Constant.DEVICE_TYPE_KEY)
        // The !! requires the intent to carry extras; a missing "weight" key gives 0.
        weight = intent.extras?.getInt("weight")!!
        // For an unknown or null type id the method stops here, so no adapter, dialog, service or
        // connection listeners are set up.
        val configMapValue = getConfigMapValue(deviceTypeId) ?: return
        contentMode = configMapValue
        dialog = CustomProgressDialog(this)
        dialog?.setMessage("Connecting Bluetooth...")
        // The adapter is given the ContentMode's own freeTrainModeList, so the timer observer
        // below can change tile values in place and only has to refresh the adapter.
        mDatabind.recylerView.adapter = FreeTrainingAdapter().apply {

            // Inflated against the RecyclerView for layout params but not attached, because the
            // adapter adds it as its header view.
            val header = LayoutInflater.from(this@FreeTrainingActivity).inflate(R.layout.free_header, mDatabind.recylerView,false)
            // Request code 1001 is the one onActivityResult checks before taking a new weight.
            header.setOnClickListener {
                startActivityForResult(
                    Intent(
                        this@FreeTrainingActivity,
                        TrainingSetActivity::class.java
                    ), 1001
                )
            }
            header.findViewById<TextView>(R.id.tv_title).text = configMapValue.title
            header.findViewById<TextView>(R.id.tv_desc).text = configMapValue.desc
            // The speed row appears only for types with a HeaderModel; the massage gun, ab wheel
            // and vibration machine pass null and hide it.
            header.findViewById<LinearLayout>(R.id.ll_speen).visibility =  if (configMapValue.headerModel == null) View.GONE  else View.VISIBLE
            // With no HeaderModel this sets null text, which does not matter because the row is
            // hidden.
            header.findViewById<LinearLayout>(R.id.ll_speen).findViewById<TextView>(R.id.tv_header_name).text =  configMapValue.headerModel?.content
            // Only two types change the unit label: the power station hides it and the climber
            // shows "m/min"; every other type keeps the layout's own text.
            when (deviceTypeId){
                Constant.ID_LILIANGZHAN->{
                    header.findViewById<TextView>(R.id.tv_danwei).visibility = View.GONE
                }

                Constant.ID_DENGSHANJI->{
                    header.findViewById<TextView>(R.id.tv_danwei).text = "m/min"
                }
            }
            setHeaderView(header)
            setNewInstance(configMapValue.freeTrainModeList)
        }
        // The handler gets the screen, the config and the binding before bleDevice is set below,
        // so inside changeView the ContentMode does not yet carry this session's device.
        configMapValue.baseBluetooth?.changeView(this,configMapValue, mDatabind)
        configMapValue.baseBluetooth?.weight = weight
        // Stored on the shared ContentMode so the handler, which receives that same object, can
        // reach the device later.
        configMapValue.bleDevice = intent.extras?.getParcelable("bleDevice")
        if (configMapValue.bleDevice != null){
            // Only the power station starts the view-model timer in this file; other types rely on
            // whatever else posts to timeLiveData.
            if (deviceTypeId ==Constant.ID_LILIANGZHAN){
                mViewModel.startTimeJob()
            }
            dialog?.show()

            // deviceTypeId!! cannot fail here, because a non-null ContentMode means the lookup
            // used one of the Int keys put into configMap.
            serviceIntent = Intent(this, BluetoothService::class.java)
            val extras = Bundle()
            extras.putParcelable("model",configMapValue.bleDevice)
            extras.putInt("equipmentTypeId",deviceTypeId!!)
            serviceIntent?.putExtras(extras)
            startService(serviceIntent)
        }

        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        // Runs for every type, not only the power station; each emitted second count is formatted
        // by TimeUtils into the tile whose id is "time", the first tile in every config.
        mViewModel.timeLiveData.observe(this){
            contentMode?.freeTrainModeList?.forEach { model->
                if ("time" == model.id){
                    model.value = TimeUtils.secondToHMS(it)
                }
            }
            // Refreshes the whole list, because the tile objects were changed in place and the
            // adapter holds no per-item change information.
            mDatabind.recylerView.adapter?.notifyDataSetChanged()
        }
        setBluetoothConnectStateListener()

    }

    /**
     * 设置蓝牙连接状态通知监听
     */
    private fun setBluetoothConnectStateListener() {
        // Both the connected and the disconnected events only close the connecting dialog;
        // observing with this activity as owner ties both listeners to its lifecycle.
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(this) {
            dialog?.dismiss()
        }
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(this) {
            dialog?.dismiss()
        }
    }

    /**
     * Teardown stops the service only if it was started, cancels the timer, then disconnects every
     * device held by the Ble singleton, including any connection not opened by this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        if (serviceIntent !=null){
            stopService(serviceIntent)
        }
        mViewModel.stopTimeJob()
        Ble.getInstance().disconnectAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the header click; a cancelled settings screen leaves the handler's weight
        // unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK){
            // A null result intent or a missing extra both give weight 0; the !! calls require
            // that initView found a config with a non-null handler.
            contentMode!!.baseBluetooth!!.weight = data?.getIntExtra("weight",0) ?: 0
            // Builds the command sent to the device, a JSON object with code 104, the serial from
            // App.deviceSn and App.power; App.power must be an integer type or the %d conversion
            // throws.
            val extent = String.format("{\"code\":104,\"sn\":\"%s\",\"power\":%d}", App.deviceSn, App.power)
            // The handler receives the whole ContentMode together with the command text and
            // decides how to send it.
            contentMode!!.baseBluetooth!!.write(contentMode, extent)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Keys are Constant device type ids; it must stay above the init block, because Kotlin runs
     * property initializers and init blocks in the order they appear.
     */
    private val configMap = HashMap<Int, ContentMode>()//渲染视图

    init {
        // Each entry gives title, description, tile list, optional HeaderModel and device handler;
        // a tile gives id, icon, label, starting value and an optional unit, and the id "time" is
        // what the timer observer matches.
        configMap[Constant.ID_JINMOQIANG] = ContentMode(App.getString(R.string.sport_data_massage_gun),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, "CALORIES(kcal)","0"),
                FreeTrainMode("dangwei", R.mipmap.ic_tran_data_gear, "LEVEL","0"),
                FreeTrainMode("speed", R.mipmap.ic_tran_data_level, "RPM(rpm)","0"),
            ), headerModel = null, baseBluetooth = Jimobluetooth())

        //划船机
        configMap[Constant.ID_HUACHUANQI] = ContentMode(App.getString(R.string.sport_data_rowing_machines),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("jili", R.mipmap.ic_tran_data_km, App.getString(R.string.string_body_data_11),"0","km"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("peisu", R.mipmap.ic_peisu, "PACE","0","/1km"),
                FreeTrainMode("jiangping", R.mipmap.ic_jiangping, "SPM","0","rpm"),
                FreeTrainMode("jiangsu", R.mipmap.ic_tran_data_feetnum, "COUNT","0"),
                FreeTrainMode("zuli", R.mipmap.ic_tran_data_level, "LEVEL","0"),
                FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
            ), headerModel = HeaderModel(App.getString(R.string.string_body_data_30)), baseBluetooth = DeviceRowingMachineModel()
            )

        //动感单车
        configMap[Constant.ID_DONGGANDANCHE] = ContentMode(App.getString(R.string.sport_data_spinning_bike),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("jili", R.mipmap.ic_tran_data_km, App.getString(R.string.string_body_data_11),"0","km"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
                FreeTrainMode("tapin", R.mipmap.ic_tran_data_feet, "RPM","0","rpm"),
                FreeTrainMode("tashu", R.mipmap.ic_tran_data_feetnum, App.getString(R.string.string_body_data_18),"0"),
                FreeTrainMode("zuli", R.mipmap.ic_tran_data_level, "LEVEL","0"),
            ),
            headerModel = HeaderModel(App.getString(R.string.string_body_data_30)), baseBluetooth = DeviceSpinningBikeModel())

        //腹肌轮
        configMap[Constant.ID_FUJIANLUN] = ContentMode(App.getString(R.string.sport_data_ab_coaster),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("zhuangsu", R.mipmap.ic_tran_data_level, App.getString(R.string.string_body_data_23),"0","rpm"),
                FreeTrainMode("cishu", R.mipmap.ic_tran_data_num, "COUNT","0"),
            ), headerModel = null, baseBluetooth = DeviceBellyWheelModel()
        )

        //震动机
        configMap[Constant.ID_ZHENGDONGJI] = ContentMode(App.getString(R.string.sport_data_vibration_machine),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("dangwei", R.mipmap.ic_tran_data_gear, "LEVEL","0"),
                FreeTrainMode("zhuangsu", R.mipmap.ic_tran_data_level, App.getString(R.string.string_body_data_23),"0","rpm")
            ), headerModel = null, baseBluetooth = DeviceVibratorModel())


        //力量站
        configMap[Constant.ID_LILIANGZHAN] = ContentMode(App.getString(R.string.sport_data_power_station),App.getString(R.string.string_body_data_9),
        arrayListOf(
        FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
        FreeTrainMode("weight", R.mipmap.ic_tran_data_weight, "WEIGHT","0","kg"),
        FreeTrainMode("BONE", R.mipmap.ic_bone, "BONE","0",""),
        FreeTrainMode("FAT", R.mipmap.ic_fat, "FAT","0","%"),
        ),HeaderModel("Counts"),  baseBluetooth = DeviceMagicPeachModel())


        //跑步
        configMap[Constant.ID_PAOBUJI] = ContentMode(App.getString(R.string.sport_data_running),App.getString(R.string.string_body_data_9),
        arrayListOf(
        FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
        FreeTrainMode("jili", R.mipmap.ic_tran_data_km, App.getString(R.string.string_body_data_11),"0","km"),
        FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
        FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
        FreeTrainMode("tapin", R.mipmap.ic_tran_data_feet, App.getString(R.string.string_body_data_26),"0","rpm"),
        FreeTrainMode("tashu", R.mipmap.ic_tran_data_feetnum, App.getString(R.string.string_body_data_18),"0"),
        FreeTrainMode("podu", R.mipmap.ic_podu, "INCLINE","0")
        ),headerModel = HeaderModel(App.getString(R.string.string_body_data_30)),  baseBluetooth = DeviceTreadmillModel()
        )


        //椭圆机
        configMap[Constant.ID_TUOYUANJI] = ContentMode(App.getString(R.string.sport_data_elliptical_machine),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("jili", R.mipmap.ic_tran_data_km, App.getString(R.string.string_body_data_11),"0","km"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
                FreeTrainMode("tapin", R.mipmap.ic_tran_data_feet, App.getString(R.string.string_body_data_26),"0","rpm"),
                FreeTrainMode("tashu", R.mipmap.ic_tran_data_feetnum, App.getString(R.string.string_body_data_18),"0"),
                FreeTrainMode("zuli", R.mipmap.ic_tran_data_level, "LEVEL","0"),
                FreeTrainMode("podu", R.mipmap.ic_podu, "INCLINE","0")
            ),headerModel = HeaderModel(App.getString(R.string.string_body_data_30)), baseBluetooth = DeviceEllipticalMachineModel()
        )

        //运动走
        configMap[Constant.ID_TABUJI] = ContentMode(App.getString(R.string.sport_data_massage_walk),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("jili", R.mipmap.ic_tran_data_km, App.getString(R.string.string_body_data_11),"0","km"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
                FreeTrainMode("tapin", R.mipmap.ic_tran_data_feet, App.getString(R.string.string_body_data_26),"0","rpm"),
                FreeTrainMode("tashu", R.mipmap.ic_tran_data_feetnum, App.getString(R.string.string_body_data_18),"0"),
                FreeTrainMode("zuli", R.mipmap.ic_tran_data_level, "LEVEL","0"),
            ),headerModel = HeaderModel(App.getString(R.string.string_body_data_30)), baseBluetooth = DeviceStepperModel()
        )

        //动感车
        configMap[Constant.ID_JIANSHENCHE] = ContentMode(App.getString(R.string.sport_data_exercise_bike),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("jili", R.mipmap.ic_tran_data_km, App.getString(R.string.string_body_data_11),"0","km"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0",App.getString(R.string.string_body_data_34)),
                FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
                FreeTrainMode("tapin", R.mipmap.ic_tran_data_feet, App.getString(R.string.string_body_data_26),"0","rpm"),
                FreeTrainMode("tashu", R.mipmap.ic_tran_data_feetnum, App.getString(R.string.string_body_data_18),"0"),
                FreeTrainMode("zuli", R.mipmap.ic_tran_data_level, "LEVEL","0")
            ),headerModel = HeaderModel(App.getString(R.string.string_body_data_30)), baseBluetooth = DeviceExerciseBikeModel()
        )

        //登山机
        configMap[Constant.ID_DENGSHANJI] = ContentMode(App.getString(R.string.sport_data_mountaineering),App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode("time", R.mipmap.traning_iv_time, App.getString(R.string.string_body_data_15),"00:00:00"),
                FreeTrainMode("jili", R.mipmap.ic_tran_data_km, "HEIGHT","0","m"),
                FreeTrainMode("kcal", R.mipmap.ic_tran_data_cal, App.getString(R.string.string_body_data_16),"0","Kcal"),
                FreeTrainMode("xinli", R.mipmap.ic_tran_data_heart, App.getString(R.string.string_body_data_17),"0",App.getString(R.string.string_body_data_33)),
                FreeTrainMode("tapin", R.mipmap.ic_tran_data_feet, App.getString(R.string.string_body_data_26),"0","rpm"),
                FreeTrainMode("tashu", R.mipmap.ic_tran_data_feetnum, App.getString(R.string.string_body_data_18),"0"),
                FreeTrainMode("zuli", R.mipmap.ic_tran_data_level, "LEVEL","0")
            ),headerModel = HeaderModel(App.getString(R.string.string_body_data_30)), baseBluetooth = DeviceMountainClimberModel()
        )
    }

    /**
     * A HashMap lookup, so a null key or any id not put in by init gives null, which makes
     * initView return early.
     */
    fun getConfigMapValue(key: Int?): ContentMode? {
        return configMap[key]
    }
}
