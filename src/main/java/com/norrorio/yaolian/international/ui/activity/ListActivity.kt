/*
 * Base screen for a paged list. When the bound layout is ActivityListBinding, initView wires its
 * toolbar, title, swipe-refresh and recycler view, and passes them with the subclass's adapter to
 * PagerDataHelper. PagerDataHelper then calls loadData for refreshes and further pages. Subclasses
 * supply createAdapter and loadData, and return results through setData.
 */
package com.norrorio.yaolian.international.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getDp
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.PagerDataHelper
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.databinding.ActivityListBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class ListActivity<VM : BaseViewModel, DB : ViewDataBinding, T> : BaseActivity<VM, DB>() {
    private lateinit var mAdapter: BaseQuickAdapter<T, *>
    private lateinit var pagerDataHelper: PagerDataHelper<T>

    protected lateinit var toolbar: Toolbar
    protected lateinit var titleText: TextView

    override fun initView(savedInstanceState: Bundle?) {
        // Only an ActivityListBinding gets wired. With any other binding the lateinit fields stay
        // unset, so setTitleText or setData would throw UninitializedPropertyAccessException.
        if (mDatabind is ActivityListBinding) {
            toolbar = (mDatabind as ActivityListBinding).titleLayout.toolbar
            titleText = (mDatabind as ActivityListBinding).titleLayout.titleText
            toolbar.init(title = "", onBack = { onBackPressed() })
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // The adapter must exist before PagerDataHelper is built below, since the helper
            // receives it.
            mAdapter = createAdapter()
            val refreshLayout = (mDatabind as ActivityListBinding).swipeRefresh
            val recyclerArea = (mDatabind as ActivityListBinding).recyclerView
            val layoutItemDecoration = LinearLayoutItemDecoration(getDp(8), getDp(16), true, true, getDp(16), getDp(16))
            recyclerArea.addItemDecoration(layoutItemDecoration)

            // The lambda passes PagerDataHelper's refresh flag straight on to the subclass's
            // loadData.
            pagerDataHelper = PagerDataHelper<T>(refreshLayout, recyclerArea, mAdapter, onLoadData = {
                loadData(it)
            })

            // The titleBar call offsets the title layout to clear the transparent status bar, and
            // the dark status-bar font keeps its icons visible.
            ImmersionBar.with(this)
                .titleBar((mDatabind as ActivityListBinding).titleLayout.parentLayout)
                .fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.transparent)
                .navigationBarColor(android.R.color.black)
                .init()
        }
    }

    fun setTitleText(title: String) {
        titleText.text = title
    }

    fun setTitleText(@StringRes id: Int) {
        titleText.setText(id)
    }

    /**
     * Calling this before initView has built pagerDataHelper throws.
     */
    fun setData(data: ListDataUiState<T>) {
        pagerDataHelper.setData(data)
    }

    abstract fun createAdapter(): BaseQuickAdapter<T, *>

    /**
     * With isRefresh defaulting to true, a bare loadData() call counts as a refresh.
     */
    abstract fun loadData(isRefresh: Boolean = true)
}
