/*
 * Fetches two value series for one device through the same Retrofit endpoint, getChargeMonthYear.
 * loadMonthCharge passes "2" as the third argument and loadYearCharge passes "4"; otherwise the
 * two methods build the same request and parse the reply the same way. Each calls onLoading first,
 * then reports from the callback through onSuccess with a list of floats, or through onFailure.
 * The first element's "data" array is converted in full, and "-" entries become -1.
 */
package com.velrevio.dnx.module_IECM.model;

import com.google.gson.JsonArray;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataMonitorMonthYearImpl implements IDataMonitorMonthYearModel {
    @Override
    public void loadMonthCharge(String deviceId, String date, final OnMonthChargeListener listener) {
        listener.onLoading();
        // The body is a one-element JSON array with dev_id and a literal stdcode, sent as a
        // string.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_id", deviceId);
            jsonObject.put("stdcode", "ZFDL");
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JsonArray> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeMonthYear(jsonArray.toString(), date, "2");
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                List<Float> values = new ArrayList<>();
                // isSuccessful rejects any status outside 200 to 299 even when a body is present,
                // and a null body is rejected as well.
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    // Only the first element is read; an empty top-level array throws here and
                    // ends in onFailure.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Every entry is kept, with no index skipped. For example, ["3.5","-","0"]
                    // gives [3.5, -1.0, 0.0].
                    for (int i = 0; i < array.length(); i++) {
                        values.add(("-".equals(array.getString(i))) ? -1 : Float.parseFloat(array.getString(i)));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.onFailure();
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

    /**
     * Identical to loadMonthCharge except for the "4" passed to getChargeMonthYear, so any change
     * to the request or the parsing must be made in both methods.
     */
    @Override
    public void loadYearCharge(String deviceId, String date, final OnYearChargeListener listener) {
        listener.onLoading();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_id", deviceId);
            jsonObject.put("stdcode", "ZFDL");
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JsonArray> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeMonthYear(jsonArray.toString(), date, "4");
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                List<Float> values = new ArrayList<>();
                // Same status and null-body check as the month request.
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFailure();
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Keeps every entry and maps "-" to -1; a non-numeric entry makes the whole
                    // call fail.
                    for (int i = 0; i < array.length(); i++) {
                        values.add(("-".equals(array.getString(i))) ? -1 : Float.parseFloat(array.getString(i)));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.onFailure();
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
