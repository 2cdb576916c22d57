/*
 * Binds each Video of a lesson to an item_trained_action row, showing its videoTitle and its
 * videoLength passed through secondToMS.
 */
package com.norrorio.yaolian.international.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.secondToMS
import com.norrorio.yaolian.international.app.widget.ValueView
import com.norrorio.yaolian.international.data.model.bean.Video

/**
 * The actions of a lesson, each with its name and length.
 */
class ActionChildAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_trained_action) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.setText(R.id.nameText, item.videoTitle)
        // The text goes into the ValueView's inner valueTextView directly, not through a setText
        // call on the holder.
        holder.getView<ValueView>(R.id.firstValue).valueTextView.text = item.videoLength.secondToMS()
    }
}
