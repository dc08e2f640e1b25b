/*
 * Chart marker for a single series: on each highlight it passes the x value, the time TextView and
 * one content TextView to an OnMutiBarListener, then centers itself above the point.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.sgj.oper.R;

public class MyMarkerViewForOneBar extends MarkerView {

    private TextView tvTime;// 标记控件的文本
    private TextView tvContent1;// 标记控件的文本

    private OnMutiBarListener listener;

    public MyMarkerViewForOneBar(Context context, int layoutResource,OnMutiBarListener listener) {
        super(context, layoutResource);
        // The layout must supply tv_time and tv_content1; both views are looked up once here and
        // reused on every refresh.
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent1 = (TextView) findViewById(R.id.tv_content1);
        this.listener = listener;
    }


    // 每次Marker中的内容重绘,将此时的x值交给listener填充文本
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // The fourth argument is null because this layout has no second content view, so the
            // listener must accept null there.
            listener.click( ce.getX(),tvTime,tvContent1, null);
        } else {
            listener.click( e.getX(),tvTime,tvContent1, null);
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally over the highlighted point, with its bottom edge on the
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
