/*
 * Connects ZhiPaiDialogFragment's reason field and its two buttons to the views in the inflated
 * layout, and sends clicks on both buttons to onViewClicked. unbind nulls those fields and removes
 * both listeners. Because target is cleared first, a second unbind throws IllegalStateException.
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

public class ZhiPaiDialogFragment_ViewBinding implements Unbinder {
  private ZhiPaiDialogFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View viewChoosePerson;

  private View viewCommit;

  @UiThread
  public ZhiPaiDialogFragment_ViewBinding(final ZhiPaiDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etBackReason = Utils.findRequiredViewAsType(source, R.id.et_back_reason, "field 'etBackReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_person, "field 'btnChoosePerson' and method 'onViewClicked'");
    target.btnChoosePerson = Utils.castView(view, R.id.btn_choose_person, "field 'btnChoosePerson'", Button.class);
    viewChoosePerson = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on a
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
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
    ZhiPaiDialogFragment target = this.target;
    // A second call finds target already null and throws, rather than calling setOnClickListener
    // on the view fields that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBackReason = null;
    target.btnChoosePerson = null;
    target.btnCommit = null;

    viewChoosePerson.setOnClickListener(null);
    viewChoosePerson = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
