/*
 * Connects PaiBanUserDialogFragment to its layout by looking up the contact list, commit button
 * and check box in the source view and assigning them to the fragment's fields. Commit clicks pass
 * through a debouncing listener to the fragment's onViewClicked. unbind nulls all three fields and
 * detaches the click listener, and throws if it is called twice.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PaiBanUserDialogFragment_ViewBinding implements Unbinder {
  private PaiBanUserDialogFragment target;

  private View commitClickView;

  @UiThread
  public PaiBanUserDialogFragment_ViewBinding(final PaiBanUserDialogFragment target, View source) {
    this.target = target;

    View view;
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Stored so unbind can remove the listener from this exact view.
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The check box is bound as a field only, with no click handler.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiBanUserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent for the guard above.
    this.target = null;

    target.lvContact = null;
    target.btnCommit = null;
    target.cb = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
