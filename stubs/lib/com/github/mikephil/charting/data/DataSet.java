// Stand-in for MPAndroidChart (no registry serves it): a labelled list of entries with colours and value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    protected List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private IValueFormatter valueFormatter;
    /**
     * The default is 9 and the setter stores the size as given. MPAndroidChart defaults to 17 and
     * converts the size from dp to pixels in its setter.
     */
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private float xMin, xMax, yMin, yMax;
    private float formSize = Float.NaN, formLineWidth = Float.NaN;
    private DashPathEffect formLineDash;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void setValues(List<T> values) {
        this.values = values;
        calcMinMax();
    }

    public List<T> getValues() { return values; }

    @Override
    public int getEntryCount() { return values.size(); }

    @Override
    public T getEntryForIndex(int index) { return values.get(index); }

    @Override
    public String getLabel() { return label; }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    @Override
    public int getColor() { return colors.get(0); }

    @Override
    public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    @Override
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }

    @Override
    public boolean isDrawValuesEnabled() { return drawValues; }

    @Override
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    /**
     * A null formatter replaces the current one here, while MPAndroidChart ignores a null
     * formatter.
     */
    @Override
    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }

    /**
     * This gives null until a formatter is set, whereas MPAndroidChart returns a default formatter
     * in that case.
     */
    @Override
    public IValueFormatter getValueFormatter() { return valueFormatter; }

    @Override
    public void setValueTextSize(float size) { valueTextSize = size; }

    @Override
    public float getValueTextSize() { return valueTextSize; }

    @Override
    public void setValueTextColor(int color) { valueTextColor = color; }

    @Override
    public int getValueTextColor() { return valueTextColor; }

    /** Legend form settings of this set (dp); unset ones come from the legend. */
    public void setFormSize(float size) { formSize = size; }

    public float getFormSize() { return formSize; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public float getFormLineWidth() { return formLineWidth; }

    public void setFormLineDashEffect(DashPathEffect effect) { formLineDash = effect; }

    public DashPathEffect getFormLineDashEffect() { return formLineDash; }

    public void notifyDataSetChanged() { calcMinMax(); }

    @Override
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public float getXMin() { return xMin; }

    @Override
    public float getXMax() { return xMax; }

    @Override
    public float getYMin() { return yMin; }

    @Override
    public float getYMax() { return yMax; }
}
