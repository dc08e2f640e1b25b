/*
 * Loads yearly power-factor data for a device: a monthly line series, a per-month table joining
 * three series, and two device lists. The two yearly queries use Volley requests on the
 * application's RequestQueue. Their results are written into two fields created once in the
 * constructor, cleared and refilled on each response, and handed to the listener by reference. A
 * listener that keeps one of them therefore sees later loads overwrite it. The device lists, one
 * fetched with Volley and one with Retrofit, are built fresh per call. Every method reports
 * loading before sending and reports loadFailed on transport or parse errors.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerfactorBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;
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

public class YearPowerfactorModelImpl implements IYearPowerfactorModel {

    /**
     * Shared series holder for loadYearLinechartData, reused by every call.
     */
    private YearLinechartPowerfactorBean1 yearPowerfactorData;
    /**
     * Shared table for loadYearData, reused by every call.
     */
    private List<YearPowerfactorPermonthBean> yearPerMonDataList;

    public YearPowerfactorModelImpl() {
        yearPowerfactorData = new YearLinechartPowerfactorBean1();
        yearPerMonDataList = new ArrayList<>();
    }

    @Override
    public void loadYearLinechartData(String userGuid, String date, final OnLineChartDataCompletedListener listener) {
        listener.loading();
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        String urlPart1 = "http://api.energy-platform.example/rest/Aonline/GetEnergy_DMY?selectedDev=";
        // userGuid goes in unquoted with stdcode "cos": 57 gives [{"dev_id":57,"stdcode":"cos"}].
        // The query uses type=2.
        String urlPart2 = "[{\"dev_id\":" + userGuid + ",\"stdcode\":\"cos\"}]";
        String urlPart = urlPart1 + urlPart2 + "&seltime=" + date + "&type=2";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                urlPart,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            JSONArray jsonArray1 = response.getJSONObject(0).getJSONArray("data");
                            // Cleared only after data has been found. A response without data
                            // therefore leaves the previous series in place while loadFailed is
                            // reported.
                            yearPowerfactorData.getMonthPowerfactors().clear();
                            // Caps the series at 12 points: 15 values give 12, 7 give 7.
                            int num = jsonArray1.length() > 12 ? 12 : jsonArray1.length();
                            for (int i = 0; i < num; i++) {
                                yearPowerfactorData.getMonthPowerfactors().add((String) jsonArray1.get(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        listener.loadCompleted(yearPowerfactorData);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void loadYearData(String userGuid, String date, final OnYearDataCompletedListener listener) {
        listener.loading();
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        String urlPart1 = "http://api.energy-platform.example/rest/Aonline/GetEnergy_DMY?selectedDev=";
        // Asks for three series in one request, in the order P, Q, cos. The handler reads the
        // response entries by that position.
        String urlPart2 = "[{\"dev_id\":" + userGuid + ",\"stdcode\":\"P\"},{\"dev_id\":" + userGuid + ",\"stdcode\":\"Q\"},{\"dev_id\":" + userGuid + ",\"stdcode\":\"cos\"}]";
        String urlPart = urlPart1 + urlPart2 + "&seltime=" + date + "&type=2";
        // The full request URL is passed to Utils2.print.
        Utils2.print(urlPart);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                urlPart,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared before any parsing. A failed response then leaves the shared
                        // list empty or partly filled.
                        yearPerMonDataList.clear();
                        try {
                            // The row count comes from the first series alone and is capped at 12
                            // below.
                            int num = response.getJSONObject(0).getJSONArray("data").length();
                            JSONArray jsonArray1 = response.getJSONObject(0).getJSONArray("data");
                            // Entries 1 and 2 must exist; a response with fewer than three series
                            // throws and fails.
                            JSONArray jsonArray2 = response.getJSONObject(1).getJSONArray("data");
                            JSONArray jsonArray3 = response.getJSONObject(2).getJSONArray("data");
                            int num2 = num > 12 ? 12 : num;
                            for (int i = 0; i < num2; i++) {
                                YearPowerfactorPermonthBean yearPowerfactorPermonthBean = new YearPowerfactorPermonthBean();
                                // Labels start at 1 and there is no total row: index 0 becomes
                                // month 1, so 12 values give rows 1 to 12.
                                yearPowerfactorPermonthBean.setMonth((i + 1) + "月");
                                yearPowerfactorPermonthBean.setTotalActivePower(jsonArray1.getString(i));
                                // If the second or third series is shorter than the first,
                                // getString(i) throws partway. The rows added so far stay in the
                                // shared list.
                                yearPowerfactorPermonthBean.setTotalReactivePower(jsonArray2.getString(i));
                                yearPowerfactorPermonthBean.setPowerfactor(jsonArray3.getString(i));
                                yearPerMonDataList.add(yearPowerfactorPermonthBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        // The same list instance is delivered on every successful call.
                        listener.loadCompleted(yearPerMonDataList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void loadTransfData(long userGuid, final OnTransfDataCompletedListener listener) {
        listener.loading();
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        final List<TransfInfoBean> transfInfoDataList = new ArrayList<>();
        String urlPart1 = "http://api.energy-platform.example/rest/Aonline/getTransforMsg?subid=";
        String urlPart2 = userGuid + "";
        // Same request and parsing as loadTransfData in the other model classes, with the response
        // printed first.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                urlPart1 + urlPart2,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The parsed response is passed to Utils2.print with a fixed prefix before
                        // its entries are read.
                        Utils2.print("进线--" + response.toString());
                        try {
                            JSONObject jsonObject1 = response.getJSONObject("msg");
                            // A missing msg or sonlist throws and fails the whole load.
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
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        listener.loadCompleted(transfInfoDataList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String yuanshi = new String(response.data, "UTF-8");
                    JSONObject j2 = new JSONObject(yuanshi);
                    return Response.success(j2, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // ParseError sends malformed bodies to the ErrorListener, and so to
                    // loadFailed.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    je.printStackTrace();
                    return Response.error(new ParseError(je));
                }
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void loadZBData(long userGuid, final OnZBDataCompletedListener listener) {
        listener.loading();
        // getLine receives the id as a decimal string followed by two fixed arguments.
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getLine(
                userGuid + "",
                "160",
                "进线"
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // Retrofit gives a null body for non-2xx responses.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                Utils2.print("进线数据" + response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" is success. Any other code, or a missing code key, reports
                    // loadFailed.
                    if (jsonObject.getString("code").equals("1")) {

                        // A new list per call, unlike the shared fields above, so earlier results
                        // are never changed.
                        List<ZhuBeiInfoBean> zhuBeiInfoDataList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ZhuBeiInfoBean zhuBeiInfoBean = new ZhuBeiInfoBean();
                            // Only deviceid and name are read. Either one missing on any entry
                            // fails the whole load.
                            zhuBeiInfoBean.setZhubeiId(jsonObject1.getLong("deviceid"));
                            zhuBeiInfoBean.setZhubeiName(jsonObject1.getString("name"));
                            zhuBeiInfoDataList.add(zhuBeiInfoBean);
                        }

                        // An empty msg delivers an empty list.
                        listener.loadCompleted(zhuBeiInfoDataList);
                    } else {
                        listener.loadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network and body-conversion failures from Retrofit end here.
                listener.loadFailed();
            }
        });
    }
}
