/*
 * Binds free-training stats to rows, each with a key, a value, an optional unit and a header image
 * from a drawable resource.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode

class FreeTrainingAdapter :
    BaseQuickAdapter<FreeTrainMode, BaseViewHolder>(R.layout.adapter_free_training) {

    override fun convert(holder: BaseViewHolder, item: FreeTrainMode) {
        val tvKey: TextView = holder.getView(R.id.tv_key)
        val tvValue: TextView = holder.getView(R.id.tv_value)
        // A trailing space is appended to the key and the value, and likewise to a non-empty unit
        // below.
        tvKey.text = "${item.key} "
        tvValue.text = "${item.value} "
        val imgHeaderId = holder.getView<ImageView>(R.id.iv_header)
        imgHeaderId.setImageResource(item.imageRes)

        val tvDesc: TextView = holder.getView(R.id.tv_desc)
        // TextUtils.isEmpty treats null and "" alike, and explicitly clearing the text stops a
        // recycled row from keeping a previous item's unit.
        if (TextUtils.isEmpty(item.unit)) {
            tvDesc.text = ""
        } else {
            tvDesc.text = "${item.unit} "
        }


    }

}
