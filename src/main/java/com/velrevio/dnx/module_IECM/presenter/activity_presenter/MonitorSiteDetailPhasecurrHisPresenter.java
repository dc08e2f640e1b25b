/*
 * For a station and date, loads phase-current line-chart data and daily statistics and forwards
 * them to the phase-current history view. fetch starts both model calls in sequence with the same
 * arguments. The chart data arrives as a map from an integer key to a float list and goes to
 * showLinechartData, and the statistics arrive keyed by integer as StatisticDataBean values for
 * showSTData. The separate showLoading1 and showLoading2 calls let each panel show its own
 * progress.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPhasecurrHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPhasecurrHisModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMoitorSiteDetailPhasecurrHisView;

import java.util.List;
import java.util.Map;

public class MonitorSiteDetailPhasecurrHisPresenter  extends BasePresenter<IMoitorSiteDetailPhasecurrHisView> {
    
    /**
     * Created once with the presenter and used by every call to fetch.
     */
    IMonitorSiteDetailPhasecurrHisModel monitorSiteDetailPhasecurrHisModel = new MonitorSiteDetailPhasecurrHisModelImpl();

    public void fetch(String tUuid,String date) {
        monitorSiteDetailPhasecurrHisModel.loadChartData(tUuid,date,new IMonitorSiteDetailPhasecurrHisModel.OnChart1LoadListener() {
            
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading1();
                }
            }
            
            @Override
            public void loadSuccess(Map<Integer, List<Float>> iPhase) {
                if(getView() != null){
                    getView().showLinechartData(iPhase);
                }
            }
            
            @Override
            public void loadFailed() {
            }
        });
    
        monitorSiteDetailPhasecurrHisModel.loadSTData(tUuid,date,new IMonitorSiteDetailPhasecurrHisModel.OnChart2LoadListener() {
        
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading2();
                }
            }
        
            @Override
            public void loadSuccess(Map<Integer, StatisticDataBean>  dayStatisticsDatas) {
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
