/*
 * Binds MonitorSiteDetailDayenergyFragment's spinner and bar chart and the rl_search click by id,
 * and releases them in unbind. Every lookup is required, so a layout that lacks rotateloading,
 * barChart or rl_search throws during construction.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailDayenergyFragment_ViewBinding implements Unbinder {
  private MonitorSiteDetailDayenergyFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for rl_search.
   */
  private View rlSearchView;

  @UiThread
  public MonitorSiteDetailDayenergyFragment_ViewBinding(final MonitorSiteDetailDayenergyFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    // A debounced listener, so a burst of taps starts only one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailDayenergyFragment target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what showLinechart's mBarChart check detects.
    target.rotateloading = null;
    target.mBarChart = null;

    // Removing the listener drops the reference from the view to the fragment through the
    // anonymous class.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
