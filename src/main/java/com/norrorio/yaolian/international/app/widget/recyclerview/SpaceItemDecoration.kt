package com.norrorio.yaolian.international.app.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves left on the left and top above every item.
 *
 * @param left  左边距
 * @param top   上边距
 */
class SpaceItemDecoration(
    private val left: Int,
    private val top: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.top = top
    }
}
