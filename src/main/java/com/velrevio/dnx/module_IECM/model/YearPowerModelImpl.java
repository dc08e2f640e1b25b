/*
 * Fetches a device's yearly power figures and returns each result through a listener. The results
 * are a monthly line-chart series, a max/min/average summary with the times the extremes occurred,
 * and the sonlist entries returned for an id. The first two go through Retrofit calls from
 * RetrofitManager2, the third through a Volley request on the application's RequestQueue. The
 * class keeps no fields, so each call builds its own bean or list and overlapping calls share
 * nothing. Each method reports loading before sending; empty bodies, bad codes, missing keys and
 * transport errors are reported through loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerBean;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearPowerModelImpl implements IYearPowerModel {

    @Override
    public void loadLinechartData(String devId, String date, final OnLinechartDataCompletedListener listener) {
        listener.loading();
        // The device filter is a one-element array whose devId is a quoted string and whose
        // stdcode is "P".
        final JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_id", devId);
            jsonObject.put("stdcode", "P");
            jsonArray1.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getDMY is called with type "2" and is declared to return a bare JSON array, so there is
        // no code field to check.
        Call<JsonArray> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getDMY(
                jsonArray1.toString(),
                date,
                "2"
        );
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Retrofit gives a null body for non-2xx responses.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                // The raw body is passed to Utils2.print before it is parsed.
                Utils2.print(response.body().toString());
                try {
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    // An empty array is reported as a failure, not as an empty chart.
                    if (jsonArray.length() == 0) {
                        listener.loadFailed();
                        return;
                    }
                    YearLinechartPowerBean1 yearLinechartPowerData = new YearLinechartPowerBean1();
                    // Only the data array of the first series is used.
                    JSONArray jsonArray1 = jsonArray.getJSONObject(0).getJSONArray("data");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        // Caps the chart at 12 points: 14 values yield 12, while 5 values yield
                        // all 5.
                        if (i >= 12) {
                            break;
                        }
                        // Each element is cast to String rather than converted, so the series is
                        // expected to hold string values.
                        yearLinechartPowerData.getMonthPowers().add((String) jsonArray1.get(i));
                    }
                    listener.loadCompleted(yearLinechartPowerData);
                } catch (JSONException e) {
                    listener.loadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                listener.loadFailed();
            }
        });
    }

    @Override
    public void loadPowerData(String userGuid, String date, final OnPowerDataCompletedListener listener) {
        listener.loading();
        // getUData takes the id as given, with the code "P" and the date. Here the id is not
        // wrapped in a JSON array.
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(userGuid, "P", date);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                Utils2.print("-----------" + response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" is success. Any other code, or a missing code key, ends in
                    // loadFailed.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        // Only the first msg entry is read. An empty msg throws and reports
                        // loadFailed.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        YearPowerBean yearPowerData = new YearPowerBean();
                        // All five values are kept as strings, including the occurrence times of
                        // the max and min.
                        yearPowerData.setMaxPower(jsonObject1.getString("maxavg"));
                        yearPowerData.setMaxPowerOccurTime(jsonObject1.getString("max_time"));
                        yearPowerData.setMinPower(jsonObject1.getString("minavg"));
                        yearPowerData.setMinPowerOccurTime(jsonObject1.getString("min_time"));
                        yearPowerData.setAvgPower(jsonObject1.getString("avg"));
                        listener.loadCompleted(yearPowerData);
                    } else {
                        listener.loadFailed();
                    }
                } catch (JSONException e) {
                    listener.loadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.loadFailed();
            }
        });
    }

    @Override
    public void loadTransfData(long userGuid, final OnTransfDataCompletedListener listener) {
        listener.loading();
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        final List<TransfInfoBean> transfInfoDataList = new ArrayList<>();
        String urlPart1 = "http://api.energy-platform.example/rest/Aonline/getTransforMsg?subid=";
        String urlPart2 = userGuid + "";
        // Same request and parsing as loadTransfData in YearEnergyModelImpl.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                urlPart1 + urlPart2,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing msg or sonlist throws and fails the whole load.
                            JSONObject jsonObject1 = response.getJSONObject("msg");
                            JSONArray jsonArray = jsonObject1.getJSONArray("sonlist");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TransfInfoBean transfInfoBean = new TransfInfoBean();
                                // Every key is required on every entry. One bad entry fails the
                                // load, and no partial list is delivered.
                                transfInfoBean.setTransfId(jsonObject.getLong("deviceid"));
                                transfInfoBean.setTransfName(jsonObject.getString("name"));
                                transfInfoBean.setNearResource1Id(jsonObject.getString("near_resource1_id"));
                                transfInfoBean.setNearResource1Name(jsonObject.getString("near_resource1_name"));
                                transfInfoBean.setNearResource2Id(jsonObject.getString("near_resource2_id"));
                                transfInfoBean.setNearResource2Name(jsonObject.getString("near_resource2_name"));
                                transfInfoDataList.add(transfInfoBean);
                            }
                        } catch (JSONException e) {
                            listener.loadFailed();
                            e.printStackTrace();
                            return;
                        }
                        // An empty sonlist delivers an empty list.
                        listener.loadCompleted(transfInfoDataList);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        }) {
            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String yuanshi = new String(response.data, "UTF-8");
                    JSONObject j2 = new JSONObject(yuanshi);
                    return com.android.volley.Response.success(j2, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // ParseError sends malformed bodies to the ErrorListener, and so to
                    // loadFailed.
                    return com.android.volley.Response.error(new ParseError(e));
                } catch (JSONException je) {
                    je.printStackTrace();
                    return com.android.volley.Response.error(new ParseError(je));
                }
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
}
