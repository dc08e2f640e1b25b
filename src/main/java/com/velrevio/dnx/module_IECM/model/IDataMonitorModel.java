/*
 * Declares the data-monitor model: loaders for the company/station list, a day's charge series for
 * one ID and date, and a PV total for one company. Each reports through its own
 * onLoading/onFailure/onSuccess listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.PvTotalBean;

import java.util.List;

public interface IDataMonitorModel {
    void loadCompanyStationData(OnCompanyDataListener listener);
    /**
     * Both ID and date are passed as Strings. The series arrives as List<Float>.
     */
    void loadDayCharge(String ID, String date,OnDayChargeListener listener);
    interface OnCompanyDataListener
    {
        void onLoading();
        void onFailure();
        void onSuccess(List<CompanyStationsInfoBean>companyStationsInfoBeans);
    }

    interface OnDayChargeListener
    {
        void onLoading();
        void onFailure();
        void onSuccess(List<Float> dayChargeData);
    }

    /**
     * Takes a company ID, not a station ID, and returns a single PvTotalBean rather than a list.
     */
    void loadPvTotalData(String companyID, onLoadPvTatalDataListener listener);
    interface onLoadPvTatalDataListener
    {
        void onLoading();
        void onFailure();
        void onSuccess(PvTotalBean data);
    }
}
