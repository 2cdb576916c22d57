/*
 * Fills each course type row by loading the item's url into the image view, with the launcher icon
 * as placeholder, and showing its name in the text view.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.CourseTypeBean

class CourseTypeAdapter : BaseQuickAdapter<CourseTypeBean, BaseViewHolder>(
    R.layout.item_course_type,
) {

    override fun convert(holder: BaseViewHolder, item: CourseTypeBean) {
        holder.getView<ImageView>(R.id.imageView).loadImage(item.url, placeholder = R.mipmap.ic_launcher)
        holder.setText(R.id.textView, item.name)
    }

}
