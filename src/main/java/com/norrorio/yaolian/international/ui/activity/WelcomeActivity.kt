/*
 * Shows a splash screen that waits 300 ms and then opens the main screen if the user is logged in,
 * or the login screen if not. It then finishes itself with a fade. ProxyClick.toMain does the same
 * routing when called from the layout, and it also clears the first-launch flag.
 */
package com.norrorio.yaolian.international.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.CommonUtils
import com.norrorio.yaolian.international.app.widget.banner.WelcomeBannerViewHolder
import com.norrorio.yaolian.international.databinding.ActivityWelcomeBinding
import com.zhpan.bannerview.BannerViewPager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {

    private lateinit var mViewPager: BannerViewPager<String, WelcomeBannerViewHolder>

    private var resList = arrayOf("1", "2", "3")

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(true)
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the launch only brought an existing task
        // forward. In that case this activity closes at once and does not route again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        mDatabind.click = ProxyClick()
        mViewPager = findViewById(R.id.banner_view)
        mDatabind.welcomeImage.visibility = View.VISIBLE
        // The routing is posted on the banner view, so it runs on the main thread 300 ms later.
        mViewPager.postDelayed({
            if (CacheUtil.isLogin()) {
                CommonUtils.goMainActivity()
            }else{
                startActivity(Intent(this, LoginActivity::class.java))
            }
            // Finishing takes the splash off the back stack, so Back from the next screen does not
            // return here.
            finish()
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }, 300)
    }

    inner class ProxyClick() {
        fun toMain() {
            // The first-launch flag is cleared before leaving, whichever screen the user is sent
            // to.
            CacheUtil.setFirst(false)
            if (CacheUtil.isLogin()) {
                CommonUtils.goMainActivity()
            }else{
                startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
            }
            finish()
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

        }


    }
}
