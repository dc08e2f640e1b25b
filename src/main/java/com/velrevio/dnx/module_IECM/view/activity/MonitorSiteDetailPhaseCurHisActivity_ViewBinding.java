/*
 * Connects MonitorSiteDetailPhaseCurHisActivity's annotated fields to their layout views and
 * routes clicks on the date row and refresh icon to its onViewClicked. The constructor looks up
 * every required view by id and assigns it to the activity. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind then nulls every field it filled.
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

public class MonitorSiteDetailPhaseCurHisActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private MonitorSiteDetailPhaseCurHisActivity target;

  /**
   * Date row, kept so unbind can remove its click listener.
   */
  private View viewTimeSelected;

  private View viewRefresh;

  @UiThread
  public MonitorSiteDetailPhaseCurHisActivity_ViewBinding(MonitorSiteDetailPhaseCurHisActivity target) {
    // With no source view given, the activity window's decor view is searched, so the whole layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSiteDetailPhaseCurHisActivity_ViewBinding(final MonitorSiteDetailPhaseCurHisActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click handler. The view is found once, cast to
    // LinearLayout for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    viewTimeSelected = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first has been
    // handled. This keeps a double tap from opening two pickers or firing two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Refresh icon, wired the same way as the date row. Both clicks go to the single
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup requires the id to exist with the stated type. ButterKnife throws naming the
    // field if it does not, so layout and field types must stay in step.
    target.rotateloading1 = Utils.findRequiredViewAsType(source, R.id.rotateloading1, "field 'rotateloading1'", RotateLoading.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.tvAvgUa = Utils.findRequiredViewAsType(source, R.id.tv_avg_Ua, "field 'tvAvgUa'", TextView.class);
    target.tvAvgUb = Utils.findRequiredViewAsType(source, R.id.tv_avg_Ub, "field 'tvAvgUb'", TextView.class);
    target.tvAvgUc = Utils.findRequiredViewAsType(source, R.id.tv_avg_Uc, "field 'tvAvgUc'", TextView.class);
    target.tvMaxUa = Utils.findRequiredViewAsType(source, R.id.tv_max_Ua, "field 'tvMaxUa'", TextView.class);
    target.tvMaxUb = Utils.findRequiredViewAsType(source, R.id.tv_max_Ub, "field 'tvMaxUb'", TextView.class);
    target.tvMaxUc = Utils.findRequiredViewAsType(source, R.id.tv_max_Uc, "field 'tvMaxUc'", TextView.class);
    target.tvMaxTimeUa = Utils.findRequiredViewAsType(source, R.id.tv_max_time_Ua, "field 'tvMaxTimeUa'", TextView.class);
    target.tvMaxTimeUb = Utils.findRequiredViewAsType(source, R.id.tv_max_time_Ub, "field 'tvMaxTimeUb'", TextView.class);
    target.tvMaxTimeUc = Utils.findRequiredViewAsType(source, R.id.tv_max_time_Uc, "field 'tvMaxTimeUc'", TextView.class);
    target.tvMinUa = Utils.findRequiredViewAsType(source, R.id.tv_min_Ua, "field 'tvMinUa'", TextView.class);
    target.tvMinUb = Utils.findRequiredViewAsType(source, R.id.tv_min_Ub, "field 'tvMinUb'", TextView.class);
    target.tvMinUc = Utils.findRequiredViewAsType(source, R.id.tv_min_Uc, "field 'tvMinUc'", TextView.class);
    target.tvMinTimeUa = Utils.findRequiredViewAsType(source, R.id.tv_min_time_Ua, "field 'tvMinTimeUa'", TextView.class);
    target.tvMinTimeUb = Utils.findRequiredViewAsType(source, R.id.tv_min_time_Ub, "field 'tvMinTimeUb'", TextView.class);
    target.tvMinTimeUc = Utils.findRequiredViewAsType(source, R.id.tv_min_time_Uc, "field 'tvMinTimeUc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSiteDetailPhaseCurHisActivity target = this.target;
    // A second call throws instead of silently doing nothing, because `target` is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.ivRefresh = null;
    target.rotateloading1 = null;
    target.mLineChart = null;
    target.rotateloading2 = null;
    target.tvAvgUa = null;
    target.tvAvgUb = null;
    target.tvAvgUc = null;
    target.tvMaxUa = null;
    target.tvMaxUb = null;
    target.tvMaxUc = null;
    target.tvMaxTimeUa = null;
    target.tvMaxTimeUb = null;
    target.tvMaxTimeUc = null;
    target.tvMinUa = null;
    target.tvMinUb = null;
    target.tvMinUc = null;
    target.tvMinTimeUa = null;
    target.tvMinTimeUb = null;
    target.tvMinTimeUc = null;

    // Listeners are removed so the views no longer refer to this binding or, through it, to the
    // activity.
    viewTimeSelected.setOnClickListener(null);
    viewTimeSelected = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
