/*
 * Edits an existing attendance record: onCreate reads the record, its users and its rules from the
 * launching Intent, initView fills the form and wires the listeners, and initData loads the
 * grouped user list from the server and marks the entries already chosen. The chosen users live in
 * listKey, which the chip grid, the group dialog callback, initData, updateKaoqin and the schedule
 * branch all read or change, so initView must fill it before initData's reply arrives. Rules flow
 * from list_rule, or from a "kaoqinTime2" EventBus event, into tempList, and dealRule turns them
 * into the kaoqinTime JSON that updateKaoqin sends. Save, delete and schedule creation each go
 * through Retrofit callbacks that show the server's msg and close the screen on code "1".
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
import com.velrevio.sgj.oper.bean.KaoqinRuleBean;
import com.velrevio.sgj.oper.bean.KeyBean;
import com.velrevio.sgj.oper.bean.LIST_USERS;
import com.velrevio.sgj.oper.bean.List_rule;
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

public class KaoqingRecordDetailActivity extends BaseThemeActivity {
    /**
     * Patterns: MM-dd gives zero-padded month and day joined by a dash, yyyy-MM-dd adds a
     * four-digit year, and WEEK_FORMAT with Locale.US gives English short day names such as Mon.
     */
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);
    /**
     * Attendance rules from the "rule" extra. This may be null, and getRule handles that by
     * producing no rule text.
     */
    private ArrayList<List_rule> list_rule;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * The record being edited, from the "record" extra. initView dereferences it directly, so the
     * launching screen must supply it. Its ID keys every request and child screen opened from
     * here.
     */
    private PaibanRecordBean recordBean;

    @BindView(R.id.et_paiban_name)
    EditText etPaibanName;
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
    @BindView(R.id.gv_key)
    GridViewForScrollView gvKey;
    private SearchKeyAdapter adapterKey;
    /**
     * Users currently chosen, as id/name pairs shown as chips in gvKey. updateKaoqin rebuilds
     * user_ids from this list, and the schedule branch takes the user for each row of ordersList
     * from the same index.
     */
    private List<KeyBean> listKey = new ArrayList<>();
    /**
     * Users of the record from the "list" extra. They are used only to seed listKey and the first
     * user_ids, and the list must be non-null because initView calls size() on it.
     */
    private ArrayList<LIST_USERS> list_users;

    @BindView(R.id.userRecycleView)
    RecyclerView userRecycleView;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private BanciRecycleAdapter recycleAdapter;

    /**
     * Schedule grid: the outer index matches a listKey position (the user) and the inner index
     * matches a timeList position (the day).
     */
    private List<List<PaiBanInfo>> ordersList;
    @BindView(R.id.tv_kaoqin_address)
    TextView tvKaoqinAddress;
    @BindView(R.id.tv_c_banci)
    TextView tvCBanci;
    @BindView(R.id.ll_c_banci)
    LinearLayout llCBanci;
    @BindView(R.id.ll_kaoqin)
    LinearLayout llKaoqin;
    @BindView(R.id.btnDel)
    Button btnDel;
    /**
     * Day strings indexed like the columns of ordersList. create sends the first entry as
     * begin_time and the second-to-last as end_time.
     */
    private List<String> timeList = new ArrayList();
    /**
     * Shift entries whose isChoose flag the schedule branch walks over.
     */
    private List<BanciBean> list = new ArrayList<>();

    /**
     * User groups from getPaibanUser. Each group's List_user items carry a choose flag that the
     * handlers below keep in step with listKey.
     */
    private List<PaibanUserBean> userList = new ArrayList<>();
    private PaibanUserRecycleAdapter userAdapter;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin_record_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "考勤详情");
        // Registration happens before initView so that onEventMainThread can receive rule updates
        // while this screen is open. onDestroy unregisters.
        EventBus.getDefault().register(this);
        recordBean = getIntent().getParcelableExtra("record");
        list_users = getIntent().getParcelableArrayListExtra("list");
        list_rule = getIntent().getParcelableArrayListExtra("rule");
        initView();
        initData();
    }

    /**
     * Form state read at save time: record_name follows the EditText, fac_id follows the station
     * picker, and record_flag and out_flag follow the two radio groups.
     */
    private String record_name = "";
    private String fac_id = "";
    private String user_ids = "";
    private String out_flag = "";
    private String record_flag = "";

    private void initView() {
        // record_flag starts from the stored record, so saving without touching rg keeps the
        // stored value.
        record_flag = recordBean.getRECORD_FLAG();
        Utils.print(new Gson().toJson(recordBean));
        Utils.print(new Gson().toJson(list_rule));
        // getRule fills tempList and kaoqinTime from list_rule, so a save made without opening the
        // rule screen still sends the existing rules.
        getRule();

        // Flag "0" shows the rule row llCBanci. Any other value, not only "1", selects rbType2 and
        // hides the row.
        if (recordBean.getRECORD_FLAG().equals("0")) {
            rbType1.setChecked(true);
            llCBanci.setVisibility(View.VISIBLE);
        } else {
            rbType2.setChecked(true);
            llCBanci.setVisibility(View.GONE);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener is attached after the initial setChecked, so only user picks change
                // record_flag. updateKaoqin sends rule_json only while the flag is "0".
                if (checkedId == R.id.rb_type1) {
                    llCBanci.setVisibility(View.VISIBLE);
                    record_flag = "0";
                } else if (checkedId == R.id.rb_type2) {
                    llCBanci.setVisibility(View.GONE);
                    record_flag = "1";
                }
            }
        });
        // out_flag "0" maps to rb22 and any other value to rb21. The listener below writes back
        // "1" for rb21 and "0" for rb22.
        out_flag = recordBean.getOUT_FLAG();
        if (recordBean.getOUT_FLAG().equals("0")) {
            rb22.setChecked(true);
        } else {
            rb21.setChecked(true);
        }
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
        etPaibanName.setText(recordBean.getRECORD_NAME());
        // The watcher is attached after setText, so the initial text does not trigger it and
        // record_name changes only on user edits.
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
        // fac_id is held as text. The station picker later replaces it with its int id converted
        // to a string.
        fac_id = recordBean.getFAC_ID();

        // Builds the first comma list (users 5 and 9 give "5,9") and one chip per user.
        // updateKaoqin recomputes user_ids from listKey, so later chip edits take effect.
        for (int i = 0; i < list_users.size(); i++) {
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
        gvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before the chip goes, clears the choose flag for that user id in every group,
                // stopping at the first match within each group, so a user listed in several
                // groups is cleared in all of them. The id is read from listKey here, which is why
                // the removal comes last.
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
        userAdapter = new PaibanUserRecycleAdapter(this, userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        userRecycleView.setLayoutManager(linearLayoutManager);
        userRecycleView.setAdapter(userAdapter);
        // Tapping a group opens the picker dialog with that group's users, record_flag and the
        // record id. Its onSelected callback receives the chosen list and the unchosen list.
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int clickType, int position) {
                PaiBanUserDialogFragment fragment = new PaiBanUserDialogFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("list", userList.get(position).getList_user());
                args.putString("record_flag", record_flag);
                args.putString("record_id", recordBean.getID());
                fragment.setArguments(args);
                fragment.setOnUserSelectedListener(new OnUserSelectedListener() {
                    @Override
                    public void onSelected(List<List_user> list, List<List_user> unSelectList) {
                        // Appends one chip per chosen user, then for each unchosen user removes
                        // the first chip with a matching id.
                        for (int i = 0; i < list.size(); i++) {
                            KeyBean keyBean = new KeyBean();
                            keyBean.setId(list.get(i).getUser_id());
                            keyBean.setWord(list.get(i).getUser_name());
                            listKey.add(keyBean);
                        }
                        for (int i = 0; i < unSelectList.size(); i++) {
                            for (int j = 0; j < listKey.size(); j++) {
                                if (unSelectList.get(i).getUser_id().equals(listKey.get(j).getId())) {
                                    listKey.remove(j);
                                    break;
                                }
                            }

                        }

                        // Mirrors both lists into the choose flags of every group, setting chosen
                        // ids true first and unchosen ids false second, so an id present in both
                        // lists ends up false.
                        for (int i = 0; i < userList.size(); i++) {
                            List<List_user> list_user = userList.get(i).getList_user();
                            for (int j = 0; j < list_user.size(); j++) {
                                for (int k = 0; k < list.size(); k++) {
                                    if (list_user.get(j).getUser_id().equals(list.get(k).getUser_id())) {
                                        list_user.get(j).setChoose(true);
                                        break;
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < userList.size(); i++) {
                            List<List_user> list_user = userList.get(i).getList_user();
                            for (int j = 0; j < list_user.size(); j++) {
                                for (int k = 0; k < unSelectList.size(); k++) {
                                    if (list_user.get(j).getUser_id().equals(unSelectList.get(k).getUser_id())) {
                                        list_user.get(j).setChoose(false);
                                        break;
                                    }
                                }
                            }
                        }
                        adapterKey.notifyDataSetChanged();
                        Utils.print(new Gson().toJson(listKey));
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
            }
        });
    }

    private ArrayList<KaoqinRuleBean> tempList = new ArrayList<>();


    /**
     * Converts each List_rule into a KaoqinRuleBean. When CONFIG_TOMORROW_FLAG is "1" the next-day
     * marker 次日 goes between the times, so 22:00 and 06:00 become "22:00-次日06:00"; otherwise the
     * result looks like "08:00-17:00".
     */
    private void getRule() {
        if (list_rule != null) {
            for (List_rule rule : list_rule
                    ) {
                KaoqinRuleBean ruleBean = new KaoqinRuleBean();
                ruleBean.setBanciId(rule.getSHIFT_ID());
                if (rule.getCONFIG_TOMORROW_FLAG().equals("1")) {
                    ruleBean.setTime(rule.getCONFIG_WORKIN_TIME() + "-次日" + rule.getCONFIG_WORKOFF_TIME());
                } else {
                    ruleBean.setTime(rule.getCONFIG_WORKIN_TIME() + "-" + rule.getCONFIG_WORKOFF_TIME());
                }
                String time;
                if (rule.getCONFIG_TOMORROW_FLAG().equals("1")) {
                    time = rule.getCONFIG_WORKIN_TIME() + "-次日" + rule.getCONFIG_WORKOFF_TIME();
                } else {
                    time = rule.getCONFIG_WORKIN_TIME() + "-" + rule.getCONFIG_WORKOFF_TIME();
                }
                ruleBean.setBanciName(rule.getSHIFT_NAME() + " " + time);
                String scope = rule.getTIME_SCOPE();
                // Day i+1 counts as a work day when TIME_SCOPE contains that digit. For example,
                // "1,3,5" sets indices 0, 2 and 4, which the label below spells as 一, 三 and 五.
                boolean[] workDays = new boolean[7];
                for (int i = 0; i < workDays.length; i++) {
                    workDays[i] = scope.contains(String.valueOf(i + 1));
                }
                ruleBean.setA(workDays);
                // The label keeps a trailing 、 after the last day, for example 每周一、三、五、
                // 08:00-17:00.
                ruleBean.setRuleName("每周" + (workDays[0] ? "一、" : "") + (workDays[1] ? "二、" : "") + (workDays[2] ? "三、" : "")
                        + (workDays[3] ? "四、" : "") + (workDays[4] ? "五、" : "") + (workDays[5] ? "六、" : "") + (workDays[6] ? "日、" : "") + " " + ruleBean.getTime());
                tempList.add(ruleBean);
            }
        }
        // Labels are joined with ";" into tvCBanci, and the same list is encoded for saving. With
        // no rules, both the text and kaoqinTime stay as they were.
        if (tempList.size() > 0) {
            String cc = "";
            for (int i = 0; i < tempList.size(); i++) {
                if (i == 0) {
                    cc = tempList.get(i).getRuleName();
                } else {
                    cc += ";";
                    cc += (tempList.get(i).getRuleName());
                }
            }
            tvCBanci.setText(cc);
            dealRule(tempList);
        }
    }


    /**
     * Loads user groups for the logged-in user. It runs after initView, so listKey already holds
     * the record's users and matching entries can be marked.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getPaibanUser(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, as Retrofit returns for a non-2xx response, is dropped without a
                // message. onFailure, by contrast, shows an error.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" counts as success. The groups arrive under "msg" and Gson
                    // parses them into PaibanUserBean, replacing any earlier list.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray array = jsonObject.getJSONArray("msg");
                        List<PaibanUserBean> beanList = new Gson().fromJson(array.toString(), new TypeToken<List<PaibanUserBean>>() {
                        }.getType());
                        userList.clear();
                        userList.addAll(beanList);

                        // Marks each group member whose id is already a chip, so the group lists
                        // reflect the record's current users.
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

    @OnClick({R.id.btnDel, R.id.btnSave, R.id.btnBanci, R.id.btn_create_schedule, R.id.ll_c_banci, R.id.ll_kaoqin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the shift screen with flag "1" and this record's id. Nothing here waits for a
            // result.
            case R.id.btnBanci:
                Intent banciIntent = new Intent(this, MineBanciActivity.class);
                banciIntent.putExtra("flag", "1");
                banciIntent.putExtra("record_id", recordBean.getID());
                startActivity(banciIntent);
                break;
            case R.id.btnDel:
                del();
                break;
            case R.id.btnSave:
                updateKaoqin();
                break;
            case R.id.ll_kaoqin:
                // The picker reports a name and an int id, and fac_id stores the id as text for
                // the next save.
                StationDialogFragment stationDialogFragment = new StationDialogFragment();
                stationDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String name, int id) {
                        tvKaoqinAddress.setText(name);
                        fac_id = id + "";
                    }
                });
                stationDialogFragment.show(getSupportFragmentManager(), "station");
                break;
            // Opens the rule editor with flag "2", passing tempList only when it has entries.
            // onEventMainThread accepts "kaoqinTime2" events that carry a replacement rule list.
            case R.id.ll_c_banci:
                Intent timeIntent = new Intent(this, KaoqinTimeActivity.class);
                timeIntent.putExtra("flag", "2");
                timeIntent.putExtra("record_id", recordBean.getID());
                if (tempList.size() > 0) {
                    timeIntent.putParcelableArrayListExtra("list", tempList);
                }
                startActivity(timeIntent);
                break;
            case R.id.btn_create_schedule:
                // This screen has no schedule grid: nothing fills ordersList or timeList, so there
                // is nothing to send (as in PaibanRecordDetailActivity.apply before its grid).
                if (ordersList == null) {
                    break;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        list.get(i).getID();//banci id
                    }
                }


                // Groups cells by day. Each cell marked 上班 or 休息 becomes one entry with shift "0",
                // state "1" for 上班 or "0" for 休息, and the user id from listKey at the row index;
                // other work types are skipped. For example, rows A and B marked 上班 and 休息 on day
                // d give d -> [{A, 1}, {B, 0}].
                Map<String, ArrayList<PaibanInfoBean>> diffEvents = new HashMap<>();
                for (int i = 0; i < ordersList.size(); i++) {
                    for (int j = 0; j < ordersList.get(i).size(); j++) {
                        if (ordersList.get(i).get(j).getWorkType().equals("上班") || ordersList.get(i).get(j).getWorkType().equals("休息")) {
                            if (diffEvents.containsKey(timeList.get(j))) {

                                PaibanInfoBean bean = new PaibanInfoBean();
                                bean.setShift_id("0");
                                bean.setState(ordersList.get(i).get(j).getWorkType().equals("上班") ? "1" : "0");
                                bean.setUserid(listKey.get(i).getId());
                                diffEvents.get(timeList.get(j)).add(bean);
                            } else {
                                ArrayList<PaibanInfoBean> tt = new ArrayList<>();
                                PaibanInfoBean bean = new PaibanInfoBean();
                                bean.setShift_id("0");
                                bean.setState(ordersList.get(i).get(j).getWorkType().equals("上班") ? "1" : "0");
                                bean.setUserid(listKey.get(i).getId());
                                tt.add(bean);
                                diffEvents.put(timeList.get(j), tt);
                            }
                        }
                    }
                }

                for (Map.Entry<String, ArrayList<PaibanInfoBean>> en : diffEvents.entrySet()
                        ) {
                    System.out.println("Key = " + en.getKey() + ", Value = " + new Gson().toJson(en.getValue()));
                }

                // Serializes to [{work_time: day, date: [{user_id, state, shift_id}]}]. Because
                // diffEvents is a HashMap, the days appear in no fixed order.
                Set set = diffEvents.entrySet();
                JSONArray array = new JSONArray();
                try {
                    for (Map.Entry e : (Set<Map.Entry>) set) {
                        String k = (String) e.getKey();
                        ArrayList<PaibanInfoBean> v = (ArrayList<PaibanInfoBean>) e.getValue();
                        JSONObject object = new JSONObject();
                        object.put("work_time", k);
                        JSONArray array1 = new JSONArray();
                        for (int i = 0; i < v.size(); i++) {
                            JSONObject object1 = new JSONObject();
                            object1.put("user_id", v.get(i).getUserid());
                            object1.put("state", v.get(i).getState());
                            object1.put("shift_id", v.get(i).getShift_id());
                            array1.put(object1);
                        }
                        object.put("date", array1);
                        array.put(object);
                    }

                    // create runs only if every JSON put above succeeded. A JSONException skips
                    // the request entirely.
                    create(array.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private String currentBanciId = "";
    private String kaoqinTime = "";

    /**
     * Disables Save while the request is in flight. Both callbacks re-enable it, including on a
     * null body, because the reset comes before that check.
     */
    private void updateKaoqin() {
        btnSave.setText("保存中...");
        btnSave.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        // user_ids is rebuilt from listKey, so chips 5, 9 and 12 give "5,9,12", and it is empty
        // when there are no chips.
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
        map.put("shift_id", "0");
        map.put("record_flag", record_flag);
        map.put("user_ids", user_ids);
        map.put("create_user_id", MyTools.getUserId());
        map.put("out_flag", out_flag);
        if (record_flag.equals("0")) {//排班制所有不用设置考勤规则
            map.put("rule_json", kaoqinTime);
        }

        Utils.print(map.toString());

        RetrofitManager.getInstance().createReq(ApiService.class).updateKaoqin(map).enqueue(
                new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        btnSave.setText("保存");
                        btnSave.setEnabled(true);
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // On success, posts "refreshKaoqin" so other screens refresh. When
                            // record_flag is "1", it then opens the schedule screen with the
                            // record bean and its original user and rule lists, not the edited
                            // chips, before this screen finishes.
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs(jsonObject.getString("msg"));
                                EventBus.getDefault().post(new FirstEvent("refreshKaoqin"));
                                if (record_flag.equals("1")) {
                                    Intent intent = new Intent(KaoqingRecordDetailActivity.this, PaibanRecordDetailActivity.class);
                                    intent.putExtra("record", recordBean);
                                    intent.putParcelableArrayListExtra("list", recordBean.getLIST_USERS());
                                    intent.putParcelableArrayListExtra("rule", recordBean.getList_rule());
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
     * 创建排班
     */
    private void create(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordBean.getID());
        map.put("fac_id", recordBean.getFAC_ID());
        map.put("jsonparams", json);
        // begin_time is the first entry of timeList and end_time is the entry two from the end, so
        // timeList must hold at least two entries.
        map.put("begin_time", timeList.get(0));
        map.put("end_time", timeList.get(timeList.size() - 2));
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).createSchedule(map).enqueue(new Callback<JsonObject>() {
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
        // Asks for confirmation first. Only the positive button sends delRecord; the negative
        // button just closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除该条记录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> map = new HashMap<>();
                map.put("id", recordBean.getID());
                RetrofitManager.getInstance().createReq(ApiService.class).delRecord(map).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // On success, posts "refreshKaoqin" so listeners can reload, then
                            // closes this screen.
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs(jsonObject.getString("msg"));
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
        }).setNegativeButton("取消", null).show();
    }

    /**
     * 返回当前日期的周一
     */
    public static Date getThisWeekMonday(Date date) {
        // Sunday is DAY_OF_WEEK 1, so it is first moved back to Saturday, which counts it as the
        // last day of a Monday-based week.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        if (1 == day) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // Then subtracts the distance from Monday (2): Wednesday (4) moves by -2, and a Sunday
        // turned Saturday (7) moves by -5, landing on the Monday before it. The time of day is
        // kept.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day2 = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day2);
        return cal.getTime();
    }

    /**
     * 返回给定日期的下一个周一
     */
    public static Date getNextWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        // Adds seven days to this week's Monday, keeping the time of day.
        cal.add(Calendar.DATE, 7);
        return cal.getTime();
    }

    /**
     * 返回给定日期的上一个周一
     */
    public static Date geLastWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        // Subtracts seven days from this week's Monday, keeping the time of day.
        cal.add(Calendar.DATE, -7);
        return cal.getTime();
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread for each posted FirstEvent,
     * and only "kaoqinTime2" is handled. Its object must be an ArrayList of KaoqinRuleBean or the
     * cast fails. It replaces tempList, shows the event's own text instead of rebuilding labels,
     * and re-encodes kaoqinTime.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("kaoqinTime2")) {
            ArrayList<KaoqinRuleBean> kaoqinRuleBeen = (ArrayList<KaoqinRuleBean>) event.getObj();
            tempList.clear();
            tempList.addAll(kaoqinRuleBeen);
            Utils.print(new Gson().toJson(kaoqinRuleBeen));
            tvCBanci.setText(event.getData());
            dealRule(kaoqinRuleBeen);
        }
    }

    /**
     * Encodes each rule that has a non-null banci id as {time_scope, shit_id}. Rules without an id
     * are left out of the array.
     */
    private void dealRule(ArrayList<KaoqinRuleBean> ruleList) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < ruleList.size(); i++) {
            KaoqinRuleBean kaoqinRuleBean = ruleList.get(i);
            boolean[] workDays = kaoqinRuleBean.getA();
            if (kaoqinRuleBean.getBanciId() != null) {
                JSONObject object = new JSONObject();
                // The scope is built once, at the first true day, and then the loop breaks. Days
                // [T,F,T,F,T,F,F] give "1,3,5,", and cutting the last comma leaves "1,3,5". A rule
                // with no day set adds an empty object.
                for (int j = 0; j < workDays.length; j++) {
                    //"1,2,3,4,5,6,7"
                    if (workDays[j]) {
                        String scope = "";
                        scope += (workDays[0] ? "1," : "");
                        scope += (workDays[1] ? "2," : "");
                        scope += (workDays[2] ? "3," : "");
                        scope += (workDays[3] ? "4," : "");
                        scope += (workDays[4] ? "5," : "");
                        scope += (workDays[5] ? "6," : "");
                        scope += (workDays[6] ? "7," : "");
                        try {
                            object.put("time_scope", scope.substring(0, scope.length() - 1));
                            object.put("shit_id", kaoqinRuleBean.getBanciId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                }
                array.put(object);
            }
        }
        // The result replaces kaoqinTime as a whole; an empty list gives "[]".
        kaoqinTime = array.toString();
        Utils.print(array.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
