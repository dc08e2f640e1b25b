/*
 * Connects the fragment's annotated fields and click handler to views of the inflated layout, and
 * undoes that link. The constructor looks up each id in the source view, assigns the field and
 * wires the refresh icon's click to onViewClicked. unbind clears the fields and that listener, and
 * may run only once.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velrevio.sgj.oper.R;

public class YearTransWDFragment_ViewBinding implements Unbinder {
  private YearTransWDFragment target;

  /**
   * Kept so that unbind can remove the click listener from the refresh icon.
   */
  private View view2131296621;

  @UiThread
  public YearTransWDFragment_ViewBinding(final YearTransWDFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener drops repeated clicks in quick succession, so a burst of taps
    // triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast to its declared type; a missing view or a wrong
    // type throws.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.tvAMax = Utils.findRequiredViewAsType(source, R.id.tv_a_max, "field 'tvAMax'", TextView.class);
    target.tvAMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_a_max_time, "field 'tvAMaxTime'", TextView.class);
    target.tvAMin = Utils.findRequiredViewAsType(source, R.id.tv_a_min, "field 'tvAMin'", TextView.class);
    target.tvAMinTime = Utils.findRequiredViewAsType(source, R.id.tv_a_min_time, "field 'tvAMinTime'", TextView.class);
    target.tvBMax = Utils.findRequiredViewAsType(source, R.id.tv_b_max, "field 'tvBMax'", TextView.class);
    target.tvBMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_b_max_time, "field 'tvBMaxTime'", TextView.class);
    target.tvBMin = Utils.findRequiredViewAsType(source, R.id.tv_b_min, "field 'tvBMin'", TextView.class);
    target.tvBMinTime = Utils.findRequiredViewAsType(source, R.id.tv_b_min_time, "field 'tvBMinTime'", TextView.class);
    target.tvCMax = Utils.findRequiredViewAsType(source, R.id.tv_c_max, "field 'tvCMax'", TextView.class);
    target.tvCMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_c_max_time, "field 'tvCMaxTime'", TextView.class);
    target.tvCMin = Utils.findRequiredViewAsType(source, R.id.tv_c_min, "field 'tvCMin'", TextView.class);
    target.tvCMinTime = Utils.findRequiredViewAsType(source, R.id.tv_c_min_time, "field 'tvCMinTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearTransWDFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.mLineChart = null;
    target.tvAMax = null;
    target.tvAMaxTime = null;
    target.tvAMin = null;
    target.tvAMinTime = null;
    target.tvBMax = null;
    target.tvBMaxTime = null;
    target.tvBMin = null;
    target.tvBMinTime = null;
    target.tvCMax = null;
    target.tvCMaxTime = null;
    target.tvCMin = null;
    target.tvCMinTime = null;

    // Removes the listener so the detached view no longer calls into the fragment.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
