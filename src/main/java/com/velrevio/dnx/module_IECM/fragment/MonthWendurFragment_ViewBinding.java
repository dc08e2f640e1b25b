/*
 * Binds the views of the monthly chart fragment and wires its refresh button. The constructor must
 * run after inflation: it finds each id, casts it and stores it in the fragment's fields. It also
 * routes debounced refresh taps to onViewClicked. unbind nulls those same fields, which the
 * fragment's network callbacks rely on to detect that the view is gone. It also removes the click
 * listener and may run only once.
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

public class MonthWendurFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind and used there to detect a second call.
     */
    private MonthWendurFragment target;

    /**
     * Kept because target.ivRefresh is nulled before the listener is removed.
     */
    private View ivRefreshView;

    @UiThread
    public MonthWendurFragment_ViewBinding(final MonthWendurFragment target, View source) {
        this.target = target;

        View view;
        // The single lookup backs both the field and the click binding; the description string
        // appears in ButterKnife's error if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // A missing id or a widget of another type fails here, when the view is bound.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
        target.tvMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tvMaxPower'", TextView.class);
        target.tvMaxPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_power_occurtime, "field 'tvMaxPowerOccurtime'", TextView.class);
        target.tvMinPower = Utils.findRequiredViewAsType(source, R.id.tv_min_power, "field 'tvMinPower'", TextView.class);
        target.tvMinPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_min_power_occurtime, "field 'tvMinPowerOccurtime'", TextView.class);
        target.tvAvgPower = Utils.findRequiredViewAsType(source, R.id.tv_avg_power, "field 'tvAvgPower'", TextView.class);
        target.tvPeaklowDiff = Utils.findRequiredViewAsType(source, R.id.tv_peaklow_diff, "field 'tvPeaklowDiff'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthWendurFragment target = this.target;
        // Calling unbind twice throws rather than running again.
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

        // Detaching the listener releases the callback that refers to the fragment.
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
    }
}
