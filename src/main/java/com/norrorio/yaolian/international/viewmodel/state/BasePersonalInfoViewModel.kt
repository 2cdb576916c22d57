/*
 * Drives a three-step profile form whose current step lives in stateLiveData. setSex moves to step
 * 1, setBirthday moves to step 2, and canBackPress walks back one step at a time. The page fills
 * the birthday fields, height and weight directly. setHeightAndWeight sends the profile, and only
 * after that succeeds does it save height and weight, store them locally, fire baseInfoEvent and
 * close the activity.
 */
package com.norrorio.yaolian.international.viewmodel.state

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.CommonUtils
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.data.model.UpdatePersonalInfoModel
import com.norrorio.yaolian.international.data.model.UserModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 基础信息填写：0 性别，1 生日，2 身高体重
 */
class BasePersonalInfoViewModel : BaseViewModel() {

    val stateLiveData = MutableLiveData(0)

    // 1 男 2 女
    private var gender = 1

    var birthdayYear = 0
    var birthdayMonth = 1
    var birthdayDay = 1

    // 未保存过时为 0
    var height = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_HEIGHT")?.toFloatOrNull() ?: 0f
    var weight = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_WEIGHT")?.toFloatOrNull() ?: 0f

    /**
     * 返回上一步；已是第一步时返回 false，由页面自己处理返回
     */
    fun canBackPress(): Boolean {
        // A missing value counts as step 0. From step 2 the step drops to 1 and true is returned,
        // while at step 0 nothing changes.
        val state = stateLiveData.value ?: 0
        if (state > 0) {
            stateLiveData.value = state - 1
            return true
        }
        return false
    }

    fun setSex(isMan: Boolean) {
        gender = if (isMan) 1 else 2
        // Jumps to step 1 from any step after storing 1 or 2 in gender.
        stateLiveData.value = 1
    }

    fun setBirthday() {
        // Only advances the step; the date itself must already be in the birthday fields.
        stateLiveData.value = 2
    }

    /**
     * 先上传基础信息，再保存身高体重记录，成功后写入本地并通知刷新
     */
    fun setHeightAndWeight(activity: Activity) {
        // Built once so that the server and the local store receive the same string.
        val birthday = CommonUtils.getIntYearMonthDay(birthdayYear, birthdayMonth, birthdayDay)
        val request = UpdatePersonalInfoModel().apply {
            userGender = gender
            dateOfBirth = birthday
            // The label picks this view model's field, since a bare height inside apply would mean
            // the request's own property.
            height = this@BasePersonalInfoViewModel.height
            weight = this@BasePersonalInfoViewModel.weight
        }
        RequestNet.getApiUrl().simpleUpdateInformation(request)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<UserModel>(activity) {
                override fun onSuccess(data: UserModel?) {
                    // The second request starts only after the first succeeds. A failure in either
                    // leaves nothing stored locally and the screen open.
                    saveHeightWeight(activity, birthday)
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<UserModel>?) {
                }
            })
    }

    private fun saveHeightWeight(activity: Activity, birthday: String) {
        RequestNet.getApiUrl().saveHeightWeight(mapOf<String?, Float?>("height" to height, "weight" to weight))
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<Any>(activity) {
                override fun onSuccess(data: Any?) {
                    SharePreferencesUtils.getInstance().putInt("SHARE_PREFERENCE_USER_GENDER", gender)
                    SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_BIRTHDAY", birthday)
                    // Stored as Float text, e.g. 170.0 becomes "170.0", which toFloatOrNull reads
                    // back when the view model is next created.
                    SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_HEIGHT", height.toString())
                    SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_WEIGHT", weight.toString())
                    App.eventViewModelInstance.baseInfoEvent.setValue(1)
                    activity.finish()
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<Any>?) {
                }
            })
    }
}
