/*
 * Handles a tap on a course list row by opening one of two screens, chosen by the tapped item's
 * isEquipment flag. It implements the three-argument click function type, so an instance can be
 * passed wherever an (adapter, view, position) lambda is expected. It reads the item from its own
 * CourseAdapterNew rather than from the adapter argument.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.ui.activity.course.ActionDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity
import com.norrorio.yaolian.international.ui.adapter.CourseAdapterNew

class CourseItemClickListener(private val courseAdapter: CourseAdapterNew, private val fragment : HomeFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Only isEquipment == 1 takes the equipment route; any other value, including 0, opens the
        // course detail screen.
        if (courseAdapter.getItem(position).isEquipment == 1){
            // If the fragment has no activity, nothing happens for equipment items.
            fragment.activity?.let { activity ->
                App.currentEquipmentDevice = EquipmentCourseBean(
                    courseAdapter.getItem(position).categoryId?.toInt() ?: -1,
                    R.drawable.ic_class_5,
                    courseAdapter.getItem(position).courseName ?: "Course"
                )
                ActionDetailActivity.startDuliCourse(
                    activity,
                    courseAdapter.getItem(position).courseId ?: "",courseAdapter.getItem(position).courseName ?: "Course"
                )
            }
        }else{
            val bundle = Bundle()
            // The whole item is passed as a Serializable under the "data" key.
            bundle.putSerializable("data", courseAdapter.getItem(position))
            fragment.goActivity(CourseDetailActivity::class.java, bundle)
        }
    }
}
