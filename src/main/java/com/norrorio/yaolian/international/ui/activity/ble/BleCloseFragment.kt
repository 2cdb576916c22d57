/*
 * Offers a retry button that restarts the device scan through the view model shared with the host
 * activity, so whichever screen observes the scan receives its result.
 */
package com.norrorio.yaolian.international.ui.activity.ble

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.databinding.FragmentBleCloseBinding
import com.norrorio.yaolian.international.ui.model.SearchBleViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleCloseFragment : BaseFragment<BaseViewModel, FragmentBleCloseBinding>() {

    /**
     * Scoped to the activity, so this fragment and its sibling screens share one scan state.
     */
    private val mActivityViewModel by activityViewModels<SearchBleViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.retry.setOnClickListener {
            mActivityViewModel.startBleScan(requireActivity())
        }
    }
}
