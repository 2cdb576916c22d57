/*
 * Shows the videos of a series as a single, non-paged list fed by the activity-scoped
 * ActionDetailViewModel. Each emission of seriesDetailLiveData replaces the whole list through
 * setData. Pull-to-refresh asks the host ActionDetailActivity to call update() rather than loading
 * anything itself, so new data arrives only through that shared view model.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.data.model.bean.Video
import com.norrorio.yaolian.international.ui.activity.course.ActionDetailActivity
import com.norrorio.yaolian.international.ui.adapter.ActionChildAdapter
import com.norrorio.yaolian.international.viewmodel.state.ActionDetailViewModel
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Created through newInstance so the arguments bundle is attached; the framework recreates it
 * with the public no-arg constructor.
 */
class ActionFragment : ListFragment<BaseViewModel, FragmentListBinding, Video>() {

    /**
     * Scoped to the host activity, so this fragment observes the same series data the activity and
     * its other fragments use.
     */
    private val activityViewModel: ActionDetailViewModel by activityViewModels()


    override fun createAdapter(): BaseQuickAdapter<Video, *> {
        return ActionChildAdapter()
    }

    override fun initData() {
        super.initData()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // ActionDetailActivity.
        mDatabind.swipeRefresh.setOnRefreshListener {
            (activity as ActionDetailActivity).update()
        }
    }

    override fun createObserver() {


        activityViewModel.seriesDetailLiveData.observe(this) {


            // Passing isRefresh = true with hasMore = false makes every emission a full
            // replacement with no load-more; an empty videos list sets both isEmpty and
            // isFirstEmpty.
            setData(
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.videos.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = it.videos.isEmpty(),
                    listData = it.videos
                )
            )


        }


    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        loadData()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    companion object {
        /**
         * A null bundle leaves the fragment with null arguments.
         */
        fun newInstance(bundle: Bundle?): ActionFragment {
            val fragment = ActionFragment()
            fragment.arguments = bundle
            return fragment


        }
    }


}
