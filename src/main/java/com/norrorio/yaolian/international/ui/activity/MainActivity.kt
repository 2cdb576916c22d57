/*
 * Sets up the main screen as three swipeable pages (home, classes, account) kept in step with a
 * bottom navigation bar, then loads the list of equipment types into the app-wide
 * App.equipmentTypesList. Each page change selects the matching menu item, and each menu tap moves
 * the pager without animation, so both when blocks must use the same index-to-menu order. The
 * equipment-type request goes through RxHelper.observableIO2Main before a MyObserver receives the
 * result.
 */
package com.norrorio.yaolian.international.ui.activity

import android.content.Context
import android.os.Bundle

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.databinding.ActivityMainBinding
import com.norrorio.yaolian.international.ui.fragment.ClassesFragment
import com.norrorio.yaolian.international.ui.fragment.HomeFragment
import com.norrorio.yaolian.international.ui.fragment.MineFragment
import com.norrorio.yaolian.international.ui.model.EquipmentType

import android.widget.Toast

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(true)
        mDatabind.navigationView.itemIconTintList = null//复杂图标先置空
        // The lambda receives the index of the page now showing. For example, swiping to page 1
        // selects R.id.menu_classes.
        mDatabind.viewPager2.init(this, arrayListOf(
            HomeFragment(),
            ClassesFragment(),
            MineFragment()
        ), false) {
            when (it) {
                0 -> mDatabind.navigationView.selectedItemId = R.id.menu_home
                1 -> mDatabind.navigationView.selectedItemId = R.id.menu_classes
                2 -> mDatabind.navigationView.selectedItemId = R.id.menu_account
            }
        }

        // The lambda receives the id of the tapped menu item. Passing false to setCurrentItem
        // jumps straight to the page instead of scrolling through the pages between.
        mDatabind.navigationView.init {
            when (it) {
                R.id.menu_home -> mDatabind.viewPager2.setCurrentItem(0, false)
                R.id.menu_classes -> mDatabind.viewPager2.setCurrentItem(1, false)
                R.id.menu_account -> mDatabind.viewPager2.setCurrentItem(2, false)
            }
        }

        getEquipmentTypes(this)
    }

    fun getEquipmentTypes(context: Context) {
        // The !! throws a NullPointerException if equipmentTypes() returns null, before anything
        // is subscribed.
        val service = RequestNet.getApiUrl().equipmentTypes()!!
        service.compose(RxHelper.observableIO2Main(context))
            .subscribe(object : MyObserver<List<EquipmentType?>?>(context, false) {
                override fun onSuccess(data: List<EquipmentType?>?) {
                    // Clearing first makes each success replace the shared list rather than add to
                    // it.
                    App.equipmentTypesList.clear()
                    // Null entries are dropped and a null list becomes empty, so [A, null, B] is
                    // stored as [A, B].
                    App.equipmentTypesList.addAll(data?.filterNotNull() ?: arrayListOf())
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<List<EquipmentType?>?>?) {
                    // A toast is shown for every failed attempt, so repeated failures show
                    // repeated toasts, 5 s apart.
                    Toast.makeText(context, "get equipmentTypes data error:${e?.message}", Toast.LENGTH_SHORT).show()
                    // keep retrying, 5 s apart, until the equipment types are loaded or the screen closes
                    mDatabind.root.postDelayed({ if (!isDestroyed) getEquipmentTypes(context) }, 5000)
                }

            })
    }

    override fun createObserver() {
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
    }

    data class InitData(val context: String, val canuse: Boolean)
}
