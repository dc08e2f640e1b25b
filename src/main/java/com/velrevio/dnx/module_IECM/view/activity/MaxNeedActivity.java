/*
 * Shows one year of values titled "最大需量" for a selected ZhuBeiInfoBean entry of a station, as a
 * bar chart by month and a list. At startup it reads stationId from the intent and asks
 * PowerFactorPresenter for the station's ZhuBeiInfoBean entries. storeAndShowZBData takes the
 * entry at zbIndex, sets resourceId and calls initData. initData requests the values for
 * resourceId and the year in time, then fills maxNeedList for the chart and maxNeedList1 for the
 * list, or empties both through clearData. The entry picker, the year picker and the refresh icon
 * change resourceId or time and call initData again.
 */
package com.velrevio.dnx.module_IECM.view.activity;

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

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.adapter.MaxNeedAdapter;
import com.velrevio.dnx.module_IECM.bean.MaxNeedBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerfactorBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.PowerFactorPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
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

public class MaxNeedActivity extends BaseActivity<IPowerFactorView, PowerFactorPresenter>
        implements IPowerFactorView {

    @BindView(R.id.barChart)
    BarChart mChart;

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.ll_dev_name)
    LinearLayout llDevName;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private MaxNeedAdapter mAdapter;

    /**
     * stationId comes from the intent. time holds the year as "yyyy" text and starts at the
     * current year.
     */
    private String stationId = "", time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Every record from the last response, in server order. The chart uses each record's position
     * as its month index, so position 0 is drawn as "1月".
     */
    private List<MaxNeedBean> maxNeedList = new ArrayList<>();
    /**
     * Only records with a non-empty max_time, and this is the list the adapter shows. Records
     * without a time stay in the chart data but do not appear in the list.
     */
    private List<MaxNeedBean> maxNeedList1 = new ArrayList<>();

    private List<ZhuBeiInfoBean> list_zb;
    /**
     * Id of the selected ZhuBeiInfoBean, sent with time in each initData request. It stays empty
     * until storeAndShowZBData or the picker sets it.
     */
    private String resourceId = "";
    private int zbIndex, transfIndex, transfIndexN;

    //一年
    private String[] xValues_year = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_max_need);
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "最大需量");

        getIntentData();

        initView();
    }

    /**
     * Long.valueOf in initView needs this extra to be a numeric string; a missing or non-numeric
     * value throws there.
     */
    private void getIntentData() {
        stationId = getIntent().getStringExtra("stationId");
    }

    /**
     * Asynchronous request whose callback rebuilds both lists and the chart. A null body leaves
     * the current display unchanged. A code other than "1", a JSON error, an empty msg array or a
     * network failure clears everything.
     */
    private void initData() {
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getMaxNeedDataYear(resourceId, time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            Utils2.print(response.body().toString());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString("code").equals("1")) {
                                    maxNeedList.clear();
                                    maxNeedList1.clear();

                                    JSONArray array = jsonObject.getJSONArray("msg");
                                    String maxTime, maxValue;
                                    MaxNeedBean needBean;

                                    for (int i = 0; i < array.length(); i++) {
                                        // Reusing jsonObject for each element works because the
                                        // msg array has already been taken from the response.
                                        jsonObject = array.getJSONObject(i);
                                        maxTime = jsonObject.getString("max_time");
                                        maxValue = jsonObject.getString("max_value");

                                        needBean = new MaxNeedBean();
                                        needBean.setMax_time(maxTime);
                                        // "-" becomes -1, which marks a month without a value:
                                        // setData draws no bar for it, and the marker prints "-"
                                        // again. For example, {"max_time":"","max_value":"-"}
                                        // keeps its month slot in maxNeedList but is left out of
                                        // the list and the bars.
                                        needBean.setMax_value(maxValue.equals("-") ? -1 : Float.valueOf(maxValue));

                                        maxNeedList.add(needBean);

                                        if (!maxTime.equals("")) {
                                            maxNeedList1.add(needBean);
                                        }
                                    }

                                    // The adapter is notified before the empty check, so the list
                                    // shows the new, possibly empty, maxNeedList1 either way.
                                    mAdapter.notifyDataSetChanged();

                                    // With no records there is nothing to chart, so clearData also
                                    // wipes any chart left from a previous year or entry.
                                    if (maxNeedList.size() == 0) {
                                        clearData();
                                        return;
                                    }

                                    initBarChartData(maxNeedList);
                                } else {
                                    clearData();
                                }

                            } catch (JSONException e) {
                                clearData();
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        clearData();
                    }
                });
    }

    /**
     * Empties both lists and the chart. mChart.clear() drops the chart data, so the next setData
     * takes its branch that builds a new BarData.
     */
    private void clearData() {
        maxNeedList.clear();
        maxNeedList1.clear();
        mAdapter.notifyDataSetChanged();
        if (mChart != null) {
            mChart.clear();
            mChart.invalidate();
            mChart.notifyDataSetChanged();
        }
    }

    private void initView() {
        tvTime.setText(time);

        // The adapter holds maxNeedList1 itself, so clearing and refilling that list, then calling
        // notifyDataSetChanged, updates the list without a new adapter.
        mAdapter = new MaxNeedAdapter(this, R.layout.listviewitem_maxneed, maxNeedList1);
        lv.setAdapter(mAdapter);

        zbIndex = 0;
        transfIndex = 0;
        transfIndexN = 0;

        // Requests the station's ZhuBeiInfoBean list. Nothing is loaded into the chart until
        // storeAndShowZBData receives that list and calls initData.
        mPresenter.fetchZhuBeiData(Long.valueOf(stationId));
    }

    @Override
    protected PowerFactorPresenter createPresenter() {
        return new PowerFactorPresenter();
    }

    @OnClick({R.id.ll_dev_name, R.id.ll_time_selected, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dev_name:
                // The picker needs the entries from storeAndShowZBData; until they arrive, the tap
                // does nothing.
                if (list_zb == null || list_zb.size() == 0) {
                    return;
                }

                List<String> items = new ArrayList<>();
                for (ZhuBeiInfoBean bean : list_zb) {
                    items.add(bean.getZhubeiName());
                }

                OptionPicker picker = new OptionPicker(this, items);
                picker.setCycleDisable(true);
                // The wheel opens on the first entry, not on the current zbIndex.
                picker.setSelectedIndex(0);

                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvDevName.setText(item);
                        zbIndex = index;

                        // The picked index is also the list_zb position, because the items were
                        // built from list_zb in order.
                        resourceId = "" + list_zb.get(zbIndex).getZhubeiId();
                        initData();
                    }
                });

                picker.show();
                break;

            case R.id.ll_time_selected:
                NumberPicker picker2 = new NumberPicker(this);
                picker2.setLineVisible(false);
                // Offers years from 1990 through the current year in steps of 1. The wheel opens
                // on the current year, not on the year held in time.
                picker2.setRange(1990, Calendar.getInstance().get(Calendar.YEAR), 1);
                picker2.setSelectedItem(Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())));
                picker2.setLabel("年");
                picker2.setCancelTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker2.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                picker2.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        // Stored as plain digits, the same form as the "yyyy" default, and sent as
                        // is by initData.
                        time = item.intValue() + "";
                        tvTime.setText(item.intValue() + "");

                        initData();
                    }
                });

                picker2.show();

                break;

            case R.id.iv_refresh:
                initData();
                break;
        }
    }

    /**
     * Sets up axes, legend and marker each time data arrives, then hands the list to setData. The
     * marker captures data, so it reads the same list the bars were built from.
     */
    private void initBarChartData(final List<MaxNeedBean> data) {
        mChart.setDrawBarShadow(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        // 坐标轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, so each label maps to one index of
        // xValues_year.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        /**
         * 重写坐标轴刻度显示的值
         */
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get no label. Others are cut to an int month index, for
                // example 2.0 → "3月".
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both axes start at zero; -1 months never reach the chart because setData leaves them
        // out.
        leftAxis.setAxisMinimum(0f);
        // 设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        //图例
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(this, R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float value, TextView tv_time, TextView tv_value, TextView tv_value2nd) {
                tv_time.setText(xValues_year[(int) value]);
                // Finds the record by the highlighted x, which equals its position in data because
                // setData uses that position as the bar's x. A -1 value is shown as "-".
                tv_value.setText("最大需量：" + (data.get((int) value).getMax_value() == -1 ? "-" : data.get((int) value).getMax_value()) + "kVA");
            }
        });
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        setData(data);
    }

    /**
     * 设置柱状图数据，值为-1的月份不显示
     */
    private void setData(List<MaxNeedBean> data) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Skipped months keep their x. With values only for months 1 and 3, the entries are (0,
        // v0) and (2, v2), so later bars do not shift left.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMax_value() != -1) {
                yVals1.add(new BarEntry(i, data.get(i).getMax_value()));
            }
        }

        // If the chart already holds a data set, its values are replaced in place and the chart is
        // re-measured. Otherwise a new single-set BarData is built with the styling below.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set12 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set12.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setColors(ContextCompat.getColor(this, R.color.n_line_today));
            set1.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData mData1 = new BarData(dataSets);
            mData1.setValueTextSize(10f);
            // A bar width of 0.6 of the one-unit x spacing leaves a gap between months.
            mData1.setBarWidth(0.6f);

            mChart.setData(mData1);
        }

        // 设置Y轴动画
        mChart.animateY(1000);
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
    public void storeAndShowZBData(List<ZhuBeiInfoBean> data) {
        // An empty list returns early, leaving list_zb and resourceId as they were, so no request
        // is made.
        if (data.size() == 0) {
            return;
        }

        list_zb = data;

        ZhuBeiInfoBean b = data.get(0);

        // The label shows entry 0 while the id below comes from zbIndex. Both point to the same
        // entry on first load because initView sets zbIndex to 0.
        tvDevName.setText(b == null ? "-" : b.getZhubeiName());

        resourceId = data.get(zbIndex).getZhubeiId() + "";
        initData();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> data) {
    }

    @Override
    public void showLineChartYearData(YearLinechartPowerfactorBean1 data) {

    }

    @Override
    public void showYearDataList(List<YearPowerfactorPermonthBean> data) {
    }
}
