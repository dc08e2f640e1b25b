/*
 * Shows three time-scale pages of fragments, titled 实时, 月 and 年, in a ViewPager tied to a
 * TabLayout, with a row for picking the time and a label for picking a tree node. onCreate reads
 * the intent extras and finds the views, then asks the server for a company tree. The pages are
 * built only inside that asynchronous response, once a starting node has been chosen and stored in
 * nodeId. The SparseArray map keeps each page's time text: switching pages shows it, and a pick
 * rewrites it and sends the compact form to that page's fragment. Picking a node in the tree
 * dialog updates nodeId and hands it to all three fragments.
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
import com.velrevio.dnx.module_IECM.fragment.MonthVolOffFragment;
import com.velrevio.dnx.module_IECM.fragment.RealVolOffFragment;
import com.velrevio.dnx.module_IECM.fragment.TreeDialogFragment;
import com.velrevio.dnx.module_IECM.fragment.YearVolOffFragment;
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
 * The View.OnClickListener part only reacts to the view with id iv_back; the tab callbacks are
 * empty, and onPageSelected tracks the current page.
 */
public class VolOffActivity extends BaseCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    private Intent intent;
    private ViewPager mViewPager;
    private TabLayout tab_layout;
    private MyFragmentAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    RealVolOffFragment realVolOffFragment;
    MonthVolOffFragment monthVolOffFragment;
    YearVolOffFragment yearVolOffFragment;
    private List<String> list = new ArrayList<>();
    /**
     * Filled from the stationId extra; it is sent as devId in the tree request and as companyId to
     * the tree dialog.
     */
    private String stationId = "";
    /**
     * The devId extra; when it is non-empty, getData looks for the tree node whose tdata equals
     * it, and otherwise getFirstEnableData picks the starting node.
     */
    private String mTdata = "";
    /**
     * The type extra; the value "2" opens the month page first.
     */
    private String type = "";
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Today in yyyyMMdd form; initData slices it into the per-page time strings.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());

    private int currentPage = 0;
    /**
     * Maps page index to time text: 0 holds yyyy-MM-dd, 1 holds yyyy-MM and 2 holds yyyy. It stays
     * empty until initData runs after the tree response.
     */
    private SparseArray<String> map = new SparseArray<>();
    /**
     * tdata of the selected tree node; it becomes the resourceId argument of the fragments and the
     * tId argument of the tree dialog.
     */
    private String nodeId = "";
    /**
     * One-shot flag: the recursive searches keep scanning outer levels after a nested match
     * returns, so the flag lets only the first node found set the label and nodeId.
     */
    private boolean tag = true;
    /**
     * The same Bundle object is set as the arguments of all three fragments.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "电压偏差");
        getIntentData();
        initView();
        // Runs last; the pages and fragments are created later, when this request's response
        // arrives.
        getTreeData();
    }

    /**
     * Requests the company tree with devId set to stationId and typeId "526", and handles the
     * result on a Retrofit callback.
     */
    private void getTreeData() {
        Map<String, String> map = new HashMap<>();
        map.put("devId", stationId);
        map.put("typeId", "526");
        Call<JsonObject> call = RetrofitManager2.getInstance().createReq(ApiService2.class).getCompanyTree(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body returns early, so no pages are built and the pager gets no
                // adapter.
                if (response.body() == null) return;
                Utils2.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Only code "1" is handled, and any other code leaves the screen without
                    // pages. The msg array is parsed by Gson into Children nodes.
                    if (code.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        Gson gson = new Gson();
                        List<Children> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<Children>>() {
                        }.getType());
                        // A node named by the devId extra wins; without that extra, the first
                        // selectable node is taken.
                        if (!mTdata.equals("")) {
                            getData(list);
                        } else {
                            getFirstEnableData(list);
                        }

                        // Called after nodeId is set, so that the fragments receive it in their
                        // arguments.
                        initData();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures are reported through Utils2.showRequestErrorTs and also leave
                // the pager empty.
                Utils2.showRequestErrorTs();
            }
        });

    }

    /**
     * Depth-first walk that descends into nodes whose sub_data_type is "526" or "100" and takes
     * the first node of any other type. The break ends the scan of a level at the first such node,
     * even when tag is already false. Example: in [A(526, children [B]), C], with B and C of
     * another type, the walk descends into A and selects B. Back at the top it meets C, leaves the
     * selection alone because tag is false, and stops.
     */
    private void getFirstEnableData(List<Children> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSub_data_type().equals("526") || list.get(i).getSub_data_type().equals("100")) {
                if (list.get(i).getChildren() != null && list.get(i).getChildren().size() != 0) {
                    getFirstEnableData(list.get(i).getChildren());
                }
            } else {
                if (tag) {
                    tag = false;
                    tvDevName.setText(list.get(i).getText());
                    nodeId = list.get(i).getTdata();
                }
                break;
            }

        }
    }

    /**
     * Depth-first search for the node whose tdata equals mTdata; the first match sets the label
     * and nodeId. With no match, nodeId stays empty and the label keeps its layout text.
     */
    private void getData(List<Children> list) {
        for (int i = 0; i < list.size(); i++) {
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
     * devId and type keep their empty defaults when absent, while stationId takes whatever
     * getStringExtra returns.
     */
    private void getIntentData() {
        intent = getIntent();
        stationId = intent.getStringExtra("stationId");
        if (intent.getStringExtra("devId") != null) {
            mTdata = intent.getStringExtra("devId");
        }
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }
        tvTime.setText(time);
    }

    /**
     * Builds the three pages from selectedTime and nodeId, so it must run after a starting node is
     * chosen; it is called once, from the tree response.
     */
    private void initData() {
        // substring(0,4), (4,6) and (6,8) take year, month and day from yyyyMMdd, so page 0 shows
        // yyyy-MM-dd, page 1 yyyy-MM and page 2 yyyy.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        bundle.putString("resourceId", nodeId);
        realVolOffFragment = new RealVolOffFragment();
        realVolOffFragment.setArguments(bundle);
        monthVolOffFragment = new MonthVolOffFragment();
        monthVolOffFragment.setArguments(bundle);
        yearVolOffFragment = new YearVolOffFragment();
        yearVolOffFragment.setArguments(bundle);
        // This order fixes page indices 0, 1 and 2 to real-time, month and year, which must match
        // the titles and the currentPage branches in onViewClicked.
        fragments.add(realVolOffFragment);
        fragments.add(monthVolOffFragment);
        fragments.add(yearVolOffFragment);
        list.add("实时");
        list.add("月");
        list.add("年");

        for (int i = 0; i < list.size(); i++) {
            tab_layout.newTab().setText(list.get(i));
        }
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager fills the tab layout from the adapter's pages.
        tab_layout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps every page within two of the current one alive, which covers all
        // three pages.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);

        // The page listener is already registered, so switching to the month page here also runs
        // onPageSelected, which puts the month text in tvTime.
        if (type.equals("2")) {
            mViewPager.setCurrentItem(1, false);
        }

    }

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

    /**
     * For the time row, the current page's text loses its dashes and seeds the matching picker. A
     * confirmed pick stores the dashed form in map, shows it, and passes the compact form to that
     * page's fragment.
     */
    @OnClick({R.id.ll_time_selected, R.id.tv_dev_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // No entry exists before initData has run, so clicks that early do nothing.
                if (map.get(currentPage) == null) {
                    break;
                }
                // For example, yyyy-MM becomes yyyyMM, which the substrings below read by
                // position.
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
                            // This local selectedTime shadows the field, which keeps the initial
                            // date; the real-time fragment receives yyyyMMdd.
                            String selectedTime = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realVolOffFragment.setTime(selectedTime);
                        }
                    });
                    picker.show();
                } else if (currentPage == 1) {
                    // mode 1: year and month only
                    DatePicker picker = new DatePicker(this, 1);
                    picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            String selectedTime = year + month;
                            map.put(currentPage, year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            monthVolOffFragment.setTime(selectedTime);
                        }
                    });

                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

                    picker.show();
                } else if (currentPage == 2) {
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // Only years 2010 to the current year can be picked.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            String selectedTime = item.intValue() + "";
                            map.put(currentPage, item.intValue() + "");
                            tvTime.setText(item.intValue() + "");
                            yearVolOffFragment.setTime(selectedTime);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }
                break;
            case R.id.tv_dev_name:
                // The label opens a tree dialog seeded with stationId and the current nodeId; a
                // selection replaces the label and nodeId.
                TreeDialogFragment fragment = new TreeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("companyId", stationId);
                bundle.putString("tId", nodeId);
                fragment.setArguments(bundle);
                fragment.setOnTreeSelectListener(new OnTreeSelectListener() {
                    @Override
                    public void select(String pname, String tdata, String psid) {
                        tvDevName.setText(pname);
                        nodeId = tdata;
                        // initData creates all three fragments together, so checking one is
                        // enough; before the tree response arrives, only the label and nodeId
                        // change.
                        if (null != realVolOffFragment) {
                            realVolOffFragment.setStationId(nodeId);
                            monthVolOffFragment.setStationId(nodeId);
                            yearVolOffFragment.setStationId(nodeId);
                        }

                    }
                });
                fragment.show(getSupportFragmentManager(), "");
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

    /**
     * Finishes the activity for the view with id iv_back and ignores other ids.
     */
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
}
