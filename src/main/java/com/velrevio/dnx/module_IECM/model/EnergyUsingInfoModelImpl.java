/*
 * Loads energy-usage figures, per-company station lists, usage properties and transformer details
 * over Retrofit, and reads the company list from the local database, reporting through listeners
 * with loading, loadCompleted and loadFailed. Each network method enqueues an async call and
 * re-parses the Gson body into org.json by way of toString(). It then reads required keys with
 * get* calls and fills beans. A null body, a missing or mistyped key, or a transport failure ends
 * in loadFailed instead of loadCompleted. loadData writes into one bean held in a field, while the
 * other loaders build a new result per response.
 */
package com.velrevio.dnx.module_IECM.model;

import android.util.Log;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUseInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransforMsgBean;
import com.velrevio.dnx.module_IECM.bean.TransformerCapacityBean;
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

public class EnergyUsingInfoModelImpl implements IEnergyUsingInfoModel {
    /**
     * Created once per instance from the application context and used only by
     * loadCompanyStationData.
     */
    private MyDB myDB = MyDB.getInstance(MyApplication.getContext());
    /**
     * Shared by every loadData call: each response overwrites these fields and hands this same
     * instance to the listener, so a result kept from an earlier call changes when a later
     * response arrives.
     */
    private EnergyUsingInfoBean data = new EnergyUsingInfoBean();

    /**
     * Calls loading() before the request and sends the station ID as decimal text (ID 42 becomes
     * "42"). The callback then fills the shared bean from nine required keys.
     */
    @Override
    public void loadData(StationInfoBean station, final onCompletedListener listener) {
        listener.loading();
        long ID = station.getID();
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getMainPage("" + ID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit leaves body() null for non-2xx responses, so an HTTP error
                        // status is reported here rather than in onFailure.
                        if (response.body() == null){
                            listener.loadFailed();
                            return;
                        }
                        Utils2.print(response.body().toString());
                        JSONObject jsondata;
                        try{
                            jsondata = new JSONObject(response.body().toString());

                            // Keys are read in order and each getInt/getDouble throws on a missing
                            // or non-numeric value. If "pre_day_dd" is absent, alarm count,
                            // current-month and current-day values on the shared bean are already
                            // overwritten when loadFailed fires.
                            data.setAlarmNum(jsondata.getInt("warning_times"));
                            data.setCurMonthEnergy(jsondata.getDouble("cur_mon_dd"));
                            data.setCurDayEnergy(jsondata.getDouble("cur_day_dd"));
                            data.setYesterdayEnergy(jsondata.getDouble("pre_day_dd"));
                            data.setLastMonthEnergy(jsondata.getDouble("pre_mon_dd"));
                            data.setYearEnergy(jsondata.getDouble("lty_mon_dd"));
                            data.setCurDayMaxPower(jsondata.getDouble("peak_load_curday"));
                            data.setLastDayMaxPower(jsondata.getDouble("peak_load_preday"));
                            data.setCurMonthMaxPower(jsondata.getDouble("peak_load_curmon"));
                            // The listener receives the shared field, not a copy made for this
                            // response.
                            listener.loadCompleted(data);
                        }catch (JSONException e){
                            listener.loadFailed();
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        // Covers failures with no HTTP response at all, such as a network error or
                        // a body the converter could not read.
                        listener.loadFailed();
                    }
                });
    }

    /**
     * Builds a two-level list from "msg": companies, each with its "sonlist" stations. Every
     * station also gets its parent's resourceid and name. Example: msg [{resourceid 7, name "A",
     * sonlist [{resourceid 70}]}] gives one company CID 7 holding one station ID 70 whose CID is
     * 7.
     */
    @Override
    public void loadDataPV(String CID, final onPvDataListener listener) {
        listener.loading();
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getComInfoPV(CID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body()==null){
                            listener.loadFailed();
                            return;
                        }
                        Utils2.print(response.body().toString());
                        JSONObject jsondata;
                        JSONArray jo;

                        try{
                            // Built fresh per response, so one bad entry anywhere throws and
                            // discards the whole list; no partial list reaches the listener.
                            List<CompanyStationsInfoBean> companyStationInfoList = new ArrayList<>();
                            jsondata = new JSONObject(response.body().toString());
                            jo = jsondata.getJSONArray("msg");
                            for (int i=0;i<jo.length();i++){
                                JSONObject jc = jo.getJSONObject(i);
                                CompanyStationsInfoBean cs = new CompanyStationsInfoBean();
                                long resourceid = jc.getLong("resourceid");
                                String name = jc.getString("name");
                                cs.setCID(resourceid);
                                cs.setCName(name);
                                JSONArray sonlist = jc.getJSONArray("sonlist");
                                List<StationInfoBean> sl = new ArrayList<>();
                                for (int j=0;j<sonlist.length();j++){
                                    StationInfoBean si = new StationInfoBean();
                                    JSONObject sson = sonlist.getJSONObject(j);
                                    si.setID(sson.getLong("resourceid"));
                                    si.setName(sson.getString("name"));
                                    // getString also accepts a numeric value and returns its text
                                    // form, so a number here is stored as a String.
                                    si.setResource_type_id(sson.getString("resource_type_id"));
                                    si.setCID(resourceid);
                                    si.setCName(name);
                                    sl.add(si);
                                }
                                cs.setStations(sl);
                                companyStationInfoList.add(cs);
                            }
                            // An empty "msg" array still succeeds and delivers an empty list.
                            listener.loadCompleted(companyStationInfoList);
                        }catch (JSONException e){
                            listener.loadFailed();
                            e.printStackTrace();
                        }}

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        listener.loadFailed();
                    }
                });
    }

    /**
     * Reads three string-valued keys into a new EnergyUseInfoBean. Unlike loadData and loadDataPV,
     * it does not call listener.loading() before sending the request.
     */
    @Override
    public void loadUseEnInfoData(String CID, final onUseEnInfoListener listener) {
        RetrofitManager2
                .getInstance()
                .createReq(ApiService2.class)
                .getCompanyProperty(CID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null){
                            listener.loadFailed();
                            return;
                        }
                        EnergyUseInfoBean euibean = new EnergyUseInfoBean();
                        JSONObject jo;
                        try{
                            jo = new JSONObject(response.body().toString());
                            String user_number = jo.getString("user_number");
                            String contract_capacity = jo.getString("contract_capacity");
                            String run_compacity = jo.getString("run_compacity");
                            euibean.setUser_number(user_number);
                            euibean.setContract_capacity(contract_capacity);
                            euibean.setRun_compacity(run_compacity);
                        }catch (JSONException e){
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        // Reached only when every key parsed. A JSONException or a transport
                        // failure reports loadFailed instead.
                        listener.loadCompleted(euibean);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        listener.loadFailed();
                    }
                });
    }

    @Override
    public void loadTransInfoData(String CID, final onTransInfoListener listener) {
        // Created before the request and filled inside the callback; like loadUseEnInfoData, this
        // method sends no loading() call.
        final TransforMsgBean TFbean = new TransforMsgBean();
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getTransforMsg(CID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JSONObject jsondata = null;
                        JSONArray jo = null;
                        if (response.body() == null){
                            listener.loadFailed();
                            return;
                        }
                        try {
                            jsondata = new JSONObject(response.body().toString());
                            // Only code "1" fills the bean. Any other code reports failure.
                            if (jsondata.getString("code").equals("1")){
                                // From here on, jsondata points at the inner "msg" object, so the
                                // count, capacity and "sonlist" keys are read from it, not from
                                // the top level.
                                jsondata = jsondata.getJSONObject("msg");
                                String maintransformernum = jsondata.getString("maintransformernum");
                                String totalcapacity = jsondata.getString("totalcapacity");
                                TFbean.setMaintransformernum(maintransformernum);
                                TFbean.setTotalcapacity(totalcapacity);
                                // Transformer rows are added only to the list returned by
                                // getTransfCaps(); nothing else attaches them to the bean.
                                List<TransformerCapacityBean> tcl = TFbean.getTransfCaps();
                                jo = jsondata.getJSONArray("sonlist");
                                for (int i=0;i<jo.length();i++) {
                                    JSONObject jc = jo.getJSONObject(i);
                                    TransformerCapacityBean tc = new TransformerCapacityBean();
                                    tc.setTransfDesp(jc.getString("name"));
                                    // RATED_POWER is read as a double and turned into text, so 400
                                    // becomes "400.0".
                                    tc.setTransCap(jc.getDouble("RATED_POWER")+"");
                                    tcl.add(tc);
                                }
                            } else {
                                listener.loadFailed();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loadFailed();
                            return;
                        }
                        // Reached only after code "1" and a full parse.
                        listener.loadCompleted(TFbean);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        listener.loadFailed();
                    }
                });
    }

    /**
     * Runs on the caller's thread: loading() and then loadCompleted or loadFailed all fire before
     * this method returns. Any exception from the database read is caught. String.valueOf turns a
     * null message into the text "null" before logging.
     */
    @Override
    public void loadCompanyStationData(OnCSDataCompletedListener listener) {
        listener.loading();
        try {
            List<CompanyStationsInfoBean> csl = myDB.loadAllCompanys();
            listener.loadCompleted(csl);
        } catch (Exception e) {
            Log.e("Error",String.valueOf(e.getMessage()));
            listener.loadFailed();
        }
    }
}
