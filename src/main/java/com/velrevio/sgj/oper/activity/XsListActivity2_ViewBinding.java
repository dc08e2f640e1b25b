/*
 * Connects XsListActivity2's five view fields to views found by id under a root view, and unbind
 * clears them again. Lookups go through Utils helpers that take a description of the field for
 * error messages.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class XsListActivity2_ViewBinding implements Unbinder {
  private XsListActivity2 target;

  @UiThread
  public XsListActivity2_ViewBinding(XsListActivity2 target) {
    // Uses the activity's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XsListActivity2_ViewBinding(XsListActivity2 target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the string names the field in the error
    // raised otherwise.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime6 = Utils.findRequiredViewAsType(source, R.id.tv_time6, "field 'tvTime6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XsListActivity2 target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.tvTime6 = null;
  }
}
