/*
 * Shows a dialog for creating a patrol bill: it stamps today's date and the current user's name in
 * the header, lets the user pick a location through a child StationDialogFragment and a category
 * through the radio group, and on commit sends these with the user's department fields through
 * pdaCreate. The fields address, stationId and category carry the picks from the listeners to the
 * commit check and on to initData. The commit button is disabled while the request runs and
 * re-enabled on every outcome except success, which posts two EventBus refresh events and
 * dismisses the dialog. Reply callbacks return early once the view bindings have been cleared.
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
import android.view.WindowManager;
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

public class CreateBillQingsaoDialogFragment extends DialogFragment {


    /**
     * Views are bound by ButterKnife in onCreateView and set back to null by unbind in
     * onDestroyView; the request callbacks test btnCommit for that null state.
     */
    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.btn_xs_address)
    Button btnXsAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run.
     */
    Unbinder unbinder;
    @BindView(R.id.rg2)
    RadioGroup rg2;


    /**
     * Creation date as year-month-day text; it is shown in the header only and is not sent with
     * the request.
     */
    private String time = "";
    /**
     * Station name from the picker; empty means nothing was picked and blocks commit, otherwise it
     * is sent as resource_name.
     */
    private String address = "";
    /**
     * Station index from the picker as decimal text, sent as resource_id; index 12, for example,
     * becomes "12".
     */
    private String stationId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog gets its content, so the title
        // bar is removed before inflating; the transparent background lets the layout's own shape
        // show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // is set in onResume instead.
        View rootView = inflater.inflate(R.layout.fragment_dialog_create_bill_qingsao, null);
        unbinder = ButterKnife.bind(this, rootView);

        // A fixed locale keeps the digits and separators the same whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        time = sdf.format(date);

        tvCreatePerson.setText("创建人：" + MyTools.getUserName());
        tvCreateTime.setText("创建时间：" + time);


        // Maps the checked button to the server's category code: the first choice gives "2" and
        // the second gives "0"; any other id leaves category as it was, so it stays empty until
        // one is checked.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_category_1://例行
                        category = "2";
                        break;
                    case R.id.rb_category_2://特巡
                        category = "0";
                        break;
                }
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Centres the dialog and stretches it to full screen width with content height each time
        // it resumes.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; a request still in flight sees btnCommit as null
        // afterwards and drops its reply.
        unbinder.unbind();
    }

    /**
     * One handler for both buttons, wired up by the generated binding class; the view id picks the
     * branch.
     */
    @OnClick({R.id.btn_xs_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xs_address:
                // The station picker runs as a child fragment; its callback stores the name for
                // display, validation and resource_name, and the index for resource_id, and a
                // later pick overwrites both.
                StationDialogFragment stationFragment = new StationDialogFragment();
                stationFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String devName, int devIndex) {
                        btnXsAddress.setText(devName);
                        address = devName;
                        stationId = devIndex + "";
                    }
                });
                stationFragment.show(getChildFragmentManager(), "station");
                break;
            case R.id.btn_commit:
                // Location is checked before category, so with neither chosen only the location
                // prompt appears and no request is sent.
                if (address.equals("")) {
                    Utils.showTs("请选择巡视地点");
                } else if (category.equals("")) {
                    Utils.showTs("请选择巡视类别");
                } else {
                    initData();
                }
                break;
        }
    }

    /**
     * Builds the bill parameters from the picks and the current user, then sends them; disabling
     * the button first means a second tap cannot start a second request while this one is running.
     */
    private void initData() {
        btnCommit.setText("数据请求中...");
        btnCommit.setEnabled(false);
        Map<String, String> parms = new HashMap<>();
        parms.put("category", category);
        // type is always "1" for bills made here.
        parms.put("type", "1");
        parms.put("resource_id", stationId);
        parms.put("user_name", MyTools.getUserName());
        parms.put("resource_name", address);//设备名称或站名
        parms.put("user_id", MyTools.getUserId());
        parms.put("dept_id", MyTools.getDeptId());
        parms.put("dept_name", MyTools.getDeptName());


        Utils.print(parms.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .pdaCreate(parms)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // btnCommit is null once unbind has run, meaning the dialog's view is
                        // gone; updating the button or dismissing at that point would fail, so the
                        // reply is dropped.
                        if (btnCommit == null) {
                            return;
                        }
                        // Retrofit leaves the body null for a non-success status, and then the
                        // button is just re-enabled without a message.
                        if (response.body() == null) {
                            btnCommit.setText("确定创建");
                            btnCommit.setEnabled(true);
                        } else {
                            Utils.print(response.body().toString());
                            try {
                                // The Gson tree is turned back into text and parsed with org.json;
                                // a missing "code" or "msg" field throws JSONException and ends in
                                // the catch block.
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                String code = jsonObject.getString("code");
                                // Code "1" is success, "-2" carries a server message that is shown
                                // as is, and any other code gets a generic failure prompt; all
                                // branches but success re-enable the button.
                                if (code.equals("1")) {
                                    btnCommit.setText("确定创建");
                                    btnCommit.setEnabled(true);
                                    Utils.showTs("创建成功");
                                    String refreshType="";
                                    // Maps the bill category to the item refresh type: category
                                    // "2" gives "0", and anything else, which here can only be
                                    // "0", gives "1".
                                    if (category.equals("2"))//例行
                                        refreshType="0";
                                    else//特巡
                                        refreshType="1";
                                    // Both refresh events go out before dismiss; the second
                                    // carries the refresh type worked out above.
                                    EventBus.getDefault().post(new FirstEvent("refreshBill"));
                                    EventBus.getDefault().post(new FirstEvent("refreshItem",refreshType));
                                    dismiss();
                                } else if (code.equals("-2")) {
                                    btnCommit.setText("确定创建");
                                    btnCommit.setEnabled(true);
                                    String msg = jsonObject.getString("msg");
                                    Utils.showTs(msg);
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
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Same cleared-binding check as in onResponse, so a failure after the
                        // dialog has closed shows nothing.
                        if (btnCommit == null) {
                            return;
                        }
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }


    /**
     * Sends the user id and the given id to getUpdateXSCL and treats code "1" like a successful
     * bill creation: it resets the button, shows a success prompt, posts refreshBill and
     * refreshItem, and dismisses the dialog.
     */
    private void patrol(String xsclId) {
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getUpdateXSCL(MyTools.getUserId(), xsclId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                btnCommit.setText("确定创建");
                                btnCommit.setEnabled(true);
                                Utils.showTs("创建成功");
                                EventBus.getDefault().post(new FirstEvent("refreshBill"));
                                // Unlike initData, refreshItem is posted here without a refresh
                                // type.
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
     * Category code set by the radio group, "2" or "0", empty until a button is checked; read by
     * the commit check, by initData and by the refresh-type mapping.
     */
    private String category = "";

    /**
     * Posts a bill with a fixed category "0", a fixed resource id and name and the current user's
     * fields to pdaCreate, independent of the dialog's picks; it touches no views and only shows a
     * message when something goes wrong.
     */
    private void create() {
        Map<String, String> parms = new HashMap<>();
        parms.put("category", "0");
        parms.put("type", "1");
        parms.put("resource_id", "164584");
        parms.put("user_name", MyTools.getUserName());
        parms.put("resource_name", "10kV石墨烯2#厂房");//设备名称或站名
        parms.put("user_id", MyTools.getUserId());
        parms.put("dept_id", MyTools.getDeptId());
        parms.put("dept_name", MyTools.getDeptName());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .pdaCreate(parms)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                        } else {
                            Utils.print(response.body().toString());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                String code = jsonObject.getString("code");
                                // Success is silent; for any other code the server's msg is shown,
                                // and a missing msg throws into the catch block below.
                                if (!code.equals("1")) {
                                    Utils.showTs(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                Utils.showTs("数据请求失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }

}
