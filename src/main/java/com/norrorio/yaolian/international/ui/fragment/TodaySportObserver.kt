/*
 * Shows today's exercise totals in the home fragment's bound views once the response arrives: the
 * total seconds are divided by 60 for durationText, and the consumed calories go into calText as
 * text.
 */
package com.norrorio.yaolian.international.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.data.model.bean.TodaySportBean

class TodaySportObserver(private val fragment: HomeFragment, activity: FragmentActivity) :
    MyObserver<TodaySportBean>(activity, false) {

    override fun onSuccess(data: TodaySportBean?) {
        with(fragment.mDatabind) {
            // 今日运动时长，单位分钟
            durationText.text = (data?.todayTotalSecond!! / 60).toString()
            // A null calorie value appears as the text "null", because toString is called on the
            // nullable result.
            calText.text = (data?.todayConsumeCalorie).toString()
        }
    }

    override fun onFailure(e: Throwable, response: BaseResponse<TodaySportBean>) {

    }
}
