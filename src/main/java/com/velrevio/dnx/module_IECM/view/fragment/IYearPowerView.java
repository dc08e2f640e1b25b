/*
 * Callbacks for a yearly power screen: loading, data and failure calls for the line chart and for
 * the year figures, plus the transformer list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerBean;
import java.util.List;

/**
 * What YearPowerPresenter hands to its view.
 */
public interface IYearPowerView {
    void lineFailure();
    void showLinechartPowerData(YearLinechartPowerBean1 data);
    void showLinechartPowerLoading();
    void showPowerData(YearPowerBean yearPowerBean);
    void showPowerFailure();
    void showPowerLoading();
    void storeAndShowTransfData(List<TransfInfoBean> data);
}
