/*
 * A framed bar chart with a period picker: a row of tabs chooses week, month or year mode, and
 * arrow buttons step the chosen period back or forward. Each step updates the header text and
 * reports the period's start date to the listener as yyyy-MM-dd along with the mode index. The
 * caller is expected to load data and pass it to setBarChartInfo, which picks each bar's value
 * from eType, builds the labels for the given type, and draws the chart. year, month with
 * yearOfmonth, and monday with sunday hold the current period for each mode, and they are shared
 * by the click handlers, setTime and setBarChartInfo.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.Constant.ID_DENGSHANJI
import com.norrorio.yaolian.international.app.util.Constant.ID_DONGGANDANCHE
import com.norrorio.yaolian.international.app.util.Constant.ID_FUJIANLUN
import com.norrorio.yaolian.international.app.util.Constant.ID_HUACHUANQI
import com.norrorio.yaolian.international.app.util.Constant.ID_JIANSHENCHE
import com.norrorio.yaolian.international.app.util.Constant.ID_LILIANGZHAN
import com.norrorio.yaolian.international.app.util.Constant.ID_PAOBUJI
import com.norrorio.yaolian.international.app.util.Constant.ID_TUOYUANJI
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsWeekBean
import com.norrorio.yaolian.international.ui.activity.followupcourse.MyBarDataSet
import me.hgj.jetpackmvvm.ext.util.toJson
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Both constructors inflate barchart_layout and then bind its children, so the view IDs used below
 * must exist in that layout.
 */
class BarChartView : FrameLayout {
    lateinit var hc: BarChart
    lateinit var ll: LinearLayout
    lateinit var reduce: ImageView
    lateinit var add: ImageView
    lateinit var date: TextView
    lateinit var tvY: TextView
    /**
     * Current year for year mode, kept apart from yearOfmonth so that stepping months across a
     * year boundary leaves the year-mode period unchanged.
     */
    var year: Int = 2024
    /**
     * Month number from 1 to 12 for month mode; it is always read together with yearOfmonth.
     */
    var month: Int = 0
    private var listener: OnItemSelectedListener? = null;
    var yearOfmonth: Int = 2024
    /**
     * First day of the shown week; the week handlers rebuild it with !!, so it must stay non-null
     * after construction.
     */
    var monday: LocalDate? = null
    var sunday: LocalDate? = null
    /**
     * Selects which field of each bean becomes a bar and which unit tvY shows; it must be set
     * before setBarChartInfo is called.
     */
    var eType: Int = 0
    /**
     * Value 3 is chosen for the fourth tab at construction; it hides the chart and makes setTime
     * report an empty date.
     */
    var index: Int = 0//0 周 1月 2年
    /**
     * Constructor for creating the view in code; its body matches the two-argument constructor
     * line for line, so a change to one must be repeated in the other.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.barchart_layout, this)
        hc = findViewById(R.id.hc)
        ll = findViewById(R.id.ll_2)
        reduce = findViewById(R.id.iv_reduce)
        add = findViewById(R.id.iv_add)
        date = findViewById(R.id.tv_date)
        tvY = findViewById(R.id.tv_Y)
        // With touch turned off, the chart only displays values and does not respond to taps,
        // drags or zooming.
        hc.setTouchEnabled(false)
        val myDescription = Description()
        myDescription.text = ""
        hc.description = myDescription
        // Every mode starts on the period that contains the current date.
        var localDateTime = LocalDateTime.now()
        year = localDateTime.year
        month = localDateTime.month.value
        yearOfmonth = localDateTime.year
        val currentDate = LocalDate.now()
        // previousOrSame keeps today when today is a Monday, so the week always starts on a
        // Monday; nextOrSame likewise keeps today when today is a Sunday.
        monday = currentDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        sunday = currentDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        val linearLayout = findViewById<LinearLayout>(R.id.ll_time)
        val childCount = linearLayout.childCount
        // Each child of ll_time is cast to TextView, so that row may hold only TextViews; the tab
        // position becomes the mode index.
        for (i in 0 until childCount) {
            val textView = linearLayout.getChildAt(i) as TextView
            // The fourth tab starts out selected, which matches the hidden chart set up after this
            // loop.
            if (i == 3){
                index = i
                textView.isSelected = true
            }
            // A click clears the selection on every tab and selects only this one, so exactly one
            // tab stays highlighted.
            textView.setOnClickListener {
                for (ii in 0 until linearLayout.childCount) {
                    val textViewII = linearLayout.getChildAt(ii) as TextView
                    textViewII.isSelected = false
                }
                textView.isSelected = true
                index = i
                // setTime reports the new mode's current period before the visibility changes; it
                // uses !!, so a listener must already be set before any tab is clicked.
                setTime()
                if (i == 3){
                    ll.visibility = View.GONE
                    hc.visibility = View.GONE
                }else{
                    ll.visibility = View.VISIBLE
                    hc.visibility = View.VISIBLE
                }
            }
        }
        // The chart starts hidden because the initially selected tab is index 3.
        ll.visibility = View.GONE
        hc.visibility = View.GONE
        add.setOnClickListener {
            if (index == 2){//add 年递增 加1
                year++
                date.text = "" + year
                // Year mode reports January 1 of the new year, for example "2030-01-01" when year
                // reaches 2030.
                listener!!.onSetformattedDate( "${year}-01-01",index)
            }else if (index == 1){//add 月份递增 加1
                val nextMonth = TemporalAdjusters.firstDayOfNextMonth()

                // firstDayOfNextMonth rolls over the year, so month 12 of year Y becomes month 1
                // of year Y+1, and both fields are updated from the result.
                val nextMonthDate =
                    LocalDate.of(yearOfmonth, month, 1).with(nextMonth)
                 month = nextMonthDate.monthValue
                yearOfmonth = nextMonthDate.year
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM")//yyyy-MM
                val formatterToday = DateTimeFormatter.ofPattern("yyyy-MM-dd")//yyyy-MM-dd
                date.text = nextMonthDate.format(formatter)
                // The listener receives the first day of the new month, while the header shows
                // only year and month.
                listener!!.onSetformattedDate(nextMonthDate.format(formatterToday),index)
            }else if (index == 0){//add 周递增 加1
                // The Monday is copied field by field; monday must be non-null here.
                val localDate = LocalDate.of(monday?.year!!, monday?.month!!, monday?.dayOfMonth!!)

                // next(MONDAY) from a Monday moves exactly seven days ahead, and that week ends on
                // the Sunday after the new Monday.
                val nextMonday = localDate.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                monday = nextMonday
                val nextSunday = nextMonday.with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
                sunday = nextSunday
                val formatter = DateTimeFormatter.ofPattern("MM.dd")
                val formatterDay = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                // The header shows the week as "MM.dd-MM.dd", Monday first.
                date.text = "${monday?.format(formatter)}-${sunday?.format(formatter)}"
                // The new Monday is reported as the week's start date.
                monday?.format(formatterDay)?.let { it1 -> listener?.onSetformattedDate(it1,index) }
            }
        }
        reduce.setOnClickListener {
            if (index == 2){//add 年递减 减1
                year--
                date.text = "" + year
                listener!!.onSetformattedDate( "${year}-01-01",index)
            }else if (index == 1){//add 月份递减 减1
                // Month stepping always starts from the first day, so short months never push the
                // date forward.
                val localDate =  LocalDate.of(yearOfmonth, month, 1)
                val nextMonthDate: LocalDate =
                    if (localDate.monthValue == 1) {
                        val d = LocalDate.of(localDate.year-1, 12, 1)
                        localDate.with(d)
                    } else {
                        val d = LocalDate.of(localDate.year, localDate.monthValue - 1, 1)
                        localDate.with(d)
                    }
                month = nextMonthDate.monthValue
                yearOfmonth = nextMonthDate.year
                // This header uses "yyyy.MM", the same pattern setBarChartInfo uses for the month
                // header.
                val formatter = DateTimeFormatter.ofPattern("yyyy.MM")
                val formatterToday = DateTimeFormatter.ofPattern("yyyy-MM-dd")//yyyy-MM-dd
                date.text = nextMonthDate.format(formatter)
                listener!!.onSetformattedDate(nextMonthDate.format(formatterToday),index)
            }else if (index == 0){//add 周递减 减1
                val localDate = LocalDate.of(monday?.year!!, monday?.month!!, monday?.dayOfMonth!!)

                // previous(MONDAY) from a Monday moves back seven days, and previous(SUNDAY) from
                // the old Monday is the day before it, so the new range covers Monday to Sunday of
                // the prior week.
                val nextMonday = localDate.with(TemporalAdjusters.previous(DayOfWeek.MONDAY))
                monday = nextMonday
                val nextSunday = localDate.with(TemporalAdjusters.previous(DayOfWeek.SUNDAY))
                sunday = nextSunday
                val formatter = DateTimeFormatter.ofPattern("MM.dd")
                val formatterDay = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                date.text = "${monday?.format(formatter)}-${sunday?.format(formatter)}"
                monday?.format(formatterDay)?.let { it1 -> listener!!.onSetformattedDate(it1,index) }
            }
        }
    }
    /**
     * Constructor used when the view is inflated from XML; its setup matches the one-argument
     * constructor.
     */
    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.barchart_layout, this)
        hc = findViewById(R.id.hc)
        ll = findViewById(R.id.ll_2)
        reduce = findViewById(R.id.iv_reduce)
        add = findViewById(R.id.iv_add)
        date = findViewById(R.id.tv_date)
        tvY = findViewById(R.id.tv_Y)
        hc.setTouchEnabled(false)
        val myDescription = Description()
        myDescription.text = ""
        hc.description = myDescription
        var localDateTime = LocalDateTime.now()
        year = localDateTime.year
        month = localDateTime.month.value
        yearOfmonth = localDateTime.year
        val currentDate = LocalDate.now()
        monday = currentDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        sunday = currentDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        val linearLayout = findViewById<LinearLayout>(R.id.ll_time)
        val childCount = linearLayout.childCount
        for (i in 0 until childCount) {
            val textView = linearLayout.getChildAt(i) as TextView
            if (i == 3){
                index = i
                textView.isSelected = true
            }
            textView.setOnClickListener {
                for (ii in 0 until linearLayout.childCount) {
                    val textViewII = linearLayout.getChildAt(ii) as TextView
                    textViewII.isSelected = false
                }
                textView.isSelected = true
                index = i
                setTime()
                if (i == 3){
                    ll.visibility = View.GONE
                    hc.visibility = View.GONE
                }else{
                    ll.visibility = View.VISIBLE
                    hc.visibility = View.VISIBLE
                }
            }
        }
        ll.visibility = View.GONE
        hc.visibility = View.GONE
        add.setOnClickListener {
            if (index == 2){//add 年递增 加1
                year++
                date.text = "" + year
                listener!!.onSetformattedDate( "${year}-01-01",index)
            }else if (index == 1){//add 月份递增 加1
                val nextMonth = TemporalAdjusters.firstDayOfNextMonth()

                val nextMonthDate =
                    LocalDate.of(yearOfmonth, month, 1).with(nextMonth)
                month = nextMonthDate.monthValue
                yearOfmonth = nextMonthDate.year
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM")//yyyy-MM
                val formatterToday = DateTimeFormatter.ofPattern("yyyy-MM-dd")//yyyy-MM-dd
                date.text = nextMonthDate.format(formatter)
                listener!!.onSetformattedDate(nextMonthDate.format(formatterToday),index)
            }else if (index == 0){//add 周递增 加1
                val localDate = LocalDate.of(monday?.year!!, monday?.month!!, monday?.dayOfMonth!!)

                val nextMonday = localDate.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                monday = nextMonday
                val nextSunday = nextMonday.with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
                sunday = nextSunday
                val formatter = DateTimeFormatter.ofPattern("MM.dd")
                val formatterDay = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                date.text = "${monday?.format(formatter)}-${sunday?.format(formatter)}"
                monday?.format(formatterDay)?.let { it1 -> listener?.onSetformattedDate(it1,index) }
            }
        }
        reduce.setOnClickListener {
            if (index == 2){//add 年递减 减1
                year--
                date.text = "" + year
                listener!!.onSetformattedDate( "${year}-01-01",index)
            }else if (index == 1){//add 月份递减 减1
                val localDate =  LocalDate.of(yearOfmonth, month, 1)
                val nextMonthDate: LocalDate =
                    if (localDate.monthValue == 1) {
                        val d = LocalDate.of(localDate.year-1, 12, 1)
                        localDate.with(d)
                    } else {
                        val d = LocalDate.of(localDate.year, localDate.monthValue - 1, 1)
                        localDate.with(d)
                    }
                month = nextMonthDate.monthValue
                yearOfmonth = nextMonthDate.year
                val formatter = DateTimeFormatter.ofPattern("yyyy.MM")
                val formatterToday = DateTimeFormatter.ofPattern("yyyy-MM-dd")//yyyy-MM-dd
                date.text = nextMonthDate.format(formatter)
                listener!!.onSetformattedDate(nextMonthDate.format(formatterToday),index)
            }else if (index == 0){//add 周递减 减1
                val localDate = LocalDate.of(monday?.year!!, monday?.month!!, monday?.dayOfMonth!!)

                val nextMonday = localDate.with(TemporalAdjusters.previous(DayOfWeek.MONDAY))
                monday = nextMonday
                val nextSunday = localDate.with(TemporalAdjusters.previous(DayOfWeek.SUNDAY))
                sunday = nextSunday
                val formatter = DateTimeFormatter.ofPattern("MM.dd")
                val formatterDay = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                date.text = "${monday?.format(formatter)}-${sunday?.format(formatter)}"
                monday?.format(formatterDay)?.let { it1 -> listener!!.onSetformattedDate(it1,index) }
            }
        }

    }

    /**
     * Turns one bean per bar into values and labels, then runs setYAxis, setXAxis and loadData in
     * that order for types 1, 2 and 3; for any other type it draws nothing but still reports the
     * header text.
     */
    fun setBarChartInfo(data:List<SportDataDetailsWeekBean.WeekBean>,type:Int) {
        val list = ArrayList<Float>()
        for (i in data.indices){
            // The unit depends on eType, not on type, so it must match the data the caller
            // fetched.
            when(eType){
                // types measured in counts
                ID_LILIANGZHAN, ID_FUJIANLUN ->{
                    list.add(data[i].count!!.toFloat())
                }
                // types measured in distance
                ID_DONGGANDANCHE, ID_JIANSHENCHE, ID_TUOYUANJI, ID_DENGSHANJI, ID_HUACHUANQI, ID_PAOBUJI ->{
                    list.add(data[i].totalDistance)
                }
                else ->{//其它以时长为准
                    // Any other type is drawn in minutes, for example 90 seconds becomes 1.5.
                    list.add(data[i].second!!.toFloat()/60)
                }
            }
            // Every bean must carry a non-null second, whatever eType is, because this log reads
            // it for each entry.
            Log.d("TAG", "SportDataDetailsWeekBean==setBarChartInfo: ${(data[i].second!!.toFloat())}")
        }
        val list2 = ArrayList<String>()
        // Type 1 gives seven weekday labels, which match the bars only when data holds exactly
        // seven entries. Types 2 and 3 number the bars from 1 up to data.size.
        when(type) {
            1->{ //周
                val formatter = DateTimeFormatter.ofPattern("MM.dd")
                date.text = "${monday?.format(formatter)}-${sunday?.format(formatter)}"
                list2.add("Mon. ")
                list2.add("Tue.")
                list2.add("Wed. ")
                list2.add("Thu. ")
                list2.add("Fri. ")
                list2.add("Sat. ")
                list2.add("Sun.")
                val barChartInfo =
                    BarChartInfo(list, list2)
                setYAxis(barChartInfo)
                setXAxis(barChartInfo)
                loadData(barChartInfo)
            }
            2->{//月
                val formatter = DateTimeFormatter.ofPattern("yyyy.MM")
                // The month header is rebuilt from the stored month, not from the data.
                val nextMonthDate = LocalDate.of(yearOfmonth, month, 1)
                date.text = "${nextMonthDate.format(formatter)}"
                for (i in 1..data.size) {
                    list2.add("" + (i))
                }
                val barChartInfo =
                    BarChartInfo(list, list2)
                setYAxis(barChartInfo)
                setXAxis(barChartInfo)
                loadData(barChartInfo)
            }
            3->{//年
                date.text = "${year}"
                for (i in 1..data.size) {
                    list2.add("" + (i))
                }
                val barChartInfo =
                    BarChartInfo(list, list2)
                setYAxis(barChartInfo)
                setXAxis(barChartInfo)
                loadData(barChartInfo)
            }
        }
        // The listener receives the header text after setBarChartInfo has set it for the chosen
        // type.
        listener?.onSetDate(date.text.toString())
    }

    /**
     * Reports the start of the current period for the selected mode without changing it: the
     * week's Monday, the first day of the month, or January 1. Mode 3 reports an empty string.
     * Every branch uses !!, so a listener must be set first.
     */
    fun setTime(){
        val formatterToday = DateTimeFormatter.ofPattern("yyyy-MM-dd")//yyyy-MM-dd
        if (index == 0){
            val localDate = LocalDate.of(monday?.year!!, monday?.month!!, monday?.dayOfMonth!!)
            listener!!.onSetformattedDate(localDate.format(formatterToday),index)
        }else if (index == 1){
            val localDate =  LocalDate.of(yearOfmonth, month, 1)
            listener!!.onSetformattedDate(localDate.format(formatterToday),index)
        }else if (index == 2){
            val localDate =  LocalDate.of(year, 1, 1)
            listener!!.onSetformattedDate(localDate.format(formatterToday),index)
        }else{
            listener!!.onSetformattedDate("",index)
        }
    }

    /**
     * The left axis starts at 0 with about four labels and dashed grid lines; the right axis is
     * hidden, so only one scale is shown.
     */
    private fun setYAxis(barChartInfo: BarChartInfo) {
        val leftAxis: YAxis = hc.getAxisLeft()
        leftAxis.setAxisMinimum(0f)
        leftAxis.setEnabled(true)
        leftAxis.setLabelCount(4)
        leftAxis.setAxisLineWidth(0.5f)
        leftAxis.setAxisLineColor(Color.BLACK)
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.gridColor = Color.BLACK

        val rightAxis = hc.getAxisRight()
        rightAxis.isEnabled = false
    }

    /**
     * Sets the x range around bar centres 0 to n-1. For seven labels, the range runs from -0.8 to
     * 6.8, leaving a margin on each side.
     */
    private fun setXAxis(barChartInfo: BarChartInfo) {
        Log.d("TAG", "setXAxis: ${(barChartInfo.bottomArray).toJson()}")
        val xAxis: XAxis = hc.getXAxis()
        xAxis.axisMaximum = barChartInfo.bottomArray.size - 0.2f
        xAxis.textSize = 9f

        xAxis.axisLineColor = Color.BLACK
        xAxis.axisLineWidth = 0.5f
        xAxis.textColor = Color.parseColor("#66000000")
        xAxis.axisMinimum = -0.8f
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // More than twelve labels are capped at fifteen, so a 31-day month does not label every
        // bar; with twelve or fewer, each bar gets its own label.
        if (barChartInfo.bottomArray.size > 12) {
            xAxis.setLabelCount(15)
        } else {
            xAxis.setLabelCount(barChartInfo.bottomArray.size)
        }
        val bottomArray = barChartInfo.bottomArray
        // positions past the last label fall back to the first label, or to no text without labels
        xAxis.valueFormatter = object :
            ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates toward zero, so any value from -0.8 to 0.99 is shown with the
                // first label.
                val intValue = value.toInt()
                return if (intValue>=barChartInfo.bottomArray.size){
                    bottomArray.getOrElse(0) { "" }
                }else{
                    bottomArray[intValue]
                }
            }
        }
        xAxis.xOffset = 10f
    }

    /**
     * Sets the unit label, turns each value into a bar at x equal to its position, and swaps in
     * new chart data.
     */
    private fun loadData(
        barChartInfo: BarChartInfo,
    ) {
        // Minutes is the default unit and matches the division by 60 in setBarChartInfo; the
        // distance and count types override it below.
        tvY.text = "Exercise time (${"min"})"
        when(eType){
            ID_DONGGANDANCHE, ID_JIANSHENCHE, ID_TUOYUANJI, ID_DENGSHANJI, ID_HUACHUANQI, ID_PAOBUJI ->{
                tvY.text = "km"
            }
            ID_LILIANGZHAN, ID_FUJIANLUN ->{
                tvY.text = "Counts"
            }
        }
        val legend: Legend = hc.getLegend()
        legend.isEnabled = false

        hc.setFitBars(true)
        hc.setExtraOffsets(0f, 0f, 0f, 5f)
        hc.setDrawValueAboveBar(true)

        val barEntries: MutableList<BarEntry> = mutableListOf()
        val leftDatas = barChartInfo.leftArray
        for (i in leftDatas.indices) {
            // The x positions 0 to n-1 line up with the label indexes that setXAxis uses.
            barEntries.add(BarEntry(i.toFloat(), leftDatas[i]))
        }
        // One red data set is shared by all bars, and its legend is hidden.
        val dataSet1 = MyBarDataSet(barEntries, "")
        dataSet1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                // String.format without a locale uses the device default, so the decimal separator
                // can differ. For example, 12.5 shows as "12.50", in the unit tvY names.
                return String.format("%.2f",value)
            }
        }
        dataSet1.setColors(
            intArrayOf(Color.RED)
        )

        // Bars are 0.2 units wide, so adjacent bars, 1 unit apart, leave 0.8 units of gap between
        // them.
        val data = BarData(dataSet1)
        //设置条目宽
        data.setBarWidth(0.2f)
        hc.setHighlightFullBarEnabled(true)
        // notifyDataSetChanged recalculates the chart from the new data, and invalidate redraws
        // it.
        hc.setData(data)
        hc.notifyDataSetChanged()
        hc.invalidate()
    }

    /**
     * The view reports the header text through onSetDate and each period start through
     * onSetformattedDate, where type is the mode index from 0 to 3.
     */
    interface OnItemSelectedListener {
        fun onSelected(type:Int)
        fun onSetDate(dateStr:String)
        fun onSetformattedDate(formattedDate:String,type:Int)
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }
}
