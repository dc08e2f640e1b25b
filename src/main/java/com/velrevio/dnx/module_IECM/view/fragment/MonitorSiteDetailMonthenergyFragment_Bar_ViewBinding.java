/*
 * Connects the views of MonitorSiteDetailMonthenergyFragment_Bar to its fields and a click
 * handler, and later releases them. The constructor finds each view by id in the inflated layout
 * and casts it to the field's type. It also attaches a click listener to the history icon that
 * forwards to onViewClicked. unbind clears those fields and the listener, and it can succeed only
 * once per binding.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailMonthenergyFragment_Bar_ViewBinding implements Unbinder {
  private MonitorSiteDetailMonthenergyFragment_Bar target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivHisView;

  @UiThread
  public MonitorSiteDetailMonthenergyFragment_Bar_ViewBinding(final MonitorSiteDetailMonthenergyFragment_Bar target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    ivHisView = view;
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
    MonitorSiteDetailMonthenergyFragment_Bar target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHis = null;
    target.rotateloading = null;
    target.mBarChart = null;

    // Detaching the listener drops the anonymous listener's hold on the fragment.
    ivHisView.setOnClickListener(null);
    ivHisView = null;
  }
}
