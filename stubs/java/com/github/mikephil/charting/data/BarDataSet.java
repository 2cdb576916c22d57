// Stand-in for MPAndroidChart's (com.github.mikephil.charting) BarDataSet: the bars of one series
// with their colours and value-label settings. Open for subclasses (e.g. per-bar getColor).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    protected List<BarEntry> mEntries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.mEntries = yVals != null ? yVals : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** One colour for every bar. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int color) {
        setColor(color);
    }

    /** Bar i gets colors[i % colors.length]. */
    public void setColors(int[] colors) {
        this.colors.clear();
        for (int c : colors) this.colors.add(c);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getColor() {
        return colors.get(0);
    }

    /** Colour of the bar at index. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /**
     * An unset formatter gives null in this stub, unlike MPAndroidChart, which then returns its
     * default value formatter.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    /** In dp. */
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    /**
     * Min and max are scanned afresh from the entries on each call, unlike MPAndroidChart, which
     * caches them and updates them only through calcMinMax or notifyDataSetChanged.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) min = Math.min(min, getEntryForIndex(i).getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) max = Math.max(max, getEntryForIndex(i).getY());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) min = Math.min(min, getEntryForIndex(i).getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) max = Math.max(max, getEntryForIndex(i).getX());
        return max;
    }
}
