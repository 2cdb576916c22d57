/*
 * Draws a red bar chart that ignores touch, built from weekly sport entries with each entry's
 * seconds turned into minutes. setBarChartInfo builds the heights and labels and wraps them in a
 * BarChartInfo. It then runs setYAxis, setXAxis and loadData in that order, and loadData is the
 * step that attaches the data and redraws. Both constructors set up the chart the same way, so the
 * chart field is ready before any public call.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsWeekBean
import com.norrorio.yaolian.international.ui.activity.followupcourse.MyBarDataSet
import me.hgj.jetpackmvvm.ext.util.toJson

class BarChartView2 : FrameLayout {
    lateinit var hc: BarChart

    /**
     * Used when the view is inflated from XML; findViewById only finds the chart after inflate has
     * attached the layout to this frame.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.barchart_2_layout, this)
        hc = findViewById(R.id.hc)
        hc.isTouchEnabled = false
        // An empty description text keeps the chart from drawing its default corner label.
        hc.description = Description().apply { text = "" }
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.barchart_2_layout, this)
        hc = findViewById(R.id.hc)
        hc.isTouchEnabled = false
        hc.description = Description().apply { text = "" }
    }

    /**
     * @param type 1: weekday labels, 2 and 3: numeric labels
     */
    fun setBarChartInfo(data: ArrayList<SportDataDetailsWeekBean.WeekBean>, type: Int) {
        // Bar heights are in minutes, so an entry with 150 seconds becomes 2.5; each entry's
        // seconds must be non-null or the !! throws.
        var leftArray = arrayListOf<Float>()
        data.forEachIndexed { index, week ->
            leftArray.add(week.second!! / 60f)
            Log.d("TAG", "SportDataDetailsWeekBean==setBarChartInfo: ${week.second!!.toFloat()}")
        }
        var bottomArray = arrayListOf<String>()
        // Only types 1, 2 and 3 draw anything, and any other value leaves the chart as it was.
        // Type 1 always supplies seven weekday labels, which match bar indexes 0 to 6.
        when (type) {
            1 -> {
                bottomArray.add("Mon. ")
                bottomArray.add("Tue.")
                bottomArray.add("Wed. ")
                bottomArray.add("Thu. ")
                bottomArray.add("Fri. ")
                bottomArray.add("Sat. ")
                bottomArray.add("Sun.")
                var barChartInfo = BarChartInfo(leftArray, bottomArray)
                setYAxis(barChartInfo)
                setXAxis(barChartInfo)
                loadData(barChartInfo)
            }
            2 -> {
                // One label per bar, numbered from 1, so 7 items give "1" to "7".
                for (i in 1..data.size) {
                    bottomArray.add(i.toString())
                }
                var barChartInfo = BarChartInfo(leftArray, bottomArray)
                setYAxis(barChartInfo)
                setXAxis(barChartInfo)
                loadData(barChartInfo)
            }
            3 -> {
                // Same numbering as type 2, so a list of 30 entries gives labels "1" to "30".
                for (i in 1..data.size) {
                    bottomArray.add(i.toString())
                }
                var barChartInfo = BarChartInfo(leftArray, bottomArray)
                setYAxis(barChartInfo)
                setXAxis(barChartInfo)
                loadData(barChartInfo)
            }
        }
    }

    private fun setYAxis(barChartInfo: BarChartInfo) {
        var yAxis = hc.axisLeft
        // Pinning the minimum at zero makes every bar rise from the baseline rather than from the
        // smallest value.
        yAxis.axisMinimum = 0f // 0f
        yAxis.isEnabled = true
        // Asks for about four value labels on the left axis, and the right axis is hidden below so
        // only one scale shows.
        yAxis.labelCount = 4
        yAxis.axisLineWidth = 0.6f
        yAxis.axisLineColor = Color.BLACK
        yAxis.setDrawGridLines(true)
        // Grid lines are dashed, with dashes and gaps both 10 units long, starting at phase 0.
        yAxis.enableGridDashedLine(10f, 10f, 0f)
        yAxis.gridColor = Color.BLACK

        var rightyAxis = hc.axisRight
        rightyAxis.isEnabled = false
    }

    private fun setXAxis(barChartInfo: BarChartInfo) {
        Log.d("TAG", "setXAxis: ${barChartInfo.bottomArray.toJson()}")
        val xAxis = hc.xAxis
        // With seven labels the axis ends at 6.8, leaving 0.8 past the last bar at index 6, which
        // matches the -0.8 margin before bar 0.
        xAxis.axisMaximum = (barChartInfo.bottomArray.size - 0.2f)//右侧保留部分显示空间，不能设置太大，不然看起来就不处于中心位置了
        xAxis.textSize = 9f
        xAxis.axisLineColor = Color.BLACK
        xAxis.axisLineWidth = 0.5f
        xAxis.textColor = Color.parseColor("#66000000")
        xAxis.axisMinimum = (-0.8f) //最左侧位置留出空间
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // One label per bar index is requested so each bar can get its own text.
        xAxis.labelCount = barChartInfo.bottomArray.size
        val bottomArray = barChartInfo.bottomArray
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Values at or past the label count fall back to label 0, or to no text without
                // labels. The minimum of -0.8 truncates to 0 as well, so the index stays in range.
                return if (value.toInt() >= barChartInfo.bottomArray.size) bottomArray.getOrElse(0) { "" } else bottomArray[value.toInt()]
            }
        }
        xAxis.setXOffset(10f)//X轴标签偏移
    }

    private fun loadData(barChartInfo: BarChartInfo) {
        hc.legend.isEnabled = false
        hc.setFitBars(true)
        hc.setExtraOffsets(
            0f,
            0f,
            0f,
            5f
        )// 距离上下左右不描绘的
        hc.setDrawValueAboveBar(true)
        val entries: MutableList<BarEntry> = ArrayList()
        // Each height becomes a bar at x equal to its list index, the same index the x-axis
        // formatter uses to pick the bar's label.
        barChartInfo.leftArray.forEachIndexed { index, fl ->
            entries.add(BarEntry(index.toFloat(), fl))
        }
        val dataSet = MyBarDataSet(entries, "")
        dataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(
                value: Float,
                entry: Entry,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler
            ): String {
                // A value of 2.5 (minutes) is shown as "2.50".
                return String.format("%.2f", value)
            }
        }
        dataSet.setColors(Color.RED)
        val barData = BarData(dataSet)
        // Bar width is in x-axis units, and with bars one unit apart each bar fills a fifth of its
        // slot.
        barData.barWidth = 0.2f

        hc.setHighlightFullBarEnabled(true)//整条柱高亮
        hc.data = barData

        // Makes the chart recompute its ranges from the new data before invalidate schedules the
        // redraw.
        hc.notifyDataSetChanged()
        hc.invalidate()// 刷新
    }
}
