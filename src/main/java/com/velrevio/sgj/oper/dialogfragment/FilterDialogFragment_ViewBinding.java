/*
 * Wires the member-and-status filter dialog's views for ButterKnife. The constructor finds both
 * grids, the keyword field and the three buttons in the inflated layout, assigns them to the
 * fragment's fields and sends button taps to onViewClicked. unbind clears those fields and
 * listeners, and may run only once; the fragment calls it from onDestroyView.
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

public class FilterDialogFragment_ViewBinding implements Unbinder {
  private FilterDialogFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btnBeginTimeView;
  private View btnEndTimeView;
  private View btnCommitView;

  @UiThread
  public FilterDialogFragment_ViewBinding(FilterDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name in the message, if the layout lacks the id; both
    // grids must be bound before the fragment's initView runs.
    target.gvName = Utils.findRequiredViewAsType(source, R.id.gv_name, "field 'gvName'", GridViewForScrollView.class);
    target.gvState = Utils.findRequiredViewAsType(source, R.id.gv_state, "field 'gvState'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_begin_time, "field 'btnBeginTime' and method 'onViewClicked'");
    target.btnBeginTime = Utils.castView(view, R.id.btn_begin_time, "field 'btnBeginTime'", Button.class);
    btnBeginTimeView = view;
    // Taps pass through a debouncing listener, so a fast second tap is dropped before it reaches
    // onViewClicked.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialogFragment target = this.target;
    // Nulling target before clearing makes a repeated unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null, so nothing may use them once
    // onDestroyView has run.
    target.gvName = null;
    target.gvState = null;
    target.btnBeginTime = null;
    target.btnEndTime = null;
    target.btnCommit = null;
    target.etKeyword = null;

    btnBeginTimeView.setOnClickListener(null);
    btnBeginTimeView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
