/*
 * Callbacks for EnergyAnalysisFragment: loading, success and failure for the report list,
 * dataStore for the company/station tree, and the same three steps for one report, whose success
 * carries its URL and list position.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyAnalysisBean;

import java.util.List;

public interface IEnergyAnalysisView {
    void onLoading();
    void onSuccess(List<EnergyAnalysisBean> data);
    void onFailure();
    void dataStore(List<CompanyStationsInfoBean> data);
    void onReportLoading();
    void onReportonSuccess(String data, int position);
    void onReportFailure();
}
