/*
 * Hosts three fragment pages in a ViewPager that is linked to a TabLayout, each page showing data
 * for one station over a time span. The "stationId" intent extra is handed to every fragment
 * through a shared argument Bundle. The pages are, in order, real-time, month and year. A click on
 * the time row opens a picker that fits the visible page: a day picker, a year-month picker or a
 * year number picker. The chosen value is pushed to the matching fragment, stored per page in map,
 * and shown in tvTime. When the page changes, tvTime switches to that page's stored text.
 */
package com.velrevio.dnx.module_IECM.activity;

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

import com.velrevio.dnx.module_IECM.fragment.MonthShiduFragment;
import com.velrevio.dnx.module_IECM.fragment.RealShiduFragment;
import com.velrevio.dnx.module_IECM.fragment.YearShiduFragment;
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
 * Only the page-change callbacks do any work; every TabLayout callback is empty, because
 * setupWithViewPager already keeps the tabs and pages in step.
 */
public class ShiduActivity extends BaseCompatActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener{


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.vp_main_power)
    ViewPager vpMainPower;
    /**
     * Filled from the intent in getIntentData and copied into bundle in initData, so getIntentData
     * has to run first.
     */
    private String stationId = "";

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    /**
     * Today in dashed form, shown in tvTime before any page is selected or any value is picked.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Today with no separators; initData slices it at fixed offsets (0–4 year, 4–6 month, 6–8 day)
     * to seed all three map entries.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Index of the visible page, starting at 0 like the ViewPager. It chooses the picker in
     * onViewClicked and the map entry that a pick overwrites.
     */
    private int currentPage = 0;
    // Selected time text per page (0: day, 1: month, 2: year)
    private SparseArray<String> map = new SparseArray<>();
    /**
     * One instance is set as the arguments of all three fragments, and it carries only stationId.
     */
    private Bundle bundle = new Bundle();

    /**
     * Held as fields so each picker callback can call setTime on the fragment for its own page.
     */
    RealShiduFragment realPowerFragment;
    MonthShiduFragment monthPowerFragment;
    YearShiduFragment yearPowerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wendu);
        // Binding has to come before getIntentData, which writes to tvTime.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "湿度");
        getIntentData();
        initView();
        initData();
    }

    private void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
    }

    private void getIntentData() {
        stationId = getIntent().getStringExtra("stationId");
        tvTime.setText(time);
    }

    private void initData() {
        // Each page's stored text has a different width. Page 0 keeps year-month-day, page 1 keeps
        // year-month and page 2 keeps only the year, all with dashes.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));

        bundle.putString("stationId",stationId);

        realPowerFragment = new RealShiduFragment();
        realPowerFragment.setArguments(bundle);
        monthPowerFragment = new MonthShiduFragment();
        monthPowerFragment.setArguments(bundle);
        yearPowerFragment = new YearShiduFragment();
        yearPowerFragment.setArguments(bundle);

        // Insertion order fixes page indices: 0 is the real-time fragment, 1 the month fragment
        // and 2 the year fragment. The branches in onViewClicked depend on this order.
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
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles and ties tab
        // and page selection together.
        tabLayout.setupWithViewPager(vpMainPower);
        // With three pages, a limit of 2 keeps every page in range of whichever one is shown, so
        // none is torn down by swiping.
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



    @OnClick(R.id.ll_time_selected)
    public void onViewClicked() {
        // Removing the dashes leaves digits only, so the substring offsets below read year, month
        // and day at positions 0–4, 4–6 and 6–8. Pages 1 and 2 use just the leading parts.
        String datetime = map.get(currentPage).replace("-", "");
        if (currentPage == 0) {
            DatePicker picker = new DatePicker(this);
            picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            // Opens the picker on the day stored for this page, not always on today.
            picker.setSelectedItem(Integer.parseInt(datetime.substring(0, 4)), Integer.parseInt(datetime.substring(4, 6)), Integer.parseInt(datetime.substring(6, 8)));
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The fragment gets the compact undashed form, while map and tvTime keep the
                    // dashed form, so the dash-stripping above still works on the next click.
                    String time = year + month + day;
                    map.put(currentPage, year+"-"+month+"-"+day);
                    tvTime.setText(year + "-" + month + "-" + day);

                    realPowerFragment.setTime(time);
                }
            });
            picker.show();
        } else if (currentPage == 1) {
            // YEAR_MONTH mode shows no day column, and its listener gets only year and month.
            DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
            picker.setSelectedItem(Integer.parseInt(datetime.substring(0, 4)), Integer.parseInt(datetime.substring(4, 6)));
            picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                @Override
                public void onDatePicked(String year, String month) {
                    // The month fragment gets year and month joined with no separator.
                    String time = year + month ;
                    map.put(currentPage, year + "-" + month);
                    tvTime.setText(year + "-" + month);
                    monthPowerFragment.setTime(time);
                }
            });
            picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.show();
        } else if (currentPage == 2) {
            NumberPicker picker = new NumberPicker(this);
            picker.setCycleDisable(false);
            // Year choices run from 2010 through the current year inclusive, in steps of 1.
            picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
            // The stored year starts at the current year, which is the top of the range. It then
            // only changes through this picker, so it stays inside the range.
            picker.setSelectedItem(Integer.parseInt(datetime.substring(0, 4)));
            picker.setLabel("年");
            picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {

                @Override
                public void onNumberPicked(int index, Number item) {
                    // The picked Number is turned into its integer text; map, tvTime and the year
                    // fragment all receive that same string.
                    String year = item.intValue() + "";
                    map.put(currentPage, year);
                    tvTime.setText(year);

                    yearPowerFragment.setTime(year);
                }
            });
            picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            picker.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each page remembers its own selection, so swiping back shows the last value picked on
        // that page.
        currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
