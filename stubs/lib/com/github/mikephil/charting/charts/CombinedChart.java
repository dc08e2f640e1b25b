// Stand-in for MPAndroidChart (no registry serves it): bars and lines in one chart, drawn in the order set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawOrder(DrawOrder[] order) { drawOrder = order; }

    /** Only bar and line data exist here; the other kinds have nothing to draw. */
    @Override
    protected void drawData(Canvas canvas) {
        int bars = mData.getBarData() == null ? 0 : mData.getBarData().getDataSetCount();
        for (DrawOrder o : drawOrder) {
            if (o == DrawOrder.BAR && mData.getBarData() != null) drawBars(canvas, mData.getBarData(), 0);
            if (o == DrawOrder.LINE && mData.getLineData() != null) drawLines(canvas, mData.getLineData(), bars);
        }
    }

    @Override
    protected boolean hasBars() { return mData.getBarData() != null; }
}
