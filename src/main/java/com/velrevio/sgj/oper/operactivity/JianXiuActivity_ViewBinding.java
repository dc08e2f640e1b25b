/*
 * Links JianXiuActivity's btnRight, btnYouren and btnWuren fields to their views and sends clicks
 * on all three to onViewClicked, which tells them apart by view id. unbind clears the same fields
 * and listeners. The one-argument constructor looks in the window's decor view, so the layout must
 * already be set.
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

public class JianXiuActivity_ViewBinding implements Unbinder {
  private JianXiuActivity target;

  private View btnRightView;
  private View btnYourenView;
  private View btnWurenView;

  @UiThread
  public JianXiuActivity_ViewBinding(JianXiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianXiuActivity_ViewBinding(final JianXiuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so activity_qingsao must contain all three
    // buttons.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    // A debounced listener drops a click that arrives while an earlier one is still pending, so
    // one tap switches the filter or opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youren, "field 'btnYouren' and method 'onViewClicked'");
    target.btnYouren = Utils.castView(view, R.id.btn_youren, "field 'btnYouren'", Button.class);
    btnYourenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wuren, "field 'btnWuren' and method 'onViewClicked'");
    target.btnWuren = Utils.castView(view, R.id.btn_wuren, "field 'btnWuren'", Button.class);
    btnWurenView = view;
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
    JianXiuActivity target = this.target;
    // A second call throws because target is already null. Clearing the fields and detaching the
    // listeners leaves the views with no reference back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.btnYouren = null;
    target.btnWuren = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnYourenView.setOnClickListener(null);
    btnYourenView = null;
    btnWurenView.setOnClickListener(null);
    btnWurenView = null;
  }
}
