/*
 * Connects BianSunActivity's three annotated views to the inflated layout and routes clicks on the
 * time row and the device label to its onViewClicked. The constructor finds each view by id and
 * stores it in the activity. It keeps the two clickable views so unbind can remove their listeners
 * and clear every reference.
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

public class BianSunActivity_ViewBinding implements Unbinder {
  private BianSunActivity target;

  private View view2131296807;

  private View view2131297356;

  @UiThread
  public BianSunActivity_ViewBinding(BianSunActivity target) {
    // Uses the window's decor view as the root, so all three ids are searched in the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianSunActivity_ViewBinding(final BianSunActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    view2131296807 = view;
    // Both listeners forward to the same onViewClicked, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_name, "field 'tvDevName' and method 'onViewClicked'");
    target.tvDevName = Utils.castView(view, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BianSunActivity target = this.target;
    // Because target is set to null below, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDevName = null;

    // Removing the listeners stops the views from holding the activity through their callbacks.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
