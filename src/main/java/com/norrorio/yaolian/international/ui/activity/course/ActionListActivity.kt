/*
 * Shows a screen with a row of category tabs, a four-column grid of toggleable tag chips and a
 * two-column grid of action cards. Picking a tab copies its label into the tvTag text view,
 * tapping a chip flips that chip's isSelected flag, and tapping a card opens
 * SearchActionDetailActivity. initView sets up the status bar and toolbar, then the tabs, then
 * both grids, and lastly fills the card grid from DataRepository.searchActionList().
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getDp
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.ActivityActionListBinding
import com.norrorio.yaolian.international.ui.adapter.ActionListAdapter
import com.norrorio.yaolian.international.ui.adapter.SeriesAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ActionListActivity : BaseActivity<BaseViewModel, ActivityActionListBinding>() {
    private val mTabAdapter by lazy { SeriesAdapter() }
    private val mListAdapter by lazy { ActionListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, false, false, R.color.white)
        mDatabind.titleLayout.toolbar.init(
            title = resources.getString(R.string.course_string_46),
            onBack = { onBackPressed() }
        )

        initTabView()
        initTagRecycleView()
        loadData()
    }

    private fun initTagRecycleView() {

        mDatabind.recyclerViewTab.apply {
            layoutManager =
                GridLayoutManager(context, 4)
            mTabAdapter.setMatchParent()
            // Selection is not exclusive: each chip keeps its own flag, so several can be on at
            // once, and notifyItemChanged(position) rebinds only the tapped cell instead of the
            // whole grid.
            mTabAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mTabAdapter.data[position]
                item.isSelected = !item.isSelected
                mTabAdapter.notifyItemChanged(position)
            }
            adapter = mTabAdapter
            // Space between chips is 12dp and other spacing is 8dp, converted to pixels with
            // getDp; the two trailing false flags are passed by position.
            addItemDecoration(
                LinearLayoutItemDecoration(
                    itemSpace = 12.getDp(),
                    otherSpace = 8.getDp(),
                    false,
                    false
                )
            )
        }

        mDatabind.actionList.apply {
            layoutManager = GridLayoutManager(context, 2)
            // Every card opens the same detail screen, and the intent carries no position or item
            // data.
            mListAdapter.setOnItemClickListener { adapter, view, position ->
                startActivity(Intent(context, SearchActionDetailActivity::class.java))
            }
            adapter = mListAdapter
            addItemDecoration(
                LinearLayoutItemDecoration(
                    itemSpace = 16.getDp(),
                    otherSpace = 7.getDp(),
                    false,
                    false
                )
            )
        }
    }

    private fun initTabView() {
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("基础健身训练"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("瑜伽"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("孕产训练"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("康复训练"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("基础健身训练"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("瑜伽"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("孕产训练"))
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setText("康复训练"))

        // Only selection is handled; reselecting the current tab or leaving a tab changes nothing.
        mDatabind.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mDatabind.tvTag.text = tab?.text
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        // TabLayout selects the first tab added to an empty layout, and that happens before the
        // listener above is registered, so onTabSelected never fires for it and the label has to
        // be seeded here.
        mDatabind.tvTag.text = mDatabind.tabLayout.getTabAt(0)?.text
    }

    /**
     * setNewInstance replaces the card list with the repository's result, so each call discards
     * the earlier items rather than appending to them.
     */
    private fun loadData(
        isRefresh: Boolean = true
    ) {
        mListAdapter.setNewInstance(DataRepository.searchActionList())
    }

}
