/*
 * Shows and edits a month grid of shift assignments for one attendance record, with one row per
 * member and one column per day, and saves it to the server. On creation it requests the current
 * user's record list and the record's shift list at the same time; once the record list arrives,
 * initView builds the date columns, the blank cell grid and the tap handler, then initData fills
 * cells from the saved schedule and notes members who also have shifts in other groups. Tapping a
 * cell opens a shift picker whose choice is written back into ordersList. apply turns every filled
 * cell into a JSON payload grouped by day, and create posts it; on success the screen closes or
 * moves one month back or forward through getMonthData. timeList, ordersList, record6 and calendar
 * are shared state that these steps rebuild together, so their indexes must stay aligned with the
 * order of list_users.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.BanciRecycleAdapter;
import com.velrevio.sgj.oper.adapter.ScrollablePanelAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.bean.DateInfo;
import com.velrevio.sgj.oper.bean.LIST_USERS;
import com.velrevio.sgj.oper.bean.PaiBanInfo;
import com.velrevio.sgj.oper.bean.PaibanInfoBean;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.bean.PersonInfo;
import com.velrevio.sgj.oper.dialogfragment.Pai2DialogFragment;
import com.velrevio.sgj.oper.dialogfragment.PaiOther6Fragment;
import com.velrevio.sgj.oper.impl.OnChooseBanci2Listener;
import com.velrevio.sgj.oper.listener.OnItemClick2Listener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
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

public class PaibanRecordDetailActivity extends BaseThemeActivity {

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btn_time)
    Button btnTime;

    /**
     * Created by initView and then kept; getMonthData only swaps its person, date and order lists,
     * so the cell tap listener set in initView stays attached across month changes.
     */
    private ScrollablePanelAdapter scrollablePanelAdapter;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    /**
     * After initView or getMonthData, this points at the second day of the displayed month, so
     * adding or subtracting one month in create lands inside the previous or next month.
     */
    private Calendar calendar;
    /**
     * Starts as the "record" extra and is replaced by the fresh copy with the same ID from the
     * server list; its ID keys every request in this screen.
     */
    private PaibanRecordBean recordBean;
    /**
     * Row order of the grid: index i here is row i of ordersList and the member whose user_id
     * apply sends for that row.
     */
    private ArrayList<LIST_USERS> list_users;
    private String record_name = "";//考勤记录名称
    private String fac_id = "";
    private String user_ids = "";//人员id
    private BanciRecycleAdapter recycleAdapter;

    /**
     * Shift choices for the picker dialogs, filled by getbanci; it is cleared and refilled in
     * place so every later dialog gets the current contents.
     */
    private ArrayList<BanciBean> list = new ArrayList<>();
    /**
     * Keys are user_id followed by a yyyy-MM-dd date, the same form as the cell ids, and values
     * are display lines naming the other group and its shift.
     */
    private Map<String, ArrayList<String>> record6 = new HashMap<>();//该日期有其他考勤组的人员的日期和人员信息
    /**
     * yyyy-MM-dd strings, one per grid column; it holds one more entry than the month has days,
     * the last being the first day of the following month.
     */
    private List<String> timeList;
    /**
     * Outer index is the member (same order as list_users), inner index is the day (same order as
     * timeList); cells with an empty work type count as unassigned.
     */
    private List<List<PaiBanInfo>> ordersList;
    /**
     * Set by the button pressed before apply ("1" create and close, "2" previous month, "3" next
     * month) and read by create once the save succeeds, to choose what happens next.
     */
    private String current = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiban_record_detail);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the subscriber method is onEventMainThread.
        EventBus.getDefault().register(this);
        // Both requests below read recordBean.getID() at once, so the intent must carry the
        // "record" extra.
        recordBean = getIntent().getParcelableExtra("record");
        list_users = getIntent().getParcelableArrayListExtra("list");
        // getKaoqinData and getbanci run in parallel, so the grid can be tapped before the shift
        // list arrives; a dialog then gets whatever the list holds at that moment.
        getKaoqinData();
        getbanci();
    }

    private void getKaoqinData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        // The server returns every record for the current user, and this screen picks its own
        // record out of that list by ID so the title, members and shift are current.
        RetrofitManager.getInstance().createReq(ApiService.class).getPaibanRecord(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = object.getJSONArray("msg");
                        Type type = new TypeToken<List<PaibanRecordBean>>() {
                        }.getType();
                        List<PaibanRecordBean> myBeans = new Gson().fromJson(jsonArray.toString(), type);
                        for (int i = 0; i < myBeans.size(); i++) {
                            // If no ID matches, the intent's record and member list stay in use
                            // and the grid is still built from them.
                            if (myBeans.get(i).getID().equals(recordBean.getID())) {
                                recordBean = myBeans.get(i);
                                list_users = recordBean.getLIST_USERS();
                                break;
                            }
                        }
                        // initView must run first, because initData reads timeList and writes into
                        // ordersList, which only exist after initView.
                        initView();
                        initData();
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
     * Builds the whole panel for the month after the current one: title, member names, date
     * headers, a blank cell grid with ids, and the tap handler that opens the shift pickers.
     */
    private void initView() {
        record_name = recordBean.getRECORD_NAME();
        ToolbarTool.configToolbar(this, "排班详情(" + record_name + ")");
        fac_id = recordBean.getFAC_ID();

        // Joins the member ids with commas, e.g. members 7 and 9 give "7,9"; an empty member list
        // leaves the field as "".
        for (int i = 0; i < list_users.size(); i++) {
            if (i == 0) {
                user_ids = list_users.get(i).getUser_id();
            } else {
                user_ids = user_ids + "," + list_users.get(i).getUser_id();
            }
        }



        // The grid opens on next month: today's month plus one, with the 1-based month shown on
        // the button as year年month月.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = getMonthOfDay(currentYear, currentMonth);
        btnTime.setText(currentYear + "年" + currentMonth + "月");

        // The adapter is null on the first pass, so this block runs only if initView is called
        // again while an adapter already exists.
        if (scrollablePanelAdapter != null) {
            List<PersonInfo> list = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                PersonInfo personInfo = new PersonInfo();
                personInfo.setName(list_users.get(i).getUser_name());
                list.add(personInfo);
            }
            scrollablePanelAdapter.setPersonInfoList(list);
            ordersList = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
                for (int j = 0; j < dayOfMonth + 1; j++) {
                    PaiBanInfo paiBanInfo = new PaiBanInfo();
                    paiBanInfo.setWorkType("");
                    paiBanInfo.setStatus(PaiBanInfo.Status.BLANK);
                    paiBanInfoList.add(paiBanInfo);
                }
                ordersList.add(paiBanInfoList);
            }
            scrollablePanelAdapter.setOrdersList(ordersList);
            scrollablePanel.notifyDataSetChanged();
        }


        scrollablePanelAdapter = new ScrollablePanelAdapter();

        List<PersonInfo> list = new ArrayList<>();
        for (int i = 0; i < list_users.size(); i++) {
            PersonInfo personInfo = new PersonInfo();
            personInfo.setName(list_users.get(i).getUser_name());
            list.add(personInfo);
        }
        scrollablePanelAdapter.setPersonInfoList(list);

        timeList = new ArrayList<>();
        List<DateInfo> timeInfoList = new ArrayList<>();

        // The 1-based month goes in, and the helper returns the first day of that month at
        // midnight; for March it sets month index 3 (April 1), steps back to March 31, then sets
        // day 1 to give March 1.
        Date firstDate2 = getSupportBeginDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.setTime(firstDate2);
        // Runs dayOfMonth + 1 times, so a 30-day month gives 31 columns, the last being the first
        // of the following month; this is why requests use timeList.size() - 2 as the end date.
        for (int j = 0; j < dayOfMonth + 1; j++) {
            DateInfo dateInfo = new DateInfo();
            String date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
            String cDate = FORMAT.format(calendar.getTime());
            String cWeek = WEEK_FORMAT.format(calendar.getTime());
            timeList.add(cDate);
            dateInfo.setDate(date);
            dateInfo.setWeek(getCWeek(cWeek));
            timeInfoList.add(dateInfo);
            calendar.add(Calendar.DATE, 1);
        }
        // The loop left calendar on the second day of the following month (start on day 1 plus
        // dayOfMonth + 1 days), so stepping back one month puts it inside the displayed month
        // again, which the previous and next buttons rely on.
        calendar.add(Calendar.MONTH, -1);

        scrollablePanelAdapter.setDateInfoList(timeInfoList);
        ordersList = new ArrayList<>();
        for (int i = 0; i < list_users.size(); i++) {
            List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
            for (int j = 0; j < dayOfMonth + 1; j++) {
                PaiBanInfo paiBanInfo = new PaiBanInfo();
                paiBanInfo.setWorkType("");
                paiBanInfo.setStatus(PaiBanInfo.Status.BLANK);
                // The id joins the member id and the yyyy-MM-dd column date so it can be looked up
                // directly in record6.
                paiBanInfo.setId(list_users.get(i).getUser_id() + timeList.get(j));
                paiBanInfoList.add(paiBanInfo);
            }
            ordersList.add(paiBanInfoList);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);


        // The listener reads the ordersList field each time it fires, so after getMonthData swaps
        // the grid, taps edit the new month's cells.
        scrollablePanelAdapter.setOnItemClick2Listener(new OnItemClick2Listener() {

            @Override
            public void click(int flag, int row, int column) {
                // Only flag 6 is handled here; other flags the adapter may send are ignored.
                if (flag == 6) {
                    // ordersList is indexed per user, then per day, so row - 1 picks the user
                    // row and column - 1 the day column. A cell id is user_id followed by
                    // yyyy-MM-dd, the same form initData uses for record6 keys, so a hit means
                    // that user has shifts in other groups that day.
                    if (record6.containsKey(ordersList.get(row - 1).get(column - 1).getId())) {
                        // This dialog is used when the member already has shifts in other groups
                        // that day; it gets those lines as "list", the tag "1", and the shift
                        // choices as "list2".
                        PaiOther6Fragment fragment = new PaiOther6Fragment();
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("list", record6.get(ordersList.get(row - 1).get(column - 1).getId()));
                        bundle.putString("tag", "1");
                        bundle.putParcelableArrayList("list2", PaibanRecordDetailActivity.this.list);
                        fragment.setArguments(bundle);
                        fragment.setOnChooseBanci2Listener(new OnChooseBanci2Listener() {
                            @Override
                            public void confirm(String banciName, String banciId) {
                                // An empty shift name from the dialog means the choice was
                                // cleared, so the cell returns to blank and apply will leave it
                                // out; any other name marks the cell REVERSE with the chosen shift
                                // id.
                                if (banciName.equals("")) {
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
                        fragment.show(getSupportFragmentManager(), "a");
                    } else {
                        // Cells with no other-group entry get the plain picker with only the shift
                        // choices.
                        Pai2DialogFragment pai2DialogFragment = new Pai2DialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", PaibanRecordDetailActivity.this.list);
                        pai2DialogFragment.setArguments(bundle);
                        pai2DialogFragment.setOnChooseBanci2Listener(new OnChooseBanci2Listener() {
                            @Override
                            public void confirm(String banciName, String banciId) {
                                if (banciName.equals("")) {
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


        // The panel is attached only after all lists and the listener are set, so its first draw
        // already has the full grid.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);

    }


    /**
     * Loads the saved schedule for the displayed month and writes it into ordersList, and rebuilds
     * record6 for members who also have shifts in other groups.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordBean.getID());
        // The range runs from the first column to timeList.size() - 2, the last real day of the
        // month, which leaves out the extra next-month column.
        map.put("begin_time", timeList.get(0));
        map.put("end_time", timeList.get(timeList.size() - 2));
        Utils.print(map.toString());
        // Keeps the exact list this request was built for, so a response that arrives after the
        // month has changed can be detected and dropped.
        final List<String> requestTimeList = timeList;
        RetrofitManager.getInstance().createReq(ApiService.class).getSchedule(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Identity comparison on purpose: getMonthData assigns a new timeList, so a late
                // reply for the previous month is discarded instead of filling the new month's
                // grid.
                if (response.body() == null || requestTimeList != timeList) {
                    return;
                }
                Utils.print("排班的" + response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = object.getJSONArray("msg");
                        if (jsonArray.length() > 0) {
                            // Cleared only when the reply has day entries, so the other-group
                            // lookup is rebuilt from this reply alone.
                            record6.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Only the first 10 characters are kept, which for a yyyy-MM-dd
                                // value drops any time part, so it can be matched against timeList
                                // and used in record6 keys.
                                String work_time = jsonObject.getString("work_time").substring(0, 10);
                                int rq = 0;
                                // Finds the column index of the reply's day by a linear search
                                // through timeList.
                                for (int h = 0; h < timeList.size(); h++) {
                                    if (work_time.equals(timeList.get(h))) {
                                        rq = h;
                                        break;
                                    }
                                }

                                JSONArray data = jsonObject.getJSONArray("data");
                                for (int j = 0; j < data.length(); j++) {
                                    JSONObject object1 = data.getJSONObject(j);
                                    String user_id = object1.getString("user_id");
                                    // schedule_now holds this member's shift in this record for
                                    // that day; its USER_ID picks the grid row and its shift name
                                    // and id fill the cell.
                                    if (object1.has("schedule_now")) {
                                        JSONObject schedule_now = object1.getJSONObject("schedule_now");
                                        //当天员工有排班的本组排班就记录

                                        String nowUserId = schedule_now.getString("USER_ID");
                                        schedule_now.getString("STATE");
                                        String SHIFT_NAME = schedule_now.getString("SHIFT_NAME");
                                        String SHIFT_ID = schedule_now.getString("SHIFT_ID");
                                        // Rows are found by matching user_id against list_users,
                                        // because ordersList rows follow that list's order.
                                        for (int h = 0; h < list_users.size(); h++) {
                                            if (nowUserId.equals(list_users.get(h).getUser_id())) {
                                                ordersList.get(h).get(rq).setWorkType(SHIFT_NAME);
                                                ordersList.get(h).get(rq).setStatus(PaiBanInfo.Status.REVERSE);
                                                ordersList.get(h).get(rq).setBanciId(SHIFT_ID);
                                                scrollablePanel.notifyDataSetChanged();
                                                Utils.print("打印");
                                                break;
                                            }
                                        }
                                    }
                                    // schedule_other lists the member's shifts in other records on
                                    // the same day; each one becomes a "group name, shift" display
                                    // line.
                                    if (object1.has("schedule_other")) {
                                        //当天员工有其他组排班就记录

                                        JSONArray schedule_other = object1.getJSONArray("schedule_other");
                                        ArrayList<String> strings = new ArrayList<>();
                                        for (int k = 0; k < schedule_other.length(); k++) {
                                            JSONObject jsonObject1 = schedule_other.getJSONObject(k);
                                            strings.add("考勤组名称：" + jsonObject1.getString("RECORD_NAME") + "  工作班制：" + jsonObject1.getString("SHIFT_NAME"));
                                        }
                                        if (strings.size() != 0) {
                                            // The key follows the cell id form (user_id then
                                            // yyyy-MM-dd), so the tap handler can find these lines
                                            // from the cell alone; an empty list adds no key, and
                                            // that cell then opens the plain picker.
                                            record6.put(user_id + work_time, strings);
                                        }

                                        for (int k = 0; k < list_users.size(); k++) {
                                            if (user_id.equals(list_users.get(k).getUser_id())) {
                                                // Type "1" tells the adapter the cell has
                                                // other-group shifts and "0" that it has none.
                                                ordersList.get(k).get(rq).setType(schedule_other.length() > 0 ? "1" : "0");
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
     * btn_time is bound here, but no case handles it, so tapping it does nothing.
     */
    @OnClick({R.id.btnSave, R.id.btn_create_schedule, R.id.btn_shang, R.id.btn_time, R.id.btn_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Opens the attendance record detail screen for the same record and its current
                // member list.
                Intent intent = new Intent(PaibanRecordDetailActivity.this,KaoqingRecordDetailActivity.class);
                intent.putExtra("record",recordBean);
                intent.putParcelableArrayListExtra("list",recordBean.getLIST_USERS());
                startActivity(intent);
                break;
            case R.id.btn_create_schedule:
                // Create, previous and next all save the current grid first; which follow-up runs
                // is decided in create from current once the save succeeds.
                current = "1";
                apply();
                break;
            case R.id.btn_shang:
                current = "2";
                apply();
                break;
            case R.id.btn_xia:
                current = "3";
                apply();
                break;
        }
    }

    private void getbanci() {
        Map<String, String> map = new HashMap<>();
        // Asks for all shifts for this record (isall 1, id 0); the record's own SHIFT_ID is then
        // marked as chosen.
        map.put("isall", "1");
        map.put("id", "0");
        map.put("record_id", recordBean.getID());
        RetrofitManager.getInstance().createReq(ApiService.class).getGroup(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = object.getJSONArray("msg");
                        Type type = new TypeToken<List<BanciBean>>() {
                        }.getType();
                        List<BanciBean> myBeans = new Gson().fromJson(jsonArray.toString(), type);
                        // The list is refilled in place rather than replaced, so the field the
                        // dialogs read always holds the latest reply; an unsuccessful code leaves
                        // the old contents.
                        list.clear();
                        list.addAll(myBeans);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getID().equals(recordBean.getSHIFT_ID())) {
                                list.get(i).setChoose(true);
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

    private void apply() {
        // ordersList is null until getKaoqinData's reply has built the grid, so a button pressed
        // earlier sends nothing.
        if (ordersList == null) {
            return;
        }
        // Groups assignments by yyyy-MM-dd date: each filled cell in column j adds one entry under
        // timeList.get(j), holding the member's user_id, state "1" and the cell's shift id.
        Map<String, ArrayList<PaibanInfoBean>> map = new HashMap<>();
        for (int i = 0; i < ordersList.size(); i++) {
            for (int j = 0; j < ordersList.get(i).size(); j++) {
                // Blank cells are left out, so a day whose cells are all blank is not in the
                // payload at all.
                if (!ordersList.get(i).get(j).getWorkType().equals("")) {
                    if (map.containsKey(timeList.get(j))) {
                        PaibanInfoBean paibanInfoBean = new PaibanInfoBean();
                        paibanInfoBean.setShift_id(ordersList.get(i).get(j).getBanciId());
                        paibanInfoBean.setState("1");
                        paibanInfoBean.setUserid(list_users.get(i).getUser_id());
                        ArrayList<PaibanInfoBean> beans = map.get(timeList.get(j));
                        beans.add(paibanInfoBean);
                    } else {
                        ArrayList<PaibanInfoBean> beans = new ArrayList<>();
                        PaibanInfoBean bean = new PaibanInfoBean();
                        bean.setShift_id(ordersList.get(i).get(j).getBanciId());
                        bean.setState("1");
                        bean.setUserid(list_users.get(i).getUser_id());
                        beans.add(bean);
                        map.put(timeList.get(j), beans);
                    }
                }
            }
        }

        for (Map.Entry<String, ArrayList<PaibanInfoBean>> entry : map.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + new Gson().toJson(entry.getValue()));
        }

        Set<Map.Entry<String, ArrayList<PaibanInfoBean>>> entrySet = map.entrySet();

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            // Turns the map into [{"work_time": day, "date": [{"user_id", "state", "shift_id"},
            // ...]}, ...]; days come out in HashMap order, not by date.
            for (Map.Entry<String, ArrayList<PaibanInfoBean>> entry : entrySet) {
                String key = entry.getKey();
                ArrayList<PaibanInfoBean> beans = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("work_time", key);
                JSONArray jsonArray1 = new JSONArray();
                for (int i = 0; i < beans.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("user_id", beans.get(i).getUserid());
                    jsonObject1.put("state", beans.get(i).getState());
                    jsonObject1.put("shift_id", beans.get(i).getShift_id());
                    jsonArray1.put(jsonObject1);
                }
                jsonObject.put("date", jsonArray1);
                jsonArray.put(jsonObject);
            }
            // create is only called when the JSON was built without error, so a JSONException
            // sends nothing.
            create(jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the panel for the month calendar now points at, reusing the adapter and tap
     * listener from initView, then reloads that month's saved schedule.
     */
    private void getMonthData(Calendar calendar) {
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = getMonthOfDay(currentYear, currentMonth);
        btnTime.setText(currentYear + "年" + currentMonth + "月");


        if (scrollablePanelAdapter != null) {
            List<PersonInfo> list = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                PersonInfo personInfo = new PersonInfo();
                personInfo.setName(list_users.get(i).getUser_name());
                list.add(personInfo);
            }
            scrollablePanelAdapter.setPersonInfoList(list);
            ordersList = new ArrayList<>();
            for (int i = 0; i < list_users.size(); i++) {
                List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
                for (int j = 0; j < dayOfMonth + 1; j++) {
                    PaiBanInfo paiBanInfo = new PaiBanInfo();
                    paiBanInfo.setWorkType("");
                    paiBanInfo.setStatus(PaiBanInfo.Status.BLANK);
                    paiBanInfoList.add(paiBanInfo);
                }
                ordersList.add(paiBanInfoList);
            }
            scrollablePanelAdapter.setOrdersList(ordersList);
        }

        timeList = new ArrayList<>();
        List<DateInfo> timeInfoList = new ArrayList<>();
        // Same first-day step as in initView: the 1-based month gives the first day of that month,
        // and the loop below produces dayOfMonth + 1 columns.
        Date firstDate2 = getSupportBeginDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.setTime(firstDate2);
        for (int j = 0; j < dayOfMonth + 1; j++) {
            DateInfo dateInfo = new DateInfo();
            String date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
            String cDate = FORMAT.format(calendar.getTime());
            String cWeek = WEEK_FORMAT.format(calendar.getTime());
            timeList.add(cDate);
            dateInfo.setDate(date);
            dateInfo.setWeek(getCWeek(cWeek));
            timeInfoList.add(dateInfo);
            calendar.add(Calendar.DATE, 1);
        }
        // Puts calendar back inside the displayed month, as in initView, so a later previous or
        // next step moves exactly one month.
        calendar.add(Calendar.MONTH, -1);

        scrollablePanelAdapter.setDateInfoList(timeInfoList);
        ordersList = new ArrayList<>();
        for (int i = 0; i < list_users.size(); i++) {
            List<PaiBanInfo> paiBanInfoList = new ArrayList<>();
            for (int j = 0; j < dayOfMonth + 1; j++) {
                PaiBanInfo paiBanInfo = new PaiBanInfo();
                paiBanInfo.setWorkType("");
                paiBanInfo.setStatus(PaiBanInfo.Status.BLANK);
                paiBanInfo.setId(list_users.get(i).getUser_id() + timeList.get(j));
                paiBanInfoList.add(paiBanInfo);
            }
            ordersList.add(paiBanInfoList);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);


        scrollablePanel.notifyDataSetChanged();

        // Called only after timeList and ordersList are replaced, so the request's identity check
        // accepts only the reply built for this month.
        initData();
    }

    /**
     * Posts the schedule payload with the record, its fac_id and the displayed month's first and
     * last day; a success code decides, through current, whether to close or move to another
     * month.
     */
    private void create(String jsonParams) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordBean.getID());
        map.put("fac_id", recordBean.getFAC_ID());
        map.put("jsonparams", jsonParams);
        // The end date is timeList.size() - 2, the last real day of the month, matching the range
        // initData loads.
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
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        // "1" shows the server message and closes; "2" and "3" move calendar one
                        // month back or forward and rebuild the grid, so navigation happens only
                        // after a successful save.
                        if (current.equals("1")) {
                            Utils.showTs(object.getString("msg"));
                            finish();
                        } else if (current.equals("2")) {
                            calendar.add(Calendar.MONTH, -1);
                            getMonthData(calendar);
                        } else if (current.equals("3")) {
                            calendar.add(Calendar.MONTH, 1);
                            getMonthData(calendar);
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
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * 获得本周星期一的日期
     */
    public static Date getThisWeekMonday(Date date) {
        // Returns the Monday of the week holding date, treating Sunday as the last day of the
        // week; e.g. a Wednesday (DAY_OF_WEEK 4) gets 2 - 4 = -2 days and lands on Monday.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // A Sunday (DAY_OF_WEEK 1) is first moved back to Saturday, so it gives the Monday before
        // it rather than the next day; e.g. Saturday is 7, and 2 - 7 = -5 days reaches Monday.
        if (1 == day) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        return cal.getTime();
    }

    /**
     * Adds 7 days to the Monday found by getThisWeekMonday, giving the following week's Monday.
     */
    public static Date getNextWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        cal.add(Calendar.DATE, 7);
        return cal.getTime();
    }

    /**
     * Maps the English short weekday names from WEEK_FORMAT to the Chinese labels shown under each
     * date; any other text gives "-".
     */
    private String getCWeek(String week) {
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
     * month is 1-based; setting it as Calendar.MONTH selects the next month's day 1, and the
     * lenient calendar carries month 12 into January of the next year, so stepping back a day and
     * then setting day 1 gives the first of the requested month.
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);//设置0点
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Stepping back one day from the next month's first day gives the requested month's last
        // day, whatever its length.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.getTime();//得到前一个月的最后一天

        // Setting day 1 while still in that month moves to its first day; hours, minutes and
        // seconds stay zero, while milliseconds are not reset.
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为该月第一天
        return cal.getTime();
    }

    /**
     * Returns the day count of a 1-based month using the Gregorian leap rule; a month outside
     * 1..12 matches no case and returns 0.
     */
    public static int getMonthOfDay(int year, int month) {
        int day = 0;
        boolean leayyear = false;
        // Leap year when divisible by 4 but not by 100, or divisible by 400; e.g. a year divisible
        // by 100 but not by 400 gives February 28 days.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
            leayyear = true;
        else
            leayyear = false;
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
            case 2:
                if (leayyear)
                    day = 29;
                else
                    day = 28;
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Uses the same month trick as getSupportBeginDayofMonth, but keeps the requested month's last
     * day at 23:59:59.
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);//设置23点
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // The returned Date is taken here, so the later set to day 1 does not change the result.
        Date etime = cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.getTime();
        return etime;
    }

    /**
     * DAY_UI_MONTH_DAY_FORMAT labels the column headers, and FORMAT gives the yyyy-MM-dd strings
     * used in timeList, cell ids, record6 keys and request dates.
     */
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT
            = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Locale.US keeps the short weekday names in English on any device, which getCWeek needs in
     * order to match them.
     */
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);

    /**
     * EventBus calls this on the main thread for each posted FirstEvent: "refreshKaoqin" closes
     * the screen and "refreshBanci" reloads the shift choices.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshKaoqin")) {
            finish();
        } else if (msg.equals("refreshBanci")) {
            getbanci();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in onCreate, so events stop reaching this screen once
        // it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
