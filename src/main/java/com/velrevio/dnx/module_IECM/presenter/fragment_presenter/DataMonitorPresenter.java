/*
 * Loads the data for a monitoring screen with three independent requests: the company's stations,
 * the totals for one station, and a list of float values for one station and date. Each public
 * method hands the shared model an anonymous listener that maps onLoading, onSuccess and onFailure
 * one to one onto view methods. Every callback, failure included, is skipped when getView()
 * returns null. Because failures are forwarded, the view can leave the loading state that each
 * request's onLoading set.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.PvTotalBean;
import com.velrevio.dnx.module_IECM.model.DataMonitorModelImpl;
import com.velrevio.dnx.module_IECM.model.IDataMonitorModel;
import com.velrevio.dnx.module_IECM.view.fragment.IDataMonitorView;

import java.util.List;

public class DataMonitorPresenter extends BasePresenter<IDataMonitorView> {
    IDataMonitorModel model = new DataMonitorModelImpl();


    //取出公司对应的电站数据，并将数据展示在对应位置
    public void getCompanyStationsData() {
        model.loadCompanyStationData(new IDataMonitorModel.OnCompanyDataListener() {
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

            // Failure is forwarded too, so the view can clear the state shown by onCompanyLoading.
            @Override
            public void onFailure() {
                if (getView() != null){
                    getView().onCompanyFaiulre();
                }
            }
        });

    }

    //获取电站汇总数据展示
    public void getPvTotalData(String stationId) {
        // The station id is passed as a String, and the result is a single bean rather than a
        // list.
        model.loadPvTotalData(stationId, new IDataMonitorModel.onLoadPvTatalDataListener() {
            @Override
            public void onLoading() {
                if (getView() != null){
                    getView().onTotalLoading();
                }
            }

            @Override
            public void onSuccess(PvTotalBean mPvTotalBean) {
                if (getView() != null){
                    getView().onTotalSuccess(mPvTotalBean);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null){
                    getView().onTotalFailure();
                }
            }
        });

    }

    //获取当日发电量统计列表
    public void getDayCharge(String stationId,String date) {
        // Both station and date go to the model; the view receives the float list unchanged, with
        // no conversion here.
        model.loadDayCharge(stationId,date, new IDataMonitorModel.OnDayChargeListener() {
            @Override
            public void onLoading() {
                if (getView() != null){
                    getView().onDayLoading();
                }
            }

            @Override
            public void onSuccess(List<Float> data) {
                if (getView() != null){
                    getView().onDaySuccess(data);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null){
                    getView().onDayFailure();
                }
            }
        });

    }
}
