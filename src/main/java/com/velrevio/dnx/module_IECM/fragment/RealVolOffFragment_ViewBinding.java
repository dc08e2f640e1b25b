/*
 * Connects RealVolOffFragment's annotated view fields to views in the inflated layout, and wires
 * the refresh icon's clicks to onViewClicked. The constructor looks up each id in source and fails
 * if a required view is missing or has the wrong type. unbind reverses all of it: it nulls every
 * field and removes the click listener, and it can run only once per binding.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.sgj.oper.R;

public class RealVolOffFragment_ViewBinding implements Unbinder {

    private RealVolOffFragment target;
    /**
     * Kept so that unbind can remove the click listener, whose anonymous class holds a reference
     * to the fragment.
     */
    private View viewRefreshClick;

    @UiThread
    public RealVolOffFragment_ViewBinding(final RealVolOffFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException built from the quoted description if
        // the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        viewRefreshClick = view;
        // The debouncing listener ignores a click that arrives before its reset from the previous
        // click has run. A fast double tap therefore sends the requests once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.tvAMax = Utils.findRequiredViewAsType(source, R.id.tv_a_max, "field 'tvAMax'", TextView.class);
        target.tvAMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_a_max_time, "field 'tvAMaxTime'", TextView.class);
        target.tvAMin = Utils.findRequiredViewAsType(source, R.id.tv_a_min, "field 'tvAMin'", TextView.class);
        target.tvAMinTime = Utils.findRequiredViewAsType(source, R.id.tv_a_min_time, "field 'tvAMinTime'", TextView.class);
        target.tvBMax = Utils.findRequiredViewAsType(source, R.id.tv_b_max, "field 'tvBMax'", TextView.class);
        target.tvBMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_b_max_time, "field 'tvBMaxTime'", TextView.class);
        target.tvBMin = Utils.findRequiredViewAsType(source, R.id.tv_b_min, "field 'tvBMin'", TextView.class);
        target.tvBMinTime = Utils.findRequiredViewAsType(source, R.id.tv_b_min_time, "field 'tvBMinTime'", TextView.class);
        target.tvCMax = Utils.findRequiredViewAsType(source, R.id.tv_c_max, "field 'tvCMax'", TextView.class);
        target.tvCMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_c_max_time, "field 'tvCMaxTime'", TextView.class);
        target.tvCMin = Utils.findRequiredViewAsType(source, R.id.tv_c_min, "field 'tvCMin'", TextView.class);
        target.tvCMinTime = Utils.findRequiredViewAsType(source, R.id.tv_c_min_time, "field 'tvCMinTime'", TextView.class);
        target.tvAAvg = Utils.findRequiredViewAsType(source, R.id.tv_a_avg, "field 'tvAAvg'", TextView.class);
        target.tvBAvg = Utils.findRequiredViewAsType(source, R.id.tv_b_avg, "field 'tvBAvg'", TextView.class);
        target.tvCAvg = Utils.findRequiredViewAsType(source, R.id.tv_c_avg, "field 'tvCAvg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealVolOffFragment target = this.target;
        // A second unbind throws here, because target was cleared to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRefresh = null;
        target.mLineChart = null;
        target.tvAMax = null;
        target.tvAMaxTime = null;
        target.tvAMin = null;
        target.tvAMinTime = null;
        target.tvBMax = null;
        target.tvBMaxTime = null;
        target.tvBMin = null;
        target.tvBMinTime = null;
        target.tvCMax = null;
        target.tvCMaxTime = null;
        target.tvCMin = null;
        target.tvCMinTime = null;
        target.tvAAvg = null;
        target.tvBAvg = null;
        target.tvCAvg = null;

        // Removing the listener drops its reference to the fragment, so the destroyed view no
        // longer keeps the fragment reachable through the icon.
        viewRefreshClick.setOnClickListener(null);
        viewRefreshClick = null;
    }

}
