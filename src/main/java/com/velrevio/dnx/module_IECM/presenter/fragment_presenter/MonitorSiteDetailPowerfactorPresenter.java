/*
 * Loads a power summary and two power-factor series for one device and date, using a single fetch
 * call. That call sends a power request that carries only the deviceId, then a chart request that
 * carries deviceId and date. The two results go to separate view methods, and only the chart
 * request signals loading. Failures are not forwarded, and each view call is guarded by a
 * getView() null check.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPowerfactorModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPowerfactorModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailPowerfactorView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitorSiteDetailPowerfactorPresenter extends BasePresenter<IMonitorSiteDetailPowerfactorView> {

    /**
     * Whatever its name suggests, the field holds a MonitorSiteDetailPowerfactorModelImpl, and
     * both requests go through it.
     */
    IMonitorSiteDetailPowerfactorModel monitorSiteDetailPowerModel = new MonitorSiteDetailPowerfactorModelImpl();

    public void fetch(String deviceId, String date) {
        // Only deviceId reaches the power request; date is ignored here.
        monitorSiteDetailPowerModel.loadPowerData(deviceId, new IMonitorSiteDetailPowerfactorModel.OnPowerLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                if (getView() != null) {
                    // The bean supplies two values, the day maximum and then the month maximum.
                    getView().showPowerData(bean.getCurDayMaxPower(),
                            bean.getCurMonthMaxPower());
                }
            }

            @Override
            public void loadFailed() {
            }
        });

        // Not chained to the power request, so its callbacks may come before or after the power
        // result.
        monitorSiteDetailPowerModel.loadChartData(deviceId, date, new IMonitorSiteDetailPowerfactorModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(List<Float> powerFactor1, List<Float> powerFactor2) {
                if (getView() != null) {
                    // powerFactor1 and powerFactor2 go to showLinechart in the same order they
                    // were received; the view decides which curve each becomes.
                    getView().showLinechart(powerFactor1, powerFactor2);
                }
            }

            // On failure the view is left unchanged.
            @Override
            public void loadFailed() {
            }
        });
    }
}
