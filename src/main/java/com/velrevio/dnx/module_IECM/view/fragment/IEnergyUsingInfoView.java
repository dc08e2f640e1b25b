/*
 * Callbacks for usage data: showLoading and showFailed with three success payloads (usage, use
 * info and TransforMsgBean), plus a separate Pv load with its own three steps and dataStore for
 * the company/station list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUseInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransforMsgBean;

import java.util.List;

public interface IEnergyUsingInfoView {
    void showLoading();
    void showFailed();
    void showData(EnergyUsingInfoBean data);
    void showUseInfoData(EnergyUseInfoBean data);
    void showTransforMsgData(TransforMsgBean data);
    void showPvLoading();
    void showPvFailure();
    void showPvSuccess(List<CompanyStationsInfoBean> data);
    void dataStore(List<CompanyStationsInfoBean> data);
}
