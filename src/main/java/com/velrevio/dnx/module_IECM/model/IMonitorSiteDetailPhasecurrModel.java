/*
 * Declares a loader for one EnergyUsingInfoBean by ID and a chart loader whose result is a map
 * from Integer keys to float series, each with a loading/loadFailed/loadSuccess listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;

import java.util.List;
import java.util.Map;

public interface IMonitorSiteDetailPhasecurrModel {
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

        void loadSuccess(Map<Integer,List<Float>> data);
    }
}
