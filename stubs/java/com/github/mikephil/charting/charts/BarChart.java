// Stand-in for MPAndroidChart's (com.github.mikephil.charting) BarChart: a View that lays out and
// draws bar data on a Canvas: bars scaled to the y-axis range (from 0 or the axis minimum up to the
// axis maximum or the data's maximum), value labels, the left/right y-axis labels and grid, the
// x-axis labels from its ValueFormatter, an optional legend and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A plain View that recomputes its axis ranges on every draw and paints the bars, labels, legend
 * and description itself. MPAndroidChart's BarChart instead extends BarLineChartBase and adds
 * touch gestures such as drag, pinch zoom and tap highlighting.
 */
public class BarChart extends View {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private BarData data;
    private boolean touchEnabled = true;
    private boolean fitBars;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBarEnabled;
    private float extraLeft, extraTop, extraRight, extraBottom;

    /** Axis ranges of the current data (see {@link #notifyDataSetChanged}). */
    private float xMin, xMax, yMin, yMax, yInterval;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description != null ? description : new Description();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Only records the flag: the stub has no onTouchEvent override, so the chart never reacts to
     * touch whatever the flag is. In the library this flag turns the drag, zoom and highlight
     * gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /** Extra space (dp) around the chart's content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Value labels above the bar tops (true) or just inside them (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * Stored but never read, because the stub has no highlighting.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Recomputes the axis ranges from the data; call after changing data, then invalidate(). */
    public void notifyDataSetChanged() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE;
        float dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                dxMin = Math.min(dxMin, set.getXMin());
                dxMax = Math.max(dxMax, set.getXMax());
                dyMin = Math.min(dyMin, set.getYMin());
                dyMax = Math.max(dyMax, set.getYMax());
            }
        }
        boolean empty = dxMin == Float.MAX_VALUE;
        if (empty) {
            dxMin = 0f;
            dxMax = 0f;
            dyMin = 0f;
            dyMax = 0f;
        }
        float half = fitBars && data != null ? data.getBarWidth() / 2f : 0.5f;
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dxMin - half;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dxMax + half;
        if (xMax <= xMin) xMax = xMin + 1f;

        // Bars grow from 0, so 0 is always inside the value range unless the axis says otherwise.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, dyMin);
        float top = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : Math.max(0f, dyMax);
        if (top <= yMin) top = yMin + 1f;
        int count = Math.max(1, axisLeft.getLabelCount() - 1);
        yInterval = niceInterval((top - yMin) / count);
        yMax = axisLeft.isAxisMaxCustom() ? top : yMin + (float) Math.ceil((top - yMin) / yInterval - 1e-4) * yInterval;
        if (yMax <= yMin) yMax = yMin + yInterval;
    }

    /** raw rounded up to 1, 2, 2.5 or 5 times a power of ten. */
    private static float niceInterval(float raw) {
        if (!(raw > 0f)) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double nice = r <= 1 ? 1 : r <= 2 ? 2 : r <= 2.5 ? 2.5 : r <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private String axisLabel(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter();
        return (f != null ? f : DEFAULT_FORMATTER).getFormattedValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the stub returns having drawn nothing, whereas the library draws its
        // no-data text in the empty chart.
        if (data == null) return;
        notifyDataSetChanged(); // axis settings may have changed since setData

        RectF content = new RectF(
                getPaddingLeft() + dp(extraLeft),
                getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight),
                getHeight() - getPaddingBottom() - dp(extraBottom));

        // Room for the legend (one line at the bottom).
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            content.bottom -= paint.getFontSpacing() + dp(legend.getYOffset());
        }
        // Room for the y labels beside the plot.
        float leftLabelWidth = axisLeft.isEnabled() ? yLabelWidth(axisLeft) : 0f;
        float rightLabelWidth = axisRight.isEnabled() ? yLabelWidth(axisRight) : 0f;
        content.left += leftLabelWidth;
        content.right -= rightLabelWidth;
        // Room for the x labels above and/or below the plot.
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = paint.getFontSpacing() + dp(xAxis.getYOffset());
        boolean xBottom = false, xTop = false;
        if (xAxis.isEnabled()) {
            XAxis.XAxisPosition pos = xAxis.getPosition();
            xBottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
            xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
            if (xBottom) content.bottom -= xLabelHeight;
            if (xTop) content.top += xLabelHeight;
        }
        if (content.width() <= 0 || content.height() <= 0) return;
        viewPortHandler.setContentRect(content.left, content.top, content.right, content.bottom);

        drawYAxis(canvas, content, axisLeft, true);
        // The right axis reuses the left axis's yMin, yMax and yInterval, so its own minimum and
        // maximum settings are ignored. The library gives each y-axis its own range.
        drawYAxis(canvas, content, axisRight, false);
        drawBars(canvas, content);
        drawXAxis(canvas, content, xBottom, xTop);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private float px(RectF c, float x) {
        return c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    private float py(RectF c, float y) {
        return c.bottom - (y - yMin) / (yMax - yMin) * c.height();
    }

    private float yLabelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v = yMin; v <= yMax + yInterval / 2f; v += yInterval) {
            w = Math.max(w, paint.measureText(axisLabel(axis, v)));
        }
        return w + dp(axis.getXOffset());
    }

    private void drawYAxis(Canvas canvas, RectF c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        // Horizontal grid lines at every label.
        if (axis.isDrawGridLinesEnabled() && left) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(1f) / 2f);
            paint.setPathEffect(axis.getGridDashPathEffect());
            for (float v = yMin; v <= yMax + yInterval / 2f; v += yInterval) {
                float y = py(c, v);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            paint.setPathEffect(null);
        }
        // Axis line.
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        float x = left ? c.left : c.right;
        canvas.drawLine(x, c.top, x, c.bottom, paint);
        // Labels, right-aligned left of the left axis or left-aligned right of the right axis.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = dp(axis.getXOffset());
        float half = (paint.descent() + paint.ascent()) / 2f;
        for (float v = yMin; v <= yMax + yInterval / 2f; v += yInterval) {
            canvas.drawText(axisLabel(axis, v), left ? x - gap : x + gap, py(c, v) - half, paint);
        }
    }

    private void drawBars(Canvas canvas, RectF c) {
        float barWidth = data.getBarWidth();
        float base = Math.max(yMin, Math.min(0f, yMax));
        canvas.save();
        canvas.clipRect(c);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = Math.max(yMin, Math.min(yMax, e.getY()));
                rect.set(px(c, e.getX() - barWidth / 2f), py(c, Math.max(y, base)),
                        px(c, e.getX() + barWidth / 2f), py(c, Math.min(y, base)));
                paint.setColor(set.getColor(i));
                canvas.drawRect(rect, paint);
            }
        }
        canvas.restore();
        // Value labels.
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(c, e.getX());
                if (x < c.left || x > c.right) continue;
                float top = py(c, Math.max(yMin, Math.min(yMax, e.getY())));
                float y = drawValueAboveBar ? top - dp(4f) : top + dp(4f) - paint.ascent();
                canvas.drawText(f.getFormattedValue(e.getY(), e, s, viewPortHandler), x, y, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF c, boolean bottom, boolean top) {
        if (!xAxis.isEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(1f) / 2f);
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float v : xLabelPositions()) canvas.drawLine(px(c, v), c.top, px(c, v), c.bottom, paint);
            paint.setPathEffect(null);
        }
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
        XAxis.XAxisPosition pos = xAxis.getPosition();
        boolean lineBottom = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = lineBottom ? c.bottom : c.top;
        canvas.drawLine(c.left, lineY, c.right, lineY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float gap = dp(xAxis.getYOffset());
        for (float v : xLabelPositions()) {
            String label = axisLabel(xAxis, v);
            float x = px(c, v);
            if (bottom || pos == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, x, (bottom ? c.bottom : c.top) + gap - paint.ascent(), paint);
            }
            if (top || pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, x, (top ? c.top : c.bottom) - gap - paint.descent(), paint);
            }
        }
    }

    /** Whole-number x positions inside the range, thinned out to at most labelCount of them. */
    private float[] xLabelPositions() {
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        if (last < first) return new float[0];
        int total = last - first + 1;
        int step = Math.max(1, (int) Math.ceil(total / (double) xAxis.getLabelCount()));
        float[] out = new float[(total + step - 1) / step];
        for (int i = 0; i < out.length; i++) out[i] = first + i * step;
        return out;
    }

    /**
     * The stub reads only the legend's text size, offsets and text color and always draws one row
     * at the bottom left, while the library lays the legend out by its alignment and orientation
     * settings.
     */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = getPaddingLeft() + dp(legend.getXOffset());
        float baseline = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - paint.descent();
        float box = paint.getTextSize() * 0.8f;
        for (BarDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + dp(4f);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + dp(10f);
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(description.getXOffset()),
                getHeight() - getPaddingBottom() - dp(description.getYOffset()) - paint.descent(), paint);
    }
}
