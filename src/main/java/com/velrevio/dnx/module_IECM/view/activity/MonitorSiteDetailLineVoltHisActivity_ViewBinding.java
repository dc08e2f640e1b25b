/*
 * Connects the activity's annotated fields to views found by id under a root view, casting each to
 * the field's type, and wires the date row and refresh icon to `onViewClicked` through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root, so the layout
 * must already be set. `unbind` reverses this: it nulls each field, detaches both listeners, and
 * throws if called a second time.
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

public class MonitorSiteDetailLineVoltHisActivity_ViewBinding implements Unbinder {
  /**
   * Null once `unbind` has run; that null is what makes a second `unbind` call throw.
   */
  private MonitorSiteDetailLineVoltHisActivity target;

  /**
   * The two clickable views are kept so `unbind` can detach their listeners.
   */
  private View view2131296807;
  private View view2131296621;

  @UiThread
  public MonitorSiteDetailLineVoltHisActivity_ViewBinding(
      MonitorSiteDetailLineVoltHisActivity target) {
    // Looks ids up under the decor view, so `setContentView` must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSiteDetailLineVoltHisActivity_ViewBinding(
      final MonitorSiteDetailLineVoltHisActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message includes the given description if
    // the id is not found or the view is of another type.
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Lookup and cast are separate because the same view is also stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    view2131296807 = view;
    // The debouncing listener ignores clicks that come before it has re-enabled itself after the
    // last one, so a quick double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the date row: stored, cast and routed to the shared `onViewClicked` switch.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rotateloading1 = Utils.findRequiredViewAsType(source, R.id.rotateloading1, "field 'rotateloading1'", RotateLoading.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.tvAvgUa = Utils.findRequiredViewAsType(source, R.id.tv_avg_Ua, "field 'tvAvgUa'", TextView.class);
    target.tvAvgUb = Utils.findRequiredViewAsType(source, R.id.tv_avg_Ub, "field 'tvAvgUb'", TextView.class);
    target.tvAvgUc = Utils.findRequiredViewAsType(source, R.id.tv_avg_Uc, "field 'tvAvgUc'", TextView.class);
    target.tvMaxUa = Utils.findRequiredViewAsType(source, R.id.tv_max_Ua, "field 'tvMaxUa'", TextView.class);
    target.tvMaxUb = Utils.findRequiredViewAsType(source, R.id.tv_max_Ub, "field 'tvMaxUb'", TextView.class);
    target.tvMaxUc = Utils.findRequiredViewAsType(source, R.id.tv_max_Uc, "field 'tvMaxUc'", TextView.class);
    target.tvMaxTimeUa = Utils.findRequiredViewAsType(source, R.id.tv_max_time_Ua, "field 'tvMaxTimeUa'", TextView.class);
    target.tvMaxTimeUb = Utils.findRequiredViewAsType(source, R.id.tv_max_time_Ub, "field 'tvMaxTimeUb'", TextView.class);
    target.tvMaxTimeUc = Utils.findRequiredViewAsType(source, R.id.tv_max_time_Uc, "field 'tvMaxTimeUc'", TextView.class);
    target.tvMinUa = Utils.findRequiredViewAsType(source, R.id.tv_min_Ua, "field 'tvMinUa'", TextView.class);
    target.tvMinUb = Utils.findRequiredViewAsType(source, R.id.tv_min_Ub, "field 'tvMinUb'", TextView.class);
    target.tvMinUc = Utils.findRequiredViewAsType(source, R.id.tv_min_Uc, "field 'tvMinUc'", TextView.class);
    target.tvMinTimeUa = Utils.findRequiredViewAsType(source, R.id.tv_min_time_Ua, "field 'tvMinTimeUa'", TextView.class);
    target.tvMinTimeUb = Utils.findRequiredViewAsType(source, R.id.tv_min_time_Ub, "field 'tvMinTimeUb'", TextView.class);
    target.tvMinTimeUc = Utils.findRequiredViewAsType(source, R.id.tv_min_time_Uc, "field 'tvMinTimeUc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailLineVoltHisActivity target = this.target;
    // Binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a later call fails the check above even though the local copy
    // is still in use here.
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the layout's views.
    target.tvDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.ivRefresh = null;
    target.rotateloading1 = null;
    target.mLineChart = null;
    target.rotateloading2 = null;
    target.tvAvgUa = null;
    target.tvAvgUb = null;
    target.tvAvgUc = null;
    target.tvMaxUa = null;
    target.tvMaxUb = null;
    target.tvMaxUc = null;
    target.tvMaxTimeUa = null;
    target.tvMaxTimeUb = null;
    target.tvMaxTimeUc = null;
    target.tvMinUa = null;
    target.tvMinUb = null;
    target.tvMinUc = null;
    target.tvMinTimeUa = null;
    target.tvMinTimeUb = null;
    target.tvMinTimeUc = null;

    // Removing the listeners means the views no longer reference the activity through them.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
