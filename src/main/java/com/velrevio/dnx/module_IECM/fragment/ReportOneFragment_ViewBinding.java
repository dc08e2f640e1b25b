/*
 * Connects ReportOneFragment to its layout by looking up six required TextViews by id and storing
 * them in the fragment's fields. unbind sets them back to null and throws if it is called a second
 * time.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ReportOneFragment_ViewBinding implements Unbinder {
  private ReportOneFragment target;

  @UiThread
  public ReportOneFragment_ViewBinding(ReportOneFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or if the view found there is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvByqNum = Utils.findRequiredViewAsType(source, R.id.tv_byq_num, "field 'tvByqNum'", TextView.class);
    target.tvRunCap = Utils.findRequiredViewAsType(source, R.id.tv_run_cap, "field 'tvRunCap'", TextView.class);
    target.tvVLevel = Utils.findRequiredViewAsType(source, R.id.tv_v_level, "field 'tvVLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportOneFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvByqNum = null;
    target.tvRunCap = null;
    target.tvVLevel = null;
  }
}
