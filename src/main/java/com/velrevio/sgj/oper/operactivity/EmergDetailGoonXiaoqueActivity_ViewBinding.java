/*
 * Connects views in the activity's layout to the activity's fields and sends taps on selected
 * views to the activity's onViewClicked(View). The two-argument constructor looks up each view by
 * id, in the order written, and stores it on the target. For each clickable view it also keeps a
 * private handle and attaches a listener. unbind() reverses this: it clears the target's view
 * fields, then detaches and drops every listener handle. Bindings can be cleared only once, and
 * the view must already contain every id used, or construction fails.
 */
package com.velrevio.sgj.oper.operactivity;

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
 * Butter Knife Unbinder for one activity instance; the activity holds it and calls unbind() once
 * it no longer needs its views.
 */
public class EmergDetailGoonXiaoqueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here is how a second unbind() is detected.
   */
  private EmergDetailGoonXiaoqueActivity target;

  /**
   * These private handles exist so unbind() can remove each listener; they mirror the views that
   * get a listener in the constructor.
   */
  private View ivPic01View;
  private View ivPic02View;
  private View ivPic03View;
  private View ivPic04View;
  private View btnCommitView;
  /**
   * The four clear icons, ll_go and ll_group are not stored on the activity, so these handles are
   * the binding's only reference to them.
   */
  private View ivClear1View;
  private View ivClear2View;
  private View ivClear3View;
  private View ivClear4View;
  private View llGoView;
  private View llGroupView;

  @UiThread
  public EmergDetailGoonXiaoqueActivity_ViewBinding(EmergDetailGoonXiaoqueActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergDetailGoonXiaoqueActivity_ViewBinding(EmergDetailGoonXiaoqueActivity target, View source) {
    // Stored first so unbind() has the instance whose fields it must null.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // text only describes the binding in the error raised when the id is missing or the type
    // differs.
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
    target.tvFaultLocation = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tvFaultLocation'", TextView.class);
    target.tvFashengTime = Utils.findRequiredViewAsType(source, R.id.tv_fasheng_time, "field 'tvFashengTime'", TextView.class);
    target.tvFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_fault_level, "field 'tvFaultLevel'", TextView.class);
    target.tvDefectContent = Utils.findRequiredViewAsType(source, R.id.tv_defect_content, "field 'tvDefectContent'", TextView.class);
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
    // One local reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // The raw view is fetched before the cast because the same object must also go into
    // ivPic01View and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    ivPic01View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so onViewClicked has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Only the picture views get listeners; the add icons beside them are bound as plain fields.
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    ivPic02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    ivPic03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    ivPic04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'ivAdd4'", ImageView.class);
    // The commit button is bound both as a field and as a click source, like the picture views.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // rg and lv are bound as fields only, with no listener wired here.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llDoingContent = Utils.findRequiredViewAsType(source, R.id.ll_doing_content, "field 'llDoingContent'", LinearLayout.class);
    target.tvJiedanPerson = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_person, "field 'tvJiedanPerson'", TextView.class);
    // No field is assigned for the clear icons; the description string names only the method, and
    // the view is kept just in ivClear1View.
    view = Utils.findRequiredView(source, R.id.iv_clear_1, "method 'onViewClicked'");
    ivClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_2, "method 'onViewClicked'");
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_3, "method 'onViewClicked'");
    ivClear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_4, "method 'onViewClicked'");
    ivClear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_go and ll_group are click targets only; the activity receives them solely through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_go, "method 'onViewClicked'");
    llGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    llGroupView = view;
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
    // Reads the target into a local so the field can be cleared before the views are released.
    EmergDetailGoonXiaoqueActivity target = this.target;
    // A second call finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so code that reads them after unbind() gets
    // null.
    target.tvTaskNumber = null;
    target.tvFaxianPerson = null;
    target.tvFaultLocation = null;
    target.tvFashengTime = null;
    target.tvFaultLevel = null;
    target.tvDefectContent = null;
    target.etFaultReason = null;
    target.ivPic01 = null;
    target.ivAdd1 = null;
    target.ivPic02 = null;
    target.ivAdd2 = null;
    target.ivPic03 = null;
    target.ivAdd3 = null;
    target.ivPic04 = null;
    target.ivAdd4 = null;
    target.btnCommit = null;
    target.tvFaultDev = null;
    target.tvPerson = null;
    target.tvCreateTime = null;
    target.rg = null;
    target.lv = null;
    target.tvDesc = null;
    target.tvGroup = null;
    target.llContent = null;
    target.llDoingContent = null;
    target.tvJiedanPerson = null;

    // Each anonymous listener captured the target directly, not through this.target, so it still
    // reaches the activity until it is removed from its view here.
    ivPic01View.setOnClickListener(null);
    ivPic01View = null;
    ivPic02View.setOnClickListener(null);
    ivPic02View = null;
    ivPic03View.setOnClickListener(null);
    ivPic03View = null;
    ivPic04View.setOnClickListener(null);
    ivPic04View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    ivClear3View.setOnClickListener(null);
    ivClear3View = null;
    ivClear4View.setOnClickListener(null);
    ivClear4View = null;
    llGoView.setOnClickListener(null);
    llGoView = null;
    // ll_group is the last listener handle cleared; a handle missed here would keep its listener
    // attached.
    llGroupView.setOnClickListener(null);
    llGroupView = null;
  }
}
