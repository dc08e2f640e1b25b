/*
 * Declares two chart loads for a device id and Ymd string. The first delivers three Float series
 * in one loadSuccess call and the second delivers a single series, each after loading and unless
 * loadFailed is reported.
 */
package com.velrevio.dnx.module_IECM.model;

import java.util.List;

public interface IMonitorSiteDetailPowerfactorHisModel {
    void loadChart1Data(String DevID, String Ymd, OnChart1LoadListener listener);

    void loadChart2Data(String DevID, String Ymd, OnChart2LoadListener listener);

    interface OnChart1LoadListener{
        void loading();
        void loadFailed();
        void loadSuccess(List<Float> DY_Yggl, List<Float> DY_Wggl, List<Float> DY_Wgkhqy);
    }

    interface OnChart2LoadListener{
        void loading();
        void loadFailed();
        void loadSuccess(List<Float> DY_Yxzz);
    }
}
