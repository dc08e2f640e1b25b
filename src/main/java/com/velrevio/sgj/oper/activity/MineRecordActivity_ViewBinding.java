/*
 * Binds each view field of MineRecordActivity to its view by id and forwards clicks on the two
 * buttons to onViewClicked. Every id must exist with the expected type, because ButterKnife's
 * required-view lookups throw IllegalStateException otherwise. unbind reverses this work: it nulls
 * every field and clears both click listeners. It may run only once, since a second call finds
 * target already null and throws.
 */
package com.velrevio.sgj.oper.activity;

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

public class MineRecordActivity_ViewBinding implements Unbinder {
  private MineRecordActivity target;

  private View btnRightView;
  private View btnHuanbanView;

  @UiThread
  public MineRecordActivity_ViewBinding(MineRecordActivity target) {
    // Binds against the activity's decor view, so each id is looked up in the whole window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRecordActivity_ViewBinding(final MineRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvDateV = Utils.findRequiredViewAsType(source, R.id.tv_date_v, "field 'tvDateV'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Each button is looked up as a plain view first, so the same view can be cast into the field,
    // given a listener and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    // Kept so that unbind can remove the listener after the activity's fields have been cleared.
    btnRightView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huanban, "field 'btnHuanban' and method 'onViewClicked'");
    target.btnHuanban = Utils.castView(view, R.id.btn_huanban, "field 'btnHuanban'", Button.class);
    btnHuanbanView = view;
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
    MineRecordActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.calendarView = null;
    target.tvDateV = null;
    target.ll = null;
    target.llContent = null;
    target.calendarLayout = null;
    target.tvWeek = null;
    target.tvTitle = null;
    target.tvBanci = null;
    target.tvRecordName = null;
    target.tvType = null;
    target.btnRight = null;
    target.btnHuanban = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // captured as target.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnHuanbanView.setOnClickListener(null);
    btnHuanbanView = null;
  }
}
