/*
 * Connects the activity's annotated fields to its views and wires two click listeners. The
 * constructor looks up each view id under a root view, casts it to the field's type, and assigns
 * it directly to the activity's field. The time selector and the refresh icon get debouncing
 * listeners that both call onViewClicked. unbind reverses this by nulling every field and removing
 * both listeners.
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

import com.github.mikephil.charting.charts.BarChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailMonthEnergyHisActivity_Bar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already cleared.
   */
  private MonitorSiteDetailMonthEnergyHisActivity_Bar target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  private View llTimeSelectedView;
  private View ivRefreshView;
  @UiThread
  public MonitorSiteDetailMonthEnergyHisActivity_Bar_ViewBinding(MonitorSiteDetailMonthEnergyHisActivity_Bar
      target) {
    // For an activity, lookups start from the window's decor view, so ids anywhere in its content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSiteDetailMonthEnergyHisActivity_Bar_ViewBinding(final MonitorSiteDetailMonthEnergyHisActivity_Bar target,
      View source) {
    this.target = target;

    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // A required lookup throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    // The debouncing listener ignores repeat taps in quick succession, so one tap does not open
    // the picker twice.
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
    target.mBarChart1 = Utils.findRequiredViewAsType(source, R.id.barchart1, "field 'mBarChart1'", BarChart.class);
    target.tvDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_desp1, "field 'tvDesp1'", TextView.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.mBarChart2 = Utils.findRequiredViewAsType(source, R.id.barchart2, "field 'mBarChart2'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailMonthEnergyHisActivity_Bar target = this.target;
    // A second unbind fails at once instead of clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDesp = null;
    target.ivRefresh = null;
    target.rotateloading = null;
    target.mBarChart1 = null;
    target.tvDesp1 = null;
    target.rotateloading2 = null;
    target.mBarChart2 = null;

    // Removing the listeners drops the views' references to the activity through onViewClicked.
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
