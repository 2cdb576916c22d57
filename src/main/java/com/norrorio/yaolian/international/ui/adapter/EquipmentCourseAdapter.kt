/*
 * Binds each equipment course to a cover image and title, loading the cover from the item's
 * resourceId rather than a url.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.getDp
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean

class EquipmentCourseAdapter : BaseQuickAdapter<EquipmentCourseBean, BaseViewHolder>(
    R.layout.item_course_equipment,
) {

    override fun convert(holder: BaseViewHolder, item: EquipmentCourseBean) {
        // The cover is cropped to rounded corners with a radius of 8 dp converted by getDp, and
        // the launcher icon shows until the load finishes.
        holder.getView<ImageView>(R.id.coverImage).loadImage(
            item.resourceId,
            ScaleType.RoundedCornersCrop,
            radius = getDp(8),
            placeholder = R.mipmap.ic_launcher
        )
        holder.setText(R.id.titleText, item.name)
    }

}
