package com.norrorio.yaolian.international.app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Data-bound screen base: the view model and the binding come from the type arguments, the
 * layout from the binding's name (ActivityMainBinding -> activity_main).
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var loadingDialog: CustomProgressDialog? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { onNetworkStateChanged(NetState(isSuccess = true)) }
        }

        override fun onLost(network: Network) {
            runOnUiThread { onNetworkStateChanged(NetState(isSuccess = false)) }
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun lazyLoadData() {}

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = typeArgument<DB>(BaseActivity::class.java, 1)
        mDatabind = DataBindingUtil.setContentView(this, layoutIdOf(this, bindingClass))
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseActivity::class.java, 0))
        initView(savedInstanceState)
        createObserver()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(networkCallback)
        lazyLoadData()
    }

    override fun onDestroy() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        dismissLoading()
        super.onDestroy()
    }

    fun showLoading(message: String) {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog(this)
        }
        loadingDialog!!.setMessage(message)
        loadingDialog!!.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Status bar: [myView] (a title area) is padded below the status bar, [statusBarDarkFont]
     * picks dark status-bar icons, [withStatus] keeps the content below the status bar instead of
     * under it, [statusBarColor] is a colour resource.
     */
    fun immersionBar(
        myView: View? = null,
        statusBarDarkFont: Boolean = false,
        withStatus: Boolean = false,
        @ColorRes statusBarColor: Int = android.R.color.transparent,
        barHide: BarHide = BarHide.FLAG_SHOW_BAR
    ) {
        ImmersionBar.with(this).apply {
            if (myView != null) titleBar(myView)
            statusBarDarkFont(statusBarDarkFont)
            fitsSystemWindows(withStatus)
            statusBarColor(statusBarColor)
            hideBar(barHide)
        }.init()
    }

    fun immersionBar(isDarkFont: Boolean) = immersionBar(statusBarDarkFont = isDarkFont)

    fun immersionBar(myView: View?, @ColorRes color: Int) = immersionBar(myView, statusBarColor = color)
}

/**
 * The class given as type argument [index] of [base] somewhere above this object's class,
 * following type variables that subclasses pass on.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>, index: Int): Class<T> {
    val chain = mutableListOf<Type>()
    var type: Type? = javaClass
    while (type != null) {
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
        chain.add(type)
        if (raw == base) break
        type = raw.genericSuperclass
    }
    var argument: Type = (chain.last() as ParameterizedType).actualTypeArguments[index]
    // a type variable is bound by the generic superclass one level further down
    var level = chain.size - 2
    while (argument is TypeVariable<*> && level >= 0) {
        val holder = chain[level] as? ParameterizedType ?: break
        val position = (holder.rawType as Class<*>).typeParameters.indexOfFirst { it.name == argument.name }
        if (position < 0) break
        argument = holder.actualTypeArguments[position]
        level--
    }
    return (if (argument is ParameterizedType) argument.rawType else argument) as Class<T>
}

/**
 * The layout a binding class was generated for: ActivityPoster1Binding -> activity_poster_1.
 */
internal fun layoutIdOf(context: Context, bindingClass: Class<*>): Int {
    val name = bindingClass.simpleName.removeSuffix("Binding")
        .replace(Regex("([a-z])([A-Z0-9])"), "$1_$2")
        .replace(Regex("([0-9])([A-Z])"), "$1_$2")
        .lowercase()
    return context.resources.getIdentifier(name, "layout", context.packageName)
}
