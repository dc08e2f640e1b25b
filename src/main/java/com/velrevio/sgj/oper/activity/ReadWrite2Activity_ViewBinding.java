/*
 * Connects a ReadWrite2Activity to three buttons in its layout and sends a tap on any of them to
 * one shared handler, and unbind undoes that. The constructor finds each button by id and casts it
 * into the matching target field. It also keeps the raw View in a private field and installs a
 * debouncing listener that forwards the tapped view. unbind may run only once per binding; a
 * second call throws.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ReadWrite2Activity_ViewBinding implements Unbinder {
  private ReadWrite2Activity target;

  /**
   * Held apart from target.btn so unbind can still detach the listener after the target field has
   * been nulled.
   */
  private View btnView;

  private View btn1View;

  private View btn2View;

  @UiThread
  public ReadWrite2Activity_ViewBinding(ReadWrite2Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadWrite2Activity_ViewBinding(final ReadWrite2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on so the single handler can tell the three buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2View = view;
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
    ReadWrite2Activity target = this.target;
    // A null target means unbind already ran; the fields below are cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.btn1 = null;
    target.btn2 = null;

    btnView.setOnClickListener(null);
    btnView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
