/*
 * Shows a user's work-hour statistics for a date picked on a calendar: that day's attendance and
 * shift, plus totals for the surrounding month. The selected date lives in the time field as
 * yyyy-MM-dd. onCreate starts it at today, and onCalendarSelect rewrites it, then refetches the
 * day record through getToday2 and, when month or year changed, the month totals through getMonth.
 * Each request goes out through RetrofitManager's ApiService, and its callback re-parses the body
 * with org.json, checks for code "1" and writes into the bound views. getMonth also keeps the
 * parsed GongShiTJBean entries in list, which a tap on ll_content hands to GongShiDetailActivity.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.GongShiTJBean;
import com.velrevio.sgj.oper.operactivity.EmergRepairActivity;
import com.velrevio.sgj.oper.operactivity.JianXiuActivity;
import com.velrevio.sgj.oper.operactivity.PatrolActivity2;
import com.velrevio.sgj.oper.operactivity.QingsaoActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the calendar in initCa, so date taps arrive in onCalendarSelect below.
 */
public class GongshiActivity extends BaseThemeActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_v)
    TextView tvDateV;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ci)
    TextView tvCi;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_banci)
    TextView tvBanci;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Selected date, initially today in the device's default time zone. Every request and date
     * label reads it by fixed substring positions (year 0-4, month 5-7, day from 8), so it must
     * keep its zero-padded yyyy-MM-dd shape, which onCalendarSelect preserves when it rebuilds it.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Year and month of the previous selection, compared in onCalendarSelect to decide whether the
     * month totals must be fetched again.
     */
    private int preMonth = 0;
    private int preYear = 0;
    /**
     * Entries from the latest successful month response, cleared and refilled by getMonth. It is
     * empty until that first response has been parsed.
     */
    private ArrayList<GongShiTJBean> list = new ArrayList<>();

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * looper. The message code is not inspected; any message collapses the calendar.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calendarLayout.shrink();
        }
    };

    /**
     * ButterKnife.bind must come after setContentView because it looks up the annotated views in
     * the inflated layout. initCa runs before the requests so the date labels and select listener
     * exist. getToday2 and getMonth are asynchronous, and their callbacks update separate views,
     * so they may finish in either order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gongshi);
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "工时");

        initCa();
        getToday2();
        getMonth();
    }

    /**
     * 本月统计数据
     */
    private void getMonth() {
        // The query spans the whole month of the selected date for the signed-in user.
        Map<String, String> map = new HashMap<>();
        // Both bounds use the year and month of the selected date, e.g. "2023-03-05" gives
        // 2023-03-01 to 2023-03-31.
        map.put("begin_time", getFirstDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        map.put("end_time", getLastDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        map.put("user_id", MyTools.getUserId());

        Utils.print(map.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkTimeMonth(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // Retrofit gives a null body for non-2xx responses as well as empty ones,
                        // so both end here with the same toast.
                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }

                        Utils.print("工时" + response.body().toString());

                        try {
                            // The Gson tree is serialized and parsed again with org.json. A
                            // missing or mistyped key then throws JSONException, which the catch
                            // below turns into the failure toast.
                            JSONObject o = new JSONObject(response.body().toString());

                            // Any code other than "1" leaves the three totals and list as they
                            // were, with no message shown.
                            if (o.getString("code").equals("1")) {

                                JSONArray jsonArray = o.getJSONArray("msg");
                                // Clearing first keeps list limited to this response, so the
                                // detail screen never sees entries from a previously selected
                                // month.
                                list.clear();

                                // This local time shadows the date field inside the callback and
                                // sums work_hour_ms values in milliseconds.
                                long time = 0;
                                int count = 0;
                                GongShiTJBean bean;
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    bean = new Gson().fromJson(jsonObject.toString(), GongShiTJBean.class);

                                    // Both fields arrive as strings and are summed numerically.
                                    // Two entries with bill_count "2" and "3" and work_hour_ms
                                    // "3600000" and "1800000" give count 5 and time 5400000, which
                                    // changeTo shows as 1小时30分.
                                    count = count + Integer.valueOf(bean.getBill_count());
                                    time = time + Long.valueOf(bean.getWork_hour_ms());

                                    list.add(bean);
                                }

                                // tvNum shows how many entries came back, not the summed
                                // bill_count, which goes to tvCi.
                                tvNum.setText(String.valueOf(list.size()));
                                tvTime.setText(changeTo(time));
                                tvCi.setText(String.valueOf(count));

                            }
                        } catch (JSONException e) {
                            Utils.showTs("数据请求失败");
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
     * Splits a millisecond total into days, hours, minutes, seconds and milliseconds, each taken
     * from what remains after the larger units. Only the non-zero parts are joined with their
     * labels. For example, 3723000 gives 1小时2分3秒, and 90061001 gives 1天1小时1分1秒1毫秒. Zero yields an
     * empty string. A negative total also yields an empty string, since integer division truncates
     * toward zero and every part then comes out zero or negative.
     */
    private String changeTo(long time) {
        Integer ONE_SECOND = 1000;
        Integer ONE_MINUTE = 60 * ONE_SECOND;
        Integer ONE_HOUR = 60 * ONE_MINUTE;
        Integer ONE_DAY = 24 * ONE_HOUR;

        // ONE_DAY is 86400000, which fits in an int. Mixing it with the long total makes each
        // product and difference long arithmetic.
        Long day = time / ONE_DAY;
        Long hour = (time - day * ONE_DAY) / ONE_HOUR;
        Long minute = (time - day * ONE_DAY - hour * ONE_HOUR) / ONE_MINUTE;
        Long second = (time - day * ONE_DAY - hour * ONE_HOUR - minute
                * ONE_MINUTE) / ONE_SECOND;
        Long millisecond = time - day * ONE_DAY - hour * ONE_HOUR - minute
                * ONE_MINUTE - second * ONE_SECOND;
        StringBuffer sb = new StringBuffer();
        if (day > 0)
            sb.append(day + "天");
        if (hour > 0)
            sb.append(hour + "小时");
        if (minute > 0)
            sb.append(minute + "分");
        if (second > 0)
            sb.append(second + "秒");
        if (millisecond > 0)
            sb.append(millisecond + "毫秒");

        return sb.toString();
    }

    private void initCa() {

        // Labels keep the string's zero padding, so "2023-03-05" shows as 2023年03月 and
        // 2023年03月05号. onCalendarSelect later writes unpadded numbers instead.
        tvDate.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月");
        tvDateV.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月" + time.substring(8) + "号");

        calendarView.setOnCalendarSelectListener(this);
        // Paging to another month does nothing here; data is fetched only when a date is selected.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

            }
        });

        // The message is queued on the main looper, so the shrink runs 200 ms later, after
        // onCreate has returned.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * Fetches the selected day's bills, with the same date as both bounds plus the user's id and
     * type. It rebuilds ll with one tappable row per non-empty category, in the order xs_bill,
     * qx_bill, qs_bill, jx_bill. Each row carries its own icon and label and opens its own screen.
     */
    private void getToday() {

        Map<String, String> map = new HashMap<>();
        map.put("begintime", time);
        map.put("endtime", time);
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());

        Utils.print(map.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkHour(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }

                        Utils.print("哈哈哈666" + response.body().toString());

                        try {
                            JSONObject o = new JSONObject(response.body().toString());

                            // If code is not "1" or msg is absent, ll keeps the rows from the
                            // previous response.
                            if (o.getString("code").equals("1")) {
                                if (o.has("msg")) {
                                    JSONObject obj = o.getJSONObject("msg");


                                    JSONArray xs = obj.getJSONArray("xs_bill");
                                    // Rows are removed before any category is added, so repeated
                                    // responses replace the list instead of stacking onto it.
                                    if (ll.getChildCount() > 0) {
                                        ll.removeAllViews();
                                    }


                                    // An empty array adds no row for that category, so ll can end
                                    // up empty.
                                    if (xs.length() >= 1) {
                                        View view = LayoutInflater.from(GongshiActivity.this).inflate(R.layout.item_plan, null);

                                        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                                        iv.setBackgroundResource(R.mipmap.pic_xunshi2);

                                        String content = "";

                                        for (int i = 0; i < xs.length(); i++) {
                                            JSONObject o1 = xs.getJSONObject(i);

                                            // Each entry becomes name, bill_count, 次 共 and
                                            // work_hour, one entry per line. For example, entries
                                            // (主变, "2", "1.5") and (线路, "1", "0.5") give 主变2次 共1.5
                                            // and 线路1次 共0.5 on two lines.
                                            if (i == 0) {
                                                content = o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            } else {
                                                content = content + "\n" + o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            }
                                        }

                                        tvContent.setText(content);
                                        tvType.setText("巡视");
                                        ll.addView(view);

                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GongshiActivity.this, PatrolActivity2.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }


                                    // A missing qx_bill key makes getJSONArray throw. That skips
                                    // this and every later category, while rows already added stay
                                    // in ll.
                                    JSONArray qx = obj.getJSONArray("qx_bill");
                                    if (qx.length() >= 1) {
                                        View view = LayoutInflater.from(GongshiActivity.this).inflate(R.layout.item_plan, null);
                                        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                                        iv.setBackgroundResource(R.mipmap.pic_quexian2);

                                        String content = "";

                                        for (int i = 0; i < qx.length(); i++) {
                                            JSONObject o1 = qx.getJSONObject(i);

                                            if (i == 0) {
                                                content = o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            } else {
                                                content = content + "\n" + o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            }
                                        }

                                        tvContent.setText(content);
                                        tvType.setText("缺陷");
                                        ll.addView(view);

                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GongshiActivity.this, EmergRepairActivity.class);
                                                // The screens opened from these rows receive fixed
                                                // extras (flag "0" here, tag "1" or "0" below).
                                                // Their meaning is defined by the receiving
                                                // activities.
                                                intent.putExtra("flag", "0");
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                    JSONArray qs = obj.getJSONArray("qs_bill");
                                    if (qs.length() >= 1) {
                                        View view = LayoutInflater.from(GongshiActivity.this).inflate(R.layout.item_plan, null);
                                        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                                        iv.setBackgroundResource(R.mipmap.pic_qingsao2);

                                        String content = "";

                                        for (int i = 0; i < qs.length(); i++) {
                                            JSONObject o1 = qs.getJSONObject(i);

                                            if (i == 0) {
                                                content = o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            } else {
                                                content = content + "\n" + o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            }
                                        }

                                        tvContent.setText(content);
                                        tvType.setText("清扫");
                                        ll.addView(view);

                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GongshiActivity.this, QingsaoActivity.class);
                                                intent.putExtra("tag", "1");
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                    JSONArray jx = obj.getJSONArray("jx_bill");
                                    if (jx.length() >= 1) {
                                        View view = LayoutInflater.from(GongshiActivity.this).inflate(R.layout.item_plan, null);
                                        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                                        iv.setBackgroundResource(R.mipmap.pic_baoyang2);

                                        String content = "";

                                        for (int i = 0; i < jx.length(); i++) {
                                            JSONObject o1 = jx.getJSONObject(i);

                                            if (i == 0) {
                                                content = o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            } else {
                                                content = content + "\n" + o1.getString("name") + o1.getString("bill_count") + "次 共" + o1.getString("work_hour");
                                            }
                                        }

                                        tvContent.setText(content);
                                        tvType.setText("保养");
                                        ll.addView(view);

                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GongshiActivity.this, JianXiuActivity.class);
                                                intent.putExtra("tag", "0");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // Unlike getMonth, a parse failure here is only logged; no toast is
                            // shown.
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
     * Fetches attendance and shift data for the selected date. Its results fill tvTitle,
     * tvWorkTime, tvDaka and tvBanci.
     */
    private void getToday2() {
        Map<String, String> map = new HashMap<>();
        map.put("seltime", time);
        map.put("user_id", MyTools.getUserId());

        Utils.print(map.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkTimeUser(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }

                        Utils.print("考勤打卡时间：" + response.body().toString());

                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                JSONObject obj = object.getJSONObject("msg");

                                // Without worktime_model, all three attendance views show "-"
                                // placeholders.
                                if (obj.has("worktime_model")) {
                                    JSONObject obj1 = obj.getJSONObject("worktime_model");
                                    String resource_name = obj1.getString("resource_name");
                                    String work_in = obj1.getString("work_in");
                                    String work_off = obj1.getString("work_off");
                                    tvTitle.setText(resource_name);

                                    // When cal_worktime is absent, tvWorkTime keeps whatever text
                                    // it already had, which may belong to a previously selected
                                    // date.
                                    if (obj1.has("cal_worktime")) {
                                        String cal_worktime = obj1.getString("cal_worktime");
                                        tvWorkTime.setText("工时：" + cal_worktime);
                                    }

                                    // Punch times are cut after their first 11 characters. For
                                    // example, "2023-03-05 08:30:00" becomes "08:30:00". An empty
                                    // value stays empty, giving text like 打卡：08:30:00~ when only
                                    // the check-in exists.
                                    String t1 = "";
                                    String t2 = "";
                                    if (!work_in.equals(""))
                                        t1 = work_in.substring(11);
                                    if (!work_off.equals(""))
                                        t2 = work_off.substring(11);
                                    tvDaka.setText("打卡：" + t1 + "~" + t2);
                                } else {
                                    tvTitle.setText("-");
                                    tvWorkTime.setText("工时：-");
                                    tvDaka.setText("打卡：-");
                                }

                                // When schedule_model is absent, tvBanci shows a "-" placeholder.
                                if (obj.has("schedule_model")) {
                                    JSONObject obj2 = obj.getJSONObject("schedule_model");
                                    // is_rest is compared as the string "1". Any other value,
                                    // including "0", falls through to the shift display.
                                    if (obj2.getString("is_rest").equals("1")) {
                                        // is_rest 是否为休息日 1 为休息
                                        tvBanci.setText("班次：休息");
                                    } else {
                                        String shift_name = obj2.getString("shift_name");//班次名称
                                        String workin_time = obj2.getString("workin_time");//上班时间
                                        String workoff_time = obj2.getString("workoff_time");//下班时间

                                        // A night shift named 夜班 from 22:00 to 06:00 with
                                        // tomorrow_flag "1" displays 班次：夜班(22:00-次日06:00). Without
                                        // the flag it would show 班次：夜班(22:00-06:00).
                                        if (obj2.getString("tomorrow_flag").equals("1")) {
                                            // tomorrow_flag 是否为隔日班次 1 表示隔日班次
                                            tvBanci.setText("班次：" + shift_name + "(" + workin_time + "-次日" + workoff_time + ")");
                                        } else {
                                            tvBanci.setText("班次：" + shift_name + "(" + workin_time + "-" + workoff_time + ")");

                                        }
                                    }
                                } else {
                                    tvBanci.setText("班次：-");
                                }
                            }
                        } catch (JSONException e) {
                            // A JSONException from a missing key stops the remaining updates and
                            // is only logged. Views set earlier in this response keep their new
                            // text, while later ones keep their old text.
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
     * 模拟要标记的事件
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a calendar-library date carrying a mark color and mark text, from the given year,
        // month and day as passed.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Selecting a date outside the calendar's range leaves time, labels and data unchanged.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Turns the picked date into the yyyy-MM-dd time string, refreshes the date and weekday
     * labels, and starts the requests for the new date.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int month1 = calendar.getMonth();
        int day = calendar.getDay();

        String m;
        String d;
        // Month and day are padded to two digits so time keeps the shape that getMonth's substring
        // parsing needs. For example, month 3 and day 5 give "03" and "05", so time becomes
        // "2023-03-05".
        if (month1 < 10) {
            m = "0" + month1;
        } else {
            m = month1 + "";
        }
        if (day < 10) {
            d = "0" + day;
        } else {
            d = day + "";
        }

        // time must be assigned before getMonth and getToday2 run, because both read it while
        // building their query maps.
        time = calendar.getYear() + "-" + m + "-" + d;

        // These labels use unpadded numbers, e.g. 2023年3月 and 2023年3月5号.
        tvDate.setText(calendar.getYear() + "年" + month1 + "月");
        tvDateV.setText(calendar.getYear() + "年" + month1 + "月" + day + "号");

        // Month and year are compared, so picking the same month in another year refetches the
        // monthly totals; preMonth starts at 0, so the first selection always refetches.
        if (preMonth != month1 || preYear != calendar.getYear()) {
            // The month request starts before the weekday label is set, but it is asynchronous, so
            // the label never waits on it.
            getMonth();
        }

        // Weekday 0 maps to 星期日 through 6 to 星期六. Any other value leaves tvWeek's previous text in
        // place.
        int week = calendar.getWeek();
        if (week == 0) {
            tvWeek.setText("星期日");
        } else if (week == 1) {
            tvWeek.setText("星期一");
        } else if (week == 2) {
            tvWeek.setText("星期二");
        } else if (week == 3) {
            tvWeek.setText("星期三");
        } else if (week == 4) {
            tvWeek.setText("星期四");
        } else if (week == 5) {
            tvWeek.setText("星期五");
        } else if (week == 6) {
            tvWeek.setText("星期六");
        }

        // The day record is fetched on every selection, including a repeat tap on the same date.
        getToday2();

        // Updated only after the comparison above, so the next selection compares against this
        // one.
        preMonth = month1;
        preYear = calendar.getYear();
    }

    /**
     * Returns the first day of the given 1-based month of the given year, as yyyy-MM-dd.
     */
    public String getFirstDayOfMonth(int year, int month) {
        // Starts from the current instant in the default time zone. Only the date fields matter,
        // since the output format drops the time of day.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月份天数时滚到下个月
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.YEAR, year);
        // java.util.Calendar months are zero-based, so the 1-based month is shifted. For example,
        // (2023, 3) sets MONTH to 2, which is March.
        cal.set(java.util.Calendar.MONTH, month - 1);
        // The Gregorian actual minimum is day 1, so (2023, 3) gives "2023-03-01".
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMinimum(java.util.Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    /**
     * Returns the last day of the given 1-based month of the given year, as yyyy-MM-dd.
     */
    public String getLastDayOfMonth(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月份天数时滚到下个月
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.YEAR, year);
        // Shifts to the zero-based MONTH with the day already at 1, so the maximum below is
        // computed for the target month. For example, (2023, 4) gives a maximum of 30 and returns
        // "2023-04-30".
        cal.set(java.util.Calendar.MONTH, month - 1);
        // February uses this year's actual last day, like the other months.
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the detail screen with list as filled by the most recent successful getMonth response.
     * It is empty if none has arrived yet.
     */
    @OnClick(R.id.ll_content)
    public void onViewClicked() {
        Intent intent = new Intent(this, GongShiDetailActivity.class);
        intent.putExtra("list", list);
        startActivity(intent);
    }
}
