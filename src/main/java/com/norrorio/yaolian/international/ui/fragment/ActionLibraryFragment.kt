/*
 * Shows a grid of action-library records filtered by a search keyword. Keywords arrive as sticky
 * "KEYWORD" events on LiveEventBus, and each one triggers a refresh load. loadData requests a
 * fixed first page of up to 50 records and passes the result or failure to PagerDataActionHelper,
 * which updates the swipe-refresh layout, the recycler view and the shared adapter. Tapping a
 * record opens ActionDetail2Activity with that record's actionId. pagerDataHelper is created in
 * initView before any observer or refresh listener can call loadData, whose callbacks depend on
 * it.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.ext.setShakeOnItemClickListener
import com.norrorio.yaolian.international.app.ext.dp
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.PagerDataActionHelper
import com.norrorio.yaolian.international.app.widget.recyclerview.SpaceItemDecoration
import com.norrorio.yaolian.international.data.model.bean.ActionLibBean
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.norrorio.yaolian.international.ui.activity.course.ActionDetail2Activity
import com.norrorio.yaolian.international.ui.adapter.ActionCourseAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ActionLibraryFragment :
    GridFragment<BaseViewModel, FragmentListBinding, ActionLibBean.RecordsDTO>() {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var pagerDataHelper: PagerDataActionHelper<ActionLibBean.RecordsDTO>
    /**
     * One lazily built instance is returned by createAdapter and also given to pagerDataHelper, so
     * both work on the same list.
     */
    private val actionAdapter by lazy { ActionCourseAdapter() }

    /**
     * Stays empty and is sent as the keyword until a "KEYWORD" event arrives.
     */
    var keyword = ""
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        immersionBar(statusBarDarkFont = true)
        pagerDataHelper = PagerDataActionHelper(
            mDatabind.swipeRefresh,
            mDatabind.recyclerView,
            actionAdapter,
            onLoadData = { isRefresh -> loadData(isRefresh) },
        )
        // Because observeSticky replays the last posted keyword on subscribe, a fragment created
        // after a search still loads results for it immediately.
        LiveEventBus.get("KEYWORD", String::class.java)
            .observeSticky(this) {
                keyword = it
                loadData(true)
            }
        mDatabind.swipeRefresh.setOnRefreshListener {
            loadData(true)
        }
        actionAdapter.setShakeOnItemClickListener{ _, _, position->
            var intent = Intent(App.instance.applicationContext, ActionDetail2Activity::class.java)
            intent.putExtra("actionId",actionAdapter.getItem(position).actionId)
            startActivity(intent)
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Items are spaced 8dp apart on both axes.
        return SpaceItemDecoration(8.dp, 8.dp)
    }

    override fun createAdapter(): BaseQuickAdapter<ActionLibBean.RecordsDTO, *> {
        return actionAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        val itemReq = ActionLibBean()
        // The page number and size are fixed, and hasMore below is always false, so at most 50
        // records are shown and a non-refresh call fetches the same first page again.
        itemReq.pageNo = 1
        itemReq.pageSize = 50
        itemReq.keyword = keyword
        RequestNet.getApiUrl().requestActionList(itemReq)!!
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<ActionLibBean>(activity, false) {
                override fun onSuccess(data: ActionLibBean?) {
                    val listData = data?.records
                    // The !! throws a NullPointerException if the response data or its records are
                    // null.
                    val isEmpty = listData!!.isEmpty()
                    // An empty result counts as a first-empty state only on refresh; an empty
                    // non-refresh load sets only isEmpty.
                    val isFirstEmpty = isRefresh && listData.isEmpty()
                    pagerDataHelper.setData(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = isEmpty,
                            hasMore = false,
                            isFirstEmpty = isFirstEmpty,
                            listData = listData
                        ), emptyValue = "No content, please search again"
                    )
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<ActionLibBean>?) {
                    // Falls back to an empty error message when no response body is available.
                    pagerDataHelper.setData(ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = response?.statusMsg ?: ""))
                }

            })
    }
}
