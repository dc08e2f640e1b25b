/*
 * Binds the dialog's list and two text views to the fragment's fields. The fields are set once
 * after inflation, and unbind nulls them once.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PowerCutFragment_ViewBinding implements Unbinder {

  private PowerCutFragment target;

  @UiThread
  public PowerCutFragment_ViewBinding(PowerCutFragment target, View source) {
    this.target = target;

    // A missing id or a widget of another type fails at bind time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerCutFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvHead = null;
    target.tvBottom = null;
  }
}
