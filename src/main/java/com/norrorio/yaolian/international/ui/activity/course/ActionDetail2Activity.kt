/*
 * Fetches one exercise by id and shows it: the toolbar title, a video that starts on its own and
 * an HTML description. initView asks for the detail once, and the observer fills all three views
 * from the same ExerciseModel. The lifecycle overrides pass resume, pause and destroy on to the
 * video view.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.os.Bundle
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.data.model.ExerciseModel
import com.norrorio.yaolian.international.databinding.ActivityActionDetail2Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * One action of the action library: its video, played without controls, and its description
 * as web text. The action comes as the "actionId" extra.
 */
class ActionDetail2Activity : BaseActivity<BaseViewModel, ActivityActionDetail2Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, statusBarColor = R.color.white)
        // The title starts empty and is replaced by actionName when the detail arrives.
        mDatabind.titleLayout.toolbar.init(title = "", onBack = { onBackPressed() })
        // A missing extra becomes an empty id, and the request is still sent with it.
        loadData(intent.extras?.getString("actionId") ?: "")
    }

    private fun loadData(actionId: String) {
        RequestNet.getApiUrl().requestExerciseDetail(ExerciseModel().apply {
            this.actionId = actionId
        }).compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<ExerciseModel>(this, true) {
                override fun onSuccess(data: ExerciseModel?) {
                    // With no data the title stays empty and no video is set up.
                    if (data == null) return
                    mDatabind.titleLayout.titleText.text = data.actionName
                    mDatabind.videoView.setUp(data.videoUrl, true, data.actionName)
                    // Playback starts right after setUp, so the video begins without a tap.
                    mDatabind.videoView.startPlayLogic()
                    // A null base URL makes relative links in the content resolve against
                    // about:blank; a null content loads an empty page.
                    mDatabind.advanceWebView.loadDataWithBaseURL(null, data.content ?: "", "text/html", "utf-8", null)
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<ExerciseModel>?) {

                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Playback follows the screen: it resumes here and pauses in onPause.
        mDatabind.videoView.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.videoView.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // release runs after super and frees the player once the screen is gone.
        mDatabind.videoView.release()
    }
}
