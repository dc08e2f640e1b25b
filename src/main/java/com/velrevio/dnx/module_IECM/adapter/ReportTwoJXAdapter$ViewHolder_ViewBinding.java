/*
 * Fills and clears the six TextView fields of ReportTwoJXAdapter.ViewHolder for one row view. The
 * holder's constructor reads tvXishu straight after ButterKnife.bind returns. That only works
 * because this constructor has already set the field.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ReportTwoJXAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportTwoJXAdapter.ViewHolder target;

  @UiThread
  public ReportTwoJXAdapter$ViewHolder_ViewBinding(ReportTwoJXAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, raises an exception naming the quoted field,
    // so item_two_jx must contain all six ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThisMonthEnergy = Utils.findRequiredViewAsType(source, R.id.tv_this_month_energy, "field 'tvThisMonthEnergy'", TextView.class);
    target.tvLaMonthEnergy = Utils.findRequiredViewAsType(source, R.id.tv_la_month_energy, "field 'tvLaMonthEnergy'", TextView.class);
    target.tvPowerFactory = Utils.findRequiredViewAsType(source, R.id.tv_power_factory, "field 'tvPowerFactory'", TextView.class);
    target.tvKhZb = Utils.findRequiredViewAsType(source, R.id.tv_kh_zb, "field 'tvKhZb'", TextView.class);
    target.tvXishu = Utils.findRequiredViewAsType(source, R.id.tv_xishu, "field 'tvXishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTwoJXAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws rather than clearing an already cleared
    // holder.
    this.target = null;

    target.tvName = null;
    target.tvThisMonthEnergy = null;
    target.tvLaMonthEnergy = null;
    target.tvPowerFactory = null;
    target.tvKhZb = null;
    target.tvXishu = null;
  }
}
