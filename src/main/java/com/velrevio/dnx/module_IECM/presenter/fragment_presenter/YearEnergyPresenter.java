/*
 * Drives a yearly energy view from one model. fetch starts two requests for the same userCodes and
 * date: a yearly breakdown for the pie and a month-by-month list. fetchEnergyPerMonth and
 * fetchChargePerMonth reload only the monthly list, one with energy and one with charge figures.
 * Both hand the same bean type to the same showListLoading and showYearPerMonthData pair, so if
 * both run, the later completion sets what the list shows. fetchTransfData loads the user's
 * converter list.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import com.velrevio.dnx.module_IECM.model.IYearEnergyModel;
import com.velrevio.dnx.module_IECM.model.YearEnergyModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IYearEnergyView;

import java.util.List;

public class YearEnergyPresenter extends BasePresenter<IYearEnergyView> {
    /**
     * Named yearEnergyData but holds the model; every fetch method here goes through this one
     * instance.
     */
    IYearEnergyModel yearEnergyData = new YearEnergyModelImpl();

    public void fetch(String userCodes, String date) {

        // The pie request and the monthly request are issued back to back without waiting, and
        // each listener drives its own loading indicator.
        yearEnergyData.loadPieYearEnergyData(userCodes, date, new IYearEnergyModel.OnPieDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showPieLoading();
                }
            }

            @Override
            public void loadCompleted(YearEnergyBean yearEnergyBean) {
                if (getView() != null) {
                    getView().showPieYearData(yearEnergyBean);
                }
            }

            @Override
            public void loadFailed() {

            }
        });

        // 加载按月统计数据
        yearEnergyData.loadYearEnergyForMonthData(userCodes, date, new IYearEnergyModel.OnYearEnergyForMonthCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showListLoading();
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

    /**
     * Reloads only the monthly energy list and leaves the pie untouched.
     */
    public void fetchEnergyPerMonth(String userCodes, String date) {
        // 加载按月统计数据
        yearEnergyData.loadYearEnergyForMonthData(userCodes, date, new IYearEnergyModel.OnYearEnergyForMonthCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showListLoading();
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

    public void fetchChargePerMonth(String userCodes, String date) {
        // 加载按月统计数据
        yearEnergyData.loadYearChargeForMonthData(userCodes, date, new IYearEnergyModel.OnYearChargeForMonthCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showListLoading();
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

    public void fetchTransfData(long userId) {
        // 加载转换器
        yearEnergyData.loadTransfData(userId, new IYearEnergyModel.OnTransfDataCompletedListener() {
            // No loading state is shown for the converter request.
            @Override
            public void loading() {
            }

            @Override
            public void loadCompleted(List<TransfInfoBean> dataList) {
                if (getView() != null) {
                    getView().storeAndShowTransfData(dataList);
                }
            }

            @Override
            public void loadFailed() {

            }
        });
    }
}
