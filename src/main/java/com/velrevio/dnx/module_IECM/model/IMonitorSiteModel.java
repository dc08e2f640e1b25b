/*
 * Declares loading the MonitorSiteBean list for one station id and loading the company and station
 * list. The second listener has no loading callback, so its callers receive only the success or
 * failure outcome.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;

import java.util.List;

public interface IMonitorSiteModel {

    public void loadData(String StationID, OnLoadCompletedListener listener);

    interface OnLoadCompletedListener{
        void loading();
        void loadSuccess(List<MonitorSiteBean> monitorSites);
        void loadFailed();
    }

    void loadCompanyStationData(OnCSDataLoadCompletedListener listener);

    interface OnCSDataLoadCompletedListener{
        void loadSuccess(List<CompanyStationsInfoBean> companyStations);
        void loadFailed();
    }
}
