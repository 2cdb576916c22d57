/*
 * Lists trained videos with their title and a duration built from frameSecond by secondToMS. It
 * uses the multi-type delegate adapter but maps every position to the single ACTION type, so all
 * rows inflate item_trained_action.
 */
package com.norrorio.yaolian.international.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.secondToMS
import com.norrorio.yaolian.international.app.widget.ValueView
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.ui.activity.course.TrainType

class TrainedActionAdapter : BaseDelegateMultiAdapter<VideosModel, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<VideosModel>() {
            override fun getItemType(data: List<VideosModel>, position: Int): Int {
                // Both data and position are ignored, so each row reports the ACTION type.
                return TrainType.ACTION.type
            }
        })
        // Registration must follow setMultiTypeDelegate, since this reads back the delegate just
        // set; without it the ACTION type would have no layout to inflate.
        getMultiTypeDelegate()?.apply {
            addItemType(TrainType.ACTION.type, R.layout.item_trained_action)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideosModel) {
        holder.setText(R.id.nameText, item.videoTitle)
        // frameSecond is treated as a count of seconds and rendered as minute and second text.
        holder.getView<ValueView>(R.id.firstValue).valueTextView.text = item.frameSecond.secondToMS()
    }

}
