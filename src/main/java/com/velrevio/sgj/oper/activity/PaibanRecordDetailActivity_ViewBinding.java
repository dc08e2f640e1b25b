/*
 * Binds PaibanRecordDetailActivity's save button, scrollable panel and time button to its layout
 * with Butter Knife. Debounced taps on five buttons all go to the single onViewClicked(View),
 * which receives the tapped view to tell them apart. Only three views become activity fields; the
 * create-schedule, shang and xia buttons are click-only and are held just by this binding. unbind
 * clears the fields, detaches all five listeners and refuses a second call.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.velrevio.sgj.oper.R;

public class PaibanRecordDetailActivity_ViewBinding implements Unbinder {
  private PaibanRecordDetailActivity target;

  private View viewBtnSave;

  private View viewBtnTime;

  /**
   * Click-only views have no activity field, so these references are what unbind uses to remove
   * their listeners.
   */
  private View viewBtnCreateSchedule;

  private View viewBtnShang;

  private View viewBtnXia;

  @UiThread
  public PaibanRecordDetailActivity_ViewBinding(PaibanRecordDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaibanRecordDetailActivity_ViewBinding(final PaibanRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, quoting this description, if btnSave is missing from the layout or is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    viewBtnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No cast or field assignment here, because the view is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_create_schedule, "method 'onViewClicked'");
    viewBtnCreateSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shang, "method 'onViewClicked'");
    viewBtnShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xia, "method 'onViewClicked'");
    viewBtnXia = view;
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
    PaibanRecordDetailActivity target = this.target;
    // target doubles as the bound flag; clearing it on the first call makes any later unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three assigned fields are nulled, because the click-only buttons were never stored
    // on the activity.
    target.btnSave = null;
    target.scrollablePanel = null;
    target.btnTime = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
    viewBtnCreateSchedule.setOnClickListener(null);
    viewBtnCreateSchedule = null;
    viewBtnShang.setOnClickListener(null);
    viewBtnShang = null;
    viewBtnXia.setOnClickListener(null);
    viewBtnXia = null;
  }
}
