/*
 * Overrides three hooks of PvDayDDFragment: the period is formatted yyyy, points are labelled by
 * month, and data comes from getPVYear.
 */
package com.velrevio.dnx.module_IECM.fragment;

import com.google.gson.JsonArray;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;

import retrofit2.Call;

/**
 * Year tab of the PV generation: month by month (getPVYear).
 */
public class PvYearDDFragment extends PvDayDDFragment {

    @Override
    protected String pattern() {
        return "yyyy";
    }

    @Override
    protected String label(int i) {
        // The index is zero-based, so 0 gives "1月" and 11 gives "12月".
        return (i + 1) + "月";
    }

    @Override
    protected Call<JsonArray> request() {
        // This request sends stationId, where the month tab sends selectedDev().
        return RetrofitManager2.getInstance().createReq(ApiService2.class).getPVYear(stationId, time);
    }
}
