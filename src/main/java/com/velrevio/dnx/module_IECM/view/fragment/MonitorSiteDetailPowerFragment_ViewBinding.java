/*
 * Binds the views of MonitorSiteDetailPowerFragment from an inflated layout and releases them
 * again. The constructor finds the history icon, the loading spinner and the line chart in the
 * source view and stores them in the fragment's fields. It also wires a debounced click on the
 * icon to the fragment's onViewClicked. unbind reverses all of this.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailPowerFragment_ViewBinding implements Unbinder {
  private MonitorSiteDetailPowerFragment target;

  /**
   * Keeps the icon view so that unbind can still detach its click listener after the fragment's
   * own field has been cleared.
   */
  private View view2131296610;

  @UiThread
  public MonitorSiteDetailPowerFragment_ViewBinding(final MonitorSiteDetailPowerFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailPowerFragment target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws; call
    // unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHis = null;
    target.rotateloading = null;
    target.mLineChart = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
