/*
 * Connects CreateBillQiangxiuDialogFragment's four view fields and its click handler to an
 * inflated layout, and undoes that on unbind. ButterKnife.bind constructs it with the fragment and
 * the root view. Utils.findRequiredView throws IllegalStateException when an id is missing from
 * the layout.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class CreateBillQiangxiuDialogFragment_ViewBinding implements Unbinder {
  private CreateBillQiangxiuDialogFragment target;

  /**
   * view1 and view2 keep the two buttons so unbind can detach their listeners.
   */
  private View view1;

  private View view2;

  @UiThread
  public CreateBillQiangxiuDialogFragment_ViewBinding(
      final CreateBillQiangxiuDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xs_address, "field 'btnXsAddress' and method 'onViewClicked'");
    target.btnXsAddress = Utils.castView(view, R.id.btn_xs_address, "field 'btnXsAddress'", Button.class);
    view1 = view;
    // Debouncing drops clicks that arrive before the previous click's posted reset, so a double
    // tap calls onViewClicked once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBillQiangxiuDialogFragment target = this.target;
    // A repeated unbind throws; the fragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks read btnCommit as null after this and skip their UI updates.
    target.tvCreatePerson = null;
    target.btnXsAddress = null;
    target.tvCreateTime = null;
    target.btnCommit = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
