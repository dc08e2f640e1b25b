/*
 * Wires StationListDetailActivity's two history rows, rl_his_1 and rl_his_2, to their fields.
 * Clicks on either row go through a debouncing listener to onViewClicked, with the clicked view
 * passed along so the activity can switch on its id. unbind nulls the fields, detaches both
 * listeners, and may run only once.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class StationListDetailActivity_ViewBinding implements Unbinder {
  private StationListDetailActivity target;

  /**
   * The row views are held separately so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View rlHis1View;

  private View rlHis2View;

  @UiThread
  public StationListDetailActivity_ViewBinding( StationListDetailActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationListDetailActivity_ViewBinding(final  StationListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.rl_his_1, "field 'rlHis1' and method 'onViewClicked'");
    target.rlHis1 = Utils.castView(view, R.id.rl_his_1, "field 'rlHis1'", RelativeLayout.class);
    rlHis1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the two rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_his_2, "field 'rlHis2' and method 'onViewClicked'");
    target.rlHis2 = Utils.castView(view, R.id.rl_his_2, "field 'rlHis2'", RelativeLayout.class);
    rlHis2View = view;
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
    StationListDetailActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHis1 = null;
    target.rlHis2 = null;

    // Detaching the listeners stops clicks from reaching the activity once the bindings are gone.
    rlHis1View.setOnClickListener(null);
    rlHis1View = null;
    rlHis2View.setOnClickListener(null);
    rlHis2View = null;
  }
}
