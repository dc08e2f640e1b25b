/*
 * Loads three kinds of data for the monthly power view: a per-day power series for a device, the
 * month's maximum, minimum and average power with the times of the extremes, and an enterprise's
 * transformer list. The first two go through Retrofit, and the third goes through a Volley request
 * with its own UTF-8 body decoding. Every method calls loading() on its listener, starts the
 * request and returns, and the callback then reports through loadCompleted or loadFailed. The
 * class has no fields and each call builds its own result object, so loads share no state.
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
import com.velrevio.dnx.module_IECM.bean.MonthLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.MonthPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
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

public class MonthPowerModelImpl implements IMonthPowerModel{

    /**
     * 加载折线图数据
     * @param devId
     * @param time
     * @param listener
     */
    @Override
    public void loadLinechartData(String devId, String time, final OnLinechartDataCompletedListener listener) {
        //展示进度条
        listener.loading();
        //将查询字段封装成JsonObject字符串
        JSONArray querys = new JSONArray();
        // The query is a one-element JSON array sent as a string; for example, devId "D1" gives
        // [{"dev_id":"D1","stdcode":"P"}].
        JSONObject query = new JSONObject();
        try {
            query.put("dev_id", devId);
            query.put("stdcode", "P");
            querys.put(query);
        } catch (JSONException e) {
            // A failure here is only printed, and the request is still sent with whatever array
            // was built so far.
            e.printStackTrace();
        }
        //请求数据
        RetrofitManager2.getInstance().createReq(ApiService2.class).
                getDMY(querys.toString(), time, "1").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so those are
                // reported as failures before any parsing.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    // The Gson array is serialised and parsed again with org.json so the nested
                    // "data" array can be walked with org.json calls.
                    JSONArray r = new JSONArray(response.body().toString());
                    // An empty top-level array is a failure; when it is not empty, only its first
                    // element is used.
                    if (r.length() == 0) {
                        listener.loadFailed();
                        return;
                    }
                    MonthLinechartPowerBean1 powerData = new MonthLinechartPowerBean1();
                    // A missing "data" key throws JSONException and reports failure, while an
                    // empty "data" array completes with an empty series.
                    JSONArray res = r.getJSONObject(0).getJSONArray("data");
                    //设置每日功率
                    for (int i = 0; i < res.length(); i++) {
                        // Values are appended in response order as raw strings; for example,
                        // ["1.2","3.4"] leaves two entries, with "1.2" at index 0.
                        String dayPower = (String) res.get(i);
                        powerData.getDayPowers().add(dayPower);
                    }
                    //加载完成
                    listener.loadCompleted(powerData);
                } catch (JSONException e) {
                    //加载失败
                    listener.loadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                //加载失败
                listener.loadFailed();
            }
        });
    }

    /**
     * 加载月功率数据
     * @param devId
     * @param time
     * @param listener
     */
    @Override
    public void loadPowerData(String devId, String time, final OnPowerDataCompletedListener listener) {
        //显示进度条
        listener.loading();
        //请求数据
        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(devId, "P", time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, as Retrofit gives for unsuccessful HTTP responses, is reported as a
                // failure before parsing.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                String jStr = response.body().toString();
                Utils2.print("月：" + jStr);
                try {
                    // Re-parses the Gson object with org.json so its fields can be read with
                    // getString.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only a "code" of "1" counts as success. Any other code reports failure, and
                    // a missing "code" key throws and also ends in loadFailed.
                    if (jsonObject.getString("code").equals("1")) {
                        MonthPowerBean monthPower = new MonthPowerBean();
                        // Reads the first object in "msg". An empty array makes getJSONObject
                        // throw, which also ends in loadFailed.
                        JSONObject jo = jsonObject.getJSONArray("msg").getJSONObject(0);
                        // The maximum and minimum come with the times they occurred. All five
                        // values are stored as strings, and getString turns numbers into text.
                        monthPower.setMaxPower(jo.getString("maxavg"));
                        monthPower.setMaxPowerOccurTime(jo.getString("max_time"));
                        monthPower.setMinPower(jo.getString("minavg"));
                        monthPower.setMinPowerOccurTime(jo.getString("min_time"));
                        monthPower.setAvgPower(jo.getString("avg"));
                        listener.loadCompleted(monthPower);
                    } else {
                        listener.loadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //加载失败
                    listener.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and conversion failures give the same loadFailed as a bad code or
                // malformed body.
                listener.loadFailed();
            }
        });
    }

    /**
     * 加载配变数据
     * @param comId             相应企业编号
     * @param listener
     */
    @Override
    public void loadTransfData(long comId, final OnTransfDataCompletedListener listener){
        listener.loading();
        RequestQueue mQueue = MyApplication.getRequestQueue();
        // A new list is made per call, filled by the response listener and passed whole to
        // loadCompleted.
        final List<TransfInfoBean> transfList = new ArrayList<>();
        // The company id is appended as a decimal number; for example, comId 42 gives
        // ...getTransforMsg?subid=42.
        String urlStr = "http://dsm.service.example/rest/Aonline/getTransforMsg?subid=" + comId;//获取企业的变电列表
        // With a null request body, Volley's JsonObjectRequest sends a GET.
        JsonObjectRequest transfRequest = new JsonObjectRequest(urlStr, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Expects {"msg":{"sonlist":[...]}}. A missing level throws and ends
                            // in loadFailed, while an empty sonlist completes with an empty list.
                            JSONArray data = response.getJSONObject("msg").getJSONArray("sonlist");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject json = data.getJSONObject(i);
                                TransfInfoBean transfInfo = new TransfInfoBean();
                                // getLong also accepts a numeric string. Any missing or
                                // unconvertible key in any item drops the whole list, including
                                // items already parsed.
                                transfInfo.setTransfId(json.getLong("deviceid"));
                                transfInfo.setTransfName(json.getString("name"));
                                transfInfo.setNearResource1Id(json.getString("near_resource1_id"));
                                transfInfo.setNearResource1Name(json.getString("near_resource1_name"));
                                transfInfo.setNearResource2Id(json.getString("near_resource2_id"));
                                transfInfo.setNearResource2Name(json.getString("near_resource2_name"));
                                transfList.add(transfInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        listener.loadCompleted(transfList);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Connection failures, HTTP error statuses and the ParseError from
                        // parseNetworkResponse all end here.
                        listener.loadFailed();
                    }
                }
        ) {

            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                try {
                    // Decodes the body as UTF-8 instead of the charset Volley would take from the
                    // Content-Type header, which defaults to ISO-8859-1 when none is given.
                    String jsonString = new String(response.data, "UTF-8");
                    return com.android.volley.Response.success(new JSONObject(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Both decode errors become a ParseError, which Volley hands to the error
                    // listener, which reports loadFailed.
                    return com.android.volley.Response.error(new ParseError(e));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return com.android.volley.Response.error(new ParseError(e));
                }
            }
        };
        mQueue.add(transfRequest);
    }
}
