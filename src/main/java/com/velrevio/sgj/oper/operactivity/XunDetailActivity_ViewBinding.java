/*
 * Looks up XunDetailActivity's radio group, text box, picture list and commit button under a root
 * view and stores them in the activity's fields. A click on the commit button is routed to
 * onViewClicked(). unbind nulls those fields and removes the listener, using commitView, which it
 * keeps for that purpose.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class XunDetailActivity_ViewBinding implements Unbinder {
  private XunDetailActivity target;

  private View commitView;

  @UiThread
  public XunDetailActivity_ViewBinding(XunDetailActivity target) {
    // The decor view is used as the root, so this only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunDetailActivity_ViewBinding(final XunDetailActivity target, View source) {
    this.target = target;

    View view;
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The commit button is found once and used both for the btnCommit field and for the click
    // listener. If the id is missing, this call fails.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    // Calls the activity's no-argument onViewClicked. The debouncing listener drops clicks that
    // arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XunDetailActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.etContent = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Removing the listener drops the reference the anonymous class holds to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
