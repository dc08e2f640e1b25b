/*
 * Connects XsProjectActivity's fields to views found by id under a root view. Three clickable
 * views, btn_commit, btn_native_save and tv_refresh_item, get debounced listeners that all call
 * the same onViewClicked, so that method must tell them apart by view id. rb1, rb2 and rg are
 * bound as fields only, with no listener. unbind nulls all ten fields and detaches the three
 * listeners, and throws if called twice.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class XsProjectActivity_ViewBinding implements Unbinder {
  private XsProjectActivity target;

  /**
   * Stored only so unbind can detach the listener attached during binding.
   */
  private View btnCommitView;

  private View btnNativeSaveView;

  private View tvRefreshItemView;

  @UiThread
  public XsProjectActivity_ViewBinding(XsProjectActivity target) {
    // Binds against the decor view, covering the activity's whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XsProjectActivity_ViewBinding(final XsProjectActivity target, View source) {
    this.target = target;

    View view;
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // A missing id fails during binding, before the activity can use the field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debouncing guards against a burst of taps firing onViewClicked more than once at nearly the
    // same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_native_save, "field 'btnNativeSave' and method 'onViewClicked'");
    target.btnNativeSave = Utils.castView(view, R.id.btn_native_save, "field 'btnNativeSave'", Button.class);
    btnNativeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio views get no listener here; any reaction to them has to be wired by the activity
    // itself.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_item, "field 'tvRefreshItem' and method 'onViewClicked'");
    target.tvRefreshItem = Utils.castView(view, R.id.tv_refresh_item, "field 'tvRefreshItem'", TextView.class);
    tvRefreshItemView = view;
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
    XsProjectActivity target = this.target;
    // Guards against double unbind; the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationName = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.lv = null;
    target.btnCommit = null;
    target.btnNativeSave = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.tvRefreshItem = null;

    // Detaching each listener releases its captured reference to the activity after the fields are
    // cleared.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnNativeSaveView.setOnClickListener(null);
    btnNativeSaveView = null;
    tvRefreshItemView.setOnClickListener(null);
    tvRefreshItemView = null;
  }
}
