/*
 * Shows one piece of equipment, passed in through the "data" extra, with a banner carousel, two
 * course tabs, the user's stored body figures and the Bluetooth device linked to that equipment.
 * Most actions first look up the stored device for the equipment id through DataRepository. If
 * none is stored they open SearchBleActivity with that id; otherwise they pass the device on to a
 * settings or training screen. The device label is refreshed in onResume and reset by ClickProxy.
 * Banner data comes from the view model's LiveData and starts a self-reposting scroll loop that
 * onDestroy cancels.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import cn.com.heaton.blelibrary.ble.Ble
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.PermissionUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.data.model.bean.EquipmentBannerBean
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.ActivityEquimentCourseListBinding
import com.norrorio.yaolian.international.ui.activity.BodyDataActivity
import com.norrorio.yaolian.international.ui.activity.ble.SearchBleActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.TrainingSetActivity
import com.norrorio.yaolian.international.ui.activity.mine.SportDataDetailActivity
import com.norrorio.yaolian.international.ui.fragment.CourseFragment
import com.norrorio.yaolian.international.ui.fragment.ExperimentListFragment
import com.norrorio.yaolian.international.ui.model.EquipmentCourseListViewModel
import com.norrorio.yaolian.international.ui.view.Carousel

class EquipmentCourseListActivity : BaseActivity<EquipmentCourseListViewModel, ActivityEquimentCourseListBinding>() {

    /**
     * Set once in initView and may stay null, so every later read falls back to an id of 0 or -1,
     * or to an empty name.
     */
    var courseBean: EquipmentCourseBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, false, false, R.color.white)
        mDatabind.click = ClickProxy()
        courseBean = intent.extras?.getSerializableCompat("data", EquipmentCourseBean::class.java)

        // Called even when courseBean is null, so the app-wide current equipment is overwritten on
        // every launch of this screen.
        App.setCurrentEquipmentDevice(courseBean)
        // The settings menu appears only when the id equals Constant.ID_LILIANGZHAN. The trailing
        // block is handed to init and looks up the stored device only when it runs, not at setup.
        mDatabind.titleLayout.toolbar.init(null, courseBean?.name ?: "", false, onBack = {
            this@EquipmentCourseListActivity.onBackPressed()
        }, menuRes = if (courseBean?.id == Constant.ID_LILIANGZHAN) R.menu.menu_settings else null) {
            val bleDevice = DataRepository.getEquipment(this, courseBean?.id ?: 0)
            // The noPermission branch is empty, so a denied permission leaves the user on this
            // screen with no feedback.
            PermissionUtil.checkBluetoothPermission(this, noPermission = {

            }, onSuccess = {
                if (bleDevice == null) {
                    val mBundle = Bundle()
                    mBundle.putInt("id", courseBean?.id ?: 0)
                    goActivity(SearchBleActivity::class.java, mBundle)
                } else {
                    val bundle = Bundle()
                    bundle.putParcelable("bleDevice", bleDevice)
                    // Device-type lookups fall back to -1 here, while the repository lookup and
                    // the "id" extra fall back to 0.
                    bundle.putInt(Constant.DEVICE_TYPE_KEY, courseBean?.id ?: -1)
                    goActivity(
                        PowerStationEquipmentSettingActivity::class.java, bundle
                    )
                }
            })
        }

        mDatabind.banner.adapter = mAdapter

        // Both pages get the same equipment id, and their order must match the order of titles in
        // R.array.course_type_tab.
        mDatabind.viewPager.init(
            this, arrayListOf(
                CourseFragment.newInstance(courseBean?.id ?: 0), ExperimentListFragment.newInstance(
                    courseBean?.id ?: 0
                )
            )
        ) {

        }
        val tabTitles = resources.getStringArray(R.array.course_type_tab)
        // Tab titles are looked up by page position, so the array needs at least two entries or
        // the mediator will index out of bounds.
        TabLayoutMediator(
            mDatabind.tabLayout, mDatabind.viewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Shows the stored string as is, and "0" when either the preferences instance or the value
        // is null.
        mDatabind.heightText.text = SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_HEIGHT") ?: "0"
        mDatabind.weightText.text = SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_WEIGHT") ?: "0"
        mDatabind.bmiText.text = DataRepository.getBMI()

        // 免费训练
        mDatabind.freeLayout.setOnClickListener {
            // Same device check as the toolbar action; only the destination screen differs.
            val bleDevice = DataRepository.getEquipment(this, courseBean?.id ?: 0)
            PermissionUtil.checkBluetoothPermission(this, noPermission = {

            }, onSuccess = {
                if (bleDevice == null) {
                    val mBundle = Bundle()
                    mBundle.putInt("id", courseBean?.id ?: 0)
                    goActivity(SearchBleActivity::class.java, mBundle)
                } else {
                    val bundle = Bundle()
                    bundle.putParcelable("bleDevice", bleDevice)
                    bundle.putInt(Constant.DEVICE_TYPE_KEY, courseBean?.id ?: -1)
                    // Equipment with the ID_LILIANGZHAN id opens TrainingSetActivity first, and
                    // every other id goes straight to FreeTrainingActivity.
                    goActivity(
                        if (courseBean?.id == Constant.ID_LILIANGZHAN) TrainingSetActivity::class.java else FreeTrainingActivity::class.java,
                        bundle
                    )
                }
            })
        }

        // 运动数据
        mDatabind.calLayout.setOnClickListener {
            val intent = Intent(this, SportDataDetailActivity::class.java)
            // Passes the nullable id and the name as extras so the detail screen can filter and
            // title itself.
            intent.putExtra("type", courseBean?.id)
            intent.putExtra("title", courseBean?.name)
            startActivity(intent)


        }

        // 身体数据
        mDatabind.bodyData.setOnClickListener {
            goActivity(BodyDataActivity::class.java)
        }

        // The observer is attached before the request is made, so the first banner result is
        // handled.
        initObserver()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so a device stored while another screen was open is
        // shown without reopening this one.
        val bleDevice = DataRepository.getEquipment(this, courseBean?.id ?: 0)
        if (bleDevice != null) {
            mDatabind.deviceText.text = bleDevice.bleName
            mDatabind.deviceText.setTextColor(Color.parseColor("#4285F4"))
            mDatabind.optionBtn.setText(R.string.course_string_44)
            mDatabind.optionBtn.setTextColor(getColor(R.color.black40))
        } else {
            mDatabind.deviceText.text = null
            mDatabind.deviceText.setTextColor(Color.parseColor("#999999"))
            mDatabind.optionBtn.setText(R.string.course_string_10)
            mDatabind.optionBtn.setTextColor(getColor(R.color.color_4285F4))
        }
    }

    private fun initObserver() {
        mViewModel.bannerListLiveData.observe(this) {
            // setList replaces any earlier banner records rather than appending to them.
            mAdapter.setList(it.records)
            autoScrollHandler.post(autoScrollRunnable)
        }
    }


    // 自动无限循环滚动
    private val autoScrollHandler = Handler()
    /**
     * Advances the banner one page and reposts itself, so it keeps running until its callbacks are
     * removed.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val currentItem = mDatabind.banner.currentItem
            // With three banners, pages go 0, 1, 2 and then back to 0.
            mDatabind.banner.currentItem = if (currentItem == mAdapter.data.size - 1) {
                0
            } else {
                currentItem + 1
            }
            autoScrollHandler.postDelayed(this, Carousel.AUTO_SCROLL_INTERVAL)
        }
    }

    /**
     * Clearing all pending callbacks stops the scroll loop, so no queued run touches the binding
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止自动循环滚动
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    private fun loadData() {
        // 获取轮播图列表
        mViewModel.getBannerList(this)
    }


    inner class ClickProxy {
        /**
         * Bound to the layout through mDatabind.click. With no stored device it starts a search;
         * otherwise it unbinds the current one.
         */
        fun optionCLick() {
            val bleDevice = DataRepository.getEquipment(this@EquipmentCourseListActivity, courseBean?.id ?: 0)
            if (bleDevice == null) {
                val mBundle = Bundle()
                mBundle.putInt("id", courseBean?.id ?: 0)
                goActivity(SearchBleActivity::class.java, mBundle)
            } else {
                // Disconnects every Bluetooth connection, not just this equipment's. It then
                // stores null for this id and resets the label to match the no-device branch of
                // onResume.
                Ble.getInstance().disconnectAll()
                DataRepository.saveEquipment(this@EquipmentCourseListActivity, courseBean?.id ?: 0, null)
                mDatabind.deviceText.text = null
                mDatabind.deviceText.setTextColor(Color.parseColor("#999999"))
                mDatabind.optionBtn.setText(R.string.course_string_10)
                mDatabind.optionBtn.setTextColor(getColor(R.color.color_4285F4))
            }
        }
    }


    /**
     * Renders each banner record as an image loaded from its bannerUrl with rounded corners.
     */
    inner class BannerAdapter() :
        BaseQuickAdapter<EquipmentBannerBean.Record, BaseViewHolder>(R.layout.item_equitment_banner, null) {
        override fun convert(baseViewHolder: BaseViewHolder, item: EquipmentBannerBean.Record) {
            baseViewHolder.getView<ImageView>(R.id.banner_item).loadImage(item.bannerUrl, ScaleType.RoundedCorners)
        }

    }

    /**
     * Created at construction time, so it already exists when initView assigns it to the banner.
     */
    private val mAdapter = BannerAdapter()

}
