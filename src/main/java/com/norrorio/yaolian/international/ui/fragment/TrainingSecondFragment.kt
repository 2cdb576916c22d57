/*
 * Lets the user pick a whole number from 0 to 100 on a seek bar and broadcasts every change.
 * newInstance stores the starting value in the arguments, and initView reads it back into
 * progress1, the text view and the bar. The left and right buttons step the bar by one. Every
 * change updates the text and progress1, and is posted on LiveEventBus under "PROGRESS".
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import android.widget.SeekBar

import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.databinding.FragmentTrainingSecondBinding
import com.jeremyliao.liveeventbus.LiveEventBus

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainingSecondFragment: BaseFragment<BaseViewModel, FragmentTrainingSecondBinding>() {

    /**
     * Holds the last value shown, kept in step with the bar by onProgressChanged.
     */
    var progress1 = 0
    override fun initView(savedInstanceState: Bundle?) {
        progress1 = arguments?.getInt("progress") ?: 0
        mDatabind.tvWeight.text = progress1.toString()
        // The listener is attached only further down, so setting the starting value here updates
        // the bar without posting it on the bus.
        mDatabind.seekBar.setProgress(progress1)
        mDatabind.ivLeft.setOnClickListener {
            // The buttons stop at 0 and 100. For example, pressing left at 0 does nothing, and
            // pressing right at 42 moves the bar to 43.
            if (mDatabind.seekBar.getProgress() != 0)
                mDatabind.seekBar.setProgress(mDatabind.seekBar.getProgress() - 1)
        }
        mDatabind.ivRight.setOnClickListener {
            if (mDatabind.seekBar.getProgress() != 100)
                mDatabind.seekBar.setProgress(mDatabind.seekBar.getProgress() + 1)
        }
        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so button steps and drags are both shown and posted.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mDatabind.tvWeight.text = progress.toString()
                progress1 = progress
                LiveEventBus.get<Int>("PROGRESS").post(progress1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    companion object {
        /**
         * Build the fragment this way so initView finds the "progress" argument; without it the
         * value starts at 0.
         */
        fun newInstance(progress: Int): TrainingSecondFragment {
            val args = Bundle()
            args.putInt("progress", progress)
            val fragment = TrainingSecondFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
