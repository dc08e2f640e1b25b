/*
 * Shows a read-only list of patrol results for one bill. The header texts come straight from the
 * intent extras stationName, xsPerson and date. initData sends billId, plus resource_id when
 * present, to getXsMsg and turns each returned item into one line of text, "content：result", in a
 * plain ArrayAdapter. The adapter wraps the same list that initData clears and refills, so
 * notifyDataSetChanged is all that redraws it.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已巡视设备的巡视结果(只读): one row per item of the device in the bill, with its answer
 * (value "1" 正常, "0" 异常, otherwise the text written).
 */
public class XsProjectCompleteActivity extends BaseThemeActivity {

    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs_project_complete);
        ToolbarTool.configToolbar(this, "巡视结果");
        ((TextView) findViewById(R.id.tv_station_name)).setText(getIntent().getStringExtra("stationName"));
        ((TextView) findViewById(R.id.tv_person)).setText(getIntent().getStringExtra("xsPerson"));
        ((TextView) findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("date"));
        // simple_list_item_1 shows each string in one TextView, so the rows carry no data beyond
        // their text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        ((ListView) findViewById(R.id.lv)).setAdapter(adapter);
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The request is always keyed by the bill; the device filter below is optional.
        map.put("xs_bill_id", getIntent().getStringExtra("billId"));
        // Without a device (opened from the statistics) every device of the bill is shown.
        if (getIntent().getStringExtra("resource_id") != null) {
            map.put("resource_id", getIntent().getStringExtra("resource_id"));
        }
        RetrofitManager.getInstance().createReq(ApiService.class).getXsMsg(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body leaves the list as it was, with no message.
                if (response.body() == null) return;
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Any code other than "1" shows msg as the error text and keeps the old rows.
                    if (!json.getString("code").equals("1")) {
                        Utils.showTs(json.getString("msg"));
                        return;
                    }
                    JSONArray array = json.getJSONArray("msg");
                    list.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // optString returns "" for a missing key, so an item without value falls
                        // through to its text, and an item without content gives a line that
                        // starts with the colon.
                        String value = item.optString("value");
                        // For example, value "0" gives 异常, while value "2" with text "loose cover"
                        // gives "loose cover".
                        String result = value.equals("1") ? "正常" : value.equals("0") ? "异常" : item.optString("text");
                        // The separator is the full-width colon: content "外观" with value "1" gives
                        // "外观：正常".
                        list.add(item.optString("content") + "：" + result);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }
}
