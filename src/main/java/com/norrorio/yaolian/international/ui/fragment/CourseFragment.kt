/*
 * Shows a paged list of equipment series records for one equipment id, using an
 * EquipmentCourseListViewModel scoped to the hosting activity. newInstance stores the id in the
 * fragment arguments. initView reads the id back and subscribes to seriesListLiveData. loadData
 * then asks the view model for a page, and each page that arrives is turned into a ListDataUiState
 * and passed to setData. Because the view model belongs to the activity, other fragments of that
 * activity get the same instance and its LiveData.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.data.model.bean.Record
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.norrorio.yaolian.international.ui.adapter.EquipmentSeriesAdapter
import com.norrorio.yaolian.international.ui.model.EquipmentCourseListViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CourseFragment : ListFragment<BaseViewModel, FragmentListBinding, Record>() {

    /**
     * Pairs each course kind with an integer code: 0 for SERIES and 1 for SINGLE.
     */
    enum class EquipmentCourseType(val type: Int) {
        SERIES(0),
        SINGLE(1)
    }

    companion object {
        fun newInstance(id: Int): CourseFragment {
            val fragment = CourseFragment()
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
        // Falls back to 0 when the fragment was created without arguments.
        id = arguments?.getInt("id") ?: 0
        setObserve()
    }

    override fun createAdapter(): BaseQuickAdapter<Record, *> {
        return EquipmentSeriesAdapter()
    }

    private fun setObserve() {
        viewModel.seriesListLiveData.observe(this) {
            if (it != null) {
                // Page 1 is treated as a refresh. hasMore checks whether earlier pages already
                // cover the total: with total 25 and size 10, page 2 gives 25 > 20, so more
                // remain, while page 3 gives 25 > 30, so loading stops.
                setData(ListDataUiState(
                    isSuccess = true,
                    isRefresh = it.current == 1,
                    isEmpty = it.records.isEmpty(),
                    hasMore = it.total > it.current * it.size,
                    isFirstEmpty = it.current == 1 && it.records.isEmpty(),
                    listData = it.records
                ))
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    override fun loadData(isRefresh : Boolean) {
        viewModel.getSeriesList(requireContext(), id.toLong(), isRefresh)
    }
}
