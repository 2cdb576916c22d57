/*
 * Lists equipment series records with cover, name, duration, calories and difficulty level,
 * reusing the same row layout as the course list. The adapter registers itself as the click
 * listener. A tapped row opens EquipmentCourseDetailActivity with the whole record passed as an
 * intent extra.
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
import com.norrorio.yaolian.international.app.ext.getString
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.app.widget.LevelView
import com.norrorio.yaolian.international.data.model.bean.Record
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseDetailActivity

class EquipmentSeriesAdapter : BaseQuickAdapter<Record, BaseViewHolder>(
    R.layout.item_course
), OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.getView<ImageView>(R.id.coverImage)
            .loadImage(item.seriesCover, ScaleType.RoundedCornersCrop)
        holder.setText(R.id.titleText, item.seriesName)
        holder.setText(R.id.durationText, getShowTime(item.totalSecond))
        holder.setText(
            R.id.calText,
            item.seriesConsumeCalorie.toString() + " " + holder.getString(R.string.unit_kcal)
        )
        holder.getView<LevelView>(R.id.levelView).setLevel(item.seriesDifficultyLevel)
    }

    /**
     * Durations under a minute show the seconds followed by the literal "second" with no space, so
     * 45 gives "45second". Longer ones show whole minutes with the unit_min string, so 150 gives
     * "2" and the 30-second remainder is dropped.
     */
    private fun getShowTime(sec: Int): String {
        return if (sec < 60) {
            "$sec" + "second"
        } else {
            "${(sec / 60)}" + context.getString(R.string.unit_min)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = getItem(position)
        // The record travels under the "data" key, so the detail screen must read it back under
        // that same key; putExtra accepting it means Record is Serializable or Parcelable.
        view.context.startActivity(
            Intent(view.context, EquipmentCourseDetailActivity::class.java)
                .apply { putExtra("data", item) }
        )
    }


}
