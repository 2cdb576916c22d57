/*
 * Observes a scan login request and shows a success toast while the fragment is still attached. A
 * failure does nothing.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.content.Context
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.util.ToastUtil

class ScanLoginObserver(private val fragment: HomeFragment, context: Context?) :
    MyObserver<Any>(context) {

    override fun onSuccess(data: Any?) {
        // isAdded skips the toast once the fragment has left its activity.
        if (fragment.isAdded) {
            ToastUtil.showToast(" Scan QrCode Success")
        }
    }

    override fun onFailure(e: Throwable, response: BaseResponse<Any>) {

    }
}
