/*
 * Declares loading the company and station list and loading a TransformerBean for a chosen
 * StationInfoBean. The listener for the second load has no loading callback.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransformerBean;

import java.util.List;

public interface ITransformerModel {
    /**
     * The listener parameter uses IEnergyUsingInfoModel's listener type, so implementations report
     * through that interface's callbacks.
     */
    void loadCompanyStationData(final IEnergyUsingInfoModel.OnCSDataCompletedListener listener);

    void loadData(final StationInfoBean stationInfo, OnCompletedListener listener);

    interface OnCompletedListener{
        void loadCompleted(TransformerBean transformerInfo);
        void loadFailed();
    }

    interface OnCSDataCompletedListener{
        void loading();
        void loadCompleted(List<CompanyStationsInfoBean> companyStations);
        void loadFailed();
    }
}
