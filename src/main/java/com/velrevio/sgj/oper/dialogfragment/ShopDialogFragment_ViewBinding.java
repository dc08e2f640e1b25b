/*
 * Binds the fragment's expandable list, sidebar, tip, keyword field and the search, delete and
 * refresh views by id. The last three get debouncing click listeners that pass the clicked view to
 * onViewClicked, which switches on its id. findRequiredView and findRequiredViewAsType fail when a
 * view is missing or of the wrong type. unbind clears all seven fields and detaches the three
 * listeners, and a second call throws.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.sort.SideBarView;

public class ShopDialogFragment_ViewBinding implements Unbinder {
  private ShopDialogFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their click listeners.
   */
  private View tvSearchView;

  private View ivDeleteView;

  private View ivRefreshView;

  @UiThread
  public ShopDialogFragment_ViewBinding(final ShopDialogFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    target.sidebarview = Utils.findRequiredViewAsType(source, R.id.sidebarview, "field 'sidebarview'", SideBarView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    View view;
    // The same method handles all three clickable views, so the view itself is passed through and
    // its id decides the action.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so one tap starts only
    // one search, reset or refresh prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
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
    ShopDialogFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.sidebarview = null;
    target.tip = null;
    target.etKeyword = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.ivRefresh = null;

    // Removing the listeners means a click after unbinding can no longer reach the fragment, whose
    // view fields are now null.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
