/*
 * Loads the list of monitoring sites for a company, along with company and station information,
 * for the attached view. fetch is the only flow in these presenters that reports all three states:
 * loading, the site list, and failure through onFailure. fetchCSData takes no arguments and only
 * hands its list to dataStore on success. Each view call is skipped when getView() returns null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonitoringSiteView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonitoringSitePresenter extends BasePresenter<IMonitoringSiteView> {

    /**
     * A single model instance serves both fetch methods.
     */
    IMonitorSiteModel monitorSiteModel = new MonitorSiteModelImpl();

    public void fetch(String companyId) {
        // companyId is passed to the model as a String unchanged.
        monitorSiteModel.loadData(companyId, new IMonitorSiteModel.OnLoadCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadSuccess(List<MonitorSiteBean> monitorSiteBeans) {
                if (getView() != null) {
                    getView().showData(monitorSiteBeans);
                }
            }

            @Override
            public void loadFailed() {
                // Unlike most callbacks here, failure is forwarded, so the view can leave its
                // loading state when the load fails.
                if (getView() != null) {
                    getView().onFailure();
                }
            }
        });
    }

    public void fetchCSData() {
        // This listener has no loading callback, so the view gets no progress signal for this
        // request.
        monitorSiteModel.loadCompanyStationData(new IMonitorSiteModel.OnCSDataLoadCompletedListener() {
            @Override
            public void loadSuccess(List<CompanyStationsInfoBean> companyStationsInfoBeans) {
                if (getView() != null) {
                    // The list is passed on for the view to keep; what it does with the list is
                    // left to the view.
                    getView().dataStore(companyStationsInfoBeans);
                }
            }

            // A failed company-station load is not reported to the view.
            @Override
            public void loadFailed() {
            }
        });
    }
}
