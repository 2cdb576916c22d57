/*
 * Shows a web page under a title bar; the title and URL come from the "title" and "url" intent
 * extras, and the back icon closes the screen.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.os.Bundle
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.databinding.ActivityPrivacyAgreementBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PrivacyAgreementActivity:BaseActivity<BaseViewModel, ActivityPrivacyAgreementBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(statusBarDarkFont = true)

        try {
            val title = intent.getStringExtra("title")
            val url = intent.getStringExtra("url")
            mDatabind.includeTitle.tvTitle.text = title
            // Without a "url" extra, nothing is loaded and the web view stays blank.
            url?.let { mDatabind.webView.loadUrl(it) }
            mDatabind.includeTitle.ivBack.setOnClickListener {
                finish()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is observed here.
     */
    override fun createObserver() {

    }
}
