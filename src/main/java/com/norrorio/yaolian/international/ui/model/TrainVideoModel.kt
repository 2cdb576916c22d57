/*
 * Drives a playlist of training videos and reports the finished session. An index steps through
 * mVideoList, and a once-per-second coroutine adds to both the session total and the current
 * video's play time. The total and the previous/next button states are published through LiveData.
 * uploadRecord fills the given SeriesRecord with elapsed seconds, completed-video count and a
 * calorie figure from the "kcal" entry of freeTrainModeList, then sends it to one of two
 * endpoints. On success it opens the summary screen and finishes the activity; on failure it shows
 * a toast.
 */
package com.norrorio.yaolian.international.ui.model

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.widget.video.SampleCoverVideo
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.data.model.bean.ActionCourseDetails
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsRecord
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.data.model.bean.Video
import com.norrorio.yaolian.international.ui.activity.course.TrainedActivityNew
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainVideoModel : BaseViewModel() {
    var seriesDetail: ActionCourseDetails? = null
    var seriesDetailsRecord: SeriesDetailsRecord? = null
    /**
     * Index into mVideoList, moved only by lastVideo and nextVideo, whose guards keep it within 0
     * to size minus 1 for a non-empty list.
     */
    private var currentVideoPosition = 0

    private var timeJob: Job? = null
    /**
     * Seconds counted by the timer job. Nothing in this class resets it, so it keeps growing
     * across stop and start.
     */
    var _time = 0

    /**
     * 完成视频数量
     * ps. 如果看到视频要从后面开始看，有风险 , 因为这个变量并没有加减速与跳转控制
     */
    private var _completeVideoCount = 1

    /**
     * A non-empty value makes uploadRecord take the simpleRecord path. With the empty default, the
     * series path is used.
     */
    var mDuliCourseId: String = ""
    var mDuliCourseName: String = ""
    var equipmentTypeId: Int = 0

    /**
     * Each entry's hasPlayTime is increased by the timer while that entry is current. Both upload
     * callbacks read those counts for the summary.
     */
    val mVideoList: MutableList<Video> = mutableListOf()
    private val _freeTrainModeList: MutableList<FreeTrainMode> = mutableListOf()

    /**
     * Updated with postValue on every tick, so observers receive the new total on the main thread.
     */
    var timeLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Button states posted by lastVideo, nextVideo and initCheckCanNext.
     */
    var canLast: MutableLiveData<Boolean> = MutableLiveData()
    var canNext: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * True only while no second has been counted yet, since _time is never reset here.
     */
    fun canStartTimeJob(): Boolean {
        return _time == 0
    }


    /**
     * Each pass waits one second and then adds one to _time and to currentVideo.hasPlayTime before
     * posting the total, so mVideoList must be non-empty while this runs.
     */
    fun startTimeJob() {
        timeJob = viewModelScope.launch {
            // Int.MAX_VALUE passes at one per second is far beyond any session, so in practice the
            // loop ends only through cancellation.
            repeat(Int.MAX_VALUE) {
                delay(1000L)
                if (isActive) {
                    _time++
                    currentVideo.hasPlayTime++
                    timeLiveData.postValue(_time)
                }
            }
        }
    }

    /**
     * Cancelling keeps _time and every hasPlayTime as they are, so a later startTimeJob continues
     * from the same totals.
     */
    fun stopTimeJob() {
        timeJob?.cancel()
    }

    /**
     * 只上传有效或想要上传的时间
     */
    fun canUploadData(): Boolean = _time >= 180

    /**
     * Uses the first entry whose id is "kcal". A missing entry or a null value yields 0.0.
     */
    private fun getCal(): Double {
        val freeTrainMode = _freeTrainModeList.find {
            it.id == "kcal"
        }
        val value = freeTrainMode?.value?.toDouble() ?: 0.0
        // Rounds to two decimals with a decimal point, e.g. 12.3 → "12.30" → 12.3, or 0.5 → ".50"
        // → 0.5. If the text does not parse back, the calorie value becomes 0.0.
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(value)
        return try {
            java.lang.Double.valueOf(df)
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * 上传数据
     */
    fun uploadRecord(activity: Activity,seriesRecord: SeriesRecord) {
        // Chooses between the standalone-course upload and the series upload based only on whether
        // mDuliCourseId is set.
        if (mDuliCourseId.isNotEmpty()) {
            uploadDuliCourse(activity ,seriesRecord)
        } else {
            uploadSeriesRecord(activity ,seriesRecord )
        }
    }

    /**
     * Sends the record with the standalone course id and then, on success, builds the summary list
     * from played videos only.
     */
    private fun uploadDuliCourse(activity: Activity,seriesRecord: SeriesRecord) {
        RequestNet.getApiUrl().simpleRecord(seriesRecord.apply {
            courseId = mDuliCourseId
            totalSecond = _time
            videoCompleteCount = _completeVideoCount
            consumeCalorie = getCal()
            completeTime = TimeUtils.getAllTime()
        }).compose(RxHelper.observableIO2Main(activity)).subscribe(object :
            MyObserver<SeriesRecord>(activity, true) {
            override fun onSuccess(data: SeriesRecord) {
                val playModelList = arrayListOf<VideosModel>()
                // Unplayed videos are dropped. For example, with five videos where only the first
                // two ran, the summary gets two entries.
                val playedVideoList = mVideoList.filter { it.hasPlayTime > 0 }
                playedVideoList.forEach { video ->
                    val percentModel = VideosModel().apply {
                        videoTitle = video.videoTitle
                        videoLength = video.videoLength
                        frameSecond = video.hasPlayTime
                        count = video.actionCount
                        set = video.countdownSecond
                    }
                    playModelList.add(percentModel)
                }
                TrainedActivityNew.start(
                    activity,
                    playModelList,
                    mDuliCourseName,
                    _time,
                    _completeVideoCount,
                    getCal(),
                    mDuliCourseId,
                    equipmentTypeId,
                    seriesRecord.distance,
                    seriesRecord.counts.toString(),
                    seriesRecord.speeds.toString(),
                    seriesRecord.rpm
                )
                // Finishing after starting the summary means back navigation from the summary does
                // not return to the player.
                activity.finish()
            }

            override fun onFailure(e: Throwable?, response: BaseResponse<SeriesRecord>?) {
                Toast.makeText(activity, "upload data fail:${e?.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Takes courseId, seriesId and planNo from seriesDetailsRecord, falling back to "" and 0 when
     * it is null.
     */
    private fun uploadSeriesRecord(activity: Activity,seriesRecord: SeriesRecord) {
        RequestNet.getApiUrl().uploadSeriesRecord(seriesRecord.apply {
            courseId = seriesDetailsRecord?.courseId ?: ""
            seriesId = seriesDetailsRecord?.seriesId ?: ""
            totalSecond = _time
            videoCompleteCount = _completeVideoCount
            consumeCalorie = getCal()
            planNo = seriesDetailsRecord?.planNo ?: 0
            completeTime = TimeUtils.getAllTime()
        }).compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<SeriesRecord>(activity, true) {
                override fun onSuccess(data: SeriesRecord) {
                    val playModelList = arrayListOf<VideosModel>()
                    // Unlike the standalone path, every video is listed here, including those with
                    // a hasPlayTime of 0.
                    mVideoList.forEach { video ->
                        val percentModel = VideosModel().apply {
                            videoTitle = video.videoTitle
                            videoLength = video.videoLength
                            frameSecond = video.hasPlayTime
                            count = video.actionCount
                            set = video.countdownSecond
                        }
                        playModelList.add(percentModel)
                    }
                    TrainedActivityNew.start(
                        activity,
                        playModelList,
                        seriesDetailsRecord?.courseName ?: "",
                        _time,
                        _completeVideoCount,
                        getCal(),
                        seriesDetailsRecord?.courseId ?: "",
                        equipmentTypeId,
                        seriesRecord.distance,
                        seriesRecord.counts.toString(),
                        seriesRecord.speeds.toString(),
                        seriesRecord.rpm
                    )

                    activity.finish()
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<SeriesRecord>?) {
                    Toast.makeText(activity, "upload data fail:${e?.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * The setter copies the given entries into the backing list, replacing its contents. The
     * getter exposes that same list.
     */
    var freeTrainModeList: List<FreeTrainMode>
        get() = _freeTrainModeList
        set(freeTrainModes) {
        _freeTrainModeList.clear()
        _freeTrainModeList.addAll(freeTrainModes)
    }

    /**
     * Throws IndexOutOfBoundsException while mVideoList is empty.
     */
    val currentVideo: Video get() = mVideoList[currentVideoPosition]

    /**
     * For an empty list this is false, because 0 never equals minus 1.
     */
    fun isLastVideo(): Boolean = currentVideoPosition == mVideoList.size - 1

    /**
     * Stepping back never lowers _completeVideoCount. canNext becomes true because a later video
     * now exists.
     */
    fun lastVideo(video: SampleCoverVideo) {
        if (currentVideoPosition == 0) return
        (--currentVideoPosition).apply {
            // After the decrement, this and currentVideoPosition hold the same index.
            video.setUp(mVideoList[this].videoUrl, true, mVideoList[currentVideoPosition].videoTitle)
            video.startPlayLogic()
        }
        canNext.postValue(true)
        canLast.postValue(currentVideoPosition > 0)
    }

    /**
     * At the last index this returns without changing any state or LiveData.
     */
    fun nextVideo(video: SampleCoverVideo) {
        if (currentVideoPosition >= mVideoList.size - 1) return
        (++currentVideoPosition).apply {
            // The count rises only when the new index passes the furthest one reached. With a
            // count of 3, moving to index 2 leaves it at 3, while moving to index 3 gives 4.
            if (_completeVideoCount < currentVideoPosition + 1) {
                _completeVideoCount++
            }
            video.setUp(mVideoList[this].videoUrl, true, mVideoList[currentVideoPosition].videoTitle)
            video.startPlayLogic()
        }
        canLast.postValue(true)
        canNext.postValue(currentVideoPosition < mVideoList.size - 1)
    }

    /**
     * Sets the starting button state. canLast is false because the index begins at 0.
     */
    fun initCheckCanNext() {
        canNext.postValue(currentVideoPosition < mVideoList.size - 1)
        canLast.postValue(false)
    }

    /**
     * Cancels the timer when the view model is cleared, alongside the cancellation of
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        timeJob?.cancel()
    }
}
