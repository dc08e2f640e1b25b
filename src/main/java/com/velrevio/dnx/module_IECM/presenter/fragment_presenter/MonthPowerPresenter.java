/*
 * Loads two monthly data sets for one device and date, a line chart and a power summary, with a
 * single fetch call, and loads a company's transf list separately. Each of the two requests in
 * fetch has its own loading, success and failure view methods, so the view can track the two
 * panels separately. The requests are sent one after the other without chaining, so their results
 * can arrive in any order. Every view call is guarded by a getView() null check.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.MonthLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.MonthPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonthPowerModel;
import com.velrevio.dnx.module_IECM.model.MonthPowerModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonthPowerView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonthPowerPresenter extends BasePresenter<IMonthPowerView> {

    /**
     * One model instance handles all three requests; each request carries its own listener.
     */
    IMonthPowerModel monthPowerModel = new MonthPowerModelImpl();

    public void fetch(String deviceId, String date) {
        // The line-chart request reports its state only to view methods for the line chart:
        // showLinechartLoading, showLinechartPowerData and lineFailure.
        monthPowerModel.loadLinechartData(deviceId, date, new IMonthPowerModel.OnLinechartDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLinechartLoading();
                }
            }

            @Override
            public void loadCompleted(MonthLinechartPowerBean1 monthLinechartPowerBean) {
                if (getView() != null) {
                    getView().showLinechartPowerData(monthLinechartPowerBean);
                }
            }

            @Override
            public void loadFailed() {
                if (getView() != null) {
                    // Failure is forwarded, so the view can end the line-chart loading state when
                    // this request fails.
                    getView().lineFailure();
                }
            }
        });

        // Sent with the same deviceId and date as the line-chart request; its states go to
        // showMonthPowerLoading, showPowerData and showPowerFailure, so a failure in one panel
        // does not touch the other.
        monthPowerModel.loadPowerData(deviceId, date, new IMonthPowerModel.OnPowerDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showMonthPowerLoading();
                }
            }

            @Override
            public void loadCompleted(MonthPowerBean monthPowerBean) {
                if (getView() != null) {
                    // The whole MonthPowerBean is handed over, and the view picks the fields it
                    // shows.
                    getView().showPowerData(monthPowerBean);
                }
            }

            @Override
            public void loadFailed() {
                if (getView() != null) {
                    getView().showPowerFailure();
                }
            }
        });

    }

    /**
     * Takes a long companyId, and its callbacks touch the view only on success.
     */
    public void fetchTransfData(long companyId) {
        monthPowerModel.loadTransfData(companyId, new IMonthPowerModel.OnTransfDataCompletedListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadCompleted(List<TransfInfoBean> transfInfoBeans) {
                if (getView() != null) {
                    getView().storeAndShowTransfData(transfInfoBeans);
                }
            }

            // A failed transf-list load calls no view method.
            @Override
            public void loadFailed() {
            }
        });
    }
}
