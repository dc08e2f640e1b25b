/*
 * Fetches one day of series data and summary statistics for the stdcodes Ia, Ib and Ic of one
 * device through the Retrofit ApiService2. loadChartData sends all three codes in a single JSON
 * selector and turns the returned array into float lists keyed by position. The listener receives
 * that map only after every point has parsed. loadSTData asks for the same codes as one
 * comma-joined string and turns each returned record into a StatisticDataBean. Both methods call
 * loading() first and end in loadSuccess or loadFailed from the asynchronous callback.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitorSiteDetailPhasecurrHisModelImpl implements IMonitorSiteDetailPhasecurrHisModel {
    @Override
    public void loadChartData(String devId, String date, final OnChart1LoadListener listener) {

        listener.loading();

        // The selector is a JSON array of three objects, each holding dev_id and one of the three
        // stdcodes; dev_id is stored as a String, so devId "42" is sent as the JSON string "42".
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dev_id",devId);
            jsonObject.put("stdcode","Ia");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("dev_id",devId);
            jsonObject2.put("stdcode","Ib");

            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("dev_id",devId);
            jsonObject3.put("stdcode","Ic");

            jsonArray.put(jsonObject);
            jsonArray.put(jsonObject2);
            jsonArray.put(jsonObject3);
        } catch (JSONException e) {
            // A failure here is only logged. The objects join the array only after all three are
            // built, so the request would then go out with an empty selector.
            e.printStackTrace();
        }
        Utils2.print(jsonArray.toString());

        // The selector travels as its text, together with the date and the fixed argument "1"; the
        // reply arrives later as a Gson JsonArray in the callback below.
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getCharge(jsonArray.toString(), date,"1").
                        enqueue(new Callback<JsonArray>() {
                            @Override
                            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                                // Retrofit leaves body() null for non-2xx responses, so those are
                                // reported as failures before any parsing.
                                if(response.body() == null) {
                                    listener.loadFailed();
                                    return;
                                }
                                Map<Integer, List<Float>> datas = new HashMap<>();

                                Utils2.print("---" + response.body().toString());

                                try {
                                    // The Gson tree is converted to org.json through its text.
                                    // Every element must be an object holding a "data" array, or a
                                    // JSONException fails the whole load.
                                    JSONArray jsonArray = new JSONArray(response.body().toString());
                                    for (int i=0;i<jsonArray.length();i++) {
                                        List<Float> datas2 = new ArrayList<>();
                                        JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("data");
                                        // Each point becomes a float, so ["1.5","-","2.0"] yields
                                        // [1.5, 0.0, 2.0]. Any other non-numeric string throws
                                        // NumberFormatException, and then no map is delivered.
                                        for (int j=0;j<jsonArray1.length();j++) {
                                            // "-" marks a missing value
                                            datas2.add("-".equals(jsonArray1.getString(j)) ? 0 : Float.parseFloat(jsonArray1.getString(j)));
                                        }
                                        // The key is the series' position in the response array,
                                        // so the stdcode a key stands for depends on the order in
                                        // which the server returns the series.
                                        datas.put(i,datas2);
                                    }
                                    listener.loadSuccess(datas);
                                } catch (JSONException | NumberFormatException e) {
                                    listener.loadFailed();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonArray> call, Throwable t) {
                                // Network errors and failures to convert the response land here
                                // and are reported the same way as a null body.
                                listener.loadFailed();
                            }
                        });
    }

    /**
     * Requests the statistics for all three codes in one call, passing them as the single string
     * "Ia,Ib,Ic" beside devId and date.
     */
    @Override
    public void loadSTData(String devId, String date, final OnChart2LoadListener listener) {
        listener.loading();

        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(devId, "Ia,Ib,Ic", date)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.body() == null) {
                            listener.loadFailed();
                            return;
                        }

                        Utils2.print("-----------"+response.body().toString());
                        Map<Integer, StatisticDataBean> datas = new HashMap<>();

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only a "code" equal to the string "1" counts as success, and any
                            // other value goes to loadFailed. A missing code throws JSONException,
                            // which the catch below turns into the same result.
                            if(jsonObject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                for (int i=0;i<jsonArray.length();i++) {
                                    StatisticDataBean bean = new StatisticDataBean();
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // Each record must carry maxavg, max_time, minavg, min_time
                                    // and avg. One missing key throws and fails the whole load;
                                    // the record is not skipped.
                                    bean.setMax(jsonObject1.getString("maxavg"));
                                    bean.setOccurTime_max(jsonObject1.getString("max_time"));

                                    bean.setMin(jsonObject1.getString("minavg"));
                                    bean.setOccurTime_min(jsonObject1.getString("min_time"));

                                    bean.setAvg(jsonObject1.getString("avg"));

                                    datas.put(i,bean);
                                }

                                // An empty msg array still counts as success and delivers an empty
                                // map.
                                listener.loadSuccess(datas);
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
}
