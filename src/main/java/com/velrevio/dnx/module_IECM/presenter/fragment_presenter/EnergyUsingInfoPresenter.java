/*
 * Drives an energy-use view with five independent requests on one model: a station's power data
 * from a StationInfoBean, its basic energy-use info, its transformer info, the company's station
 * list, and station summary data. The first three share the view's showLoading and showFailed and
 * have separate success methods. fetchCSData only stores its result through dataStore and ignores
 * loading and failure, while getPvData has its own loading, success and failure methods. Every
 * callback checks getView() first and does nothing when it returns null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUseInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransforMsgBean;
import com.velrevio.dnx.module_IECM.model.EnergyUsingInfoModelImpl;
import com.velrevio.dnx.module_IECM.model.IEnergyUsingInfoModel;
import com.velrevio.dnx.module_IECM.view.fragment.IEnergyUsingInfoView;

import java.util.List;

public class EnergyUsingInfoPresenter extends BasePresenter<IEnergyUsingInfoView> {
    IEnergyUsingInfoModel energyUsingInfoModel = new EnergyUsingInfoModelImpl();

    //根据电站id取出对应的最大功率和本月最高并展示
    public void fetch(StationInfoBean stationInfoBean) {
        energyUsingInfoModel.loadData(stationInfoBean, new IEnergyUsingInfoModel.onCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLoading();
                }

            }

            @Override
            public void loadCompleted(EnergyUsingInfoBean mBean) {
                if (getView() != null){
                    getView().showData(mBean);
                }

            }

            @Override
            public void loadFailed() {
                if (getView() != null){
                    getView().showFailed();
                }

            }
        });

    }

    //根据电站id取出对应的用能基本信息并展示
    public void getUseEnInfo(String stationId) {
        // Shares showLoading and showFailed with fetch and loadTransInfo; these calls carry no
        // arguments, so the view cannot tell which of the three requests is loading or has failed.
        energyUsingInfoModel.loadUseEnInfoData(stationId, new IEnergyUsingInfoModel.onUseEnInfoListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLoading();
                }

            }

            @Override
            public void loadCompleted(EnergyUseInfoBean mBean) {
                if (getView() != null){
                    getView().showUseInfoData(mBean);
                }

            }

            @Override
            public void loadFailed() {
                if (getView() != null){
                    getView().showFailed();
                }

            }
        });
    }
    //取出对应电站的变压器信息并展示
    public void loadTransInfo(String stationId) {
        // Only the success step is specific to this request, through showTransforMsgData; loading
        // and failure use the shared view methods.
        energyUsingInfoModel.loadTransInfoData(stationId, new IEnergyUsingInfoModel.onTransInfoListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void loadCompleted(TransforMsgBean mBean) {
                if (getView() != null){
                    getView().showTransforMsgData(mBean);
                }

            }

            @Override
            public void loadFailed() {
                if (getView() != null){
                    getView().showFailed();
                }

            }
        });

    }

    //请求公司电站数据并存储
    public void fetchCSData() {
        // No feedback on loading or failure; if the request fails, the view never receives
        // dataStore.
        energyUsingInfoModel.loadCompanyStationData(new IEnergyUsingInfoModel.OnCSDataCompletedListener() {
            @Override
            public void loading() {

            }

            @Override
            public void loadCompleted(List<CompanyStationsInfoBean> data) {
                if (getView() != null){
                    getView().dataStore(data);
                }

            }

            @Override
            public void loadFailed() {

            }
        });
    }
    //获取电站汇总数据展示
    public void getPvData(String stationId) {
        // Uses its own showPvLoading and showPvFailure, so this request's state stays separate
        // from the three requests that share showLoading.
        energyUsingInfoModel.loadDataPV(stationId, new IEnergyUsingInfoModel.onPvDataListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showPvLoading();
                }
            }

            // Receives a list of CompanyStationsInfoBean, the same type fetchCSData delivers, but
            // passes it to showPvSuccess instead of dataStore.
            @Override
            public void loadCompleted(List<CompanyStationsInfoBean> data) {
                if (getView() != null){
                    getView().showPvSuccess(data);
                }
            }

            @Override
            public void loadFailed() {
                if (getView() != null){
                    getView().showPvFailure();
                }
            }
        });

    }
}
