/*
 * Ties a SwipeRefreshLayout, a SwipeRecyclerView (two-column grid by default) and a
 * BaseQuickAdapter into one paged-list controller. The constructor wires up three triggers: the
 * LoadSir page's retry, the footer's load-more and pull-to-refresh. A refresh shows the loading
 * state and calls onLoadData(true); a load-more calls onLoadData(false). The caller fetches the
 * data and passes the result to setData, which fills in the empty-state text and hands everything
 * to loadListData. Unlike PagerDataHelper, it requires a GridLayoutManager and adds spacing
 * between items.
 */
package com.norrorio.yaolian.international.app.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.initFooter
import com.norrorio.yaolian.international.app.ext.loadListData
import com.norrorio.yaolian.international.app.ext.loadServiceInit
import com.norrorio.yaolian.international.app.ext.setEmptyValue
import com.norrorio.yaolian.international.app.ext.showLoading
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.recyclerview.DefineLoadMoreView
import com.norrorio.yaolian.international.ui.view.GridSpacingItemDecoration
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class PagerDataActionHelper<T>(
    private val swipeRefresh: SwipeRefreshLayout,
    private val recyclerView: SwipeRecyclerView,
    private val mAdapter: BaseQuickAdapter<T, *>,
    layoutManager: GridLayoutManager = GridLayoutManager(
        swipeRefresh.context, 2
    ),
    val onLoadData: (isRefresh: Boolean) -> Unit,
    isScroll: Boolean = true
) {

    private lateinit var loadService: LoadService<Any>

    private lateinit var footView: DefineLoadMoreView

    init {
        //初始化 loadsir
        loadService = loadServiceInit(recyclerView) {
            // Retrying from the LoadSir state page runs the same path as a pull-to-refresh.
            onRefresh()
        }
        //初始化 rv
        footView = recyclerView.init(
            layoutManager,
            mAdapter,
            isScroll
        ).initFooter {
            onLoadMore()
        }
        // Adds fixed spacing of 30 and 30 once, when the helper is built.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(30, 30)
        );
        //初始化 下拉刷新
        swipeRefresh.init {
            onRefresh()
        }
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        loadService.showLoading()
        onLoadData.invoke(true)
    }

    /**
     * 上拉加载
     */
    private fun onLoadMore() {
        // Loading more does not show the LoadSir loading page, so the list stays visible while the
        // next page loads.
        onLoadData.invoke(false)
    }

    /**
     * 设置界面 空白状态的 值
     */
    fun setData(data: ListDataUiState<T>, emptyValue: String = "") {
        // Set before loadListData, so an empty result shows this text.
        setEmptyValue(loadService, emptyValue)
        data.loadListData(mAdapter, loadService, recyclerView, swipeRefresh)
    }
}
