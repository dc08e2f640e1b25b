/*
 * Binds RealEnergyFragment_Bar's annotated fields to views and its refresh click to onViewClicked.
 * The constructor looks up each required id under the source view, casts it to the field's type
 * and stores it on the target. It also attaches a debouncing listener to the refresh icon. unbind
 * reverses this by nulling every field and detaching that listener, and it may be called only once
 * per binding.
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

import com.github.mikephil.charting.charts.BarChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class RealEnergyFragment_Bar_ViewBinding implements Unbinder {
  private RealEnergyFragment_Bar target;

  private View viewIvRefresh;

  @UiThread
  public RealEnergyFragment_Bar_ViewBinding(final RealEnergyFragment_Bar target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    viewIvRefresh = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so rapid taps do
    // not trigger several fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    // Throws if the view is missing or is not a BarChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mChart'", BarChart.class);
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.tvTotalDd = Utils.findRequiredViewAsType(source, R.id.tv_total_dd, "field 'tvTotalDd'", TextView.class);
    target.tvFengDd = Utils.findRequiredViewAsType(source, R.id.tv_feng_dd, "field 'tvFengDd'", TextView.class);
    target.tvGuDd = Utils.findRequiredViewAsType(source, R.id.tv_gu_dd, "field 'tvGuDd'", TextView.class);
    target.tvPingDd = Utils.findRequiredViewAsType(source, R.id.tv_ping_dd, "field 'tvPingDd'", TextView.class);
    target.tvFengPer = Utils.findRequiredViewAsType(source, R.id.tv_feng_per, "field 'tvFengPer'", TextView.class);
    target.tvGuPer = Utils.findRequiredViewAsType(source, R.id.tv_gu_per, "field 'tvGuPer'", TextView.class);
    target.tvPingPer = Utils.findRequiredViewAsType(source, R.id.tv_ping_per, "field 'tvPingPer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealEnergyFragment_Bar target = this.target;
    // Clearing target first makes a second unbind call detectable; that call throws here.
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
    target.tvFengPer = null;
    target.tvGuPer = null;
    target.tvPingPer = null;

    // Detaching the listener stops a late click from calling into the fragment after its views are
    // released.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
