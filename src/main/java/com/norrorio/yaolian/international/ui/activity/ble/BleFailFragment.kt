/*
 * Gives a retry button that starts a new device scan on the activity-scoped view model, letting
 * the host activity move on to the screens that follow.
 */
package com.norrorio.yaolian.international.ui.activity.ble

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.databinding.FragmentBleFailBinding
import com.norrorio.yaolian.international.ui.model.SearchBleViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleFailFragment : BaseFragment<BaseViewModel, FragmentBleFailBinding>() {

    /**
     * Taken from the activity, so the retry acts on the same scan state the other screens observe.
     */
    val activityModel by activityViewModels<SearchBleViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.retry.setOnClickListener {
            activityModel.startBleScan(requireActivity())
        }
    }

}
