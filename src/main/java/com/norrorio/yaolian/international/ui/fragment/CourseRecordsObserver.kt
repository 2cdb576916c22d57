/*
 * Puts one page of recommended courses into the home fragment's pagerDataHelper as a
 * ListDataUiState, on success and on failure alike. On success, a null body becomes an empty list,
 * and hasMore is always false, so no further page is offered. On failure, the response's
 * statusMsg, or an empty string, becomes the error message.
 */
package com.norrorio.yaolian.international.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean

/**
 * isRefresh is fixed at construction and copied into every state this observer emits.
 */
class CourseRecordsObserver(
    private val fragment: HomeFragment,
    private val isRefresh: Boolean,
    activity: FragmentActivity
) :
    MyObserver<CourseRecommendBean>(activity, false) {

    override fun onSuccess(data: CourseRecommendBean?) {
        val records = data?.records ?: arrayListOf()
        fragment.pagerDataHelper.setData(
            ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isFirstEmpty = isRefresh && records.isEmpty(),
                isEmpty = records.isEmpty(),
                hasMore = false,
                listData = records
            )
        )
    }

    override fun onFailure(e: Throwable, response: BaseResponse<CourseRecommendBean>) {
        fragment.pagerDataHelper.setData(ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = response.statusMsg ?: ""))
    }
}
