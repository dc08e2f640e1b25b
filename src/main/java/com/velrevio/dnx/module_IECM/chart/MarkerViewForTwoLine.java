/*
 * Shows a chart highlight popup that writes the entry's x into a time label and passes x,
 * truncated to an int, to an OnMarkerViewTextListener that can fill the two content labels exposed
 * by the getters. The listener must be set through setOnMarkerViewTextListener before the first
 * highlight, since refreshContent calls it without a null check.
 */
package com.velrevio.dnx.module_IECM.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velrevio.dnx.module_IECM.impl.OnMarkerViewTextListener;
import com.velrevio.sgj.oper.R;

public class MarkerViewForTwoLine extends MarkerView {

    private TextView tvTime;
    private TextView tvContent1;
    private OnMarkerViewTextListener listener;
    private TextView tvContent2;


    public MarkerViewForTwoLine(Context context, int layoutResource) {
        super(context, layoutResource);
        tvTime = findViewById(R.id.tv_time);
        tvContent1 = findViewById(R.id.tv_content1);
        tvContent2 = findViewById(R.id.tv_content2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvTime.setText("时间：" + ce.getX());
            // The cast truncates, so an x of 12.7 reaches the listener as 12.
            listener.setText((int) ce.getX());
        } else {
            tvTime.setText("时间：" + e.getX());
            listener.setText((int) e.getX());
        }
        // Runs last so the base view is measured with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup above the point: a 200 by 80 view is shifted by (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setOnMarkerViewTextListener(OnMarkerViewTextListener listener) {
        this.listener = listener;
    }

    public TextView getTvContent1() {
        return tvContent1;
    }

    public TextView getTvContent2() {
        return tvContent2;
    }
}
