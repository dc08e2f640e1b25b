/*
 * Binds the nine TextViews of one ReportThreeTwoAdapter row into that row's ViewHolder, and
 * releases them on unbind. The constructor looks up each view by id in the row view and stores it
 * in the holder field of the same name. unbind() clears the holder link and nulls those fields.
 * Binding comes first, and a second unbind is rejected.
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
 * target holds the bound holder until unbind(); once it is null the bindings count as cleared.
 */
public class ReportThreeTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportThreeTwoAdapter.ViewHolder target;

  @UiThread
  public ReportThreeTwoAdapter$ViewHolder_ViewBinding(ReportThreeTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType fail with the quoted
    // field name, so the row layout must define all nine ids as TextViews.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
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
    // The local copy keeps the holder for nulling after this.target is cleared. A repeated call
    // sees null and throws.
    ReportThreeTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the holder from pinning the row's views after unbinding.
    target.tvNum = null;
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
