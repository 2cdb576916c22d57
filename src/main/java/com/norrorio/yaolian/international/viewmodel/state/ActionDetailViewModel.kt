/*
 * Calls the course API for an action course page. getSeriesDetail fetches the course detail and
 * publishes it through seriesDetailLiveData. startTraining records the start of a series lesson
 * and then calls the page back. Both calls go through RequestNet, RxHelper.observableIO2Main and a
 * MyObserver bound to the given context.
 */
package com.norrorio.yaolian.international.viewmodel.state

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.bean.ActionCourseDetails
import com.norrorio.yaolian.international.data.model.bean.SeriesStart
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ActionDetailViewModel : BaseViewModel() {
    /**
     * Written only here, while pages observe the read-only seriesDetailLiveData.
     */
    private val mSeriesDetailLiveData = MutableLiveData<ActionCourseDetails>()
    val seriesDetailLiveData: LiveData<ActionCourseDetails>
        get() = mSeriesDetailLiveData

    /**
     * A failed request or an empty body leaves the last detail in place.
     */
    fun getSeriesDetail(context: Context, courseId: String) {
        RequestNet.getApiUrl()
            .getCourseDetails(mapOf("courseId" to courseId))
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<ActionCourseDetails>(context, false) {
                override fun onSuccess(data: ActionCourseDetails?) {
                    // postValue delivers the value to observers on the main thread from any
                    // thread, and a null body is skipped.
                    data?.let { mSeriesDetailLiveData.postValue(it) }
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<ActionCourseDetails>?) {

                }
            })
    }

    /**
     * Registers the start of a series lesson; trainStart runs only once the server has taken it.
     */
    fun startTraining(context: Context, courseId: String, seriesId: String, planNo: Int, trainStart: () -> Unit) {
        RequestNet.getApiUrl()
            .startSeriesRecord(SeriesStart().apply {
                this.planNo = planNo
                this.courseId = courseId
                this.seriesId = seriesId
                // Stamped when the request is built, not when the server answers.
                completeTime = TimeUtils.getAllTime()
            })
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<Any>(context, true) {
                override fun onSuccess(data: Any?) {
                    // On failure trainStart never runs, so the lesson does not begin without a
                    // recorded start.
                    trainStart.invoke()
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<Any>?) {

                }
            })
    }
}
