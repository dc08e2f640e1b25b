// Stand-in for MPAndroidChart (no registry serves it): an axis: range, grid, labels and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#.##");

    protected IAxisValueFormatter valueFormatter;
    protected boolean drawGridLines = true;
    protected DashPathEffect gridDash;
    protected float granularity = 0f;
    protected int labelCount = 6;
    protected boolean customMin, customMax;
    /** The range in use: set by the caller or computed from the data. */
    public float mAxisMinimum, mAxisMaximum;
    protected final List<LimitLine> limitLines = new ArrayList<>();
    protected boolean limitLinesBehindData;

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : DEFAULT_FORMAT.format(value);
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return gridDash; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public float getGranularity() { return granularity; }

    /** About how many labels to draw; labels always fall on round steps, so force changes nothing. */
    public void setLabelCount(int count, boolean force) { setLabelCount(count); }

    public void setLabelCount(int count) { labelCount = Math.max(2, count); }

    public int getLabelCount() { return labelCount; }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMaximum() { customMax = false; }

    /** Sets the range in use from the data's range, keeping any bound the caller set. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? mAxisMinimum : dataMin;
        float max = customMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            if (!customMin) min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }

    public void removeAllLimitLines() { limitLines.clear(); }

    public List<LimitLine> getLimitLines() { return limitLines; }

    public void setDrawLimitLinesBehindData(boolean behind) { limitLinesBehindData = behind; }

    public boolean isDrawLimitLinesBehindDataEnabled() { return limitLinesBehindData; }
}
