/*
 * Connects a JieDanDialogFragment to its inflated layout. The constructor looks up the three
 * buttons by id, stores them in the fragment's fields and routes their clicks to onViewClicked,
 * and unbind reverses all of it. The fragment calls unbind from onDestroyView, after which its
 * button fields are null.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class JieDanDialogFragment_ViewBinding implements Unbinder {
  private JieDanDialogFragment target;

  private View btnChooseTimeView;
  private View btnCancelView;
  /**
   * Each view is kept here so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View btnJiedanView;

  @UiThread
  public JieDanDialogFragment_ViewBinding(final JieDanDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that error; castView likewise fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_choose_time, "field 'btnChooseTime' and method 'onViewClicked'");
    target.btnChooseTime = Utils.castView(view, R.id.btn_choose_time, "field 'btnChooseTime'", Button.class);
    btnChooseTimeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiedan, "field 'btnJiedan' and method 'onViewClicked'");
    target.btnJiedan = Utils.castView(view, R.id.btn_jiedan, "field 'btnJiedan'", Button.class);
    btnJiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JieDanDialogFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChooseTime = null;
    target.btnCancel = null;
    target.btnJiedan = null;

    // Removing the listeners drops the references the views hold to this binding and, through it,
    // to the fragment.
    btnChooseTimeView.setOnClickListener(null);
    btnChooseTimeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnJiedanView.setOnClickListener(null);
    btnJiedanView = null;
  }
}
