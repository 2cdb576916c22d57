/*
 * Loads a series' details ten records per page and publishes them through seriesDetailLiveData. A
 * refresh requests page 1 and replaces the data. A load-more requests the next page and puts the
 * already loaded records in front of it, so observers always receive the accumulated list.
 */
package com.norrorio.yaolian.international.ui.model

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DirectoryViewModel : BaseViewModel() {
    private val mSeriesDetailLiveData =
        MutableLiveData<SeriesDetailsBean>()
    val seriesDetailLiveData: LiveData<SeriesDetailsBean>
        get() = mSeriesDetailLiveData
    /**
     * Holds the page last requested. For example, a refresh sets 1 and two load-mores then request
     * 2 and 3.
     */
    private var currentPage = 1;

    fun getSeriesDetail(context: Context, id: String, isRefresh: Boolean) {
        if (!isRefresh) {
            currentPage += 1
        } else {
            currentPage = 1
        }
        RequestNet.getApiUrl()
            .getSeriesDetails(mapOf("seriesNo" to id, "pageSize" to 10, "pageNo" to currentPage))
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<SeriesDetailsBean>(context, false) {
                override fun onSuccess(data: SeriesDetailsBean?) {
                    if (isRefresh) {
                        mSeriesDetailLiveData.postValue(data)
                    } else {
                        val value = mSeriesDetailLiveData.value
                        // The earlier records go in at index 0 so the older pages stay first. For
                        // example, 10 loaded plus 10 new gives 20. A null response posts null.
                        data?.records?.addAll(0, value?.records ?: mutableListOf())
                        mSeriesDetailLiveData.postValue(data)
                    }
                }

                // A failure leaves the LiveData unchanged.
                override fun onFailure(
                    e: Throwable?,
                    response: BaseResponse<SeriesDetailsBean>?
                ) {

                }
            })
    }
}
