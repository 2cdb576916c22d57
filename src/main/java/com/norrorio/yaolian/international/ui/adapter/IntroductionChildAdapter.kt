package com.norrorio.yaolian.international.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R

/**
 * One line of text per entry, under an introduction title.
 */
class IntroductionChildAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_action_tip) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.desc, item)
    }
}
