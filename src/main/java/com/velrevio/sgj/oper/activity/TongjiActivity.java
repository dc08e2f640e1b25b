/*
 * Shows work statistics for the signed-in user over a date range, with one kind of statistic per
 * tab. The begin/end range starts as the current month. The week, month and year buttons change
 * it, and so do two pickers shown one after the other. Every range change and every tab switch
 * calls autoRefresh, whose listener runs initData. initData picks the endpoint from currentP and
 * sends the range. A successful reply fills the two totals, the adapter's list and the parallel
 * list1 of detail rows. Tapping row i opens TongjiDetailActivity with row i of list1 and currentP
 * as the flag, so both lists must stay in the same order.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.TongjiAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.TjDetailBean;
import com.velrevio.sgj.oper.bean.TongjiBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.Format;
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
 * Registers itself on its own tab layout. Only a selection changes state; unselect and reselect do
 * nothing.
 */
public class TongjiActivity extends BaseThemeActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_wek)
    TextView tvWek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_cishu)
    TextView tvCishu;
    @BindView(R.id.tv_time)
    TextView tvTime;


    private Calendar calendar;
    /**
     * Year and month captured when the activity is built. initView reads the two month digits at
     * characters 5 and 6 to build the first range.
     */
    private String time = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    /**
     * Shared yyyy-MM-dd formatter used by the week, month, year and today helpers.
     */
    private Format format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Sent as begintime and endtime in every request, both yyyy-MM-dd. They stay empty until
     * initView fills them with the current month.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * Ranges over 0 to 5. Positions 0 to 3 each map to one endpoint in initData; positions 4 and 5
     * hide the list and send nothing.
     */
    private int currentP = 0;//tab当前选中的项
    private TongjiAdapter adapter;
    /**
     * Rows shown by the adapter. The list is refilled in place rather than replaced, and
     * notifyDataSetChanged follows each refill.
     */
    private List<TongjiBean> list = new ArrayList<>();
    private int currentDay = 0;
    /**
     * Makes sure the automatic first load happens only once, on the first call to refresh.
     */
    private boolean isFirstEnter = true;
    /**
     * Entry i holds the parsed bill_list of bill element i, matching row i of list, and is handed
     * whole to the detail screen.
     */
    private ArrayList<ArrayList<TjDetailBean>> list1 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "统计");
        calendar = Calendar.getInstance();
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // initView must run first. It sets the range and the adapter that the first request and
        // its response rely on.
        initView();
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Each pull-down and each autoRefresh call ends up here, so initData is the single place
        // that loads data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Starts the first load by animating the refresh, which fires the listener set above.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        // Request parameters: the stored user id and type plus the current begin/end dates.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        map.put("begintime", beginTime);
        map.put("endtime", endTime);
        Utils.print(map.toString());
        // Stays null for tabs 4 and 5 and for any position outside the switch, which skips the
        // network call below.
        Call<JsonObject> request = null;
        switch (currentP) {
            case 0:
                request = RetrofitManager.getInstance().createReq(ApiService.class).getTJXs(map);
                break;
            case 1:
                request = RetrofitManager.getInstance().createReq(ApiService.class).getTJQx(map);
                break;
            case 2:
                request = RetrofitManager.getInstance().createReq(ApiService.class).getTJJx(map);
                break;
            case 3:
                request = RetrofitManager.getInstance().createReq(ApiService.class).getTJQs(map);
                break;
            case 4:
                refreshLayout.setVisibility(View.GONE);
                break;
            case 5:
                refreshLayout.setVisibility(View.GONE);
                break;
        }

        // Nothing was sent, so the refresh indicator is closed at once instead of spinning
        // forever.
        if (request == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // Remembers which tab this request was for, so onResponse can compare it with the tab
        // selected when the reply arrives.
        final int requestP = currentP;
        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response for a tab that is no longer selected is not shown. The selected
                // tab is requested instead, and its response ends the refresh.
                if (requestP != currentP) {
                    if (refreshLayout != null)
                        initData();
                    return;
                }
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                // Retrofit gives a null body for an unsuccessful HTTP status. In that case only a
                // toast is shown and the old data stays.
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print(response.body().toString());
                // Any missing key throws JSONException here. That abandons the whole parse, so
                // list and list1 keep their previous contents.
                try {
                    JSONObject result = new JSONObject(response.body().toString());
                    // Only code "1" is parsed. Any other code leaves the screen unchanged and
                    // shows no message.
                    if (result.getString("code").equals("1")) {
                        JSONObject msg = result.getJSONObject("msg");
                        // The same total keys are read whatever the tab is.
                        String xs_bill_count = msg.getString("xs_bill_count");//总次数
                        String xs_bill_workhours = msg.getString("xs_bill_workhours");//总时间
                        tvCishu.setText(xs_bill_count);
                        tvTime.setText(xs_bill_workhours);
                        JSONArray bill = msg.getJSONArray("bill");
                        // Gson turns the same bill array into one TongjiBean per element, in the
                        // same order as the rows built below.
                        List<TongjiBean> list = new Gson().fromJson(bill.toString(), new TypeToken<List<TongjiBean>>() {
                        }.getType());

                        // Detail rows are gathered in a local list and copied into list1 only
                        // after every element parsed. That way list and list1 are replaced
                        // together and stay index-aligned.
                        ArrayList<ArrayList<TjDetailBean>> rows = new ArrayList<>();
                        for (int i = 0; i < bill.length(); i++) {
                            ArrayList<TjDetailBean> list2 = new ArrayList<>();
                            JSONObject jsonObject = bill.getJSONObject(i);
                            JSONArray billList = jsonObject.getJSONArray("bill_list");
                            for (int a = 0; a < billList.length(); a++) {
                                JSONObject jsonObject1 = billList.getJSONObject(a);
                                TjDetailBean item = new TjDetailBean();
                                // The JSON key names depend on the tab. Tab 1 uses RECORD_ID,
                                // FAC_* and BUG_* keys. Tabs 0, 2 and 3 use ID, RESOURCE_*,
                                // CREATE_DATE and ENTER_DATE.
                                if (currentP == 0) {
                                    item.setId(jsonObject1.getString("ID"));
                                    item.setAddress(jsonObject1.getString("RESOURCE_NAME"));
                                    item.setCreateTime(jsonObject1.getString("CREATE_DATE"));
                                    item.setEndTime(jsonObject1.getString("ENTER_DATE"));
                                    item.setResourceId(jsonObject1.getString("RESOURCE_ID"));//现场id
                                } else if (currentP == 1) {
                                    item.setId(jsonObject1.getString("RECORD_ID"));
                                    item.setAddress(jsonObject1.getString("FAC_NAME"));
                                    item.setCreateTime(jsonObject1.getString("BUG_OCCUR_TIME"));
                                    item.setEndTime(jsonObject1.getString("BUG_END_TIME"));
                                    item.setResourceId(jsonObject1.getString("FAC_ID"));
                                } else if (currentP == 2) {
                                    item.setId(jsonObject1.getString("ID"));
                                    item.setAddress(jsonObject1.getString("RESOURCE_NAME"));
                                    item.setCreateTime(jsonObject1.getString("CREATE_DATE"));
                                    item.setEndTime(jsonObject1.getString("ENTER_DATE"));
                                    item.setResourceId(jsonObject1.getString("RESOURCE_ID"));//现场id
                                } else if (currentP == 3) {
                                    item.setId(jsonObject1.getString("ID"));
                                    item.setAddress(jsonObject1.getString("RESOURCE_NAME"));
                                    item.setCreateTime(jsonObject1.getString("CREATE_DATE"));
                                    item.setEndTime(jsonObject1.getString("ENTER_DATE"));
                                    item.setResourceId(jsonObject1.getString("RESOURCE_ID"));//现场id
                                }
                                list2.add(item);
                            }
                            rows.add(list2);
                        }

                        // Both lists are cleared and refilled back to back just before the adapter
                        // is told, so row i and list1 entry i always describe the same bill.
                        list1.clear();
                        list1.addAll(rows);
                        TongjiActivity.this.list.clear();
                        TongjiActivity.this.list.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure shows the generic error toast and closes the refresh
                // indicator. The old data stays on screen.
                Utils.showRequestErrorTs();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    private void initView() {
        // The month number comes from the time field: for a value like yyyy-03, characters 5 to 7
        // give "03", which parses to 3. That becomes the first and last day of that month in the
        // current year.
        beginTime = getFirstDayOfMonth(Integer.parseInt(time.substring(5, 7)));
        endTime = getLastDayOfMonth(Integer.parseInt(time.substring(5, 7)));
        tvDate.setText(beginTime + " ~ " + endTime);

        // Tab changes go through onTabSelected, which switches currentP and reloads.
        tabLayout.addOnTabSelectedListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter receives the same list object that initData later refills.
        adapter = new TongjiAdapter(this, list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(TongjiActivity.this, TongjiDetailActivity.class);
                // Position i selects the detail rows of bill i. The flag passes the tab index as a
                // string, "0" to "3", so the detail screen can pick where a tap leads.
                intent.putParcelableArrayListExtra("list", list1.get(position));
                intent.putExtra("flag", currentP + "");
                startActivity(intent);
            }
        });
        recycleView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_date,
            R.id.tv_wek,
            R.id.tv_month,
            R.id.tv_year,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // Sets the calendar to its own year, month and day, so the picker opens on today.
                Calendar instance = Calendar.getInstance();
                instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the begin date is stored here. The label and the data change after
                        // the end picker in showEndTime confirms. Cancelling that second picker
                        // leaves the new beginTime behind the old label.
                        beginTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                        showEndTime();
                    }
                }).setDate(instance)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .build();
                pvTime.setTitleText("请选择开始的时间");
                pvTime.show();
                break;
            case R.id.tv_wek:
                //本周
                endTime = getWeekEnd();
                beginTime = getWeekStart();
                tvDate.setText(beginTime + " ~ " + endTime);
                refreshLayout.autoRefresh();

                // Highlights the chosen button with white text and a green background, and resets
                // the other two to blue text without a background. The month and year cases mirror
                // this.
                tvWek.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvWek.setBackgroundResource(R.drawable.border_corners_n_green_left);
                tvMonth.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                tvYear.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                tvMonth.setBackgroundResource(0);
                tvYear.setBackgroundResource(0);
                break;
            case R.id.tv_month:
                endTime = getMonthEnd();
                beginTime = getMonthStart();
                tvDate.setText(beginTime + " ~ " + endTime);
                refreshLayout.autoRefresh();
                tvMonth.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvMonth.setBackgroundResource(R.drawable.border_corners_n_green);
                tvWek.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                tvYear.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                tvWek.setBackgroundResource(0);
                tvYear.setBackgroundResource(0);
                break;
            case R.id.tv_year:
                endTime = getYearEnd();
                beginTime = getYearStart();
                refreshLayout.autoRefresh();
                tvDate.setText(beginTime + " ~ " + endTime);
                tvYear.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvYear.setBackgroundResource(R.drawable.border_corners_n_green_right);
                tvWek.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                tvMonth.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                tvWek.setBackgroundResource(0);
                tvMonth.setBackgroundResource(0);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentP changes before autoRefresh, so initData picks the new tab's endpoint. A reply
        // still in flight for the old tab is then discarded by the requestP check.
        currentP = tab.getPosition();
        // Tabs 4 and 5 hide the refreshable list and start no request.
        if (tab.getPosition() == 4 || tab.getPosition() == 5) {
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    //获取当日
    public String getToday() {
        Date date = new Date();
        // Formats the current moment with the shared yyyy-MM-dd formatter.
        String day = format.format(date);
        return day;
    }

    //获取本月开始时间
    public String getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the date as it is. Setting day 1 then gives the first of the
        // current month.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date monthDate = calendar.getTime();
        String monthFirst = format.format(monthDate);
        return monthFirst;
    }

    //获取本月末时间
    public String getMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum follows the real month length, e.g. 30 in a 30-day month and 29 in a
        // leap-year February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date monthDate = calendar.getTime();
        String monthEnd = format.format(monthDate);
        return monthEnd;
    }

    //获取本周一
    public String getWeekStart() {
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day, a Sunday belongs to the week that began six days earlier.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.WEEK_OF_MONTH, 0);
        // Moves to Monday within a week that starts on Monday, whatever first day of the week
        // the default locale uses.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date monday = cal.getTime();
        String preMonday = format.format(monday);
        return preMonday;
    }

    //获取本周日
    public String getWeekEnd() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // The maximum DAY_OF_WEEK is Saturday (7). Setting it inside the Monday-first week and
        // then adding one day gives that week's Sunday. On a Wednesday this moves three days
        // ahead, then one more.
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));
        cal.add(Calendar.DAY_OF_WEEK, 1);
        Date sunday = cal.getTime();
        String preSunday = format.format(sunday);
        return preSunday;
    }

    //获取当年的第一天
    public String getYearStart() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        String year = sdf.format(new Date());
        // The year is built as a string: the current four-digit year plus -01-01.
        return year + "-01-01";
    }

    //获取当年的最后一天
    public String getYearEnd() {
        Calendar year = Calendar.getInstance();
        // The month is set to December (index 11) before the day, so the day maximum read next is
        // December's 31.
        year.set(Calendar.MONTH, year.getActualMaximum(Calendar.MONTH));
        year.set(Calendar.DATE, year.getActualMaximum(Calendar.DATE));
        Date monthDate = year.getTime();
        String yearStart = format.format(monthDate);
        return yearStart;
    }

    /**
     * 获得该月第一天
     */
    public String getFirstDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 3 sets index 2, which is March. The year and
        // day are kept from today.
        calendar.set(Calendar.MONTH, month - 1);

        //获取某月最小天数
        int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最小天数
        calendar.set(Calendar.DAY_OF_MONTH, firstDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String firstDayOfMonth = sdf.format(calendar.getTime());
        return firstDayOfMonth;
    }

    /**
     * 获得该月最后一天
     */
    public String getLastDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 before the month changes. A day such as 31 then can't spill into
        // the following month when the target month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);

        // Every month, February included, uses its actual length.
        //获取某月最大天数
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String lastDayOfMonth = sdf.format(calendar.getTime());
        return lastDayOfMonth;
    }

    /**
     * 获取结束时间
     */
    private void showEndTime() {
        Calendar instance = Calendar.getInstance();
        // The picker opens on today, like the begin picker.
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only a confirmed end date updates the label and reloads, using the beginTime
                // stored by the first picker.
                endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                tvDate.setText(beginTime + " ~ " + endTime);
                refreshLayout.autoRefresh();
            }
        }).setDate(instance)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build();
        pvTime.setTitleText("请选择结束的时间");
        pvTime.show();
    }

    public String getLastMonth() {
        // Formats as yyyyMM with the default locale, unlike the other formatters here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // In January this sets month -1, which the lenient Calendar rolls back to December of the
        // previous year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);// 月份减一
        return sdf.format(calendar.getTime());
    }
}
