/*
 * Connects RealIXieBoFragment's annotated fields to views in the inflated layout and sends taps on
 * iv_refresh to onViewClicked. The constructor does every lookup. unbind reverses them by nulling
 * each field and removing the click listener, and a second unbind is rejected.
 */
package com.velrevio.dnx.module_IECM.fragment;

import com.velrevio.sgj.oper.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class RealIXieBoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its being null marks the bindings as already
   * released.
   */
  private RealIXieBoFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View ivRefreshView;

  @UiThread
  public RealIXieBoFragment_ViewBinding(RealIXieBoFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id, so a
    // missing view surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    // The debouncing listener drops taps that follow in quick succession, so a double tap starts
    // initData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's class, so a wrong view type fails here rather than at
    // first use.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.tvAMax = Utils.findRequiredViewAsType(source, R.id.tv_a_max, "field 'tvAMax'", TextView.class);
    target.tvAMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_a_max_time, "field 'tvAMaxTime'", TextView.class);
    target.tvAMin = Utils.findRequiredViewAsType(source, R.id.tv_a_min, "field 'tvAMin'", TextView.class);
    target.tvAMinTime = Utils.findRequiredViewAsType(source, R.id.tv_a_min_time, "field 'tvAMinTime'", TextView.class);
    target.tvBMax = Utils.findRequiredViewAsType(source, R.id.tv_b_max, "field 'tvBMax'", TextView.class);
    target.tvBMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_b_max_time, "field 'tvBMaxTime'", TextView.class);
    target.tvBMin = Utils.findRequiredViewAsType(source, R.id.tv_b_min, "field 'tvBMin'", TextView.class);
    target.tvBMinTime = Utils.findRequiredViewAsType(source, R.id.tv_b_min_time, "field 'tvBMinTime'", TextView.class);
    target.tvCMax = Utils.findRequiredViewAsType(source, R.id.tv_c_max, "field 'tvCMax'", TextView.class);
    target.tvCMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_c_max_time, "field 'tvCMaxTime'", TextView.class);
    target.tvCMin = Utils.findRequiredViewAsType(source, R.id.tv_c_min, "field 'tvCMin'", TextView.class);
    target.tvCMinTime = Utils.findRequiredViewAsType(source, R.id.tv_c_min_time, "field 'tvCMinTime'", TextView.class);
    target.tvAAvg = Utils.findRequiredViewAsType(source, R.id.tv_a_avg, "field 'tvAAvg'", TextView.class);
    target.tvBAvg = Utils.findRequiredViewAsType(source, R.id.tv_b_avg, "field 'tvBAvg'", TextView.class);
    target.tvCAvg = Utils.findRequiredViewAsType(source, R.id.tv_c_avg, "field 'tvCAvg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealIXieBoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call throws at the check above.
    this.target = null;

    target.ivRefresh = null;
    target.mLineChart = null;
    target.tvAMax = null;
    target.tvAMaxTime = null;
    target.tvAMin = null;
    target.tvAMinTime = null;
    target.tvBMax = null;
    target.tvBMaxTime = null;
    target.tvBMin = null;
    target.tvBMinTime = null;
    target.tvCMax = null;
    target.tvCMaxTime = null;
    target.tvCMin = null;
    target.tvCMinTime = null;
    target.tvAAvg = null;
    target.tvBAvg = null;
    target.tvCAvg = null;

    // Removing the listener ends the view's reference to this binding and, through it, to the
    // fragment.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
