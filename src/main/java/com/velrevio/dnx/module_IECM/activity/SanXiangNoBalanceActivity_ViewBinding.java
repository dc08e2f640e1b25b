/*
 * Binds tvTime, llTimeSelected and tvDevName of SanXiangNoBalanceActivity from a root view. Clicks
 * on the time row and on the device name go to the same onViewClicked(View), which tells them
 * apart by id. unbind clears the fields and detaches both listeners, and it may run only once.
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

public class SanXiangNoBalanceActivity_ViewBinding implements Unbinder {
  private SanXiangNoBalanceActivity target;

  /**
   * One field is kept per clickable view, so that unbind can detach that view's listener.
   */
  private View view2131297356;

  private View view2131296807;

  @UiThread
  public SanXiangNoBalanceActivity_ViewBinding(SanXiangNoBalanceActivity target) {
    // The root is the window's decor view, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanXiangNoBalanceActivity_ViewBinding(final SanXiangNoBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView throws when the id is missing; the message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity's switch on getId can pick the
        // branch.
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
    SanXiangNoBalanceActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDevName = null;

    // Removing each listener drops the view's reference back to the activity.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
