/*
 * Shows one user's attendance for a chosen day and marks the days of that day's month on a
 * calendar. onCreate binds the views, loads the avatar and calls initData. initData sends two
 * requests for the field time. The first returns the day's punch record; its handler fills the
 * punch rows and then chains getRule6. The second returns the month summary, which fills the
 * counts and the calendar marks. getRule6 stores the site, the shift times and the next-day flag
 * that the missing-punch buttons later pass to BukaActivity. Selecting a day rewrites time and
 * either reloads through initData or, for a future day, fetches only the shift rule through
 * getRule66.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.custom.GlideCircleTransform;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.ParseException;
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

/**
 * 考勤统计
 */
public class QianDaoActivity extends BaseThemeActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call, so anything
     * that touches them must run after it.
     */
    @BindView(R.id.tv_location_c)
    TextView tvLocationC;
    @BindView(R.id.iv_comment_person)
    ImageView ivCommentPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Markers for a missing start punch (1) and a missing end punch (2). They are also click
     * targets in onViewClicked that open BukaActivity for that punch.
     */
    @BindView(R.id.tv_queka1)
    TextView tvQueka1;
    @BindView(R.id.tv_queka2)
    TextView tvQueka2;
    @BindView(R.id.tv_shangban_time)
    TextView tvShangbanTime;
    @BindView(R.id.ll_shangban_daka_time)
    LinearLayout llShangbanDakaTime;
    @BindView(R.id.tv_xiaban_time)
    TextView tvXiabanTime;
    @BindView(R.id.ll_xiaban_daka_time)
    LinearLayout llXiabanDakaTime;
    @BindView(R.id.ll_content_1)
    LinearLayout llContent1;
    @BindView(R.id.ll_content_2)
    LinearLayout llContent2;
    @BindView(R.id.tv_chidao)
    TextView tvChidao;
    @BindView(R.id.tv_zaotui_num)
    TextView tvZaotuiNum;
    @BindView(R.id.tv_zaotuichidao1)
    TextView tvZaotuichidao1;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_waiqin)
    TextView tvWaiqin;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.ll_address1)
    LinearLayout llAddress1;

    /**
     * Selected day as yyyy-MM-dd. It starts as today and is rewritten by onCalendarSelect, and
     * every request sends it. initData cuts the year from characters 0–4 and the month from 5–7,
     * so the value must keep exactly this shape.
     */
    private String time = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(new Date());
    /**
     * True while the selected day is today. The day handler shows the missing markers only when
     * this is false, except the start marker when only an end punch exists.
     */
    private boolean yToday = true;
    private boolean isF2 = true ;
    @BindView(R.id.tv_waiqin2)
    TextView tvWaiqin2;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    List<StationBean> mList = new ArrayList<>();
    @BindView(R.id.tv_late_num)
    TextView tvLateNum;
    @BindView(R.id.ll_loca)
    LinearLayout llLoca;
    /**
     * Site id from getRule6, sent as cId to BukaActivity. It stays "0" until a schedule with
     * workin_time arrives.
     */
    private String resource_id_sign = "0";
    /**
     * Shift start and end clock times from getRule6. onViewClicked appends them to a date for
     * BukaActivity; they stay empty until getRule6 sees workin_time.
     */
    private String shangbanTime = "";
    private String xiabanTime = "";
    /**
     * tomorrow_flag from getRule6. "1" means the shift ends on the next day, so the end-punch
     * request in onViewClicked uses the following date.
     */
    private String currentTomorrow = "";
    private String cName = "";
    /**
     * When false, onCalendarSelect hides both punch rows and requests nothing.
     */
    private boolean isPaiban = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, and the bind must precede initView, initCa
        // and initData, because all three write to bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "统计");
        tvName.setText(MyTools.getUserName());
        initView();
        initCa();
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initCa() {
        // This activity handles day selection, which is the only thing that triggers reloading.
        // Year changes reach the empty onYearChange.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        //设置月份切换监听
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

            }
        });

    }

    private void initView() {
        // The header starts at today's date; the avatar is fetched by user id and drawn circular.
        tvDate.setText(time);
        Glide.with(this)
                .load(Constants.URL_GET_CONTACT_PIC + "?user_id=" + MyTools.getUserId())
                .dontAnimate().centerCrop()
                .bitmapTransform(new GlideCircleTransform(this))
                .crossFade()
                .into(ivCommentPerson);
    }

    /**
     * Fires two independent requests built from time; either may answer first. The day request
     * chains getRule6 only after a parsed response. The month request covers the whole month that
     * contains the selected day.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("seltime", time);
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .signGet(map)
                .enqueue(new Callback<JsonObject>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body, as Retrofit gives for a non-2xx status, ends here with a
                        // toast and leaves the views as they were.
                        if (response.body() == null){
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print("打卡信息："+response.body().toString());
                        try {
                            // The Gson tree is turned into text and reparsed with org.json. Any
                            // missing key throws JSONException; the catch below then shows the
                            // failure toast and getRule6 is skipped.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Code "1" is the success case. The four markers are hidden first so
                            // that a previously selected day's state does not remain before this
                            // day's flags are applied.
                            if (jsonObject.getString("code").equals("1")){
                                llContent.setVisibility(View.VISIBLE);
                                tvQueka1.setVisibility(View.GONE);
                                tvQueka2.setVisibility(View.GONE);
                                tvChidao.setVisibility(View.GONE);
                                tvZaotuichidao1.setVisibility(View.GONE);
                                if (jsonObject.has("msg")){
                                    JSONObject msgObj = jsonObject.getJSONObject("msg");
                                    // The presence of work_in means a punch record exists.
                                    // work_off, both flags and both type fields are then read
                                    // without checks, so each must be present too.
                                    if (msgObj.has("work_in")){
                                        String work_in = msgObj.getString("work_in");
                                        String work_off = msgObj.getString("work_off");
                                        String late_flag = msgObj.getString("late_flag");
                                        String leave_early_flag = msgObj.getString("leave_early_flag");

                                        String work_in_type = msgObj.getString("work_in_type");
                                        String work_off_type = msgObj.getString("work_off_type");
                                        // Type "1" shows the label for the start punch (tvWaiqin)
                                        // or the end punch (tvWaiqin2); any other value hides it.
                                        tvWaiqin.setVisibility(work_in_type.equals("1")?View.VISIBLE:View.GONE);
                                        tvWaiqin2.setVisibility(work_off_type.equals("1")?View.VISIBLE:View.GONE);
                                        // Each address row shows only when its key exists;
                                        // otherwise it is hidden so that an address from an
                                        // earlier day does not stay on screen.
                                        if (msgObj.has("work_in_address")){
                                            String work_in_address = msgObj.getString("work_in_address");
                                            llAddress1.setVisibility(View.VISIBLE);
                                            tvAddress1.setText(work_in_address);
                                        }else {
                                            llAddress1.setVisibility(View.GONE);

                                        }

                                        if (msgObj.has("work_off_address")){
                                            String work_off_address = msgObj.getString("work_off_address");
                                            llAddress2.setVisibility(View.VISIBLE);
                                            tvAddress2.setText(work_off_address);
                                        }else {
                                            llAddress2.setVisibility(View.GONE);

                                        }

                                        // A flag equal to "1" shows the late or early-leave label;
                                        // any other value hides it.
                                        tvChidao.setVisibility(late_flag.equals("1")?View.VISIBLE:View.GONE);
                                        tvZaotuichidao1.setVisibility(leave_early_flag.equals("1")?View.VISIBLE:View.GONE);

                                        // Four branches, one per combination of empty and filled
                                        // punch times. Each sets the rows, the missing markers and
                                        // the punch count in tvDesc. Filled times are cut at index
                                        // 11, so "2026-03-15 08:59:00" shows as "08:59:00".
                                        if (work_in.equals("") && work_off.equals("")) {
                                            llContent1.setVisibility(View.VISIBLE);
                                            llContent2.setVisibility(View.VISIBLE);
                                            llShangbanDakaTime.setVisibility(View.VISIBLE);
                                            tvShangbanTime.setText("上班 未打卡");
                                            // Missing markers show only for a past day, where
                                            // yToday is false.
                                            if (!yToday) {
                                                tvQueka1.setVisibility(View.VISIBLE);
                                                tvQueka2.setVisibility(View.VISIBLE);
                                            }
                                            llXiabanDakaTime.setVisibility(View.VISIBLE);
                                            tvXiabanTime.setText("下班 未打卡");
                                            tvDesc.setText("该日打卡0次 工时共计：" + "-");

                                        } else if (!work_in.equals("") && work_off.equals("")) {
                                            llContent1.setVisibility(View.VISIBLE);
                                            llShangbanDakaTime.setVisibility(View.VISIBLE);
                                            tvShangbanTime.setText("上班 " + work_in.substring(11));
                                            llContent2.setVisibility(View.VISIBLE);
                                            llXiabanDakaTime.setVisibility(View.VISIBLE);
                                            tvXiabanTime.setText("下班 未打卡");

                                            if (!yToday) {
                                                tvQueka2.setVisibility(View.VISIBLE);
                                            }

                                            tvDesc.setText("该日打卡1次 工时共计：" + "-");

                                        } else if (work_in.equals("") && !work_off.equals("")) {
                                            llContent1.setVisibility(View.VISIBLE);
                                            llContent2.setVisibility(View.VISIBLE);
                                            llShangbanDakaTime.setVisibility(View.VISIBLE);
                                            tvShangbanTime.setText("上班 未打卡");
                                            tvQueka1.setVisibility(View.VISIBLE);
                                            llContent2.setVisibility(View.VISIBLE);
                                            llXiabanDakaTime.setVisibility(View.VISIBLE);
                                            tvXiabanTime.setText("下班 " + work_off.substring(11));
                                            tvDesc.setText("该日打卡1次 工时共计：" + "-");

                                        } else if (!work_in.equals("") && !work_off.equals("")) {
                                            llContent1.setVisibility(View.VISIBLE);
                                            llShangbanDakaTime.setVisibility(View.VISIBLE);
                                            tvShangbanTime.setText("上班 " + work_in.substring(11));
                                            llContent2.setVisibility(View.VISIBLE);
                                            llXiabanDakaTime.setVisibility(View.VISIBLE);
                                            tvXiabanTime.setText("下班 " + work_off.substring(11));
                                            // Worked hours come from the server; without
                                            // cal_worktime a dash is shown.
                                            if (msgObj.has("cal_worktime")){
                                                String cal_worktime = msgObj.getString("cal_worktime");
                                                tvDesc.setText("该日打卡2次 工时共计：" + cal_worktime);
                                            }else {
                                                tvDesc.setText("该日打卡2次 工时共计：" + "-");
                                            }


                                        }



                                    }else {
                                        // No work_in key means no punch record. Both rows read as
                                        // not punched and both addresses are hidden, while
                                        // llContent1 and llContent2 keep their previous
                                        // visibility.
                                        tvShangbanTime.setText("上班 未打卡");
                                        tvXiabanTime.setText("下班 未打卡");
                                        if (!yToday) {
                                            tvQueka1.setVisibility(View.VISIBLE);
                                            tvQueka2.setVisibility(View.VISIBLE);
                                        }
                                        llAddress1.setVisibility(View.GONE);
                                        llAddress2.setVisibility(View.GONE);
                                        tvDesc.setText("该日打卡0次 工时共计：" + "-");

                                    }

                                    // Builds the shift rule text. config_tommorrow_flag "1" marks
                                    // an end time on the next day, so start 22:00 and end 06:00
                                    // give "规则:<shift> 22:00-次日06:00".
                                    if (msgObj.has("config_workin_time")){
                                        String config_workin_time = msgObj.getString("config_workin_time");
                                        String config_workoff_time = msgObj.getString("config_workoff_time");
                                        String config_shift_name = msgObj.getString("config_shift_name");
                                        String config_tommorrow_flag = msgObj.getString("config_tommorrow_flag");
                                        if (config_tommorrow_flag.equals("1")){
                                            tvRule.setText("规则:"+config_shift_name+" "+config_workin_time+"-次日"+config_workoff_time);
                                        }else {
                                            tvRule.setText("规则:"+config_shift_name+" "+config_workin_time+"-"+config_workoff_time);
                                        }

                                    }


                                    // Runs after the shift rule, so is_rest "1" overwrites that
                                    // text.
                                    if (msgObj.has("is_rest")){
                                        if (msgObj.getString("is_rest").equals("1")){
                                            tvRule.setText("规则：休息");
                                        }
                                    }


                                }else {
                                    // Success without msg means there is no schedule; both punch
                                    // rows are hidden.
                                    tvRule.setText("规则:无排班");
                                    llContent1.setVisibility(View.GONE);
                                    llContent2.setVisibility(View.GONE);
                                }

                            }else {
                                // Any code other than "1": rows hidden, the server's msg shown as
                                // a toast when present, otherwise a no-schedule toast.
                                llContent1.setVisibility(View.GONE);
                                llContent2.setVisibility(View.GONE);
                                tvRule.setText("规则：无排班");
                                tvDesc.setText("该日暂无打卡信息");
                                if (jsonObject.has("msg")){
                                    Utils.showTs(jsonObject.getString("msg"));
                                }else {
                                    Utils.showTs("今日无排班");
                                }
                            }
                            // Its response arrives after everything above, so its rest-day branch
                            // overrides the markers and labels this handler set.
                            getRule6();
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


        // The month summary spans the first to the last date of the selected day's month.
        Map<String, String> map2 = new HashMap<>();
        // The year and the month come from the selected day, e.g. "2026-03-15" → 2026, 3.
        map2.put("seltime_b", getFirstDayOfMonth(Integer.parseInt(time.substring(0,4)), Integer.parseInt(time.substring(5,7))));
        map2.put("seltime_e", getLastDayOfMonth(Integer.parseInt(time.substring(0,4)), Integer.parseInt(time.substring(5,7))));
        map2.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .pdasignListGet(map2)
                .enqueue(new Callback<JsonObject>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null){
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")){
                                if (jsonObject.has("msg")){
                                    JSONObject msg = jsonObject.getJSONObject("msg");
                                    String normal_count = msg.getString("normal_count");
                                    String late_count = msg.getString("late_count");
                                    String leave_early_count = msg.getString("leave_early_count");
                                    // The monthly total is the sum of the three counts: 18 normal,
                                    // 2 late and 1 early leave give "本月打卡：21次".
                                    tvCount.setText("本月打卡："+(Integer.valueOf(normal_count)+Integer.valueOf(late_count)+Integer.valueOf(leave_early_count))+"次");
                                    tvLateNum.setText("迟到"+late_count+"次");
                                    tvZaotuiNum.setText("早退"+leave_early_count+"次");
                                    // Calendar marks keyed by each scheme calendar's toString; a
                                    // later entry with an equal key replaces the earlier one.
                                    Map<String, Calendar> map = new HashMap<>();
                                    JSONArray list = msg.getJSONArray("list");
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonOBj = list.getJSONObject(i);
                                        String work_in = jsonOBj.getString("work_in");
                                        String work_off = jsonOBj.getString("work_off");
                                        String late_flag = jsonOBj.getString("late_flag");
                                        String leave_early_flag = jsonOBj.getString("leave_early_flag");
                                        // This local time shadows the field. The day comes from
                                        // work_in, or from work_off when there was no start punch;
                                        // rows with neither are skipped.
                                        String time = work_in.equals("")?work_off:work_in;
                                        if (time.equals("")) continue;
                                        // Only the leading yyyy-MM-dd of the timestamp is used,
                                        // giving that day.
                                        java.util.Calendar dayCalendar = dateToCa(time);

                                        int year1 = dayCalendar.get(java.util.Calendar.YEAR);
                                        // java.util.Calendar months are 0-based. The +1 gives the
                                        // 1-based month the calendar library uses, which
                                        // onCalendarSelect formats directly.
                                        int month1 = dayCalendar.get(java.util.Calendar.MONTH)+1;
                                        int day1 = dayCalendar.get(java.util.Calendar.DAY_OF_MONTH);

                                        // Days with a late or early-leave flag get the first
                                        // colour and all other punched days the second; both use
                                        // the same scheme text.
                                        if (late_flag.equals("1")||leave_early_flag.equals("1")){
                                            map.put(getSchemeCalendar(year1,month1,day1, 0xFFFF7E15, "假").toString(),
                                                    getSchemeCalendar(year1,month1,day1, 0xFFFF7E15, "假"));
                                        }else {
                                            map.put(getSchemeCalendar(year1,month1,day1, 0xFF0DB7DB, "假").toString(),
                                                    getSchemeCalendar(year1,month1,day1, 0xFF0DB7DB, "假"));

                                        }


                                    }
                                    // Old marks are cleared before the new map is set, so marks
                                    // from a previously loaded month do not stay behind.
                                    if(map.size() > 0){
                                        calendarView.clearSchemeDate();
                                        calendarView.setSchemeDate(map);
                                    }else {
                                        if (calendarView != null)
                                        calendarView.clearSchemeDate();
                                    }
                                }
                            }else {
                                Utils.showTs(jsonObject.getString("msg"));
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
     * Fetches the schedule for the selected day only, since begin and end are both time. It keeps
     * what the make-up buttons need and does not write the shift rule, except on a rest day.
     */
    private void getRule6() {
        Map<String, String> map = new HashMap<>();
        map.put("begin_time",time);
        map.put("end_time", time);
        map.put("user_id",MyTools.getUserId());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkTime(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null){
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print("时间段"+response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")){
                                if (jsonObject.has("msg")){
                                    JSONObject msg = jsonObject.getJSONObject("msg");
                                    String is_rest = msg.getString("is_rest");
                                    // Read before is_rest is checked, so the next-day flag is
                                    // updated on rest days too.
                                    currentTomorrow = msg.getString("tomorrow_flag");
                                    // On a rest day it hides both missing markers and both outside
                                    // labels set by the day handler, and replaces the rule text.
                                    if (is_rest.equals("1")){
                                        tvRule.setText("规则：今日休息");
                                        tvQueka1.setVisibility(View.GONE);
                                        tvQueka2.setVisibility(View.GONE);
                                        tvWaiqin.setVisibility(View.GONE);
                                        tvWaiqin2.setVisibility(View.GONE);
                                    }else {

                                        if (msg.has("workin_time")){
                                            String workin_time = msg.getString("workin_time");
                                            String workoff_time = msg.getString("workoff_time");
                                            // Each of these keys must be present, or a
                                            // JSONException skips the assignments below and the
                                            // fields keep their previous values.
                                            msg.getString("lon");
                                            msg.getString("lat");
                                            msg.getString("out_flag");
                                            String fac_id = msg.getString("fac_id");
                                            String fac_name = msg.getString("fac_name");
                                            // The site name and id and the shift times saved here
                                            // are what onViewClicked sends to BukaActivity.
                                            cName = fac_name;
                                            resource_id_sign = fac_id;
                                            tvLocationC.setText(fac_name);
                                            shangbanTime = workin_time;
                                            xiabanTime = workoff_time;


                                        }


                                    }


                                }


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
     * Same request as getRule6, used for a future day. It writes only the rule text: rest, a shift
     * with an optional next-day end, or no schedule. It leaves the fields for the make-up buttons
     * untouched.
     */
    private void getRule66() {
        Map<String, String> map = new HashMap<>();
        map.put("begin_time",time);
        map.put("end_time", time);
        map.put("user_id",MyTools.getUserId());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkTime(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null){
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print("时间段"+response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")){
                                if (jsonObject.has("msg")){
                                    JSONObject msg = jsonObject.getJSONObject("msg");
                                    String is_rest = msg.getString("is_rest");
                                    String tomorrow_flag = msg.getString("tomorrow_flag");

                                    if (is_rest.equals("1")){
                                        tvRule.setText("规则：今日休息");
                                    }else {

                                        if (msg.has("workin_time")){
                                            String workin_time = msg.getString("workin_time");
                                            String workoff_time = msg.getString("workoff_time");
                                            String shift_name = msg.getString("shift_name");
                                            if (tomorrow_flag.equals("1")){
                                                tvRule.setText("规则:"+shift_name+" "+workin_time+"-次日"+workoff_time);
                                            }else {
                                                tvRule.setText("规则:"+shift_name+" "+workin_time+"-"+workoff_time);
                                            }


                                        }else {
                                            tvRule.setText("规则：无排班");
                                        }


                                    }


                                }else {
                                    tvRule.setText("规则：无排班");
                                }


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
     * Parser shared by dateToCa.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);

    /**
     * parse reads only the leading yyyy-MM-dd, so a full timestamp yields that day at midnight. On
     * ParseException the returned calendar keeps the current moment.
     */
    public  java.util.Calendar dateToCa(String date){
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        Date parsed;
        try {
            parsed = formatter.parse(date);
            calendar.setTime(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    /**
     * Builds a library calendar for one day with a mark colour and scheme text; month is 1-based
     * here.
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

    @OnClick({R.id.tv_queka1, R.id.tv_queka2,R.id.ll_time, R.id.ll_loca})
    public void onViewClicked(View view) {
        // The two marker cases open BukaActivity for a missing punch. ll_time opens a month
        // picker; ll_loca has no case, so clicking it does nothing.
        switch (view.getId()) {
            case R.id.tv_queka1:
                //上班打卡
                Intent intent = new Intent(this, BukaActivity.class);
                // Start punch: the selected day plus the shift start, so "2026-03-15" and "09:00"
                // give "2026-03-15 09:00"; type "0" marks the start punch.
                intent.putExtra("time", time + " " + shangbanTime);
                intent.putExtra("type", "0");
                intent.putExtra("cId", resource_id_sign);
                intent.putExtra("cName", cName);
                intent.putExtra("work_time", time);
                startActivity(intent);
                break;
            case R.id.tv_queka2:
                // Computes the day after the selected one; add rolls the month, so 2026-03-31
                // becomes 2026-04-01.
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                Date date = null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                calendar.add(java.util.Calendar.DATE,1); //把日期往后增加一天,整数  往后推,负数往前移动
                date=calendar.getTime(); //这个时间就是日期往后推一天的结果
                String dateString = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).format(date);

                //下班打卡
                Intent intent2 = new Intent(this, BukaActivity.class);
                // The next date is used only when the shift ends after midnight. type "1" marks
                // the end punch, and work_time stays the selected day.
                intent2.putExtra("time", (currentTomorrow.equals("1")?dateString:time) + " " + xiabanTime);
                intent2.putExtra("type", "1");
                intent2.putExtra("cId", resource_id_sign);
                intent2.putExtra("cName", cName);
                intent2.putExtra("work_time", time);
                startActivity(intent2);
                break;
            case R.id.ll_time:
                // The picker opens at the current year and month.
                java.util.Calendar startDate = java.util.Calendar.getInstance();
                startDate.set(java.util.Calendar.YEAR,startDate.get(java.util.Calendar.YEAR));
                startDate.set(java.util.Calendar.MONTH,startDate.get(java.util.Calendar.MONTH));
                TimePickerBuilder pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String date1 = new SimpleDateFormat("yyyy-MM",Locale.CHINA).format(date);
                        tvDate.setText(date1);
                    }
                });
                // Only the year and month columns are shown. The choice rewrites tvDate as yyyy-MM
                // and loads no data.
                pickerView.setType(new boolean[]{true, true, false, false,false, false})
                        .setDate(startDate)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .build().show();
                break;


        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Zero-pads month and day, so 2026, 3, 5 gives "2026-03-05". This matches the yyyy-MM-dd
        // form of today and of every request.
        int month = calendar.getMonth();
        int day = calendar.getDay();
        String time2 = calendar.getYear()+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);
        tvDate.setText(time2);

        if (!isPaiban) {
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            return;
        }

        // A future day only updates time and fetches the rule through getRule66. The punch rows
        // and description are hidden, and yToday is left unchanged.
        if (isDateOneBigger(time2,today)){

            time = calendar.getYear()+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);
            getRule66();
            tvDesc.setVisibility(View.GONE);
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            return;
        }

        // today is fixed when the activity is created, so it does not move past midnight while the
        // screen stays open.
        if (time2.equals(today)){
            //今天
            yToday = true;
        }else {
            yToday = false;
        }
        // Shows the description again after a future-day selection hid it, then reloads both the
        // day and its month.
        tvDesc.setVisibility(View.VISIBLE);

        time = calendar.getYear()+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);
        initData();

    }
    /**
     * Captured once when the activity is created; field initializers run before onCreate, so it is
     * set before any selection arrives.
     */
    private String today = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(new Date());
    private  String currentMonth = (new SimpleDateFormat("MM", Locale.CHINA)).format(new Date());

    /**
     * Required by OnYearChangeListener; year changes are ignored.
     */
    @Override
    public void onYearChange(int year) {

    }


    /**
     * 比较两个日期那个更大
     */
    public static boolean isDateOneBigger(String DATE1, String DATE2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // True only when the first date is strictly later; an equal or earlier date gives false.
        // "2026-03-16" against "2026-03-15" gives true.
        return dt1.getTime() > dt2.getTime()?true:dt1.getTime()<dt2.getTime()?false:false;
    }



    /**
     * month is 1-based and the day is set to 1, so 2026, 3 gives 2026-03-01.
     */
    public static String getFirstDayOfMonth(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        // The time-of-day fields keep their current values, but the yyyy-MM-dd format drops them.
        cal.set(year, month - 1, 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMinimum(java.util.Calendar.DAY_OF_MONTH));
        return format.format(cal.getTime());
    }

    /**
     * month is 1-based.
     */
    public static String getLastDayOfMonth(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Day 1 is passed so the calendar sits inside the target month before getActualMaximum is
        // read; that then gives 29 for February 2024, so 2024, 2 returns "2024-02-29".
        cal.set(year, month - 1, 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        return format.format(cal.getTime());

    }
}
