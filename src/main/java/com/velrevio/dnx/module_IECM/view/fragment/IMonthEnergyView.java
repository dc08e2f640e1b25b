/*
 * A loading signal, a MonthEnergyBean payload, and a TransfInfoBean list passed to
 * storeAndShowTransfData.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.MonthEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;

import java.util.List;

public interface IMonthEnergyView {
    void showLoading();
    void showMonthData(MonthEnergyBean data);
    void storeAndShowTransfData(List<TransfInfoBean> data);
}
