/*
 * Fills the twelve view fields of a DeviceMonitorAdapter.ViewHolder from a row view and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor creates this binding. Every
 * lookup is required, so a row lacking any of these ids, or holding the wrong view type there,
 * throws at construction instead of leaving a null field. A binding can be unbound only once.
 */
package com.velrevio.dnx.module_IECM.adapter;

import com.velrevio.sgj.oper.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class DeviceMonitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceMonitorAdapter.ViewHolder target;

  @UiThread
  public DeviceMonitorAdapter$ViewHolder_ViewBinding(DeviceMonitorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field descriptions only appear in the exception message when a view is missing or
    // has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    target.tvHourCharge = Utils.findRequiredViewAsType(source, R.id.tv_hour_charge, "field 'tvHourCharge'", TextView.class);
    target.tvDayCharge = Utils.findRequiredViewAsType(source, R.id.tv_day_charge, "field 'tvDayCharge'", TextView.class);
    target.tvMonthCharge = Utils.findRequiredViewAsType(source, R.id.tv_month_charge, "field 'tvMonthCharge'", TextView.class);
    target.tvYearCharge = Utils.findRequiredViewAsType(source, R.id.tv_year_charge, "field 'tvYearCharge'", TextView.class);
    target.tvTotalCharge = Utils.findRequiredViewAsType(source, R.id.tv_total_charge, "field 'tvTotalCharge'", TextView.class);
    target.tvLa = Utils.findRequiredViewAsType(source, R.id.tv_la, "field 'tvLa'", TextView.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_P, "field 'tvP'", TextView.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_Q, "field 'tvQ'", TextView.class);
    target.tvCos = Utils.findRequiredViewAsType(source, R.id.tv_Cos, "field 'tvCos'", TextView.class);
    // The state view is cast to ImageView; any other view type under iv_state makes the cast fail
    // with an exception.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMonitorAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.tvName = null;
    target.tvDeviceState = null;
    target.tvHourCharge = null;
    target.tvDayCharge = null;
    target.tvMonthCharge = null;
    target.tvYearCharge = null;
    target.tvTotalCharge = null;
    target.tvLa = null;
    target.tvP = null;
    target.tvQ = null;
    target.tvCos = null;
    target.ivState = null;
  }
}
