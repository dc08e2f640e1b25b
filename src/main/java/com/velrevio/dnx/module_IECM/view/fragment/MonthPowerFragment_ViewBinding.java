/*
 * Binds MonthPowerFragment's annotated fields to views found by id in the inflated layout, and
 * wires the refresh image to onViewClicked. The constructor runs when ButterKnife.bind is called
 * in onCreateView. Each lookup is required, so a missing id or the wrong view type makes binding
 * fail with the quoted field name. unbind reverses the binding: it nulls every field, detaches the
 * click listener and throws if called a second time.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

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

public class MonthPowerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which lets a second unbind be detected.
   */
  private MonthPowerFragment target;

  /**
   * Kept so unbind can remove the listener from the same view after the fragment's field has been
   * nulled.
   */
  private View ivRefreshView;

  @UiThread
  public MonthPowerFragment_ViewBinding(final MonthPowerFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself, so one tap triggers one refetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Looks up the view by id and checks its type in one step; a wrong type fails here, not later
    // at use.
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.tvMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tvMaxPower'", TextView.class);
    target.tvMaxPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_power_occurtime, "field 'tvMaxPowerOccurtime'", TextView.class);
    target.tvMinPower = Utils.findRequiredViewAsType(source, R.id.tv_min_power, "field 'tvMinPower'", TextView.class);
    target.tvMinPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_min_power_occurtime, "field 'tvMinPowerOccurtime'", TextView.class);
    target.tvAvgPower = Utils.findRequiredViewAsType(source, R.id.tv_avg_power, "field 'tvAvgPower'", TextView.class);
    target.tvPeaklowDiff = Utils.findRequiredViewAsType(source, R.id.tv_peaklow_diff, "field 'tvPeaklowDiff'", TextView.class);
    target.tvPeaklowDiffRate = Utils.findRequiredViewAsType(source, R.id.tv_peaklow_diff_rate, "field 'tvPeaklowDiffRate'", TextView.class);
    target.tvPowerRate = Utils.findRequiredViewAsType(source, R.id.tv_power_rate, "field 'tvPowerRate'", TextView.class);
    target.tvMaxFuzai = Utils.findRequiredViewAsType(source, R.id.tv_max_fuzai, "field 'tvMaxFuzai'", TextView.class);
    target.tvMaxFuzaiPer = Utils.findRequiredViewAsType(source, R.id.tv_max_fuzai_per, "field 'tvMaxFuzaiPer'", TextView.class);
    target.tvAvgFuzai = Utils.findRequiredViewAsType(source, R.id.tv_avg_fuzai, "field 'tvAvgFuzai'", TextView.class);
    target.tvMinFuzaiPer = Utils.findRequiredViewAsType(source, R.id.tv_min_fuzai_per, "field 'tvMinFuzaiPer'", TextView.class);
    target.llFuzai = Utils.findRequiredViewAsType(source, R.id.ll_fuzai, "field 'llFuzai'", LinearLayout.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvLineDesc = Utils.findRequiredViewAsType(source, R.id.tv_line_desc, "field 'tvLineDesc'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvMaxDesc = Utils.findRequiredViewAsType(source, R.id.tv_max_desc, "field 'tvMaxDesc'", TextView.class);
    target.tvMinDesc = Utils.findRequiredViewAsType(source, R.id.tv_min_desc, "field 'tvMinDesc'", TextView.class);
    target.tvAvgDesc = Utils.findRequiredViewAsType(source, R.id.tv_avg_desc, "field 'tvAvgDesc'", TextView.class);
    target.llOff = Utils.findRequiredViewAsType(source, R.id.ll_off, "field 'llOff'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPowerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points to the fragment once unbinding
    // starts.
    this.target = null;

    target.ivRefresh = null;
    target.rotateloading = null;
    target.mChart = null;
    target.rotateloading2 = null;
    target.tvMaxPower = null;
    target.tvMaxPowerOccurtime = null;
    target.tvMinPower = null;
    target.tvMinPowerOccurtime = null;
    target.tvAvgPower = null;
    target.tvPeaklowDiff = null;
    target.tvPeaklowDiffRate = null;
    target.tvPowerRate = null;
    target.tvMaxFuzai = null;
    target.tvMaxFuzaiPer = null;
    target.tvAvgFuzai = null;
    target.tvMinFuzaiPer = null;
    target.llFuzai = null;
    target.tvDesc1 = null;
    target.tvLineDesc = null;
    target.tvDesc2 = null;
    target.tvMaxDesc = null;
    target.tvMinDesc = null;
    target.tvAvgDesc = null;
    target.llOff = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment reachable.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
