/*
 * A BarDataSet subtype built from the same entries and label, with no behavior of its own.
 */
package com.norrorio.yaolian.international.ui.activity.followupcourse

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class MyBarDataSet(yVals: MutableList<BarEntry>, label: String) : BarDataSet(yVals, label)
