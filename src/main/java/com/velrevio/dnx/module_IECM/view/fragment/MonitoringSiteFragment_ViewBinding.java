/*
 * Binds a MonitoringSiteFragment's views from its inflated layout into the fragment's fields and
 * wires four clickable containers to the fragment's single onViewClicked(View) handler. The
 * constructor looks up each view by id and casts it to the field's type. It also keeps its own
 * references to the clicked views so that unbind can detach their listeners later. unbind clears
 * the fragment fields and those listeners, and a second call throws.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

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

import com.velrevio.dnx.module_IECM.custom.CHScrollView;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonitoringSiteFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  private MonitoringSiteFragment target;

  /**
   * Raw views kept only so unbind can remove their click listeners after the fragment's own fields
   * have been nulled.
   */
  private View llCompanyView;
  private View llStationView;
  private View rlFilterView;
  private View rlSearchView;

  @UiThread
  public MonitoringSiteFragment_ViewBinding(final MonitoringSiteFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the typed field,
    // stored and then given a listener.
    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    // The DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four containers go to the same handler, which gets the clicked view so it can tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    llStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call, which throws if the id is
    // missing from the layout or has the wrong type.
    target.itemScrollTitle = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'itemScrollTitle'", CHScrollView.class);
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.hlistviewScrollList = Utils.findRequiredViewAsType(source, R.id.hlistview_scroll_list, "field 'hlistviewScrollList'", ListView.class);
    target.tvMonitorSiteNum = Utils.findRequiredViewAsType(source, R.id.tv_monitor_site_num, "field 'tvMonitorSiteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringSiteFragment target = this.target;
    // The target is read into a local first so the fields can still be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.llCompany = null;
    target.tvStationName = null;
    target.llStation = null;
    target.rlFilter = null;
    target.rlSearch = null;
    target.itemScrollTitle = null;
    target.rotateloading = null;
    target.hlistviewScrollList = null;
    target.tvMonitorSiteNum = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous
    // listeners.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llStationView.setOnClickListener(null);
    llStationView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
