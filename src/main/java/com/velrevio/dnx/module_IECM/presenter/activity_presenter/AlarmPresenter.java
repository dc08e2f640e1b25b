/*
 * Loads company-station lists and alarm records through one alarm model and pushes the results to
 * the alarm view. fetchCSData forwards a loaded company-station list to dataStore. fetch passes
 * six request strings straight to the model and maps its loading, success and failure callbacks
 * onto showLoading, showData and onFailure. Every view call is guarded by a null check on
 * getView().
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.model.AlarmModelImpl;
import com.velrevio.dnx.module_IECM.model.IAlarmModel;
import com.velrevio.dnx.module_IECM.view.activity.IAlarmView;

import java.util.List;

public class AlarmPresenter extends BasePresenter<IAlarmView> {
    
    /**
     * Created once per presenter and shared by fetchCSData and fetch.
     */
    IAlarmModel alarmModel = new AlarmModelImpl();
    
    public void fetchCSData() {
        alarmModel.loadCompanyStationData(new IAlarmModel.OnCSDataCLoadListener() {
            
            @Override
            public void loadCompleted(List<CompanyStationsInfoBean> list) {
                // The list is handed to dataStore as received, with no copy or filtering here.
                if(getView() !=null) {
                    getView().dataStore(list);
                }
            }
            
            @Override
            public void loading() {
            }
            
            @Override
            public void loadFailed() {
            }
        });
    }
    
    /**
     * loadAlarmData receives the arguments in the order given; none are validated here, so null or
     * empty strings go to the model as they are.
     */
    public void fetch(String companyId, String stationId, String businessType,String systemVersion,String activationCode,String platformType) {
        alarmModel.loadAlarmData(companyId,stationId,businessType,systemVersion, activationCode, platformType, new IAlarmModel.OnAlarmInfoLoadListener() {
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading();
                }
            }
            
            @Override
            public void loadCompleted(List<AlarmInfoBean> list) {
                // The null check drops the alarm list when getView() returns null instead of
                // calling a missing view.
                if(getView() != null){
                    getView().showData(list);
                }
            }
            
            @Override
            public void loadFailed() {
                if(getView() != null){
                    getView().onFailure();
                }
            }
        });
    }

   
    
}
