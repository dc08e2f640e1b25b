/*
 * Loads the three line-voltage channels Uab, Ubc and Uca for one point through Retrofit.
 * loadChartData returns their time series and loadSTData returns their summary statistics. Both
 * call loading() first, then loadSuccess or loadFailed from the asynchronous callback. Results are
 * maps keyed by each element's position in the reply rather than by channel name.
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

public class MonitorSiteDetailLinevoltHisModelImpl implements IMonitorSiteDetailLinevoltHisModel {
    @Override
    public void loadChartData(String pointId, String seldate, final OnChart1LoadListener listener) {
        listener.loading();
        JSONArray req_arr = new JSONArray();
        JSONObject sub_obj = null;
        try {
            sub_obj = new JSONObject();
            sub_obj.put("dev_id",pointId);
            sub_obj.put("stdcode","Uab");
            JSONObject sub_obj1 = new JSONObject();
            sub_obj1.put("dev_id",pointId);
            sub_obj1.put("stdcode","Ubc");
            JSONObject sub_obj2 = new JSONObject();
            sub_obj2.put("dev_id",pointId);
            sub_obj2.put("stdcode","Uca");
            req_arr.put(sub_obj);
            req_arr.put(sub_obj1);
            req_arr.put(sub_obj2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils2.print(req_arr.toString());
        retrofit2.Call<JsonArray> call= RetrofitManager2.getInstance().createReq(ApiService2.class).
                getCharge(req_arr.toString(),seldate,"1");
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // A null body, which Retrofit gives for a non-2xx reply, is reported as a failure
                // before anything is parsed.
                if(null==response.body()) {listener.loadFailed();return;};
                Map<Integer,List<Float>> map_data=new HashMap<>();
                Utils2.print("---"+response.body().toString());
                try {
                    JSONArray jsonArray=new JSONArray(response.body().toString());

                    // Each reply element becomes one map entry under its index, so three series
                    // give keys 0, 1 and 2. An empty reply array is not a failure: the listener
                    // gets an empty map.
                    for(int i=0;i<jsonArray.length();i++){
                        List<Float> list=new ArrayList<>();
                        JSONArray datas=jsonArray.getJSONObject(i).getJSONArray("data");
                        for(int j=0;j<datas.length();j++){
                            // "-" becomes 0. Any other non-numeric value aborts the whole load
                            // with loadFailed, so a partly built map is never delivered.
                            float value="-".equals(datas.getString(j))?0:Float.parseFloat(datas.getString(j));
                            list.add(value);
                        }
                        map_data.put(i,list);
                    }

                    listener.loadSuccess(map_data);
                } catch (JSONException | NumberFormatException e) {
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
    public void loadSTData(String pointId, String seldate, final OnChart2LoadListener listener) {
        listener.loading();
            retrofit2.Call<JsonObject> call=RetrofitManager2.getInstance().createReq(ApiService2.class).
                    getUData(pointId,"Uab,Ubc,Uca",seldate);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(null==response.body()){listener.loadFailed();return;}
                Utils2.print("-----------"+response.body().toString());
                Map<Integer,StatisticDataBean> map=new HashMap<>();
                try {
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    // Only a code of "1" counts as success; any other code goes to loadFailed
                    // without msg being read.
                    if(jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        // Each msg element fills one StatisticDataBean under its position. A
                        // missing maxavg, max_time, minavg, min_time or avg field throws
                        // JSONException and fails the whole load. An empty msg array gives
                        // loadSuccess with an empty map.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            StatisticDataBean data=new StatisticDataBean();
                            JSONObject sub_obj=jsonArray.getJSONObject(i);
                            data.setMax(sub_obj.getString("maxavg"));
                            data.setOccurTime_max(sub_obj.getString("max_time"));
                            data.setMin(sub_obj.getString("minavg"));
                            data.setOccurTime_min(sub_obj.getString("min_time"));
                            data.setAvg(sub_obj.getString("avg"));
                            map.put(i,data);
                        }
                        listener.loadSuccess(map);
                    }else{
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
