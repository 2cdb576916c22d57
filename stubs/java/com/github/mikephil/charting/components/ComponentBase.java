// Stand-in for MPAndroidChart's (com.github.mikephil.charting) ComponentBase: what axes, legend
// and description share (on/off, offsets and text size in dp, text colour).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    /** Horizontal gap (dp) between the component's labels and what they label. */
    public void setXOffset(float xOffsetDp) {
        this.xOffset = xOffsetDp;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Vertical gap (dp) between the component's labels and what they label. */
    public void setYOffset(float yOffsetDp) {
        this.yOffset = yOffsetDp;
    }

    public float getTextSize() {
        return textSize;
    }

    /** In dp. */
    public void setTextSize(float sizeDp) {
        this.textSize = sizeDp;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
