/*
 * Shows a filterable list of exercise actions, with one tab per category passed in the launching
 * intent plus a grid of body-part filters, and fetches the matching actions from the network into
 * a paged list. initView wires the adapters, tags, tab listener and PagerDataActionHelper, then
 * builds the tabs and makes a first request. Every filter change, whether a tab, a tag tap or an
 * adapter selection, goes through loadData into requestCourseList. That request reads the current
 * tab index and the selected models in partAdapter.data. Tag positions index straight into
 * partAdapter.data, so both name lists must keep the same order.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.AppBarLayoutState
import com.norrorio.yaolian.international.app.ext.dp
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.setShakeOnItemClickListener
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.PagerDataActionHelper
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.data.model.CourseCategoryModel
import com.norrorio.yaolian.international.data.model.bean.ActionLibBean
import com.norrorio.yaolian.international.databinding.ActivityCourseActionBinding
import com.norrorio.yaolian.international.ui.adapter.ActionCourseAdapter
import com.norrorio.yaolian.international.ui.adapter.SeriesAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils

class CourseActionActivity : BaseActivity<BaseViewModel, ActivityCourseActionBinding>() {


    private val courseAdapter: ActionCourseAdapter by lazy { ActionCourseAdapter() }

    private val partAdapter: SeriesAdapter by lazy { SeriesAdapter() }

    /**
     * Position of the selected tab, used as an index into categoryTypeList. It starts at 0 so the
     * first request uses the first category, and requestCourseList force-unwraps it.
     */
    private var type: Int? = 0

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, false, false, R.color.white)

        // If the "data" extra is absent this stays null, so no tabs are added and requests go out
        // with a null categoryId.
        categoryTypeList =
            intent.getSerializableExtra("data") as ArrayList<CourseCategoryModel>?


        mDatabind.titleLayout.toolbar.init(title = "Guidance", onBack = {
            onBackPressed()
        })

        // These models hold the body-part selection that requestCourseList reads. Their order must
        // match the flow tags, because the tag click handler writes to partAdapter.data at the
        // tapped tag's index.
        partAdapter.setNewInstance(
            mutableListOf(
                CourseCategoryModel("Comprehensive"),
                CourseCategoryModel("Shoulder"),
                CourseCategoryModel("Neck"),
                CourseCategoryModel("Chest"),
                CourseCategoryModel("Back"),
                CourseCategoryModel("Arm"),
                CourseCategoryModel("Upper Limbs"),
                CourseCategoryModel("Lower Limbs"),
                CourseCategoryModel("Waist"),
                CourseCategoryModel("Abdomen"),
                CourseCategoryModel("Hip"),
                CourseCategoryModel("Leg")
            )
        )

        // Pull-to-refresh only while the app bar is fully expanded
        mDatabind.appBarLayout.init {
            if (it == AppBarLayoutState.EXPANDED) {
                mDatabind.swipeRefresh.setEnabled(true);
            } else {
                mDatabind.swipeRefresh.setEnabled(false);
            }
        }


        mDatabind.partRv.init(
            GridLayoutManager(
                this,
                4
            ),
            partAdapter.apply {
                setOnItemSelectedListener(object : SeriesAdapter.OnItemSelectedListener {
                    override fun onSelected(list: List<CourseCategoryModel>) {
                        LogUtils.debugInfo("list size is ${list.size}")
                        loadData()
                    }
                })
            },
            false,
            LinearLayoutItemDecoration(8.dp)
        )


        // Same twelve names, in the same order as the partAdapter list above.
        mDatabind.flowTagLayout.addTags(
            mutableListOf(
                "Comprehensive", "Shoulder", "Neck", "Chest", "Back", "Arm",
                "Upper Limbs", "Lower Limbs", "Waist", "Abdomen", "Hip", "Leg"
            )
        )

        // Toggle the tag, mirror the selection onto the body-part model and reload
        mDatabind.flowTagLayout.setTagClickListener {
            // Flips the tapped tag's selected state, so a second tap deselects it.
            mDatabind.flowTagLayout.getChildAt(it).setSelected(!mDatabind.flowTagLayout.getChildAt(it).isSelected());
            // Copies the tag state onto the model at the same index before loadData, so the new
            // request already includes the change.
            partAdapter.data[it].isSelected =
                mDatabind.flowTagLayout.getChildAt(it).isSelected();
            loadData()
            val textView = mDatabind.flowTagLayout.getChildAt(it).findViewById<TextView>(R.id.item_text)
            if (mDatabind.flowTagLayout.getChildAt(it).isSelected) {
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                textView.setTextColor(Color.parseColor("#99000000"))
            }
        }

        // Must be assigned before loadData on the last line of initView, because both request
        // callbacks write into this lateinit helper.
        pagerDataHelper = PagerDataActionHelper(
            swipeRefresh = mDatabind.swipeRefresh,
            recyclerView = mDatabind.recyclerView,
            mAdapter = courseAdapter.apply {
                // Opens ActionDetail2Activity for the tapped row, passing that record's actionId.
                setShakeOnItemClickListener { _, _, position ->
                    val intent =
                        Intent(App.instance.applicationContext, ActionDetail2Activity::class.java)
                    intent.putExtra(
                        "actionId",
                        courseAdapter.getItem(position).actionId
                    )
                    startActivity(intent)
                }
            },
            onLoadData = ::loadData
        )
        // The tab listener is registered after the tabs are added, so the automatic first-tab
        // selection raises no callback. The explicit loadData below makes the initial request.
        initTab()
        loadData()

    }

    lateinit var pagerDataHelper: PagerDataActionHelper<ActionLibBean.RecordsDTO>

    var categoryTypeList: ArrayList<CourseCategoryModel>? = null

    private fun initTab() {
        categoryTypeList?.forEach {
            mDatabind.tabLayout.addTab(
                mDatabind.tabLayout.newTab().setText(it?.name)
            );
        }

        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                mDatabind.tvName.setText(tab.text)
                // Stores the new index before reloading, so requestCourseList reads the category
                // of the tab just chosen.
                this@CourseActionActivity.type = tab.position
                loadData()
            }
        })

    }


    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean = true) {
        // isRefresh is not forwarded, so every reload takes requestCourseList's default of true
        // and asks again for page 1.
        requestCourseList()
    }

    private fun requestCourseList(isRefresh: Boolean = true) {
        // Shows the name of the category at the current tab index in the header.
        mDatabind.tvName.setText(categoryTypeList?.get(type!!)?.name)
        val bean = ActionLibBean()
        // Always fetches the first page of up to 50 records. Because hasMore is reported as false
        // below, the helper is never told there are further pages.
        bean.pageNo = 1
        bean.pageSize = 50
        bean.part = ""
        bean.categoryId = categoryTypeList?.get(type!!)?.id

        // Collects the names of selected body parts. For example, with Neck and Hip selected
        // bodyParts becomes ["Neck", "Hip"], and with none selected it stays empty.
        for (i in 0 until partAdapter.data.size) {
            if (partAdapter.data[i].isSelected) {
                bean.bodyParts.add(partAdapter.data[i].name)
            }

        }

        RequestNet.getApiUrl().requestActionList(bean)!!
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<ActionLibBean>(this, false) {
                override fun onSuccess(data: ActionLibBean?) {
                    val records = data?.records
                    // Each success replaces the list as a refresh. isFirstEmpty is true only when
                    // this refresh returned zero records, for example a filter combination that
                    // has no actions.
                    pagerDataHelper.setData(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = records!!.isEmpty(),
                            hasMore = false,
                            isFirstEmpty = isRefresh && records.isEmpty(),
                            listData = records
                        )
                    )
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<ActionLibBean>?) {
                    // Reports the failure to the helper with the response's statusMsg, or an empty
                    // message when no response came back.
                    pagerDataHelper.setData(ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = response?.statusMsg ?: ""))
                }
            })
    }

}
