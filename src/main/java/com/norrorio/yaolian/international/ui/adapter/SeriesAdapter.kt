/*
 * Shows course categories as toggleable labels that allow several selections at once. Each tap
 * flips the item's isSelected flag, redraws that row, then reports the full set of selected
 * categories to the registered listener, and convert mirrors the flag through the TextView's
 * selected state. setMatchParent has to be called before rows are bound for labels to stretch to
 * full width.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.data.model.CourseCategoryModel

class SeriesAdapter : BaseQuickAdapter<CourseCategoryModel, BaseViewHolder>(R.layout.item_course_series),
    OnItemClickListener {

    private var _matchParent = false
    private var listener: OnItemSelectedListener? = null

    init {
        setOnItemClickListener(this)
    }

    fun setMatchParent() {
        _matchParent = true
    }

    override fun convert(holder: BaseViewHolder, item: CourseCategoryModel) {
        holder.getView<TextView>(R.id.textView).apply {
            text = item.name
            isSelected = item.isSelected
            // Assigning the edited params back makes the view request a new layout at the wider
            // width.
            if (_matchParent) layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        getItem(position).isSelected = !getItem(position).isSelected
        notifyItemChanged(position)
        // The listener receives every selected item in data order, not just the tapped one, and
        // deselecting the last one sends an empty list.
        listener?.onSelected(selectedItem())
    }

    private fun selectedItem(): List<CourseCategoryModel> {
        return data.filter {
            it.isSelected
        }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    fun interface OnItemSelectedListener {
        fun onSelected(list: List<CourseCategoryModel>)
    }

}
