/*
 * Chart marker that shows four text fields over a highlighted point. On each refresh it passes the
 * entry's x value and the four views to an OnThreeLineListener, which fills them in, and then lets
 * the base class size the view.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velrevio.dnx.module_IECM.impl.OnThreeLineListener;
import com.velrevio.sgj.oper.R;

public class MyMarkerViewForThreeLine extends MarkerView {
    private TextView tvTime;
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvContent3;
    /**
     * Callback that writes the marker texts. It is called on every refresh, so it must be
     * non-null.
     */
    private OnThreeLineListener listener;

    public MyMarkerViewForThreeLine(Context context, int layoutResource, OnThreeLineListener listener) {
        super(context, layoutResource);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent1 = (TextView) findViewById(R.id.tv_content1);
        tvContent2 = (TextView) findViewById(R.id.tv_content2);
        tvContent3 = (TextView) findViewById(R.id.tv_content3);
        this.listener = listener;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if(e instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) e;
            listener.click(candleEntry.getX(),tvTime,tvContent1,tvContent2,tvContent3);
        }else {
            listener.click(e.getX(),tvTime,tvContent1,tvContent2,tvContent3);
        }
        // The base call re-measures the marker, so it must run after the texts are set, or the
        // marker keeps the size of its old text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer halves: a 201x80 marker gives (-100, -80), which centres it over the point with
        // its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
