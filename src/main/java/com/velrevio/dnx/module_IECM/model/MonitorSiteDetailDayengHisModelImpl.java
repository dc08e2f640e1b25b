/*
 * Fetches two energy series for one monitoring point through Retrofit and returns each to its
 * listener as a list of floats. Both methods build the same one-element selector array of dev_id
 * and stdcode and send it with getChargeMonthYear. They differ only in the date string passed and
 * the last argument. Each call tells the listener it is loading, then ends in loadSuccess or
 * loadFailed from the asynchronous callback. Nothing is kept on the instance, so overlapping calls
 * do not share state.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonArray;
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

public class MonitorSiteDetailDayengHisModelImpl implements IMonitorSiteDetailDayengHisModel{

    @Override
    public void loadChart1Data(String pointId, String seldate, final OnChart1LoadListener listener) {
        listener.loading();
        JSONArray req_arr = new JSONArray();
        JSONObject sub_obj = new JSONObject();
        // A JSONException here is only logged, and the request still goes out with whatever
        // req_arr holds at that point.
        try {
            sub_obj.put("dev_id",pointId);
            sub_obj.put("stdcode","ZXYGDD");
            req_arr.put(sub_obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        retrofit2.Call<JsonArray> call= RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getChargeMonthYear(req_arr.toString(),seldate.substring(0,6),"2");
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Retrofit leaves body() null for a non-2xx reply, so HTTP errors are reported
                // here rather than in onFailure.
                if(response.body()==null){listener.loadFailed();return;}
                Utils2.print(response.body().toString());
                try {
                    JSONArray jsonArray=new JSONArray(response.body().toString());
                    if(jsonArray.length()==0){listener.loadFailed();return;}
                    // Only the first element of the reply is read; any further series are ignored.
                    JSONArray datas=jsonArray.getJSONObject(0).getJSONArray("data");
                    List<Float> list=new ArrayList<>();
                    for(int i=0;i<datas.length();i++){
                        // A "-" placeholder becomes 0 so the list keeps one entry per slot: data
                        // ["1.5","-","2"] gives [1.5, 0.0, 2.0]. Any other non-numeric string
                        // throws NumberFormatException and fails the whole load.
                        float value="-".equals(datas.getString(i))?0:Float.parseFloat(datas.getString(i));
                        list.add(value);
                    }

                    listener.loadSuccess(list);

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
    public void loadChart2Data(String pointId, String seldate, final OnChart2LoadListener listener) {
        listener.loading();
        JSONArray req_arr = new JSONArray();
        JSONObject sub_obj = new JSONObject();
        try {
            sub_obj.put("dev_id",pointId);
            sub_obj.put("stdcode","ZXYGDD");
            req_arr.put(sub_obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        retrofit2.Call<JsonArray> call=RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeMonthYear(
                req_arr.toString(),seldate,"1");
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if(null==response.body()){listener.loadFailed();return;}
                Utils2.print(response.body().toString());
                try {
                    JSONArray jsonArray=new JSONArray(response.body().toString());
                    if(jsonArray.length()==0){listener.loadFailed();return;}
                    JSONArray datas=jsonArray.getJSONObject(0).getJSONArray("data");
                    List<Float> list=new ArrayList<>();
                    for(int i=0;i<datas.length();i++){
                        float value="-".equals(datas.getString(i))?0:Float.parseFloat(datas.getString(i));
                        list.add(value);
                    }

                    listener.loadSuccess(list);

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

}
