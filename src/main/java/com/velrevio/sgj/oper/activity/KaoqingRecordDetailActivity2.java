/*
 * Edits an existing attendance record that arrives in the launching Intent. The form is preloaded
 * from the record: name, location, shift mode, out flag and member chips. initData then fetches
 * the shift list and the grouped contact list and marks the entries that match the record. The
 * member chips in listKey are the selection that is saved; the chip grid and the contact dialog
 * both edit listKey and keep every group's choose flags in step with it. Save rebuilds user_ids
 * from listKey and posts the form fields, and delete asks for confirmation first. Both post a
 * "refreshKaoqin" EventBus event and finish; the activity also handles "refreshBanci" and
 * "banciIda" events.
 */
package com.velrevio.sgj.oper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.BanciRecycleAdapter;
import com.velrevio.sgj.oper.adapter.PaibanUserRecycleAdapter;
import com.velrevio.sgj.oper.adapter.SearchKeyAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.bean.KeyBean;
import com.velrevio.sgj.oper.bean.LIST_USERS;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.bean.PaiBanInfo;
import com.velrevio.sgj.oper.bean.PaibanInfoBean;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.bean.PaibanUserBean;
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;
import com.velrevio.sgj.oper.dialogfragment.PaiBanUserDialogFragment;
import com.velrevio.sgj.oper.dialogfragment.StationDialogFragment;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in plain String fields that the widget listeners overwrite, so updateKaoqin
 * reads these fields rather than the views.
 */
public class KaoqingRecordDetailActivity2 extends BaseThemeActivity {

    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.tv_kaoqin_address)
    TextView tvKaoqinAddress;
    @BindView(R.id.ll_kaoqin)
    LinearLayout llKaoqin;
    /**
     * Selected members shown as chips, in insertion order: first the Intent's members, then those
     * added in the dialog. updateKaoqin turns this list into user_ids, and the schedule builder
     * reads the member for row i of ordersList from position i here.
     */
    private List<KeyBean> listKey = new ArrayList<>();
    private SearchKeyAdapter adapterKey;
    @BindView(R.id.gv_key)
    GridViewForScrollView gvKey;
    @BindView(R.id.tv_c_banci)
    TextView tvCBanci;
    @BindView(R.id.ll_c_banci)
    LinearLayout llCBanci;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_21)
    RadioButton rb21;
    @BindView(R.id.rb_22)
    RadioButton rb22;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.et_paiban_name)
    EditText etPaibanName;
    @BindView(R.id.userRecycleView)
    RecyclerView userRecycleView;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Record from the "record" extra; initView dereferences it at once, so the activity cannot
     * start without it.
     */
    private PaibanRecordBean recordBean;
    /**
     * Initial members from the "list" extra; they are read only in initView, to seed listKey and
     * user_ids.
     */
    private ArrayList<LIST_USERS> list_users;
    private BanciRecycleAdapter recycleAdapter;
    /**
     * Shift list backing recycleAdapter; responses clear and refill it in place so the adapter
     * keeps the same list object.
     */
    private List<BanciBean> list = new ArrayList<>();
    private PaibanUserRecycleAdapter userAdapter;
    /**
     * Contact groups backing userAdapter, refilled in place the same way; each group's List_user
     * entries carry the choose flag that mirrors listKey.
     */
    private List<PaibanUserBean> userList = new ArrayList<>();
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT =
            new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);
    /**
     * Current values of the editable fields, seeded from recordBean in initView and changed by
     * listeners; updateKaoqin sends them as they stand.
     */
    private String record_name = "";
    private String fac_id = "";
    private String user_ids = "";
    private String out_flag = "";
    /**
     * "0" is the mode with a chosen shift (llCBanci shown, currentBanciId sent); "1" hides the
     * shift row and sends shift_id "0".
     */
    private String record_flag = "";
    /**
     * Schedule grid: the outer index is the member row, matched to listKey positions, and the
     * inner index is the day column, matched to timeList positions.
     */
    private List<List<PaiBanInfo>> ordersList;
    private List<String> timeList = new ArrayList<>();
    /**
     * Shift id sent when record_flag is "0"; seeded from the record in mode "0" and replaced by a
     * "banciIda" event.
     */
    private String currentBanciId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin_record_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"考勤详情");
        // Registered here and unregistered in onDestroy, so the two event kinds are handled for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        // Both extras must be read before initView, which uses them without null checks; a missing
        // extra leaves null and initView throws.
        recordBean = getIntent().getParcelableExtra("record");
        list_users = getIntent().getParcelableArrayListExtra("list");
        // initView runs first so listKey is already seeded when the contact response compares
        // group members against it.
        initView();
        initData();
    }

    private void initView() {
        record_flag = recordBean.getRECORD_FLAG();
        Utils.print(new Gson().toJson(recordBean));
        // The flag is compared with equals on the returned value, so a null RECORD_FLAG throws
        // here; any value other than "0" selects mode "1".
        if (recordBean.getRECORD_FLAG().equals("0")) {
            rbType1.setChecked(true);
            // In mode "1" currentBanciId stays "" until a "banciIda" event, which does not matter
            // on save because mode "1" sends "0" as the shift.
            currentBanciId = recordBean.getSHIFT_ID();
            tvCBanci.setText(recordBean.getSHIFT_NAME());
            llCBanci.setVisibility(View.VISIBLE);
        } else {
            rbType2.setChecked(true);
            llCBanci.setVisibility(View.GONE);
        }
        // The listener is attached after the initial setChecked, so preloading does not fire it;
        // record_flag was already copied from the bean above.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_type1) {
                    llCBanci.setVisibility(View.VISIBLE);
                    record_flag = "0";
                } else if (checkedId == R.id.rb_type2) {
                    llCBanci.setVisibility(View.GONE);
                    record_flag = "1";
                }
            }
        });
        out_flag = recordBean.getOUT_FLAG();
        // OUT_FLAG "0" checks rb22 and any other value checks rb21; the listener below maps them
        // back the same way (rb22 to "0", rb21 to "1").
        if (recordBean.getOUT_FLAG().equals("0")) {
            rb22.setChecked(true);
        } else {
            rb21.setChecked(true);
        }
        // Attached after the initial check for the same reason as rg, so out_flag keeps the bean's
        // value until the user changes it.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_21) {
                    out_flag = "1";
                } else if (checkedId == R.id.rb_22) {
                    out_flag = "0";
                }
            }
        });
        record_name = recordBean.getRECORD_NAME();
        // The watcher is added after setText, so loading the stored name does not run it;
        // record_name was set from the bean on the line above.
        etPaibanName.setText(recordBean.getRECORD_NAME());
        etPaibanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                record_name = s.toString();
            }
        });

        tvKaoqinAddress.setText(recordBean.getFAC_NAME());
        // Starts as the record's location id; the station dialog in onViewClicked replaces it.
        fac_id = recordBean.getFAC_ID();

        //处理搜索
        for (int i = 0; i < list_users.size(); i++) {
            // Builds a comma-joined id string alongside the chips; ids 5, 8 and 9 give "5,8,9" and
            // three chips, and an empty list leaves user_ids "".
            if (i == 0) {
                user_ids = list_users.get(i).getUser_id();
            } else {
                user_ids += "," + list_users.get(i).getUser_id();
            }
            KeyBean keyBean = new KeyBean();
            keyBean.setId(list_users.get(i).getUser_id());
            keyBean.setWord(list_users.get(i).getUser_name());
            listKey.add(keyBean);
        }
        adapterKey = new SearchKeyAdapter(this, listKey);
        gvKey.setAdapter(adapterKey);
        // Tapping a chip deselects that member: in every group the first entry with the chip's id
        // is unchecked, so a user listed in several groups is cleared in each. The chip is removed
        // only afterwards, because position must still point at it during the search.
        gvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < userList.size(); i++) {
                    List<List_user> list_user = userList.get(i).getList_user();
                    for (int j = 0; j < list_user.size(); j++) {
                        if (list_user.get(j).getUser_id().equals(listKey.get(position).getId())) {
                            list_user.get(j).setChoose(false);
                            break;
                        }
                    }
                }
                listKey.remove(position);
                adapterKey.notifyDataSetChanged();
            }
        });

        //处理联系人
        userAdapter = new PaibanUserRecycleAdapter(this, userList);
        LinearLayoutManager userManager = new LinearLayoutManager(this);
        userRecycleView.setLayoutManager(userManager);
        userRecycleView.setAdapter(userAdapter);
        // Tapping a group opens the user picker for that group's members alone.
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                PaiBanUserDialogFragment df = new PaiBanUserDialogFragment();
                Bundle b = new Bundle();
                // The dialog gets the group's own List_user objects; its callback treats list1 as
                // members to add and list2 as members to remove.
                b.putParcelableArrayList("list", userList.get(position).getList_user());
                df.setArguments(b);
                df.setOnUserSelectedListener(new OnUserSelectedListener() {
                    @Override
                    public void onSelected(List<List_user> list1, List<List_user> list2) {
                        // Added members are appended as new chips without checking listKey, so a
                        // user who already has a chip gets a second one.
                        for (int i = 0; i < list1.size(); i++) {
                            KeyBean keyBean = new KeyBean();
                            keyBean.setId(list1.get(i).getUser_id());
                            keyBean.setWord(list1.get(i).getUser_name());
                            listKey.add(keyBean);
                        }
                        // For each removed user only the first chip with that id is deleted; the
                        // break also stops the inner loop right after a removal, so indexes are
                        // not skipped.
                        for (int i = 0; i < list2.size(); i++) {
                            for (int j = 0; j < listKey.size(); j++) {
                                if (list2.get(i).getUser_id().equals(listKey.get(j).getId())) {
                                    listKey.remove(j);
                                    break;
                                }
                            }
                        }
                        // After the chip changes, the added users are checked in every group, so a
                        // person listed in several groups shows the same state everywhere.
                        for (int i = 0; i < userList.size(); i++) {
                            List<List_user> list_user = userList.get(i).getList_user();
                            for (int j = 0; j < list_user.size(); j++) {
                                for (int k = 0; k < list1.size(); k++) {
                                    if (list_user.get(j).getUser_id().equals(list1.get(k).getUser_id())) {
                                        list_user.get(j).setChoose(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // Removed users are unchecked in every group the same way. Additions are
                        // applied first, so a user found in both lists ends up unchecked.
                        for (int i = 0; i < userList.size(); i++) {
                            List<List_user> list_user = userList.get(i).getList_user();
                            for (int j = 0; j < list_user.size(); j++) {
                                for (int k = 0; k < list2.size(); k++) {
                                    if (list_user.get(j).getUser_id().equals(list2.get(k).getUser_id())) {
                                        list_user.get(j).setChoose(false);
                                        break;
                                    }
                                }
                            }
                        }
                        // Only the chip grid is refreshed here.
                        adapterKey.notifyDataSetChanged();
                        Utils.print(new Gson().toJson(listKey));
                    }
                });
                df.show(getSupportFragmentManager(), "");
            }
        });

        //处理班次
        recycleAdapter = new BanciRecycleAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
        // The shift's id, name, times and this record's id are passed so the shift can be edited.
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                Intent intent = new Intent(KaoqingRecordDetailActivity2.this, CreateBanciActivity.class);
                intent.putExtra("id", list.get(position).getID());
                intent.putExtra("name", list.get(position).getSHIFT_NAME());
                intent.putExtra("startTime", list.get(position).getWORKIN_TIME());
                intent.putExtra("endTime", list.get(position).getWORKOFF_TIME());
                intent.putExtra("record_id", recordBean.getID());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts two independent requests whose responses may arrive in either order; each touches
     * only its own list and adapter. Runs again on "refreshBanci", which rebuilds both lists and
     * their flags from scratch.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("isall", "1");
        map.put("id", "0");
        map.put("record_id", recordBean.getID());
        //班次
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getGroup(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body ends the callback with no message, unlike onFailure, which
                        // shows the request-error toast.
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The reply is an envelope: code "1" means success and "msg" holds the
                            // array. Any other code is ignored, and a missing field throws
                            // JSONException, which the catch below logs.
                            if (jsonObject.getString("code").equals("1")) {
                                //请求信息成功
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                List<BanciBean> friendList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<BanciBean>>() {
                                }.getType());
                                list.clear();
                                list.addAll(friendList);
                                // The matching shift is marked by comparing with the record's
                                // stored SHIFT_ID, not with currentBanciId.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getID().equals(recordBean.getSHIFT_ID())) {
                                        list.get(i).setChoose(true);
                                    }
                                }
                                recycleAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
        //联系人
        Map<String, String> map1 = new HashMap<>();
        // Contact groups are requested for the logged-in user.
        map1.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getPaibanUser(map1)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                //请求信息成功
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                List<PaibanUserBean> friendList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<PaibanUserBean>>() {
                                }.getType());
                                userList.clear();
                                userList.addAll(friendList);

                                // Pre-checks every group member whose id already has a chip, so
                                // the Intent's members appear selected when a group dialog opens.
                                // The work is groups × members × chips comparisons.
                                for (int i = 0; i < userList.size(); i++) {
                                    List<List_user> list_user = userList.get(i).getList_user();
                                    for (int j = 0; j < list_user.size(); j++) {
                                        for (int k = 0; k < listKey.size(); k++) {
                                            if (list_user.get(j).getUser_id().equals(listKey.get(k).getId())) {
                                                list_user.get(j).setChoose(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                                userAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * One handler serves six views and branches on the clicked view's id.
     */
    @OnClick({R.id.btnDel, R.id.btnSave, R.id.btn_create_banci, R.id.btn_create_schedule, R.id.ll_c_banci,
            R.id.ll_kaoqin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_kaoqin:
                //选择考勤地点
                StationDialogFragment sdf = new StationDialogFragment();
                // The chosen station's int id is stored as text, so 12 becomes "12"; the label
                // changes at once, but nothing is sent until Save.
                sdf.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String station,int station_id) {
                        tvKaoqinAddress.setText(station);
                        fac_id = station_id + "";
                    }
                });
                sdf.show(getSupportFragmentManager(), "station");
                break;
            case R.id.ll_c_banci:
                // Opens the shift picker in mode "3" for this record; the chosen shift comes back
                // through the "banciIda" event handled in onEventMainThread.
                Intent intent2 = new Intent(KaoqingRecordDetailActivity2.this,
                        MineBanciActivity.class);
                intent2.putExtra("flag", "3");
                intent2.putExtra("record_id", recordBean.getID());
                startActivity(intent2);
                break;
            case R.id.btnDel:
                del();
                break;
            case R.id.btnSave:
                updateKaoqin();
                break;
            case R.id.btn_create_banci:
                // Opens shift creation without the record id, unlike tapping an existing shift
                // row.
                startActivity(new Intent(KaoqingRecordDetailActivity2.this,
                        CreateBanciActivity.class));
                break;
            case R.id.btn_create_schedule:
                // This screen has no schedule grid: nothing fills ordersList or timeList, so there
                // is nothing to send (as in PaibanRecordDetailActivity.apply before its grid).
                if (ordersList == null) {
                    break;
                }
                //班次
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        String shift_id = list.get(i).getID();
                    }
                }
                //构造数据
                Map<String, ArrayList<PaibanInfoBean>> map = new HashMap<>();
                for (int i = 0; i < ordersList.size(); i++) {
                    for (int j = 0; j < ordersList.get(i).size(); j++) {
                        if (ordersList.get(i).get(j).getWorkType().equals("上班") ||
                                ordersList.get(i).get(j).getWorkType().equals("休息")) {
                            if (map.containsKey(timeList.get(j))) {
                                //如果存在
                                PaibanInfoBean bean = new PaibanInfoBean();
                                bean.setShift_id("0");
                                bean.setState(ordersList.get(i).get(j).getWorkType().equals("上班") ? "1" : "0");
                                bean.setUserid(listKey.get(i).getId());
                                map.get(timeList.get(j)).add(bean);
                            } else {
                                ArrayList<PaibanInfoBean> arrayList = new ArrayList<>();
                                PaibanInfoBean bean = new PaibanInfoBean();
                                bean.setShift_id("0");
                                bean.setState(ordersList.get(i).get(j).getWorkType().equals("上班") ? "1" : "0");
                                bean.setUserid(listKey.get(i).getId());
                                arrayList.add(bean);
                                map.put(timeList.get(j), arrayList);
                            }
                        }
                    }
                }
                for (Map.Entry<String, ArrayList<PaibanInfoBean>> entry : map.entrySet()) {
                    System.out.println("Key = " + entry.getKey() + ", Value = " + new Gson().toJson(entry.getValue()));
                }
                // Serializes to an array of {work_time, date:[{user_id, state, shift_id}]};
                // HashMap order is not by date, so the days can come out in any order.
                Set<Map.Entry<String, ArrayList<PaibanInfoBean>>> eset = map.entrySet();
                try {
                    JSONArray array = new JSONArray();
                    for (Map.Entry<String, ArrayList<PaibanInfoBean>> entry : eset) {
                        String key = entry.getKey();
                        // This local list hides the shift-list field of the same name for the rest
                        // of the loop.
                        ArrayList<PaibanInfoBean> list = entry.getValue();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("work_time", key);
                        JSONArray array1 = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("user_id", list.get(i).getUserid());
                            jsonObject1.put("state", list.get(i).getState());
                            jsonObject1.put("shift_id", list.get(i).getShift_id());
                            array1.put(jsonObject1);
                        }
                        jsonObject.put("date", array1);
                        array.put(jsonObject);
                    }
                    // Sent only when every put succeeded; a JSONException is logged and nothing is
                    // sent.
                    create(array.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Disables Save until a callback runs, so repeated taps cannot send overlapping updates; both
     * callbacks restore the button.
     */
    private void updateKaoqin() {
        btnSave.setText("保存中...");
        btnSave.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        // user_ids is rebuilt from the current chips. When listKey is empty the loop does not run,
        // and an empty value is sent.
        user_ids = "";
        for (int i = 0; i < listKey.size(); i++) {
            if (i == 0) {
                user_ids = listKey.get(i).getId();
            } else {
                user_ids += "," + listKey.get(i).getId();
            }
        }
        map.put("id", recordBean.getID());
        map.put("record_name", record_name);
        map.put("fac_id", fac_id);
        // Mode "0" sends the chosen shift, for example "7", and mode "1" always sends "0" whatever
        // currentBanciId holds.
        map.put("shift_id", record_flag.equals("0") ? currentBanciId : "0");
        map.put("record_flag", record_flag);
        map.put("user_ids", user_ids);
        map.put("create_user_id", MyTools.getUserId());
        map.put("out_flag", out_flag);
        Utils.print(map.toString());
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .updateKaoqin(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The button is restored before the null-body check, so an empty reply
                        // still re-enables it.
                        btnSave.setText("保存");
                        btnSave.setEnabled(true);
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs(jsonObject.getString("msg"));
                                // Posted before finish so the list screen that started this one
                                // can reload the edited record.
                                EventBus.getDefault().post(new FirstEvent("refreshKaoqin"));
                                // In mode "1" a successful save goes on to the schedule screen. It
                                // passes the original recordBean and its LIST_USERS, not the
                                // edited form values or listKey. The activity finishes in both
                                // modes.
                                if (record_flag.equals("1")) {
                                    Intent intent = new Intent(KaoqingRecordDetailActivity2.this,
                                            PaibanRecordDetailActivity.class);
                                    intent.putExtra("record", recordBean);
                                    intent.putParcelableArrayListExtra("list", recordBean.getLIST_USERS());
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                Utils.showTs(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnSave.setText("保存");
                        btnSave.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * Posts the schedule built in onViewClicked for this record and location.
     */
    private void create(String month_data) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordBean.getID());
        map.put("fac_id", recordBean.getFAC_ID());
        map.put("jsonparams", month_data);
        // begin_time is the first date and end_time the second-to-last; with 8 dates these are
        // indexes 0 and 6. timeList needs at least two entries, or the index is out of range.
        map.put("begin_time", timeList.get(0));
        map.put("end_time", timeList.get(timeList.size() - 2));
        Utils.print(map.toString());
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .createSchedule(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs(jsonObject.getString("msg"));
                                // Unlike save and delete, a successful schedule post finishes
                                // without posting a refresh event.
                                finish();
                            } else {
                                Utils.showTs(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }

    private void del() {
        // The delete request is sent only from the positive button; the negative button has no
        // listener and just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除该条记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", recordBean.getID());
                        RetrofitManager.getInstance()
                                .createReq(ApiService.class)
                                .delRecord(map)
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response.body() == null) {
                                            return;
                                        }
                                        Utils.print(response.body().toString());
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().toString());
                                            if (jsonObject.getString("code").equals("1")) {
                                                Utils.showTs(jsonObject.getString("msg"));
                                                // The same refresh event as save, so the record list
                                                // drops the deleted entry when this screen closes.
                                                EventBus.getDefault().post(new FirstEvent("refreshKaoqin"));
                                                finish();
                                            } else {
                                                Utils.showTs(jsonObject.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        Utils.showRequestErrorTs();
                                    }
                                });

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 获取本周星期一时间
     */
    public static Date getThisWeekMonday(Date d) {
        // Returns the Monday of the week holding d, with d's time of day. The Calendar's zone and
        // locale are the device defaults.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // 获得当前日期是一个星期的第几天
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday (DAY_OF_WEEK 1) is first moved back to Saturday so that it counts as the last day
        // of the week that began on the previous Monday.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        return cal.getTime();
    }

    public static Date getNextWeekMonday(Date d) {
        // The Monday of d's week plus 7 days, keeping d's time of day.
        Calendar cal = Calendar.getInstance();
        Date nowMonday = getThisWeekMonday(d);
        cal.setTime(nowMonday);
        cal.add(Calendar.DAY_OF_MONTH, 7);
        return cal.getTime();
    }

    public static Date geLastWeekMonday(Date d) {
        // The Monday of d's week minus 7 days, keeping d's time of day.
        Calendar cal = Calendar.getInstance();
        Date nowMonday = getThisWeekMonday(d);
        cal.setTime(nowMonday);
        cal.add(Calendar.DAY_OF_MONTH, -7);
        return cal.getTime();
    }


    /**
     * EventBus's main-thread delivery means the UI can be updated here directly. "refreshBanci"
     * reloads both lists. "banciIda" carries "id,name", so "7,Morning" sets currentBanciId to "7"
     * and shows "Morning"; data without a comma makes split[1] throw. Other messages are ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshBanci")) {
            initData();
        } else if (msg.equals("banciIda")) {
            String data = event.getData();
            String[] split = data.split(",");
            currentBanciId = split[0];
            tvCBanci.setText(split[1]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this activity and
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
