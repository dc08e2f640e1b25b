// Stand-in for MPAndroidChart (no registry serves it): base chart view: data, legend, description, marker, selection and touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    private final Description description = new Description();
    protected final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    protected Highlight[] highlighted;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private final ChartTouchListener touchListener;
    protected final float[] extraOffsets = new float[4];
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in, set by each draw. */
    protected final RectF content = new RectF();

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchListener = new ChartTouchListener(this);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Recomputes after the data changed; the next draw uses the new values. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public float getYMax() { return mData.getYMax(); }

    public void setNoDataText(String text) { noDataText = text; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }

    /** The chart shows its whole range and does not scroll, so there is no deceleration to set. */
    public void setDragDecelerationFrictionCoef(float coef) { }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }

    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }

    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }

    /** The chart is drawn at once; the animation calls only redraw it. */
    public void animateX(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis, Easing.EasingOption easing) { invalidate(); }

    /** Selects the given values (null clears the selection) without calling the listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** A tap: selects the value under the point (or nothing) and tells the listener. */
    public void highlightTouch(float x, float y) {
        Highlight h = mData == null ? null : getHighlightByTouchPoint(x, y);
        if (h != null && highlighted != null && highlighted[0].getX() == h.getX()
                && highlighted[0].getDataSetIndex() == h.getDataSetIndex()) h = null;
        highlightValues(h == null ? null : new Highlight[]{h});
        if (selectionListener != null) {
            if (h == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
    }

    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        IDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - h.getX()) < Math.abs(best.getX() - h.getX())) best = e;
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        return touchListener.onTouch(this, event);
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position of a selected value, for the marker. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);

    /** Draws the data into {@link #content}, which the subclass sets. */
    protected abstract void drawChart(Canvas canvas);

    /** Labels, colours and the data set of each legend entry. */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors, List<DataSet<?>> sets);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here. The library shows that text only
        // when no data is set at all, and otherwise draws an empty chart.
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        content.set(dp(extraOffsets[0]), dp(extraOffsets[1]), getWidth() - dp(extraOffsets[2]), getHeight() - dp(extraOffsets[3]));
        drawLegend(canvas);
        drawChart(canvas);
        if (description.isEnabled() && description.getText() != null) {
            text(description.getTextSize(), description.getTextColor(), Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(4), getHeight() - dp(4), paint);
        }
        if (marker != null && highlighted != null) {
            Entry e = getEntryForHighlight(highlighted[0]);
            if (e != null) {
                float[] pos = getMarkerPosition(highlighted[0], e);
                marker.refreshContent(e, highlighted[0]);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Draws the legend below the data (or at the right) and takes its space off {@link #content}. */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<DataSet<?>> sets = new ArrayList<>();
        legendEntries(labels, colors, sets);
        text(legend.getTextSize(), legend.getTextColor(), Paint.Align.LEFT);
        float gap = dp(4), lineH = paint.getTextSize() + gap;
        boolean right = legend.isRightOfChart();
        float widest = 0;
        for (String s : labels) widest = Math.max(widest, paint.measureText(s == null ? "" : s));
        float x = right ? content.right - widest - dp(legend.getFormSize()) - 2 * gap : content.left + gap;
        float y = right ? content.centerY() - labels.size() * lineH / 2f + lineH : content.bottom - gap;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            DataSet<?> set = sets.get(i);
            float form = dp(Float.isNaN(set.getFormSize()) ? legend.getFormSize() : set.getFormSize());
            float fx = x;
            if (legend.getForm() != Legend.LegendForm.NONE) {
                paint.setColor(colors.get(i));
                if (legend.getForm() == Legend.LegendForm.SQUARE) {
                    canvas.drawRect(fx, y - form, fx + form, y, paint);
                } else if (legend.getForm() == Legend.LegendForm.LINE) {
                    paint.setStrokeWidth(dp(Float.isNaN(set.getFormLineWidth()) ? legend.getFormLineWidth() : set.getFormLineWidth()));
                    paint.setPathEffect(set.getFormLineDashEffect() != null ? set.getFormLineDashEffect() : legend.getFormLineDashEffect());
                    canvas.drawLine(fx, y - form / 2f, fx + form, y - form / 2f, paint);
                    paint.setPathEffect(null);
                }
                fx += form + gap;
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, fx, y, paint);
            if (right) y += lineH + dp(legend.getYEntrySpace());
            else x = fx + paint.measureText(label) + dp(legend.getXEntrySpace()) + gap;
        }
        if (right) content.right -= widest + dp(legend.getFormSize()) + 3 * gap;
        else content.bottom -= lineH + gap;
    }

    /** Sets the paint for text of the given size (dp) and colour. */
    protected void text(float sizeDp, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(align);
    }

    protected void stroke(int color, float widthDp, DashPathEffect dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        paint.setPathEffect(dash);
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
