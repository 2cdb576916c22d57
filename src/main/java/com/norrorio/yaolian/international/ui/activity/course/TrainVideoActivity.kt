/*
 * Plays a course's videos one after another while a horizontal row of stat cards shows live data
 * for the connected fitness device. startActivity packs the equipment type, the BLE device,
 * JSON-encoded videos and course details into the intent. initView reads them into TrainVideoModel
 * and picks a ContentMode from configMap by equipment type. That mode supplies both the card list
 * and the device model that wires extra views and builds upload data. initData shows a progress
 * dialog and starts BluetoothService; LiveEventBus connect and disconnect events then start
 * playback or end the session. Player state callbacks drive the ViewModel's timer, next-video and
 * record-upload steps, and onDestroy stops the service and releases the player.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.google.gson.Gson
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.showExitTrainingDialog
import com.norrorio.yaolian.international.app.ext.showMessage
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.PermissionUtil
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.bean.ActionCourseDetails
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsRecord
import com.norrorio.yaolian.international.data.model.bean.Video
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBinding
import com.norrorio.yaolian.international.ui.activity.followupcourse.ContentMode
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode
import com.norrorio.yaolian.international.ui.adapter.TrainVideoAdapter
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
import com.norrorio.yaolian.international.ui.model.Jimobluetooth
import com.norrorio.yaolian.international.ui.model.TrainVideoModel
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.util.get

/**
 * TrainVideoModel holds the video list, the current position, the timer and the upload logic. The
 * activity feeds it the intent data and forwards player events to it.
 */
class TrainVideoActivity : BaseActivity<TrainVideoModel, ActivityTrainVideoBinding>() {

    /**
     * Stays -1 until initView reads the extra. No configMap entry exists for -1, so a launch
     * without the extra ends in the data-error path.
     */
    private var equipmentTypeId = -1

    //滑动的List
    private val trainVideoAdapter: TrainVideoAdapter by lazy { TrainVideoAdapter() }

    /**
     * Connecting dialog shown by initData. It is dismissed on the connect event, on the disconnect
     * event and in onDestroy.
     */
    private var dialog: CustomProgressDialog? = null
    /**
     * Assigned only in initView, and only when configMap has an entry. Every later read in this
     * class assumes that assignment happened.
     */
    private lateinit var mConfig: ContentMode
    /**
     * Created in initVideo and handed to the player on every configuration change.
     */
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Kept so onDestroy stops the same service that initData started.
     */
    private var serviceIntent: Intent? = null

    /**
     * Filled by the init block during construction, before initView runs. Each equipment type gets
     * its own fresh device model instance per activity.
     */
    private val configMap = HashMap<Int, ContentMode>()
    /**
     * True for an independent course. It decides whether initView reads course id and name or a
     * series record.
     */
    private var duliCourse = false

    companion object {
        /**
         * The intent is built and started only inside the second callback given to
         * PermissionUtil.checkBluetoothPermission; the first callback does nothing. Extra keys
         * here must match those read in initView and initData.
         */
        fun startActivity(
            activity: Activity,
            equipmentTypeId: Int,//设备标识
            duli: Boolean = false,//是否独立训练
            data: ArrayList<String>,
            bleDevice: BleDevice,
            courseId: String = "",//训练课程id
            courseName: String = "",//训练课程名称
            seriesDetailsRecord: SeriesDetailsRecord? = null,//主课程
            seriesDetail: ActionCourseDetails,
        ) {
            PermissionUtil.checkBluetoothPermission(activity, {
            }, {
                val intent = Intent(activity, TrainVideoActivity::class.java)
                    .apply {
                        putExtra(Constant.DEVICE_TYPE_KEY, equipmentTypeId)
                        putExtra("duli", duli)
                        // Read back with getParcelable("model") in initData and forwarded to
                        // BluetoothService.
                        putExtra("model", bleDevice)
                        putExtra("courseId", courseId)
                        putExtra("courseName", courseName)
                        putExtra("seriesDetailsRecord", seriesDetailsRecord)
                        // The key is spelled "seriesDetai" on both sides; changing one breaks the
                        // read in initView.
                        putExtra("seriesDetai", seriesDetail)
                        // Each string must be a JSON Video object, since initView parses every
                        // entry with Gson.
                        putStringArrayListExtra("data", data)
                    }
                activity.startActivity(intent)
            })

        }
    }

    /**
     * Each entry holds a title, a second label, the starting cards and the device model used for
     * view wiring and upload data. Cards are found later by their id string: the progress listener
     * looks for "kcal" and the strength-station timer observer looks for "time". Initial values
     * such as "00′00″" or "0.0" stay shown until something overwrites them.
     */
    init {
        //按摩枪
        configMap[Constant.ID_JINMOQIANG] = ContentMode(
            App.getString(R.string.sport_data_massage_gun),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "time",
                    imageRes = -1,
                    key = App.getString(R.string.string_body_data_15),
                    value = "00′00″"
                ),
                FreeTrainMode(
                    id = "dangwei",
                    imageRes = -1,
                    key = "LEVEL",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "speed",
                    imageRes = -1,
                    key = "ROTATE(r/min)",
                    value = "-1"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = Jimobluetooth()
        )
        //划船机
        configMap[Constant.ID_HUACHUANQI] = ContentMode(
            App.getString(R.string.sport_data_rowing_machines),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = -1,
                    key = "Speed(km/h)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = -1,
                    key = "DIST(km)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zuli",
                    imageRes = -1,
                    key = "Res(N)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = -1,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceRowingMachineModel()
        )
        //振动机
        configMap[Constant.ID_ZHENGDONGJI] = ContentMode(
            App.getString(R.string.sport_data_vibration_machine),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "time",
                    imageRes = -1,
                    key = App.getString(R.string.string_body_data_15),
                    value = "00′00″"
                ),
                FreeTrainMode(
                    id = "dangwei",
                    imageRes = -1,
                    key = "LEVEL",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zhuangsu",
                    imageRes = -1,
                    key = "ROTATE(r/min)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceVibratorModel()
        )
        //魔力桃 力量站
        configMap[Constant.ID_LILIANGZHAN] = ContentMode(
            "Strength Station",
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "cishu",
                    imageRes = -1,
                    key = "COUNT",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "weight",
                    imageRes = -1,
                    key = "WEIGHT(kg)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = -1,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceMagicPeachModel()
        )
        //动感单车
        configMap[Constant.ID_DONGGANDANCHE] = ContentMode(
            "Spin Bike",
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = R.mipmap.traning_iv_time,
                    key = "Speed(km/h)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = R.mipmap.ic_tran_data_km,
                    key = "DIST(km)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zuli",
                    imageRes = R.mipmap.ic_tran_data_level,
                    key = "Res(N)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0",
                    unit = "BMP"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceSpinningBikeModel()
        )
        //A/B腹斜
        configMap[Constant.ID_FUJIANLUN] = ContentMode(
            App.getString(R.string.sport_data_ab_coaster),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "time",
                    imageRes = R.mipmap.traning_iv_time,
                    key = App.getString(R.string.string_body_data_15),
                    value = "00′00″"
                ),
                FreeTrainMode(
                    id = "cishu",
                    imageRes = R.mipmap.ic_tran_data_num,
                    key = "COUNT",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zhuangsu",
                    imageRes = R.mipmap.ic_tran_data_level,
                    key = "ROTATE(r/min)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceBellyWheelModel()
        )
        //跑步
        configMap[Constant.ID_PAOBUJI] = ContentMode(
            App.getString(R.string.sport_data_running),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = R.mipmap.traning_iv_time,
                    key = "Speed(km/h)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = R.mipmap.ic_tran_data_km,
                    key = "DIST(km)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "podu",
                    imageRes = R.mipmap.ic_tran_data_cal,
                    key = "Incline",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceTreadmillModel()
        )
        //登山
        configMap[Constant.ID_DENGSHANJI] = ContentMode(
            App.getString(R.string.sport_data_mountaineering),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = R.mipmap.traning_iv_time,
                    key = "Speed(m/min)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = R.mipmap.ic_tran_data_km,
                    key = "Height(m)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zuli",
                    imageRes = R.mipmap.ic_tran_data_level,
                    key = "Res",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0",
                    unit = "BMP"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceMountainClimberModel()
        )
        //椭圆机
        configMap[Constant.ID_TUOYUANJI] = ContentMode(
            App.getString(R.string.sport_data_elliptical_machine),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = R.mipmap.traning_iv_time,
                    key = "Speed(km/h)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = R.mipmap.ic_tran_data_km,
                    key = "DIST(km)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zuli",
                    imageRes = R.mipmap.ic_tran_data_level,
                    key = "Res(N)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceEllipticalMachineModel()
        )
        //健身车
        configMap[Constant.ID_JIANSHENCHE] = ContentMode(
            App.getString(R.string.sport_data_exercise_bike),
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = R.mipmap.traning_iv_time,
                    key = "Speed(km/h)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = R.mipmap.ic_tran_data_km,
                    key = "DIST(km)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "zuli",
                    imageRes = R.mipmap.ic_tran_data_level,
                    key = "Res(N)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = -1,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceExerciseBikeModel()
        )
        //步进
        configMap[Constant.ID_TABUJI] = ContentMode(
            "Stepper",
            App.getString(R.string.string_body_data_9),
            arrayListOf(
                FreeTrainMode(
                    id = "speed",
                    imageRes = -1,
                    key = "Speed(km/h)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "jili",
                    imageRes = -1,
                    key = "DIST(km)",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "tashu",
                    imageRes = -1,
                    key = "COUNT",
                    value = "0"
                ),
                FreeTrainMode(
                    id = "xinli",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = App.getString(R.string.string_body_data_31),
                    value = "0"
                ),
                FreeTrainMode(
                    id = "kcal",
                    imageRes = R.mipmap.ic_tran_data_heart,
                    key = "卡路里",
                    value = "0.0"
                )
            ), baseBluetooth = DeviceStepperModel()
        )
    }

    /**
     * Order matters: extras go into the ViewModel and the video list is filled before the config
     * lookup. Only then are the list, initVideo (which reads currentVideo), initData and the
     * observers set up. The Bluetooth listeners are registered last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The jetpackmvvm get helper falls back to -1, and a null extras bundle also yields -1.
        equipmentTypeId = intent?.extras?.get(Constant.DEVICE_TYPE_KEY, -1) ?: -1
        duliCourse = intent?.extras?.getBoolean("duli", false) ?: false
        //将数据传递给ViewModel
        mViewModel.equipmentTypeId = equipmentTypeId
        // An independent course uses only id and name. Any other launch must supply
        // seriesDetailsRecord, because the cast is to a non-null type.
        if (duliCourse) {
            mViewModel.mDuliCourseId = intent?.extras?.getString("courseId") ?: ""
            mViewModel.mDuliCourseName = intent?.extras?.getString("courseName") ?: ""
        } else {
            mViewModel.seriesDetailsRecord =
                intent?.extras?.getSerializable("seriesDetailsRecord") as SeriesDetailsRecord
        }

        // Nullable here, but the strength-station calorie branch later dereferences it with !!.
        mViewModel.seriesDetail =
            intent?.extras?.getSerializable("seriesDetai") as ActionCourseDetails?

        intent.extras?.getStringArrayList("data")?.let {
            // Videos keep the order of the data list. If the list is absent, mVideoList is left as
            // it was.
            mViewModel.mVideoList.addAll(it.map { data ->
                Gson().fromJson(data, Video::class.java)
            })
        }
        // An unknown or missing equipment type id (the -1 default) has no config. In that case
        // a toast is shown, the screen closes and setup stops before mConfig is assigned, so
        // nothing below may run without it.
        getConfigMapValue(equipmentTypeId)?.let {
            mConfig = it
        } ?: run {
            Toast.makeText(this, "Sorry, data error", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        //动态控制Recyclerview布局
        mDatabind.stateRecyclerView.apply {
            // Cards scroll sideways, one item per FreeTrainMode.
            layoutManager = LinearLayoutManager(this@TrainVideoActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // A null card list shows an empty row rather than failing.
            trainVideoAdapter.setData(mConfig.freeTrainModeList ?: emptyList())
            adapter = trainVideoAdapter
        }

        // Selected means paused. The player state listener also sets this flag, so the icon
        // follows pauses that did not come from the button.
        mDatabind.ivPlayOrPause.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDatabind.videoView.onVideoPause()
            } else {
                mDatabind.videoView.onVideoResume()
            }
        }
        mDatabind.ivClose.setOnClickListener {
            confirmClose()
        }
        // initVideo only loads the URL and cover; playback itself starts when the connect event
        // arrives after initData starts the service.
        initVideo()
        initData()
        // canLast and canNext come from the ViewModel; arrows are hidden, not disabled, when a
        // move is not possible.
        mViewModel.canLast.observe(this) {
            mDatabind.ivLast.visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.canNext.observe(this) {
            mDatabind.ivNext.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The device model gets the config, binding and ViewModel so it can adjust views for its
        // own device. It runs after the card list is bound.
        mConfig.baseBluetooth?.changeView2(this, mConfig, mDatabind, mViewModel)
        // 动态更新时长
        if (equipmentTypeId == Constant.ID_LILIANGZHAN) {
            // Only the strength station pushes elapsed time into its cards. The device model also
            // gets the raw time through tempTime.
            mViewModel.timeLiveData.observe(this) { time ->
                mConfig.freeTrainModeList?.forEach { mode ->
                    if ("time" == mode.id) {
                        // The card value is replaced in place, so the adapter must be told to
                        // redraw.
                        mode.value = TimeUtils.getCourseTime(time)
                    }
                }
                mConfig.freeTrainModeList?.let { list ->
                    mViewModel.freeTrainModeList = list
                }
                // A full refresh is used because any card may have changed.
                mDatabind.stateRecyclerView.adapter?.notifyDataSetChanged()
                mConfig.baseBluetooth!!.tempTime = time
            }
        }
        // The ViewModel gets the config's own list object. Value changes made through mConfig,
        // such as the calorie card, are therefore seen by the ViewModel too.
        mConfig.freeTrainModeList?.let {
            mViewModel.freeTrainModeList = it
        }
        // Runs after mVideoList is filled, since next/last availability depends on it.
        mViewModel.initCheckCanNext()
        setBluetoothConnectStateListener()
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop with it.
     */
    private fun setBluetoothConnectStateListener() {
        //设置训练中的断开连接和连接的逻辑
        val liveBluetoothConnected = LiveEventBus.get("BLUE_CONNECTED", String::class.java)
        // startPlayLogic leads to the PLAYING state, which starts the timer in the state listener.
        liveBluetoothConnected.observe(this) {
            //连接成功，开始继续训练
            mDatabind.videoView.startPlayLogic()
            dialog?.dismiss()
        }
        // The message box cannot be cancelled. Confirm finishes the activity, and onDestroy then
        // stops the service.
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(this) {
            dialog?.dismiss()
            mDatabind.videoView.onVideoPause()
            showMessage(
                message = "Bluetooth has been interrupted. Please exit the course and restart it",
                title = "Bluetooth disconnected",
                okText = "Confirm",
                okCallback = { finish() },
                cancelable = false,
                centered = false
            )
        }
    }

    /**
     * The close icon takes the same confirm-and-upload path as the back key.
     */
    private fun confirmClose() {
        onBackPressed()
    }

    /**
     * A missing device extra is forwarded as null. The service receives the same equipment type
     * the activity resolved.
     */
    private fun initData() {
        val device: BleDevice? = intent.extras?.getParcelable("model")
        dialog = CustomProgressDialog(this)
        dialog?.setMessage("Connecting Bluetooth...")
        dialog?.show()
        serviceIntent = Intent(this, BluetoothService::class.java)
        val bundle = Bundle()
        bundle.putParcelable("model", device)
        bundle.putInt("equipmentTypeId", equipmentTypeId)
        serviceIntent?.putExtras(bundle)
        // The dialog stays up until a connect or disconnect event dismisses it, or the activity is
        // destroyed.
        startService(serviceIntent)
    }

    /**
     * 初始化视频相关
     */
    private fun initVideo() {

        //视频方向监听器
        orientationUtils = OrientationUtils(this, mDatabind.videoView.currentPlayer)
        // Loads the current video's URL and title without starting it.
        setCourseAction(mViewModel.currentVideo, true)
        mDatabind.videoView.isRotateViewAuto = false
        //全屏时视频是否适配窗口宽高
        mDatabind.videoView.setAutoFullWithSize(true)
        //全屏动画
        mDatabind.videoView.setShowFullAnimation(false)
        //设置视频旋转
        mDatabind.videoView.isRotateWithSystem = false
        // Hides the support action bar and status bar so the player fills the screen.
        CommonUtil.hideSupportActionBar(this, true, true)

        // Forces the video container to fill its parent.
        updateVideoSize()

        // Uses the launcher drawable when no cover can be loaded.
        mDatabind.videoView.loadCoverImage(
            mViewModel.currentVideo.videoCover,
            R.drawable.ic_launcher_foreground
        )

        // Auto-rotation stays off. On PREPAREING it is set from isRotateWithSystem, which was set
        // to false above, so it remains off.
        orientationUtils.isEnable = false
        //关闭跟随系统旋转
        orientationUtils.isRotateWithSystem = false
        //设置返回按键功能
        mDatabind.videoView.setBackFromFullScreenListener {
            // Leaving full screen closes the activity directly, skipping the exit dialog and
            // upload.
            finish()
        }
        mDatabind.videoView.setGSYVideoProgressListener { _, _, currentPosition, _ ->
            when (App.currentEquipmentDevice?.id) {
                // Calories grow with playback time: elapsed whole seconds × trainingCalorie ÷
                // totalSecond (the ×100 and ÷100 cancel). For example, 90 500 ms into a 600-second
                // course worth 200 kcal gives 90 × 200 / 60000.0 × 100 = 30.0. seriesDetail must be
                // non-null here, and totalSecond of zero gives an infinite or NaN value. The
                // branch is chosen by App.currentEquipmentDevice, not by equipmentTypeId.
                Constant.ID_LILIANGZHAN -> {
                    //力量 - 卡路里的实时计算
                    val currentCal = currentPosition / 1000 *
                            mViewModel.seriesDetail!!.trainingCalorie /
                            (mViewModel.seriesDetail!!.totalSecond * 100.0) * 100
                    // If no card has id "kcal", only the text view is updated.
                    val kcalMode = mConfig.freeTrainModeList?.firstOrNull { mode ->
                        "kcal" == mode.id
                    }
                    kcalMode?.value = currentCal.toString()
                    LogUtils.e(mConfig.freeTrainModeList.toJson().toString())
                    // toInt truncates, so 30.7 is shown as 30.
                    mDatabind.tvCalories.text = currentCal.toInt().toString()
                }
            }
        }
        // The state codes are GSYBaseVideoPlayer constants; unlisted states are ignored.
        mDatabind.videoView.setPlayerStateListener { state ->
            /** 视频状态变化的回调 */
            when (state) {
                GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING -> { //准备中
                    orientationUtils.isEnable = mDatabind.videoView.isRotateWithSystem
                }
                // Fires again after every resume, so canStartTimeJob keeps the timer from being
                // started twice.
                GSYBaseVideoPlayer.CURRENT_STATE_PLAYING -> {//播放
                    mDatabind.ivPlayOrPause.isSelected = false
                    //开始记录时间
                    if (mViewModel.canStartTimeJob()) {
                        mViewModel.startTimeJob()
                    }
                }
                GSYBaseVideoPlayer.CURRENT_STATE_PAUSE -> {//暂停
                    mDatabind.ivPlayOrPause.isSelected = true
                }
                // On the last video, the device model builds the upload payload from mConfig;
                // otherwise the next video is loaded. This path does not call updateVideoSize,
                // unlike the arrow buttons.
                GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> {//播放完成
                    if (mViewModel.isLastVideo()) {
                        mViewModel.uploadRecord(
                            this@TrainVideoActivity,
                            mConfig.baseBluetooth!!.getHardwareCourseUploadData(mConfig)
                        )
                    } else {
                        mViewModel.nextVideo(mDatabind.videoView)
                    }
                }
            }
        }
        // The ViewModel switches the player to the next video; the container size is reset
        // afterwards.
        mDatabind.ivNext.setOnClickListener {
            mViewModel.nextVideo(mDatabind.videoView)
            updateVideoSize()
        }
        // Same as the next arrow, but moving one video back.
        mDatabind.ivLast.setOnClickListener {
            mViewModel.lastVideo(mDatabind.videoView)
            updateVideoSize()
        }
    }

    /**
     * 视频适配竖屏
     */
    private fun updateVideoSize() {
        // Width and height are both forced to MATCH_PARENT on every call, whatever the current
        // layout.
        val layoutParams = mDatabind.flContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mDatabind.flContainer.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // Resumes on every return to the foreground, even if the user had paused with the button
        // before leaving.
        mDatabind.videoView.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player whenever the activity leaves the foreground.
        mDatabind.videoView.onVideoPause()
    }

    /**
     * Dismisses the dialog, stops the service and releases the player, in that order.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        serviceIntent?.let { stopService(it) }
        mDatabind.videoView.release()
        // Not set when setup stopped for a missing equipment config.
        if (::orientationUtils.isInitialized) orientationUtils.releaseListener()
    }

    /**
     * Both the video and the timer are paused while the dialog is shown. Cancelling resumes both.
     * Confirming uploads the record when the ViewModel allows it, which leaves closing to the
     * upload path; otherwise it closes normally.
     */
    override fun onBackPressed() {
        mDatabind.videoView.onVideoPause()
        mViewModel.stopTimeJob()
        showExitTrainingDialog(
            negativeClick = {
                mDatabind.videoView.onVideoResume()
                mViewModel.startTimeJob()
            },
            positiveClick = {
                if (mViewModel.canUploadData()) {
                    mViewModel.uploadRecord(
                        this@TrainVideoActivity,
                        mConfig.baseBluetooth!!.getHardwareCourseUploadData(mConfig)
                    )
                } else {
                    super.onBackPressed()
                }
            }
        )
    }

    /**
     * Passes orientationUtils to the player for its full-screen handling on rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        /**如果旋转了就全屏 */
        mDatabind.videoView.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
    }

    private fun setCourseAction(action: Video, isPlay: Boolean = false) {
        // The player is set up with the video URL and title; the isPlay parameter is not read
        // here.
        mDatabind.videoView.setUp(action.videoUrl, true, action.videoTitle)
    }

    /**
     * A null or unknown key returns null, which initView treats as a data error.
     */
    fun getConfigMapValue(key: Int?): ContentMode? {
        return configMap[key]
    }
}
