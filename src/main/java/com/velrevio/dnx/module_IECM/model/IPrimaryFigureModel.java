/*
 * Declares loading a user's companies and stations and loading a URL string for an object id. Each
 * load reports through a listener with loading, loadSuccess and loadFailed callbacks.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;

import java.util.List;

public interface IPrimaryFigureModel {
    void loadCompanyStationData(String userID, OnLoadListener listener);
    void loadWVUrlData(String objID, OnWVUrlLoadListener listener);

    interface OnLoadListener{
        void loading();
        void loadSuccess(List<CompanyStationsInfoBean> companyStations);
        void loadFailed();
    }

    interface OnWVUrlLoadListener{
        void loading();
        void loadSuccess(String WVUrl);
        void loadFailed();
    }
}
