/*
 * Connects MonthBiansunFragment to its inflated layout: the constructor finds each required view
 * by id, stores it in the fragment's fields and attaches a debouncing click listener that calls
 * onViewClicked. unbind reverses this by setting those fields to null and removing the listener.
 * The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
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

public class MonthBiansunFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null to detect a second call.
   */
  private MonthBiansunFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View refreshView;

  @UiThread
  public MonthBiansunFragment_ViewBinding(final MonthBiansunFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    refreshView = view;
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap sends one
    // refresh request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's type and throws on a mismatch.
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
    MonthBiansunFragment target = this.target;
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

    // Removing the listener drops the anonymous listener's reference to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
