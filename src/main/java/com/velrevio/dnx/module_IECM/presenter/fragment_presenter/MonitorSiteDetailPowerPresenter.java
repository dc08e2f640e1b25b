/*
 * Fetches a power summary and a two-series line chart for one transfId with a single call. fetch
 * sends the power request and then the chart request, and the two are not chained. The power
 * result fills showPowerData and the chart result fills showLinechart, while the chart request
 * alone signals loading. No failure reaches the view, and every view call checks getView() for
 * null first.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPowerModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPowerModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailPowerView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitorSiteDetailPowerPresenter extends BasePresenter<IMonitorSiteDetailPowerView> {

    /**
     * Serves both requests in fetch; each request gets its own listener.
     */
    IMonitorSiteDetailPowerModel monitorSiteDetailPowerModel = new MonitorSiteDetailPowerModelImpl();

    public void fetch(String transfId, String date) {
        // The date argument is not used here; it is sent only with the chart request.
        monitorSiteDetailPowerModel.loadPowerData(transfId, new IMonitorSiteDetailPowerModel.OnPowerLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                // Day maximum then month maximum are taken from the bean and passed in that order.
                if (getView() != null) {
                    getView().showPowerData(bean.getCurDayMaxPower(),
                            bean.getCurMonthMaxPower());
                }
            }

            @Override
            public void loadFailed() {
            }
        });
        // Started immediately after the power request, so the view must accept either result
        // first.
        monitorSiteDetailPowerModel.loadChartData(transfId, date, new IMonitorSiteDetailPowerModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(List<Float> activepower, List<Float> reactivepower) {
                // The active-power list and the reactive-power list keep their order when passed
                // on, so swapping the arguments would swap the two series in the chart.
                if (getView() != null) {
                    getView().showLinechart(activepower, reactivepower);
                }
            }

            // No view method is called, so a failed chart load leaves the display as it was.
            @Override
            public void loadFailed() {
            }
        });
    }
}
