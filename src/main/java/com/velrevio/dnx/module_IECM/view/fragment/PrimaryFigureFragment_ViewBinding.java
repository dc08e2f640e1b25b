/*
 * Binds views of a PrimaryFigureFragment layout into that fragment's fields and releases them
 * again, in the style of a ButterKnife binder. The constructor looks up each required view by ID,
 * casts it, stores it in the target, and sends clicks on the company and station rows to
 * target.onViewClicked through debounced listeners. unbind clears those fields and listeners and
 * can run only once.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class PrimaryFigureFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private PrimaryFigureFragment target;

  /**
   * The row views are kept here so unbind can detach their listeners after the target's own fields
   * are nulled.
   */
  private View llCompanyView;
  private View llStationView;

  @UiThread
  public PrimaryFigureFragment_ViewBinding(final PrimaryFigureFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the description string names the field
    // in the error message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    // The debouncing listener ignores repeat clicks that come too close together, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.wvPrimaryFigure = Utils.findRequiredViewAsType(source, R.id.wv_primary_figure, "field 'wvPrimaryFigure'", WebView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryFigureFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.llCompany = null;
    target.tvStationName = null;
    target.llStation = null;
    target.rotateloading = null;
    target.wvPrimaryFigure = null;
    target.tvTip = null;

    // Removing the listeners drops their references to the target fragment.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llStationView.setOnClickListener(null);
    llStationView = null;
  }
}
