/*
 * Presents a centered form for creating a bill: the user picks a station through
 * StationDialogFragment and sets category, type and, for type "1", a scene with three radio groups
 * whose listeners write codes into string fields. Commit checks those fields, then initData sends
 * them with the user's details through createBill2; on code "1" the returned url goes to patrol,
 * which calls getUpdateXSCL. Success there posts two EventBus events and dismisses the dialog. The
 * commit button is disabled while either request runs and re-enabled on each failing path, and
 * every callback stops early once the views are unbound.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateBillDialogFragment extends DialogFragment {


    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.btn_xs_address)
    Button btnXsAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rg3)
    RadioGroup rg3;
    @BindView(R.id.ll_changjing)
    LinearLayout llChangjing;
    /**
     * Set in onCreateView and released in onDestroyView; a null btnCommit afterwards is how the
     * callbacks detect a closed dialog.
     */
    Unbinder unbinder;
    /**
     * Shown as the creation time but not sent in the request.
     */
    private String time = "";
    /**
     * Station name; empty until one is chosen, and commit rejects it while empty.
     */
    private String address = "";
    /**
     * Station id as text, set together with address by the station callback.
     */
    private String stationId = "";
    /**
     * Empty until a category is checked; rb_category_1 gives "2", rb_category_2 gives "0".
     */
    private String category = "";
    /**
     * Empty until a type is checked; rb_type_1 gives "0", rb_type_2 gives "1".
     */
    private String type = "";
    /**
     * Scene code, where "0" means none chosen; commit only demands a scene when type is "1".
     */
    private String xs_special_type = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_create_bill, null);
        unbinder = ButterKnife.bind(this, view);
        // Hour, minute and second are joined by hyphens in this format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA);
        time = sdf.format(new Date());
        tvCreatePerson.setText("创建人："+MyTools.getUserName());
        tvCreateTime.setText("创建时间："+time);

        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_category_1:
                        category = "2";
                        break;
                    case R.id.rb_category_2:
                        category = "0";
                        break;
                }
            }
        });

        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_type_1:
                        type = "0";
                        llChangjing.setVisibility(View.GONE);
                        // Reset before clearCheck: clearing fires rg3's listener with id -1, which
                        // matches no case, so the value stays "0".
                        xs_special_type = "0";
                        rg3.clearCheck();
                        break;
                    case R.id.rb_type_2:
                        type = "1";
                        // Showing the scene group does not pick a scene; commit still insists on
                        // one.
                        llChangjing.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });

        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_1:
                        xs_special_type = "1";
                        break;
                    case R.id.rb_2:
                        xs_special_type = "2";
                        break;

                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Centered, full width, and only as tall as the form needs.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both buttons share this handler, split by view id.
     */
    @OnClick({R.id.btn_commit,  R.id.btn_xs_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in the order address, category, type, scene; the first missing one
                // shows its prompt and nothing is sent.
                if(address.equals("")){
                    Utils.showTs( "请选择巡视地点");
                    return;
                }
                if(category.equals("")){
                    Utils.showTs( "请选择巡视类别");
                    return;
                }
                if(type.equals("")){
                    Utils.showTs( "请选择巡视类型");
                    return;
                }
                // Type "1" needs a scene, meaning xs_special_type of "1" or "2".
                if(type.equals("1")&&xs_special_type.equals("0")){
                    Utils.showTs( "请选择巡视场景");
                    return;
                }

                initData();

                break;

            case R.id.btn_xs_address:
                // A new station picker on each click; its callback fills the button label, address
                // and stationId.
                StationDialogFragment stationDialogFragment = new StationDialogFragment();
                stationDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String name,int id) {
                        btnXsAddress.setText(name);
                        address = name;
                        stationId = id+"";
                    }
                });
                // Uses the child fragment manager so the picker belongs to this dialog.
                stationDialogFragment.show(getChildFragmentManager(),"station");
                break;

        }
    }


    private void initData() {
        // Disabling first blocks a second commit while the request is pending; every path below
        // either re-enables it or moves on to patrol.
        btnCommit.setText("数据请求中...");
        btnCommit.setEnabled(false);
        Map<String, String> map = new HashMap();
        map.put("category", category);
        map.put("xs_type", type);
        map.put("xs_special_type", xs_special_type);
        map.put("resource_id", stationId);
        map.put("user_name", MyTools.getUserName());
        map.put("resource_name", address);
        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());
        Utils.print(map.toString());
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .createBill2(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Views are unbound once the dialog is gone, and then nothing here is
                        // touched.
                        if(btnCommit == null){
                            return;
                        }
                        if(response.body() == null){
                            btnCommit.setText("确定创建");
                            btnCommit.setEnabled(true);
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // Code "1" keeps the button disabled and chains into patrol; "-2"
                            // shows the server's msg text; any other code or unparsable JSON shows
                            // a generic failure.
                            if (code.equals("1")) {
                                String url = jsonObject.getString("url");
                                patrol(url);


                            } else if(code.equals("-2")){
                                btnCommit.setText("确定创建");
                                btnCommit.setEnabled(true);
                                Utils.showTs(jsonObject.getString("msg"));
                            }else{
                                btnCommit.setText("确定创建");
                                btnCommit.setEnabled(true);
                                Utils.showTs("请求失败");
                            }
                        } catch (JSONException e) {
                            btnCommit.setText("确定创建");
                            btnCommit.setEnabled(true);
                            Utils.showTs("请求失败");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if(btnCommit == null){
                            return;
                        }
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });

    }

    /**
     * Second step of creation: sends the url from createBill2 with the current user id, and only
     * its code "1" ends in success and dismissal.
     */
    private void patrol(String url) {
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getUpdateXSCL(MyTools.getUserId(), url)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(btnCommit == null){
                            return;
                        }
                        if(response.body() == null){
                            btnCommit.setText("确定创建");
                            btnCommit.setEnabled(true);
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                btnCommit.setText("确定创建");
                                btnCommit.setEnabled(true);
                                Utils.showTs("创建成功");
                                // This local type shadows the field, hence the qualified name
                                // below; it encodes type and category together: type "0" with
                                // category "2" gives "0", with "0" gives "1"; type "1" gives "2"
                                // or "3" the same way, so type "1" with category "0" yields "3".
                                String type = "";
                                if(CreateBillDialogFragment.this.type.equals("0")){
                                    if(category.equals("2")){
                                        type = "0";
                                    }else if(category.equals("0")){
                                        type = "1";
                                    }
                                }else{
                                    if(category.equals("2")){
                                        type = "2";
                                    }else if(category.equals("0")){
                                        type = "3";
                                    }
                                }
                                // Posts a refreshBill event and a refreshItem event carrying that
                                // code, then closes the dialog.
                                EventBus.getDefault().post(new FirstEvent("refreshBill"));
                                EventBus.getDefault().post(new FirstEvent("refreshItem",type));

                              CreateBillDialogFragment.this.dismiss();
                            }else{
                                btnCommit.setText("确定创建");
                                btnCommit.setEnabled(true);
                                Utils.showTs("请求失败");
                            }
                        } catch (JSONException e) {
                            btnCommit.setText("确定创建");
                            btnCommit.setEnabled(true);
                            Utils.showTs("请求失败");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // After a network failure the button is restored so the user can try
                        // again.
                        if(btnCommit == null){
                            return;
                        }
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showRequestErrorTs();

                    }
                });
    }
}
