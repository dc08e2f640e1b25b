/*
 * Shows one schedule record passed in the launching Intent (name, place, member names, whether
 * outside attendance is allowed, and for RECORD_FLAG "0" its one shift) above a ScrollablePanel
 * grid with one row per member and one column per day of a month. onCreate fills the header from
 * the extras, then getKaoqinData fetches the record list and swaps in the server copy. It then
 * calls initView, which builds the adapter, timeList and a blank ordersList, and then initData,
 * which fills cells from the per-day schedule reply. Picking a month on btnTime runs getMonthData,
 * which rebuilds timeList and ordersList on the same adapter and calls initData again. The raw
 * schedule reply is kept in paibanInfo and handed on to ApplybanActivity.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.ScrollablePanelAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DateInfo;
import com.velrevio.sgj.oper.bean.LIST_USERS;
import com.velrevio.sgj.oper.bean.PaiBanInfo;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.bean.PersonInfo;
import com.velrevio.sgj.oper.listener.OnItemClick2Listener;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 排班成员详情
 */
public class PaibanMemberActivity extends BaseThemeActivity {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_banci)
    TextView tvBanci;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_waiqin)
    TextView tvWaiqin;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_huanban)
    LinearLayout llHuanban;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.rl_banci)
    RelativeLayout rlBanci;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Produces the yyyy-MM-dd strings stored in timeList, which serve as column keys, as cell id
     * suffixes and as the begin_time and end_time request values.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Month-day text shown in each date header cell.
     */
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd", Locale.CHINA);
    /**
     * Uses Locale.US so the weekday abbreviation is always one of the English forms getCWeek
     * compares against, whatever the device language.
     */
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);

    private ScrollablePanelAdapter scrollablePanelAdapter;
    /**
     * Cell data for the grid: the outer index follows list_users and the inner index follows
     * timeList, so both lists must be rebuilt together before cells are written.
     */
    private List<List<PaiBanInfo>> ordersList;
    /**
     * Starts as the Intent extra and is replaced by the matching entry from the server list in
     * getKaoqinData.
     */
    private PaibanRecordBean recordBean;
    /**
     * Members shown as grid rows; for a user whose type is not "2" it is cut down to that user
     * alone once the server data arrives.
     */
    private ArrayList<LIST_USERS> list_users;
    /**
     * One yyyy-MM-dd entry per day of the shown month plus the first day of the next month;
     * initData compares its identity to drop replies meant for an earlier month.
     */
    private List<String> timeList;
    private String record_name = "";
    private String fac_id = "";
    /**
     * Comma-joined ids of list_users, built in initView.
     */
    private String user_ids = "";
    /**
     * True while llContent is expanded; rl_info clicks flip it.
     */
    private boolean isOpen;
    /**
     * Raw body of the last schedule reply with code "1", passed to ApplybanActivity; empty until
     * such a reply arrives.
     */
    private String paibanInfo = "";
    /**
     * Month shown on btnTime: one month ahead of now at start, then set from the picker.
     */
    private Calendar calendar3;
    /**
     * Maps user id plus yyyy-MM-dd (the same form as a cell id) to descriptions of that user's
     * schedules in other records on that day; only non-empty lists are stored.
     */
    private Map<String, ArrayList<String>> record6 = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiban_member_detail);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so onEventMainThread receives FirstEvent posts while
        // this screen exists.
        EventBus.getDefault().register(this);
        recordBean = getIntent().getParcelableExtra("record");
        list_users = getIntent().getParcelableArrayListExtra("list");//获取到排班信息和成员信息
        calendar3 = Calendar.getInstance();
        //显示下个月
        calendar3.add(Calendar.MONTH, 1);
        // Calendar.MONTH is 0-based, hence the +1 for display; the add above rolls December into
        // January of the next year.
        btnTime.setText(calendar3.get(Calendar.YEAR) + "年" + (calendar3.get(Calendar.MONTH) + 1) + "月");
        tvName.setText(recordBean.getRECORD_NAME());
        tvAddress.setText(recordBean.getFAC_NAME());
        // OUT_FLAG "0" means not allowed; any other value shows allowed.
        tvWaiqin.setText((recordBean.getOUT_FLAG().equals("0")) ? "不允许" : "允许");
        // RECORD_FLAG "0" shows the record's one shift, hides the action buttons and grid and
        // starts with the info block expanded; any other value is labelled flexible.
        if (recordBean.getRECORD_FLAG().equals("0")) {
            //固定班制
            rlBanci.setVisibility(View.VISIBLE);
            tvType.setText("固定");
            tvBanci.setText(recordBean.getSHIFT_NAME() + "(" + recordBean.getWORKIN_TIME() + "-" + recordBean.getWORKOFF_TIME() + ")");
            llBtn.setVisibility(View.GONE);
            scrollablePanel.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.pic_arrow_down);
            isOpen = true;
        } else {
            rlBanci.setVisibility(View.GONE);
            tvType.setText("灵活");
        }
        // Joins member names from the Intent list with commas; an empty list leaves the text
        // blank. These names are not refreshed when getKaoqinData later replaces list_users.
        String str = "";
        for (int i = 0; i < list_users.size(); i++) {
            if (i == 0) {
                str = list_users.get(i).getUser_name();
            } else {
                str += ("," + list_users.get(i).getUser_name());
            }
        }
        tvPerson.setText(str);

        // The grid is only built after this request succeeds, so the month picker has no effect
        // until then.
        getKaoqinData();
    }

    /**
     * 请求排班数据
     */
    private void getKaoqinData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getPaibanRecord(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body ends the callback silently; only onFailure reports an error.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    // Only code "1" is handled; any other code leaves the screen without a grid.
                    switch (code) {
                        case "1":
                            JSONArray jsonArray = object.getJSONArray("msg");
                            List<PaibanRecordBean> recordBeanList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<PaibanRecordBean>>() {
                            }.getType());
                            for (int i = 0; i < recordBeanList.size(); i++) {
                                // Matches by ID; if no entry matches, the Intent record and list
                                // are kept and the grid is still built from them.
                                if (recordBeanList.get(i).getID().equals(recordBean.getID())) {
                                    recordBean = recordBeanList.get(i);
                                    list_users = recordBean.getLIST_USERS();
                                    // User type "2" keeps every member; any other type keeps only
                                    // the entry whose id equals the current user's, and if none
                                    // matches the full list stays.
                                    if (!MyTools.getUserType().equals("2")) {
                                        //员工看自己的班次
                                        for (int j = 0; j < list_users.size(); j++) {
                                            if (list_users.get(j).getUser_id().equals(MyTools.getUserId())) {
                                                LIST_USERS user = list_users.get(j);
                                                list_users.clear();
                                                list_users.add(user);
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                            // initView must run first, because initData reads the timeList,
                            // ordersList and adapter it sets up.
                            initView();
                            initData();
                            break;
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

    private void initView() {
        record_name = recordBean.getRECORD_NAME();
        ToolbarTool.configToolbar(this, "排班详情(" + record_name + ")");
        fac_id = recordBean.getFAC_ID();
        // Builds user_ids the same way onCreate builds the name text; an empty list leaves the
        // previous value.
        for (int i = 0; i < list_users.size(); i++) {
            if (i == 0) {
                user_ids = list_users.get(i).getUser_id();
            } else {
                user_ids += ("," + list_users.get(i).getUser_id());
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        // The +1 converts the 0-based Calendar month to the 1-based form getMonthOfDay expects; a
        // 30-day month gives days = 30 and 31 columns below.
        int days = getMonthOfDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

        // Only true when initView runs again; the existing adapter's rows are reset to blanks and
        // redrawn before a fresh adapter replaces it below.
        if (scrollablePanelAdapter != null) {
            //显示人
            List<PersonInfo> personInfoList = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                PersonInfo personInfo = new PersonInfo();
                personInfo.setName(list_users.get(i).getUser_name());
                personInfoList.add(personInfo);
            }
            scrollablePanelAdapter.setPersonInfoList(personInfoList);

            //显示人数据 每个人每天的班次
            ordersList = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
                for (int j = 0; j < days + 1; j++) {
                    PaiBanInfo info = new PaiBanInfo();
                    info.setWorkType("");
                    info.setStatus(PaiBanInfo.Status.BLANK);
                    paiBanInfoList.add(info);
                }
                ordersList.add(paiBanInfoList);
            }
            scrollablePanelAdapter.setOrdersList(ordersList);

            scrollablePanel.notifyDataSetChanged();
        }

        scrollablePanelAdapter = new ScrollablePanelAdapter();

        //显示人
        List<PersonInfo> personInfoList = new ArrayList<>();
        for (int i = 0; i < list_users.size(); i++) {
            PersonInfo personInfo = new PersonInfo();
            personInfo.setName(list_users.get(i).getUser_name());
            personInfoList.add(personInfo);
        }
        scrollablePanelAdapter.setPersonInfoList(personInfoList);

        //显示天
        timeList = new ArrayList<>();
        List<DateInfo> dateInfoList = new ArrayList<>();
        // Moves calendar to 00:00:00 on day 1 of the same month, so the loop starts at the first
        // column.
        calendar.setTime(getSupportBeginDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        // Runs days + 1 times, so the last column is day 1 of the following month; a 28-day month
        // yields 29 dates, the last one in the next month.
        for (int i = 0; i < days + 1; i++) {
            DateInfo dateInfo = new DateInfo();
            String date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
            String time = FORMAT.format(calendar.getTime());
            String week = WEEK_FORMAT.format(calendar.getTime());
            timeList.add(time);
            dateInfo.setDate(date);
            // getCWeek turns the US abbreviation into the displayed weekday label.
            dateInfo.setWeek(getCWeek(week));
            dateInfoList.add(dateInfo);
            calendar.add(Calendar.DATE, +1);
        }
        scrollablePanelAdapter.setDateInfoList(dateInfoList);

        //显示人数据 每个人每天的班次
        ordersList = new ArrayList<>();
        for (int i = 0; i < list_users.size(); i++) {
            List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
            for (int j = 0; j < days + 1; j++) {
                PaiBanInfo info = new PaiBanInfo();
                info.setWorkType("");
                info.setStatus(PaiBanInfo.Status.BLANK);
                // Cell id is the user id followed by yyyy-MM-dd, the same key form record6 uses.
                info.setId(list_users.get(i).getUser_id() + timeList.get(j));
                paiBanInfoList.add(info);
            }
            ordersList.add(paiBanInfoList);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);

        // Cell clicks are accepted but do nothing.
        scrollablePanelAdapter.setOnItemClick2Listener(new OnItemClick2Listener() {
            @Override
            public void click(int view, int y, int x) {
            }
        });

        // Setting the adapter last makes the panel draw the complete person, date and order lists
        // together.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    /**
     * 获取这个月的每天的排班数据
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordBean.getID());
        map.put("user_id", MyTools.getUserId());
        // begin_time is the first column; end_time takes size - 2 to skip the extra next-month
        // column, so the request covers exactly the shown month.
        map.put("begin_time", timeList.get(0));
        map.put("end_time", timeList.get(timeList.size() - 2));
        // Captures the list instance this request belongs to; getMonthData assigns a new list, so
        // a reply for an earlier month fails the identity check at the start of onResponse and is
        // dropped instead of writing into the new grid.
        final List<String> requestTimeList = timeList;
        RetrofitManager.getInstance().createReq(ApiService.class).getScheduleUser(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null || requestTimeList != timeList) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    switch (code) {
                        case "1":
                            // Stored only for code "1", so a failed reply leaves the previous
                            // month's text in place.
                            paibanInfo = response.body().toString();
                            JSONArray jsonArray = object.getJSONArray("msg");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // The first 10 characters, the yyyy-MM-dd part, are looked up
                                    // in timeList; if no entry matches, timeId stays 0 and the
                                    // data lands in the first column.
                                    String time = jsonObject.getString("work_time").substring(0, 10);
                                    int timeId = 0;
                                    for (int j = 0; j < timeList.size(); j++) {
                                        if (time.equals(timeList.get(j))) {
                                            timeId = j;
                                            break;
                                        }
                                    }
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                        String userId = jsonObject1.getString("user_id");
                                        // schedule_now holds the user's shift in this record for
                                        // that day: the row is found by its USER_ID, and the cell
                                        // gets the shift name as text, REVERSE status and the
                                        // SHIFT_ID.
                                        if (jsonObject1.has("schedule_now")) {
                                            //某一天班次安排
                                            JSONObject jsonObject2 = jsonObject1.getJSONObject("schedule_now");
                                            String userId2 = jsonObject2.getString("USER_ID");
                                            String workType = jsonObject2.getString("STATE");//STATE 代表状态Id SHIFT_NAME 代表班次名称
                                            String workTypeName = jsonObject2.getString("SHIFT_NAME");
                                            String banciId = jsonObject2.getString("SHIFT_ID");//SHIFT_ID 代表班次Id
                                            // Users not in list_users, such as members dropped in
                                            // getKaoqinData, leave no mark in the grid.
                                            for (int k = 0; k < list_users.size(); k++) {
                                                if (userId2.equals(list_users.get(k).getUser_id())) {
                                                    ordersList.get(k).get(timeId).setWorkType(workTypeName);
                                                    ordersList.get(k).get(timeId).setStatus(PaiBanInfo.Status.REVERSE);
                                                    ordersList.get(k).get(timeId).setBanciId(banciId);
                                                    scrollablePanel.notifyDataSetChanged();
                                                    Utils.print("打印");
                                                    break;
                                                }
                                            }
                                        }

                                        // schedule_other lists the user's shifts in other records
                                        // that day; their descriptions go into record6, and the
                                        // cell type becomes "1" if any exist or "0" for an empty
                                        // array.
                                        if (jsonObject1.has("schedule_other")) {
                                            //这一天有其他排班
                                            JSONArray jsonArray2 = jsonObject1.getJSONArray("schedule_other");
                                            ArrayList<String> nameList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                                                nameList.add("考勤组名称：" + jsonObject2.getString("RECORD_NAME")
                                                        + "  工作班制：" + jsonObject2.getString("SHIFT_NAME"));
                                            }
                                            if (nameList.size() != 0) {
                                                record6.put(userId + time, nameList);
                                            }

                                            for (int k = 0; k < list_users.size(); k++) {
                                                if (userId.equals(list_users.get(k).getUser_id())) {
                                                    ordersList.get(k).get(timeId).setType(jsonArray2.length() > 0 ? "1" : "0");
                                                    scrollablePanel.notifyDataSetChanged();
                                                    break;
                                                }
                                            }

                                        }
                                    }

                                }

                            }
                            break;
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
     * 根据选择的月份重新生成表格并请求排班数据
     *
     * @param date 选择的月份
     */
    private void getMonthData(Calendar date) {
        final int year = date.get(Calendar.YEAR);
        final int month = date.get(Calendar.MONTH) + 1;
        // month is 1-based here, matching getMonthOfDay and getSupportBeginDayofMonth.
        int days = getMonthOfDay(year, month);

        btnTime.setText(year + "年" + month + "月");

        // Always true when called from the picker, which returns early while the adapter is null;
        // the blank rows built here carry no ids and are replaced again below.
        if (scrollablePanelAdapter != null) {
            //显示人
            List<PersonInfo> personInfoList = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                PersonInfo personInfo = new PersonInfo();
                personInfo.setName(list_users.get(i).getUser_name());
                personInfoList.add(personInfo);
            }
            scrollablePanelAdapter.setPersonInfoList(personInfoList);

            //显示人数据 每个人每天的班次
            ordersList = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
                for (int j = 0; j < days + 1; j++) {
                    PaiBanInfo info = new PaiBanInfo();
                    info.setWorkType("");
                    info.setStatus(PaiBanInfo.Status.BLANK);
                    paiBanInfoList.add(info);
                }
                ordersList.add(paiBanInfoList);
            }
            scrollablePanelAdapter.setOrdersList(ordersList);
        }

        //显示天
        timeList = new ArrayList<>();
        List<DateInfo> dateInfoList = new ArrayList<>();
        // Replaces the picked day with day 1 of the same month, so the grid always starts at the
        // month's first day whatever day the picker returned.
        date.setTime(getSupportBeginDayofMonth(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1));
        for (int i = 0; i < days + 1; i++) {
            DateInfo dateInfo = new DateInfo();
            String cDate = DAY_UI_MONTH_DAY_FORMAT.format(date.getTime());
            String time = FORMAT.format(date.getTime());
            String week = WEEK_FORMAT.format(date.getTime());
            timeList.add(time);
            dateInfo.setDate(cDate);
            dateInfo.setWeek(getCWeek(week));
            dateInfoList.add(dateInfo);
            date.add(Calendar.DATE, +1);
        }
        // After the loop date sits on day 2 of the next month (day 1 plus days + 1 steps), and
        // stepping back one month leaves calendar3 on day 2 of the chosen month.
        date.add(Calendar.MONTH, -1);
        // Reuses the existing adapter, unlike initView, so the panel keeps its adapter and only
        // redraws.
        scrollablePanelAdapter.setDateInfoList(dateInfoList);

        //显示人数据 每个人每天的班次
        ordersList = new ArrayList<>();
        for (int i = 0; i < list_users.size(); i++) {
            List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
            for (int j = 0; j < days + 1; j++) {
                PaiBanInfo info = new PaiBanInfo();
                info.setWorkType("");
                info.setStatus(PaiBanInfo.Status.BLANK);
                info.setId(list_users.get(i).getUser_id() + timeList.get(j));
                paiBanInfoList.add(info);
            }
            ordersList.add(paiBanInfoList);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);

        scrollablePanel.notifyDataSetChanged();

        // timeList was replaced above, so any reply still pending for the previous month is
        // discarded by initData's identity check.
        initData();
    }

    /**
     * 根据传入的英文周获取中文周
     *
     * @param week
     * @return
     */
    private String getCWeek(String week) {
        // Expects the Locale.US "EEE" output; any other string, including a localized one, yields
        // "-".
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
        }
        if (week.equals("Sun")) {
            return "周日";
        }
        return "-";
    }

    /**
     * 获取指定月份的天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMonthOfDay(int year, int month) {
        // The February length is worked out on every call: divisible by 4 and not by 100, or
        // divisible by 400, gives 29, so a year divisible by 100 but not by 400 gets 28.
        int days = 0;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            days = 29;
        } else {
            days = 28;
        }
        // month is 1-based; values outside 1 to 12 fall through to return 0, which makes the grid
        // loops build a single column.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return days;
        }
        return 0;
    }

    public static Date getSupportBeginDayofMonth(int year, int month) {
        // Returns 00:00:00 on day 1 of the given 1-based month; milliseconds keep their current
        // value.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar.MONTH is 0-based, so the 1-based value lands one month later: month 3 selects
        // April, and with day 1 set below that is the 1st of April; month 12 rolls into January of
        // year + 1.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Stepping back one day gives the last day of the requested month (the 31st of March in
        // the example), and getTime forces the lenient fields to be resolved before DATE is set
        // again.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.getTime();
        // Day 1 of that resolved month, the 1st of March in the example.
        cal.set(Calendar.DATE, 1);
        Date first = cal.getTime();
        return first;
    }

    /**
     * 这周一
     *
     * @param d
     * @return
     */
    @SuppressWarnings("static-access")
    public static Date getThisWeekMonday(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Sunday is moved back to Saturday so it counts as the last day of a Monday-based week
        // instead of the start of the next one.
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        int day = cal.get(Calendar.DAY_OF_WEEK);//获得星期几(注意（这里是从星期日开始的），如firstDayOfWeek是星期一 那这里实际是按一二三四五六日来排，多以day为6意味着是周六)
        // DAY_OF_WEEK keeps SUNDAY = 1 to SATURDAY = 7, so adding MONDAY (2) minus day lands on
        // Monday: Thursday (5) adds -3, Saturday or a shifted Sunday (7) adds -5. The time of day
        // of d is kept.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);//根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        return cal.getTime();
    }

    /**
     * 下周一
     *
     * @param d
     * @return
     */
    public static Date getNextWeekMonday(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(d));
        // Monday of the following week, same time of day as d.
        cal.add(Calendar.DATE, 7);
        return cal.getTime();
    }

    /**
     * 上周一
     *
     * @param d
     * @return
     */
    public static Date geLastWeekMonday(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(d));
        // Seven days back from this week's Monday gives the previous week's Monday.
        int offset = 7;
        cal.add(Calendar.DATE, -offset);
        return cal.getTime();
    }

    /**
     * 接收刷新请求
     *
     * @param event
     */
    public void onEventMainThread(FirstEvent event) {
        // "refreshNewsban" closes this screen; "refreshKaoqin" and any other message change
        // nothing.
        String msg = event.getMsg();
        switch (msg) {
            case "refreshKaoqin":
                break;
            case "refreshNewsban":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.ll_huanban, R.id.ll_new, R.id.btn_time, R.id.rl_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_huanban:
                Intent intent1 = new Intent(this, ApplybanActivity.class);
                // paibanInfo is the raw schedule JSON of the shown month, empty if none has loaded
                // yet.
                intent1.putExtra("record", recordBean);
                intent1.putParcelableArrayListExtra("list", list_users);
                intent1.putExtra("paibanInfo", paibanInfo);
                startActivity(intent1);
                break;
            case R.id.ll_new:
                startActivity(new Intent(this, NewsbanActivity.class));
                break;
            case R.id.btn_time:
                // Setting YEAR and MONTH to their own values leaves calendar unchanged, so the
                // picker opens on the current month, not on calendar3.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                        String time = simpleDateFormat.format(date);
                        // The grid exists only after getKaoqinData's first success, so a selection
                        // made before then is dropped.
                        if (scrollablePanelAdapter == null) {
                            return;
                        }
                        // Only year and month are picked; getMonthData moves the date to day 1 of
                        // that month itself.
                        calendar3.setTime(date);
                        getMonthData(calendar3);
                    }
                });
                pvTime.setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                        .setDate(calendar)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                        .build().show();

                break;
            case R.id.rl_info:
                // Toggles the info block and swaps the arrow icon; isOpen starts false unless
                // onCreate set it for RECORD_FLAG "0".
                if (isOpen) {
                    llContent.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.pic_arrow_right_2);
                    isOpen = false;
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.pic_arrow_down);
                    isOpen = true;
                }
                break;
        }
    }
}
