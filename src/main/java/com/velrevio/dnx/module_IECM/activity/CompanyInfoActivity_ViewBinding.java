/*
 * Connects CompanyInfoActivity's annotated fields to the views of its layout and routes clicks on
 * the line-name text and the commit button to onViewClicked. The one-argument constructor searches
 * from the activity window's decor view. The two-argument one looks up each view by id and throws
 * if a view is absent or has the wrong type. unbind may be called only once: it detaches the
 * activity, clears every field it set and removes the two click listeners it installed.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View tvLineNameView;

  private View btnCommitView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing, so the
    // error names the field that could not be bound.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
    target.tvCompanyPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_company_person_num, "field 'tvCompanyPersonNum'", TextView.class);
    target.tvRegisteredMoney = Utils.findRequiredViewAsType(source, R.id.tv_registered_money, "field 'tvRegisteredMoney'", TextView.class);
    target.tvComNum = Utils.findRequiredViewAsType(source, R.id.tv_com_num, "field 'tvComNum'", TextView.class);
    target.tvTransfNum = Utils.findRequiredViewAsType(source, R.id.tv_transf_num, "field 'tvTransfNum'", TextView.class);
    target.tvMonitorsiteNum = Utils.findRequiredViewAsType(source, R.id.tv_monitorsite_num, "field 'tvMonitorsiteNum'", TextView.class);
    target.tvContractCap = Utils.findRequiredViewAsType(source, R.id.tv_contract_cap, "field 'tvContractCap'", TextView.class);
    target.tvRunCap = Utils.findRequiredViewAsType(source, R.id.tv_run_cap, "field 'tvRunCap'", TextView.class);
    target.etComManager = Utils.findRequiredViewAsType(source, R.id.et_com_manager, "field 'etComManager'", EditText.class);
    target.etComManagerPhone = Utils.findRequiredViewAsType(source, R.id.et_com_manager_phone, "field 'etComManagerPhone'", EditText.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    target.etCharger = Utils.findRequiredViewAsType(source, R.id.et_charger, "field 'etCharger'", EditText.class);
    target.etChargerPhone = Utils.findRequiredViewAsType(source, R.id.et_charger_phone, "field 'etChargerPhone'", EditText.class);
    // A view that both fills a field and takes a click is found once and then cast. Its
    // description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tvLineName' and method 'onViewClicked'");
    target.tvLineName = Utils.castView(view, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    tvLineNameView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step it posts after each click. A fast double tap on the commit button therefore
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from keeping references to views after
    // unbinding.
    target.tvCompanyName = null;
    target.tvAcreage = null;
    target.tvCompanyPersonNum = null;
    target.tvRegisteredMoney = null;
    target.tvComNum = null;
    target.tvTransfNum = null;
    target.tvMonitorsiteNum = null;
    target.tvContractCap = null;
    target.tvRunCap = null;
    target.etComManager = null;
    target.etComManagerPhone = null;
    target.tvStationName = null;
    target.tvUseNum = null;
    target.etCharger = null;
    target.etChargerPhone = null;
    target.tvLineName = null;
    target.btnCommit = null;

    tvLineNameView.setOnClickListener(null);
    tvLineNameView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
