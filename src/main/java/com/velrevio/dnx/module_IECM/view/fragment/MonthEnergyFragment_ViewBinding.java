/*
 * Binds MonthEnergyFragment's views from the inflated layout into its fields and sends clicks on
 * the refresh icon to onViewClicked(). The constructor looks up every view by id with its expected
 * type. unbind reverses this by nulling the fields and detaching the one click listener, and it
 * may run only once per binding.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class MonthEnergyFragment_ViewBinding implements Unbinder {
  private MonthEnergyFragment target;

  /**
   * Kept so that unbind can detach the listener after the fragment's ivRefresh field has been
   * cleared.
   */
  private View ivRefreshView;

  @UiThread
  public MonthEnergyFragment_ViewBinding(final MonthEnergyFragment target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View because the same instance is needed both as the typed field and
    // as the holder of the listener. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, which refetches the month's data with the current
        // station and month.
        target.onViewClicked();
      }
    });
    // Each remaining view is found and cast in one step, and the call throws if the id is missing
    // or the type does not match.
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.tvTotalDd = Utils.findRequiredViewAsType(source, R.id.tv_total_dd, "field 'tvTotalDd'", TextView.class);
    target.tvFengDd = Utils.findRequiredViewAsType(source, R.id.tv_feng_dd, "field 'tvFengDd'", TextView.class);
    target.tvGuDd = Utils.findRequiredViewAsType(source, R.id.tv_gu_dd, "field 'tvGuDd'", TextView.class);
    target.tvPingDd = Utils.findRequiredViewAsType(source, R.id.tv_ping_dd, "field 'tvPingDd'", TextView.class);
    target.tvFeng = Utils.findRequiredViewAsType(source, R.id.tv_feng, "field 'tvFeng'", TextView.class);
    target.tvGu = Utils.findRequiredViewAsType(source, R.id.tv_gu, "field 'tvGu'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.tvFengPer = Utils.findRequiredViewAsType(source, R.id.tv_feng_per, "field 'tvFengPer'", TextView.class);
    target.tvGuPer = Utils.findRequiredViewAsType(source, R.id.tv_gu_per, "field 'tvGuPer'", TextView.class);
    target.tvPingPer = Utils.findRequiredViewAsType(source, R.id.tv_ping_per, "field 'tvPingPer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthEnergyFragment target = this.target;
    // A second unbind throws here. MonthEnergyFragment.onDestroyView calls unbind once for each
    // bind made in onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.rotateloading = null;
    target.mChart = null;
    target.rotateloading2 = null;
    target.tvTotalDd = null;
    target.tvFengDd = null;
    target.tvGuDd = null;
    target.tvPingDd = null;
    target.tvFeng = null;
    target.tvGu = null;
    target.tvPing = null;
    target.tvFengPer = null;
    target.tvGuPer = null;
    target.tvPingPer = null;

    // The listener is removed so that the icon no longer holds the fragment through the anonymous
    // listener.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
