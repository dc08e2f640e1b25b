/*
 * Drives a three-step wizard that creates an attendance record and then, for the multi-punch type,
 * lets the user fill a per-person, per-day shift grid one month at a time. Step one collects name,
 * location, punch type and rotation flag; step two moves people from server-loaded groups into
 * listKey, and the next tap posts the record, whose returned id (kaoqinId) keys every later
 * request. The grid is built from listKey and timeList, prefilled from the server and saved before
 * any month change. EventBus messages from the shift and time-rule screens update the shift list
 * and rule JSON.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.PaibanUserRecycleAdapter;
import com.velrevio.sgj.oper.adapter.ScrollablePanelAdapter;
import com.velrevio.sgj.oper.adapter.SearchKeyAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.bean.DateInfo;
import com.velrevio.sgj.oper.bean.KaoqinRuleBean;
import com.velrevio.sgj.oper.bean.KeyBean;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.bean.PaiBanInfo;
import com.velrevio.sgj.oper.bean.PaibanInfoBean;
import com.velrevio.sgj.oper.bean.PaibanUserBean;
import com.velrevio.sgj.oper.bean.PersonInfo;
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;
import com.velrevio.sgj.oper.dialogfragment.Pai2DialogFragment;
import com.velrevio.sgj.oper.dialogfragment.PaiBanUserDialogFragment;
import com.velrevio.sgj.oper.dialogfragment.PaiOther6Fragment;
import com.velrevio.sgj.oper.dialogfragment.StationDialogFragment2;
import com.velrevio.sgj.oper.impl.OnChooseBanci2Listener;
import com.velrevio.sgj.oper.listener.OnItemClick2Listener;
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
 * 排班
 */
public class PaiBanActivity extends BaseThemeActivity {

    /**
     * Formats the two-digit month-day text shown in each date column header, e.g. "03-05".
     */
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd", Locale.CHINA);
    /**
     * Produces the yyyy-MM-dd strings stored in timeList; the same strings are sent as begin_time,
     * end_time and work_time and are compared with the first ten characters of the server's
     * work_time.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Uses Locale.US so the weekday comes out as an English abbreviation such as "Mon", which is
     * the set of strings getCWeek recognises; any other text makes a header fall through to "-".
     */
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_paiban_name)
    EditText etPaibanName;
    @BindView(R.id.gv_key)
    GridViewForScrollView gvKey;
    @BindView(R.id.v_01)
    View v01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.v_02)
    View v02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.v_03)
    View v03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.btn_banci)
    Button btnBanci;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_c_banci)
    LinearLayout llCBanci;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.userRecycleView)
    RecyclerView userRecycleView;
    @BindView(R.id.tv_c_banci)
    TextView tvCBanci;
    @BindView(R.id.tv_kaoqin_address)
    TextView tvKaoqinAddress;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    private SearchKeyAdapter adapterKey;
    /**
     * People chosen for the record as id/name pairs; their order fixes the grid's row order, so
     * row k of ordersList belongs to listKey.get(k), and their ids are joined into user_ids.
     */
    private List<KeyBean> listKey = new ArrayList<>();
    /**
     * Shift options for the record, filled asynchronously by getBanci and handed to the
     * cell-editing dialogs.
     */
    private ArrayList<BanciBean> list = new ArrayList<>();
    /**
     * Groups of users returned by getPaibanUser; each group's List_user entries carry the choose
     * flag that the picker dialog and the chip grid keep in step with listKey.
     */
    private List<PaibanUserBean> userList = new ArrayList<>();
    private PaibanUserRecycleAdapter userAdapter;
    /**
     * Ends up pointing at a day inside the month currently shown, because initScroll and
     * getMonthData step it back into that month; create then moves it one month back or forward.
     */
    private Calendar calendar;
    private String record_name = "";
    private String fac_id = "";
    private String user_ids = "";

    /**
     * Record id, empty until createKaoqin succeeds and stores the server's "url" value here;
     * getBanci, getPaiban, create and the shift screens all send it as record_id.
     */
    private String kaoqinId = "";

    /**
     * Grid cells, one inner list per entry of listKey and one cell per entry of timeList, in the
     * same order.
     */
    private List<List<PaiBanInfo>> ordersList;
    private ScrollablePanelAdapter scrollablePanelAdapter;
    /**
     * Dates of the shown month as yyyy-MM-dd plus one trailing entry for the first day of the next
     * month, so its size is days-in-month + 1 and index size() - 2 is the month's last day.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Wizard step: 1 for the basic form, 2 for choosing people, 3 for the shift grid; btnRight's
     * handler branches on it.
     */
    private int currentIndex = 1;//当前的部分
    private int currentGroup = 0;//选择班组的
    /**
     * Maps a cell id (user id followed by yyyy-MM-dd) to text lines describing that user's shifts
     * in other attendance groups on that day, taken from schedule_other.
     */
    private Map<String, ArrayList<String>> record6 = new HashMap<>();
    /**
     * Read by create after a successful save: "1" closes the screen, "2" shows the previous month,
     * "3" the next month.
     */
    private String current = "";
    /**
     * "0" for fixed on/off-duty punching, "1" for multiple punches; empty until a radio button is
     * checked, which step one rejects.
     */
    private String record_flag = "";//打卡的类型
    private String currentBanciId = "";
    /**
     * "1" when rotating shifts is chosen, otherwise "0"; sent unchanged as out_flag.
     */
    private String out_flag = "0";//是否倒班

    /**
     * JSON array of weekday rules built from the kaoqinTime2 event; sent as rule_json only when
     * record_flag is "0".
     */
    private String kaoqinTime = "";
    /**
     * Last rule list received, handed back to KaoqinTimeActivity so it opens with the earlier
     * choices.
     */
    private ArrayList<KaoqinRuleBean> tempList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiban);
        // Paired with the unregister in onDestroy; while registered, the bus delivers posted
        // FirstEvent objects to onEventMainThread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "创建排班");

        // initView must run first because initData's callback notifies userAdapter, which initView
        // creates.
        initView();
        initData();
    }

    /**
     * Loads the current user's selectable groups; on code "1" the msg array is parsed with Gson
     * and replaces the contents of userList before the list view is refreshed.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getPaibanUser(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply without a body is dropped, and any code other than "1" is ignored the
                // same way, leaving userList empty.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        Gson gson = new Gson();
                        List<PaibanUserBean> lst = gson.fromJson(array.toString(),
                                new TypeToken<List<PaibanUserBean>>() {
                                }.getType());
                        userList.clear();
                        userList.addAll(lst);
                        userAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure only a generic error toast is shown; the group list keeps
                // whatever it held.
                Utils.showRequestErrorTs();
            }
        });
    }

    private void initView() {
        // Maps the punch-type radio buttons onto record_flag; nothing sets a default, so
        // record_flag stays empty until the user checks one.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_type1) {//别称是上下班
                    record_flag = "0";
                } else if (checkedId == R.id.rb_type2) {//多次
                    record_flag = "1";
                }
            }
        });
        // out_flag starts at "0", so leaving this group untouched sends no rotation.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_21) {//倒班
                    out_flag = "1";
                } else if (checkedId == R.id.rb_22) {//别称不倒班
                    out_flag = "0";
                }
            }
        });
        etPaibanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps record_name in step with the text field so step one can validate it
                // without reading the view.
                record_name = s.toString();
            }
        });
        adapterKey = new SearchKeyAdapter(this, listKey);
        gvKey.setAdapter(adapterKey);
        // Tapping a chip deselects that person: the choose flag is cleared in every group where
        // the id appears (the break ends the search only within one group), then the chip is
        // removed.
        gvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //移除某一个数据
                for (int i = 0; i < userList.size(); i++) {
                    List<List_user> list_user = userList.get(i).getList_user();
                    for (int j = 0; j < list_user.size(); j++) {
                        if (list_user.get(j).getUser_id().equals(listKey.get(position).getId())){
                            list_user.get(j).setChoose(false);
                            break;
                        }
                    }
                }
                // Removal has to come after the loops because they read listKey.get(position) to
                // find the id.
                listKey.remove(position);
                adapterKey.notifyDataSetChanged();

            }
        });

        userAdapter = new PaibanUserRecycleAdapter(this, userList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        userRecycleView.setLayoutManager(manager);
        userRecycleView.setAdapter(userAdapter);
        // Opens the member picker for the tapped group with its users and record_flag; record_id
        // "0" is passed because no record exists yet at this step.
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                PaiBanUserDialogFragment fragment = new PaiBanUserDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", userList.get(position).getList_user());
                bundle.putString("record_flag", record_flag);
                bundle.putString("record_id", "0");
                fragment.setArguments(bundle);
                fragment.setOnUserSelectedListener(new OnUserSelectedListener() {
                    @Override
                    public void onSelected(List<List_user> lstSel, List<List_user> lstUnSel) {
                        for (int i = 0; i < lstSel.size(); i++) {
                            KeyBean m = new KeyBean();
                            m.setId(lstSel.get(i).getUser_id());
                            m.setWord(lstSel.get(i).getUser_name());
                            listKey.add(m);
                        }
                        for (int i = 0; i < lstUnSel.size(); i++) {
                            for (int j = 0; j < listKey.size(); j++) {
                                if (lstUnSel.get(i).getUser_id().equals(listKey.get(j).getId())) {
                                    listKey.remove(j);
                                    break;
                                }
                            }
                        }
                        // Choice flags are then mirrored into every group, so a person listed in
                        // several groups shows the same state everywhere; the unselected pass runs
                        // second, so an id present in both lists ends up unchosen.
                        for (int i = 0; i < userList.size(); i++) {
                            List<List_user> list_user = userList.get(i).getList_user();
                            for (int j = 0; j < list_user.size(); j++) {
                                for (int k = 0; k < lstSel.size(); k++) {
                                    if (list_user.get(j).getUser_id().equals(lstSel.get(k).getUser_id())) {
                                        list_user.get(j).setChoose(true);
                                        break;
                                    }
                                }

                            }
                        }
                        for (int i = 0; i < userList.size(); i++) {
                            List<List_user> list_user = userList.get(i).getList_user();
                            for (int j = 0; j < list_user.size(); j++) {
                                for (int k = 0; k < lstUnSel.size(); k++) {
                                    if (list_user.get(j).getUser_id().equals(lstUnSel.get(k).getUser_id())) {
                                        list_user.get(j).setChoose(false);
                                        break;
                                    }
                                }

                            }
                        }
                        // Only the chip grid is refreshed; the group entries' flags are changed in
                        // place.
                        adapterKey.notifyDataSetChanged();
                        Utils.print(new Gson().toJson(listKey));
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Builds the grid for next month right after the record is created: row headers from listKey
     * names, column headers and timeList from the month's dates, blank cells with ids, the click
     * handler, then getPaiban to overlay saved shifts.
     */
    private void initScroll() {
        calendar = Calendar.getInstance();
        // The grid starts at the month after the current one; Calendar.MONTH is zero-based, hence
        // the + 1 when asking for its day count.
        calendar.add(Calendar.MONTH, +1);
        int day = getMonthOfDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        //赋值 name
        scrollablePanelAdapter = new ScrollablePanelAdapter();
        List<PersonInfo> personInfoList = new ArrayList<>();
        for (int i = 0; i < listKey.size(); i++) {
            PersonInfo info = new PersonInfo();
            info.setName(listKey.get(i).getWord());
            personInfoList.add(info);
        }
        scrollablePanelAdapter.setPersonInfoList(personInfoList);
        List<DateInfo> dateInfoList = new ArrayList<>();
        Date beginDate = getSupportBeginDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.setTime(beginDate);

        // Runs day + 1 times, so the last column is the first day of the following month; for
        // March 2024 (31 days) it emits 03-01 through 04-01 and leaves the calendar on 2 April.
        for (int i = 0; i < day + 1; i++) {
            DateInfo dateInfo = new DateInfo();
            String d = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());//01-24
            String dday = FORMAT.format(calendar.getTime());//2018-01-24
            String week = WEEK_FORMAT.format(calendar.getTime());
            timeList.add(dday);
            dateInfo.setDate(d);
            dateInfo.setWeek(getCWeek(week));
            dateInfoList.add(dateInfo);
            calendar.add(Calendar.DATE, 1);//把日期往后增加一天,整数  往后推,负数往前移动
        }
        // In that example this steps the calendar from 2 April back to 2 March, inside the shown
        // month, which is what create's previous/next steps start from.
        calendar.add(Calendar.MONTH, -1);
        scrollablePanelAdapter.setDateInfoList(dateInfoList);
        ordersList = new ArrayList<>();
        for (int i = 0; i < listKey.size(); i++) {
            List<PaiBanInfo> paiBanInfoLst = new ArrayList<>();
            for (int j = 0; j < day + 1; j++) {
                PaiBanInfo orderInfo = new PaiBanInfo();
                orderInfo.setWorkType("");//空白
                orderInfo.setStatus(PaiBanInfo.Status.BLANK);

                // Cell id is the user id followed by the date, e.g. "12" + "2024-03-05" gives
                // "122024-03-05"; getPaiban builds record6 keys the same way, so the lookup on
                // click matches.
                orderInfo.setId(listKey.get(i).getId() + timeList.get(j));

                paiBanInfoLst.add(orderInfo);
            }
            ordersList.add(paiBanInfoLst);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);

        scrollablePanelAdapter.setOnItemClick2Listener(new OnItemClick2Listener() {
            @Override
            public void click(int type, int row, int column) {
                // Only clicks of type 6 are handled. The -1 offsets turn the panel's row and
                // column into ordersList indices, which start at zero.
                if (type == 6) {
                    // A cell whose user has shifts in other groups that day opens the dialog that
                    // lists them together with the shift choices; any other cell opens the plain
                    // shift chooser.
                    if (record6.containsKey(ordersList.get(row - 1).get(column - 1).getId())) {
                        PaiOther6Fragment paiOther6Fragment = new PaiOther6Fragment();
                        Bundle bundle = new Bundle();
                        ArrayList<String> array = record6.get(ordersList.get(row - 1).get(column - 1).getId());
                        bundle.putStringArrayList("list", array);
                        bundle.putString("tag", "1");
                        bundle.putParcelableArrayList("list2", list);
                        paiOther6Fragment.setArguments(bundle);
                        paiOther6Fragment.setOnChooseBanci2Listener(new OnChooseBanci2Listener() {
                            @Override
                            public void confirm(String banciName, String banciId) {
                                // An empty shift name resets the cell to blank and clears its
                                // shift id, so createPaiban leaves it out; any other name stores
                                // name and id and marks the cell REVERSE.
                                if (banciName.equals("")) {//还原值
                                    ordersList.get(row - 1).get(column - 1).setWorkType("");
                                    ordersList.get(row - 1).get(column - 1).setBanciId("");
                                    ordersList.get(row - 1).get(column - 1).setStatus(PaiBanInfo.Status.BLANK);
                                    scrollablePanel.notifyDataSetChanged();
                                } else {
                                    ordersList.get(row - 1).get(column - 1).setWorkType(banciName);
                                    ordersList.get(row - 1).get(column - 1).setBanciId(banciId);
                                    ordersList.get(row - 1).get(column - 1).setStatus(PaiBanInfo.Status.REVERSE);
                                    scrollablePanel.notifyDataSetChanged();
                                }
                            }
                        });
                        paiOther6Fragment.show(getSupportFragmentManager(), "a");
                    } else {
                        Pai2DialogFragment pai2DialogFragment = new Pai2DialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", list);
                        pai2DialogFragment.setArguments(bundle);
                        pai2DialogFragment.setOnChooseBanci2Listener(new OnChooseBanci2Listener() {
                            @Override
                            public void confirm(String banciName, String banciId) {
                                if (banciName.equals("")) {//还原值
                                    ordersList.get(row - 1).get(column - 1).setWorkType("");
                                    ordersList.get(row - 1).get(column - 1).setBanciId("");
                                    ordersList.get(row - 1).get(column - 1).setStatus(PaiBanInfo.Status.BLANK);
                                    scrollablePanel.notifyDataSetChanged();
                                } else {
                                    ordersList.get(row - 1).get(column - 1).setWorkType(banciName);
                                    ordersList.get(row - 1).get(column - 1).setBanciId(banciId);
                                    ordersList.get(row - 1).get(column - 1).setStatus(PaiBanInfo.Status.REVERSE);
                                    scrollablePanel.notifyDataSetChanged();
                                }
                            }
                        });
                        pai2DialogFragment.show(getSupportFragmentManager(), "");
                    }
                }
            }
        });

        // The adapter is attached after all its lists and the listener are set, and getPaiban runs
        // last because it writes into ordersList by row and column.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        //填充数据
        getPaiban();
    }

    /**
     * Fetches saved shifts for the shown month and writes them into ordersList cells, also
     * rebuilding record6 and each cell's type flag.
     */
    private void getPaiban() {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", kaoqinId);
        map.put("begin_time", timeList.get(0));//开始时间
        // size() - 2 skips the trailing next-month entry, so the range runs from the first to the
        // last day of the shown month, e.g. 2024-03-01 to 2024-03-31.
        map.put("end_time", timeList.get(timeList.size() - 2));
        Utils.print(map.toString());
        // Keeps the list used for this request; getMonthData replaces timeList with a new list, so
        // a reply for an earlier month fails the identity check below and is discarded.
        final List<String> requestTimeList = timeList;
        RetrofitManager.getInstance().createReq(ApiService.class).getSchedule(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null || requestTimeList != timeList) {
                    return;
                }
                Utils.print("排班的" + response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        if (array.length() > 0) {
                            // record6 is cleared only when the reply has entries, so an empty
                            // reply keeps the earlier notes.
                            record6.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                // The first ten characters of work_time are the date, matched
                                // against timeList to find the column; if no entry matches, n
                                // stays 0 and the data is written to the first column.
                                String m_time = obj.getString("work_time").substring(0, 10);//yyyy-MM-dd HH:mm:ss
                                int n = 0;
                                for (int j = 0; j < timeList.size(); j++) {
                                    if (m_time.equals(timeList.get(j))) {
                                        n = j;
                                        break;
                                    }
                                }

                                JSONArray dataArray = obj.getJSONArray("data");
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject objData = dataArray.getJSONObject(j);
                                    String user_id = objData.getString("user_id");
                                    if (objData.has("schedule_now")) {
                                        JSONObject scheduleNow = objData.getJSONObject("schedule_now");
                                        String u_id = scheduleNow.getString("USER_ID");
                                        scheduleNow.getString("STATE");
                                        String shift_name = scheduleNow.getString("SHIFT_NAME");
                                        String shift_id = scheduleNow.getString("SHIFT_ID");
                                        // schedule_now is matched to a row by comparing USER_ID
                                        // with listKey ids; users not in listKey are skipped.
                                        for (int k = 0; k < listKey.size(); k++) {
                                            if (u_id.equals(listKey.get(k).getId())) {
                                                ordersList.get(k).get(n).setWorkType(shift_name);
                                                ordersList.get(k).get(n).setStatus(PaiBanInfo.Status.REVERSE);
                                                ordersList.get(k).get(n).setBanciId(shift_id);
                                                scrollablePanel.notifyDataSetChanged();
                                                Utils.print("打印");
                                                break;
                                            }
                                        }
                                    }
                                    if (objData.has("schedule_other")) {
                                        JSONArray scheduleOther = objData.getJSONArray("schedule_other");

                                        //6的时候 存储起来
                                        ArrayList<String> _array = new ArrayList<String>();
                                        for (int k = 0; k < scheduleOther.length(); k++) {
                                            JSONObject obj2 = scheduleOther.getJSONObject(k);
                                            _array.add("考勤组名称：" + obj2.getString("RECORD_NAME")
                                                    + "  工作班制：" + obj2.getString("SHIFT_NAME"));
                                        }
                                        if (_array.size() != 0) {
                                            record6.put(user_id + m_time, _array);
                                        }
                                        for (int k = 0; k < listKey.size(); k++) {
                                            if (user_id.equals(listKey.get(k).getId())) {
                                                ordersList.get(k).get(n).setType(scheduleOther.length() > 0 ? "1" : "0");
                                                scrollablePanel.notifyDataSetChanged();

                                                break;
                                            }
                                        }

                                    }
                                }
                            }
                        }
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
     * 取得当前日期所在周的星期一日期
     */

    public static Date getThisWeekMonday(Date date) {

        // Returns the Monday of the Monday-to-Sunday week containing date. A Sunday is first moved
        // back one day, because Calendar numbers Sunday 1 and Monday 2, so without it a Sunday
        // would move forward to the next day.
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
// 得到第一天，即周日
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
// 设置一个星期的第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);

        int day = cal.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK runs SUNDAY=1 to SATURDAY=7, so adding MONDAY minus the day lands on Monday:
        // Thursday gives 2 - 5 = -3; a Sunday, already moved to Saturday, gives 2 - 7 = -5.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);

        return cal.getTime();

    }

    /**
     * 取得当前日期所在周的下周一日期
     */

    public static Date getNextWeekMonday(Date date) {

        // Monday of the following week, seven days after getThisWeekMonday's result.
        Calendar cal = Calendar.getInstance();

        cal.setTime(getThisWeekMonday(date));

        cal.add(Calendar.DAY_OF_MONTH, 7);

        return cal.getTime();

    }

    /**
     * 取得当前日期所在周的上周一日期
     */

    public static Date geLastWeekMonday(Date date) {

        // Monday of the preceding week, seven days before getThisWeekMonday's result.
        Calendar cal = Calendar.getInstance();

        cal.setTime(getThisWeekMonday(date));

        cal.add(Calendar.DAY_OF_MONTH, -7);

        return cal.getTime();

    }


    /**
     * One handler for every bound control; btnRight advances the wizard, while btn_shang and
     * btn_xia save the grid and then move to the previous or next month.
     */
    @OnClick({R.id.btnRight, R.id.btn_xia, R.id.btn_time, R.id.btn_record,
            R.id.btn_mine, R.id.btn_shang, R.id.btn_banci, R.id.ll_c_banci,
            R.id.ll_kaoqin, R.id.rl_01, R.id.rl_02, R.id.rl_03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_kaoqin://考勤地点
                // The chosen station's numeric id is kept as text in fac_id, which step one
                // requires and create sends.
                StationDialogFragment2 stationDialogFragment2 = new StationDialogFragment2();
                stationDialogFragment2.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String name, int workId) {
                        tvKaoqinAddress.setText(name);
                        fac_id = workId +"";
                    }
                });
                stationDialogFragment2.show(getSupportFragmentManager(), "station");
                break;
            case R.id.ll_c_banci:
                // Opens the time-rule screen; its result comes back as a kaoqinTime2 event, and
                // earlier rules in tempList are passed so they can be edited.
                Intent intent = new Intent(this, KaoqinTimeActivity.class);
                intent.putExtra("flag", "2");
                intent.putExtra("record_id", kaoqinId);
                if (tempList.size() > 0) {
                    intent.putParcelableArrayListExtra("list", tempList);
                }
                startActivity(intent);
                break;
            case R.id.btn_banci:
                // The shift screen gets the record id; a later refreshBanci event makes getBanci
                // reload list.
                Intent intent2 = new Intent(this, MineBanciActivity.class);
                intent2.putExtra("flag", "1");
                intent2.putExtra("record_id", kaoqinId);
                startActivity(intent2);
                break;
            case R.id.btn_shang:
                // Month navigation always saves first: create reads current after a successful
                // save and only then shifts calendar and redraws, so a failed save leaves the
                // month unchanged.
                current = "2";
                createPaiban();
                break;
            case R.id.btn_xia:
                current = "3";
                createPaiban();
                break;
            case R.id.btn_record://创建排班---排班记录
                Intent intent1 = new Intent(this, PaibanRecordActivity.class);
                intent1.putExtra("tag", "1");
                startActivity(intent1);
                break;
            case R.id.btn_mine://创建排班---我的排班
                startActivity(new Intent(this, MineRecordActivity.class));
                break;
            case R.id.btnRight:
                // Step one checks name, location and punch type in that order and reports the
                // first one missing; only then does it switch the step markers and panels.
                if (currentIndex == 1) {
                    if (record_name.equals("")) {
                        Utils.showTs("请填写考勤名称");
                        return;
                    }
                    if (fac_id.equals("")) {
                        Utils.showTs("请选择考勤地点");
                        return;
                    }
                    if (record_flag.equals("")) {
                        Utils.showTs("请选择考勤类型");
                        return;
                    }
                    v01.setBackgroundResource(R.drawable.circle_paiban_2);
                    tv01.setTextColor(ContextCompat.getColor(this, R.color.blue_light));

                    v02.setBackgroundResource(R.drawable.circle_paiban);
                    tv02.setTextColor(ContextCompat.getColor(this, R.color.white));
                    currentIndex = 2;
                    ll01.setVisibility(View.GONE);
                    ll02.setVisibility(View.VISIBLE);
                } else if (currentIndex == 2) {
                    //第二部确认分组
                    if (listKey.size() == 0) {
                        Utils.showTs("请选择分组的人员");
                        return;
                    }
                    // The button is disabled while the record is being created so a second tap
                    // cannot post again; both createKaoqin callbacks re-enable it.
                    btnRight.setText("提交中...");
                    btnRight.setEnabled(false);
                    createKaoqin();

                } else if (currentIndex == 3) {
                    //创建排班  完成
                    llMonth.setVisibility(View.VISIBLE);
                    current = "1";
                    createPaiban();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the grid for the month calendar now points to: sets the title, rebuilds names,
     * dates, timeList and blank cells, then reloads saved shifts. The passed Calendar is walked
     * through the month and then stepped back one month, as in initScroll.
     */
    private void getMonthData(Calendar month) {
        int y = month.get(Calendar.YEAR);
        int m = month.get(Calendar.MONTH) + 1;
        int day = getMonthOfDay(y, m);
        btnTime.setText(y + "年" + m + "月");
        //赋值 name
        if (scrollablePanelAdapter != null) {
            List<PersonInfo> personInfoList = new ArrayList<>();
            for (int i = 0; i < listKey.size(); i++) {
                PersonInfo info = new PersonInfo();
                info.setName(listKey.get(i).getWord());
                personInfoList.add(info);
            }
            scrollablePanelAdapter.setPersonInfoList(personInfoList);
            ordersList = new ArrayList<>();
            for (int i = 0; i < listKey.size(); i++) {
                List<PaiBanInfo> paiBanInfoLst = new ArrayList<>();
                for (int j = 0; j < day + 1; j++) {
                    PaiBanInfo orderInfo = new PaiBanInfo();
                    orderInfo.setWorkType("");//空白
                    orderInfo.setStatus(PaiBanInfo.Status.BLANK);
                    paiBanInfoLst.add(orderInfo);
                }
                ordersList.add(paiBanInfoLst);
            }
            scrollablePanelAdapter.setOrdersList(ordersList);


        }
        // A new list rather than clear() is needed, because pending getPaiban replies compare
        // timeList by identity to drop stale ones.
        timeList = new ArrayList<>();
        List<DateInfo> dateInfoList = new ArrayList<>();
        Date beginDate = getSupportBeginDayofMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        month.setTime(beginDate);
        for (int i = 0; i < day + 1; i++) {
            DateInfo dateInfo = new DateInfo();
            String d = DAY_UI_MONTH_DAY_FORMAT.format(month.getTime());//01-24
            String dday = FORMAT.format(month.getTime());//2018-01-24
            String week = WEEK_FORMAT.format(month.getTime());
            timeList.add(dday);
            dateInfo.setDate(d);
            dateInfo.setWeek(getCWeek(week));
            dateInfoList.add(dateInfo);
            month.add(Calendar.DATE, 1);//把日期往后增加一天,整数  往后推,负数往前移动
        }
        month.add(Calendar.MONTH, -1);
        scrollablePanelAdapter.setDateInfoList(dateInfoList);
        // These cells carry ids (user id + date) so record6 lookups work for the new month.
        ordersList = new ArrayList<>();
        for (int i = 0; i < listKey.size(); i++) {
            List<PaiBanInfo> paiBanInfoLst = new ArrayList<>();
            for (int j = 0; j < day + 1; j++) {
                PaiBanInfo orderInfo = new PaiBanInfo();
                orderInfo.setWorkType("");//空白
                orderInfo.setStatus(PaiBanInfo.Status.BLANK);

                orderInfo.setId(listKey.get(i).getId() + timeList.get(j));

                paiBanInfoLst.add(orderInfo);
            }
            ordersList.add(paiBanInfoLst);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);
        // Redraws with blank cells first; getPaiban then fills in saved shifts for the new range.
        scrollablePanel.notifyDataSetChanged();
        getPaiban();
    }


    /**
     * Turns the grid into the createSchedule payload: every non-blank cell becomes a {user_id,
     * state "1", shift_id} entry under its date.
     */
    private void createPaiban() {
        //拼接发送的数据
        Map<String, ArrayList<PaibanInfoBean>> map = new HashMap<>();
        for (int i = 0; i < ordersList.size(); i++) {
            for (int j = 0; j < ordersList.get(i).size(); j++) {
                // Blank cells have an empty work type, both when built and after clearing in a
                // dialog, so they are left out; a date with no filled cell is not sent at all.
                if (!ordersList.get(i).get(j).getWorkType().equals("")) {//有数据，不是空白
                    // Example: user 12 with shift 5 and user 7 with shift 8 on 2024-03-05 produce
                    // one key "2024-03-05" holding two beans, in row order.
                    if (map.containsKey(timeList.get(j))) {
                        PaibanInfoBean bean = new PaibanInfoBean();
                        bean.setShift_id(ordersList.get(i).get(j).getBanciId());
                        bean.setState("1");
                        bean.setUserid(listKey.get(i).getId());
                        map.get(timeList.get(j)).add(bean);
                    } else {
                        ArrayList<PaibanInfoBean> list = new ArrayList<>();
                        PaibanInfoBean bean = new PaibanInfoBean();
                        bean.setShift_id(ordersList.get(i).get(j).getBanciId());
                        bean.setState("1");
                        bean.setUserid(listKey.get(i).getId());

                        list.add(bean);
                        map.put(timeList.get(j), list);
                    }


                }
            }
        }
        for (Map.Entry<String, ArrayList<PaibanInfoBean>> m : map.entrySet()) {
            System.out.println("Key = " + m.getKey() + ", Value = " + new Gson().toJson(m.getValue()));
        }
        //把所有的时间遍历出来
        Set<Map.Entry<String, ArrayList<PaibanInfoBean>>> entrySet = map.entrySet();
        try {
            JSONArray arr = new JSONArray();
            // Each date becomes {"work_time": date, "date": [users]}; HashMap iteration order, not
            // the calendar, decides the order of dates in the array.
            for (Map.Entry<String, ArrayList<PaibanInfoBean>> entry : entrySet) {
                String key = entry.getKey();
                ArrayList<PaibanInfoBean> lst = entry.getValue();

                JSONObject obj = new JSONObject();
                obj.put("work_time", key);
                JSONArray arr_user = new JSONArray();
                for (int i = 0; i < lst.size(); i++) {
                    JSONObject obj_son = new JSONObject();
                    obj_son.put("user_id", lst.get(i).getUserid());
                    obj_son.put("state", lst.get(i).getState());
                    obj_son.put("shift_id", lst.get(i).getShift_id());
                    arr_user.put(obj_son);
                }
                obj.put("date", arr_user);

                arr.put(obj);
            }
            // A JSONException while building skips create, so nothing is sent and current is not
            // acted on.
            create(arr.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建排班
     */
    private void create(String jsonparams) {
        // Posts the schedule for the record and location, using the same begin and end dates as
        // getPaiban.
        Map<String, String> map = new HashMap<>();
        map.put("record_id", kaoqinId);
        map.put("fac_id", fac_id);
        map.put("jsonparams", jsonparams);
        map.put("begin_time", timeList.get(0));//开始时间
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
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        // On success current picks the follow-up; calendar moves only here, after
                        // the server accepted the save, and getMonthData redraws from it.
                        if (current.equals("1")) {
                            Utils.showTs(object.getString("msg"));
                            finish();
                        } else if (current.equals("2")) {//上月
                            calendar.add(Calendar.MONTH, -1);
                            getMonthData(calendar);
                        } else if (current.equals("3")) {//下月
                            calendar.add(Calendar.MONTH, +1);
                            getMonthData(calendar);
                        }
                    } else {
                        // Any other code shows the server message and keeps the current month.
                        Utils.showTs(object.getString("msg"));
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


    private void createKaoqin() {
        Map<String, String> map = new HashMap<>();
        // Joins listKey ids with commas in row order, e.g. ids 3, 7 and 9 give "3,7,9"; user_ids
        // restarts from the first id, so a retry does not append to an older value.
        for (int i = 0; i < listKey.size(); i++) {
            if (i == 0) {
                user_ids = listKey.get(i).getId();
            } else {
                user_ids = user_ids + "," + listKey.get(i).getId();
            }
        }
        map.put("record_name", record_name);
        map.put("fac_id", fac_id);
        map.put("shift_id", "0");
        map.put("record_flag", record_flag);
        map.put("user_ids", user_ids);
        map.put("create_user_id", MyTools.getUserId());
        map.put("out_flag", out_flag);
        // rule_json is added only for fixed punching; it holds what the last kaoqinTime2 event
        // built, or an empty string if none arrived.
        if (record_flag.equals("0")) {//别称
            map.put("rule_json", kaoqinTime);
        }
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).createKaoqin(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The button is restored before the body check so every reply, including an empty
                // one, allows another try.
                btnRight.setText("下一步");
                btnRight.setEnabled(true);
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {//成功
                        Utils.showTs(object.getString("msg"));
                        v02.setBackgroundResource(R.drawable.circle_paiban_2);
                        tv02.setTextColor(ContextCompat.getColor(PaiBanActivity.this, R.color.blue_light));
                        v03.setBackgroundResource(R.drawable.circle_paiban);
                        tv03.setTextColor(ContextCompat.getColor(PaiBanActivity.this, R.color.white));
                        currentIndex = 3;
                        ll02.setVisibility(View.GONE);

                        scrollablePanel.setVisibility(View.VISIBLE);
                        btnRight.setText("完成");

                        // The new record's id arrives under "url" and becomes kaoqinId for all
                        // later requests.
                        kaoqinId = object.getString("url");
                        //如果是别称 转跳到固定上下班页面,创建成功

                        if (record_flag.equals("0")) {
                            Utils.showTs("考勤创建成功");
                            //转跳
                            Intent intent = new Intent(PaiBanActivity.this, KaoqinTimeActivity.class);
                            intent.putExtra("flag", "1");
                            intent.putExtra("record_id", kaoqinId);
                            startActivity(intent);
                            finish();
                        } else {//如果是多次排班的话  转跳到排班
                            //排班功能
                            btnBanci.setVisibility(View.VISIBLE);
                            getBanci();
                            initScroll();
                        }

                    } else {
                        Utils.showTs(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                btnRight.setText("下一步");
                btnRight.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Loads all shifts (isall "1") for the record into list, which the cell dialogs receive; a
     * code other than "1" leaves list as it was.
     */
    private void getBanci() {
        Map<String, String> map = new HashMap<>();
        map.put("isall", "1");
        map.put("id", "0");
        map.put("record_id", kaoqinId);

        RetrofitManager.getInstance().createReq(ApiService.class).getGroup(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        Gson gson = new Gson();
                        List<BanciBean> lst = gson.fromJson(array.toString(),
                                new TypeToken<List<BanciBean>>() {
                                }.getType());
                        list.clear();
                        list.addAll(lst);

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
     * 取得某个特定月的第一天
     *
     * @param year  年份
     * @param month 月份，1 到 12
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        // Returns the first day of the given month (1–12) at 00:00:00. Setting MONTH to the
        // 1-based value selects the following month; stepping back a day reaches the requested
        // month's last day, then day 1 is set: for 2024 and 3, 1 April, then 31 March, then 1
        // March. For 12, MONTH 12 rolls into January of the next year and the step back returns to
        // December.
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.set(Calendar.YEAR, year);
        // 设置月份
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // 退回到所求月份的最后一天
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * 取得某个特定月有几天
     *
     * @param year  年份
     * @param month 月份，1 到 12
     */
    public static int getMonthOfDay(int year, int month) {
        //判断闰年
        int day = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;
        // day starts as February's length by the Gregorian leap rule, e.g. 2024 gives 29, 1900
        // gives 28, 2000 gives 29; the switch overrides it for other months, and any month outside
        // 1–12 returns 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                //闰年
                //非闰年
                break;
            default:
                day = 0;
        }
        return day;
    }

    /**
     * 如 Mon....
     */
    private String getCWeek(String week) {
        // Maps the English abbreviation from WEEK_FORMAT to the Chinese weekday label shown in the
        // column header; any other text yields "-".
        if (week.equals("Mon")) {
            return "周一";
        } else if (week.equals("Tue")) {
            return "周二";
        } else if (week.equals("Wed")) {
            return "周三";
        } else if (week.equals("Thu")) {
            return "周四";
        } else if (week.equals("Fri")) {
            return "周五";
        } else if (week.equals("Sat")) {
            return "周六";
        } else if (week.equals("Sun")) {
            return "周日";
        } else {
            return "-";
        }
    }

    /**
     * With this EventBus, a public method named onEventMainThread receives each posted FirstEvent
     * on the main thread; msg selects the action.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshBanci")) {
            getBanci();
        } else if (msg.equals("banciIda")) {
            String data = event.getData();
            // data is expected as "id,name", e.g. "15,Day" gives currentBanciId "15" and the label
            // "Day".
            String[] strings = data.split(",");
            currentBanciId = strings[0];//id
            tvCBanci.setText(strings[1]);
        } else if (msg.equals("kaoqinTime2")) {
            // Replaces tempList with the received rules and shows the summary text from data
            // before rebuilding kaoqinTime.
            ArrayList<KaoqinRuleBean> list = (ArrayList<KaoqinRuleBean>) event.getObj();
            tempList.clear();
            tempList.addAll(list);
            Utils.print(new Gson().toJson(list));
            tvCBanci.setText(event.getData());
            //需要转成json

            JSONArray array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                KaoqinRuleBean bean = list.get(i);

                boolean[] _list = bean.getA();
                // Rules without a shift id are skipped. The inner loop only checks whether any day
                // is set; at the first set day it builds time_scope from all seven flags and
                // stops.
                if (bean.getBanciId() != null) {
                    JSONObject obj = new JSONObject();
                    for (int j = 0; j < _list.length; j++) {
                        if (_list[j]) {
                            //封装数据
                            String s = "";
                            // Day flags 0–6 become numbers 1–7; flags set for the first, third and
                            // fifth days give "1,3,5," and the trailing comma is then cut to
                            // "1,3,5".
                            s += _list[0] ? "1," : "";
                            s += _list[1] ? "2," : "";
                            s += _list[2] ? "3," : "";
                            s += _list[3] ? "4," : "";
                            s += _list[4] ? "5," : "";
                            s += _list[5] ? "6," : "";
                            s += _list[6] ? "7," : "";

                            try {
                                obj.put("time_scope", s.substring(0, s.length() - 1));
                                obj.put("shit_id", bean.getBanciId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }

                    // An object is added for each rule with a shift id; when no day is set it
                    // stays empty.
                    array.put(obj);
                }

            }
            // Stored for createKaoqin, which sends it as rule_json for fixed punching.
            kaoqinTime = array.toString();
            Utils.print(array.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to this activity.
        EventBus.getDefault().unregister(this);
    }
}
