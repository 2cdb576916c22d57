/*
 * Fills each action-library card from one record: the cover, when the record has a URL for it,
 * goes through loadImage with rounded-corner cropping, and the action name becomes the title text.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.ActionLibBean

/**
 * Action library cards; the screen that holds the list opens the tapped action.
 */
class ActionCourseAdapter : BaseQuickAdapter<ActionLibBean.RecordsDTO, BaseViewHolder>(R.layout.item_search_action) {
    override fun convert(holder: BaseViewHolder, item: ActionLibBean.RecordsDTO) {
        // A null cover URL skips the load and leaves this item's image view unchanged.
        item.coverImageUrl?.let {
            holder.getView<ImageView>(R.id.coverImage).loadImage(it, ScaleType.RoundedCornersCrop)
        }
        holder.setText(R.id.titleText, item.actionName)
    }
}
