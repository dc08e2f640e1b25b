/*
 * Fetches a station's charge series by month or by year and forwards each stage of the load to the
 * attached view. Each public method gives the model a listener whose loading, success and failure
 * callbacks map onto the view's month or year methods. Each callback checks getView() for null
 * before it calls the view. Both requests share one model instance, and month and year results go
 * to separate view methods, so one request does not overwrite the other's display.
 */
package com.velrevio.dnx.module_IECM.presenter;

import com.velrevio.dnx.module_IECM.model.DataMonitorMonthYearImpl;
import com.velrevio.dnx.module_IECM.model.IDataMonitorMonthYearModel;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.BasePresenter;
import com.velrevio.dnx.module_IECM.view.activity.IDataMonitorMonthYearView;

import java.util.List;

public class DataMonitorMonthYearPresenter extends BasePresenter<IDataMonitorMonthYearView> {

    /**
     * Created with the presenter and reused by getMonthData and getYearData; it is never replaced.
     */
    IDataMonitorMonthYearModel model = new DataMonitorMonthYearImpl();

    /**
     * yearMonth goes to loadMonthCharge unchanged, so its format is whatever that model call
     * expects.
     */
    public void getMonthData(String stationUUID, String yearMonth) {
        model.loadMonthCharge(stationUUID, yearMonth, new IDataMonitorMonthYearModel.OnMonthChargeListener() {
            @Override
            public void onLoading() {
                // If getView() returns null, the callback does nothing, so a result that arrives
                // with no view attached is dropped.
                if (getView() != null) {
                    getView().onMonthLoading();
                }
            }

            @Override
            public void onSuccess(List<Float> chargeData) {
                if (getView() != null) {
                    getView().onMonthSuccess(chargeData);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null) {
                    getView().onMonthFailure();
                }
            }
        });
    }

    public void getYearData(String stationUUID, String year) {
        model.loadYearCharge(stationUUID, year, new IDataMonitorMonthYearModel.OnYearChargeListener() {
            @Override
            public void onLoading() {
                if (getView() != null) {
                    getView().onYearLoading();
                }
            }

            @Override
            public void onSuccess(List<Float> chargeData) {
                if (getView() != null) {
                    getView().onYearSuccess(chargeData);
                }
            }

            @Override
            public void onFailure() {
                if (getView() != null) {
                    getView().onYearFailure();
                }
            }
        });
    }
}
