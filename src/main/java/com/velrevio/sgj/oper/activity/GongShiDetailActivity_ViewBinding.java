/*
 * Finds the activity's RecyclerView by id under a root view and stores it, then clears that field
 * in unbind(), which may run only once.
 */
package com.velrevio.sgj.oper.activity;

import com.velrevio.sgj.oper.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class GongShiDetailActivity_ViewBinding implements Unbinder {
  private GongShiDetailActivity target;

  @UiThread
  public GongShiDetailActivity_ViewBinding(GongShiDetailActivity target) {
    // The decor view as root needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongShiDetailActivity_ViewBinding(GongShiDetailActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongShiDetailActivity target = this.target;
    // A null target means bindings were already released; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
