/*
 * Loads two power-factor history charts for one station and date and passes them to the bound
 * view. fetch starts both model requests one after the other, each with its own listener: the
 * first feeds a line chart with three float series, the second a chart with a single series. Each
 * callback checks getView() before using the view, so a result that arrives while no view is
 * returned is dropped. Both failure callbacks are empty, so a failed chart stays in whatever state
 * its loading callback left it.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPowerfactorHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPowerfactorHisModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMoitorSiteDetailPowerfactorHisView;

import java.util.List;

public class MonitorSiteDetailPowerfactorHisPresenter extends BasePresenter<IMoitorSiteDetailPowerfactorHisView> {
    /**
     * One model instance per presenter, shared by both chart requests.
     */
    IMonitorSiteDetailPowerfactorHisModel monitorSiteDetailPowerfactorHisModel = new MonitorSiteDetailPowerfactorHisModelImpl();

    //根据电站id和日期取出对应的图表数据并展示
    public void fetch(String stationId,String date) {
        monitorSiteDetailPowerfactorHisModel.loadChart1Data(stationId,date, new IMonitorSiteDetailPowerfactorHisModel.OnChart1LoadListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLoading1();
                }

            }

            @Override
            public void loadSuccess(List<Float> dataList1, List<Float> dataList2,List<Float> dataList3) {
                if (getView() != null){
                    getView().showLineChart1(dataList1,dataList2,dataList3);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
        // Started right after the first request without waiting for its result; nothing here
        // orders the two results relative to each other.
        monitorSiteDetailPowerfactorHisModel.loadChart2Data(stationId,date, new IMonitorSiteDetailPowerfactorHisModel.OnChart2LoadListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLoading2();
                }
            }

            @Override
            public void loadSuccess(List<Float> dataList) {
                if (getView() != null){
                    getView().showLineChart2(dataList);
                }
            }

            @Override
            public void loadFailed() {
            }
        });

    }
}
