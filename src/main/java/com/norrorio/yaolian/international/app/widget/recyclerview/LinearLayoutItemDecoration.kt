/*
 * Adds spacing around the items of a RecyclerView laid out by a LinearLayoutManager and picks the
 * axes from its orientation. Along the scroll axis, each item gets itemSpace after it. There is an
 * optional firstSpace before the first item, and endSpace replaces the gap after the last item.
 * Across the scroll axis, otherSpace pads both sides.
 */
package com.norrorio.yaolian.international.app.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView的ItemDecoration来实现不同厚度的分割线
 * 使用这个Decoration的时候，请尽量保证适配器中的条目View的宽高一致或相近，以保证分隔条的位置相对统一
 * 否则可能会有一些意外的效果。
 *
 * @param itemSpace      item间距
 * @param otherSpace item左右距离
 */
class LinearLayoutItemDecoration(
    private val itemSpace: Int,
    private val otherSpace: Int = 0,
    private val isHasFirstSpace: Boolean = false,
    private val isHasEndSpace: Boolean = false,
    private val firstSpace: Int = 0,
    private val endSpace: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Casts the layout manager without a check, so it must be a LinearLayoutManager or a subclass
     * of it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as LinearLayoutManager
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            outRect.left = otherSpace
            outRect.right = otherSpace
            // Other items get no top offset because the gap comes from the previous item's bottom.
            // For example, with itemSpace 8, firstSpace 16, endSpace 24 and three items, the tops
            // are 16, 0, 0 and the bottoms are 8, 8, 24.
            outRect.top = if (isHasFirstSpace && parent.getChildAdapterPosition(view) == 0) {
                firstSpace
            } else {
                0
            }
            outRect.bottom = if (isHasEndSpace && parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                endSpace
            } else {
                itemSpace
            }
        } else {
            // Horizontal lists follow the same rules, with left and right taking the place of top
            // and bottom.
            outRect.top = otherSpace
            outRect.bottom = otherSpace
            outRect.left = if (isHasFirstSpace && parent.getChildAdapterPosition(view) == 0) {
                firstSpace
            } else {
                0
            }
            outRect.right = if (isHasEndSpace && parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                endSpace
            } else {
                itemSpace
            }
        }
    }
}
