/*
 * ButterKnife binding for LoginNewActivity. The constructor looks up the two edit texts, the login
 * button and the phone text in the given root view and stores them in the activity's fields. It
 * attaches debouncing click listeners that forward both clicks to onViewClicked. The two clickable
 * views are kept so unbind can detach their listeners, null the activity's fields and drop the
 * target. A second unbind throws IllegalStateException.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.sgj.oper.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  private LoginNewActivity target;

  private View view2131296389;

  private View view2131297550;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so setContentView
    // must run before binding, as LoginNewActivity does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field if the id is missing or
    // the view is of another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etAccount'", MaterialEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.button_login, "field 'btnLogin'", Button.class);
    view2131296389 = view;
    // The debouncing listener lets only the first of several rapid taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131297550 = view;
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
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvPhone = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
  }
}
