/*
 * Connects a CreateBillQingsaoDialogFragment to its inflated layout: the constructor finds each
 * required view by id, stores it in the fragment's fields and routes clicks on both buttons to
 * onViewClicked, and unbind reverses all of this. The fragment's request callbacks depend on
 * unbind leaving btnCommit null.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class CreateBillQingsaoDialogFragment_ViewBinding implements Unbinder {
  private CreateBillQingsaoDialogFragment target;

  /**
   * Kept so unbind can remove the click listeners from the same view objects.
   */
  private View btnXsAddressView;
  private View btnCommitView;

  @UiThread
  public CreateBillQingsaoDialogFragment_ViewBinding(
      final CreateBillQingsaoDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if the id is missing from the layout or
    // has another view type.
    target.tvCreatePerson =
        Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xs_address, "field 'btnXsAddress' and method 'onViewClicked'");
    target.btnXsAddress = Utils.castView(view, R.id.btn_xs_address, "field 'btnXsAddress'", Button.class);
    btnXsAddressView = view;
    // The debouncing listener ignores clicks that arrive right after one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCreateTime =
        Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBillQingsaoDialogFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePerson = null;
    target.btnXsAddress = null;
    target.tvCreateTime = null;
    target.btnCommit = null;
    target.rg2 = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    btnXsAddressView.setOnClickListener(null);
    btnXsAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
