/*
 * Shows the profile of one contact and lets the user call the contact's mobile number; the
 * contact's user id arrives as the intent extra "id". onCreate binds the views and starts one
 * request. Its callback parses the reply with org.json, loads the photo, and fills in the name,
 * age, phone, native place and a list of resource names. The phone number from the reply is kept
 * in a field that the call button reads later. Until a reply with HAND_TELEPHONE arrives, a tap on
 * the call icon only shows a no-number message.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BasePhonePermissionActivity;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactInfoDetailActivity extends BasePhonePermissionActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_zhan)
    TextView tvZhan;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    /**
     * Replaced by the intent extra in onCreate, then sent as user_id and appended to the photo
     * URL.
     */
    private String id = "";
    /**
     * Filled only from the reply, and stays empty when the reply lacks HAND_TELEPHONE;
     * onViewClicked checks for that empty value.
     */
    private String phone = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info_detail);
        // Views must be bound before initData runs, because the callback writes into them.
        ButterKnife.bind(this);
        MyTools.initTitleState(this);
        id = getIntent().getStringExtra("id");
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getUserInfo(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit leaves the body null on unsuccessful responses; those return
                        // without any message, as does a reply that comes after the screen closed.
                        if (response.body() == null || isDestroyed()) return;
                        Utils.print(response.body().toString());
                        try {
                            // Re-parses the Gson body as text so the org.json getters can be used.
                            // A missing key or a wrong type throws JSONException, which is caught
                            // below, and any fields already set keep their values.
                            JSONObject obj = new JSONObject(response.body().toString());

                            // Only code "1" counts as success; any other code shows the server's
                            // msg text as a toast.
                            if (obj.getString("code").equals("1")) {
                                JSONObject msg = obj.getJSONObject("msg");
                                // The photo comes from a separate URL keyed by the same user_id.
                                // Both the memory and disk caches are skipped, so each opening
                                // fetches the current picture.
                                Glide.with(ContactInfoDetailActivity.this)
                                        .load(Constants.URL_GET_CONTACT_PIC + "?user_id=" + id)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(iv);
                                if (msg.has("USER_NAME")) {
                                    String s = msg.getString("USER_NAME");
                                    tvName.setText(s);
                                }
                                if (msg.has("AGE")) {
                                    String s = msg.getString("AGE");
                                    // An age of "0" is shown as "-岁" in place of a number, while
                                    // "35" becomes "35岁".
                                    if (s.equals("0")) {
                                        tvAge.setText("-岁");
                                    } else {
                                        tvAge.setText(s + "岁");
                                    }

                                }
                                if (msg.has("HAND_TELEPHONE")) {
                                    phone = msg.getString("HAND_TELEPHONE");
                                    tvPhone.setText(phone);
                                }
                                if (msg.has("NATIVE_PLACE")) {
                                    String s = msg.getString("NATIVE_PLACE");
                                    tvAddress.setText(s);
                                }
                                // LIST_RESOURCES is required: if it is absent, getJSONArray throws
                                // and the catch ends parsing. Each entry's name goes on its own
                                // line, and append adds to whatever text the view already holds.
                                JSONArray jsonArray = msg.getJSONArray("LIST_RESOURCES");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String s = object.getString("name");
                                    tvZhan.append(s + "\n");
                                }

                            } else {
                                Utils.showTs(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network or conversion failures show a generic error toast.
                        Utils.showRequestErrorTs();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon closes the screen without waiting for the request.
                finish();
                break;
            case R.id.iv_call:
                // An empty number, including the case where no reply has arrived yet, only shows a
                // toast and never reaches applyPermission.
                if (phone.equals("")) {
                    Utils.showTs("暂无号码");
                    return;
                }
                applyPermission(phone);
                break;
        }
    }
}
