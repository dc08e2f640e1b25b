/*
 * Drives a power-factor screen. fetch loads a year line chart and a per-month list for one station
 * and date, while fetchTransfData and fetchZhuBeiData load two lists keyed by a numeric station
 * id. All four requests go through the one model field and report back through listener callbacks,
 * each of which forwards to the view only when getView() returns one. Only the two requests in
 * fetch show a loading state, and every failure callback is empty. The station id is a String in
 * fetch but a long in the other two methods, so callers need both forms.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerfactorBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;
import com.velrevio.dnx.module_IECM.model.IYearPowerfactorModel;
import com.velrevio.dnx.module_IECM.model.YearPowerfactorModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IPowerFactorView;

import java.util.List;

public class PowerFactorPresenter extends BasePresenter<IPowerFactorView> {
    IYearPowerfactorModel yearPowerfactorModel = new YearPowerfactorModelImpl();

    //根据电站id取出对应数据展示
    public void fetch(String stationId,String date) {
        // Line-chart request; its loading state and result go to chart-specific view methods,
        // separate from the list request below.
        yearPowerfactorModel.loadYearLinechartData(stationId,date, new IYearPowerfactorModel.OnLineChartDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showLinechartLoading();
                }

            }

            @Override
            public void loadCompleted(YearLinechartPowerfactorBean1 mBean) {
                if (getView() != null){
                    getView().showLineChartYearData(mBean);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
        // Per-month list request sent with the same station and date; it has its own loading
        // indicator, so the chart and the list report progress independently.
        yearPowerfactorModel.loadYearData(stationId,date, new IYearPowerfactorModel.OnYearDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().showListLoading();
                }
            }

            @Override
            public void loadCompleted(List<YearPowerfactorPermonthBean> yearData) {
                if (getView() != null){
                    getView().showYearDataList(yearData);
                }
            }

            @Override
            public void loadFailed() {
            }
        });

    }
    //根据电站id取出对应数据展示
    public void fetchTransfData(long stationId) {
        // Nothing is shown while this loads and failures are ignored; only the result reaches the
        // view, through storeAndShowTransfData.
        yearPowerfactorModel.loadTransfData(stationId, new IYearPowerfactorModel.OnTransfDataCompletedListener() {
            @Override
            public void loading() {


            }

            @Override
            public void loadCompleted(List<TransfInfoBean> transfData) {
                if (getView() != null){
                    getView().storeAndShowTransfData(transfData);
                }
            }

            @Override
            public void loadFailed() {
            }
        });

    }
    //根据电站id取出对应数据展示
    public void fetchZhuBeiData(long stationId) {
        // Same pattern as fetchTransfData: no loading feedback and no failure handling, and only
        // the result list goes to the view.
        yearPowerfactorModel.loadZBData(stationId, new IYearPowerfactorModel.OnZBDataCompletedListener() {
            @Override
            public void loading() {

            }

            @Override
            public void loadCompleted(List<ZhuBeiInfoBean> mZBData) {
                if (getView() != null){
                    getView().storeAndShowZBData(mZBData);
                }
            }

            @Override
            public void loadFailed() {
            }
        });

    }
}
