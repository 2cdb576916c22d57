/*
 * Shows a course's introduction as HTML-formatted text, taken from a Record passed in the fragment
 * arguments.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.data.model.bean.Record
import com.norrorio.yaolian.international.databinding.FragmentIntroductionBinding
import com.norrorio.yaolian.international.ui.adapter.IntroductionAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class IntroductionFragment : BaseFragment<BaseViewModel, FragmentIntroductionBinding>() {
    private val mAdapter: IntroductionAdapter by lazy { IntroductionAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.init(LinearLayoutManager(requireContext()), mAdapter)
    }

    companion object {
        /**
         * The bundle should hold a Serializable Record under "data". A null bundle, a missing key
         * or another type leaves the text untouched.
         */
        fun newInstance(bundle: Bundle?): IntroductionFragment {
            val fragment = IntroductionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        arguments?.getSerializableCompat("data", Record::class.java)?.let {
            // courseIntroduce is parsed as HTML, so its tags become styled text instead of
            // appearing literally.
            mDatabind.value.text = Html.fromHtml(it.courseIntroduce)
        }
    }
}
