/*
 * Binds the line-voltage fragment's views from a root view and releases them again. The
 * constructor looks up the history icon, spinner and chart by id, failing when a view is missing
 * or has the wrong type, and sends history-icon taps through a debouncing listener to
 * onViewClicked. unbind nulls the same fields and removes the listener, and it may run only once.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailLineVoltageFragment_ViewBinding implements Unbinder{

  private MonitorSiteDetailLineVoltageFragment target;

  private View ivHisView;

  @UiThread
  public MonitorSiteDetailLineVoltageFragment_ViewBinding(
      final MonitorSiteDetailLineVoltageFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    // Kept so that unbind can remove the click listener from this exact view.
    ivHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailLineVoltageFragment target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHis = null;
    target.rotateloading = null;
    target.mLineChart = null;

    ivHisView.setOnClickListener(null);
    ivHisView = null;
  }
}
