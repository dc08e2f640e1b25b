/*
 * Binds WaitJiedanFragment to its layout: the order list, its pull-to-refresh container, four
 * count labels, the empty-content panel and four count panels. Each panel gets a click listener
 * that passes the tapped view to onViewClicked(View), so one handler serves all four. unbind()
 * clears every field and listener, and may run only once, after the constructor.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

/**
 * Every lookup is required, so a missing id or a view of the wrong type throws inside the
 * constructor, leaving the fields after it unset.
 */
public class WaitJiedanFragment_ViewBinding implements Unbinder {
  private WaitJiedanFragment target;

  /**
   * These handles exist only so unbind() can detach the panels' click listeners; the plain text
   * and list fields need none.
   */
  private View viewBaoxiuNum;
  private View viewZichaNum;
  private View viewXunshiNum;
  private View viewBaoyangNum;

  @UiThread
  public WaitJiedanFragment_ViewBinding(final WaitJiedanFragment target, View source) {
    this.target = target;

    // view is reused for each clickable panel: found as a View, cast into the fragment's field,
    // saved in its handle, then given a listener.
    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRepairNum = Utils.findRequiredViewAsType(source, R.id.tv_repair_num, "field 'tvRepairNum'", TextView.class);
    target.tvZichaNum = Utils.findRequiredViewAsType(source, R.id.tv_zicha_num, "field 'tvZichaNum'", TextView.class);
    target.tvXunshiNum = Utils.findRequiredViewAsType(source, R.id.tv_xunshi_num, "field 'tvXunshiNum'", TextView.class);
    target.tvBaoyangNum = Utils.findRequiredViewAsType(source, R.id.tv_baoyang_num, "field 'tvBaoyangNum'", TextView.class);
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'llNoContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_baoxiu_num, "field 'llBaoxiuNum' and method 'onViewClicked'");
    target.llBaoxiuNum = Utils.castView(view, R.id.ll_baoxiu_num, "field 'llBaoxiuNum'", LinearLayout.class);
    viewBaoxiuNum = view;
    // The listener captures target and passes the panel itself, for example ll_zicha_num's view
    // when that count is tapped, which is the only thing telling the shared handler which count
    // was chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zicha_num, "field 'llZichaNum' and method 'onViewClicked'");
    target.llZichaNum = Utils.castView(view, R.id.ll_zicha_num, "field 'llZichaNum'", LinearLayout.class);
    viewZichaNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xunshi_num, "field 'llXunshiNum' and method 'onViewClicked'");
    target.llXunshiNum = Utils.castView(view, R.id.ll_xunshi_num, "field 'llXunshiNum'", LinearLayout.class);
    viewXunshiNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoyang_num, "field 'llBaoyangNum' and method 'onViewClicked'");
    target.llBaoyangNum = Utils.castView(view, R.id.ll_baoyang_num, "field 'llBaoyangNum'", LinearLayout.class);
    viewBaoyangNum = view;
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
    WaitJiedanFragment target = this.target;
    // The first call nulls this.target, so a repeated unbind() throws here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.tvRepairNum = null;
    target.tvZichaNum = null;
    target.tvXunshiNum = null;
    target.tvBaoyangNum = null;
    target.llNoContent = null;
    target.llBaoxiuNum = null;
    target.llZichaNum = null;
    target.llXunshiNum = null;
    target.llBaoyangNum = null;

    // Removing each listener drops the panel's link back to the fragment, so panels that outlive
    // the fragment do not keep it reachable.
    viewBaoxiuNum.setOnClickListener(null);
    viewBaoxiuNum = null;
    viewZichaNum.setOnClickListener(null);
    viewZichaNum = null;
    viewXunshiNum.setOnClickListener(null);
    viewXunshiNum = null;
    viewBaoyangNum.setOnClickListener(null);
    viewBaoyangNum = null;
  }
}
