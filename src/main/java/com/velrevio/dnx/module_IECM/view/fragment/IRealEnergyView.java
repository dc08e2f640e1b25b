/*
 * Callbacks for a daily energy screen: loading and data calls for the day figures and for the
 * hourly values as a line or bars, plus the transformer list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.DayEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import java.util.List;

/**
 * What RealEnergyPresenter hands to its view.
 */
public interface IRealEnergyView {
    void showEnergyData(DayEnergyBean bean);
    void showEnergyLoading();
    void showRealEnergyData(List<Float> list);
    void showRealEnergyData_Bar(List<Float> data);
    void showRealEnergyLoading();
    void storeAndShowTransfData(List<TransfInfoBean> list);
}
