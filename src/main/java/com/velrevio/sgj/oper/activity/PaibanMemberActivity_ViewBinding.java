/*
 * Connects PaibanMemberActivity's view fields and click handler to its layout through Butter
 * Knife. The constructor finds each view by resource ID under a root view and casts it into the
 * matching activity field. Four views get debounced listeners that all forward to the single
 * onViewClicked(View), which receives the tapped view so it can tell them apart. The binding keeps
 * its own references to those four views so unbind can detach their listeners after the activity
 * fields are cleared, and unbind may run only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.velrevio.sgj.oper.R;

public class PaibanMemberActivity_ViewBinding implements Unbinder {
  private PaibanMemberActivity target;

  private View viewLlHuanban;

  private View viewLlNew;

  private View viewBtnTime;

  /**
   * Held only here, because rl_info is bound for clicks alone and has no field on the activity.
   */
  private View viewRlInfo;

  @UiThread
  public PaibanMemberActivity_ViewBinding(PaibanMemberActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set before this runs, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaibanMemberActivity_ViewBinding(final PaibanMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field description, if the ID is absent from the
    // layout or the view is not of the expected type. A layout change that drops one of these IDs
    // therefore fails here at bind time, not later on first use.
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    view = Utils.findRequiredView(source, R.id.ll_huanban, "field 'llHuanban' and method 'onViewClicked'");
    target.llHuanban = Utils.castView(view, R.id.ll_huanban, "field 'llHuanban'", LinearLayout.class);
    viewLlHuanban = view;
    // The debouncing listener ignores further taps on any debounced view until a re-enable posted
    // to the main thread has run, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    viewLlNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    viewBtnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWaiqin = Utils.findRequiredViewAsType(source, R.id.tv_waiqin, "field 'tvWaiqin'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.rlBanci = Utils.findRequiredViewAsType(source, R.id.rl_banci, "field 'rlBanci'", RelativeLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // rl_info is only looked up, not cast, because no activity field receives it; unbind therefore
    // nulls nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    viewRlInfo = view;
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
    PaibanMemberActivity target = this.target;
    // target also serves as the bound flag. The first call clears it, so a second call throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollablePanel = null;
    target.llHuanban = null;
    target.llNew = null;
    target.btnTime = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvWaiqin = null;
    target.tvType = null;
    target.tvBanci = null;
    target.rlBanci = null;
    target.tvPerson = null;
    target.ivArrow = null;
    target.llContent = null;
    target.llBtn = null;

    // Detaching the listeners stops these views from calling back into an activity whose view
    // fields are now null.
    viewLlHuanban.setOnClickListener(null);
    viewLlHuanban = null;
    viewLlNew.setOnClickListener(null);
    viewLlNew = null;
    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
  }
}
