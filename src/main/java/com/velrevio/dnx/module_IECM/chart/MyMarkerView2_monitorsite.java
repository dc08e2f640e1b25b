/*
 * Chart highlight popup that labels the entry's x as time and, when the entry's data payload is a
 * three-element List<Float>, shows those values in three content labels. The time label is updated
 * on every highlight, but the value labels only when the payload passes the check, so a rejected
 * payload leaves them showing the previous point's values.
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

public class MyMarkerView2_monitorsite extends MarkerView {

    private final TextView tvTime;
    private final TextView tvContent1;
    private final TextView tvContent2;
    private final TextView tvContent3;


    public MyMarkerView2_monitorsite(Context context, int layoutResource) {
        super(context, layoutResource);
        tvTime = findViewById(R.id.tv_time);
        tvContent1 = findViewById(R.id.tv_content1);
        tvContent2 = findViewById(R.id.tv_content2);
        tvContent3 = findViewById(R.id.tv_content3);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvTime.setText("时间：" + ce.getX());
            List<Float> data = (List<Float>) ce.getData();
            // Exact size check: a null payload or a list of 2 or 4 values skips the value labels
            // instead of throwing.
            if(data!=null && data.size()==3) {
                tvContent1.setText("值1：" + data.get(0));
                tvContent2.setText("值2: " + data.get(1));
                tvContent3.setText("值3: " + data.get(2));
            }
        } else {
            tvTime.setText("时间：" + e.getX());
            List<Float> data = (List<Float>) e.getData();
            if(data!=null && data.size()==3) {
                tvContent1.setText("值1：" + data.get(0));
                tvContent2.setText("值2：" + data.get(1));
                tvContent3.setText("值3：" + data.get(2));
            }
        }
        // Runs after the labels change so the base view is measured with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
