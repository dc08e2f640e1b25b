/*
 * Connects the views of an inflated layout to the fields of a YearBiansunFragment and routes
 * clicks on the refresh image to its onViewClicked method. The constructor looks up each required
 * view by id and casts it to ImageView, TextView or CombinedChart; the Butter Knife helpers name
 * the failing field when a view is missing or has the wrong type. unbind undoes all of this and
 * may run only once per binding.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.velrevio.sgj.oper.R;

public class YearBiansunFragment_ViewBinding implements Unbinder {
  private YearBiansunFragment target;

  /**
   * Kept only so that unbind can remove the click listener it installs.
   */
  private View ivRefreshView;

  @UiThread
  public YearBiansunFragment_ViewBinding(final YearBiansunFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    // Butter Knife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a quick double tap triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAvgPer = Utils.findRequiredViewAsType(source, R.id.tv_avg_per, "field 'tvAvgPer'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.tvMaxPer = Utils.findRequiredViewAsType(source, R.id.tv_max_per, "field 'tvMaxPer'", TextView.class);
    target.tvMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvMinPer = Utils.findRequiredViewAsType(source, R.id.tv_min_per, "field 'tvMinPer'", TextView.class);
    target.tvMinTime = Utils.findRequiredViewAsType(source, R.id.tv_min_time, "field 'tvMinTime'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.cChart = Utils.findRequiredViewAsType(source, R.id.cChart, "field 'cChart'", CombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearBiansunFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.tvAvgPer = null;
    target.tvAvg = null;
    target.tvMaxPer = null;
    target.tvMaxTime = null;
    target.tvMax = null;
    target.tvMinPer = null;
    target.tvMinTime = null;
    target.tvMin = null;
    target.cChart = null;

    // The anonymous listener captures the fragment, so clearing it stops the view from keeping the
    // fragment reachable.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
