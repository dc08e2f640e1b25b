/*
 * Lets the user pick a device node from a tree and a date, and shows three chart fragments in
 * tabs: real-time, month and year. onCreate reads the intent extras and sets up the ViewPager and
 * TabLayout, then requests the device tree. Only a response whose code is "1" picks a starting
 * node and builds the fragments with that node's id. The SparseArray map holds the date text for
 * each tab. onPageSelected shows it, and the pickers update it and pass the compact form to the
 * matching fragment. Choosing a node in the tree dialog sends the new id to all three fragments.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.dnx.module_IECM.bean.Children;
import com.velrevio.dnx.module_IECM.fragment.MonthVXieBoFragment;
import com.velrevio.dnx.module_IECM.fragment.RealVXieBoFragment;
import com.velrevio.dnx.module_IECM.fragment.TreeDialogFragment;
import com.velrevio.dnx.module_IECM.fragment.YearVXieBoFragment;
import com.velrevio.dnx.module_IECM.impl.OnTreeSelectListener;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.adapter.MyFragmentAdapter;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 电压谐波
 */

public class VXieBoActivity extends BaseCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private TabLayout tab_layout;
    private ViewPager mViewPager;
    /**
     * initData appends to fragments and list in the same order, so index 0, 1 and 2 mean
     * real-time, month and year both for pages and for titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    /**
     * These fragments stay null until initData runs after a successful tree response.
     */
    RealVXieBoFragment realFragment;
    MonthVXieBoFragment monthFragment;
    YearVXieBoFragment yearFragment;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private String stationId = "";
    /**
     * This holds the tdata requested through the devId extra; when it is empty, the tree walk
     * falls back to the first selectable node.
     */
    private String mTdata = "";
    /**
     * A value of "2" opens the month tab first; any other value, or none, leaves the real-time tab
     * showing.
     */
    private String type = "";
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * This is the index of the visible page, set by onPageSelected; it chooses which picker opens
     * and which map entry the picker changes.
     */
    private int currentPage = 0;

    /**
     * Keys are tab indexes: 0 holds yyyy-MM-dd, 1 holds yyyy-MM and 2 holds yyyy. The map is
     * empty, so get returns null, until initData fills it.
     */
    private SparseArray<String> map = new SparseArray<>();
    /**
     * This is the tdata of the selected tree node. It is passed to the fragments as resourceId and
     * to the tree dialog as tId.
     */
    private String nodeId = "";
    private Intent intent;
    /**
     * It stays true until a node is chosen. The recursive walkers check it so only the first match
     * sets the name and id, even after a deeper call has returned.
     */
    private boolean tag = true;
    /**
     * One bundle serves as the arguments of all three fragments, so each one receives the same
     * resourceId.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        // Binding has to follow setContentView, because the views are looked up in the decor view.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "电压谐波畸变率");
        // getIntentData writes to tvTime, so it has to run after binding.
        getIntentData();
        // initView runs before the request so that tab_layout and mViewPager exist when the
        // asynchronous callback calls initData.
        initView();
        getTreeData();
    }

    /**
     * 获取树形数据
     */
    private void getTreeData() {
        // This local map hides the SparseArray field of the same name inside this method.
        Map<String, String> map = new HashMap<>();
        map.put("devId", stationId);
        map.put("typeId", "526");
        RetrofitManager2.getInstance().createReq(ApiService2.class).getCompanyTree(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body ends the handling here with no fragments created, so the pager
                // stays without pages.
                if (response.body() == null) return;
                Utils2.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Any other code leaves the pager empty too, and so does a missing key:
                    // getString then throws JSONException, which is caught below.
                    if (object.getString("code").equals("1")) {
                        JSONArray jsonArray = object.getJSONArray("msg");
                        // Gson maps the msg array onto Children nodes, each with text, tdata,
                        // sub_data_type and nested children.
                        List<Children> result = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Children>>() {
                        }.getType());
                        if (!mTdata.equals("")) {
                            getData(result);
                        } else {
                            getFirstEnableData(result);
                        }
                        // initData runs even if no node matched; nodeId then stays "" and
                        // tvDevName keeps its layout text.
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only reported through Utils2.showRequestErrorTs; no
                // fragments are built and no retry is made.
                Utils2.showRequestErrorTs();
            }
        });
    }

    /**
     * Depth-first search for the first node whose sub_data_type is neither "526" nor "100"; nodes
     * with those types are descended into. For example, with [A(526, children [B(100, none),
     * C(other)]), D(other)], A is entered, B has no children, and C matches and clears tag. Back
     * at the top, D is also other, but tag is false, so only the loop breaks.
     */
    private void getFirstEnableData(List<Children> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSub_data_type().equals("526") || list.get(i).getSub_data_type().equals("100")) {
                if (list.get(i).getChildren() != null && list.get(i).getChildren().size() != 0) {
                    getFirstEnableData(list.get(i).getChildren());
                }
            } else {
                if (tag) {
                    tvDevName.setText(list.get(i).getText());
                    nodeId = list.get(i).getTdata();
                    tag = false;
                }
                // The break ends only this level's loop; the callers keep scanning their siblings,
                // which is why tag guards the assignment.
                break;
            }
        }
    }

    /**
     * Uses the same walk as getFirstEnableData but matches tdata against mTdata. When nothing
     * matches, nodeId stays "".
     */
    private void getData(List<Children> list) {
        for (int i = 0; i < list.size(); i++) {
            // Non-matching nodes are descended into, so a match can sit at any depth; the first
            // one in depth-first order wins.
            if (!list.get(i).getTdata().equals(mTdata)) {
                if (list.get(i).getChildren() != null && list.get(i).getChildren().size() != 0) {
                    getData(list.get(i).getChildren());
                }
            } else {
                if (tag) {
                    tvDevName.setText(list.get(i).getText());
                    nodeId = list.get(i).getTdata();
                    tag = false;
                }
                break;
            }
        }
    }

    /**
     * 获取意图
     */
    private void getIntentData() {
        intent = getIntent();
        stationId = intent.getStringExtra("stationId");
        // devId and type keep their "" defaults when the extras are absent.
        if (intent.getStringExtra("devId") != null) {
            mTdata = intent.getStringExtra("devId");
        }
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }

        // The text starts with today's date as yyyy-MM-dd, the same form that initData later
        // stores as map entry 0.
        tvTime.setText(time);
    }

    private void initData() {

        // Characters 0 to 3 of the yyyyMMdd string are the year, 4 to 5 the month and 6 to 7 the
        // day. They are rejoined with dashes at the length each tab needs.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // nodeId is read here, so the fragments start with the node the tree walk chose; later
        // choices reach them through setStationId.
        bundle.putString("resourceId", nodeId);
        realFragment = new RealVXieBoFragment();
        realFragment.setArguments(bundle);
        monthFragment = new MonthVXieBoFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new YearVXieBoFragment();
        yearFragment.setArguments(bundle);
        fragments.add(realFragment);
        fragments.add(monthFragment);
        fragments.add(yearFragment);
        list.add("实时");
        list.add("月");
        list.add("年");
        for (int i = 0; i < list.size(); i++) {
            tab_layout.newTab().setText(list.get(i));
        }
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager replaces the TabLayout's tabs with one per adapter page and keeps the
        // selection in step with swipes.
        tab_layout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps all three pages alive, so none of them is destroyed when another is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        // The page listener is already registered, so this jump to the month tab without animation
        // calls onPageSelected, which updates currentPage and shows the yyyy-MM text.
        if (type.equals("2")) {
            mViewPager.setCurrentItem(1, false);
        }
    }


    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main_power);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        // The tab callbacks below are empty, so page changes are handled only through the
        // ViewPager listener.
        tab_layout.addOnTabSelectedListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is handled; it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Each tab keeps its own last picked date, and switching tabs shows that tab's stored
        // text.
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tv_dev_name, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dev_name:
                // The dialog gets the company id and the current node id. Its select callback
                // updates the name and nodeId and passes the new id to the fragments.
                TreeDialogFragment fragment = new TreeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("companyId", stationId);
                bundle.putString("tId", nodeId);
                fragment.setArguments(bundle);
                fragment.setOnTreeSelectListener(new OnTreeSelectListener() {
                    @Override
                    public void select(String title, String tData, String deviceType) {
                        tvDevName.setText(title);
                        nodeId = tData;
                        // A non-null realFragment means initData has run, and initData creates the
                        // month and year fragments too, so this one check covers all three.
                        if (realFragment != null) {
                            realFragment.setStationId(nodeId);
                            monthFragment.setStationId(nodeId);
                            yearFragment.setStationId(nodeId);
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_time_selected:
                // The map stays empty until the tree response builds the pages, so before that a
                // tap on the time row does nothing.
                if (map.get(currentPage) == null) {
                    break;
                }
                // Removing the dashes gives the compact form, for example yyyyMMdd on tab 0, which
                // the substrings below parse at positions 0-4, 4-6 and 6-8.
                String timeStr = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSelectedItem(Integer.parseInt(timeStr.substring(0, 4)),
                            Integer.parseInt(timeStr.substring(4, 6)),
                            Integer.parseInt(timeStr.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment gets the compact year+month+day string, while map and
                            // tvTime keep the dashed form.
                            String date = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realFragment.setTime(date);
                        }
                    });
                    picker.show();
                } else if (currentPage == 1) {
                    // YEAR_MONTH mode shows only year and month wheels, so only two parts are
                    // preselected.
                    DatePicker picker = new DatePicker(this, DateTimePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(timeStr.substring(0, 4)), Integer.parseInt(timeStr.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            // The picked value is stored only under the current tab; the other
                            // tabs keep their own dates.
                            String date = year + month;
                            map.put(currentPage, year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            monthFragment.setTime(date);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                } else if (currentPage == 2) {
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // Only years 2010 to the current year can be picked. The stored year is
                    // preselected.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(timeStr.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // A year has no dashes, so one string serves as the display text, the
                            // map entry and the fragment argument.
                            String date = item.intValue() + "";
                            map.put(currentPage, date);
                            tvTime.setText(date);
                            yearFragment.setTime(date);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }

                break;
        }
    }
}
