/*
 * Lists the detail records of one series, taking the series from a Record stored under the "data"
 * key of the fragment arguments. initData pulls out that Record. loadData sends its seriesNo to
 * DirectoryViewModel.getSeriesDetail. createObserver turns each seriesDetailLiveData emission into
 * a ListDataUiState for setData. loadData reads courseBean, so it relies on initData having filled
 * that field first.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.data.model.bean.Record
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsRecord
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.norrorio.yaolian.international.ui.adapter.DirectoryAdapter
import com.norrorio.yaolian.international.ui.model.DirectoryViewModel

class DirectoryFragment :
    ListFragment<DirectoryViewModel, FragmentListBinding, SeriesDetailsRecord>() {

    companion object {
        /**
         * The bundle is attached unchanged, so callers must put the Record under the "data" key
         * themselves.
         */
        fun newInstance(bundle: Bundle?): DirectoryFragment {
            val fragment = DirectoryFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }

    private var courseBean: Record? = null

    override fun createAdapter(): BaseQuickAdapter<SeriesDetailsRecord, *> {
        return DirectoryAdapter()
    }

    override fun initData() {
        super.initData()
        courseBean = arguments?.getSerializableCompat("data", Record::class.java)
    }

    override fun loadData(isRefresh: Boolean) {
        // Uses an empty string when the Record or its seriesNo is missing.
        mViewModel.getSeriesDetail(requireContext(), courseBean?.seriesNo ?: "", isRefresh)
    }

    override fun lazyLoadData() {
        loadData(true)
    }

    override fun createObserver() {
        // Every emission is reported as a refresh, whatever its page number. Emptiness comes from
        // total, not from the size of records. hasMore uses total > current * size, so total 12,
        // size 10 and current 1 still report more data.
        mViewModel.seriesDetailLiveData.observe(viewLifecycleOwner) { data ->
            setData(
                ListDataUiState(
                    isRefresh = true,
                    isSuccess = true,
                    isEmpty = data.total == 0,
                    hasMore = data.total > data.current * data.size,
                    isFirstEmpty = data.total == 0 && data.current == 1,
                    listData = data.records
                )
            )
        }
    }
}
