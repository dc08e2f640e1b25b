/*
 * Loads one month of energy data for a device and, separately, a company's list of TransfInfoBean
 * items, and forwards each result to the view. The two methods make independent model calls with
 * their own listeners. Month data comes with a loading signal, while the transf list arrives with
 * none. Neither flow reports failure, and every view update checks getView() for null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.MonthEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonthEnergyModel;
import com.velrevio.dnx.module_IECM.model.MonthEnergyModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IMonthEnergyView;

import java.util.List;

/**
 * Describe:  功能 获取数据 显示数据
 */
public class MonthEnergyPresenter extends BasePresenter<IMonthEnergyView> {

    /**
     * Shared by fetch and fetchTransfData for the life of the presenter.
     */
    IMonthEnergyModel monthEnergyModel = new MonthEnergyModelImpl();

    public void fetch(String deviceId, String date) {
        // deviceId and date are passed through as strings; the whole MonthEnergyBean is handed to
        // the view rather than selected fields.
        monthEnergyModel.loadData(deviceId, date, new IMonthEnergyModel.OnMonthEnergyDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void loadCompleted(MonthEnergyBean monthEnergyBean) {
                if (getView() != null) {
                    getView().showMonthData(monthEnergyBean);
                }
            }

            // On failure the view is not told, so any loading indicator shown earlier stays until
            // the view changes it.
            @Override
            public void loadFailed() {
            }
        });
    }

    /**
     * companyId is a long here, unlike the String ids the other presenters take.
     */
    public void fetchTransfData(long companyId) {
        monthEnergyModel.loadTransfData(companyId, new IMonthEnergyModel.OnTransfDataCompletedListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadCompleted(List<TransfInfoBean> transfInfoBeans) {
                if (getView() != null) {
                    // The view both stores and displays the list, as the method name on the view
                    // says.
                    getView().storeAndShowTransfData(transfInfoBeans);
                }
            }

            @Override
            public void loadFailed() {
            }
        });
    }

}
