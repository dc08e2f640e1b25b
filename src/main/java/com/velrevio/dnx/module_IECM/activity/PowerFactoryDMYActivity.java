/*
 * Shows the power factor of one device of a station on three tabs: real time, month and year.
 * onCreate reads the intent extras and finds the pager and tab bar. It then requests either the
 * line list (tag "1") or the transformer list. The first usable response picks a resourceId and
 * calls initData, which builds the three fragments on one shared argument Bundle and attaches them
 * to the pager. After that, the time bar and the device name open pickers. Their results update
 * map, tvTime and the fragment of the current page, or push a new resourceId to all three
 * fragments.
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
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;
import com.velrevio.dnx.module_IECM.fragment.MonthPFFragment;
import com.velrevio.dnx.module_IECM.fragment.RealPFFragment;
import com.velrevio.dnx.module_IECM.fragment.YearPFFragment;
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
 * @desc 功率因数
 */

public class PowerFactoryDMYActivity extends BaseCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private MyFragmentAdapter mAdapter;
    /**
     * Filled by initData in page order: real time, month, year. The adapter takes this list and
     * list (the tab titles) together, so both must keep the same length and order, matching the
     * map keys and currentPage values.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Created only in initData. The picker callbacks call these directly, so they stay null until
     * a device list has loaded.
     */
    RealPFFragment realFragment;
    MonthPFFragment monthFragment;
    YearPFFragment yearFragment;
    private TabLayout tab_layout;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    private Intent intent;
    private String stationId = ""; // 选中的电站Id
    /**
     * Stays empty unless the intent carries "type"; the value "2" makes initData open the month
     * page first.
     */
    private String type = "";
    /**
     * Today as yyyy-MM-dd, shown in tvTime before any data arrives.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()); // 选中的时间
    /**
     * Today as yyyyMMdd. initData slices it at fixed offsets, so it must keep exactly eight
     * digits: characters 0-4 are the year, 4-6 the month and 6-8 the day.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()); // 选中的时间
    /**
     * Pager index of the visible tab (0 real time, 1 month, 2 year). It picks both the map entry
     * and the kind of picker that opens.
     */
    private int currentPage = 0;
    /**
     * Shown time per page: key 0 holds yyyy-MM-dd, key 1 yyyy-MM and key 2 yyyy. It is empty until
     * initData runs, which the time-bar click checks.
     */
    private SparseArray<String> map = new SparseArray<>();
    private String tag = ""; //tag = "1"是柱备，其他是公变低压侧
    private List<TransfInfoBean> transformList = new ArrayList<>();//公变数据
    private List<ZhuBeiInfoBean> list_zb = new ArrayList<>();//柱备数据
    /**
     * Index into list_zb of the chosen entry. It starts at 0, so the first load and the label
     * taken from entry 0 agree.
     */
    private int zbIndex = 0;//柱备下标
    /**
     * transfIndex indexes transformList. transfIndexN is the second picker column: 0 means near
     * resource 1, and any other value means near resource 2.
     */
    private int transfIndex = 0;//公变下标
    private int transfIndexN = 0;//公变close下标
    /**
     * The id the fragments show data for. It reaches them through the Bundle at creation and
     * through setStationId after a device pick.
     */
    private String resourceId = "";//公变、柱备Id
    /**
     * One Bundle serves as the arguments of all three fragments.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout must be set before binding, because binding looks up tv_time,
        // ll_time_selected and tv_dev_name in it.
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "功率因数");
        // getIntentData writes tvTime, so it depends on the binding above. initView must run
        // before any response can reach initData, which uses mViewPager and tab_layout.
        getIntentData();
        initView();

        // Only one of the two requests is sent per screen, chosen by the tag extra.
        if (tag.equals("1")) {
            getZhuBeiData();  //柱备
        } else {
            getTransformData();//公变低压侧
        }
    }

    //柱备
    private void getZhuBeiData() {
        // The callback runs later on response, so the pages are built only after a reply. The
        // second and third arguments are fixed values.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getLine("" + stationId, "160", "进线")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply with no body ends quietly: no fragments are created and the
                        // pager stays empty.
                        if (response.body() == null) {
                            return;
                        }

                        Utils2.print("进线数据" + response.body().toString());
                        try {
                            JSONObject result = new JSONObject(response.body().toString());
                            // Only code "1" is processed. Any other code leaves list_zb as it was
                            // and shows no message.
                            if (result.getString("code").equals("1")) {
                                list_zb.clear();
                                // Here msg is the array itself. Each element needs deviceid and
                                // name; a missing key throws, and the catch empties list_zb.
                                JSONArray array = result.getJSONArray("msg");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    ZhuBeiInfoBean bean = new ZhuBeiInfoBean();
                                    bean.setZhubeiId(jsonObject.getLong("deviceid"));
                                    bean.setZhubeiName(jsonObject.getString("name"));
                                    list_zb.add(bean);
                                }

                                // An empty list stops here, so the pager gets no pages and the
                                // time bar stays inactive.
                                if (list_zb.size() == 0) {
                                    return;
                                }

                                ZhuBeiInfoBean bean = list_zb.get(0);
                                tvDevName.setText(bean == null ? "-" : bean.getZhubeiName());
                                // zbIndex is still 0 on this first load, so the id matches the
                                // entry whose name was just shown.
                                resourceId = list_zb.get(zbIndex).getZhubeiId() + "";
                                initData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            list_zb.clear();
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
     * Loads the transformers of the station. Each one has two near resources, and a non-empty
     * resource of entry 0 becomes the first resourceId.
     */
    private void getTransformData() {
        RetrofitManager2.getInstance().createReq(ApiService2.class).getTransform(stationId + "")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }

                        Utils2.print(response.body().toString());
                        try {
                            JSONObject result = new JSONObject(response.body().toString());
                            // A missing key in any entry throws JSONException. That aborts the
                            // whole load, and the catch below empties the list.
                            if (result.getString("code").equals("1")) {

                                transformList.clear();
                                // Unlike the line request, msg is an object here and the entries
                                // sit in its sonlist array.
                                JSONObject array_msg = result.getJSONObject("msg");
                                JSONArray array = array_msg.getJSONArray("sonlist");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    TransfInfoBean bean = new TransfInfoBean();
                                    bean.setTransfId(jsonObject.getLong("deviceid"));
                                    bean.setTransfName(jsonObject.getString("name"));
                                    bean.setNearResource1Id(jsonObject.getString("near_resource1_id"));
                                    bean.setNearResource1Name(jsonObject.getString("near_resource1_name"));
                                    bean.setNearResource2Id(jsonObject.getString("near_resource2_id"));
                                    bean.setNearResource2Name(jsonObject.getString("near_resource2_name"));
                                    transformList.add(bean);
                                }

                                if (transformList.size() > 0) {
                                    TransfInfoBean bean = transformList.get(0);
                                    if (bean != null) {
                                        // A placeholder that either branch below overwrites.
                                        tvDevName.setText("-");
                                        // Resource 1 is preferred; an empty resource-1 name falls
                                        // back to resource 2. For example, names "" and "B" show
                                        // the transformer name plus " B" and take resource 2's id.
                                        if (bean.getNearResource1Name().equals("")) {
                                            tvDevName.setText(bean.getTransfName() + " " + bean.getNearResource2Name());
                                            resourceId = bean.getNearResource2Id();
                                            initData();
                                        } else {
                                            tvDevName.setText(bean.getTransfName() + " " + bean.getNearResource1Name());
                                            resourceId = bean.getNearResource1Id();
                                            initData();
                                        }
                                    }
                                }
                            } else {
                                // A code other than "1" only shows the failure toast;
                                // transformList is not cleared.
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
        // A missing stationId extra becomes "0" because of the default.
        stationId = intent.getLongExtra("stationId", 0) + "";
        tag = intent.getStringExtra("tag");
        // type keeps its empty default when the extra is absent, so the equals check in initData
        // has a value to test.
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }

        tvTime.setText(time);
    }

    /**
     * Builds the pages once resourceId is known. The three map entries are cut from selectedTime,
     * e.g. the digits yyyyMMdd become yyyy-MM-dd, yyyy-MM and yyyy.
     */
    private void initData() {
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // The id goes into the Bundle before the fragments receive it. Later changes go through
        // setStationId, not the Bundle.
        bundle.putString("resourceId", resourceId);
        realFragment = new RealPFFragment();
        realFragment.setArguments(bundle);
        monthFragment = new MonthPFFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new YearPFFragment();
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

        // Fragments and titles go in together in the same order, so setupWithViewPager labels the
        // tabs 实时, 月 and 年.
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        mViewPager.setAdapter(mAdapter);
        tab_layout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps the two pages beside the visible one alive, so with three pages all
        // of them are kept once created.
        mViewPager.setOffscreenPageLimit(2);
        // Added after setAdapter. From then on, each page change updates currentPage and tvTime.
        mViewPager.addOnPageChangeListener(this);
        if (type.equals("2")) {
            // 月功率因数
            mViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Must run before initData, which needs both views found here.
     */
    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main_power);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        // The tab listener callbacks below are empty. Page changes are handled through the pager
        // listener instead.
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

    /**
     * Shows the time stored for that page, e.g. moving to page 2 shows only the year.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        tvTime.setText(map.get(position));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Closes the screen only when the clicked view is the back icon.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The time bar opens a picker that fits the current page. The device name opens a list of
     * lines or a two-level transformer/resource picker, depending on tag.
     */
    @OnClick({R.id.tv_dev_name, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // map is empty until initData runs, so the time bar does nothing before a device
                // list has loaded.
                if (map.get(currentPage) == null) {
                    return;
                }
                // Removing the dashes leaves yyyyMMdd on page 0, yyyyMM on page 1 and yyyy on page
                // 2. The substring offsets below rely on these lengths.
                String currentText = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSelectedItem(Integer.parseInt(currentText.substring(0, 4)), Integer.parseInt(currentText.substring(4, 6)),
                            Integer.parseInt(currentText.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment gets the date without dashes, while map and tvTime keep
                            // the dashed form.
                            String date = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            // Only the real-time page gets the new day; the month and year pages
                            // keep their own times.
                            realFragment.setTime(date);
                        }
                    });
                    picker.show();
                } else if (currentPage == 1) {
                    // 年月选择模式
                    DatePicker picker = new DatePicker(this, 1);
                    // Preselects the stored year and month, the first four and next two digits.
                    picker.setSelectedItem(Integer.parseInt(currentText.substring(0, 4)), Integer.parseInt(currentText.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            String date = year + month;
                            map.put(currentPage, year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            // Only the month page is told the new yyyyMM value.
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
                    // Only years 2010 to the current year can be picked. The stored year is preselected
                    // from the current text.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);//数字范围
                    // The range runs from 2010 to the current year, read when the picker opens;
                    // the stored year is preselected.
                    picker.setSelectedItem(Integer.parseInt(currentText.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // The picked number becomes the stored text, the label and the
                            // fragment time alike, as a plain four-digit year.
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
                if (tag.equals("1")) {
                    if (list_zb == null) {
                        return;
                    }

                    if (list_zb.size() == 0) {
                        return;
                    }

                    // Names are added in list_zb order, so the picked index maps straight back to
                    // its entry.
                    List<String> list = new ArrayList<>();
                    for (ZhuBeiInfoBean bean : list_zb) {
                        list.add(bean.getZhubeiName());
                    }

                    OptionPicker picker = new OptionPicker(this, list);
                    picker.setCycleDisable(true);
                    // Always preselects the first entry, whatever zbIndex currently holds.
                    picker.setSelectedIndex(0);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

                        @Override
                        public void onOptionPicked(int index, String item) {
                            tvDevName.setText(item);
                            zbIndex = index;
                            resourceId = list_zb.get(zbIndex).getZhubeiId() + "";
                            // All three fragments get the new id, so every page follows the device
                            // choice.
                            realFragment.setStationId(resourceId);
                            monthFragment.setStationId(resourceId);
                            yearFragment.setStationId(resourceId);
                        }
                    });
                    picker.show();
                } else {
                    if (transformList == null) {
                        return;
                    }

                    if (transformList.size() == 0) {
                        return;
                    }

                    // Transformer names in transformList order, so the first-column index is a
                    // valid transformList index.
                    List<String> transfNames = new ArrayList<>();
                    for (TransfInfoBean bean : transformList) {
                        transfNames.add(bean.getTransfName());
                    }

                    LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                        @Override
                        public boolean isOnlyTwo() {
                            return true;
                        }

                        @Override
                        public List<String> provideFirstData() {
                            return transfNames;
                        }

                        @Override
                        public List<String> provideSecondData(int firstIndex) {
                            // The second column always has two rows, resource 1 then resource 2,
                            // even when a name is empty. So index 0 or 1 maps to those two
                            // resources.
                            List<String> list = new ArrayList<>();
                            list.add(transformList.get(firstIndex).getNearResource1Name());
                            list.add(transformList.get(firstIndex).getNearResource2Name());
                            return list;
                        }

                        @Override
                        public List<String> provideThirdData(int firstIndex, int secondIndex) {
                            return null;
                        }
                    };

                    // Declared final because the wheel listener below calls it again.
                    final LinkagePicker linkagePicker = new LinkagePicker(this, provider);
                    linkagePicker.setCycleDisable(true);
                    // transfIndex and transfIndexN are reset to 0, matching this preselection.
                    // Confirming without scrolling picks the first transformer's resource 1, even
                    // if the initial load fell back to resource 2.
                    transfIndex = 0;
                    transfIndexN = 0;
                    linkagePicker.setSelectedIndex(0, 0);
                    linkagePicker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    linkagePicker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    linkagePicker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    linkagePicker.setOnWheelListener(new LinkagePicker.OnWheelListener() {
                        @Override
                        public void onFirstWheeled(int index, String item) {
                            // Changing the transformer resets the second column to resource 1 and
                            // reselects it. Without this, transfIndexN could still point at the
                            // row chosen for the previous transformer.
                            transfIndex = index;
                            transfIndexN = 0;
                            linkagePicker.setSelectedIndex(index, transfIndexN);
                        }

                        @Override
                        public void onSecondWheeled(int index, String item) {
                            transfIndexN = index;
                        }
                    });
                    linkagePicker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
                        @Override
                        public void onPicked(String first, String second, String third) {
                            // first is the transformer name. Index 0 takes resource 1's name and
                            // id; any other index takes resource 2's.
                            if (transfIndexN == 0) {
                                tvDevName.setText(first + " " + transformList.get(transfIndex).getNearResource1Name());
                                resourceId = transformList.get(transfIndex).getNearResource1Id();
                            } else {
                                tvDevName.setText(first + " " + transformList.get(transfIndex).getNearResource2Name());
                                resourceId = transformList.get(transfIndex).getNearResource2Id();
                            }

                            // All three pages switch to the chosen resource at once.
                            realFragment.setStationId(resourceId);
                            monthFragment.setStationId(resourceId);
                            yearFragment.setStationId(resourceId);
                        }
                    });
                    linkagePicker.show();
                }
                break;
        }
    }
}
