/*
 * Binds course records to item_course cards: the cover, the name, the duration rounded up to whole
 * minutes, the calories with the kcal unit, and the difficulty level handed to LevelView.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.getString
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.app.widget.LevelView
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean

import kotlin.math.ceil

/**
 * Course cards; the screen that holds the list decides what a tap opens.
 */
class CourseAdapterNew :
    BaseQuickAdapter<CourseRecommendBean.RecordsBean, BaseViewHolder>(R.layout.item_course) {

    override fun convert(holder: BaseViewHolder, item: CourseRecommendBean.RecordsBean) {
        // When coverImageUrl is null, the image load is skipped.
        item.coverImageUrl?.let {
            holder.getView<ImageView>(R.id.coverImage).loadImage(it, ScaleType.RoundedCornersCrop)
        }
        holder.setText(R.id.titleText, item.courseName)
        // Dividing by 60.0 keeps the fraction for ceil, so 61 seconds shows 2 minutes, 120 shows 2
        // and 0 shows 0.
        holder.setText(R.id.durationText, "${ceil(item.totalSecond / 60.0).toInt()}${holder.getString(R.string.unit_min)}")
        // Calories get a space before the unit, while the minutes value gets none.
        holder.setText(R.id.calText, "${item.courseConsumeCalorie} ${holder.getString(R.string.unit_kcal)}")
        holder.getView<LevelView>(R.id.levelView).setLevel(item.courseDifficultyLevel)
    }
}
