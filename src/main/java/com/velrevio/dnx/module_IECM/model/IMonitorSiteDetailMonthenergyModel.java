/*
 * Declares a loader for one EnergyUsingInfoBean by ID and a chart loader that returns a single
 * List<Float> for an ID and date String.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;

import java.util.List;

public interface IMonitorSiteDetailMonthenergyModel {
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

        void loadSuccess(List<Float> data);
    }
}
