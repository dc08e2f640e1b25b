/*
 * Shows the power-cut notices in a ListView. onCreate binds the views, hands the shared list to a
 * PowerCurAdapter and then calls initData, which asks the server for the notices of
 * MyTools.getChoose(). The reply is read as JSON with "code" and "msg". On code "1", msg is an
 * array of notices that replaces the list contents; otherwise msg is an error text shown as a
 * toast.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.adapter.PowerCurAdapter;
import com.velrevio.dnx.module_IECM.bean.PowerCutBean;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The planned power cuts for the stations chosen on the workbench (every notice when none is
 * chosen), one sentence each, as the energy module's PowerCutFragment shows them.
 */
public class PowerCutNoticeActivity extends BaseThemeActivity {
    @BindView(R.id.lv)
    ListView lv;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<PowerCutBean> list = new ArrayList<>();
    private PowerCurAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_cut_notice);
        // Must run before lv is used, since ButterKnife fills the @BindView field here.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "停电通知");
        adapter = new PowerCurAdapter(this, list);
        lv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getPowerCut2(MyTools.getChoose()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, for example after an HTTP error status, leaves the list unchanged
                // and shows no message.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    // Gson's JsonObject is re-serialised and parsed with org.json so fields can be
                    // read by name; a missing key throws JSONException, which is only logged.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray array = jsonObject.getJSONArray("msg");
                        list.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element becomes a PowerCutBean by matching Gson field
                            // names.
                            list.add(new Gson().fromJson(array.getJSONObject(i).toString(), PowerCutBean.class));
                        }
                        adapter.notifyDataSetChanged();
                        // An empty array still clears the list, then tells the user there are no
                        // notices.
                        if (list.size() == 0) {
                            Utils.showTs("暂无停电通知");
                        }
                    } else {
                        Utils.showTs(jsonObject.getString("msg"));
                    }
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
