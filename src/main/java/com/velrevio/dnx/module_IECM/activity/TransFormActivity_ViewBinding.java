/*
 * Binds the TransFormActivity view fields by id and sends clicks on its eight clickable rows to
 * onViewClicked. The constructor keeps each clickable row in its own field, so unbind can later
 * clear the activity's fields and remove those listeners. Each binding can be unbound only once.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class TransFormActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private TransFormActivity target;

  private View viewGonglv;

  private View viewFuhe;

  private View viewPower;

  private View viewWendu;

  private View viewFuzhailv;

  private View viewBiansun;

  private View viewCompany;

  private View viewStation;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public TransFormActivity_ViewBinding(TransFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransFormActivity_ViewBinding(final TransFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvZhuCount = Utils.findRequiredViewAsType(source, R.id.tv_zhu_count, "field 'tvZhuCount'", TextView.class);
    target.tvZhuCap = Utils.findRequiredViewAsType(source, R.id.tv_zhu_cap, "field 'tvZhuCap'", TextView.class);
    // Clickable rows are found as plain views first, so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_gonglv, "field 'llGonglv' and method 'onViewClicked'");
    target.llGonglv = Utils.castView(view, R.id.ll_gonglv, "field 'llGonglv'", LinearLayout.class);
    viewGonglv = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs.
    // This way a quick double tap does not open two dialogs or start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuhe, "field 'llFuhe' and method 'onViewClicked'");
    target.llFuhe = Utils.castView(view, R.id.ll_fuhe, "field 'llFuhe'", LinearLayout.class);
    viewFuhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
    target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
    viewPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wendu, "field 'llWendu' and method 'onViewClicked'");
    target.llWendu = Utils.castView(view, R.id.ll_wendu, "field 'llWendu'", LinearLayout.class);
    viewWendu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuzhailv, "field 'llFuzhailv' and method 'onViewClicked'");
    target.llFuzhailv = Utils.castView(view, R.id.ll_fuzhailv, "field 'llFuzhailv'", LinearLayout.class);
    viewFuzhailv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biansun, "field 'llBiansun' and method 'onViewClicked'");
    target.llBiansun = Utils.castView(view, R.id.ll_biansun, "field 'llBiansun'", LinearLayout.class);
    viewBiansun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Text fields without click handlers need no saved view reference.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    viewStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and cleared first, so a second unbind hits the guard and throws
    // IllegalStateException instead of clearing twice.
    TransFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the bound views.
    target.tvZhuCount = null;
    target.tvZhuCap = null;
    target.llGonglv = null;
    target.llFuhe = null;
    target.llPower = null;
    target.llWendu = null;
    target.llFuzhailv = null;
    target.llBiansun = null;
    target.tvCompanyName = null;
    target.llCompany = null;
    target.tvStationName = null;
    target.llStation = null;

    // Removing each listener cuts the link from the views to the anonymous listeners, which hold
    // the activity as target.
    viewGonglv.setOnClickListener(null);
    viewGonglv = null;
    viewFuhe.setOnClickListener(null);
    viewFuhe = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewWendu.setOnClickListener(null);
    viewWendu = null;
    viewFuzhailv.setOnClickListener(null);
    viewFuzhailv = null;
    viewBiansun.setOnClickListener(null);
    viewBiansun = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewStation.setOnClickListener(null);
    viewStation = null;
  }
}
