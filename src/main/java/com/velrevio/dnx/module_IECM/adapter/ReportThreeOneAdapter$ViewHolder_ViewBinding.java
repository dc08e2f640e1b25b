/*
 * Binds the eight TextViews of one ReportThreeOneAdapter row into that row's ViewHolder, and
 * unbinds them again later. The constructor looks up each view by id in the given row view and
 * writes it into the matching holder field. unbind() drops the link to the holder and nulls those
 * same fields. Bind must come first, and unbind can succeed only once.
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
 * The holder being filled is kept in target until unbind(); a null target means the bindings have
 * already been cleared.
 */
public class ReportThreeOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportThreeOneAdapter.ViewHolder target;

  @UiThread
  public ReportThreeOneAdapter$ViewHolder_ViewBinding(ReportThreeOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType, which fails with the quoted field name if
    // the id is absent from source or the view is not a TextView. A layout missing one of these
    // ids therefore fails when the row is created, not later at setText.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThisMonthEnergy = Utils.findRequiredViewAsType(source, R.id.tv_this_month_energy, "field 'tvThisMonthEnergy'", TextView.class);
    target.tvThisMonthEnergyPer = Utils.findRequiredViewAsType(source, R.id.tv_this_month_energy_per, "field 'tvThisMonthEnergyPer'", TextView.class);
    target.tvThisLevel = Utils.findRequiredViewAsType(source, R.id.tv_this_level, "field 'tvThisLevel'", TextView.class);
    target.tvLaEnergy = Utils.findRequiredViewAsType(source, R.id.tv_la_energy, "field 'tvLaEnergy'", TextView.class);
    target.tvLaEnergyPer = Utils.findRequiredViewAsType(source, R.id.tv_la_energy_per, "field 'tvLaEnergyPer'", TextView.class);
    target.tvLaLevel = Utils.findRequiredViewAsType(source, R.id.tv_la_level, "field 'tvLaLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for nulling after the field is cleared. A second
    // call finds target null and throws instead of doing nothing.
    ReportThreeOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views reachable after
    // unbinding.
    target.tvNum = null;
    target.tvName = null;
    target.tvThisMonthEnergy = null;
    target.tvThisMonthEnergyPer = null;
    target.tvThisLevel = null;
    target.tvLaEnergy = null;
    target.tvLaEnergyPer = null;
    target.tvLaLevel = null;
  }
}
