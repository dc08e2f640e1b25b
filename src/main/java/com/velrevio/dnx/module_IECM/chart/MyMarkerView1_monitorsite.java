/*
 * Chart highlight popup that labels the entry's x as time and shows the first two floats of the
 * entry's data payload, then centres itself above the point. Each entry reaching this marker must
 * carry a List<Float> payload with at least two elements.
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
import com.velrevio.sgj.oper.R;

import java.util.List;

public class MyMarkerView1_monitorsite extends MarkerView {

    private final TextView tvTime;
    private final TextView tvContent1;
    private final TextView tvContent2;


    public MyMarkerView1_monitorsite(Context context, int layoutResource) {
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
            // The unchecked cast and get(0)/get(1) throw if the payload is null, is not a list or
            // has fewer than two items; any extra items are ignored.
            tvContent1.setText("值1：" + ((List<Float>)ce.getData()).get(0));
            tvContent2.setText("值2: " + ((List<Float>)ce.getData()).get(1));
        } else {
            tvTime.setText("时间：" + e.getX());
            tvContent1.setText("值1：" + ((List<Float>)e.getData()).get(0));
            tvContent2.setText("值2：" + ((List<Float>)e.getData()).get(1));
        }
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Moves the popup half its width left and its full height up, e.g. (-100, -80) for a 200
        // by 80 view.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
