/*
 * Asks the API to delete the current account. On success it shows a confirmation toast and sends
 * the user to the login screen through CommonUtils.goLoginActivity.
 */
package com.norrorio.yaolian.international.ui.model

import android.content.Context

import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.CommonUtils
import com.norrorio.yaolian.international.app.util.ToastUtil

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel() {

    fun cancelAccount(context: Context) {
        RequestNet.getApiUrl().deleteAccount()
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<Any>(context, true) {
                // The payload is ignored; reaching this callback is what triggers the toast and
                // the switch to login.
                override fun onSuccess(data: Any?) {
                    ToastUtil.showToast("Cancel Account Success")
                    CommonUtils.goLoginActivity()
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<Any>) {

                }

            })
    }
}
