/*
 * Builds the course screen from three lists: a four-column category grid, a horizontal row of
 * equipment courses, and a recommended-course list that PagerDataHelper drives together with the
 * swipe-refresh layout. initView wires the adapters, click routes and refresh rules, and
 * lazyLoadData starts the first loadData. loadData fetches recommended courses from the network
 * and sends the result to the helper. It also fills the grid and the equipment row from
 * DataRepository, and it fetches the server's category list into categoryList. The grid's click
 * handler does nothing until that category request has succeeded.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.ext.AppBarLayoutState
import com.norrorio.yaolian.international.app.ext.dp
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.setShakeOnItemClickListener
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.widget.PagerDataHelper
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.data.model.CourseCategoryModel
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.FragmentClassesBinding
import com.norrorio.yaolian.international.ui.activity.course.ActionDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseActionActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseListActivity
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity
import com.norrorio.yaolian.international.ui.activity.course.SearchActivity
import com.norrorio.yaolian.international.ui.adapter.CourseAdapterNew
import com.norrorio.yaolian.international.ui.adapter.CourseTypeAdapter
import com.norrorio.yaolian.international.ui.adapter.EquipmentCourseAdapter

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class ClassesFragment : BaseFragment<BaseViewModel, FragmentClassesBinding>() {

    /**
     * Assigned near the end of initView; both callbacks in loadData call it, so it must be set
     * before any request finishes.
     */
    private lateinit var pagerDataHelper: PagerDataHelper<CourseRecommendBean.RecordsBean>
    private val courseTypeAdapter: CourseTypeAdapter by lazy { CourseTypeAdapter() }
    private val equipmentCourseAdapter: EquipmentCourseAdapter by lazy { EquipmentCourseAdapter() }
    private val courseAdapter: CourseAdapterNew by lazy { CourseAdapterNew() }
    /**
     * Null until the categories request succeeds, and replaced whole on every successful load;
     * grid clicks are ignored while it is null.
     */
    var categoryList:ArrayList<CourseCategoryModel>? =null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout, true)
        mDatabind.click = ClickProxy()
        // Refresh is allowed only while the app bar is fully expanded; any other reported state
        // turns it off. The equipment row's scroll listener writes the same flag, so whichever
        // event fires last decides.
        mDatabind.appBarLayout.init { state ->
            if (state == AppBarLayoutState.EXPANDED) {
                mDatabind.swipeRefresh.setEnabled(true);
            } else {
                mDatabind.swipeRefresh.setEnabled(false);
            }
        }

        mDatabind.typeRecyclerView.init(
            GridLayoutManager(requireContext(), 4),
            courseTypeAdapter.apply {
                setShakeOnItemClickListener { _, _, position ->
                    if (categoryList==null){
                        return@setShakeOnItemClickListener
                    }
                    // Grid position 6 opens CourseActionActivity with the whole category list; any
                    // other position is used as an index into the server's categoryList, not into
                    // the grid's local items.
                    if(position==6){
                        val bundle = Bundle()
                        bundle.putSerializable("data", categoryList)
                        goActivity(CourseActionActivity::class.java, bundle)
                    }else{
                        // The entry at position always matches its own name, so at least one
                        // launch happens; each other entry with the same name starts
                        // CourseListActivity again with the same bundle.
                        categoryList?.forEach {
                            if (it?.name== categoryList!![position]?.name){
                                val bundle = Bundle()
                                bundle.putSerializable("data", categoryList!![position])
                                goActivity(CourseListActivity::class.java, bundle)
                            }
                        }
                    }
                }
            }
        )

        mDatabind.equipmentCourseRecyclerView.init(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false),
            equipmentCourseAdapter.apply {
                // Passes the tapped equipment bean as "data"; this list uses the plain click
                // listener rather than the shake variant.
                setOnItemClickListener { _, _, position ->
                    val bundle = Bundle()
                    bundle.putSerializable("data", equipmentCourseAdapter.getItem(position))
                    goActivity(EquipmentCourseListActivity::class.java, bundle)
                }
            },
            itemDecoration = LinearLayoutItemDecoration(
                itemSpace = 12.dp,
                isHasFirstSpace = true,
                isHasEndSpace = true,
                firstSpace = 16.dp,
                endSpace = 16.dp,
            )
        )
        // Only the spacing is set here; the view is then handed to PagerDataHelper together with
        // courseAdapter.
        val recommendCourseRecyclerView = mDatabind.recommendCourseRecyclerView.apply {
            addItemDecoration(
                LinearLayoutItemDecoration(
                    itemSpace = 8.dp,
                    otherSpace =  16.dp,
                    isHasFirstSpace = true,
                    isHasEndSpace = true,
                    firstSpace = 16.dp,
                    endSpace = 16.dp,
                )
            )
        }
        courseAdapter.apply {
            setShakeOnItemClickListener { _, _, position ->
                val item = courseAdapter.getItem(position)
                // For a standalone course, App.currentEquipmentDevice is replaced with a made-up
                // bean: its id is categoryId as an Int, or -1 when categoryId is null, with a
                // fixed drawable and the name falling back to "Course". The course then starts
                // with an empty id if courseId is null.
                if (item.isEquipment==1){//独立课程
                    App.currentEquipmentDevice = EquipmentCourseBean(id = item.categoryId?.toInt() ?: -1, resourceId = R.drawable.ic_class_5, name = item.courseName ?: "Course")
                    activity?.let { ActionDetailActivity.startDuliCourse(it,item.courseId ?: "",item.courseName ?: "Course") }
                }else{
                    val bundle = Bundle()
                    bundle.putSerializable("data", courseAdapter.getItem(position))
                    goActivity(CourseDetailActivity::class.java, bundle)
                }
            }
        }
        // The helper calls onLoadData with its refresh flag, and the flag is passed straight to
        // loadData.
        pagerDataHelper = PagerDataHelper(mDatabind.swipeRefresh, recommendCourseRecyclerView, courseAdapter, onLoadData = { isRefresh ->
            loadData(isRefresh)
        })
        mDatabind.equipmentCourseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stops quietly if the row does not use a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                layoutManager.findFirstVisibleItemPosition().let {
                    // Refresh is enabled only when the first visible index is 0. For example, if
                    // item 2 is the first visible item, refresh is disabled, and an empty row
                    // reports -1, which also disables it.
                    mDatabind.swipeRefresh.setEnabled(it == 0)
                }
            }
        })
    }

    /**
     * The first load uses loadData's default isRefresh = true.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    /**
     * The request is the same every time (page 1, 50 items, label 1), whatever isRefresh is;
     * isRefresh only shapes the state sent to the helper.
     */
    private fun loadData(isRefresh: Boolean = true) {
        RequestNet.getApiUrl().requestCourseRecommendList(HashMap<String, Int>().apply {
            put("pageNo", 1)
            put("pageSize", 50)
            put("label", 1)
        })!!.compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<CourseRecommendBean>(activity, false) {
                override fun onSuccess(data: CourseRecommendBean?) {
                    // Null data or null records become an empty list.
                    val list = data?.records ?: arrayListOf()
                    // hasMore is always false, so the helper treats the 50-item page as the whole
                    // list. isFirstEmpty is true only when a refresh returns 0 records; an empty
                    // non-refresh result sets isEmpty alone.
                    pagerDataHelper.setData(
                        ListDataUiState(
                            isSuccess = true,
                            isFirstEmpty = isRefresh && list.isEmpty(),
                            isRefresh = isRefresh,
                            isEmpty = list.isEmpty(),
                            hasMore = false,
                            listData = list
                        )
                    )
                }

                // A failure is passed to the helper, which ends the refresh and shows its error.
                override fun onFailure(e: Throwable?, response: BaseResponse<CourseRecommendBean>?) {
                    // errMessage becomes "" when no response body is available.
                    pagerDataHelper.setData(ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = response?.statusMsg ?: ""))
                }
            })
        // Both local lists are reset on every call, including each refresh, before either network
        // reply arrives and whether or not those replies succeed.
        courseTypeAdapter.setNewInstance(DataRepository.courseTypeList())
        equipmentCourseAdapter.setNewInstance(DataRepository.equipmentCourseList(requireContext()))

        RequestNet.getApiUrl().requestCourseCategories()!!.compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<List<CourseCategoryModel>>(activity, false) {
                override fun onSuccess(data: List<CourseCategoryModel>?) {
                    LogUtils.i("33333333==",data.toJson())
                    // The cast to ArrayList lets position 6 put the whole list into a Bundle as a
                    // Serializable.
                    categoryList= data as ArrayList<CourseCategoryModel>?
                }

                // A failure is only logged, so categoryList keeps its previous value; on the first
                // load it stays null and grid clicks remain ignored.
                override fun onFailure(e: Throwable, response: BaseResponse<List<CourseCategoryModel>>) {
                    Log.d("TAG", "onFailure1: "+e.message)
                }
            })
    }


    /**
     * An instance is assigned to mDatabind.click in initView; searchClick opens SearchActivity
     * without extras.
     */
    inner class ClickProxy {
        fun searchClick(){
            goActivity(SearchActivity::class.java)
        }

    }
}
