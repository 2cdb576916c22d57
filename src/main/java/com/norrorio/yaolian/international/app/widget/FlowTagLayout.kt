/*
 * Measures and places tags in rows. onMeasure and onLayout walk the children in the same order
 * with the same wrap rule, so the measured size matches where the children end up. Under that
 * rule, a child starts a new row when it would pass the right edge and is not first in its row.
 * GONE children are skipped in both passes. Each row is as tall as its tallest child.
 */
package com.norrorio.yaolian.international.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.norrorio.yaolian.international.R

/**
 * Lays its tags out left to right and wraps to a new row when one is full. Each tag is a TextView
 * with the id `item_text`; a tap reports the tag's index to the listener set with
 * [setTagClickListener].
 */
class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var tagClickListener: ((Int) -> Unit)? = null

    fun setTagClickListener(listener: (Int) -> Unit) {
        tagClickListener = listener
    }

    /** Adds one tag per text, after the tags already there. */
    fun addTags(tags: List<String>) {
        val pad = (8 * resources.displayMetrics.density).toInt()
        for (text in tags) {
            // The index is the child count before this tag is added, so each tag reports its own
            // position among the children.
            val index = childCount
            val tag = TextView(context)
            tag.id = R.id.item_text
            tag.text = text
            tag.setTextColor(Color.parseColor("#99000000"))
            tag.setBackgroundResource(R.drawable.selector_chip)
            tag.setPadding(pad * 2, pad, pad * 2, pad)
            // Taps made before a listener is set do nothing.
            tag.setOnClickListener { tagClickListener?.invoke(index) }
            addView(tag, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an UNSPECIFIED width there is no limit, so every tag stays in one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // The x > 0 check lets a tag wider than the row sit alone on its own row instead of
            // first leaving an empty one. With maxWidth 300 and tags of 120, 120 and 100: the
            // running widths are 120 and 240, then 240 + 100 = 340 > 300, so the third tag wraps.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            // The widest row, run through resolveSize, lets an AT_MOST width shrink to fit a short
            // single row.
            widest = maxOf(widest, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The last row is added after the loop. With no visible children, the height is just the
        // padding.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The wrap edge comes from the bounds actually given, which can differ from the width
        // onMeasure asked for.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
