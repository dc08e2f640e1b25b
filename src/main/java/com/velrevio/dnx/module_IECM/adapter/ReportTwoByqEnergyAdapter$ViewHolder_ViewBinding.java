/*
 * Binds the eight TextViews of one ReportTwoByqEnergyAdapter row into that row's ViewHolder, and
 * clears them on unbind. The constructor looks up each view by id in the row view and writes it
 * into the holder field of the same name. unbind() forgets the holder and nulls those fields.
 * Binding must happen first, and unbinding works only once.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

/**
 * The holder filled by the constructor stays in target until unbind(); null means the bindings
 * were cleared.
 */
public class ReportTwoByqEnergyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportTwoByqEnergyAdapter.ViewHolder target;

  @UiThread
  public ReportTwoByqEnergyAdapter$ViewHolder_ViewBinding(ReportTwoByqEnergyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if an id is missing from source or is
    // not a TextView. These lookups finish before the holder's constructor reads tvXishu's
    // colours.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZjCap = Utils.findRequiredViewAsType(source, R.id.tv_zj_cap, "field 'tvZjCap'", TextView.class);
    target.tvThisMonthEnergy = Utils.findRequiredViewAsType(source, R.id.tv_this_month_energy, "field 'tvThisMonthEnergy'", TextView.class);
    target.tvLaMonthEnergy = Utils.findRequiredViewAsType(source, R.id.tv_la_month_energy, "field 'tvLaMonthEnergy'", TextView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    target.tvPowerFactory = Utils.findRequiredViewAsType(source, R.id.tv_power_factory, "field 'tvPowerFactory'", TextView.class);
    target.tvKhZb = Utils.findRequiredViewAsType(source, R.id.tv_kh_zb, "field 'tvKhZb'", TextView.class);
    target.tvXishu = Utils.findRequiredViewAsType(source, R.id.tv_xishu, "field 'tvXishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local reference keeps the holder available after the field is set to null. Calling unbind
    // again throws.
    ReportTwoByqEnergyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // defaultXishuColors is not cleared here, only the view fields.
    target.tvName = null;
    target.tvZjCap = null;
    target.tvThisMonthEnergy = null;
    target.tvLaMonthEnergy = null;
    target.tvCompare = null;
    target.tvPowerFactory = null;
    target.tvKhZb = null;
    target.tvXishu = null;
  }
}
