/*
 * Shows one page of recommended courses inside the shared list screen. initView sets the title and
 * starts the first load, createAdapter supplies the row adapter, and loadData fetches records and
 * passes them to setData wrapped in a ListDataUiState. Every load asks for the same first page of
 * 20 records with label 1 and reports hasMore as false, so the list never asks for another page.
 */
package com.norrorio.yaolian.international.ui.activity.home

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.databinding.ActivityListBinding
import com.norrorio.yaolian.international.ui.activity.ListActivity
import com.norrorio.yaolian.international.ui.adapter.CourseAdapterNew
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RecommendCourseListActivity : ListActivity<BaseViewModel, ActivityListBinding, CourseRecommendBean.RecordsBean>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText(R.string.home_string_8)
        // loadData is called with no argument here, so isRefresh takes whatever default value the
        // base class declares.
        loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<CourseRecommendBean.RecordsBean, *> {
        return CourseAdapterNew()
    }

    override fun loadData(isRefresh: Boolean) {
        val map: MutableMap<String, Int> = HashMap()
        // pageNo is fixed at 1 whatever isRefresh says, so a refresh and any later load both fetch
        // the same 20 records.
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["label"] = 1
        RequestNet.getApiUrl().requestCourseRecommendList(map)!!.compose(RxHelper.observableIO2Main(this)).subscribe(object : MyObserver<CourseRecommendBean>(this@RecommendCourseListActivity, false) {
            override fun onSuccess(data: CourseRecommendBean?) {
                // A null response or a null records list leaves the list as it was. An empty list
                // still goes through: on a refresh with zero records, isEmpty and isFirstEmpty are
                // both true.
                data?.records?.let { records ->
                    setData(
                            ListDataUiState(
                                    true,
                                    isRefresh = isRefresh,
                                    isEmpty = records.isEmpty(),
                                    hasMore = false,
                                    isFirstEmpty = isRefresh && records.isEmpty(),
                                    listData = records
                            )
                    )
                }
            }

            // This override is empty, so on failure setData is never called and the list keeps
            // whatever it already showed.
            override fun onFailure(e: Throwable, response: BaseResponse<CourseRecommendBean>) {}
        })
    }

}
