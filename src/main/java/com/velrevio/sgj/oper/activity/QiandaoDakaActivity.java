/*
 * Drives a clock-in screen. It takes one location fix, loads the user's shift for today from the
 * server, decides whether the next tap records a start or an end of work and for which date, and
 * posts that sign-in. Control runs onCreate → initLocation → the location listener → getRule6,
 * whose response sets the shared fields dakaFlag, workin_time, workoff_time, tomorrow_flag,
 * is_rest, config_workoff_time, isOut and isDaka. onViewClicked then reads dakaFlag to call sign,
 * and a successful sign calls getRule6 again to redraw. A Handler refreshes the on-screen clock
 * once a second until onDestroy.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.Gps;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.PositionUtil;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QiandaoDakaActivity extends BaseThemeActivity {
    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_record_name)
    TextView tvRecordName;
    @BindView(R.id.ll_content_1)
    LinearLayout llContent1;
    /**
     * The main clock-in button; its label is tvDesc, and its click is routed through onViewClicked
     * by dakaFlag.
     */
    @BindView(R.id.v_shangban)
    View vShangban;

    /**
     * Both dates are fixed when the activity is built and do not roll over at midnight; time is
     * sent as the query range and as the usual work_date, while time1 is what sign compares
     * work_date against to tell today from an earlier date. Several methods declare locals named
     * time and time1 that hide these fields inside them.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private String time1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Only used by the handler to draw the ticking clock.
     */
    private SimpleDateFormat time2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public AMapLocationClient mLocationClient = null; // 定位客户端
    public AMapLocationClientOption mLocationOption = null; // 定位参数
    /**
     * Stays 0 until a successful fix; getRule6 is only started after both coordinates are written,
     * so its distance check sees real values.
     */
    private double currentLon = 0; // 当前经度
    private double currentLat = 0; // 当前纬度
    private boolean isFirst = true; // 是否第一次定位
    /**
     * Set true in getRule6 when an off-site shift is signed from beyond 1000 m; sent as work_type,
     * and forced back to false by sign on rest days.
     */
    private boolean isOut = false; //是否外勤
    /**
     * Set false in getRule6 when a fixed-site shift is more than 1000 m away; sign refuses to post
     * while it is false, and nothing in this class sets it back to true.
     */
    private boolean isDaka=true;//是否在固定范围打卡
    private String currentAddress = ""; // 当前定位获取的地址
    private String resource_id_sign = ""; //配置获取服务器返回的设备id
    /**
     * Chooses what the button does: "0" ends yesterday's shift, "1" starts today, "2" ends today,
     * "3" starts a rest day. While it is still "" (before a schedule loads) a tap does nothing.
     */
    private String dakaFlag = "";//打卡逻辑
    /**
     * Filled only from yesterday_signin; sign uses it as the end time when dakaFlag is "0" or when
     * an update targets an earlier date.
     */
    private String config_workoff_time="";//昨日下班时间
    private String tomorrow_flag="";//是否次日
    private String workin_time="";//今日上班时间
    private String workoff_time="";//今日下班时间
    private String record_name="";//今日班次
    private String is_rest="";//是否休息
    /**
     * ll_tj opens QianDaoActivity; v_shangban turns the current dakaFlag into one sign call with
     * is_update_sign "1", which marks a normal (not update) sign.
     */
    @OnClick({R.id.ll_tj, R.id.v_shangban})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tj:
                startActivity(new Intent(QiandaoDakaActivity.this, QianDaoActivity.class));
                break;
            case R.id.v_shangban:
                // Each branch fixes in_off (0 start, 1 end) and the date the record belongs to;
                // only flag "0" files the record under yesterday, for a shift that ends after
                // midnight.
                if (dakaFlag.equals("0")) {
                    //判断次日零时固定时间
                    Calendar calendar = Calendar.getInstance();
                    // Calendar handles month and year rollover, so on the first of a month this
                    // gives the last day of the previous month.
                    calendar.add(Calendar.DATE, -1);
                    Date date = calendar.getTime();
                    String yesterDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                    sign("1", "1",yesterDay);
                } else if (dakaFlag.equals("1")) {
                    sign("0", "1",time);
                } else if (dakaFlag.equals("2")) {
                    sign("1", "1",time);
                }else if (dakaFlag.equals("3")){
                    sign("0", "1",time);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao_daka);
        // Binding must come before the handler's first message, which writes to tvCurrentTime.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "打卡");
        initLocation();
        // Starts the clock loop at once; the handler reposts itself every second.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Clearing the queue first stops the one-second loop from writing to a destroyed view; the
        // client is then stopped, destroyed and nulled so a later initLocation would build a fresh
        // one.
        handler.removeCallbacksAndMessages(null);
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    // 开启定位服务
    private void initLocation() {
        // Builds and configures the client only once; a later call just restarts it with the
        // options already set.
        if (null == mLocationClient) { // 初始化定位
            mLocationClient = new AMapLocationClient(this
                    .getApplicationContext());
            // The listener is attached before startLocation so the first result reaches
            // onLocationChanged.
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            mLocationOption.setOnceLocation(true);
            //返回地址信息
            mLocationOption.setNeedAddress(true);
            // 300000 ms is five minutes and the HTTP timeout of 20000 ms is twenty seconds.
            mLocationOption.setInterval(300000);
            mLocationOption.setHttpTimeOut(20000);
            mLocationOption.setLocationCacheEnable(false); // 关闭缓存机制
            mLocationClient.setLocationOption(mLocationOption);
            // With once-location set, each start yields a single fix, and each successful fix
            // triggers one schedule load.
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }

    }

    /***
     * 高德地图定位监听接口
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result closes the screen, whereas an error code only shows a toast and logs
            // it; in that case getRule6 never runs and dakaFlag stays "", so the button stays
            // inert.
            if (null != location) {
                //解析定位结果
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    currentLon = location.getLongitude(); // 当前位置的经度
                    currentLat = location.getLatitude(); // 当前位置的纬度
                    currentAddress = location.getAddress();// 当前的具体位置
                    // Must come after the coordinates and address are stored, because getRule6
                    // measures distance from them and shows currentAddress.
                    getRule6();
                } else {
                    //定位失败
                    Utils.showTs("位置获取失败，请检查权限或者网络问题");
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            } else {
                //定位失败
                Utils.showTs("位置获取失败，请检查权限或者网络问题");
                finish();
                Log.e("AmapError", "location Error, location is null");
            }

        }

    };


    /**
     * Requests today's shift (today as both begin and end) and, from which of today_signin or
     * yesterday_signin the reply contains, draws the start and end rows, sets dakaFlag and the
     * button text, then checks distance to the workplace. It is called after each location fix and
     * after each successful sign.
     */
    private void getRule6() {
        Map<String, String> params = new HashMap<>();
        params.put("begin_time", time);
        params.put("end_time", time);
        params.put("user_id", MyTools.getUserId());
        Utils.print(params.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getWorkTime(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves the body null for a non-2xx reply, so that case only shows a
                // toast.
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print("时间段" + response.body().toString());
                try {
                    JSONObject custom_model = new JSONObject(response.body().toString());
                    // Only code "1" is handled; any other code leaves the screen as it was with no
                    // message.
                    if (custom_model.getString("code").equals("1")) {
                        if (custom_model.has("msg")) {
                            JSONObject msg = custom_model.getJSONObject("msg");
                            // On a rest day the shift times are not read, so workin_time and
                            // workoff_time keep their previous values. On a working day with no
                            // workin_time the method returns before dakaFlag or distance is set.
                            is_rest=msg.getString("is_rest");
                            if (is_rest.equals("1")){
                                tvRest.setVisibility(View.VISIBLE);
                            }else {
                                if (!msg.has("workin_time")){
                                    Utils.showTs("请确保您有排班");
                                    return;
                                }
                                workin_time=msg.getString("workin_time");
                                workoff_time=msg.getString("workoff_time");
                            }

                            // getString throws JSONException when a key is absent, which is caught
                            // below as a failed request.
                            String lon = msg.getString("lon");
                            String lat = msg.getString("lat");
                            String out_flag = msg.getString("out_flag");
                            String fac_id = msg.getString("fac_id");
                            String fac_name = msg.getString("fac_name");
                            tomorrow_flag = msg.getString("tomorrow_flag");
                            String user_name = msg.getString("user_name");
                            record_name = msg.getString("record_name");

                            // Kept for sign, which sends it as resource_id.
                            resource_id_sign = fac_id;
                            // Shows the last two characters, so a three-character name shows its
                            // final two; a name shorter than two characters leaves tvName
                            // unchanged.
                            if (user_name.length() >= 2) {
                                tvName.setText(user_name.substring(user_name.length() - 2));
                            }
                            tvName1.setText(user_name);
                            tvRecordName.setText(record_name);
                            // Rows are rebuilt from scratch because this method runs again after
                            // every successful sign.
                            if (llContent.getChildCount() > 0) {
                                llContent.removeAllViews();
                            }
                            // A today_signin record means today already has a sign-in; its
                            // config_* times replace the shift times from msg, so the rows and
                            // sign use the times stored with that record.
                            if (msg.has("today_signin")) {
                                JSONObject today_signin = msg.getJSONObject("today_signin");
                                String work_in = today_signin.getString("work_in");
                                String work_off = today_signin.getString("work_off");
                                String late_flag = today_signin.getString("late_flag");
                                String leave_early_flag = today_signin.getString("leave_early_flag");
                                if (today_signin.has("config_workin_time")) {
                                    workin_time = today_signin.getString("config_workin_time");
                                    workoff_time = today_signin.getString("config_workoff_time");
                                    tomorrow_flag = today_signin.getString("config_tommorrow_flag");
                                }
                                // Cuts a "yyyy-MM-dd HH:mm:ss" value down to "HH:mm": a
                                // 19-character value whose time part is 08:30:15 becomes "08:30".
                                // Values of 11 characters or fewer, such as "", are kept whole.
                                if (work_in.length() > 11) {
                                    work_in = work_in.substring(11, work_in.length() - 3);
                                }
                                if (work_off.length() > 11) {
                                    work_off = work_off.substring(11, work_off.length() - 3);
                                }
                                // Row 0 is the start of work and row 1 the end.
                                for (int i = 0; i < 2; i++) {
                                    View inflate = LayoutInflater.from(QiandaoDakaActivity.this).inflate(R.layout.item_daka_title, null);
                                    TextView tv_time = inflate.findViewById(R.id.tv_time);
                                    TextView tv_daka_time = inflate.findViewById(R.id.tv_daka_time);//打卡状态
                                    TextView tv_chidao = inflate.findViewById(R.id.tv_chidao);//迟到
                                    TextView tv_zaotui = inflate.findViewById(R.id.tv_zaotui);//早退
                                    TextView tv_update_xiaban = inflate.findViewById(R.id.tv_update_xiaban);//更新下班打卡
                                    if (i == 0) {//上班
                                        tv_time.setText("上班" + workin_time);
                                        tv_daka_time.setText("未打卡");
                                        // Once a start time is recorded, the next tap ends today's
                                        // shift (dakaFlag "2"); if work_in is empty, dakaFlag
                                        // keeps whatever it held before.
                                        if (!work_in.equals("")) {//上班已打卡
                                            tv_time.setText("上班" + workin_time);
                                            tv_daka_time.setText("上班已打卡" + work_in);
                                            if (late_flag.equals("1")) {
                                                tv_chidao.setVisibility(View.VISIBLE);
                                            }
                                            tvDesc.setText("下班打卡");
                                            dakaFlag = "2";
                                        }
                                    } else {//下班
                                        tv_time.setText((tomorrow_flag.equals("1") ? "下班次日" : "下班") + workoff_time);
                                        tv_daka_time.setText("未打卡");
                                        if (!work_off.equals("")) {//下班已打卡
                                            tv_time.setText((tomorrow_flag.equals("1") ? "下班次日" : "下班") + workoff_time);
                                            tv_daka_time.setText("下班已打卡" + work_off);
                                            if (leave_early_flag.equals("1")) {
                                                tv_zaotui.setVisibility(View.VISIBLE);
                                            }
                                            // With both times recorded the sign area is hidden,
                                            // and the row's update button re-sends end of work for
                                            // today with is_update_sign "0".
                                            llContent1.setVisibility(View.GONE);
                                            tv_update_xiaban.setVisibility(View.VISIBLE);
                                            tv_update_xiaban.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    sign("1", "0",time);
                                                }
                                            });
                                        }
                                    }
                                    llContent.addView(inflate);
                                }
                            } else {
                                // With no record for today, a record from yesterday decides
                                // whether an overnight shift still has to be ended.
                                if (msg.has("yesterday_signin")) {
                                    JSONObject yesterday_signin = msg.getJSONObject("yesterday_signin");
                                    String work_in = yesterday_signin.getString("work_in");
                                    String work_off = yesterday_signin.getString("work_off");
                                    config_workoff_time = yesterday_signin.getString("config_workoff_time");
                                    String leave_early_flag = yesterday_signin.getString("leave_early_flag");
                                    if (work_in.length() > 11) {
                                        work_in = work_in.substring(11, work_in.length() - 3);
                                    }
                                    if (work_off.length() > 11) {
                                        work_off = work_off.substring(11, work_off.length() - 3);
                                    }
                                    // Only a started yesterday adds a row; if work_in is empty
                                    // this branch sets no dakaFlag and only today's placeholder
                                    // rows below are drawn.
                                    if (!work_in.equals("")) {//昨日打卡
                                        View inflate = LayoutInflater.from(QiandaoDakaActivity.this).inflate(R.layout.item_daka_title, null);
                                        TextView tv_time = inflate.findViewById(R.id.tv_time);
                                        TextView tv_daka_time = inflate.findViewById(R.id.tv_daka_time);//打卡状态
                                        TextView tv_queka = inflate.findViewById(R.id.tv_queka);//缺卡
                                        TextView tv_update_xiaban = inflate.findViewById(R.id.tv_update_xiaban);//更新下班打卡
                                        TextView tv_zaotui = inflate.findViewById(R.id.tv_zaotui);//早退
                                        if (work_off.equals("")) {//下班未打卡
                                            tv_time.setText("下班" + config_workoff_time);
                                            tv_daka_time.setText("未打卡");
                                            //判断当前时间是否早于今日上班时间
                                            if (compareTime(workin_time)) {
                                                tvDesc.setText("下班打卡");
                                                dakaFlag = "0";
                                                fac_name = yesterday_signin.getString("resource_name");
                                                lon = yesterday_signin.getString("lon");
                                                lat = yesterday_signin.getString("lat");
                                            } else {
                                                tvDesc.setText("上班打卡");
                                                tv_queka.setVisibility(View.VISIBLE);
                                                dakaFlag = "1";
                                            }
                                        } else {//下班已打卡
                                            tv_time.setText("下班" + config_workoff_time);
                                            tv_daka_time.setText("昨日" + work_off + "已打卡");
                                            if (leave_early_flag.equals("1")) {
                                                tv_zaotui.setVisibility(View.VISIBLE);
                                            }
                                            tvDesc.setText("上班打卡");
                                            dakaFlag = "1";
                                            // A rest day overrides the start flag with "3", which
                                            // sign handles without shift times.
                                            if (is_rest.equals("1")){
                                                tvDesc.setText("上班打卡");
                                                dakaFlag = "3";
                                            }
                                            tv_update_xiaban.setVisibility(View.VISIBLE);
                                            // Re-sends end of work with is_update_sign "0", filed
                                            // under yesterday's date.
                                            tv_update_xiaban.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {//更新打卡
                                                    //判断次日零时固定时间
                                                    Calendar calendar = Calendar.getInstance();
                                                    calendar.add(Calendar.DATE, -1);
                                                    Date date = calendar.getTime();
                                                    String yesterDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                                                    sign("1", "0",yesterDay);
                                                }
                                            });
                                        }
                                        llContent.addView(inflate);
                                    }
                                } else {
                                    // No record on either day defaults to starting work. For a
                                    // same-day shift (tomorrow_flag "0") it switches to ending
                                    // once the end time has passed: with an end of 18:00 (64800 s)
                                    // and now 18:05:00 (65100 s), compareTime2 is false, so
                                    // dakaFlag becomes "2".
                                    dakaFlag = "1";
                                    tvDesc.setText("上班打卡");
                                    if (tomorrow_flag.equals("0")) { //不次日打卡
                                        //判断当前时间是否小于下班时间 为上班打卡 否则为下班打卡
                                        if (!compareTime2(workoff_time)) {
                                            tvDesc.setText("下班打卡");
                                            dakaFlag = "2";
                                        }
                                    }
                                    if (is_rest.equals("1")){
                                        tvDesc.setText("上班打卡");
                                        dakaFlag = "3";
                                    }
                                }
                                //解析今日正常打卡逻辑
                                for (int i = 0; i < 2; i++) {
                                    View inflate = LayoutInflater.from(QiandaoDakaActivity.this).inflate(R.layout.item_daka_title, null);
                                    TextView tv_time = inflate.findViewById(R.id.tv_time);
                                    TextView tv_daka_time = inflate.findViewById(R.id.tv_daka_time);
                                    if (i == 0) {//上班
                                        tv_time.setText("上班" + workin_time);
                                    } else {
                                        tv_time.setText((tomorrow_flag.equals("1") ? "下班次日" : "下班") + workoff_time);
                                    }
                                    tv_daka_time.setText("未打卡");
                                    llContent.addView(inflate);
                                }
                            }


                            // Rest days skip the distance check, so isDaka and isOut keep their
                            // values.
                            if (!is_rest.equals("1")){
                                //解析是否非固定地点打卡
                                LatLng p1 = new LatLng(currentLat, currentLon);//当前位置
                                //百度坐标转为高德坐标系 计算
                                Gps gps = PositionUtil.bd09_To_Gcj02(Double.valueOf(lon), Double.valueOf(lat));//目标位置
                                LatLng p2 = new LatLng(gps.getWgLat(), gps.getWgLon());
                                // Straight-line distance in metres between the phone and the site.
                                float distance = AMapUtils.calculateLineDistance(p1, p2);
                                // out_flag "0" means signing only near the site: beyond 1000 m
                                // isDaka is cleared and sign will refuse. out_flag "1" allows
                                // off-site signing and marks it as such. Any other value leaves
                                // the address label unchanged.
                                if (out_flag.equals("0")) {
                                    if (distance < 1000) {
                                        tvAddress.setText(currentAddress);
                                    } else {
                                        isDaka=false;
                                        tvAddress.setText("请在" + fac_name + "附近打卡");
                                    }
                                } else if (out_flag.equals("1")) {
                                    if (distance < 1000) {
                                        tvAddress.setText(currentAddress);
                                    } else {
                                        isOut = true;
                                        tvDesc.setText("外勤打卡");
                                        tvAddress.setText(currentAddress);
                                    }
                                }
                            }

                        } else {
                            // Reached when the success reply carries no msg object; hiding the
                            // sign area stops any tap.
                            Utils.showTs("暂无排班数据，请先排班再进行打卡");
                            llContent1.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    Utils.showTs("数据请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only shows a toast; fields and rows keep their earlier state.
                Utils.showRequestErrorTs();
            }
        });
    }

    //判断当前时间是否小于给定时间（今日上班时间为空时返回true）
    private boolean compareTime(String date) {
        if (workin_time.equals("")){
            return true;
        }
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String format = formatter2.format(new Date());//获取当前时分秒
        String[] split = format.split(":");
        // This local long hides the date field of the same name inside this method.
        long time = Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);

        String[] split1 = date.split(":");
        long time1 = Integer.valueOf(split1[0]) * 3600 + Integer.valueOf(split1[1]) * 60;
        return !(time >= time1);
    }

    //判断当前时间是否小于给定时间（给定时间为空时返回true）
    private boolean compareTime2(String date) {
        if (date.equals("")){
            return true;
        }
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String format = formatter2.format(new Date());//获取当前时分秒
        String[] split = format.split(":");
        long time = Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);

        String[] split1 = date.split(":");
        long time1 = Integer.valueOf(split1[0]) * 3600 + Integer.valueOf(split1[1]) * 60;
        return !(time >= time1);
    }

    /**
     * The Handler is built on the main thread with the activity, so its messages run on the UI
     * thread. Message 0 redraws the clock and queues itself again after 1000 ms, a loop that only
     * onDestroy ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//显示当前时间
                String format = time2.format(new Date());
                tvCurrentTime.setText(format);
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    //判断当前时间离下班打卡的时间
    private boolean changeTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        try {
            Date date1 = sdf.parse(date);
            long diff = new Date().getTime() - date1.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            if (hour >= 4) {
                return true;
            } else {
                int i = 4 * 60 * 60;
                long i1 = i - hour * 60 * 60 - min * 60 - s;
                long hour1 = i1 / (60 * 60);
                long min1 = (i1 / 60 - hour1 * 60);
                long s1 = (i1 - hour1 * 60 * 60 - min1 * 60);
                Utils.showTs("距离下班打卡时间还剩 " + hour1 + "小时" + min1 + "分" + s1 + "秒");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    //打卡 in_off: 0上班 1下班; is_update_sign: 0为更新打卡; work_date: 打卡所属日期
    private void sign(String in_off, String is_update_sign,String work_date) {
        // Blocks every sign, including updates, while the phone is outside the allowed range of a
        // fixed-site shift.
        if (!isDaka){
            Utils.showTs("请在规定范围内打卡");
            return;
        }
        SimpleDateFormat time3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The full local timestamp of the tap, sent as the record time.
        String check_in_time = time3.format(new Date());//当前日期和时间 后台打卡记录时间

        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String format = formatter2.format(new Date());//获取当前时分秒
        String[] split = format.split(":");
        // Seconds since midnight for now; this local hides the date field time.
        long time = Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);//时间值

        String in_off_flag="";

        // Starting on a rest day (dakaFlag "3") always sends "0". Otherwise "0" means now is no
        // later than the start: with a start of 08:30 (30600 s) and now 08:30:40 (30640 s), the
        // result is "1".
        if (in_off.equals("0")) {//上班打卡
            if (dakaFlag.equals("3")){
                in_off_flag="0";
            }else {
                String[] split1 = workin_time.split(":");
                long time1 = Integer.valueOf(split1[0]) * 3600 + Integer.valueOf(split1[1]) * 60;
                if (time1 >= time) {
                    in_off_flag="0";
                } else {
                    in_off_flag="1";
                }
            }

        } else if (in_off.equals("1")) {//下班打卡
            // time1 here is still the date field. An overnight shift ending on the same date it
            // belongs to gets "1" without any time comparison.
            if (tomorrow_flag.equals("1") && work_date.equals(time1)){//次日下班的班次在当天打下班卡
                in_off_flag="1";
            }else{
                // Ending work when today was already started (dakaFlag "2") on a rest day sends
                // "0".
                if (dakaFlag.equals("2") && is_rest.equals("1")){//休息日下班打卡
                    in_off_flag = "0";
                }else {
                    //判断当前时间是否大于下班时间
                    String time_temp="";
                    // Ending yesterday's overnight shift compares against yesterday's end time
                    // rather than today's.
                    if (dakaFlag.equals("0")){
                        time_temp=config_workoff_time;
                    }else {
                        time_temp=workoff_time;
                    }
                    // An update filed under an earlier date also uses yesterday's end time; time1
                    // still means the date field here, because the long below only hides it from
                    // its own declaration on.
                    if (is_update_sign.equals("0") && !work_date.equals(time1)){
                        time_temp=config_workoff_time;
                    }
                    String[] split1 = time_temp.split(":");
                    long time1 = Integer.valueOf(split1[0]) * 3600 + Integer.valueOf(split1[1]) * 60;
                    // "0" once now has reached the end time, "1" before it: with an end of 17:30
                    // (63000 s) and now 17:10:00 (61800 s), the result is "1".
                    if (time1 <= time) {
                        in_off_flag = "0";
                    } else {
                        in_off_flag = "1";
                    }
                }
            }
        }
        // Rest days always send "0", in-office, with empty shift settings. These cleared values
        // stay in the fields after the call until getRule6 sets them again.
        if (is_rest.equals("1")){
            in_off_flag="0";
            isOut=false;
            workin_time="";
            workoff_time="";
            tomorrow_flag="0";
            record_name="";
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyTools.getUserId());
        params.put("in_off", in_off);
        params.put("resource_id", resource_id_sign);
        // Sent as longitude then latitude, joined by a comma.
        params.put("lon_lat", currentLon + "," + currentLat);
        params.put("in_off_flag", in_off_flag);
        params.put("check_in_time", check_in_time);
        params.put("work_type", isOut ? "1" : "0");//排班类型 是否外勤 0内勤 1外勤
        params.put("address", currentAddress);
        params.put("work_time", work_date);

//    考勤配置有关信息
        params.put("config_workin_time", workin_time);
        params.put("config_workoff_time", workoff_time);
        params.put("config_tommorrow_flag", tomorrow_flag);
        params.put("config_shift_name", record_name);
        Utils.print(params.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).pdaSign2(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject custom_model = new JSONObject(response.body().toString());
                    // On success the toast tells an update from a normal sign, and getRule6
                    // reloads the schedule to redraw the rows and pick the next dakaFlag. Any
                    // other code shows the server's msg text.
                    if (custom_model.getString("code").equals("1")) {
                        if (is_update_sign.equals("0")){//补打
                            Utils.showTs("更新打卡成功");
                        }else {
                            Utils.showTs("打卡成功");
                        }
                        getRule6();
                    } else {
                        String msg = custom_model.getString("msg");
                        Utils.showTs(msg);
                    }
                } catch (JSONException e) {
                    Utils.showTs("数据请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure leaves every field as it was, so the same tap can simply be
                // retried.
                Utils.showRequestErrorTs();
            }
        });


    }
}
