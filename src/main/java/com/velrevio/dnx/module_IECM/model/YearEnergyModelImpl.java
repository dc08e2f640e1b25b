/*
 * Loads yearly energy and charge figures for a device from a remote service and hands them to
 * listeners as beans. Each public method calls listener.loading() first and then queues one
 * asynchronous request: either a Volley request on the application's shared RequestQueue or a
 * Retrofit call built through RetrofitManager2. The pie query writes into the single
 * YearEnergyBean held in a field, so every call reuses and overwrites that one object. The list
 * queries build a fresh list per call. Transport errors, a null Retrofit body, a code other than
 * "1" where it is checked, and any missing JSON key all reach the caller the same way, through
 * loadFailed.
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
import com.velrevio.dnx.module_IECM.bean.YearEnergyBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.sgj.oper.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class YearEnergyModelImpl implements IYearEnergyModel {

    /**
     * Created once in the constructor and overwritten by every pie response. A listener that kept
     * this object from an earlier call therefore sees the newer values.
     */
    private YearEnergyBean yearEnergyData;

    public YearEnergyModelImpl() {
        yearEnergyData = new YearEnergyBean();
    }

    @Override
    public void loadPieYearEnergyData(String userGuid, String date, final OnPieDataCompletedListener listener) {
        // Runs synchronously before the request is queued, so loading always precedes
        // loadCompleted or loadFailed.
        listener.loading();
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        String urlPart1 = "http://api.energy-platform.example/rest/ElectricST/GetDD_charge?selectedDev=";
        // userGuid is spliced into the JSON unquoted, so dev_id goes out as a bare token. For
        // example, "57" gives [{"dev_id":57,"stdcode":"ZXYGDD"}].
        String urlPart2 = "[{\"dev_id\":" + userGuid + ",\"stdcode\":\"ZXYGDD\"}]";
        String urlPart = urlPart1 + urlPart2 + "&seltime=" + date + "&type=3";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                urlPart,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Only the first element of the response array is read. An empty array
                            // makes getJSONObject(0) throw, and the catch reports loadFailed.
                            JSONObject jsonObject = response.getJSONObject(0);
                            // The four setters run in order. If a later key is missing, the
                            // earlier ones have already written into the shared bean before
                            // loadFailed is reported, so it can hold a mix of old and new values.
                            yearEnergyData.setTotalEnergy(jsonObject.getDouble("totalenergy"));
                            yearEnergyData.setPeakEnergy(jsonObject.getDouble("peakenergy"));
                            yearEnergyData.setLowEnergy(jsonObject.getDouble("lowenergy"));
                            // The flat-period figure is read from the peacetimeenergy key.
                            yearEnergyData.setFlatEnergy(jsonObject.getDouble("peacetimeenergy"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            // Returning here keeps loadCompleted from also firing after a parse
                            // failure.
                            return;
                        }
                        listener.loadCompleted(yearEnergyData);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers both transport errors and bodies that do not parse as a JSON
                // array here.
                listener.loadFailed();
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void loadYearEnergyForMonthData(String devId, String date, final OnYearEnergyForMonthCompletedListener listener) {
        listener.loading();
        // Local to this call, so overlapping loads each fill their own list.
        final List<YearEnergyPerMonBean> yearEnergyPerMonDataList = new ArrayList<>();
        final JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // Built with JSONObject, so devId is sent as a quoted JSON string, unlike the hand-built
        // URLs of the Volley methods.
        try {
            jsonObject.put("dev_id", devId);
            jsonObject.put("stdcode", "ZXYGDD");
            jsonArray1.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The serialized device array, the date and the type "3" are passed as strings, and the
        // call runs asynchronously through enqueue.
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeYearTa(
                jsonArray1.toString(), date, "3"
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // Retrofit gives a null body for non-2xx responses, so those end in loadFailed.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                yearEnergyPerMonDataList.clear();
                try {
                    // The Gson JsonObject is turned back into text and reparsed with org.json, so
                    // every key lookup below is covered by the single JSONException catch.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" counts as success. Any other code gives loadFailed, and so
                    // does a missing code key, which throws.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            YearEnergyPerMonBean yearEnergyPerMonBean = new YearEnergyPerMonBean();
                            // the first entry holds the yearly total, the rest are the months
                            if (i == 0) {
                                // With a 13-entry msg array this yields one total row followed by
                                // rows labelled 1 to 12.
                                yearEnergyPerMonBean.setMonth("总计");
                            } else {
                                // The label is the array index itself, so i = 3 gives "3月".
                                yearEnergyPerMonBean.setMonth(i + "月");
                            }
                            // Each value is read as a double and turned into text by
                            // concatenation, so 120 becomes "120.0".
                            yearEnergyPerMonBean.setTotalEnergy("" + jsonObject1.getDouble("totalenergy"));
                            yearEnergyPerMonBean.setPeakEnergy("" + jsonObject1.getDouble("peakenergy"));
                            yearEnergyPerMonBean.setLowEnergy("" + jsonObject1.getDouble("lowenergy"));
                            yearEnergyPerMonBean.setFlatEnergy("" + jsonObject1.getDouble("peacetimeenergy"));
                            yearEnergyPerMonDataList.add(yearEnergyPerMonBean);
                        }
                        // An empty msg array delivers an empty list rather than a failure.
                        listener.loadCompleted(yearEnergyPerMonDataList);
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
                // Network failures and body-conversion errors raised by Retrofit end here.
                listener.loadFailed();
            }
        });
    }

    @Override
    public void loadYearChargeForMonthData(String userGuid, String date, final OnYearChargeForMonthCompletedListener listener) {
        listener.loading();
        // A fresh list per call, so the clear() in onResponse always starts from empty.
        final List<YearEnergyPerMonBean> yearEnergyPerMonDataList = new ArrayList<>();
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        String urlPart1 = "http://api.energy-platform.example/rest/ElectricST/GetDD_chargeTa?selectedDev=";
        // As in the pie query, userGuid goes into the JSON unquoted.
        String urlPart2 = "[{\"dev_id\":" + userGuid + ",\"stdcode\":\"ZXYGDD\"}]";
        String urlPart = urlPart1 + urlPart2 + "&seltime=" + date + "&type=3";
        // GetDD_chargeTa answers {code, msg[13]} (see getChargeYearTa); the months are read from msg.
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(
                urlPart, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject envelope) {
                        yearEnergyPerMonDataList.clear();
                        try {
                            // Only msg is read and no code is checked, so any envelope that
                            // carries a msg array is accepted.
                            JSONArray response = envelope.getJSONArray("msg");
                            // Starting at 1 skips entry 0, so a 13-entry msg gives 12 rows
                            // labelled 1 to 12. The label is the array index.
                            for (int i = 1; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                YearEnergyPerMonBean yearEnergyPerMonBean = new YearEnergyPerMonBean();
                                yearEnergyPerMonBean.setMonth(i + "月");
                                // The charge values go into the energy-named setters and are read
                                // with getString, whereas loadYearEnergyForMonthData converts
                                // doubles.
                                yearEnergyPerMonBean.setTotalEnergy(jsonObject.getString("totalcharge"));
                                yearEnergyPerMonBean.setPeakEnergy(jsonObject.getString("peakcharge"));
                                yearEnergyPerMonBean.setLowEnergy(jsonObject.getString("lowcharge"));
                                yearEnergyPerMonBean.setFlatEnergy(jsonObject.getString("peacetimecharge"));
                                yearEnergyPerMonDataList.add(yearEnergyPerMonBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            // Returning keeps a partly built list from being delivered as
                            // complete.
                            return;
                        }
                        listener.loadCompleted(yearEnergyPerMonDataList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors and bodies that are not a JSON object arrive here.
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
        // subid is the long id written out in decimal.
        String urlPart2 = userGuid + "";
        // Passing null as the request body makes Volley send a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                urlPart1 + urlPart2,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The entries live under msg.sonlist. If either level is missing, the
                            // whole load fails.
                            JSONObject jsonObject1 = response.getJSONObject("msg");
                            JSONArray jsonArray = jsonObject1.getJSONArray("sonlist");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TransfInfoBean transfInfoBean = new TransfInfoBean();
                                // Every key is required on every entry. One entry lacking
                                // near_resource2_name, for example, fails the load, and no partial
                                // list is delivered.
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
                        // An empty sonlist delivers an empty list.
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
                    // parseCacheHeaders lets the request queue cache the result according to the
                    // response's HTTP headers.
                    return Response.success(j2, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Wrapping the exception in ParseError routes a malformed body to the
                    // ErrorListener, and so to loadFailed.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    je.printStackTrace();
                    return Response.error(new ParseError(je));
                }
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
}
