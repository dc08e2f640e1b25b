// Stand-in for MPAndroidChart (no registry serves it): a horizontal line at a fixed axis value, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dash;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }

    public String getLabel() { return label; }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }

    public void setLineColor(int color) { lineColor = color; }

    public int getLineColor() { return lineColor; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() { return dash; }

    /** The label is drawn below the line at its right end. */
    public void setLabelPosition(LimitLabelPosition position) { }
}
