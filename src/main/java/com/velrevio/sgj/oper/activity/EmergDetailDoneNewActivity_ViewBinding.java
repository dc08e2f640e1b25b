/*
 * Connects the views of an emergency-detail layout to fields of EmergDetailDoneNewActivity and
 * later disconnects them. The two-argument constructor looks up each view by id under a root view,
 * casts it and assigns it to the activity. For fourteen of these views it also installs a
 * debounced click listener that forwards to target.onViewClicked. The views carrying listeners are
 * also kept in this class's own fields so unbind() can detach them. unbind() must be called at
 * most once: it nulls every assigned activity field, removes each listener and then refuses any
 * second call.
 */
package com.velrevio.sgj.oper.activity;

import com.velrevio.sgj.oper.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.dnx.module_operation.util.MyListView;

/**
 * Holds the binding state for one activity instance; the activity fields it fills must not be
 * marked private, since they are assigned directly from here.
 */
public class EmergDetailDoneNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses a null value here to detect a
   * repeated call.
   */
  private EmergDetailDoneNewActivity target;

  /**
   * These fields keep the clickable views themselves, separately from the activity's fields, so
   * unbind() can still reach them to remove listeners after it has nulled the activity's
   * references.
   */
  private View ivPic01Click;
  private View ivPic02Click;
  private View ivPic03Click;
  private View ivPic04Click;
  private View llGoClick;
  private View ivPic011Click;
  private View ivClear1Click;
  private View ivPic021Click;
  private View ivClear2Click;
  private View ivPic031Click;
  private View ivClear3Click;
  private View ivPic041Click;
  private View ivClear4Click;
  private View btnCommitClick;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set; otherwise the required lookups below cannot find their ids and fail.
   */
  @UiThread
  public EmergDetailDoneNewActivity_ViewBinding(EmergDetailDoneNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergDetailDoneNewActivity_ViewBinding(final EmergDetailDoneNewActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a typed field and a click listener.
    View view;
    // Looks up the id under source and casts it in one step; the quoted text only names the field
    // in the error message when the id is absent or has the wrong type.
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
    target.tvFaultLocation = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tvFaultLocation'", TextView.class);
    target.tvFashengTime = Utils.findRequiredViewAsType(source, R.id.tv_fasheng_time, "field 'tvFashengTime'", TextView.class);
    target.tvPushPerson = Utils.findRequiredViewAsType(source, R.id.tv_push_person, "field 'tvPushPerson'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_fault_level, "field 'tvFaultLevel'", TextView.class);
    target.tvFaultCategory = Utils.findRequiredViewAsType(source, R.id.tv_fault_category, "field 'tvFaultCategory'", TextView.class);
    target.tvDefectNature = Utils.findRequiredViewAsType(source, R.id.tv_defect_nature, "field 'tvDefectNature'", TextView.class);
    target.tvDefectContent = Utils.findRequiredViewAsType(source, R.id.tv_defect_content, "field 'tvDefectContent'", TextView.class);
    target.tvQxPerson = Utils.findRequiredViewAsType(source, R.id.tv_qx_person, "field 'tvQxPerson'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Lookup and cast are split here because the untyped view is needed again, both for the
    // listener and for the field read by unbind().
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    ivPic01Click = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has been released on the next main-thread frame, and that flag is shared across all
    // such listeners, so quick taps on two different views here count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same method, so onViewClicked has to tell the sources
        // apart, typically by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    ivPic02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    ivPic03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    ivPic04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A LinearLayout is bound as a click target here, so taps anywhere inside it reach
    // onViewClicked unless a child consumes them.
    view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onViewClicked'");
    target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    llGoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display fields like this one get no listener and so have no matching click-view field
    // to clear in unbind().
    target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The editable field is only bound; reading its text is left to the activity, with no listener
    // attached here.
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
    // From here the image views come in pairs, each picture followed by its clear icon, and every
    // member of a pair gets its own listener.
    view = Utils.findRequiredView(source, R.id.iv_pic_011, "field 'ivPic011' and method 'onViewClicked'");
    target.ivPic011 = Utils.castView(view, R.id.iv_pic_011, "field 'ivPic011'", ImageView.class);
    ivPic011Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear_1, "field 'ivClear1'", ImageView.class);
    ivClear1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_021, "field 'ivPic021' and method 'onViewClicked'");
    target.ivPic021 = Utils.castView(view, R.id.iv_pic_021, "field 'ivPic021'", ImageView.class);
    ivPic021Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear_2, "field 'ivClear2'", ImageView.class);
    ivClear2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_031, "field 'ivPic031' and method 'onViewClicked'");
    target.ivPic031 = Utils.castView(view, R.id.iv_pic_031, "field 'ivPic031'", ImageView.class);
    ivPic031Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear_3, "field 'ivClear3'", ImageView.class);
    ivClear3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_041, "field 'ivPic041' and method 'onViewClicked'");
    target.ivPic041 = Utils.castView(view, R.id.iv_pic_041, "field 'ivPic041'", ImageView.class);
    ivPic041Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_4, "field 'ivClear4' and method 'onViewClicked'");
    target.ivClear4 = Utils.castView(view, R.id.iv_clear_4, "field 'ivClear4'", ImageView.class);
    ivClear4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button reaches the same handler as the image views, so the commit path is one
    // branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two lookups are bound without listeners, so any selection change on this RadioGroup
    // must be watched by the activity itself.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llConfir = Utils.findRequiredViewAsType(source, R.id.ll_confir, "field 'llConfir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergDetailDoneNewActivity target = this.target;
    // A second unbind() fails fast instead of silently doing nothing, because target was set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding holds no activity
    // reference even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields stops the activity from keeping the view tree reachable
    // after unbinding; any later use of these fields in the activity will see null.
    target.tvTaskNumber = null;
    target.tvFaxianPerson = null;
    target.tvFaultLocation = null;
    target.tvFashengTime = null;
    target.tvPushPerson = null;
    target.tvGroup = null;
    target.tvFaultLevel = null;
    target.tvFaultCategory = null;
    target.tvDefectNature = null;
    target.tvDefectContent = null;
    target.tvQxPerson = null;
    target.tvDesc = null;
    target.ivPic01 = null;
    target.ivPic02 = null;
    target.ivPic03 = null;
    target.ivPic04 = null;
    target.llGo = null;
    target.tvFaultDev = null;
    target.tvJieshuTime = null;
    target.tvRemark = null;
    target.tvCreateTime = null;
    target.lv = null;
    target.tvFile = null;
    target.llContent = null;
    target.etFaultReason = null;
    target.ivPic011 = null;
    target.ivClear1 = null;
    target.ivPic021 = null;
    target.ivClear2 = null;
    target.ivPic031 = null;
    target.ivClear3 = null;
    target.ivPic041 = null;
    target.ivClear4 = null;
    target.btnCommit = null;
    target.rg = null;
    target.llConfir = null;

    // Each anonymous listener captures target, so it must be removed from its view; otherwise the
    // view would keep the activity reachable through the listener even after the fields are
    // cleared.
    ivPic01Click.setOnClickListener(null);
    ivPic01Click = null;
    ivPic02Click.setOnClickListener(null);
    ivPic02Click = null;
    ivPic03Click.setOnClickListener(null);
    ivPic03Click = null;
    ivPic04Click.setOnClickListener(null);
    ivPic04Click = null;
    llGoClick.setOnClickListener(null);
    llGoClick = null;
    ivPic011Click.setOnClickListener(null);
    ivPic011Click = null;
    ivClear1Click.setOnClickListener(null);
    ivClear1Click = null;
    ivPic021Click.setOnClickListener(null);
    ivPic021Click = null;
    ivClear2Click.setOnClickListener(null);
    ivClear2Click = null;
    ivPic031Click.setOnClickListener(null);
    ivPic031Click = null;
    ivClear3Click.setOnClickListener(null);
    ivClear3Click = null;
    ivPic041Click.setOnClickListener(null);
    ivPic041Click = null;
    ivClear4Click.setOnClickListener(null);
    ivClear4Click = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
  }
}
