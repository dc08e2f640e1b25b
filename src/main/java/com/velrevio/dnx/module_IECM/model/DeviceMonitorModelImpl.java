/*
 * Backs a device monitoring screen from two sources. The company list is read synchronously from
 * MyDB, and the per-device rows come from a Retrofit getPvMonitor request for one company. Each
 * element of the reply's top-level array becomes an InverterBean, with every value handed to its
 * setter as the string read, without numeric conversion. Both methods call onLoading first and
 * then report through onSuccess or onFailure.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonArray;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.InverterBean;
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

/**
 * 设备监控的实现方法
 */

public class DeviceMonitorModelImpl implements IDeviceMonitorModel {
    private MyDB myDB;

    public DeviceMonitorModelImpl() {
        myDB = MyDB.getInstance(MyApplication.getContext());
    }


    /**
     * Synchronous. An exception from the read, or one thrown by onSuccess, is reported as
     * onFailure.
     */
    @Override
    public void loadCompanyStationData(final OnCompanyDataListener listener) {
        listener.onLoading();
        try {
            List<CompanyStationsInfoBean> mList = myDB.loadAllCompanys();
            listener.onSuccess(mList);
        } catch (Exception e) {
            listener.onFailure();
        }
    }

    @Override
    public void loadInverterData(String companyId, final OnLnverterDataListener listener) {
        listener.onLoading();
        Utils2.print(companyId + "company");
        Call<JsonArray> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getPvMonitor(companyId);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                // A non-2xx status or a null body fails before any parsing.
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print(response.body().toString());
                // The list is made only once the body has passed the check, and it is filled in
                // reply order.
                List<InverterBean> values = new ArrayList<>();
                try {
                    // The reply must be a top-level array; an empty array gives onSuccess with an
                    // empty list.
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        InverterBean bean = new InverterBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every key below is required in every element. A single missing key in
                        // any element throws JSONException, and the whole list is discarded
                        // through onFailure.
                        String resource_name = jsonObject.getString("resource_name");
                        String ss_dd = jsonObject.getString("ss_dd");
                        String day_dd = jsonObject.getString("day_dd");
                        String month_dd = jsonObject.getString("month_dd");
                        String year_dd = jsonObject.getString("year_dd");
                        String total_dd = jsonObject.getString("total_dd");
                        String ss_Ia = jsonObject.getString("ss_Ia");
                        String ss_P = jsonObject.getString("ss_P");
                        String ss_Q = jsonObject.getString("ss_Q");
                        String ss_Cos = jsonObject.getString("ss_Cos");

                        String BW = jsonObject.getString("BW");//通信状态
                        bean.setDeviceName(resource_name);
                        bean.setHourCharge(ss_dd);
                        bean.setDayCharge(day_dd);
                        bean.setMonthCharge(month_dd);
                        bean.setYearCharge(year_dd);
                        bean.setTotalCharge(total_dd);
                        // The ss_Ia value is stored through setLa, and the BW value through
                        // setTXZT.
                        bean.setLa(ss_Ia);
                        bean.setP(ss_P);
                        bean.setQ(ss_Q);
                        bean.setCos(ss_Cos);
                        bean.setTXZT(BW);
                        values.add(bean);
                    }
                } catch (JSONException e) {
                    listener.onFailure();
                    e.printStackTrace();
                    // The return stops onSuccess from running after a failure.
                    return;
                }
                listener.onSuccess(values);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                listener.onFailure();
            }
        });

    }
}
