/*
 * Fetches a station's transformer summary over Volley into a reused TransformerBean, and reads the
 * company list from the local MyDB store. loadData sends a GET keyed by the station ID. Its
 * callback clears the bean's capacity list, then fills in the count, the total capacity and one
 * TransformerCapacityBean per sonlist entry before calling loadCompleted. loadCompanyStationData
 * runs synchronously on the caller's thread and reports any exception as loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransformerBean;
import com.velrevio.dnx.module_IECM.bean.TransformerCapacityBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.sgj.oper.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransformerModelImpl implements ITransformerModel{
    /**
     * Obtained when the model is constructed; only loadCompanyStationData uses it.
     */
    private MyDB myDB=MyDB.getInstance(MyApplication.getContext());

    /**
     * The one bean of this instance, handed to every successful loadData; its capacity list is
     * refilled by each reply.
     */
    private TransformerBean data=new TransformerBean();
    private RequestQueue mRequestQueue;

    @Override
    public void loadData(StationInfoBean stationInfo, final OnCompletedListener listener) {
        // The RequestQueue is created on the first call and reused afterwards.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(MyApplication.getContext());
        }
        String url = "http://dsm.example/rest/Aonline/getTransforMsg?subid=" +stationInfo.getID();
        JsonObjectRequest mObjectRequest=new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //清除数据
                        data.getTransfCaps().clear();
                      try {
                        JSONObject mjsonobject=response.getJSONObject("msg");
                        // Numbers are stored as text: maintransformernum 3 becomes "3", and
                        // totalcapacity 1250 becomes "1250.0" because getDouble returns a double.
                        data.setPrimaryTransfCounts(""+mjsonobject.getInt("maintransformernum"));
                        data.setPrimaryTransfCap(""+mjsonobject.getDouble("totalcapacity"));
                        List<TransformerCapacityBean> transfCaps=data.getTransfCaps();
                        JSONArray transfs=mjsonobject.getJSONArray("sonlist");
                        for (int i=0;i<transfs.length();i++){
                            JSONObject transf=transfs.getJSONObject(i);
                            TransformerCapacityBean tf=new TransformerCapacityBean();
                            tf.setTransfDesp(transf.getString("name"));
                            // RATED_POWER is converted the same way, so 630 is stored as "630.0".
                            tf.setTransCap(""+transf.getDouble("RATED_POWER"));
                            transfCaps.add(tf);
                        }

                      } catch (JSONException e) {
                           e.printStackTrace();
                           listener.loadFailed();
                           return;
                    }
                        // Reached only when the reply was parsed in full.
                        listener.loadCompleted(data);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.loadFailed();
                    }
                }){
            // Decodes the body as UTF-8 and turns decode or JSON errors into ParseError, which
            // Volley sends to the error listener and so to loadFailed.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try{
                    String jsonString = new String(response.data, "UTF-8");
                    return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                }catch (JSONException je){
                    je.printStackTrace();
                    return Response.error(new ParseError(je));
                }
            }
        };
        mRequestQueue.add(mObjectRequest);
    }

    /**
     * Everything happens before this method returns; any exception, including one thrown inside
     * loadCompleted, is caught and reported as loadFailed.
     */
    @Override
    public void loadCompanyStationData(final IEnergyUsingInfoModel.OnCSDataCompletedListener listener) {
        listener.loading();
        try {
            listener.loadCompleted(myDB.loadAllCompanys());
        }catch (Exception e){
            // String.valueOf turns a null message into "null", because Log.e does not accept a
            // null message.
            Log.e("Error",String.valueOf(e.getMessage()));
            listener.loadFailed();
        }
    }
}
