/*
 * Does for power what the energy presenter does for energy. fetch requests a real-time power
 * series and a daily statistics summary for one time range, and fetchTransfData loads a user's
 * converter list. Every listener callback hands its loading state or result to the view only when
 * getView() is non-null.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.model.IRealPowerModel;
import com.velrevio.dnx.module_IECM.model.RealPowerModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IRealPowerView;

import java.util.List;

public class RealPowerPresenter extends BasePresenter<IRealPowerView> {
    /**
     * The presenter's own model instance, shared by both fetch methods.
     */
    IRealPowerModel realPowerModel = new RealPowerModelImpl();

    public void fetch(String startTime, String endTime) {
        // 加载实时总功率数据
        realPowerModel.loadRealData(startTime,endTime,new IRealPowerModel.OnRealDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showRealPowerLoading();
                }
            }

            @Override
            public void loadCompleted(List<Float> dataCurrList, List<Float> dataLastList) {
                if (getView() != null) {
                    getView().showRealPowerData(dataCurrList, dataLastList);
                }
            }

            @Override
            public void loadFailed() {

            }
        });

        // 加载当日统计数据
        realPowerModel.loadPowerData(startTime, endTime, new IRealPowerModel.OnPowerDataCompletedListener() {

            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showPowerLoading();
                }
            }

            @Override
            public void loadCompleted(DayPowerBean dayPowerBean) {
                if (getView() != null) {
                    getView().showPowerData(dayPowerBean);
                }
            }

            @Override
            public void loadFailed() {

            }
        });

    }

    public void fetchTransfData(long userId) {
        // 加载转换器
        realPowerModel.loadTransfData(userId, new IRealPowerModel.OnTransfDataCompletedListener() {
            // The converter request shows no loading state; only the completed list is forwarded.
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
