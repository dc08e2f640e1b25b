/*
 * Loads power history for a station and date into two line charts on the view. The first load
 * returns three float lists, named p, q and s, which go to showLineChart1 together. The second
 * load returns a single list for showLineChart2. fetch starts both loads back to back with the
 * same arguments, and they report progress through separate showLoading1 and showLoading2 calls.
 * Every view call is preceded by a null check on getView().
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailPowerHisModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailPowerHisModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMonitorSiteDetailPowerHisView;

import java.util.List;

public class MonitorSiteDetailPowerHisPresenter extends BasePresenter<IMonitorSiteDetailPowerHisView> {

    /**
     * Created once per presenter and reused by each fetch.
     */
    IMonitorSiteDetailPowerHisModel monitorSiteDetailPowerModel = new MonitorSiteDetailPowerHisModelImpl();

    public void fetch(String tUuid,String date) {
        monitorSiteDetailPowerModel.loadChart1Data(tUuid,date, new IMonitorSiteDetailPowerHisModel.OnChart1LoadListener() {
        
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading1();
                }
            }
        
            @Override
            public void loadSuccess(List<Float> pData, List<Float> qData, List<Float> sData) {
                if(getView() != null){
                    getView().showLineChart1(pData,qData,sData);
                }
            }
        
            @Override
            public void loadFailed() {
            }
        });
    
        monitorSiteDetailPowerModel.loadChart2Data(tUuid,date,new IMonitorSiteDetailPowerHisModel.OnChart2LoadListener() {
        
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading2();
                }
            }
        
            @Override
            public void loadSuccess(List<Float> pfData) {
                if(getView() != null){
                    getView().showLineChart2(pfData);
                }
            }
        
            @Override
            public void loadFailed() {
            }
        });
    }
}
