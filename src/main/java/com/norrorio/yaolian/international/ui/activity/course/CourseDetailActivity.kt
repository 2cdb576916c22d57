/*
 * Shows one course's details with an intro video player and a list of action clips, and starts
 * training for that course. initView reads the RecordsBean passed under "data", sets up the player
 * in initVideo, wires the action list and then calls initData. initData fetches the course by
 * courseId; on success the response fills the header views, the adapter and the intro video, and
 * is kept in courseModel. Picking an action loads its clip and seeks to its start frame, based on
 * currentPlayingState, which the player's UI-state listener keeps current. Lifecycle overrides
 * pass resume, pause, destroy, back and configuration changes on to the player and to the
 * OrientationUtils that initVideo creates.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.blankj.utilcode.util.ThreadUtils
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.getDp
import com.norrorio.yaolian.international.app.ext.ShareDialog
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.data.model.CourseModel
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.databinding.ActivityCourseDetailBinding
import com.norrorio.yaolian.international.ui.adapter.CourseActionAdapter
import com.norrorio.yaolian.international.viewmodel.state.CourseDetailViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.util.HashMap

class CourseDetailActivity : BaseActivity<CourseDetailViewModel, ActivityCourseDetailBinding>() {
    /**
     * Created in initVideo; onBackPressed, onDestroy and onConfigurationChanged use it, so they
     * rely on initView having run first.
     */
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Stays null until the detail request succeeds; the action listener and trainClick both read
     * it.
     */
    var courseModel: CourseModel? = null

    /**
     * Last UI state reported by the player's state-UI listener, starting at 0; the action listener
     * checks it against the normal and pause states.
     */
    private var currentPlayingState: Int = 0
    /**
     * The summary item passed in. Its courseId keys the detail request, and its cover URL is shown
     * until the detail response overwrites it.
     */
    var records: CourseRecommendBean.RecordsBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, color = android.R.color.white)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ClickProxy()
        // Back goes through onBackPressed, so fullscreen is left before the activity closes. The
        // menu item opens a share dialog whose callback is empty.
        mDatabind.titleLayout.toolbar.init(
            null,
            getString(R.string.course_string_8),
            false,
            0,
            {
                onBackPressed()
            },
            R.menu.menu_upload,
            {
                ShareDialog(this, "Share") {
                }.show()
            }
        )
        // Must be read before initVideo, which loads the cover from records, and before initData,
        // which dereferences records.
        records = intent.extras?.getSerializableCompat("data", CourseRecommendBean.RecordsBean::class.java)
        initVideo()
        courseActionAdapter.setOnItemSelectedListener(object : CourseActionAdapter.OnItemSelectedListener {
            // The index i points into courseModel.videos, the same list the adapter was given in
            // initData.
            override fun onSelected(i: Int) {
                Log.d("TAG", "onSelected:1====== $i")
                mDatabind.videoView.setUp(courseModel!!.videos[i].videoUrl, true, "title")
                mDatabind.videoView.loadCoverImage(courseModel!!.videos[i].videoCover, R.drawable.ic_launcher_foreground)
                // Index 0 always starts playback from the beginning. Any other index first starts
                // or resumes the player, depending on its state, and then seeks.
                if (i == 0) {
                    mDatabind.videoView.startPlayLogic()
                } else {
                    if (currentPlayingState == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL) {
                        mDatabind.videoView.startPlayLogic()
                    }
                    if (currentPlayingState == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
                        mDatabind.videoView.onVideoResume()
                    }
                    // jump to the start frame of the selected action once playback is set up
                    mDatabind.videoView.postDelayed({
                        // frameStart is multiplied by 1000 for seekTo, which takes milliseconds,
                        // so a frameStart of 12 seeks to 12000 ms.
                        mDatabind.videoView.seekTo((courseModel!!.videos[i].frameStart * 1000).toLong())
                    }, 100L)
                }
            }
        })
        mDatabind.container.init(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false),
            courseActionAdapter,
            itemDecoration = LinearLayoutItemDecoration(getDp(8))
        )
        // isShow starts false, so the first tap expands the intro to 10 lines and the next tap
        // folds it back to 2.
        mDatabind.ivShow.setOnClickListener {
            isShow = !isShow
            if (isShow) {
                mDatabind.ivShow.setImageResource(R.mipmap.ic_class_unfold)
                mDatabind.courseIntroduce.maxLines = 10
            } else {
                mDatabind.ivShow.setImageResource(R.mipmap.ic_class_fold)
                mDatabind.courseIntroduce.maxLines = 2
            }
        }
        // Runs last, after the adapter is attached to the list, so a response can fill the
        // adapter.
        initData()

    }

    private fun initData() {
        // The map gets courseId only when it is non-null; otherwise an empty map is sent.
        val map = HashMap<String, String>().apply {
            records!!.courseId?.let {
                put("courseId", it)
            }
        }
        RequestNet.getApiUrl().requestCourseDetail(map).compose(RxHelper.observableIO2Main(this)).subscribe(object : MyObserver<CourseModel>(this, false) {
            override fun onSuccess(data: CourseModel?) {
                // The fetched cover URL is copied back into records.
                records!!.coverImageUrl = data?.coverImageUrl
                mViewModel.course.set(data)
                courseModel = data
                // Only the first equipment type is shown; an empty list shows the fallback text.
                if (data!!.fitnessEquipmentTypes.size > 0) {
                    mDatabind.tvEquipment.text = data.fitnessEquipmentTypes[0]
                } else {
                    mDatabind.tvEquipment.text = "Not"
                }

                mDatabind.nameText.text = courseModel?.courseName ?: ""
                // Minutes are truncated, so a totalSecond of 150 gives 2.5 and shows "2min · ".
                mDatabind.durationText.text = "${(courseModel!!.totalSecond / 60.0).toInt()}" + "min · "
                mDatabind.calText.text = "${courseModel!!.courseConsumeCalorie}kcal"
                mDatabind.levelView.setLevel(courseModel!!.courseDifficultyLevel)
                courseActionAdapter.setNewInstance(courseModel!!.videos)
                mDatabind.courseIntroduce.text = courseModel!!.briefIntro

                // The intro video is only set up here. It starts when the user plays it or picks
                // an action.
                mDatabind.videoView.setUp(courseModel!!.introduceVideoUrl, true, courseModel!!.courseName)
            }

            // A failed request leaves the views as they were, and courseModel stays null, so
            // trainClick does nothing.
            override fun onFailure(e: Throwable?, response: BaseResponse<CourseModel>?) {

            }

        })
    }

    private fun initVideo() {
        orientationUtils = OrientationUtils(this, mDatabind.videoView.currentPlayer)
        //初始化不打开外部的旋转
        mDatabind.videoView.setRotateViewAuto(false)
        mDatabind.videoView.setAutoFullWithSize(true)
        mDatabind.videoView.setShowFullAnimation(false)
        mDatabind.videoView.setRotateWithSystem(false)
        mDatabind.videoView.loadCoverImage(records?.coverImageUrl, R.drawable.ic_launcher_foreground)
        // Rotation stays off until the preparing state. It is then enabled from
        // isRotateWithSystem, which was set to false above.
        orientationUtils.setEnable(false)
        orientationUtils.setRotateWithSystem(false)

        // On leaving fullscreen, the player returns to portrait and the title is hidden again.
        mDatabind.videoView.setBackFromFullScreenListener {
            orientationUtils.backToProtVideo()
            mDatabind.videoView.titleTextView.visibility = View.GONE
        }
        mDatabind.videoView.fullscreenButton.setOnClickListener {
            // The screen is rotated to landscape first unless isLand is already 1, and then window
            // fullscreen opens with the title shown.
            if (orientationUtils.isLand != 1) {
                orientationUtils.resolveByClick()
            }
            mDatabind.videoView.startWindowFullscreen(this, true, true)
            mDatabind.videoView.titleTextView.visibility = View.VISIBLE
        }
        mDatabind.videoView.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
        }
        mDatabind.videoView.setPlayerStateListener {
            // Preparing hides the info overlay through isShowInfo, and auto-completion shows it
            // again.
            when (it) {
                GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING -> {
                    orientationUtils.setEnable(mDatabind.videoView.isRotateWithSystem)
                    mViewModel.isShowInfo.set(false)
                }
                GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> {
                    mViewModel.isShowInfo.set(true)
                }
            }
        }
        mDatabind.videoView.setGSYStateUiListener {
            // Stored so that the action listener can choose between starting and resuming the
            // player.
            currentPlayingState = it
        }
        mViewModel.trainBtnText.set("Start training")
        mDatabind.videoView.titleTextView.visibility = View.GONE
    }

    /**
     * Created on first use, which is the listener setup in initView.
     */
    private val courseActionAdapter: CourseActionAdapter by lazy {
        CourseActionAdapter()
    }

    private var isShow = false

    inner class ClickProxy {
        fun trainClick() {
            //训练页面
            val intent = Intent(App.instance, TrainingActivity::class.java)
            intent.putExtra("data", courseModel)
            // The type is 0 when the course has at most one video and 1 otherwise. Before the
            // detail request succeeds there is no course to train, and the tap does nothing.
            intent.putExtra("type", if ((courseModel ?: return).videos.size <= 1) TrainType.NORMAL.type else TrainType.ACTION.type)
            startActivity(intent)
        }

    }

    //分享H5
    fun shareH5(shareType: String) {
        //创建ShareParams对象
        val sp = Platform.ShareParams()
        sp.url = "https://www.baidu.com/"
        //创建Platform对象对指定的第三方进行特定平台的实例化
        val plat = ShareSDK.getPlatform(shareType)

        // Error and cancel post their toasts to the UI thread through ThreadUtils, while
        // onComplete shows its toast directly.
        plat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: java.util.HashMap<String, Any?>?) {
                LogUtils.e("成功")
                ToastUtil.showToast("Share Success")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                LogUtils.e("失败的回调")
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast("Share Fail")
                }
            }

            /**
             * 用户分享取消回调
             * @param platform 第三方平台
             * @param i 平台定义的分享类型
             */
            override fun onCancel(platform: Platform, i: Int) {
                LogUtils.e("onCancel")
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast("Cancel")
                }
            }


        }
        // The activity is set on the params before plat.share is called.
        sp.activity = this
        //执行分享
        plat.share(sp)
    }

    override fun onResume() {
        super.onResume()
        // Playback follows the activity's lifecycle: it resumes here and pauses in onPause.
        mDatabind.videoView.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.videoView.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the orientation listener.
        mDatabind.videoView.release()
        orientationUtils.releaseListener()
    }

    override fun onBackPressed() {
        // Portrait is restored first. If the player was in window fullscreen, backFromWindowFull
        // returns true and the back press only leaves fullscreen.
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The player gets orientationUtils here so that it can handle the new orientation itself.
        mDatabind.videoView.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
    }

    /**
     * Loads a clip with its own title. It plays only when isPlay is true, and isPlay defaults to
     * false.
     */
    fun setCourseAction(action: VideosModel, isPlay: Boolean = false) {
        mDatabind.videoView.setUp(action.videoUrl, true, action.videoTitle)
        if (isPlay) {
            mDatabind.videoView.startPlayLogic()
        }
    }

    fun getSecondParagraph(htmlString: String?): Spanned? {
        // The HTML becomes plain text, and paragraphs are split on blank lines after trailing
        // empty pieces are dropped. For example, "A\n\nB" yields "B", which is wrapped in <p> and
        // parsed again.
        val plainText = Html.fromHtml(htmlString).toString()
        val paragraphs = plainText.split("\n\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Fewer than two paragraphs gives null.
        return if (paragraphs.size > 1) {
            Html.fromHtml("<p>" + paragraphs[1] + "</p>")
        } else {
            null // 文本中第二段不存在
        }
    }

}
