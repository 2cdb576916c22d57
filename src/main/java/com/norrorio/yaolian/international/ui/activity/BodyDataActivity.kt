/*
 * Shows body data as a two-column grid, with a list of height records below it. initView styles
 * the toolbar and wires both RecyclerViews, then calls loadData. loadData fills the grid directly
 * from DataRepository.personalData and asks BodyDetailViewModel for height records. Those records
 * come back later through heightRecordLiveData, which createObserver watches. A baseInfoEvent from
 * the app-wide event view model reruns loadData, so both lists are reloaded each time that event
 * fires.
 */
package com.norrorio.yaolian.international.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getDp
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.ActivityBodyDateBinding
import com.norrorio.yaolian.international.ui.activity.course.BasePersonalInfoActivity
import com.norrorio.yaolian.international.ui.adapter.BodyDataAdapter
import com.norrorio.yaolian.international.ui.adapter.BodyRecordAdapter
import com.norrorio.yaolian.international.ui.model.BodyDetailViewModel

class BodyDataActivity : BaseActivity<BodyDetailViewModel, ActivityBodyDateBinding>() {

    private val bodyDataAdapter by lazy { BodyDataAdapter() }
    private val recordAdapter by lazy { BodyRecordAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout)

        // The toolbar's navigation click calls onBackPressed, and init returns the toolbar, so its
        // background can then be set transparent.
        mDatabind.titleLayout.toolbar.init(null,getString(R.string.mine_body_data),false, 0,{
           onBackPressed()
        }).setBackgroundColor(Color.TRANSPARENT)
        initRecycleView()
        loadData()

    }

    override fun createObserver() {
        mViewModel.heightRecordLiveData.observe(this){
            // An empty result shows the no-data view and clears earlier rows from recordAdapter.
            if(!it.isNullOrEmpty()){
                mDatabind.noData.visibility = View.GONE
                recordAdapter.setList(it)
            }else{
                mDatabind.noData.visibility = View.VISIBLE
                recordAdapter.setList(null)
            }
        }

        // Each baseInfoEvent reruns loadData, which replaces the grid rows and requests the height
        // records again.
        App.eventViewModelInstance.baseInfoEvent.observeInActivity(this)
        {
            this.loadData()
        }
    }


    private fun loadData(){
        // setList replaces all grid rows at once, so a reload never appends duplicates.
        bodyDataAdapter.setList(DataRepository.personalData(this))
        // Nothing is returned here; the records land in recordAdapter only when
        // heightRecordLiveData emits.
        mViewModel.getHeightRecord(this,1)
    }

    private fun initRecycleView() {
        with(mDatabind.data){
            // getDp converts 12 to pixels for the grid's item spacing.
            addItemDecoration(
                LinearLayoutItemDecoration(
                    getDp(12)
                )
            )
            // With two columns, the items lay out in pairs, so five items take three rows.
            layoutManager = GridLayoutManager(this@BodyDataActivity,2)
            // Every grid tap opens BasePersonalInfoActivity; the clicked name is ignored.
            bodyDataAdapter.setListener(object : BodyDataAdapter.Companion.Callback{
                override fun onClick(name: String) {
                    goActivity(BasePersonalInfoActivity::class.java)
                }
            })
            adapter = bodyDataAdapter
        }


        with(mDatabind.recyclerView){
            layoutManager = LinearLayoutManager(this@BodyDataActivity)
            adapter = recordAdapter
            // The record list's decoration receives 8 dp and 16 dp, each converted to pixels by
            // getDp.
            addItemDecoration(
                LinearLayoutItemDecoration(
                    getDp(8),
                    getDp(16)
                )
            )
        }
    }
}
