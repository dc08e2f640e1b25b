/*
 * Looks up the activity's text field, three radio groups with their yes and no buttons, and the
 * commit button under a root view, and stores each in the activity's fields. It also routes commit
 * clicks through a debouncing listener to the activity's onViewClicked. unbind reverses both steps
 * and leaves the binding unusable.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class UserComplaintSuggestActivity_ViewBinding implements Unbinder {
  private UserComplaintSuggestActivity target;

  private View view2131296353;

  @UiThread
  public UserComplaintSuggestActivity_ViewBinding(UserComplaintSuggestActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // layout; setContentView must have run first or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserComplaintSuggestActivity_ViewBinding(final UserComplaintSuggestActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the ID is missing or the view has another type, so a layout that
    // drops one of these IDs fails here, not later as a null field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.arb01Yes = Utils.findRequiredViewAsType(source, R.id.arb_01_yes, "field 'arb01Yes'", AppCompatRadioButton.class);
    target.arb01No = Utils.findRequiredViewAsType(source, R.id.arb_01_no, "field 'arb01No'", AppCompatRadioButton.class);
    target.rg01 = Utils.findRequiredViewAsType(source, R.id.rg_01, "field 'rg01'", RadioGroup.class);
    target.arb02Yes = Utils.findRequiredViewAsType(source, R.id.arb_02_yes, "field 'arb02Yes'", AppCompatRadioButton.class);
    target.arb02No = Utils.findRequiredViewAsType(source, R.id.arb_02_no, "field 'arb02No'", AppCompatRadioButton.class);
    target.rg02 = Utils.findRequiredViewAsType(source, R.id.rg_02, "field 'rg02'", RadioGroup.class);
    target.arb03Yes = Utils.findRequiredViewAsType(source, R.id.arb_03_yes, "field 'arb03Yes'", AppCompatRadioButton.class);
    target.arb03No = Utils.findRequiredViewAsType(source, R.id.arb_03_no, "field 'arb03No'", AppCompatRadioButton.class);
    target.rg03 = Utils.findRequiredViewAsType(source, R.id.rg_03, "field 'rg03'", RadioGroup.class);
    // The button is fetched once as a plain View, kept in view2131296353 so unbind can detach its
    // listener, and cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296353 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so fast repeated taps
    // on commit reach onViewClicked once.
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
    UserComplaintSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call hit the check above and
    // throw.
    this.target = null;

    target.etContent = null;
    target.arb01Yes = null;
    target.arb01No = null;
    target.rg01 = null;
    target.arb02Yes = null;
    target.arb02No = null;
    target.rg02 = null;
    target.arb03Yes = null;
    target.arb03No = null;
    target.rg03 = null;
    target.btnCommit = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
