/*
 * Connects views in the activity's layout to the activity's fields and sends taps to its
 * onViewClicked(View). The two-argument constructor finds each id under the source view, stores
 * the typed view on the target and, for clickable ones, also keeps a private handle and attaches a
 * debounced listener. Unlike the other screen, the ll_go container and the four clear icons are
 * also exposed as fields, and two radio buttons are bound alongside the group. unbind() nulls
 * every target field, then removes and drops every listener; it may run only once, and
 * construction fails if any id is absent from the layout.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_operation.util.MyListView;

/**
 * Butter Knife Unbinder for one activity instance; its lifetime ends when the activity calls
 * unbind().
 */
public class EmergDetailNotDealActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is what makes a repeated unbind() throw.
   */
  private EmergDetailNotDealActivity target;

  /**
   * Handles of the views that get click listeners; unbind() walks them to detach each one.
   */
  private View ivPic01View;
  private View ivPic02View;
  private View ivPic03View;
  private View ivPic04View;
  private View btnCommitView;
  /**
   * ll_go's handle is listed before the clear icons, matching both the order of binding and the
   * order of release.
   */
  private View llGoView;
  private View ivClear1View;
  private View ivClear2View;
  private View ivClear3View;
  private View ivClear4View;

  @UiThread
  public EmergDetailNotDealActivity_ViewBinding(EmergDetailNotDealActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergDetailNotDealActivity_ViewBinding(EmergDetailNotDealActivity target, View source) {
    // Recorded first so unbind() later knows which instance's fields to clear.
    this.target = target;

    // The quoted descriptions appear only in the error thrown for a missing id or a mismatched
    // view type.
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
    target.tvFaultLocation = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tvFaultLocation'", TextView.class);
    target.tvFashengTime = Utils.findRequiredViewAsType(source, R.id.tv_fasheng_time, "field 'tvFashengTime'", TextView.class);
    target.tvFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_fault_level, "field 'tvFaultLevel'", TextView.class);
    target.tvDefectContent = Utils.findRequiredViewAsType(source, R.id.tv_defect_content, "field 'tvDefectContent'", TextView.class);
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
    // Single local reused for each view that needs a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    ivPic01View = view;
    // Debouncing drops a second tap that arrives before the listener re-enables itself on the main
    // thread, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicks funnel into this one method, which must dispatch on v.getId().
        target.onViewClicked(v);
      }
    });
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
    // The commit button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here ll_go is stored on the target as a LinearLayout as well as wired for clicks, so the
    // activity can also change it directly.
    view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onViewClicked'");
    target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    llGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // rb1 and rb2 are bound alongside the group rg, with no listener attached to any of the three.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Each clear icon is stored as an ImageView field on the target and also kept in a handle so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_clear_1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear_1, "field 'ivClear1'", ImageView.class);
    ivClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear_2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear_3, "field 'ivClear3'", ImageView.class);
    ivClear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_4, "field 'ivClear4' and method 'onViewClicked'");
    target.ivClear4 = Utils.castView(view, R.id.iv_clear_4, "field 'ivClear4'", ImageView.class);
    ivClear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, after all listeners are set, and as plain fields.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released.
    EmergDetailNotDealActivity target = this.target;
    // A repeated call sees the null left by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty view fields set by the constructor, including llGo, the radio buttons and
    // the clear icons.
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
    target.llGo = null;
    target.tvFaultDev = null;
    target.tvPerson = null;
    target.tvCreateTime = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.ivClear1 = null;
    target.ivClear2 = null;
    target.ivClear3 = null;
    target.ivClear4 = null;
    target.lv = null;
    target.llContent = null;
    target.tvDesc = null;

    // The anonymous listeners hold the target captured at construction, so they must be detached
    // here or they keep the activity reachable through its views.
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
    llGoView.setOnClickListener(null);
    llGoView = null;
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    ivClear3View.setOnClickListener(null);
    ivClear3View = null;
    ivClear4View.setOnClickListener(null);
    // Last of the ten listener handles; the handle count must match the number of listeners
    // attached in the constructor.
    ivClear4View = null;
  }
}
