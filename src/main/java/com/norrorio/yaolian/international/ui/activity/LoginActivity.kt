/*
 * Signs a user in either with a phone number and an SMS verification code or through Facebook or
 * Google authorization. initView wires four taps: sending a code, logging in by phone and code,
 * and starting either platform's authorization. Sending a code starts a countdown on the send-code
 * view and signs the phone number with HMAC-SHA256 before the request goes out. Phone login and
 * the platform callback both subscribe a LoginObserver, so every successful path stores the
 * returned user and opens the main screen. countDownTimer is shared by the send-code request, its
 * failure handler and onDestroy.
 */
package com.norrorio.yaolian.international.ui.activity

import android.os.Bundle

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.CommonUtils
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.CountDownTimerUtil
import com.norrorio.yaolian.international.app.util.EncryptUtils
import com.norrorio.yaolian.international.app.util.PlatformAuthorizeUserInfoManager
import com.norrorio.yaolian.international.app.util.StringUtil
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.FacebookAndGoogleModel
import com.norrorio.yaolian.international.data.model.UserModel
import com.norrorio.yaolian.international.databinding.ActivityLoginBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import java.util.HashMap

class LoginActivity : BaseActivity<BaseViewModel, ActivityLoginBinding>() {

    private var countDownTimer: CountDownTimerUtil? = null

    /**
     * lazy defers creation to the first social tap, after construction has assigned
     * platformActionListener further down; an eager initializer here would read that property
     * before it is set.
     */
    private val authorizeManager by lazy {
        PlatformAuthorizeUserInfoManager(this, platformActionListener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(true)
        mDatabind.tvSendCode.setOnClickListener {
            requestVerifyCode()
        }
        mDatabind.tvLogin.setOnClickListener {
            requestLogin()
        }
        mDatabind.tvFacebook.setOnClickListener {
            authorizeManager.facebookAuthorize()
        }
        mDatabind.tvGoogle.setOnClickListener {
            authorizeManager.googlePlusAuthorize()
        }
    }

    /**
     * 发送短信验证码（v2，请求头带 HMAC 签名）
     */
    private fun requestVerifyCode() {
        val phoneNumber = mDatabind.etPhone.text.toString().trim()
        if (!StringUtil.isValidPhoneNumber(phoneNumber)) {
            ToastUtil.showToast("Please enter a valid phone number")
            return
        }
        countDownTimer = CountDownTimerUtil(mDatabind.tvSendCode, 60000, 1000).apply { start() }
        val map = mapOf("phoneNumber" to phoneNumber)
        // The signature is computed over the same trimmed phone number that goes in the body map,
        // so the two must stay in step.
        val signature = EncryptUtils.hmacSHA256(phoneNumber, Constant.HMACSHA256KEY)
        RequestNet.getApiUrl().requestVerifyCode(signature, map)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<Any>(this, false) {
                override fun onSuccess(data: Any?) {
                    ToastUtil.showToast("Verification code sent")
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<Any>?) {
                    // cancel stops the count, and onFinish is called directly so the send-code
                    // view gets its end-of-count state at once instead of after the full count.
                    countDownTimer?.cancel()
                    countDownTimer?.onFinish()
                }
            })
    }

    /**
     * 手机号 + 验证码登录
     */
    private fun requestLogin() {
        val phoneNumber = mDatabind.etPhone.text.toString().trim()
        val code = mDatabind.etCode.text.toString().trim()
        // The phone is checked before the code, so with both fields empty only the phone message
        // appears; the code is checked only for being non-empty.
        if (!StringUtil.isValidPhoneNumber(phoneNumber)) {
            ToastUtil.showToast("Please enter a valid phone number")
            return
        }
        if (code.isEmpty()) {
            ToastUtil.showToast("Please enter the verification code")
            return
        }
        val request = UserModel().apply {
            this.phoneNumber = phoneNumber
            this.verifyCode = code
        }
        RequestNet.getApiUrl().requestLoginByPhoneNumber(request)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(LoginObserver())
    }

    /**
     * Facebook / Google 授权完成后，用平台的 token 和用户 id 登录
     */
    private val platformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>?) {
            val model = FacebookAndGoogleModel().apply {
                // The token and user id come from the platform's stored authorization data;
                // hashMap is not read.
                access_token = platform.db.token
                unionId = platform.db.userId
            }
            runOnUiThread {
                val service = RequestNet.getApiUrl()
                // Any platform whose name is not Facebook.NAME goes to the Google endpoint.
                val observable = if (platform.name == Facebook.NAME) {
                    service.requestLoginByfacebook(model)
                } else {
                    service.requestLoginBygoogle(model)
                }
                observable.compose(RxHelper.observableIO2Main(this@LoginActivity))
                    .subscribe(LoginObserver())
            }
        }

        override fun onError(platform: Platform, action: Int, throwable: Throwable?) {
            runOnUiThread {
                ToastUtil.showToast("Authorize Failure")
            }
        }

        override fun onCancel(platform: Platform, action: Int) {
            runOnUiThread {
                ToastUtil.showToast("Cancel Authorize")
            }
        }
    }

    /**
     * 登录成功：保存用户信息并进入首页
     */
    private inner class LoginObserver : MyObserver<UserModel>(this@LoginActivity) {
        override fun onSuccess(data: UserModel?) {
            // A success with no user leaves the screen as it is and shows no message.
            if (data == null) {
                return
            }
            // The base data and the cached user are written before the main screen opens, and
            // finish() removes this screen so back does not return to it.
            CommonUtils.setBaseData(data)
            CacheUtil.setUser(data)
            CommonUtils.goMainActivity()
            finish()
        }

        override fun onFailure(e: Throwable?, response: BaseResponse<UserModel>?) {
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops the count from updating the send-code view of a destroyed
        // screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
