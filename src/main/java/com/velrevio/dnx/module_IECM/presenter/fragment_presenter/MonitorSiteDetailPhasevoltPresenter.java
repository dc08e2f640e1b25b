/*
 * Gets a power summary and per-phase chart data for one transfId and forwards them to the view.
 * fetch and fetchVoltChartData each make one model call through the same field, with a fresh
 * listener every time. A success result becomes a single view call, the chart request also signals
 * loading, and failures reach the view nowhere. Each view call runs only when getView() is not
 * null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPhasevoltModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPhasevoltModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailPhasevoltView;

import java.util.List;
import java.util.Map;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitorSiteDetailPhasevoltPresenter extends BasePresenter<IMonitorSiteDetailPhasevoltView> {

    /**
     * Despite the field name, it holds a MonitorSiteDetailPhasevoltModelImpl, and both methods
     * here call through it.
     */
    IMonitorSiteDetailPhasevoltModel monitorSiteDetailMonthenergyModel = new MonitorSiteDetailPhasevoltModelImpl();

    public void fetch(String transfId) {
        monitorSiteDetailMonthenergyModel.loadPowerData(transfId, new IMonitorSiteDetailPhasevoltModel.OnPowerLoadListener() {
            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                // Only the current-day and current-month maximum powers are passed on, day first.
                if (getView() != null) {
                    getView().showPowerData(bean.getCurDayMaxPower(),
                            bean.getCurMonthMaxPower());
                }
            }

            // The view is not told about failure, so it keeps its current display.
            @Override
            public void loadFailed() {
            }

            @Override
            public void loading() {
            }
        });
    }

    /**
     * transfId and date are passed straight through; the chart request is independent of any
     * earlier fetch call.
     */
    public void fetchVoltChartData(String transfId, String date) {
        monitorSiteDetailMonthenergyModel.loadChartData(transfId, date, new IMonitorSiteDetailPhasevoltModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                // Lets the view show progress before the chart map arrives.
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(Map<Integer, List<Float>> map) {
                // The Integer-to-Float-list map reaches showLinechart unaltered.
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
