/*
 * Loads data for an alarm screen from two sources. loadCompanyStationData reads the company list
 * synchronously from the local MyDB. loadAlarmData sends a paged Retrofit request and turns the
 * reply's "elements" array into AlarmInfoBean rows. Both methods call listener.loading() first and
 * then report through loadCompleted or loadFailed. The network method reports from the Retrofit
 * callback, after it has itself returned.
 */
package com.velrevio.dnx.module_IECM.model;

import android.util.Log;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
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

public class AlarmModelImpl implements IAlarmModel {
    private MyDB myDB;

    public AlarmModelImpl() {
        myDB = MyDB.getInstance(MyApplication.getContext());
    }


    @Override
    public void loadCompanyStationData(final OnCSDataCLoadListener listener) {
        listener.loading();
        try {
            // An exception from the database read, or one thrown by loadCompleted itself, is
            // logged and reported as loadFailed, so callers never see it thrown.
            List<CompanyStationsInfoBean> mList = myDB.loadAllCompanys();
            listener.loadCompleted(mList);
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
            listener.loadFailed();
        }
    }

    @Override
    public void loadAlarmData(String company, String deviceName, String time, String page, String pageSize, String type, final OnAlarmInfoLoadListener listener) {
        listener.loading();
        // Logs the request as a query string for debugging. deviceName appears there under the
        // alarm type parameter, and the same values are passed to getAlarm below.
        Utils2.print("http://dsm.example/rest/Alarm/company_history_alarm_app?company_id=" + company + "&seltime=" + time + "&alarmtype=" + deviceName + "&curpage=" + page + "&pagesize=" + pageSize + "&timetype=" + type);
        // A fresh list is made for each call and filled inside the callback, which is why it is
        // final.
        final List<AlarmInfoBean> data = new ArrayList<>();
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getAlarm(company, time, deviceName, page, pageSize, type);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, which Retrofit gives for non-2xx responses or an empty reply, ends
                // in loadFailed before any parsing.
                if (response.body() == null) {
                    listener.loadFailed();
                    return;
                }
                try {
                    // Converts the Gson tree to text and reparses it with org.json. A missing
                    // "elements" key, or any missing field in any row, throws JSONException, and
                    // then the whole page is dropped instead of just that row.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONArray array = jsonObject.getJSONArray("elements");
                    Utils2.print(array.length() + "");
                    for (int i = 0; i < array.length(); i++) {
                        AlarmInfoBean bean = new AlarmInfoBean();
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        // Serial numbers are 1-based and count within this reply only. The third
                        // element gets "3" whatever page was requested, so every page starts again
                        // at "1".
                        bean.setSerialNum((i + 1) + "");
                        bean.setMonitorSite(jsonObject1.getString("NAME"));
                        bean.setAlarmType(jsonObject1.getString("ALARM_TYPE"));
                        bean.setAlarmDetail(jsonObject1.getString("ALARM_DETAILS"));
                        bean.setOccurTime(jsonObject1.getString("OCCUR_TIME"));
                        bean.setEndTime(jsonObject1.getString("ALARM_END_TIME"));
                        bean.setStatus(jsonObject1.getString("CONFIRM_FLAG"));
                        data.add(bean);
                    }
                    listener.loadCompleted(data);
                } catch (JSONException e) {
                    listener.loadFailed();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Covers network errors and failures to convert the body; the listener cannot tell
                // these apart from parse failures.
                listener.loadFailed();
            }
        });

    }

}
