/*
 * Binds EnergyAnalysisFragment's views to its fields and sends clicks on the company row, station
 * row, year label and search button to its onViewClicked. The constructor looks up each ID in
 * source, casts the view and stores it on the target. The four clickable views are also kept in
 * their own fields so that unbind can remove their listeners. unbind may run only once: it nulls
 * the target's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class EnergyAnalysisFragment_ViewBinding implements Unbinder {
  private EnergyAnalysisFragment target;

  /**
   * Holds the company row so that unbind can remove its listener after the target's fields are
   * nulled.
   */
  private View view2131296698;

  private View view2131296801;

  private View view2131297711;

  private View view2131296376;

  @UiThread
  public EnergyAnalysisFragment_ViewBinding(final EnergyAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the ID or
    // the view has a different type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view2131296698 = view;
    // DebouncingOnClickListener filters out quick repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch and lvReport get no listener, so unbind only nulls them.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvReport = Utils.findRequiredViewAsType(source, R.id.lv_report, "field 'lvReport'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyAnalysisFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.llCompany = null;
    target.tvStationName = null;
    target.llStation = null;
    target.tvYear = null;
    target.btnSearch = null;
    target.tvSearch = null;
    target.lvReport = null;

    // Listeners are removed through the stored views, because the target's fields have just been
    // nulled.
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
