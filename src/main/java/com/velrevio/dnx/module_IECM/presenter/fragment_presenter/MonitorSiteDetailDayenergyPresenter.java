/*
 * Loads a station's daily energy page with two requests: its day and month maximum power, and
 * line-chart data for a given date. fetch starts both one after the other through the one model
 * field. Only the chart request shows a loading state, and neither request reports failure to the
 * view.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailDayenergyModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailDayenergyModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitorSiteDetailDayenergyView;

import java.util.List;

public class MonitorSiteDetailDayenergyPresenter extends BasePresenter<IMonitorSiteDetailDayenergyView> {
    IMonitorSiteDetailDayenergyModel monitorSiteDetailDayenergyModel = new MonitorSiteDetailDayenergyModelImpl();

    //根据电站id取出对应数据展示
    public void fetch(String stationId,String date) {
        // date is not sent with this request, so the maximum-power figures depend only on the
        // station id.
        monitorSiteDetailDayenergyModel.loadPowerData(stationId, new IMonitorSiteDetailDayenergyModel.OnPowerLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                if (getView() != null){
                    getView().showPowerData(bean.getCurDayMaxPower(),bean.getCurMonthMaxPower());

                }
            }

            @Override
            public void loadFailed() {
            }
        });
        // Both float lists from a success go to showLinechart together in a single call.
        monitorSiteDetailDayenergyModel.loadChartData(stationId,date,new IMonitorSiteDetailDayenergyModel.OnChartDataLoadListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLoading();
                }

            }

            @Override
            public void loadSuccess(List<Float> dataList1,List<Float> dataList2) {
                if (getView() != null){
                    getView().showLinechart(dataList1,dataList2);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
    }
}
