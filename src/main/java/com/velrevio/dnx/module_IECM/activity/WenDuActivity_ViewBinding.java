/*
 * Connects a WenDuActivity to its layout. The constructor finds the tab layout, time label,
 * time-selection row and pager, writes them into the activity's fields, and sends clicks on the
 * time row to onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.velrevio.dnx.module_IECM.activity;

import com.velrevio.sgj.oper.R;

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


public class WenDuActivity_ViewBinding implements Unbinder {
  private WenDuActivity target;

  private View llTimeSelectedView;

  @UiThread
  public WenDuActivity_ViewBinding(WenDuActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenDuActivity_ViewBinding(final WenDuActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    // Kept so that unbind can still remove the click listener after the activity's field has been
    // cleared.
    llTimeSelectedView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a burst of clicks does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vpMainPower = Utils.findRequiredViewAsType(source, R.id.vp_main_power, "field 'vpMainPower'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenDuActivity target = this.target;
    // Nulling target on the first call makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.vpMainPower = null;

    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
  }
}
