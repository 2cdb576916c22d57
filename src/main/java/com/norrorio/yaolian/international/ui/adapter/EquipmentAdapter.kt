/*
 * Shows equipment as image-and-name tiles, in which a null entry is drawn as the "Add Equipment"
 * tile.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.EquipmentBean

/**
 * 添加设备
 */
class EquipmentAdapter : BaseQuickAdapter<EquipmentBean?, BaseViewHolder>(
    R.layout.item_equipment
) {

    override fun convert(holder: BaseViewHolder, item: EquipmentBean?) {
        // A non-null item loads its url with rounded corners and uses the add icon only as
        // placeholder. A null item sets that icon directly with a fixed label, so placing null in
        // the list is how the add tile appears.
        if (item != null) {
            holder.getView<ImageView>(R.id.imageView).loadImage(
                item.url,
                ScaleType.RoundedCorners,
                placeholder = R.drawable.ic_add_equipment
            )
            holder.setText(R.id.textView, item.name)
        } else {
            holder.getView<ImageView>(R.id.imageView).setImageResource(R.drawable.ic_add_equipment)
            holder.setText(R.id.textView, "Add Equipment")
        }

    }

}
