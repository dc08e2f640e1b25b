/*
 * Wires ShiduActivity's four annotated view fields to views found under a root view. Clicks on
 * ll_time_selected are routed to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener and may be called only once per binding.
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

import com.velrevio.sgj.oper.R;

public class ShiduActivity_ViewBinding implements Unbinder {
  private ShiduActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View llTimeSelectedView;

  @UiThread
  public ShiduActivity_ViewBinding( ShiduActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiduActivity_ViewBinding(final  ShiduActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or has the wrong type, naming the
    // field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    // The debouncing listener passes a click on to onViewClicked, which opens a picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vpMainPower = Utils.findRequiredViewAsType(source, R.id.vp_main_power, "field 'vpMainPower'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiduActivity target = this.target;
    // target is cleared first, so a second call hits this check and throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTime = null;
    target.llTimeSelected = null;
    target.vpMainPower = null;

    // Removing the listener stops later clicks from reaching the activity after unbinding.
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
  }
}
