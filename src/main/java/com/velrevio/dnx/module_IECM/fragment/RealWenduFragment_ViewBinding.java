/*
 * Connects RealWenduFragment to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the matching fragment field, then routes clicks on the refresh
 * icon to onViewClicked. unbind reverses this by nulling the fields and removing the listener, and
 * it may run only once.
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

public class RealWenduFragment_ViewBinding implements Unbinder {
  private RealWenduFragment target;

  /**
   * Keeps the refresh icon so that unbind can detach its click listener.
   */
  private View view2131296621;

  @UiThread
  public RealWenduFragment_ViewBinding(final RealWenduFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, with an error that names the field and method given in
    // the string.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so fast taps
    // don't start duplicate refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.tvMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tvMaxPower'", TextView.class);
    target.tvMaxPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_power_occurtime, "field 'tvMaxPowerOccurtime'", TextView.class);
    target.tvMinPower = Utils.findRequiredViewAsType(source, R.id.tv_min_power, "field 'tvMinPower'", TextView.class);
    target.tvMinPowerOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_min_power_occurtime, "field 'tvMinPowerOccurtime'", TextView.class);
    target.tvAvgPower = Utils.findRequiredViewAsType(source, R.id.tv_avg_power, "field 'tvAvgPower'", TextView.class);
    target.tvPeaklowDiff = Utils.findRequiredViewAsType(source, R.id.tv_peaklow_diff, "field 'tvPeaklowDiff'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealWenduFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivRefresh = null;
    target.mChart = null;
    target.tvMaxPower = null;
    target.tvMaxPowerOccurtime = null;
    target.tvMinPower = null;
    target.tvMinPowerOccurtime = null;
    target.tvAvgPower = null;
    target.tvPeaklowDiff = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
