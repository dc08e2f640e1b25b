/*
 * Links OperPlanFragment's annotated fields to views in its layout and routes taps on the date
 * header and the station button to onViewClicked; unbind undoes all of it.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.R;

public class OperPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the binding as released.
   */
  private OperPlanFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewBtn;

  private View viewTvDate;

  @UiThread
  public OperPlanFragment_ViewBinding(final OperPlanFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is absent from the
    // layout or the view has another type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.tvDateV = Utils.findRequiredViewAsType(source, R.id.tv_date_v, "field 'tvDateV'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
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
    OperPlanFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null lets the fragment's network callbacks detect a destroyed view and
    // return early.
    target.calendarView = null;
    target.llContent = null;
    target.calendarLayout = null;
    target.tvDate = null;
    target.llPlan = null;
    target.tvDateV = null;
    target.tvWeek = null;
    target.btn = null;

    // Listeners are detached so that the views no longer reach the fragment.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
