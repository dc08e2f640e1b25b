/*
 * Declares two chart loaders that take the same ID and date Strings and each return one
 * List<Float> through its own identically shaped listener.
 */
package com.velrevio.dnx.module_IECM.model;

import java.util.List;

public interface IMonitorSiteDetailDayengHisModel {
    void loadChart1Data(String ID, String date, OnChart1LoadListener listener);
    void loadChart2Data(String ID, String date, OnChart2LoadListener listener);

    interface OnChart1LoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(List<Float> data);
    }

    interface OnChart2LoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(List<Float> data);
    }
}
