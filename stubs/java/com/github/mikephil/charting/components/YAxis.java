// Stand-in for MPAndroidChart's (com.github.mikephil.charting) YAxis: a vertical value axis (the
// chart has a left and a right one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
