/*
 * Loads a device's electricity-use figures and a company's transformer list, and reports each
 * result through the listener passed in. loadRealData and loadEnergyData both send the same
 * one-element dev_id/stdcode filter through ApiService2 and read only the first element of the
 * reply array. loadRealData turns that element's data array into floats. loadEnergyData copies its
 * fields into the shared energyData bean through loadDatas. loadTransfData issues a Volley GET
 * keyed by company id and builds one TransfInfoBean per sonlist entry; every method calls
 * listener.loading() first, and the outcome arrives later in a callback as loadCompleted or
 * loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonArray;
import com.velrevio.dnx.module_IECM.bean.DayEnergyBean;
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

/**
 * 实时用电m
 *
 */

public class RealEnergyModelImpl implements IRealEnergyModel {
    /**
     * Every loadEnergyData call on this instance fills this same DayEnergyBean, and the listener
     * receives this object itself, so a later successful load overwrites the values an earlier
     * listener was given.
     */
    private DayEnergyBean energyData=new DayEnergyBean();

    /**
     * Fetches one numeric series for the device and delivers it in reply order; searchDate and the
     * literal "1" go to getChargeMonthYear unchanged.
     */
    @Override
    public void loadRealData(String devcode, String searchDate, final OnRealDataCompletedListener listener) {
        listener.loading();
        // The filter is sent as text such as [{"dev_id":"D1","stdcode":"ZXYGDD"}]; a JSONException
        // from put is only printed, and the request still goes out with whatever was built.
        JSONArray orginalJsonArray =new JSONArray();
        JSONObject orginalJsonObject0 =new JSONObject();
        try  {
            orginalJsonObject0.put("dev_id",devcode);
            orginalJsonObject0.put("stdcode","ZXYGDD");

            orginalJsonArray.put(orginalJsonObject0);
        }catch (JSONException e){
            e.printStackTrace();
        }

        RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeMonthYear(orginalJsonArray.toString(),searchDate,"1")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // Retrofit leaves body() null when the HTTP status is unsuccessful, so
                        // that case is reported as a failure before any parsing.
                        if (response.body()==null){
                            listener.loadFailed();
                            return;
                        }
                        try {
                            // The Gson array is written back to text and reparsed with org.json;
                            // an empty reply array makes getJSONObject(0) throw, which ends in
                            // loadFailed.
                            JSONArray jsonArray0=new JSONArray(response.body().toString());
                            JSONObject objonarray=jsonArray0.getJSONObject(0);

                            List<Float> list=new ArrayList<>();
                            JSONArray data=objonarray.getJSONArray("data");
                            for (int i=0;i<data.length();i++){
                                // A "-" entry becomes 0 and the rest are parsed, so
                                // ["12.5","-","3"] gives [12.5, 0.0, 3.0]; any other non-numeric
                                // text throws NumberFormatException and the whole load fails.
                                list.add("-".equals(data.getString(i))?0:Float.parseFloat(data.getString(i)));
                            }

                            listener.loadCompleted(list);
                        } catch (JSONException | NumberFormatException e) {
                            listener.loadFailed();
                            e.printStackTrace();
                        }

                        // This runs after either outcome of the try block above, including after
                        // loadFailed.
                        Utils2.print(response.body().toString());
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        listener.loadFailed();
                    }
                });

    }

    /**
     * Sends the same filter as loadRealData, but through getDDCharge; the first reply object
     * supplies totals, charges and shares for energyData.
     */
    @Override
    public void loadEnergyData(String devcode, String searchDate, final OnEnergyDatasCompletedListener listener) {
        listener.loading();
        JSONArray orginalJsonArray =new JSONArray();
        JSONObject orginalJsonObject0 =new JSONObject();
        try  {
            orginalJsonObject0.put("dev_id",devcode);
            orginalJsonObject0.put("stdcode","ZXYGDD");

            orginalJsonArray.put(orginalJsonObject0);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Utils2.print(orginalJsonArray.toString());
        RetrofitManager2.getInstance().createReq(ApiService2.class).getDDCharge(orginalJsonArray.toString(),searchDate,"1")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        if (response.body()==null){
                            listener.loadFailed();
                            return;
                        }

                        Utils2.print(response.body().toString());
                        try {
                            JSONArray orginalJsonArray=new JSONArray(response.body().toString());
                            // An empty reply array is reported as loadFailed directly instead of
                            // failing inside getJSONObject.
                            if (orginalJsonArray.length()>0) {
                                JSONObject objonarray = orginalJsonArray.getJSONObject(0);
                                // loadDatas must finish before loadCompleted is called; a missing
                                // key makes it throw part-way, which leaves energyData partly
                                // updated and sends the catch to loadFailed.
                                loadDatas(objonarray);
                                listener.loadCompleted(energyData);
                            }else {
                                listener.loadFailed();
                            }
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

    /**
     * Copies reply fields into energyData as strings; org.json's getString converts numbers to
     * text, so 12.5 arrives as "12.5". The peacetime keys feed the Flat setters, and the three
     * energyscale keys feed FengPer, GuPer and PingPer.
     */
    private void loadDatas(JSONObject data) throws JSONException {
        energyData.setTotalEnergy(data.getString("totalenergy"));
        energyData.setPeakEnergy(data.getString("peakenergy"));
        energyData.setLowEnergy(data.getString("lowenergy"));
        energyData.setFlatEnergy(data.getString("peacetimeenergy"));
        energyData.setTotalCharge(data.getString("totalcharge"));
        energyData.setPeakCharge(data.getString("peakcharge"));
        energyData.setLowCharge(data.getString("lowcharge"));
        energyData.setFlatCharge(data.getString("peacetimecharge"));
        String fengScale=data.getString("peakenergyscale");
        String guScale=data.getString("lowenergyscale");
        String pingScale=data.getString("peacetimeenergyscale");
        energyData.setFengPer(fengScale);
        energyData.setGuPer(guScale);
        energyData.setPingPer(pingScale);
    }

    /**
     * Requests the company's transformers with Volley; because no request body is given,
     * JsonObjectRequest sends a GET, and the result list is new for each call.
     */
    @Override
    public void loadTransfData(final long companyId, final OnTransfDataCompletedListener listener) {
        listener.loading();
        // All calls share one RequestQueue.
        RequestQueue mRequestQueue = MyApplication.getRequestQueue();
        final List<TransfInfoBean> datas = new ArrayList<>();


        // The id is appended as plain text, so companyId 42 gives a query ending in subid=42.
        String url = "http://dsm.example/rest/Aonline/getTransforMsg?subid=" + companyId;
        JsonObjectRequest mObjectRequest=new JsonObjectRequest(url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils2.print(response.toString());
                        try {
                            JSONObject mjsonobject = response.getJSONObject("msg");
                            JSONArray transfs = mjsonobject.getJSONArray("sonlist");
                            // Each sonlist entry must have all six keys, and deviceid must be
                            // readable as a long; an empty sonlist delivers an empty list to
                            // loadCompleted.
                            for (int i = 0; i < transfs.length(); i++) {
                                JSONObject transf = transfs.getJSONObject(i);
                                TransfInfoBean bean = new TransfInfoBean();
                                bean.setTransfId(transf.getLong("deviceid"));
                                bean.setTransfName(transf.getString("name"));
                                bean.setNearResource1Id(transf.getString("near_resource1_id"));
                                bean.setNearResource1Name(transf.getString("near_resource1_name"));
                                bean.setNearResource2Id(transf.getString("near_resource2_id"));
                                bean.setNearResource2Name(transf.getString("near_resource2_name"));
                                datas.add(bean);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        // The listener gets loadCompleted only when every bean was parsed.
                        listener.loadCompleted(datas);

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.loadFailed();
                    }
                }) {
            // Decodes the body as UTF-8 whatever charset the headers give, and keeps Volley's
            // cache headers; a decode or JSON error becomes a ParseError, which Volley passes to
            // onErrorResponse and so to loadFailed.
            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, "UTF-8");
                    return com.android.volley.Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return com.android.volley.Response.error(new ParseError(e));
                } catch (JSONException je) {
                    je.printStackTrace();
                    return com.android.volley.Response.error(new ParseError(je));
                }
            }
        };
        // Adding the request to the queue starts it; the listener callbacks run later, after this
        // method has returned.
        mRequestQueue.add(mObjectRequest);
    }
}
