/*
 * Shows a three-tab chart screen (real-time, month, year) for one device node of a station, with a
 * date header and a device-name header that the user can tap to change. onCreate binds views,
 * reads the station id and prepares the tab strip, then requests the device tree. Only when that
 * request returns code "1" do getFirstEnableData and initData run: the first picks a default node,
 * the second builds the fragments and the per-tab date strings. The date SparseArray, currentPage
 * and nodeId are shared state. Page changes read the date map, while the pickers and the tree
 * dialog write it and push the new time or node into the matching fragment.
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
import cn.qqtheme.framework.picker.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.dnx.module_IECM.bean.Children;
import com.velrevio.dnx.module_IECM.fragment.MonthIXieBoFragment;
import com.velrevio.dnx.module_IECM.fragment.RealIXieBoFragment;
import com.velrevio.dnx.module_IECM.fragment.TreeDialogFragment;
import com.velrevio.dnx.module_IECM.fragment.YearIXieBoFragment;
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
 * 电流谐波畸变率主activity
 */
public class IXieBoActivity extends BaseCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    private ViewPager mViewPager;
    /**
     * Holds the real-time, month and year fragments in tab order, indexes 0 to 2, filled once by
     * initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    private TabLayout tab_layout;
    /**
     * Replaced in getIntentData by the "stationId" extra; sent as devId in the tree request and as
     * companyId to the tree dialog.
     */
    private String stationId = "";
    /**
     * Today's date, dashed, shown in the header before any tab date exists.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Today's date in compact form; initData slices it by position (0-4 year, 4-6 month, 6-8 day)
     * to seed the three tab dates.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Index of the visible tab; selects which entry of map and which picker the time header uses.
     */
    private int currentPage = 0;
    private Intent intent;
    /**
     * Display date per tab index: 0 holds yyyy-MM-dd, 1 yyyy-MM, 2 yyyy. Empty until initData
     * runs.
     */
    private SparseArray<String> map = new SparseArray<>();
    /**
     * Resource id of the selected device node, taken from a tree node's tdata or from the tree
     * dialog's selection.
     */
    private String nodeId = "";
    /**
     * One-shot flag for getFirstEnableData: true until the first non-group node is found, so
     * deeper recursion and later siblings cannot overwrite the default node.
     */
    private boolean tag = true;
    /**
     * This one Bundle instance is given to all three fragments as their arguments, carrying
     * resourceId.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before getIntentData writes tvTime, and initView must
        // set up the pager and tabs before the tree response reaches initData.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "电流谐波畸变率");
        getIntentData();
        initView();
        getTreeData();
    }

    /**
     * Requests the station's device tree with typeId "526". A successful reply both chooses the
     * default device and triggers initData, so the tabs are never built if the call fails or
     * returns another code.
     */
    private void getTreeData() {
        Map<String, String> map = new HashMap<>();
        map.put("devId", stationId);
        map.put("typeId", "526");
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getCompanyTree(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body ends the callback without building tabs.
                if (response.body() == null)
                    return;
                Utils2.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only code "1" proceeds; the "msg" array is then deserialised with Gson into
                    // Children nodes.
                    if (object.getString("code").equals("1")) {
                        JSONArray jsonArray = object.getJSONArray("msg");
                        Gson gson = new Gson();
                        List<Children> children = gson.fromJson(jsonArray.toString(), new TypeToken<List<Children>>() {
                        }.getType());
                        //获取第一个可用的（非分组）
                        getFirstEnableData(children);
                        initData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure only the shared request-error helper runs; no tabs are built.
                Utils2.showRequestErrorTs();
            }
        });
    }

    /**
     * Depth-first search for the first node whose sub_data_type is neither "526" nor "100". Those
     * two types are treated as groups and searched into when they have children. Trace: for the
     * list [group with children [A], B], the search enters the group, takes A, clears tag and
     * breaks that level. Back at the top, B hits the break without changing anything, so A stays
     * selected.
     */
    private void getFirstEnableData(List<Children> children) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getSub_data_type().equals("526") || children.get(i).getSub_data_type().equals("100")) {
                if (children.get(i).getChildren()!=null&&children.get(i).getChildren().size() != 0) {
                    getFirstEnableData(children.get(i).getChildren());
                }
            } else {
                if (tag) {
                    tvDevName.setText(children.get(i).getText());
                    nodeId = children.get(i).getTdata();
                    tag = false;
                }
                // break only ends the loop at the current depth; outer levels keep iterating,
                // which is why tag guards the assignment.
                break;
            }
        }
    }

    private void getIntentData() {
        intent = getIntent();
        stationId = intent.getStringExtra("stationId");
        // The header shows today's date before the tree reply arrives.
        tvTime.setText(time);
    }

    private void initData() {
        // Seeds each tab's header date from the same day: the yyyyMMdd string is cut at positions
        // 4, 6 and 8 into year, month and day.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));


        // The same nodeId reaches all three fragments through the shared bundle, so it must be set
        // before setArguments.
        bundle.putString("resourceId", nodeId);
        realFragment = new RealIXieBoFragment();
        realFragment.setArguments(bundle);
        monthFragment = new MonthIXieBoFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new YearIXieBoFragment();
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
        // setupWithViewPager builds the visible tabs from the adapter's titles in list.
        tab_layout.setupWithViewPager(mViewPager);
        // A limit of 2 retains both neighbours of any page, so with three tabs every fragment
        // stays created while the user switches.
        mViewPager.setOffscreenPageLimit(2);
        // Registered only after the adapter is set, so onPageSelected cannot read map before
        // initData has filled it.
        mViewPager.addOnPageChangeListener(this);
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main_power);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        // Fixed mode gives the three tabs equal shares of the strip width.
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the tab so the time picker knows which granularity to offer, and restores that
        // tab's own last-picked date in the header.
        currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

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

    @OnClick({R.id.tv_dev_name, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                String selected = map.get(currentPage);
                // the dates are only filled in once the device tree has loaded
                if (selected == null) {
                    break;
                }
                // Dashes are stripped so positions 0-4, 4-6 and 6-8 give year, month and day for
                // preselecting the picker.
                String s = selected.replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSelectedItem(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)), Integer.parseInt(s.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment gets the compact yyyyMMdd form, while map and the
                            // header keep the dashed form.
                            final String time = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realFragment.setTime(time);
                        }
                    });
                    picker.show();
                } else if (currentPage == 1) {
                    DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            // The month tab gives yyyyMM to the fragment and keeps yyyy-MM for the
                            // header and map.
                            final String time = year + month;
                            map.put(currentPage, year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            monthFragment.setTime(time);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                } else if (currentPage == 2) {
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // Only years from 2010 to the current year can be picked.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(s.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // The year tab stores the same four-digit year string in all three
                            // places.
                            final String time = item.intValue() + "";
                            map.put(currentPage, time);
                            tvTime.setText(time);
                            yearFragment.setTime(time);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }
                break;
            case R.id.tv_dev_name:
                // Opens the device tree dialog for this station, passing the current node as tId.
                TreeDialogFragment fragment = new TreeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("companyId", stationId);
                bundle.putString("tId", nodeId);
                fragment.setArguments(bundle);
                fragment.setOnTreeSelectListener(new OnTreeSelectListener() {
                    @Override
                    public void select(String parentName, String node, String childName) {
                        tvDevName.setText(parentName);
                        nodeId = node;
                        // The three fragments are created together in initData, so checking one
                        // for null tells whether the tabs exist. Before that, only the header name
                        // and nodeId change.
                        if (realFragment!=null) {
                            realFragment.setStationId(node);
                            monthFragment.setStationId(node);
                            yearFragment.setStationId(node);
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    /**
     * Created in initData; null until the device tree has loaded with code "1".
     */
    RealIXieBoFragment realFragment;
    MonthIXieBoFragment monthFragment;
    YearIXieBoFragment yearFragment;
}
