/*
 * Connects PowerFactoryDMYActivity to its layout. The constructor finds tv_time, ll_time_selected
 * and tv_dev_name, stores them in the activity's fields and sends clicks on the last two to
 * onViewClicked. unbind undoes all of this.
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

public class PowerFactoryDMYActivity_ViewBinding implements Unbinder {
  private PowerFactoryDMYActivity target;

  private View llTimeSelectedView;
  private View tvDevNameView;

  @UiThread
  public PowerFactoryDMYActivity_ViewBinding(PowerFactoryDMYActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerFactoryDMYActivity_ViewBinding(final PowerFactoryDMYActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    // Both clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_name, "field 'tvDevName' and method 'onViewClicked'");
    target.tvDevName = Utils.castView(view, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    tvDevNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerFactoryDMYActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDevName = null;

    // Removing the listeners drops their reference to the activity through the captured target.
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    tvDevNameView.setOnClickListener(null);
    tvDevNameView = null;
  }
}
