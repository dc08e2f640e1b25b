/*
 * Butter Knife binder for CreateQXFragment that wires its views from the inflated layout and
 * routes three button clicks to one handler. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment. For the address, commit and time
 * buttons it also keeps its own reference and attaches a debounced listener that calls
 * onViewClicked with the clicked view. unbind reverses this in a single allowed call, nulling the
 * fragment's fields and detaching the three listeners.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.sgj.oper.R;

public class CreateQXFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CreateQXFragment target;

  /**
   * Kept separately from the fragment's fields so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View btnXsAddressView;
  private View btnCommitView;
  private View btnTimeView;

  @UiThread
  public CreateQXFragment_ViewBinding(final CreateQXFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, naming the field in the message,
    // rather than leaving a null field.
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xs_address, "field 'btnXsAddress' and method 'onViewClicked'");
    target.btnXsAddress = Utils.castView(view, R.id.btn_xs_address, "field 'btnXsAddress'", Button.class);
    btnXsAddressView = view;
    // The debounced listener lets one tap reach onViewClicked only once, even if taps arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler, which must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    btnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinner_jibie = Utils.findRequiredViewAsType(source, R.id.spinner_jibie, "field 'spinner_jibie'", Spinner.class);
    target.etNeirong = Utils.findRequiredViewAsType(source, R.id.et_neirong, "field 'etNeirong'", MaterialEditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQXFragment target = this.target;
    // Calling unbind a second time fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePerson = null;
    target.btnXsAddress = null;
    target.tvCreateTime = null;
    target.btnCommit = null;
    target.btnTime = null;
    target.spinner_jibie = null;
    target.etNeirong = null;
    target.rg = null;

    // Detaching listeners stops the views from keeping the fragment alive through the anonymous
    // listener classes.
    btnXsAddressView.setOnClickListener(null);
    btnXsAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
