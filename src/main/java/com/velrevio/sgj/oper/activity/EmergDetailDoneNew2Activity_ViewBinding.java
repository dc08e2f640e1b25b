/*
 * Binds the activity's view fields to views looked up by id under one root view, and sends clicks
 * on fourteen of those views to the activity's single onViewClicked(View) method. The constructor
 * does all lookups and listener wiring in one pass. The target reference and the fourteen saved
 * clickable views are the state that unbind() later uses to undo it. Construct once after the
 * layout is in place, then call unbind() exactly once; a second call throws.
 */
package com.velrevio.sgj.oper.activity;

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

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_operation.util.MyListView;

/**
 * Implementing Unbinder lets the caller keep this object and call unbind() when the views are
 * going away, without knowing the activity's fields.
 */
public class EmergDetailDoneNew2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already cleared".
   */
  private EmergDetailDoneNew2Activity target;

  /**
   * Raw references to every view given a click listener, kept apart from the activity's typed
   * fields so unbind() can still detach the listeners after those fields are nulled.
   */
  private View viewIvPic01;
  private View viewIvPic02;
  private View viewIvPic03;
  private View viewIvPic04;
  private View viewLlGo;
  private View viewIvPic011;
  private View viewIvClear1;
  private View viewIvPic021;
  private View viewIvClear2;
  private View viewIvPic031;
  private View viewIvClear3;
  private View viewIvPic041;
  private View viewIvClear4;
  private View viewBtnCommit;

  @UiThread
  public EmergDetailDoneNew2Activity_ViewBinding(EmergDetailDoneNew2Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content; the activity's layout must already be set or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergDetailDoneNew2Activity_ViewBinding(final EmergDetailDoneNew2Activity target,
      View source) {
    // Saved so unbind() can clear the same activity's fields and detect a repeated unbind.
    this.target = target;

    // Reused for each clickable view: it holds the uncast View long enough to store it and attach
    // a listener.
    View view;
    // findRequiredViewAsType looks up and casts in one step; a missing id or wrong widget type
    // throws, with the quoted field name in the message.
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
    // Clickable views are found and cast in two steps so the uncast View can also be kept in
    // viewIvPic01 for listener removal; the description names both the field and the handler for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    viewIvPic01 = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same method with itself as v, so the activity must tell them
        // apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    viewIvPic02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    viewIvPic03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    viewIvPic04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A LinearLayout is wired the same way as the images; any View can take this click listener.
    view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onViewClicked'");
    target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    viewLlGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // Cast to MyListView, so the layout must use that exact class at R.id.lv or the cast check
    // throws.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Bound as a field only; no listener is attached, so text changes are not routed through this
    // class.
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
    // Each of these four images is paired with an iv_clear_N view that follows it, and all eight
    // use the same handler as the images above.
    view = Utils.findRequiredView(source, R.id.iv_pic_011, "field 'ivPic011' and method 'onViewClicked'");
    target.ivPic011 = Utils.castView(view, R.id.iv_pic_011, "field 'ivPic011'", ImageView.class);
    viewIvPic011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear_1, "field 'ivClear1'", ImageView.class);
    viewIvClear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_021, "field 'ivPic021' and method 'onViewClicked'");
    target.ivPic021 = Utils.castView(view, R.id.iv_pic_021, "field 'ivPic021'", ImageView.class);
    viewIvPic021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear_2, "field 'ivClear2'", ImageView.class);
    viewIvClear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_031, "field 'ivPic031' and method 'onViewClicked'");
    target.ivPic031 = Utils.castView(view, R.id.iv_pic_031, "field 'ivPic031'", ImageView.class);
    viewIvPic031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear_3, "field 'ivClear3'", ImageView.class);
    viewIvClear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_041, "field 'ivPic041' and method 'onViewClicked'");
    target.ivPic041 = Utils.castView(view, R.id.iv_pic_041, "field 'ivPic041'", ImageView.class);
    viewIvPic041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_4, "field 'ivClear4' and method 'onViewClicked'");
    target.ivClear4 = Utils.castView(view, R.id.iv_clear_4, "field 'ivClear4'", ImageView.class);
    viewIvClear4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button shares the one handler and the debounce, so a quick repeat tap does not
    // submit twice through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a listener; any selection handling has to be set up by the activity
    // itself.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergDetailDoneNew2Activity target = this.target;
    // Makes unbinding one-time: the first call nulls target, so a second call finds null and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this binding is marked unbound as soon as the guard
    // passes.
    this.target = null;

    // Every field set in the constructor is reset to null here, so code in the activity that reads
    // these views after unbind() gets null rather than a detached view.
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

    // Listeners are removed through the saved raw views because the activity's fields were just
    // nulled; each anonymous listener holds the final target, so detaching it lets the views stop
    // referencing the activity.
    viewIvPic01.setOnClickListener(null);
    viewIvPic01 = null;
    viewIvPic02.setOnClickListener(null);
    viewIvPic02 = null;
    viewIvPic03.setOnClickListener(null);
    viewIvPic03 = null;
    viewIvPic04.setOnClickListener(null);
    viewIvPic04 = null;
    viewLlGo.setOnClickListener(null);
    viewLlGo = null;
    viewIvPic011.setOnClickListener(null);
    viewIvPic011 = null;
    viewIvClear1.setOnClickListener(null);
    viewIvClear1 = null;
    viewIvPic021.setOnClickListener(null);
    viewIvPic021 = null;
    viewIvClear2.setOnClickListener(null);
    viewIvClear2 = null;
    viewIvPic031.setOnClickListener(null);
    viewIvPic031 = null;
    viewIvClear3.setOnClickListener(null);
    viewIvClear3 = null;
    viewIvPic041.setOnClickListener(null);
    viewIvPic041 = null;
    viewIvClear4.setOnClickListener(null);
    viewIvClear4 = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
