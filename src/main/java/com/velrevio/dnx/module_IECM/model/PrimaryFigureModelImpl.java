/*
 * Looks up a device's picture id over Volley and reads the company site list through MyDB. The
 * network call reports through loading(), then loadSuccess with the id or loadFailed. The site
 * lookup runs synchronously on the caller's thread and reports through loadSuccess or loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrevio.dnx.module_IECM.bean.EnergyUsingInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimaryFigureModelImpl implements IPrimaryFigureModel {

    //数据库
    private MyDB myDB;

    public PrimaryFigureModelImpl() {
        myDB = MyDB.getInstance(MyApplication.getContext());
    }

    @Override
    public void loadWVUrlData(String dev_id, final OnWVUrlLoadListener listener){
        // Called before the request is queued; the outcome arrives later from a Volley callback.
        listener.loading();
        //网络请求队列
        RequestQueue mQueue = MyApplication.getRequestQueue();
        String caseURL = "http://dsm.service.example/rest/ElectricST/Getpicid?dev_id=";
        // dev_id is appended as given; for example, "D1" gives ...Getpicid?dev_id=D1.
        String urlStr = caseURL + dev_id;
        final EnergyUsingInfoBean data = new EnergyUsingInfoBean();
        StringBuffer dataNowSb = new StringBuffer();
        //定义一个网络请求
        JsonObjectRequest request = new JsonObjectRequest(urlStr, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                String productionLineID = "";
                try {
                    // getString also accepts a numeric pic_id and returns it as text. A missing
                    // key reports loadFailed and skips loadSuccess.
                    productionLineID = json.getString("pic_id");
                    Utils2.print(productionLineID+"pic_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.loadFailed();
                    return;
                }
                listener.loadSuccess(productionLineID);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //加载失败
                listener.loadFailed();
            }
        });
        //添加到队列
        mQueue.add(request);
    }

    /**
     * 加载所有拥有的企业站点信息
     */
    @Override
    public void loadCompanyStationData(String userID, OnLoadListener listener) {
        try {
            new ArrayList<>();
            // Any exception from the database read, or from the listener's loadSuccess itself, is
            // logged and turned into loadFailed.
            listener.loadSuccess(myDB.loadAllCompanys());
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
            listener.loadFailed();
        }
    }
}
