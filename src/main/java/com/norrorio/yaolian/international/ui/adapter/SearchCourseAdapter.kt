/*
 * Binds course records into the item_course layout and opens the course detail screen when a row
 * is tapped. The adapter registers itself as its own click listener in init, so convert handles
 * display and onItemClick handles navigation without outside wiring. The tapped record travels to
 * CourseDetailActivity as the "data" extra.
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
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.data.model.bean.CourseType
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity

import kotlin.math.ceil

class SearchCourseAdapter :
    BaseQuickAdapter<CourseRecommendBean.RecordsBean, BaseViewHolder>(R.layout.item_course),
    OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CourseRecommendBean.RecordsBean) {
        // A null cover URL skips the image load entirely.
        item.coverImageUrl?.let {
            holder.getView<ImageView>(R.id.coverImage).loadImage(it, ScaleType.RoundedCornersCrop)
        }
        holder.setText(R.id.titleText, item.courseName)
        // Seconds are rounded up to whole minutes: 61 seconds gives ceil(1.0167) = 2, 120 gives 2,
        // and 0 gives 0.
        holder.setText(R.id.durationText, "${ceil(item.totalSecond / 60.0).toInt()}${holder.getString(R.string.unit_min)}")
        holder.setText(R.id.calText, "${item.courseConsumeCalorie} ${holder.getString(R.string.unit_kcal)}")
        holder.getView<LevelView>(R.id.levelView).setLevel(item.courseDifficultyLevel)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the NORMAL and EQUIPMENT uploader types navigate, and any other type makes the tap
        // do nothing; both branches currently launch the same activity with the same extra.
        when (getItem(position).uploaderType) {
            CourseType.NORMAL.type -> {
                view.context.startActivity(Intent(view.context, CourseDetailActivity::class.java).apply {
                    // Passing the record through putExtra requires RecordsBean to be Serializable
                    // or Parcelable for this overload to compile.
                    putExtra("data", getItem(position))
                })
            }
            CourseType.EQUIPMENT.type -> {
                view.context.startActivity(Intent(view.context, CourseDetailActivity::class.java).apply {
                    putExtra("data", getItem(position))
                })
            }
            else -> { }
        }
    }

}
