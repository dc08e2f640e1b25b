/*
 * Binds the views of a MyStateActivity layout into the activity's fields and sends clicks on the
 * commit button to the activity's onViewClicked. unbind undoes both steps. The binding must be
 * built after the layout is in place. It can be unbound only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class MyStateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks a binding that is already cleared,
   * and unbind uses that to reject a second call.
   */
  private MyStateActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after it has
   * nulled target.btnCommit.
   */
  private View btnCommitView;

  @UiThread
  public MyStateActivity_ViewBinding(MyStateActivity target) {
    // Searches the whole window decor view, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStateActivity_ViewBinding(final MyStateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted text only names the field in that error.
    target.tvCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'tvCurrentState'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rg01 = Utils.findRequiredViewAsType(source, R.id.rg_01, "field 'rg01'", RadioGroup.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    View view;
    // One lookup feeds both the field and the click listener. castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStateActivity target = this.target;
    // A second call to unbind fails here instead of silently clearing the fields again.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.tvCurrentState = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg01 = null;
    target.llState = null;
    target.etReason = null;
    target.llReason = null;
    target.btnCommit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
