/*
 * Holds the state of a training screen: the TrainType code, whether the action buttons show, the
 * course, seconds played and completed videos. uploadDuliCourse sends these as one record. On
 * success it opens TrainedActivity with the videos up to the current one and the same figures,
 * then finishes the calling activity.
 */
package com.norrorio.yaolian.international.viewmodel.state

import android.app.Activity
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.CourseModel
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.ui.activity.course.TrainType
import com.norrorio.yaolian.international.ui.activity.course.TrainedActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainingViewModel : BaseViewModel() {

    /**
     * A TrainType value.
     */
    val type = ObservableInt(TrainType.NORMAL.type)

    /**
     * The previous/next action buttons show only for an ACTION course, and follow type.
     */
    val isShowAction = object : ObservableField<Boolean>(type) {
        // Passing type as a dependency makes this field notify its observers whenever type
        // changes. get computes the answer fresh each time and stores nothing.
        override fun get(): Boolean = type.get() == TrainType.ACTION.type
    }

    /**
     * A null course sends an empty courseId and passes on an empty course name.
     */
    var courseModel: CourseModel? = null

    /**
     * Seconds played so far.
     */
    var _time = 0

    /**
     * Sent as videoCompleteCount and passed on to the result screen.
     */
    var _completeVideoCount = 0

    /**
     * Sends the record of this single course, then opens the result screen with the actions up
     * to currentIndex and closes the training screen. On failure a toast is shown and the
     * training screen stays open.
     */
    fun uploadDuliCourse(activity: Activity, currentIndex: Int) {
        val seriesRecord = SeriesRecord().apply {
            courseId = courseModel?.courseId ?: ""
            totalSecond = _time
            videoCompleteCount = _completeVideoCount
            completeTime = TimeUtils.getAllTime()
        }
        RequestNet.getApiUrl().simpleRecord(seriesRecord)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<SeriesRecord>(activity, true) {
                override fun onSuccess(data: SeriesRecord?) {
                    val videoList = arrayListOf<VideosModel>()
                    // take(currentIndex + 1): index 2 keeps the first three videos, an index past
                    // the end keeps all of them, and -1 keeps none. A null list gives an empty
                    // one.
                    courseModel?.videos?.let { videos ->
                        videoList.addAll(videos.take(currentIndex + 1))
                    }
                    TrainedActivity.start(
                        activity,
                        videoList,
                        courseModel?.courseName ?: "",
                        _time,
                        _completeVideoCount,
                        seriesRecord.consumeCalorie,
                        type.get().toString()
                    )
                    // Finishing after the start means that pressing back on the result screen
                    // skips the training screen.
                    activity.finish()
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<SeriesRecord>?) {
                    Toast.makeText(activity, "upload data fail:${e?.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
