/*
 * Binds MonthShiduFragment's views. The constructor finds each required view in the inflated root,
 * casts it and stores it in the fragment's fields, and makes the refresh icon call onViewClicked.
 * unbind reverses this: it nulls those fields and detaches the click listener. It is meant to be
 * constructed once and unbound once.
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

public class MonthShiduFragment_ViewBinding implements Unbinder {
    private MonthShiduFragment target;

    /**
     * Holds the refresh view so unbind can remove the listener set on it.
     */
    private View view2131296621;

    @UiThread
    public MonthShiduFragment_ViewBinding(final MonthShiduFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing from the layout; the description names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        view2131296621 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do
        // not start a burst of reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
        target.tvMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tvMaxPower'", TextView.class);
        target.tvMaxPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_power_occurtime, "field 'tvMaxPowerOccurtime'", TextView.class);
        target.tvMinPower = Utils.findRequiredViewAsType(source, R.id.tv_min_power, "field 'tvMinPower'", TextView.class);
        target.tvMinPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_min_power_occurtime, "field 'tvMinPowerOccurtime'", TextView.class);
        target.tvAvgPower = Utils.findRequiredViewAsType(source, R.id.tv_avg_power, "field 'tvAvgPower'", TextView.class);
        target.tvPeaklowDiff = Utils.findRequiredViewAsType(source, R.id.tv_peaklow_diff, "field 'tvPeaklowDiff'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MonthShiduFragment target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRefresh = null;
        target.mChart = null;
        target.tvMaxPower = null;
        target.tvMaxPowerOccurtime = null;
        target.tvMinPower = null;
        target.tvMinPowerOccurtime = null;
        target.tvAvgPower = null;
        target.tvPeaklowDiff = null;

        // Removing the listener stops a late click from reaching a fragment whose view fields are
        // already null.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
    }
}
