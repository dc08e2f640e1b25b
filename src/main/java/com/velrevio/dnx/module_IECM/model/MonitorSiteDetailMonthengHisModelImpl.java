/*
 * Loads two energy series for one point over Volley. The first is sent with only the first four
 * characters of seldate and padded to twelve entries; the second is sent with seldate whole. Both
 * methods build a GetDD_SS URL with the ZXYGDD selector and call loading() first. They return a
 * list of floats through their listener. Network failures and parse failures both end in
 * loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MonitorSiteDetailMonthengHisModelImpl implements IMonitorSiteDetailMonthengHisModel {

    @Override
    public void loadChart1Data(String pointId, String seldate, final OnChart1LoadListener listener) {
        listener.loading();
        RequestQueue queue = MyApplication.getRequestQueue();
        String url="http://energy.example/rest/ElectricST/GetDD_SS?selectedDev=" +
                "[{\"dev_id\":"+pointId+",\"stdcode\":\"ZXYGDD\"}]&seltime="+seldate.substring(0,4)+"&type=4";
        final List<Float> salary=new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    Utils2.print("年"+response.toString());
                    JSONArray data=response.getJSONObject(0).getJSONArray("data");
                    // i is declared outside the loop so the padding loop below continues from
                    // where the data ended.
                    int i=0;
                    for(;i<data.length();i++){
                        float value="-".equals(data.getString(i))?0:Float.parseFloat(data.getString(i));
                        salary.add(value);
                    }
                    // pad the year up to 12 months
                    for(;i<12;i++){
                        salary.add(0f);
                    }
                    listener.loadSuccess(salary);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    // A JSON error reports failure rather than a shorter list.
                    listener.loadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.loadFailed();
            }
        });
        queue.add(request);
    }

    @Override
    public void loadChart2Data(String pointId, String seldate, final OnChart2LoadListener listener) {
        listener.loading();
        RequestQueue queue = MyApplication.getRequestQueue();
        String url="http://energy.example/rest/ElectricST/GetDD_SS?selectedDev=" +
                "[{\"dev_id\":"+pointId+",\"stdcode\":\"ZXYGDD\"}]&seltime="+seldate+"&type=2";
        final List<Float> salary=new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    Utils2.print("月"+response.toString());
                    JSONArray data=response.getJSONObject(0).getJSONArray("data");

                    for(int i=0;i<data.length();i++){
                        // "-" becomes 0, as in loadChart1Data.
                        float value="-".equals(data.getString(i))?0:Float.parseFloat(data.getString(i));
                        salary.add(value);
                    }
                    listener.loadSuccess(salary);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                }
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
