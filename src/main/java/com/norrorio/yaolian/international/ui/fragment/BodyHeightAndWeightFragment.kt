/*
 * Lets the user set height and weight on two ruler views, copying each ruler value into its text
 * field and into the activity-scoped personal-info view model. Unset values start at 170 for
 * height and 50 for weight. The finish button passes the hosting activity to the view model to
 * save both.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.databinding.FragmentBodyHeightAndWeightBinding
import com.norrorio.yaolian.international.ui.view.ScaleRulerView
import com.norrorio.yaolian.international.viewmodel.state.BasePersonalInfoViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BodyHeightAndWeightFragment : BaseFragment<BaseViewModel, FragmentBodyHeightAndWeightBinding>() {

    //使用KTX的方式创建ViewModel  几行代码就搞定
    private val mActivityViewModel: BasePersonalInfoViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        //初始化刻度尺的数据范围与初始值
        mDatabind.scaleWheelViewHeight.let { heightView: ScaleRulerView ->
            heightView.setValueChangeListener {
                mDatabind.height.setText("$it")
                mActivityViewModel.height = it
            }
            heightView.initViewParam(getShowHeight(), 250f, 50f)
        }
        mDatabind.weightChoose.let { weightView: ScaleRulerView ->
            weightView.setValueChangeListener {
                mDatabind.weight.setText("$it")
                mActivityViewModel.weight = it
            }
            weightView.initViewParam(getShowWeight(), 300f, 30f)
        }

        mDatabind.finish.setOnClickListener {
            mActivityViewModel.setHeightAndWeight(requireActivity())
        }

        // The text fields are filled from the same defaults as the rulers, so they show the
        // starting values before any ruler change.
        getShowWeight().let {
            mDatabind.weight.setText("$it")
        }
        getShowHeight().let {
            mDatabind.height.setText("$it")
        }
    }

    /**
     * A weight of zero or below counts as unset and falls back to 50; height likewise falls back
     * to 170.
     */
    private fun getShowWeight() = if (0 < mActivityViewModel.weight) mActivityViewModel.weight else 50f
    private fun getShowHeight() = if (0 < mActivityViewModel.height) mActivityViewModel.height else 170f
}
