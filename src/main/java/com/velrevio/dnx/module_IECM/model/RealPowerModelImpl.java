/*
 * Loads power readings for a device and a company's transformer list, and reports each result
 * through listener callbacks. loadRealData sends a one-element dev_id/stdcode filter through
 * ApiService2 and splits the first two reply series into powerList and currentList. loadPowerData
 * asks getUData for a day's maximum, minimum and average and writes them into the reused powerData
 * bean. loadTransfData issues a Volley GET through a static queue shared by all instances; each
 * method calls listener.loading() first and later gets loadCompleted or loadFailed from a
 * callback.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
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
 * 实时功率m
 */

public class RealPowerModelImpl implements IRealPowerModel {
    /**
     * Every loadPowerData call on this instance fills this same bean, and the listener receives
     * the object itself, so the next successful load overwrites values it already holds.
     */
    private DayPowerBean powerData =new DayPowerBean();

    /**
     * Being static, this one queue serves loadTransfData for every instance of the class; it stays
     * null until the first such call.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Uses the same filter shape as the energy model, but with stdcode "P"; both result lists are
     * new for each call and are filled only inside the callback.
     */
    @Override
    public void loadRealData(String devcode, String searchDate, final OnRealDataCompletedListener listener) {
        listener.loading();
        JSONArray orginalJsonArray =new JSONArray();
        JSONObject orginalJsonObject0 =new JSONObject();
        try  {
            orginalJsonObject0.put("dev_id",devcode);
            orginalJsonObject0.put("stdcode","P");

            orginalJsonArray.put(orginalJsonObject0);
        }catch (JSONException e){
            e.printStackTrace();
        }

        Utils2.print(orginalJsonArray.toString()+"    "+searchDate);
        final List<Float> powerList=new ArrayList<>();
        final List<Float> currentList=new ArrayList<>();

        // This reply is a JsonObject whose "series" array holds the data, not a bare array.
        Call<JsonObject> call= RetrofitManager2.getInstance().createReq(ApiService2.class).getSingleDayYestData(orginalJsonArray.toString(),searchDate);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body()==null){
                    listener.loadFailed();
                    return;
                }

                Utils2.print("------  "+response.body().toString());

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // series[0] is read as power and series[1] as current; with fewer than two
                    // entries a JSONException is thrown and the load fails even if powerList was
                    // already filled.
                    JSONArray jsonArray0=jsonObject.getJSONArray("series");
                    JSONArray PData=jsonArray0.getJSONObject(0).getJSONArray("data");
                    for (int i=0;i<PData.length();i++){
                        // Here "-" maps to -1 rather than 0, so ["5","-"] gives [5.0, -1.0].
                        powerList.add("-".equals(PData.getString(i)) ? -1 : Float.parseFloat(PData.getString(i)));
                    }

                    JSONArray IData=jsonArray0.getJSONObject(1).getJSONArray("data");
                    for (int i=0;i<IData.length();i++){
                        currentList.add("-".equals(IData.getString(i)) ? -1 : Float.valueOf(IData.getString(i)));
                    }

                    // Both lists are delivered together, only after both series parsed; a
                    // NumberFormatException from either loop reaches the same catch.
                    listener.loadCompleted(powerList, currentList);
                } catch (JSONException | NumberFormatException e) {
                    listener.loadFailed();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils2.print(t.toString());
                listener.loadFailed();
            }
        });

    }

    /**
     * Queries getUData with the device code, the literal "P" and the date, and accepts the reply
     * only when its code field reads "1".
     */
    @Override
    public void loadPowerData(final String devcode, String searchDate, final OnPowerDataCompletedListener listener) {
        listener.loading();
        Call<JsonObject> call= RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(devcode,"P",searchDate);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body()==null){
                    listener.loadFailed();
                    return;
                }

                Utils2.print("-----------"+response.body().toString());
                try {
                    JSONObject orginal=new JSONObject(response.body().toString());
                    // getString converts values to text, so a numeric code 1 also matches "1"; any
                    // other code gives loadFailed, and a missing key throws into the catch.
                    if (orginal.getString("code").equals("1")){
                        JSONArray jsonArray=orginal.getJSONArray("msg");
                            // Only msg[0] is used, and an empty msg array throws; values and times
                            // are stored as strings without number parsing, so only JSONException
                            // needs catching.
                            JSONObject data=jsonArray.getJSONObject(0);

                            powerData.setMaxPower(data.getString("maxavg"));
                            powerData.setMaxPowerOccurTime(data.getString("max_time"));
                            powerData.setMinPower(data.getString("minavg"));
                            powerData.setMinPowerOccurTime(data.getString("min_time"));
                            powerData.setAvgPower(data.getString("avg"));

                        listener.loadCompleted(powerData);
                    }else {
                        listener.loadFailed();
                    }

                } catch (JSONException e) {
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
     * Sends the same transformer request as the energy model, but takes its queue from this
     * class's static field instead of MyApplication.
     */
    @Override
    public void loadTransfData(final long companyId, final OnTransfDataCompletedListener listener) {
        listener.loading();
        // The first call creates the queue from MyApplication.getContext(); later calls from any
        // instance reuse it.
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(MyApplication.getContext());
        }
        RequestQueue mRequestQueue = sRequestQueue;
        final List<TransfInfoBean> datas = new ArrayList<>();


        String url = "http://dsm.example/rest/Aonline/getTransforMsg?subid=" + companyId;
        JsonObjectRequest mObjectRequest=new JsonObjectRequest(url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils2.print(response.toString()+"******");
                        try {
                            JSONObject mjsonobject = response.getJSONObject("msg");
                            JSONArray transfs = mjsonobject.getJSONArray("sonlist");
                            // An entry missing any of the six keys stops the loop; beans already
                            // added are dropped, because loadFailed is called instead of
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

                        // Called only when every bean was parsed.
                        listener.loadCompleted(datas);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.loadFailed();
                    }
                }) {
            // Decodes the body as UTF-8 and turns decode or JSON errors into ParseError, which
            // reaches onErrorResponse and therefore loadFailed.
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
        mRequestQueue.add(mObjectRequest);
    }
}
