/*
 * Callbacks for two loads, the inverter list and the company/station list, each with its own
 * loading, success and failure methods.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.InverterBean;

import java.util.List;

public interface IDeviceMonitorView {
    void onDataLoading();
    void onDataSuccess(List<InverterBean> data);
    void onDataFailure();
    void onCompanySuccess(List<CompanyStationsInfoBean> data);
    void onCompanyLoading();
    void onCompanyFaiulre();
}
