/*
 * Shows the records of a series as numbered rows, each with name, duration and a status that sets
 * the state label and the action button's text, colour and background. The adapter registers
 * itself as its own item click listener. A tapped row first stores its category as the current
 * equipment device and then opens the action detail screen for that record. Rows in the UNSTART
 * state ignore taps.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.ext.setTextColorRes
import com.norrorio.yaolian.international.app.ext.secondToMS
import com.norrorio.yaolian.international.data.model.bean.DirectoryStatus
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsRecord
import com.norrorio.yaolian.international.ui.activity.course.ActionDetailActivity

/**
 * 目录列表
 */
class DirectoryAdapter : BaseQuickAdapter<SeriesDetailsRecord, BaseViewHolder>(
    R.layout.item_directory
), OnItemClickListener {

    /**
     * Registering here means every instance handles its own taps, so callers add no listener.
     */
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: SeriesDetailsRecord) {
        // The row number is the binding position plus one, zero-padded below 10: position 8 gives
        // 9 and shows "09", and position 9 gives 10 and shows "10".
        val pos = holder.bindingAdapterPosition + 1
        holder.setText(R.id.noText, if (pos < 10) "0$pos" else "$pos")
        holder.setText(R.id.nameText, item.courseName)
        holder.setText(R.id.durationText, item.totalSecond.secondToMS())
        val stateText = holder.getView<TextView>(R.id.stateText)
        val optionBtn = holder.getView<TextView>(R.id.optionBtn)
        // isComplete is matched against each DirectoryStatus status value. The when has no else,
        // so a value matching none leaves the state label and button as a recycled holder last set
        // them.
        when (item.isComplete) {
            DirectoryStatus.STARTING.status -> {
                stateText.setText(R.string.course_string_22)
                stateText.setTextColorRes(R.color.black60)
                optionBtn.setText(R.string.course_string_18)
                optionBtn.setTextColorRes(R.color.white)
                optionBtn.setBackgroundResource(R.drawable.shape_e62128_radius_28)
            }

            DirectoryStatus.CONTINUE.status -> {
                stateText.setText(R.string.course_string_23)
                stateText.setTextColorRes(R.color.black60)
                optionBtn.setText(R.string.course_string_19)
                optionBtn.setTextColorRes(R.color.white)
                optionBtn.setBackgroundResource(R.drawable.shape_ffcd00_radius_28)
            }

            DirectoryStatus.STARTING.status -> {
                stateText.setText(R.string.course_string_23)
                stateText.setTextColorRes(R.color.black60)
                optionBtn.setText(R.string.course_string_18)
                optionBtn.setTextColorRes(R.color.white)
                optionBtn.setBackgroundResource(R.drawable.shape_ffcd00_radius_28)
            }

            // UNSTART and COMPLETE rows share grey text and an outlined button, but only UNSTART
            // rows are blocked in onItemClick; COMPLETE rows still open the detail screen.
            DirectoryStatus.UNSTART.status -> {
                stateText.setText(R.string.course_string_47)
                stateText.setTextColorRes(R.color.black40)
                optionBtn.setText(R.string.course_string_47)
                optionBtn.setTextColorRes(R.color.black40)
                optionBtn.setBackgroundResource(R.drawable.shape_stroke_black6_radius_28)
            }

            DirectoryStatus.COMPLETE.status -> {
                stateText.setText(R.string.course_string_20)
                stateText.setTextColorRes(R.color.black40)
                optionBtn.setText(R.string.course_string_20)
                optionBtn.setTextColorRes(R.color.black40)
                optionBtn.setBackgroundResource(R.drawable.shape_stroke_black6_radius_28)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = getItem(position)
        // Returning here skips both storing the current device and navigating, so an unstarted row
        // changes no app state.
        if (item.isComplete == DirectoryStatus.UNSTART.status) return
        // The current device is set before the activity starts: categoryId goes through toInt(),
        // the drawable is fixed, and a null courseName falls back to "Course".
        App.setCurrentEquipmentDevice(
            EquipmentCourseBean(
                item.categoryId.toInt(),
                R.drawable.ic_class_5,
                item.courseName ?: "Course"
            )
        )
        // The whole record is handed to the series-course entry point, unlike the standalone path
        // in EquipmentExperimentAdapter, which passes only an id and a name.
        ActionDetailActivity.startByXilieCourse(view.context, item)
    }

}
