/*
 * Connects WaitCommentActivity's list and pull-to-refresh fields to their views by id, and nulls
 * both on unbind. WaitCommentActivity reaches this through ButterKnife.bind(this) in onCreate,
 * after setContentView.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class WaitCommentActivity_ViewBinding implements Unbinder {
  private WaitCommentActivity target;

  @UiThread
  public WaitCommentActivity_ViewBinding(WaitCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitCommentActivity_ViewBinding(WaitCommentActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // Each lookup throws, naming the field, if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCommentActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
