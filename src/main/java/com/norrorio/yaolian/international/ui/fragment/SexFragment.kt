/*
 * Lets the user pick a gender with two buttons and hands the choice to a view model shared with
 * the host activity. Selecting one button clears the other, so exactly one stays selected. The
 * starting choice comes from the stored gender: 2 selects woman, and any other value or none
 * selects man.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle

import androidx.fragment.app.activityViewModels

import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.databinding.FragmentSexBinding
import com.norrorio.yaolian.international.viewmodel.state.BasePersonalInfoViewModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SexFragment : BaseFragment<BaseViewModel, FragmentSexBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val mActivityViewModel by activityViewModels<BasePersonalInfoViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Overridden by the stored-gender check at the end of this method.
        mDatabind.man.isSelected = true
        mDatabind.man.setOnClickListener {
            it.isSelected = true
            mDatabind.woman.isSelected = false
        }
        mDatabind.woman.setOnClickListener {
            it.isSelected = true
            mDatabind.man.isSelected = false
        }
        mDatabind.next.setOnClickListener {
            // Passes true for man and false for woman.
            mActivityViewModel.setSex(mDatabind.man.isSelected)
        }
        if (SharePreferencesUtils.getInstance()?.getSPInt("SHARE_PREFERENCE_USER_GENDER")==2){
            mDatabind.man.isSelected = false
            mDatabind.woman.isSelected = true
        }else{
            mDatabind.man.isSelected = true
            mDatabind.woman.isSelected = false
        }
    }


}
