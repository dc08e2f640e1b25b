/*
 * Loads a power summary and a bar-chart series for one transfId with a single fetch call. That
 * call issues two model requests, one after the other and without chaining them, and each request
 * reports success to its own view method. Only the chart request signals loading, and neither
 * request reports failure. Each view update is skipped when getView() returns null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailMonthenergyModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailMonthenergyModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailMonthenergyView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitorSiteDetailMonthenergyPresenter extends BasePresenter<IMonitorSiteDetailMonthenergyView> {

    /**
     * Shared by both requests in fetch; each request supplies its own listener object.
     */
    IMonitorSiteDetailMonthenergyModel monitorSiteDetailMonthenergyModel = new MonitorSiteDetailMonthenergyModelImpl();

    public void fetch(String transfId, String month) {
        // Only transfId is sent here; month is used by the chart request alone.
        monitorSiteDetailMonthenergyModel.loadPowerData(transfId, new IMonitorSiteDetailMonthenergyModel.OnPowerLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                if (getView() != null) {
                    // Takes just the day and month maximum powers from the bean, in the order
                    // showPowerData expects them.
                    getView().showPowerData(bean.getCurDayMaxPower(),
                            bean.getCurMonthMaxPower());
                }
            }

            @Override
            public void loadFailed() {

            }
        });

        // Neither request depends on the other's result, so the view must handle the power data
        // and the bar data arriving in either order.
        monitorSiteDetailMonthenergyModel.loadChartData(transfId, month, new IMonitorSiteDetailMonthenergyModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(List<Float> phaseVolt) {
                if (getView() != null) {
                    getView().showBarchart(phaseVolt);
                }
            }

            // A failed chart load calls no view method, so any loading state shown earlier is left
            // to the view to clear.
            @Override
            public void loadFailed() {
            }
        });
    }
}
