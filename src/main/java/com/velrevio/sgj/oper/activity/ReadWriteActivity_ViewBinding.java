/*
 * Binds ReadWriteActivity's one button to its btn field and sends each debounced tap to the
 * no-argument onViewClicked; unbind clears the field and the listener and throws if called twice.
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

public class ReadWriteActivity_ViewBinding implements Unbinder {
  private ReadWriteActivity target;

  private View btnView;

  @UiThread
  public ReadWriteActivity_ViewBinding(ReadWriteActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadWriteActivity_ViewBinding(final ReadWriteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
