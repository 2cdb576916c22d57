/*
 * Shows the totals and history of one sport type, given by the type extra, and lets the user open
 * a poster from them. On start it sets the start date to today, fetches the all-time summary into
 * the header views, and fetches the record list for timeType 0. The bar chart drives later loads:
 * index 0 to 2 maps to timeType 1 to 3 and refreshes both the chart's bars and the list, while
 * index 3 shows llTest and reloads only the list with timeType 0. The stored type, formattedDate,
 * dateString and fetched beans are the shared state that every request and poster intent reads.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsRecordsBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsWeekBean
import com.norrorio.yaolian.international.databinding.ActivitySportDataDetailBinding
import com.norrorio.yaolian.international.ui.adapter.InnerAdapter
import com.norrorio.yaolian.international.ui.adapter.OuterAdapter
import com.norrorio.yaolian.international.ui.view.BarChartView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Formatter

class SportDataDetailActivity : BaseActivity<BaseViewModel, ActivitySportDataDetailBinding>() {

    /**
     * Found and given its layout manager in initView; each successful list load replaces its
     * adapter.
     */
    var outerRecyclerView: RecyclerView? = null
    /**
     * Summary from the timeType 0 request, handed to PosterActivity; stays null until that request
     * succeeds.
     */
    var sportDataDetailsBean: SportDataDetailsBean? = null
    /**
     * Latest bars from switchData, also handed to PosterActivity; null until a chart period other
     * than index 3 has loaded.
     */
    var sportDataDetailsWeekBean: ArrayList<SportDataDetailsWeekBean.WeekBean>? = null
    /**
     * Start date sent as fromDate in every request, in yyyy-MM-dd form when set here; starts as
     * today and is replaced through the chart's onSetformattedDate.
     */
    private var formattedDate: String = ""
    /**
     * Sport type id from the intent; getIntExtra falls back to 0, so the later type!! reads do not
     * meet null.
     */
    var type: Int? = 0
    /**
     * Date text reported by the chart, passed on to both poster screens.
     */
    var dateString: String = ""


    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(isDarkFont = true)

        mDatabind.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("title")
        type = intent.getIntExtra("type", 0)
        // Type is read here, before initData and getOuterData run, because both send it in their
        // requests.
        mDatabind.barChart.eType = type as Int
        mDatabind.includeTitle.tvTitle.text = title

        mDatabind.barChart.setOnItemSelectedListener(object : BarChartView.OnItemSelectedListener {
            override fun onSelected(index: Int) {
                // Index 3 is the period without bars: only the list reloads, with timeType 0, the
                // same value the all-time summary uses.
                if (index == 3) {
                    mDatabind.llTest.visibility = View.VISIBLE
                    getOuterData(0)

                } else {
                    mDatabind.llTest.visibility = View.GONE
                    // Chart indexes 0, 1 and 2 become timeType 1, 2 and 3; for example, index 1
                    // requests timeType 2 for both the bars and the list.
                    switchData(index + 1)
                    getOuterData(index + 1)
                }

            }

            override fun onSetDate(dateStr: String) {
                dateString = dateStr
            }

            override fun onSetformattedDate(dateStr: String, index: Int) {
                // The new start date is stored first because the requests below read formattedDate
                // as their fromDate.
                formattedDate = dateStr
                if (index == 3) {
                    mDatabind.llTest.visibility = View.VISIBLE
                    getOuterData(0)
                } else {
                    mDatabind.llTest.visibility = View.GONE
                    switchData(index + 1)
                    getOuterData(index + 1)
                }

            }
        })


        val currentDate = LocalDate.now()
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Must be set before initData and getOuterData below, which send it as fromDate.
        formattedDate = currentDate.format(formatter)

        initData()

        outerRecyclerView = findViewById(R.id.rv_sport_list)
        outerRecyclerView?.layoutManager = LinearLayoutManager(this)
        // Set the adapter
        getOuterData(0)
        mDatabind.ivPoster.setOnClickListener {
            // At index 3 the poster screen gets no fetched beans, only the dates, the type and a
            // timeType of 4 (index 3 plus 1).
            if (mDatabind.barChart.index == 3) {
                val intent = Intent(App.getInstance().applicationContext, PosterActivity2::class.java)
                intent.putExtra("ISTOTAL ", "1")
                intent.putExtra("date", dateString)
                intent.putExtra("type", type)
                intent.putExtra("formattedDate", formattedDate)
                intent.putExtra("timeType", mDatabind.barChart.index + 1)
                startActivity(intent)
            }else {
                // For other periods the poster also gets the summary and the last bar data; either
                // may still be null if its request has not succeeded.
                val intent = Intent(App.getInstance().applicationContext, PosterActivity::class.java)

                intent.putExtra("data", sportDataDetailsBean)
                intent.putExtra("weekData", sportDataDetailsWeekBean)
                intent.putExtra("date", dateString)
                intent.putExtra("type", type)
                intent.putExtra("formattedDate", formattedDate)
                intent.putExtra("timeType", mDatabind.barChart.index + 1)
                startActivity(intent)
            }
        }

    }

    /**
     * Loads bar data for timeType flag starting at formattedDate and hands it to the chart.
     */
    private fun switchData(flag: Int) {

        val sportDataDetailsBean = SportDataDetailsBean().apply {
            this.timeType = flag
            this.type = this@SportDataDetailActivity.type!!
            this.fromDate = formattedDate
        }

        RequestNet.getApiUrl().requestSportDataDetailWeek(sportDataDetailsBean)!!.compose(
            RxHelper.observableIO2Main<BaseResponse<List<SportDataDetailsWeekBean.WeekBean>>>(
                this
            )
        ).subscribe(object :
            MyObserver<List<SportDataDetailsWeekBean.WeekBean>>(this, false) {
            override fun onSuccess(data: List<SportDataDetailsWeekBean.WeekBean>) {
                Log.d("TAG", "onSuccess111: ==" + data.toJson())
                // Kept for the poster intent; the cast relies on the response list being an
                // ArrayList.
                sportDataDetailsWeekBean = data as ArrayList<SportDataDetailsWeekBean.WeekBean>
                mDatabind.barChart.setBarChartInfo(data, flag)


            }

            // A failure only logs, so the chart keeps its previous bars.
            override fun onFailure(e: Throwable, response: BaseResponse<List<SportDataDetailsWeekBean.WeekBean>>?) {
                Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
            }
        })
    }

    /**
     * Requests the all-time summary (timeType 0) once at start and fills the header and the
     * headline figure.
     */
    private fun initData() {
        //获取最新数据
        val sportDataDetailsBean = SportDataDetailsBean().apply {
            this.timeType = 0
            this.type = this@SportDataDetailActivity.type!!
            this.fromDate = formattedDate
        }
        Log.d("TAG", "onSuccess111model: ==" + sportDataDetailsBean.toJson())

        RequestNet.getApiUrl().requestSportDataDetailForUserData(sportDataDetailsBean)!!.compose(
            RxHelper.observableIO2Main<BaseResponse<SportDataDetailsBean>>(
                this
            )
        ).subscribe(object :
            MyObserver<SportDataDetailsBean>(this, false) {
            override fun onSuccess(data: SportDataDetailsBean?) {
                this@SportDataDetailActivity.sportDataDetailsBean = data
                Log.d("TAG", "onSuccess1113333: ==" + data.toJson())
                mDatabind.tvCounts.text = data?.total.toString()
                mDatabind.tvTrainCalories.text = data?.totalCalorie.toString()
                mDatabind.tvTrainDay.text = data?.days?.toString()
                mDatabind.tvTrainWeight.text = data?.weight.toString()

                //先判断是否是锻炼
                if (type!! == Constant.ID_LILIANGZHAN || type!! == Constant.ID_JINMOQIANG || type == Constant.ID_FUJIANLUN || type == Constant.ID_LILIANGXUNLIAN) {
                    mDatabind.days.text = data?.total.toString()
                    mDatabind.tvDanwei.text = "Counts"
                } else if (type.toString().contains(Constant.EID)) {
                    //剩下的都是 里程
                    mDatabind.days.text = data?.totalDistance.toString()
                    mDatabind.tvDanwei.text = type!!.let {
                        // ID_DENGSHANJI distance is shown in metres, every other distance type in
                        // km.
                        if (it == Constant.ID_DENGSHANJI) "m" else "km"
                    }
                } else {
                    //剩下的都是 时间
                    mDatabind.days.text = data?.totalSecond?.div(60).toString()
                    mDatabind.tvDanwei.text = "min"
                }


            }

            override fun onFailure(e: Throwable, response: BaseResponse<SportDataDetailsBean>?) {
                Log.d("TAG", "SportDataDetsailsWeekBean: Throwable" + e.toJson())
            }
        })


    }

    /**
     * Loads the record list for timeType flag and rebuilds the list's adapter.
     */
    private fun getOuterData(flag: Int) {
//根据筛选  获取列表

        val sportDataDetailsBean = SportDataDetailsBean().apply {
            this.timeType = flag
            this.type = this@SportDataDetailActivity.type!!
            this.fromDate = formattedDate
        }

        RequestNet.getApiUrl().requestSportDataListForUser(sportDataDetailsBean)!!.compose(
            RxHelper.observableIO2Main<BaseResponse<SportDataDetailsRecordsBean>>(
                this
            )
        ).subscribe(object :
            MyObserver<SportDataDetailsRecordsBean>(this, false) {
            override fun onSuccess(data: SportDataDetailsRecordsBean?) {
                Log.d("TAG", "SportDataDetailsWeekBean==: " + data.toJson())
                // A null body leaves the previous adapter and its rows in place.
                if (data != null) {
                    // Each item tap opens PosterActivity2 with that record and its date, using the
                    // chart index plus 1 as timeType.
                    outerRecyclerView?.adapter = OuterAdapter(data.records, needShowDistance(), type!!, InnerAdapter.CallBack { item, date ->
                        val intent = Intent(App.getInstance().applicationContext, PosterActivity2::class.java)
                        intent.putExtra("ISTOTAL ", "")
                        intent.putExtra("data", item)
                        intent.putExtra("date", date)
                        intent.putExtra("type", type)
                        intent.putExtra("formattedDate", formattedDate)
                        intent.putExtra("timeType", mDatabind.barChart.index + 1)
                        startActivity(intent)
                    })

                }
            }

            // Failures only log, and the list is not cleared.
            override fun onFailure(e: Throwable, response: BaseResponse<SportDataDetailsRecordsBean>?) {
                Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
            }
        })

    }

    // 根据特定类型判断 是否需要展示 里程
    fun needShowDistance(): Boolean {
        // Distance is hidden only for these five type ids and shown for every other type.
        return type != Constant.ID_FUJIANLUN && type != Constant.ID_JINMOQIANG && type != Constant.ID_LILIANGZHAN && type != Constant.ID_ZHENGDONGJI&& type != Constant.ID_LILIANGXUNLIAN
    }

    /**
     * Splits seconds into minutes and leftover seconds, each padded to two digits: 125 gives
     * 02:05. Minutes are not capped, so 3725 gives 62:05; the text comes from the returned
     * Formatter's toString.
     */
    fun secondsToTimeFormat(seconds: Int): Formatter {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        return Formatter().format("%02d:%02d", minutes, remainingSeconds)
    }


}
