/*
 * Collects a request for a missed clock-in or clock-out and posts it with addBuka. onCreate reads
 * the time, type, station and work time from the launching Intent. The user may pick a station
 * (only when none was passed), an approver and a copy recipient, and commit validates and sends
 * everything. Approver and copy picks arrive asynchronously: tapping a row sets chooseFlag and
 * opens ContactActivity, and onEventMainThread later routes the returned name and id by that flag.
 * The EventBus registration in onCreate is paired with the unregister in onDestroy.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.dialogfragment.StationDialogFragment;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BukaActivity extends BaseThemeActivity {

    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_shenpi)
    TextView tvShenpi;
    @BindView(R.id.tv_caosong)
    TextView tvCaosong;
    @BindView(R.id.et_reason)
    EditText etReason;
    private String cId = "";
    private String cName = "";
    private String work_time = "";
    /**
     * Approver id, filled from the contact event.
     */
    private String shenpiId = "";
    /**
     * Copy recipient id, filled from the contact event; commit sends "0" while it is empty.
     */
    private String copyIp = "";
    private String applyTime = "";//	申请操作时间
    private String inOff = "";// 0： 上班补卡1：下班补卡
    private String resourceId = "";
    /**
     * "1" routes the next contact event to the approver and "2" to the copy recipient; any other
     * value makes onEventMainThread ignore the event.
     */
    private String chooseFlag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buka);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "补卡申请");
        // Registered before any contact screen can be opened, so onEventMainThread receives the
        // returned picks.
        EventBus.getDefault().register(this);
        getData();
    }

    private void getData(){
        // Appends seconds to the passed time, e.g. 08:30 becomes 08:30:00; a missing extra gives
        // "null:00".
        applyTime = getIntent().getStringExtra("time") + ":00";
        inOff = getIntent().getStringExtra("type");
        resourceId = getIntent().getStringExtra("cId");
        cName = getIntent().getStringExtra("cName");
        work_time = getIntent().getStringExtra("work_time");
        // The cName extra is required; "-" means no station was passed, so resourceId is cleared
        // and commit refuses until a station is picked.
        if(!cName.equals("-")){
            tvStation.setText(cName);
        }else{
            tvStation.setText("请选择");
            resourceId = "";
        }
        tvTime.setText(applyTime);
        // The type extra is also required; "0" shows the on-duty label and any other value the
        // off-duty one.
        tvType.setText(inOff.equals("0") ? "上班" : "下班");
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requires a station and a non-empty reason before sending; on code "1" it shows the server
     * msg and closes the screen, otherwise it only shows the msg, and a null body is dropped
     * silently.
     */
    private void commit() {
        if (resourceId.equals("")) {
            Utils.showTs("请选择申请地点");
            return;
        }
        if (etReason.getText().toString().equals("")) {
            Utils.showTs("请填写申请理由");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("su_user_id", MyTools.getUserId());
        params.put("approver_user_id", shenpiId.equals("") ? "" : shenpiId);
        // An empty copy recipient is sent as "0".
        params.put("copy_user_id", copyIp.equals("") ? "0" : copyIp);
        params.put("su_work_time", applyTime);
        params.put("in_off", inOff);
        params.put("resource_id", resourceId);
        params.put("su_reason", etReason.getText().toString());
        params.put("work_time", work_time);
        Utils.print(params.toString());
        // Success is read from the string value of "code"; a missing field throws JSONException
        // and is only printed.
        RetrofitManager.getInstance().createReq(ApiService.class)
                .addBuka(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs(jsonObject.getString("msg"));
                                finish();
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

    @OnClick({R.id.btnRight, R.id.ll_time, R.id.ll_type, R.id.ll_station, R.id.btn_commit, R.id.ll_shenpi, R.id.ll_chaosong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.ll_chaosong:
                chooseFlag = "2";
                Intent intent = new Intent(this, ContactActivity.class);
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;
            case R.id.ll_shenpi:
                chooseFlag = "1";
                Intent intent1 = new Intent(this, ContactActivity.class);
                intent1.putExtra("tag", "1");
                startActivity(intent1);
                break;
            case R.id.ll_station:
                // The station can be changed here only when the Intent came with "-", so a station
                // passed in stays fixed.
                if(cName.equals("-")){
                    StationDialogFragment stationDialogFragment = new StationDialogFragment();
                    stationDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                        @Override
                        public void choose(String name, int id) {
                            tvStation.setText(name);
                            resourceId = id + "";
                        }
                    });
                    stationDialogFragment.show(getSupportFragmentManager(), "station");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles only events whose msg is "c", with data of the form name,id; for example "A,42" sets
     * the label to A and the id to 42, and data without a comma makes result[1] throw.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("c")) {
            String[] result = event.getData().split(",");
            if (chooseFlag.equals("1")) {
                tvShenpi.setText(result[0]);
                shenpiId = result[1];
            } else if (chooseFlag.equals("2")) {
                tvCaosong.setText(result[0]);
                copyIp = result[1];
            }
        }
    }
}
