/*
 * Implements IEnergyUsingInfoModel with empty method bodies. None of the five methods loads
 * anything or calls its listener, so a caller waiting on any of these listeners receives no
 * callback.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.StationInfoBean;

public class EnergyModelImpl implements IEnergyUsingInfoModel {
    @Override
    public void loadCompanyStationData(OnCSDataCompletedListener listener) {

    }

    @Override
    public void loadDataPV(String stationName, onPvDataListener listener) {

    }

    @Override
    public void loadUseEnInfoData(String stationName, onUseEnInfoListener listener) {

    }

    @Override
    public void loadTransInfoData(String stationName, onTransInfoListener listener) {

    }

    @Override
    public void loadData(StationInfoBean bean, onCompletedListener listener) {

    }
}
