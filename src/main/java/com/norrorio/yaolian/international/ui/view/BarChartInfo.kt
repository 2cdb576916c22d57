/*
 * Holds bar heights and their matching x-axis labels for one chart.
 */
package com.norrorio.yaolian.international.ui.view

class BarChartInfo(
    var leftArray: List<Float>,
    var bottomArray: List<String>
)
