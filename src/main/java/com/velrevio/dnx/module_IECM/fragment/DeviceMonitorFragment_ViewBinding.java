/*
 * Connects DeviceMonitorFragment's annotated fields and its click method to the inflated layout.
 * The constructor looks up each view by id, assigns it to the fragment, and wires the two
 * clickable rows to onViewClicked through debouncing listeners. unbind reverses this by setting
 * the fields to null and detaching the listeners. It can succeed only once, because a second call
 * finds target null and throws.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class DeviceMonitorFragment_ViewBinding implements Unbinder {
  private DeviceMonitorFragment target;

  /**
   * The rows are kept so that unbind can remove the click listeners attached to them.
   */
  private View llCompanyView;
  private View llStationView;

  @UiThread
  public DeviceMonitorFragment_ViewBinding(final DeviceMonitorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong type,
    // and the description string names the field in that error.
    target.tvTransformerNum = Utils.findRequiredViewAsType(source, R.id.tv_transformer_num, "field 'tvTransformerNum'", TextView.class);
    target.lvDeviceMonitor = Utils.findRequiredViewAsType(source, R.id.lv_device_monitor, "field 'lvDeviceMonitor'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    // One lookup serves both the field and the click method: the view is cast to LinearLayout for
    // llCompany and also receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    llStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMonitorFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of setting the fields to
    // null twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransformerNum = null;
    target.lvDeviceMonitor = null;
    target.progressBar = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tvStation = null;
    target.llStation = null;
    target.refreshLayout = null;

    // Detaching the listeners drops their references back to the fragment.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llStationView.setOnClickListener(null);
    llStationView = null;
  }
}
