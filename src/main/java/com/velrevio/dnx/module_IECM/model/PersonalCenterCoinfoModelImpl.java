/*
 * Fetches a company's registration and equipment-asset details over Volley into one bean, and
 * reads the list of company sites through MyDB. The network path uses one static request queue
 * shared by all instances and created on first use from the application context. That path reports
 * only through loadSuccess or loadFailed and does not call loading(). The site path calls
 * loading() and then runs the database read on the caller's thread, reporting through
 * loadCompleted or loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velrevio.dnx.module_IECM.bean.CoinfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Info:个人中心（公司信息）Model层实现
 */
public class PersonalCenterCoinfoModelImpl implements IPersonalCenterCoinfoModel {

    //SQLite数据库
    private MyDB myDB;

    //共享的网络请求队列
    private static RequestQueue sQueue;

    public PersonalCenterCoinfoModelImpl() {
        // The database helper is obtained from MyDB.getInstance with the application context, so
        // the model keeps no activity context.
        myDB = MyDB.getInstance(MyApplication.getContext());
    }

    @Override
    public void loadData(String companyNo, final OnLoadDataListener listener) {
        //网络请求队列
        if (sQueue == null) {
            // Created lazily on the first loadData call and then reused by every instance, because
            // the field is static.
            sQueue = Volley.newRequestQueue(MyApplication.getContext());
        }
        RequestQueue mQueue = sQueue;
        //请求url
        String caseURL = "http://dsm.service.example/rest/EHChartService_Phone/company_property?company_id=";
        // companyNo is appended as given; for example, "C01" gives
        // ...company_property?company_id=C01.
        String urlStr = caseURL + companyNo;
        //存放公司信息，用于更新显示
        final CoinfoBean data = new CoinfoBean();
        //定义一个网络请求
        JsonObjectRequest request = new JsonObjectRequest(urlStr, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Utils2.print(json.toString());
                //读取回传的json对象
                try {
                    //工商信息模块
                    data.setCompanyName(json.getString("name"));//公司名称
                    data.setCity(json.getString("city"));//所在城市
                    data.setEstDate(json.getString("establish_date"));//成立时间
                    data.setArea(json.getString("area"));//公司所在地区
                    data.setPersonNum(json.getString("employee_count"));//员工数量
                    data.setProperty(json.getString("company_nature"));//公司性质
                    data.setRegisterCapital(json.getString("register_funds"));//注册资本
                    data.setStockCode(json.getString("stock_code"));//证券代码

                    //设备资产模块
                    data.setTotalAlarms(json.getString("total_alarm_count"));//总告警
                    data.setUndisposeAlarms(json.getString("unprocess_alarm_count"));//未处理告警
                    data.setUnconfirmAlarms(json.getString("unconfirm_alarm_count"));//未确认告警
                    data.setEnergy(json.getString("dd"));//电量
                    data.setPower(json.getString("p"));//功率
                    data.setTransfNum(json.getString("vol_trans_count"));//电力变压器台数
                    data.setMonitorsitesNum(json.getString("monitor_count"));//监测点数量
                    data.setUsingID(json.getString("user_number"));//用电户号
                    data.setContractCapac(json.getString("contract_capacity"));//变压器容量(合同)
                    data.setConsumeCapac(json.getString("run_compacity"));//变压器容量(运行)
                    data.setElec_manager(json.getString("elec_manager"));//用电管理人员
                    data.setPhone(json.getString("responser_tel"));//用电联系人电话
                    data.setElec_responser(json.getString("elec_responser"));//用电联系人
                } catch (JSONException e) {
                    // A missing key stops the filling at that key, but loadSuccess below still
                    // runs. The bean then carries only the fields read before it, and the rest
                    // keep CoinfoBean's defaults.
                    e.printStackTrace();
                }
                //加载成功
                listener.loadSuccess(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //加载失败
                listener.loadFailed();
            }
        }) {

            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                try {
                    // Decodes the body as UTF-8 instead of the charset Volley would take from the
                    // Content-Type header; decode errors become a ParseError and end in
                    // loadFailed.
                    String jsonString = new String(response.data, "UTF-8");
                    return com.android.volley.Response.success(new JSONObject(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return com.android.volley.Response.error(new ParseError(e));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return com.android.volley.Response.error(new ParseError(e));
                }
            }
        };

        //添加到队列
        mQueue.add(request);
    }

    /**
     * 加载企业站点信息
     */
    @Override
    public void loadCompanyStationData(OnCSDataCompletedListener listener) {
        //展示进度条
        listener.loading();
        try {
            // The try also wraps the listener's own loadCompleted, so an exception thrown inside
            // it leads to loadFailed as well.
            listener.loadCompleted(myDB.loadAllCompanys());
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null", so Log.e always gets a
            // non-null string.
            Log.e("Error", String.valueOf(e.getMessage()));
            listener.loadFailed();
        }
    }
}
