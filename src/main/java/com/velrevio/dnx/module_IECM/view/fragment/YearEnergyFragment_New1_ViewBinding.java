/*
 * Wires the fragment's annotated fields and click handler to views in an inflated layout, and
 * later undoes that wiring. The constructor looks up each id in source, casts it to the field's
 * type and assigns it into the fragment, and gives the three clickable views debounced listeners
 * that all forward to onViewClicked. Those three views are kept so unbind can remove their
 * listeners.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.sgj.oper.R;

public class YearEnergyFragment_New1_ViewBinding implements Unbinder {
  private YearEnergyFragment_New1 target;

  private View ivRefreshView;
  private View tvEnergyView;
  private View tvChargeView;

  @UiThread
  public YearEnergyFragment_New1_ViewBinding(final YearEnergyFragment_New1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout lacking any
    // of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding; onViewClicked tells
    // the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.tv_energy, "field 'tvEnergy' and method 'onViewClicked'");
    target.tvEnergy = Utils.castView(view, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    tvEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rotateloading2 = Utils.findRequiredViewAsType(source, R.id.rotateloading2, "field 'rotateloading2'", RotateLoading.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared first, so a second unbind finds null and throws instead of touching views
    // already nulled.
    YearEnergyFragment_New1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.rotateloading = null;
    target.mChart = null;
    target.tvEnergy = null;
    target.tvCharge = null;
    target.rotateloading2 = null;
    target.lv = null;

    // Removing the anonymous handlers stops these views from keeping a reference to the fragment
    // they capture.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvEnergyView.setOnClickListener(null);
    tvEnergyView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
  }
}
