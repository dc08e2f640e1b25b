/*
 * Shows a contact's profile under a collapsing toolbar. The user id and display name come from
 * intent extras, and a request carrying the id and the current user type returns the details. The
 * reply fills in name, birthday, phone and native place, and turns a two-level resource list into
 * HTML for one text view. The request is kept in a field so that onDestroy can cancel it, and the
 * failure callback ignores that cancellation. The phone number from the reply is what the call
 * button passes to the inherited applyPermission.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.Html;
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
import com.velrevio.sgj.oper.base.BasePhonePermissionActivity2;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactInfoDetailActivity2 extends BasePhonePermissionActivity2 {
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
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    private String id = "";
    private String name = "";
    private String phone = "";
    private String id6 = "";
    /**
     * Held so that onDestroy can cancel it; stays null until initData runs.
     */
    private Call<JsonObject> infoCall;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info_detail2);
        ButterKnife.bind(this);
        MyTools.initTitleState(this);
        ToolbarTool.setBarColorDetail(this,"");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The title comes from the intent extra, so it appears before the network reply does.
        collapsingToolbar.setTitle(name);
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        // Unlike the other detail screen, this request also carries the user type from MyTools.
        map.put("user_type", MyTools.getUserType());
        Utils.print(map.toString());
        infoCall = RetrofitManager.getInstance().createReq(ApiService.class)
                .getUserInfo(map);
        infoCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body, which Retrofit gives for unsuccessful responses, ends the
                        // callback without any message.
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());

                            // Only code "1" fills the screen; any other code shows the server's
                            // msg as a toast.
                            if (obj.getString("code").equals("1")) {
                                JSONObject msg = obj.getJSONObject("msg");
                                // The photo is loaded from a URL keyed by user_id, with both
                                // memory and disk caches skipped, so every opening fetches it
                                // anew.
                                Glide.with(ContactInfoDetailActivity2.this)
                                        .load(Constants.URL_GET_CONTACT_PIC + "?user_id=" + id)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(iv);
                                if (msg.has("USER_NAME")) {
                                    String s = msg.getString("USER_NAME");
                                    tvName.setText(s);
                                }
                                if (msg.has("BIRTHDAY")) {
                                    String s = msg.getString("BIRTHDAY");
                                    // The birthday string is shown as received, after the fixed
                                    // "出生日期：" label.
                                    tvAge.setText("出生日期："+s);

                                }
                                if (msg.has("HAND_TELEPHONE")) {
                                    phone = msg.getString("HAND_TELEPHONE");
                                    tvPhone.setText(phone);
                                }
                                if (msg.has("NATIVE_PLACE")) {
                                    String s = msg.getString("NATIVE_PLACE");
                                    tvAddress.setText(s);
                                }

                                // Builds HTML in which each resource name becomes a colored line
                                // and each of its sonlist entries follows on its own line, led by
                                // &#8195;, an em space. For example, resource A with children b
                                // and c yields A, then an indented b and an indented c. A missing
                                // LIST_RESOURCES or sonlist throws JSONException, so tvZhan keeps
                                // its old text while the fields above stay filled.
                                String fromHtml = "";
                                JSONArray jsonArray = msg.getJSONArray("LIST_RESOURCES");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String s = object.getString("name");
                                    fromHtml+="<font color = '#00A1E9'>"+s+"</font><br>";
                                    JSONArray sonList = object.getJSONArray("sonlist");
                                    for (int j = 0; j < sonList.length(); j++) {
                                        JSONObject o = sonList.getJSONObject(j);
                                        // This local name hides the activity's name field inside
                                        // the loop; the field itself stays unchanged.
                                        String name = o.getString("name");
                                        fromHtml+="&#8195;"+name+"<br>";
                                    }
                                }
                                // setText replaces the earlier content, so the resource text is
                                // never doubled.
                                tvZhan.setText(Html.fromHtml(fromHtml));

                            } else {
                                Utils.showTs(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A cancel from onDestroy also reaches onFailure; returning here keeps a
                        // closed screen from showing an error toast.
                        if (call.isCanceled()) return;
                        Utils.showRequestErrorTs();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (infoCall != null) {
            // Cancelling the pending request sends its callback to onFailure, which returns early,
            // so onResponse does not fill the views of a finished activity.
            infoCall.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_call)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                // The number stays empty until a reply supplies HAND_TELEPHONE; until then a tap
                // only shows a toast.
                if (phone.equals("")) {
                    Utils.showTs("暂无号码");
                    return;
                }
                applyPermission(phone);
                break;

        }
    }
}
