/*
 * Connects EmergDetailActivity's @BindView fields to the views in its layout by id, using
 * ButterKnife. Each id must be present with the declared type or the constructor fails. unbind
 * nulls each field and then the target, and a second call throws. This binding attaches no
 * listeners; the list's item clicks are set up in the activity's initView.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_operation.util.MyListView;

public class EmergDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as released.
   */
  private EmergDetailActivity target;

  @UiThread
  public EmergDetailActivity_ViewBinding(EmergDetailActivity target) {
    // Looks up views under the window's decor view, which works only after setContentView. The
    // activity's onCreate calls ButterKnife.bind after setContentView, as this requires.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergDetailActivity_ViewBinding(EmergDetailActivity target, View source) {
    this.target = target;

    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
    target.tvFaultLocation = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tvFaultLocation'", TextView.class);
    target.tvFashengTime = Utils.findRequiredViewAsType(source, R.id.tv_fasheng_time, "field 'tvFashengTime'", TextView.class);
    target.tvFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_fault_level, "field 'tvFaultLevel'", TextView.class);
    target.tvDefectContent = Utils.findRequiredViewAsType(source, R.id.tv_defect_content, "field 'tvDefectContent'", TextView.class);
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // These two labels exist in this layout but not in the wait-confirm screen's binding. A layout
    // without these ids would fail here.
    target.tvJiedanPerson = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_person, "field 'tvJiedanPerson'", TextView.class);
    target.tvJiedanTime = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_time, "field 'tvJiedanTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergDetailActivity target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskNumber = null;
    target.tvFaxianPerson = null;
    target.tvFaultLocation = null;
    target.tvFashengTime = null;
    target.tvFaultLevel = null;
    target.tvDefectContent = null;
    target.llGo = null;
    target.tvFaultDev = null;
    target.tvCreateTime = null;
    target.lv = null;
    target.tvDesc = null;
    // The activity must not touch these fields after unbind, because each one is null from here
    // on.
    target.tvJiedanPerson = null;
    target.tvJiedanTime = null;
  }
}
