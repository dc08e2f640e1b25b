/*
 * Declares two chart loaders for one ID and date: the first returns three float series at once,
 * the second a single series.
 */
package com.velrevio.dnx.module_IECM.model;

import java.util.List;

public interface IMonitorSiteDetailPowerHisModel {
    void loadChart1Data(String ID, String date, OnChart1LoadListener listener);
    void loadChart2Data(String ID, String date, OnChart2LoadListener listener);

    interface OnChart1LoadListener {
        void loading();

        void loadFailed();

        /**
         * The three lists come in one callback, so the caller gets all three together or none.
         */
        void loadSuccess(List<Float> data1, List<Float> data2, List<Float> data3);
    }

    interface OnChart2LoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(List<Float> data);
    }
}
