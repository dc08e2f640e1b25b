/*
 * Feeds a device-monitoring view with the company's station list and the inverter list of one
 * station. Both methods pass the shared model a listener whose three callbacks each forward to a
 * matching view method when getView() returns one. The two requests use separate loading, success
 * and failure methods on the view, so the view can tell one request's state from the other's.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.InverterBean;
import com.velrevio.dnx.module_IECM.model.DeviceMonitorModelImpl;
import com.velrevio.dnx.module_IECM.model.IDeviceMonitorModel;
import com.velrevio.dnx.module_IECM.view.fragment.IDeviceMonitorView;

import java.util.List;

public class DeviceMonitorPresenter extends BasePresenter<IDeviceMonitorView> {
    IDeviceMonitorModel model = new DeviceMonitorModelImpl();

    //取出公司对应的电站数据，并将数据展示在对应位置
    public void getCompanyStationsData() {
        model.loadCompanyStationData(new IDeviceMonitorModel.OnCompanyDataListener() {
            @Override
            public void onLoading() {
                if (getView() != null){
                    getView().onCompanyLoading();
                }
            }

            @Override
            public void onSuccess(List<CompanyStationsInfoBean> data) {
                if (getView() != null){
                    getView().onCompanySuccess(data);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null){
                    getView().onCompanyFaiulre();
                }
            }
        });

    }

    //取出对应电站的逆变器数据并展示
    public void getInverterData(String stationId) {
        // Inverter request keyed by the String station id; the result list goes unchanged to
        // onDataSuccess.
        model.loadInverterData(stationId, new IDeviceMonitorModel.OnLnverterDataListener() {
            @Override
            public void onLoading() {
                if (getView() != null){
                    getView().onDataLoading();
                }
            }

            @Override
            public void onSuccess(List<InverterBean> data) {
                if (getView() != null){
                    getView().onDataSuccess(data);
                }

            }

            @Override
            public void onFailure() {
                // Failure reaches the view so it can leave the state set by onDataLoading.
                if (getView() != null){
                    getView().onDataFailure();
                }
            }
        });

    }
}
