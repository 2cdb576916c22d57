/*
 * Runs a countdown on a TextView, showing the whole seconds left on each tick and blocking clicks,
 * then restores the "Send code" label and clickability when the timer finishes.
 */
package com.norrorio.yaolian.international.app.util

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 描述          倒计时
 */
class CountDownTimerUtil(
        private val mTextView: TextView,
        millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        mTextView.isClickable = false
        // Integer division truncates, so 59,500 ms left shows "59s".
        mTextView.text = (millisUntilFinished / 1000).toString() + "s"
    }

    override fun onFinish() {
        mTextView.text = "Send code"
        mTextView.isClickable = true
    }
}
