// Stand-in for MPAndroidChart (no registry serves it): a data set drawn as a line with circles.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private DashPathEffect dash;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setMode(Mode mode) { this.mode = mode; }

    public Mode getMode() { return mode; }

    /**
     * The width is stored as given. MPAndroidChart caps it at 10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }

    /**
     * Any radius is kept as given. MPAndroidChart ignores radii under 1 and converts the rest from
     * dp to pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getCircleColor() { return circleColor; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillColor(int color) { fillColor = color; }

    public int getFillColor() { return fillColor; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() { return dash; }
}
