/*
 * Attaches TreeDialogFragment's container layout to the inflated view, and clears it again on
 * unbind, which may run only once.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class TreeDialogFragment_ViewBinding implements Unbinder {
  private TreeDialogFragment target;

  @UiThread
  public TreeDialogFragment_ViewBinding(TreeDialogFragment target, View source) {
    this.target = target;

    // This throws if the layout has no such id or the view is not a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeDialogFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
