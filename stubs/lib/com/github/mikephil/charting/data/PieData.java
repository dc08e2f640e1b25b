// Stand-in for MPAndroidChart (no registry serves it): the data of a pie chart (one set).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) { super(dataSet); }

    public PieDataSet getDataSet() { return dataSets.get(0); }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : getDataSet().getValues()) sum += e.getValue();
        return sum;
    }
}
