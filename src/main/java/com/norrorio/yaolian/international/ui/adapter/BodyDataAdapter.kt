/*
 * Binds BodyData cards with name, value and unit. Only editable cards show the arrow and pass taps
 * to the Callback given through setListener.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.ui.model.BodyData

/**
 * 身体数据卡片，可编辑的卡片显示箭头并可点击
 */
class BodyDataAdapter : BaseQuickAdapter<BodyData, BaseViewHolder>(R.layout.item_body_data) {

    private var listener: Callback? = null

    fun setListener(listener: Callback) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: BodyData) {
        holder.setText(R.id.nameText, item.name)
        holder.setText(R.id.valueText, item.value)
        holder.setText(R.id.unitText, item.unit)
        holder.setVisible(R.id.moreImage, item.editable)
        if (item.editable) {
            holder.itemView.setOnClickListener {
                // The callback receives only the card's name, so two cards with the same name
                // cannot be told apart.
                listener?.onClick(item.name)
            }
        } else {
            // Holders are reused, so a read-only card bound into a holder that last showed an
            // editable card would otherwise keep that card's click.
            holder.itemView.setOnClickListener(null)
        }
    }

    companion object {
        interface Callback {
            fun onClick(name: String)
        }
    }
}
