/*
 * Connects the fragment's annotated fields to the views of an inflated layout and sends taps on
 * the phone row to onViewClicked. The constructor looks up each view by id and assigns it to the
 * fragment's field. unbind undoes this by clearing those fields and removing the click listener.
 * The fragment receives this object from ButterKnife.bind and must call unbind only once, because
 * a second call throws.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PersonalCenterCoinfo_UsingEngFragment2_ViewBinding implements Unbinder {
  private PersonalCenterCoinfo_UsingEngFragment2 target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rlPhoneView;

  @UiThread
  public PersonalCenterCoinfo_UsingEngFragment2_ViewBinding(
      final PersonalCenterCoinfo_UsingEngFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is not in the layout or the view
    // has a different type, so layout mismatches show up when binding.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'rlCompanyName'", RelativeLayout.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
    target.tvCompanyPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_company_person_num, "field 'tvCompanyPersonNum'", TextView.class);
    target.tvRegisteredMoney = Utils.findRequiredViewAsType(source, R.id.tv_registered_money, "field 'tvRegisteredMoney'", TextView.class);
    target.tvEngUsercode = Utils.findRequiredViewAsType(source, R.id.tv_eng_usercode, "field 'tvEngUsercode'", TextView.class);
    target.tvEnergyManage = Utils.findRequiredViewAsType(source, R.id.tv_energy_manage, "field 'tvEnergyManage'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEnergyCharge = Utils.findRequiredViewAsType(source, R.id.tv_energy_charge, "field 'tvEnergyCharge'", TextView.class);
    target.tvTransfNum = Utils.findRequiredViewAsType(source, R.id.tv_transf_num, "field 'tvTransfNum'", TextView.class);
    target.tvMonitorsiteNum = Utils.findRequiredViewAsType(source, R.id.tv_monitorsite_num, "field 'tvMonitorsiteNum'", TextView.class);
    target.tvContractCap = Utils.findRequiredViewAsType(source, R.id.tv_contract_cap, "field 'tvContractCap'", TextView.class);
    target.tvConsumeCap = Utils.findRequiredViewAsType(source, R.id.tv_consume_cap, "field 'tvConsumeCap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterCoinfo_UsingEngFragment2 target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.rlCompanyName = null;
    target.tvAcreage = null;
    target.tvCompanyPersonNum = null;
    target.tvRegisteredMoney = null;
    target.tvEngUsercode = null;
    target.tvEnergyManage = null;
    target.tvPhone = null;
    target.tvEnergyCharge = null;
    target.tvTransfNum = null;
    target.tvMonitorsiteNum = null;
    target.tvContractCap = null;
    target.tvConsumeCap = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
