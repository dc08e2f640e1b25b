/*
 * Looks up the activity's views by id in a source view and stores them in the activity's fields.
 * It also hooks three views' clicks to the activity's onViewClicked, and unbind reverses all of
 * this. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. The three clickable views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.sgj.oper.R;

/**
 * Binds the ledger's company and station names, the keyword box and the device list, and routes
 * taps on ll_name6, tv_name and tv_search to onViewClicked.
 */
public class TaizhangActivity_ViewBinding implements Unbinder {
  private TaizhangActivity target;

  private View viewLlName6;

  private View viewTvName;

  private View viewTvSearch;

  @UiThread
  public TaizhangActivity_ViewBinding(TaizhangActivity target) {
    // The decor view spans the whole window, so each id looked up below must exist somewhere in
    // the activity's layout. Butter Knife's findRequiredView throws when one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaizhangActivity_ViewBinding(final TaizhangActivity target, View source) {
    this.target = target;

    View view;
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    // tv_name is both a field and a click source, so it is found once as a plain View and then
    // cast. The same instance therefore gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // ll_name6 has no field on the activity. It is kept only in viewLlName6 so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_name6, "method 'onViewClicked'");
    viewLlName6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaizhangActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName6 = null;
    target.tvName = null;
    target.etKeyword = null;
    target.recycleView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewLlName6.setOnClickListener(null);
    viewLlName6 = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
