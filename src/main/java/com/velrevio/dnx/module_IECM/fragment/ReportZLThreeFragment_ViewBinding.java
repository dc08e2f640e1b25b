/*
 * Attaches ReportZLThreeFragment's suggestion text view and list view to views found in an
 * inflated layout, and releases them again. ButterKnife.bind on that fragment creates it, and
 * unbind may be called only once.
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

public class ReportZLThreeFragment_ViewBinding implements Unbinder {
  private ReportZLThreeFragment target;

  @UiThread
  public ReportZLThreeFragment_ViewBinding(ReportZLThreeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view found has a different type.
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportZLThreeFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestion = null;
    target.lv = null;
  }
}
