/*
 * Shows the alarm records for one monitoring station, filtered by alarm type and by a month or a
 * year. When the launching intent carries an "id" extra, the screen loads the alarms for that id.
 * Otherwise it fetches the current user's company and station tree into mList, selects the first
 * company's first station, and queries that station. The filter lives in the fields stationId,
 * time, type and timetype. Each picker changes one of them and calls initData, which refills the
 * shared list in place and notifies the adapter. An EventBus registration made in onCreate is
 * removed in onDestroy.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.AlarmAdapter2;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.AlarmComBean;
import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.sgj.oper.bean.AlarmStaBean;
import com.velrevio.sgj.oper.bean.CompanyStationsInfoBean;
import com.velrevio.sgj.oper.db.MyDB;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 组织
 * 1.初始化视图：
 * <p>
 * 2.为各个视图设置点击监听器
 * <p>
 * 3.加载数据
 * <p>
 */
public class AlarmActivity extends BaseThemeActivity implements View.OnClickListener {

    private ListView mListView;
    private RelativeLayout rlCompany;
    private TextView tvCompany;
    private RelativeLayout rlStation;
    private TextView tvStation;
    private RelativeLayout rlCateSelected;
    private TextView tvCateSelected;
    private RelativeLayout rlTimeSelected;
    private RelativeLayout rl_time_year;
    private TextView tvTimeSelected;
    private TextView tv_time_year;
    private RelativeLayout rlSearch;

    /**
     * Holds a reference to list, so list must be changed in place with clear and addAll rather
     * than reassigned, or notifyDataSetChanged would show stale rows.
     */
    private AlarmAdapter2 mAdapter;
    private List<AlarmInfoBean> list = new ArrayList<>();
    private List<String> companys = new ArrayList<>();
    private List<String> stations = new ArrayList<>();
    /**
     * Company and station records loaded from the local database; onNewIntent and the refresh
     * event read them through companyIndex and stationIndex, which this class sets to 0 and never
     * changes.
     */
    private List<CompanyStationsInfoBean> data;
    private int companyIndex, stationIndex;
    /**
     * The query period. In month mode (timetype "0") it holds six digits in yyyyMM form; the year
     * picker replaces it with four yyyy digits and sets timetype to "1".
     */
    private String time = new SimpleDateFormat("yyyyMM").format(new Date());
    /**
     * An empty type sends no type filter, which matches the first dialog entry.
     */
    private String type = "";
    private String timetype = "0";
    /**
     * The position of each entry matters, because the category dialog turns the chosen index into
     * the type code sent to the server.
     */
    String[] alarm_items = {"全部", "长时间数据无变化", "长时间未接收到数据", "告警位异常",
            "遥信事故变位", "遥信频变", "越上限位", "越上上限",
            "越下限", "越下下限", "跳变", "越限", "严重越限", "遥信变位", "工况退出", "系统运行自检"};
    /**
     * Receives every station id from each permission response; nothing here clears it, so a
     * repeated response appends the same ids again.
     */
    private List<String> listId = new ArrayList<>();
    /**
     * Stays empty unless the intent supplies an "id" extra; a non-empty value selects the
     * single-alarm path in onCreate.
     */
    String id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alarm2);
        // Registration lets onEventMainThread receive events; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        ToolbarTool.configToolbar(this, "报警详情");
        // Loaded before any handler runs, because onNewIntent and the refresh event index into it
        // directly.
        data = MyDB.getInstance(this).loadAllCompanys();
        Utils.print(new Gson().toJson(data));
        companyIndex = 0;
        stationIndex = 0;

        // Views are found first so that initOnclicks can attach listeners to them, and both run
        // before any request, because the callbacks write to mAdapter and the text views.
        initViews();
        initOnclicks();

        // getStringExtra returns null when the extra is absent, in which case id keeps its empty
        // default.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (!id.equals("")) {
            initPushInfo();

        } else {
            initStationId();
        }

    }

    /**
     * The list is cleared before the request is sent, but the adapter is notified only after the
     * response is parsed.
     */
    private void initPushInfo() {
        list.clear();
        RetrofitManager.getInstance().createReq(ApiService.class).getAlarmId(id).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for unsuccessful responses; the method then returns
                // and the list stays empty.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    // Reads the top-level "elements" array. If a field is missing, the loop stops,
                    // but the rows already added stay and the notify call after the catch still
                    // runs.
                    JSONArray array = new JSONObject(response.body().toString()).getJSONArray("elements");
                    Utils.print(array.length() + "");
                    for (int i = 0; i < array.length(); i++) {
                        AlarmInfoBean bean = new AlarmInfoBean();
                        JSONObject obj = array.getJSONObject(i);
                        // The serial number is the 1-based position in the response, not a server
                        // field, so the first element shows "1".
                        bean.setSerialNum((i + 1) + "");
                        bean.setMonitorSite(obj.getString("NAME"));
                        bean.setAlarmType(obj.getString("ALARM_TYPE"));
                        bean.setAlarmDetail(obj.getString("ALARM_DETAILS"));
                        bean.setOccurTime(obj.getString("OCCUR_TIME"));
                        bean.setEndTime(obj.getString("ALARM_END_TIME"));
                        bean.setStatus(obj.getString("CONFIRM_FLAG"));
                        list.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }

    /**
     * Asks for the companies and stations visible to the current user, rebuilds mList from the
     * "msg" array, and starts the first alarm query.
     */
    private void initStationId() {

        RetrofitManager.getInstance().createReq(ApiService.class).getComXSUser2(MyTools.getUserId(), MyTools.getUserType()).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() == null) return;
                Utils.print("权限下的信息---->" + response.body().toString());
                try {
                    // mList is cleared inside the try block, so a parse error partway through
                    // leaves only the companies parsed before it.
                    mList.clear();
                    JSONArray array = new JSONObject(response.body().toString()).getJSONArray("msg");
                    // Collects every station id across all companies, joined with commas; stations
                    // "a" then "b" give "a,b".
                    String staIds = "";
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        AlarmComBean bean = new AlarmComBean();

                        JSONArray childrenArray = obj.getJSONArray("sonlist");

                        bean.setId(obj.getString("resourceid"));
                        bean.setCompanyName(obj.getString("name"));

                        List<AlarmStaBean> innerL = new ArrayList<>();

                        for (int m = 0; m < childrenArray.length(); m++) {

                            AlarmStaBean baby = new AlarmStaBean();
                            JSONObject inner = childrenArray.getJSONObject(m);
                            String st = inner.getString("resourceid");
                            baby.setId(st);
                            baby.setStationName(inner.getString("name"));
                            // The first id is stored without a leading comma, so the joined string
                            // never starts with one.
                            if (staIds.equals("")) {
                                staIds = st;
                            } else {
                                staIds = staIds + "," + st;
                            }
                            innerL.add(baby);
                            listId.add(st);

                        }
                        bean.setStaList(innerL);
                        mList.add(bean);

                    }
                    // The joined ids become stationId only until the first company's first station
                    // replaces them. If that company has no stations, the joined string stays and
                    // no query is sent.
                    stationId = staIds;
                    if (mList.size() > 0) {
                        tvCompany.setText(mList.get(0).getCompanyName());
                        if (mList.get(0).getStaList() != null && mList.get(0).getStaList().size() > 0) {
                            stationId = mList.get(0).getStaList().get(0).getId();
                            tvStation.setText(mList.get(0).getStaList().get(0).getStationName());
                            // The first query runs only when the first company has at least one
                            // station.
                            initData();
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });


    }


    /**
     * The station filter for getAlarm. It is set by the permission response, both pickers,
     * onNewIntent and the refresh event.
     */
    private String stationId = "";

    /**
     * Companies, each with its station list. Picker positions index straight into this list.
     */
    private List<AlarmComBean> mList = new ArrayList<>();

    /**
     * 从网络上获取数据
     */
    private void initData() {

        // Sends the current stationId, time, type and timetype; the two literal arguments are the
        // same on every call.
        RetrofitManager.getInstance().createReq(ApiService.class).getAlarm(stationId, time, type, "1", "1000", timetype).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONArray array = new JSONObject(response.body().toString()).getJSONArray("elements");
                    Utils.print(array.length() + "");
                    // Rows are built in tmp and swapped in only after the whole array parses, so a
                    // JSONException leaves the rows shown before untouched.
                    List<AlarmInfoBean> tmp = new ArrayList<AlarmInfoBean>();
                    for (int i = 0; i < array.length(); i++) {
                        AlarmInfoBean bean = new AlarmInfoBean();
                        JSONObject obj = array.getJSONObject(i);
                        bean.setSerialNum((i + 1) + "");
                        bean.setMonitorSite(obj.getString("NAME"));
                        bean.setAlarmType(obj.getString("ALARM_TYPE"));
                        bean.setAlarmDetail(obj.getString("ALARM_DETAILS"));
                        bean.setOccurTime(obj.getString("OCCUR_TIME"));
                        bean.setEndTime(obj.getString("ALARM_END_TIME"));
                        bean.setStatus(obj.getString("CONFIRM_FLAG"));
                        tmp.add(bean);
                    }
                    // Clearing and refilling keeps the same list instance that the adapter holds.
                    list.clear();
                    list.addAll(tmp);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });


    }


    /**
     * 为每个相关的视图设置监听器
     */
    private void initOnclicks() {
        // Every filter row sends its clicks to onClick, which switches on the view id.
        rlCompany.setOnClickListener(this);
        rlStation.setOnClickListener(this);
        rlCateSelected.setOnClickListener(this);
        rlTimeSelected.setOnClickListener(this);
        rl_time_year.setOnClickListener(this);
        rlSearch.setOnClickListener(this);

    }


    /**
     * 1.根据ID获取视图
     */
    private void initViews() {
        rlCompany = (RelativeLayout) findViewById(R.id.rl_company);
        tvCompany = (TextView) findViewById(R.id.tv_company);

        rlStation = (RelativeLayout) findViewById(R.id.rl_station);
        tvStation = (TextView) findViewById(R.id.tv_station);

        rlCateSelected = (RelativeLayout) findViewById(R.id.rl_category_selected);
        tvCateSelected = (TextView) findViewById(R.id.tv_alarm_type);


        rlTimeSelected = (RelativeLayout) findViewById(R.id.rl_time_selected);
        rl_time_year = (RelativeLayout) findViewById(R.id.rl_time_year);
        tvTimeSelected = (TextView) findViewById(R.id.tv_time_selected);
        // The initial labels show the current month and year, which match the initial time value
        // and month mode.
        tvTimeSelected.setText(new SimpleDateFormat("yyyy/MM").format(new Date()));

        tv_time_year = (TextView) findViewById(R.id.tv_time_year);
        tv_time_year.setText(new SimpleDateFormat("yyyy").format(new Date()));

        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        mListView = (ListView) findViewById(R.id.lv_alarm);
        mAdapter = new AlarmAdapter2(this, list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail dialog shows the first five fields of the tapped row; the end time
                // and status are not listed.
                String[] bits = {"序号：         " + list.get(i).getSerialNum(),
                        "监测点：     " + list.get(i).getMonitorSite(),
                        "报警类型： " + list.get(i).getAlarmType(),
                        "报警详情： " + list.get(i).getAlarmDetail(),
                        "发生时间： " + list.get(i).getOccurTime()};
                new AlertDialog.Builder(AlarmActivity.this)
                        .setTitle("报警详情")
                        .setItems(bits, null)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, but the station comes from
        // the local database rather than from the intent's extras.
        setIntent(intent);
        // Needs data to hold at least one company with at least one station, because the indices
        // are used without bounds checks.
        stationId = String.valueOf(data.get(companyIndex).getStations().get(stationIndex).getID());
        initData();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_company:

                List<String> item2 = new ArrayList<>();

                // The picker options follow mList order, so the selected index options1 points
                // directly at the chosen company.
                for (int i = 0; i < mList.size(); i++) {

                    item2.add(mList.get(i).getCompanyName());

                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(AlarmActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        tvCompany.setText(mList.get(options1).getCompanyName());
                        // Remembers the chosen company, so the station picker lists that company's
                        // stations.
                        currentP = options1;
                        // For a company with no stations, only the company label changes;
                        // stationId, the station label and the list keep their earlier values.
                        if (mList.get(options1).getStaList().size() > 0) {
                            tvStation.setText(mList.get(options1).getStaList().get(0).getStationName());
                            stationId = mList.get(options1).getStaList().get(0).getId();
                            initData();
                        }
                    }
                }).build();
                pvOptions.setPicker(item2);
                pvOptions.show();
                break;
            case R.id.rl_station:

                List<String> item = new ArrayList<>();

                // Skips the station picker when no company has loaded yet (an empty mList) or when
                // the chosen company has no stations.
                if (currentP >= mList.size() || mList.get(currentP).getStaList().isEmpty()) break;
                for (int i = 0; i < mList.get(currentP).getStaList().size(); i++) {

                    item.add(mList.get(currentP).getStaList().get(i).getStationName());

                }

                OptionsPickerView pv = new OptionsPickerBuilder(AlarmActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        tvStation.setText(mList.get(currentP).getStaList().get(options1).getStationName());
                        stationId = mList.get(currentP).getStaList().get(options1).getId();
                        initData();
                    }
                }).build();
                pv.setPicker(item);
                pv.show();
                break;

            case R.id.rl_category_selected:
                new AlertDialog.Builder(AlarmActivity.this)
                        .setTitle("请选择类型")
                        .setItems(alarm_items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Index 0 ("全部") sends an empty type. Indices 8 to 13 send the
                                // index plus 2; for example, "越下限" at index 8 sends "10". Indices
                                // 14 and 15 send "28" and "31". Other indices send the index
                                // itself, so "告警位异常" at 3 sends "3".
                                if (i == 0)
                                    type = "";
                                else if (i >= 8 && i <= 13)
                                    type = (i + 2) + "";
                                else if (i == 14)
                                    type = "28";
                                else if (i == 15)
                                    type = "31";
                                else
                                    type = i + "";
                                // Runs the query at once with the new type, keeping the current
                                // station and period.
                                initData();

                            }
                        })
                        .show();
                break;
            case R.id.rl_time_selected:

                // Setting YEAR and MONTH to their own current values leaves the calendar at the
                // present moment, so the picker opens on the current month.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                TimePickerView ym = new TimePickerBuilder(AlarmActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The dash form is converted twice: "/" for the label and no separator for
                        // the query, which gives the six-digit yyyyMM value.
                        String s = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                        // Month mode. The month label is highlighted and the year label greyed, so
                        // the screen shows which period is being sent.
                        timetype = "0";
                        tvTimeSelected.setText(s.replace("-", "/"));
                        tvTimeSelected.setTextColor(AlarmActivity.this.getResources().getColor(R.color.btn_blue));
                        tvTimeSelected.setBackgroundResource(R.drawable.border_corners_blue_empty);
                        tv_time_year.setTextColor(AlarmActivity.this.getResources().getColor(R.color.secondary_text));
                        tv_time_year.setBackgroundResource(R.drawable.border_corners_gray_empty);
                        time = s.replace("-", "");
                        initData();
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setDate(selectedDate)
                        .setSubmitColor(ContextCompat.getColor(AlarmActivity.this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(AlarmActivity.this, R.color.colorAccent))
                        .build();
                ym.show();


                break;

            case R.id.rl_time_year:
                Calendar selectedYear = Calendar.getInstance();
                selectedYear.set(Calendar.YEAR, selectedYear.get(Calendar.YEAR));
                TimePickerView yT = new TimePickerBuilder(AlarmActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
                        // Year mode. time becomes the four-digit year, and the highlight moves to
                        // the year label.
                        timetype = "1";
                        time = s;
                        tv_time_year.setText(s);
                        tv_time_year.setTextColor(AlarmActivity.this.getResources().getColor(R.color.btn_blue));
                        tv_time_year.setBackgroundResource(R.drawable.border_corners_blue_empty);
                        tvTimeSelected.setTextColor(AlarmActivity.this.getResources().getColor(R.color.secondary_text));
                        tvTimeSelected.setBackgroundResource(R.drawable.border_corners_gray_empty);
                        initData();
                    }
                })
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setDate(selectedYear)
                        .setSubmitColor(ContextCompat.getColor(AlarmActivity.this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(AlarmActivity.this, R.color.colorAccent))
                        .build();
                yT.show();

                break;

            case R.id.rl_search:
                // Re-sends the current filters unchanged.
                initData();
        }
    }

    /**
     * The index in mList of the chosen company. It starts at 0, so the station picker uses the
     * first company until another one is picked.
     */
    private int currentP = 0;

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, which is why
     * the dialogs and views can be touched here.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        // "refreshAlarm" shows the event's data in a dialog, resets stationId from the local
        // database at index 0,0 and queries again. "refreshAlarm2" and any other message cause no
        // change.
        if (msg.equals("refreshAlarm")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(event.getData());
            builder.setPositiveButton("确定", null);
            builder.show();
            stationId = String.valueOf(data.get(companyIndex).getStations().get(stationIndex).getID());
            initData();
        } else if (msg.equals("refreshAlarm2")) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from being delivered to a destroyed activity and drops the
        // bus's reference to it.
        EventBus.getDefault().unregister(this);
    }


}
