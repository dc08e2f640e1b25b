/*
 * Binds PaibanRecordActivity's list and right button to its layout with Butter Knife. Debounced
 * taps on the button go to the no-argument onViewClicked. unbind clears both fields and the
 * listener, and throws if called a second time.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PaibanRecordActivity_ViewBinding implements Unbinder {
  private PaibanRecordActivity target;

  /**
   * Kept so unbind can detach the listener even after target.btnRight has been nulled.
   */
  private View viewBtnRight;

  @UiThread
  public PaibanRecordActivity_ViewBinding(PaibanRecordActivity target) {
    // Searches from the decor view, so this must run after setContentView; the activity binds
    // right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaibanRecordActivity_ViewBinding(final PaibanRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaibanRecordActivity target = this.target;
    // The first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.btnRight = null;

    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
