/*
 * Fills and clears the seven TextView fields of ReportTwoByqFuheAdapter.ViewHolder for one row
 * view. ButterKnife.bind in the holder's constructor creates this object. unbind can run once and
 * afterwards leaves the holder with null fields, which releases its references to the row's views.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ReportTwoByqFuheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportTwoByqFuheAdapter.ViewHolder target;

  @UiThread
  public ReportTwoByqFuheAdapter$ViewHolder_ViewBinding(ReportTwoByqFuheAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not a TextView, raises an
    // exception that quotes the field name given here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZjCap = Utils.findRequiredViewAsType(source, R.id.tv_zj_cap, "field 'tvZjCap'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.tvMaxFuzai = Utils.findRequiredViewAsType(source, R.id.tv_max_fuzai, "field 'tvMaxFuzai'", TextView.class);
    target.tvAvgFuzai = Utils.findRequiredViewAsType(source, R.id.tv_avg_fuzai, "field 'tvAvgFuzai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTwoByqFuheAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check instead of
    // running twice.
    this.target = null;

    target.tvName = null;
    target.tvZjCap = null;
    target.tvMax = null;
    target.tvMaxTime = null;
    target.tvAvg = null;
    target.tvMaxFuzai = null;
    target.tvAvgFuzai = null;
  }
}
