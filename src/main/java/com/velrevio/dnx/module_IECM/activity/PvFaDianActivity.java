/*
 * Shows energy figures for one station on three tabs (day, month and year). Each tab is a fragment
 * given the stationId extra, and the user can pick the period for the visible tab. A SparseArray
 * keyed by page position holds each tab's period text, all seeded from today's date. Switching
 * pages shows that tab's text, and the period picker reads it, replaces it, and passes the compact
 * form to the matching fragment through setTime. The tag extra chooses the opening tab.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.NumberPicker;

import com.velrevio.dnx.module_IECM.fragment.PvDayDDFragment;
import com.velrevio.dnx.module_IECM.fragment.PvMonthDDFragment;
import com.velrevio.dnx.module_IECM.fragment.PvYearDDFragment;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PvFaDianActivity extends BaseCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_main_energy)
    ViewPager vpMainEnergy;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    private MyFragmentAdapter mAdapter;
    /**
     * Dashed form of today, used as the first title text. selectedTime below is the same day
     * without dashes and is sliced to seed map.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Page position of the visible tab. It selects which map entry and which picker onViewClicked
     * uses.
     */
    private int currentPage = 0;
    /**
     * Period text per page: 0 holds yyyy-MM-dd, 1 holds yyyy-MM and 2 holds yyyy. These are the
     * formats onViewClicked parses.
     */
    private SparseArray<String> map = new SparseArray<>();

    PvDayDDFragment dayFragment;
    PvMonthDDFragment monthFragment;
    PvYearDDFragment yearFragment;

    /**
     * Opening tab from the intent: "2" opens month, "3" opens year, and any other value, null
     * included, stays on day.
     */
    private String tag = "";
    private String stationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_energy);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "电量");
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData(){
        tag = getIntent().getStringExtra("tag");
        stationId = getIntent().getStringExtra("stationId");
    }

    private void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initData() {
        // The 8-digit yyyyMMdd string is cut at offsets 4 and 6 into year, month and day. Each
        // page keeps only the parts it needs.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) +
                "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        tvTime.setText(time);
        //显示每日默认的页面
        dayFragment = new PvDayDDFragment();
        // One Bundle is shared by all three fragments, so all of them get the same stationId.
        Bundle bundle = new Bundle();
        bundle.putString("stationId", stationId);
        dayFragment.setArguments(bundle);
        monthFragment = new PvMonthDDFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new PvYearDDFragment();
        yearFragment.setArguments(bundle);
        fragments.add(dayFragment);
        fragments.add(monthFragment);
        fragments.add(yearFragment);
        list.add("日");
        list.add("月");
        list.add("年");
        for (int i = 0; i < list.size(); i++) {
            tabLayout.newTab().setText(list.get(i));
        }
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        vpMainEnergy.setAdapter(mAdapter);
        // After this call the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(vpMainEnergy);
        // A limit of 2 with three pages keeps every fragment attached while swiping between them.
        vpMainEnergy.setOffscreenPageLimit(2);
        // setCurrentItem runs before the page listener is added, so currentPage and the title are
        // set by hand here.
        if ("2".equals(tag)) {
            currentPage = 1;
            vpMainEnergy.setCurrentItem(1, false);
            tvTime.setText(map.get(1));
        } else if ("3".equals(tag)) {
            currentPage = 2;
            vpMainEnergy.setCurrentItem(2, false);
            tvTime.setText(map.get(2));
        }
        vpMainEnergy.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage must follow the pager, because map lookups and the picker choice in
        // onViewClicked use it.
        currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.ll_time_selected)
    public void onViewClicked() {
        // Removing dashes lets fixed offsets give year, month and day. Page 1 leaves six digits
        // and page 2 leaves four.
        String time1 = map.get(currentPage).replace("-", "");
        if (currentPage == 0) {
            DatePicker picker = new DatePicker(this);
            picker.setSelectedItem(Integer.parseInt(time1.substring(0, 4)), Integer.parseInt(time1.substring(4, 6)),
                    Integer.parseInt(time1.substring(6, 8)));
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The fragment gets the compact form without dashes. Map and title get the
                    // dashed form, so the next open parses it the same way.
                    String time = year + month + day;
                    map.put(currentPage, year + "-" + month + "-" + day);
                    tvTime.setText(year + "-" + month + "-" + day);
                    dayFragment.setTime(time);
                }
            });
            picker.show();
        } else if (currentPage == 1) {
            DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
            picker.setSelectedItem(Integer.parseInt(time1.substring(0, 4)), Integer.parseInt(time1.substring(4, 6)));
            picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                @Override
                public void onDatePicked(String year, String month) {
                    String time = year + month;
                    map.put(currentPage, year + "-" + month);
                    tvTime.setText(year + "-" + month);
                    monthFragment.setTime(time);
                }
            });
            picker.show();
        } else if (currentPage == 2) {
            NumberPicker picker = new NumberPicker(this);
            picker.setCycleDisable(false);
            // The year choice runs from 2010 to the current year in steps of 1.
            picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
            picker.setSelectedItem(Integer.parseInt(time1.substring(0, 4)));
            picker.setLabel("年");
            picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                @Override
                public void onNumberPicked(int index, Number item) {
                    // The picked Number becomes a plain year string, used for map, title and
                    // fragment alike.
                    String time = item.intValue() + "";
                    map.put(currentPage, time);
                    tvTime.setText(time);
                    yearFragment.setTime(time);
                }
            });
            picker.show();
        }
    }
}
