/*
 * Loads a device's summary figures and a two-series daily "cos" chart over Volley, through the
 * request queue held by MyApplication. loadPowerData fills one EnergyUsingInfoBean from six
 * numeric keys. loadChartData builds a GET URL with an inline selector and reads the first two
 * series into two float lists. Both callbacks swallow parsing exceptions and still call
 * loadSuccess with whatever was filled; loadFailed comes only from a Volley error.
 */
package com.velrevio.dnx.module_IECM.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorSiteDetailPowerfactorModelImpl implements IMonitorSiteDetailPowerfactorModel {
    /**
     * Sends no loading() call before the request, unlike loadChartData.
     */
    @Override
    public void loadPowerData(String devId, final OnPowerLoadListener listener) {
        RequestQueue queue = MyApplication.getRequestQueue();
        String url = "http://dsm.example/rest/ElectricAnalysis/mainpagedata?dev_id="+devId;
        final EnergyUsingInfoBean data = new EnergyUsingInfoBean();
        // A null request body makes JsonObjectRequest send a GET.
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The setters run in order, and the first missing or non-numeric key
                        // throws out of the block. Fields after it keep the bean's defaults, yet
                        // the bean is still passed to loadSuccess.
                        try {
                            data.setCurMonthEnergy(response.getDouble("cur_mon_dd"));
                            data.setLastMonthEnergy(response.getDouble("pre_mon_dd"));
                            data.setYearEnergy(response.getDouble("lty_mon_dd"));
                            data.setCurDayMaxPower(response.getDouble("peak_load_curday"));
                            data.setLastDayMaxPower(response.getDouble("peak_load_preday"));
                            data.setCurMonthMaxPower(response.getDouble("peak_load_curmon"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        listener.loadSuccess(data);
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
    public void loadChartData(String devId,String date,final OnChartDataLoadListener listener) {
        listener.loading();
        RequestQueue queue = MyApplication.getRequestQueue();
        // The JSON selector is spliced into the query string as text, with devId unquoted and date
        // sent as seltime.
        String url = "http://dsm.example/rest/EHChartService_Phone/single_day_yes?selectedDev=[{\"dev_id\":"+devId+",\"stdcode\":\"cos\"}]&seltime="+date;
        final List<Float> datas = new ArrayList<>();
        final List<Float> datas2 = new ArrayList<>();
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils2.print("功率因数--->" + response.toString());
                        try {
                            // At least two series are expected. If only one arrives, reading index
                            // 1 throws, datas2 stays empty, and loadSuccess still runs with datas
                            // filled.
                            JSONArray series = response.getJSONArray("series");
                            JSONObject obj = series.getJSONObject(0);
                            JSONArray arr = obj.getJSONArray("data");
                            // a 25-point series is cut to its first 24 points
                            for (int i = 0; i < (arr.length()==25?24:arr.length()); i++) {
                                float value;
                                if ("-".equals(arr.getString(i)))
                                    value = -1;
                                else
                                    value = Float.parseFloat(arr.getString(i));
                                datas.add(value);
                            }
                            // The same 25-to-24 cut applies to the second series; lengths of 24 or
                            // 26 are read whole.
                            obj = series.getJSONObject(1);
                            arr = obj.getJSONArray("data");
                            for (int i = 0; i < (arr.length()==25?24:arr.length()); i++) {
                                float value;
                                if ("-".equals(arr.getString(i)))
                                    value = -1;
                                else
                                    value = Float.valueOf(arr.getString(i));
                                datas2.add(value);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Runs after a full parse or a caught exception alike, so the lists may be
                        // short or empty.
                        listener.loadSuccess(datas,datas2);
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
