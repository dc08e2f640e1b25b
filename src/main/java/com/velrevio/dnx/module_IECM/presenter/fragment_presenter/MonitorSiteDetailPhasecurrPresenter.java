/*
 * Requests a device's power summary and its phase chart data, and forwards each result to the
 * attached view. fetch and fetchCurrChartData are separate entry points: each sends one request to
 * the shared model with its own listener. The view gets the power values, a loading signal from
 * the chart request only, and the chart map. Failures are not forwarded, and every view call is
 * guarded by a getView() null check.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPhasecurrModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPhasecurrModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailPhasecurrView;

import java.util.List;
import java.util.Map;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitorSiteDetailPhasecurrPresenter extends BasePresenter<IMonitorSiteDetailPhasecurrView> {

    /**
     * One model instance serves both fetch methods for the life of the presenter.
     */
    IMonitorSiteDetailPhasecurrModel monitorSiteDetailPhasecurrModel = new MonitorSiteDetailPhasecurrModelImpl();

    public void fetch(String deviceId) {
        monitorSiteDetailPhasecurrModel.loadPowerData(deviceId, new IMonitorSiteDetailPhasecurrModel.OnPowerLoadListener() {
            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                // The bean is reduced to two numbers, the current-day maximum followed by the
                // current-month maximum.
                if (getView() != null) {
                    getView().showPowerData(bean.getCurDayMaxPower(),
                            bean.getCurMonthMaxPower());
                }
            }

            // An empty failure callback leaves the view unchanged.
            @Override
            public void loadFailed() {
            }

            // The power request shows no loading state; only the chart request does.
            @Override
            public void loading() {
            }
        });
    }

    /**
     * deviceId and date go to the model as given; validation and formatting of the date, if any,
     * happen outside this class.
     */
    public void fetchCurrChartData(String deviceId, String date) {
        monitorSiteDetailPhasecurrModel.loadChartData(deviceId, date, new IMonitorSiteDetailPhasecurrModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(Map<Integer, List<Float>> map) {
                // The map of Integer keys to Float lists is forwarded untouched, so the key
                // meaning and the series order come from the model.
                if (getView() != null) {
                    getView().showLinechart(map);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
    }
}
