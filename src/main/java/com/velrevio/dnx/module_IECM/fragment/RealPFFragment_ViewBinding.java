/*
 * Connects a RealPFFragment to its inflated layout. The constructor fills the fragment's chart,
 * loading spinners and power-factor text fields, and wires the refresh icon's click to
 * onViewClicked(); unbind() undoes both. The held target and the saved click view are the state
 * shared between the two, so they must run in that order and unbind only once.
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
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

/**
 * Binds RealPFFragment's views by id and releases them in unbind. Every lookup is required, so a
 * layout that lacks one of these ids, or has the wrong view type, throws during construction.
 */
public class RealPFFragment_ViewBinding implements Unbinder {
  private RealPFFragment target;

  private View viewIvRefresh;

  @UiThread
  public RealPFFragment_ViewBinding(final RealPFFragment target, View source) {
    this.target = target;

    View view;
    // The refresh icon is looked up as a plain View first, so the same object can be cast into the
    // field and also kept in viewIvRefresh, where unbind() can later remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewIvRefresh = view;
    // ButterKnife's debouncing listener ignores a tap that comes before the previous one is
    // handled, so a quick double tap refreshes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.tvMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tvMaxPower'", TextView.class);
    target.tvMaxPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_power_occurtime, "field 'tvMaxPowerOccurtime'", TextView.class);
    target.tvMinPower = Utils.findRequiredViewAsType(source, R.id.tv_min_power, "field 'tvMinPower'", TextView.class);
    target.tvMinPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_min_power_occurtime, "field 'tvMinPowerOccurtime'", TextView.class);
    target.tvAvgPower = Utils.findRequiredViewAsType(source, R.id.tv_avg_power, "field 'tvAvgPower'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPFFragment target = this.target;
    // Nulling this.target on the first call makes a second unbind() fail here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvDesc = null;

    // The anonymous listener captures the fragment, so it is detached here; a view that outlived
    // the fragment would otherwise keep it reachable.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
