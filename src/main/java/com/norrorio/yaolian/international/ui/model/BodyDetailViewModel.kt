/*
 * Loads one page of height and weight records and exposes it as read-only LiveData.
 * getHeightRecord builds the request and subscribes. On success the observer posts the record list
 * to the LiveData, and on failure it shows a short toast instead.
 */
package com.norrorio.yaolian.international.ui.model

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.data.model.bean.HeightRecordResponse

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BodyDetailViewModel: BaseViewModel() {
    /**
     * Holds null when the response or its records are null; otherwise it holds a new mutable list
     * of that page's records.
     */
    private val _heightRecordLiveData =
        MutableLiveData<MutableList<HeightRecordResponse.Record>?>()
    val heightRecordLiveData: LiveData<MutableList<HeightRecordResponse.Record>?>
        get() = _heightRecordLiveData



    /**
     * 获取身高体重记录
     * @param context 上下文
     * @param currentPage 当前页码
     */
    fun getHeightRecord(context:Context,currentPage : Int) {
        // Each call asks for 100 records at pageNo currentPage; the !! throws at once if the API
        // method returns null.
        RequestNet.getApiUrl()
            .heightWeightRecords(mapOf("pageSize" to 100, "pageNo" to currentPage))!!
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<HeightRecordResponse?>(context, false) {
                override fun onSuccess(data: HeightRecordResponse?) {
                    // Each new page replaces the earlier list rather than appending to it.
                    _heightRecordLiveData.postValue(data?.records?.toMutableList())
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<HeightRecordResponse?>?) {
                    // A failure leaves the LiveData's last value unchanged.
                    Toast.makeText(context, "get data error:" + e?.message, Toast.LENGTH_SHORT).show()

                }
            })
    }
}
