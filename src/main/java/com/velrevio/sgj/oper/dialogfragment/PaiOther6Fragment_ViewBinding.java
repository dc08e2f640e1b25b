/*
 * Binds PaiOther6Fragment's list view and two buttons from the source view into the fragment's
 * fields and routes debounced clicks on either button to onViewClicked with the clicked view.
 * unbind clears the three fields and both click listeners and refuses to run a second time.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PaiOther6Fragment_ViewBinding implements Unbinder {
  private PaiOther6Fragment target;

  /**
   * Button views are kept so unbind can remove their listeners.
   */
  private View btnClickView;

  private View btn1ClickView;

  @UiThread
  public PaiOther6Fragment_ViewBinding(final PaiOther6Fragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The first lookup fails at once if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1ClickView = view;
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
    PaiOther6Fragment target = this.target;
    // A repeat call throws because target was set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.btn = null;
    target.btn1 = null;

    // Detaching both listeners stops clicks from reaching the fragment after its view is
    // destroyed.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
  }
}
