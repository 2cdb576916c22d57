/*
 * Lists recommended course records with cover, title, duration in minutes, calories and difficulty
 * level. The adapter registers itself as its own click listener. A tapped row stores the course as
 * the current equipment device and then opens it as a standalone course.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.getString
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.app.widget.LevelView
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.ui.activity.course.ActionDetailActivity

class EquipmentExperimentAdapter :
    BaseQuickAdapter<CourseRecommendBean.RecordsBean, BaseViewHolder>(
        R.layout.item_course
    ), OnItemClickListener {

    /**
     * Registering in init means taps reach onItemClick without any setup by the caller.
     */
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CourseRecommendBean.RecordsBean) {
        // coverImageUrl is force-unwrapped with !!, so a record with a null cover url throws
        // during binding.
        holder.getView<ImageView>(R.id.coverImage)
            .loadImage(item.coverImageUrl!!, ScaleType.RoundedCornersCrop)
        holder.setText(R.id.titleText, item.courseName)
        // Integer division keeps whole minutes only: 150 seconds gives "2" plus the unit_min
        // string, and anything under 60 seconds shows "0".
        holder.setText(R.id.durationText, "${item.totalSecond / 60}" + holder.getString(R.string.unit_min))
        holder.setText(
            R.id.calText,
            item.courseConsumeCalorie.toString() + " " + holder.getString(R.string.unit_kcal)
        )
        // The difficulty level is passed straight to LevelView, which decides how it is drawn.
        holder.getView<LevelView>(R.id.levelView).setLevel(item.courseDifficultyLevel)
    }

    /**
     * Stores the course as the current equipment device, with categoryId falling back to -1 and
     * courseName to "Course". It then opens the standalone course with that name, and with an
     * empty courseId when it has none.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = getItem(position)
        App.setCurrentEquipmentDevice(
            EquipmentCourseBean(
                item.categoryId?.toInt() ?: -1,
                R.drawable.ic_class_5,
                item.courseName ?: "Course"
            )
        )
        ActionDetailActivity.startDuliCourse(view.context, item.courseId ?: "", item.courseName ?: "Course")
    }


}
