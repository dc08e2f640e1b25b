/*
 * Shows three chart pages for one station in a ViewPager: page 0 works on a full day, page 1 on a
 * year and month, page 2 on a year, and one shared label shows the period of the current page. For
 * tag "1" or "26" the pages are built at once from intent data. For any other tag, getTransform is
 * called first, the station id is swapped for a near-resource id of the first returned entry, and
 * only then are the pages built. All three fragments get the same argument Bundle. Later date or
 * device picks reach them through direct setTime and setStationId calls.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.NumberPicker;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.activity.BaseCompatActivity;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_IECM.view.fragment.MonthPowerFragment;
import com.velrevio.dnx.module_IECM.view.fragment.RealPowerFragment;
import com.velrevio.dnx.module_IECM.view.fragment.YearPowerFragment;
import com.velrevio.dnx.module_operation.adapter.MyFragmentAdapter;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own ViewPager and TabLayout; of those callbacks only onPageSelected does any
 * work.
 */
public class PowerActivity extends BaseCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    /**
     * Parallel to list: fragments.get(i) is the page titled list.get(i), and both stay empty until
     * initData runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    /**
     * Starts as the intent's long extra turned into text, and is later replaced by a near-resource
     * id string from transformList.
     */
    private String stationId = "";
    private String type = "";
    private String flag = "";
    /**
     * Today as yyyy-MM-dd, shown in tvTime before any page exists.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Today as yyyyMMdd; initData slices it by fixed offsets, so it must stay eight digits.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    private Intent intent;
    private int currentPage = 0;
    //日期
    private SparseArray<String> map = new SparseArray<>();
    private ViewPager mViewPager;
    private TabLayout tab_layout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    /**
     * Picks the startup path in onCreate; "2" also makes transId and cap part of the fragment
     * arguments and device picks.
     */
    private String tag = "";

    private String transId = "";
    private String typeId = "";

    /**
     * Filled once by getTransformData, in response order; the device picker indexes it directly.
     */
    private List<TransfInfoBean> transformList = new ArrayList<>();


    /**
     * Stays 0 unless tag is "2" and the entry's RATED_POWER parses as a float.
     */
    private float cap = 0;

    /**
     * Row chosen in the first column of the device picker.
     */
    private int transfIndex;

    /**
     * Row chosen in the second column: 0 means near resource 1, and any other value means near
     * resource 2.
     */
    private int transfIndexN;

    /**
     * One instance is given to all three fragments, so every key put into it is seen by each of
     * them.
     */
    private Bundle bundle = new Bundle();
    RealPowerFragment realPowerFragment;
    MonthPowerFragment monthPowerFragment;
    YearPowerFragment yearPowerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        if (tag.equals("1")) {
            tvDevName.setVisibility(View.GONE);
            initData();
        } else if (tag.equals("26")) {
            tvDevName.setVisibility(View.GONE);
            initData();
        } else {
            tvDevName.setVisibility(View.VISIBLE);
            getTransformData();
        }
    }

    private void setBarColor() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            //给左上角图标的左边加上一个返回的图标
            actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            //取得当前活动的窗口
            Window window = getWindow();
            //允许窗口绘制系统栏背景，以便设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.green));
        }
    }

    /**
     * Runs asynchronously. On success it fills transformList and calls initData once, from the
     * callback. If the body is null, the code is not "1", or parsing fails, no pages are ever
     * built.
     */
    private void getTransformData() {
        ApiService2 apiService = RetrofitManager2.getInstance().createReq(ApiService2.class);
        Call<JsonObject> call = apiService.getTransform(stationId + "");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body ends the callback quietly, with no toast.
                if (response.body() == null)
                    return;
                Utils2.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    if (json.getString("code").equals("1")) {
                        // Each sonlist element must carry all seven keys read below, or
                        // getString/getLong throws and the whole list is abandoned through the
                        // catch block.
                        JSONArray sonlist = json.getJSONObject("msg").getJSONArray("sonlist");
                        for (int i = 0; i < sonlist.length(); i++) {
                            JSONObject jsonObject = sonlist.getJSONObject(i);
                            TransfInfoBean transfInfoBean = new TransfInfoBean();
                            transfInfoBean.setRATED_POWER(jsonObject.getString("RATED_POWER"));
                            transfInfoBean.setTransfId(jsonObject.getLong("deviceid"));
                            transfInfoBean.setTransfName(jsonObject.getString("name"));
                            //id,name,id是资源id
                            transfInfoBean.setNearResource1Id(jsonObject.getString("near_resource1_id"));
                            transfInfoBean.setNearResource1Name(jsonObject.getString("near_resource1_name"));
                            transfInfoBean.setNearResource2Id(jsonObject.getString("near_resource2_id"));
                            transfInfoBean.setNearResource2Name(jsonObject.getString("near_resource2_name"));
                            transformList.add(transfInfoBean);
                        }
                        // Only the first entry sets the starting selection; the others are used
                        // only by the device picker.
                        if (transformList.size() > 0) {
                            TransfInfoBean transfInfoBean = transformList.get(0);
                            if (tag.equals("2")) {
                                String cap_ = transfInfoBean.getRATED_POWER();
                                // Skips empty, "-" and "null" texts so that Float.valueOf is not
                                // fed them; in those cases cap keeps its previous value.
                                if (cap_ != null && !cap_.equals("") && !cap_.equals("-") && !cap_.equals("null"))
                                    cap = Float.valueOf(cap_);
                                transId = String.valueOf(transfInfoBean.getTransfId());
                            }
                            if (null != transfInfoBean) {
                                tvDevName.setText("-");

                                // An empty first near-resource name means the entry falls back to
                                // its second resource, for both the label and the station id.
                                if (transfInfoBean.getNearResource1Name().equals("")) {
                                    tvDevName.setText(transfInfoBean.getTransfName() + " " + transfInfoBean.getNearResource2Name());
                                    stationId = transfInfoBean.getNearResource2Id();
                                    initData();
                                } else {
                                    tvDevName.setText(transfInfoBean.getTransfName() + " " + transfInfoBean.getNearResource1Name());
                                    stationId = transfInfoBean.getNearResource1Id();
                                    initData();
                                }
                            }


                        }
                    } else {
                        Utils2.showTs("数据获取失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
     * A missing stationId extra becomes "0", because the default 0 is joined to an empty string.
     */
    private void getIntentData() {
        intent = getIntent();
        stationId = intent.getLongExtra("stationId", 0) + "";
        if (intent.getStringExtra("flag") != null) {
            flag = intent.getStringExtra("flag");
        }
        if (intent.getStringExtra("typeId") != null) {
            typeId = intent.getStringExtra("typeId");
        }
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }
        // typeId "701" selects one toolbar title, and every other value, including an empty
        // string, selects the other.
        if (typeId.equals("701")) {
            ToolbarTool.configToolbar(this, "发电功率");
        } else {
            ToolbarTool.configToolbar(this, "负荷");
        }
        tag = intent.getStringExtra("tag");

        tvTime.setText(time);
    }

    /**
     * Splits yyyyMMdd into the three labels, for example 8 digits become yyyy-MM-dd, yyyy-MM and
     * yyyy. It must run only once, because each call appends three more fragments and titles to
     * the lists.
     */
    private void initData() {
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // Only page 0 moves to the previous day. Pages 1 and 2 keep the current month and year,
        // even when yesterday falls in an earlier month or year.
        if (tag.equals("26")) {//此处选择昨天
            Date date = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            cal.add(Calendar.DATE, -1);
            Date yesterday = cal.getTime();
            String yesterdayTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(yesterday);
            bundle.putString("time", yesterdayTime);
            map.put(0, yesterdayTime.substring(0, 4) + "-" + yesterdayTime.substring(4, 6) + "-" + yesterdayTime.substring(6, 8));
            tvTime.setText(map.get(0));
        }
        // These are written after any "time" entry, so the fragments receive the final station id
        // chosen by either startup path.
        bundle.putString("stationId", stationId);
        bundle.putString("typeId", typeId);
        // transId and cap enter the arguments only for tag "2". For other tags the fragments get
        // no such keys.
        if (tag.equals("2")) {
            bundle.putString("transId", transId);
            bundle.putFloat("cap", cap);
        }
        realPowerFragment = new RealPowerFragment();
        realPowerFragment.setArguments(bundle);
        monthPowerFragment = new MonthPowerFragment();
        monthPowerFragment.setArguments(bundle);
        yearPowerFragment = new YearPowerFragment();
        yearPowerFragment.setArguments(bundle);
        fragments.add(realPowerFragment);
        fragments.add(monthPowerFragment);
        fragments.add(yearPowerFragment);
        list.add("实时");
        list.add("月");
        list.add("年");
        for (int i = 0; i < list.size(); i++) {
            tab_layout.newTab().setText(list.get(i));
        }
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        mViewPager.setAdapter(mAdapter);
        tab_layout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page alive once created, so the fragment
        // fields always refer to live pages.
        mViewPager.setOffscreenPageLimit(2);

        // Added after the adapter is set, so the label changes only on later page switches.
        mViewPager.addOnPageChangeListener(this);
        // Either condition opens page 1 directly. The label still shows page 0's date, because the
        // listener is skipped for this programmatic switch.
        if (flag.equals("1")) {
            mViewPager.setCurrentItem(1, false);
        }
        if (type.equals("2")) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Looks up the pager and tabs. The tabs get their entries later, when initData attaches the
     * adapter.
     */
    private void initView() {
        mViewPager = findViewById(R.id.vp_main_power);
        tab_layout = findViewById(R.id.tab_layout);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.addOnTabSelectedListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void chooseDev() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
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
                // The map is empty while getTransformData is still pending or after it failed, so
                // a tap then does nothing.
                if (map.get(currentPage) == null) {
                    break;
                }
                // Removes the dashes so that fixed offsets work: yyyy-MM-dd becomes yyyyMMdd, and
                // yyyy-MM becomes yyyyMM.
                String selectedTime = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(PowerActivity.this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSelectedItem(Integer.parseInt(selectedTime.substring(0, 4)),
                            Integer.parseInt(selectedTime.substring(4, 6)), Integer.parseInt(selectedTime.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment gets the date joined without separators, while the map
                            // keeps the dashed form so the next opening can parse it again.
                            String time = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realPowerFragment.setTime(time);
                        }
                    });
                    //显示dialog
                    picker.show();
                } else if (currentPage == 1) {
                    // Year-month mode reads only the first six digits of the stored label.
                    DatePicker picker = new DatePicker(PowerActivity.this, DatePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(selectedTime.substring(0, 4)),
                            Integer.parseInt(selectedTime.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            // Passes year and month joined with no separator.
                            String time = year + month;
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
                    // The year wheel is preselected from the stored label, which must fall inside
                    // the range set below.
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // The year wheel only offers 2010 through the current year.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);//年份范围
                    picker.setSelectedItem(Integer.parseInt(selectedTime.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // Year labels have no dashes, so the same text goes to the map, the
                            // label and the fragment.
                            String year = "" + item.intValue();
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
                break;
            case R.id.tv_dev_name:
                // list is non-empty only after initData ran, so the picker cannot open before
                // pages exist. transformList is empty for tags "1" and "26".
                if (list.size() != 0) {
                    List<String> transfNames = new ArrayList<>();
                    for (TransfInfoBean bean : transformList) {
                        transfNames.add(bean.getTransfName());
                    }
                    // Two linked columns: device names first, then the two near-resource names of
                    // the chosen device, with resource 1 at index 0.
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
                            List<String> data = new ArrayList<>();
                            data.add(transformList.get(firstIndex).getNearResource1Name());
                            data.add(transformList.get(firstIndex).getNearResource2Name());
                            return data;
                        }

                        @Override
                        public List<String> provideThirdData(int firstIndex, int secondIndex) {
                            return null;
                        }
                    };
                    final LinkagePicker picker = new LinkagePicker(PowerActivity.this, provider);
                    picker.setCycleDisable(true);
                    // Every opening starts at the first device and its first resource, not at the
                    // last pick.
                    transfIndex = 0;
                    transfIndexN = 0;
                    picker.setSelectedIndex(transfIndex, transfIndexN);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setOnWheelListener(new LinkagePicker.OnWheelListener() {
                        @Override
                        public void onFirstWheeled(int index, String item) {
                            transfIndex = index;
                            transfIndexN = 0;
                            picker.setSelectedIndex(transfIndex, transfIndexN);
                        }

                        @Override
                        public void onSecondWheeled(int index, String item) {
                            transfIndexN = index;
                        }
                    });

                    picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
                        @Override
                        public void onPicked(String transfName, String resName, String res2Name) {
                            // The stored indexes are used, not the picked strings, so the id
                            // always comes from the same entry as the label.
                            if (transfIndexN == 0) {
                                tvDevName.setText(transfName + " " + transformList.get(transfIndex).getNearResource1Name());
                                stationId = transformList.get(transfIndex).getNearResource1Id();
                            } else {
                                tvDevName.setText(transfName + " " + transformList.get(transfIndex).getNearResource2Name());
                                stationId = transformList.get(transfIndex).getNearResource2Id();
                            }
                            // Outside tag "2", transId and cap keep their earlier values, "" and 0
                            // unless something set them.
                            if (tag.equals("2")) {
                                transId = String.valueOf(transformList.get(transfIndex).getTransfId());
                                String cap_ = transformList.get(transfIndex).getRATED_POWER();
                                // Unlike the startup path, a value that cannot be used here resets
                                // cap to 0 instead of keeping the old one.
                                if (cap_ != null && !cap_.equals("") && !cap_.equals("-") && !cap_.equals("null"))
                                    cap = Float.valueOf(transformList.get(transfIndex).getRATED_POWER());
                                else
                                    cap = 0.0f;
                            }
                            // All three pages get the new ids at once, whichever page is shown.
                            realPowerFragment.setStationId(stationId, transId, cap);
                            monthPowerFragment.setStationId(stationId, transId, cap);
                            yearPowerFragment.setStationId(stationId, transId, cap);
                        }
                    });
                    picker.show();
                }
                break;
            default:
                break;
        }

    }
}
