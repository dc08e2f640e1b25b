/*
 * Callbacks for a daily power screen: loading and data calls for the figures and for two hourly
 * series, plus the transformer list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import java.util.List;

/**
 * What RealPowerPresenter hands to its view.
 */
public interface IRealPowerView {
    void showPowerData(DayPowerBean dayPowerBean);
    void showPowerLoading();
    void showRealPowerData(List<Float> data1, List<Float> data2);
    void showRealPowerLoading();
    void storeAndShowTransfData(List<TransfInfoBean> listTransInfoBean);
}
