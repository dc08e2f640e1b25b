/*
 * Connects PatrolWaitReceiveFragment to its inflated layout: the constructor finds the list, the
 * refresh layout and the keyword box by id and writes them into the fragment's fields. It also
 * routes clicks on the search view to onViewClicked. unbind reverses this once, clearing the
 * fields and the click listener.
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

public class PatrolWaitReceiveFragment_ViewBinding implements Unbinder {
  private PatrolWaitReceiveFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTvSearch;

  @UiThread
  public PatrolWaitReceiveFragment_ViewBinding(final PatrolWaitReceiveFragment target, View source) {
    this.target = target;

    View view;
    target.lvPatrolList = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lvPatrolList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    // The debouncing listener passes each accepted click to onViewClicked with the clicked view,
    // which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolWaitReceiveFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPatrolList = null;
    target.refreshLayout = null;
    target.etKeyword = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
