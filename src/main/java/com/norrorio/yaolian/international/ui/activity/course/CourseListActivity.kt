/*
 * Shows a filterable list of courses for one category passed in the intent extras. initView reads
 * the category, fills up to three sub-category chip rows from its first three children, and wires
 * six horizontal chip rows (series, type, part, level, sort, duration). Each row's selection
 * listener rebuilds one filter list field from the chips marked selected and then calls
 * requestCourseList. Those six lists are the shared state that requestCourseList packs into the
 * query before handing the records to pagerDataHelper. loadData resets the level, sort and
 * duration rows and their lists before requesting, and tapping a course opens CourseDetailActivity
 * with that course.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.AppBarLayoutState
import com.norrorio.yaolian.international.app.ext.dp
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.setShakeOnItemClickListener
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.network.stateCallback.ListDataUiState
import com.norrorio.yaolian.international.app.widget.PagerDataHelper
import com.norrorio.yaolian.international.app.widget.recyclerview.LinearLayoutItemDecoration
import com.norrorio.yaolian.international.data.model.CourseCategoryModel
import com.norrorio.yaolian.international.data.model.ParamPageNoSizeModel
import com.norrorio.yaolian.international.data.model.TimeLongModel
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.data.model.bean.LevelBean
import com.norrorio.yaolian.international.databinding.ActivityCourseListBinding
import com.norrorio.yaolian.international.ui.adapter.CourseAdapterNew
import com.norrorio.yaolian.international.ui.adapter.LevelAdapter
import com.norrorio.yaolian.international.ui.adapter.SeriesAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CourseListActivity :
    BaseActivity<BaseViewModel, ActivityCourseListBinding>() {

    /**
     * Assigned in initView just before the first loadData; onSuccess in requestCourseList reads
     * it, so no request may complete before this assignment.
     */
    lateinit var pagerDataHelper: PagerDataHelper<CourseRecommendBean.RecordsBean>
    /**
     * Ids of the chips selected in the series row (the first child's children); the row's listener
     * empties and refills it, and each request sends it as it stands.
     */
    private val subcategoryFirsts: MutableList<String> = mutableListOf()
    /**
     * Ids of the chips selected in the type row, built from the second child's children.
     */
    private var subcategorySeconds: MutableList<String> = mutableListOf()
    /**
     * Ids of the chips selected in the part row, built from the third child's children.
     */
    private var subcategoryThrees: MutableList<String> = mutableListOf()
    /**
     * LevelBean.level values of the selected level chips, drawn from 1 to 5; loadData empties it
     * whenever it rebuilds the level row.
     */
    private var courseDifficultyLevels: MutableList<Int> = mutableListOf()
    /**
     * Sort ids of the selected sort chips, parsed from the string ids "1" to "3" that loadData
     * gives that row.
     */
    private var orderCols: MutableList<Int> = mutableListOf()
    /**
     * Minute ranges built by the duration listener, one per selected duration chip.
     */
    private var timeLongs: MutableList<TimeLongModel> = mutableListOf()
    private val courseAdapter: CourseAdapterNew by lazy { CourseAdapterNew() }
    /**
     * The series, type and part rows each get their own SeriesAdapter instance, so their
     * selections are tracked separately.
     */
    private val seriesAdapter: SeriesAdapter by lazy { SeriesAdapter() }
    private val typeAdapter: SeriesAdapter by lazy { SeriesAdapter() }
    private val partAdapter: SeriesAdapter by lazy { SeriesAdapter() }
    private val levelAdapter: LevelAdapter by lazy { LevelAdapter() }
    private val sortAdapter: SeriesAdapter by lazy { SeriesAdapter() }
    private val durationAdapter: SeriesAdapter by lazy { SeriesAdapter() }
    /**
     * Null when the "data" extra is missing; loadData dereferences it with !! outside any try
     * block, so a missing extra throws there.
     */
    var courseCategory: CourseCategoryModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(myView = mDatabind.titleLayout.parentLayout, statusBarColor = R.color.white)
        courseCategory = intent.extras?.getSerializableCompat("data", CourseCategoryModel::class.java)

        mDatabind.titleLayout.toolbar.init(title = courseCategory?.name, onBack = { onBackPressed() })

        // Any exception here is only printed and skips the rest of the block. With an empty
        // subList, for example, subList[0] throws at once, so no chips are loaded and the row
        // visibilities stay as the layout sets them.
        try {
            mDatabind.tv1.text = courseCategory!!.subList[0].name
            // tv2 and tv3 are only written when a second or third child exists; otherwise they
            // keep their layout text.
            if (courseCategory!!.subList.size> 1){
                mDatabind.tv2.text = courseCategory!!.subList[1].name
            }
            if (courseCategory!!.subList.size> 2){
                mDatabind.tv3.text = courseCategory!!.subList[2].name
            }
            // Each grandchild under the first child becomes a chip carrying only its id and name.
            val list1 = arrayListOf<CourseCategoryModel>()
            if(courseCategory?.subList?.size!! >0){
                courseCategory?.subList?.get(0)?.subList?.forEach {
                    list1.add(CourseCategoryModel(it.id,it.name))
                }
                seriesAdapter.setNewInstance(list1)
            }
            // The series row is hidden when it has no chips. For example, if the first child has
            // an empty subList, the row is set to GONE.
            if(list1.size>0){
                mDatabind.llseriesRv.visibility = View.VISIBLE
            }else{
                mDatabind.llseriesRv.visibility = View.GONE
            }

            // Same build for the type row, from the second child; it stays hidden when there are
            // fewer than two children.
            val list2 = arrayListOf<CourseCategoryModel>()
            if(courseCategory?.subList?.size!!>1){
                courseCategory?.subList?.get(1)?.subList?.forEach {
                    list2.add(CourseCategoryModel(it.id,it.name))
                }
                typeAdapter.setNewInstance(list2)
            }
            if(list2.size>0){
                mDatabind.lltypeRv.visibility = View.VISIBLE
            }else{
                mDatabind.lltypeRv.visibility = View.GONE
            }

            // Same build for the part row, from the third child.
            val list3 = arrayListOf<CourseCategoryModel>()
            if(courseCategory?.subList?.size!!>2){
                courseCategory?.subList?.get(2)?.subList?.forEach {
                    list3.add(CourseCategoryModel(it.id,it.name))
                }
                partAdapter.setNewInstance(list3)
            }
            if(list3.size>0){
                mDatabind.llPartRv.visibility = View.VISIBLE
            }else{
                mDatabind.llPartRv.visibility = View.GONE
            }


            // An exact, case-sensitive name match; only this name hides the level row, and its
            // chips are still built in loadData.
            if (courseCategory!!.name=="Meditation"){
                mDatabind.lllevelRv.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a downward drag
        // with the header collapsed doesn't start a refresh.
        mDatabind.appBarLayout.init {
            if (it == AppBarLayoutState.EXPANDED) {
                mDatabind.swipeRefresh.isEnabled = true
            } else {
                mDatabind.swipeRefresh.isEnabled = false
            }
        }

        mDatabind.seriesRv.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), seriesAdapter, itemDecoration = LinearLayoutItemDecoration(8.dp))
        // The listener receives the whole chip list, and the id list is rebuilt from isSelected
        // each time. Deselecting a chip therefore drops its id, and every change fires a fresh
        // page-1 request.
        seriesAdapter.setOnItemSelectedListener(object : SeriesAdapter.OnItemSelectedListener {
            override fun onSelected(list: List<CourseCategoryModel>) {
                subcategoryFirsts.clear()
                list.forEach {
                    if (it.isSelected){
                        subcategoryFirsts.add(it.id)
                    }
                }
                requestCourseList()
            }
        })

        mDatabind.typeRv.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), typeAdapter, itemDecoration = LinearLayoutItemDecoration(8.dp))
        typeAdapter.setOnItemSelectedListener(object : SeriesAdapter.OnItemSelectedListener {
            override fun onSelected(list: List<CourseCategoryModel>) {
                subcategorySeconds.clear()
                list.forEach {
                    if (it.isSelected){
                        subcategorySeconds.add(it.id)
                    }
                }
                requestCourseList()
            }
        })
        mDatabind.partRv.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), partAdapter, itemDecoration = LinearLayoutItemDecoration(8.dp))
        partAdapter.setOnItemSelectedListener(object : SeriesAdapter.OnItemSelectedListener {
            override fun onSelected(list: List<CourseCategoryModel>) {
                subcategoryThrees.clear()
                list.forEach {
                    if (it.isSelected){
                        subcategoryThrees.add(it.id)
                    }
                }
                requestCourseList()
            }
        })
        // Level chips report LevelBean values, so the level itself is collected rather than a
        // string id.
        mDatabind.levelRv.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), levelAdapter, itemDecoration = LinearLayoutItemDecoration(8.dp))
        levelAdapter.setOnItemSelectedListener(object : LevelAdapter.OnItemSelectedListener {
            override fun onSelected(list: List<LevelBean>) {
                courseDifficultyLevels.clear()
                list.forEach {
                    if (it.isSelected){
                        courseDifficultyLevels.add(it.level)
                    }
                }
                requestCourseList()
            }
        })
        mDatabind.sortRv.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), sortAdapter, itemDecoration = LinearLayoutItemDecoration(8.dp))
        // Ids go through toInt, which relies on the numeric ids set in loadData. For example,
        // selecting "New Course" sends orderCols [1].
        sortAdapter.setOnItemSelectedListener(object : SeriesAdapter.OnItemSelectedListener {
            override fun onSelected(list: List<CourseCategoryModel>) {
                orderCols.clear()
                list.forEach {
                    if (it.isSelected){
                        orderCols.add(it.id.toInt())
                    }
                }
                requestCourseList()
            }
        })
        mDatabind.durationRv.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), durationAdapter, itemDecoration = LinearLayoutItemDecoration(8.dp))
        durationAdapter.setOnItemSelectedListener(object : SeriesAdapter.OnItemSelectedListener {
            override fun onSelected(list: List<CourseCategoryModel>) {
                // Duration chip ids map to minute ranges: 1 is 0..5, 2 is 6..10, 3 is 11..15, 4 is
                // 16..20, 5 is 21..30, and 6 is 31 and up. Selecting chips 1 and 3 sends two
                // ranges, 0..5 and 11..15. An id outside 1..6 adds nothing.
                timeLongs.clear()
                list.forEach {
                    if (it.isSelected){
                        // A new model is made for each selected chip, and it is added only when
                        // one of the branches below matches its id.
                        val timeLongModel = TimeLongModel()
                        if (it.id.toInt() == 1){
                            timeLongModel.from = 0
                            timeLongModel.to = 5
                            timeLongs.add(timeLongModel)
                        }else if (it.id.toInt() == 2){
                            timeLongModel.from = 6
                            timeLongModel.to = 10
                            timeLongs.add(timeLongModel)
                        }else if (it.id.toInt() == 3){
                            timeLongModel.from = 11
                            timeLongModel.to = 15
                            timeLongs.add(timeLongModel)
                        }else if (it.id.toInt() == 4){
                            timeLongModel.from = 16
                            timeLongModel.to = 20
                            timeLongs.add(timeLongModel)
                        }else if (it.id.toInt() == 5){
                            timeLongModel.from = 21
                            timeLongModel.to = 30
                            timeLongs.add(timeLongModel)
                        }else if (it.id.toInt() == 6){
                            timeLongModel.from = 31
                            timeLongModel.to = Int.MAX_VALUE
                            timeLongs.add(timeLongModel)
                        }
                    }
                }
                requestCourseList()
            }
        })

        // A pull-to-refresh calls loadData, which replaces the level, sort and duration chip lists
        // with fresh instances and clears their selected values. The series, type and part chips
        // keep their selection, and so their ids.
        pagerDataHelper = PagerDataHelper(
            swipeRefresh = mDatabind.swipeRefresh,
            recyclerView = mDatabind.recyclerView,
            mAdapter = courseAdapter,
            onLoadData = { loadData(it) }
        )
        // Passes the tapped RecordsBean under the same "data" key this activity reads its own
        // category from.
        courseAdapter.setShakeOnItemClickListener { _, _, position ->
            goActivity(CourseDetailActivity::class.java, Bundle().apply {
                putSerializable("data", courseAdapter.getItem(position))
            })
        }

        mDatabind.recyclerView.addItemDecoration(LinearLayoutItemDecoration(8.dp, 16.dp, true, true, 16.dp, 16.dp))

        // The first load runs after every adapter and pagerDataHelper are set up, because
        // requestCourseList and its success callback use them.
        loadData()
    }

    /**
     * Clears the level, sort and duration filters and rebuilds their chip lists with nothing
     * selected, then fetches page 1.
     */
    private fun loadData(isRefresh: Boolean = true) {
        // The lists are emptied along with their rows being rebuilt. Otherwise, the next request
        // would still send filters whose chips no longer show as selected.
        courseDifficultyLevels.clear()
        orderCols.clear()
        timeLongs.clear()
        // Five level chips with levels 1 to 5, matching what the level listener collects.
        levelAdapter.setNewInstance(
            mutableListOf(
                LevelBean(1), LevelBean(2), LevelBean(3), LevelBean(4), LevelBean(5)
            )
        )
        // Case-sensitive equality: only "Basic" or "yoga" get the third, calorie-based sort
        // option. "Yoga", for example, gets the two-option row.
        if (courseCategory!!.name.equals("Basic")||courseCategory!!.name.equals("yoga")){
            sortAdapter.setNewInstance(
                mutableListOf(
                    CourseCategoryModel("1", "New Course"),
                    CourseCategoryModel("2", "Duration from long to Short"),
                    CourseCategoryModel("3", "Calorie Consumption from High to Low")
                )
            )
        }else{
            sortAdapter.setNewInstance(
                mutableListOf(
                    CourseCategoryModel("1", "New Course"),
                    CourseCategoryModel("2", "Duration from long to Short")
                )
            )
        }

        // The ids "1" to "6" are the values the duration listener maps to minute ranges.
        durationAdapter.setNewInstance(
            mutableListOf(
                CourseCategoryModel("1", "≤5min"),
                CourseCategoryModel("2", "6~10min"),
                CourseCategoryModel("3", "11~15min"),
                CourseCategoryModel("4", "16~20min"),
                CourseCategoryModel("5", "21~30min"),
                CourseCategoryModel("6", "≥31min")
            )
        )

        // Always sent as a refresh, because the isRefresh argument is not forwarded here.
        requestCourseList()
    }

    /**
     * Each call in this activity passes no argument, so isRefresh is always true and every result
     * replaces the list.
     */
    private fun requestCourseList(isRefresh: Boolean = true) {
        var model = ParamPageNoSizeModel()
        // With pageNo fixed at 1 and hasMore set to false below, the list shows at most the first
        // 50 records the server returns for the current filters.
        model.pageSize = 50
        // The current filter lists are placed on the model as they are at call time; all six are
        // sent, empty ones included.
        model.subcategoryFirsts = subcategoryFirsts
        model.subcategorySeconds = subcategorySeconds
        model.subcategoryThrees = subcategoryThrees
        model.courseDifficultyLevels = courseDifficultyLevels
        model.orderCols = orderCols
        model.timeLongs = timeLongs
        model.pageNo = 1
        // categoryId is only set when the category has an id; otherwise the model keeps its own
        // default.
        if (courseCategory?.id !=null){
            model.categoryId = courseCategory?.id
        }


        RequestNet.getApiUrl().requestCourseList(model)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<CourseRecommendBean>(this, false) {
                // isFirstEmpty is true only when a refresh returns zero records. For example, a
                // refresh returning 0 records gives isEmpty true and isFirstEmpty true, and a
                // refresh returning 3 records gives both false.
                override fun onSuccess(data: CourseRecommendBean?) {
                    val items = data?.records
                    pagerDataHelper.setData(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = items!!.isEmpty(),
                            hasMore = false,
                            isFirstEmpty = isRefresh && items.isEmpty(),
                            listData = items
                        )
                    )
                }

                override fun onFailure(e: Throwable?, response: BaseResponse<CourseRecommendBean?>?) {

                }
            })
    }

}
