/*
 * Binds StatisticsFindActivity's annotated view fields from a root view and routes clicks on the
 * search row to onViewClicked. unbind undoes both and may be called only once.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class StatisticsFindActivity_ViewBinding implements Unbinder {
  private StatisticsFindActivity target;

  private View llSearchView;

  @UiThread
  public StatisticsFindActivity_ViewBinding(StatisticsFindActivity target) {
    // This form uses the window's decor view as the root, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsFindActivity_ViewBinding(final StatisticsFindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // one quick double tap does not open two filter dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gvKey = Utils.findRequiredViewAsType(source, R.id.gv_key, "field 'gvKey'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFindActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.toolbar = null;
    target.lv = null;
    target.refreshLayout = null;
    target.gvKey = null;

    // Clearing the listener drops the view's reference to the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
