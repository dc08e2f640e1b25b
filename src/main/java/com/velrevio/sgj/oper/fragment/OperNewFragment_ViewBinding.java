/*
 * Binds an OperNewFragment to its inflated view by finding the RecyclerView and SmartRefreshLayout
 * by id and storing them in its fields. unbind sets both fields to null.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class OperNewFragment_ViewBinding implements Unbinder {
  private OperNewFragment target;

  @UiThread
  public OperNewFragment_ViewBinding(OperNewFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, and the error
    // message names the field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperNewFragment target = this.target;
    // unbind works only once: after the first call, target is null and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
