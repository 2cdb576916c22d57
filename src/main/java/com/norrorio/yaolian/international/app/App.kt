/*
 * Sets up the process-wide singletons when the application starts. onCreate first stores this
 * instance for the companion's static accessors. It then initialises toasts, the event bus, the
 * state-page registry and the BLE client. Last, it creates two view models in the application's
 * own ViewModelStore, so they live as long as the process. The companion also holds the equipment
 * selection state that screens read and write. The top-level appViewModel reads
 * appViewModelInstance, a lateinit, so reading it before onCreate has run throws.
 */
package com.norrorio.yaolian.international.app

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.norrorio.yaolian.international.app.ble.EquipmentClient
import com.norrorio.yaolian.international.app.event.AppViewModel
import com.norrorio.yaolian.international.app.event.EventViewModel
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.widget.loadCallBack.EmptyCallback
import com.norrorio.yaolian.international.app.widget.loadCallBack.ErrorCallback
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.ui.model.EquipmentType
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import me.hgj.jetpackmvvm.base.appContext

//Application全局的ViewModel，里面存放了一些账户信息，基本配置信息等
val appViewModel: AppViewModel by lazy { App.appViewModelInstance }

class App : Application(), ViewModelStoreOwner {

    /**
     * Backs getAppViewModelProvider, so the view models obtained there are scoped to the
     * application and not to any one screen.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    companion object {
        // Without the JvmName, the property getter would compile to getInstance() and clash with
        // the explicit getInstance() below. Both return the same field.
        @get:JvmName("instanceOf")
        lateinit var instance: App

        lateinit var eventViewModelInstance: EventViewModel

        lateinit var appViewModelInstance: AppViewModel

        /**
         * Equipment types as the server last reported them (MainActivity refills it).
         */
        val equipmentTypesList: MutableList<EquipmentType> = mutableListOf()

        /**
         * The equipment the user has chosen to train with; null until one is chosen.
         */
        @set:JvmName("setCurrentEquipmentDeviceValue")
        var currentEquipmentDevice: EquipmentCourseBean? = null

        var deviceSn: String? = null

        var power: Int = 0

        fun getInstance(): App {
            return instance
        }

        // For the same reason, the property's own setter is renamed by @set:JvmName so it does not
        // clash with this method.
        fun setCurrentEquipmentDevice(bean: EquipmentCourseBean?) {
            currentEquipmentDevice = bean
        }

        // Throws if called before onCreate has assigned instance.
        fun getString(@StringRes resId: Int): String {
            return instance.getString(resId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other initialiser, so the companion accessors work from here on.
        instance = this
        appContext = this
        Toaster.init(this)
        LiveEventBus.config().setContext(this)
        //界面加载管理 初始化
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())//错误
            .addCallback(EmptyCallback())//空
            .commit()
        // Every call to getAppViewModelProvider builds a new provider over the same store. get()
        // therefore returns the same instance per class each time.
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        EquipmentClient.init(this)
    }

    fun getPhone(): String? {
        // Returns whatever SharePreferencesUtils holds for the key. By its type, the result may be
        // null.
        return SharePreferencesUtils.getInstance(this).getSP("SHARE_PREFERENCE_USER_PHONE_NUMBER")
    }

    /**
     * View models kept for the whole life of the application, shared by every screen.
     */
    private fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }
}
