// Stand-in for MPAndroidChart (no registry serves it): the data sets of a chart, with their combined range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    protected final List<T> dataSets;

    public ChartData() { dataSets = new ArrayList<>(); }

    public ChartData(List<T> dataSets) { this.dataSets = dataSets; }

    @SafeVarargs
    public ChartData(T... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    public T getDataSetByIndex(int index) { return dataSets.get(index); }

    public void addDataSet(T set) { dataSets.add(set); }

    public void notifyDataChanged() {
        for (T set : dataSets) set.calcMinMax();
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getEntryCount();
        return n;
    }

    /**
     * The range is worked out from the sets on each call. MPAndroidChart instead caches the
     * combined range when notifyDataChanged runs.
     */
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) m = Math.min(m, set.getXMin());
        return m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) m = Math.max(m, set.getXMax());
        return m;
    }

    /** Lowest y of the sets on the given axis; null means all sets. */
    public float getYMin(YAxis.AxisDependency axis) {
        // If no set with entries uses the given axis, this returns Float.MAX_VALUE, and getYMax
        // returns -Float.MAX_VALUE. MPAndroidChart instead falls back to the other axis's range.
        float m = Float.MAX_VALUE;
        for (T set : dataSets)
            if (set.getEntryCount() > 0 && (axis == null || set.getAxisDependency() == axis)) m = Math.min(m, set.getYMin());
        return m;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float m = -Float.MAX_VALUE;
        for (T set : dataSets)
            if (set.getEntryCount() > 0 && (axis == null || set.getAxisDependency() == axis)) m = Math.max(m, set.getYMax());
        return m;
    }

    public float getYMax() { return getYMax(null); }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }
}
