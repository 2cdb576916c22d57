/*
 * Fetches three kinds of equipment-course content from the remote API and publishes each through
 * its own read-only LiveData: a banner, a paged series list and a paged experiment list. Each
 * fetch builds an Rx stream from RequestNet.getApiUrl() and composes it with
 * RxHelper.observableIO2Main using the caller's context. The resulting bean is posted from
 * onSuccess. The two paged lists keep separate page counters, so loading more of one never moves
 * the other. Each counter is updated before its request is built.
 */
package com.norrorio.yaolian.international.ui.model

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.data.model.bean.EquipmentBannerBean
import com.norrorio.yaolian.international.data.model.bean.SeriesListBean
import com.norrorio.yaolian.international.data.model.bean.SeriesRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EquipmentCourseListViewModel : BaseViewModel() {

    /**
     * Backing holder that only getBannerList writes; callers see it read-only through
     * bannerListLiveData.
     */
    private val mBannerListLiveData = MutableLiveData<EquipmentBannerBean>()

    val bannerListLiveData: LiveData<EquipmentBannerBean>
        get() = mBannerListLiveData

    fun getBannerList(context: Context) {
        RequestNet.getApiUrl().getEquipmentBanner()
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<EquipmentBannerBean>(context, false) {
                override fun onSuccess(data: EquipmentBannerBean) {
                    // postValue hands the bean to the main thread whatever thread onSuccess runs
                    // on, and observers receive only the latest value.
                    mBannerListLiveData.postValue(data)
                }

                override fun onFailure(
                    e: Throwable?,
                    response: BaseResponse<EquipmentBannerBean>
                ) {

                }
            })
    }

    /**
     * Page number last sent for the series list. It starts at 1 and only getSeriesList changes it.
     */
    private var seriesCurrentPage = 1

    private val mSeriesListLiveData = MutableLiveData<SeriesListBean>()

    val seriesListLiveData: LiveData<SeriesListBean>
        get() = mSeriesListLiveData

    fun getSeriesList(context: Context, id: Long, isRefresh: Boolean) {
        // A refresh restarts at page 1; otherwise the counter moves on by one, so a refresh
        // followed by two load-more calls sends page 3.
        seriesCurrentPage = if (isRefresh) {
            1
        } else {
            seriesCurrentPage + 1
        }
        RequestNet.getApiUrl().getSeriesList(
            SeriesRequest(
                id,
                seriesCurrentPage,
            )
        )
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<SeriesListBean>(context, false) {
                override fun onSuccess(data: SeriesListBean) {
                    mSeriesListLiveData.postValue(data)
                }

                override fun onFailure(
                    e: Throwable?,
                    response: BaseResponse<SeriesListBean>
                ) {

                }
            })
    }

    /**
     * Page counter for the experiment list. It is kept apart from seriesCurrentPage, though both
     * requests are built as a SeriesRequest.
     */
    private var experimentCurrentPage = 1

    private val mExperimentListLiveData = MutableLiveData<CourseRecommendBean>()

    val experimentListLiveData: LiveData<CourseRecommendBean>
        get() = mExperimentListLiveData

    fun getExperimentList(context: Context, id: Long, isRefresh: Boolean) {
        // Same rule as the series list: a refresh sends page 1, and a load-more sends one past the
        // last page sent.
        experimentCurrentPage = if (isRefresh) {
            1
        } else {
            experimentCurrentPage + 1
        }
        RequestNet.getApiUrl().experimentList(
            SeriesRequest(
                id,
                experimentCurrentPage,
            )
        )
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<CourseRecommendBean>(context, false) {
                override fun onSuccess(data: CourseRecommendBean) {
                    mExperimentListLiveData.postValue(data)
                }

                override fun onFailure(
                    e: Throwable?,
                    response: BaseResponse<CourseRecommendBean>
                ) {

                }
            })
    }
}
