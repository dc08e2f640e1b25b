/*
 * Connects a fragment's layout views to its fields and its refresh icon's clicks to its
 * onViewClicked method, then undoes both on unbind. The constructor runs on the UI thread against
 * the inflated root view. Each lookup throws if the id is missing or the view has the wrong type,
 * and the error names the field through the description string. The target and the refresh view
 * are kept only so that unbind can clear the fields and detach the listener.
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

public class YearVolOffFragment_ViewBinding implements Unbinder {
  private YearVolOffFragment target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view to remove its
   * listener after it has nulled that field.
   */
  private View refreshView;

  @UiThread
  public YearVolOffFragment_ViewBinding(final YearVolOffFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    refreshView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap starts a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    YearVolOffFragment target = this.target;
    // Clearing the target first makes any second unbind call fail here instead of passing over an
    // already released fragment.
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

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // fragment, reachable.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
