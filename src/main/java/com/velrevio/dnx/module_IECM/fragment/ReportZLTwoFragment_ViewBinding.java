/*
 * Attaches ReportZLTwoFragment's suggestion text view and list view to views found in an inflated
 * layout, and releases them again. ButterKnife.bind on that fragment creates it, and unbind may be
 * called only once.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.R;

public class ReportZLTwoFragment_ViewBinding implements Unbinder {
  private ReportZLTwoFragment target;

  @UiThread
  public ReportZLTwoFragment_ViewBinding(ReportZLTwoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportZLTwoFragment target = this.target;
    // A repeated unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestion = null;
    target.lv = null;
  }
}
