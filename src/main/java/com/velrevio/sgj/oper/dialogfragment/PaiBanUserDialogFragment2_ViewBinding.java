/*
 * Connects PaiBanUserDialogFragment2 to its layout: the constructor finds the list view and commit
 * button in the source view, stores them in the fragment's fields and routes debounced commit
 * clicks to onViewClicked. unbind clears those fields and the click listener, and may run only
 * once per binding.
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

public class PaiBanUserDialogFragment2_ViewBinding implements Unbinder {
  private PaiBanUserDialogFragment2 target;

  private View commitClickView;

  @UiThread
  public PaiBanUserDialogFragment2_ViewBinding(final PaiBanUserDialogFragment2 target, View source) {
    this.target = target;

    View view;
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    // The commit view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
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
    PaiBanUserDialogFragment2 target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContact = null;
    target.btnCommit = null;

    // Removing the listener stops the button from calling back into the fragment after its view is
    // destroyed.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
