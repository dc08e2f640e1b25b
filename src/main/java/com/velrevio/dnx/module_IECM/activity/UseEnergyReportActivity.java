/*
 * Shows a monthly electricity-use report for one station, taken from intent extras, on three
 * swipeable tabs. onCreate reads the extras, sets the selected month to the previous calendar
 * month and then calls refresh(), whose autoRefresh() fires the pull-to-refresh listener and so
 * makes the first initData() request. The first successful response builds the three fragments and
 * the ViewPager adapter. Later responses, started by pulling down or by picking a month, pass the
 * new data to the existing fragments instead. The field selTime, a six-character yyyyMM string,
 * links the date picker, the range label and the request.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.dnx.module_IECM.bean.ReportBean;
import com.velrevio.dnx.module_IECM.fragment.ReportOneFragment;
import com.velrevio.dnx.module_IECM.fragment.ReportThreeFragment;
import com.velrevio.dnx.module_IECM.fragment.ReportTwoFragment;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.adapter.MyFragmentAdapter;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 月度用电简报
 */
public class UseEnergyReportActivity extends BaseCompatActivity implements
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * These stay null until the first response with code "1" arrives, and initData() checks that
     * null state to choose between building the pages and refreshing them.
     */
    ReportOneFragment reportOneFragment;
    ReportTwoFragment reportTwoFragment;
    ReportThreeFragment reportThreeFragment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //存储Fragment的集合
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    //请求参数
    private String stationId = "";
    private String companyName = "";
    private String stationName = "";
    /**
     * Gives "yyyy-MM". getData() strips the dash to get the six-character selTime.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Holds a year and month as yyyyMM. The picker and the range label split it as substring(0,4)
     * for the year and substring(4,6) for the month.
     */
    private String selTime = "";
    /**
     * Makes sure the automatic refresh starts only on the first call to refresh().
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_energy_report);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "用电简报");
        getData();
        initTabLayout();
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // autoRefresh() shows the refresh header and calls this listener, so the first load goes
        // through the same initData() path as a manual pull.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Kept as a field, but it is read only inside getData().
     */
    private Calendar calendar;
    private void getData() {
        stationId = getIntent().getStringExtra("stationId");
        companyName = getIntent().getStringExtra("companyName");
        stationName = getIntent().getStringExtra("stationName");
        tvCompanyName.setText(companyName + "用电简报");
        tvStationName.setText(stationName);

        // Going back one month makes the previous month the default report period.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        selTime = format.format(calendar.getTime()).replace("-", "");
        // selTime has six characters here, so characters 0–3 are the year and 4–5 are the month
        // (1–12), as the range label needs.
        int year = Integer.valueOf(selTime.substring(0, 4));
        int month = Integer.valueOf(selTime.substring(4,6));
        tvTime.setText(getFirstDayOfMonth1(year,month) + "～" + getLastDayOfMonth1(year,month));
    }

    /**
     * Each call reads the current selTime, so it fetches the month chosen most recently.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resourceid", stationId);
        map.put("selTime", selTime);
        Utils2.print(map.toString());
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getReport(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The response can arrive after unbind() has cleared refreshLayout to
                        // null, so the check avoids a crash in that case.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // The spinner is stopped before this check, so it does not keep spinning
                        // when the body is empty.
                        if (null == response.body())
                            return;
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // Any code other than "1" is dropped without a message, and the pages
                            // keep their previous data.
                            if (code.equals("1")) {
                                jsonObject = jsonObject.getJSONObject("msg");
                                ReportBean bean = new Gson().fromJson(jsonObject.toString(), ReportBean.class);
                                // The first success creates the pages. After that, the same
                                // fragment instances are updated in place, so the adapter and tabs
                                // are never built twice.
                                if (reportOneFragment == null) {
                                    initView(bean);
                                } else {
                                    reportOneFragment.refresh(bean.getSubstationProperty());
                                    reportTwoFragment.refresh(
                                            bean.getResult(),
                                            bean.getResult_byq(),
                                            bean.getResult_byqfh(),
                                            bean.getResult_fgp(),
                                            bean.getResult_alarm());
                                    reportThreeFragment.refresh(bean.getResult_cir(), bean.getResult_cir_fgp());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Each fragment gets its share of the bean as Parcelable arguments under the letter keys "a"
     * to "e", in the order of the bean getters.
     */
    private void initView(ReportBean bean) {
        // 给Fragment传值
        Bundle bundle = new Bundle();
        bundle.putParcelable("a", bean.getSubstationProperty());
        reportOneFragment = new ReportOneFragment();
        reportOneFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putParcelable("a", bean.getResult());
        bundle1.putParcelable("b", bean.getResult_byq());
        bundle1.putParcelable("c", bean.getResult_byqfh());
        bundle1.putParcelable("d", bean.getResult_fgp());
        bundle1.putParcelable("e", bean.getResult_alarm());
        reportTwoFragment = new ReportTwoFragment();
        reportTwoFragment.setArguments(bundle1);

        reportThreeFragment = new ReportThreeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("a", bean.getResult_cir());
        bundle2.putParcelable("b", bean.getResult_cir_fgp());
        reportThreeFragment.setArguments(bundle2);

        fragments.add(reportOneFragment);
        fragments.add(reportTwoFragment);
        fragments.add(reportThreeFragment);

        list.add("基本信息");
        list.add("用电概况");
        list.add("支路用电");

        for (int i = 0; i < list.size(); i++) {
            tabLayout.newTab().setText(list.get(i));
        }


        // The adapter takes page titles from list, and setupWithViewPager() uses those titles to
        // fill in the tabs.
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        //给ViewPager添加适配器
        vp.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(vp);
        // There are three pages, and a limit of 2 keeps both neighbours of any page alive, so all
        // three fragments stay attached and can receive refresh() calls.
        vp.setOffscreenPageLimit(2);//设置预加载的页面数量
        vp.addOnPageChangeListener(this);
    }

    /**
     * 注意组件的初始化都是在显示适配器viewpager中，需要现有tabLOut和tab，才能在tab中显示viewpager切换的效果
     * 利用viewpager的事件滑动绑定tablayout
     */
    private void initTabLayout() {
        // Runs before any page exists and only sets the mode and listener. The tabs themselves
        // come later from setupWithViewPager() in initView().
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // 设置TabLayout的模式
        tabLayout.addOnTabSelectedListener(this);
    }

    @OnClick(R.id.ll_time_selected)
    public void onViewClicked() {
        // The picker opens on the month in selTime. If the user cancels, nothing changes.
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setSelectedItem(Integer.valueOf(selTime.substring(0,4)),Integer.valueOf(selTime.substring(4,6)));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picked year and month strings are joined directly into selTime, and the
                // label is rebuilt from their integer values.
                selTime = year + month;
                tvTime.setText(getFirstDayOfMonth1(Integer.valueOf(year),Integer.valueOf(month))
                        + "～" + getLastDayOfMonth1(Integer.valueOf(year),Integer.valueOf(month)));
                // This starts the refresh header again, which calls initData() with the new
                // selTime.
                refreshLayout.autoRefresh();
            }
        });
        picker.setCancelTextColor(ContextCompat.getColor(UseEnergyReportActivity.this, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(UseEnergyReportActivity.this, R.color.colorAccent));
        picker.setTextColor(ContextCompat.getColor(UseEnergyReportActivity.this, R.color.colorAccent));
        picker.show();
    }

    // 获取当月第一天
    public String getFirstDayOfMonth1(int year, int month) {
        // getMinimum(DATE) is 1 for any month, so this returns the first day formatted as
        // yyyy-MM-dd.
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.set(Calendar.YEAR, year);
        // 设置月份
        cal.set(Calendar.MONTH, month - 1);
        // 获取某月最小天数
        int firstDay = cal.getMinimum(Calendar.DATE);
        // 设置日历中月份的最小天数
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String firstDayOfMonth = sdf.format(cal.getTime());
        return firstDayOfMonth;
    }

    /**
     * The day is set to 1 before the month so the lenient calendar cannot overflow. On the 31st,
     * setting April would otherwise resolve into May. getActualMaximum then gives 30 for April and
     * 29 for February in a leap year.
     */
    public static String getLastDayOfMonth1(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.set(Calendar.YEAR, year);
        // 设置月份
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        // 获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DATE);
        // 设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String lastDayOfMonth = sdf.format(cal.getTime());
        return lastDayOfMonth;
    }

    /**
     * These tab and page callbacks are registered in initTabLayout() and initView() but do
     * nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
