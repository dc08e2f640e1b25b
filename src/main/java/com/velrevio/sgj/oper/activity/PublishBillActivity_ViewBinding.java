/*
 * Connects a PublishBillActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click listeners to the commit,
 * completion-time and choose-shop buttons, and all three call the activity's single onViewClicked.
 * unbind reverses this by clearing the fields and detaching those listeners, and it may run only
 * once per binding. The three button references are kept here, apart from the activity, so the
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.sgj.oper.R;

public class PublishBillActivity_ViewBinding implements Unbinder {
  private PublishBillActivity target;

  /**
   * Kept so unbind can still reach the button after the activity's field is nulled; the listener
   * captures the activity, so it must be detached.
   */
  private View btnCommitView;
  private View btnCompleteTimeView;
  private View btnChooseShopView;

  @UiThread
  public PublishBillActivity_ViewBinding(PublishBillActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishBillActivity_ViewBinding(final PublishBillActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.spinnerBillType = Utils.findRequiredViewAsType(source, R.id.spinner_bill_type, "field 'spinnerBillType'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Ignores any click delivered before the re-enable step this listener posts to the view has
    // run, so only the first of two back-to-back clicks reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Three buttons share this handler, so onViewClicked tells them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_time, "field 'btnCompleteTime' and method 'onViewClicked'");
    target.btnCompleteTime = Utils.castView(view, R.id.btn_complete_time, "field 'btnCompleteTime'", Button.class);
    btnCompleteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MaterialEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.rb1No = Utils.findRequiredViewAsType(source, R.id.rb1_no, "field 'rb1No'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_shop, "field 'btnChooseShop' and method 'onViewClicked'");
    target.btnChooseShop = Utils.castView(view, R.id.btn_choose_shop, "field 'btnChooseShop'", Button.class);
    btnChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinnerReportType = Utils.findRequiredViewAsType(source, R.id.spinner_report_type, "field 'spinnerReportType'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishBillActivity target = this.target;
    // The first call sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;
    target.spinnerBillType = null;
    target.btnCommit = null;
    target.rg1 = null;
    target.etRemark = null;
    target.btnCompleteTime = null;
    target.etName = null;
    target.etPhone = null;
    target.rb1No = null;
    target.btnChooseShop = null;
    target.spinnerReportType = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnCompleteTimeView.setOnClickListener(null);
    btnCompleteTimeView = null;
    btnChooseShopView.setOnClickListener(null);
    btnChooseShopView = null;
  }
}
