/*
 * Fetches a device's "P" curve history over Retrofit and parses the JSON reply into float lists
 * for two charts. Each method calls loading() first, builds a one-element selector array and
 * enqueues an asynchronous request. The request's callback ends in loadSuccess or loadFailed.
 * loadChart1Data asks for month data and sorts the points into three lists by series name.
 * loadChart2Data asks for day data and flattens every series into one list. Each call owns fresh
 * lists captured by its callback, so no state is shared between calls.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitorSiteDetailPowerHisModelImpl implements IMonitorSiteDetailPowerHisModel {
    /**
     * Passes its three lists to loadSuccess in the order of the three name checks below.
     */
    @Override
    public void loadChart1Data(String devId, String time, OnChart1LoadListener listener) {
        listener.loading();

        // The selector goes out as this array's JSON text, one object holding dev_id and stdcode.
        // A put failure is only printed, and the request is still sent with whatever was added.
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("dev_id", devId);
            obj.put("stdcode", "P");
            arr.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final List<Float> datas = new ArrayList<>();
        final List<Float> datas2 = new ArrayList<>();
        final List<Float> datas3 = new ArrayList<>();

        ApiService2 apiService = RetrofitManager2.getInstance().createReq(ApiService2.class);
        // Only the first six characters of time are sent, so an eight-character value loses its
        // last two. A shorter value throws StringIndexOutOfBoundsException here, after loading()
        // has fired and before any request exists.
        Call<JsonObject> call = apiService.getSingleCurveMonthData(arr.toString(), time.substring(0,6));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves the body null for a non-2xx reply, so server errors end here as
                // well.
                if(response.body()==null){
                    listener.loadFailed();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    Utils2.print(response.body().toString());
                    // A reply without "series" is not treated as an error: the lists stay empty
                    // and loadSuccess still fires.
                    if (jsonObject.has("series")){
                        JSONArray series = jsonObject.optJSONArray("series");
                        for (int i = 0; i < series.length(); i++) {
                            JSONObject obj = series.getJSONObject(i);
                            String dataName = obj.getString("name");
                            JSONArray arr = obj.getJSONArray("data");
                            for (int j = 0; j < arr.length(); j++) {
                                // "-" marks a missing value
                                float value;
                                // Reading each point as a string turns "-" into -1 and parses the
                                // rest, so ["3.5","-","2"] yields 3.5, -1.0, 2.0. Any other
                                // non-numeric text throws NumberFormatException, the whole load
                                // fails, and nothing is delivered.
                                if ("-".equals(arr.getString(j)))
                                    value = -1;
                                else
                                    value = Float.parseFloat(arr.getString(j));
                                // Names are compared exactly. A series matching none of the three
                                // is still walked, but its points are dropped.
                                if(dataName.equals("最大P")){
                                    datas.add(value);
                                } else if(dataName.equals("最小P")){
                                    datas2.add(value);
                                } else if(dataName.equals("平均P")){
                                    datas3.add(value);
                                }
                            }
                        }
                    }
                    listener.loadSuccess(datas,datas2,datas3);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.loadFailed();
            }
        });
    }

    /**
     * Asks for one day of the device's "P" curve, passing date unchanged.
     */
    @Override
    public void loadChart2Data(String devId, String date, OnChart2LoadListener listener) {
        listener.loading();
        final List<Float> datas = new ArrayList<>();
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("dev_id", devId);
            obj.put("stdcode", "P");
            arr.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService2 apiService2 = RetrofitManager2.getInstance().createReq(ApiService2.class);
        Call<JsonObject> call = apiService2.getMulCurveDayData(arr.toString(), date);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()==null){
                    listener.loadFailed();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if(jsonObject.has("series")){
                        JSONArray series = jsonObject.optJSONArray("series");
                        for (int i = 0; i < series.length(); i++) {
                            JSONObject obj = series.getJSONObject(i);
                            JSONArray arr = obj.getJSONArray("data");
                            for (int j = 0; j < arr.length(); j++) {
                                float value;
                                if ("-".equals(arr.getString(j)))
                                    value = -1;
                                else
                                    value = Float.parseFloat(arr.getString(j));
                                // Series are appended one after another, so two series of 24
                                // points give 48 values, with the second starting at index 24. The
                                // list keeps no marker of where one series ends.
                                datas.add(value);
                            }
                        }
                    }
                    listener.loadSuccess(datas);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.loadFailed();
            }
        });
    }
}
