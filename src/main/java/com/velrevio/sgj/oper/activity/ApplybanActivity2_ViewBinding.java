/*
 * Connects ApplybanActivity2's layout views to its fields, sends clicks on three views to its one
 * onViewClicked handler, and undoes both in unbind. The constructor searches a source view tree
 * for six text views and stores them in the activity. It also keeps the three clickable views in
 * its own fields so that unbind can later detach their listeners. Construction must come before
 * unbind, and a second unbind throws.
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

public class ApplybanActivity2_ViewBinding implements Unbinder {
  private ApplybanActivity2 target;

  private View btnRightView;
  private View llTimeView;
  private View llRenyuanView;

  @UiThread
  public ApplybanActivity2_ViewBinding(ApplybanActivity2 target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplybanActivity2_ViewBinding(final ApplybanActivity2 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error.
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRenyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tvRenyuan'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The one local is reused for each clickable view; the field copy is what unbind needs to
    // remove that view's listener.
    View view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views share this handler; passing the clicked view lets it tell them apart by
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renyuan, "method 'onViewClicked'");
    llRenyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplybanActivity2 target = this.target;
    // Nulling target before the cleanup makes any later unbind fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanci = null;
    target.tvAddress = null;
    target.tvGroup = null;
    target.tvTime = null;
    target.tvRenyuan = null;
    target.etReason = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llRenyuanView.setOnClickListener(null);
    llRenyuanView = null;
  }
}
