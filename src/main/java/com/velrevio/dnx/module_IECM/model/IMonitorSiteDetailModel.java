/*
 * Declares one loader that fetches an EnergyUsingInfoBean by ID and reports through loading,
 * loadFailed and loadSuccess.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;

public interface IMonitorSiteDetailModel {
    void loadPowerData(String ID, OnPowerLoadListener listener);
    interface OnPowerLoadListener {
        void loading();

        void loadFailed();

        void loadSuccess(EnergyUsingInfoBean data);
    }
}
