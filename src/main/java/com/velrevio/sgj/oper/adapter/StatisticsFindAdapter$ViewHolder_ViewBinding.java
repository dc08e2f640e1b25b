/*
 * Wires the six TextView fields of a StatisticsFindAdapter.ViewHolder to views found by id inside
 * a row view, and clears them again. Binding happens in the constructor. unbind may run only once:
 * it sets target to null, so a second call throws.
 */
package com.velrevio.sgj.oper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class StatisticsFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound until unbind sets it to null. That null is what rejects a
   * repeated unbind.
   */
  private StatisticsFindAdapter.ViewHolder target;

  @UiThread
  public StatisticsFindAdapter$ViewHolder_ViewBinding(StatisticsFindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the row or the view
    // found is not a TextView. A layout lacking any of these six ids therefore cannot be bound.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvXsTime = Utils.findRequiredViewAsType(source, R.id.tv_xs_time, "field 'tvXsTime'", TextView.class);
    target.tvXsPerson = Utils.findRequiredViewAsType(source, R.id.tv_xs_person, "field 'tvXsPerson'", TextView.class);
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFindAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views.
    target.tvState = null;
    target.tvXsTime = null;
    target.tvXsPerson = null;
    target.tvCreatePerson = null;
    target.tvStationName = null;
    target.tvCreateTime = null;
  }
}
