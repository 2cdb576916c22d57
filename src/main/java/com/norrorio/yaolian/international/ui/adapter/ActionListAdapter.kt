/*
 * Binds each SearchActionBean to an item_search_action card. It loads coverUrl with a
 * rounded-corner crop and sets the title, while the screen handles the taps.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.SearchActionBean

/**
 * Action cards of the action list screen, which handles the taps.
 */
class ActionListAdapter : BaseQuickAdapter<SearchActionBean, BaseViewHolder>(R.layout.item_search_action) {
    override fun convert(holder: BaseViewHolder, item: SearchActionBean) {
        // Unlike ActionCourseAdapter, this hands coverUrl to loadImage with no null check.
        holder.getView<ImageView>(R.id.coverImage).loadImage(item.coverUrl, ScaleType.RoundedCornersCrop)
        holder.setText(R.id.titleText, item.title)
    }
}
