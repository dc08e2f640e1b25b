/*
 * For one station and date, loads a line-chart dataset and a statistics dataset and hands each to
 * the line-voltage history view. fetch starts both model calls with the same tUuid and mDate. The
 * chart result arrives as a map from an integer key to a list of floats, and the statistics as a
 * map from an integer key to StatisticDataBean. Each load has its own loading call, showLoading1
 * or showLoading2, so the two panels update separately.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;
import com.velrevio.dnx.module_IECM.model.IMoitorSiteDetailLinevoltHisView;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailLinevoltHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailLinevoltHisModelImpl;

import java.util.List;
import java.util.Map;

public class MonitorSiteDetailLinevoltHisPresenter extends BasePresenter<IMoitorSiteDetailLinevoltHisView> {
    
    /**
     * Created once per presenter and reused by every fetch call.
     */
    IMonitorSiteDetailLinevoltHisModel monitorSiteDetailLinevoltHisModel = new MonitorSiteDetailLinevoltHisModelImpl();

    public void fetch(String tUuid,String mDate) {
        monitorSiteDetailLinevoltHisModel.loadChartData(tUuid,mDate,new IMonitorSiteDetailLinevoltHisModel.OnChart1LoadListener() {
            
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading1();
                }
            }
            
            @Override
            public void loadSuccess(Map<Integer, List<Float>> uIPhase) {
                if(getView() != null){
                    getView().showLinechartData(uIPhase);
                }
            }
            
            @Override
            public void loadFailed() {
            }
        });
    
        monitorSiteDetailLinevoltHisModel.loadSTData(tUuid,mDate,new IMonitorSiteDetailLinevoltHisModel.OnChart2LoadListener() {
        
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
