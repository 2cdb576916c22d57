/*
 * Shows a fixed list of video items passed in through its arguments, using TrainedActionAdapter
 * within ListFragment's list setup.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.databinding.FragmentListBinding
import com.norrorio.yaolian.international.ui.adapter.TrainedActionAdapter

import java.io.Serializable

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Created through newInstance, which attaches the arguments; the framework recreates it with the
 * public no-arg constructor.
 */
class TrainedActionFragment :ListFragment<BaseViewModel, FragmentListBinding, VideosModel>() {
    override fun createAdapter(): BaseQuickAdapter<VideosModel, *> = TrainedActionAdapter()

    override fun initData() {
        super.initData()
        // Missing arguments or a missing "data" entry return early and leave the adapter
        // unchanged.
        val data = arguments?.getSerializableCompat("data", Serializable::class.java) ?: return
        // The caller must store a mutable list under "data". The cast checks only that the value
        // is a list, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        mAdapter.setNewInstance(data as MutableList<VideosModel>)
    }

    /**
     * Left empty because the list comes only from the arguments, so nothing is fetched for either
     * value of isRefresh.
     */
    override fun loadData(isRefresh: Boolean) {
    }

    companion object {
        fun newInstance(arguments: Bundle): TrainedActionFragment {
            val fragment = TrainedActionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
