// Stand-in for MPAndroidChart (no registry serves it): the slices of a pie.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;
    private float selectionShift = 18f;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) { sliceSpace = space; }

    public float getSliceSpace() { return sliceSpace; }

    /** How far a selected slice moves out, in dp. */
    public void setSelectionShift(float shift) { selectionShift = shift; }

    public float getSelectionShift() { return selectionShift; }

    /** Where the slice labels go. */
    public void setXValuePosition(ValuePosition position) { xValuePosition = position; }

    public ValuePosition getXValuePosition() { return xValuePosition; }

    /** Where the values go. */
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }

    public ValuePosition getYValuePosition() { return yValuePosition; }

    public void setValueLineColor(int color) { valueLineColor = color; }

    public int getValueLineColor() { return valueLineColor; }
}
