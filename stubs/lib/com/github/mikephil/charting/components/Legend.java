// Stand-in for MPAndroidChart (no registry serves it): the legend: a colour form and a label per data set (or pie slice).
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, SQUARE, LINE }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendPosition { RIGHT_OF_CHART_CENTER }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private DashPathEffect formLineDash;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private LegendPosition position;

    public void setForm(LegendForm form) { this.form = form; }

    public LegendForm getForm() { return form; }

    public void setFormSize(float size) { formSize = size; }

    public float getFormSize() { return formSize; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public float getFormLineWidth() { return formLineWidth; }

    public void setFormLineDashEffect(DashPathEffect effect) { formLineDash = effect; }

    public DashPathEffect getFormLineDashEffect() { return formLineDash; }

    public void setXEntrySpace(float space) { xEntrySpace = space; }

    public float getXEntrySpace() { return xEntrySpace; }

    public void setYEntrySpace(float space) { yEntrySpace = space; }

    public float getYEntrySpace() { return yEntrySpace; }

    /** The legend is drawn as one row below the chart; alignment and orientation settings keep that layout. */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { }

    public void setOrientation(LegendOrientation orientation) { }

    public void setDrawInside(boolean inside) { }

    /** A legend right of the chart centre is drawn as a column at the right edge. */
    public void setPosition(LegendPosition position) { this.position = position; }

    public boolean isRightOfChart() { return position == LegendPosition.RIGHT_OF_CHART_CENTER; }
}
