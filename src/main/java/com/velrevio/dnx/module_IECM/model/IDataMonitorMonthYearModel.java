/*
 * Declares loaders for monthly and yearly charge series. Both take an ID plus a period as Strings
 * and return List<Float> through separate but identically shaped listeners.
 */
package com.velrevio.dnx.module_IECM.model;

import java.util.List;

public interface IDataMonitorMonthYearModel {
    void loadMonthCharge(String ID, String date, OnMonthChargeListener listener);

    interface OnMonthChargeListener {
        void onLoading();

        void onFailure();

        void onSuccess(List<Float> monthChargeData);
    }

    /**
     * The yearly loader takes a year in place of a full date.
     */
    void loadYearCharge(String ID, String Year, OnYearChargeListener listener);

    interface OnYearChargeListener {
        void onLoading();

        void onFailure();

        void onSuccess(List<Float> yearChargeData);
    }
}
