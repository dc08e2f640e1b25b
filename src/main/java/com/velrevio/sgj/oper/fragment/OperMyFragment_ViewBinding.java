/*
 * Wires OperMyFragment's profile layout at construction and undoes the wiring in unbind, which
 * OperMyFragment calls from onDestroyView. The fragment's fields are looked up first and the
 * clickable views after them. Each clickable view gets a debounced listener that forwards to
 * onViewClicked, whose switch on view id picks the action.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

/**
 * Binds OperMyFragment's fields and sends clicks from ll_paiban, ll_gongshi, ll_tongji, btn,
 * ll_user_info and ll_mine to onViewClicked. Only ll_paiban is both a field and a click source. The
 * other five are kept only in this class.
 */
public class OperMyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; a second unbind sees null and throws IllegalStateException.
   */
  private OperMyFragment target;

  /**
   * Kept so unbind can detach this view's listener. The fragment's llPaiban field points at the
   * same view, and the fragment's badge is attached to it.
   */
  private View viewLlPaiban;

  private View viewLlGongshi;

  private View viewLlTongji;

  private View viewBtn;

  private View viewLlUserInfo;

  private View viewLlMine;

  /**
   * Every lookup is required: if source lacks an id, or the view under it is not of the stated
   * class, the call throws with the quoted field or method in its message.
   */
  @UiThread
  public OperMyFragment_ViewBinding(final OperMyFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same View object feeds both the llPaiban field and the click listener, so the badge and
    // the clicks sit on one view.
    view = Utils.findRequiredView(source, R.id.ll_paiban, "field 'llPaiban' and method 'onViewClicked'");
    target.llPaiban = Utils.castView(view, R.id.ll_paiban, "field 'llPaiban'", LinearLayout.class);
    viewLlPaiban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No fragment field exists for this id, so the description names only the method and the view
    // is held only in viewLlGongshi.
    view = Utils.findRequiredView(source, R.id.ll_gongshi, "method 'onViewClicked'");
    viewLlGongshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongji, "method 'onViewClicked'");
    viewLlTongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fragment fields are nulled first, so network callbacks that arrive later find tv01, iv or
   * llPaiban null and skip their UI updates. Each listener is then removed, so the views no longer
   * reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.iv = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.refreshLayout = null;
    target.llPaiban = null;

    viewLlPaiban.setOnClickListener(null);
    viewLlPaiban = null;
    viewLlGongshi.setOnClickListener(null);
    viewLlGongshi = null;
    viewLlTongji.setOnClickListener(null);
    viewLlTongji = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
  }
}
