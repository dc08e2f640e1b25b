package com.velrevio.sgj.oper.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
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

public class BukaRecordDetailActivity extends BaseThemeActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_banci)
    TextView tvBanci;
    @BindView(R.id.tv_buka_time)
    TextView tvBukaTime;
    @BindView(R.id.tv_buka_liyou)
    TextView tvBukaLiyou;
    @BindView(R.id.tv_name_shenqing)
    TextView tvNameShenqing;
    @BindView(R.id.iv_shenqing_ok)
    ImageView ivShenqingOk;
    @BindView(R.id.tv_name_shenqing1)
    TextView tvNameShenqing1;
    @BindView(R.id.tv_time_shenqing)
    TextView tvTimeShenqing;
    @BindView(R.id.tv_name_shenpi)
    TextView tvNameShenpi;
    @BindView(R.id.iv_shenpi_doing)
    ImageView ivShenpiDoing;
    @BindView(R.id.tv_name_shenpi1)
    TextView tvNameShenpi1;
    @BindView(R.id.tv_time_shenpi)
    TextView tvTimeShenpi;
    @BindView(R.id.tv_name_chaosong1)
    TextView tvNameChaosong1;
    @BindView(R.id.ll_chexiao)
    LinearLayout llChexiao;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_shenpi_desc)
    TextView tvShenpiDesc;

    private String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buka_record_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "补卡申请记录");

        // The "id" extra identifies the record; every request on this screen sends it unchanged.
        id = getIntent().getStringExtra("id");

        initData();


    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getBukaRecordDetail(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body (e.g. a non-2xx reply) returns silently and leaves the layout's
                // default texts.
                if (response.body() == null) {
                    return;
                }

                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" fills the screen; any other code is ignored without feedback.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject msg = jsonObject.getJSONObject("msg");

                        // getString throws if any of these nine keys is missing, so one absent
                        // field skips all rendering below.
                        String SU_USER_NAME = msg.getString("SU_USER_NAME");
                        String SU_USER_ID = msg.getString("SU_USER_ID");
                        String APPROVER_USER_NAME = msg.getString("APPROVER_USER_NAME");
                        String APPROVER_USER_ID = msg.getString("APPROVER_USER_ID");
                        String APPROVER_STATE = msg.getString("APPROVER_STATE");
                        String SU_WORK_TIME = msg.getString("SU_WORK_TIME");
                        String SU_REASON = msg.getString("SU_REASON");
                        String CREATE_TIME = msg.getString("CREATE_TIME");
                        String APPROVER_TIME = msg.getString("APPROVER_TIME");

                        // The copy-to name is optional; without it the label keeps its layout
                        // text.
                        if (msg.has("COPY_USER_NAME")) {
                            String COPY_USER_NAME = msg.getString("COPY_USER_NAME");
                            tvNameChaosong1.setText(COPY_USER_NAME);
                        }

                        // Actions appear only while pending ("0"): the approver gets agree/refuse
                        // and the applicant gets withdraw. If both ids equal the current user, all
                        // three show.
                        if (APPROVER_STATE.equals("0")) {
                            if (APPROVER_USER_ID.equals(MyTools.getUserId())) {
                                btnAgree.setVisibility(View.VISIBLE);
                                btnRefuse.setVisibility(View.VISIBLE);
                            }
                            if (SU_USER_ID.equals(MyTools.getUserId())) {
                                llChexiao.setVisibility(View.VISIBLE);
                            }
                        }


                        // The avatar shows the last two characters, e.g. "ABCD" gives "CD".
                        // Shorter names leave the avatar text as laid out.
                        if (APPROVER_USER_NAME.length() >= 2)
                            tvNameShenpi.setText(APPROVER_USER_NAME.substring(APPROVER_USER_NAME.length() - 2));
                        // Plain name first; states 0, 1 and 2 below overwrite it with a status
                        // suffix. Any other state keeps it plain.
                        tvNameShenpi1.setText(APPROVER_USER_NAME);

                        if (SU_USER_NAME.length() >= 2)
                            tvName.setText(SU_USER_NAME.substring(SU_USER_NAME.length() - 2));
                        tvName1.setText(SU_USER_NAME);


                        // Unknown state codes change neither tvState nor the approval time or
                        // icon.
                        if (APPROVER_STATE.equals("0")) {
                            tvState.setText("待" + APPROVER_USER_NAME + "处理");
                            tvNameShenpi1.setText(APPROVER_USER_NAME + "(审批中)");

                            tvShenpiDesc.setTextColor(ContextCompat.getColor(BukaRecordDetailActivity.this, R.color.secondary_text));
                            tvNameShenpi1.setTextColor(ContextCompat.getColor(BukaRecordDetailActivity.this, R.color.secondary_text));
                            tvNameShenpi.setBackgroundResource(R.drawable.shape_round_textview_gray);

                        } else if (APPROVER_STATE.equals("1")) {
                            tvState.setText("审批通过");
                            tvState.setTextColor(ContextCompat.getColor(BukaRecordDetailActivity.this, R.color.secondary_text));
                            if (msg.has("REMARK")) {
                                String REMARK = msg.getString("REMARK");
                                tvNameShenpi1.setText(APPROVER_USER_NAME + "(已同意)" + REMARK);
                            } else {
                                tvNameShenpi1.setText(APPROVER_USER_NAME + "(已同意)");
                            }
                            tvTimeShenpi.setText(APPROVER_TIME);
                            ivState.setVisibility(View.VISIBLE);
                            ivState.setBackgroundResource(R.mipmap.pic_shenpi_ok);

                        } else if (APPROVER_STATE.equals("2")) {
                            tvState.setText("审批被拒绝");
                            tvState.setTextColor(ContextCompat.getColor(BukaRecordDetailActivity.this, R.color.secondary_text));
                            if (msg.has("REMARK")) {
                                String REMARK = msg.getString("REMARK");
                                tvNameShenpi1.setText(APPROVER_USER_NAME + "(已拒绝) " + REMARK);
                            } else {
                                tvNameShenpi1.setText(APPROVER_USER_NAME + "(已拒绝)");
                            }

                            tvTimeShenpi.setText(APPROVER_TIME);
                            ivState.setVisibility(View.VISIBLE);
                            ivState.setBackgroundResource(R.mipmap.pic_shenpi_refuse);
                        }

                        tvBukaTime.setText(SU_WORK_TIME);
                        tvBukaLiyou.setText(SU_REASON);

                        if (SU_USER_NAME.length() >= 2)
                            tvNameShenqing.setText(SU_USER_NAME.substring(SU_USER_NAME.length() - 2));
                        tvNameShenqing1.setText(SU_USER_NAME);

                        tvTimeShenqing.setText(CREATE_TIME);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored; the screen keeps its layout defaults.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * One handler serves all three views; these ids must match the views bound with this method.
     */
    @OnClick({R.id.btn_agree, R.id.btn_refuse, R.id.ll_chexiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_chexiao:
                bukaDel();
                break;
            case R.id.btn_refuse: {
                // A fresh input per click, so no text carries over from an earlier dialog.
                final EditText et = new EditText(this);
                et.setHint("请填写审批意见");
                new AlertDialog.Builder(this).setTitle("确认拒绝")
                        .setView(et)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String remark = et.getText().toString().trim();
                                // An AlertDialog button dismisses the dialog even after this early
                                // return, so the user must tap refuse again to retry.
                                if (remark.equals("")) {
                                    Utils.showTs("请填写审批意见！");
                                    return;
                                }
                                // "2" means refuse, as read by bukaDo.
                                bukaDo("2", remark);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
            ;
            break;
            case R.id.btn_agree: {
                final EditText et = new EditText(this);
                et.setHint("请填写审批意见");
                new AlertDialog.Builder(this).setTitle("确认同意")
                        .setView(et)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String remark = et.getText().toString().trim();
                                if (remark.equals("")) {
                                    Utils.showTs("请填写审批意见！");
                                    return;
                                }
                                // "1" means agree.
                                bukaDo("1", remark);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
            ;
            break;
        }
    }

    //删除
    private void bukaDel() {
        // Withdraws the record by the same id used to load it.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).bukaDel(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }

                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        Utils.showTs("删除成功");
                        // Posted before finish() so screens subscribed to "refreshBuka" reload
                        // their lists; the string must match their check.
                        EventBus.getDefault().post(new FirstEvent("refreshBuka"));

                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showTs("删除失败，请检查网络");
            }
        });
    }

    ///agree_no 1为同意，2为拒绝
    private void bukaDo(String agree_no, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("agree_no", agree_no);
        map.put("remark", remark);

        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).bukaDo(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }

                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        Utils.showTs("审批完成");
                        EventBus.getDefault().post(new FirstEvent("refreshBuka"));

                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showTs("审批提交失败，请检查网络");
            }
        });
    }
}
