/*
 * Loads report data. getReportlist fetches the reports for a resource and turns each entry of
 * "msg" into an EnergyAnalysisBean tagged with the requested resource id. getReport fetches one
 * report and hands back its "url" with the caller's list position. loadCompanyStationData reads
 * the company list from MyDB synchronously and, unlike the two network methods, calls no loading
 * callback first. In both network methods, onFailure comes only from a null body or a failed call;
 * parse errors are printed and still end in onSuccess.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyAnalysisBean;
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

public class EnergyAnalysisModelImpl implements IEnergyAnalysisModel {
    private MyDB myDB;

    public EnergyAnalysisModelImpl() {
        myDB = MyDB.getInstance(MyApplication.getContext());
    }

    @Override
    public void getReportlist(final String reource_id, String companyType, final onGetReportListListener listener) {
        listener.loading();
        // Made per call and filled inside the callback, which is why it is final.
        final List<EnergyAnalysisBean> report_list = new ArrayList<>();
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getDocReportlist(reource_id, companyType);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print(response.body().toString() + "*********");
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body().toString());
                    String code = jsonObject1.getString("code");
                    // Any code other than "1" leaves the list empty, and that empty list is still
                    // passed to onSuccess.
                    if (code.equals("1")) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("msg");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            EnergyAnalysisBean bean = new EnergyAnalysisBean();
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String id = jsonObject.getString("ID");
                            String up_date = jsonObject.getString("UP_DATE");
                            String report_name = jsonObject.getString("REPORT_TIME");
                            bean.setId(id);//报表id
                            bean.setUp_date(up_date);//报表时间
                            bean.setReport_time(report_name);//报表名
                            // Every bean carries the resource id from the request, not a value
                            // read from the reply.
                            bean.setResource_id(reource_id);
                            report_list.add(bean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(report_list);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    @Override
    public void getReport(String id, final int position, final onGetReportListener listener) {
        listener.loading();
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getDocReport(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print(response.body().toString());
                // url starts empty, so a code other than "1" or a parse error gives onSuccess("",
                // position); callers must check for the empty string.
                String url = "";
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body().toString());
                    String code = jsonObject1.getString("code");
                    if (code.equals("1")) {
                        url = jsonObject1.getString("url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                listener.onSuccess(url, position);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    /**
     * Runs synchronously with no loading call. An exception from the read, or one thrown by
     * loadSuccess, is reported as loadFailed.
     */
    @Override
    public void loadCompanyStationData(final OnLoadListener listener) {
        try {
            List<CompanyStationsInfoBean> mList = myDB.loadAllCompanys();
            listener.loadSuccess(mList);
        } catch (Exception e) {
            listener.loadFailed();
        }
    }
}
