/*
 * Plays a course video while tracking which action segment is playing, and shows the weight
 * readings sent by the equipment. It uploads the session when the video ends, or when the user
 * leaves after more than three minutes. initView reads the CourseModel and type from extras, hands
 * the course to the view model, then wires the player. The progress listener keeps currentIndex
 * and the view model's elapsed seconds current, and both upload paths pass that index. ClickProxy,
 * bound through data binding, moves between segments by seeking to their start frames, while
 * pausing, resuming and releasing the player follow the activity lifecycle.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.norrorio.yaolian.international.app.appViewModel
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.ext.showExitTrainingDialog
import com.norrorio.yaolian.international.data.model.CourseModel
import com.norrorio.yaolian.international.data.model.MagicPeachModel
import com.norrorio.yaolian.international.databinding.ActivityTrainingBinding
import com.norrorio.yaolian.international.ui.activity.ble.MagicPeachService
import com.norrorio.yaolian.international.viewmodel.state.TrainingViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class TrainingActivity : BaseActivity<TrainingViewModel, ActivityTrainingBinding>() {
    /**
     * Walks the videos, adding each actionSecond in milliseconds, and returns the first index
     * whose running end reaches current. With actionSecond 30 and 45, current 40000 gives 1, and
     * any position past 75000 gives 0.
     */
    private fun getPosition(current: Long): Int{
        var time = 0L
        for ((index, item) in trainInfoBean!!.videos.withIndex()) {
            time += item.actionSecond * 1000L
            if (current <= time) return index
        }
        return 0
    }
    private var trainInfoBean: CourseModel? = null
    /**
     * Holds this activity so the exit dialog callback can pass it to the upload call.
     */
    var activity: Activity? = null
    private var currentIndex: Int = 0

    override fun initView(savedInstanceState: Bundle?) {


        // 初始化沉浸式
        immersionBar(
            statusBarDarkFont = true,
            statusBarColor = android.R.color.transparent,
            barHide = BarHide.FLAG_HIDE_STATUS_BAR
        )
        mDatabind.viewmodel = mViewModel
        activity = this

        mDatabind.click = ClickProxy()
        intent.extras?.let {
            trainInfoBean  = it.getSerializableCompat("data", CourseModel::class.java)
            // A missing type falls back to TrainType.NORMAL's value.
            mViewModel.type.set(it.getInt("type", TrainType.NORMAL.type))
        }
        mViewModel.courseModel = trainInfoBean
        // 绑定教学模块
        initVideo()
        // 绑定教学数据
        mDatabind.timesValue.valueTextView.text = "0"
        // Weight starts at 1 until the equipment reports a reading with code 202.
        mDatabind.weightValue.valueTextView.text = "1"
        mDatabind.kcalValue.valueTextView.text = "0"

        MagicPeachService.startTrain(this)

    }


    private fun initVideo() {
        mDatabind.videoView.setAutoFullWithSize(true)
        mDatabind.videoView.setPlayerProgressListener { _, _, current, _ ->
            mViewModel._time = (current / 1000).toInt()
            // currentIndex becomes the last video whose frame range, scaled to milliseconds,
            // strictly contains the position. For example, frameStart 10 and frameEnd 20 match
            // 15000 but not exactly 10000, so at a boundary the index keeps its old value.
            for (i in 0 until  trainInfoBean!!.videos.size) {
                if (trainInfoBean!!.videos[i].frameStart*1000 < current && trainInfoBean!!.videos[i].frameEnd*1000 > current) {
                    currentIndex = i
                }
            }

        }
        mDatabind.videoView.setPlayerStateListener {
            // Both overlay buttons are hidden on every state change, and only the pause state
            // shows them again.
            mDatabind.ivEnd.visibility = View.GONE
            mDatabind.ivPlay.visibility = View.GONE
            // player state codes
            when (it) {
                GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING -> {
                    // The counter shows the zero-based currentIndex over the number of videos, or
                    // over 0 when there is no course.
                    mDatabind.countValue.valueTextView.text = currentIndex.toString()
                    mDatabind.countValue.unitTextView.text = "/${trainInfoBean?.videos?.size ?: 0}"
                }
                GSYBaseVideoPlayer.CURRENT_STATE_PAUSE -> {
                    mDatabind.ivEnd.visibility = View.VISIBLE
                    mDatabind.ivPlay.visibility = View.VISIBLE
                }
                GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> {
                    if (null != trainInfoBean) {
                        // The upload runs only when a course was loaded, and it records one
                        // completed video.
                        mViewModel._completeVideoCount = 1
                        mViewModel.uploadDuliCourse(this, currentIndex)
                    }
                }
            }
        }


        mDatabind.videoView.setUp(trainInfoBean?.introduceVideoUrl ?: "", true, "")
        mDatabind.videoView.startPlayLogic()
        mDatabind.ivEnd.setOnClickListener {
            onBackPressed()
        }

        mDatabind.ivPlay.setOnClickListener {
            mDatabind.videoView.onVideoResume()
        }

    }




    override fun createObserver() {
        super.createObserver()

        appViewModel.equipmentCallback.observeInActivity(this) {
            // Each equipment message is parsed from JSON into MagicPeachModel. Only code 202
            // changes the screen, updating the weight on the UI thread.
            val magicModes = Gson().fromJson(it, MagicPeachModel::class.java)
            if (magicModes.code == 202) {
                runOnUiThread { mDatabind.weightValue.valueTextView.text = "${magicModes.weight}" }
            }else getPosition((mDatabind.videoView.currentPositionWhenPlaying))
        }

    }

    override fun onResume() {
        super.onResume()
        mDatabind.videoView.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.videoView.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.videoView.release()
    }

    override fun onBackPressed() {
        // Playback stays paused while the exit dialog is open, and cancelling the dialog resumes
        // it.
        mDatabind.videoView.onVideoPause()
        showExitTrainingDialog(
            negativeClick = {
                mDatabind.videoView.onVideoResume()
            },
            positiveClick = {
                if (mViewModel._time > 3 * 60) {
                    // Past 180 seconds of playback, the session is uploaded instead of going back
                    // at once. So 200 seconds triggers an upload, while 120 seconds just goes back
                    // with no upload.
                    if (activity != null) mViewModel.uploadDuliCourse(activity!!, currentIndex)
                } else {
                    super.onBackPressed()
                }
            })
    }


    inner class ClickProxy {
        fun backClick() {
            onBackPressed()
        }
        fun prevClick() {
            // Nothing happens on the first segment. Stepping back to index 0 restarts playback
            // from the beginning instead of seeking.
            if (currentIndex != 0) {
                currentIndex -= 1
                if (currentIndex == 0) mDatabind.videoView.startPlayLogic()
                else mDatabind.videoView.seekTo(trainInfoBean!!.videos[currentIndex].frameStart * 1000L)
            }
        }

        fun nextClick() {
            // Stops at the last segment; otherwise it seeks to the next segment's start frame in
            // milliseconds.
            if (currentIndex < trainInfoBean!!.videos.size - 1) {
                currentIndex++
                mDatabind.videoView.seekTo(trainInfoBean!!.videos[currentIndex].frameStart * 1000L)
            }
        }
    }
}
