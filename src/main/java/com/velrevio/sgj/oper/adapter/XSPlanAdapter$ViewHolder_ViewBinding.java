/*
 * Binds the five TextView fields of an XSPlanAdapter.ViewHolder to views in a row, found by id,
 * and clears them in unbind. Binding happens in the constructor. unbind may run once; after that,
 * target is null and a second call throws IllegalStateException.
 */
package com.velrevio.sgj.oper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class XSPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. Its null state is what rejects a repeated unbind.
   */
  private XSPlanAdapter.ViewHolder target;

  @UiThread
  public XSPlanAdapter$ViewHolder_ViewBinding(XSPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view is not a
    // TextView.
    target.tv_plan_xs_person = Utils.findRequiredViewAsType(source, R.id.tv_plan_xs_person, "field 'tv_plan_xs_person'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvXsClassName = Utils.findRequiredViewAsType(source, R.id.tv_xs_class_name, "field 'tvXsClassName'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvPlanXsTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_xs_time, "field 'tvPlanXsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XSPlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from referencing the row's views.
    target.tv_plan_xs_person = null;
    target.tvState = null;
    target.tvXsClassName = null;
    target.tvStationName = null;
    target.tvPlanXsTime = null;
  }
}
