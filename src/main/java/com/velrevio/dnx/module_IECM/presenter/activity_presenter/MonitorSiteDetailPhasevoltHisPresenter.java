/*
 * Loads phase-voltage line-chart data and daily statistics for a station and date and passes them
 * to the phase-voltage history view. fetch issues both model calls one after the other with the
 * same tUuid and date. The chart callback delivers a map from an integer key to a float list, and
 * the statistics callback a map from an integer key to StatisticDataBean. Loading, chart and
 * statistics results go to distinct view methods, so the two panels update independently.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPhasevoltHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPhasevoltHisModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMoitorSiteDetailPhasevoltHisView;

import java.util.List;
import java.util.Map;

public class MonitorSiteDetailPhasevoltHisPresenter extends BasePresenter<IMoitorSiteDetailPhasevoltHisView> {
    
    /**
     * Created at construction and shared by all fetch calls on this presenter.
     */
    IMonitorSiteDetailPhasevoltHisModel monitorSiteDetailPhasevoltHisModel = new MonitorSiteDetailPhasevoltHisModelImpl();

    public void fetch(String tUuid,String date) {
        monitorSiteDetailPhasevoltHisModel.loadChartData(tUuid,date,new IMonitorSiteDetailPhasevoltHisModel.OnChart1LoadListener() {
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading1();
                }
            }
            
            @Override
            public void loadSuccess(Map<Integer, List<Float>> vPhase) {
                if(getView() != null){
                    getView().showLinechartData(vPhase);
                }
            }
            
            @Override
            public void loadFailed() {
            }
        });
    
        monitorSiteDetailPhasevoltHisModel.loadSTData(tUuid,date,new IMonitorSiteDetailPhasevoltHisModel.OnChart2LoadListener() {
        
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading2();
                }
            }
        
            @Override
            public void loadSuccess(Map<Integer, StatisticDataBean> dayStatisticsDatas) {
                if(getView() != null){
                    getView().showSTData(dayStatisticsDatas);
                }
            }
        
            @Override
            public void loadFailed() {
            }
        });
    }
}
