/*
 * Binds the views of a MonthVXieBoFragment layout to that fragment's fields, and routes taps on
 * the refresh icon to its onViewClicked method. The constructor looks up each required view by id
 * in the source view and casts it to the field's type. The quoted description strings name the
 * field in Butter Knife's error if a view is missing or has the wrong type. unbind is meant to run
 * once: it nulls every bound field and detaches the refresh listener.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.sgj.oper.R;

public class MonthVXieBoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MonthVXieBoFragment target;

  /**
   * Kept separately from target.ivRefresh so unbind can still reach the clicked view after the
   * target's fields are nulled.
   */
  private View viewIvRefresh;

  @UiThread
  public MonthVXieBoFragment_ViewBinding(final MonthVXieBoFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewIvRefresh = view;
    // The debouncing listener collapses rapid repeated taps so that a burst of taps reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    MonthVXieBoFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Done after the fields are cleared, through the separate reference, so the view no longer
    // holds a listener that captures the target.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
