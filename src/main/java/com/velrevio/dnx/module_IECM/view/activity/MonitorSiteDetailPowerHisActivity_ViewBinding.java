/*
 * Connects MonitorSiteDetailPowerHisActivity's view fields to the inflated layout and routes its
 * two clickable views to onViewClicked. The constructor looks up each view by id under the source
 * view and assigns it straight into the activity's fields. unbind reverses this by nulling every
 * field and detaching both click listeners, and it works once: a second call throws because target
 * is already null.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailPowerHisActivity_ViewBinding implements Unbinder {
  private MonitorSiteDetailPowerHisActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View llTimeSelectedView;
  private View ivRefreshView;

  @UiThread
  public MonitorSiteDetailPowerHisActivity_ViewBinding(
      MonitorSiteDetailPowerHisActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSiteDetailPowerHisActivity_ViewBinding(
      final MonitorSiteDetailPowerHisActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or the view has the wrong type; the quoted
    // text names the field in that error message.
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession and passes the
    // clicked view on, whose id selects the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesp = Utils.findRequiredViewAsType(source, R.id.tv_desp, "field 'tvDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.linechart1, "field 'mLineChart1'", LineChart.class);
    target.tvDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_desp1, "field 'tvDesp1'", TextView.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.linechart2, "field 'mLineChart2'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailPowerHisActivity target = this.target;
    // Clearing target first is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDesp = null;
    target.ivRefresh = null;
    target.rotateloading = null;
    target.mLineChart1 = null;
    target.tvDesp1 = null;
    target.rotateloading2 = null;
    target.mLineChart2 = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
