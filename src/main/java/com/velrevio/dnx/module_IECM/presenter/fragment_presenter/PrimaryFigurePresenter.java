/*
 * Loads a URL string and a company-station list for one companyId and passes each to the view.
 * fetch shows loading and then hands the URL to showData, while fetchCSData only delivers the list
 * to dataStore. The two methods share one model but are otherwise independent. No failure is
 * forwarded, and each view call is skipped when getView() returns null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.model.IPrimaryFigureModel;
import com.velrevio.dnx.module_IECM.model.PrimaryFigureModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IPrimaryFigureView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class PrimaryFigurePresenter extends BasePresenter<IPrimaryFigureView> {

    /**
     * One model instance serves both methods for the life of the presenter.
     */
    IPrimaryFigureModel primaryFigureModel = new PrimaryFigureModelImpl();

    public void fetch(String companyId) {
        primaryFigureModel.loadWVUrlData(companyId, new IPrimaryFigureModel.OnWVUrlLoadListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(String url) {
                // The URL string is passed on as received.
                if (getView() != null) {
                    getView().showData(url);
                }
            }

            // On failure the view is not told, so any loading display started by the loading
            // callback stays up.
            @Override
            public void loadFailed() {
            }
        });
    }

    /**
     * Takes the same companyId that fetch takes, but its listener gives the view no loading
     * signal.
     */
    public void fetchCSData(String companyId) {
        primaryFigureModel.loadCompanyStationData(companyId, new IPrimaryFigureModel.OnLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(List<CompanyStationsInfoBean> companyStationsInfoBeans) {
                if (getView() != null) {
                    // The view stores the list through dataStore.
                    getView().dataStore(companyStationsInfoBeans);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
    }
}
