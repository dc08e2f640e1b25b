/*
 * Shows how many alarms of each type one station has for a chosen month or year, and opens the
 * alarm list for a type when its row is tapped. onCreate loads every company with its stations
 * from the local database and restores the saved company and station indexes. initViews then fills
 * the header labels and builds the list adapter, and refresh makes initData the pull-to-refresh
 * handler and starts it. Each selector (company dialog, station sheet, month picker, year picker)
 * changes the shared indexes or the time and timetype fields and then calls autoRefresh, so every
 * query goes through initData. Company and station choices are also saved through MyTools2 and
 * posted as a "refresh" event.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.NumberPicker;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.dnx.module_IECM.activity.BaseCompatActivity;
import com.velrevio.dnx.module_IECM.adapter.AlarmTypeAdapter;
import com.velrevio.dnx.module_IECM.bean.AlarmTypeBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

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

public class AlarmTypeActivity extends BaseCompatActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.tv_time_selected)
    TextView tvTimeSelected;
    @BindView(R.id.rl_time_selected)
    RelativeLayout rlTimeSelected;
    @BindView(R.id.tv_time_year)
    TextView tvTimeYear;
    @BindView(R.id.rl_time_year)
    RelativeLayout rlTimeYear;
    @BindView(R.id.lv_alarm)
    ListView lvAlarm;
    /**
     * Rows shown by mAdapter. The adapter is built once over this same list instance, so initData
     * changes its contents in place and then notifies the adapter.
     */
    private List<AlarmTypeBean> list = new ArrayList<>();
    private AlarmTypeAdapter mAdapter;
    private List<String> companys = new ArrayList<>();
    private List<String> stations = new ArrayList<>();
    /**
     * These are positions, not IDs: companyIndex points into data and stationIndex into that
     * company's stations. The server request reads the station ID found at these two positions.
     */
    private int companyIndex;
    private int stationIndex;
    /**
     * Filled once in onCreate from MyDB. When it is empty, initData, the station header and both
     * selectors return without doing anything.
     */
    private List<CompanyStationsInfoBean> data = new ArrayList<>();
    /**
     * Period sent as seltime and passed on to AlarmActivity. It is a six-digit year plus month
     * while timetype is "0", and a four-digit year while timetype is "1".
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());//当前时间
    private String type = "";
    /**
     * "0" means a month query and "1" a year query. It starts as "0" to match the month format
     * that time starts with.
     */
    private String timetype = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alarm_type);
        // Binding must follow setContentView because the lookups search the inflated layout;
        // initViews uses the bound fields right after.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "告警列表");
        MyDB myDB = MyDB.getInstance(this);
        List<CompanyStationsInfoBean> infoBeans = myDB.loadAllCompanys();
        data.addAll(infoBeans);
        // Restores the indexes last stored by the putCompanyId and putStationId calls in the
        // selectors below.
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        // initViews must run first, because initData, which refresh triggers, notifies the
        // mAdapter that initViews creates.
        initViews();
        refresh();

    }


    /**
     * autoRefresh shows the refresh animation and fires onRefresh, so the first load takes the
     * same path through initData as a manual pull-down.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        //设置SmartRefreshLayout 自动刷新
        refreshLayout.autoRefresh();
    }

    /**
     * The guard stops the spinner and sends nothing when there are no companies or stationIndex
     * lies past the selected company's stations. For example, a company with 2 stations and
     * stationIndex 2 keeps the rows already shown.
     */
    private void initData() {
        //发起访问获得数据
        Map<String, String> info = new HashMap<>();
        if (data.size() == 0 || data.get(companyIndex).getStations().size() <= stationIndex) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            return;
        }
        // The parameter named company_id carries the selected station's ID.
        info.put("company_id", data.get(companyIndex).getStations().get(stationIndex).getID() + "");
        info.put("seltime", time);
        info.put("timetype", timetype);
        info.put("alarmtype", "");
        Utils2.print(info.toString());
        // The request is asynchronous. Retrofit delivers these callbacks on the Android main
        // thread, which is what lets them touch views and the adapter.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getAlarmCount(info)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        //第一步：结束刷新
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        //第二步：数据处理
                        if (response.body() == null) return;
                        Utils2.print(response.body().toString());
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response.body().toString());
                            String code = object.getString("code");
                            // Only code "1" replaces the rows; any other code leaves the previous
                            // rows on screen.
                            if (code.equals("1")) {
                                JSONArray msg = object.getJSONArray("msg");
                                // The list is cleared only after msg has been read as an array. If
                                // an item lacks alarm_type, count or alarm_type_name, the
                                // JSONException stops the loop, and the partly filled list is
                                // never announced to the adapter.
                                list.clear();
                                for (int i = 0; i < msg.length(); i++) {
                                    AlarmTypeBean alarmTypeBean = new AlarmTypeBean();
                                    JSONObject jsonObject = msg.getJSONObject(i);
                                    String alarm_type = jsonObject.getString("alarm_type");
                                    String count = jsonObject.getString("count");
                                    String alarm_type_name = jsonObject.getString("alarm_type_name");
                                    alarmTypeBean.setAlarm_type(alarm_type);
                                    alarmTypeBean.setCount(count);
                                    alarmTypeBean.setAlarm_type_name(alarm_type_name);
                                    list.add(alarmTypeBean);

                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed request only stops the spinner; the previous rows stay.
                        if (refreshLayout != null) refreshLayout.finishRefresh();

                    }
                });

    }

    private void initViews() {
        CompanyStationsInfoBean companyInfoBean = null;

        if (data.size() > 0) {
            companyInfoBean = data.get(companyIndex);
            tvCompanyName.setText(companyInfoBean == null ? "" : companyInfoBean.getCName());
        }
        if (companyInfoBean != null) {
            if (companyInfoBean.getStations().size() > stationIndex) {
                StationInfoBean stationInfoBean = companyInfoBean.getStations().get(stationIndex);
                tvStationName.setText(stationInfoBean == null ? "" : stationInfoBean.getName());
            }
        }
        // The labels start at the current month and year, matching the initial value of time.
        // After that, only the two pickers change them.
        tvTimeSelected.setText(new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(
                new Date()));
        tvTimeYear.setText(new SimpleDateFormat("yyyy", Locale.CHINA).format(
                new Date()));

        mAdapter = new AlarmTypeAdapter(this, list);
        lvAlarm.setAdapter(mAdapter);
        // The tapped row's type, the current time and timetype, and the selected station's ID are
        // all passed to AlarmActivity as strings.
        lvAlarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AlarmTypeActivity.this, AlarmActivity.class);
                intent.putExtra("type", list.get(position).getAlarm_type());
                intent.putExtra("time", time);
                intent.putExtra("timetype", timetype);
                intent.putExtra("stationId", String.valueOf(data.get(companyIndex).getStations().get(stationIndex).getID()));
                startActivity(intent);


            }
        });

    }

    @OnClick({R.id.ll_company, R.id.ll_station, R.id.rl_time_selected, R.id.rl_time_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:

                if (data.size() == 0) {
                    return;
                }
                // companys is rebuilt from data on every open, so position i in companys matches
                // data index i for the name lookup below.
                companys.clear();
                for (CompanyStationsInfoBean companyStationsInfoBean : data) {
                    companys.add(companyStationsInfoBean.getCName());
                }
                CompanyDialogFragment2 dialogFragment = new CompanyDialogFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                dialogFragment.setArguments(bundle);
                dialogFragment.setOnSelectedListener(new OnSelectetGListener() {
                    @Override
                    public void onSelected(String name, int station) {
                        //刷新数据
                        int i;

                        // The first company whose name equals the chosen one wins. If no name
                        // matches, companyIndex keeps its old value.
                        for (i = 0; i < companys.size(); i++) {
                            if (companys.get(i).equals(name)) {
                                companyIndex = i;
                                break;
                            }
                        }
                        stationIndex = 0;

                        // A station value of -1 falls back to the first station (index 0).
                        if (station != -1) {
                            stationIndex = station;
                        } else {
                            stationIndex = 0;
                        }

                        // Saving both indexes lets the next onCreate restore this choice.
                        MyTools2.putCompanyId(companyIndex);
                        MyTools2.putStationId(stationIndex);
                        tvCompanyName.setText(companys.get(companyIndex));
                        if (data.get(companyIndex).getStations().size() > 0) {
                            StationInfoBean stationInfoBean = data.get(companyIndex).getStations().get(stationIndex);
                            tvStationName.setText(stationInfoBean == null ? "" : stationInfoBean.getName());
                        } else {
                            // A company without stations has no alarms to count.
                            tvStationName.setText("");
                            list.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        // This reloads through initData. For a company with no stations, the
                        // initData guard stops before any request.
                        refreshLayout.autoRefresh();

                        // Tells other EventBus subscribers that the selection changed.
                        EventBus.getDefault().post(new FirstEvent("refresh"));
                    }
                });

                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_station:
                // No sheet is shown when there are no companies or the selected company has no
                // stations.
                if (data.size() == 0 || data.get(companyIndex).getStations().size() == 0) {
                    return;
                }

                // stations is rebuilt in the selected company's order, so sheet positions line up
                // with that company's station list.
                stations.clear();
                for (StationInfoBean infoBean : data.get(companyIndex).getStations()) {
                    stations.add(infoBean.getName());
                }

                ActionSheetDialog builder = new ActionSheetDialog(this).builder();
                builder.setTitle("请选择变电站");
                for (int i = 0; i < stations.size(); i++) {
                    builder.addSheetItem(stations.get(i),
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The sheet's which value is shifted down by one to give a
                                    // zero-based index into stations.
                                    stationIndex = which - 1;
                                    tvStationName.setText(stations.get(stationIndex));

                                    refreshLayout.autoRefresh();
                                    // Only the station index is saved here, because the company
                                    // does not change.
                                    MyTools2.putStationId(stationIndex);

                                    EventBus.getDefault().post(new FirstEvent("refresh"));
                                }
                            });
                }
                builder.show();

                break;
            case R.id.rl_time_selected:
                // A YEAR_MONTH picker offers only a year column and a month column.
                final cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this,
                        cn.qqtheme.framework.picker.DatePicker.YEAR_MONTH);
                // Selectable months run from 2013/10 to the end of the current year.
                picker.setRangeStart(2013, 10, 14);//开始时间
                picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), 12, 31);//结束时间
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                String today = format.format(new Date());
                Utils2.print(today.substring(0, 4) + "   " + today.substring(4, 6));
                // today is in yyyyMM form: characters 0 to 4 give the year and 4 to 6 the month
                // that is preselected.
                picker.setSelectedItem(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(4, 6)));
                picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener() {

                    @Override
                    public void onDatePicked(String year, String month) {
                        // Switches to month mode: time becomes the picked year and month strings
                        // joined, and the month label is highlighted while the year label is
                        // grayed.
                        timetype = "0";
                        tvTimeSelected.setText(year + "/" + month);
                        tvTimeSelected.setTextColor(getResources().getColor(R.color.btn_blue));
                        tvTimeSelected.setBackgroundResource(R.drawable.border_corners_blue_empty);
                        tvTimeYear.setTextColor(getResources().getColor(R.color.secondary_text));
                        tvTimeYear.setBackgroundResource(R.drawable.border_corners_gray_empty);


                        time = year + month;
                        refreshLayout.autoRefresh();

                    }
                });
                picker.show();
                break;

            case R.id.rl_time_year:

                NumberPicker npicker = new cn.qqtheme.framework.picker.NumberPicker(AlarmTypeActivity.this);
                npicker.setLineVisible(false);
                npicker.setOffset(2);//偏移量
                // Years 2010 to the current year in steps of 1, preselecting the current year.
                npicker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);//数字范围
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
                String today2 = format2.format(new Date());
                npicker.setSelectedItem(Integer.parseInt(today2.substring(0, 4)));
                npicker.setLabel("年");
                npicker.setOnNumberPickListener(new cn.qqtheme.framework.picker.NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        // Switches to year mode: time becomes the four-digit year alone, and the
                        // year label is highlighted while the month label is grayed.
                        timetype = "1";
                        time = item.intValue() + "";
                        tvTimeYear.setText(item.intValue() + "");
                        tvTimeYear.setTextColor(getResources().getColor(R.color.btn_blue));
                        tvTimeYear.setBackgroundResource(R.drawable.border_corners_blue_empty);
                        tvTimeSelected.setTextColor(getResources().getColor(R.color.secondary_text));
                        tvTimeSelected.setBackgroundResource(R.drawable.border_corners_gray_empty);
                        refreshLayout.autoRefresh();

                    }
                });
                npicker.show();

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
