/*
 * Lets the signed-in user create a bill for a station through ApiService.pdaCreateQiangxiu. It
 * shows the creator name and today's date, takes a station from a child StationDialogFragment, and
 * refuses to commit until one is chosen. On code "1" it posts refreshBill and refreshItem over
 * EventBus and dismisses; other outcomes re-enable the commit button. Unlike
 * CreateBillJianDialogFragment, it has no category and keeps no Call handle, so a request pending
 * at destroy still completes. Its callbacks therefore null-check btnCommit, which unbind clears.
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

public class CreateBillQiangxiuDialogFragment extends DialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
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
    /**
     * Today's date, used only for the on-screen label.
     */
    private String time = "";
    /**
     * Station name from the picker; empty blocks commit.
     */
    private String address = "";
    /**
     * Picker id as a decimal string, e.g. 42 becomes "42", and sent as resource_id.
     */
    private String stationId = "";//站点id

    public CreateBillQiangxiuDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Done before the dialog's content is set, which the title feature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a null root, the root's size params are dropped; onResume sets the window size.
        View view = inflater.inflate(R.layout.fragment_dialog_create_bill_qiangxiu, null);
        unbinder = ButterKnife.bind(this, view);
        // 时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        time = simpleDateFormat.format(new Date());

        tvCreatePerson.setText("创建人：" + MyTools.getUserName());
        tvCreateTime.setText("创建时间：" + time);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Centres the window at full width and content height on every resume.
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
        // Clears the bound view fields; any request still running then finds btnCommit null in its
        // callback.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_xs_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xs_address:
                // The listener writes the button label, address and stationId from the chosen
                // station.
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
                // The station is the only required input.
                if (address.equals("")) {
                    Utils.showTs("请选择巡视地点");
                    return;
                }
                initData();
                break;
        }
    }

    /**
     * Disables the button first so no second request starts while one is pending. The request has
     * six parameters, with no category or type, and the user and department values come from
     * MyTools.
     */
    private void initData() {
        btnCommit.setText("数据请求中...");
        btnCommit.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", stationId);
        map.put("user_name", MyTools.getUserName());
        map.put("resource_name", address);
        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());
        Utils.print(map.toString());
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        apiService.pdaCreateQiangxiu(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Null means the views were unbound after the dialog was destroyed, so there is
                // nothing to update.
                if (btnCommit == null) {
                    return;
                }
                // Retrofit gives a null body for non-2xx responses; the button is restored with no
                // toast.
                if (response.body() == null) {
                    btnCommit.setText("确定创建");
                    btnCommit.setEnabled(true);
                    return;
                }
                Utils.print(response.body().toString());
                JSONObject jsonObject;
                try {
                    // The Gson object is reparsed with org.json; a missing "code" throws into the
                    // catch.
                    jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showTs("创建成功");
                        EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        // refreshItem carries no position here, unlike the two-argument event in
                        // CreateBillJianDialogFragment.
                        EventBus.getDefault().post(new FirstEvent("refreshItem"));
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

}
