/*
 * Shows the current user's shift schedule on a month calendar, shows the shift details of one
 * selected day, and starts a shift-swap request. The string field time holds the selected day as
 * yyyy-MM-dd. getMonth turns it into a first-to-last-day range and marks each returned work day on
 * the calendar. getToday2 sends it unchanged and fills the four detail labels. onCalendarSelect
 * rewrites time, refreshes the day details on every selection and reloads the month markers only
 * when the month number differs from preMonth. The swap button chains getRecord and getSchedule,
 * two requests whose second result opens ApplybanActivity.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.GongShiTJBean;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class MineRecordActivity extends BaseThemeActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_date_v)
    TextView tvDateV;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_banci)
    TextView tvBanci;
    @BindView(R.id.tv_record_name)
    TextView tvRecordName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.btn_huanban)
    Button btnHuanban;

    /**
     * Selected day in yyyy-MM-dd form, initially today. Every request reads year, month and day
     * from the fixed positions 0-4, 5-7 and 8-10, so any code that writes this field must keep the
     * zero padding.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Month number of the last selection. Starting at 0, which matches no month from 1 to 12,
     * makes the first selection always reload the month markers.
     */
    private int preMonth = 0;
    private ArrayList<GongShiTJBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_record);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "我的排班");
        // initCa registers this activity as the selection listener before the requests start.
        // getToday2 then fills the day labels and getMonth the calendar markers, each when its own
        // response arrives, in either order.
        initCa();
        getToday2();
        getMonth();
    }

    /**
     * Fetches the days of the selected month that have a shift and marks them on the calendar.
     * Both bounds come from time: a month of 02 in positions 5-7 gives the first and last day of
     * February of that year.
     */
    private void getMonth() {
        Map<String, String> param = new HashMap<>();
        param.put("begin_time", getFirstDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        param.put("end_time", getLastDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        param.put("user_id", MyTools.getUserId());
        Utils.print(param.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getScheFlag(param)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit gives a null body for a non-success HTTP status; here that only
                        // shows a toast and leaves the existing markers in place.
                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print("哈哈哈" + response.body().toString());
                        try {
                            JSONObject main = new JSONObject(response.body().toString());
                            // Codes other than "1" show the server's msg text as a toast; a
                            // success response without a msg key changes nothing.
                            if (main.getString("code").equals("1")) {
                                if (main.has("msg")) {
                                    JSONArray array = main.getJSONArray("msg");
                                    Map<String, Calendar> map = new HashMap<>();
                                    // Each entry's time string must be at least ten characters in
                                    // yyyy-MM-dd layout, because year, month and day are cut out
                                    // by position.
                                    for (int j = 0; j < array.length(); j++) {
                                        String t = array.getJSONObject(j).getString("time");
                                        int year = Integer.parseInt(t.substring(0, 4));
                                        int month = Integer.parseInt(t.substring(5, 7));
                                        int day = Integer.parseInt(t.substring(8, 10));
                                        // Every work day gets the same color and scheme text.
                                        // Entries are keyed by the calendar's string form, so a
                                        // repeated key replaces the earlier entry.
                                        map.put(getSchemeCalendar(year, month, day, 0xFFFF6666, "班").toString(),
                                                getSchemeCalendar(year, month, day, 0xFFFF6666, "班"));
                                    }
                                    // Markers are cleared before the new map is set, so days from
                                    // a previously shown month do not stay marked; an empty list
                                    // only clears.
                                    if (map.size() > 0) {
                                        calendarView.clearSchemeDate();
                                        calendarView.setSchemeDate(map);
                                    } else {
                                        if (calendarView != null) {
                                            calendarView.clearSchemeDate();
                                        }
                                    }
                                }
                            } else {
                                Utils.showTs(main.getString("msg"));
                            }
                        } catch (JSONException e) {
                            Utils.showTs("数据请求失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * The header texts come straight from time, so the month keeps its leading zero here (for
     * example 05), whereas onCalendarSelect writes the plain number.
     */
    private void initCa() {
        tvDate.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月");
        tvDateV.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月" + time.substring(8) + "号");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
            }
        });
        handler.sendEmptyMessageDelayed(0, 200);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Requests the shift of the day held in time and fills the title, attendance group, schedule
     * type and shift labels. It falls back to placeholder dashes when there is no schedule, no
     * shift, an error code or unparsable JSON.
     */
    private void getToday2() {
        Map<String, String> param = new HashMap<>();
        param.put("seltime", time);
        param.put("user_id", MyTools.getUserId());
        Utils.print(param.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkTimeUser(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print("考勤打卡时间：" + response.body().toString());
                try {
                    JSONObject main = new JSONObject(response.body().toString());
                    if (main.getString("code").equals("1")) {
                        JSONObject msg = main.getJSONObject("msg");
                        if (msg.has("schedule_model")) {
                            JSONObject object = msg.getJSONObject("schedule_model");
                            // is_rest "1" marks a rest day, which shows the rest shift text and
                            // blanks the other three labels.
                            if (object.getString("is_rest").equals("1")) {
                                tvTitle.setText("-");
                                tvRecordName.setText("考勤组：-");
                                tvType.setText("类型：-");
                                tvBanci.setText("班次：休息");
                                tvBanci.setText("班次：休息");
                            } else {
                                // A non-rest day without a workin_time key has no shift assigned.
                                // Otherwise all seven keys below must exist, because getString
                                // throws JSONException for a missing key and the catch block then
                                // resets every label.
                                if (object.has("workin_time")) {
                                    String banci = object.getString("shift_name");
                                    String ontime = object.getString("workin_time");
                                    String offtime = object.getString("workoff_time");
                                    String tomorrow = object.getString("tomorrow_flag");
                                    String gongsi = object.getString("fac_name");
                                    String recordName = object.getString("record_name");
                                    String type=object.getString("schecdule_flag");
                                    tvTitle.setText(gongsi);
                                    // getRecord matches this label's exact prefix and text to pick
                                    // the attendance group for a swap, so changing the format
                                    // changes which group is chosen.
                                    tvRecordName.setText("考勤组：" + recordName);
                                    // schecdule_flag "1" shows the rotating-shift type; any other
                                    // value shows the fixed-shift type.
                                    tvType.setText("类型：" + (type.equals("1")?"倒班":"固定班次"));
                                    // tomorrow_flag "1" means the shift ends the next day, so the
                                    // off time gets a next-day marker, for example 22:00 to
                                    // next-day 06:00.
                                    if (tomorrow.equals("1")) {
                                        tvBanci.setText("班次：" +banci+ "(" + ontime + "-次日" + offtime + ")");
                                    } else {
                                        tvBanci.setText("班次：" +banci+"(" + ontime + "-" + offtime + ")");
                                    }

                                } else {
                                    tvTitle.setText("-");
                                    tvRecordName.setText("考勤组：-");
                                    tvType.setText("类型：-");
                                    tvBanci.setText("班次：无");
                                    tvBanci.setText("班次：无");
                                }

                            }
                        } else {
                            tvTitle.setText("-");
                            tvRecordName.setText("考勤组：-");
                            tvType.setText("类型：-");
                            tvBanci.setText("班次：-");
                        }
                    } else {
                        // Any code other than "1" resets the labels and also shows the server's
                        // msg text.
                        tvTitle.setText("-");
                        tvRecordName.setText("考勤组：-");
                        tvType.setText("类型：-");
                        tvBanci.setText("班次：-");
                        Utils.showTs(main.getString("msg"));
                    }
                } catch (JSONException e) {
                    tvTitle.setText("-");
                    tvRecordName.setText("考勤组：-");
                    tvType.setText("类型：-");
                    tvBanci.setText("班次：-");
                    Utils.showTs("数据请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // A network failure only shows the generic error toast; the labels keep whatever
                // the previously selected day showed.
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Builds a calendar-library date that carries a marker color and text; getMonth collects these
     * into the scheme map.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Rewrites time with zero-padded month and day, then updates the headers and the weekday. It
     * reloads the month markers when the month number changed and always reloads the day's shift.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // Padding keeps the yyyy-MM-dd layout that the substring calls depend on: month 3 and day
        // 7 become "03" and "07".
        time = calendar.getYear() + "-" + (month < 10 ? ("0" + month) : (month + "")) + "-" + (day < 10 ? ("0" + day) : (day + ""));
        tvDate.setText(calendar.getYear() + "年" + month + "月");
        tvDateV.setText(calendar.getYear() + "年" + month + "月" + day + "号");
        // Only the month number is compared, so the marker request runs once per month switch
        // rather than on every tap.
        if (preMonth != month) {
            getMonth();
        }
        // getWeek is mapped from 0 for Sunday to 6 for Saturday; any other value leaves the
        // previous weekday text.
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
        getToday2();
        // preMonth is updated after both requests have started; by then the month request has
        // already read time, which holds the new date.
        preMonth = month;
    }

    /**
     * 获取指定月第一天
     */
    public static String getFirstDayOfMonth(int year, int month) {
        // Starts from the current date, then sets the year, the zero-based month (month - 1) and
        // day 1, which is the minimum DATE of the Gregorian calendar. For month 3 of year Y this
        // formats as Y-03-01.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        //设置年份
        cal.set(java.util.Calendar.YEAR, year);
        //设置月份
        cal.set(java.util.Calendar.MONTH, month - 1);
        //获取某月最小天数
        int firstDay = cal.getMinimum(java.util.Calendar.DATE);
        //设置日历中月份的最小天数
        cal.set(java.util.Calendar.DAY_OF_MONTH, firstDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String firstDayOfMonth = sdf.format(cal.getTime());
        return firstDayOfMonth;
    }

    /**
     * 获取指定月最后一天
     */
    public static String getLastDayOfMonth(int year, int month) {
        // month is used unchanged as the zero-based index, which points to the next month, and the
        // day is then set to 0. For month 2 this gives February's last day, 28 or 29 by leap year.
        // For month 12 the index rolls into January of the following year, and day 0 gives 31
        // December.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        //设置年份
        cal.set(java.util.Calendar.YEAR, year);
        //设置为下一个月
        cal.set(java.util.Calendar.MONTH, month);
        //获取某月最小天数
        int lastDay = cal.getMinimum(java.util.Calendar.DATE);
        //下个月第0天即本月最后一天
        cal.set(java.util.Calendar.DAY_OF_MONTH, lastDay - 1);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastDayOfMonth = sdf.format(cal.getTime());
        return lastDayOfMonth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btnRight, R.id.btn_huanban})
    public void onViewClicked(View view) {
        // btnRight opens NewsbanActivity without extras; the swap button starts the two-step
        // request chain in getRecord.
        switch (view.getId()) {
            case R.id.btnRight:
                startActivity(new Intent(MineRecordActivity.this,NewsbanActivity.class));
                break;
            case R.id.btn_huanban:
                getRecord();
                break;
        }
    }

    /**
     * 换班: takes the user's attendance group (the one shown for the selected day, else the first)
     * and hands it to ApplybanActivity with its members and its schedule of the selected month, as
     * PaibanMemberActivity does.
     */
    private void getRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getPaibanRecord(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body ends the chain silently, with no toast.
                if (response.body() == null)
                    return;
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        List<PaibanRecordBean> beans = new Gson().fromJson(object.getJSONArray("msg").toString(), new TypeToken<List<PaibanRecordBean>>() {
                        }.getType());
                        // The first group is the default. The loop then takes any group whose name
                        // matches the label that getToday2 wrote, with the last match winning. An
                        // empty list leaves record null, so nothing opens.
                        PaibanRecordBean record = beans.size() > 0 ? beans.get(0) : null;
                        for (PaibanRecordBean bean : beans) {
                            if (tvRecordName.getText().toString().equals("考勤组：" + bean.getRECORD_NAME()))
                                record = bean;
                        }
                        if (record != null)
                            getSchedule(record);
                    } else {
                        Utils.showTs(object.getString("msg"));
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
     * Loads the user's schedule in the given group for the month held in time. It opens
     * ApplybanActivity with the group, its member list and the raw response JSON as a string,
     * passing the body on without looking at its code field.
     */
    private void getSchedule(final PaibanRecordBean record) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record.getID());
        map.put("user_id", MyTools.getUserId());
        map.put("begin_time", getFirstDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        map.put("end_time", getLastDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        RetrofitManager.getInstance().createReq(ApiService.class).getScheduleUser(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null)
                    return;
                Intent intent = new Intent(MineRecordActivity.this, ApplybanActivity.class);
                intent.putExtra("record", record);
                intent.putParcelableArrayListExtra("list", record.getLIST_USERS());
                intent.putExtra("paibanInfo", response.body().toString());
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

}
