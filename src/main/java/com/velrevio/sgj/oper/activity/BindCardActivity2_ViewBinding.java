/*
 * Connects BindCardActivity2's views and click handler. The constructor looks up tv_name and
 * recycleView into the activity's fields and routes clicks on ll_name to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class BindCardActivity2_ViewBinding implements Unbinder {
  private BindCardActivity2 target;

  /**
   * Holds the ll_name view so that unbind can remove its click listener.
   */
  private View view2131296765;

  @UiThread
  public BindCardActivity2_ViewBinding(BindCardActivity2 target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity2_ViewBinding(final BindCardActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity2 target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recycleView = null;

    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
