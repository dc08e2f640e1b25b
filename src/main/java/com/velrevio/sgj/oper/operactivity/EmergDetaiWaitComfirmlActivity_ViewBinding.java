/*
 * Connects the views of an EmergDetaiWaitComfirmlActivity layout to that activity's fields with
 * ButterKnife, and routes taps on the commit button to the activity's onViewClicked. The
 * two-argument constructor looks up each id under the given root view and fails with an exception
 * if any view is missing or has the wrong type. unbind then nulls every field and detaches the
 * button listener, and it can run only once for each binding object.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_operation.util.MyListView;

public class EmergDetaiWaitComfirmlActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; setting it to null in unbind is what marks the
   * binding as cleared.
   */
  private EmergDetaiWaitComfirmlActivity target;

  /**
   * The button is held here as well as in target.btnCommit because unbind nulls the activity's
   * field first and still needs this reference to remove the listener.
   */
  private View btnCommitView;

  @UiThread
  public EmergDetaiWaitComfirmlActivity_ViewBinding(EmergDetaiWaitComfirmlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have called
    // setContentView before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergDetaiWaitComfirmlActivity_ViewBinding(final EmergDetaiWaitComfirmlActivity target,
      View source) {
    this.target = target;

    View view;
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
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'tvConfirmPerson'", TextView.class);
    target.etConfirmContent = Utils.findRequiredViewAsType(source, R.id.et_confirm_content, "field 'etConfirmContent'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The button is fetched as a plain View first, so one reference can serve for the typed field,
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llConfir = Utils.findRequiredViewAsType(source, R.id.ll_confir, "field 'llConfir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergDetaiWaitComfirmlActivity target = this.target;
    // A second unbind throws rather than doing nothing, which shows up a double release of the
    // binding.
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
    target.llContent = null;
    target.tvConfirmPerson = null;
    target.etConfirmContent = null;
    target.rg = null;
    target.btnCommit = null;
    target.llConfir = null;

    // The listener is removed through the saved reference, because target.btnCommit was already
    // set to null above.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
