/*
 * Looks up the two views that ReportThreeFragment declares with @BindView in the inflated layout
 * and writes them into its fields, then nulls them again on unbind.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ReportThreeFragment_ViewBinding implements Unbinder {
  private ReportThreeFragment target;

  @UiThread
  public ReportThreeFragment_ViewBinding(ReportThreeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class, and the quoted
    // field name appears in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportThreeFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
