/*
 * Logs a user in and then loads the companies and stations that user can see, using Retrofit
 * requests whose bodies are reparsed with org.json. login sends the user code, password and a
 * stored registration id, and when the server accepts it builds a LoginInfoBean carrying the
 * returned user id. loadData depends on that bean because it sends the bean's user id to fetch the
 * company list. Each method calls loading before queuing its request and then sends one success or
 * one failure per outcome.
 */
package com.velrevio.dnx.module_IECM.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.LoginInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.User;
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
 * Holds no state besides the last company list, and each call builds a new request from
 * RetrofitManager2.getInstance() without cancelling earlier requests.
 */
public class LoginModelImpl implements ILoginModel {
    /**
     * Holds the list from the last successful loadData call. Each response fills a new list, so a
     * later response does not change a list a listener already received.
     */
    private List<CompanyStationsInfoBean> data = new ArrayList<>();

    @Override
    public void login(final User user, final onLoginListener loginListener) {
        loginListener.loading();
        // Reads the registration id from the "login" preferences file and sends the default
        // argument when no entry is stored.
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .login(user.getUsercode(), user.getPassword(), preferences.getString("registrationId",""))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit leaves the body null for a non-2xx reply, so such a reply
                        // becomes loginFailed without its error body being read.
                        if(response.body() == null) {
                            loginListener.loginFailed();
                            return;
                        }

                        Utils2.print(response.body().toString());

                        try {
                            // The Gson JsonObject is turned back into text and reparsed with
                            // org.json, so a missing key throws JSONException rather than
                            // returning null.
                            JSONObject TotalObj = new JSONObject(response.body().toString());
                            // Only a code of "1" counts as success. For example,
                            // {"code":"1","msg":{"user_id":"42"}} yields a LoginInfoBean with
                            // user_id 42 and the caller's user code.
                            if(TotalObj.getString("code").equals("1")) {
                                LoginInfoBean user_info = new LoginInfoBean();
                                String user_id = TotalObj.getJSONObject("msg").getString("user_id");

                                user_info.setUsercode(user.getUsercode());
                                user_info.setUser_id(user_id);
                                loginListener.loginSuccess(user_info);
                            }else{
                                loginListener.loginFailed();
                            }

                        } catch (JSONException e) {
                            // A success code without msg.user_id also lands here, so the listener
                            // never receives a bean without an id.
                            loginListener.loginFailed();
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport failures produce the same loginFailed as a rejected password,
                        // and the Throwable is not passed on.
                        loginListener.loginFailed();
                    }
                });
    }

    @Override
    public void loadData(final LoginInfoBean user_info, final OnLoadListener listener) {
        listener.loading();
        Utils2.print("http://energy-api.example/rest/Aonline/getcom_user?userid=" + user_info.getUser_id());
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getComInfo(user_info.getUser_id())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Each response fills its own list, so lists already passed to a listener
                        // stay as they were.
                        List<CompanyStationsInfoBean> result = new ArrayList<>();
                        if(response.body() == null) {
                            listener.loadFailed();
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject TotalObj = new JSONObject(response.body().toString());
                            // Expects a "msg" array of companies, each with a "sonlist" array of
                            // stations. An empty msg array gives loadSuccess an empty list.
                            JSONArray CompanyStations = TotalObj.getJSONArray("msg");
                            for (int i = 0; i < CompanyStations.length(); i++){
                                JSONObject CompanyStationsObj = CompanyStations.getJSONObject(i);
                                CompanyStationsInfoBean companyStationsInfo = new CompanyStationsInfoBean();

                                // The company id and name are read once here and copied onto every
                                // station below, so a StationInfoBean stays usable on its own.
                                long CID = CompanyStationsObj.getLong("resourceid");
                                String Name = CompanyStationsObj.getString("name");
                                companyStationsInfo.setCID(CID);
                                companyStationsInfo.setCName(Name);

                                JSONArray Stations = CompanyStationsObj.getJSONArray("sonlist");
                                List<StationInfoBean> stationInfos = new ArrayList<>();
                                for (int j = 0; j < Stations.length(); j++){
                                    StationInfoBean stationInfo = new StationInfoBean();
                                    JSONObject StationsObj = Stations.getJSONObject(j);

                                    stationInfo.setID(StationsObj.getLong("resourceid"));
                                    stationInfo.setName(StationsObj.getString("name"));
                                    stationInfo.setResource_type_id(StationsObj.getString("resource_type_id"));
                                    stationInfo.setCID(CID);
                                    stationInfo.setCName(Name);
                                    stationInfos.add(stationInfo);
                                }

                                companyStationsInfo.setStations(stationInfos);
                                result.add(companyStationsInfo);
                            }
                            // Two companies with three and zero stations give a two-element list
                            // whose second entry has an empty station list.
                            data = result;
                            listener.loadSuccess(result);
                        } catch (JSONException e) {
                            // Any parse error fails the whole load; companies added before the
                            // error are discarded with this response's list.
                            listener.loadFailed();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listener.loadFailed();
                    }
                });

    }
}
