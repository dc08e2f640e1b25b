/*
 * Connects the activity's annotated fields to views found by id and sends clicks on the time
 * selector and the refresh icon to onViewClicked. The two-argument constructor does the work, and
 * the one-argument form passes the window's decor view as the place to search. unbind undoes every
 * step, can run only once, and after it the activity's view fields are null.
 */
package com.velrevio.dnx.module_IECM.view.activity;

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

public class MonitorSiteDetailPowerfactorHisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and this is how a second unbind is detected.
   */
  private MonitorSiteDetailPowerfactorHisActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewLlTimeSelected;

  private View viewIvRefresh;

  @UiThread
  public MonitorSiteDetailPowerfactorHisActivity_ViewBinding(
      MonitorSiteDetailPowerfactorHisActivity target) {
    // The decor view holds the layout only after setContentView, so this must run after it, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSiteDetailPowerfactorHisActivity_ViewBinding(
      final MonitorSiteDetailPowerfactorHisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // text names the field in that error.
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    viewLlTimeSelected = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // its re-enable post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDesp = Utils.findRequiredViewAsType(source, R.id.tv_desp, "field 'tvDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.linechart1, "field 'mLineChart1'", LineChart.class);
    target.tvDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_desp1, "field 'tvDesp1'", TextView.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.linechart2, "field 'mLineChart2'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws. Nulling fields and listeners stops the activity holding its views and
    // the views holding the activity.
    MonitorSiteDetailPowerfactorHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDesp = null;
    target.ivRefresh = null;
    target.rotateloading = null;
    target.mLineChart1 = null;
    target.tvDesp1 = null;
    target.rotateloading2 = null;
    target.mLineChart2 = null;

    viewLlTimeSelected.setOnClickListener(null);
    viewLlTimeSelected = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
