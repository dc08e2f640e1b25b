/*
 * Loads one user's company info and the company-station list, then hands each result to the
 * attached view. The two methods run independent model calls through the same model field. Only
 * success callbacks reach the view, and neither flow shows a loading state even though the station
 * listener defines a loading callback. Each view call first checks getView() for null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CoinfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.model.IPersonalCenterCoinfoModel;
import com.velrevio.dnx.module_IECM.model.PersonalCenterCoinfoModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IPersonalCenterCoinfo_UsingEngView;

import java.util.List;

public class PersonalCenterCoinfo_UsingEngPresenter extends BasePresenter<IPersonalCenterCoinfo_UsingEngView> {

    /**
     * Shared by fetch and fetchCSData; each call supplies its own listener.
     */
    IPersonalCenterCoinfoModel personalCenterCoinfoModel = new PersonalCenterCoinfoModelImpl();

    /**
     * userId goes to the model unchanged, and the CoinfoBean that comes back is passed whole to
     * showData.
     */
    public void fetch(String userId) {
        personalCenterCoinfoModel.loadData(userId, new IPersonalCenterCoinfoModel.OnLoadDataListener() {
            @Override
            public void loadSuccess(CoinfoBean coinfoBean) {
                if (getView() != null) {
                    getView().showData(coinfoBean);
                }
            }

            // Failure is not reported, so the view keeps its previous content.
            @Override
            public void loadFailed() {
            }
        });
    }

    /**
     * Takes no arguments, so which stations are loaded is decided inside the model.
     */
    public void fetchCSData() {
        personalCenterCoinfoModel.loadCompanyStationData(new IPersonalCenterCoinfoModel.OnCSDataCompletedListener() {
            @Override
            public void loading() {

            }

            @Override
            public void loadCompleted(List<CompanyStationsInfoBean> companyStationsInfoBeans) {
                // The list is given to the view's dataStore method for the view to hold.
                if (getView() != null) {
                    getView().dataStore(companyStationsInfoBeans);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
    }

}
