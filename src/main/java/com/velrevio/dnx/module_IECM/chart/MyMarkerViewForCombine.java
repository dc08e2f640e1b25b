/*
 * Chart highlight popup whose five labels are filled by the OnCombineChooseListener given at
 * construction: for non-candle entries refreshContent passes the raw float x and all five
 * TextViews to listener.click, which sets their text. getOffset places the popup centred above the
 * point.
 */
package com.velrevio.dnx.module_IECM.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velrevio.dnx.module_IECM.impl.OnCombineChooseListener;
import com.velrevio.sgj.oper.R;

public class MyMarkerViewForCombine extends MarkerView {

    private TextView tvTime;
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvContent3;
    private TextView tvContent4;
    private OnCombineChooseListener listener;


    /**
     * The listener is required, since every non-candle highlight calls it.
     */
    public MyMarkerViewForCombine(Context context, int layoutResource, OnCombineChooseListener listener) {
        super(context, layoutResource);
        tvTime = findViewById(R.id.tv_time);
        tvContent1 = findViewById(R.id.tv_content1);
        tvContent2 = findViewById(R.id.tv_content2);
        tvContent3 = findViewById(R.id.tv_content3);
        tvContent4 = findViewById(R.id.tv_content4);
        this.listener=listener;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
        } else {
            float x = e.getX();
            // Runs before the base refreshContent so the text the listener sets is in place when
            // the view is measured.
            listener.click(x,tvTime,tvContent1,tvContent2,tvContent3,tvContent4);
        }
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
