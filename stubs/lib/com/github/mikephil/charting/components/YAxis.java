// Stand-in for MPAndroidChart (no registry serves it): a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private boolean drawZeroLine;

    public YAxis(AxisDependency dependency) { this.dependency = dependency; }

    public AxisDependency getAxisDependency() { return dependency; }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) { spaceTop = percent; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }

    /** Labels are drawn outside the data area. */
    public void setPosition(YAxisLabelPosition position) { }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin, dataMax + (range == 0f ? Math.abs(dataMax) : range) * spaceTop / 100f);
    }
}
