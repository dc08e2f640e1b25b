/*
 * Connects CreateBillJianDialogFragment's five view fields and its click handler to an inflated
 * layout, and undoes that on unbind. ButterKnife.bind constructs it with the fragment and the root
 * view. Utils.findRequiredView throws IllegalStateException if an id is absent from the layout.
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

public class CreateBillJianDialogFragment_ViewBinding implements Unbinder {
  private CreateBillJianDialogFragment target;

  /**
   * view1 and view2 keep the two buttons so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View view1;

  private View view2;

  @UiThread
  public CreateBillJianDialogFragment_ViewBinding(final CreateBillJianDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xs_address, "field 'btnXsAddress' and method 'onViewClicked'");
    target.btnXsAddress = Utils.castView(view, R.id.btn_xs_address, "field 'btnXsAddress'", Button.class);
    view1 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBillJianDialogFragment target = this.target;
    // A second unbind throws instead of passing silently; the fragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's request callbacks check, via btnCommit, to skip UI
    // updates after the view is gone.
    target.tvCreatePerson = null;
    target.btnXsAddress = null;
    target.tvCreateTime = null;
    target.btnCommit = null;
    target.rg2 = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
