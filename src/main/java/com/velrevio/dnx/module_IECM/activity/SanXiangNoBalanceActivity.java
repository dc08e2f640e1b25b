/*
 * Hosts three pages for the node picked from a company or station tree: real-time by day, by
 * month, and by year. onCreate reads the Intent extras, sets up the ViewPager and TabLayout, and
 * then requests the tree. The starting node is chosen and the three fragments are built only when
 * the tree arrives with code "1"; all three fragments share one Bundle that carries the node id.
 * The SparseArray map holds each page's chosen period as text. The time row opens a picker that
 * fits the current page, and the picker writes its result back to map, to the label and to the
 * matching fragment. Tapping the device name opens a tree dialog, and its selection is pushed to
 * all three fragments.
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
import com.velrevio.dnx.module_IECM.fragment.MonthSXFragment;
import com.velrevio.dnx.module_IECM.fragment.RealSXFragment;
import com.velrevio.dnx.module_IECM.fragment.TreeDialogFragment;
import com.velrevio.dnx.module_IECM.fragment.YearSXFragment;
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

public class SanXiangNoBalanceActivity extends BaseCompatActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private TabLayout tab_layout;
    private MyFragmentAdapter mAdapter;
    RealSXFragment realFragment;
    MonthSXFragment monthFragment;
    YearSXFragment yearFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Read from the "stationId" extra and passed as "devId" in the tree request and as "companyId"
     * to the tree dialog; it is null if the extra is absent.
     */
    private String stationId = "";
    /**
     * Tdata of the node to preselect, taken from the "devId" extra; when it is empty, the first
     * enabled node is chosen instead.
     */
    private String mTdata = "";
    /**
     * When it is "2", initData opens on the month page.
     */
    private String type = "";
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Today's date as yyyyMMdd; initData slices it at fixed positions into the starting period
     * text of each page.
     */
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Index of the visible page, 0 to 2, updated in onPageSelected; it decides which picker opens
     * and which map entry is read or written.
     */
    private int currentPage = 0;
    /**
     * Period text per page: 0 holds yyyy-MM-dd, 1 holds yyyy-MM and 2 holds yyyy. It stays empty
     * until initData runs, which is why the click handler checks for null.
     */
    private android.util.SparseArray<String> map = new android.util.SparseArray<>();

    /**
     * Tdata of the selected node; it is given to the fragments as "resourceId" and to the dialog
     * as "tId".
     */
    private String nodeId = "";
    /**
     * Remains true until the first matching node sets the label and nodeId. Both searches recurse,
     * and break only leaves the current level, so the outer loops keep going; this flag stops any
     * later match from overwriting the first one.
     */
    private boolean tag = true;

    /**
     * One Bundle instance is shared by all three fragments.
     */
    private Bundle bundle = new Bundle();
    private Intent intent;

    //控件
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_time)
    TextView tvTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "三相不平衡");
        // getIntentData writes to tvTime, so it must follow ButterKnife.bind. initView must run
        // before the tree reply arrives, because initData uses mViewPager and tab_layout.
        getIntentData();
        initView();
        getTreeData();
    }


    private void getTreeData() {
        // This local parameter map shadows the field map of periods and is used only for the
        // request.
        Map<String, String> map = new HashMap<>();
        //电站或者公司编号
        map.put("devId", stationId);
        //表明是公司
        map.put("typeId", "526");
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getCompanyTree(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // An empty body returns without a toast and the fragments are never
                        // created, so the pager stays blank.
                        if (response.body() == null) {
                            return;
                        }

                        Utils2.print(response.body().toString());
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(response.body().toString());
                            // Only code "1" goes on; here "msg" holds the tree as a JSON array,
                            // which Gson turns into Children objects.
                            if (jo.getString("code").equals("1")) {

                                JSONArray jsonArray = jo.getJSONArray("msg");
                                Gson gson1 = new Gson();

                                List<Children> childrenList = gson1.fromJson(jsonArray.toString(),
                                        new TypeToken<List<Children>>() {
                                        }.getType());

                                // If no node matches, nodeId stays "" and the label is left as it
                                // was, but initData still runs with that empty id.
                                if (!mTdata.equals("")) {
                                    getData(childrenList);
                                } else {
                                    getFirstEnableData(childrenList);//获取树节点第一个可用的Tdata
                                }
                                initData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils2.showRequestErrorTs();
                    }
                });
    }

    /**
     * Depth-first walk. The first node whose sub_data_type is neither "526" nor "100" is taken,
     * and the walk stops at that level. A node of one of those two types has its children
     * searched, after which its siblings are checked. For example, a root of type "526" with the
     * children A (type "100", with a child X) and Y takes X; at the next level Y then also
     * matches, but tag is false, so only the break happens.
     */
    private void getFirstEnableData(List<Children> childrens) {
        for (int i = 0; i < childrens.size(); i++) {
            if (!childrens.get(i).getSub_data_type().equals("526") && !childrens.get(i).getSub_data_type().equals("100")) {
                if (tag) {
                    tvDevName.setText(childrens.get(i).getText());
                    nodeId = childrens.get(i).getTdata();
                    tag = false;
                }
                break;
            }
            if (childrens.get(i).getChildren() == null || childrens.get(i).getChildren().size() == 0) {
                continue;
            }
            getFirstEnableData(childrens.get(i).getChildren());
        }
    }

    /**
     * Same walk as getFirstEnableData, except that a node is taken when its Tdata equals mTdata,
     * at any depth.
     */
    private void getData(List<Children> childrens) {
        for (int i = 0; i < childrens.size(); i++) {
            if (childrens.get(i).getTdata().equals(mTdata)) {
                if (tag) {
                    tvDevName.setText(childrens.get(i).getText());
                    nodeId = childrens.get(i).getTdata();
                    tag = false;
                }
                break;
            }
            if (childrens.get(i).getChildren() == null || childrens.get(i).getChildren().size() == 0) {
                continue;
            }
            getData(childrens.get(i).getChildren());
        }
    }

    /**
     * devId and type replace their "" defaults only when present, so later equals calls on them
     * never see null.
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

    private void initData() {

        // Characters 0–3 of selectedTime are the year, 4–5 the month and 6–7 the day, which gives
        // the dashed day, month and year text for pages 0, 1 and 2.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // Stored in the shared bundle before setArguments, so every fragment starts with the node
        // that was chosen from the tree.
        bundle.putString("resourceId", nodeId);
        realFragment = new RealSXFragment();
        realFragment.setArguments(bundle);
        monthFragment = new MonthSXFragment();
        monthFragment.setArguments(bundle);
        yearFragment = new YearSXFragment();
        yearFragment.setArguments(bundle);

        // This order must match the titles and the indices used in map and currentPage: 0 is
        // real-time, 1 is month and 2 is year.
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
        // With three pages, a limit of 2 keeps all of them alive, so the fragment fields stay
        // valid targets for setTime and setStationId.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        // onPageChangeListener is already registered, so moving to page 1 fires onPageSelected,
        // which shows the month text.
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // The label always shows the stored period of the page that was just selected.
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
                // Until the tree loads, map has no entries, so tapping the time row does nothing.
                if (map.get(currentPage) == null) {
                    break;
                }
                // Removing the dashes leaves yyyyMMdd, yyyyMM or yyyy, so the substring positions
                // below are fixed.
                String tmp = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSelectedItem(Integer.parseInt(tmp.substring(0, 4)), Integer.parseInt(tmp.substring(4, 6)), Integer.parseInt(tmp.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The fragment gets the compact form without dashes, while map and the
                            // label keep the dashed form.
                            String t = year + month + day;
                            map.put(currentPage, (year + "-" + month + "-" + day));
                            tvTime.setText(year + "-" + month + "-" + day);
                            realFragment.setTime(t);
                        }
                    });

                    picker.show();
                } else if (currentPage == 1) {
                    DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(tmp.substring(0, 4)), Integer.parseInt(tmp.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            String t = year + month;
                            map.put(currentPage, (year + "-" + month));
                            tvTime.setText(year + "-" + month);
                            monthFragment.setTime(t);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                } else if (currentPage == 2) {
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // Years run from 2010 through the device's current year, one at a time.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(tmp.substring(0, 4)));
                    picker.setLabel("年");

                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // For years, the compact and the display forms are the same digits, so
                            // one string is used for map, the label and the fragment.
                            String t = item.intValue() + "";
                            map.put(currentPage, t);
                            tvTime.setText(t);
                            yearFragment.setTime(t);
                        }
                    });
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }
                break;
            case R.id.tv_dev_name:
                TreeDialogFragment dialogFragment = new TreeDialogFragment();
                Bundle bun = new Bundle();
                bun.putString("companyId", stationId);
                // The dialog gets the company id and the current node id.
                bun.putString("tId", nodeId);
                dialogFragment.setArguments(bun);
                dialogFragment.setOnTreeSelectListener(new OnTreeSelectListener() {
                    @Override
                    public void select(String text, String tdata, String url) {
                        tvDevName.setText(text);
                        nodeId = tdata;
                        // Before the tree loads, the fragments do not exist yet, so only the label
                        // and nodeId change here.
                        if (realFragment != null) {
                            realFragment.setStationId(nodeId);
                            monthFragment.setStationId(nodeId);
                            yearFragment.setStationId(nodeId);
                        }
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            default:
                break;
        }

    }

    /**
     * Closes the screen for the back icon and ignores every other id.
     */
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
}
