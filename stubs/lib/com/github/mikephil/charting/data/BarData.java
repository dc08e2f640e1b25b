// Stand-in for MPAndroidChart (no registry serves it): the data of a bar chart: bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    public BarData(IBarDataSet... dataSets) { super(dataSets); }

    /** Width of a bar in x-axis units. */
    public void setBarWidth(float width) { barWidth = width; }

    public float getBarWidth() { return barWidth; }

    /**
     * Puts the i-th entries of all sets side by side: group i starts at fromX + i * groupWidth,
     * where groupWidth = sets * (barWidth + barSpace) + groupSpace.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = dataSets.size();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        int max = 0;
        for (IBarDataSet set : dataSets) max = Math.max(max, set.getEntryCount());
        for (int i = 0; i < max; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(x + barWidth / 2f);
                x += barWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }

    @Override
    public float getXMin() { return super.getXMin() - barWidth / 2f; }

    @Override
    public float getXMax() { return super.getXMax() + barWidth / 2f; }
}
