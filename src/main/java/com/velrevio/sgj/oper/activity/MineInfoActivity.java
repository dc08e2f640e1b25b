/*
 * Loads the user's profile by user_id into the bound views. On a tap of commit, it sends the phone
 * and native place as a multipart form. The views are bound right after setContentView and before
 * initData, because both callbacks write into or read from them. A successful save posts the event
 * and finishes the screen; any other outcome keeps the screen open with a toast or, on a JSON
 * error, only a stack trace.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile editor opened from 我的: shows the user's name and lets phone and native place be
 * changed. Saving posts "refreshMineInfo" so the 我的 tab reloads the profile.
 */
public class MineInfoActivity extends BaseThemeActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        // Needs the layout set first, since binding looks the views up in it.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "个人信息");
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getUserInfo(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body or a code other than "1" leaves the fields as the layout defines
                // them, and no message is shown.
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject main = new JSONObject(response.body().toString());
                    if (main.getString("code").equals("1")) {
                        JSONObject msg = main.getJSONObject("msg");
                        // The response keys are upper case, unlike the lower-case names the save
                        // request sends; optString gives an empty string for a missing key.
                        tvName.setText(msg.optString("USER_NAME"));
                        etPhone.setText(msg.optString("HAND_TELEPHONE"));
                        etAddress.setText(msg.optString("NATIVE_PLACE"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // On a network failure the shared request-error toast is shown and the fields stay
                // empty.
                Utils.showRequestErrorTs();
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // Only the phone is required; an empty native place is sent as an empty part.
        if (phone.equals("")) {
            Utils.showTs("请输入手机号");
            return;
        }
        // Each value goes as a form-data text part; parts() hands updateInfo2 the list of parts
        // rather than a built body.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", MyTools.getUserId())
                .addFormDataPart("hand_telephone", phone)
                .addFormDataPart("native_place", etAddress.getText().toString().trim());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .updateInfo2(builder.build().parts()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                try {
                    JSONObject main = new JSONObject(response.body().toString());
                    if (main.getString("code").equals("1")) {
                        Utils.showTs("提交成功！");
                        // The event is posted before finish, so it goes out even though this
                        // screen closes next.
                        EventBus.getDefault().post(new FirstEvent("refreshMineInfo"));
                        finish();
                    } else {
                        // A failure response without msg throws here and ends in the catch, with
                        // no toast.
                        Utils.showTs(main.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                Utils.showRequestErrorTs();
            }
        });
    }
}
