/*
 * Butter Knife binder for DelayDialogFragment that finds its date button, reason field and commit
 * button and sends both button clicks to onViewClicked. The constructor casts each view to its
 * field type and attaches debounced listeners, keeping its own references to the two clickable
 * views. unbind may run once; it nulls the fragment's fields and detaches both listeners.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class DelayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private DelayDialogFragment target;

  /**
   * These references outlive the fragment's fields so their listeners can still be removed in
   * unbind.
   */
  private View btnChooseTimeView;
  private View btnCommitView;

  @UiThread
  public DelayDialogFragment_ViewBinding(final DelayDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, instead of binding null.
    view = Utils.findRequiredView(source, R.id.btn_choose_time, "field 'btnChooseTime' and method 'onViewClicked'");
    target.btnChooseTime = Utils.castView(view, R.id.btn_choose_time, "field 'btnChooseTime'", Button.class);
    btnChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDelayReason = Utils.findRequiredViewAsType(source, R.id.et_delay_reason, "field 'etDelayReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Both listeners pass the clicked view, and onViewClicked picks the action from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayDialogFragment target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChooseTime = null;
    target.etDelayReason = null;
    target.btnCommit = null;

    // Removing the listeners breaks their reference back to the fragment.
    btnChooseTimeView.setOnClickListener(null);
    btnChooseTimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
