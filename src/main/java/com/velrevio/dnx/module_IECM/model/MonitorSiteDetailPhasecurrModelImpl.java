/*
 * Loads current data for one device through the app's shared Volley queue. loadPowerData reads one
 * summary object into an EnergyUsingInfoBean. loadChartData fires three separate single-day
 * requests, one each for stdcodes Ia, Ib and Ic, and merges the replies. Those three requests run
 * independently and share a result map, three per-phase lists and a one-element failure flag, all
 * created fresh for each call. The listener gets loadSuccess only when all three phases have
 * parsed, and gets loadFailed at most once otherwise.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorSiteDetailPhasecurrModelImpl implements IMonitorSiteDetailPhasecurrModel {
    /**
     * However many of the three requests fail, the listener is told only once. The flag lives in a
     * one-element array because the anonymous callbacks can capture only effectively final locals,
     * while an array element can still be changed.
     */
    private static void reportFailure(boolean[] failed, OnChartDataLoadListener listener) {
        if (!failed[0]) {
            failed[0] = true;
            listener.loadFailed();
        }
    }

    /**
     * Issues one GET to the summary endpoint with dev_id in the query string; Volley's
     * JsonObjectRequest uses GET when the body argument is null.
     */
    @Override
    public void loadPowerData(String devId, final OnPowerLoadListener listener) {
        RequestQueue queue = MyApplication.getRequestQueue();

        String url = "http://energy.example/rest/ElectricAnalysis/mainpagedata?dev_id="+devId;

        // The bean is filled inside the response callback and handed over only when all six fields
        // have been read.
        final EnergyUsingInfoBean data = new EnergyUsingInfoBean();

        queue.add(new JsonObjectRequest(url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getDouble throws JSONException when its key is missing or its value is not
                    // numeric. One bad field therefore fails the load, and the partly filled bean
                    // is dropped.
                    data.setCurMonthEnergy(response.getDouble("cur_mon_dd"));
                    data.setLastMonthEnergy(response.getDouble("pre_mon_dd"));
                    data.setYearEnergy(response.getDouble("lty_mon_dd"));
                    data.setCurDayMaxPower(response.getDouble("peak_load_curday"));
                    data.setLastDayMaxPower(response.getDouble("peak_load_preday"));
                    data.setCurMonthMaxPower(response.getDouble("peak_load_curmon"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                    return;
                }
                listener.loadSuccess(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        }));
    }

    @Override
    public void loadChartData(String devId, String date, final OnChartDataLoadListener listener) {
        listener.loading();
        RequestQueue queue = MyApplication.getRequestQueue();

        // devId is placed in the JSON text without quotes, so devId "42" with date d gives
        // selectedDev=[{"dev_id":42,"stdcode":"Ia"}]&seltime=d. The three URLs differ only in the
        // stdcode.
        String url1 = "http://energy.example/rest/EHChartService_Phone/single_day_yes?selectedDev=" +
                "[{\"dev_id\":"+devId+",\"stdcode\":\"Ia\"}]&seltime=" + date;
        String url2 = "http://energy.example/rest/EHChartService_Phone/single_day_yes?selectedDev=" +
                "[{\"dev_id\":"+devId+",\"stdcode\":\"Ib\"}]&seltime=" + date;
        String url3 = "http://energy.example/rest/EHChartService_Phone/single_day_yes?selectedDev=" +
                "[{\"dev_id\":"+devId+",\"stdcode\":\"Ic\"}]&seltime=" + date;

        // All three callbacks share this map. Each phase writes its own list under its own key (0
        // for Ia, 1 for Ib, 2 for Ic), so the map size counts the phases that have finished
        // parsing.
        final Map<Integer, List<Float>> datas = new HashMap<>();
        final List<Float> data1 = new ArrayList<>();
        final List<Float> data2 = new ArrayList<>();
        final List<Float> data3 = new ArrayList<>();
        // Per-call failure flag, read and set only through reportFailure.
        final boolean[] failed = new boolean[1];

        JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(url1, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the first element of series is read. Its points become floats with "-"
                    // stored as -1, so ["3.2","-","4.0"] yields [3.2, -1.0, 4.0].
                    JSONArray jsonArray1 = response.getJSONArray("series");
                    JSONArray jsonArray2 = jsonArray1.getJSONObject(0).getJSONArray("data");
                    for (int i=0;i<jsonArray2.length();i++) {
                        data1.add("-".equals(jsonArray2.getString(i)) ? -1 : Float.parseFloat(jsonArray2.getString(i)));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    reportFailure(failed, listener);
                    return;
                }
                // The put comes after the try, so this phase is counted only once its parsing
                // completed.
                datas.put(0, data1);
                // report only once all three phases have arrived
                if(datas.size() == 3) {
                    // Whichever phase finishes last triggers delivery. A failed phase never
                    // reaches its put, so the size cannot reach 3 once any phase has failed, and
                    // loadSuccess never follows loadFailed within one call.
                    listener.loadSuccess(datas);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure here does not cancel the other two requests; only the first failure
                // calls loadFailed.
                reportFailure(failed, listener);
            }
        });

        JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(url2, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Same parsing as the Ia callback; the result goes under key 1.
                    JSONArray jsonArray1 = response.getJSONArray("series");
                    JSONArray jsonArray2 = jsonArray1.getJSONObject(0).getJSONArray("data");
                    for (int i=0;i<jsonArray2.length();i++) {
                        data2.add("-".equals(jsonArray2.getString(i)) ? -1 : Float.parseFloat(jsonArray2.getString(i)));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    reportFailure(failed, listener);
                    return;
                }
                datas.put(1, data2);
                if(datas.size() == 3) {
                    listener.loadSuccess(datas);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reportFailure(failed, listener);
            }
        });

        JsonObjectRequest jsonObjectRequest3 = new JsonObjectRequest(url3, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Same parsing again for Ic; the result goes under key 2.
                    JSONArray jsonArray1 = response.getJSONArray("series");
                    JSONArray jsonArray2 = jsonArray1.getJSONObject(0).getJSONArray("data");
                    for (int i=0;i<jsonArray2.length();i++) {
                        data3.add("-".equals(jsonArray2.getString(i)) ? -1 : Float.parseFloat(jsonArray2.getString(i)));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    reportFailure(failed, listener);
                    return;
                }
                datas.put(2, data3);
                if(datas.size() == 3) {
                    listener.loadSuccess(datas);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reportFailure(failed, listener);
            }
        });

        // The three requests are queued back to back without waiting on one another, so their
        // callbacks may arrive in any order. The fixed keys make the merged map independent of
        // that order.
        queue.add(jsonObjectRequest1);
        queue.add(jsonObjectRequest2);
        queue.add(jsonObjectRequest3);

    }
}
