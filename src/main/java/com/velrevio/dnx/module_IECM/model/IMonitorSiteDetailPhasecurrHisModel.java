/*
 * Declares two loaders for one ID and date: Integer-keyed float series for a chart, and
 * Integer-keyed StatisticDataBean values.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;

import java.util.List;
import java.util.Map;

public interface IMonitorSiteDetailPhasecurrHisModel {
    /**
     * loadChartData reports through OnChart1LoadListener and loadSTData through
     * OnChart2LoadListener.
     */
    void loadChartData(String ID, String date, OnChart1LoadListener listener);
    void loadSTData(String ID, String date, OnChart2LoadListener listener);
    interface OnChart1LoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(Map<Integer,List<Float>> data);
    }

    interface OnChart2LoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(Map<Integer,StatisticDataBean> stData);
    }
}
