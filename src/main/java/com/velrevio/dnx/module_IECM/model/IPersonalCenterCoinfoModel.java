/*
 * Declares loading CoinfoBean details for a user id and loading the company and station list. Only
 * the second listener has a loading callback, so the first reports just success or failure.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CoinfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;

import java.util.List;

public interface IPersonalCenterCoinfoModel {
    void loadData(String UserID, OnLoadDataListener listener);

    void loadCompanyStationData(OnCSDataCompletedListener listener);

    interface OnLoadDataListener{
        void loadSuccess(CoinfoBean coinfo);
        void loadFailed();
    }

    interface OnCSDataCompletedListener{
        void loading();
        void loadCompleted(List<CompanyStationsInfoBean> companyStations);
        void loadFailed();
    }
}
