/*
 * Shows course search results for a keyword in a pull-to-refresh list, and opens a course's detail
 * screen when an item is tapped. The base list setup runs first. This class then builds a second
 * paging helper over the same refresh layout, list and adapter, and every result of loadData is
 * pushed into that second helper. A sticky keyword event stores the new keyword and triggers a
 * refresh. Each request asks for the first page of up to 50 records and reports that no further
 * pages exist.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.setShakeOnItemClickListener
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.PagerDataHelper
import com.norrorio.yaolian.international.data.model.ParamPageNoSizeModel
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity
import com.norrorio.yaolian.international.ui.adapter.SearchCourseAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FitnessFragment : ListFragment<BaseViewModel, FragmentListBinding, CourseRecommendBean.RecordsBean>() {
    /**
     * This is separate from the private helper that ListFragment.initView creates, and only this
     * one receives the search results.
     */
    lateinit var pagerDataHelper: PagerDataHelper<CourseRecommendBean.RecordsBean>
    private val searchCourseAdapter: SearchCourseAdapter by lazy { SearchCourseAdapter() }

    /**
     * It stays empty until a KEYWORD event arrives, and it is sent as the search term on every
     * request.
     */
    var keyword = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        immersionBar(null, true)
        searchCourseAdapter.setShakeOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The tapped record travels as a Serializable under "data", so the detail screen must
            // read that key.
            bundle.putSerializable("data", searchCourseAdapter.getItem(position))
            goActivity(CourseDetailActivity::class.java, bundle)
        }
        // This is built after super.initView, so the binding's views and the adapter already
        // exist; the helper's reload requests come back into loadData.
        pagerDataHelper = PagerDataHelper(mDatabind.swipeRefresh, mDatabind.recyclerView, searchCourseAdapter, onLoadData = { loadData(it) })
        // The first search runs with the empty keyword, before any keyword event is delivered.
        loadData(true)
        // Reload the results for the last keyword posted, also one posted before this page existed
        LiveEventBus.get("KEYWORD", String::class.java).observeSticky(this, Observer {
            keyword = it
            loadData(true)
        })
    }

    override fun createAdapter(): BaseQuickAdapter<CourseRecommendBean.RecordsBean, *> {
        return searchCourseAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        val paramPageNoSizeModel = ParamPageNoSizeModel()
        paramPageNoSizeModel.pageSize = 50
        paramPageNoSizeModel.keyword = keyword
        // pageNo is fixed at 1 and hasMore is false below, so no further page is ever requested,
        // and each load replaces the list with at most the first 50 matches.
        paramPageNoSizeModel.pageNo = 1
        RequestNet.getApiUrl().requestSearchCourse(paramPageNoSizeModel)!!.compose(RxHelper.observableIO2Main(activity)).subscribe(object : MyObserver<CourseRecommendBean>(activity, false) {
            override fun onSuccess(data: CourseRecommendBean?) {
                val list = data?.records
                // isFirstEmpty is true only for a refresh that returns no records. For example, a
                // refresh with 0 records sets both isEmpty and isFirstEmpty, while a non-refresh
                // with 0 records sets only isEmpty.
                pagerDataHelper.setData(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = list!!.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = (isRefresh && list.isEmpty()),
                        listData = (list)
                    ), emptyValue = "No content, please search again"
                )
            }

            override fun onFailure(e: Throwable?, response: BaseResponse<CourseRecommendBean>?) {
                // errMessage takes the server's statusMsg when a response body came back with the
                // failure.
                pagerDataHelper.setData(ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = response?.statusMsg ?: ""))
            }
        })
    }
}
