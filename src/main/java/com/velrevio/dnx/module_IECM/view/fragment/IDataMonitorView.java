/*
 * Callbacks for three separate loads, the company/station list, the totals and the daily values,
 * each with its own loading, success and failure method.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.PvTotalBean;

import java.util.List;

public interface IDataMonitorView {
    void onCompanyLoading();
    void onCompanySuccess(List<CompanyStationsInfoBean> data);
    void onCompanyFaiulre();
    void onTotalLoading();
    void onTotalSuccess(PvTotalBean data);
    void onTotalFailure();
    void onDayLoading();
    void onDaySuccess(List<Float> data);
    void onDayFailure();
}
