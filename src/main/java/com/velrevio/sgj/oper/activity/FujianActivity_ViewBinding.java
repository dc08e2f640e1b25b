/*
 * Binds the activity's RecyclerView and SmartRefreshLayout by id and nulls both once in unbind(),
 * which throws if called again.
 */
package com.velrevio.sgj.oper.activity;

import com.velrevio.sgj.oper.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FujianActivity_ViewBinding implements Unbinder {
  private FujianActivity target;

  @UiThread
  public FujianActivity_ViewBinding(FujianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FujianActivity_ViewBinding(FujianActivity target, View source) {
    // Both ids must exist under source or binding fails before the activity can use either field.
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FujianActivity target = this.target;
    // Guards against a second unbind(), since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
