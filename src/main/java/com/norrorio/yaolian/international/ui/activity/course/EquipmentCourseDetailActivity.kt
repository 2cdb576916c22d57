/*
 * Shows a course detail screen: it reads a serialized Record from the launching intent's extras
 * under "data", shows its series cover, and pages between an introduction and a directory fragment
 * under labeled tabs. Both fragments receive the same extras bundle.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.data.model.bean.Record
import com.norrorio.yaolian.international.databinding.ActivityEquipmentCourseDetailBinding
import com.norrorio.yaolian.international.ui.fragment.DirectoryFragment
import com.norrorio.yaolian.international.ui.fragment.IntroductionFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EquipmentCourseDetailActivity : BaseActivity<BaseViewModel, ActivityEquipmentCourseDetailBinding>() {

    private var course: Record? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, color = R.color.white)

        // If there are no extras or no Record under "data", course stays null and the cover is not
        // loaded.
        course = intent.extras?.getSerializableCompat("data", Record::class.java)?.also {
            mDatabind.coverImage.loadImage(it.seriesCover, ScaleType.RoundedCornersCrop, 1)
        }

        mDatabind.titleLayout.toolbar.init(
            title = getString(R.string.course_string_8),
            onBack = { onBackPressed() })

        // The fragment order must match the order of entries in course_detail_tab, because tabs
        // are labeled by position.
        mDatabind.viewPager.init(this, arrayListOf(IntroductionFragment.newInstance(intent.extras), DirectoryFragment.newInstance(intent.extras))) {}
        val tabText = resources.getStringArray(R.array.course_detail_tab)
        // This runs after the pager is set up with its fragments; a position beyond the array's
        // length would throw.
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { tab, position ->
            tab.text = tabText[position]
        }.attach()
    }
}
