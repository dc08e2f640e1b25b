/*
 * Shows three time-scale pages of fragments, titled 实时, 月 and 年, in a ViewPager tied to a
 * TabLayout. All three are built synchronously in onCreate, with the stationId extra as their
 * argument. The SparseArray map holds each page's time text; page changes show it, and the time
 * row opens a picker whose result updates map, tvTime and that page's fragment. It uses the same
 * page and picker scheme as VolOffActivity but has no tree request or node selection.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.NumberPicker;

import com.velrevio.dnx.module_IECM.fragment.MonthWendurFragment;
import com.velrevio.dnx.module_IECM.fragment.RealWenduFragment;
import com.velrevio.dnx.module_IECM.fragment.YearWenduFragment;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The tab callbacks are empty; only onPageSelected tracks the current page.
 */
public class WenDuActivity extends BaseCompatActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_main_power)
    ViewPager vpMainPower;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    /**
     * Taken directly from the intent; it is the only argument passed to the fragments.
     */
    private String stationId = "";
    private List<Fragment> fragments = new ArrayList<>();
    RealWenduFragment realPowerFragment;
    MonthWendurFragment monthPowerFragment;
    YearWenduFragment yearPowerFragment;
    private List<String> list = new ArrayList<>();
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    private MyFragmentAdapter mAdapter;
    /**
     * Today as yyyyMMdd, which initData slices into the three per-page strings.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    private int currentPage = 0;
    /**
     * Maps page index to time text: 0 holds yyyy-MM-dd, 1 holds yyyy-MM and 2 holds yyyy.
     */
    private SparseArray<String> map = new SparseArray<>();
    /**
     * One Bundle object, shared as arguments by all three fragments.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wendu);
        // Binding comes first because getIntentData, initView and initData all use bound views.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "温度");
        getIntentData();
        initView();
        // The pages are built right away, so map is filled before the time row can be clicked.
        initData();
    }

    private void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        stationId = intent.getStringExtra("stationId");
        tvTime.setText(time);
    }

    /**
     * Fills map from selectedTime, creates the three fragments with stationId, and attaches them
     * to the pager in the index order onViewClicked relies on: 0 real-time, 1 month, 2 year.
     */
    private void initData() {
        // substring(0,4), (4,6) and (6,8) take year, month and day.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        bundle.putString("stationId", stationId);
        realPowerFragment = new RealWenduFragment();
        realPowerFragment.setArguments(bundle);
        monthPowerFragment = new MonthWendurFragment();
        monthPowerFragment.setArguments(bundle);
        yearPowerFragment = new YearWenduFragment();
        yearPowerFragment.setArguments(bundle);
        fragments.add(realPowerFragment);
        fragments.add(monthPowerFragment);
        fragments.add(yearPowerFragment);
        list.add("实时");
        list.add("月");
        list.add("年");

        for (int i = 0; i < list.size(); i++) {
            tabLayout.newTab().setText(list.get(i));
        }
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        vpMainPower.setAdapter(mAdapter);
        // setupWithViewPager fills the tab layout from the adapter's pages.
        tabLayout.setupWithViewPager(vpMainPower);
        // A limit of 2 keeps all three pages alive, whichever one is shown.
        vpMainPower.setOffscreenPageLimit(2);
        vpMainPower.addOnPageChangeListener(this);
    }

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
        // The stored text of the new page replaces tvTime.
        currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Strips the dashes from the current page's text to seed the matching picker; for example,
     * yyyy-MM-dd becomes yyyyMMdd, which is read as year, month and day by position.
     */
    @OnClick(R.id.ll_time_selected)
    public void onViewClicked() {
        String time = map.get(currentPage).replace("-", "");

        if (currentPage == 0) {
            DatePicker picker = new DatePicker(this);


            picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

            picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)), Integer.parseInt(time.substring(6, 8)));
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // map and tvTime get the dashed form, while the real-time fragment gets
                    // yyyyMMdd; this local selectedTime shadows the field.
                    String selectedTime = year + month + day;
                    map.put(currentPage, year + "-" + month + "-" + day);
                    tvTime.setText(year + "-" + month + "-" + day);
                    realPowerFragment.setTime(selectedTime);
                }
            });
            picker.show();
        } else if (currentPage == 1) {
            // mode 1: year and month only
            DatePicker picker = new DatePicker(this, 1);
            // On the month page the text has six digits, parsed as year and month.
            picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)));
            picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                @Override
                public void onDatePicked(String year, String month) {
                    String selectedTime = year + month;
                    map.put(currentPage, year + "-" + month);
                    tvTime.setText(year + "-" + month);
                    monthPowerFragment.setTime(selectedTime);
                }
            });

            picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

            picker.show();
        } else if (currentPage == 2) {
            NumberPicker picker = new NumberPicker(this);
            picker.setCycleDisable(false);
            // Only years 2010 to the current year are offered.
            picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
            // On the year page only four digits exist, and all of them are parsed as the year.
            picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)));
            picker.setLabel("年");
            picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                @Override
                public void onNumberPicked(int index, Number item) {
                    // The year fragment receives the year as plain digits.
                    String selectedTime = item.intValue() + "";
                    map.put(currentPage, item.intValue() + "");
                    tvTime.setText(item.intValue() + "");
                    yearPowerFragment.setTime(selectedTime);
                }
            });
            picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.show();
        }
    }
}
