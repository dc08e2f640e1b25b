/*
 * Connects ApplybanActivity's layout views to its fields, sends clicks on three views to its one
 * onViewClicked handler, and undoes both in unbind. The constructor searches a source view tree
 * for six text views and writes them into the activity. It also keeps the three clickable views in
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

public class ApplybanActivity_ViewBinding implements Unbinder {
  private ApplybanActivity target;

  private View btnRightView;
  private View llTimeView;
  private View llRenyuanView;

  @UiThread
  public ApplybanActivity_ViewBinding(ApplybanActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplybanActivity_ViewBinding(final ApplybanActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, and the quoted field name
    // appears in the error.
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRenyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tvRenyuan'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The same local is reused for each clickable view; storing it in a field lets unbind clear
    // that listener later.
    View view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The three views share this handler, and passing the clicked view lets it distinguish
        // them.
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
    ApplybanActivity target = this.target;
    // Clearing target first means a repeated unbind stops here instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanci = null;
    target.tvAddress = null;
    target.tvGroup = null;
    target.tvTime = null;
    target.tvRenyuan = null;
    target.etReason = null;

    // Setting the listener to null releases the anonymous class that still refers to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llRenyuanView.setOnClickListener(null);
    llRenyuanView = null;
  }
}
