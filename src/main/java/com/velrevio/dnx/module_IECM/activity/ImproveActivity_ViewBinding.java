/*
 * Attaches ImproveActivity's views by id, each looked up in the given root view: the wave view,
 * four list views, the score, tip, description and total labels, the fault list, the to-do
 * container and two buttons. Both buttons call the same onViewClicked, which must tell them apart
 * by view id. unbind nulls every bound field and detaches the two click listeners, and may be
 * called only once.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.dnx.module_IECM.custom.WaveViewByWater;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.R;

public class ImproveActivity_ViewBinding implements Unbinder {
  private ImproveActivity target;

  private View btnView;

  private View btnRecordView;

  @UiThread
  public ImproveActivity_ViewBinding(ImproveActivity target) {
    // Without an explicit root, lookups run against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveActivity_ViewBinding(final ImproveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch surfaces here rather than as a later null.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WaveViewByWater.class);
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", MyListView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", MyListView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", MyListView.class);
    target.lv4 = Utils.findRequiredViewAsType(source, R.id.lv4, "field 'lv4'", MyListView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // For clickable views the raw View is found first, then cast, and kept in a field so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // Debounced so rapid repeat taps on btn deliver a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    target.tvDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tvDesc4'", TextView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
    target.tvTotal4 = Utils.findRequiredViewAsType(source, R.id.tv_total4, "field 'tvTotal4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    btnRecordView = view;
    // btnRecord shares the same debounced path into onViewClicked as btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDescFault = Utils.findRequiredViewAsType(source, R.id.tv_desc_fault, "field 'tvDescFault'", TextView.class);
    target.lvFault = Utils.findRequiredViewAsType(source, R.id.lv_fault, "field 'lvFault'", MyListView.class);
    target.llTodo = Utils.findRequiredViewAsType(source, R.id.ll_todo, "field 'llTodo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveActivity target = this.target;
    // Clearing target first makes any second call fail here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.lv4 = null;
    target.tvScore = null;
    target.tvTip = null;
    target.btn = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;
    target.tvDesc4 = null;
    target.tvTotal1 = null;
    target.tvTotal2 = null;
    target.tvTotal3 = null;
    target.tvTotal4 = null;
    target.btnRecord = null;
    target.tvDescFault = null;
    target.lvFault = null;
    target.llTodo = null;

    // Only the two buttons carry listeners to detach; the other views just lose their field
    // references.
    btnView.setOnClickListener(null);
    btnView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
  }
}
