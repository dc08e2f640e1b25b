/*
 * Binds eight views of the NewDetailActivity layout into its fields. It also routes clicks on
 * btnRight and ll_renyuan to onViewClicked, which tells them apart by view id. The two clickable
 * views are looked up only for their listeners and are not stored in the activity. unbind clears
 * the fields, detaches both listeners, and throws if called again.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class NewDetailActivity_ViewBinding implements Unbinder {
  private NewDetailActivity target;

  /**
   * The activity has no field for these views, so the binding keeps them to remove the listeners
   * in unbind.
   */
  private View btnRightView;

  private View llRenyuanView;

  @UiThread
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. The text names
    // the field in that error.
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRenyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tvRenyuan'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvHuanbanReason = Utils.findRequiredViewAsType(source, R.id.tv_huanban_reason, "field 'tvHuanbanReason'", TextView.class);
    View view;
    // The text appears only in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    // Both listeners call the same onViewClicked method, which branches on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renyuan, "method 'onViewClicked'");
    llRenyuanView = view;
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
    NewDetailActivity target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.tvBanci = null;
    target.tvAddress = null;
    target.tvGroup = null;
    target.tvTime = null;
    target.tvRenyuan = null;
    target.etReason = null;
    target.tvApplyPerson = null;
    target.tvHuanbanReason = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llRenyuanView.setOnClickListener(null);
    llRenyuanView = null;
  }
}
