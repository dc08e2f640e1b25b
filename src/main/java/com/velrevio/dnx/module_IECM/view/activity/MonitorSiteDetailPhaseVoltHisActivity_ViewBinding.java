/*
 * Connects the activity's annotated fields to views in a layout, routes taps on the date row and
 * the refresh icon to onViewClicked, and undoes all of this on unbind. One constructor searches
 * the window's decor view; the other searches a given root. Each view is looked up by id, and a
 * missing view or one of the wrong type fails with the quoted field description. Clicks pass
 * through DebouncingOnClickListener.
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

public class MonitorSiteDetailPhaseVoltHisActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone, so a second unbind throws.
   */
  private MonitorSiteDetailPhaseVoltHisActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View llTimeSelectedView;
  private View ivRefreshView;

  @UiThread
  public MonitorSiteDetailPhaseVoltHisActivity_ViewBinding(
      MonitorSiteDetailPhaseVoltHisActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSiteDetailPhaseVoltHisActivity_ViewBinding(
      final MonitorSiteDetailPhaseVoltHisActivity target, View source) {
    this.target = target;

    View view;
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType, because the
    // raw view is also needed to attach the listener and to store in llTimeSelectedView.
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    // The debouncing listener ignores further clicks that arrive just after one it has handled, so
    // quick repeated taps do not open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh icon uses the same pattern, so repeated taps do not start several fetches at
    // once.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields have no listener, so a type-checked lookup is enough.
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
    MonitorSiteDetailPhaseVoltHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds references to the views.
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

    // Listeners are removed so the views can no longer call back into the activity after
    // unbinding.
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
