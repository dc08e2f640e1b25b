/*
 * Connects the phase-voltage fragment's annotated fields to views in its inflated layout and
 * routes the history icon's click to onViewClicked; unbind reverses this. The constructor fails if
 * any id is absent from the source view or has the wrong type, and keeps the clickable icon so its
 * listener can be removed later.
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

public class MonitorSiteDetailPhasevoltageFragment_ViewBinding implements Unbinder {
  private MonitorSiteDetailPhasevoltageFragment target;

  private View view;

  @UiThread
  public MonitorSiteDetailPhasevoltageFragment_ViewBinding(
      final MonitorSiteDetailPhasevoltageFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    // Kept so unbind can remove the listener it sets.
    this.view = view;
    // The debouncing listener lets only one of several rapid clicks reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailPhasevoltageFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHis = null;
    target.rotateloading = null;
    target.mLineChart = null;

    view.setOnClickListener(null);
    view = null;
  }
}
