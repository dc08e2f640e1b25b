/*
 * Loads two bar-chart series for a station on a given day, each through its own model call and its
 * own view slot. fetch starts both loads with the same tUuid and date. Chart 1 reports through
 * showLoading1 and showBarChart1, and chart 2 through showLoading2 and showBarChart2, so the two
 * update independently. fetchDayHis repeats only the chart 2 load, which lets the caller refresh
 * the second chart for another date without reloading the first. Loading and success callbacks
 * check getView() for null before touching the view.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailDayengHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailDayengHisModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMoitorSiteDetailDayengHisView;

import java.util.List;

public class MonitorSiteDetailDayengHisPresenter extends BasePresenter<IMoitorSiteDetailDayengHisView> {
    
    IMonitorSiteDetailDayengHisModel monitorSiteDetailDayengHisModel = new MonitorSiteDetailDayengHisModelImpl();

    /**
     * Both requests are issued one after the other without waiting for the first; each writes only
     * to its own chart, so their completion order does not matter here.
     */
    public void fetch(String tUuid,String date) {
        
        monitorSiteDetailDayengHisModel.loadChart1Data(tUuid,date, new IMonitorSiteDetailDayengHisModel.OnChart1LoadListener() {
            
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
    
        monitorSiteDetailDayengHisModel.loadChart2Data(tUuid,date, new IMonitorSiteDetailDayengHisModel.OnChart2LoadListener() {
        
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
     * Builds a listener identical to the chart 2 listener in fetch, so results land in the same
     * chart 2 slot; currdate is used for this request only.
     */
    public void fetchDayHis(String tUuid, String currdate) {
    
        monitorSiteDetailDayengHisModel.loadChart2Data(tUuid,currdate, new IMonitorSiteDetailDayengHisModel.OnChart2LoadListener() {
        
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
