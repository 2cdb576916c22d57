/*
 * One row per height record: createTime as given, then height with "cm" and weight with "kg"
 * appended.
 */
package com.norrorio.yaolian.international.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.data.model.bean.HeightRecordResponse

/**
 * 身高体重记录
 */
class BodyRecordAdapter :
    BaseQuickAdapter<HeightRecordResponse.Record, BaseViewHolder>(R.layout.item_body_record) {

    override fun convert(holder: BaseViewHolder, item: HeightRecordResponse.Record) {
        holder.setText(R.id.dateText, item.createTime)
        // The units are fixed text placed after the values, with no space and no conversion.
        holder.setText(R.id.heightText, "${item.height}cm")
        holder.setText(R.id.weightText, "${item.weight}kg")
    }
}
