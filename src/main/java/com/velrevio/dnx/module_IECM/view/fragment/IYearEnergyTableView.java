package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import java.util.List;

/**
 * What YearEnergyTablePresenter hands to its view.
 */
public interface IYearEnergyTableView {
    void showLoading();
    void showYearPerMonthData(List<YearEnergyPerMonBean> list);
}
