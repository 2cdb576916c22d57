package com.norrorio.yaolian.international.ui.activity.followupcourse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.data.model.bean.wData
import com.norrorio.yaolian.international.databinding.ActivityTrainingSetBinding
import com.norrorio.yaolian.international.ui.fragment.TrainingFirstFragment
import com.norrorio.yaolian.international.ui.fragment.TrainingSecondFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Power station settings before training: the puller configuration for the user, and the weight.
 * Started for a result it returns "weight"; started with a device it goes on to free training
 * with the chosen weight.
 */
class TrainingSetActivity : BaseActivity<BaseViewModel, ActivityTrainingSetBinding>() {

    private var weight = 0

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, statusBarColor = R.color.white)
        weight = intent.extras?.getInt("weight") ?: 0

        mDatabind.titleLayout.toolbar.init(title = "Training settings", onBack = { onBackPressed() })
        val weightPage = TrainingSecondFragment.newInstance(weight)
        mDatabind.viewPager.init(this, arrayListOf(TrainingFirstFragment(), weightPage)) {}

        // The weight page posts every change of its seek bar.
        LiveEventBus.get("PROGRESS", Int::class.java).observe(this) {
            weight = it
        }
        // A tapped puller configuration brings its weight, which moves the weight page's seek bar.
        LiveEventBus.get("wData", wData::class.java).observe(this) {
            weightPage.mDatabind.seekBar.progress = it.weight
        }

        mDatabind.tvConfirm.setOnClickListener {
            // The power the device is given (codes 104 and 108).
            App.power = weight
            if (callingActivity != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("weight", weight))
            } else {
                startActivity(Intent(this, FreeTrainingActivity::class.java).apply {
                    intent.extras?.let { putExtras(it) }
                    putExtra("weight", weight)
                })
            }
            finish()
        }
    }
}
