/*
 * Binds QiangXiuActivity's btnRight to its onViewClicked method through a debounced click
 * listener. unbind releases that listener and view.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class QiangXiuActivity_ViewBinding implements Unbinder {
  private QiangXiuActivity target;

  private View btnRightView;

  @UiThread
  public QiangXiuActivity_ViewBinding(QiangXiuActivity target) {
    // The window's decor view is the root for the lookup, so btnRight can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiangXiuActivity_ViewBinding(final QiangXiuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btnRight is absent from the layout; the string only names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens at most one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the "bound" flag: a second unbind call throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the view reference is dropped so the button no longer calls
    // the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
