/*
 * Loads the power summary and an energy series for one site over Volley. loadPowerData is a single
 * GET whose six numeric fields fill an EnergyUsingInfoBean. loadChartData asks the GetDD_SS
 * service for the ZXYGDD series on the given date and returns it as a list of floats. Each request
 * goes on the shared application request queue, and its listener receives loadSuccess or
 * loadFailed from the Volley callback.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 用电model，从网络加载数据
* */
public class MonitorSiteDetailMonthenergyModelImpl implements IMonitorSiteDetailMonthenergyModel{
    @Override
    public void loadPowerData(String sitId, final OnPowerLoadListener listener) {
        RequestQueue queue = MyApplication.getRequestQueue();

        String url="http://energy.example/rest/ElectricAnalysis/mainpagedata?dev_id="+sitId;
        final EnergyUsingInfoBean data=new EnergyUsingInfoBean();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing field throws JSONException, so the listener gets loadFailed and
                    // never sees a partly filled bean.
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
                // A JSON error is reported as a failure.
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
        String url="http://energy.example/rest/ElectricST/GetDD_SS?selectedDev=" +
                "[{\"dev_id\":"+sitId+",\"stdcode\":\"ZXYGDD\"}]&seltime="+date+"&type=2";
        final List<Float> salary=new ArrayList<>();
        // The reply must be a JSON array, and only its first element's data array is used. An
        // empty reply makes getJSONObject(0) throw JSONException, which ends in loadFailed.
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    JSONArray data=response.getJSONObject(0).getJSONArray("data");
                    for(int i=0;i<data.length();i++){
                        // "-" becomes 0. Other non-numeric strings throw NumberFormatException,
                        // which is caught the same way as a JSON error.
                        float value="-".equals(data.getString(i))?0:Float.parseFloat(data.getString(i));
                        salary.add(value);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                    return;
                }
                // On a JSON error, failure is reported instead of a partial series.
                listener.loadSuccess(salary);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        });
        queue.add(request);
    }

}
