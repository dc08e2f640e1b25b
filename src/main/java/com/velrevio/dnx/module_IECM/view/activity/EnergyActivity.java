/*
 * Shows energy figures for one station on three pages, each a fragment in a ViewPager tied to a
 * TabLayout. Page 0 picks a full date, page 1 a year and month, and page 2 a year. The station id
 * comes from the launch intent. When tag is not "1", the activity first loads the station's
 * transformer list and switches to a near resource of the first entry before it builds the pages.
 * Each page's date text is kept in a SparseArray keyed by page index. It is shown in the time
 * label when the page changes and passed to the matching fragment when a picker returns. Choosing
 * another transformer pushes the new station id into all three fragments.
 */
package com.velrevio.dnx.module_IECM.view.activity;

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

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.EnergyPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_IECM.view.fragment.MonthEnergyFragment;
import com.velrevio.dnx.module_IECM.view.fragment.RealEnergyFragment_Bar;
import com.velrevio.dnx.module_IECM.view.fragment.YearEnergyFragment_New1;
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
 * Implements IEnergyView for the presenter and listens to its own pager, so the time label can
 * follow the selected tab.
 */
public class EnergyActivity extends BaseActivity<IEnergyView, EnergyPresenter> implements IEnergyView, ViewPager.OnPageChangeListener {

    /**
     * The three pages are kept as fields so picker callbacks can push a new date or station id
     * straight into each one; they are null until initData runs.
     */
    RealEnergyFragment_Bar realEnergyFragment;
    MonthEnergyFragment monthEnergyFragment;
    YearEnergyFragment_New1 yearEnergyFragment;

    /**
     * Page fragments in tab order 0, 1, 2; the same index is the key in map and the value of
     * currentPage.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentAdapter mAdapter;
    /**
     * Tab titles, filled by initData; the transformer picker treats an empty list as meaning the
     * pages are not built yet.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Starts as the intent's long id turned into text, and is replaced by a near resource id once
     * a transformer is chosen.
     */
    private String stationId = "";
    private String type = "";
    private String flag = "";
    /**
     * Today as yyyy-MM-dd, shown as the first label; selectedTime holds the same day as yyyyMMdd
     * so initData can slice it into the per-page strings.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private String selectedTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Index of the visible page, updated by onPageSelected and used to read and write map when the
     * time area is tapped.
     */
    private int currentPage = 0;
    /**
     * Date text per page: key 0 holds yyyy-MM-dd, key 1 holds yyyy-MM and key 2 holds yyyy, each
     * overwritten when its picker returns.
     */
    private SparseArray<String> map = new SparseArray<>();

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_main_energy)
    ViewPager vpMainEnergy;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;

    /**
     * Read from the intent; "1" skips the transformer lookup and hides the device-name label.
     */
    private String tag = "";
    /**
     * Transformers from the lookup, in server order; the first wheel index of the device picker
     * points into this list.
     */
    private List<TransfInfoBean> transformList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, or Android rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_energy);
        // Binding needs the layout set first, because it looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "电量");
        // getIntentData must run before the branch below, since it sets tag, stationId, flag and
        // type.
        getIntentData();
        initView();

        // With tag "1" the intent's station id is used as it is; otherwise page building waits for
        // getTransformData, which calls initData from its network callback.
        if (tag.equals("1")) {
            tvDevName.setVisibility(View.GONE);
            initData();
        } else {
            tvDevName.setVisibility(View.VISIBLE);
            getTransformData();
        }


    }

    /**
     * Loads the station's transformer list asynchronously, fills transformList and uses its first
     * entry to choose the station id for every page before it calls initData. If the body is
     * empty, code is not "1", the list is empty or parsing fails, initData is never called and the
     * pager stays without pages. Retrofit on Android delivers these callbacks on the main thread,
     * which is why they can touch views.
     */
    private void getTransformData() {
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getTransform("" + stationId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {

                            // The Gson body is parsed again as text with org.json. getString and
                            // getLong throw JSONException on a missing key, which ends the loop in
                            // the catch, and entries added before the bad one stay in
                            // transformList.
                            JSONObject object = new JSONObject(response.body().toString());
                            // A code of "1" means success; the list sits under msg.sonlist.
                            if (object.getString("code").equals("1")) {
                                JSONArray data = object.getJSONObject("msg").getJSONArray("sonlist");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject data1 = data.getJSONObject(i);
                                    TransfInfoBean bean = new TransfInfoBean();
                                    bean.setTransfId(data1.getLong("deviceid"));
                                    bean.setTransfName(data1.getString("name"));
                                    bean.setNearResource1Id(data1.getString("near_resource1_id"));
                                    bean.setNearResource1Name(data1.getString("near_resource1_name"));
                                    bean.setNearResource2Id(data1.getString("near_resource2_id"));
                                    bean.setNearResource2Name(data1.getString("near_resource2_name"));
                                    transformList.add(bean);
                                }

                                // Only the first transformer decides the start-up station: its
                                // first near resource, unless that name is empty, in which case
                                // the second.
                                if (transformList.size() > 0) {
                                    TransfInfoBean nearBean = transformList.get(0);
                                    if (nearBean != null) {
                                        tvDevName.setText("-");
                                        if (nearBean.getNearResource1Name().equals("")) {
                                            tvDevName.setText(nearBean.getTransfName() + " " + nearBean.getNearResource2Name());
                                            stationId = nearBean.getNearResource2Id();
                                            initData();
                                        } else {
                                            tvDevName.setText(nearBean.getTransfName() + " " + nearBean.getNearResource1Name());
                                            stationId = nearBean.getNearResource1Id();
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
                        // A network failure only shows a toast; no pages are created.
                        Utils2.showRequestErrorTs();
                    }
                });

    }


    private void getIntentData() {
        // Without a stationId extra, getLongExtra falls back to 0, so stationId becomes "0".
        stationId = "" + getIntent().getLongExtra("stationId", 0);
        // flag and type keep "" when their extras are absent, so the equals checks in initData can
        // run on them.
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        tag = getIntent().getStringExtra("tag");


    }

    /**
     * Builds the pages once stationId is final. It seeds map from selectedTime, creates each
     * fragment with its arguments, wires the adapter and tabs, then jumps to the page asked for by
     * flag or type. Each call appends three fragments and three titles to the lists.
     */
    private void initData() {

        // substring slices of yyyyMMdd: 0 to 4 is the year, 4 to 6 the month and 6 to 8 the day,
        // so selectedTime must hold all eight digits.
        map.put(0, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6) + "-" + selectedTime.substring(6, 8));
        map.put(1, selectedTime.substring(0, 4) + "-" + selectedTime.substring(4, 6));
        map.put(2, selectedTime.substring(0, 4));
        // The label starts on the full date, which matches page 0.
        tvTime.setText(time);

        realEnergyFragment = new RealEnergyFragment_Bar();
        Bundle bundle_real = new Bundle();
        // Every page gets stationId as text. Page 0 always gets flag, the month page only when
        // flag is "2", and the year page only when flag is "3".
        bundle_real.putString("stationId", stationId);
        bundle_real.putString("flag", flag);
        realEnergyFragment.setArguments(bundle_real);

        monthEnergyFragment = new MonthEnergyFragment();
        Bundle bundle_month = new Bundle();
        bundle_month.putString("stationId", stationId);
        if (flag.equals("2")) {
            bundle_month.putString("flag", flag);
        }
        monthEnergyFragment.setArguments(bundle_month);

        yearEnergyFragment = new YearEnergyFragment_New1();
        Bundle bundle_year = new Bundle();
        bundle_year.putString("stationId", stationId);
        if (flag.equals("3")) {
            bundle_year.putString("flag", flag);
        }
        yearEnergyFragment.setArguments(bundle_year);

        fragments.add(realEnergyFragment);
        fragments.add(monthEnergyFragment);
        fragments.add(yearEnergyFragment);

        list.add("实时");
        list.add("月");
        list.add("年");

        for (int i = 0; i < list.size(); i++) {
            tabLayout.newTab().setText(list.get(i));
        }
        // setupWithViewPager builds its tabs from the pager's adapter, so it has to follow
        // setAdapter.
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        vpMainEnergy.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(vpMainEnergy);
        // An offscreen limit of 2 keeps all three pages alive, so setTime and setStationId also
        // reach pages that are not on screen.
        vpMainEnergy.setOffscreenPageLimit(2);
        // The listener is added before the setCurrentItem calls below, so a jump there also goes
        // through onPageSelected.
        vpMainEnergy.addOnPageChangeListener(this);

        // flag "1" or "2" opens the month page, "3" opens the year page, and any other flag stays
        // on page 0. The type check runs afterwards and wins: flag "3" with type "2" ends on page
        // 1.
        if (flag.equals("1") || flag.equals("2")) {
            vpMainEnergy.setCurrentItem(1, false);
        } else if (flag.equals("3")) {
            vpMainEnergy.setCurrentItem(2, false);
        }
        if (type.equals("2")) {
            vpMainEnergy.setCurrentItem(1, false);
        }

    }

    @Override
    protected EnergyPresenter createPresenter() {
        return new EnergyPresenter();
    }

    /**
     * These presenter callbacks are left empty; nothing in this activity draws their results.
     */
    @Override
    public void showEnergyList(String s) {

    }

    @Override
    public void showEnergyPie(String s) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Restores the label to the date last stored for that page, so each tab keeps its own
     * selection.
     */
    @Override
    public void onPageSelected(int position) {
        this.currentPage = position;
        tvTime.setText(map.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Wheel positions in the device picker: transfIndex indexes transformList, and transfIndexN is
     * 0 for the first near resource and 1 for the second.
     */
    private int transfIndex;
    private int transfIndexN;


    @OnClick({R.id.tv_dev_name, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // Nothing opens if the current page has no stored date yet.
                if (map.get(currentPage) == null) {
                    break;
                }
                // Dashes are stripped so the substring offsets below work on yyyyMMdd, yyyyMM or
                // yyyy, depending on the page.
                String time = map.get(currentPage).replace("-", "");
                if (currentPage == 0) {
                    DatePicker picker = new DatePicker(this);
                    picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)), Integer.parseInt(time.substring(6, 8)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The day page receives the date without dashes, while map and the
                            // label keep the dashed form.
                            String date = year + month + day;
                            map.put(currentPage, year + "-" + month + "-" + day);
                            tvTime.setText(year + "-" + month + "-" + day);
                            realEnergyFragment.setTime(date);
                        }
                    });
                    // 设置文字颜色
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();

                } else if (currentPage == 1) {
                    DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                    picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            // The month page receives year and month joined without a dash.
                            String date = year + month;
                            map.put(currentPage, year + "-" + month);
                            tvTime.setText(year + "-" + month);
                            monthEnergyFragment.setTime(date);
                        }
                    });
                    // 设置文字颜色
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();

                } else if (currentPage == 2) {
                    NumberPicker picker = new NumberPicker(this);
                    picker.setCycleDisable(false);
                    // Years 2010 to the current year, step 1.
                    picker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                    picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)));
                    picker.setLabel("年");
                    picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                        @Override
                        public void onNumberPicked(int index, Number item) {
                            // The year page receives the plain four-digit year, for example 2010,
                            // in the same form stored in map.
                            String dates = item.intValue() + "";
                            map.put(currentPage, dates);
                            tvTime.setText(dates);
                            yearEnergyFragment.setTime(dates);
                        }
                    });
                    // 设置文字颜色
                    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    picker.show();
                }
                break;
            case R.id.tv_dev_name:
                // This returns until initData has filled the tab titles. On the lookup path that
                // happens only after transformList has at least one entry.
                if (list.size() == 0) {
                    return;
                }
                // The first wheel lists transformer names in transformList order, so its index
                // maps straight back to transformList.
                List<String> data = new ArrayList<>();
                for (TransfInfoBean bean : transformList) {
                    data.add(bean.getTransfName());
                }
                LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                    @Override
                    public List<String> provideFirstData() {
                        return data;
                    }

                    @Override
                    public List<String> provideSecondData(int firstIndex) {
                        // The second wheel always has two entries: index 0 is near resource 1 and
                        // index 1 is near resource 2, even when a name is empty.
                        List<String> secondData = new ArrayList<>();
                        secondData.add(transformList.get(firstIndex).getNearResource1Name());
                        secondData.add(transformList.get(firstIndex).getNearResource2Name());
                        return secondData;
                    }

                    @Override
                    public List<String> provideThirdData(int firstIndex, int secondIndex) {
                        return null;
                    }

                    @Override
                    public boolean isOnlyTwo() {
                        return true;
                    }

                };

                LinkagePicker picker = new LinkagePicker(this, provider);
                picker.setCycleDisable(true);
                // The picker opens on the first transformer and its first resource.
                picker.setSelectedIndex(0, 0);
                // 设置文字颜色
                picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

                picker.setOnWheelListener(new LinkagePicker.OnWheelListener() {
                    @Override
                    public void onFirstWheeled(int index, String item) {
                        // Moving the first wheel puts the second back to index 0, in the picker
                        // and in transfIndexN alike.
                        transfIndex = index;
                        transfIndexN = 0;
                        picker.setSelectedIndex(index, transfIndexN);
                    }

                    @Override
                    public void onSecondWheeled(int index, String item) {
                        transfIndexN = index;
                    }
                });
                picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
                    @Override
                    public void onPicked(String first, String second, String third) {

                        // transfIndexN picks the near resource that becomes the station: 0 takes
                        // resource 1's name and id, and any other value takes resource 2's.
                        if (transfIndexN == 0) {
                            tvDevName.setText(first + " " + transformList.get(transfIndex).getNearResource1Name());
                            stationId = transformList.get(transfIndex).getNearResource1Id();
                        } else {
                            tvDevName.setText(first + " " + transformList.get(transfIndex).getNearResource2Name());
                            stationId = transformList.get(transfIndex).getNearResource2Id();
                        }
                        // All three pages get the new id; the offscreen limit keeps the hidden
                        // ones alive to receive it.
                        realEnergyFragment.setStationId(stationId);
                        monthEnergyFragment.setStationId(stationId);
                        yearEnergyFragment.setStationId(stationId);

                    }
                });
                picker.show();
                break;
        }
    }

    private void initView() {
        // Fixed mode spreads the three tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);// 设置tabLayout

    }


}
