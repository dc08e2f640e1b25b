/*
 * Wires PowerFactorActivity's view fields to the views in its layout, looked up by id, and routes
 * clicks on the device selector, the year selector and the refresh icon to onViewClicked. unbind
 * undoes all of this by nulling the fields and detaching the listeners. The one-argument
 * constructor searches from the activity window's decor view, and each required lookup fails with
 * the quoted description when a view is missing or of the wrong type.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

/**
 * Keeps the target and the three clickable views so unbind can later clear both the fields and
 * their listeners.
 */
public class PowerFactorActivity_ViewBinding implements Unbinder {
  private PowerFactorActivity target;

  private View llDevNameView;

  private View llTimeSelectedView;

  private View ivRefreshView;

  @UiThread
  public PowerFactorActivity_ViewBinding(PowerFactorActivity target) {
    // Delegates with the window's decor view as the search root, so every id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerFactorActivity_ViewBinding(final PowerFactorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method in the error raised if the view is missing
    // or not a TextView.
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dev_name, "field 'llDevName' and method 'onViewClicked'");
    target.llDevName = Utils.castView(view, R.id.ll_dev_name, "field 'llDevName'", LinearLayout.class);
    llDevNameView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerFactorActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at released views.
    target.tvDevName = null;
    target.llDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.ivRefresh = null;
    target.rotateloading = null;
    target.mChart = null;
    target.rotateloading2 = null;
    target.lv = null;

    // Detaching the click listeners drops their references to the activity, and then the stored
    // views themselves are released.
    llDevNameView.setOnClickListener(null);
    llDevNameView = null;
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
