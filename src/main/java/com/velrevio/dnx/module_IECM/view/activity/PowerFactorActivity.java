/*
 * Shows a station's yearly power factor, month by month, for either a main transformer or one
 * incoming line of a transformer, as a line chart plus a list. Startup reads the station id and
 * tag from the Intent and asks the presenter for the main-transformer list or the transformer
 * list. The first entry of that list sets resourceId and starts the year fetch. The presenter
 * reports back through the view methods: showLinechartLoading and showListLoading start the
 * spinners, and showLineChartYearData and showYearDataList fill the chart and list and stop them.
 * The device picker, the year picker and the refresh button all change resourceId or time and
 * fetch again, so these two fields, with the stored lists and selection indexes, are the shared
 * state.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velrevio.dnx.module_IECM.adapter.PowerFactorAdapter;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerfactorBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.PowerFactorPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 功率因数
 */
public class PowerFactorActivity extends BaseActivity<IPowerFactorView, PowerFactorPresenter> implements IPowerFactorView {
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.ll_dev_name)
    LinearLayout llDevName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Wraps the same list object held in data, so showYearDataList must refill that list in place
     * for the adapter to see new rows.
     */
    private PowerFactorAdapter mAdapter;

    /**
     * 本站的变压器信息
     */
    private List<TransfInfoBean> list;
    /**
     * 本站的主备信息
     */
    private List<ZhuBeiInfoBean> list_zb;

    /**
     * 站id
     */
    private long stationId;
    /**
     * 数据
     */
    private List<YearPowerfactorPermonthBean> data = new ArrayList<>();
    /**
     * 主变的 index
     */
    private int zbIndex;
    /**
     * 变压器的index
     */
    private int transfIndex;
    /**
     * 变压器的进线 index
     */
    private int transfIndexN;
    /**
     * Four-digit year string sent to the presenter together with resourceId; it starts at the
     * current year and is replaced by the year picker.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * 主变为 1，其他为变压器
     */
    private String tag = "";
    /**
     * 资源（可能是主变，也可能是变压器）的id
     */
    private String resourceId = "";


    /**
     * Month labels indexed 0 to 11; the x-axis formatter and the chart marker both map an entry's
     * x value to a label through this array.
     */
    private String[] xValues_year = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is touched, and getIntentData must run
        // before initView because initView branches on tag.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power_factor);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "功率因数");
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // Falls back to 0 when the extra is absent.
        stationId = getIntent().getLongExtra("stationId", 0L);
        tag = getIntent().getStringExtra("tag");
    }


    private void initData() {
        // Fetches chart and list data for whatever resourceId and time currently hold; every
        // selection change and the refresh button end here.
        mPresenter.fetch(resourceId, time);
    }

    private void initView() {

        tvTime.setText(time);

        mAdapter = new PowerFactorAdapter(this, R.layout.listviewitem_powerfactor, data);
        lv.setAdapter(mAdapter);

        // Selection indexes start at the first entry; storeAndShowZBData reads zbIndex to pick the
        // initial main transformer.
        zbIndex = 0;
        transfIndex = 0;
        transfIndexN = 0;

        // Nothing is fetched for the chart yet. initData runs only once a resource id is known, in
        // storeAndShowZBData, storeAndShowTransfData or after a pick.
        if (tag.equals("1")) {
            //去获取数据，里面会再回调去获取数据
            mPresenter.fetchZhuBeiData(stationId);
        } else {
            mPresenter.fetchTransfData(stationId);
        }
    }

    @Override
    protected PowerFactorPresenter createPresenter() {
        return new PowerFactorPresenter();
    }


    @OnClick({R.id.iv_refresh, R.id.ll_dev_name, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        // One handler serves the device selector, the year selector and the refresh icon.
        switch (view.getId()) {
            case R.id.ll_dev_name:

                if (tag.equals("1")) {
                    // Without a loaded list there is nothing to pick, so the tap is ignored.
                    if (list_zb == null || list_zb.size() == 0) {
                        return;
                    }
                    List<String> value = new ArrayList<>();
                    for (ZhuBeiInfoBean bean : list_zb) {
                        value.add(bean.getZhubeiName());
                    }
                    OptionPicker picker0 = new OptionPicker(this, value);
                    picker0.setCycleDisable(true);
                    picker0.setSelectedIndex(0);
                    picker0.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tvDevName.setText(item);
                            zbIndex = index;
                            // The main transformer id is turned into a string by concatenation,
                            // because resourceId is passed as text.
                            resourceId = list_zb.get(zbIndex).getZhubeiId() + "";

                            initData();
                        }
                    });
                    picker0.show();
                } else {
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    // The two-level picker's first wheel lists transformer names. The second wheel
                    // lists the two incoming-line names of the transformer chosen on the first.
                    final List<String> transfNames = new ArrayList<>();
                    for (TransfInfoBean bean : list) {
                        transfNames.add(bean.getTransfName());
                    }

                    final LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                        @Override
                        public List<String> provideFirstData() {
                            return transfNames;
                        }

                        @Override
                        public List<String> provideSecondData(int firstIndex) {
                            List<String> resourceNames = new ArrayList<>();
                            resourceNames.add(list.get(firstIndex).getNearResource1Name());
                            resourceNames.add(list.get(firstIndex).getNearResource2Name());
                            return resourceNames;
                        }

                        // isOnlyTwo returns true, so this third level returns null.
                        @Override
                        public List<String> provideThirdData(int firstIndex, int secondIndex) {
                            return null;
                        }

                        @Override
                        public boolean isOnlyTwo() {
                            return true;
                        }
                    };

                    //只显示两个
                    final LinkagePicker linkagePicker = new LinkagePicker(this, provider);
                    linkagePicker.setCycleDisable(true);
                    linkagePicker.setSelectedIndex(0, 0);
                    // The picker opens at (0,0) and onPicked reads these fields rather than its
                    // string arguments, so they must match the initial wheel positions.
                    transfIndex = 0;
                    transfIndexN = 0;
                    linkagePicker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    linkagePicker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    linkagePicker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    linkagePicker.setOnWheelListener(new LinkagePicker.OnWheelListener() {
                        @Override
                        public void onFirstWheeled(int index, String item) {
                            // Switching transformer resets the line choice to its first entry and
                            // moves the second wheel there, which keeps transfIndexN valid for the
                            // new transformer.
                            transfIndex = index;
                            transfIndexN = 0;
                            linkagePicker.setSelectedIndex(index, 0);
                        }

                        @Override
                        public void onSecondWheeled(int index, String item) {
                            transfIndexN = index;
                        }
                    });
                    linkagePicker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
                        @Override
                        public void onPicked(String first, String second, String third) {

                            // Index 0 means the first incoming line and anything else means the
                            // second. For example, transformer wheel at 2 and line wheel at 1
                            // gives resourceId = list.get(2).getNearResource2Id().
                            if (transfIndexN == 0) {
                                tvDevName.setText(first + " " + list.get(transfIndex).getNearResource1Name());
                                resourceId = list.get(transfIndex).getNearResource1Id();
                                initData();
                            } else {
                                tvDevName.setText(first + " " + list.get(transfIndex).getNearResource2Name());
                                resourceId = list.get(transfIndex).getNearResource2Id();
                                initData();
                            }
                        }
                    });
                    linkagePicker.show();

                }


                break;
            case R.id.ll_time_selected:
                NumberPicker picker = new NumberPicker(this);
                picker.setLineVisible(false);
                // Years run from 1990 to the current year in steps of 1, with the current year
                // preselected. The time field is left alone until a year is confirmed.
                int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
                picker.setRange(1990, currentYear, 1);
                picker.setSelectedItem(currentYear);
                picker.setLabel("年");
                picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        // Stores the picked year as a plain number string, then refetches for the
                        // same resource.
                        time = item.intValue() + "";
                        tvTime.setText(item.intValue() + "");
                        initData();
                    }


                });
                picker.show();

                break;
            case R.id.iv_refresh:
                // Fetches again with unchanged resourceId and time.
                initData();
                break;
        }
    }


    @Override
    public void showLineChartYearData(final YearLinechartPowerfactorBean1 data) {

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);

        //支持拖拽
        mChart.setDragEnabled(true);
        //双指缩放
        mChart.setPinchZoom(true);

        // The highlighted x is the month index, so it selects both the month label and the raw
        // power-factor string at the same position in the returned list.
        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(this, R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView time, TextView value1, TextView value2) {
                time.setText(xValues_year[(int) x]);
                value1.setText("功率因数：" + data.getMonthPowerfactors().get((int) x));
            }
        });
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart


        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values outside 0 to 11 get "0" instead of indexing past the label array.
                if (value < 0 || value >= 12) {
                    return "0";
                }
                return xValues_year[(int) value];
            }
        });

        Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        //设置横线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        mChart.getAxisRight().setEnabled(false);


        //返回的数据给图标数据
        setData(data);

        mChart.animateX(2500);

        //无线条样式
        mChart.getLegend().setForm(Legend.LegendForm.EMPTY);
        rotateloading.stop();
    }

    /**
     * Adds one entry per month whose value is not "-", keeping the month position as x, so missing
     * months leave gaps rather than shifting later points. For example, ["0.95","-","0.90"] gives
     * entries (0, 0.95) and (2, 0.90).
     */
    private void setData(YearLinechartPowerfactorBean1 yl) {
        ArrayList<Entry> values = new ArrayList<>();
        List<String> Powerfactors = yl.getMonthPowerfactors();
        for (int i = 0; i < Powerfactors.size(); i++) {
            String powerfactor = Powerfactors.get(i);
            if (!powerfactor.equals("-")) {
                values.add(new Entry(i, Float.valueOf(Powerfactors.get(i))));
            }
        }

        LineDataSet set1;

        // After the first load the existing dataset is reused: its values are swapped, then both
        // the data object and the chart are notified so bounds and drawing are recomputed. Styling
        // is applied only when the set is first created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setColor(ContextCompat.getColor(this, R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(this, R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);

            // The curve is smoothed, and per-point labels are hidden because the marker shows
            // values on touch.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            //create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
        }
    }

    @Override
    public void showYearDataList(List<YearPowerfactorPermonthBean> data) {

        // Copies into the existing list instead of reassigning the field, since the adapter holds
        // that same list.
        this.data.clear();
        for (YearPowerfactorPermonthBean bean : data) {
            this.data.add(bean);
        }
        mAdapter.notifyDataSetChanged();
        rotateloading2.stop();
    }

    @Override
    public void showLinechartLoading() {
        rotateloading.start();
    }

    @Override
    public void showListLoading() {
        rotateloading2.start();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> list) {

        // An empty result is not stored, so the device picker later returns early and no fetch
        // starts.
        if (list.size() == 0) {
            return;
        }

        this.list = list;

        //假如有一个变压器
        TransfInfoBean bean = list.get(0);
        // Picks the first transformer's first incoming line, or its second line when the first
        // line's name is an empty string, and fetches for that line's id.
        if (bean == null) {
            tvDevName.setText("-");
        } else if (bean.getNearResource1Name().equals("")) {//只有一个进线
            tvDevName.setText(bean.getTransfName() + " " + bean.getNearResource2Name());
            resourceId = bean.getNearResource2Id();
            initData();
        } else {
            tvDevName.setText(bean.getTransfName() + " " + bean.getNearResource1Name());
            resourceId = bean.getNearResource1Id();
            initData();
        }
    }

    @Override
    public void storeAndShowZBData(List<ZhuBeiInfoBean> list_zb) {

        // An empty result is not stored, so no resource is chosen and no fetch starts.
        if (list_zb.size() == 0) {
            return;
        }
        this.list_zb = list_zb;

        ZhuBeiInfoBean bean = list_zb.get(0);
        if (bean == null) {
            tvDevName.setText("-");
        } else {
            tvDevName.setText(bean.getZhubeiName());
        }

        if (bean != null) {
            // Uses zbIndex, which initView sets to 0, so the first load fetches the first main
            // transformer's data.
            resourceId = list_zb.get(zbIndex).getZhubeiId() + "";
            initData();
        }
    }
}
