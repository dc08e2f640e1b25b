/*
 * Connects WorkingChooseFragment's view fields to the views with matching ids in the inflated
 * layout, and sends clicks on the delete, refresh, search and confirm views to its onViewClicked.
 * unbind reverses this by nulling the fragment's view fields and removing the click listeners.
 * Because target is cleared first, a second unbind throws IllegalStateException.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class WorkingChooseFragment_ViewBinding implements Unbinder {
  private WorkingChooseFragment target;

  /**
   * These view references are kept only so that unbind can remove the click listeners they were
   * given.
   */
  private View viewIvDelete;

  private View viewIvRefresh;

  private View viewTvSearch;

  private View viewBtn;

  @UiThread
  public WorkingChooseFragment_ViewBinding(final WorkingChooseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // the wrong type.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they are forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The confirm button has no field on the fragment, so viewBtn is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    viewBtn = view;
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
    WorkingChooseFragment target = this.target;
    // The target is nulled before anything else, so a repeated call fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.ivDelete = null;
    target.ivRefresh = null;
    target.tvSearch = null;
    target.lv = null;

    // Listeners are removed so the detached views no longer hold onto the fragment.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
