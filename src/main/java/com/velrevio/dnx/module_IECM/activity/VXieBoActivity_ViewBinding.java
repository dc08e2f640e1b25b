/*
 * Looks up the time text, the time-selection row and the device-name text under a root view and
 * stores them in the activity's fields. Clicks on the row and on the name go through debouncing
 * listeners to onViewClicked, which branches on the view ID. unbind detaches the listeners, nulls
 * the fields and throws if called twice.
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

public class VXieBoActivity_ViewBinding implements Unbinder {
  private VXieBoActivity target;

  private View view2131296807;

  private View view2131297356;

  @UiThread
  public VXieBoActivity_ViewBinding(VXieBoActivity target) {
    // The decor view is the search root, so this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VXieBoActivity_ViewBinding(final VXieBoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Both clickable views share onViewClicked, and the view ID decides which dialog or picker
    // opens.
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    // view2131296807 and view2131297356 are kept so unbind can remove the listeners that point
    // back to the activity.
    view2131296807 = view;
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
    VXieBoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDevName = null;

    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
