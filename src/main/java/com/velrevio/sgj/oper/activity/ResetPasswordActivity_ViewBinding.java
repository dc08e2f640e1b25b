/*
 * Binds ResetPasswordActivity's four text fields and its button, and sends each debounced button
 * tap to onViewClicked(). The lookups throw if a view id is absent or of the wrong type, so a
 * layout missing any of them fails at bind time. unbind nulls all five fields, detaches the
 * listener and throws if run a second time.
 */
package com.velrevio.sgj.oper.activity;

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

  private View btnModifyLoginView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the search root, so setContentView must come before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etNewLogin1 = Utils.findRequiredViewAsType(source, R.id.et_new_login1, "field 'etNewLogin1'", EditText.class);
    target.etNewLogin2 = Utils.findRequiredViewAsType(source, R.id.et_new_login2, "field 'etNewLogin2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_login, "field 'btnModifyLogin' and method 'onViewClicked'");
    target.btnModifyLogin = Utils.castView(view, R.id.btn_modify_login, "field 'btnModifyLogin'", Button.class);
    // Held separately from the target field so unbind can clear the listener after nulling
    // btnModifyLogin.
    btnModifyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etNewLogin1 = null;
    target.etNewLogin2 = null;
    target.btnModifyLogin = null;
    target.etOldPassword = null;

    btnModifyLoginView.setOnClickListener(null);
    btnModifyLoginView = null;
  }
}
