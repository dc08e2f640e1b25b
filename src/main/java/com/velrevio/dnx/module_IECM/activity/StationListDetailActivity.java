/*
 * Shows one station's environment readings. It reads stationName and resourceId from the intent,
 * requests getEvSSData with resourceId, and fills the screen from each reply item according to its
 * resource_type_id. Type 491 fills two doughnut gauges and the temperature and humidity texts,
 * types 493 and 490 set pairs of status texts, and type 504 items become list rows. The deviceid
 * of the 491 item is saved in wenduId and passed under the "stationId" extra to WenDuActivity or
 * ShiduActivity when a history row is tapped. A loading dialog started in onCreate is stopped by
 * whichever request callback runs.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.adapter.StationListDetailAdapter;
import com.velrevio.dnx.module_IECM.bean.StationListDetailBean;
import com.velrevio.dnx.module_IECM.custom.DoughnutViewFull;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.CustomDialog;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationListDetailActivity extends BaseCompatActivity implements View.OnClickListener {

    /**
     * These views are looked up by findViewById in initView; only the two history rows go through
     * ButterKnife.
     */
    private LinearLayout ll_top;
    private MyListView lv_red;
    private DoughnutViewFull circleView1, circleView2;
    private TextView tv_inundate_comm_status, tv_inundate_Intrusion_status;
    private TextView tv_smoke_comm_status, tv_smoke_Intrusion_status;
    private TextView tv_tem_num, tv_hum_num, tv_tem_comm_status, tv_no_data;
    /**
     * Holds one row per 504 item. It is handed to the adapter in initView and filled in
     * onResponse, and it is displayed after notifyDataSetChanged.
     */
    private List<StationListDetailBean> mList = new ArrayList<>();
    private StationListDetailAdapter adapter;
    private Dialog dialog;
    @BindView(R.id.rl_his_1)
    RelativeLayout rlHis1;
    @BindView(R.id.rl_his_2)
    RelativeLayout rlHis2;
    private String stationName = "";
    private String resourceId = "";
    /**
     * Set from a 491 item's deviceid; until a reply has one, the history rows pass an empty
     * string.
     */
    private String wenduId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_station_list_detail_2);
        ButterKnife.bind(this);
        stationName = getIntent().getStringExtra("stationName");
        resourceId = getIntent().getStringExtra("resourceId");
        ToolbarTool.configToolbar(this, stationName + "环境详情");
        initView();
        initRefresh();
        // The dialog is started after the request is enqueued; onResponse and onFailure both stop
        // it.
        dialog = CustomDialog.getInstance().start(this);
    }

    private void initView() {
        ll_top = findViewById(R.id.ll_top);
        lv_red = findViewById(R.id.lv_red);
        circleView1 = findViewById(R.id.circleView1);
        circleView2 = findViewById(R.id.circleView2);
        tv_inundate_comm_status = findViewById(R.id.tv_inundate_comm_status);
        tv_inundate_Intrusion_status = findViewById(R.id.tv_inundate_Intrusion_status);
        tv_smoke_comm_status = findViewById(R.id.tv_smoke_comm_status);
        tv_smoke_Intrusion_status = findViewById(R.id.tv_smoke_Intrusion_status);
        tv_tem_num = findViewById(R.id.tv_tem_num);
        tv_hum_num = findViewById(R.id.tv_hum_num);
        tv_tem_comm_status = findViewById(R.id.tv_tem_comm_status);
        tv_no_data = findViewById(R.id.tv_no_data);
        // Making ll_top focusable in touch mode and requesting focus puts the screen's first focus
        // on it.
        ll_top.setFocusable(true);
        ll_top.setFocusableInTouchMode(true);
        ll_top.requestFocus();
        circleView1.setText("温度");
        circleView2.setText("湿度");
        //红外监控
        adapter = new StationListDetailAdapter(this, mList);
        lv_red.setAdapter(adapter);
    }

    private void initRefresh() {
        // Clearing first means a repeated refresh starts from an empty list instead of adding the
        // rows again.
        mList.clear();
        initData();
    }

    private void initData() {
        Utils2.print(resourceId+"");
        RetrofitManager2.getInstance().createReq(ApiService2.class).getEvSSData(resourceId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // With a null body, only the dialog is stopped and a generic error shown, and no
                // views change.
                if (response.body() == null) {
                    CustomDialog.getInstance().stop(dialog);
                    Utils2.showRequestErrorTs();
                    return;
                }
                Utils2.print(String.valueOf(response.body().toString()));
                CustomDialog.getInstance().stop(dialog);
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" is processed; any other code leaves the views as they are,
                    // with the dialog already stopped.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        // tv_no_data is hidden only when msg has items; an empty array leaves its
                        // visibility as the layout set it.
                        if (jsonArray.length() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                        }
                        // Items are handled in order, so a later item of the same type overwrites
                        // the views set by an earlier one.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject msgitem = jsonArray.getJSONObject(i);
                            String resource_type_id = msgitem.getString("resource_type_id");
                            String stdcode = msgitem.getString("stdcode");
                            if (resource_type_id.equals("491")) {
                                wenduId = msgitem.getString("deviceid");
                                // stdcode is a comma list: temperature, humidity and an optional
                                // communication flag. If the helper yields 25.5 and 60 from
                                // "25.5,60,0", the gauges get 0.51 and 0.6 and the status shows
                                // 正常.
                                String[] stds = stdcode.split(",");
                                float tem = MyTools2.getFloatTwoDecimalFromStr(stds[0]);
                                // The temperature is divided by 50 and the humidity by 100 to give
                                // the fraction each gauge draws.
                                circleView1.setValue(tem / 50);
                                tv_tem_num.setText(MyTools2.getFloatTwoDecimalFromStr(stds[0]) + "℃");
                                float sd = MyTools2.getFloatTwoDecimalFromStr(stds[1]);
                                circleView2.setValue(sd / 100);
                                tv_hum_num.setText(MyTools2.getFloatTwoDecimalFromStr(stds[1]) + "%RH");
                                // Without a communication status only this item's status is
                                // skipped; later items are still handled.
                                if(stds.length < 3){
                                    continue;
                                }
                                // Only the text "0" gives green 正常; any other value gives red 断开.
                                if (stds[2].equals("0")) {
                                    tv_tem_comm_status.setText("正常");
                                    tv_tem_comm_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                } else {
                                    tv_tem_comm_status.setText("断开");
                                    tv_tem_comm_status.setTextColor(Color.RED);
                                }
                            } else if (resource_type_id.equals("493")) {
                                // The first field sets the tv_smoke_Intrusion_status text (0 is
                                // green 复归, else red 动作), and the second sets the communication
                                // text the same way.
                                String[] stds = stdcode.split(",");
                                if (stds[0].equals("0")) {
                                    tv_smoke_Intrusion_status.setText("复归");
                                    tv_smoke_Intrusion_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                } else {
                                    tv_smoke_Intrusion_status.setText("动作");
                                    tv_smoke_Intrusion_status.setTextColor(Color.RED);
                                }
                                if (stds[1].equals("0")) {
                                    tv_smoke_comm_status.setText("正常");
                                    tv_smoke_comm_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                } else {
                                    tv_smoke_comm_status.setText("断开");
                                    tv_smoke_comm_status.setTextColor(Color.RED);
                                }
                            } else if (resource_type_id.equals("490")) {
                                // Same two-field layout as the 493 branch, with 正常 or red 报警 for
                                // the first field.
                                String[] stds = stdcode.split(",");
                                if (stds[0].equals("0")) {
                                    tv_inundate_Intrusion_status.setText("正常");
                                    tv_inundate_Intrusion_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                } else {
                                    tv_inundate_Intrusion_status.setText("报警");
                                    tv_inundate_Intrusion_status.setTextColor(Color.RED);
                                }
                                if (stds[1].equals("0")) {
                                    tv_inundate_comm_status.setText("正常");
                                    tv_inundate_comm_status.setTextColor(getResources().getColor(R.color.en_user_green));
                                } else {
                                    tv_inundate_comm_status.setText("断开");
                                    tv_inundate_comm_status.setTextColor(Color.RED);
                                }
                            } else if (resource_type_id.equals("504")) {
                                // Each 504 item adds a row made from its name and the first two
                                // stdcode fields, kept as raw strings for the adapter.
                                String name = msgitem.getString("name");
                                StationListDetailBean listBean = new StationListDetailBean();
                                String[] stds = stdcode.split(",");

                                listBean.setName(name);
                                listBean.setIntruStatus(stds[0]);
                                listBean.setCommStatus(stds[1]);


                                mList.add(listBean);
                            }
                        }
                        // The adapter is notified once, after all items have been handled.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On network failure the dialog is stopped and the same error prompt is shown as for a
            // null body.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                CustomDialog.getInstance().stop(dialog);
                Utils2.showRequestErrorTs();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only a view with id iv_back does anything: it closes the screen.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Both rows send wenduId under the key "stationId", which ShiduActivity reads as its station
     * id.
     */
    @OnClick({R.id.rl_his_1, R.id.rl_his_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_his_1:
                Intent intent1 = new Intent(this, WenDuActivity.class);
                intent1.putExtra("stationId",wenduId);
                startActivity(intent1);
                break;
            case R.id.rl_his_2:
                Intent intent = new Intent(this, ShiduActivity.class);
                intent.putExtra("stationId",wenduId);
                startActivity(intent);
                break;
        }
    }
}
