/*
 * Connects AlarmTypeActivity's view fields and its click handler to the views of a layout. Each
 * required lookup fails with an exception when the id is missing or the view has an unexpected
 * type. The four clickable containers all send clicks to onViewClicked through
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind undoes
 * everything: it nulls the fields and detaches the listeners.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class AlarmTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private AlarmTypeActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View llCompanyView;
  private View llStationView;
  private View rlTimeSelectedView;
  private View rlTimeYearView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public AlarmTypeActivity_ViewBinding(AlarmTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmTypeActivity_ViewBinding(final AlarmTypeActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // The plain View reference is kept for the listener, and castView checks it before it is
    // stored in the typed field.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    llStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimeSelected = Utils.findRequiredViewAsType(source, R.id.tv_time_selected, "field 'tvTimeSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_selected, "field 'rlTimeSelected' and method 'onViewClicked'");
    target.rlTimeSelected = Utils.castView(view, R.id.rl_time_selected, "field 'rlTimeSelected'", RelativeLayout.class);
    rlTimeSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tvTimeYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_year, "field 'rlTimeYear' and method 'onViewClicked'");
    target.rlTimeYear = Utils.castView(view, R.id.rl_time_year, "field 'rlTimeYear'", RelativeLayout.class);
    rlTimeYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvAlarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lvAlarm'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmTypeActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvCompanyName = null;
    target.llCompany = null;
    target.tvStationName = null;
    target.llStation = null;
    target.tvTimeSelected = null;
    target.rlTimeSelected = null;
    target.tvTimeYear = null;
    target.rlTimeYear = null;
    target.lvAlarm = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llStationView.setOnClickListener(null);
    llStationView = null;
    rlTimeSelectedView.setOnClickListener(null);
    rlTimeSelectedView = null;
    rlTimeYearView.setOnClickListener(null);
    rlTimeYearView = null;
  }
}
