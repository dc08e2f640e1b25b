/*
 * Connects each view field of CreateBanciActivity to its view in the layout, and throws if a
 * required view is missing or has the wrong type. The four clickable views (btnRight, btnRight2,
 * ll_start_time, ll_end_time) get debouncing listeners, and all of them forward to onViewClicked,
 * which tells them apart by id. Those four views are also kept in fields so unbind can later
 * detach their listeners and null every reference; unbind may be called only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class CreateBanciActivity_ViewBinding implements Unbinder {
  private CreateBanciActivity target;

  /**
   * These fields hold the clickable views only so unbind can clear their listeners.
   */
  private View view2131296330;

  private View view2131296799;

  private View view2131296725;

  private View view2131296331;

  @UiThread
  public CreateBanciActivity_ViewBinding(CreateBanciActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBanciActivity_ViewBinding(final CreateBanciActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the description string names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    view2131296330 = view;
    // The debouncing listener drops further clicks until the main thread's next pass, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBanciName = Utils.findRequiredViewAsType(source, R.id.et_banci_name, "field 'etBanciName'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnRight2, "field 'btnRight2' and method 'onViewClicked'");
    target.btnRight2 = Utils.castView(view, R.id.btnRight2, "field 'btnRight2'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call sets target to null here.
    CreateBanciActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.etBanciName = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.cb = null;
    target.btnRight2 = null;

    // Removing the listeners means the views no longer hold the activity through their click
    // callbacks.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
