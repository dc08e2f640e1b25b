/*
 * Declares the energy-usage contract implemented by EnergyUsingInfoModelImpl: one station-level
 * loader, three company-level loaders keyed by a CID string, and a local company/station list.
 * Each has a loading/loadCompleted/loadFailed listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUseInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransforMsgBean;

import java.util.List;

public interface IEnergyUsingInfoModel {
    /**
     * The implementation passes the same EnergyUsingInfoBean instance to loadCompleted on every
     * call, so callers should not keep it expecting it to stay fixed.
     */
    void loadData(StationInfoBean stationInfoBean,onCompletedListener listener);
    void loadCompanyStationData(OnCSDataCompletedListener listener);
    void loadDataPV(String CID,onPvDataListener listener);
    void loadUseEnInfoData(String CID,onUseEnInfoListener listener);
    void loadTransInfoData(String CID,onTransInfoListener listener);
    interface onCompletedListener{
        void loading();
        void loadCompleted(EnergyUsingInfoBean data);
        void loadFailed();
    }
    /**
     * Served in the implementation from the local database, synchronously on the caller's thread.
     */
    interface OnCSDataCompletedListener{
        void loading();
        void loadCompleted(List<CompanyStationsInfoBean> data);
        void loadFailed();
    }
    /**
     * Same payload type as OnCSDataCompletedListener but filled from the network. Each station
     * carries its parent company's ID and name.
     */
    interface onPvDataListener{
        void loading();
        void loadCompleted(List<CompanyStationsInfoBean> data);
        void loadFailed();
    }
    /**
     * The implementation never calls loading() on this listener or on onTransInfoListener.
     */
    interface onUseEnInfoListener{
        void loading();
        void loadCompleted(EnergyUseInfoBean data);
        void loadFailed();
    }
    interface onTransInfoListener{
        void loading();
        void loadCompleted(TransforMsgBean data);
        void loadFailed();
    }
}
