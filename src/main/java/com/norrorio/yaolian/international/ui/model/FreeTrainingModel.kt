/*
 * Counts elapsed training seconds in a coroutine on viewModelScope and publishes each new count
 * through timeLiveData. startTimeJob launches the ticker and stopTimeJob cancels it. onCleared
 * also cancels it when the ViewModel is destroyed. mVideoList is a public mutable list that
 * callers share.
 */
package com.norrorio.yaolian.international.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norrorio.yaolian.international.data.model.bean.Video
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FreeTrainingModel : BaseViewModel() {

    /**
     * Elapsed seconds. Nothing here resets it, so stopping at 30 and starting again posts 31 next.
     */
    private var _time = 0

    private var timeJob: Job? = null

    val mVideoList: MutableList<Video> = mutableListOf()

    private val _freeTrainModeList: MutableList<FreeTrainMode> = mutableListOf()

    //保存完成的视频数
    private var _completeVideoCount = 1

    var timeLiveData: MutableLiveData<Int> = MutableLiveData()

    private fun getCal(): Double {
        return _freeTrainModeList.firstOrNull {
            it.id == "kcal"
        }?.value?.toDouble() ?: 0.0
    }

    fun startTimeJob() {
        timeJob = viewModelScope.launch {
            // Ticks about once a second for as long as the job lives. Cancelling the job ends the
            // loop at the suspended delay.
            repeat(Int.MAX_VALUE) {
                delay(1_000)
                if (isActive) {
                    _time++
                    timeLiveData.postValue(_time)
                }
            }
        }
    }

    fun stopTimeJob() {
        timeJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        timeJob?.cancel()
    }
}
