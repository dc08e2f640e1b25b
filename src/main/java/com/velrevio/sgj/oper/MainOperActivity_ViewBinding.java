/*
 * Sets and clears the activity's pager and bottom bar fields: the constructors look each view up
 * by id in the given view, or in the window's decor view by default, and fail if it is missing or
 * has the wrong type; unbind sets both to null.
 */
package com.velrevio.sgj.oper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.velrevio.sgj.oper.custom.ViewPagerSlide;

public class MainOperActivity_ViewBinding implements Unbinder {
  private MainOperActivity target;

  @UiThread
  public MainOperActivity_ViewBinding(MainOperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainOperActivity_ViewBinding(MainOperActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerSlide.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOperActivity target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
  }
}
