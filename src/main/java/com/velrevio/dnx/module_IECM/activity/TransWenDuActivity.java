/*
 * Shows temperature monitoring for one station's transformers on three swipeable pages: real-time,
 * month and year. onCreate binds the views, reads the station, device and page-type extras from
 * the intent, sets up the pager and tabs, and then requests the station's transformer list. Only a
 * successful, non-empty response calls initData, which picks the transformer id, builds the three
 * fragments with it and fills the per-page time map. Until then the time picker does nothing,
 * because the map is empty, and the device picker does nothing, because the list is empty. Later
 * picks push a new time or transformer id straight into the matching fragment.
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
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.fragment.MonthTransWDFragment;
import com.velrevio.dnx.module_IECM.fragment.RealTransWDFragment;
import com.velrevio.dnx.module_IECM.fragment.YearTransWDFragment;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 温度监测界面
 */

public class TransWenDuActivity extends BaseCompatActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    private Intent intent;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;

    private TabLayout tab_layout;
    private ViewPager mViewPager;
    private String stationId = "";
    private String devId = "";
    private String type = "";//2.打开月页面

    /**
     * Dashed form of the current date, shown in the time label as soon as the intent is read.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Compact eight-digit form of the current date, which initData splits into the starting time
     * of each page.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    private int currentPage = 0;
    /**
     * Keys 0, 1 and 2 are page positions; each value is that page's time in dashed form, used both
     * for the label and to seed its picker.
     */
    private SparseArray<String> map = new SparseArray<>();//各页面选择的时间

    private List<TransfInfoBean> transformList = new ArrayList<>(); //变压器
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    /**
     * Index into transformList of the transformer shown in tvDevName.
     */
    private int transfIndex = 0;   //选中的变压器
    private int transfIndexN = 0;

    RealTransWDFragment realFragment;
    MonthTransWDFragment monthFragment;
    YearTransWDFragment yearFragment;
    private String resourceId = "";
    private Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "温度监测");
        getIntentData();
        initView();
        getTransformData();
    }

    private void getTransformData() {
        // stationId is already a string, so appending an empty string changes nothing; the call
        // runs asynchronously and the callbacks below update the views.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getTransform(stationId + "").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body ends the handling silently, with no toast.
                if (response.body() == null) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONObject jsonObjectAll = new JSONObject(response.body().toString());
                    // Only a "code" of "1" counts as success; any other value shows a failure
                    // toast and leaves the list as it was.
                    if (jsonObjectAll.getString("code").equals("1")) {
                        transformList.clear();
                        // The transformers come from msg.sonlist; a missing key or field throws
                        // JSONException, and the catch below then empties the list.
                        JSONArray sonList = jsonObjectAll.getJSONObject("msg").getJSONArray("sonlist");
                        for (int i = 0; i < sonList.length(); i++) {
                            JSONObject jsonObject = sonList.getJSONObject(i);
                            TransfInfoBean transfInfoBean = new TransfInfoBean();
                            transfInfoBean.setTransfId(jsonObject.getLong("deviceid"));
                            transfInfoBean.setTransfName(jsonObject.getString("name"));
                            transfInfoBean.setNearResource1Id(jsonObject.getString("near_resource1_id"));
                            transfInfoBean.setNearResource1Name(jsonObject.getString("near_resource1_name"));
                            transfInfoBean.setNearResource2Id(jsonObject.getString("near_resource2_id"));
                            transfInfoBean.setNearResource2Name(jsonObject.getString("near_resource2_name"));
                            transformList.add(transfInfoBean);
                        }
                        if (transformList.size() > 0) {
                            // By default the first transformer's name is shown and its id becomes
                            // resourceId.
                            TransfInfoBean transfInfoBean = transformList.get(0);
                            tvDevName.setText(transfInfoBean.getTransfName());
                            // A devId passed in the intent wins over the first transformer's id.
                            // The label shows the matching transformer's name when one exists.
                            if (!devId.equals("")) {
                                resourceId = devId;
                                for (int i = 0; i < transformList.size(); i++) {
                                    if (String.valueOf(transformList.get(i).getTransfId()).equals(devId)) {
                                        tvDevName.setText(transformList.get(i).getTransfName());
                                        transfIndex = i;
                                    }
                                }
                            } else {
                                resourceId = String.valueOf(transfInfoBean.getTransfId());
                            }
                            // Fragments and tabs are built only here, so nothing is paged until a
                            // non-empty list arrives.
                            initData();
                        }
                    } else {
                        Utils2.showTs("数据获取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    transformList.clear();
                    Utils2.showTs("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils2.showRequestErrorTs();
            }
        });
    }

    private void getIntentData() {
        intent = getIntent();
        // A missing stationId extra gives the default 0, so the id becomes "0".
        stationId = intent.getLongExtra("stationId", 0) + "";
        // Null extras become empty strings so the equals checks below never see null.
        devId = intent.getStringExtra("devId") != null ? intent.getStringExtra("devId") : "";
        type = intent.getStringExtra("type") != null ? intent.getStringExtra("type") : "";
        tvTime.setText(time);
    }

    private void initData() {
        // For an eight-digit value ABCDEFGH the three entries become ABCD-EF-GH, ABCD-EF and ABCD.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // The same Bundle instance is passed to all three fragments, so each receives this
        // transformer id.
        bundle.putString("resourceId", resourceId);  //传递 变压器ID

        realFragment = new RealTransWDFragment();
        realFragment.setArguments(bundle);
        monthFragment = new MonthTransWDFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new YearTransWDFragment();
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
        tab_layout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page within reach of the current one
        // retained.
        mViewPager.setOffscreenPageLimit(2);
        // The listener is added before the jump below, so selecting the month page also runs
        // onPageSelected and puts the month string in the label.
        mViewPager.addOnPageChangeListener(this);

        // A "type" extra of "2" opens the month page; any other value stays on the real-time page.
        if (type.equals("2")) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main_power);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.addOnTabSelectedListener(this);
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
        // currentPage selects both the map entry and the kind of picker opened in onViewClicked.
        currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Only the view with id iv_back is handled here; it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @OnClick({R.id.ll_time_selected, R.id.tv_dev_name})
    public void onViewClicked(View view) {
        String timeData;
        switch (view.getId()) {
            case R.id.ll_time_selected:   //时间选择
                // The map is filled only in initData, so a tap before the transformer list loads
                // does nothing.
                if (map.get(currentPage) == null) return;
                // Removing every dash turns ABCD-EF-GH back into ABCDEFGH, so fixed substrings
                // give year, month and day.
                timeData = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSelectedItem(Integer.parseInt(timeData.substring(0, 4)), Integer.parseInt(timeData.substring(4, 6)), Integer.parseInt(timeData.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment receives the compact form, while the map and label keep
                            // the dashed form.
                            String str = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realFragment.setTime(str);
                        }
                    });
                    picker.show();
                } else if (currentPage == 1) {
                    DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(timeData.substring(0, 4)), Integer.parseInt(timeData.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            // The month fragment receives year and month joined without a dash, as
                            // in ABCDEF.
                            String str = year + month;
                            map.put(currentPage, year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            monthFragment.setTime(str);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                } else if (currentPage == 2) {
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // The year picker offers only 2010 to the current year in steps of 1.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(timeData.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int position, Number item) {
                            // The picked year as plain digits is used for the fragment, the map
                            // and the label alike.
                            String str = item.intValue() + "";
                            map.put(currentPage, str);
                            tvTime.setText(str);
                            yearFragment.setTime(str);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }
                break;

            case R.id.tv_dev_name:   //变压器选择
                // Nothing opens while the list is empty, for example after a failed or empty
                // response.
                if (transformList == null || transformList.size() == 0) return;
                List<String> transfList = new ArrayList<>();
                for (TransfInfoBean transfInfoBean : transformList) {
                    transfList.add(transfInfoBean.getTransfName());
                }
                OptionPicker transfPicker = new OptionPicker(this, transfList);
                transfPicker.setCycleDisable(true);
                // The picker always opens on the first transformer, whichever one is currently
                // shown.
                transfPicker.setSelectedIndex(0);
                transfPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvDevName.setText(item);
                        transfIndex = index;
                        // resourceId follows the picked transformer and is pushed into all three
                        // fragments, so every page switches together.
                        resourceId = transformList.get(transfIndex).getTransfId() + "";
                        realFragment.setStationId(resourceId);
                        monthFragment.setStationId(resourceId);
                        yearFragment.setStationId(resourceId);
                    }
                });
                transfPicker.show();
                break;
        }
    }
}
