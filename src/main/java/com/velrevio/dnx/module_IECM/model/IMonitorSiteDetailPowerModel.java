/*
 * Declares two callback-based loads keyed by a device id. One delivers an EnergyUsingInfoBean
 * summary and the other delivers two Float series for a Ymd string, and each reports through its
 * own listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;

import java.util.List;

public interface IMonitorSiteDetailPowerModel {

    void loadPowerData(final String DevID, OnPowerLoadListener listener);

    void loadChartData(final  String DevID, String Ymd, OnChartDataLoadListener listener);

    interface OnPowerLoadListener{
        void loading();
        void loadFailed();
        void loadSuccess(EnergyUsingInfoBean energyUsingInfo);
    }

    interface OnChartDataLoadListener{
        void loading();
        void loadFailed();
        void loadSuccess(List<Float> DY_Yxyg, List<Float> DY_Wxyg);
    }
}
