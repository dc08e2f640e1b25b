/*
 * Declares the energy-analysis model: a company/station list loader, a report-list query by
 * station and start date, and a single-report fetch. Each has its own listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyAnalysisBean;

import java.util.List;

public interface IEnergyAnalysisModel {
    void loadCompanyStationData(OnLoadListener listener);
    /**
     * The results come back as EnergyAnalysisBean items through onGetReportListListener.
     */
    void getReportlist(String stationId,String startDate,onGetReportListListener listener);
    /**
     * onSuccess hands back a URL string and an int type, so callers get a location, not report
     * content.
     */
    void getReport(String stationId,int i,onGetReportListener listener);

    interface OnLoadListener{
        void loading();
        void loadSuccess(List<CompanyStationsInfoBean> data);
        void loadFailed();
    }
    interface onGetReportListener{
        void onSuccess(String url, int type);
        void loading();
        void onFailure();
    }
    interface onGetReportListListener{
        void loading();
        void onSuccess(List<EnergyAnalysisBean> list);
        void onFailure();
    }

}
