// Stand-in for MPAndroidChart (no registry serves it): a chart with an x axis and two y axes that draws lines and bars in its whole data range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#.#");

    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis rightAxis = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return leftAxis; }

    public YAxis getAxisRight() { return rightAxis; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    /** Values are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }

    /** The chart always shows its whole range (no zoom or scrolling), so these settings change nothing. */
    public void setDragEnabled(boolean enabled) { }

    public void setScaleXEnabled(boolean enabled) { }

    public void setScaleYEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    /** Bars are whole, never stacked, so a tap on a bar always selects the whole bar. */
    public void setHighlightFullBarEnabled(boolean enabled) { }

    protected abstract void drawData(Canvas canvas);

    protected abstract boolean hasBars();

    @Override
    protected void drawChart(Canvas canvas) {
        xAxis.calculate(mData.getXMin(), mData.getXMax());
        calculateY(leftAxis);
        calculateY(rightAxis);
        content.left += yLabelSpace(leftAxis);
        content.right -= yLabelSpace(rightAxis);
        float xLabels = xAxis.isEnabled() ? dp(xAxis.getTextSize()) + dp(6) : 0;
        // Any x-axis position other than BOTTOM puts the labels above the data here, so inside and
        // both-sided positions are not drawn as such. The library draws each of those positions,
        // and its x axis defaults to TOP.
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.top += dp(8) + (bottom ? 0 : xLabels);
        content.bottom -= dp(4) + (bottom ? xLabels : 0);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas, bottom);
        drawYAxis(canvas, leftAxis);
        drawYAxis(canvas, rightAxis);
        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(content.left - dp(4), content.top - dp(16), content.right + dp(4), content.bottom);
        // This stub draws no highlight with the data, so a selected value shows only through the
        // marker. The library draws highlight lines for a selected line value and a shaded bar for
        // a selected bar.
        drawData(canvas);
        canvas.restoreToCount(save);
        drawLimitLines(canvas, false);
    }

    private void calculateY(YAxis axis) {
        float min = mData.getYMin(axis.getAxisDependency()), max = mData.getYMax(axis.getAxisDependency());
        if (min > max) {
            min = mData.getYMin(null);
            max = mData.getYMax(null);
        }
        if (hasBars()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        axis.calculate(min, max);
    }

    private float yLabelSpace(YAxis axis) {
        if (!axis.isEnabled()) return dp(8);
        text(axis.getTextSize(), axis.getTextColor(), Paint.Align.LEFT);
        float widest = 0;
        for (float v : ticks(axis)) widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        return widest + dp(10);
    }

    /** Label positions: about labelCount round steps (at least the granularity) across the range. */
    private static List<Float> ticks(AxisBase axis) {
        float min = axis.mAxisMinimum, max = axis.mAxisMaximum;
        double raw = (max - min) / Math.max(1, axis.getLabelCount() - 1);
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / mag;
        double step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * mag;
        if (axis.getGranularity() > 0) step = Math.max(step, axis.getGranularity());
        List<Float> list = new ArrayList<>();
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) list.add((float) v + 0f);
        return list;
    }

    protected float px(float x) {
        return content.left + (x - xAxis.mAxisMinimum) / (xAxis.mAxisMaximum - xAxis.mAxisMinimum) * content.width();
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? rightAxis : leftAxis;
        return content.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * content.height();
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        float lineY = bottom ? content.bottom : content.top;
        for (float v : ticks(xAxis)) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                stroke(Color.LTGRAY, 0.5f, xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            text(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            canvas.drawText(xAxis.getFormattedLabel(v), x, bottom ? lineY + paint.getTextSize() + dp(4) : lineY - dp(4), paint);
        }
        stroke(Color.GRAY, 1f, null);
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis == leftAxis;
        float edge = left ? content.left : content.right;
        for (float v : ticks(axis)) {
            float y = py(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                stroke(Color.LTGRAY, 0.5f, axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            text(axis.getTextSize(), axis.getTextColor(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.getFormattedLabel(v), edge + (left ? -1 : 1) * dp(4), y + paint.getTextSize() / 3f, paint);
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum < 0 && axis.mAxisMaximum > 0) {
            stroke(Color.GRAY, 1f, null);
            float y = py(0f, axis.getAxisDependency());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        stroke(Color.GRAY, 1f, null);
        canvas.drawLine(edge, content.top, edge, content.bottom, paint);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (AxisBase axis : new AxisBase[]{xAxis, leftAxis, rightAxis}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            for (LimitLine l : axis.getLimitLines()) {
                stroke(l.getLineColor(), l.getLineWidth(), l.getDashPathEffect());
                if (axis == xAxis) {
                    float x = px(l.getLimit());
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                    // Limit lines on the x axis get no label here, whereas the library draws the
                    // labels of x-axis limit lines as well.
                    continue;
                }
                float y = py(l.getLimit(), ((YAxis) axis).getAxisDependency());
                canvas.drawLine(content.left, y, content.right, y, paint);
                if (l.getLabel() != null) {
                    text(l.getTextSize(), l.getTextColor(), Paint.Align.RIGHT);
                    // The label always sits at the right, just below the line, whatever label
                    // position the limit line asks for. The library places it by that position,
                    // which puts it above the line at the right by default.
                    canvas.drawText(l.getLabel(), content.right - dp(4), y + paint.getTextSize() + dp(2), paint);
                }
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData data, int firstIndex) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path path = new Path();
            float firstX = 0, prevX = 0, prevY = 0;
            for (int k = 0; k < n; k++) {
                Entry e = set.getEntryForIndex(k);
                float x = px(e.getX()), y = py(e.getY(), set.getAxisDependency());
                if (k == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float cx = (prevX + x) / 2f;
                    path.cubicTo(cx, prevY, cx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(firstX, content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            stroke(set.getColor(), set.getLineWidth(), set.getDashPathEffect());
            canvas.drawPath(path, paint);
            for (int k = 0; k < n; k++) {
                Entry e = set.getEntryForIndex(k);
                float x = px(e.getX()), y = py(e.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(null);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
                    }
                }
                drawValue(canvas, set, firstIndex + i, e, x, y - dp(set.getCircleRadius()));
            }
        }
    }

    protected void drawBars(Canvas canvas, BarData data, int firstIndex) {
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, content.top, r, content.bottom, paint);
                }
                float top = py(Math.max(e.getY(), 0f), set.getAxisDependency());
                paint.setColor(set.getColor(k));
                canvas.drawRect(l, top, r, py(Math.min(e.getY(), 0f), set.getAxisDependency()), paint);
                drawValue(canvas, set, firstIndex + i, e, (l + r) / 2f, top);
            }
        }
    }

    private void drawValue(Canvas canvas, IDataSet set, int index, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled() || mData.getEntryCount() >= maxVisibleValueCount) return;
        IValueFormatter f = set.getValueFormatter();
        text(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
        canvas.drawText(f != null ? f.getFormattedValue(e.getY(), e, index) : VALUE_FORMAT.format(e.getY()), x, y - dp(4), paint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet set = mData.getDataSetByIndex(i);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                // The nearest entry wins however far away the tap is, and x distance is weighted
                // 1000 times y distance, so the closest x column decides. The library returns no
                // highlight for a tap farther than its maximum highlight distance from every
                // value.
                float d = Math.abs(px(e.getX()) - x) * 1000f + Math.abs(py(e.getY(), set.getAxisDependency()) - y);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        IDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new float[]{px(e.getX()), py(e.getY(), set.getAxisDependency())};
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors, List<DataSet<?>> sets) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            labels.add(mData.getDataSetByIndex(i).getLabel());
            // Only the set's first colour is shown here. The library gives a line set or an
            // unstacked bar set that has several colours one legend entry per colour, with the
            // set's label on the last one.
            colors.add(mData.getDataSetByIndex(i).getColor());
            sets.add((DataSet<?>) mData.getDataSetByIndex(i));
        }
    }
}
