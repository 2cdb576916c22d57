// Stand-in for MPAndroidChart's (com.github.mikephil.charting) ValueFormatter: turns axis values
// and bar values into label text. Override getFormattedValue(float) (axis labels) or the
// four-argument form (bar value labels; by default it calls the one-argument form).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public abstract class ValueFormatter {
    /** Default: whole numbers without decimals, others with one decimal ("3", "2.5"). */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /** Label of the bar value of entry in data set dataSetIndex. */
    @Deprecated
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }
}
