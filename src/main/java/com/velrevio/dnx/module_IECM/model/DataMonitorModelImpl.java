/*
 * Supplies data for a device monitoring screen. The company list comes from the local MyDB, and
 * two Retrofit requests give a device's summary figures and its value series for a date.
 * loadPvTotalData turns the first element of "msg" into a PvTotalBean and divides some totals by
 * 1000. loadDayCharge turns the first element's "data" array into floats, with "-" mapped to -1.
 * Every method calls onLoading first and then reports through onSuccess or onFailure. The two
 * network methods report from the Retrofit callback, after they have returned.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.PvTotalBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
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

public class DataMonitorModelImpl implements IDataMonitorModel {
    private MyDB myDB;

    public DataMonitorModelImpl() {
        myDB = MyDB.getInstance(MyApplication.getContext());

    }


    /**
     * Synchronous. An exception from the read, or one thrown by onSuccess itself, is reported
     * through onFailure.
     */
    @Override
    public void loadCompanyStationData(final OnCompanyDataListener companyStationBeanSelect) {
        companyStationBeanSelect.onLoading();
        try {
            List<com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean> mList = myDB.loadAllCompanys();
            companyStationBeanSelect.onSuccess(mList);
        } catch (Exception e) {
            companyStationBeanSelect.onFailure();
        }
    }

    @Override
    public void loadPvTotalData(String deviceId, final onLoadPvTatalDataListener listener) {
        listener.onLoading();
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getPvTotal(deviceId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The bean is made before any check, so when code is not "1" or "msg" is empty,
                // this bean still reaches onSuccess with no fields set. For example, {"code":"0"}
                // gives onSuccess with an unset bean.
                PvTotalBean bean = new PvTotalBean();
                if (response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print("" + response.body().toString());
                try {
                    //说明：day_dd:日发电量;month_dd:月发电量;year_dd:年发电量;total_dd:总发电量;carbon_save:二氧化碳节省;Standardcarbon_save:标准碳节省
                    //fdxl:发电效率;total_p:有功功率;ZJRL:装机容量;BW_DayCount:运行天数;preday_dd:上一天发电量
                    JSONObject object = new JSONObject(response.body().toString());
                    // A missing "code" key throws JSONException and ends in onFailure. Only the
                    // value "1" leads to the fields being read.
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        if (array.length() > 0) {
                            // Only the first element of "msg" is read, and any further elements
                            // are ignored.
                            JSONObject jsonObject = array.optJSONObject(0);
                            // Every key read below must be present, or JSONException skips all the
                            // setters and reports onFailure; the bean is never delivered
                            // half-filled.
                            String hour_dd = jsonObject.getString("ss_dd");
                            String day_dd = jsonObject.getString("day_dd");
                            String month_dd = jsonObject.getString("month_dd");
                            String year_dd = jsonObject.getString("year_dd");
                            String total_dd = jsonObject.getString("total_dd");
                            String carbon_save = jsonObject.getString("carbon_save");
                            String Standardcarbon_save = jsonObject.getString("Standardcarbon_save");
                            String fdxl = jsonObject.getString("fdxl");
                            String preday_dd = jsonObject.getString("preday_dd");
                            String twopreday_dd = jsonObject.getString("twopreday_dd");
                            String premonth_dd = jsonObject.getString("premonth_dd");
                            String preyear_dd = jsonObject.getString("preyear_dd");
                            String bW_DayCount = jsonObject.getString("BW_DayCount");
                            String ZJRL = jsonObject.getString("ZJRL");
                            String total_p = jsonObject.getString("total_p");
                            // Temperature, humidity and irradiance come from the nested
                            // day_weather object, not from the top level of the element.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("day_weather");
                            String wd = jsonObject1.getString("wd");
                            String sd = jsonObject1.getString("sd");
                            String fsd = jsonObject1.getString("fsd");
                            bean.setTwoPreCharge(twopreday_dd);//前天电量
                            bean.setYesterdayCharge(preday_dd);//昨天电量
                            bean.setLastMonthCharge(premonth_dd);//上月电量
                            bean.setLastYearCharge(preyear_dd);//去年电量
                            bean.setHourCharge(hour_dd);
                            bean.setDayCharge(day_dd);
                            bean.setMonthCharge(month_dd);
                            bean.setYearCharge(year_dd);
                            // The string is parsed and divided by 1000, so "12500" becomes "12.5".
                            // A non-numeric value throws NumberFormatException and ends in
                            // onFailure. Float.toString writes results of 10^7 or more in E
                            // notation, such as "1.25E7".
                            bean.setTotalCharge(Float.valueOf(total_dd) / 1000f + "");
                            bean.setCarbon_let(Float.valueOf(carbon_save) / 1000f + "");
                            // Divided by 1000 like the two totals above, then passed through
                            // MyTools2.getThreeDecimalFromStr.
                            bean.setStandardCoal(MyTools2.getThreeDecimalFromStr(Float.valueOf(Standardcarbon_save) / 1000f + ""));
                            // fdxl is not scaled; the raw string goes straight to
                            // MyTools2.getFloatThreeDecimalFromStr.
                            bean.setChargeEfficiency(MyTools2.getFloatThreeDecimalFromStr(fdxl));
                            bean.setTem(wd);
                            bean.setHum(sd);
                            bean.setRi(fsd);
                            bean.setDayCount(bW_DayCount);
                            bean.setCapacity(ZJRL);
                            bean.setTotalP(total_p);
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    listener.onFailure();
                    e.printStackTrace();
                    // The return stops onSuccess from also being called after a failure.
                    return;
                }
                // Reached both when the fields were filled and when code was not "1" or "msg" was
                // empty.
                listener.onSuccess(bean);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFailure();
            }
        });

    }

    @Override
    public void loadDayCharge(String deviceId, String date, final OnDayChargeListener listener) {
        listener.onLoading();
        // The request body is a JSON array with one object holding dev_id and the literal stdcode,
        // and it is sent as a string.
        JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("dev_id", deviceId);
            jsonObject1.put("stdcode", "DQRFDL");
            jsonArray1.put(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils2.print(jsonArray1.toString());
        Utils2.print(date);
        Call<JsonArray> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getCharge(jsonArray1.toString(), date, "1");
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                List<Float> values = new ArrayList<>();
                if (response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    // Only the first element of the reply is used. An empty top-level array makes
                    // getJSONObject(0) throw, which ends in onFailure.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    JSONArray array = jsonObject.getJSONArray("data");
                    // With more than 24 entries, the entry at index 0 is skipped. For example, 25
                    // entries give the 24 values at indices 1 to 24, while 24 or fewer are all
                    // kept.
                    if (array.length() > 24) {
                        for (int i = 1; i < array.length(); i++) {
                            // A "-" entry becomes -1 as a placeholder. Any other non-numeric entry
                            // throws NumberFormatException and drops the whole series through
                            // onFailure.
                            values.add(("-".equals(array.getString(i))) ? -1 : Float.parseFloat(array.getString(i)));
                        }
                    } else {
                        for (int i = 0; i < array.length(); i++) {
                            values.add(("-".equals(array.getString(i))) ? -1 : Float.parseFloat(array.getString(i)));
                        }
                    }

                } catch (JSONException | NumberFormatException e) {
                    listener.onFailure();
                    e.printStackTrace();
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
