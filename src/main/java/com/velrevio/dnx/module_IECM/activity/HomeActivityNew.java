/*
 * Drives a home dashboard for one chosen company and station. On start it binds the views, reads
 * the companies and their stations from the local database along with the stored company and
 * station positions, and then triggers a pull-to-refresh. Each refresh sends a head request and a
 * power-cut notice request. The head reply's "url" tag of 1, 2 or 3 decides which blocks are
 * visible and which further requests fill the four swipeable banners, whose pages are drawn by the
 * inner holder classes. The holders, the click handlers and the drawer all read the same shared
 * fields: list, companyIndex, stationIndex, companyId, resourceId, typeId and
 * canOnlyChooseCompany, the last of which is flipped by swiping the top banner. Picking a company
 * or station, or an EventBus "refresh" message, rewrites those fields and starts a new refresh,
 * while logout wipes local data and returns to the login screen.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.dnx.module_IECM.adapter.NullStringToEmptyAdapterFactory;
import com.velrevio.dnx.module_IECM.bean.CombineDataBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.HomeDataBean;
import com.velrevio.dnx.module_IECM.bean.HuanBaoDataBean;
import com.velrevio.dnx.module_IECM.bean.LineBean;
import com.velrevio.dnx.module_IECM.bean.OnlyPvDataBean;
import com.velrevio.dnx.module_IECM.bean.OnlyUseBean;
import com.velrevio.dnx.module_IECM.bean.PieDataBean;
import com.velrevio.dnx.module_IECM.bean.PowerCutBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TopDataBean;
import com.velrevio.dnx.module_IECM.chart.MyMarkerViewForCombine;
import com.velrevio.dnx.module_IECM.custom.DoughnutViewHalf;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.fragment.PowerCutFragment;
import com.velrevio.dnx.module_IECM.impl.OnCombineChooseListener;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.view.activity.AlarmTypeActivity;
import com.velrevio.dnx.module_IECM.view.activity.EnergyActivity;
import com.velrevio.dnx.module_IECM.view.activity.LoginNewActivity;
import com.velrevio.dnx.module_IECM.view.activity.MaxNeedActivity;
import com.velrevio.dnx.module_IECM.view.activity.PowerActivity;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.utils.Utils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//新首页
public class HomeActivityNew extends BaseCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and stay null until that call, so
     * no code may touch them earlier; each one is tied to the layout id named in its annotation.
     */
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    /**
     * tvPhone and tvPhone2 are the two call icons. The top banner's page listener shows the first
     * on the station page and the second on the company page, and both open the same call dialog.
     */
    @BindView(R.id.tv_phone)
    ImageView tvPhone;
    @BindView(R.id.tv_phone2)
    ImageView tvPhone2;
    /**
     * rl2 and rlAlarm1 are swapped by the same page listener: the station page shows rlAlarm1 and
     * the company page shows rl2. tvAlarmNum and tvAlarmNum2 both receive the same alarm count
     * text from the head reply.
     */
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_alarm_1)
    LinearLayout rlAlarm1;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.tv_alarm_num2)
    TextView tvAlarmNum2;
    /**
     * These four bars mark which top-banner page is active. Page 0 shows v1Able and v2Unable, and
     * page 1 shows v1Unable and v2Able.
     */
    @BindView(R.id.v_1_able)
    View v1Able;
    @BindView(R.id.v_1_unable)
    View v1Unable;
    @BindView(R.id.v_2_able)
    View v2Able;
    @BindView(R.id.v_2_unable)
    View v2Unable;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.ll_top_data)
    LinearLayout llTopData;
    /**
     * bannerNum is the top banner. Its selected page decides canOnlyChooseCompany, so swiping it
     * switches the head and chart requests between station parameters and company parameters.
     */
    @BindView(R.id.banner_num)
    MZBannerView bannerNum;
    @BindView(R.id.tv_real_fuhe)
    TextView tvRealFuhe;
    @BindView(R.id.tv_real_unit)
    TextView tvRealUnit;
    @BindView(R.id.tv_max_fh)
    TextView tvMaxFh;
    @BindView(R.id.tv_max_unit)
    TextView tvMaxUnit;
    @BindView(R.id.tv_max_fh_occurtime)
    TextView tvMaxFhOccurtime;
    @BindView(R.id.tv_max_unit_time)
    TextView tvMaxUnitTime;//最大负荷发生时间
    @BindView(R.id.ll_into_dd)
    LinearLayout llIntoDd;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    /**
     * bannerMaxNeed holds the hourly power and energy chart. It is shown for tags 1 and 2 and
     * hidden for tag 3.
     */
    @BindView(R.id.banner_max_need)
    MZBannerView bannerMaxNeed;
    @BindView(R.id.ll_today_fuhe)
    LinearLayout llTodayFuhe;
    @BindView(R.id.tv_today_fuhe)
    TextView tvTodayFuhe;
    @BindView(R.id.tv_la_fuhe)
    TextView tvLaFuhe;
    /**
     * bannerPie holds the two pie pages built from pieList. It is shown only for tag 2.
     */
    @BindView(R.id.banner_pie)
    MZBannerView bannerPie;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_la_time)
    TextView tvLaTime;
    /**
     * llFengGu wraps the day, month and year energy split rows below. It is visible only for tag
     * 1, and each value label is paired with a unit label that switches between "万度" and "度".
     */
    @BindView(R.id.ll_feng_gu)
    LinearLayout llFengGu;
    @BindView(R.id.tv_day_total)
    TextView tvDayTotal;
    @BindView(R.id.tv_day_feng)
    TextView tvDayFeng;
    @BindView(R.id.tv_day_feng_per)
    TextView tvDayFengPer;
    @BindView(R.id.tv_day_gu)
    TextView tvDayGu;
    @BindView(R.id.tv_day_gu_per)
    TextView tvDayGuPer;
    @BindView(R.id.tv_day_ping)
    TextView tvDayPing;
    @BindView(R.id.tv_day_ping_per)
    TextView tvDayPingPer;
    @BindView(R.id.tv_month_total)
    TextView tvMonthTotal;
    @BindView(R.id.tv_month_feng)
    TextView tvMonthFeng;
    @BindView(R.id.tv_month_total_unit)
    TextView tvMonthTotalUnit;
    @BindView(R.id.tv_month_feng_unit)
    TextView tvMonthFengUnit;
    @BindView(R.id.tv_month_feng_per)
    TextView tvMonthFengPer;
    @BindView(R.id.tv_month_gu)
    TextView tvMonthGu;
    @BindView(R.id.tv_month_gu_unit)
    TextView tvMonthGuUnit;
    @BindView(R.id.tv_month_gu_per)
    TextView tvMonthGuPer;
    @BindView(R.id.tv_month_ping)
    TextView tvMonthPing;
    @BindView(R.id.tv_month_ping_unit)
    TextView tvMonthPingUnit;
    @BindView(R.id.tv_month_ping_per)
    TextView tvMonthPingPer;
    @BindView(R.id.tv_year_total)
    TextView tvYearTotal;
    @BindView(R.id.tv_year_feng)
    TextView tvYearFeng;
    @BindView(R.id.tv_year_total_unit)
    TextView tvYearTotalUnit;
    @BindView(R.id.tv_year_feng_unit)
    TextView tvYearFengUnit;
    @BindView(R.id.tv_year_feng_per)
    TextView tvYearFengPer;
    @BindView(R.id.tv_year_gu)
    TextView tvYearGu;
    @BindView(R.id.tv_year_gu_unit)
    TextView tvYearGuUnit;
    @BindView(R.id.tv_year_gu_per)
    TextView tvYearGuPer;
    @BindView(R.id.tv_year_ping)
    TextView tvYearPing;
    @BindView(R.id.tv_year_ping_unit)
    TextView tvYearPingUnit;
    @BindView(R.id.tv_year_ping_per)
    TextView tvYearPingPer;
    @BindView(R.id.ll_fadian)
    LinearLayout llFadian;
    /**
     * llFadianTongji is the generation statistics row. It is visible only for tag 3, together with
     * bannerHuanbao.
     */
    @BindView(R.id.ll_fadian_tongji)
    LinearLayout llFadianTongji;
    @BindView(R.id.tv_day_total_unit)
    TextView tvDayTotalUnit;
    @BindView(R.id.tv_day_feng_unit)
    TextView tvDayFengUnit;
    @BindView(R.id.tv_day_gu_unit)
    TextView tvDayGuUnit;
    @BindView(R.id.tv_day_ping_unit)
    TextView tvDayPingUnit;
    @BindView(R.id.tv_fuhe_desc)
    TextView tvFuheDesc;
    @BindView(R.id.tv_last_month_cos)
    TextView tvLastMonthCos;
    @BindView(R.id.tv_this_month_cos)
    TextView tvThisMonthCos;
    @BindView(R.id.tv_dd_day)
    TextView tvDdDay;
    @BindView(R.id.tv_dd_money)
    TextView tvDdMoney;
    @BindView(R.id.tv_dd_month)
    TextView tvDdMonth;
    @BindView(R.id.tv_dd_year)
    TextView tvDdYear;
    @BindView(R.id.tv_money_month)
    TextView tvMoneyMonth;
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    //光伏
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_hum)
    TextView tvHum;
    @BindView(R.id.tv_fdxl)
    TextView tvFdxl;
    /**
     * llFuhe is the station load block, hidden on the company page of the top banner. Tapping it
     * opens the load screen for the chosen station, while llLaFuhe and llTodayFuhe open
     * company-level load screens.
     */
    @BindView(R.id.ll_fuhe)
    LinearLayout llFuhe;
    @BindView(R.id.ll_la_fuhe)
    LinearLayout llLaFuhe;
    @BindView(R.id.ll_today_fadian)
    LinearLayout llTodayFadian;
    @BindView(R.id.ll_year_fadian)
    LinearLayout llYearFadian;
    @BindView(R.id.ll_month_fadian)
    LinearLayout llMonthFadian;
    /**
     * A tap on this draggable button opens ImproveActivity for the chosen station once
     * companyStation passes.
     */
    @BindView(R.id.circle_button)
    DragFloatActionButton circleButton;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.iv_show_more)
    ImageView ivShowMore;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    /**
     * The refresh listener installed in refresh() runs the two top-level requests. Only the head
     * request's callbacks end the refresh animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * bannerHuanbao holds the generation chart page and the environmental figures page. It is
     * shown only for tag 3.
     */
    @BindView(R.id.banner_huanbao)
    MZBannerView bannerHuanbao;

    /**
     * These drawer items are looked up in initView and are null before then. That is why every
     * change of their title or visibility checks for null first.
     */
    MenuItem itemMonitor, itemTransform, itemPower, itemEnvor, itemReport;

    /**
     * Holds the notices from the power-cut request. It stays an ArrayList because it is handed
     * whole to PowerCutFragment through putParcelableArrayList.
     */
    private ArrayList<PowerCutBean> powerList = new ArrayList<>();
    //饼图数据
    private List<PieDataBean> pieList = new ArrayList<>();
    //合并图数据
    private List<CombineDataBean> combineList = new ArrayList<>();
    //环保两图数据
    private List<HuanBaoDataBean> huanbaoList = new ArrayList<>();
    //列表显示数据
    private List<CompanyStationsInfoBean> list = new ArrayList<>();
    /**
     * Holds company names in the same order as list, so position i names list.get(i). The company
     * picker maps a chosen name back to a position by the first equal entry, so with duplicate
     * names the first match wins.
     */
    private ArrayList<String> companyName = new ArrayList<>();
    /**
     * Holds the station names of the current company. The list is rebuilt on every tap of the
     * station row and read back by the action sheet's click handler.
     */
    private List<String> stations = new ArrayList<>();
    //是否是只能选择贵单位下的一个变电站
    private boolean canOnlyChooseCompany = false;
    //当前选中的公司和站的位置
    private int companyIndex = 0;
    /**
     * stationIndex points into list.get(companyIndex).getStations(). Both positions are written
     * through MyTools2.putCompanyId and putStationId and read back with getCompanyId and
     * getStationId in getCompanyData and onEventMainThread.
     */
    private int stationIndex = 0;
    //当前选中的公司和站id
    private String resourceId = "";
    /**
     * companyId is the chosen company's CID as a string and goes into the requests as the company
     * parameter. It starts empty and is set only once a station exists at stationIndex.
     */
    private String companyId = "";
    /**
     * typeId is the chosen station's resource type id. The value "701" renames the monitor item
     * and hides four drawer items, and typeId is sent as the type parameter while the station page
     * is active.
     */
    private String typeId = "";

    /**
     * This database helper is obtained in getCompanyData. exit uses it to empty four tables, so it
     * must already be set when logout runs.
     */
    MyDB db;


    /**
     * Hour labels for indexes 0 to 23. The axis formatters and chart markers turn an x position
     * into an index by truncation; for example, x 13.5 gives index 13 and the label "13:00".
     */
    private String[] xValues_time = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
            "19:00", "20:00", "21:00", "22:00", "23:00"};

    //只加载一次
    private boolean isAdd = false;
    /**
     * isAdd, isAddMaxNeed and isAddPie let each banner's page listener register only once. Every
     * refresh calls the setup methods again, and each add call would otherwise stack one more
     * listener.
     */
    private boolean isAddMaxNeed = false;
    private boolean isAddPie = false;
    //当前总数据图位置
    private int currentPos = 0;
    //当前饼图数据图位置
    private int piePosition = 0;
    //当前最大需量图位置
    private int maxNeedPosition = 0;
    //日月年类型
    private String sel_type="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_dnx);
        // Binding must come before initView and getCompanyData, because both write to bound views
        // and menu items.
        ButterKnife.bind(this);
        MyTools2.initTitleState(this);
        // Registration lets onEventMainThread receive FirstEvent posts. onDestroy unregisters, and
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        // initView runs before getCompanyData so the drawer items already exist when
        // getCompanyData adjusts them for the stored station's type.
        initView();
        getCompanyData();
        // refresh comes last because its automatic first refresh sends requests built from the ids
        // that getCompanyData has just set.
        refresh();
    }

    //刷新动作
    private void refresh() {
        // Each pull sends the head request chain and the power-cut request asynchronously. They
        // share no callback order, so either one may finish first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initHomeData();//头部数据
                getPowerCutData();//底部停电通知
            }
        });
        // autoRefresh runs the listener above once without a pull, which gives the first load. The
        // picker handlers and the refresh event call it again after changing ids.
        refreshLayout.autoRefresh();//自动刷新
    }

    /**
     * Rebuilds list and companyName from the database and applies the stored positions. Each guard
     * checks one level: a non-empty list, a company position inside companyName, a non-null name,
     * and a station position inside that company's stations. If a stored position is out of range,
     * for example company position 3 with only two companies, the labels and ids keep their
     * previous values, which on first launch are empty strings.
     */
    private void getCompanyData() {
        db = MyDB.getInstance(this);
        // The positions are read before the list loads. Nothing here clamps them to the list size;
        // the checks below decide whether they are used.
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        list = db.loadAllCompanys();
        // Logs the loaded companies as JSON through Utils.print.
        Utils.print(new Gson().toJson(list));
        companyName.clear();
        //更新公司名字数组
        for (CompanyStationsInfoBean bean : list) {
            // Names are added in list order, which keeps companyName parallel to list.
            companyName.add(bean.getCName());
        }
        if (list.size() > 0) {
            if (companyName.size() > companyIndex) {
                if (companyName.get(companyIndex) != null) {
                    tvCompanyName.setText(companyName.get(companyIndex));
                    if (list.get(companyIndex).getStations().size() > stationIndex) {
                        StationInfoBean bean = list.get(companyIndex).getStations().get(stationIndex);
                        // companyId comes from the company even when the station entry itself is
                        // null. resourceId and typeId change only for a non-null station.
                        companyId = list.get(companyIndex).getCID() + "";
                        if (bean != null) {
                            resourceId = bean.getID() + "";
                            tvStationName.setText(bean.getName());
                            typeId = bean.getResource_type_id();
                        } else {
                            tvStationName.setText("");
                        }

                        //设置设备监测还是监测点列表
                        if (itemMonitor != null) {
                            // For type "701" the monitor item is titled "设备监测" and the transform,
                            // power, environment and report items are hidden. For any other type
                            // the title is "监测点列表" and all four are shown. The same rules run
                            // again in the head reply.
                            if (typeId.equals("701")) {
                                itemMonitor.setTitle("设备监测");
                            } else {
                                itemMonitor.setTitle("监测点列表");
                            }
                        }
                        if (itemTransform != null) {
                            if (typeId.equals("701")) {
                                itemTransform.setVisible(false);
                            } else {
                                itemTransform.setVisible(true);
                            }
                        }
                        if (itemPower != null) {
                            if (typeId.equals("701")) {
                                itemPower.setVisible(false);
                            } else {
                                itemPower.setVisible(true);
                            }
                        }
                        if (itemEnvor != null) {
                            if (typeId.equals("701")) {
                                itemEnvor.setVisible(false);
                            } else {
                                itemEnvor.setVisible(true);
                            }
                        }
                        if (itemReport != null) {
                            if (typeId.equals("701")) {
                                itemReport.setVisible(false);
                            } else {
                                itemReport.setVisible(true);
                            }
                        }
                    } else {
                        // A station position outside the company's stations clears the station
                        // label but leaves resourceId, typeId and companyId as they were.
                        tvStationName.setText("");
                    }
                }
            }
        }
    }


    //底部停电通知
    private void getPowerCutData() {
        // Requests power-cut notices for resourceId. On code "1" the list is rebuilt from the
        // "msg" array and the news row is shown, and the label gets a sentence built from the
        // first notice; the full list opens from a tap on tv_news. A null body, another code or a
        // JSON error leaves the list and the row untouched, and only a transport failure hides the
        // row.
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getPowerCut2(resourceId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body returns before any view changes, so the previous notice
                        // stays visible.
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print("停电通知：" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                // Clearing before parsing replaces the notices instead of
                                // appending to them across refreshes.
                                powerList.clear();
                                llNews.setVisibility(View.VISIBLE);
                                JSONArray array = jsonObject.getJSONArray("msg");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // Each array element is serialised back to text and mapped
                                    // onto PowerCutBean with a plain Gson.
                                    PowerCutBean bean = new Gson().fromJson(object.toString(), PowerCutBean.class);
                                    powerList.add(bean);
                                }
                                // An empty array blanks the label but keeps the row visible.
                                if (powerList.size() == 0) {
                                    tvNews.setText("");
                                }
                                for (int i = 0; i < powerList.size(); i++) {
                                    PowerCutBean bean = powerList.get(i);
                                    // Joins city and district, then line, then type, then the
                                    // start-to-end window, then the affected branch, separated by
                                    // full-width commas. For example, city A, district B, line L1,
                                    // type T, times s and e, and branch X give "AB，L1，T，停电时间：s -
                                    // e，涉及贵单位：X".
                                    String result = bean.getCITY() + bean.getDISTRICT() + "，" + bean.getLINE() + "，" +
                                            bean.getTYPE() + "，停电时间：" + bean.getSTARTTIME() + " - " + bean.getENDTIME() + "，涉及贵单位：" + bean.getBRANCH();
                                    // Only index 0 writes the label, so with several notices the
                                    // first one is shown.
                                    if (i == 0) {
                                        tvNews.setText(result);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failure hides the row so that no stale notice stays in view.
                        Utils2.showRequestErrorTs();
                        llNews.setVisibility(View.GONE);
                    }
                });
    }


    //头部数据接口
    private void initHomeData() {
        //先获取分公司的数据
        getCompanyFHData();
        //更新报警数量
        tvAlarmNum.setText("-条报警");
        // Before this log the company load request has already been sent and the alarm label reset
        // to a placeholder, so both update independently of the head reply.
        Utils2.print(companyIndex + "  " + stationIndex + " " + resourceId + " " + companyId + " " + typeId);
        // On the company page (canOnlyChooseCompany true), companyId replaces the station id and
        // "100" replaces typeId. On the station page the station's own id and type are sent.
        // sel_type is passed as the last argument and is initialised to "0".
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getHome3(canOnlyChooseCompany ? companyId : resourceId, companyId,
                        canOnlyChooseCompany ? "100" : typeId,sel_type)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The refresh animation ends before the body check, so an empty body still
                        // stops the spinner.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print("哈哈：" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // Any other code shows a toast and leaves every block as it was.
                            if (code.equals("1")) {
                                //更新设备监测 移动端下发
                                if (itemMonitor != null) {
                                    // The drawer rules run again here because typeId may have
                                    // changed since getCompanyData, after a company or station
                                    // pick.
                                    if (typeId.equals("701")) {
                                        itemMonitor.setTitle("设备监测");
                                    } else {
                                        itemMonitor.setTitle("监测点列表");
                                    }
                                }
                                if (itemTransform != null) {
                                    if (typeId.equals("701")) {
                                        itemTransform.setVisible(false);
                                    } else {
                                        itemTransform.setVisible(true);
                                    }
                                }
                                if (itemPower != null) {
                                    if (typeId.equals("701")) {
                                        itemPower.setVisible(false);
                                    } else {
                                        itemPower.setVisible(true);
                                    }
                                }
                                if (itemEnvor != null) {
                                    if (typeId.equals("701")) {
                                        itemEnvor.setVisible(false);
                                    } else {
                                        itemEnvor.setVisible(true);
                                    }
                                }
                                if (itemReport != null) {
                                    if (typeId.equals("701")) {
                                        itemReport.setVisible(false);
                                    } else {
                                        itemReport.setVisible(true);
                                    }
                                }
                                String msgTag = jsonObject.getString("url");
                                //此次数据返回结果 是什么测量点类型1代表（负荷）2表示（负荷+光伏）3代表（光伏）
                                JSONObject msg = jsonObject.getJSONObject("msg");
                                // One count feeds both alarm labels, so either top-banner page
                                // shows the same number.
                                String alarmCount = msg.getString("alarmcount");//报警总条数
                                tvAlarmNum.setText(alarmCount + "条报警");
                                tvAlarmNum2.setText(alarmCount + "条报警");
                                // Tag 1 keeps the indicator row and fills the load texts. It also
                                // fills the top banner through the company request, the day, month
                                // and year split, and the hourly chart.
                                if (msgTag.equals("1")) {//用电测量点
                                    llIndicator.setVisibility(View.VISIBLE);
                                    tvFuheDesc.setText("用电实时负荷");
                                    tvRealUnit.setText("实时负荷(kW)");
                                    tvMaxUnit.setText("最大负荷值(kW)");
                                    tvMaxUnitTime.setText("最大负荷发生时间");
                                    // The reply is mapped with a Gson that has
                                    // NullStringToEmptyAdapterFactory registered, unlike the plain
                                    // Gson used for notices.
                                    OnlyUseBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().
                                            fromJson(msg.toString(), OnlyUseBean.class);
                                    // Power factors for this month and last month go through
                                    // getTwoDecimalFromStrTwo. Load and maximum load values go
                                    // through getTwoDecimalFromStr.
                                    tvThisMonthCos.setText(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_now_month()));
                                    tvLastMonthCos.setText(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_last_month()));
                                    tvRealFuhe.setText(MyTools2.getTwoDecimalFromStr(bean.getFh_days_msg().getDay_fh()));
                                    tvMaxFh.setText(MyTools2.getTwoDecimalFromStr(bean.getFh_days_msg().getMax_fh().getMax_value()));
                                    // The occurrence time is shown exactly as received.
                                    tvMaxFhOccurtime.setText(bean.getFh_days_msg().getMax_fh().getMax_time());
                                    //日月年的电度  单位是度
                                    //今日

                                    TopDataBean topDataBean = new TopDataBean();
                                    // Tag "1" makes page 0 of the top banner show the usage block
                                    // with the two power-factor values.
                                    topDataBean.setTag("1");
                                    topDataBean.setThis_month_cos(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_now_month()));
                                    topDataBean.setLast_month_cos(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_last_month()));
                                    // The top banner is filled only when the company request in
                                    // initTopTitleData succeeds. It then gets two pages: this bean
                                    // first and the company info bean second.
                                    initTopTitleData(topDataBean);

                                    // A missing day object leaves the previous day texts in place.
                                    // Each value's formatted string is checked for "万": if it is
                                    // present the character is removed and the unit becomes "万度";
                                    // otherwise the text is kept and the unit is "度". For example,
                                    // "1.25万" shows "1.25" with "万度", while "830.5" stays "830.5"
                                    // with "度". The share fields are shown as received.
                                    if (bean.getFgp_day_msg() != null) {

                                        String totalEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_day_msg().getTotalenergy());
                                        if (totalEnergy.contains("万")) {
                                            tvDayTotal.setText(totalEnergy.replace("万", ""));
                                            tvDayTotalUnit.setText("万度");
                                        } else {
                                            tvDayTotal.setText(totalEnergy);
                                            tvDayTotalUnit.setText("度");
                                        }

                                        String peakEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_day_msg().getPeakenergy());
                                        if (peakEnergy.contains("万")) {
                                            tvDayFeng.setText(peakEnergy.replace("万", ""));
                                            tvDayFengPer.setText(bean.getFgp_day_msg().getPeakenergyscale());
                                            tvDayFengUnit.setText("万度");
                                        } else {
                                            tvDayFeng.setText(peakEnergy);
                                            tvDayFengPer.setText(bean.getFgp_day_msg().getPeakenergyscale());
                                            tvDayFengUnit.setText("度");
                                        }

                                        String lowEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_day_msg().getLowenergy());
                                        if (lowEnergy.contains("万")) {
                                            tvDayGu.setText(lowEnergy.replace("万", ""));
                                            tvDayGuPer.setText(bean.getFgp_day_msg().getLowenergyscale());
                                            tvDayGuUnit.setText("万度");
                                        } else {
                                            tvDayGu.setText(lowEnergy);
                                            tvDayGuPer.setText(bean.getFgp_day_msg().getLowenergyscale());
                                            tvDayGuUnit.setText("度");
                                        }

                                        String peaceEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_day_msg().getPeacetimeenergy());
                                        if (peaceEnergy.contains("万")) {
                                            tvDayPing.setText(peaceEnergy.replace("万", ""));
                                            tvDayPingPer.setText(bean.getFgp_day_msg().getPeacetimeenergyscale());
                                            tvDayPingUnit.setText("万度");
                                        } else {
                                            tvDayPing.setText(peaceEnergy);
                                            tvDayPingPer.setText(bean.getFgp_day_msg().getPeacetimeenergyscale());
                                            tvDayPingUnit.setText("度");
                                        }

                                    }
                                    //本月
                                    if (bean.getFgp_month_msg() != null) {
                                        // The month block applies the same "万" rule to the month
                                        // object, and a missing month object leaves the month row
                                        // unchanged.
                                        String totalEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_month_msg().getTotalenergy());
                                        if (totalEnergy.contains("万")) {
                                            tvMonthTotal.setText(totalEnergy.replace("万", ""));
                                            tvMonthTotalUnit.setText("万度");
                                        } else {
                                            tvMonthTotal.setText(totalEnergy);
                                            tvMonthTotalUnit.setText("度");
                                        }

                                        String peakEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_month_msg().getPeakenergy());
                                        if (peakEnergy.contains("万")) {
                                            tvMonthFeng.setText(peakEnergy.replace("万", ""));
                                            tvMonthFengPer.setText(bean.getFgp_month_msg().getPeakenergyscale());
                                            tvMonthFengUnit.setText("万度");
                                        } else {
                                            tvMonthFeng.setText(peakEnergy);
                                            tvMonthFengPer.setText(bean.getFgp_month_msg().getPeakenergyscale());
                                            tvMonthFengUnit.setText("度");
                                        }

                                        String lowEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_month_msg().getLowenergy());
                                        if (lowEnergy.contains("万")) {
                                            tvMonthGu.setText(lowEnergy.replace("万", ""));
                                            tvMonthGuPer.setText(bean.getFgp_month_msg().getLowenergyscale());
                                            tvMonthGuUnit.setText("万度");
                                        } else {
                                            tvMonthGu.setText(lowEnergy);
                                            tvMonthGuPer.setText(bean.getFgp_month_msg().getLowenergyscale());
                                            tvMonthGuUnit.setText("度");
                                        }

                                        String peaceEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_month_msg().getPeacetimeenergy());
                                        if (peaceEnergy.contains("万")) {
                                            tvMonthPing.setText(peaceEnergy.replace("万", ""));
                                            tvMonthPingPer.setText(bean.getFgp_month_msg().getPeacetimeenergyscale());
                                            tvMonthPingUnit.setText("万度");
                                        } else {
                                            tvMonthPing.setText(peaceEnergy);
                                            tvMonthPingPer.setText(bean.getFgp_month_msg().getPeacetimeenergyscale());
                                            tvMonthPingUnit.setText("度");
                                        }
                                    }
                                    //本年
                                    if (bean.getFgp_year_msg() != null) {
                                        // The year block follows the same rule again, and a
                                        // missing year object leaves the year row unchanged.
                                        String totalEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_year_msg().getTotalenergy());
                                        if (totalEnergy.contains("万")) {
                                            tvYearTotal.setText(totalEnergy.replace("万", ""));
                                            tvYearTotalUnit.setText("万度");
                                        } else {
                                            tvYearTotal.setText(totalEnergy);
                                            tvYearTotalUnit.setText("度");
                                        }

                                        String peakEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_year_msg().getPeakenergy());
                                        if (peakEnergy.contains("万")) {
                                            tvYearFeng.setText(peakEnergy.replace("万", ""));
                                            tvYearFengPer.setText(bean.getFgp_year_msg().getPeakenergyscale());
                                            tvYearFengUnit.setText("万度");
                                        } else {
                                            tvYearFeng.setText(peakEnergy);
                                            tvYearFengPer.setText(bean.getFgp_year_msg().getPeakenergyscale());
                                            tvYearFengUnit.setText("度");
                                        }

                                        String lowEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_year_msg().getLowenergy());
                                        if (lowEnergy.contains("万")) {
                                            tvYearGu.setText(lowEnergy.replace("万", ""));
                                            tvYearGuPer.setText(bean.getFgp_year_msg().getLowenergyscale());
                                            tvYearGuUnit.setText("万度");
                                        } else {
                                            tvYearGu.setText(lowEnergy);
                                            tvYearGuPer.setText(bean.getFgp_year_msg().getLowenergyscale());
                                            tvYearGuUnit.setText("度");
                                        }

                                        String peaceEnergy = MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFgp_year_msg().getPeacetimeenergy());
                                        if (peaceEnergy.contains("万")) {
                                            tvYearPing.setText(peaceEnergy.replace("万", ""));
                                            tvYearPingPer.setText(bean.getFgp_year_msg().getPeacetimeenergyscale());
                                            tvYearPingUnit.setText("万度");
                                        } else {
                                            tvYearPing.setText(peaceEnergy);
                                            tvYearPingPer.setText(bean.getFgp_year_msg().getPeacetimeenergyscale());
                                            tvYearPingUnit.setText("度");
                                        }
                                    }
                                    //指标部分
                                    initUseEnergy();
                                    bean.getYxrl_percent_msg();
                                    //合并图
                                    CombineDataBean combineDataBean = new CombineDataBean();
                                    // Loads the hourly series into bannerMaxNeed, using the same
                                    // station-or-company parameters as the head request.
                                    getCombineData(combineDataBean);//装载第二张图大数据

                                } else if (msgTag.equals("2")) {//负荷+发电
                                    // Tag 2 hides the indicator row, reads load from the
                                    // getYd_fh_days_msg object, gives the top banner a single
                                    // usage page, and builds the two pie pages.
                                    llIndicator.setVisibility(View.GONE);
                                    tvFuheDesc.setText("用电实时负荷");
                                    tvRealUnit.setText("实时负荷(kW)");
                                    tvMaxUnit.setText("最大负荷值(kW)");
                                    tvMaxUnitTime.setText("最大负荷发生时间");
                                    HomeDataBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().
                                            fromJson(msg.toString(), HomeDataBean.class);
                                    //用电
                                    tvThisMonthCos.setText(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_now_month()));
                                    tvLastMonthCos.setText(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_last_month()));
                                    tvRealFuhe.setText(MyTools2.getTwoDecimalFromStr(bean.getYd_fh_days_msg().getDay_fh()));
                                    tvMaxFh.setText(MyTools2.getTwoDecimalFromStr(bean.getYd_fh_days_msg().getMax_fh().getMax_value()));
                                    tvMaxFhOccurtime.setText(bean.getYd_fh_days_msg().getMax_fh().getMax_time());
                                    //用电+发电
                                    List<TopDataBean> topList = new ArrayList<>();
                                    // Only one page is passed here, so for tag 2 the top banner
                                    // has only a page 0 and no company info page.
                                    TopDataBean dataBean1 = new TopDataBean();
                                    dataBean1.setTag("1");
                                    dataBean1.setThis_month_cos(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_now_month()));
                                    dataBean1.setLast_month_cos(MyTools2.getTwoDecimalFromStrTwo(bean.getCos_cal_msg().getCos_last_month()));
                                    topList.add(dataBean1);
                                    initTopData(topList);
                                    // The usage page takes its "use" values from getYd_dmy_msg,
                                    // its "buy" values from getGd_dmy_msg and its "3" values from
                                    // getUse_dmy_msg. Each covers today, month and year, together
                                    // with the matching money values.
                                    PieDataBean pieUseBean = new PieDataBean();
                                    pieUseBean.setDay_use(bean.getYd_dmy_msg().getDd_today());
                                    pieUseBean.setDay_buy(bean.getGd_dmy_msg().getDd_today());
                                    pieUseBean.setDay_3(bean.getUse_dmy_msg().getDd_today());
                                    pieUseBean.setDay_use_money(bean.getYd_dmy_msg().getMoney_dd_today());
                                    pieUseBean.setDay_buy_money(bean.getGd_dmy_msg().getMoney_dd_today());
                                    pieUseBean.setDay_3_money(bean.getUse_dmy_msg().getMoney_dd_today());
                                    pieUseBean.setMonth_use(bean.getYd_dmy_msg().getDd_month());
                                    pieUseBean.setMonth_buy(bean.getGd_dmy_msg().getDd_month());
                                    pieUseBean.setMonth_3(bean.getUse_dmy_msg().getDd_month());
                                    pieUseBean.setMonth_use_money(bean.getYd_dmy_msg().getMoney_dd_month());
                                    pieUseBean.setMonth_buy_money(bean.getGd_dmy_msg().getMoney_dd_month());
                                    pieUseBean.setMonth_3_money(bean.getUse_dmy_msg().getMoney_dd_month());
                                    pieUseBean.setYear_use(bean.getYd_dmy_msg().getDd_year());
                                    pieUseBean.setYear_buy(bean.getGd_dmy_msg().getDd_year());
                                    pieUseBean.setYear_3(bean.getUse_dmy_msg().getDd_year());
                                    pieUseBean.setYear_use_money(bean.getYd_dmy_msg().getMoney_dd_year());
                                    pieUseBean.setYear_buy_money(bean.getGd_dmy_msg().getMoney_dd_year());
                                    pieUseBean.setYear_3_money(bean.getUse_dmy_msg().getMoney_dd_year());
                                    // When the earnings object is absent, the three totals stay
                                    // unset on both beans. When it is present, both beans get the
                                    // same totals.
                                    if (bean.getEarningmoney_msg() != null) {
                                        pieUseBean.setMoney_day(MyTools2.getTwoDecimalFromStrMoney(bean.getEarningmoney_msg().getMoney_day()));
                                        pieUseBean.setMoney_month(MyTools2.getTwoDecimalFromStrMoney(bean.getEarningmoney_msg().getMoney_month()));
                                        pieUseBean.setMoney_year(MyTools2.getTwoDecimalFromStrMoney(bean.getEarningmoney_msg().getMoney_year()));

                                    }
                                    // The generation page takes "use" from getFd_dmy_msg and "buy"
                                    // from getSw_dmy_msg. It shares the same getUse_dmy_msg values
                                    // for "3", so both pies use the same second share.
                                    PieDataBean piePvBean = new PieDataBean();
                                    piePvBean.setDay_use(bean.getFd_dmy_msg().getDd_today());
                                    piePvBean.setDay_buy(bean.getSw_dmy_msg().getDd_today());
                                    piePvBean.setDay_3(bean.getUse_dmy_msg().getDd_today());
                                    piePvBean.setDay_use_money(bean.getFd_dmy_msg().getMoney_dd_today());
                                    piePvBean.setDay_buy_money(bean.getSw_dmy_msg().getMoney_dd_today());
                                    piePvBean.setDay_3_money(bean.getUse_dmy_msg().getMoney_dd_today());
                                    piePvBean.setMonth_use(bean.getFd_dmy_msg().getDd_month());
                                    piePvBean.setMonth_buy(bean.getSw_dmy_msg().getDd_month());
                                    piePvBean.setMonth_3(bean.getUse_dmy_msg().getDd_month());
                                    piePvBean.setMonth_use_money(bean.getFd_dmy_msg().getMoney_dd_month());
                                    piePvBean.setMonth_buy_money(bean.getSw_dmy_msg().getMoney_dd_month());
                                    piePvBean.setMonth_3_money(bean.getUse_dmy_msg().getMoney_dd_month());
                                    piePvBean.setYear_use(bean.getFd_dmy_msg().getDd_year());
                                    piePvBean.setYear_buy(bean.getSw_dmy_msg().getDd_year());
                                    piePvBean.setYear_3(bean.getUse_dmy_msg().getDd_year());
                                    piePvBean.setYear_use_money(bean.getFd_dmy_msg().getMoney_dd_year());
                                    piePvBean.setYear_buy_money(bean.getSw_dmy_msg().getMoney_dd_year());
                                    piePvBean.setYear_3_money(bean.getUse_dmy_msg().getMoney_dd_year());
                                    if (bean.getEarningmoney_msg() != null) {
                                        piePvBean.setMoney_day(MyTools2.getTwoDecimalFromStrMoney(bean.getEarningmoney_msg().getMoney_day()));
                                        piePvBean.setMoney_month(MyTools2.getTwoDecimalFromStrMoney(bean.getEarningmoney_msg().getMoney_month()));
                                        piePvBean.setMoney_year(MyTools2.getTwoDecimalFromStrMoney(bean.getEarningmoney_msg().getMoney_year()));
                                    }

                                    // The order fixes what each page means. Index 0 is read as
                                    // usage and index 1 as generation by BannerPieViewHolder and
                                    // by the pie tab handler.
                                    pieList.clear();
                                    pieList.add(pieUseBean);
                                    pieList.add(piePvBean);
                                    // Sets the pie pages and shows the tag-2 banners. The first
                                    // time it runs, it also registers the page listeners.
                                    initFaDianAndUseEnergy();
                                    bean.getYxrl_percent_msg();
                                    //合并图
                                    CombineDataBean combineDataBean = new CombineDataBean();
                                    getCombineData(combineDataBean);//装载第二张图大数据
                                } else if (msgTag.equals("3")) {//发电
                                    // Tag 3 switches the top labels to generation-power wording
                                    // and fills the weather, efficiency and generation figures.
                                    llIndicator.setVisibility(View.GONE);
                                    tvFuheDesc.setText("发电实时功率");
                                    tvRealUnit.setText("实时功率(kW)");
                                    tvMaxUnit.setText("最大功率(kW)");
                                    tvMaxUnitTime.setText("最大功率发生时间");
                                    OnlyPvDataBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().
                                            fromJson(msg.toString(), OnlyPvDataBean.class);
                                    // Efficiency and the three weather values come from
                                    // getPv_base_msg and are formatted with getTwoDecimalFromStr.
                                    tvFdxl.setText(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getFdxl()));
                                    tvFz.setText(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getDay_weather().getFsd()));
                                    tvWd.setText(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getDay_weather().getWd()));
                                    tvHum.setText(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getDay_weather().getSd()));
                                    tvRealFuhe.setText(MyTools2.getTwoDecimalFromStr(bean.getFh_days_msg().getDay_fh()));
                                    tvMaxFh.setText(MyTools2.getTwoDecimalFromStr(bean.getFh_days_msg().getMax_fh().getMax_value()));
                                    tvMaxFhOccurtime.setText(bean.getFh_days_msg().getMax_fh().getMax_time());

                                    // Tag "2" makes page 0 of the top banner show the generation
                                    // block instead of the usage block.
                                    List<TopDataBean> topListPv = new ArrayList<>();
                                    TopDataBean dataBean2 = new TopDataBean();
                                    dataBean2.setTag("2");
                                    dataBean2.setFdxl(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getFdxl()));
                                    dataBean2.setFz(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getDay_weather().getFsd()));
                                    dataBean2.setWd(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getDay_weather().getWd()));
                                    dataBean2.setHum(MyTools2.getTwoDecimalFromStr(bean.getPv_base_msg().getDay_weather().getSd()));
                                    topListPv.add(dataBean2);
                                    initTopData(topListPv);
                                    // Shows the generation banner and statistics row and hides the
                                    // blocks used only for tags 1 and 2.
                                    initFaDian();
                                    HuanBaoDataBean huanBaoDataBean = new HuanBaoDataBean();
                                    // The environmental figures are copied here. getAnalysis then
                                    // adds four investment values and builds the chart page, so
                                    // the generation banner is ready only after two more requests.
                                    huanBaoDataBean.setCarbon(bean.getPv_base_msg().getCarbon_save());
                                    huanBaoDataBean.setCoal(bean.getPv_base_msg().getStandardcarbon_save());
                                    huanBaoDataBean.setGrid(bean.getPv_base_msg().getBw_daycount());
                                    huanBaoDataBean.setCap(bean.getPv_base_msg().getZjrl());
                                    huanBaoDataBean.setTotaldd(bean.getPv_base_msg().getTotal_dd());
                                    getAnalysis(huanBaoDataBean);

                                    // These six values pass through the same formatter as the
                                    // split rows but are shown without splitting "万" off into a
                                    // unit label.
                                    tvDdDay.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getDmy_dd_msg().getDd_today()));
                                    tvDdMonth.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getDmy_dd_msg().getDd_month()));
                                    tvDdYear.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getDmy_dd_msg().getDd_year()));
                                    tvDdMoney.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getDmy_dd_msg().getMoney_dd_today()));
                                    tvMoneyMonth.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getDmy_dd_msg().getMoney_dd_month()));
                                    tvMoneyYear.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getDmy_dd_msg().getMoney_dd_year()));

                                }

                                // The indicators are turned off after every code-1 reply, whatever
                                // the tag.
                                bannerNum.setIndicatorVisible(false);
                                bannerMaxNeed.setIndicatorVisible(false);
                                bannerPie.setIndicatorVisible(false);
                                bannerHuanbao.setIndicatorVisible(false);
                            } else {
                                Utils2.showTs("数据请求出错");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A transport failure stops the spinner and shows the generic request
                        // error. The screen keeps its previous data.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        Utils2.showRequestErrorTs();
                    }
                });
    }

    /**
     * Asks for the station's investment analysis by resource_id. On code "1" it copies the four
     * totals into the bean and calls getBarData. A JSON error first sets all four to "0" and still
     * calls getBarData. With a null body, another code or a failure, getBarData is not reached and
     * the generation banner keeps its earlier pages.
     */
    private void getAnalysis(HuanBaoDataBean bean) {

        Map<String, String> params = new HashMap<>();
        params.put("resource_id", resourceId);
        RetrofitManager2.getInstance().createReq(ApiService2.class).getAnalysis(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                JSONObject msg = object.getJSONObject("msg");

                                String generQuantityTotal = msg.getString("GENER_QUANTITY_TOTAL");
                                String investment = msg.getString("INVESTMENT");
                                String costTotal = msg.getString("COST_TOTAL");
                                String investmentRate = msg.getString("INVESTMENT_RATE");
                                bean.setTotalddNew(generQuantityTotal);
                                bean.setINVESTMENT(investment);
                                bean.setCOST_TOTAL(costTotal);
                                bean.setINVESTMENT_RATE(investmentRate);

                                getBarData(bean);//获取环保一张图的数据
                            }
                        } catch (JSONException e) {
                            // The zero defaults let the environmental page still render. Its total
                            // energy then falls back to total_dd in the holder, because totalddNew
                            // is "0".
                            bean.setTotalddNew("0");
                            bean.setINVESTMENT("0");
                            bean.setCOST_TOTAL("0");
                            bean.setINVESTMENT_RATE("0");

                            getBarData(bean);//获取环保一张图的数据
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    //获取公司分负荷数据
    private void getCompanyFHData() {
        // Asks for company-level peak loads for today and yesterday, with dev_id set to companyId.
        // A value of "0.0" displays as "0". A time read as "null", which is what getString yields
        // for a JSON null, displays as "-". Other values pass through; for example, "356.2" stays
        // "356.2". Errors and failures leave the four labels unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("dev_id", companyId);
        RetrofitManager2.getInstance().createReq(ApiService2.class).getCompanyHomeData(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                JSONObject msg = object.getJSONObject("msg");

                                String peak_load_curday = msg.getString("peak_load_curday");
                                String peak_load_preday = msg.getString("peak_load_preday");
                                String peak_load_curday_time = msg.getString("peak_load_curday_time");
                                String peak_load_preday_time = msg.getString("peak_load_preday_time");

                                tvTodayFuhe.setText(peak_load_curday.equals("0.0") ? "0" : peak_load_curday);
                                tvTodayTime.setText(peak_load_curday_time.equals("null") ? "-" : peak_load_curday_time);
                                tvLaFuhe.setText(peak_load_preday.equals("0.0") ? "0" : peak_load_preday);
                                tvLaTime.setText(peak_load_preday_time.equals("null") ? "-" : peak_load_preday_time);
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


    //初始化数据
    private void initTopData(List<TopDataBean> list) {
        // Saves the current page before replacing the pages, and restores page 1 afterwards if it
        // was showing, so a refresh on the company page stays there.
        int currentItem = bannerNum.getViewPager().getCurrentItem();
        bannerNum.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        // The listener is added only on the first call. Later calls only replace pages.
        if (!isAdd) {
            bannerNum.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    //if i=0 用电
                    if (i == 0) {
                        // Station page: requests use the station, the station rows and the first
                        // alarm and call icons are shown, and the company data row is hidden.
                        canOnlyChooseCompany = false;
                        rlAlarm1.setVisibility(View.VISIBLE);
                        tvPhone.setVisibility(View.VISIBLE);
                        rl2.setVisibility(View.GONE);
                        tvPhone2.setVisibility(View.GONE);
                        v1Able.setVisibility(View.VISIBLE);
                        v1Unable.setVisibility(View.GONE);
                        v2Able.setVisibility(View.GONE);
                        v2Unable.setVisibility(View.VISIBLE);
                        Utils2.print("000000");
                        llStation.setVisibility(View.VISIBLE);
                        llFuhe.setVisibility(View.VISIBLE);
                        llTopData.setVisibility(View.GONE);
                    } else {
                        // Company page: requests use the company id with type "100", and the
                        // company data row replaces the station rows and the load block.
                        canOnlyChooseCompany = true;
                        rlAlarm1.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                        rl2.setVisibility(View.VISIBLE);
                        tvPhone2.setVisibility(View.VISIBLE);
                        v1Able.setVisibility(View.GONE);
                        v1Unable.setVisibility(View.VISIBLE);
                        v2Able.setVisibility(View.VISIBLE);
                        v2Unable.setVisibility(View.GONE);
                        Utils2.print("111000");
                        llStation.setVisibility(View.GONE);
                        llFuhe.setVisibility(View.GONE);
                        llTopData.setVisibility(View.VISIBLE);
                    }
                    // A new head request goes out only when the page index actually changes; for
                    // example, moving from 0 to 1 sends one, but reselecting the same page does
                    // not. currentPos then records the page.
                    if (currentPos != i) {
                        initHomeData();
                        Utils2.print("刷新了1次哦");
                    }
                    currentPos = i;

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        if (currentItem == 1) {
            // Restoring page 1 may call onPageSelected. Because currentPos is already 1, no second
            // head request is sent.
            bannerNum.getViewPager().setCurrentItem(1);
        }
        isAdd = true;
    }


    //获取后台数据
    private void initTopTitleData(TopDataBean topDataBean) {
        // Fetches company facts by company_id and, on success, gives the top banner two pages: the
        // passed bean and an info bean. The voltage is an int divided by 1000 with integer
        // division; for example, 10000 gives "10" and 400 gives "0". If getInt cannot read a field
        // as a number, the JSON error leaves the banner as it was.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyId);
        RetrofitManager2.getInstance().createReq(ApiService2.class).getCompany(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONObject msg = object.getJSONObject("msg");
                        int valtage = msg.getInt("valtage");
                        String contract_capacity = msg.getString("contract_capacity");
                        int run_compacity = msg.getInt("run_compacity");
                        String vol_trans_count = msg.getString("vol_trans_count");
                        String monitor_count = msg.getString("monitor_count");

                        List<TopDataBean> data_list = new ArrayList<>();
                        data_list.add(topDataBean);
                        TopDataBean b1 = new TopDataBean();
                        b1.setvLevel(valtage / 1000 + "");
                        b1.setHetongCap(contract_capacity);
                        b1.setZjCap(String.valueOf(run_compacity));
                        b1.setTransfNum(vol_trans_count);
                        b1.setMonitorNum(monitor_count);
                        data_list.add(b1);
                        //初始化数据
                        initTopData(data_list);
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

    //初始化中间第二张图（合并图）
    private void getCombineData(CombineDataBean bean) {
        // Builds four hourly series from the reply: today's and yesterday's power from
        // "day_p_line" and "Yesterday_p_line", and today's and yesterday's energy from
        // "day_dd_line" and "Yesterday_dd_line". A missing key or a missing "data" array leaves
        // that series empty. The result becomes the single page of bannerMaxNeed, drawn by
        // BannerViewHolderNeed at position 0.
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getCombineData(canOnlyChooseCompany ? companyId : resourceId, companyId, canOnlyChooseCompany ? "100" : typeId,sel_type)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                CombineDataBean data = new CombineDataBean();
                                //y值
                                List<Float> l1 = new ArrayList<>();
                                List<Float> l2 = new ArrayList<>();
                                List<Float> l3 = new ArrayList<>();
                                List<Float> l4 = new ArrayList<>();
                                //  json
                                JSONObject msg = object.getJSONObject("msg");
                                if (msg.has("day_p_line")) {
                                    JSONObject day_p_line = msg.getJSONObject("day_p_line");
                                    if (day_p_line.has("data")) {
                                        JSONArray array = day_p_line.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            // A "-" entry becomes the -0.1f marker, which the
                                            // chart builders skip and the marker view shows as
                                            // "-". Other entries are read through their string
                                            // form; for example, 12.5 becomes "12.5" and then
                                            // 12.5f.
                                            if (!array.get(i).equals("-")) {
                                                l1.add(Float.valueOf(String.valueOf(array.get(i))));
                                            } else {
                                                l1.add(-0.1f);
                                            }
                                        }
                                    }
                                }
                                if (msg.has("Yesterday_p_line")) {
                                    JSONObject day_p_line = msg.getJSONObject("Yesterday_p_line");
                                    if (day_p_line.has("data")) {
                                        JSONArray array = day_p_line.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            if (!array.get(i).equals("-")) {
                                                l2.add(Float.valueOf(String.valueOf(array.get(i))));
                                            } else {
                                                l2.add(-0.1f);
                                            }
                                        }
                                    }
                                }
                                if (msg.has("day_dd_line")) {
                                    JSONObject day_p_line = msg.getJSONObject("day_dd_line");
                                    if (day_p_line.has("data")) {
                                        JSONArray array = day_p_line.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            if (!array.get(i).equals("-")) {
                                                l3.add(Float.valueOf(String.valueOf(array.get(i))));
                                            } else {
                                                l3.add(-0.1f);
                                            }
                                        }
                                    }
                                }
                                if (msg.has("Yesterday_dd_line")) {
                                    JSONObject day_p_line = msg.getJSONObject("Yesterday_dd_line");
                                    if (day_p_line.has("data")) {
                                        JSONArray array = day_p_line.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            if (!array.get(i).equals("-")) {
                                                l4.add(Float.valueOf(String.valueOf(array.get(i))));
                                            } else {
                                                l4.add(-0.1f);
                                            }
                                        }
                                    }
                                }
                                data.setL1(l1);
                                data.setL2(l2);
                                data.setL3(l3);
                                data.setL4(l4);
                                // Clearing first means the list holds exactly one page after each
                                // successful reply.
                                combineList.clear();
                                combineList.add(data);
                                bannerMaxNeed.setPages(combineList, new MZHolderCreator<BannerViewHolderNeed>() {
                                    @Override
                                    public BannerViewHolderNeed createViewHolder() {
                                        return new BannerViewHolderNeed();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            //即使数据错误，也初始化错误数据图表
                            CombineDataBean data = new CombineDataBean();
                            //y值
                            List<Float> l1 = new ArrayList<>();
                            // On a JSON error the page gets four empty series. initChart returns
                            // at once for them, so no data is set on the chart.
                            List<Float> l2 = new ArrayList<>();
                            List<Float> l3 = new ArrayList<>();
                            List<Float> l4 = new ArrayList<>();
                            data.setL1(l1);
                            data.setL2(l2);
                            data.setL3(l3);
                            data.setL4(l4);
                            combineList.clear();
                            combineList.add(data);
                            bannerMaxNeed.setPages(combineList, new MZHolderCreator<BannerViewHolderNeed>() {
                                @Override
                                public BannerViewHolderNeed createViewHolder() {
                                    return new BannerViewHolderNeed();
                                }
                            });
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    //环保两图数据  第一图
    private void getBarData(HuanBaoDataBean huanBaoDataBean) {
        // Fetches the same hourly reply as getCombineData, but with the station's resourceId and
        // typeId whichever top page is active. The energy lines are required: a missing
        // "day_dd_line" or "Yesterday_dd_line" throws and takes the error path. The power lines
        // are optional. Page 0 carries the series and page 1 is the environmental bean passed in.
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getCombineData(resourceId, companyId, typeId,sel_type)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                HuanBaoDataBean data = new HuanBaoDataBean();
                                //y值
                                List<Float> f1 = new ArrayList<>();
                                List<Float> f2 = new ArrayList<>();
                                JSONObject msg = object.getJSONObject("msg");
                                JSONObject today = msg.getJSONObject("day_dd_line");
                                JSONArray todayArray = today.getJSONArray("data");
                                for (int i = 0; i < todayArray.length(); i++) {
                                    // The same "-" to -0.1f rule as in getCombineData applies to
                                    // every series here.
                                    if (!todayArray.get(i).equals("-")) {
                                        f1.add(Float.valueOf(String.valueOf(todayArray.get(i))));
                                    } else {
                                        f1.add(-0.1f);
                                    }
                                }
                                JSONObject last = msg.getJSONObject("Yesterday_dd_line");
                                JSONArray lastArray = last.getJSONArray("data");
                                for (int i = 0; i < lastArray.length(); i++) {
                                    if (!lastArray.get(i).equals("-")) {
                                        f2.add(Float.valueOf(String.valueOf(lastArray.get(i))));
                                    } else {
                                        f2.add(-0.1f);
                                    }
                                }
                                // F1 and F2 feed the bars, and F3 and F4 feed the lines in
                                // BannerViewHolderHuanBao.
                                data.setF1(f1);
                                data.setF2(f2);
                                List<Float> f3 = new ArrayList<>();
                                List<Float> f4 = new ArrayList<>();
                                if (msg.has("day_p_line")) {
                                    JSONObject day_p_line = msg.getJSONObject("day_p_line");
                                    if (day_p_line.has("data")) {
                                        JSONArray array = day_p_line.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            if (!array.get(i).equals("-")) {
                                                f3.add(Float.valueOf(String.valueOf(array.get(i))));
                                            } else {
                                                f3.add(-0.1f);
                                            }
                                        }
                                    }
                                }
                                if (msg.has("Yesterday_p_line")) {
                                    JSONObject day_p_line = msg.getJSONObject("Yesterday_p_line");
                                    if (day_p_line.has("data")) {
                                        JSONArray array = day_p_line.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            if (!array.get(i).equals("-")) {
                                                f4.add(Float.valueOf(String.valueOf(array.get(i))));
                                            } else {
                                                f4.add(-0.1f);
                                            }
                                        }
                                    }
                                }
                                data.setF3(f3);
                                data.setF4(f4);

                                // The page order matters: the holder draws the chart at position 0
                                // and the figures at position 1.
                                huanbaoList.clear();
                                huanbaoList.add(data);
                                huanbaoList.add(huanBaoDataBean);
                                bannerHuanbao.setPages(huanbaoList, new MZHolderCreator<BannerViewHolderHuanBao>() {
                                    @Override
                                    public BannerViewHolderHuanBao createViewHolder() {
                                        return new BannerViewHolderHuanBao();
                                    }
                                });


                            }
                        } catch (JSONException e) {
                            // On a JSON error the chart page has empty series, so initCChart
                            // returns at once. The figures page is still built from the passed
                            // bean.
                            HuanBaoDataBean data = new HuanBaoDataBean();
                            //y值
                            List<Float> f1 = new ArrayList<>();
                            List<Float> f2 = new ArrayList<>();
                            List<Float> f3 = new ArrayList<>();
                            List<Float> f4 = new ArrayList<>();
                            data.setF1(f1);
                            data.setF2(f2);
                            data.setF3(f3);
                            data.setF4(f4);

                            huanbaoList.clear();
                            huanbaoList.add(data);
                            huanbaoList.add(huanBaoDataBean);
                            bannerHuanbao.setPages(huanbaoList, new MZHolderCreator<BannerViewHolderHuanBao>() {
                                @Override
                                public BannerViewHolderHuanBao createViewHolder() {
                                    return new BannerViewHolderHuanBao();
                                }
                            });

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    //初始化界面
    private void initView() {
        // A null tint list keeps the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        ViewGroup.LayoutParams layoutParams = navigationView.getLayoutParams();
        // The drawer width is three fifths of the screen width. The multiplication comes before
        // the integer division, so 1080 px gives 648.
        layoutParams.width = 3 * getResources().getDisplayMetrics().widthPixels / 5;
        navigationView.setLayoutParams(layoutParams);
        // The items are kept so that the type-dependent title and visibility can be changed later
        // without another lookup.
        itemMonitor = navigationView.getMenu().findItem(R.id.id_device_monitor);
        itemTransform = navigationView.getMenu().findItem(R.id.id_transform);
        itemPower = navigationView.getMenu().findItem(R.id.id_power_monitor);
        itemEnvor = navigationView.getMenu().findItem(R.id.id_environment_monitor);
        itemReport = navigationView.getMenu().findItem(R.id.id_report);

    }


    //顶部自定义控件
    public class BannerViewHolder implements MZViewHolder<TopDataBean> {

        /**
         * Holder for the top banner. It inflates one page layout with three blocks, and onBind
         * picks which block to show from the position and the tag. The fields belong to each
         * holder, so each page keeps its own views.
         */
        private LinearLayout ll_use;
        private LinearLayout ll_fadian;
        private LinearLayout ll_info;//基础信息
        private TextView tv_this_month_cos;
        private TextView tv_last_month_cos;
        private TextView tv_fdxl;
        private TextView tv_fz;
        private TextView tv_wd;
        private TextView tv_hum;

        private TextView tv_trans_level;//电压等级
        private TextView tv_zj_cap;//总计容量
        private TextView tv_transf_num;//变压器数量
        private TextView tv_monit_num;//监测点数量

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_num, null);
            ll_use = view.findViewById(R.id.ll_use);
            ll_fadian = view.findViewById(R.id.ll_fadian);
            ll_info = view.findViewById(R.id.ll_info);
            tv_this_month_cos = view.findViewById(R.id.tv_this_month_cos);
            tv_last_month_cos = view.findViewById(R.id.tv_last_month_cos);
            tv_fdxl = view.findViewById(R.id.tv_fdxl);
            tv_fz = view.findViewById(R.id.tv_fz);
            tv_wd = view.findViewById(R.id.tv_wd);
            tv_hum = view.findViewById(R.id.tv_hum);
            tv_trans_level = view.findViewById(R.id.tv_trans_level);
            tv_zj_cap = view.findViewById(R.id.tv_zj_cap);
            tv_transf_num = view.findViewById(R.id.tv_transf_num);
            tv_monit_num = view.findViewById(R.id.tv_monit_num);
            // The usage block opens the day, month and year screen for the chosen station.
            // companyStation guards the station lookup, so a missing station shows a toast
            // instead.
            ll_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!companyStation()) {
                        Utils2.showTs("暂无信息哦");
                        return;
                    }
                    Intent intent = new Intent(HomeActivityNew.this, PowerFactoryDMYActivity.class);
                    intent.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID());
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                }
            });
            return view;
        }

        @Override
        public void onBind(Context context, int position, TopDataBean data) {
            // Position 0 hides the info block and shows the usage block for tag "1" or the
            // generation block for tag "2". With any other tag at position 0, neither block's
            // visibility changes.
            if (position == 0) {
                ll_info.setVisibility(View.GONE);
                if (data.getTag().equals("1")) {
                    ll_use.setVisibility(View.VISIBLE);
                    ll_fadian.setVisibility(View.GONE);
                    tv_this_month_cos.setText(data.getThis_month_cos());
                    tv_last_month_cos.setText(data.getLast_month_cos());
                } else if (data.getTag().equals("2")) {
                    ll_use.setVisibility(View.GONE);
                    ll_fadian.setVisibility(View.VISIBLE);
                    tv_fdxl.setText(data.getFdxl());
                    tv_fz.setText(data.getFz());
                    tv_wd.setText(data.getWd());
                    tv_hum.setText(data.getHum());
                }
            } else if (position == 1) {
                // Position 1 shows only the info block, with the voltage level, capacity,
                // transformer count and monitor count from the company request.
                ll_info.setVisibility(View.VISIBLE);
                ll_use.setVisibility(View.GONE);
                ll_fadian.setVisibility(View.GONE);
                tv_trans_level.setText(data.getvLevel());
                tv_zj_cap.setText(data.getZjCap());
                tv_transf_num.setText(data.getTransfNum());
                tv_monit_num.setText(data.getMonitorNum());
            }
        }
    }

    //第二张图
    public class BannerViewHolderNeed implements MZViewHolder<CombineDataBean>, View.OnClickListener {
        /**
         * Holder for the middle banner. Position 0 is the hourly combined chart, position 1 the
         * capacity-use doughnuts, and position 2 the max-demand view, whose data loads on its
         * first bind. The month and year tabs read combineList at maxNeedPosition, which the
         * banner's page listener keeps current.
         */
        private CombinedChart cChart;
        private Context context;
        private LinearLayout ll_content, ll_charge_power, ll_max, ll_to_left, ll_to_right, ll_to_cap, ll_to_max;
        private DoughnutViewHalf circleView, circleView_last_month;
        private TextView tv_month_per, tv_run_cap_1, tv_month_max_value, tv_month_max_value_time;
        private TextView tv_year_per, tv_run_cap_2, tv_year_max_value, tv_year_max_value_time;
        private TextView tv_month, tv_year, tv_this_desc, tv_last_desc, tv_max_need_desc,tv_dev_name;
        private LinearLayout ll_dev_name;

        /**
         * Holds the incoming lines from initMaxData. Picker index i maps to lineList.get(i).
         */
        private List<LineBean> lineList = new ArrayList<>();

        /**
         * Set when the line request returns a body, before its code is checked. Later binds of
         * position 2 then skip the request, even when that reply's code was not "1".
         */
        private boolean isDoa = false;//下载过一次


        @Override
        public View createView(Context context) {
            // The context is kept for colour lookups, for the marker view, and for the picker,
            // which casts it to Activity.
            this.context = context;
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_max_need, null);
            cChart = view.findViewById(R.id.cChart);
            ll_content = view.findViewById(R.id.ll_content);
            ll_charge_power = view.findViewById(R.id.ll_charge_power);
            ll_max = view.findViewById(R.id.ll_max);

            ll_to_left = view.findViewById(R.id.ll_to_left);
            ll_to_right = view.findViewById(R.id.ll_to_right);
            ll_to_cap = view.findViewById(R.id.ll_to_cap);
            ll_to_max = view.findViewById(R.id.ll_to_max);

            circleView = view.findViewById(R.id.circleView);
            circleView_last_month = view.findViewById(R.id.circleView_last_month);

            // Only the left arrow starts visible; the other three jump targets stay hidden.
            ll_to_right.setVisibility(View.GONE);
            ll_to_cap.setVisibility(View.GONE);
            ll_to_max.setVisibility(View.GONE);

            tv_month_per = view.findViewById(R.id.tv_month_per);
            tv_run_cap_1 = view.findViewById(R.id.tv_run_cap_1);
            tv_month_max_value = view.findViewById(R.id.tv_month_max_value);
            tv_month_max_value_time = view.findViewById(R.id.tv_month_max_value_time);

            tv_year_per = view.findViewById(R.id.tv_year_per);
            tv_run_cap_2 = view.findViewById(R.id.tv_run_cap_2);
            tv_year_max_value = view.findViewById(R.id.tv_year_max_value);
            tv_year_max_value_time = view.findViewById(R.id.tv_year_max_value_time);

            tv_month = view.findViewById(R.id.tv_month);
            tv_year = view.findViewById(R.id.tv_year);

            tv_this_desc = view.findViewById(R.id.tv_this_desc);
            tv_last_desc = view.findViewById(R.id.tv_last_desc);
            tv_max_need_desc = view.findViewById(R.id.tv_max_need_desc);

            ll_dev_name = view.findViewById(R.id.ll_dev_name);
            tv_dev_name = view.findViewById(R.id.tv_dev_name);

            // The month tab, the year tab, the max-need title and the line name all route to this
            // holder's onClick.
            tv_month.setOnClickListener(this);
            tv_year.setOnClickListener(this);
            tv_max_need_desc.setOnClickListener(this);
            ll_dev_name.setOnClickListener(this);
            //初始化点击事件
            initNeedView();

            return view;
        }

        @Override
        public void onBind(Context context, int position, CombineDataBean data) {
            // Position 0 draws the chart from the four series and shows only the power block.
            if (position == 0) {
                initChart(data.getL1(), data.getL2(), data.getL3(), data.getL4());
                ll_content.setVisibility(View.GONE);
                ll_charge_power.setVisibility(View.VISIBLE);
                ll_max.setVisibility(View.GONE);
            } else if (position == 1) {
                // Position 1 fills each percentage only when it is present. Each value is halved
                // before it goes to the half doughnut; for example, "0.8" is set as 0.4f. The run
                // capacity gets a "kVA" suffix.
                ll_content.setVisibility(View.VISIBLE);
                ll_charge_power.setVisibility(View.GONE);
                ll_max.setVisibility(View.GONE);
                if (data.getPer1_month() != null) {
                    //月和年的主要数据需要改变
                    tv_month_per.setText(MyTools2.getFourDecimalFromStr(data.getPer1_month()));
                    tv_run_cap_1.setText(data.getRunCap1() + "kVA");
                    circleView.setValue(Float.valueOf(data.getPer1_month()) / 2f);
                }
                if (data.getPer2_month() != null) {
                    //月和年的主要数据需要改变
                    tv_year_per.setText(MyTools2.getFourDecimalFromStr(data.getPer2_month()));
                    tv_run_cap_2.setText(data.getRunCap2() + "kVA");
                    circleView_last_month.setValue(Float.valueOf(data.getPer2_month()) / 2f);
                }
            } else if (position == 2) {//最大需量
                ll_content.setVisibility(View.GONE);
                ll_charge_power.setVisibility(View.GONE);
                ll_max.setVisibility(View.VISIBLE);
                // The max-demand request is sent only on the first bind of position 2.
                if (!isDoa) {
                    initMaxData();
                }
            }

        }

        private void initMaxData() {
            // Lists the incoming lines for resourceId with the fixed arguments "160" and "进线". The
            // first entry's name is shown and its demand is loaded; the other entries only fill
            // lineList for the picker.
            RetrofitManager2.getInstance().createReq(ApiService2.class)
                    .getLine(resourceId, "160", "进线")
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.body() == null) {
                                return;
                            }
                            isDoa = true;
                            Utils2.print("进线数据" + response.body().toString());
                            try {
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getString("code").equals("1")) {
                                    List<String> msg = new ArrayList<>();
                                    List<String> id = new ArrayList<>();
                                    // Clearing keeps lineList equal to the latest reply.
                                    lineList.clear();
                                    JSONArray msgArray = object.getJSONArray("msg");
                                    for (int i = 0; i < msgArray.length(); i++) {
                                        JSONObject obj = msgArray.getJSONObject(i);
                                        String deviceId = obj.getString("deviceid");
                                        String name = obj.getString("name");
                                        id.add(deviceId);
                                        msg.add(name);
                                        LineBean bean = new LineBean();
                                        bean.setDeviceId(deviceId);
                                        bean.setName(name);
                                        lineList.add(bean);
                                        if (i == 0) {
                                            //默认第一个进线名
                                            tv_dev_name.setText(name);
                                            //进线的最大需量哦
                                            initData1(deviceId);
                                        }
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
         * Loads maximum demand for one line device. The current month's value and time go to the
         * first pair of labels. The previous month's value and time go to the second pair, whose
         * ids are named for the year. A JSON error or a missing block leaves the labels unchanged.
         */
        private void initData1(String deviceId) {
            RetrofitManager2.getInstance().createReq(ApiService2.class).getMaxNeedData(deviceId).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() == null) {
                        return;
                    }
                    Utils2.print(response.body().toString());
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString("code").equals("1")) {
                            JSONObject msg = object.getJSONObject("msg");

                            JSONObject md_max_curmonth = msg.getJSONObject("md_max_curmonth");
                            String cur_max_time = md_max_curmonth.getString("max_time");
                            String cur_max_value = md_max_curmonth.getString("max_value");
                            JSONObject md_max_premonth = msg.getJSONObject("md_max_premonth");
                            String pre_max_time = md_max_premonth.getString("max_time");
                            String pre_max_value = md_max_premonth.getString("max_value");

                            tv_month_max_value.setText(cur_max_value);
                            tv_month_max_value_time.setText(cur_max_time);
                            tv_year_max_value.setText(pre_max_value);
                            tv_year_max_value_time.setText(pre_max_time);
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
         * The month and year tabs redraw both percentages, both capacities and both doughnuts from
         * the page at maxNeedPosition. Month uses the per1 and per2 month values and year uses the
         * year values, each halved for its doughnut. The max-need title opens MaxNeedActivity with
         * resourceId, and the line row opens a picker over lineList.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.tv_month:
                    tv_month.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tv_month.setBackgroundResource(R.drawable.border_corners_n_green_left);
                    tv_year.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_year.setBackgroundResource(0);
                    tv_month_per.setText(MyTools2.getFourDecimalFromStr(combineList.get(maxNeedPosition).getPer1_month()));
                    tv_run_cap_1.setText(combineList.get(maxNeedPosition).getRunCap1() + "kVA");
                    tv_year_per.setText(MyTools2.getFourDecimalFromStr(combineList.get(maxNeedPosition).getPer2_month()));
                    tv_run_cap_2.setText(combineList.get(maxNeedPosition).getRunCap2() + "kVA");
                    circleView.setValue(Float.valueOf(combineList.get(maxNeedPosition).getPer1_month()) / 2f);
                    circleView_last_month.setValue(Float.valueOf(combineList.get(maxNeedPosition).getPer2_month()) / 2f);

                    tv_this_desc.setText("本月");
                    tv_last_desc.setText("上月");
                    break;
                case R.id.tv_year:
                    tv_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tv_year.setBackgroundResource(R.drawable.border_corners_n_green_right);
                    tv_month.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_month.setBackgroundResource(0);
                    tv_month_per.setText(MyTools2.getFourDecimalFromStr(combineList.get(maxNeedPosition).getPer1_year()));
                    tv_run_cap_1.setText(combineList.get(maxNeedPosition).getRunCap1() + "kVA");
                    tv_year_per.setText(MyTools2.getFourDecimalFromStr(combineList.get(maxNeedPosition).getPer2_year()));
                    tv_run_cap_2.setText(combineList.get(maxNeedPosition).getRunCap2() + "kVA");
                    circleView.setValue(Float.valueOf(combineList.get(maxNeedPosition).getPer1_year()) / 2f);
                    circleView_last_month.setValue(Float.valueOf(combineList.get(maxNeedPosition).getPer2_year()) / 2f);

                    tv_this_desc.setText("今年");
                    tv_last_desc.setText("去年");

                    break;
                case R.id.tv_max_need_desc:
                    //跳转到最大需量table
                    Intent intent = new Intent(context, MaxNeedActivity.class);
                    intent.putExtra("stationId", resourceId);
                    startActivity(intent);
                    break;
                case R.id.ll_dev_name:
                    // With no lines loaded, the tap does nothing.
                    if (lineList.size() != 0) {
                        List<String> msg = new ArrayList<>();
                        for (LineBean bean:lineList){
                            msg.add(bean.getName());
                        }
                        OptionPicker picker = new OptionPicker((Activity) context, msg);
                        picker.setCycleDisable(true);
                        // The picker always starts at the first line, whatever line is currently
                        // shown.
                        picker.setSelectedIndex(0);
                        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                //设置名字和传值用的ID
                                tv_dev_name.setText(item);
                                // The picked index addresses lineList directly, so the picker's
                                // order must match the list.
                                initData1(lineList.get(index).getDeviceId());
                            }
                        });
                        picker.show();
                    }
                    break;
            }

        }

        //点击翻页
        private void initNeedView() {
            // The arrows jump to fixed pages: left goes to 0, right and capacity go to 1, and max
            // goes to 2.
            ll_to_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerMaxNeed.getViewPager().setCurrentItem(0);
                }
            });
            ll_to_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerMaxNeed.getViewPager().setCurrentItem(1);
                }
            });
            ll_to_cap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerMaxNeed.getViewPager().setCurrentItem(1);
                }
            });
            ll_to_max.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerMaxNeed.getViewPager().setCurrentItem(2);
                }
            });
        }

        /**
         * Draws the chart unless all four series are empty. Line points sit at i+0.5, and grouped
         * bars are laid out in one-unit groups starting at 0, so a full series keeps each hour's
         * bars and point together. The marker floors the touched x into an hour; for example, 7.5
         * gives 7, the label "07:00" and the values at index 7. A marker value or a missing index
         * shows "-".
         */
        private void initChart(List<Float> list1, List<Float> list2, List<Float> list3, List<Float> list4) {
            if (list1.size() == 0 && list2.size() == 0 && list3.size() == 0 && list4.size() == 0) {
                return;
            }
            cChart.getDescription().setEnabled(false);
            // background color
            cChart.setBackgroundColor(Color.WHITE);

            cChart.setDrawGridBackground(false);
            cChart.setDrawBarShadow(false);

            cChart.setHighlightFullBarEnabled(false);

            MyMarkerViewForCombine mv = new MyMarkerViewForCombine(context, R.layout.custom_marker_view_for_combine, new OnCombineChooseListener() {
                @Override
                public void click(float entryX, TextView tv_time, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
                    // Flooring before the int cast maps any x in [7, 8) to index 7.
                    int index = (int) Math.floor(entryX);
                    tv_time.setText(xValues_time[index]);
                    // Each series is length-checked separately, because the four may differ in
                    // length or be empty.
                    if (index < list1.size()) {
                        tv1.setText("今日有功功率：" + (list1.get(index) == -0.1f ? "-" : list1.get(index)) + " kW");
                    } else {
                        tv1.setText("今日有功功率：-");
                    }
                    if (index < list2.size()) {
                        tv2.setText("昨日有功功率：" + (list2.get(index) == -0.1f ? "-" : list2.get(index)) + " kW");
                    } else {
                        tv2.setText("昨日有功功率：-");
                    }
                    if (index < list3.size()) {
                        tv3.setText("今日用电量：" + (list3.get(index) == -0.1f ? "-" : list3.get(index)) + " 度");
                    } else {
                        tv3.setText("今日用电量：-");
                    }
                    if (index < list4.size()) {
                        tv4.setText("昨日用电量：" + (list4.get(index) == -0.1f ? "-" : list4.get(index)) + " 度");
                    } else {
                        tv4.setText("昨日用电量：-");
                    }
                }
            });
            mv.setChartView(cChart); // For bounds control
            cChart.setMarker(mv);

            // draw bars behind lines
            cChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
            });

            Legend l = cChart.getLegend();
            l.setEnabled(false);

            YAxis rightAxis = cChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextSize(10);

            YAxis leftAxis = cChart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            // The bars use this left axis, which starts at zero. The lines use the right axis.
            leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
            leftAxis.setTextSize(10);


            XAxis xAxis = cChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            xAxis.setGranularity(1f);
            // Values outside 0 to 23 show "00:00". Otherwise the value is truncated; for example,
            // 13.7 shows "13:00".
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value < 0 || value > 23) {
                        return "00:00";
                    }
                    return xValues_time[(int) value];
                }
            });

            CombinedData data = new CombinedData();

            // Both data types are set before the axis maximum is computed from the combined data.
            data.setData(generateLineData(list1, list2));
            data.setData(generateBarData(list3, list4));


            // Leaves a quarter unit of room after the right-most x value of either data type.
            xAxis.setAxisMaximum(data.getXMax() + 0.25f);

            cChart.setData(data);
            cChart.invalidate();
        }

        /**
         * Builds today's and yesterday's power curves on the right axis, one point per hour at x =
         * i + 0.5. Marker entries are dropped, so the curve runs straight between its neighbours;
         * for example, with hour 3 missing, the points at 2.5 and 4.5 are joined.
         */
        private LineData generateLineData(List<Float> l1, List<Float> l2) {

            LineData d = new LineData();

            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<Entry> entries2 = new ArrayList<>();

            for (int i = 0; i < l1.size(); i++) {
                if (l1.get(i) != -0.1f) {
                    //从0.5开始，代表从0点开始
                    entries.add(new Entry(0.5f + i, l1.get(i)));
                }
            }
            for (int i = 0; i < l2.size(); i++) {
                if (l2.get(i) != -0.1f) {
                    entries2.add(new Entry(0.5f + i, l2.get(i)));
                }
            }

            LineDataSet set_now = new LineDataSet(entries, "今日有功功率");
            set_now.setColor(ContextCompat.getColor(context, R.color.n_line_today));
            set_now.setLineWidth(2.5f);
            set_now.setCircleColor(ContextCompat.getColor(context, R.color.n_line_today));
            set_now.setCircleRadius(3f);
            set_now.setFillColor(ContextCompat.getColor(context, R.color.n_line_today));
            set_now.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_now.setDrawValues(false);
            LineDataSet set_future = new LineDataSet(entries2, "昨日有功功率");
            set_future.setColor(ContextCompat.getColor(context, R.color.n_line_yesterday));
            set_future.setLineWidth(2.5f);
            set_future.setCircleColor(ContextCompat.getColor(context, R.color.n_line_yesterday));
            set_future.setCircleRadius(3f);
            set_future.setFillColor(ContextCompat.getColor(context, R.color.n_line_yesterday));
            set_future.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_future.setDrawValues(false);
            set_now.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set_future.setAxisDependency(YAxis.AxisDependency.RIGHT);
            d.addDataSet(set_now);
            d.addDataSet(set_future);

            return d;
        }

        /**
         * Builds today's and yesterday's energy bars on the left axis at x = i, and groupBars then
         * repositions them. With a full 24-value series, the two bars of hour 7 end up centred at
         * 7.265 and 7.735, either side of the line point at 7.5.
         */
        private BarData generateBarData(List<Float> list1, List<Float> list2) {
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<BarEntry> yVals2 = new ArrayList<>();

            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i) != -0.1f) {
                    yVals1.add(new BarEntry(0 + i, list1.get(i)));
                }
            }
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i) != -0.1f) {
                    yVals2.add(new BarEntry(0 + i, list2.get(i)));
                }
            }

            BarDataSet barSet_now = new BarDataSet(yVals1, "今日用电量");
            barSet_now.setColor(ContextCompat.getColor(context, R.color.n_line_today_alpha));
            barSet_now.setDrawValues(false);
            barSet_now.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarDataSet barSet_future = new BarDataSet(yVals2, "昨日用电量");
            barSet_future.setColor(ContextCompat.getColor(context, R.color.n_line_yesterday_alpha));
            barSet_future.setDrawValues(false);
            barSet_future.setAxisDependency(YAxis.AxisDependency.LEFT);


            float groupSpace = 0.06f;
            float barSpace = 0.02f;
            float barWidth = 0.45f;
            // (0.45 + 0.02) * 2 + 0.06 = 1.00 -> interval per "group"

            BarData barData = new BarData(barSet_now, barSet_future);
            barData.setBarWidth(barWidth);
            barData.groupBars(0f, groupSpace, barSpace);
            return barData;
        }
    }

    /**
     * Holder for the pie banner. Position 0 compares purchase with "自发自用", and position 1 compares
     * surplus to the grid with the same share. The pie uses the "buy" and "3" values, while the
     * text rows also show "use" and the money values. A bind shows daily figures, and the tabs
     * switch to month or year by reading pieList at piePosition.
     */
    public class BannerPieViewHolder implements MZViewHolder<PieDataBean>, View.OnClickListener {

        private Context context;
        private TextView tv_day, tv_month, tv_year, tv_pie_title, tv_1_desc, tv_2_desc, tv_use_desc, tv_1_dd, tv_1_money, tv_2_dd, tv_2_money, tv_3_dd, tv_3_money, tv_profit;
        private LinearLayout ll_to_left, ll_to_right, ll_use_energy;
        private PieChart pieChart;


        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_pie, null);
            this.context = context;
            pieChart = view.findViewById(R.id.pieChart);
            tv_day = view.findViewById(R.id.tv_day);
            tv_month = view.findViewById(R.id.tv_month);
            tv_year = view.findViewById(R.id.tv_year);
            tv_pie_title = view.findViewById(R.id.tv_pie_title);
            tv_1_desc = view.findViewById(R.id.tv_1_desc);
            tv_2_desc = view.findViewById(R.id.tv_2_desc);
            tv_use_desc = view.findViewById(R.id.tv_use_desc);
            tv_1_dd = view.findViewById(R.id.tv_1_dd);
            tv_1_money = view.findViewById(R.id.tv_1_money);
            tv_2_dd = view.findViewById(R.id.tv_2_dd);
            tv_2_money = view.findViewById(R.id.tv_2_money);
            tv_3_dd = view.findViewById(R.id.tv_3_dd);
            tv_3_money = view.findViewById(R.id.tv_3_money);
            tv_profit = view.findViewById(R.id.tv_profit);
            ll_to_left = view.findViewById(R.id.ll_to_left);
            ll_to_right = view.findViewById(R.id.ll_to_right);
            ll_use_energy = view.findViewById(R.id.ll_use_energy);
            tv_day.setOnClickListener(this);
            tv_month.setOnClickListener(this);
            tv_year.setOnClickListener(this);
            ll_to_left.setOnClickListener(this);
            ll_to_right.setOnClickListener(this);
            ll_use_energy.setOnClickListener(this);

            return view;
        }

        @Override
        public void onBind(Context context, int position, PieDataBean data) {
            if (position == 0) {
                tv_use_desc.setVisibility(View.VISIBLE);
                ll_to_right.setVisibility(View.VISIBLE);
                ll_to_left.setVisibility(View.GONE);
                tv_pie_title.setText("用电");
                tv_1_desc.setText("用电");
                tv_2_desc.setText("购电");
                // The pie compares day_buy with day_3; day_use appears only in the text rows
                // below.
                initPieChart("购电", Float.valueOf(data.getDay_buy()), Float.valueOf(data.getDay_3()));
            } else if (position == 1) {
                tv_use_desc.setVisibility(View.GONE);
                ll_to_right.setVisibility(View.GONE);
                ll_to_left.setVisibility(View.VISIBLE);
                tv_pie_title.setText("发电");
                tv_1_desc.setText("发电");
                tv_2_desc.setText("余电上网");
                initPieChart("余电上网", Float.valueOf(data.getDay_buy()), Float.valueOf(data.getDay_3()));
            }
            tv_1_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(data.getDay_use()));
            tv_2_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(data.getDay_buy()));
            tv_3_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(data.getDay_3()));
            tv_1_money.setText(MyTools2.getTwoDecimalFromStrMoney(data.getDay_use_money()));
            tv_2_money.setText(MyTools2.getTwoDecimalFromStrMoney(data.getDay_buy_money()));
            tv_3_money.setText(MyTools2.getTwoDecimalFromStrMoney(data.getDay_3_money()));
            tv_profit.setText("日总收益：" + data.getMoney_day());

        }

        private void initPieChart(String name, float value, float value1) {
            // Percent mode makes the chart show each slice as a share of the slice total, and
            // PercentFormatter draws those shares.
            pieChart.setUsePercentValues(true);
            pieChart.getDescription().setEnabled(false);
            pieChart.setExtraOffsets(5, 10, 5, 5);

            pieChart.setDragDecelerationFrictionCoef(0.95f);

            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.WHITE);

            pieChart.setTransparentCircleColor(Color.WHITE);
            pieChart.setTransparentCircleAlpha(110);

            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setDrawCenterText(true);

            pieChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);

            // The data is set before the animation, so the animation runs on the new slices.
            setData(name, value, value1);

            pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            Legend l = pieChart.getLegend();
            l.setEnabled(false);

            // entry label styling
            pieChart.setEntryLabelColor(Color.BLACK);
            pieChart.setEntryLabelTextSize(12f);
        }

        /**
         * Turns two amounts into fractions of their sum. A zero sum clears the chart and returns,
         * which avoids dividing by zero. For example, buy 30 and buy_3 70 give slices 0.3 and 0.7,
         * shown as 30% and 70%. The first colour goes to the named slice and the second to "自发自用".
         */
        private void setData(String name, float buy, float buy_3) {
            ArrayList<PieEntry> values = new ArrayList<>();


            float total = buy + buy_3;
            if (total == 0) {
                pieChart.clear();
                return;
            }
            float mult = total;
            values.add(new PieEntry(buy / mult, name));
            values.add(new PieEntry(buy_3 / mult, "自发自用"));

            PieDataSet dataSet = new PieDataSet(values, "");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);


            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.rgb(43, 188, 157));
            colors.add(Color.rgb(255, 198, 0));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            pieChart.setData(data);

            // undo all highlights
            pieChart.highlightValues(null);

            pieChart.invalidate();
        }

        /**
         * Each tab writes the period's use, buy and "3" values with their money for the page at
         * piePosition, highlights itself, and rebuilds the pie. piePosition 0 labels the first
         * slice "购电", and any other position labels it "余电上网".
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.tv_day:
                    tv_day.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tv_day.setBackgroundResource(R.drawable.border_corners_n_green_left);
                    tv_month.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_year.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_month.setBackgroundResource(0);
                    tv_year.setBackgroundResource(0);
                    tv_1_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getDay_use()));
                    tv_2_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getDay_buy()));
                    tv_3_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getDay_3()));
                    tv_1_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getDay_use_money()));
                    tv_2_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getDay_buy_money()));
                    tv_3_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getDay_3_money()));
                    tv_profit.setText("日总收益：" + pieList.get(piePosition).getMoney_day());
                    pieChart.clear();
                    // The chart is cleared first. If the period's total is zero, setData returns
                    // early and the pie stays empty.
                    setData(piePosition == 0 ? "购电" : "余电上网", Float.valueOf(pieList.get(piePosition).getDay_buy()), Float.valueOf(pieList.get(piePosition).getDay_3()));
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();

                    break;
                case R.id.tv_month:
                    tv_month.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tv_month.setBackgroundResource(R.drawable.border_corners_n_green);
                    tv_day.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_year.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_day.setBackgroundResource(0);
                    tv_year.setBackgroundResource(0);
                    tv_1_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getMonth_use()));
                    tv_2_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getMonth_buy()));
                    tv_3_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getMonth_3()));
                    tv_1_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getMonth_use_money()));
                    tv_2_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getMonth_buy_money()));
                    tv_3_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getMonth_3_money()));
                    tv_profit.setText("月总收益：" + pieList.get(piePosition).getMoney_month());
                    pieChart.clear();
                    setData(piePosition == 0 ? "购电" : "余电上网", Float.valueOf(pieList.get(piePosition).getMonth_buy()), Float.valueOf(pieList.get(piePosition).getMonth_3()));
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                    break;
                case R.id.tv_year:
                    tv_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tv_year.setBackgroundResource(R.drawable.border_corners_n_green_right);
                    tv_day.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_month.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
                    tv_day.setBackgroundResource(0);
                    tv_month.setBackgroundResource(0);
                    tv_1_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getYear_use()));
                    tv_2_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getYear_buy()));
                    tv_3_dd.setText(MyTools2.getTwoDecimalFromStrEnergy(pieList.get(piePosition).getYear_3()));
                    tv_1_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getYear_use_money()));
                    tv_2_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getYear_buy_money()));
                    tv_3_money.setText(MyTools2.getTwoDecimalFromStrMoney(pieList.get(piePosition).getYear_3_money()));
                    tv_profit.setText("年总收益：" + pieList.get(piePosition).getMoney_year());
                    pieChart.clear();
                    setData(piePosition == 0 ? "购电" : "余电上网", Float.valueOf(pieList.get(piePosition).getYear_buy()), Float.valueOf(pieList.get(piePosition).getYear_3()));
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                    break;
                // The arrows move the pie banner to page 0 or page 1.
                case R.id.ll_to_left:
                    bannerPie.getViewPager().setCurrentItem(0);
                    break;
                case R.id.ll_to_right:
                    bannerPie.getViewPager().setCurrentItem(1);
                    break;
                // Opens the energy screen for the chosen station after the station check.
                case R.id.ll_use_energy:
                    if (!companyStation()) {
                        Utils2.showTs("暂无信息哦");
                        break;
                    }
                    Intent intent = new Intent(context, EnergyActivity.class);
                    intent.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID());
                    intent.putExtra("tag", "1");
                    startActivity(intent);

                    break;
            }
        }
    }

    /**
     * Holder for the generation banner. Position 0 is the combined chart of generation bars and
     * irradiance lines. Position 1 shows the environmental figures, the total energy and the
     * investment figures.
     */
    public class BannerViewHolderHuanBao implements MZViewHolder<HuanBaoDataBean>, View.OnClickListener {

        private Context context;
        private LinearLayout ll_fadian, ll_huanbao, ll_to_left, ll_to_right;
        private TextView tv_carbon, tv_coal, tv_total_dd, tv_grid, tv_cap,
                tv_carbon_unit, tv_coal_unit, tv_total_touzi, tv_total_money, tv_touzi;

        private CombinedChart cChart;

        @Override
        public View createView(Context context) {
            this.context = context;
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_huanbao, null);
            ll_fadian = view.findViewById(R.id.ll_fadian);
            ll_huanbao = view.findViewById(R.id.ll_huanbao);
            ll_to_left = view.findViewById(R.id.ll_to_left);
            ll_to_right = view.findViewById(R.id.ll_to_right);
            cChart = view.findViewById(R.id.cChart);
            tv_carbon = view.findViewById(R.id.tv_carbon);
            tv_coal = view.findViewById(R.id.tv_coal);
            tv_total_dd = view.findViewById(R.id.tv_total_dd);
            tv_grid = view.findViewById(R.id.tv_grid);
            tv_cap = view.findViewById(R.id.tv_cap);
            tv_carbon_unit = view.findViewById(R.id.tv_carbon_unit);
            tv_coal_unit = view.findViewById(R.id.tv_coal_unit);
            tv_total_touzi = view.findViewById(R.id.tv_total_touzi);
            tv_total_money = view.findViewById(R.id.tv_total_money);
            tv_touzi = view.findViewById(R.id.tv_touzi);
            ll_to_left.setOnClickListener(this);
            ll_to_right.setOnClickListener(this);


            return view;
        }

        @Override
        public void onBind(Context context, int position, HuanBaoDataBean data) {
            if (position == 0) {
                initCChart(data.getF1(), data.getF2(), data.getF3(), data.getF4());
                ll_huanbao.setVisibility(View.GONE);
                ll_fadian.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                ll_huanbao.setVisibility(View.VISIBLE);
                ll_fadian.setVisibility(View.GONE);
                // Carbon and coal switch to tons at 1000; for example, 2500 shows 2.5 labelled in
                // tons, while 800 stays in kilograms. Both values are then formatted with
                // getThreeDecimalFromStr.
                float carbon = Float.valueOf(data.getCarbon());
                if (carbon >= 1000) {
                    carbon = carbon / 1000;
                    tv_carbon_unit.setText("减少碳排放(吨)");
                } else {
                    tv_carbon_unit.setText("减少碳排放(千克)");
                }
                tv_carbon.setText(MyTools2.getThreeDecimalFromStr(carbon + ""));
                float coal = Float.valueOf(data.getCoal());
                if (coal >= 1000) {
                    coal = coal / 1000;
                    tv_coal_unit.setText("减少标准煤(吨)");
                } else {
                    tv_coal_unit.setText("减少标准煤(千克)");
                }
                tv_coal.setText(MyTools2.getThreeDecimalFromStr(coal + ""));
                // Total energy uses the analysis value unless it is zero, in which case it falls
                // back to total_dd. Both are divided by 1000; for example, "0" with a total_dd of
                // "52000" shows 52. A null analysis value leaves the label unchanged.
                if (data.getTotalddNew() != null) {
                    float totalNew = Float.valueOf(data.getTotalddNew());
                    if (totalNew == 0) {
                        if (data.getTotaldd() != null) {
                            float total = Float.valueOf(data.getTotaldd()) / 1000f;
                            tv_total_dd.setText(MyTools2.getTwoDecimalFromStr(total + ""));
                        }
                    } else {
                        tv_total_dd.setText(MyTools2.getTwoDecimalFromStr(totalNew / 1000f + ""));
                    }
                }
                tv_grid.setText(data.getGrid());
                // Capacity goes through getMyFourDecimalFromStr, and investment and cost go
                // through getTwoDecimalFromStrMoney2.
                tv_cap.setText(MyTools2.getMyFourDecimalFromStr(data.getCap()));
                tv_total_touzi.setText(MyTools2.getTwoDecimalFromStrMoney2(data.getINVESTMENT()));
                tv_total_money.setText(MyTools2.getTwoDecimalFromStrMoney2(data.getCOST_TOTAL()));
                //回报率
                tv_touzi.setText(MyTools2.getTwoDecimalFromStr(data.getINVESTMENT_RATE()));
            }
        }

        /**
         * Draws the chart if either energy series has data. Irradiance lines are added only when
         * both of their series are non-empty, so the chart may show bars alone.
         */
        private void initCChart(List<Float> f1, List<Float> f2, List<Float> f3, List<Float> f4) {
            if (f1.size() == 0 && f2.size() == 0) {
                return;
            }
            cChart.getDescription().setEnabled(false);
            // background color
            cChart.setBackgroundColor(Color.WHITE);

            cChart.setDrawGridBackground(false);
            cChart.setDrawBarShadow(false);

            cChart.setHighlightFullBarEnabled(false);

            MyMarkerViewForCombine mv = new MyMarkerViewForCombine(context, R.layout.custom_marker_view_for_combine, new OnCombineChooseListener() {
                @Override
                public void click(float entryX, TextView tv_time, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
                    int index = (int) Math.floor(entryX);
                    tv_time.setText(xValues_time[index]);
                    // The size check comes before get, so a shorter series shows "-" instead of
                    // reading past its end.
                    tv3.setText("今日发电量：" + (index >= f1.size() || f1.get(index) == -0.1f ? "-" : f1.get(index)) + " 度");
                    tv4.setText("昨日发电量：" + (index >= f2.size() || f2.get(index) == -0.1f ? "-" : f2.get(index)) + " 度");
                    // Without both irradiance series, the two irradiance rows show "-".
                    if (f3.size() != 0 && f4.size() != 0) {
                        tv1.setText("今日辐照度：" + (index >= f3.size() || f3.get(index) == -0.1f ? "-" : f3.get(index)) + " W/㎡");
                        tv2.setText("昨日辐照度：" + (index >= f4.size() || f4.get(index) == -0.1f ? "-" : f4.get(index)) + " W/㎡");
                    } else {
                        tv1.setText("今日辐照度：- W/㎡");
                        tv2.setText("昨日辐照度：- W/㎡");
                    }
                }
            });
            mv.setChartView(cChart); // For bounds control
            cChart.setMarker(mv);

            // draw bars behind lines
            cChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
            });

            Legend l = cChart.getLegend();
            l.setEnabled(false);

            YAxis rightAxis = cChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextSize(10);

            YAxis leftAxis = cChart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
            leftAxis.setTextSize(10);


            XAxis xAxis = cChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value < 0 || value > 23) {
                        return "00:00";
                    }
                    return xValues_time[(int) value];
                }
            });

            CombinedData data = new CombinedData();

            data.setData(generateBarData(f1, f2));
            if (f3.size() != 0 && f4.size() != 0) {
                data.setData(generateLineData(f3, f4));
            }


            xAxis.setAxisMaximum(data.getXMax() + 0.25f);

            cChart.setData(data);
            cChart.invalidate();
        }

        /**
         * Uses the same layout as the power curves: points at i + 0.5 on the right axis, with
         * marker entries dropped. The labels name irradiance.
         */
        private LineData generateLineData(List<Float> l1, List<Float> l2) {

            LineData d = new LineData();

            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<Entry> entries2 = new ArrayList<>();

            for (int i = 0; i < l1.size(); i++) {
                if (l1.get(i) != -0.1f) {
                    //从0.5开始，代表从0点开始
                    entries.add(new Entry(0.5f + i, l1.get(i)));
                }
            }
            for (int i = 0; i < l2.size(); i++) {
                if (l2.get(i) != -0.1f) {
                    entries2.add(new Entry(0.5f + i, l2.get(i)));
                }
            }

            LineDataSet set_now = new LineDataSet(entries, "今日辐照度");
            set_now.setColor(ContextCompat.getColor(context, R.color.n_line_today));
            set_now.setLineWidth(2.5f);
            set_now.setCircleColor(ContextCompat.getColor(context, R.color.n_line_today));
            set_now.setCircleRadius(3f);
            set_now.setFillColor(ContextCompat.getColor(context, R.color.n_line_today));
            set_now.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_now.setDrawValues(false);
            LineDataSet set_future = new LineDataSet(entries2, "昨日辐照度");
            set_future.setColor(ContextCompat.getColor(context, R.color.n_line_yesterday));
            set_future.setLineWidth(2.5f);
            set_future.setCircleColor(ContextCompat.getColor(context, R.color.n_line_yesterday));
            set_future.setCircleRadius(3f);
            set_future.setFillColor(ContextCompat.getColor(context, R.color.n_line_yesterday));
            set_future.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_future.setDrawValues(false);
            set_now.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set_future.setAxisDependency(YAxis.AxisDependency.RIGHT);
            d.addDataSet(set_now);
            d.addDataSet(set_future);

            return d;
        }

        /**
         * Builds and groups bars the same way as the middle banner's builder, on the left axis,
         * reusing the same dataset labels.
         */
        private BarData generateBarData(List<Float> list1, List<Float> list2) {
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<BarEntry> yVals2 = new ArrayList<>();

            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i) != -0.1f) {
                    yVals1.add(new BarEntry(0 + i, list1.get(i)));
                }
            }
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i) != -0.1f) {
                    yVals2.add(new BarEntry(0 + i, list2.get(i)));
                }
            }

            BarDataSet barSet_now = new BarDataSet(yVals1, "今日用电量");
            barSet_now.setColor(ContextCompat.getColor(context, R.color.n_line_today_alpha));
            barSet_now.setDrawValues(false);
            barSet_now.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarDataSet barSet_future = new BarDataSet(yVals2, "昨日用电量");
            barSet_future.setColor(ContextCompat.getColor(context, R.color.n_line_yesterday_alpha));
            barSet_future.setDrawValues(false);
            barSet_future.setAxisDependency(YAxis.AxisDependency.LEFT);


            float groupSpace = 0.06f;
            float barSpace = 0.02f;
            float barWidth = 0.45f;
            // (0.45 + 0.02) * 2 + 0.06 = 1.00 -> interval per "group"

            BarData barData = new BarData(barSet_now, barSet_future);
            barData.setBarWidth(barWidth);
            barData.groupBars(0f, groupSpace, barSpace);
            return barData;
        }

        /**
         * The arrows move the generation banner to page 0 or page 1.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.ll_to_left:
                    bannerHuanbao.getViewPager().setCurrentItem(0);
                    break;
                case R.id.ll_to_right:
                    bannerHuanbao.getViewPager().setCurrentItem(1);
                    break;
            }
        }
    }

    //初始化用能指标
    private void initFaDianAndUseEnergy() {
        // Tag 2 layout: the middle banner and the pie banner are visible, and the generation
        // banner, the split rows and the statistics row are hidden. The middle-banner listener
        // records maxNeedPosition and is added once. The pie pages are replaced on every call,
        // while the pie listener, which records piePosition, is added once.
        bannerMaxNeed.setVisibility(View.VISIBLE);
        bannerPie.setVisibility(View.VISIBLE);
        bannerHuanbao.setVisibility(View.GONE);
        llFengGu.setVisibility(View.GONE);
        llFadianTongji.setVisibility(View.GONE);
        if (!isAddMaxNeed) {
        isAddMaxNeed = true;
        bannerMaxNeed.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                maxNeedPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        }
        bannerPie.setPages(pieList, new MZHolderCreator<BannerPieViewHolder>() {
            @Override
            public BannerPieViewHolder createViewHolder() {
                return new BannerPieViewHolder();
            }
        });
        if (!isAddPie) {
        isAddPie = true;
        bannerPie.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                piePosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        }
    }

    //用能指标
    private void initUseEnergy() {
        // Tag 1 layout: the middle banner and the split rows are visible, and the pie and
        // generation blocks are hidden. It shares the isAddMaxNeed flag with the tag-2 setup, so
        // the listener is added once whichever method runs first.
        bannerMaxNeed.setVisibility(View.VISIBLE);
        llFengGu.setVisibility(View.VISIBLE);
        bannerPie.setVisibility(View.GONE);
        bannerHuanbao.setVisibility(View.GONE);
        llFadianTongji.setVisibility(View.GONE);
        if (!isAddMaxNeed) {
        isAddMaxNeed = true;
        bannerMaxNeed.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                maxNeedPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        }
    }

    //光伏发电
    private void initFaDian() {
        // Tag 3 layout: of these five blocks, only the generation banner and the statistics row
        // are visible.
        bannerHuanbao.setVisibility(View.VISIBLE);
        llFadianTongji.setVisibility(View.VISIBLE);
        bannerMaxNeed.setVisibility(View.GONE);
        llFengGu.setVisibility(View.GONE);
        bannerPie.setVisibility(View.GONE);
    }

    /**
     * These click targets are bound by ButterKnife. Every target that reads the chosen station
     * first calls companyStation and shows "暂无信息哦" when the check fails.
     */
    @OnClick({R.id.iv_show_more, R.id.ll_company, R.id.tv_news,
            R.id.ll_into_dd, R.id.ll_use, R.id.ll_today_fuhe, R.id.ll_la_fuhe, R.id.ll_fuhe,
            R.id.n_ll_today_fadian, R.id.n_ll_year_fadian, R.id.ll_month_fadian, R.id.ll_jiesuandan, R.id.ll_today_fadian,
            R.id.ll_year_fadian, R.id.ll_station, R.id.tv_phone, R.id.tv_phone2, R.id.tv_alarm_num, R.id.tv_alarm_num2,R.id.circle_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The company id, station id and station name are passed as strings.
            case R.id.circle_button:
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent3 = new Intent(HomeActivityNew.this, ImproveActivity.class);
                intent3.putExtra("companyId", String.valueOf(list.get(companyIndex).getCID()));
                intent3.putExtra("stationId", String.valueOf(list.get(companyIndex).getStations().get(stationIndex).getID()));
                intent3.putExtra("stationName", list.get(companyIndex).getStations().get(stationIndex).getName());
                startActivity(intent3);
                break;
            // Both alarm labels open the same alarm type screen.
            case R.id.tv_alarm_num:
                startActivity(new Intent(HomeActivityNew.this, AlarmTypeActivity.class));
                break;
            case R.id.tv_alarm_num2:
                //跳转到报警列表(分为两个)
                startActivity(new Intent(HomeActivityNew.this, AlarmTypeActivity.class));
                break;
            case R.id.iv_show_more://打开侧边栏
                drawerlayout.openDrawer(Gravity.LEFT);//打开左侧边栏
                break;
            // With no companies loaded, the picker is not opened.
            case R.id.ll_company://选择公司
                if (list.size() == 0) {
                    return;
                }
                Utils2.print(System.currentTimeMillis() + "");
                CompanyDialogFragment2 dialogFragment2 = new CompanyDialogFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                dialogFragment2.setArguments(bundle);//传参
                dialogFragment2.setOnSelectedListener(new OnSelectetGListener() {
                    // Maps the chosen name to its first equal entry in companyName. It takes
                    // dataIndex as the station position, or 0 when dataIndex is -1, and saves both
                    // positions. Only a non-null station at that position updates the ids and
                    // starts a refresh; otherwise "暂无" is shown and resourceId and typeId keep the
                    // previous station's values.
                    @Override
                    public void onSelected(String info, int dataIndex) {
                        //设定当前选中的公司下标
                        for (int i = 0; i < companyName.size(); i++) {
                            if (companyName.get(i).equals(info)) {
                                companyIndex = i;
                                break;
                            }
                        }
                        //设定当前选中的站下标
                        if (dataIndex != -1) {
                            stationIndex = dataIndex;
                        } else {
                            stationIndex = 0;
                        }
                        MyTools2.putCompanyId(companyIndex);
                        MyTools2.putStationId(stationIndex);
                        tvCompanyName.setText(companyName.get(companyIndex));
                        // companyId changes only inside this range check, together with the
                        // station fields.
                        if (list.get(companyIndex).getStations().size() > stationIndex) {
                            StationInfoBean bean = list.get(companyIndex).getStations().get(stationIndex);
                            companyId = list.get(companyIndex).getCID() + "";
                            if (bean != null) {
                                tvStationName.setText(bean.getName());
                                resourceId = bean.getID() + "";
                                typeId = bean.getResource_type_id();
                                refreshLayout.autoRefresh();
                            } else {
                                Utils2.showTs("暂无");
                                tvStationName.setText("暂无");
                            }
                        } else {
                            Utils2.showTs("暂无");
                            tvStationName.setText("暂无");
                        }
                    }
                });
                dialogFragment2.show(getSupportFragmentManager(), "");
                break;
            // An empty powerList shows a toast instead of opening the dialog.
            case R.id.tv_news: {//停电通知
                if (powerList.size() == 0) {
                    Utils2.showTs("暂无停电通知");
                    return;
                }
                PowerCutFragment fragment = new PowerCutFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("list", powerList);
                fragment.setArguments(bundle1);
                fragment.show(getSupportFragmentManager(), "t");
            }
            break;
            // Returns without opening a dialog when there are no companies or the current company
            // has no stations.
            case R.id.ll_station://选择站
                if (list.size() == 0) {
                    return;
                } else {
                    if (list.get(companyIndex).getStations().size() == 0) {
                        return;
                    }
                }
                stations.clear();
                for (StationInfoBean stationBean : list.get(companyIndex).getStations()) {
                    stations.add(stationBean.getName());
                }
                ActionSheetDialog dialog = new ActionSheetDialog(HomeActivityNew.this).builder();
                dialog.setTitle("请选择变电站");
                for (int i = 0; i < stations.size(); i++) {
                    dialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The handler subtracts one from which, so the first sheet item is
                            // expected to arrive as 1; for example, which 2 selects
                            // stations.get(1).
                            stationIndex = which - 1;
                            MyTools2.putStationId(stationIndex);
                            tvStationName.setText(stations.get(stationIndex));
                            resourceId = list.get(companyIndex).getStations().get(stationIndex).getID() + "";
                            typeId = list.get(companyIndex).getStations().get(stationIndex).getResource_type_id();
                            // companyId is not touched here, because the company stays the same.
                            refreshLayout.autoRefresh();
                        }
                    });
                }
                dialog.show();
                break;
            // Opens the load screen for the station with tag "1" and the current typeId.
            case R.id.ll_fuhe://跳转用电实时负荷
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent2 = new Intent(HomeActivityNew.this, PowerActivity.class);
                intent2.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID());
                intent2.putExtra("typeId", typeId);
                intent2.putExtra("tag", "1");
                startActivity(intent2);
                break;
            // Opens today's company load screen. The company CID goes into the "stationId" extra,
            // and there is no station check.
            case R.id.ll_today_fuhe://分公司今日负荷
                Intent intent12 = new Intent(HomeActivityNew.this, PowerActivity.class);
                intent12.putExtra("stationId", list.get(companyIndex).getCID());
                intent12.putExtra("typeId", typeId);
                intent12.putExtra("tag", "1");
                startActivity(intent12);
                break;
            // Opens the same screen for the company with tag "26".
            case R.id.ll_la_fuhe://分公司负荷
                Intent intent1 = new Intent(HomeActivityNew.this, PowerActivity.class);
                intent1.putExtra("stationId", list.get(companyIndex).getCID());
                intent1.putExtra("typeId", typeId);
                intent1.putExtra("tag", "26");
                startActivity(intent1);
                break;
            case R.id.ll_into_dd://用电信息
                // On the company page the CID is sent and the station check is skipped. On the
                // station page a valid station is required.
                if (!canOnlyChooseCompany && !companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent = new Intent(HomeActivityNew.this, EnergyActivity.class);
                intent.putExtra("stationId", canOnlyChooseCompany ? list.get(companyIndex).getCID() : list.get(companyIndex).getStations().get(stationIndex).getID());
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;
            // Does the same as the usage block in the top banner holder.
            case R.id.ll_use://点击用电的电度信息 要跳转页面了
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent4 = new Intent(HomeActivityNew.this, PowerFactoryDMYActivity.class);
                intent4.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID());
                intent4.putExtra("tag", "1");
                startActivity(intent4);
                break;
            // Opens the settlement screen with the station id as a string.
            case R.id.ll_jiesuandan://结算单
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent5 = new Intent(HomeActivityNew.this, JiesuanActivity.class);
                intent5.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID() + "");
                startActivity(intent5);
                break;
            case R.id.ll_today_fadian:
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                //跳转今日光伏排放    类型是1
                Intent intent9 = new Intent(HomeActivityNew.this, PvFaDianActivity.class);
                intent9.putExtra("tag", "1");
                intent9.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID() + "");
                startActivity(intent9);
                break;
            case R.id.ll_month_fadian:
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                //跳转月光伏排放    类型是2
                Intent intent10 = new Intent(HomeActivityNew.this, PvFaDianActivity.class);
                intent10.putExtra("tag", "2");
                intent10.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID() + "");
                startActivity(intent10);
                break;
            case R.id.ll_year_fadian:
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                //跳转年光伏排放    类型是3
                Intent intent11 = new Intent(HomeActivityNew.this, PvFaDianActivity.class);
                intent11.putExtra("tag", "3");
                intent11.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID() + "");
                startActivity(intent11);
                break;
            // Both phone icons open the same call dialog.
            case R.id.tv_phone:
                call();
                break;
            case R.id.tv_phone2:
                call();
                break;
            default:
                break;
        }
    }


    //打电话
    private void call() {
        // Shows a fixed number and, on "呼叫", dials directly when CALL_PHONE is already granted.
        // Otherwise checkReadPermission asks for the permission and the dialog closes, so the call
        // resumes from onRequestPermissionsResult.
        new AlertDialog.Builder(HomeActivityNew.this).setTitle("4000000000").setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    startActivity(intent);
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call request code is handled. If the permission is denied, a toast asks for it.
        // If it is granted, or if the arrays are empty because the request was interrupted, the
        // call dialog is shown again, and its button checks the permission once more before
        // dialing.
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                //拨号权限回调
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Utils2.showTs("请允许拨号权限后再试");
                } else {
                    new AlertDialog.Builder(HomeActivityNew.this).setTitle("4000000000").setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            if (ActivityCompat.checkSelfPermission(HomeActivityNew.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
                }
                break;
        }
    }

    /**
     * This request code is shared by checkReadPermission's request and the switch in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * 检查是否拥有某个权限
     */
    public boolean checkReadPermission(String permission, int REQUEST_CALL_PERMISSION) {
        // Returns true when the permission is already held. Otherwise it starts the system request
        // with the given code and returns false, leaving the action to the result callback. The
        // parameter shadows the class constant of the same name.
        boolean result = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    REQUEST_CALL_PERMISSION);
            result = false;
        }
        return result;

    }


    //侧边栏数据
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handles drawer actions; returning true marks the chosen item as selected. Entries that
        // read the chosen station use the same companyStation check as the page clicks.
        switch (item.getItemId()) {
            case R.id.id_user_info://个人信息
                startActivity(new Intent(HomeActivityNew.this, UserCenterActivity.class));
                break;
            case R.id.id_alarm_info://报警信息
                startActivity(new Intent(HomeActivityNew.this, AlarmTypeActivity.class));
                break;
            case R.id.id_device_monitor://监测点列表
                // Each entry that reads the chosen station is checked. The monitor entry opens
                // TempActivity with the station's resource type id.
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent = new Intent(HomeActivityNew.this, TempActivity.class);
                intent.putExtra("tag", "monitor");
                intent.putExtra("id", list.get(companyIndex).getStations().get(stationIndex).getResource_type_id());
                startActivity(intent);
                break;
            // The transformer screen gets the station id as a number, while the power-room,
            // environment and report entries send it as a string.
            case R.id.id_transform://变压器监测
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent6 = new Intent(HomeActivityNew.this, TransFormActivity.class);
                intent6.putExtra("stationId", list.get(companyIndex).getStations().get(stationIndex).getID());
                startActivity(intent6);
                break;
            case R.id.id_power_monitor://配电房监测
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent2 = new Intent(HomeActivityNew.this, PowerMonitorActivity.class);
                intent2.putExtra("stationId", String.valueOf(list.get(companyIndex).getStations().get(stationIndex).getID()));
                startActivity(intent2);
                break;
            // Opens the same screen as the floating button, with the same three extras.
            case R.id.id_improve://三率提升
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent3 = new Intent(HomeActivityNew.this, ImproveActivity.class);
                intent3.putExtra("companyId", String.valueOf(list.get(companyIndex).getCID()));
                intent3.putExtra("stationId", String.valueOf(list.get(companyIndex).getStations().get(stationIndex).getID()));
                intent3.putExtra("stationName", list.get(companyIndex).getStations().get(stationIndex).getName());
                startActivity(intent3);
                break;
            // Opens the environment screen with the station name and the resource id as a string.
            case R.id.id_environment_monitor://环境监测
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent4 = new Intent(HomeActivityNew.this, StationListDetailActivity.class);
                intent4.putExtra("stationName", list.get(companyIndex).getStations().get(stationIndex).getName());
                intent4.putExtra("resourceId", list.get(companyIndex).getStations().get(stationIndex).getID() + "");
                startActivity(intent4);
                break;
            // The chart and analysis entries open TempActivity with the tags "pic" and "fenxi" and
            // no station, so they skip the check.
            case R.id.id_one_img://当季图表
                Intent intent7 = new Intent(HomeActivityNew.this, TempActivity.class);
                intent7.putExtra("tag", "pic");
                startActivity(intent7);
                break;
            case R.id.id_use_fenxi://用能分析
                Intent intent8 = new Intent(HomeActivityNew.this, TempActivity.class);
                intent8.putExtra("tag", "fenxi");
                startActivity(intent8);
                break;
            case R.id.id_report:
                if (!companyStation()) {
                    Utils2.showTs("暂无信息哦");
                    break;
                }
                Intent intent9 = new Intent(HomeActivityNew.this, UseEnergyReportActivity.class);
                intent9.putExtra("companyName", list.get(companyIndex).getCName());
                intent9.putExtra("stationName", list.get(companyIndex).getStations().get(stationIndex).getName());
                intent9.putExtra("stationId", String.valueOf(list.get(companyIndex).getStations().get(stationIndex).getID()));
                startActivity(intent9);
                break;
            case R.id.id_exit://退出

                // Logout needs a confirmation; only "确定" calls exit.
                new AlertDialog.Builder(HomeActivityNew.this).setTitle("提示").setMessage("确定退出账号吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        exit();
                    }
                }).setNegativeButton("取消", null).show();

                break;
            default:
                break;
        }
        return true;
    }

    //判空逻辑
    private boolean companyStation() {
        // Checks that the current company entry is non-null and that its station list is non-null
        // and longer than stationIndex. For example, with three stations, stationIndex 3 fails and
        // stationIndex 2 passes.
        if (list.get(companyIndex) != null) {
            if (list.get(companyIndex).getStations() != null && list.get(companyIndex).getStations().size() > stationIndex) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Logout empties the company and station tables for both sets, clears the "stationInfo" and
     * "login" preferences, and resets the push count. It then opens the login screen and finishes
     * this activity, so back does not return here.
     */
    private void exit() {
        //clear local data
        db.clearTableContent("company");
        db.clearTableContent("station");
        db.clearTableContent("companypv");
        db.clearTableContent("stationpv");
        SharedPreferences sharedPreferences = getSharedPreferences("stationInfo", MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
        SharedPreferences sharedPreferences2 = getSharedPreferences("login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences2.edit();
        editor.clear();
        editor.apply();
        MyTools2.setPushNum0();
        startActivity(new Intent(HomeActivityNew.this, LoginNewActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    //eventBus接收
    public void onEventMainThread(FirstEvent event) {
        // This EventBus calls onEventMainThread on the main thread, so views can be updated here.
        // Only "refresh" is handled: the stored positions are re-read, the names and ids are
        // updated, and autoRefresh runs. With an empty station list the label is cleared, but
        // resourceId and typeId keep their previous values.
        if (event.getMsg().equals("refresh")) {
            companyIndex = MyTools2.getCompanyId();
            stationIndex = MyTools2.getStationId();
            tvCompanyName.setText(list.get(companyIndex).getCName());
            companyId = list.get(companyIndex).getCID() + "";
            if (list.get(companyIndex).getStations() != null && list.get(companyIndex).getStations().size() > 0) {
                StationInfoBean bean = list.get(companyIndex).getStations().get(stationIndex);
                tvStationName.setText(bean.getName());
                resourceId = bean.getID() + "";
                typeId = bean.getResource_type_id();
            } else {
                tvStationName.setText("");
            }
            refreshLayout.autoRefresh();
        }
    }


///////////////////////////////////////////////////////////////////////////
// 重新登录的逻辑
///////////////////////////////////////////////////////////////////////////


    //重登
    private void reLogin() {
        // Logs in again with the stored user code, the MD5 hex of the stored password and an empty
        // third argument. Code "1" stores loginTime in seconds; for example, 1700000000123 ms
        // becomes 1700000000. Any other code logs out through exit. Transport failures and JSON
        // errors change nothing.
        RetrofitManager2.getInstance().createReq(ApiService2.class).login(MyTools2.getIECMUserCode(), stringToMD5(MyTools2.getPwd()), "")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) return;
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putLong("loginTime", System.currentTimeMillis() / 1000);
                                editor.apply();
                            } else {
                                exit();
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
     * Hashes the UTF-8 bytes with MD5 and returns lowercase hex, two characters per byte, so the
     * result is 32 characters long. It returns null if the algorithm or the encoding is
     * unavailable.
     */
    private String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        int mdLength = secretBytes.length;
        for (int i = 0; i < mdLength; i++) {
            // Masking with 0xFF turns the signed byte into a value from 0 to 255; for example,
            // byte -1 becomes 255, written "ff".
            int v = secretBytes[i] & 0xFF;

            // Values below 16 get a leading "0" because toHexString gives only one digit for them;
            // for example, 10 becomes "0a".
            if (v < 16) {
                md5code.append("0");
            }

            md5code.append(Integer.toHexString(v));
        }

        return md5code.toString();
    }

}
