/*
 * Wires the status-only filter dialog's views for ButterKnife. The constructor looks up each bound
 * id in the inflated layout and stores the view in the fragment's fields. Taps on the two date
 * buttons and the commit button are routed to onViewClicked through debouncing listeners. unbind
 * reverses this, nulling the fragment's view fields and removing the click listeners, and may be
 * called only once.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;

public class FilterDialogFragment2_ViewBinding implements Unbinder {
  private FilterDialogFragment2 target;

  /**
   * Button views are kept here so unbind can detach their click listeners after the fragment's
   * fields are cleared.
   */
  private View btnBeginTimeView;
  private View btnEndTimeView;
  private View btnCommitView;

  @UiThread
  public FilterDialogFragment2_ViewBinding(FilterDialogFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // the layout and the bound fields must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_begin_time, "field 'btnBeginTime' and method 'onViewClicked'");
    target.btnBeginTime = Utils.castView(view, R.id.btn_begin_time, "field 'btnBeginTime'", Button.class);
    btnBeginTimeView = view;
    // A debouncing listener drops a second tap that arrives before the first has finished posting,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", Button.class);
    btnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.gvState = Utils.findRequiredViewAsType(source, R.id.gv_state, "field 'gvState'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialogFragment2 target = this.target;
    // The target is cleared first, so a second unbind sees null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBeginTime = null;
    target.btnEndTime = null;
    target.btnCommit = null;
    target.etKeyword = null;
    target.gvState = null;

    // Detaching the listeners stops the buttons from calling onViewClicked on a fragment whose
    // fields are now null.
    btnBeginTimeView.setOnClickListener(null);
    btnBeginTimeView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
