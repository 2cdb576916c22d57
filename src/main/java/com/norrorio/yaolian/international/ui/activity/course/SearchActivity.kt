/*
 * Hosts a search screen with a text field, a result panel and two swipeable pages, one for course
 * results and one for training guidance. Typing is the only input: each edit that leaves text
 * shows the panel and broadcasts the trimmed query on a LiveEventBus channel named by KEYWORD,
 * while clearing the field hides the panel. Nothing hands the query to the page fragments
 * directly; it is only posted on that channel.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.databinding.ActivitySearchBinding
import com.norrorio.yaolian.international.ui.fragment.ActionLibraryFragment
import com.norrorio.yaolian.international.ui.fragment.FitnessFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SearchActivity: BaseActivity<BaseViewModel, ActivitySearchBinding>() {

    /**
     * Channel name for the query broadcast; a receiver must subscribe with this same string to get
     * the posted text.
     */
    val KEYWORD = "KEYWORD"

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.parentLayout, statusBarColor = R.color.white)

        mDatabind.ivBack.setOnClickListener { finish() }

        mDatabind.tvCancel.setOnClickListener { finish() }

        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab())
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab())
        mDatabind.tabLayout.setupWithViewPager(mDatabind.viewPager)
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab())
        mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab())
        // The pager gets two pages from SearchAdapter, and the linked tab layout takes their
        // titles from getPageTitle.
        mDatabind.viewPager.adapter = SearchAdapter(supportFragmentManager)

        mDatabind.etSearch.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged acts; the other two callbacks are empty because TextWatcher
            // requires all three.
            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // A field holding only spaces is not empty, so it shows the panel and posts an
                // empty string after trim, while "  yoga " posts "yoga".
                if (s.isEmpty()){
                    mDatabind.llSearch.visibility = View.GONE
                }else{
                    mDatabind.llSearch.visibility = View.VISIBLE
                    LiveEventBus.get<String>(KEYWORD).post(mDatabind.etSearch.text.toString().trim())
                }
            }

        })

        // Starts hidden so the panel stays out of view until the first non-empty edit.
        mDatabind.llSearch.visibility = View.GONE
    }

    /**
     * Position 0 is the course page and any other position is the training guidance page; getCount
     * limits the positions to 0 and 1.
     */
    class SearchAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                "Course"
            } else {
                "Training Guidance"
            }
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                FitnessFragment()
            } else {
                ActionLibraryFragment()
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
