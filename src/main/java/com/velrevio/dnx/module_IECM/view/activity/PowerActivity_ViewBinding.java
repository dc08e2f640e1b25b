/*
 * Binds three PowerActivity views to its fields through ButterKnife. It routes clicks on the time
 * row and the device label to onViewClicked, and unbind reverses all of this.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PowerActivity_ViewBinding implements Unbinder {
  private PowerActivity target;

  private View llTimeSelectedView;

  private View tvDevNameView;

  @UiThread
  public PowerActivity_ViewBinding(PowerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerActivity_ViewBinding(final PowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the layout.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    llTimeSelectedView = view;
    // The debouncing listener drops clicks that come too close together, so a fast double tap
    // opens only one picker.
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
    PowerActivity target = this.target;
    // A second unbind is rejected, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDevName = null;

    // Removes the listeners so the views no longer hold references back to the activity.
    llTimeSelectedView.setOnClickListener(null);
    llTimeSelectedView = null;
    tvDevNameView.setOnClickListener(null);
    tvDevNameView = null;
  }
}
