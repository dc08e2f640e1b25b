/*
 * Connects YearWenduFragment's chart, statistics labels and refresh icon to its fields and routes
 * refresh clicks to onViewClicked. The constructor runs on the UI thread against the inflated root
 * view, and each lookup throws if its id is missing or has the wrong type. Unbind nulls the fields
 * and detaches the listener. YearWenduFragment's network callbacks rely on this, since they treat
 * a null mChart or tvMaxPower as a sign the view is gone.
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

public class YearWenduFragment_ViewBinding implements Unbinder {
  private YearWenduFragment target;

  /**
   * Kept apart from the target so that unbind can still reach the refresh view after clearing the
   * fragment's fields.
   */
  private View refreshView;

  @UiThread
  public YearWenduFragment_ViewBinding(final YearWenduFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    refreshView = view;
    // Rapid repeated taps are collapsed, so a double tap does not start two overlapping refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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

  @Override
  @CallSuper
  public void unbind() {
    YearWenduFragment target = this.target;
    // A second unbind fails here, because the target reference is cleared before any view field.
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

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
