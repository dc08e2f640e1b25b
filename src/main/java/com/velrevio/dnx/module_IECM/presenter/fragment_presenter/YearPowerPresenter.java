/*
 * Loads a yearly power line chart and yearly power statistics for the given userCodes from
 * minDate, plus a user's converter list. Both fetch listeners also report failures to the view,
 * through lineFailure and showPowerFailure, so the chart and the statistics can fail separately.
 * For the converter request, only completion reaches the view.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerBean;
import com.velrevio.dnx.module_IECM.model.IYearPowerModel;
import com.velrevio.dnx.module_IECM.model.YearPowerModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.IYearPowerView;

import java.util.List;

public class YearPowerPresenter extends BasePresenter<IYearPowerView> {
    /**
     * The presenter's own model instance, used by both fetch and fetchTransfData.
     */
    IYearPowerModel yearPowerModel = new YearPowerModelImpl();

    public void fetch(String userCodes, String minDate) {
        // 加载折线图数据
        yearPowerModel.loadLinechartData(userCodes, minDate, new IYearPowerModel.OnLinechartDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showLinechartPowerLoading();
                }
            }

            @Override
            public void loadCompleted(YearLinechartPowerBean1 yearLinechartPowerBean) {
                if (getView() != null) {
                    getView().showLinechartPowerData(yearLinechartPowerBean);
                }
            }

            @Override
            public void loadFailed() {
                // A failure is forwarded only when a view is attached, the same as every other
                // callback.
                if (getView() != null) {
                    getView().lineFailure();
                }
            }
        });

        // 加载功率统计数据
        yearPowerModel.loadPowerData(userCodes, minDate, new IYearPowerModel.OnPowerDataCompletedListener() {
            @Override
            public void loading() {
                if (getView() != null) {
                    getView().showPowerLoading();
                }
            }

            @Override
            public void loadCompleted(YearPowerBean yearPowerBean) {
                if (getView() != null) {
                    getView().showPowerData(yearPowerBean);
                }
            }

            @Override
            public void loadFailed() {
                if (getView() != null) {
                    getView().showPowerFailure();
                }
            }
        });
    }

    /**
     * user is passed unchanged to loadTransfData as the id of the user whose converters are
     * loaded.
     */
    public void fetchTransfData(long user) {
        // 加载转换器
        yearPowerModel.loadTransfData(user, new IYearPowerModel.OnTransfDataCompletedListener() {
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
