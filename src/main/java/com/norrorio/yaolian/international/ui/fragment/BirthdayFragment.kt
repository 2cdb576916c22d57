/*
 * Lets the user pick a birthday on year, month and day wheels, seeded from a saved
 * "year-month-day" preference, and writes each selection into the activity-scoped personal-info
 * view model. The wheels are set up in order year, month, day, because the day list is built from
 * the year and month already stored in the view model. updateDayInMonth rebuilds the day wheel
 * when the month changes, or when a year change resets February to January. The next button hands
 * the collected values to the view model.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import com.afollestad.date.year
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.databinding.FragmentBirthdayBinding
import com.norrorio.yaolian.international.viewmodel.state.BasePersonalInfoViewModel
import java.util.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BirthdayFragment : BaseFragment<BaseViewModel, FragmentBirthdayBinding>() {
    //使用KTX的方式创建ViewModel  几行代码就搞定
    private val mActivityViewModel: BasePersonalInfoViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // The saved value is split on "-", so "1990-05-17" gives 1990, 5 and 17; an empty or
        // missing value leaves all three at -1, which later code reads as no saved choice.
        val birthday = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_BIRTHDAY")
        val year = if (birthday.isNullOrEmpty()) {
            -1
        } else {
            birthday.split("-")[0].toInt()
        }
        val month = if (birthday.isNullOrEmpty()) {
            -1
        } else {
            birthday.split("-")[1].toInt()
        }
        val day = if (birthday.isNullOrEmpty()) {
            -1
        } else {
            birthday.split("-")[2].toInt()
        }
        val calendar = Calendar.getInstance()
        mDatabind.year.apply {
            isCyclic = false
            var yearList = mutableListOf<String>()
            // the last 100 years, excluding the current one
            for (i in (calendar.year - 100) until calendar.year) {
                yearList.add("$i")
            }
            adapter = ArrayWheelAdapter(yearList)
            setOnItemSelectedListener {
                mActivityViewModel.birthdayYear = yearList[it].toInt()
                // February depends on the year, so fall back to the first of January and its days
                if (mActivityViewModel.birthdayMonth == 2) {
                    mDatabind.month.currentItem = 0
                    updateDayInMonth(mDatabind.day, mActivityViewModel.birthdayYear, 0, -1)
                    mActivityViewModel.birthdayMonth = 1
                    mActivityViewModel.birthdayDay = 1
                }
            }
            // With no saved year the wheel starts ten entries from the end of the 100-year list,
            // which is ten years before the current year.
            currentItem = if (year != -1) {
                yearList.indexOf(year.toString())
            } else {
                yearList.size - 10
            }
            // The initial year goes into the view model here, so the day wheel below has a year
            // even if the user never scrolls this wheel.
            mActivityViewModel.birthdayYear = yearList[currentItem].toInt()
        }
        mDatabind.month.apply {
            isCyclic = false
            var monthList = mutableListOf<String>()
            monthList.add("January")
            monthList.add("February")
            monthList.add("March")
            monthList.add("April")
            monthList.add("May")
            monthList.add("June")
            monthList.add("July")
            monthList.add("August")
            monthList.add("September")
            monthList.add("October")
            monthList.add("November")
            monthList.add("December")
            adapter = ArrayWheelAdapter(monthList)
            setOnItemSelectedListener {
                // The wheel index starts at zero, while the view model keeps months as 1 to 12;
                // the day list is rebuilt with the zero-based index and keeps the saved day where
                // the new month has it.
                mActivityViewModel.birthdayMonth = it + 1
                updateDayInMonth(mDatabind.day, mActivityViewModel.birthdayYear, it, day)
            }
            currentItem = if (month != -1) {
                month - 1
            } else {
                0
            }
            mActivityViewModel.birthdayMonth = currentItem + 1
        }
        mDatabind.day.apply {
            isCyclic = false
            // The stored month minus one is passed because updateDayInMonth takes the zero-based
            // Calendar month.
            updateDayInMonth(this, mActivityViewModel.birthdayYear, mActivityViewModel.birthdayMonth - 1, day)
            setOnItemSelectedListener {
                mActivityViewModel.birthdayDay = it + 1
            }
        }

        mDatabind.next.setOnClickListener {
            mActivityViewModel.setBirthday()
        }
    }

    /**
     * Fills the wheel with days 1 to the last day of the zero-based month, selects the given day
     * or else the first, and stores the chosen day in the view model; a day of -1 means no
     * preference.
     */
    private fun updateDayInMonth(wheelView: WheelView, year: Int, month: Int, day: Int) {
        Log.d("liaoliao", "updateDayInMonth-->year:$year, month:$month")
        val calendar = Calendar.getInstance()
        var dayList = mutableListOf<String>()
        // The first of the month, so today's day of the month cannot roll into the next month
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
        calendar.set(java.util.Calendar.YEAR, year)
        calendar.set(java.util.Calendar.MONTH, month)
        val lastDate = calendar.getActualMaximum(java.util.Calendar.DATE);
        for (i in 1..lastDate) {
            dayList.add(i.toString())
        }
        wheelView.adapter = ArrayWheelAdapter(dayList)
        // A day past the month's end is clamped: day 31 in February 2000 gives min(31, 29) = 29,
        // so index 28 is selected and 29 is stored.
        val selectedDay = if (day != -1) minOf(day, lastDate) else -1
        wheelView.currentItem = if (selectedDay != -1) {
            selectedDay - 1
        } else {
            0
        }
        mActivityViewModel.birthdayDay = if (selectedDay != -1) {
            selectedDay
        } else {
            1
        }
    }
}
