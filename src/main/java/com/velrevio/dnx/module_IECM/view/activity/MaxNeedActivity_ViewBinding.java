/*
 * Binds MaxNeedActivity's views to its fields and sends clicks on the device-name row, the
 * time-selection row and the refresh icon to the activity's onViewClicked. The constructor looks
 * up each view by resource id and fails if a required view is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can later null the activity's fields and detach
 * those listeners; unbind may run only once per binding.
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

import com.github.mikephil.charting.charts.BarChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MaxNeedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  private MaxNeedActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View llDevNameView;
  private View llTimeSelectedView;
  private View ivRefreshView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MaxNeedActivity_ViewBinding(MaxNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxNeedActivity_ViewBinding(final MaxNeedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dev_name, "field 'llDevName' and method 'onViewClicked'");
    target.llDevName = Utils.castView(view, R.id.ll_dev_name, "field 'llDevName'", LinearLayout.class);
    llDevNameView = view;
    // All three listeners call the same activity method, which tells them apart by the view passed
    // in; the debouncing base class ignores repeat clicks that arrive in quick succession.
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
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", BarChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxNeedActivity target = this.target;
    // A second call throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.llDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.ivRefresh = null;
    target.rotateloading = null;
    target.mChart = null;
    target.rotateloading2 = null;
    target.lv = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // them.
    llDevNameView.setOnClickListener(null);
    llDevNameView = null;
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
