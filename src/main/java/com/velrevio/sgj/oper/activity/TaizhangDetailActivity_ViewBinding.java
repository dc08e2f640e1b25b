/*
 * Connects TaizhangDetailActivity to its layout. It looks up llContent and btnRight, routes clicks
 * on btnRight and btnFujian to onViewClicked, and later releases those references and listeners in
 * unbind.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class TaizhangDetailActivity_ViewBinding implements Unbinder {
  private TaizhangDetailActivity target;

  private View viewBtnRight;

  private View viewBtnFujian;

  @UiThread
  public TaizhangDetailActivity_ViewBinding(TaizhangDetailActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaizhangDetailActivity_ViewBinding(final TaizhangDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // A required lookup fails with the quoted description if the id is absent, so the problem
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnFujian has no field in the activity; the view is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnFujian, "method 'onViewClicked'");
    viewBtnFujian = view;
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
    TaizhangDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.btnRight = null;

    // Clearing the listeners drops the activity references held by the anonymous click handlers.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnFujian.setOnClickListener(null);
    viewBtnFujian = null;
  }
}
