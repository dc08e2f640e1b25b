/*
 * Connects FuzaiActivity's annotated fields to views found under a root view and sends taps on the
 * time area and on the device name to onViewClicked; unbind reverses all of it. Both clickable
 * views are kept in fields so that their listeners can be removed later.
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

public class FuzaiActivity_ViewBinding implements Unbinder {
  private FuzaiActivity target;

  private View view2131296807;

  private View view2131297356;

  @UiThread
  public FuzaiActivity_ViewBinding(FuzaiActivity target) {
    // With no root given, the activity's window decor view is searched, so any view in its layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuzaiActivity_ViewBinding(final FuzaiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, with the quoted field name in
    // the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selected, "field 'llTimeSelected' and method 'onViewClicked'");
    target.llTimeSelected = Utils.castView(view, R.id.ll_time_selected, "field 'llTimeSelected'", LinearLayout.class);
    view2131296807 = view;
    // The debouncing listener ignores a further tap that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_name, "field 'tvDevName' and method 'onViewClicked'");
    target.tvDevName = Utils.castView(view, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    view2131297356 = view;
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
    FuzaiActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llTimeSelected = null;
    target.tvDevName = null;

    // Removing the listeners stops the views from keeping a reference to the activity once
    // bindings are cleared.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
