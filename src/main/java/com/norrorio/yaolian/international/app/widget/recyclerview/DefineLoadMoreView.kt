package com.norrorio.yaolian.international.app.widget.recyclerview

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Footer of a SwipeRecyclerView list: a spinner while the next page loads, and a line of text
 * for the other states. Tapping it while it waits loads the next page.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val mProgressBar: ProgressBar
    private val mTvMessage: TextView
    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(padding, padding, padding, padding)
        mProgressBar = ProgressBar(context).apply {
            layoutParams = LayoutParams(padding * 2, padding * 2)
        }
        mTvMessage = TextView(context).apply {
            setPadding(padding, 0, 0, 0)
        }
        addView(mProgressBar)
        addView(mTvMessage)
        visibility = GONE
        setOnClickListener(this)
    }

    fun setLoadMoreListener(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        mLoadMoreListener = loadMoreListener
    }

    /**
     * 马上加载更多
     */
    override fun onLoading() {
        visibility = VISIBLE
        mProgressBar.visibility = VISIBLE
        mTvMessage.visibility = VISIBLE
        mTvMessage.text = "Loading..."
    }

    /**
     * 加载完毕
     */
    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        if (!hasMore && !dataEmpty) {
            visibility = VISIBLE
            mProgressBar.visibility = GONE
            mTvMessage.visibility = VISIBLE
            mTvMessage.text = "No more data"
        } else {
            // An empty list shows its own empty page, so the footer stays blank for it.
            visibility = if (hasMore) INVISIBLE else GONE
        }
    }

    /**
     * 非自动加载更多时mLoadMoreListener才不为空
     */
    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        mLoadMoreListener = loadMoreListener
        visibility = VISIBLE
        mProgressBar.visibility = GONE
        mTvMessage.visibility = VISIBLE
        mTvMessage.text = "Tap to load more"
    }

    /**
     * 加载出错
     */
    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = VISIBLE
        mProgressBar.visibility = GONE
        mTvMessage.visibility = VISIBLE
        mTvMessage.text = errorMessage
    }

    override fun onClick(v: View?) {
        // Only while waiting; a tap during loading or at the end does nothing.
        if (mLoadMoreListener != null && mTvMessage.text == "Tap to load more") {
            mLoadMoreListener?.onLoadMore()
        }
    }
}
