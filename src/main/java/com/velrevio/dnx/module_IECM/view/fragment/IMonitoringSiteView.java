/*
 * Loading, success and failure callbacks for a list of MonitorSiteBean, plus dataStore, which
 * receives the company/station list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;

import java.util.List;

public interface IMonitoringSiteView {
    void showLoading();
    void showData(List<MonitorSiteBean> data);
    void onFailure();
    void dataStore(List<CompanyStationsInfoBean> data);

}
