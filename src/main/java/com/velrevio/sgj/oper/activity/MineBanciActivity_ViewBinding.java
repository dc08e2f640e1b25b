/*
 * Binds MineBanciActivity's views for ButterKnife. The constructor finds the RecyclerView and the
 * create button in the root view and gives the button a debounced listener that calls
 * onViewClicked. unbind clears the field, detaches that listener, and throws if called a second
 * time.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class MineBanciActivity_ViewBinding implements Unbinder {
  private MineBanciActivity target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View btnCreateBanciView;

  @UiThread
  public MineBanciActivity_ViewBinding(MineBanciActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBanciActivity_ViewBinding(final MineBanciActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_banci, "method 'onViewClicked'");
    btnCreateBanciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBanciActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    btnCreateBanciView.setOnClickListener(null);
    btnCreateBanciView = null;
  }
}
