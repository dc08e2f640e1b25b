/*
 * Feeds a table view with month-by-month yearly energy figures. fetch asks the year-energy model
 * for the monthly list of the given userCodes and date, shows the view's loading state, then
 * passes the list to showYearPerMonthData.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import com.velrevio.dnx.module_IECM.model.IYearEnergyModel;
import com.velrevio.dnx.module_IECM.model.YearEnergyModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IYearEnergyTableView;

import java.util.List;

public class YearEnergyTablePresenter extends BasePresenter<IYearEnergyTableView> {
    /**
     * A YearEnergyModelImpl of its own, separate from the instance held by YearEnergyPresenter.
     */
    IYearEnergyModel yearEnergyData = new YearEnergyModelImpl();

    public void fetch(String userCodes, String date) {
        // 加载按月统计数据
        yearEnergyData.loadYearEnergyForMonthData(userCodes, date, new IYearEnergyModel.OnYearEnergyForMonthCompletedListener() {
            @Override
            public void loading() {
                // The view is checked on every callback, so a result arriving after the view is
                // gone is dropped.
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadCompleted(List<YearEnergyPerMonBean> dataList) {
                if (getView() != null) {
                    getView().showYearPerMonthData(dataList);
                }
            }

            @Override
            public void loadFailed() {

            }
        });
    }
}
