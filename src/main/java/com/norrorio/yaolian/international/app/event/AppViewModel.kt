/*
 * App-wide view model that holds shared LiveData for the user, the theme color, the list animation
 * mode and an equipment callback string; init seeds the first three from the cache and saved
 * settings.
 */
package com.norrorio.yaolian.international.app.event

import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.SettingUtil
import com.norrorio.yaolian.international.data.model.UserModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    //用户信息
    var userInfo = UnPeekLiveData.Builder<UserModel>()
        .setAllowNullValue(true)
        .create()

    //app换肤
    var appColor = EventLiveData<Int>()

    //app列表动画
    var appAnimation = EventLiveData<Int>()

    var equipmentCallback = EventLiveData<String>()

    /**
     * These reads happen only at construction, so later setting changes reach observers only when
     * they are set here again.
     */
    init {
        userInfo.value = CacheUtil.getUser()
        appColor.value = SettingUtil.getColor(appContext)
        appAnimation.value = SettingUtil.getListMode()
    }
}
