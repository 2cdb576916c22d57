/*
 * Shows a paged list of experiment records for one equipment id, sharing the activity-scoped
 * EquipmentCourseListViewModel. The id comes from the arguments written by newInstance. initView
 * stores the id and starts observing experimentListLiveData, and loadData requests a page through
 * getExperimentList. Each non-null page becomes a ListDataUiState handed to setData, with page 1
 * treated as a refresh and other pages as additions.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.norrorio.yaolian.international.ui.adapter.EquipmentExperimentAdapter
import com.norrorio.yaolian.international.ui.model.EquipmentCourseListViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ExperimentListFragment
    : ListFragment<BaseViewModel, FragmentListBinding, CourseRecommendBean.RecordsBean>() {

    companion object {
        fun newInstance(id: Int): ExperimentListFragment {
            val fragment = ExperimentListFragment()
            val bundle = Bundle()
            bundle.putSerializable("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by activityViewModels<EquipmentCourseListViewModel>()
    private var id: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Reads the id back as an Int, defaulting to 0 when there are no arguments.
        id = arguments?.getInt("id") ?: 0
        setObserve()
    }

    override fun createAdapter(): BaseQuickAdapter<CourseRecommendBean.RecordsBean, *> {
        return EquipmentExperimentAdapter()
    }

    private fun setObserve() {
        // Observes with the fragment itself as lifecycle owner, and null emissions are skipped.
        viewModel.experimentListLiveData.observe(this) {
            if (it != null) {
                // With total 8, size 10 and current 1, hasMore is 8 > 10, which is false, so no
                // further page is requested. isFirstEmpty holds only for an empty first page.
                setData(ListDataUiState(
                    isSuccess = true,
                    isRefresh = it.current == 1,
                    isEmpty = it.records!!.isEmpty(),
                    hasMore = it.total > it.current * it.size,
                    isFirstEmpty = it.current == 1 && it.records!!.isEmpty(),
                    listData = it.records!!
                ))
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    override fun loadData(isRefresh : Boolean) {
        // The Int id is widened to Long for the request, and isRefresh is passed through
        // unchanged.
        viewModel.getExperimentList(requireContext(), id.toLong(), isRefresh)
    }
}
