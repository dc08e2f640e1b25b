/*
 * Connects the list screen's two annotated fields to views found by id under the window's decor
 * view, and clears them again in unbind.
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

public class JiaoJieHistoryActivity_ViewBinding implements Unbinder {
  private JiaoJieHistoryActivity target;

  @UiThread
  public JiaoJieHistoryActivity_ViewBinding(JiaoJieHistoryActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoJieHistoryActivity_ViewBinding(JiaoJieHistoryActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoJieHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recycleView = null;
    target.refreshLayout = null;
  }
}
