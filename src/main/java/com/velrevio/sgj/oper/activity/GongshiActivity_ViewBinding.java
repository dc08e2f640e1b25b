/*
 * Wires GongshiActivity to its layout. The constructor looks up fourteen views by id under a root
 * view and stores each in the activity's matching field. It also attaches a click handler to the
 * ll_tj view that calls the activity's no-argument onViewClicked. unbind undoes both steps, so it
 * must follow construction and can run only once per instance.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.R;

public class GongshiActivity_ViewBinding implements Unbinder {
  private GongshiActivity target;

  /**
   * Kept here rather than on the activity, because unbind needs it to detach the click listener
   * set in the constructor.
   */
  private View llTjView;

  @UiThread
  public GongshiActivity_ViewBinding(GongshiActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongshiActivity_ViewBinding(final GongshiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain all fourteen views.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvDateV = Utils.findRequiredViewAsType(source, R.id.tv_date_v, "field 'tvDateV'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCi = Utils.findRequiredViewAsType(source, R.id.tv_ci, "field 'tvCi'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvDaka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tj, "method 'onViewClicked'");
    llTjView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GongshiActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvDate = null;
    target.calendarView = null;
    target.tvDateV = null;
    target.ll = null;
    target.llContent = null;
    target.calendarLayout = null;
    target.tvWeek = null;
    target.tvNum = null;
    target.tvCi = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvWorkTime = null;
    target.tvBanci = null;
    target.tvDaka = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // class.
    llTjView.setOnClickListener(null);
    llTjView = null;
  }
}
