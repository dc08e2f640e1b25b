/*
 * Lets the current user ask a free colleague to take over one of the user's scheduled days. It
 * reads the schedule record, the user list and a JSON schedule string from the Intent, then parses
 * the JSON into per-day lists of scheduled and free entries. Only days where the user is scheduled
 * and another entry is free appear in the time picker. Choosing a day fixes apply_work_time and
 * shift_id, after which the person picker lists free colleagues for that day. The submit button
 * sends everything through ApiService.createChange, and on code "1" it broadcasts a refresh over
 * EventBus and finishes.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.ApplyBean;
import com.velrevio.sgj.oper.bean.ApplyUserBean;
import com.velrevio.sgj.oper.bean.LIST_USERS;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplybanActivity2 extends BaseThemeActivity {
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_renyuan)
    TextView tvRenyuan;
    @BindView(R.id.tv_banci)
    TextView tvBanci;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Id of the selected colleague, or empty if none is selected. Changing the day clears it, and
     * commit will not submit without it.
     */
    private String replace_user_id = "";
    /**
     * Selected day, taken as the first ten characters of work_time. The person picker stays closed
     * while this is empty.
     */
    private String apply_work_time = "";
    private String user_ids = "";
    private String paibanInfo = "";
    private PaibanRecordBean recordBean;
    private ArrayList<LIST_USERS> list_users;
    private List<String> timeList;
    /**
     * Filled in by the time picker from the user's own entry on that day. It is empty if no such
     * entry exists.
     */
    private String shift_id = "";
    /**
     * Days the time picker offers, in JSON order. Only days with a schedule_now entry for the user
     * and at least one free entry are included.
     */
    private List<String> cTimeList = new ArrayList<>();
    /**
     * Holds every parsed day in msg order, including days not offered in cTimeList.
     */
    private List<ApplyBean> applyList = new ArrayList<>();
    /**
     * Position of the chosen day in applyList. It is recalculated whenever the person picker opens
     * and left unchanged if nothing matches.
     */
    private int currentTimeIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_ban);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "换班");
        // Runs after binding, because it sets text on the bound views.
        getData();

    }

    private void getData() {
        // The record extra is required, since its getters are called right after parsing.
        recordBean = getIntent().getParcelableExtra("record");
        list_users = getIntent().getParcelableArrayListExtra("list");
        paibanInfo = getIntent().getStringExtra("paibanInfo");
        dealInfo(paibanInfo);
        // Starts with the record's shift name. Choosing a day swaps in the user's shift for that
        // day.
        tvBanci.setText(recordBean.getSHIFT_NAME());
        tvAddress.setText(recordBean.getFAC_NAME());
        tvGroup.setText(recordBean.getRECORD_NAME());
    }

    private void dealInfo(String paibanInfo) {
        try {
            JSONObject jsonObject = new JSONObject(paibanInfo);
            String code = jsonObject.getString("code");
            // Any code other than "1" skips parsing, leaving no days to offer.
            if (code.equals("1")) {
                JSONArray array = jsonObject.getJSONArray("msg");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        // Requires work_time to hold at least ten characters.
                        String time = o.getString("work_time").substring(0, 10);
                        ApplyBean applybean = new ApplyBean();
                        applybean.setTime(time);
                        JSONArray data = o.getJSONArray("data");
                        List<ApplyUserBean> list = new ArrayList<>();
                        boolean isMe = false;
                        boolean isO = false;
                        // Entries carrying schedule_now are scheduled and keep their shift fields,
                        // while the rest are free. For example, [user with schedule_now, C
                        // without] makes the day selectable. If every entry is scheduled, the day
                        // is not selectable.
                        for (int j = 0; j < data.length(); j++) {
                            JSONObject obj = data.getJSONObject(j);
                            String user_id = obj.getString("user_id");
                            if (obj.has("schedule_now")) {
                                if (MyTools.getUserId().equals(user_id)) {
                                    isMe = true;
                                }
                                JSONObject schedule_now = obj.getJSONObject("schedule_now");
                                ApplyUserBean applyUserBean = new ApplyUserBean();
                                // The id kept is schedule_now's USER_ID rather than the outer
                                // user_id, and the later lookups compare against it.
                                String USER_ID = schedule_now.getString("USER_ID");
                                String STATE = schedule_now.getString("STATE");
                                String SHIFT_ID = schedule_now.getString("SHIFT_ID");
                                String SHIFT_NAME = schedule_now.getString("SHIFT_NAME");
                                applyUserBean.setUser_id(USER_ID);
                                applyUserBean.setState(STATE);
                                applyUserBean.setShift_id(SHIFT_ID);
                                applyUserBean.setShift_name(SHIFT_NAME);
                                list.add(applyUserBean);
                            } else {
                                ApplyUserBean applyUserBean = new ApplyUserBean();
                                applyUserBean.setUser_id(user_id);
                                // State "-1" is what the person picker treats as free.
                                applyUserBean.setState("-1");
                                list.add(applyUserBean);
                                isO = true;
                            }
                        }
                        if (isMe && isO) {
                            cTimeList.add(time);
                        }
                        applybean.setUserList(list);
                        applyList.add(applybean);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed element stops parsing, but the days already added are kept.
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.ll_renyuan, R.id.ll_time, R.id.btnRight})
    public void onViewClicked(View view) {
        // Handles the time row, the person row and the submit button.
        switch (view.getId()) {
            case R.id.ll_time:
                timeC();

                break;
            case R.id.ll_renyuan:
                if (apply_work_time.equals("")) {
                    Utils.showTs("请先选择时间");
                    return;
                }
                final List aList = new ArrayList<>();
                // Locates the chosen day in applyList. If the day is duplicated, the last matching
                // index is kept.
                for (int i = 0; i < applyList.size(); i++) {
                    if (apply_work_time.equals(applyList.get(i).getTime())) {
                        currentTimeIndex = i;
                    }
                }
                for (ApplyUserBean bean : applyList.get(currentTimeIndex).getUserList()) {
                    // Leaves out the user and all scheduled entries, mapping each free id to its
                    // display name through list_users. Ids missing from list_users are dropped.
                    if (!bean.getUser_id().equals(MyTools.getUserId())) {
                        if (bean.getState().equals("-1")) {
                            for (int i = 0; i < list_users.size(); i++) {
                                if (list_users.get(i).getUser_id().equals(bean.getUser_id())) {
                                    aList.add(list_users.get(i).getUser_name());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Without any named free colleague, a toast appears instead of the picker.
                if (aList.size() == 0) {
                    Utils.showTs("请确保该日期有空闲人员");
                    return;
                }


                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
//返回的分别是三个级别的选中位置
                        tvRenyuan.setText((String) aList.get(options1));
                        // Maps the picked name back to an id. The loop does not stop early, so
                        // with duplicate names the last user's id is used.
                        for (int i = 0; i < list_users.size(); i++) {
                            if (list_users.get(i).getUser_name().equals(aList.get(options1))) {
                                replace_user_id = list_users.get(i).getUser_id();
                            }
                        }
                    }
                }).build();
                pvOptions.setPicker(aList);
                pvOptions.show();
                break;

            case R.id.btnRight:
                commit();
                break;
        }
    }

    private void timeC() {


        // Lists cTimeList, so the picker is empty when no day qualified.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvTime.setText(cTimeList.get(options1));
                // A new day invalidates the earlier colleague choice, because free colleagues are
                // per day. Choosing the same day keeps it.
                if (!cTimeList.get(options1).equals(apply_work_time)) {
                    replace_user_id = "";
                    tvRenyuan.setText("");
                }
                apply_work_time = cTimeList.get(options1);
                // Uses the first matching day and the user's own entry in it for the displayed
                // shift name and shift_id.
                for (int i = 0; i < applyList.size(); i++) {
                    if (applyList.get(i).getTime().equals(apply_work_time)) {
                        for (int j = 0; j < applyList.get(i).getUserList().size(); j++) {
                            if (applyList.get(i).getUserList().get(j).getUser_id().equals(MyTools.getUserId())) {
                                tvBanci.setText(applyList.get(i).getUserList().get(j).getShift_name());
                                shift_id = applyList.get(i).getUserList().get(j).getShift_id();
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }).build();
        pvOptions.setPicker(cTimeList);
        pvOptions.show();
    }


    private void commit() {

        // A colleague and a day are both required, but the reason may be left blank.
        if (replace_user_id.equals("")) {
            Utils.showTs("请选择人员");
            return;
        }
        if (apply_work_time.equals("")) {
            Utils.showTs("请选择时间");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("apply_user_id", MyTools.getUserId());
        map.put("replace_user_id", replace_user_id);
        map.put("apply_reason", etReason.getText().toString());
        map.put("apply_work_time", apply_work_time);
        // fac_id and record_id come from the Intent's record.
        map.put("fac_id", recordBean.getFAC_ID());
        map.put("shift_id", shift_id);
        map.put("record_id", recordBean.getID());
        Utils.print(map.toString());
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        Call<JsonObject> call = apiService.createChange(map);
        // Sent asynchronously, and nothing changes on screen until a callback runs.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit returns a null body for unsuccessful responses, and the callback then
                // quietly returns.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    // Converts the Gson object through its string form so org.json can read code
                    // and msg.
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        Utils.showTs(object.getString("msg"));
                        // The refresh event goes out before finish, so listening screens can
                        // reload.
                        EventBus.getDefault().post(new FirstEvent("refreshNewsban"));
                        finish();
                    } else {
                        Utils.showTs(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure shows the generic error toast and leaves the screen open for
                // another try.
                Utils.showRequestErrorTs();
            }
        });
    }

}
