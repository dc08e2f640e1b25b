/*
 * Fetches the summary power figures for one site with a single Volley GET and returns them through
 * the listener as an EnergyUsingInfoBean. The bean is created before the request and filled only
 * inside the response callback. That callback reads six numeric fields and then reports success or
 * failure.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorSiteDetailModelImpl implements IMonitorSiteDetailModel{
    @Override
    public void loadPowerData(String sitId, final OnPowerLoadListener listener) {
        // All calls share one request queue built from the application context.
        RequestQueue queue = MyApplication.getRequestQueue();

        String url="http://energy.example/rest/ElectricAnalysis/mainpagedata?dev_id="+sitId;
        final EnergyUsingInfoBean data=new EnergyUsingInfoBean();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The raw reply is logged before any field is read, so it appears even when
                // parsing then fails.
                Utils2.print("*********88"+response.toString());
                try {
                    // Fields are read in order. The first missing one throws, which skips the rest
                    // and ends in loadFailed.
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
}
