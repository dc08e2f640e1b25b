/*
 * Loads a device's monthly energy and charge figures, split into peak, low and flat parts, through
 * a Retrofit call, and loads an enterprise's transformer list through a Volley request. Each
 * method first calls loading() on its listener, starts an asynchronous request and returns at
 * once. The result arrives later through loadCompleted or loadFailed. The energy path fills one
 * bean kept in a field, so every successful load overwrites and hands back that same instance. The
 * transformer path builds a fresh list per call and decodes the response body itself.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonArray;
import com.velrevio.dnx.module_IECM.bean.MonthEnergyBean;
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

public class MonthEnergyModelImpl implements IMonthEnergyModel {

    /**
     * Created once per model and reused by every loadData call, so each success rewrites its
     * fields in place rather than building a new bean.
     */
    private MonthEnergyBean monthEnergyData = new MonthEnergyBean();

    @Override
    public void loadData(String devId, String month, final IMonthEnergyModel.OnMonthEnergyDataCompletedListener listener) {
        listener.loading();
        //将查询字段封装成JsonObject字符串
        JSONArray querys = new JSONArray();
        // The query is a one-element JSON array sent as a string; for example, devId "D1" gives
        // [{"dev_id":"D1","stdcode":"ZXYGDD"}].
        JSONObject query = new JSONObject();
        try {
            query.put("dev_id", devId);
            query.put("stdcode", "ZXYGDD");
            querys.put(query);
        } catch (JSONException e) {
            // A failure here is only printed, and the request is still sent with whatever array
            // was built so far.
            e.printStackTrace();
        }
        //请求数据
        RetrofitManager2.getInstance().createReq(ApiService2.class).
                getDDCharge(querys.toString(), month, "2").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so those end here
                // as a failure.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    // The Gson array is serialised and parsed again with org.json so the fields
                    // can be read with getString.
                    JSONArray r = new JSONArray(response.body().toString());
                    // Only the first element is read: an empty array counts as failure, and any
                    // extra elements are ignored.
                    if (r.length() > 0) {
                        JSONObject resJo = r.getJSONObject(0);
                        // Android's getString turns numeric values into strings and throws
                        // JSONException for a missing key, which jumps to the catch and reports
                        // failure with the bean partly rewritten.
                        monthEnergyData.setTotalEnergy(resJo.getString("totalenergy"));
                        monthEnergyData.setPeakEnergy(resJo.getString("peakenergy"));
                        monthEnergyData.setLowEnergy(resJo.getString("lowenergy"));
                        monthEnergyData.setFlatEnergy(resJo.getString("peacetimeenergy"));
                        monthEnergyData.setTotalCharge(resJo.getString("totalcharge"));
                        monthEnergyData.setPeakCharge(resJo.getString("peakcharge"));
                        monthEnergyData.setLowCharge(resJo.getString("lowcharge"));
                        monthEnergyData.setFlatCharge(resJo.getString("peacetimecharge"));
                        // The three share values are stored as the raw strings the server sends,
                        // with no conversion.
                        String fengPer = resJo.getString("peakenergyscale");
                        String guPer = resJo.getString("lowenergyscale");
                        String pingPer = resJo.getString("peacetimeenergyscale");
                        monthEnergyData.setFengPer(fengPer);
                        monthEnergyData.setGuPer(guPer);
                        monthEnergyData.setPingPer(pingPer);
                        //加载完成
                        listener.loadCompleted(monthEnergyData);
                    } else {
                        listener.loadFailed();
                    }
                } catch (JSONException e) {
                    //加载失败
                    listener.loadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Network errors and Retrofit conversion failures give the same loadFailed as an
                // empty or malformed body.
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
                    // Cache headers are still parsed, so Volley's usual caching of this response
                    // is kept.
                    return com.android.volley.Response.success(new JSONObject(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Both decode errors become a ParseError, which Volley delivers to the error
                    // listener above.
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
