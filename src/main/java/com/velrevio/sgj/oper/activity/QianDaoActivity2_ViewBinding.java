/*
 * Connects a QianDaoActivity2 to its layout. The two-argument constructor resolves every required
 * view under the given root by id, casts it to the field's declared type and stores it on the
 * activity. It then attaches debounced click listeners to seven views, and each one forwards to
 * the activity's single onViewClicked method. Two of those clickable views, btnRight and ll_time,
 * get no activity field and are reachable only through this object. unbind must run at most once;
 * it nulls every activity field and detaches the seven listeners through the references kept here.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.R;

public class QianDaoActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks a binding that has already been
   * released.
   */
  private QianDaoActivity2 target;

  private View llUpdateXiabanView;
  private View tvQueka2View;
  private View tvQueka1View;
  private View vShangbanView;
  private View vXiabanView;
  /**
   * btnRight and ll_time have no field on the activity, so these references are the only handle
   * unbind has to detach their listeners.
   */
  private View btnRightView;
  private View llTimeView;

  @UiThread
  public QianDaoActivity2_ViewBinding(QianDaoActivity2 target) {
    // Uses the decor view as the search root, which requires the activity's content to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoActivity2_ViewBinding(final QianDaoActivity2 target, View source) {
    // Each lookup below throws an exception quoting its description string when the id is absent
    // or the view has the wrong type. Binding therefore either succeeds completely or stops at the
    // first failing view, with the fields before it already set.
    this.target = target;

    target.tvShangbanTime = Utils.findRequiredViewAsType(source, R.id.tv_shangban_time, "field 'tvShangbanTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.llShangban = Utils.findRequiredViewAsType(source, R.id.ll_shangban, "field 'llShangban'", RelativeLayout.class);
    target.llShangbanDakaTime = Utils.findRequiredViewAsType(source, R.id.ll_shangban_daka_time, "field 'llShangbanDakaTime'", LinearLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'llContent1'", LinearLayout.class);
    target.llXiabanDakaTime = Utils.findRequiredViewAsType(source, R.id.ll_xiaban_daka_time, "field 'llXiabanDakaTime'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'llContent2'", LinearLayout.class);
    target.llXiaban = Utils.findRequiredViewAsType(source, R.id.ll_xiaban, "field 'llXiaban'", RelativeLayout.class);
    target.tvXiabanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_time, "field 'tvXiabanTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'tvNormalNum'", TextView.class);
    target.tvLateNum = Utils.findRequiredViewAsType(source, R.id.tv_late_num, "field 'tvLateNum'", TextView.class);
    target.tvZaotuiNum = Utils.findRequiredViewAsType(source, R.id.tv_zaotui_num, "field 'tvZaotuiNum'", TextView.class);
    View view;
    // This view is both stored on the activity as a LinearLayout and wired to onViewClicked; the
    // raw view is kept separately for unbind.
    view = Utils.findRequiredView(source, R.id.ll_update_xiaban, "field 'llUpdateXiaban' and method 'onViewClicked'");
    target.llUpdateXiaban = Utils.castView(view, R.id.ll_update_xiaban, "field 'llUpdateXiaban'", LinearLayout.class);
    llUpdateXiabanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked and passes the
        // clicked view, so the activity's handler must branch on its id to know which of the seven
        // was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvLocationC = Utils.findRequiredViewAsType(source, R.id.tv_location_c, "field 'tvLocationC'", TextView.class);
    target.ivCommentPerson = Utils.findRequiredViewAsType(source, R.id.iv_comment_person, "field 'ivCommentPerson'", ImageView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvCurrentTime2 = Utils.findRequiredViewAsType(source, R.id.tv_current_time2, "field 'tvCurrentTime2'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvChidao = Utils.findRequiredViewAsType(source, R.id.tv_chidao, "field 'tvChidao'", TextView.class);
    target.tvZaotuichidao1 = Utils.findRequiredViewAsType(source, R.id.tv_zaotuichidao1, "field 'tvZaotuichidao1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queka2, "field 'tvQueka2' and method 'onViewClicked'");
    target.tvQueka2 = Utils.castView(view, R.id.tv_queka2, "field 'tvQueka2'", TextView.class);
    tvQueka2View = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable step runs, so
    // two clicks dispatched back to back yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.tvCurrentLoca2 = Utils.findRequiredViewAsType(source, R.id.tv_current_loca2, "field 'tvCurrentLoca2'", TextView.class);
    target.tvCurrentLoca = Utils.findRequiredViewAsType(source, R.id.tv_current_loca, "field 'tvCurrentLoca'", TextView.class);
    target.tvDesc01 = Utils.findRequiredViewAsType(source, R.id.tv_desc01, "field 'tvDesc01'", TextView.class);
    target.tvDesc02 = Utils.findRequiredViewAsType(source, R.id.tv_desc02, "field 'tvDesc02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_shangban, "field 'vShangban' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.vShangban = view;
    vShangbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_xiaban, "field 'vXiaban' and method 'onViewClicked'");
    target.vXiaban = view;
    vXiabanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoca = Utils.findRequiredViewAsType(source, R.id.ll_loca, "field 'llLoca'", LinearLayout.class);
    // The description names only the method, since there is no activity field to fill; a missing
    // btnRight still fails binding.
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
    QianDaoActivity2 target = this.target;
    // Worked case: call unbind, then unbind again. The first pass sets target to null, and the
    // second reads null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of the fields through the activity fails with a
    // NullPointerException instead of reaching views from this binding.
    target.tvShangbanTime = null;
    target.tvDate = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.llShangban = null;
    target.llShangbanDakaTime = null;
    target.llContent1 = null;
    target.llXiabanDakaTime = null;
    target.llContent2 = null;
    target.llXiaban = null;
    target.tvXiabanTime = null;
    target.tvDesc = null;
    target.llContent = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvNormalNum = null;
    target.tvLateNum = null;
    target.tvZaotuiNum = null;
    target.llUpdateXiaban = null;
    target.tvLocationC = null;
    target.ivCommentPerson = null;
    target.tvCurrentTime = null;
    target.tvCurrentTime2 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvChidao = null;
    target.tvZaotuichidao1 = null;
    target.tvQueka2 = null;
    target.tvQueka1 = null;
    target.tvCurrentLoca2 = null;
    target.tvCurrentLoca = null;
    target.tvDesc01 = null;
    target.tvDesc02 = null;
    target.vShangban = null;
    target.vXiaban = null;
    target.llLoca = null;

    // Detaching each listener breaks the reference from the view to the anonymous class that holds
    // the activity. The seven saved references are needed because two of the views have no
    // activity field and the rest were just nulled above.
    llUpdateXiabanView.setOnClickListener(null);
    llUpdateXiabanView = null;
    tvQueka2View.setOnClickListener(null);
    tvQueka2View = null;
    tvQueka1View.setOnClickListener(null);
    tvQueka1View = null;
    vShangbanView.setOnClickListener(null);
    vShangbanView = null;
    vXiabanView.setOnClickListener(null);
    vXiabanView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
