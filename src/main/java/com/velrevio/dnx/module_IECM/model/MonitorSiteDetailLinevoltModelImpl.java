/*
 * Loads live power figures and a three-channel line-voltage chart for one site over Volley.
 * loadPowerData issues one GET and maps six numeric fields onto an EnergyUsingInfoBean.
 * loadChartData sends three GETs, one each for Uab, Ubc and Uca, which may complete in any order.
 * Those three share a result map and a one-element failure flag. reportFailure lets the listener
 * hear at most one failure, and the map's size decides when success is reported.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 实时用电model，从网络加载数据
* */
public class MonitorSiteDetailLinevoltModelImpl implements IMonitorSiteDetailLinevoltModel {
    /**
     * The first call sets the shared flag and notifies the listener; later calls with the same
     * array do nothing. The flag is a one-element array because anonymous listeners can only
     * capture effectively final locals, and the array lets them change its content.
     */
    private static void reportFailure(boolean[] failed, OnChartDataLoadListener listener) {
        if (!failed[0]) {
            failed[0] = true;
            listener.loadFailed();
        }
    }

    @Override
    public void loadPowerData(String sitId, final OnPowerLoadListener listener) {
        // All calls share one request queue built from the application context.
        RequestQueue queue = MyApplication.getRequestQueue();

        String url="http://energy.example/rest/ElectricAnalysis/mainpagedata?dev_id="+sitId;
        final EnergyUsingInfoBean data=new EnergyUsingInfoBean();
        // A null request body makes Volley send this as a GET.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing field throws JSONException, and the bean, possibly half filled, is
                    // not handed to the listener.
                    data.setCurMonthEnergy(response.getDouble("cur_mon_dd"));
                    data.setLastMonthEnergy(response.getDouble("pre_mon_dd"));
                    data.setYearEnergy(response.getDouble("lty_mon_dd"));
                    data.setCurDayMaxPower(response.getDouble("peak_load_curday"));
                    data.setLastDayMaxPower(response.getDouble("peak_load_preday"));
                    data.setCurMonthMaxPower(response.getDouble("peak_load_curmon"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                    return;
                }
                // Success is reported only when every field was read.
                listener.loadSuccess(data);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        });
        queue.add(request);

    }

    @Override
    public void loadChartData(String sitId,String date,final OnChartDataLoadListener listener) {
        listener.loading();
        RequestQueue queue = MyApplication.getRequestQueue();
        String url="http://energy.example/rest/EHChartService_Phone/single_day_yes?" +
                "selectedDev=[{\"dev_id\":"+sitId+",\"stdcode\":\"Uab\"}]&seltime="+date;
        String url1="http://energy.example/rest/EHChartService_Phone/single_day_yes?" +
                "selectedDev=[{\"dev_id\":"+sitId+",\"stdcode\":\"Ubc\"}]&seltime="+date;
        String url2="http://energy.example/rest/EHChartService_Phone/single_day_yes?" +
                "selectedDev=[{\"dev_id\":"+sitId+",\"stdcode\":\"Uca\"}]&seltime="+date;
        // success is reported once all three line voltages have arrived
        final Map<Integer,List<Float>> datas=new HashMap<>();
        // Each channel has its own list, so the three callbacks never append to the same list.
        final List<Float> salary1=new ArrayList<>();
        final List<Float> salary2=new ArrayList<>();
        final List<Float> salary3=new ArrayList<>();
        final boolean[] failed=new boolean[1];

        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray=response.getJSONArray("series");
                    JSONArray data=jsonArray.getJSONObject(0).getJSONArray("data");
                    for(int i=0;i<data.length();i++){
                        // Here "-" becomes -1 rather than 0 as in the history models, so a gap can
                        // be told apart from a reading of 0: ["220.1","-"] gives [220.1, -1.0].
                        float value="-".equals(data.getString(i))?-1:Float.parseFloat(data.getString(i));
                        salary1.add(value);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    reportFailure(failed,listener);
                    return;
                }
                // The key is put only when parsing succeeded, so a failed series never counts
                // toward three.
                datas.put(0,salary1);
                // Whichever of the three responses arrives last passes this check and delivers the
                // full map, with key 0 for Uab, 1 for Ubc and 2 for Uca.
                if(datas.size()==3){
                    listener.loadSuccess(datas);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the first failed request calls loadFailed. After any failure the map never
                // reaches three, so success is never reported.
                reportFailure(failed,listener);
            }
        });

        JsonObjectRequest request1 = new JsonObjectRequest(url1, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray=response.getJSONArray("series");
                    JSONArray data=jsonArray.getJSONObject(0).getJSONArray("data");
                    for(int i=0;i<data.length();i++){
                        float value="-".equals(data.getString(i))?-1:Float.parseFloat(data.getString(i));
                        salary2.add(value);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    reportFailure(failed,listener);
                    return;
                }
                // Key 1 holds the Ubc series.
                datas.put(1,salary2);
                if(datas.size()==3){
                    listener.loadSuccess(datas);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reportFailure(failed,listener);
            }
        });

        JsonObjectRequest request2 = new JsonObjectRequest(url2, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray=response.getJSONArray("series");
                    JSONArray data=jsonArray.getJSONObject(0).getJSONArray("data");
                    for(int i=0;i<data.length();i++){
                        float value="-".equals(data.getString(i))?-1:Float.parseFloat(data.getString(i));
                        salary3.add(value);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    reportFailure(failed,listener);
                    return;
                }
                // Key 2 holds the Uca series.
                datas.put(2,salary3);
                if(datas.size()==3){
                    listener.loadSuccess(datas);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reportFailure(failed,listener);
            }
        });
        // All three requests are queued together; none waits for another's result.
        queue.add(request);
        queue.add(request1);
        queue.add(request2);
    }
}
