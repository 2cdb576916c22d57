/*
 * Sends the text typed in the feedback field to the server and closes the screen once the request
 * succeeds. initView makes the back button finish the screen and makes the submit button build a
 * one-entry map and send it through RequestNet on an IO-to-main Rx chain. createObserver is empty
 * because nothing is observed.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.os.Bundle
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.databinding.ActivityFeedbackBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FeedBackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(null, true)
        mDatabind.back.setOnClickListener {
            finish()
        }
        // Each tap sends a new request, and the text goes as entered, even when it is empty.
        mDatabind.submit.setOnClickListener {
            val map: MutableMap<String, String> = HashMap()
            map["feedbackContent"] = mDatabind.feedbackContent.text.toString()
            RequestNet.getApiUrl().requestFeedback(map)!!.compose(RxHelper.observableIO2Main(this))
                    .subscribe(object : MyObserver<Any?>(this@FeedBackActivity, false) {
                        override fun onSuccess(data: Any?) {
                            ToastUtil.showToast("提交成功")
                            finish()
                        }

                        // This override is empty, so on failure the screen stays open and the
                        // typed text is kept for another try.
                        override fun onFailure(e: Throwable, response: BaseResponse<Any?>) {}
                    })
        }
    }

    override fun createObserver() {}

}
