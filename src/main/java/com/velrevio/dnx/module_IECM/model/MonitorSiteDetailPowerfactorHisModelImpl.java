/*
 * Fetches a device's "cos" curve history over Retrofit and parses the JSON reply into float lists
 * for two charts. Each method calls loading() first, builds a one-element selector array and
 * enqueues an asynchronous request. The callback ends in loadSuccess or loadFailed. loadChart1Data
 * asks for month data and sorts points into three lists by a substring of each series name.
 * loadChart2Data asks for day data and flattens every series into one list. Each call creates its
 * own lists, which only its callback fills.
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

public class MonitorSiteDetailPowerfactorHisModelImpl implements IMonitorSiteDetailPowerfactorHisModel {
    /**
     * Returns three lists to loadSuccess in the order of the three name checks below.
     */
    @Override
    public void loadChart1Data(String devId, String time, OnChart1LoadListener listener) {
        listener.loading();
        // The array's JSON text is the selector sent to the service. A put failure is only
        // printed, and the request still goes out.
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("dev_id", devId);
            obj.put("stdcode", "cos");
            arr.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final List<Float> datas = new ArrayList<>();
        final List<Float> datas2 = new ArrayList<>();
        final List<Float> datas3 = new ArrayList<>();

        ApiService2 apiService = RetrofitManager2.getInstance().createReq(ApiService2.class);
        // Only the first six characters of time are sent. A shorter string throws
        // StringIndexOutOfBoundsException here, after loading() has already fired, so neither
        // listener result follows.
        Call<JsonObject> call = apiService.getSingleCurveMonthData(arr.toString(), time.substring(0,6));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for non-2xx replies, so server errors fail here.
                if(response.body()==null){
                    listener.loadFailed();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Without "series", all three lists stay empty and are still reported as a
                    // success.
                    if (jsonObject.has("series")){
                        JSONArray series = jsonObject.optJSONArray("series");
                        for (int i = 0; i < series.length(); i++) {
                            JSONObject obj = series.getJSONObject(i);
                            String dataName = obj.getString("name");
                            JSONArray arr = obj.getJSONArray("data");
                            for (int j = 0; j < arr.length(); j++) {
                                // "-" marks a missing value
                                float value;
                                // "-" becomes -1 and other text is parsed, so ["0.9","-","0.85"]
                                // yields 0.9, -1.0, 0.85. Any other non-numeric text throws
                                // NumberFormatException and fails the whole load.
                                if ("-".equals(arr.getString(j)))
                                    value = -1;
                                else
                                    value = Float.parseFloat(arr.getString(j));
                                // Names are matched by substring and checked in this order. A name
                                // containing the first marker always goes to datas, even if it
                                // also holds another marker. Names with none of the markers are
                                // skipped.
                                if(dataName.contains("最大")){
                                    datas.add(value);
                                } else if(dataName.contains("最小")){
                                    datas2.add(value);
                                } else if(dataName.contains("平均")){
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
     * Asks for one day of the device's "cos" curve, passing date unchanged.
     */
    @Override
    public void loadChart2Data(String devId, String date, OnChart2LoadListener listener) {
        listener.loading();
        final List<Float> datas = new ArrayList<>();
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("dev_id", devId);
            obj.put("stdcode", "cos");
            arr.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService2 apiService2 = RetrofitManager2.getInstance().createReq(ApiService2.class);
        Call<JsonObject> call = apiService2.getMulCurveDayData(arr.toString(), date);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, as for a non-2xx reply, fails the load before any parsing.
                if(response.body()==null){
                    listener.loadFailed();
                    return;
                }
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
                                // Series are appended in reply order into one list, so two
                                // 24-point series give 48 values, with the second starting at
                                // index 24.
                                datas.add(value);
                            }
                        }
                    }
                    // An absent or empty "series" delivers an empty list as a success.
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
