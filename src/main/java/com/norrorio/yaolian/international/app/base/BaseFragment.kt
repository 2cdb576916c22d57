/*
 * Drives the fragment's setup in a fixed order. onCreateView inflates the binding from the layout
 * derived from DB's class name. onViewCreated then fetches the VM and calls initView,
 * createObserver and initData, in that order. mDatabind and mViewModel are lateinit, so subclass
 * hooks may use them only from initView onward. The loading dialog is built on first use and
 * dropped with the view.
 */
package com.norrorio.yaolian.international.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Data-bound fragment base: the view model and the binding come from the type arguments, the
 * layout from the binding's name (FragmentMineBinding -> fragment_mine). lazyLoadData runs once,
 * on the first resume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Lives on the fragment, not the view, and nothing resets it. A view recreated from the back
     * stack therefore does not run lazyLoadData again.
     */
    private var isFirst = true

    private var loadingDialog: CustomProgressDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingClass = typeArgument<DB>(BaseFragment::class.java, 1)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutIdOf(requireContext(), bindingClass), container, false)
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed, even while the fragment stays on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment. After a view is recreated, this runs again but gets the same
        // instance back from the fragment's store.
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseFragment::class.java, 0))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed and dropped here, so showLoading on a later view builds a fresh
        // one.
        dismissLoading()
        super.onDestroyView()
    }

    fun showLoading(message: String) {
        if (loadingDialog == null) {
            // requireActivity throws if the fragment is not attached.
            loadingDialog = CustomProgressDialog(requireActivity())
        }
        loadingDialog!!.setMessage(message)
        loadingDialog!!.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Status bar, as BaseActivity.immersionBar: [myView] is padded below the status bar,
     * [statusBarDarkFont] picks dark icons, [statusBarColor] is a colour resource.
     */
    fun immersionBar(
        myView: View? = null,
        statusBarDarkFont: Boolean = false,
        withStatus: Boolean = false,
        @ColorRes statusBarColor: Int = android.R.color.transparent
    ) {
        ImmersionBar.with(this).apply {
            if (myView != null) titleBar(myView)
            statusBarDarkFont(statusBarDarkFont)
            fitsSystemWindows(withStatus)
            statusBarColor(statusBarColor)
        }.init()
    }

    /**
     * Pads the title layout's root below the status bar. withStatus and the colour keep their
     * defaults.
     */
    fun immersionBar(titleLayout: ViewBinding, statusBarDarkFont: Boolean) =
        immersionBar(titleLayout.root, statusBarDarkFont)
}
