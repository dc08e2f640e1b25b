/*
 * Binds PvFaDianActivity's time text, period row, tab layout, pager and toolbar by id, and sends
 * clicks on the period row to onViewClicked with no argument. Only that row gets a listener, so it
 * alone is kept in a field for unbind to detach. unbind may run only once and nulls all five view
 * fields.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PvFaDianActivity_ViewBinding implements Unbinder {
  private PvFaDianActivity target;

  private View timeSelectedView;

  @UiThread
  public PvFaDianActivity_ViewBinding(PvFaDianActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PvFaDianActivity_ViewBinding(final PvFaDianActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    timeSelectedView = view;
    // Rapid repeat taps are suppressed, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpMainEnergy = Utils.findRequiredViewAsType(source, R.id.vp_main_energy, "field 'vpMainEnergy'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PvFaDianActivity target = this.target;
    // A second call fails here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tabLayout = null;
    target.vpMainEnergy = null;
    target.toolbar = null;

    timeSelectedView.setOnClickListener(null);
    timeSelectedView = null;
  }
}
