/*
 * Butter Knife binder for EndDialogFragment that finds its reason field and commit button and
 * routes commit clicks to the fragment's no-argument onViewClicked. unbind may run once; it nulls
 * both fields and detaches the click listener.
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

public class EndDialogFragment_ViewBinding implements Unbinder {
  private EndDialogFragment target;

  /**
   * Kept so the listener can be removed after the fragment's button field is nulled.
   */
  private View btnCommitView;

  @UiThread
  public EndDialogFragment_ViewBinding(final EndDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etFinishReason = Utils.findRequiredViewAsType(source, R.id.et_finish_reason, "field 'etFinishReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced so one tap triggers only one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndDialogFragment target = this.target;
    // Throws on a second unbind, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFinishReason = null;
    target.btnCommit = null;

    // Detaching the listener stops the button from holding the fragment through the anonymous
    // listener.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
