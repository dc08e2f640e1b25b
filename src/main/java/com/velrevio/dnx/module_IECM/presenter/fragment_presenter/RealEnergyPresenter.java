/*
 * Connects an energy screen to its model. fetch asks for a real-time series and a cumulative
 * summary over the same start and end range, and fetchTransfData asks for a user's converter list.
 * Each request passes an anonymous listener whose callbacks forward loading states and results to
 * the view returned by getView(). The two fetch requests are independent, each with its own
 * loading and display call.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.DayEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.model.IRealEnergyModel;
import com.velrevio.dnx.module_IECM.model.RealEnergyModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IRealEnergyView;

import java.util.List;

public class RealEnergyPresenter extends BasePresenter<IRealEnergyView> {
    /**
     * One model instance is created with each presenter, and every request in this class goes
     * through it.
     */
    IRealEnergyModel realEnergyModel = new RealEnergyModelImpl();

    public void fetch(String startTime, String endTime) {
        // 加载实时总电能数据
        realEnergyModel.loadRealData(startTime, endTime, new IRealEnergyModel.OnRealDataCompletedListener() {

            @Override
            public void loading() {
                // Each callback re-reads getView() and skips the call when it is null, so a result
                // that arrives with no view attached is dropped instead of throwing.
                if (getView() != null) {
                    getView().showRealEnergyLoading();
                }
            }

            @Override
            public void loadCompleted(List<Float> dataList) {
                if (getView() != null) {
                    getView().showRealEnergyData_Bar(dataList);
                }
            }

            @Override
            public void loadFailed() {

            }
        });

        // 加载总电能累计信息
        realEnergyModel.loadEnergyData(startTime, endTime, new IRealEnergyModel.OnEnergyDatasCompletedListener() {
            @Override
            public void loading() {

                if (getView() != null) {
                    getView().showEnergyLoading();
                }
            }

            @Override
            public void loadCompleted(DayEnergyBean dayEnergyBean) {

                if (getView() != null) {
                    getView().showEnergyData(dayEnergyBean);
                }
            }

            @Override
            public void loadFailed() {

            }
        });
    }

    public void fetchTransfData(long userId) {
        // 加载转换器
        realEnergyModel.loadTransfData(userId, new IRealEnergyModel.OnTransfDataCompletedListener() {
            // No loading state is shown for the converter request; only the completed list reaches
            // the view.
            @Override
            public void loading() {
            }

            @Override
            public void loadCompleted(List<TransfInfoBean> dataList) {
                if (getView() != null) {
                    getView().storeAndShowTransfData(dataList);
                }
            }

            @Override
            public void loadFailed() {

            }
        });
    }
}
