/*
 * Handles the OkHttp result of the session login. It logs the outcome, then on the UI thread hides
 * the fragment's loading and shows a success or failure toast.
 */
package com.norrorio.yaolian.international.ui.fragment

import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class SessionLoginCallback(private val fragment: HomeFragment) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        LogUtils.e(e.toString())
        // OkHttp calls back off the main thread. When no activity is attached, the UI step is
        // skipped.
        fragment.activity?.runOnUiThread {
            fragment.dismissLoading()
            ToastUtil.showToast(" Scan QrCode Fail")
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        LogUtils.e("session_login: $body")
        // Success comes from the HTTP status alone, and the body is only logged.
        val success = response.isSuccessful
        fragment.activity?.runOnUiThread {
            fragment.dismissLoading()
            ToastUtil.showToast(if (success) " Scan QrCode Success" else " Scan QrCode Fail")
        }
    }
}
