/*
 * Connects UseEnergyReportActivity's annotated fields to views in its layout and sends clicks on
 * the time row to onViewClicked(). The constructor looks up each view by id and writes it into the
 * activity's package-visible fields. unbind() reverses this: it clears those fields and the click
 * listener so that the activity and views can be released.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class UseEnergyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private UseEnergyReportActivity target;

  /**
   * Stored only so unbind() can remove its click listener.
   */
  private View viewLlTimeSelected;

  @UiThread
  public UseEnergyReportActivity_ViewBinding(UseEnergyReportActivity target) {
    // Uses the window's decor view as the root for the id lookups, so the layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseEnergyReportActivity_ViewBinding(final UseEnergyReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required view is missing or has
    // the wrong type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    viewLlTimeSelected = view;
    // A debouncing listener collapses rapid repeated taps, so onViewClicked() is not triggered
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseEnergyReportActivity target = this.target;
    // A second call fails loudly rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvStationName = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.tabLayout = null;
    target.vp = null;
    target.refreshLayout = null;

    // Removes the listener because it refers to the target, and would otherwise keep the activity
    // reachable through the view.
    viewLlTimeSelected.setOnClickListener(null);
    viewLlTimeSelected = null;
  }
}
