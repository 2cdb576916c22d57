// Stand-in for MPAndroidChart's (com.github.mikephil.charting) Legend: the colour key drawn under
// the chart (one entry per labelled data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
