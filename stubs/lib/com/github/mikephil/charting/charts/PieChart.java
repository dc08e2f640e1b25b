// Stand-in for MPAndroidChart (no registry serves it): a pie (or ring) of slices with values, labels and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#.#");

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private CharSequence centerText;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final RectF circle = new RectF();

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Values are shown as percent of the total. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setCenterText(CharSequence text) { centerText = text; }

    /** The pie is not turned by touch; it stays at the rotation angle. */
    public void setRotationEnabled(boolean enabled) { }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) { rotationAngle = angle; }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float shift = dp(set.getSelectionShift());
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2f - shift - (outside ? dp(entryLabelTextSize) * 2 : 0);
        if (radius <= 0 || sum <= 0) return;
        float cx = content.centerX(), cy = content.centerY();
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int selected = highlighted == null ? -1 : (int) highlighted[0].getX();
        float angle = rotationAngle;
        paint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = i == selected ? (float) Math.cos(mid) * shift : 0, dy = i == selected ? (float) Math.sin(mid) * shift : 0;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            // The slice space is used as degrees here: half of it is cut from each end of the
            // slice, and none is cut when the slice is no wider than the space. The library takes
            // slice space in dp and cuts it along the slice edges.
            float gap = sweep > set.getSliceSpace() ? set.getSliceSpace() / 2f : 0;
            canvas.drawArc(new RectF(circle.left + dx, circle.top + dy, circle.right + dx, circle.bottom + dy), angle + gap, sweep - 2 * gap, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
            if (drawCenterText && centerText != null) {
                TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                tp.setTextSize(dp(12));
                int w = (int) (radius * holeRadius / 100f * 1.4f);
                StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), tp, Math.max(1, w))
                        .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                int save = canvas.save();
                canvas.translate(cx - w / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float inner = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f, outer = radius + dp(14);
            if (outside) {
                stroke(set.getValueLineColor(), 1f, null);
                canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * (outer - dp(4)), cy + sin * (outer - dp(4)), paint);
            }
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            Paint.Align align = outside ? (cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT) : Paint.Align.CENTER;
            float line = dp(entryLabelTextSize) + dp(2);
            if (set.isDrawValuesEnabled()) {
                float r = valueOut ? outer : inner;
                float v = usePercentValues ? e.getValue() / sum * 100f : e.getValue();
                IValueFormatter f = set.getValueFormatter();
                text(set.getValueTextSize(), set.getValueTextColor(), valueOut ? align : Paint.Align.CENTER);
                canvas.drawText(f != null ? f.getFormattedValue(v, e, 0) : VALUE_FORMAT.format(v), cx + cos * r, cy + sin * r, paint);
            }
            if (e.getLabel() != null) {
                float r = labelOut ? outer : inner;
                text(entryLabelTextSize, entryLabelColor, labelOut ? align : Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), cx + cos * r, cy + sin * r + (labelOut == valueOut ? line : 0), paint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circle.centerX(), dy = y - circle.centerY();
        if (Math.hypot(dx, dy) > circle.width() / 2f) return null;
        float a = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        a = ((a % 360f) + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum(), start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getValue() / sum * 360f;
            if (a < start) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        int i = (int) h.getX();
        return i < mData.getDataSet().getEntryCount() ? mData.getDataSet().getEntryForIndex(i) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        // The marker always sits at the pie's centre here, whereas the library places it over the
        // middle of the selected slice.
        return new float[]{circle.centerX(), circle.centerY()};
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors, List<DataSet<?>> sets) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
            sets.add(set);
        }
    }
}
