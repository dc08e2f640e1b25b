/*
 * Callbacks for a month power screen: loading, data and failure calls for a line chart and for the
 * month figures, plus storing the transformer list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.MonthLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.MonthPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import java.util.List;

/**
 * What MonthPowerPresenter hands to its view.
 */
public interface IMonthPowerView {
    void lineFailure();
    void showLinechartLoading();
    void showLinechartPowerData(MonthLinechartPowerBean1 bean);
    void showMonthPowerLoading();
    void showPowerData(MonthPowerBean bean);
    void showPowerFailure();
    /**
     * Takes the transformer list in the same form as the other power and energy views.
     */
    void storeAndShowTransfData(List<TransfInfoBean> list);
}
