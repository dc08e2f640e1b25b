/*
 * Shows whether the user is currently recorded as at the company or out, and lets them submit a
 * new state with a remark. The field state holds the radio-group choice: empty until a button is
 * checked, then "0" or "1". Submitting requires a choice and, for "1", a non-blank reason. commit
 * then posts the user id, state and trimmed remark, and closes the screen when the server answers
 * with code "1".
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyStateActivity extends BaseThemeActivity {

    @BindView(R.id.tv_current_state)
    TextView tvCurrentState;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg_01)
    RadioGroup rg01;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Empty means no radio button has been checked yet, and onViewClicked refuses to submit while
     * it stays empty.
     */
    private String state = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_state);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "我的状态");
        initView();
        initData();
    }

    /**
     * Loads the stored state once. STATE "0" shows the company label and any other value shows the
     * out label. A null body, another code, a parse error or a network failure leaves the label
     * unchanged without any message.
     */
    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getState(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject main = new JSONObject(response.body().toString());
                    if (main.getString("code").equals("1")) {
                        JSONObject msg = main.getJSONObject("msg");
                        String st = msg.getString("STATE");
                        tvCurrentState.setText(st.equals("0") ? "公司" : "外出");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {

            }
        });
    }

    private void initView() {
        // Only rb_1 and rb_2 set a value; a check change to any other id keeps the previous state.
        rg01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    state = "0";
                } else if (checkedId == R.id.rb_2) {
                    state = "1";
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (state.equals("")) {
                    Utils.showTs("请选择状态");
                    return;
                }
                // A reason is required only when going out, and whitespace-only input counts as
                // empty because of trim. With state "0" an empty or filled reason is accepted.
                if (state.equals("1") && etReason.getText().toString().trim().equals("")) {
                    Utils.showTs("外出请备注理由！");
                    return;
                }
                commit();
                break;
        }
    }

    /**
     * The remark is sent even for state "0". Only code "1" gives feedback, a toast and then
     * finish. Any other outcome, including a null body or a network failure, leaves the screen
     * open without a message, so the user can press submit again.
     */
    private void commit() {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", MyTools.getUserId());
        param.put("state", state);
        param.put("remark", etReason.getText().toString().trim());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .doState(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject main = new JSONObject(response.body().toString());
                    if (main.getString("code").equals("1")) {
                        Utils.showTs("提交成功！");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {

            }
        });
    }
}
