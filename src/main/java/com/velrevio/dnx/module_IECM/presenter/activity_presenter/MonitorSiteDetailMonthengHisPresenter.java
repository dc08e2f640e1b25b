/*
 * Loads two bar-chart series for a station over a month, each through its own model call and view
 * slot. fetch issues both loads with the same tUuid and date. Chart 1 results go to showLoading1
 * and showBarChart1, and chart 2 results to showLoading2 and showBarChart2, so each chart
 * refreshes on its own. fetchMonthHis reruns only the chart 2 load, so the caller can change the
 * second chart's date while the first keeps its data. Before any view call, the callback checks
 * that getView() is not null.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailMonthengHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailMonthengHisModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMoitorSiteDetailMonthengHisView;

import java.util.List;

public class MonitorSiteDetailMonthengHisPresenter extends BasePresenter<IMoitorSiteDetailMonthengHisView> {
    
    /**
     * Created with the presenter and reused by fetch and fetchMonthHis.
     */
    IMonitorSiteDetailMonthengHisModel monitorSiteDetailMonthengHisModel = new MonitorSiteDetailMonthengHisModelImpl();

    /**
     * The two loads start back to back without waiting for each other; because they use separate
     * listeners and view methods, their completion order does not matter.
     */
    public void fetch(String tUuid,String date) {
        monitorSiteDetailMonthengHisModel.loadChart1Data(tUuid,date,new IMonitorSiteDetailMonthengHisModel.OnChart1LoadListener() {
            
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading1();
                }
            }
            
            @Override
            public void loadSuccess(List<Float> series1Data) {
                if(getView() != null){
                    getView().showBarChart1(series1Data);
                }
            }
            
            @Override
            public void loadFailed() {
            }
        });
    
        monitorSiteDetailMonthengHisModel.loadChart2Data(tUuid,date,new IMonitorSiteDetailMonthengHisModel.OnChart2LoadListener() {
        
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading2();
                }
            }
        
            @Override
            public void loadSuccess(List<Float> series2Data) {
                if(getView() != null){
                    getView().showBarChart2(series2Data);
                }
            }
        
            @Override
            public void loadFailed() {
            }
        });
    }

    /**
     * Uses a listener identical to the chart 2 listener in fetch, so a result here replaces
     * whatever chart 2 last showed; currdate applies to this request only.
     */
    public void fetchMonthHis(String tUuid, String currdate) {
        monitorSiteDetailMonthengHisModel.loadChart2Data(tUuid,currdate,new IMonitorSiteDetailMonthengHisModel.OnChart2LoadListener() {
        
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading2();
                }
            }
        
            @Override
            public void loadSuccess(List<Float> series2Data) {
                if(getView() != null){
                    getView().showBarChart2(series2Data);
                }
            }
        
            @Override
            public void loadFailed() {
            }
        });
    }
}
