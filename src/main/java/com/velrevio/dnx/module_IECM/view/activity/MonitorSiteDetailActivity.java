/*
 * Shows one monitored device's current readings as seven selectable tabs, each tied to a chart
 * fragment page in a ViewPager. onCreate reads the device's identifiers and a MonitorSiteBean
 * snapshot from the launching Intent, asks the presenter to fetch data for the device id, builds
 * the fragments and adapter, then wires the tab views and fills in their values. A Timer cycles
 * the phase-voltage, phase-current and line-voltage tabs through phases A, B and C, posting each
 * phase's readings to a main-thread Handler that rewrites the labels and values. Tapping a tab and
 * swiping the pager both restyle the tabs so that only the current one is highlighted.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;
import com.velrevio.dnx.module_IECM.bean.TabBean;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailDayenergyFragment;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailLineVoltageFragment;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailMonthenergyFragment_Bar;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailPhasecurrentFragment;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailPhasevoltageFragment;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailPowerFragment;
import com.velrevio.dnx.module_IECM.view.fragment.MonitorSiteDetailPowerfactorFragment;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for MonitorSiteDetailPresenter, which createPresenter supplies and the base
 * class exposes as mPresenter.
 */
public class MonitorSiteDetailActivity extends BaseActivity<IMonitorSiteDetailView,MonitorSiteDetailPresenter> implements ViewPager.OnPageChangeListener,IMonitorSiteDetailView {

    @BindView(R.id.vp_monitor_detail_info)
    ViewPager mViewPager;
    @BindView(R.id.ll_fuhe)
    LinearLayout llFuhe;
    @BindView(R.id.tv_fuhe)
    TextView tvFuhe;
    @BindView(R.id.ll_power_factory)
    LinearLayout llPowerFactory;
    @BindView(R.id.tv_power_factory)
    TextView tvPowerFactory;
    @BindView(R.id.ll_day_dd)
    LinearLayout llDayDd;
    @BindView(R.id.tv_day_dd)
    TextView tvDayDd;
    @BindView(R.id.ll_month_dd)
    LinearLayout llMonthDd;
    @BindView(R.id.tv_month_dd)
    TextView tvMonthDd;
    @BindView(R.id.ll_a_v)
    LinearLayout llAV;
    @BindView(R.id.tv_a_v)
    TextView tvAV;
    @BindView(R.id.ll_a_a)
    LinearLayout llAA;
    @BindView(R.id.tv_a_a)
    TextView tvAA;
    @BindView(R.id.ll_uab)
    LinearLayout llUab;
    @BindView(R.id.tv_uab)
    TextView tvUab;
    @BindView(R.id.tv_fuhe_unit)
    TextView tvFuheUnit;
    @BindView(R.id.tv_power_factory_unit)
    TextView tvPowerFactoryUnit;
    @BindView(R.id.tv_day_dd_unit)
    TextView tvDayDdUnit;
    @BindView(R.id.tv_month_dd_unit)
    TextView tvMonthDdUnit;
    @BindView(R.id.tv_day_max_fuhe)
    TextView tvDayMaxFuhe;
    @BindView(R.id.tv_month_max_fuhe)
    TextView tvMonthMaxFuhe;
    @BindView(R.id.tv_desc_v)
    TextView tvDescV;
    @BindView(R.id.tv_desc_a)
    TextView tvDescA;
    @BindView(R.id.tv_desc_line)
    TextView tvDescLine;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Created in initDatas and attached to the pager in initViews, so initDatas must run first.
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * Holds the seven page fragments; the fragment at index n belongs to the tab at index n of
     * mTabIndicators.
     */
    private List<Fragment> mTabFragments = new ArrayList<>();
    /**
     * Holds one TabBean per tab, added in initViews in the same category order as the fragments,
     * so a page position picks out its tab.
     */
    private List<TabBean> mTabIndicators = new ArrayList<>();

    private String companyName,stationName,stationId,devId;
    private MonitorSiteBean devInfo;

    /**
     * Holds three maps, one each for phases A, B and C. Each map has exactly three label-to-value
     * entries in the order voltage, current, line voltage, and the handler relies on that count
     * and order.
     */
    private List<Map<String,String>> data = new ArrayList<>();
    /**
     * Index of the next phase to show; only the timer task touches it, and it wraps from 3 back to
     * 0.
     */
    private int i;
    /**
     * Receives phase maps sent from the timer thread and applies them on the main thread.
     */
    private Handler handler;
    private Timer timer;

    @Override
    protected MonitorSiteDetailPresenter createPresenter() {
        return new MonitorSiteDetailPresenter();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Starts as empty text; the Intent extra replaces it, and that value is null when the extra is
     * missing.
     */
    private String devName = "";
    /**
     * The same Bundle object is given to all seven fragments as their arguments.
     */
    private Bundle bundle = new Bundle();
    private boolean begin;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail);
        ButterKnife.bind(this);
        // Must come before the toolbar setup and the fetch, because both read devName and devId
        // filled in from the Intent.
        getIntentData();
        ToolbarTool.configToolbar(this, devName);
        mPresenter.fetch(devId);
        // initDatas builds the adapter, the phase data and the handler that initViews and the
        // timer depend on, so this order matters.
        initDatas();
        initViews();
        // 每3000毫秒轮换显示A/B/C相数据
        timer = new Timer();
        // Starts with no delay, so phase A is sent at once; ticks at 0, 3000, 6000 and 9000 ms
        // send phases A, B, C and then A again. The task runs on the timer's own thread and only
        // passes the map to the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Resets before the read so that data.get(i) stays within the three phase maps.
                if(i>=3){
                    i=0;
                }
                Message msg = new Message();
                msg.what = i;
                msg.obj = data.get(i);
                handler.sendMessage(msg);
                i++;
            }
        }, 0, 3000);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and clearing queued messages stops phase updates from reaching
        // views after the activity is gone; the null checks cover an onCreate that did not get
        // that far.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra leaves its field null; initDatas and initViews dereference devInfo
        // without a check.
        companyName = intent.getStringExtra("company_name");
        stationName = intent.getStringExtra("station_name");
        stationId = intent.getStringExtra("station_id");
        devName = intent.getStringExtra("device_name");
        devId = intent.getStringExtra("device_id");
        devInfo = intent.getParcelableExtra("devInfo");
    }

    @Override
    public void showPowerData(double day_max_need, double month_max_need) {
        // Concatenating with an empty string gives Java's default double text, so 1234.5 shows as
        // "1234.5" without rounding.
        tvDayMaxFuhe.setText(""+day_max_need);
        tvMonthMaxFuhe.setText(""+month_max_need);
    }

    /**
     * Pairs each of the seven tab rows with its caption and value views, attaches the adapter to
     * the pager, then fills the first four tabs from devInfo.
     */
    private void initViews() {
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The value of i decides which tab this is, and it must match the fragment order built in
        // initDatas.
        for (int i = 0; i < 7; i++) {
            TabBean tabBean = new TabBean();
            if(i==0){
                //负荷
                tabBean.setLl(llFuhe);
                tabBean.setTv_desc(tvFuheUnit);
                tabBean.setTv_value(tvFuhe);
            }else if(i==1){
                //功率因数
                tabBean.setLl(llPowerFactory);
                tabBean.setTv_desc(tvPowerFactoryUnit);
                tabBean.setTv_value(tvPowerFactory);
            }else if(i==2){
                //日电量
                tabBean.setLl(llDayDd);
                tabBean.setTv_desc(tvDayDdUnit);
                tabBean.setTv_value(tvDayDd);
            }else if(i==3){
                //月电量
                tabBean.setLl(llMonthDd);
                tabBean.setTv_desc(tvMonthDdUnit);
                tabBean.setTv_value(tvMonthDd);
            }else if(i==4){
                //相电压
                tabBean.setLl(llAV);
                tabBean.setTv_desc(tvDescV);
                tabBean.setTv_value(tvAV);
            }else if(i==5){
                //相电流
                tabBean.setLl(llAA);
                tabBean.setTv_desc(tvDescA);
                tabBean.setTv_value(tvAA);
            }else if(i==6){
                //线电压
                tabBean.setLl(llUab);
                tabBean.setTv_desc(tvDescLine);
                tabBean.setTv_value(tvUab);
            }
            mTabIndicators.add(tabBean);
        }

        // Needs mAdapter, which initDatas has already built.
        mViewPager.setAdapter(mAdapter);
        // 设置ViewPaer的页面切换监听
        mViewPager.addOnPageChangeListener(this);

        //负荷
        if(!devInfo.getPower().equals("-")){
            // A "-" is shown as it is; any other value must parse as a number, or Double.valueOf
            // throws. From 10000 up, the value is divided by 10000 and the unit label changes, so
            // "25000" becomes 2.5 before two-decimal formatting. Below 10000, the layout's unit
            // text is kept.
            if(Double.valueOf(devInfo.getPower())>=10000){
                tvFuhe.setText(MyTools2.getTwoDecimal(Double.valueOf(devInfo.getPower())/10000));
                tvFuheUnit.setText("负荷"+"("+"万kW"+")");
            }else{
                tvFuhe.setText(MyTools2.getTwoDecimalFromStr(devInfo.getPower()));
            }
        }else{
            tvFuhe.setText(devInfo.getPower());
        }

        //功率因数
        tvPowerFactory.setText(devInfo.getPowerFactor().equals("-")?devInfo.getPowerFactor():
                            MyTools2.getTwoDecimalFromStr(devInfo.getPowerFactor()));
        //日电量
        if(!devInfo.getDayElec().equals("-")){
            // Uses the same "-" check and 10000 threshold as the load tab, but both branches set
            // the unit label: "8000" keeps the plain unit, while "15000" shows 1.5 with the larger
            // unit.
            if(Double.valueOf(devInfo.getDayElec())>=10000){
                tvDayDdUnit.setText("日电量"+"("+"万度"+")");
                tvDayDd.setText(MyTools2.getTwoDecimal(Double.valueOf(devInfo.getDayElec())/10000));
            }else{
                tvDayDdUnit.setText("日电量"+"("+"度"+")");
                tvDayDd.setText(MyTools2.getTwoDecimalFromStr(devInfo.getDayElec()));
            }
        }else{
            tvDayDd.setText(devInfo.getDayElec());
        }

        //月电量
        if(!devInfo.getMonthElec().equals("-")){
            // Follows the day-energy rules, using its own label text.
            if(Double.valueOf(devInfo.getMonthElec())>=10000){
                tvMonthDdUnit.setText("月电量"+"("+"万度"+")");
                tvMonthDd.setText(MyTools2.getTwoDecimal(Double.valueOf(devInfo.getMonthElec())/10000));
            }else{
                tvMonthDdUnit.setText("月电量"+"("+"度"+")");
                tvMonthDd.setText(MyTools2.getTwoDecimalFromStr(devInfo.getMonthElec()));
            }
        }else{
            tvMonthDd.setText(devInfo.getMonthElec());
        }
    }

    private void initDatas() {
        bundle.putString("devName", devName);
        bundle.putString("devId",devId);
        bundle.putString("company_name",companyName);
        bundle.putString("station_name",stationName);
        bundle.putString("station_id",stationId);
        // The order in which fragments are added sets page positions 0 to 6 and must match the tab
        // order in initViews.
        MonitorSiteDetailPowerFragment fragment1 = new MonitorSiteDetailPowerFragment();
        fragment1.setArguments(bundle);
        MonitorSiteDetailPowerfactorFragment fragment2 = new MonitorSiteDetailPowerfactorFragment();
        fragment2.setArguments(bundle);
        MonitorSiteDetailDayenergyFragment fragment3 = new MonitorSiteDetailDayenergyFragment();
        fragment3.setArguments(bundle);
        MonitorSiteDetailMonthenergyFragment_Bar fragment4 = new MonitorSiteDetailMonthenergyFragment_Bar();
        fragment4.setArguments(bundle);
        MonitorSiteDetailPhasevoltageFragment fragment5 = new MonitorSiteDetailPhasevoltageFragment();
        fragment5.setArguments(bundle);
        MonitorSiteDetailPhasecurrentFragment fragment6 = new MonitorSiteDetailPhasecurrentFragment();
        fragment6.setArguments(bundle);
        MonitorSiteDetailLineVoltageFragment fragment7 = new MonitorSiteDetailLineVoltageFragment();
        fragment7.setArguments(bundle);

        mTabFragments.add(fragment1);
        mTabFragments.add(fragment2);
        mTabFragments.add(fragment3);
        mTabFragments.add(fragment4);
        mTabFragments.add(fragment5);
        mTabFragments.add(fragment6);
        mTabFragments.add(fragment7);
        // The adapter reads mTabFragments each time it is asked, so the page count equals the list
        // size, which is seven here.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabFragments.get(position);
            }
        };

        // LinkedHashMap keeps insertion order, and the handler depends on that order to put each
        // entry into the right view.
        Map<String,String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("A相电压"+"(V)",devInfo.getUa());
        linkedHashMap.put("A相电流"+"(A)",devInfo.getIa());
        linkedHashMap.put("Uab线电压"+"(V)",devInfo.getUab());
        Map<String,String> linkedHashMap1 = new LinkedHashMap<>();
        linkedHashMap1.put("B相电压"+"(V)",devInfo.getUb());
        linkedHashMap1.put("B相电流"+"(A)",devInfo.getIb());
        linkedHashMap1.put("Ubc线电压"+"(V)",devInfo.getUbc());
        Map<String,String> linkedHashMap2 = new LinkedHashMap<>();
        linkedHashMap2.put("C相电压"+"(V)",devInfo.getUc());
        linkedHashMap2.put("C相电流"+"(A)",devInfo.getIc());
        linkedHashMap2.put("Uca线电压"+"(V)",devInfo.getUca());
        data.add(linkedHashMap);
        data.add(linkedHashMap1);
        data.add(linkedHashMap2);


        // The no-argument Handler binds to the Looper of the calling thread, which is the main
        // thread here because onCreate calls this method.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Map<String,String> map = (Map<String,String>)msg.obj;
                Iterator<String> iterator = map.keySet().iterator();
                // Reads exactly three keys in insertion order (voltage, current, then line
                // voltage); a map with fewer entries would make next() throw
                // NoSuchElementException.
                String key = iterator.next();
                tvDescV.setText(key);
                tvAV.setText(map.get(key));
                String key2 = iterator.next();
                tvDescA.setText(key2);
                tvAA.setText(map.get(key2));
                String key3 = iterator.next();
                tvDescLine.setText(key3);
                tvUab.setText(map.get(key3));
            }
        };
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    /**
     * Runs on swipes, and on setCurrentItem when the page actually changes; every tab is reset
     * first so that only the tab at this position stays highlighted.
     */
    @Override
    public void onPageSelected(int position) {
        resetOtherTabs();
        TabBean tabBean = mTabIndicators.get(position);
        tabBean.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
        tabBean.getTv_desc().setTextColor(Color.WHITE);
        tabBean.getTv_value().setTextColor(Color.WHITE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ButterKnife binds this method to the seven tab rows, and each tap goes through clickTab.
     */
    @OnClick({ R.id.ll_fuhe, R.id.ll_power_factory, R.id.ll_day_dd, R.id.ll_month_dd,
            R.id.ll_a_v,R.id.ll_a_a,R.id.ll_uab })
    public void onViewClicked(View view) {
        clickTab(view);
    }

    private void clickTab(View view) {
        resetOtherTabs();
        // Each case highlights its tab and jumps to the matching page without animation. If the
        // page changes, onPageSelected then repeats the same highlighting; if that page was
        // already current, only the styling here applies.
        switch (view.getId()) {
            case R.id.ll_a_v:
                TabBean tabBean4 = mTabIndicators.get(4);
                tabBean4.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean4.getTv_desc().setTextColor(Color.WHITE);
                tabBean4.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(4, false);
                break;
            case R.id.ll_a_a:
                TabBean tabBean5 = mTabIndicators.get(5);
                tabBean5.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean5.getTv_desc().setTextColor(Color.WHITE);
                tabBean5.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(5, false);
                break;
            case R.id.ll_uab:
                TabBean tabBean6 = mTabIndicators.get(6);
                tabBean6.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean6.getTv_desc().setTextColor(Color.WHITE);
                tabBean6.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(6, false);
                break;
            case R.id.ll_fuhe:
                TabBean tabBean0 = mTabIndicators.get(0);
                tabBean0.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean0.getTv_desc().setTextColor(Color.WHITE);
                tabBean0.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.ll_power_factory:
                TabBean tabBean1 = mTabIndicators.get(1);
                tabBean1.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean1.getTv_desc().setTextColor(Color.WHITE);
                tabBean1.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.ll_day_dd:
                TabBean tabBean2 = mTabIndicators.get(2);
                tabBean2.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean2.getTv_desc().setTextColor(Color.WHITE);
                tabBean2.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.ll_month_dd:
                TabBean tabBean3 = mTabIndicators.get(3);
                tabBean3.getLl().setBackgroundResource(R.drawable.border_corners_n_green_1);
                tabBean3.getTv_desc().setTextColor(Color.WHITE);
                tabBean3.getTv_value().setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    /**
     *重置所有标签的样式
     */
    private void resetOtherTabs() {
        // No tab is skipped, so callers must highlight the chosen tab after this runs.
        for (int i = 0; i < mTabIndicators.size(); i++) {
            TabBean tabBean = mTabIndicators.get(i);
            tabBean.getLl().setBackgroundResource(R.drawable.border_corners_n_gray);
            tabBean.getTv_desc().setTextColor(ContextCompat.getColor(MonitorSiteDetailActivity.this,R.color.text_color_default_black));
            tabBean.getTv_value().setTextColor(ContextCompat.getColor(MonitorSiteDetailActivity.this,R.color.n_green));
        }
    }





}
