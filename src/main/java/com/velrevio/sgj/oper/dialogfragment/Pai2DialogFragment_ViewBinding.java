/*
 * Connects a Pai2DialogFragment to its layout. The constructor fills the btnClear and lv fields by
 * id and routes clear-button clicks to onViewClicked. unbind clears both fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class Pai2DialogFragment_ViewBinding implements Unbinder {
  private Pai2DialogFragment target;

  /**
   * Only the clear button gets a click listener, so it is the only view kept for removal in
   * unbind.
   */
  private View btnClearView;

  @UiThread
  public Pai2DialogFragment_ViewBinding(final Pai2DialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list view is bound without a listener; row taps are handled through the fragment's
    // adapter.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai2DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClear = null;
    target.lv = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
