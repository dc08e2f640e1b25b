/*
 * Connects XsListActivity's view fields, including a grid and an add button, to views found by id
 * under a root view, and routes clicks on that button to onViewClicked. unbind clears the fields
 * and removes the click listener, so the button no longer holds a reference to the activity. The
 * button view is kept in viewBtnAdd only so unbind can detach its listener.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class XsListActivity_ViewBinding implements Unbinder {
  private XsListActivity target;

  private View viewBtnAdd;

  @UiThread
  public XsListActivity_ViewBinding(XsListActivity target) {
    // Uses the activity's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XsListActivity_ViewBinding(final XsListActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime6 = Utils.findRequiredViewAsType(source, R.id.tv_time6, "field 'tvTime6'", TextView.class);
    target.gvKey = Utils.findRequiredViewAsType(source, R.id.gv_key, "field 'gvKey'", GridView.class);
    // The view is looked up once and then cast to Button, so the same instance serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // The debouncing listener drops a click that comes right after another, so quick double taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XsListActivity target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.tvTime6 = null;
    target.gvKey = null;
    target.btnAdd = null;

    // Detaching the listener drops the inner class's reference to the activity.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
