/*
 * Connects ResetPasswordActivity's annotated fields to views found under a root view and routes
 * clicks on the modify button to onViewClicked. unbind later clears those fields and detaches the
 * listener. The one-argument constructor uses the window's decor view as the root, so it needs
 * setContentView to have run first.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view2131296369;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etNewLogin1 = Utils.findRequiredViewAsType(source, R.id.et_new_login1, "field 'etNewLogin1'", EditText.class);
    target.etNewLogin2 = Utils.findRequiredViewAsType(source, R.id.et_new_login2, "field 'etNewLogin2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_login, "field 'btnModifyLogin' and method 'onViewClicked'");
    target.btnModifyLogin = Utils.castView(view, R.id.btn_modify_login, "field 'btnModifyLogin'", Button.class);
    view2131296369 = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Bindings can be cleared only once; a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etNewLogin1 = null;
    target.etNewLogin2 = null;
    target.btnModifyLogin = null;
    target.etOldPassword = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous class.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
