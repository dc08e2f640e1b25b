/*
 * Backs an energy-analysis view. loadReportList fetches report entries for a station and date,
 * loadReport fetches one report of an integer type, and fetchCSData fetches the company's stations
 * for the view to keep. The first two forward loading, success and failure to the view, while
 * fetchCSData forwards only success, through dataStore. Every forward is skipped when getView()
 * returns null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyAnalysisBean;
import com.velrevio.dnx.module_IECM.model.EnergyAnalysisModelImpl;
import com.velrevio.dnx.module_IECM.model.IEnergyAnalysisModel;
import com.velrevio.dnx.module_IECM.view.fragment.IEnergyAnalysisView;

import java.util.List;

public class EnergyAnalysisPresenter extends BasePresenter<IEnergyAnalysisView> {
    IEnergyAnalysisModel model = new EnergyAnalysisModelImpl();

    /**
     * List request; its callbacks use the view's general onLoading, onSuccess and onFailure, while
     * single reports use the separate onReport methods.
     */
    public void loadReportList(String stationId,String date){
        model.getReportlist(stationId, date, new IEnergyAnalysisModel.onGetReportListListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().onLoading();
                }
            }

            @Override
            public void onSuccess(List<EnergyAnalysisBean> data) {
                if (getView() != null){
                    getView().onSuccess(data);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null){
                    getView().onFailure();
                }
            }
        });
    }

    /**
     * reportType goes to the model and comes back in onSuccess with the PDF path, so the view can
     * tell which report type a result belongs to.
     */
    public void loadReport(String stationId,int reportType){
        model.getReport(stationId, reportType,new IEnergyAnalysisModel.onGetReportListener() {
            @Override
            public void loading() {
                if (getView() != null){
                    getView().onReportLoading ();
                }
            }

            @Override
            public void onSuccess(String pdfPath, int reportType) {
                if (getView() != null){
                    getView().onReportonSuccess(pdfPath,reportType);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null){
                    getView().onReportFailure();
                }
            }
        });
    }

    //请求公司电站数据并存储
    public void fetchCSData() {
        // Loading and failure are ignored; a result is only stored by the view through dataStore,
        // with no loading state shown.
        model.loadCompanyStationData(new IEnergyAnalysisModel.OnLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(List<CompanyStationsInfoBean> data) {
                if (getView() != null){
                    getView().dataStore(data);
                }

            }

            // Empty, so after a failed request the view never receives dataStore.
            @Override
            public void loadFailed() {

            }
        });
    }

}
