/*
 * Binds PowerMonitorActivity's views by id, routes clicks on its six rows to onViewClicked, and
 * undoes all of this in unbind. The constructor looks up each view under the source view and
 * assigns it to the activity's field. Each clickable row also gets a DebouncingOnClickListener and
 * is kept in a field of its own so unbind can remove that listener. unbind may run only once: it
 * clears target, nulls the activity's view fields, then detaches and drops each kept row.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PowerMonitorActivity_ViewBinding implements Unbinder {
  private PowerMonitorActivity target;

  /**
   * Kept only so unbind can detach its click listener. The same holds for the five row fields
   * below.
   */
  private View sanxiangView;

  private View dianyaPianchaView;

  private View dianliuView;

  private View dianyalvView;

  private View companyView;

  private View stationView;

  @UiThread
  public PowerMonitorActivity_ViewBinding(PowerMonitorActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerMonitorActivity_ViewBinding(final PowerMonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_sanxiang, "field 'llSanxiang' and method 'onViewClicked'");
    target.llSanxiang = Utils.castView(view, R.id.ll_sanxiang, "field 'llSanxiang'", LinearLayout.class);
    sanxiangView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianya_piancha, "field 'llDianyaPiancha' and method 'onViewClicked'");
    target.llDianyaPiancha = Utils.castView(view, R.id.ll_dianya_piancha, "field 'llDianyaPiancha'", LinearLayout.class);
    dianyaPianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianliu, "field 'llDianliu' and method 'onViewClicked'");
    target.llDianliu = Utils.castView(view, R.id.ll_dianliu, "field 'llDianliu'", LinearLayout.class);
    dianliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianyalv, "field 'llDianyalv' and method 'onViewClicked'");
    target.llDianyalv = Utils.castView(view, R.id.ll_dianyalv, "field 'llDianyalv'", LinearLayout.class);
    dianyalvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text views are only looked up and cast. They get no listener and need no kept reference.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    stationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerMonitorActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSanxiang = null;
    target.llDianyaPiancha = null;
    target.llDianliu = null;
    target.llDianyalv = null;
    target.tvCompanyName = null;
    target.llCompany = null;
    target.tvStationName = null;
    target.llStation = null;

    // The kept row references let listeners be removed even though the activity's fields were
    // nulled above.
    sanxiangView.setOnClickListener(null);
    sanxiangView = null;
    dianyaPianchaView.setOnClickListener(null);
    dianyaPianchaView = null;
    dianliuView.setOnClickListener(null);
    dianliuView = null;
    dianyalvView.setOnClickListener(null);
    dianyalvView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    stationView.setOnClickListener(null);
    stationView = null;
  }
}
