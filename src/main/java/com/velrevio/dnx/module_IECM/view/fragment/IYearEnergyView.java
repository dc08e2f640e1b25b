/*
 * Callbacks for a yearly energy screen: loading calls and data for a pie of the year and a
 * per-month list, plus the transformer list.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import java.util.List;

/**
 * What YearEnergyPresenter hands to its view.
 */
public interface IYearEnergyView {
    void showListLoading();
    void showPieLoading();
    void showPieYearData(YearEnergyBean bean);
    void showYearPerMonthData(List<YearEnergyPerMonBean> list);
    void storeAndShowTransfData(List<TransfInfoBean> list);
}
