/*
 * Shows action explanations as single-choice text items. The chosen row is kept in index; a tap
 * stores its position, rebinds all rows so only that one is highlighted, and posts the tapped
 * wData on the LiveEventBus "wData" channel for observers elsewhere.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.data.model.bean.wData
import com.jeremyliao.liveeventbus.LiveEventBus

class TrainingFirstAdapter : BaseQuickAdapter<wData,BaseViewHolder>(R.layout.adapter_training_first) {

    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    var index=-1;
    override fun convert(holder: BaseViewHolder, item: wData) {
                val tv_text=holder.getView<TextView>(R.id.tv_text)
                tv_text.text=item.actionExplain
                if(index == holder.layoutPosition) {
                    tv_text.setTextColor(Color.parseColor("#ffffff"))
                    tv_text.isSelected=true
                }else {
                    tv_text.isSelected=false
                    tv_text.setTextColor(Color.parseColor("#99000000"))
                }
        tv_text.setOnClickListener {
            index=holder.layoutPosition
            // A full refresh is used because the previously highlighted row, wherever it is, must
            // be redrawn as unselected.
            notifyDataSetChanged()
            LiveEventBus.get<Any>("wData").post(item)
        }
    }

}
