/*
 * Fills and clears the view fields of ReportTwoByqFgpAdapter.ViewHolder for one inflated row. The
 * constructor looks up eight TextViews in the row and stores them on the holder. unbind later
 * drops them all and marks the binding as spent. ButterKnife.bind in the holder's constructor is
 * what creates this object, so the row layout must contain every id used here.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ReportTwoByqFgpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReportTwoByqFgpAdapter.ViewHolder target;

  @UiThread
  public ReportTwoByqFgpAdapter$ViewHolder_ViewBinding(ReportTwoByqFgpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFeng = Utils.findRequiredViewAsType(source, R.id.tv_feng, "field 'tvFeng'", TextView.class);
    target.tvFengPer = Utils.findRequiredViewAsType(source, R.id.tv_feng_per, "field 'tvFengPer'", TextView.class);
    target.tvGu = Utils.findRequiredViewAsType(source, R.id.tv_gu, "field 'tvGu'", TextView.class);
    target.tvGuPer = Utils.findRequiredViewAsType(source, R.id.tv_gu_per, "field 'tvGuPer'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.tvPingPer = Utils.findRequiredViewAsType(source, R.id.tv_ping_per, "field 'tvPingPer'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTwoByqFgpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check and throw
    // instead of running twice.
    this.target = null;

    target.tvName = null;
    target.tvFeng = null;
    target.tvFengPer = null;
    target.tvGu = null;
    target.tvGuPer = null;
    target.tvPing = null;
    target.tvPingPer = null;
    target.tvTotal = null;
  }
}
