/*
 * Connects the views of MonitorSiteDetailPhasecurrentFragment to its fields and a click handler,
 * and later releases them. The constructor finds the history icon, loading spinner and line chart
 * by id and casts each to its field's type. A click listener on the icon forwards to
 * onViewClicked. unbind clears the fields and the listener, and it can succeed only once.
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

public class MonitorSiteDetailPhasecurrentFragment_ViewBinding implements Unbinder {
  private MonitorSiteDetailPhasecurrentFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivHisView;

  @UiThread
  public MonitorSiteDetailPhasecurrentFragment_ViewBinding(final MonitorSiteDetailPhasecurrentFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    ivHisView = view;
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
    MonitorSiteDetailPhasecurrentFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHis = null;
    target.rotateloading = null;
    target.mLineChart = null;

    // Detaching the listener drops the anonymous listener's hold on the fragment.
    ivHisView.setOnClickListener(null);
    ivHisView = null;
  }
}
