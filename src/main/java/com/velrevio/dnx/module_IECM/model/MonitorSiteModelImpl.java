/*
 * Supplies the monitored-device list from a remote call and the company list from the local
 * database. loadData enqueues a Retrofit request with filterStr and turns each element of the
 * returned array into a MonitorSiteBean of fifteen string fields. It then reports the whole list
 * or a failure. loadCompanyStationData reads the database directly through the MyDB handle fetched
 * in the constructor.
 */
package com.velrevio.dnx.module_IECM.model;

import android.util.Log;

import com.google.gson.JsonArray;
import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitorSiteModelImpl implements IMonitorSiteModel {
    /**
     * Obtained when the model is constructed and used only by loadCompanyStationData.
     */
    private MyDB myDB;
    public MonitorSiteModelImpl(){
        // Uses the application context, so the model can be built without an activity at hand.
        myDB = MyDB.getInstance(MyApplication.getContext());
    }
    @Override
    public void loadData(final String filterStr, final OnLoadCompletedListener listener) {
        listener.loading();
        final List<MonitorSiteBean> datas = new ArrayList<>();
        ApiService2 apiService = RetrofitManager2.getInstance().createReq(ApiService2.class);
        Call<JsonArray> call = apiService.getMonitorData(filterStr);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Retrofit leaves the body null for non-2xx replies, so server errors are reported
                // as failures here.
                if(response.body()==null){
                    listener.loadFailed();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONArray arr = new JSONArray(response.body().toString());
                    for (int i = 0; i < arr.length(); i++) {
                        MonitorSiteBean dev = new MonitorSiteBean();
                        JSONObject obj = arr.getJSONObject(i);
                        // Every key must be present, because getString throws otherwise. One bad
                        // element fails the whole load, and the items parsed before it are
                        // discarded.
                        dev.setDeviceId(obj.getString("dev_id"));
                        dev.setDeviceName(obj.getString("name"));
                        dev.setPower(obj.getString("P"));
                        dev.setPowerFactor(obj.getString("COS"));
                        dev.setDayElec(obj.getString("dd_day"));
                        dev.setMonthElec(obj.getString("dd_month"));
                        dev.setUa(obj.getString("Ua"));
                        dev.setUb(obj.getString("Ub"));
                        dev.setUc(obj.getString("Uc"));
                        dev.setUab(obj.getString("Uab"));
                        dev.setUbc(obj.getString("Ubc"));
                        dev.setUca(obj.getString("Uca"));
                        dev.setIa(obj.getString("Ia"));
                        dev.setIb(obj.getString("Ib"));
                        dev.setIc(obj.getString("Ic"));
                        datas.add(dev);
                    }
                } catch (JSONException e) {
                    listener.loadFailed();
                    e.printStackTrace();
                    return;
                }
                // Runs only after every element has parsed, and an empty array delivers an empty
                // list.
                listener.loadSuccess(datas);
            }
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                listener.loadFailed();
            }
        });

    }
    @Override
    public void loadCompanyStationData(OnCSDataLoadCompletedListener listener) {
        try {
            // The success call sits inside the try, so an exception thrown by the listener itself
            // also leads to loadFailed.
            listener.loadSuccess(myDB.loadAllCompanys());
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
            listener.loadFailed();
        }
    }
}
