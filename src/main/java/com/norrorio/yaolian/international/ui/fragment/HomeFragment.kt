/*
 * Sets up the home screen. initView wires the scan and more buttons, a horizontal equipment list
 * whose item taps open Bluetooth search, and a course list driven by PagerDataHelper. lazyLoadData
 * then fills the equipment list and starts the banner, today-sport and course requests. Each
 * request's observer gets this fragment so it can update the views.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.setShakeOnItemClickListener
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.widget.PagerDataHelper
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.databinding.FragmentHomeBinding
import com.norrorio.yaolian.international.ui.activity.ble.SearchBleActivity
import com.norrorio.yaolian.international.ui.activity.home.RecommendCourseListActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 首页：轮播、今日运动、添加设备、推荐课程、扫码
 */
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {

    lateinit var pagerDataHelper: PagerDataHelper<CourseRecommendBean.RecordsBean>
    private val courseAdapter by lazy(CourseAdapterProvider)
    private val equipmentAdapter by lazy(EquipmentAdapterProvider)

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(null, true)
        mDatabind.scan.setOnClickListener {
            ScanClickFunction(this).invoke()
        }
        mDatabind.more.setOnClickListener {
            goActivity(RecommendCourseListActivity::class.java)
        }
        mDatabind.equipmentRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Every equipment item, the null placeholder included, opens SearchBleActivity when
        // tapped.
        mDatabind.equipmentRecyclerView.adapter = equipmentAdapter.apply {
            setOnItemClickListener { _, _, _ ->
                goActivity(SearchBleActivity::class.java)
            }
        }
        courseAdapter.setShakeOnItemClickListener(CourseItemClickListener(courseAdapter, this))
        // The last argument forwards the helper's isRefresh flag to loadCourseRecords.
        pagerDataHelper = PagerDataHelper(
            mDatabind.swipeRefresh,
            mDatabind.recyclerView,
            courseAdapter,
            LinearLayoutManager(requireContext()),
            { isRefresh -> loadCourseRecords(isRefresh) }
        )
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // 空的一项显示为“添加设备”
        equipmentAdapter.setList(arrayListOf(null))
        // The banner and today-sport requests send empty parameter maps. Their observers are built
        // with requireActivity, which throws if the fragment has no activity.
        RequestNet.getApiUrl().requestGetHomeBanner(HashMap())
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(BannerObserver(this, requireActivity()))
        RequestNet.getApiUrl().requestTodaySport(HashMap())
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(TodaySportObserver(this, requireActivity()))
        loadCourseRecords(true)
    }

    /**
     * The parameters are the same on every call: page 1, 50 items and label 1. isRefresh reaches
     * only CourseRecordsObserver.
     */
    private fun loadCourseRecords(isRefresh: Boolean) {
        RequestNet.getApiUrl().requestCourseRecommendList(HashMap<String, Int>().apply {
            put("pageNo", 1)
            put("pageSize", 50)
            put("label", 1)
        }).compose(RxHelper.observableIO2Main(activity))
            .subscribe(CourseRecordsObserver(this, isRefresh, requireActivity()))
    }
}
