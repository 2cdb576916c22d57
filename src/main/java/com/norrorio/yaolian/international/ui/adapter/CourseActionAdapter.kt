/*
 * Lists course videos and tracks one selected row. The adapter is its own item click listener: it
 * stores the tapped position, redraws the old and new rows, and reports the position to
 * OnItemSelectedListener.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.secondToMS
import com.norrorio.yaolian.international.app.widget.ValueView
import com.norrorio.yaolian.international.data.model.VideosModel

/**
 * The actions of a course. A tap selects one row and tells the listener its position.
 */
class CourseActionAdapter : BaseQuickAdapter<VideosModel, BaseViewHolder>(R.layout.item_trained_action),
    OnItemClickListener {

    /**
     * -1 means nothing is selected yet, so no row is drawn as selected.
     */
    private var selectedPosition = -1
    private var listener: OnItemSelectedListener? = null

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: VideosModel) {
        holder.setText(R.id.nameText, item.videoTitle)
        holder.getView<ValueView>(R.id.firstValue).valueTextView.text = item.videoLength.secondToMS()
        // Rows match by binding position, so the selection follows the position, not the video at
        // it.
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val last = selectedPosition
        selectedPosition = position
        // Only the two affected rows rebind, so selecting row 3 after row 1 redraws rows 1 and 3.
        // On the first tap, last is -1 and is skipped.
        if (last >= 0) notifyItemChanged(last)
        notifyItemChanged(position)
        listener?.onSelected(position)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    interface OnItemSelectedListener {
        fun onSelected(i: Int)
    }
}
