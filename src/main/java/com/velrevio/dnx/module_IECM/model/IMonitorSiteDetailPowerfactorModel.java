/*
 * Declares a summary load that returns an EnergyUsingInfoBean and a chart load that returns two
 * Float series for a device id and Ymd string. Each load reports progress, failure or success to
 * its own listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;

import java.util.List;

public interface IMonitorSiteDetailPowerfactorModel {
    void loadPowerData(final  String DevID, OnPowerLoadListener listener);

    void loadChartData(final String DevID, String Ymd, OnChartDataLoadListener listener);

    interface OnPowerLoadListener {
        void loading();
        void loadFailed();
        void loadSuccess(EnergyUsingInfoBean energyUsingInfo);
    }

    interface OnChartDataLoadListener{
        void loading();
        void loadFailed();
        void loadSuccess(List<Float> Power_Factor, List<Float> Power_Factor1);
    }
}
