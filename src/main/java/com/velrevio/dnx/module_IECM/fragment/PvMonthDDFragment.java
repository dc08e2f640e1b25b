/*
 * Overrides three hooks of PvDayDDFragment: the period is formatted yyyyMM, points are labelled by
 * day of month, and data comes from getChargeMonthYear with type "2".
 */
package com.velrevio.dnx.module_IECM.fragment;

import com.google.gson.JsonArray;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;

import retrofit2.Call;

/**
 * Month tab of the PV generation: day by day (E15, type 2).
 */
public class PvMonthDDFragment extends PvDayDDFragment {

    @Override
    protected String pattern() {
        return "yyyyMM";
    }

    @Override
    protected String label(int i) {
        // The index is zero-based, so index 0 gives "1日" and index 30 gives "31日".
        return (i + 1) + "日";
    }

    @Override
    protected Call<JsonArray> request() {
        return RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeMonthYear(selectedDev(), time, "2");
    }
}
