/*
 * Binds a BillDetailActivity's view fields to views looked up by resource id under one root view,
 * and sends clicks on sixteen of those views to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring in one pass, and unbind reverses it. A lookup
 * that finds no view, or a view of the wrong class, throws, so the layout and the fields must stay
 * in step. The sixteen private View fields keep the clickable views so unbind can detach their
 * listeners after the activity's own fields have been nulled.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

/**
 * One instance serves one activity; the binding is live from construction until unbind, and unbind
 * can run only once.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings are
   * already gone.
   */
  private BillDetailActivity target;

  /**
   * Each of these sixteen fields keeps the plain View that got a click listener, because the
   * activity's typed fields are nulled before listeners are removed in unbind.
   */
  private View ivMoreView;

  private View btnGetBillView;

  private View btnDelayView;

  private View btnBillDoneView;

  private View btnArrivalView;

  private View btnCommentView;

  private View btnConfirmFinishView;

  private View llBillTitleView;

  private View llJiedanTitleView;

  private View llDoneTitleView;

  private View llPingjiaTitleView;

  private View llFinishTitleView;

  private View rlTopTitleView;

  private View btnEndBillView;

  private View btnBackBillView;

  private View btnEndDoingBillView;

  /**
   * Convenience form for binding straight from an activity.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window is searched; the
    // activity's layout has to be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every bound view under source, stores it in the matching activity field and attaches
   * the click handlers; target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.recycleView1 = Utils.findRequiredViewAsType(source, R.id.recycleView1, "field 'recycleView1'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    // One local is reused for each clickable view: it is found as a plain View, cast into the
    // activity's typed field, saved in this binding, then given its listener.
    View view;
    // The message names both the field and onViewClicked, since this lookup serves the field
    // binding and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    // castView checks the class separately from the lookup, so a view with the right id but the
    // wrong type fails here rather than at findRequiredView.
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // Kept in this object so unbind can remove the listener without depending on the activity's
    // ivMore field.
    ivMoreView = view;
    // Bound between the cast and the listener call; the order does not matter because view still
    // refers to the iv_more view when setOnClickListener runs below.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its reset, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view ends in the same handler and passes itself along, so the activity
        // has to tell the sixteen sources apart from the View it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Plain display fields are only found and cast; they get no listener and have no matching View
    // field in this class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    target.llBillDone = Utils.findRequiredViewAsType(source, R.id.ll_bill_done, "field 'llBillDone'", LinearLayout.class);
    target.llBillComment = Utils.findRequiredViewAsType(source, R.id.ll_bill_comment, "field 'llBillComment'", LinearLayout.class);
    target.rvBillDoneCommit = Utils.findRequiredViewAsType(source, R.id.rv_bill_done_commit, "field 'rvBillDoneCommit'", RecyclerView.class);
    // Same four steps as iv_more: find, cast to Button, keep the raw view, then attach the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_get_bill, "field 'btnGetBill' and method 'onViewClicked'");
    target.btnGetBill = Utils.castView(view, R.id.btn_get_bill, "field 'btnGetBill'", Button.class);
    btnGetBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each further button repeats that sequence; adding a new clickable view means adding a View
    // field here, this block, and both cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_delay, "field 'btnDelay' and method 'onViewClicked'");
    target.btnDelay = Utils.castView(view, R.id.btn_delay, "field 'btnDelay'", Button.class);
    btnDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_done, "field 'btnBillDone' and method 'onViewClicked'");
    target.btnBillDone = Utils.castView(view, R.id.btn_bill_done, "field 'btnBillDone'", Button.class);
    btnBillDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arrival, "field 'btnArrival' and method 'onViewClicked'");
    target.btnArrival = Utils.castView(view, R.id.btn_arrival, "field 'btnArrival'", Button.class);
    btnArrivalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are bound without listeners, so taps on them do nothing here.
    target.llJiedan = Utils.findRequiredViewAsType(source, R.id.ll_jiedan, "field 'llJiedan'", LinearLayout.class);
    target.llBillDoneCommit = Utils.findRequiredViewAsType(source, R.id.ll_bill_done_commit, "field 'llBillDoneCommit'", LinearLayout.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.llBtnDoing = Utils.findRequiredViewAsType(source, R.id.ll_btn_doing, "field 'llBtnDoing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The run of TextViews that follows is bound by type only; if a layout id is renamed, this
    // constructor throws at the first missing one and binds nothing after it.
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.tvWxtype = Utils.findRequiredViewAsType(source, R.id.tv_wxtype, "field 'tvWxtype'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    target.tvPublishPerson = Utils.findRequiredViewAsType(source, R.id.tv_publish_person, "field 'tvPublishPerson'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWishCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_wish_complete_time, "field 'tvWishCompleteTime'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    target.tvZhipaiPerson = Utils.findRequiredViewAsType(source, R.id.tv_zhipai_person, "field 'tvZhipaiPerson'", TextView.class);
    target.tvZhipaiTime = Utils.findRequiredViewAsType(source, R.id.tv_zhipai_time, "field 'tvZhipaiTime'", TextView.class);
    target.tvZhipaiPersonName = Utils.findRequiredViewAsType(source, R.id.tv_zhipai_person_name, "field 'tvZhipaiPersonName'", TextView.class);
    target.tvJiedanPerson = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_person, "field 'tvJiedanPerson'", TextView.class);
    target.tvJiedanTime = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_time, "field 'tvJiedanTime'", TextView.class);
    target.tvPlanArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_arrival_time, "field 'tvPlanArrivalTime'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    // The refresh container is a SmartRefreshLayout, so the layout must declare that class for
    // this id or the type check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Editable inputs are bound as EditText, so the activity can read what the user typed from
    // these fields.
    target.etRepairResult = Utils.findRequiredViewAsType(source, R.id.et_repair_result, "field 'etRepairResult'", EditText.class);
    target.etReasonFenxi = Utils.findRequiredViewAsType(source, R.id.et_reason_fenxi, "field 'etReasonFenxi'", EditText.class);
    // The radio button and its group are bound separately; nothing here ties one to the other
    // beyond their ids.
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    target.tvRepairReslut = Utils.findRequiredViewAsType(source, R.id.tv_repair_reslut, "field 'tvRepairReslut'", TextView.class);
    target.tvIsLeftProblem = Utils.findRequiredViewAsType(source, R.id.tv_is_left_problem, "field 'tvIsLeftProblem'", TextView.class);
    target.tvReasonFenxi = Utils.findRequiredViewAsType(source, R.id.tv_reason_fenxi, "field 'tvReasonFenxi'", TextView.class);
    // Two RatingBars are bound, ratingBar here and rtNum further down, under different ids.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvFinishPerson = Utils.findRequiredViewAsType(source, R.id.tv_finish_person, "field 'tvFinishPerson'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvFinishReason = Utils.findRequiredViewAsType(source, R.id.tv_finish_reason, "field 'tvFinishReason'", TextView.class);
    target.tvFinishConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_finish_confirm_person, "field 'tvFinishConfirmPerson'", TextView.class);
    target.tvFinishConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_confirm_time, "field 'tvFinishConfirmTime'", TextView.class);
    // Confirm-finish is another clickable Button routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_confirm_finish, "field 'btnConfirmFinish' and method 'onViewClicked'");
    target.btnConfirmFinish = Utils.castView(view, R.id.btn_confirm_finish, "field 'btnConfirmFinish'", Button.class);
    btnConfirmFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Its container is bound as a plain LinearLayout right after the button, with no listener.
    target.llConfirmFinish = Utils.findRequiredViewAsType(source, R.id.ll_confirm_finish, "field 'llConfirmFinish'", LinearLayout.class);
    target.tvBackReason = Utils.findRequiredViewAsType(source, R.id.tv_back_reason, "field 'tvBackReason'", TextView.class);
    target.llBackContent = Utils.findRequiredViewAsType(source, R.id.ll_back_content, "field 'llBackContent'", LinearLayout.class);
    target.tvCommentPerson = Utils.findRequiredViewAsType(source, R.id.tv_comment_person, "field 'tvCommentPerson'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.rtNum = Utils.findRequiredViewAsType(source, R.id.rt_num, "field 'rtNum'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.rvBaoyang = Utils.findRequiredViewAsType(source, R.id.rv_baoyang, "field 'rvBaoyang'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvStateRead = Utils.findRequiredViewAsType(source, R.id.tv_state_read, "field 'tvStateRead'", TextView.class);
    // The title rows from here on are LinearLayouts that take clicks, each followed by a content
    // layout with the same name plus Content that is bound without a listener.
    view = Utils.findRequiredView(source, R.id.ll_bill_title, "field 'llBillTitle' and method 'onViewClicked'");
    target.llBillTitle = Utils.castView(view, R.id.ll_bill_title, "field 'llBillTitle'", LinearLayout.class);
    llBillTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Content layouts are only looked up here; whatever a title click does to them happens in
    // onViewClicked.
    target.llBillTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_bill_title_content, "field 'llBillTitleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jiedan_title, "field 'llJiedanTitle' and method 'onViewClicked'");
    target.llJiedanTitle = Utils.castView(view, R.id.ll_jiedan_title, "field 'llJiedanTitle'", LinearLayout.class);
    llJiedanTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJiedanTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_jiedan_title_content, "field 'llJiedanTitleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_done_title, "field 'llDoneTitle' and method 'onViewClicked'");
    target.llDoneTitle = Utils.castView(view, R.id.ll_done_title, "field 'llDoneTitle'", LinearLayout.class);
    llDoneTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDoneTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_done_title_content, "field 'llDoneTitleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pingjia_title, "field 'llPingjiaTitle' and method 'onViewClicked'");
    target.llPingjiaTitle = Utils.castView(view, R.id.ll_pingjia_title, "field 'llPingjiaTitle'", LinearLayout.class);
    llPingjiaTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPingjiaTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_pingjia_title_content, "field 'llPingjiaTitleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish_title, "field 'llFinishTitle' and method 'onViewClicked'");
    target.llFinishTitle = Utils.castView(view, R.id.ll_finish_title, "field 'llFinishTitle'", LinearLayout.class);
    llFinishTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFinishTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_finish_title_content, "field 'llFinishTitleContent'", LinearLayout.class);
    // The top title is a RelativeLayout rather than a LinearLayout; castView enforces that class.
    view = Utils.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle' and method 'onViewClicked'");
    target.rlTopTitle = Utils.castView(view, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    rlTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three clickable views are Buttons bound the same way, each kept in its own View
    // field.
    view = Utils.findRequiredView(source, R.id.btn_end_bill, "field 'btnEndBill' and method 'onViewClicked'");
    target.btnEndBill = Utils.castView(view, R.id.btn_end_bill, "field 'btnEndBill'", Button.class);
    btnEndBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id spelled ll_getBill_endBill maps to the field llGetBillEndBill; the field names in the
    // messages must match the activity's fields only for readable errors, not for the binding.
    target.llGetBillEndBill = Utils.findRequiredViewAsType(source, R.id.ll_getBill_endBill, "field 'llGetBillEndBill'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back_bill, "field 'btnBackBill' and method 'onViewClicked'");
    target.btnBackBill = Utils.castView(view, R.id.btn_back_bill, "field 'btnBackBill'", Button.class);
    btnBackBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBackFinish = Utils.findRequiredViewAsType(source, R.id.ll_back_finish, "field 'llBackFinish'", LinearLayout.class);
    // Last clickable view; after this every field of the activity listed in unbind has been
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_end_doing_bill, "field 'btnEndDoingBill' and method 'onViewClicked'");
    target.btnEndDoingBill = Utils.castView(view, R.id.btn_end_doing_bill, "field 'btnEndDoingBill'", Button.class);
    btnEndDoingBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the views and listeners bound here stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared after this.target is set to
    // null.
    BillDetailActivity target = this.target;
    // A second call finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the binding counts as released even if a later step fails.
    this.target = null;

    // Nulls every view field set in the constructor, one line per field, so the activity keeps no
    // references to views it no longer shows.
    target.recycleView = null;
    target.recycleView1 = null;
    target.recycleView2 = null;
    target.ivMore = null;
    target.tvMore = null;
    target.tvName = null;
    target.llTitle = null;
    target.llBill = null;
    target.llBillDone = null;
    target.llBillComment = null;
    target.rvBillDoneCommit = null;
    target.btnGetBill = null;
    target.btnDelay = null;
    target.btnBillDone = null;
    target.btnArrival = null;
    target.llJiedan = null;
    target.llBillDoneCommit = null;
    target.llEnd = null;
    target.llPingjia = null;
    target.llBtnDoing = null;
    target.btnComment = null;
    target.llBt = null;
    target.tvWxtype = null;
    target.tvContent = null;
    target.tvBillId = null;
    target.tvPublishPerson = null;
    target.tvPublishTime = null;
    target.tvBillType = null;
    target.tvLevel = null;
    target.tvWishCompleteTime = null;
    target.tvLinkMan = null;
    target.tvLinkPhone = null;
    target.tvZhipaiPerson = null;
    target.tvZhipaiTime = null;
    target.tvZhipaiPersonName = null;
    target.tvJiedanPerson = null;
    target.tvJiedanTime = null;
    target.tvPlanArrivalTime = null;
    target.tvArrivalTime = null;
    target.refreshLayout = null;
    target.etRepairResult = null;
    target.etReasonFenxi = null;
    target.rb2 = null;
    target.rg2 = null;
    target.tvRepairReslut = null;
    target.tvIsLeftProblem = null;
    target.tvReasonFenxi = null;
    target.ratingBar = null;
    target.etComment = null;
    target.tvFinishPerson = null;
    target.tvFinishTime = null;
    target.tvFinishReason = null;
    target.tvFinishConfirmPerson = null;
    target.tvFinishConfirmTime = null;
    target.btnConfirmFinish = null;
    target.llConfirmFinish = null;
    target.tvBackReason = null;
    target.llBackContent = null;
    target.tvCommentPerson = null;
    target.tvCommentTime = null;
    target.rtNum = null;
    target.tvCommentContent = null;
    target.rvBaoyang = null;
    target.tvRemark = null;
    target.tvStateRead = null;
    target.llBillTitle = null;
    target.llBillTitleContent = null;
    target.llJiedanTitle = null;
    target.llJiedanTitleContent = null;
    target.llDoneTitle = null;
    target.llDoneTitleContent = null;
    target.llPingjiaTitle = null;
    target.llPingjiaTitleContent = null;
    target.llFinishTitle = null;
    target.llFinishTitleContent = null;
    target.rlTopTitle = null;
    target.btnEndBill = null;
    target.llGetBillEndBill = null;
    target.btnBackBill = null;
    target.llBackFinish = null;
    target.btnEndDoingBill = null;

    // Removing each listener drops the anonymous handler that captured target, so the views no
    // longer reach the activity through it.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    btnGetBillView.setOnClickListener(null);
    btnGetBillView = null;
    btnDelayView.setOnClickListener(null);
    btnDelayView = null;
    btnBillDoneView.setOnClickListener(null);
    btnBillDoneView = null;
    btnArrivalView.setOnClickListener(null);
    btnArrivalView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnConfirmFinishView.setOnClickListener(null);
    btnConfirmFinishView = null;
    llBillTitleView.setOnClickListener(null);
    llBillTitleView = null;
    llJiedanTitleView.setOnClickListener(null);
    llJiedanTitleView = null;
    llDoneTitleView.setOnClickListener(null);
    llDoneTitleView = null;
    llPingjiaTitleView.setOnClickListener(null);
    llPingjiaTitleView = null;
    llFinishTitleView.setOnClickListener(null);
    llFinishTitleView = null;
    rlTopTitleView.setOnClickListener(null);
    rlTopTitleView = null;
    btnEndBillView.setOnClickListener(null);
    btnEndBillView = null;
    btnBackBillView.setOnClickListener(null);
    btnBackBillView = null;
    // The saved View is nulled after its listener is removed; after unbind returns, this object
    // holds no view and no activity.
    btnEndDoingBillView.setOnClickListener(null);
    btnEndDoingBillView = null;
  }
}
