/*
 * Fills the form fragment's view fields from the inflated layout and routes clicks on the two
 * buttons to onViewClicked; unbind reverses both steps. Every lookup is required, so the layout
 * must contain each listed id. The two button views are kept in fields so their click listeners
 * can be removed later.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class CreateBillDialogFragment_ViewBinding implements Unbinder {
  private CreateBillDialogFragment target;

  private View btnXsAddressView;

  private View btnCommitView;

  @UiThread
  public CreateBillDialogFragment_ViewBinding(final CreateBillDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    // One lookup serves both the field and the click hook, and the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_xs_address, "field 'btnXsAddress' and method 'onViewClicked'");
    target.btnXsAddress = Utils.castView(view, R.id.btn_xs_address, "field 'btnXsAddress'", Button.class);
    btnXsAddressView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg3, "field 'rg3'", RadioGroup.class);
    target.llChangjing = Utils.findRequiredViewAsType(source, R.id.ll_changjing, "field 'llChangjing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBillDialogFragment target = this.target;
    // Calling unbind twice throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePerson = null;
    target.btnXsAddress = null;
    target.tvCreateTime = null;
    target.btnCommit = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rg3 = null;
    target.llChangjing = null;

    // Detaching the listeners stops them from calling onViewClicked on the released fragment.
    btnXsAddressView.setOnClickListener(null);
    btnXsAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
