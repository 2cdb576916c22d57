/*
 * Base for screens that show a pull-to-refresh list. initView takes the refresh layout and list
 * from a FragmentListBinding and asks the subclass for its adapter. It then wires them into a
 * PagerDataHelper whose load callback calls the subclass's loadData with the refresh flag.
 * Subclasses push results in through setData, and they may replace the item spacing and the layout
 * manager through the open hooks.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.ext.getDp
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.PagerDataHelper
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class ListFragment<VM : BaseViewModel, DB : ViewDataBinding, T> : BaseFragment<VM, DB>() {
    protected lateinit var swipeRefresh: SwipeRefreshLayout
    protected lateinit var recyclerView: SwipeRecyclerView
    /**
     * Assigned from createAdapter in initView; the same instance is handed to the helper.
     */
    protected lateinit var mAdapter: BaseQuickAdapter<T, *>

    private lateinit var pagerDataHelper: PagerDataHelper<T>

    override fun initView(savedInstanceState: Bundle?) {
        // With any other binding type, none of the lateinit fields are set, and reading them or
        // calling setData throws UninitializedPropertyAccessException.
        if (mDatabind is FragmentListBinding) {
            swipeRefresh = (mDatabind as FragmentListBinding).swipeRefresh
            recyclerView = (mDatabind as FragmentListBinding).recyclerView
            // createAdapter runs inside super.initView, before any code a subclass places after
            // that call, so it must not depend on state set there.
            mAdapter = createAdapter()
            recyclerView.addItemDecoration(getItemDecoration())
            // getLayoutManager is called only here, so the linear or grid choice is fixed once the
            // view is set up.
            pagerDataHelper = PagerDataHelper<T>(
                swipeRefresh,
                recyclerView,
                mAdapter,
                getLayoutManager(),
                onLoadData = { loadData(it) }
            )
        }
    }

    open fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Sizes are converted from dp to pixels with getDp, and 16dp of space goes before the
        // first item and after the last one.
        return LinearLayoutItemDecoration(
            8.getDp(),
            16.getDp(),
            isHasFirstSpace = true,
            isHasEndSpace = true,
            firstSpace = 16.getDp(),
            endSpace = 16.getDp()
        )
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    abstract fun createAdapter(): BaseQuickAdapter<T, *>

    /**
     * isRefresh comes from the helper's callback; the default of true lets a caller start a
     * refresh with no argument.
     */
    abstract fun loadData(isRefresh: Boolean = true)


    /**
     * This forwards to the helper built in initView, so it works only after initView has run with
     * a FragmentListBinding.
     */
    fun setData(data: ListDataUiState<T>) {
        pagerDataHelper.setData(data)
    }
}
