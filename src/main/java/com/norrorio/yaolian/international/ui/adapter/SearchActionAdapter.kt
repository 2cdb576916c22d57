/*
 * Lists search results as rows with a cover image and a title; tapping any row opens
 * ActionListActivity.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.SearchActionBean
import com.norrorio.yaolian.international.ui.activity.course.ActionListActivity

class SearchActionAdapter : BaseQuickAdapter<SearchActionBean, BaseViewHolder>(R.layout.item_search_action),OnItemClickListener {
    /**
     * Registers the adapter as its own click handler so onItemClick below receives row taps.
     */
    init { setOnItemClickListener(this) }
    override fun convert(holder: BaseViewHolder, item: SearchActionBean) {
        // The cover loads through the loadImage extension with rounded-corner cropping.
        holder.getView<ImageView>(R.id.coverImage).loadImage(item.coverUrl, ScaleType.RoundedCornersCrop)
        holder.setText(R.id.titleText, item.title)
    }

    /**
     * The Intent is started from the adapter's context and carries no extras, so the launched
     * screen is the same whichever row is tapped.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: SearchActionBean = getItem(position)
        context.startActivity(Intent(context, ActionListActivity::class.java))
    }
}
