/*
 * Shows the detail screen for a searched action: a title bar whose menu item opens a share dialog,
 * a fixed header image, and a vertical list filled once from local repository data. The binding
 * gets the view model for its layout expressions. The adapter is created lazily on first access in
 * initView, so loadData must run after the RecyclerView has received it.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.app.ext.ShareDialog
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.ActivitySearchActionDetailBinding
import com.norrorio.yaolian.international.ui.adapter.SearchActionDetailAdapter
import com.norrorio.yaolian.international.viewmodel.state.ActionDetailViewModel

class SearchActionDetailActivity :
        BaseActivity<ActionDetailViewModel, ActivitySearchActionDetailBinding>() {

    /**
     * Lazy creation means the same adapter instance is handed to the RecyclerView and later filled
     * by loadData.
     */
    private val mAdapter: SearchActionDetailAdapter by lazy { SearchActionDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, statusBarColor = R.color.white)
        mDatabind.viewmodel = mViewModel

        mDatabind.titleLayout.toolbar.init(
            title = getString(R.string.course_string_45),
            onBack = { onBackPressed() },
            menuRes = R.menu.menu_upload
        ) {
            ShareDialog(this, "Share") {}.show()
        }

        mDatabind.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // The header image comes from a fixed remote address, not from the list data.
        mDatabind.pic.loadImage("https://images.example/%E5%8A%A8%E6%84%9F%E5%8D%95%E8%BD%A6.png")
        loadData()
    }

    private fun loadData() {
        mAdapter.addData(DataRepository.actionDetailData())
    }
}
