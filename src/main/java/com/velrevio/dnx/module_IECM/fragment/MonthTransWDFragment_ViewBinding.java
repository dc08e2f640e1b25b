/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * refresh image to onViewClicked. The constructor looks up each view by id and fails at once if a
 * required view is missing or has the wrong type. unbind undoes every assignment, removes the
 * click listener and can run only once per binding.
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

public class MonthTransWDFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second unbind then finds null and throws.
   */
  private MonthTransWDFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivRefreshView;

  @UiThread
  public MonthTransWDFragment_ViewBinding(final MonthTransWDFragment target, View source) {
    this.target = target;

    View view;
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
    // The refresh view is looked up once and used both for the ivRefresh field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps start
    // fewer reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The chart is bound last, so a missing chart id throws only after the other fields are
    // already set.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthTransWDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw instead of touching the
    // fragment again.
    this.target = null;

    // Nulling these fields is how the fragment's response callbacks detect that the view is gone.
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
    target.ivRefresh = null;
    target.mLineChart = null;

    // Removing the listener stops a click on a detached view from reaching the fragment.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
