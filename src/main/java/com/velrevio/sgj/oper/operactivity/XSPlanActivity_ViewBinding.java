/*
 * Connects XSPlanActivity's annotated fields to views found by id under a root view. It routes
 * clicks on ll_time and tv_search through debounced listeners to the activity's single
 * onViewClicked, which tells them apart by view id. unbind reverses the work: it nulls every field
 * and detaches both listeners.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class XSPlanActivity_ViewBinding implements Unbinder {
  private XSPlanActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View llTimeView;

  private View tvSearchView;

  @UiThread
  public XSPlanActivity_ViewBinding(XSPlanActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content view set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XSPlanActivity_ViewBinding(final XSPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // A required lookup fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XSPlanActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.tvMonth = null;
    target.llTime = null;
    target.toolbar = null;
    target.etKeyword = null;
    target.tvSearch = null;
    target.lv = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity held through target.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
