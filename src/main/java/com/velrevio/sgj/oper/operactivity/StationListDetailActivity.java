/*
 * Shows one station's environment sensors. It reads the station name and resource id from the
 * launching intent, titles the toolbar with the name, and requests that id's sensor rows. The
 * reply is walked row by row, and each row's resource_type_id picks its target: fixed text views
 * and two doughnut rings for the temperature, humidity, smoke and water rows, or a new list entry
 * for type 504 rows. The list entries live in mList, which the adapter shares, so rows appear only
 * after they are added to mList and notifyDataSetChanged is called. initView must run before the
 * request because the callback writes straight into the views it looks up.
 */
package com.velrevio.sgj.oper.operactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.StationListDetailAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.dnx.module_IECM.bean.StationListDetailBean;
import com.velrevio.dnx.module_IECM.custom.DoughnutViewFull;
import com.velrevio.dnx.module_operation.util.MyListView;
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

public class StationListDetailActivity extends BaseThemeActivity {
    private TextView tv_inundate_comm_status;
    private TextView tv_inundate_Intrusion_status;
    private TextView tv_smoke_comm_status;
    private TextView tv_smoke_Intrusion_status;
    private TextView tv_tem_comm_status;
    private LinearLayout ll_top;
    private DoughnutViewFull circleView1;
    private DoughnutViewFull circleView2;
    private TextView tv_tem_num;
    private TextView tv_hum_num;
    private TextView tv_no_data;
    private MyListView lv_red;
    private StationListDetailAdapter adapter;
    /**
     * Backs the adapter created in initView. The same list instance is kept for the activity's
     * life so that clearing it and adding to it change what the adapter shows.
     */
    private List<StationListDetailBean> mList = new ArrayList<>();
    private String stationName = "";
    /**
     * Both are filled from intent extras in onCreate. resourceId is the only parameter the sensor
     * request sends.
     */
    private String resourceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android rejects them
        // once content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_station_list_detail);
        stationName = getIntent().getStringExtra("stationName");
        resourceId = getIntent().getStringExtra("resourceId");
        ToolbarTool.configToolbar(this,stationName+"环境详情");
        initView();
        initRefresh();
    }

    private void initView() {
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        lv_red = (MyListView) findViewById(R.id.lv_red);
        circleView1 = (DoughnutViewFull) findViewById(R.id.circleView1);
        circleView2 = (DoughnutViewFull) findViewById(R.id.circleView2);
        tv_inundate_comm_status = (TextView) findViewById(R.id.tv_inundate_comm_status);
        tv_inundate_Intrusion_status = (TextView) findViewById(R.id.tv_inundate_Intrusion_status);
        tv_smoke_comm_status = (TextView) findViewById(R.id.tv_smoke_comm_status);
        tv_smoke_Intrusion_status = (TextView) findViewById(R.id.tv_smoke_Intrusion_status);
        tv_tem_num = (TextView) findViewById(R.id.tv_tem_num);
        tv_hum_num = (TextView) findViewById(R.id.tv_hum_num);
        tv_tem_comm_status = (TextView) findViewById(R.id.tv_tem_comm_status);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        // Giving the top layout focus at start draws the initial focus to it and away from any
        // other focusable view on the screen.
        ll_top.setFocusable(true);
        ll_top.setFocusableInTouchMode(true);
        ll_top.requestFocus();
        circleView1.setText("温度");
        circleView2.setText("湿度");
        // The adapter is handed mList itself rather than a copy of its rows, so later changes to
        // mList show once the adapter is notified.
        adapter = new StationListDetailAdapter(this,mList);
        lv_red.setAdapter(adapter);
    }

    private void initRefresh() {
        // The shared list is emptied first so type 504 rows from the new reply are not appended
        // after old ones.
        mList.clear();
        initData();
    }

    private void initData() {
        // enqueue returns at once, and Retrofit's Android default delivers the callbacks on the
        // main thread, which is what lets onResponse touch views directly.
        ApiService api = RetrofitManager.getInstance().createReq(ApiService.class);
        Call<JsonObject> call = api.getEvSSData(resourceId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call,Response<JsonObject> response) {
                // A missing body, as with a non-2xx reply, leaves every view as it was.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    // The Gson tree is serialised back to text and parsed with org.json so fields
                    // can be read by key. A missing key throws JSONException, which skips the rest
                    // of the loop and the adapter refresh.
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only code "1" is handled. Any other code leaves the screen unchanged,
                    // including the no-data hint.
                    if (object.getString("code").equals("1")) {
                        JSONArray msg = object.getJSONArray("msg");
                        if (msg.length()>0){
                            tv_no_data.setVisibility(View.GONE);//如果长度大于0将提示文字隐藏
                        }

                        // Rows of the same fixed type overwrite each other's views, so with two
                        // type 491 rows the later one wins. Rows of any other type are skipped.
                        for (int i = 0;i < msg.length();i++) {
                            JSONObject jsonObject = msg.getJSONObject(i);
                            String resource_type_id = jsonObject.getString("resource_type_id");
                            String stdcode = jsonObject.getString("stdcode");

                            if (resource_type_id.equals("491")) {
                                //环境检测温度湿度
                                String[] split = stdcode.split(",");
                                // stdcode is comma-separated: temperature, humidity, then an
                                // optional comm status. Temperature is divided by 50 for the
                                // doughnut, so "25" gives 0.5. A non-numeric part, such as "-"
                                // from an offline sensor, shows an empty ring and "-".
                                float num = (MyTools.isNumer(split[0]) ? Float.valueOf(split[0]) : 0) / 50.0f;
                                circleView1.setValue(num);
                                tv_tem_num.setText((MyTools.isNumer(split[0]) ? MyTools.getFloatTwoDecimalFromStr(split[0]) : "-")+"℃");
                                // Humidity is a percentage, so it is divided by 100 to fill the
                                // ring: "60" fills 0.6 of it, and a non-numeric part gives 0.
                                float hum = MyTools.isNumer(split[1]) ? Float.valueOf(split[1]) : 0;
                                circleView2.setValue(hum / 100);
                                tv_hum_num.setText((MyTools.isNumer(split[1]) ? MyTools.getFloatTwoDecimalFromStr(split[1]) : "-")+"%RH");
                                // A code with only two parts has no comm status, so the status
                                // text keeps whatever it showed before.
                                if (split.length<3) continue;
                                // Only "0" shows the green normal text. Any other value, including
                                // an empty string, shows the red disconnected text.
                                if (split[2].equals("0")) {
                                    tv_tem_comm_status.setText("正常");
                                    tv_tem_comm_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                }
                                else {
                                    tv_tem_comm_status.setText("断开");
                                    tv_tem_comm_status.setTextColor(Color.RED);
                                }
                            }
                            else if (resource_type_id.equals("493")) {
                                //烟感
                                String[] split = stdcode.split(",");
                                // For smoke rows the first part is the alarm state and the second
                                // is the comm state. In each, "0" shows green text and anything
                                // else shows red.
                                if (split[0].equals("0")) {
                                    tv_smoke_Intrusion_status.setText("复归");
                                    tv_smoke_Intrusion_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                }
                                else {
                                    tv_smoke_Intrusion_status.setText("动作");
                                    tv_smoke_Intrusion_status.setTextColor(Color.RED);
                                }

                                if (split[1].equals("0")) {
                                    tv_smoke_comm_status.setText("正常");
                                    tv_smoke_comm_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                }else {
                                    tv_smoke_comm_status.setText("断开");
                                    tv_smoke_comm_status.setTextColor(Color.RED);
                                }
                            }
                            else if (resource_type_id.equals("490")) {
                                //水浸
                                String[] split = stdcode.split(",");
                                // Water rows follow the same two-part layout: "0" in the first
                                // part shows normal in green, any other value shows an alarm in
                                // red.
                                if (split[0].equals("0")) {
                                    tv_inundate_Intrusion_status.setText("正常");
                                    tv_inundate_Intrusion_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                }
                                else {
                                    tv_inundate_Intrusion_status.setText("报警");
                                    tv_inundate_Intrusion_status.setTextColor(Color.RED);
                                }

                                if (split[1].equals("0")) {
                                    tv_inundate_comm_status.setText("正常");
                                    tv_inundate_comm_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                }else {
                                    tv_inundate_comm_status.setText("断开");
                                    tv_inundate_comm_status.setTextColor(Color.RED);
                                }
                            }
                            else if (resource_type_id.equals("504")) {
                                //列表项：名称、状态、通信状态
                                String name = jsonObject.getString("name");
                                // Type 504 rows become list entries instead of fixed views. The
                                // row's name, the first part of stdcode as intrusion status and
                                // the second part as comm status go to the adapter for display.
                                StationListDetailBean bean = new StationListDetailBean();
                                String[] split = stdcode.split(",");
                                bean.setName(name);
                                bean.setIntruStatus(split[0]);
                                bean.setCommStatus(split[1]);
                                mList.add(bean);
                            }
                        }

                        // One notify after the loop covers every row added to mList.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged. Views set by earlier rows keep their new
                    // values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call,Throwable t) {
                // A network failure shows a request-error message only; nothing retries the call.
                Utils.showRequestErrorTs();
            }
        });

    }
}
