/*
 * Binds PaiDialogFragment's three buttons from the source view into the fragment's fields and
 * gives each a debouncing click listener that forwards the clicked view to onViewClicked. Each
 * button view is also kept in its own field so unbind can detach all three listeners and clear the
 * fragment's references once.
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

public class PaiDialogFragment_ViewBinding implements Unbinder {
  private PaiDialogFragment target;

  /**
   * One stored view per button, because unbind must remove each listener separately.
   */
  private View oneDayClickView;

  private View breakClickView;

  private View clearClickView;

  @UiThread
  public PaiDialogFragment_ViewBinding(final PaiDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks that id, naming the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_one_day, "field 'btnOneDay' and method 'onViewClicked'");
    target.btnOneDay = Utils.castView(view, R.id.btn_one_day, "field 'btnOneDay'", Button.class);
    oneDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the fragment can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_break, "field 'btnBreak' and method 'onViewClicked'");
    target.btnBreak = Utils.castView(view, R.id.btn_break, "field 'btnBreak'", Button.class);
    breakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    clearClickView = view;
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
    PaiDialogFragment target = this.target;
    // Throws on a repeated unbind, after the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOneDay = null;
    target.btnBreak = null;
    target.btnClear = null;

    // Detaching listeners means later clicks cannot reach a fragment whose view is gone.
    oneDayClickView.setOnClickListener(null);
    oneDayClickView = null;
    breakClickView.setOnClickListener(null);
    breakClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
