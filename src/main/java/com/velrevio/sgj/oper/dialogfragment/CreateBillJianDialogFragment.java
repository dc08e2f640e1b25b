/*
 * Lets the signed-in user create a bill for a station. The dialog shows the creator name and
 * today's date, takes a station from a child StationDialogFragment and a category from the rg2
 * radio group, and sends them through ApiService.pdaCreate. The address, stationId and category
 * fields are filled by UI callbacks and read by initData when commit is pressed. Commit is refused
 * until both address and category are non-empty. On code "1" the dialog posts two EventBus refresh
 * events and dismisses itself; every other outcome re-enables the commit button so the user can
 * retry.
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

public class CreateBillJianDialogFragment extends DialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after that release
     * every bound view field is null, which the request callbacks rely on.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.btn_xs_address)
    Button btnXsAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    /**
     * Today's date, used only for the on-screen label; it is not sent with the request.
     */
    private String time = "";
    /**
     * Station name from the picker; empty means nothing was chosen, and commit is blocked.
     */
    private String address = "";
    /**
     * Picker id stored as a decimal string, e.g. id 42 becomes "42", and sent as resource_id.
     */
    private String stationId = "";//站点id
    /**
     * Empty until a radio button in rg2 is checked, and commit is blocked while it is empty; the
     * value is sent as the "category" parameter.
     */
    private String category = "";
    /**
     * Kept only so onDestroyView can cancel a request still in flight; initData reassigns it on
     * each submit.
     */
    private Call<JsonObject> createCall;

    public CreateBillJianDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Done here because the dialog's content is not yet set, and the title feature has to be
        // dropped before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the window background transparent so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a null root, the layout root's own size params are not applied; onResume sizes the
        // window instead.
        View view = inflater.inflate(R.layout.fragment_dialog_create_bill_jianxiu, null);
        // Fills the @BindView fields through CreateBillJianDialogFragment_ViewBinding and hooks
        // both buttons to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        // 时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Zero-padded year-month-day in the device's current time zone.
        time = simpleDateFormat.format(new Date());

        tvCreatePerson.setText("创建人：" + MyTools.getUserName());
        tvCreateTime.setText("创建时间：" + time);

        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_category_1 maps to "2" and rb_category_2 to "0". Any other id, including -1
                // from clearing the group, leaves the previous category in place.
                switch (checkedId) {
                    case R.id.rb_category_1:
                        category = "2";
                        break;
                    case R.id.rb_category_2:
                        category = "0";
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: it centres the window, makes it full width, and lets the height
        // follow the content.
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
        // Cancel comes before unbind. Retrofit still reports a cancelled call through onFailure,
        // which then sees btnCommit already nulled by unbind and returns without touching the UI.
        if (createCall != null) {
            createCall.cancel();
        }
        unbinder.unbind();
    }

    /**
     * The station button opens the picker under the tag "station" in the child fragment manager.
     * Its listener writes the button label, address and stationId. Commit checks the address first
     * and then the category, so at most one hint toast appears per tap.
     */
    @OnClick({R.id.btn_xs_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xs_address:
                StationDialogFragment stationDialogFragment = new StationDialogFragment();
                stationDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String station, int id) {
                        btnXsAddress.setText(station);
                        address = station;
                        stationId = "" + id;
                    }
                });
                stationDialogFragment.show(getChildFragmentManager(), "station");
                break;
            case R.id.btn_commit:
                if (address.equals("")) {
                    Utils.showTs("请选择检修地点");
                    return;
                }
                if (category.equals("")) {
                    Utils.showTs("请选择检修类别");
                    return;
                }
                initData();
                break;
        }
    }

    /**
     * The button is disabled before the request is queued, so repeat taps cannot start a second
     * create while one is pending. Each callback path that keeps the dialog open restores the
     * label and re-enables the button. The request has eight parameters: type is fixed at "0", and
     * the user and department fields come from MyTools.
     */
    private void initData() {
        btnCommit.setText("数据请求中...");
        btnCommit.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("category", category);
        map.put("type", "0");
        map.put("resource_id", stationId);
        map.put("user_name", MyTools.getUserName());
        map.put("resource_name", address);
        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());
        Utils.print(map.toString());
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        createCall = apiService.pdaCreate(map);
        createCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null btnCommit means onDestroyView already unbound the views, so there is
                // nothing on screen to update.
                if (btnCommit == null) {
                    return;
                }
                // Retrofit leaves body null for non-2xx responses. The button is restored without
                // any toast.
                if (response.body() == null) {
                    btnCommit.setText("确定创建");
                    btnCommit.setEnabled(true);
                    return;
                }
                Utils.print(response.body().toString());
                JSONObject jsonObject;
                try {
                    // The Gson object is serialised and reparsed with org.json. A missing "code"
                    // throws JSONException and lands in the catch below.
                    jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showTs("创建成功");
                        String currentRadioClickedPosition;
                        // Maps the category back to a radio index: "2" gives "0", and anything
                        // else (i.e. "0") gives "1". The index rides along on the refreshItem
                        // event.
                        if (category.equals("2")) {
                            currentRadioClickedPosition = "0";
                        } else {
                            currentRadioClickedPosition = "1";
                        }

                        // Both events are posted before dismiss, so subscribers hear about the new
                        // bill even though this dialog is closing.
                        EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        EventBus.getDefault().post(new FirstEvent("refreshItem", currentRadioClickedPosition));
                        dismiss();
                    } else if(code.equals("-2")){
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showTs(jsonObject.getString("msg"));
                    } else {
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
                if (btnCommit == null) {
                    return;
                }
                btnCommit.setText("确定创建");
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }

    private void patrol(String patrolId) {
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        apiService.getUpdateXSCL(MyTools.getUserId(), patrolId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Utils.print(response.body().toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showTs("创建成功");
                        EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        EventBus.getDefault().post(new FirstEvent("refreshItem"));
                        dismiss();
                    } else {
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
                btnCommit.setText("确定创建");
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * 暂时没用
     */
    private void create() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "0");
        map.put("type", "1");
        map.put("resource_id", "164584");
        map.put("user_name", MyTools.getUserName());
        map.put("resource_name", "10kV石墨烯2#厂房");
        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        apiService.pdaCreate(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print(response.body().toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if (!code.equals("1")) {
                        Utils.showTs(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    Utils.showTs("数据请求失败");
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
