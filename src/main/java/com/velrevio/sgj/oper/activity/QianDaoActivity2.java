/*
 * Runs a punch-in/punch-out screen with a live clock, the selected day's punch status, a month
 * calendar with coloured day markers and counts, and buttons that record a punch. onCreate loads
 * the user's stations, requests one AMap position, and loads the selected day and month through
 * initData. The first successful position calls getRule6, which fetches the day's schedule and
 * site and uses the distance to decide whether signing is blocked (isDaka) or counted as field
 * work (isOut). A punch goes through sign, which compares the device clock with the scheduled
 * time, posts the result, and on success reloads everything through initData. Picking a calendar
 * day rewrites time and yToday before initData runs again, and these fields are shared by all the
 * request callbacks.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.velrevio.sgj.oper.utils.Gps;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.PositionUtil;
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
 * RFID打卡
 */
public class QianDaoActivity2 extends BaseThemeActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_late_num)
    TextView tvLateNum;
    @BindView(R.id.tv_zaotui_num)
    TextView tvZaotuiNum;
    @BindView(R.id.tv_normal_num)
    TextView tvNormalNum;
    /**
     * Day selections arrive in onCalendarSelect; the coloured day markers come only from the month
     * request in initData.
     */
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.iv_comment_person)
    ImageView ivCommentPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shangban_time)
    TextView tvShangbanTime;
    @BindView(R.id.tv_xiaban_time)
    TextView tvXiabanTime;
    @BindView(R.id.tv_current_time2)
    TextView tvCurrentTime2;
    @BindView(R.id.tv_location_c)
    TextView tvLocationC;
    @BindView(R.id.tv_current_loca)
    TextView tvCurrentLoca;
    /**
     * Shown only when the selected day is today and an off-duty punch already exists; tapping it
     * sends sign("1", "0") to overwrite that punch.
     */
    @BindView(R.id.ll_update_xiaban)
    LinearLayout llUpdateXiaban;
    /**
     * Holds the on-duty punch target (v_shangban) and is visible only while that punch can still
     * be made; otherwise llShangbanDakaTime shows the recorded time or the missed-punch text
     * instead.
     */
    @BindView(R.id.ll_shangban)
    RelativeLayout llShangban;
    @BindView(R.id.ll_xiaban)
    RelativeLayout llXiaban;
    @BindView(R.id.ll_content_1)
    LinearLayout llContent1;
    @BindView(R.id.ll_content_2)
    LinearLayout llContent2;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_current_loca2)
    TextView tvCurrentLoca2;
    @BindView(R.id.tv_desc02)
    TextView tvDesc02;
    @BindView(R.id.tv_desc01)
    TextView tvDesc01;
    @BindView(R.id.ll_loca)
    LinearLayout llLoca;
    @BindView(R.id.v_xiaban)
    View vXiaban;
    @BindView(R.id.v_shangban)
    View vShangban;
    /**
     * Visible only for a past day with no on-duty punch; tapping opens BukaActivity with type "0".
     * tvQueka2 does the same for the off-duty punch with type "1".
     */
    @BindView(R.id.tv_queka1)
    TextView tvQueka1;
    @BindView(R.id.tv_queka2)
    TextView tvQueka2;
    @BindView(R.id.ll_shangban_daka_time)
    LinearLayout llShangbanDakaTime;
    @BindView(R.id.ll_xiaban_daka_time)
    LinearLayout llXiabanDakaTime;
    @BindView(R.id.tv_zaotuichidao1)
    TextView tvZaotuichidao1;
    @BindView(R.id.tv_chidao)
    TextView tvChidao;


    /**
     * The selected day in yyyy-MM-dd form, starting as today. initData cuts year and month out of
     * it by character position, so it must keep exactly this layout.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    /**
     * True while time equals today. It decides whether a missing punch shows a punch button
     * (today) or a missed mark with a request-to-add link (an earlier day).
     */
    private boolean yToday = true;

    /**
     * isF is cleared by the first successful position, which then calls getRule6 instead of
     * offering the station chooser. isF2 makes the first initData skip getRule6, because that
     * first position calls it after coordinates are stored.
     */
    private boolean isF = true;
    private boolean isF2 = true;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Filled by getStation; the location listener keeps the entries within 1000 m as choices for
     * the station dialog.
     */
    List<StationBean> mList = new ArrayList<>();
    /**
     * Station id sent as resource_id with each punch. getRule6 sets it to fac_id, the station
     * dialog sets it to the picked id, and it drops back to "0" when no station is nearby.
     */
    private String resource_id_sign = "0";

    /**
     * Both stay 0 until a successful position is stored. getRule6 measures the site distance from
     * them, and sign sends them as "lon,lat".
     */
    private double currentLon = 0;
    private double currentLat = 0;

    /**
     * Lets the first successful month load collapse the calendar once; later loads leave its
     * expanded or collapsed state alone.
     */
    private boolean isFirst = true;

    /**
     * isOut marks the next punch as field work (work_type "1"). isDaka false makes sign refuse to
     * punch. getRule6 resets both on every reply before judging the distance.
     */
    private boolean isOut = false;
    private boolean isDaka = true;

    /**
     * Scheduled on-duty and off-duty times as "HH:mm..." text from getRule6. While either is
     * empty, sign refuses to punch.
     */
    private String shangbanTime = "";
    private String xiabanTime = "";
    /**
     * currentAddress comes from the last position and is sent with each punch. cName is the
     * scheduled site name from getRule6 and is passed to BukaActivity.
     */
    private String currentAddress = "";
    private String cName = "";
    /**
     * The selected day's work_in value as returned by the status request. The off-duty tap parses
     * it as "yyyy-MM-dd HH:mm:ss"; it is empty when no on-duty punch exists.
     */
    private String workInTime = "";

    /**
     * Cleared when getRule6 gets a success reply without a schedule; while false, selecting a date
     * hides both punch panels.
     */
    private boolean isPaiban = true;

    /**
     * Message 0 updates both clock labels and reposts itself after 1000 ms, so the single
     * sendEmptyMessage(0) in onCreate keeps the clock ticking until onDestroy removes it. Message 1
     * collapses the calendar and is sent once, after the first month load.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                String t = timeFormat.format(new Date());

                tvCurrentTime.setText(t);
                tvCurrentTime2.setText(t);

                handler.sendEmptyMessageDelayed(0, 1000);

            } else if (msg.what == 1) {
                calendarLayout.shrink();
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao2);
        // Binding has to come before any line below, since getStation, initView and the callbacks
        // all write to bound views.
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "RFID打卡");

        tvName.setText(MyTools.getUserName());

        // getStation only enqueues the request; mList fills whenever its reply arrives, and the
        // first position result does not read mList at all.
        getStation();

        initView();

        initCa();

        initLocation();

        // At this point isF2 is still true, so initData skips getRule6 here; the schedule is
        // fetched once the first position arrives with real coordinates.
        initData();

        // One message starts the clock; the handler keeps reposting it every second until
        // onDestroy clears the queue.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Clearing all pending messages first stops the clock loop and any pending calendar
        // collapse from touching views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Requests the stations the user may access and flattens every "sonlist" entry of every "msg"
     * element into one StationBean list with id, name and coordinate strings.
     */
    private void getStation() {
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getComXSUser2(MyTools.getUserId(), MyTools.getUserType())
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // A missing body is dropped without a message, leaving mList as it was.
                        if (response.body() == null) return;

                        Utils.print(MyTools.getUserId()+"权限下的信息---->"+response.body().toString());

                        try {
                            JSONObject jsonObject0 = new JSONObject(response.body().toString());

                            JSONArray jsonArray = jsonObject0.getJSONArray("msg");

                            List<StationBean> list = new ArrayList<>();

                            Utils.print(jsonArray.length()+"哈");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONArray jsonArray2 = jsonArray.getJSONObject(i).getJSONArray("sonlist");

                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray2.getJSONObject(j);
                                    StationBean stationBean = new StationBean();
                                    // getInt and getString throw on a missing key, which abandons
                                    // the whole parse at the catch below.
                                    int id = jsonObject1.getInt("resourceid");
                                    String lat = jsonObject1.getString("lat");
                                    String lon = jsonObject1.getString("lon");

                                    stationBean.setLat(lat);
                                    stationBean.setLon(lon);
                                    stationBean.setStationId(id);
                                    stationBean.setName(jsonObject1.getString("name"));
                                    list.add(stationBean);
                                }

                            }

                            // The list is swapped in only after every entry has parsed, so a
                            // malformed reply leaves the previous mList untouched.
                            mList.clear();
                            mList.addAll(list);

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

    private void initLocation() {
        // The client and its options are built once; a later call only restarts the existing
        // client. In once-location mode each startLocation delivers one result to
        // mLocationListener.
        if (null == mLocationClient) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000 * 60 * 5);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(1000 * 20);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    /**
     * Registers this activity for day selection and year change. The month-change listener is
     * empty, so paging months does not reload markers; those come only from initData for the month
     * of time.
     */
    @SuppressLint("SetTextI18n")
    private void initCa() {
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

            }
        });
    }

    private void initView() {
        // Shows today, because time still holds its starting value when onCreate calls this.
        tvDate.setText(time);


        // Loads the user's avatar from the contact-picture URL with user_id as the query
        // parameter, centre-cropped and clipped to a circle.
        Glide.with(this).load(Constants.URL_GET_CONTACT_PIC + "?user_id="
                +MyTools.getUserId())
                .dontAnimate()
                .centerCrop().bitmapTransform(new GlideCircleTransform(this)).crossFade()
                .into(ivCommentPerson);
    }

    /**
     * Sends two independent requests for the day in time: the day's punch status, which drives the
     * two punch panels, and the month summary, which drives the counts and calendar markers. After
     * that it refreshes the schedule through getRule6, except on the very first call.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("seltime", time);
        map.put("user_id", MyTools.getUserId());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .signGet(map).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }

                Utils.print("打卡信息："+response.body().toString());

                try {
                    JSONObject object = new JSONObject(response.body().toString());

                    // Only code "1" renders; any other code shows the server's msg text and leaves
                    // the panels as they were.
                    if (object.getString("code").equals("1")) {

                        // These resets run before the branches so that a previous day's late,
                        // early, missed or update labels never stay visible on the newly selected
                        // day.
                        llContent.setVisibility(View.VISIBLE);

                        tvQueka1.setVisibility(View.GONE);
                        tvQueka2.setVisibility(View.GONE);

                        llUpdateXiaban.setVisibility(View.GONE);
                        tvChidao.setVisibility(View.GONE);
                        tvZaotuichidao1.setVisibility(View.GONE);

                        if (object.has("msg")) {

                            JSONObject jsonObject = object.getJSONObject("msg");

                            String work_in = jsonObject.getString("work_in");
                            String work_off = jsonObject.getString("work_off");
                            String late_flag = jsonObject.getString("late_flag");
                            String leave_early_flag = jsonObject.getString("leave_early_flag");
                            // The value is read and discarded, but getString still throws when
                            // resource_id is absent, which ends in the parse-failure toast.
                            jsonObject.getString("resource_id");

                            tvChidao.setVisibility(late_flag.equals("1") ? View.VISIBLE : View.GONE);
                            tvZaotuichidao1.setVisibility(leave_early_flag.equals("1") ? View.VISIBLE : View.GONE);

                            workInTime = work_in;

                            // The four branches cover every combination of empty and non-empty
                            // work_in and work_off. For example, work_in set and work_off empty
                            // lands in the second branch, which shows the on-duty time and the
                            // off-duty punch target.
                            if (work_in.equals("") && work_off.equals("")) {
                                //显示上班打卡
                                llContent1.setVisibility(View.VISIBLE);
                                llShangban.setVisibility(View.VISIBLE);
                                llShangbanDakaTime.setVisibility(View.GONE);

                                llContent2.setVisibility(View.GONE);
                                // A past day with no punches cannot be punched any more, so both
                                // panels switch to their recorded-time rows showing the missed
                                // text and the request-to-add links.
                                if (!yToday) {
                                    llContent2.setVisibility(View.VISIBLE);
                                    llShangban.setVisibility(View.GONE);
                                    llShangbanDakaTime.setVisibility(View.VISIBLE);
                                    tvShangbanTime.setText("上班未打卡");
                                    tvQueka1.setVisibility(View.VISIBLE);

                                    llXiaban.setVisibility(View.GONE);
                                    llXiabanDakaTime.setVisibility(View.VISIBLE);
                                    tvXiabanTime.setText("下班 未打卡");
                                    tvQueka2.setVisibility(View.VISIBLE);
                                }


                            } else if (!work_in.equals("") && work_off.equals("")) {
                                //显示下班打卡
                                llContent1.setVisibility(View.VISIBLE);
                                llShangban.setVisibility(View.GONE);
                                llShangbanDakaTime.setVisibility(View.VISIBLE);

                                // substring(11) drops the leading "yyyy-MM-dd " so only "HH:mm:ss"
                                // remains; this relies on the server sending the full date-time
                                // form.
                                tvShangbanTime.setText("打卡时间 "+work_in.substring(11));

                                llContent2.setVisibility(View.VISIBLE);
                                llXiaban.setVisibility(View.VISIBLE);
                                llXiabanDakaTime.setVisibility(View.GONE);

                                // On a past day, a missing off-duty punch becomes a missed mark
                                // with its request link instead of a punch target.
                                if (!yToday) {
                                    llXiaban.setVisibility(View.GONE);

                                    llXiabanDakaTime.setVisibility(View.VISIBLE);
                                    tvXiabanTime.setText("下班 未打卡");
                                    tvQueka2.setVisibility(View.VISIBLE);
                                }

                            } else if (work_in.equals("") && !work_off.equals("")) {
                                //只有下班打卡记录
                                llContent1.setVisibility(View.VISIBLE);
                                llShangban.setVisibility(View.VISIBLE);
                                llShangbanDakaTime.setVisibility(View.GONE);

                                llContent2.setVisibility(View.VISIBLE);
                                llXiaban.setVisibility(View.GONE);
                                llXiabanDakaTime.setVisibility(View.VISIBLE);
                                // Overwriting an off-duty punch is allowed only for today.
                                if (yToday) {
                                    llUpdateXiaban.setVisibility(View.VISIBLE);
                                } else {
                                    llUpdateXiaban.setVisibility(View.GONE);
                                }

                                tvXiabanTime.setText("打卡时间 "+work_off.substring(11));

                                // On a past day with only an off-duty punch, the on-duty panel is
                                // hidden entirely rather than offering a punch target.
                                if (!yToday) {
                                    llContent1.setVisibility(View.GONE);
                                }


                            } else if (!work_in.equals("") && !work_off.equals("")) {
                                //上下班都已打卡
                                llContent1.setVisibility(View.VISIBLE);
                                llShangban.setVisibility(View.GONE);
                                llShangbanDakaTime.setVisibility(View.VISIBLE);

                                tvShangbanTime.setText("打卡时间 "+work_in.substring(11));

                                llContent2.setVisibility(View.VISIBLE);
                                llXiaban.setVisibility(View.GONE);
                                llXiabanDakaTime.setVisibility(View.VISIBLE);
                                if (yToday) {
                                    llUpdateXiaban.setVisibility(View.VISIBLE);
                                } else {
                                    llUpdateXiaban.setVisibility(View.GONE);
                                }

                                tvXiabanTime.setText("打卡时间 "+work_off.substring(11));

                            }

                        } else {
                            // A success reply without msg is treated like a day with no punches: a
                            // punch target today, or both missed marks on a past day.
                            llContent1.setVisibility(View.VISIBLE);
                            llShangban.setVisibility(View.VISIBLE);
                            llShangbanDakaTime.setVisibility(View.GONE);

                            llContent2.setVisibility(View.GONE);
                            if (!yToday) {
                                llContent2.setVisibility(View.VISIBLE);
                                llShangban.setVisibility(View.GONE);
                                llShangbanDakaTime.setVisibility(View.VISIBLE);
                                tvShangbanTime.setText("上班未打卡");
                                tvQueka1.setVisibility(View.VISIBLE);

                                llXiaban.setVisibility(View.GONE);
                                llXiabanDakaTime.setVisibility(View.VISIBLE);
                                tvXiabanTime.setText("下班 未打卡");
                                tvQueka2.setVisibility(View.VISIBLE);

                                llUpdateXiaban.setVisibility(View.GONE);
                            }


                        }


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


        Map<String, String> map2 = new HashMap<>();

        // The year and the month come from time ("yyyy-MM-dd"), so "2026-03-15" gives 2026, 3.
        map2.put("seltime_b", getFirstDayOfMonth(Integer.parseInt(time.substring(0,4)), Integer.parseInt(time.substring(5,7))));
        // getFirstDayOfMonth and getLastDayOfMonth turn the month of time into its first and last
        // day, so the summary always spans the whole calendar month of the selected day.
        map2.put("seltime_e", getLastDayOfMonth(Integer.parseInt(time.substring(0,4)), Integer.parseInt(time.substring(5,7))));
        map2.put("user_id", MyTools.getUserId());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .pdasignListGet(map2).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }

                Utils.print(response.body().toString());


                try {
                    JSONObject object = new JSONObject(response.body().toString());

                    if (object.getString("code").equals("1")) {

                        if (object.has("msg")) {

                            JSONObject jsonObject = object.getJSONObject("msg");

                            String normal_count = jsonObject.getString("normal_count");
                            String late_count = jsonObject.getString("late_count");
                            String leave_early_count = jsonObject.getString("leave_early_count");

                            // The total is the sum of the three counts. For example, "18", "2" and
                            // "1" give 21 and the label "本月打卡：21次".
                            int sumnumber = Integer.valueOf(normal_count) + Integer.valueOf(late_count) + Integer.valueOf(leave_early_count);

                            tvCount.setText("本月打卡："+sumnumber+"次");
                            tvNormalNum.setText("正常打卡"+normal_count+"次");
                            tvLateNum.setText("迟到"+late_count+"次");
                            tvZaotuiNum.setText("早退"+leave_early_count+"次");

                            // Keys are the scheme Calendar's toString, so there is one entry per
                            // day; a later list entry for the same day replaces the earlier one.
                            Map<String, Calendar> map = new HashMap<>();

                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                String work_in = jsonObject1.getString("work_in");
                                String work_off = jsonObject1.getString("work_off");
                                String late_flag = jsonObject1.getString("late_flag");
                                String leave_early_flag = jsonObject1.getString("leave_early_flag");

                                // The marker day comes from work_in, or from work_off when there
                                // was no on-duty punch; rows with neither are skipped.
                                String currentDay = work_in.equals("") ? work_off : work_in;
                                if (currentDay.equals("")) continue;

                                // dateToCa parses only the leading yyyy-MM-dd part, because
                                // SimpleDateFormat.parse(String) ignores the trailing time.
                                java.util.Calendar ca = dateToCa(currentDay);

                                int y = ca.get(java.util.Calendar.YEAR);
                                //从0开始 需要加1
                                int m = ca.get(java.util.Calendar.MONTH) + 1;
                                int d = ca.get(java.util.Calendar.DATE);

                                // A late or early flag gives an orange marker and a normal day
                                // gives a blue one; both carry the text "假".
                                if (late_flag.equals("1")
                                        || leave_early_flag.equals("1")) {

                                    map.put(getSchemeCalendar(y, m, d,0xFFFF7E15, "假").toString(),
                                            getSchemeCalendar(y, m, d,0xFFFF7E15, "假"));

                                } else {
                                    map.put(getSchemeCalendar(y, m, d,0xFF0DB7DB, "假").toString(),
                                            getSchemeCalendar(y, m, d,0xFF0DB7DB, "假"));
                                }

                            }

                            // Markers are cleared before the new set is applied, and an empty list
                            // just clears them, so days from an earlier load never stay coloured.
                            if (map.size() > 0) {
                                calendarView.clearSchemeDate();

                                calendarView.setSchemeDate(map);
                            } else {
                                if (calendarView != null) {
                                    calendarView.clearSchemeDate();
                                }
                            }

                            // The 200 ms delay posts the collapse through the handler after this
                            // load's markers have been applied.
                            if (isFirst) {
                                handler.sendEmptyMessageDelayed(1, 200);
                                isFirst = false;
                            }


                        }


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

        //获取上下班时间段
        if (!isF2) {
            getRule6();
        } else {
            isF2 = false;
        }

    }

    /**
     * Fetches the schedule for the single day in time: scheduled times, the site's id, name and
     * coordinates, and out_flag. It stores these for sign and BukaActivity and judges whether the
     * last stored position is close enough to punch.
     */
    private void getRule6() {
        Map<String, String> map = new HashMap<>();
        map.put("begin_time", time);
        map.put("end_time", time);
        map.put("user_id", MyTools.getUserId());

        Utils.print(map.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .getWorkTime(map)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print("时间段"+response.body().toString());

                        try {

                            JSONObject jsonObject0 = new JSONObject(response.body().toString());

                            // A code other than "1" is dropped here without a message, leaving the
                            // previous schedule fields in place.
                            if (jsonObject0.getString("code").equals("1")) {

                                if (jsonObject0.has("msg")) {

                                    JSONObject jsonObject = jsonObject0.getJSONObject("msg");
                                    String workin_time = jsonObject.getString("workin_time");
                                    String workoff_time = jsonObject.getString("workoff_time");

                                    String lon = jsonObject.getString("lon");
                                    String lat = jsonObject.getString("lat");
                                    String out_flag = jsonObject.getString("out_flag");
                                    String fac_id = jsonObject.getString("fac_id");
                                    String fac_name = jsonObject.getString("fac_name");

                                    // The scheduled site replaces any station picked earlier in
                                    // the dialog, so the next punch uses fac_id.
                                    cName = fac_name;

                                    resource_id_sign = fac_id;
                                    tvLocationC.setText(fac_name);

                                    shangbanTime = workin_time;
                                    xiabanTime = workoff_time;

                                    // The site's lon and lat strings go through
                                    // PositionUtil.bd09_To_Gcj02 (longitude first) before
                                    // AMapUtils measures the straight-line distance in metres from
                                    // the stored position.
                                    LatLng latLng1 = new LatLng(currentLat, currentLon);
                                    Gps gps = PositionUtil.bd09_To_Gcj02(Double.valueOf(lon), Double.valueOf(lat));
                                    LatLng latLng2 = new LatLng(gps.getWgLat(), gps.getWgLon());

                                    float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);

                                    Utils.print("距离："+distance);

                                    // With out_flag "0", a distance of 1000 m or more disables
                                    // signing through isDaka. With "1", signing stays allowed but
                                    // is marked as field work through isOut and the desc labels.
                                    // Each reply judges afresh from the flags' starting values.
                                    isDaka = true;
                                    isOut = false;
                                    tvDesc01.setText("");
                                    tvDesc02.setText("");
                                    // An out_flag other than "0" or "1" leaves signing allowed,
                                    // not counted as field work, and the location labels
                                    // unchanged.
                                    if (out_flag.equals("0")) {
                                        //打卡范围限制
                                        if (distance < 1000) {
                                            tvCurrentLoca.setText(currentAddress);
                                            tvCurrentLoca2.setText(currentAddress);

                                        } else {
                                            isDaka = false;

                                            tvCurrentLoca.setText("请在规定范围内打卡");
                                            tvCurrentLoca2.setText("请在规定范围内打卡");
                                        }

                                    } else if (out_flag.equals("1")) {
                                        //外勤限制
                                        if (distance < 1000) {
                                            tvCurrentLoca.setText(currentAddress);
                                            tvCurrentLoca2.setText(currentAddress);


                                        } else {
                                            isOut = true;
                                            tvDesc01.setText("外勤打卡");
                                            tvDesc02.setText("外勤打卡");

                                            tvCurrentLoca.setText(currentAddress);
                                            tvCurrentLoca2.setText(currentAddress);
                                        }

                                    }

                                    // The scheduled times are shown exactly as the server sent
                                    // them.
                                    tvContent1.setText("上班时间"+workin_time);
                                    tvContent2.setText("下班时间"+workoff_time);

                                    // A day with a schedule undoes the no-schedule state below.
                                    isPaiban = true;
                                    llLoca.setVisibility(View.VISIBLE);

                                } else {
                                    // A success code without msg means no schedule for the day.
                                    // isPaiban false makes onCalendarSelect hide the punch panels
                                    // at each later date choice too, until a reload brings a
                                    // reply with a schedule.
                                    Utils.showTs("暂无排班数据，请先排班再进行打卡");

                                    isPaiban = false;

                                    llLoca.setVisibility(View.GONE);
                                    llContent1.setVisibility(View.GONE);
                                    llContent2.setVisibility(View.GONE);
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

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Returns a Calendar for the leading yyyy-MM-dd of dateS. If parsing fails, the Calendar keeps
     * the current moment, so the marker lands on today.
     */
    public java.util.Calendar dateToCa(String dateS) {
        //得到日历
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        try {
            //把时间赋给日历
            calendar.setTime(formatter.parse(dateS));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;
    }

    /**
     * month is 1-based here, which is why initData adds 1 to java.util.Calendar.MONTH before
     * calling.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }


    @OnClick({R.id.btnRight, R.id.ll_time, R.id.ll_update_xiaban, R.id.v_shangban,
    R.id.v_xiaban, R.id.tv_queka1, R.id.tv_queka2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker offers only year and month and rewrites tvDate as "yyyy-MM"; it does not
            // change time or reload anything.
            case R.id.ll_time:
                //系统当前时间
                java.util.Calendar selectedDate = java.util.Calendar.getInstance();
                selectedDate.set(java.util.Calendar.YEAR, selectedDate.get(java.util.Calendar.YEAR));
                selectedDate.set(java.util.Calendar.MONTH, selectedDate.get(java.util.Calendar.MONTH));

                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                        tvDate.setText(time);
                    }
                }) .setType(new boolean[]{true, true, false, false, false, false})
                        .setDate(selectedDate)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                        .build();

                pvTime.show();
                break;

            // tag "0" only picks the "更新打卡成功" toast; the request itself is an ordinary off-duty
            // punch.
            case R.id.ll_update_xiaban:
                sign("1", "0");
                break;
            case R.id.tv_queka1:
                Intent intent1 = new Intent(this, BukaActivity.class);
                // The request-to-add screen gets the selected day joined with the scheduled time,
                // the on/off type, and the current site id and name.
                intent1.putExtra("time", time+" "+shangbanTime);
                intent1.putExtra("type", "0");
                intent1.putExtra("cId", resource_id_sign);
                intent1.putExtra("cName", cName);
                startActivity(intent1);


                break;
            case R.id.tv_queka2:
                Intent intent2 = new Intent(this, BukaActivity.class);
                intent2.putExtra("time", time+" "+xiabanTime);
                intent2.putExtra("type", "1");
                intent2.putExtra("cId", resource_id_sign);
                intent2.putExtra("cName", cName);
                startActivity(intent2);
                break;

            case R.id.v_shangban:

                sign("0", "1");
                break;
            // An off-duty punch is accepted only four hours or more after the recorded on-duty
            // time. For example, on-duty at 08:00:00 and a tap at 10:30:20 give 2 h 30 min 20 s,
            // so 5380 s are left, shown as 1小时29分40秒.
            case R.id.v_xiaban:

                SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

                Date startTime;
                try {
                    // With no on-duty punch, workInTime is empty, parse throws ParseException, and
                    // the tap does nothing beyond the stack trace.
                    startTime =  format0.parse(workInTime);
                    Date endTime = new Date();
                    long diff = endTime.getTime() - startTime.getTime();

                    long days = diff / (1000 * 60 * 60 * 24);

                    // Hours, minutes and seconds are taken from the remainder after whole days are
                    // removed, so only that remainder is checked against the four hours.
                    long hours = (diff-days*(1000 * 60 * 60 * 24)) / (1000* 60 * 60);

                    long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);

                    long seconss = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/(1000);

                    if (hours < 4) {
                        long lastSeconds = 3600*4-hours*3600-minutes*60-seconss;

                        long lastHour = lastSeconds/3600;
                        long lastMinute = lastSeconds/60 - lastHour*60;
                        long lastSecond = lastSeconds - lastHour*60*60-lastMinute*60;

                        Utils.showTs("距离下班打卡时间还剩 "+lastHour+"小时"+lastMinute+"分"+lastSecond+"秒");
                    } else {
                        sign("1", "1");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    private void chooseStation() {
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getComXSUser2(MyTools.getUserId(), MyTools.getUserType())
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.body() == null) return;

                        Utils.print(MyTools.getUserId()+"权限下的信息---->"+response.body().toString());

                        try {
                            JSONObject jsonObject0 = new JSONObject(response.body().toString());

                            JSONArray jsonArray = jsonObject0.getJSONArray("msg");

                            List<StationBean> list = new ArrayList<>();

                            Utils.print(jsonArray.length()+"哈");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONArray jsonArray2 = jsonArray.getJSONObject(i).getJSONArray("sonlist");

                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray2.getJSONObject(j);
                                    StationBean stationBean = new StationBean();
                                    int id = jsonObject1.getInt("resourceid");
                                    stationBean.setStationId(id);
                                    String name = jsonObject1.getString("name");
                                    stationBean.setName(name);
                                    String lat = jsonObject1.getString("lat");
                                    String lon = jsonObject1.getString("lon");
                                    stationBean.setLat(lat);
                                    stationBean.setLon(lon);
                                    list.add(stationBean);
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
     * outOf "0" is an on-duty punch and "1" an off-duty punch; tag only chooses the success toast.
     * The punch is judged against the device clock, not the server's.
     */
    private void sign(String outOf, final String tag) {
        // getRule6 clears isDaka when out_flag is "0" and the fix is 1000 m or more from the
        // scheduled site, and sets it back on each later reply before judging again.
        if (!isDaka) {
            Utils.showTs("请在规定范围内打卡");
            return;
        }
        // Both times come from getRule6's reply; before it (or after it failed) they are empty.
        if (shangbanTime.equals("") || xiabanTime.equals("")) {
            Utils.showTs("暂无排班数据，请先排班再进行打卡");
            return;
        }

        // This local time shadows the field time and is the full timestamp sent as check_in_time.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());

        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());

        String[] s = currentTime.split(":");

        // Seconds since midnight. For example, 08:31:05 gives 8*3600 + 31*60 + 5 = 30665.
        long currentSecond = Integer.valueOf(s[0])*3600 + Integer.valueOf(s[1])*60 + Integer.valueOf(s[2]);

        String inOffFlag = "";
        if (outOf.equals("0")) {
            //上班打卡

            String[] s0 = shangbanTime.split(":");

            // Only the hour and minute of shangbanTime count. With 08:30 the limit is 30600, so a
            // sign at exactly 08:30:00 is normal ("0") and one at 08:30:01 is late ("1").
            // shangbanTime holds "HH:mm..." from getRule6 here; sign returned above while it was
            // empty.
            long thisSecond = Integer.valueOf(s0[0])*3600 + Integer.valueOf(s0[1])*60;

            if(thisSecond >= currentSecond) {
                //正常
                inOffFlag = "0";
            } else {
                //迟到
                inOffFlag = "1";
            }

        } else if (outOf.equals("1")) {
            //下班打卡
            String[] s0 = xiabanTime.split(":");

            // Off-duty uses the opposite test. With 17:30 the limit is 63000, so 17:29:59 (62999)
            // is early ("1") and 17:30:00 is normal ("0").
            long thisSecond = Integer.valueOf(s0[0])*3600 + Integer.valueOf(s0[1])*60;

            if(thisSecond <= currentSecond) {
                //正常
                inOffFlag = "0";
            } else {
                //早退
                inOffFlag = "1";
            }
        }

        Map<String, String> map = new HashMap<>();

        map.put("user_id", MyTools.getUserId());
        map.put("in_off", outOf);
        map.put("resource_id", resource_id_sign);
        // Longitude comes first in this pair, matching the order the location listener stores.
        map.put("lon_lat", currentLon+","+currentLat);

        map.put("in_off_flag", inOffFlag);
        map.put("check_in_time", time);
        // This is "1" only while getRule6's last reply found the site 1000 m or more away with
        // out_flag "1".
        map.put("work_type", isOut ? "1" : "0");
        map.put("address", currentAddress);

        Utils.print(map.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .pdaSign2(map).enqueue(new Callback<JsonObject>() {


            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }

                Utils.print(response.body().toString());

                try {
                    JSONObject object = new JSONObject(response.body().toString());

                    if (object.getString("code").equals("1")) {

                        if (tag.equals("0")) {
                            Utils.showTs("更新打卡成功");

                        } else {
                            Utils.showTs("打卡成功");

                        }


                        // Reloading refreshes the day panels and month markers, and because isF2
                        // is already false it also fetches the schedule again, which recomputes
                        // isDaka and isOut.
                        initData();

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
     * Handles each AMap position result. A success stores the coordinates and address; the first
     * one fetches the schedule, and later ones offer the stations within 1000 m for an on-duty
     * punch. A failure closes the screen.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (null != amapLocation) {

                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功

                    final List<String> cNameList = new ArrayList<>();

                    final List<String> cIdList = new ArrayList<>();

                    currentLon = amapLocation.getLongitude();
                    currentLat = amapLocation.getLatitude();

                    currentAddress = amapLocation.getAddress();

                    // The first successful result only fetches the schedule and returns, so
                    // getRule6 measures from real coordinates instead of the starting zeros.
                    if (isF) {
                        isF = false;
                        getRule6();
                        return;
                    }

                    LatLng latLng = new LatLng(amapLocation.getLatitude(),
                            amapLocation.getLongitude());

                    for (int i = 0; i < mList.size(); i++) {
                        // Station coordinates are converted the same way as in getRule6 before
                        // measuring, so both checks use the same 1000 m rule.
                        Gps gps = PositionUtil.bd09_To_Gcj02(Double.valueOf(mList.get(i).getLon()), Double.valueOf(mList.get(i).getLat()));
                        LatLng latLng2 = new LatLng(gps.getWgLat(), gps.getWgLon());

                        float distance = AMapUtils.calculateLineDistance(latLng, latLng2);

                        if (distance < 1000) {
                            Utils.print(mList.get(i).getName());
                            cNameList.add(mList.get(i).getName());
                            cIdList.add(mList.get(i).getStationId()+"");
                        }
                    }

                    if (cNameList.size() > 0) {
                        String[] strings = new String[cNameList.size()];
                        for (int i = 0; i < cNameList.size(); i++) {
                            strings[i] = cNameList.get(i);
                        }

                        // A one-element array holds the choice because the anonymous listener can
                        // only use effectively final locals; its 0 matches the item checked by
                        // default.
                        final int[] c = {0};

                        new AlertDialog.Builder(QianDaoActivity2.this)
                                .setTitle("请选择附近变电站")
                                .setSingleChoiceItems(strings, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        c[0] = which;
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                resource_id_sign = cIdList.get(c[0]);
                                tvLocationC.setText(cNameList.get(c[0]));

                                // Confirming a station punches on duty at once, still subject to
                                // the isDaka and schedule checks in sign.
                                sign("0", "1");

                            }
                        })
                                .setCancelable(false)
                                .create().show();
                    } else {
                        // With no station within 1000 m, the id falls back to "0" and the dialog
                        // cannot punch.
                        resource_id_sign = "0";
                        new AlertDialog.Builder(QianDaoActivity2.this)
                                .setTitle("提示")
                                .setMessage("当前位置附近没有变电所,请靠近变电所再进行签到")
                                .setPositiveButton("确定", null).show();

                    }

                } else {
                    Utils.showTs("位置获取失败，请检查权限或者网络问题");
                    // A failed position ends the screen, since the distance checks need
                    // coordinates.
                    finish();

                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Fixed when the activity is built, so a screen left open past midnight still treats the
     * earlier day as today.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private String currentMonth = new SimpleDateFormat("MM", Locale.CHINA).format(new Date());

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // Month and day are zero-padded to match today's yyyy-MM-dd form; for example, month 3 and
        // day 5 give "-03-05", which lets equals and parsing compare the two strings.
        String c = calendar.getYear() + "-"+(month < 10 ? "0"+month : month)+"-"+(day < 10 ? "0"+day : day);
        tvDate.setText(c);

        // While the last loaded day had no schedule, the punch panels are hidden here until the
        // reload below judges the selected day afresh.
        if (!isPaiban) {
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
        }

        // A future day shows a zero count and hides the status panel, then returns without
        // changing time or yToday and without reloading.
        if (isDateOneBigger(c, today)) {
            tvCount.setText("本月打卡："+0+"次");
            llContent.setVisibility(View.GONE);
            return;
        }

        if (c.equals(today)) {
            yToday = true;
        } else {
            yToday = false;
        }

        time = calendar.getYear()+"-"+(month < 10 ? "0"+month : month)
                +"-"+(day < 10 ? "0"+day : day);

        // Reloads the day status, the month summary and the schedule for the newly chosen day.
        initData();

    }


    @Override
    public void onYearChange(int year) {
    }

    /**
     * Returns true only when str1 is a strictly later day than str2; equal days give false. An
     * unparseable string leaves its Date null, and the comparison then throws
     * NullPointerException.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * 获取一个月的第一天
     */
    public static String getFirstDayOfMonth(int year, int month) {
        // Without moving to day 1 first, asking for month 4 on the 31st would give April 31, which
        // rolls over to May 1.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        //先定到1号，避免当前日期超出目标月份天数时跳到下个月
        cal.set(year, month - 1, 1);

        cal.set(java.util.Calendar.DAY_OF_MONTH,
                cal.getActualMinimum(java.util.Calendar.DAY_OF_MONTH));

        Date date = cal.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // For example, month 4 of year y gives "y-04-01".
        return format.format(date);
    }

    /**
     * 取一个月的最后一天
     */
    public static String getLastDayOfMonth(int year, int month) {
        // getInstance carries the current time of day, but only the date part reaches the
        // formatted result.
        java.util.Calendar cal = java.util.Calendar.getInstance();

        //先定到1号，避免当前日期超出目标月份天数时跳到下个月
        cal.set(year, month - 1, 1);
        // Every month, February included, takes its actual length, so month 4 gives day 30.
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal
                .getActualMaximum(java.util.Calendar.DAY_OF_MONTH));

        Date date = cal.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // For example, month 2 gives day 29 in a leap year and day 28 otherwise.
        return format.format(date);
    }

}
