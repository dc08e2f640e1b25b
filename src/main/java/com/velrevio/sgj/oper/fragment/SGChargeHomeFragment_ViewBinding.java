/*
 * Fills the fields of an SGChargeHomeFragment from its inflated layout and routes clicks on nine
 * of those views to the fragment's single onViewClicked handler. The constructor looks up each
 * view by resource id and writes it into the fragment. For clickable views it also keeps its own
 * reference and attaches a listener. unbind reverses this: it nulls every field on the fragment,
 * detaches each stored listener and marks the binding as cleared. Binding happens once per view
 * hierarchy, and unbind may be called only once per binding.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class SGChargeHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value as its "already cleared"
   * marker.
   */
  private SGChargeHomeFragment target;

  /**
   * Each clickable view is kept here, apart from the fragment's field, so unbind can still remove
   * its listener after the fragment's fields are nulled.
   */
  private View searchClickView;
  private View publishClickView;
  private View newsClickView;
  private View menuClickView;
  private View doingClickView;
  private View daiweixiuClickView;
  private View daijiedanClickView;
  private View billQuxiaoClickView;
  private View billDoneClickView;

  /**
   * Must run on the UI thread, and source must be the root that contains every id looked up below;
   * any missing or mistyped view aborts binding with an exception.
   */
  @UiThread
  public SGChargeHomeFragment_ViewBinding(final SGChargeHomeFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so it holds the view needed for the cast, the
    // stored reference and the listener in turn.
    View view;
    // ButterKnife throws IllegalStateException when the id is absent or the view is not the
    // requested type; the quoted text names the field in that message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvXunshiNum = Utils.findRequiredViewAsType(source, R.id.tv_xunshi_num, "field 'tvXunshiNum'", TextView.class);
    target.tvXunshiPer = Utils.findRequiredViewAsType(source, R.id.tv_xunshi_per, "field 'tvXunshiPer'", TextView.class);
    target.tvRepairNum = Utils.findRequiredViewAsType(source, R.id.tv_repair_num, "field 'tvRepairNum'", TextView.class);
    target.tvRepairPer = Utils.findRequiredViewAsType(source, R.id.tv_repair_per, "field 'tvRepairPer'", TextView.class);
    target.tvZichaNum = Utils.findRequiredViewAsType(source, R.id.tv_zicha_num, "field 'tvZichaNum'", TextView.class);
    target.tvZichaPer = Utils.findRequiredViewAsType(source, R.id.tv_zicha_per, "field 'tvZichaPer'", TextView.class);
    target.tvBaoyangNum = Utils.findRequiredViewAsType(source, R.id.tv_baoyang_num, "field 'tvBaoyangNum'", TextView.class);
    target.tvBaoyangPer = Utils.findRequiredViewAsType(source, R.id.tv_baoyang_per, "field 'tvBaoyangPer'", TextView.class);
    target.tvDoingNum = Utils.findRequiredViewAsType(source, R.id.tv_doing_num, "field 'tvDoingNum'", TextView.class);
    target.tvDoingPerson = Utils.findRequiredViewAsType(source, R.id.tv_doing_person, "field 'tvDoingPerson'", TextView.class);
    target.tvFinishedNum = Utils.findRequiredViewAsType(source, R.id.tv_finished_num, "field 'tvFinishedNum'", TextView.class);
    target.tvFinishedPerson = Utils.findRequiredViewAsType(source, R.id.tv_finished_person, "field 'tvFinishedPerson'", TextView.class);
    target.tvWaitRepairNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_repair_num, "field 'tvWaitRepairNum'", TextView.class);
    target.tvWaitRepairPerson = Utils.findRequiredViewAsType(source, R.id.tv_wait_repair_person, "field 'tvWaitRepairPerson'", TextView.class);
    target.tvWaitGetNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_num, "field 'tvWaitGetNum'", TextView.class);
    target.tvWaitGetPerson = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_person, "field 'tvWaitGetPerson'", TextView.class);
    target.tvDoneNum = Utils.findRequiredViewAsType(source, R.id.tv_done_num, "field 'tvDoneNum'", TextView.class);
    target.tvDonePerson = Utils.findRequiredViewAsType(source, R.id.tv_done_person, "field 'tvDonePerson'", TextView.class);
    // The lookup and the cast are split here because the same view must both fill ibSearch and
    // receive a listener, so the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    // Stored so unbind can later detach this listener.
    searchClickView = view;
    // The debouncing listener filters rapid repeated taps; like every listener below, it forwards
    // to target.onViewClicked, which must tell the nine views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not this.target, so the listener keeps referring
        // to the fragment until unbind sets the listener to null.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_publish, "field 'ibPublish' and method 'onViewClicked'");
    target.ibPublish = Utils.castView(view, R.id.ib_publish, "field 'ibPublish'", ImageButton.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_news, "field 'ibNews' and method 'onViewClicked'");
    target.ibNews = Utils.castView(view, R.id.ib_news, "field 'ibNews'", ImageButton.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doing, "field 'llDoing' and method 'onViewClicked'");
    target.llDoing = Utils.castView(view, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
    doingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiweixiu, "field 'llDaiweixiu' and method 'onViewClicked'");
    target.llDaiweixiu = Utils.castView(view, R.id.ll_daiweixiu, "field 'llDaiweixiu'", LinearLayout.class);
    daiweixiuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daijiedan, "field 'llDaijiedan' and method 'onViewClicked'");
    target.llDaijiedan = Utils.castView(view, R.id.ll_daijiedan, "field 'llDaijiedan'", LinearLayout.class);
    daijiedanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_quxiao, "field 'llBillQuxiao' and method 'onViewClicked'");
    target.llBillQuxiao = Utils.castView(view, R.id.ll_bill_quxiao, "field 'llBillQuxiao'", LinearLayout.class);
    billQuxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_done, "field 'llBillDone' and method 'onViewClicked'");
    target.llBillDone = Utils.castView(view, R.id.ll_bill_done, "field 'llBillDone'", LinearLayout.class);
    billDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ibChange is bound without a listener, so it has no stored click view and unbind only nulls
    // its field.
    target.ibChange = Utils.findRequiredViewAsType(source, R.id.ib_change, "field 'ibChange'", ImageButton.class);
  }

  /**
   * Subclasses that override this must call super so the fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SGChargeHomeFragment target = this.target;
    // A second call throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call stops at the check above, even if an
    // exception interrupts the rest of this method.
    this.target = null;

    // Nulling the fields lets code in the fragment detect a destroyed view by testing a field for
    // null.
    target.recycleView = null;
    target.tvName = null;
    target.refreshLayout = null;
    target.tvTotalNum = null;
    target.tvTime = null;
    target.tvXunshiNum = null;
    target.tvXunshiPer = null;
    target.tvRepairNum = null;
    target.tvRepairPer = null;
    target.tvZichaNum = null;
    target.tvZichaPer = null;
    target.tvBaoyangNum = null;
    target.tvBaoyangPer = null;
    target.tvDoingNum = null;
    target.tvDoingPerson = null;
    target.tvFinishedNum = null;
    target.tvFinishedPerson = null;
    target.tvWaitRepairNum = null;
    target.tvWaitRepairPerson = null;
    target.tvWaitGetNum = null;
    target.tvWaitGetPerson = null;
    target.tvDoneNum = null;
    target.tvDonePerson = null;
    target.ibSearch = null;
    target.ibPublish = null;
    target.ibNews = null;
    target.ibMenu = null;
    target.llDoing = null;
    target.llDaiweixiu = null;
    target.llDaijiedan = null;
    target.llBillQuxiao = null;
    target.llBillDone = null;
    target.ibChange = null;

    // Each anonymous listener captures the fragment, so detaching it releases that reference from
    // the views.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    doingClickView.setOnClickListener(null);
    doingClickView = null;
    daiweixiuClickView.setOnClickListener(null);
    daiweixiuClickView = null;
    daijiedanClickView.setOnClickListener(null);
    daijiedanClickView = null;
    billQuxiaoClickView.setOnClickListener(null);
    billQuxiaoClickView = null;
    billDoneClickView.setOnClickListener(null);
    billDoneClickView = null;
  }
}
