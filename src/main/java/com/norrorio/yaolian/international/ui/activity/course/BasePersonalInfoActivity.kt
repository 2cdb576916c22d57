/*
 * Runs a three-step personal-info flow (sex, birthday, then height and weight), with each step
 * shown as a fragment inside R.id.frameLayout. The activity does not choose the step itself: it
 * observes stateLiveData on the view model and, for 0, 1 or 2, sets the progress bar to 33, 66 or
 * 100 and swaps fragments. Each swap hides the other fragments and shows the target, adding it
 * first if it is not yet added. Fragments are created lazily and stay added after their first use,
 * so going back to a step reuses the same fragment instance.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.databinding.ActivityBasePersonalInfoBinding
import com.norrorio.yaolian.international.ui.fragment.BirthdayFragment
import com.norrorio.yaolian.international.ui.fragment.BodyHeightAndWeightFragment
import com.norrorio.yaolian.international.ui.fragment.SexFragment
import com.norrorio.yaolian.international.viewmodel.state.BasePersonalInfoViewModel

class BasePersonalInfoActivity :
    BaseActivity<BasePersonalInfoViewModel, ActivityBasePersonalInfoBinding>() {
    private val sexFragment by lazy { SexFragment() }
    private val birthdayFragment by lazy { BirthdayFragment() }
    private val bodyHeightAndWeightFragment by lazy { BodyHeightAndWeightFragment() }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, true)

        mDatabind.titleLayout.toolbar.init(
            title = getString(R.string.power_string_17),
            onBack = {
                if (!mViewModel.canBackPress()) {
                    onBackPressed()
                }
            }
        )
        // The toolbar is looked up inside parentLayout after init and given a transparent
        // background.
        mDatabind.titleLayout.parentLayout.findViewById<View>(R.id.toolbar)
            .setBackgroundColor(Color.TRANSPARENT)

        initObserver()
    }

    private fun initObserver() {
        mViewModel.stateLiveData.observe(this) {
            // Values other than 0, 1 and 2 are ignored, so the current fragment and progress stay
            // as they are.
            when (it) {
                0 -> {
                    changeToSexFragment()
                }
                1 -> {
                    changeToBirthdayFragment()
                }
                2 -> {
                    changeToBodyFragment()
                }
                else -> {

                }
            }
        }
    }

    private fun changeToSexFragment() {
        mDatabind.progress.setProgress(33)
        supportFragmentManager.beginTransaction().apply {
            // The isAdded checks keep the transaction away from fragments not yet added, so the
            // first call simply adds the sex fragment.
            if (birthdayFragment.isAdded) {
                hide(birthdayFragment)
            }

            if (sexFragment.isAdded) {
                show(sexFragment)
            } else {
                add(R.id.frameLayout, sexFragment)
            }

            // commitAllowingStateLoss lets the swap run even after the activity's state has been
            // saved, but a swap made then may be lost when the state is restored.
            commitAllowingStateLoss()
        }
    }

    private fun changeToBirthdayFragment() {
        mDatabind.progress.setProgress(66)
        supportFragmentManager.beginTransaction().apply {
            hide(sexFragment)
            if (bodyHeightAndWeightFragment.isAdded) {
                hide(bodyHeightAndWeightFragment)
            }
            if (birthdayFragment.isAdded) {
                show(birthdayFragment)
            } else {
                add(R.id.frameLayout, birthdayFragment)
            }
            commitAllowingStateLoss()

        }
    }

    private fun changeToBodyFragment() {
        mDatabind.progress.setProgress(100)
        supportFragmentManager.beginTransaction().apply {
            hide(sexFragment)
            // Step 2 hides both earlier fragments without an isAdded check, then shows the body
            // fragment or adds it on first use.
            hide(birthdayFragment)
            if (bodyHeightAndWeightFragment.isAdded) {
                show(bodyHeightAndWeightFragment)
            } else {
                add(R.id.frameLayout, bodyHeightAndWeightFragment)
            }
            commitAllowingStateLoss()
        }
    }
}
