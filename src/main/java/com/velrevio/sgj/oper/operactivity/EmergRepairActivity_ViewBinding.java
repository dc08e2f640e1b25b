/*
 * Links EmergRepairActivity's btnRight and btnEnd fields to their views and sends clicks on both
 * to onViewClicked; unbind undoes each step. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class EmergRepairActivity_ViewBinding implements Unbinder {
  private EmergRepairActivity target;

  private View btnRightView;
  private View btnEndView;

  @UiThread
  public EmergRepairActivity_ViewBinding(EmergRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergRepairActivity_ViewBinding(final EmergRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    // A debounced listener drops a click that arrives while an earlier one is still pending, so a
    // fast double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnd, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btnEnd, "field 'btnEnd'", Button.class);
    btnEndView = view;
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
    EmergRepairActivity target = this.target;
    // A second call throws because target is already null. Detaching the listeners leaves the
    // views with no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.btnEnd = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
