/*
 * ButterKnife binding for XunTongActivity: the constructor finds each required view by id, assigns
 * it to the activity's field, and attaches debounced click listeners that call onViewClicked for
 * the search bar and the create button. unbind clears those fields and listeners, and can run only
 * once per binding.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class XunTongActivity_ViewBinding implements Unbinder {
  private XunTongActivity target;

  private View llSearchView;
  private View ivCreateView;

  @UiThread
  public XunTongActivity_ViewBinding(XunTongActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunTongActivity_ViewBinding(final XunTongActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception naming the field.
    target.eLv = Utils.findRequiredViewAsType(source, R.id.eLv, "field 'eLv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Kept so unbind can detach the click listener.
    llSearchView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvKey = Utils.findRequiredViewAsType(source, R.id.gv_key, "field 'gvKey'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_create, "field 'ivCreate' and method 'onViewClicked'");
    target.ivCreate = Utils.castView(view, R.id.iv_create, "field 'ivCreate'", ImageView.class);
    ivCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XunTongActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which the activity's null checks on refreshLayout in its
    // network callbacks depend on.
    target.eLv = null;
    target.llSearch = null;
    target.gvKey = null;
    target.refreshLayout = null;
    target.ivCreate = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivCreateView.setOnClickListener(null);
    ivCreateView = null;
  }
}
