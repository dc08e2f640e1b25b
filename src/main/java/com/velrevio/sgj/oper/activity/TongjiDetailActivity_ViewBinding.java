/*
 * Binds TongjiDetailActivity's RecyclerView field to the view with id recycleView in the
 * activity's window, and nulls that field again on unbind. Each binding can be unbound only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class TongjiDetailActivity_ViewBinding implements Unbinder {
  private TongjiDetailActivity target;

  @UiThread
  public TongjiDetailActivity_ViewBinding(TongjiDetailActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongjiDetailActivity_ViewBinding(TongjiDetailActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongjiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
