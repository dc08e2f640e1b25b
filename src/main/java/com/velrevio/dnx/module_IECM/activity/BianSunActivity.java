/*
 * Shows per-device data for one station on two swipeable pages, a month page and a year page, with
 * a row for choosing the period and a label for choosing the device. onCreate binds views, reads
 * the station id, sets up the pager and tabs, then asks the server for the station's device list.
 * Only a successful response with at least one entry calls initData, which builds both fragments
 * seeded with the first device's id. After that, the map of period strings per page, currentPage
 * and transformList are shared state that the pickers read and update, pushing each new period or
 * id straight into the existing fragments.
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
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.fragment.MonthBiansunFragment;
import com.velrevio.dnx.module_IECM.fragment.YearBiansunFragment;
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
 * Listens to its own tabs and pager; only onPageSelected does any work.
 */
public class BianSunActivity extends BaseCompatActivity implements TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener{

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;

    private ViewPager mViewPager;
    private TabLayout tab_layout;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    private Intent intent;
    private  String stationId = "";
    /**
     * Seeds the time label before any data arrives; selectedTime below holds the same month
     * without the dash and seeds the map in initData.
     */
    private String time = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()); // 当前年月 yyyy-MM
    private String selectedTime =  new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date()); // 当前年月 yyyyMM

    /**
     * Chooses which picker the time row opens: 0 opens the month picker, 1 opens the year picker.
     */
    private int currentPage = 0; // 当前页面的index 此页的index为0
    /**
     * Keyed by page index: 0 holds the month page's period as yyyy-MM, 1 holds the year page's
     * period as yyyy. It stays empty until initData runs.
     */
    private SparseArray<String> map = new SparseArray<>();
    private List<TransfInfoBean> transformList = new ArrayList<>();
    private int transfIndex = 0;
    private int transfIndexN = 0;
    /**
     * String form of the selected device's numeric id; it reaches the fragments through the bundle
     * and later through setStationId.
     */
    private String resourceId = "";

    /**
     * One Bundle instance is given to both fragments, so both start with the same resourceId.
     */
    private Bundle bundle = new Bundle();
    MonthBiansunFragment monthFragment;
    YearBiansunFragment yearFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, and ButterKnife.bind must follow it
        // so the bound views exist. getIntentData writes to tvTime, and initView must set the
        // pager and tabs before the request's callback can call initData.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "变损");
        getIntentData();
        initView();
        getTransformData();
    }

    /**
     * Asynchronous: the method returns at once and the callback fills transformList, sets the
     * device label and calls initData.
     */
    private void getTransformData() {
        Utils2.print(stationId);
        RetrofitManager2.getInstance().createReq(ApiService2.class)
            .getTransform(stationId)
            .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A response without a body, such as an error status, returns quietly with no
                    // toast.
                    if (response.body() == null)
                        return;
                    Utils2.print(response.body().toString());
                    try {
                        // Any missing field makes getString throw. The loop then stops, the items
                        // already parsed are dropped, and initData is not called.
                        JSONObject object  = new JSONObject(response.body().toString());
                        // Only the string "1" counts as success; any other code shows the failure
                        // toast and leaves transformList as it was.
                        if (object.getString("code").equals("1")){
                            // Clears first so the list holds only this response's entries.
                            transformList.clear();
                            JSONArray jsonArray  = object.getJSONObject("msg").getJSONArray("sonlist");
                            for (int i = 0; i< jsonArray.length(); i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TransfInfoBean transfInfoBean = new TransfInfoBean();
                                // deviceid is read as a long, so a value such as 42 becomes
                                // resourceId "42" later.
                                transfInfoBean.setTransfId(jsonObject.getLong("deviceid"));
                                transfInfoBean.setTransfName(jsonObject.getString("name"));
                                transfInfoBean.setNearResource1Id(jsonObject.getString("near_resource1_id"));
                                transfInfoBean.setNearResource1Name(jsonObject.getString("near_resource1_name"));
                                transfInfoBean.setNearResource2Id(jsonObject.getString("near_resource2_id"));
                                transfInfoBean.setNearResource2Name(jsonObject.getString("near_resource2_name"));
                                transformList.add(transfInfoBean);
                            }
                            // With an empty sonlist, initData never runs, so no fragments exist
                            // and the time row's null check stops its picker.
                            if (transformList.size() > 0){
                                TransfInfoBean transfInfoBean  = transformList.get(0);
                                tvDevName.setText(transfInfoBean.getTransfName());
                                resourceId  = String.valueOf(transfInfoBean.getTransfId());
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

    /**
     * Without a stationId extra, getLongExtra returns 0, so the request is sent with "0".
     */
    private void getIntentData() {
        intent = getIntent();
        stationId = intent.getLongExtra("stationId", 0) + "";
        tvTime.setText(time);
    }

    private void initData() {
        // Splits the six-character yyyyMM value at index 4: the month page gets the first four
        // characters plus "-" plus characters 4 to 6, and the year page gets just the first four.
        map.put(0,selectedTime.substring(0,4) + "-" + selectedTime.substring(4,6));
        map.put(1,selectedTime.substring(0,4));

        // Must be put before setArguments so both fragments see the id when they are created.
        bundle.putString("resourceId", resourceId);

        monthFragment= new MonthBiansunFragment();
        monthFragment.setArguments(bundle);

        yearFragment = new YearBiansunFragment();
        yearFragment.setArguments(bundle);

        fragments.add(monthFragment);
        fragments.add(yearFragment);

        list.add("月");
        list.add("年");

        for (int i = 0; i < list.size(); i++)
            tab_layout.newTab().setText(list.get(i));

        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(),
            fragments, list);
        mViewPager.setAdapter(mAdapter);
        // Links tabs and pager both ways, so tapping a tab changes the page and swiping changes
        // the selected tab.
        tab_layout.setupWithViewPager(mViewPager);
        // With a limit of 2, both pages stay created while the user swipes between them.
        mViewPager.setOffscreenPageLimit(2);
        // Added last so that from here on each page change updates currentPage and the label.
        mViewPager.addOnPageChangeListener(this);
    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_main_power);
        tab_layout = findViewById(R.id.tab_layout);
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
        // Keeps currentPage in step so the time row opens the picker that matches the visible
        // page.
        currentPage = position;
        // Shows that page's stored period, for example the bare yyyy string after a swipe to the
        // year page.
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tv_dev_name, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // Guards against taps before initData has filled the map.
                if (map.get(currentPage) == null)
                    break;
                // Removing the dash turns both stored forms into digits, so characters 0 to 4 give
                // the year and, on the month page, characters 4 to 6 give the month.
                String hasSelectedTime = map.get(currentPage).replace("-","");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this, DateTimePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(hasSelectedTime.substring(0, 4)), Integer.parseInt(hasSelectedTime.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            // The fragment gets year and month joined with no separator, while the
                            // map and label get them joined with "-".
                            String data = year + month;
                            map.put(currentPage,year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            monthFragment.setTime(data);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                } else if (currentPage == 1){
                    NumberPicker picker = new NumberPicker(this);
                    // Passing false turns wrap-around on, so scrolling past the current year returns to
                    // 2010.
                    picker.setCycleDisable(false);
                    // Offers years from 2010 through the device's current calendar year in steps
                    // of 1.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(hasSelectedTime.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // The picked year goes to the map, the label and the year fragment as
                            // the same plain digit string.
                            String data = item.intValue() + "";
                            map.put(currentPage,data);
                            tvTime.setText(data);
                            yearFragment.setTime(data);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }
                break;
            case R.id.tv_dev_name:
                // Empty until a successful response has been parsed, so tapping the label earlier
                // does nothing.
                if (transformList == null || transformList.size() == 0){
                    return;
                }
                // Names are added in transformList order, so a picked index points back to the
                // matching bean.
                List<String> transfNameList = new ArrayList<>();
                for (TransfInfoBean transfInfoBean : transformList){
                    transfNameList.add(transfInfoBean.getTransfName());
                }

                OptionPicker picker1  = new OptionPicker(this, transfNameList);
                picker1.setCycleDisable(true);
                // Always opens on the first entry, whatever device is currently shown.
                picker1.setSelectedIndex(0);
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvDevName.setText(item);
                        transfIndex = index;
                        // Looks up the id by the picked index; both fragments then get the same id
                        // while their periods stay unchanged.
                        resourceId = transformList.get(transfIndex).getTransfId() + ""; // 资源id
                        monthFragment.setStationId(resourceId);
                        yearFragment.setStationId(resourceId);
                    }
                });
                picker1.show();
                break;
        }
    }

}
