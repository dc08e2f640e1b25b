/*
 * Shows a device's electricity history as two bar charts: a year chart with one bar per month, and
 * a month chart with one bar per day. On creation it reads the device name and id from the intent,
 * labels both headers from the shared `time` string (four digits of year then two of month), and
 * asks the presenter to fetch data for that period. The view callbacks start the matching spinner,
 * configure and fill each chart, and stop the spinner. Tapping a bar in the year chart requests
 * that month's daily data. The refresh icon and the month picker both fetch again for the current
 * `time`.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailMonthengHisPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 今年或某个月电量历史
 */

public class MonitorSiteDetailMonthEnergyHisActivity_Bar extends BaseActivity<IMoitorSiteDetailMonthengHisView, MonitorSiteDetailMonthengHisPresenter>
        implements IMoitorSiteDetailMonthengHisView, OnChartValueSelectedListener {
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.tv_desp)
    TextView tvDesp;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.barchart1)
    BarChart mBarChart1;

    @BindView(R.id.tv_desp1)
    TextView tvDesp1;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.barchart2)
    BarChart mBarChart2;
    private String devName;
    private String devId;
    /**
     * Used only for the period label, so it reads year/month rather than the compact key held in
     * `time`.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM");
    /**
     * Period key sent to the presenter; substring(0, 4) is read as the year and substring(4, 6) as
     * the month throughout, so it must keep exactly this six-digit shape.
     */
    private String time = new SimpleDateFormat("yyyyMM").format(new Date());

    @Override
    protected MonitorSiteDetailMonthengHisPresenter createPresenter() {
        return new MonitorSiteDetailMonthengHisPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail_monthenergy_his_bar);
        // Binding must come before initData, which writes into the bound text views.
        ButterKnife.bind(this);

        //初始化Toolbar
        ToolbarTool.configToolbar(this, "历史数据查询");

        // initData fills devId from the intent, so it must run before the first fetch uses it.
        initData();
        mPresenter.fetch(devId, time);
    }


    /**
     * Starts both headers on the current period: tvDesp gets the year, and tvDesp1 gets the year
     * and month taken from `time`.
     */
    private void initData() {
        Intent intent = getIntent();
        devName = intent.getStringExtra("devName");
        devId = intent.getStringExtra("devId");
        tvTime.setText(dateFormat.format(new Date()));
        tvDevName.setText(devName);
        tvDesp.setText(time.substring(0, 4) + "年电量趋势");
        tvDesp1.setText(time.substring(0, 4) + "/" + time.substring(4, 6) + "月电量趋势");
    }

    /**
     * Index i is the label for the bar at x = i, so month bars must start at x = 0; the axis
     * formatter and the marker both cast x to an index here.
     */
    private String[] xValues_year = {
            "1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * Day labels by zero-based bar index: x = 0 is "1日" and x = 30 is "31日".
     */
    private String[] xValues_month = {
            "1日", "2日", "3日", "4日", "5日", "6日",
            "7日", "8日", "9日", "10日", "11日", "12日",
            "13日", "14日", "15日", "16日", "17日", "18日",
            "19日", "20日", "21日", "22日", "23日", "24日",
            "25日", "26日", "27日", "28日", "29日", "30日", "31日"
    };

    /**
     * One handler serves both clickable views; refresh fetches again for the stored period, while
     * the picker first replaces it.
     */
    @OnClick({R.id.iv_refresh, R.id.ll_time_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                tvDesp.setText(time.substring(0, 4) + "年电量趋势");
                tvDesp1.setText(time.substring(0, 4) + "/" + time.substring(4, 6) + "月电量趋势");
                mPresenter.fetch(devId, time);
                break;
            case R.id.ll_time_selected:
                // The picker allows months from 2016 up to December of the current year.
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                picker.setRangeStart(2016, 1, 1);
                picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), 12, 31);
                // This local shadows the field, so the picker always opens on today's year and
                // month, not on the last period chosen.
                String time = new SimpleDateFormat("yyyyMM").format(new Date());
                picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        tvTime.setText(year + "/" + month);
                        // Written through the outer instance because the local `time` above hides
                        // the field; later refreshes and bar taps read this value.
                        MonitorSiteDetailMonthEnergyHisActivity_Bar.this.time = year + month;
                        tvDesp.setText(year + "年电量趋势");
                        tvDesp1.setText(year + "/" + month + "月电量趋势");
                        mPresenter.fetch(devId, MonitorSiteDetailMonthEnergyHisActivity_Bar.this.time);
                    }
                });
                picker.show();
                break;
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Only mBarChart1 registers this listener, so e is a month bar whose x is a zero-based month
     * index. Adding one gives the month number, and numbers below 10 get a leading zero so the key
     * keeps six digits: x = 2 gives month 3 and the suffix "03", while x = 10 gives month 11 and
     * "11".
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int x = (int) e.getX();
        x += 1;
        if (x < 10) {
            // In string concatenation the int 0 prints as the character '0', so "/" + 0 + 3 yields
            // "/03".
            tvDesp1.setText(time.substring(0, 4) + "/" + 0 + x + "月电量趋势");
            mPresenter.fetchMonthHis(devId, time.substring(0, 4) + 0 + x);
        } else {

            tvDesp1.setText(time.substring(0, 4) + "/" + x + "月电量趋势");
            mPresenter.fetchMonthHis(devId, time.substring(0, 4) + x);
        }

    }

    /**
     * Started here and stopped at the end of showBarChart1, once the year chart has data.
     */
    @Override
    public void showLoading1() {
        rotateloading.start();
    }

    @Override
    public void showLoading2() {
        rotateloading2.start();
    }

    /**
     * Runs the full chart setup on every delivery of data. Registering the selection listener here
     * means month bars respond to taps only once year data has been shown.
     */
    @Override
    public void showBarChart1(final List<Float> yearData) {
        mBarChart1.setOnChartValueSelectedListener(this);
        mBarChart1.setDrawBarShadow(false);
        mBarChart1.getDescription().setEnabled(false);
        mBarChart1.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mBarChart1.setPinchZoom(false);

        mBarChart1.setDrawGridBackground(false);

        XAxis xAxis = mBarChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // only intervals of 1 month
        xAxis.setGranularity(1f);
        // The chart can ask for labels at negative positions; these get an empty string instead of
        // an array index below zero.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];
            }
        });

        YAxis leftAxis = mBarChart1.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // y轴顶部留白
        leftAxis.setSpaceTop(15f);
        // Pinning the minimum at zero keeps every bar starting from the baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = mBarChart1.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);


        Legend l = mBarChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setEnabled(false);

        // The marker casts the highlighted x to a month index for both the label and the value. A
        // value of exactly 0 is shown as "-", so an empty month does not show a zero reading.
        MyMarkerViewForOneBar markerView = new MyMarkerViewForOneBar(this, R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView title, TextView valueTv, TextView unitTv) {
                int year = (int) x;
                title.setText(xValues_year[year]);
                valueTv.setText("电量：" + (yearData.get(year) == 0f ? "-" : yearData.get(year)));
            }
        });
        markerView.setChartView(mBarChart1);
        mBarChart1.setMarker(markerView);


        // The spinner stops only after the data is in place, so it stays visible while the chart
        // is being filled.
        setData1(yearData);
        rotateloading.stop();
    }

    /**
     * Each value becomes a bar at x = i. If the chart already holds a data set, the first set gets
     * the new values and both data and chart are notified so the axis ranges are recalculated.
     * Otherwise a single-colour set is built with value labels off. A bar width of 0.6 of one x
     * step leaves a gap between neighbours.
     */
    private void setData1(List<Float> monthData) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < monthData.size(); i++) {
            values.add(new BarEntry(i, monthData.get(i)));
        }

        BarDataSet set1;

        if (mBarChart1.getData() != null &&
                mBarChart1.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart1.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart1.getData().notifyDataChanged();
            mBarChart1.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setColors(new int[]{
                    ContextCompat.getColor(this, R.color.n_line_today)
            });
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);
            mBarChart1.setData(data);
        }
        // Animates on every call, so each new result grows in from the baseline.
        mBarChart1.animateY(1000);
    }

    /**
     * Present only for the view interface; this bar screen draws nothing here.
     */
    @Override
    public void showLineChart1(List<Float> monthData) {

    }

    /**
     * Configured like the year chart, but it registers no selection listener, so tapping a day bar
     * only shows the marker and fetches nothing.
     */
    @Override
    public void showBarChart2(final List<Float> monthData) {
        mBarChart2.setDrawBarShadow(false);
        mBarChart2.getDescription().setEnabled(false);
        mBarChart2.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mBarChart2.setPinchZoom(false);

        mBarChart2.setDrawGridBackground(false);

        XAxis xAxis = mBarChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // only intervals of 1 day
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        YAxis leftAxis = mBarChart2.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // y轴顶部留白
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = mBarChart2.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Asks for about 8 labels on the right axis without forcing that exact count.
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);


        Legend l = mBarChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setEnabled(false); //不显示图例


        // Same marker as the year chart, but x is a zero-based day index, so x = 0 shows "1日".
        MyMarkerViewForOneBar markerView = new MyMarkerViewForOneBar(this, R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView title, TextView valueTv, TextView unitTv) {
                int monthDate = (int) x;
                title.setText(xValues_month[monthDate]);
                valueTv.setText("电量：" + (monthData.get(monthDate) == 0f ? "-" : monthData.get(monthDate)));
            }
        });
        markerView.setChartView(mBarChart2);
        mBarChart2.setMarker(markerView);

        setData2(monthData);
        rotateloading2.stop();
    }

    /**
     * Same reuse-or-create flow as setData1, applied to the daily chart.
     */
    private void setData2(List<Float> monthData) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < monthData.size(); i++) {
            values.add(new BarEntry(i, monthData.get(i)));
        }

        BarDataSet set1;

        if (mBarChart2.getData() != null &&
                mBarChart2.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart2.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart2.getData().notifyDataChanged();
            mBarChart2.notifyDataSetChanged();
        } else {
            // The set label is fixed when the set is first created; later updates reuse the set
            // and keep it.
            set1 = new BarDataSet(values, "The year " + time.substring(0, 4));
            set1.setColors(new int[]{
                    ContextCompat.getColor(this, R.color.n_line_today)
            });
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);
            mBarChart2.setData(data);
        }
        mBarChart2.animateY(1000);
    }

    @Override
    public void showLineChart2(List<Float> monthData) {

    }

}
