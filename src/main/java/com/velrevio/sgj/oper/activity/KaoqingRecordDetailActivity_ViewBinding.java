/*
 * Binds KaoqingRecordDetailActivity's layout. The constructor resolves sixteen views into the
 * activity's fields and gives six views debounced click listeners that all forward to
 * onViewClicked with the clicked view. unbind clears the fields, detaches those listeners and
 * throws if called again. It differs from the binder for KaoqingRecordDetailActivity2 in binding
 * the btnBanci id where that one binds btn_create_banci.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;

public class KaoqingRecordDetailActivity_ViewBinding implements Unbinder {
  private KaoqingRecordDetailActivity target;

  /**
   * Every view that got a click listener is kept here so unbind can detach it; btnBanci and
   * btn_create_schedule have no activity field.
   */
  private View viewBtnSave;

  private View viewBtnDel;

  private View viewLlKaoqin;

  private View viewLlCBanci;

  private View viewBtnBanci;

  private View viewBtnCreateSchedule;

  @UiThread
  public KaoqingRecordDetailActivity_ViewBinding(KaoqingRecordDetailActivity target) {
    // Looks up views under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoqingRecordDetailActivity_ViewBinding(final KaoqingRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // One findRequiredView call serves both the btnSave field cast and its click listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    viewBtnDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up and casts together, and throws if the id is not in the
    // layout or the view has another type.
    target.etPaibanName = Utils.findRequiredViewAsType(source, R.id.et_paiban_name, "field 'etPaibanName'", EditText.class);
    target.tvKaoqinAddress = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_address, "field 'tvKaoqinAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaoqin, "field 'llKaoqin' and method 'onViewClicked'");
    target.llKaoqin = Utils.castView(view, R.id.ll_kaoqin, "field 'llKaoqin'", LinearLayout.class);
    viewLlKaoqin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userRecycleView = Utils.findRequiredViewAsType(source, R.id.userRecycleView, "field 'userRecycleView'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // gvKey is a GridViewForScrollView from another module and is bound like any other view.
    target.gvKey = Utils.findRequiredViewAsType(source, R.id.gv_key, "field 'gvKey'", GridViewForScrollView.class);
    target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
    target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
    // Radio groups are bound as plain fields with no listener here; the activity handles any
    // selection changes.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvCBanci = Utils.findRequiredViewAsType(source, R.id.tv_c_banci, "field 'tvCBanci'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_c_banci, "field 'llCBanci' and method 'onViewClicked'");
    target.llCBanci = Utils.castView(view, R.id.ll_c_banci, "field 'llCBanci'", LinearLayout.class);
    viewLlCBanci = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb21 = Utils.findRequiredViewAsType(source, R.id.rb_21, "field 'rb21'", RadioButton.class);
    target.rb22 = Utils.findRequiredViewAsType(source, R.id.rb_22, "field 'rb22'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    // btnBanci is click-only: the activity gets no field for it, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnBanci, "method 'onViewClicked'");
    viewBtnBanci = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_schedule, "method 'onViewClicked'");
    viewBtnCreateSchedule = view;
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
    KaoqingRecordDetailActivity target = this.target;
    // target is nulled first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree.
    target.btnSave = null;
    target.btnDel = null;
    target.etPaibanName = null;
    target.tvKaoqinAddress = null;
    target.llKaoqin = null;
    target.userRecycleView = null;
    target.recycleView = null;
    target.gvKey = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rg = null;
    target.tvCBanci = null;
    target.llCBanci = null;
    target.rb21 = null;
    target.rb22 = null;
    target.rg2 = null;

    // Detaching the listeners stops the views from calling onViewClicked on an unbound activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewLlKaoqin.setOnClickListener(null);
    viewLlKaoqin = null;
    viewLlCBanci.setOnClickListener(null);
    viewLlCBanci = null;
    viewBtnBanci.setOnClickListener(null);
    viewBtnBanci = null;
    viewBtnCreateSchedule.setOnClickListener(null);
    viewBtnCreateSchedule = null;
  }
}
