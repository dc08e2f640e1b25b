/*
 * Looks up the five views XunDetail2Activity uses (a radio group, a text box, a picture list and
 * the two radio buttons) under a root view and stores them in the activity's fields. unbind clears
 * those fields. No click handlers are attached, so unbind has no listeners to remove.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class XunDetail2Activity_ViewBinding implements Unbinder {
  private XunDetail2Activity target;

  @UiThread
  public XunDetail2Activity_ViewBinding(XunDetail2Activity target) {
    // Relies on the content view already being set, because the ids are searched under the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunDetail2Activity_ViewBinding(XunDetail2Activity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rb1Yes = Utils.findRequiredViewAsType(source, R.id.rb1_yes, "field 'rb1Yes'", RadioButton.class);
    target.rb1No = Utils.findRequiredViewAsType(source, R.id.rb1_no, "field 'rb1No'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunDetail2Activity target = this.target;
    // The first unbind nulls target, so calling unbind again throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.etContent = null;
    target.recyclerView = null;
    target.rb1Yes = null;
    target.rb1No = null;
  }
}
