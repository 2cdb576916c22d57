// Stand-in for MPAndroidChart's (com.github.mikephil.charting) ViewPortHandler: the area of the
// chart view where data is drawn (the chart keeps it current on every draw).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The data area, in view pixels. */
    public RectF getContentRect() {
        return contentRect;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }
}
