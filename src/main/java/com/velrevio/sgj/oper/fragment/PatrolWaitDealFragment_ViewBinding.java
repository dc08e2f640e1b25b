/*
 * Connects PatrolWaitDealFragment's view fields and its search click handler to views in an
 * inflated layout, and releases them again. The constructor looks up the list, refresh layout and
 * keyword field by id with a type check. It also attaches a debouncing click listener to the
 * search view that forwards to onViewClicked. unbind sets those fields to null and detaches the
 * listener; it may run once, and a second call throws IllegalStateException.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class PatrolWaitDealFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as released.
   */
  private PatrolWaitDealFragment target;

  /**
   * Keeps the search view so that unbind can detach its click listener.
   */
  private View view2131297601;

  @UiThread
  public PatrolWaitDealFragment_ViewBinding(final PatrolWaitDealFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or the view has another type, and the
    // message names the field.
    target.lvPatrolList = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lvPatrolList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297601 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs one search.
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
    PatrolWaitDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPatrolList = null;
    target.refreshLayout = null;
    target.etKeyword = null;

    view2131297601.setOnClickListener(null);
    view2131297601 = null;
  }
}
