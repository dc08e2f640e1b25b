// Stand-in for MPAndroidChart (no registry serves it): line and bar data drawn in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedData extends ChartData<IDataSet> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public LineData getLineData() { return lineData; }

    public BarData getBarData() { return barData; }

    /**
     * Bar sets are listed before line sets here, while MPAndroidChart lists the line data's sets
     * first.
     */
    private void rebuild() {
        dataSets.clear();
        if (barData != null) dataSets.addAll(barData.getDataSets());
        if (lineData != null) dataSets.addAll(lineData.getDataSets());
    }

    @Override
    public float getXMin() {
        float m = lineData != null ? lineData.getXMin() : Float.MAX_VALUE;
        return barData != null ? Math.min(m, barData.getXMin()) : m;
    }

    @Override
    public float getXMax() {
        float m = lineData != null ? lineData.getXMax() : -Float.MAX_VALUE;
        return barData != null ? Math.max(m, barData.getXMax()) : m;
    }
}
