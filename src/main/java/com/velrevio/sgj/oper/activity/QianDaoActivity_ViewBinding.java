/*
 * Connects a QianDaoActivity to its layout. The two-argument constructor finds each required view
 * by id under the given root, casts it to the field's type and stores it on the activity. It then
 * attaches debounced click listeners to four views, and all of them call the activity's single
 * onViewClicked. tv_queka1 and tv_queka2 are both stored on the activity and clickable, while
 * btnRight and ll_time are clickable only and exist here solely as private references. unbind may
 * run once; it nulls the activity's fields and detaches the four listeners.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
  private QianDaoActivity target;

  /**
   * Raw views whose listeners unbind must remove; kept here because the activity's copies are
   * nulled first and two of these views have none.
   */
  private View tvQueka2View;
  private View tvQueka1View;
  private View btnRightView;
  private View llTimeView;

  @UiThread
  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    // Binds against the window's decor view, so the layout must already be set; otherwise the
    // first lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with its description string,
    // ending binding at that point with earlier fields already set.
    target.tvShangbanTime = Utils.findRequiredViewAsType(source, R.id.tv_shangban_time, "field 'tvShangbanTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.llShangbanDakaTime = Utils.findRequiredViewAsType(source, R.id.ll_shangban_daka_time, "field 'llShangbanDakaTime'", LinearLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'llContent1'", LinearLayout.class);
    target.llXiabanDakaTime = Utils.findRequiredViewAsType(source, R.id.ll_xiaban_daka_time, "field 'llXiabanDakaTime'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'llContent2'", LinearLayout.class);
    target.tvXiabanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_time, "field 'tvXiabanTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLateNum = Utils.findRequiredViewAsType(source, R.id.tv_late_num, "field 'tvLateNum'", TextView.class);
    target.tvZaotuiNum = Utils.findRequiredViewAsType(source, R.id.tv_zaotui_num, "field 'tvZaotuiNum'", TextView.class);
    target.tvLocationC = Utils.findRequiredViewAsType(source, R.id.tv_location_c, "field 'tvLocationC'", TextView.class);
    target.ivCommentPerson = Utils.findRequiredViewAsType(source, R.id.iv_comment_person, "field 'ivCommentPerson'", ImageView.class);
    target.tvChidao = Utils.findRequiredViewAsType(source, R.id.tv_chidao, "field 'tvChidao'", TextView.class);
    target.tvZaotuichidao1 = Utils.findRequiredViewAsType(source, R.id.tv_zaotuichidao1, "field 'tvZaotuichidao1'", TextView.class);
    View view;
    // Using findRequiredView and then castView, rather than one typed lookup, keeps the raw view
    // for the listener and for unbind while the activity gets the TextView.
    view = Utils.findRequiredView(source, R.id.tv_queka2, "field 'tvQueka2' and method 'onViewClicked'");
    target.tvQueka2 = Utils.castView(view, R.id.tv_queka2, "field 'tvQueka2'", TextView.class);
    tvQueka2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debounced listener forwards the clicked view, so onViewClicked identifies the source
        // by id; a click delivered before the listener's posted re-enable step runs is dropped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queka1, "field 'tvQueka1' and method 'onViewClicked'");
    target.tvQueka1 = Utils.castView(view, R.id.tv_queka1, "field 'tvQueka1'", TextView.class);
    tvQueka1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoca = Utils.findRequiredViewAsType(source, R.id.ll_loca, "field 'llLoca'", LinearLayout.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.llAddress1 = Utils.findRequiredViewAsType(source, R.id.ll_address1, "field 'llAddress1'", LinearLayout.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.llAddress2 = Utils.findRequiredViewAsType(source, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
    target.tvWaiqin = Utils.findRequiredViewAsType(source, R.id.tv_waiqin, "field 'tvWaiqin'", TextView.class);
    target.tvWaiqin2 = Utils.findRequiredViewAsType(source, R.id.tv_waiqin2, "field 'tvWaiqin2'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // btnRight gets a listener but no activity field, so the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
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
    QianDaoActivity target = this.target;
    // A second unbind finds target already null from the first and throws rather than running the
    // resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields through the activity throws a NullPointerException
    // instead of reaching views from this binding.
    target.tvShangbanTime = null;
    target.tvDate = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.llShangbanDakaTime = null;
    target.llContent1 = null;
    target.llXiabanDakaTime = null;
    target.llContent2 = null;
    target.tvXiabanTime = null;
    target.tvDesc = null;
    target.llContent = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvLateNum = null;
    target.tvZaotuiNum = null;
    target.tvLocationC = null;
    target.ivCommentPerson = null;
    target.tvChidao = null;
    target.tvZaotuichidao1 = null;
    target.tvQueka2 = null;
    target.tvQueka1 = null;
    target.llLoca = null;
    target.tvAddress1 = null;
    target.llAddress1 = null;
    target.tvAddress2 = null;
    target.llAddress2 = null;
    target.tvWaiqin = null;
    target.tvWaiqin2 = null;
    target.tvRule = null;

    // Listener removal must use the saved references, because the activity fields were just nulled
    // and btnRight and ll_time never had any. Each removed listener held the activity.
    tvQueka2View.setOnClickListener(null);
    tvQueka2View = null;
    tvQueka1View.setOnClickListener(null);
    tvQueka1View = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
