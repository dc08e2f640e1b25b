/*
 * Shows load figures for one transformer in a station across three pages (real-time, month, year)
 * and lets the user change the date and the transformer. onCreate binds the views, reads
 * stationId, devId and type from the intent, then asks the server for the station's transformer
 * list; a good reply picks the transformer and calls initData, which builds the three fragments
 * over one shared Bundle holding resourceId. The map keeps one dashed date string per page index,
 * and currentPage picks which entry the header shows and which picker opens. Picks are pushed
 * straight into the matching fragment through setTime or setStationId.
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
import com.velrevio.dnx.module_IECM.fragment.MonthFuzaiFragment;
import com.velrevio.dnx.module_IECM.fragment.RealFuzaiFragment;
import com.velrevio.dnx.module_IECM.fragment.YearFuzaiFragment;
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

public class FuzaiActivity extends BaseCompatActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    private TabLayout tab_layout;
    private ViewPager mViewPager;
    RealFuzaiFragment realFragment;
    MonthFuzaiFragment monthFragment;
    YearFuzaiFragment yearFragment;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    private Intent intent;
    private String stationId = "";
    private String devId = "";
    private String type = "";
    /**
     * Both fields hold today's date when the activity is created: time in dashed form for the
     * first label, selectedTime as compact digits that initData slices into the per-page strings.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Index into map and the choice of picker in onViewClicked; updated only by onPageSelected.
     */
    private int currentPage = 0;//当前fragment的页码
    /**
     * Keys 0, 1 and 2 are page indices; values are the dashed day, year-month and year strings
     * shown in tvTime for that page.
     */
    private SparseArray<String> map = new SparseArray<>();
    private List<TransfInfoBean> transformList = new ArrayList<>();
    /**
     * transfIndex is only set when a transformer is picked, and it is then used to look up that
     * transformer's id.
     */
    private int transfIndex = 0, transfIndexN = 0;
    private String resourceId = "";

    /**
     * One Bundle object is given to all three fragments, so they share the same arguments,
     * including resourceId.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        // Binding must come before getIntentData, which writes into tvTime.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "负载率");
        getIntentData();
        // initView must run before the request returns, because initData in the callback uses
        // tab_layout and mViewPager.
        initView();
        getTransformData();
    }

    private void getTransformData() {
        ApiService2 api = RetrofitManager2.getInstance().createReq(ApiService2.class);
        // stationId is already a string, so appending "" leaves it unchanged.
        api.getTransform(stationId + "").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply without a body, such as an HTTP error status under Retrofit, is dropped
                // with no message and no pages.
                if (response.body() == null) return;
                Utils2.print(response.body().toString());
                try {
                    JSONObject root = new JSONObject(response.body().toString());
                    // Only code "1" counts as success; any other code shows the failure toast and
                    // leaves the list as it was.
                    if (root.getString("code").equals("1")) {
                        // Any missing key below throws JSONException, which ends parsing with an
                        // emptied list and no pages.
                        transformList.clear();
                        JSONArray sonlist = root.getJSONObject("msg").getJSONArray("sonlist");
                        for (int i = 0; i < sonlist.length(); i++) {
                            JSONObject json = sonlist.getJSONObject(i);
                            TransfInfoBean info = new TransfInfoBean();
                            info.setTransfId(json.getLong("deviceid"));
                            info.setTransfName(json.getString("name"));
                            info.setNearResource1Id(json.getString("near_resource1_id"));
                            info.setNearResource1Name(json.getString("near_resource1_name"));
                            info.setNearResource2Id(json.getString("near_resource2_id"));
                            info.setNearResource2Name(json.getString("near_resource2_name"));
                            transformList.add(info);
                        }
                        if (transformList.size() > 0) {
                            TransfInfoBean info = transformList.get(0);
                            // The label shows the transformer whose id matches devId from the
                            // intent, else the first transformer.
                            for (TransfInfoBean t : transformList) {
                                if (devId.equals(String.valueOf(t.getTransfId()))) info = t;
                            }
                            tvDevName.setText(info.getTransfName());
                            // A devId from the intent wins even when no listed transformer matches
                            // it; only an empty devId falls back to the chosen transformer's id.
                            if (!devId.equals("")) {
                                resourceId = devId;
                            } else {
                                resourceId = String.valueOf(info.getTransfId());
                            }
                            // Pages are built only when at least one transformer came back; an
                            // empty list leaves the screen without tabs.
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
                // On a network failure only a toast is shown; the map stays empty, so both tap
                // handlers do nothing.
                Utils2.showRequestErrorTs();
            }
        });
    }

    private void getIntentData() {
        intent = getIntent();
        // A missing stationId extra becomes the string "0", since getLongExtra returns the default
        // 0.
        stationId = intent.getLongExtra("stationId", 0) + "";
        if (intent.getStringExtra("devId") != null) {
            devId = intent.getStringExtra("devId");
        }
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }
        tvTime.setText(time);
    }

    private void initData() {
        // selectedTime has eight digits: characters 0–4 are the year, 4–6 the month and 6–8 the
        // day, joined with dashes for page 0, shortened to year-month for page 1 and to the year
        // alone for page 2.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // resourceId is put into the bundle before setArguments, so each fragment reads the chosen
        // id when it starts.
        bundle.putString("resourceId", resourceId);
        realFragment = new RealFuzaiFragment();
        realFragment.setArguments(bundle);
        monthFragment = new MonthFuzaiFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new YearFuzaiFragment();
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
        // setupWithViewPager fills the tabs from the adapter's page titles, here the three labels
        // in list.
        tab_layout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all fragments
        // stay created and can take setTime and setStationId calls at any time.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.addOnPageChangeListener(this);
        // Type "2" opens on the month page; the page listener is added just before, so the label
        // switches to the month string.
        if (type.equals("2")) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main_power);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        // Fixed mode spreads the three tabs evenly across the width.
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.addOnTabSelectedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping currentPage in step with the pager makes the time tap open the picker for the
        // visible page.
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

    @OnClick({R.id.ll_time_selected, R.id.tv_dev_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // The map is filled only in initData, so nothing opens until the pages are
                // built. Dashes are removed to get back the compact digits.
                if (map.get(currentPage) == null) break;
                // For example, "2019-07" on the month page becomes "201907", so the substring
                // offsets below read the year and month.
                String timeFormat = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    // The picker opens on the date already shown for this page, parsed from the
                    // compact digits.
                    picker.setSelectedItem(Integer.parseInt(timeFormat.substring(0, 4)), Integer.parseInt(timeFormat.substring(4, 6)), Integer.parseInt(timeFormat.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment gets the compact form, such as year, month and day run
                            // together, while the map and label keep the dashed form.
                            String date = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realFragment.setTime(date);
                        }
                    });
                    picker.show();
                } else if (currentPage == 1) {
                    // YEAR_MONTH mode hides the day column, so only year and month are picked and
                    // passed on.
                    DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(timeFormat.substring(0, 4)), Integer.parseInt(timeFormat.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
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
                    // Passing false lets the year wheel wrap around from one end of the range to
                    // the other.
                    picker.setCycleDisable(false);
                    // Years can be picked only from 2010 to the current year, in steps of 1.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(timeFormat.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // The picked year becomes both the stored string and the fragment's
                            // time, with no dashes needed.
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
            case R.id.tv_dev_name:
                // Nothing opens before a transformer list has loaded.
                if (transformList == null || transformList.size() == 0) return;
                List<String> nameList = new ArrayList<>();
                for (TransfInfoBean info : transformList) {
                    nameList.add(info.getTransfName());
                }
                OptionPicker picker = new OptionPicker(this, nameList);
                picker.setCycleDisable(true);
                // The picker always starts on the first transformer, not on the one currently
                // shown.
                picker.setSelectedIndex(0);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvDevName.setText(item);
                        transfIndex = index;
                        // The picked index matches the order of transformList, because nameList
                        // was built from it in the same order.
                        resourceId = transformList.get(transfIndex).getTransfId() + "";
                        // All three pages are switched to the new transformer at once, whichever
                        // page is visible.
                        realFragment.setStationId(resourceId);
                        monthFragment.setStationId(resourceId);
                        yearFragment.setStationId(resourceId);
                    }
                });
                picker.show();
                break;

        }
    }
}
