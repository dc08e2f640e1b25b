/*
 * Connects JiesuanActivity's annotated fields to views in its content, and routes btnRight clicks
 * to onViewClicked. unbind clears those fields and the listener.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.dnx.module_IECM.custom.CHScrollView2;
import com.velrevio.sgj.oper.R;

public class JiesuanActivity_ViewBinding implements Unbinder {
  private JiesuanActivity target;

  /**
   * Keeps the clicked button so unbind can detach its listener.
   */
  private View view2131296330;

  @UiThread
  public JiesuanActivity_ViewBinding(JiesuanActivity target) {
    // The single-argument form looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiesuanActivity_ViewBinding(final JiesuanActivity target, View source) {
    this.target = target;

    View view;
    target.itemScrollTitle = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'itemScrollTitle'", CHScrollView2.class);
    target.hlistviewScrollList = Utils.findRequiredViewAsType(source, R.id.hlistview_scroll_list, "field 'hlistviewScrollList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    view2131296330 = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked does not open several
    // pickers at once.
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
    JiesuanActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScrollTitle = null;
    target.hlistviewScrollList = null;
    target.btnRight = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
