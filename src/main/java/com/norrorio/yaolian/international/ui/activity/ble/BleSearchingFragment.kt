/*
 * Only displays its layout: initView attaches no listeners and reads no view model state.
 */
package com.norrorio.yaolian.international.ui.activity.ble

import android.os.Bundle
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.databinding.FragmentBleSearchingBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleSearchingFragment : BaseFragment<BaseViewModel, FragmentBleSearchingBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }
}
