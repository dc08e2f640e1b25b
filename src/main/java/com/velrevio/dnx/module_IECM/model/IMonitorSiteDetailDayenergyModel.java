/*
 * Declares a loader for one EnergyUsingInfoBean by ID and a chart loader for an ID and date, each
 * with a loading/loadFailed/loadSuccess listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;

import java.util.List;

public interface IMonitorSiteDetailDayenergyModel {
    void loadPowerData(String ID, OnPowerLoadListener listener);
    interface OnPowerLoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(EnergyUsingInfoBean data);
    }

    void loadChartData(String ID, String date, OnChartDataLoadListener listener);
    interface OnChartDataLoadListener {
        void loading();

        void loadFailed();

        /**
         * Delivers two float series together in one callback, so both arrive or neither does.
         */
        void loadSuccess(List<Float> charUseEnerData, List<Float> charChargeData);
    }
}
