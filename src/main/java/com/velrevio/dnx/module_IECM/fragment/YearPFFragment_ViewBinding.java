/*
 * Binds YearPFFragment's views by id in the constructor and releases them in unbind. It follows
 * the same scheme as the other binding class: a required lookup for every field, a debounced click
 * on the refresh icon forwarding to onViewClicked, and a single permitted unbind.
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
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class YearPFFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private YearPFFragment target;

    /**
     * Held so unbind can remove the click listener.
     */
    private View ivRefreshView;

    @UiThread
    public YearPFFragment_ViewBinding(final YearPFFragment target, View source) {
        this.target = target;

        View view;
        // The refresh icon is looked up once and used both for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Both spinners, the chart and the summary text views are required. A missing id or a view
        // of another class throws during binding, inside the ButterKnife.bind call in
        // onCreateView.
        target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
        target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
        target.tvMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tvMaxPower'", TextView.class);
        target.tvMaxPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_power_occurtime, "field 'tvMaxPowerOccurtime'", TextView.class);
        target.tvMinPower = Utils.findRequiredViewAsType(source, R.id.tv_min_power, "field 'tvMinPower'", TextView.class);
        target.tvMinPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_min_power_occurtime, "field 'tvMinPowerOccurtime'", TextView.class);
        target.tvAvgPower = Utils.findRequiredViewAsType(source, R.id.tv_avg_power, "field 'tvAvgPower'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        YearPFFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // YearPFFragment's network callbacks rely on these nulled fields to skip updates after its
        // view is destroyed.
        target.ivRefresh = null;
        target.rotateloading = null;
        target.mChart = null;
        target.rotateloading2 = null;
        target.tvMaxPower = null;
        target.tvMaxPowerOccurtime = null;
        target.tvMinPower = null;
        target.tvMinPowerOccurtime = null;
        target.tvAvgPower = null;
        target.tvDesc = null;

        // Removing the listener ends the refresh icon's reference to the fragment.
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;

    }
}
