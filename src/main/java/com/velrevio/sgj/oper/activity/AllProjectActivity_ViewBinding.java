/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on the
 * delete icon and search button to onViewClicked. The constructor looks up each id in the source
 * view, requiring the view to exist and have the expected type, and keeps the two clickable views
 * so unbind can detach their listeners. unbind then nulls every field and listener, and it throws
 * if called a second time.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class AllProjectActivity_ViewBinding implements Unbinder {
  private AllProjectActivity target;

  private View ivDeleteView;
  private View btnSearchView;

  @UiThread
  public AllProjectActivity_ViewBinding(AllProjectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllProjectActivity_ViewBinding(final AllProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.tvHistoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_history_desc, "field 'tvHistoryDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // Passes the clicked view to onViewClicked, which switches on its id; the debouncing listener
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
    target.recycleViewList = Utils.findRequiredViewAsType(source, R.id.recycleViewList, "field 'recycleViewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'llNoContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProjectActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.tvHistoryDesc = null;
    target.ivDelete = null;
    target.flowLayout = null;
    target.recyclerView1 = null;
    target.recyclerViewType = null;
    target.recycleViewList = null;
    target.btnSearch = null;
    target.rlRecord = null;
    target.refreshLayout = null;
    target.llNoContent = null;

    // Removing the listeners drops their references to the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
