/*
 * Fetches a station's power figures and hands the bean's current-day and current-month maximum
 * power to the view. The loading and failure callbacks are empty; only a success reaches the view,
 * and only when getView() returns one.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.model.IMonitorSiteDetailModel;
import com.velrevio.dnx.module_IECM.model.MonitorSiteDetailModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.IMonitorSiteDetailView;

public class MonitorSiteDetailPresenter extends BasePresenter<IMonitorSiteDetailView> {
    /**
     * Created with the presenter; every fetch call reuses this instance.
     */
    IMonitorSiteDetailModel model = new MonitorSiteDetailModelImpl();

    //根据电站id取出对应的最大功率和本月最高并展示
    public void fetch(String stationId) {
        model.loadPowerData(stationId, new IMonitorSiteDetailModel.OnPowerLoadListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadSuccess(EnergyUsingInfoBean bean) {
                if (getView() != null){
                    getView().showPowerData(bean.getCurDayMaxPower(),bean.getCurMonthMaxPower());
                }

            }

            @Override
            public void loadFailed() {

            }
        });

    }
}
