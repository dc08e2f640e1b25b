/*
 * Wires KaoqinTimeActivity's views and clicks. The constructor finds each view under source, fills
 * the activity's bound fields and routes three clicks to onViewClicked; unbind undoes both.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class KaoqinTimeActivity_ViewBinding implements Unbinder {
  private KaoqinTimeActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; btn_banci has no activity
   * field, so this is its only reference.
   */
  private View viewBtnRight;

  private View viewLlAddRule;

  private View viewBtnBanci;

  @UiThread
  public KaoqinTimeActivity_ViewBinding(KaoqinTimeActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoqinTimeActivity_ViewBinding(final KaoqinTimeActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // findRequiredView throws if the id is absent from the layout, and its message includes the
    // description string.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_rule, "field 'llAddRule' and method 'onViewClicked'");
    target.llAddRule = Utils.castView(view, R.id.ll_add_rule, "field 'llAddRule'", LinearLayout.class);
    viewLlAddRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_banci, "method 'onViewClicked'");
    viewBtnBanci = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KaoqinTimeActivity target = this.target;
    // A second call throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.btnRight = null;
    target.llAddRule = null;

    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewLlAddRule.setOnClickListener(null);
    viewLlAddRule = null;
    viewBtnBanci.setOnClickListener(null);
    viewBtnBanci = null;
  }
}
