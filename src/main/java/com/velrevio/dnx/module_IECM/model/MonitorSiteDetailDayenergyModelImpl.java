/*
 * Fetches a device's energy summary and its chart for a date string and passes the parsed numbers
 * to listeners. The summary uses a Volley GET on a static queue and fills an EnergyUsingInfoBean
 * from six numeric fields. The chart uses Retrofit with a one-element JSON array naming the
 * device, then converts the first returned data array into Floats. Each path ends in either
 * loadSuccess or loadFailed for each response.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonArray;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MonitorSiteDetailDayenergyModelImpl implements IMonitorSiteDetailDayenergyModel {

    private static RequestQueue sQueue;

@Override
    public void loadPowerData(final String DevID , final OnPowerLoadListener listener) {
        // One Volley queue is created on first use and shared by all calls.
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(MyApplication.getContext());
        }
        RequestQueue mQueue = sQueue;
        String url = "http://energy-api.example/rest/ElectricAnalysis/mainpagedata?dev_id=" + DevID;
        // Created before the request and filled inside the callback; if any field is missing, the
        // partly filled bean is dropped and only loadFailed is sent.
        final EnergyUsingInfoBean energyUsingInfo = new EnergyUsingInfoBean();

        // Passing a null request body makes Volley send a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // All six keys are required, and the first missing or non-numeric key throws
                    // and skips the remaining setters.
                    energyUsingInfo.setCurMonthEnergy(response.getDouble("cur_mon_dd"));
                    energyUsingInfo.setLastMonthEnergy(response.getDouble("pre_mon_dd"));
                    energyUsingInfo.setYearEnergy(response.getDouble("lty_mon_dd"));
                    energyUsingInfo.setCurDayMaxPower(response.getDouble("peak_load_curday"));
                    energyUsingInfo.setLastDayMaxPower(response.getDouble("peak_load_preday"));
                    energyUsingInfo.setCurMonthMaxPower(response.getDouble("peak_load_curmon"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                    return;
                }

                listener.loadSuccess(energyUsingInfo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, HTTP errors and unparsable replies all become the same loadFailed.
                listener.loadFailed();
            }
        });

        mQueue.add(jsonObjectRequest);
}

    @Override
    public void loadChartData(final  String DevID, String Ymd, final OnChartDataLoadListener listener) {
        listener.loading();

        // The device filter is sent as text, for example [{"dev_id":"D1","stdcode":"ZXYGDD"}].
        JSONArray j_array = new JSONArray();
        JSONObject jobj_Yxyg = new JSONObject();
        try {
            jobj_Yxyg.put("dev_id", DevID);
            jobj_Yxyg.put("stdcode","ZXYGDD");
            j_array.put(jobj_Yxyg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getChargeMonthYear(j_array.toString(), Ymd, "1")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, retrofit2.Response<JsonArray> response) {
                        List<Float> DY1 = new ArrayList<>();

                        // Retrofit gives a null body for non-2xx replies, so those fail without
                        // any parsing.
                        if (response.body() == null) {
                            listener.loadFailed();
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            // Only the first element's "data" array is read; an empty response
                            // array throws here, is caught, and loadFailed is reported.
                            JSONArray JA = new JSONArray(response.body().toString());
                            JSONArray j1 = JA.getJSONObject(0).getJSONArray("data");
                            // Values keep their positions, so ["1.5","-","2"] becomes [1.5, -1.0,
                            // 2.0].
                            for (int i = 0; i < j1.length(); i++) {
                                // "-" marks a missing value
                                DY1.add("-".equals(j1.getString(i)) ? -1f : Float.parseFloat(j1.getString(i)));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Any non-numeric entry other than "-" fails the whole chart instead
                            // of being skipped.
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        listener.loadSuccess(DY1,DY1);
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        listener.loadFailed();
                    }
                });
    }
}
