/*
 * Fetches a power summary and a line-chart data set for one device and passes each result to the
 * attached view. The two fetch methods work independently, and each makes a single model call with
 * its own anonymous listener. Only the success callbacks, plus the chart request's loading
 * callback, reach the view. Every view call first checks getView() for null, so a result that
 * arrives when no view is present is dropped.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailLinevoltModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailLinevoltModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailLinevoltView;

import java.util.List;
import java.util.Map;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitorSiteDetailLinevoltPresenter extends BasePresenter<IMonitorSiteDetailLinevoltView> {

    /**
     * Built once for each presenter and shared by both fetch methods; each call passes a fresh
     * listener, so the listeners keep no state between calls.
     */
    IMonitorSiteDetailLinevoltModel monitorSiteDetailLinevoltModel = new MonitorSiteDetailLinevoltModelImpl();

    public void fetch(String deviceId){
        monitorSiteDetailLinevoltModel.loadPowerData(deviceId, new IMonitorSiteDetailLinevoltModel.OnPowerLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                // Only the day maximum and the month maximum are taken from the bean, in that
                // order, which must match the parameter order of showPowerData.
                if (getView() != null) {
                    getView().showPowerData(bean.getCurDayMaxPower(),
                            bean.getCurMonthMaxPower());
                }
            }

            // Nothing is called on failure, so the view keeps whatever it was showing.
            @Override
            public void loadFailed() {

            }
        });
    }

    /**
     * The date string goes to the model unchanged; the map that comes back, Integer keys to Float
     * lists, is handed to showLinechart exactly as received.
     */
    public void fetchVoltChartData(String deviceId, String date) {
        monitorSiteDetailLinevoltModel.loadChartData(deviceId, date, new IMonitorSiteDetailLinevoltModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                // This loading signal comes only from the chart request; the power request in
                // fetch gives the view none.
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(Map<Integer, List<Float>> map) {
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
