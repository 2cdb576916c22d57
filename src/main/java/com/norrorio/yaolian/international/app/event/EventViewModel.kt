package com.norrorio.yaolian.international.app.event

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Each field carries a refresh signal that pages post and observe.
 */
class EventViewModel : BaseViewModel() {
    /**
     * 分享文章刷新Event
     */
    val shareArticleEvent = EventLiveData<Boolean>()
    /**
     * Todo刷新Event
     */
    val todoEvent = EventLiveData<Boolean>()
    /**
     * 基础页面刷新Event
     */
    val baseInfoEvent = EventLiveData<Int>()
}
