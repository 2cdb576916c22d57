package com.norrorio.yaolian.international.app.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.loadCallBack.EmptyCallback
import com.norrorio.yaolian.international.app.widget.loadCallBack.ErrorCallback
import com.norrorio.yaolian.international.app.widget.recyclerview.DefineLoadMoreView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.math.abs

/**
 * Title bar: [title] as the toolbar's title, a back arrow (or [backImg]) unless [hideBack], that
 * calls [onBack]; with [menuRes], the menu, whose items call [onMenuClick].
 */
fun Toolbar.init(
    backImg: Int? = null,
    title: String? = "",
    hideBack: Boolean = false,
    titleColor: Int = 0,
    onBack: () -> Unit = {},
    @MenuRes menuRes: Int? = null,
    onMenuClick: () -> Unit = {}
): Toolbar {
    this.title = title
    if (titleColor != 0) {
        setTitleTextColor(ContextCompat.getColor(context, titleColor))
    }
    if (!hideBack) {
        setNavigationIcon(backImg ?: androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { onBack.invoke() }
    }
    if (menuRes != null) {
        menu.clear()
        inflateMenu(menuRes)
        setOnMenuItemClickListener {
            onMenuClick.invoke()
            true
        }
    }
    return this
}

/**
 * Layout manager, adapter and an optional decoration in one call; [isScroll] false lets an
 * enclosing scroll view do the scrolling.
 */
fun <T : RecyclerView> T.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
    itemDecoration: RecyclerView.ItemDecoration? = null
): T {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    setHasFixedSize(true)
    itemDecoration?.let { addItemDecoration(it) }
    return this
}

/**
 * The pages of a ViewPager2, each a fragment of [activity]; [onPageSelected] gets the page shown.
 */
fun ViewPager2.init(
    activity: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true,
    onPageSelected: (position: Int) -> Unit = {}
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    offscreenPageLimit = fragments.size
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelected.invoke(position)
        }
    })
    return this
}

fun BottomNavigationView.init(onItemSelected: (itemId: Int) -> Unit): BottomNavigationView {
    setOnItemSelectedListener {
        onItemSelected.invoke(it.itemId)
        true
    }
    return this
}

fun SwipeRefreshLayout.init(onRefresh: () -> Unit) {
    setOnRefreshListener {
        onRefresh.invoke()
    }
}

enum class AppBarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERMEDIATE
}

/**
 * Calls [onStateChanged] whenever the bar becomes fully expanded, fully collapsed or in between.
 */
fun AppBarLayout.init(onStateChanged: (state: AppBarLayoutState) -> Unit) {
    var current: AppBarLayoutState? = null
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val state = when {
            verticalOffset == 0 -> AppBarLayoutState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarLayoutState.COLLAPSED
            else -> AppBarLayoutState.INTERMEDIATE
        }
        if (state != current) {
            current = state
            onStateChanged.invoke(state)
        }
    })
}

/**
 * Item clicks that ignore a second click within [SHAKE_INTERVAL] ms of the last one.
 */
fun BaseQuickAdapter<*, *>.setShakeOnItemClickListener(
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    var lastClickTime = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= SHAKE_INTERVAL) {
            lastClickTime = now
            action.invoke(adapter, view, position)
        }
    }
}

private const val SHAKE_INTERVAL = 500L

/**
 * A load-more footer for the list; scrolling to the end calls [loadMore].
 */
fun SwipeRecyclerView.initFooter(loadMore: () -> Unit): DefineLoadMoreView {
    val footerView = DefineLoadMoreView(context)
    val listener = SwipeRecyclerView.LoadMoreListener {
        footerView.onLoading()
        loadMore.invoke()
    }
    footerView.setLoadMoreListener(listener)
    addFooterView(footerView)
    setLoadMoreView(footerView)
    setLoadMoreListener(listener)
    return footerView
}

/**
 * The state pages (empty, error) laid over [view]; retrying from them calls [callback].
 */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    val loadService = LoadSir.getDefault().register(view) {
        callback.invoke()
    }
    loadService.showSuccess()
    return loadService
}

/**
 * The app has no loading page of its own: the list's refresh spinner shows the load, so the
 * content is shown in place of any state page.
 */
fun LoadService<*>.showLoading() {
    showSuccess()
}

/**
 * The text the empty page shows.
 */
fun setEmptyValue(loadService: LoadService<*>, emptyValue: String) {
    if (emptyValue.isEmpty()) return
    loadService.setCallBack(EmptyCallback::class.java) { _, view ->
        firstTextView(view)?.text = emptyValue
    }
}

private fun firstTextView(view: View): TextView? {
    if (view is TextView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            firstTextView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

/**
 * Puts a loaded page into the list: a refresh replaces the items, a next page adds to them; an
 * empty first page shows the empty page, a failed refresh the error page.
 */
fun <T> ListDataUiState<T>.loadListData(
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefresh: SwipeRefreshLayout
) {
    swipeRefresh.isRefreshing = false
    recyclerView.loadMoreFinish(isEmpty, hasMore)
    if (isSuccess) {
        when {
            isFirstEmpty -> loadService.showCallback(EmptyCallback::class.java)
            isRefresh -> {
                adapter.setList(listData)
                loadService.showSuccess()
            }
            else -> {
                adapter.addData(listData)
                loadService.showSuccess()
            }
        }
    } else {
        if (isRefresh) {
            loadService.showCallback(ErrorCallback::class.java)
        } else {
            recyclerView.loadMoreError(0, errMessage)
        }
    }
}
