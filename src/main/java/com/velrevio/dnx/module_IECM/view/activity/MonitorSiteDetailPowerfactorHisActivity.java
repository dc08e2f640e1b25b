/*
 * Shows a device's power-factor history for one chosen date in two line charts: a month chart with
 * three series per day (max, min and average, as its marker labels them) and a day chart with one
 * series indexed by hour. The chosen date lives in the shared field time as eight digits,
 * yyyyMMdd; onCreate sets it to today, and the date picker and the refresh icon overwrite or reuse
 * it, rewrite both captions and call mPresenter.fetch(devId, time) again. The view callbacks
 * showLineChart1 and showLineChart2 configure their chart, turn the lists into entries through
 * setData1 and setData2 and stop the matching spinner that showLoading1 or showLoading2 started. A
 * value of -1 means no reading: it gets no chart entry, and the month marker prints it as "-".
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForThreeLine;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.impl.OnThreeLineListener;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailPowerfactorHisPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each fetch is keyed by devId and the date in time, and results come back through the
 * view-interface methods below.
 */
public class MonitorSiteDetailPowerfactorHisActivity extends BaseActivity<IMoitorSiteDetailPowerfactorHisView, MonitorSiteDetailPowerfactorHisPresenter> implements IMoitorSiteDetailPowerfactorHisView {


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
    @BindView(R.id.linechart1)
    LineChart mLineChart1;
    @BindView(R.id.tv_desp1)
    TextView tvDesp1;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.linechart2)
    LineChart mLineChart2;

    /**
     * Both come from Intent extras in onCreate, and getStringExtra gives null when an extra is
     * absent.
     */
    private String devName;
    private String devId;
    /**
     * Used only to show today's date in tvTime at start-up; picked dates are written there by hand
     * in the same year/month/day order.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Selected date as yyyyMMdd: substring(0,4) is the year, (4,6) the month and (6,8) the day,
     * and every caption and the Calendar set-up slice it this way, so it must stay eight
     * characters long.
     */
    private String time = new SimpleDateFormat("yyyyMMdd").format(new Date());
    /**
     * Month-chart labels, where x index i is day i+1, so index 0 is "1日" and index 30 is "31日".
     */
    private String[] xValues_month = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};
    /**
     * Day of month when the activity was created, 1 to 31. For the current month setData1 reads
     * this many entries from each list, so every list must hold at least that many or get() throws.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
    /**
     * Day-chart labels, where x index i is the hour i:00. There are 25 labels, so 0 to 24 are
     * valid indexes.
     */
    private String[] xValues_time = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    /**
     * Hour of day when the activity was created, 0 to 23, fixed from then on.
     */
    private int timeCount_h = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));

    @Override
    protected MonitorSiteDetailPowerfactorHisPresenter createPresenter() {
        return new MonitorSiteDetailPowerfactorHisPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws once the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail_power_f_his);
        // Binds after setContentView, since the generated binding looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "历史数据查询");


        Intent intent = getIntent();
        devName = intent.getStringExtra("devName");
        devId = intent.getStringExtra("devId");
        // Captions are filled before the fetch, so they already show the date while data loads.
        initViews();
        mPresenter.fetch(devId, time);

    }

    private void initViews() {
        tvTime.setText(dateFormat.format(new Date()));
        tvDevName.setText(devName);
        // The month caption uses only the yyyy and MM parts of time, and the day caption below
        // uses all three parts.
        tvDesp.setText(time.substring(0,4) + "/" + time.substring(4,6) + "月功率因数趋势");
        tvDesp1.setText(time.substring(0,4) + "/" + time.substring(4,6) + "/" + time.substring(6,8) + "日功率因数趋势");
    }


    /**
     * Started here and stopped at the end of showLineChart1, including when the data was empty.
     */
    @Override
    public void showLoading1() {
        rotateloading.start();
    }

    @Override
    public void showLoading2() {
        rotateloading2.start();
    }

    @Override
    public void showLineChart1(List<Float> data1,List<Float> data2,List<Float> data3) {
        mLineChart1.setDrawGridBackground(false);
        Description description = mLineChart1.getDescription();
        description.setEnabled(false);

        mLineChart1.setTouchEnabled(true);
        mLineChart1.setDragEnabled(true);
        // Horizontal scaling is off and vertical is on, so the user can stretch values while the
        // day axis stays fixed.
        mLineChart1.setScaleXEnabled(false);
        mLineChart1.setScaleYEnabled(true);
        mLineChart1.setPinchZoom(true);

        // x is the x of the highlighted entry, which setData1 sets to the day index, so (int) x
        // picks the same day in the label array and in all three lists. Another list can still
        // hold -1 on that day, which shows "-".
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(MonitorSiteDetailPowerfactorHisActivity.this, R.layout.my_marker_view_for_three_line, new OnThreeLineListener() {
            @Override
            public void click(float x, TextView tvXValue, TextView tvMax, TextView tvMin, TextView tvAvg) {
                tvXValue.setText(xValues_month[(int) x]);
                tvMax.setText("最大：" + (data1.get((int) x) == -1 ? "-" : data1.get((int) x)));
                tvMin.setText("最小：" +( data2.get((int) x) == -1 ? "-" : data2.get((int) x)));
                tvAvg.setText("平均：" + (data3.get((int) x) == -1 ? "-" : data3.get((int) x)));
            }
        });
        mv.setChartView(mLineChart1);
        mLineChart1.setMarker(mv);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mLineChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A step of 1 keeps labels on whole days, so the (int) cast in the formatter maps each
        // label to a single day.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for labels left of zero, and a negative index would throw on
                // the array.
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });


        Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        YAxis leftAxis = mLineChart1.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        mLineChart1.getAxisRight().setEnabled(false);

        // The data is set before animateX, so the animation plays over the new values.
        setData1(data1,data2,data3);

        mLineChart1.animateX(2500);

        Legend l = mLineChart1.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);

        // Runs even when setData1 returned early, so the spinner stops.
        rotateloading.stop();
    }

    /**
     * Works out how many days to plot. In the current month this is timeCount, today's day of
     * month at creation, and in other months the month's length; for example a 30-day month reads
     * indexes 0 to 29 from each list.
     */
    private void setData1(List<Float> data1,List<Float> data2,List<Float> data3) {
        // An empty list in any position clears the chart, so no earlier points stay under the
        // new marker.
        if (data1.size() == 0 || data2.size() == 0 || data3.size() == 0) {
            mLineChart1.clear();
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        int count = timeCount;
        // For a past or future month the whole month is plotted, not just the days so far.
        if (!isCurrMonth()) {
            Calendar c = Calendar.getInstance();
            // clear() resets every field, so only the year, month and day set next count. Calendar
            // months start at 0, hence the -1: "02" in time becomes 1, February.
            c.clear();
            c.set(Integer.parseInt(time.substring(0,4)), Integer.parseInt(time.substring(4,6)) - 1, 1);
            count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // Days holding -1 get no entry, but later entries keep their own day index as x, so points
        // stay on their days and the line joins across the gap.
        for (int i = 0; i < count; i++) {
            if (data1.get(i) != -1) {
                values1.add(new Entry(i, data1.get(i)));
            }
        }

        for (int i = 0; i < count; i++) {
            if (data2.get(i) != -1) {
                values2.add(new Entry(i, data2.get(i)));
            }
        }

        for (int i = 0; i < count; i++) {
            if (data3.get(i) != -1) {
                values3.add(new Entry(i, data3.get(i)));
            }
        }

        // Reuses the three existing data sets in place when the chart already has data. Indexes 0,
        // 1 and 2 exist because the else branch always adds three, and clear() drops the data, so
        // the next call rebuilds them.
        if (mLineChart1.getData() != null &&
                mLineChart1.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            set1 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(1);
            set1.setValues(values2);
            set1 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(2);
            set1.setValues(values3);
            // LineData recomputes its min and max first, then the chart recomputes its axes;
            // without both the axes keep the old range.
            mLineChart1.getData().notifyDataChanged();
            mLineChart1.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");

            // The three sets differ only in colour; each is a smooth cubic line with hollow
            // circles and no value text.
            set1.setColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");

            set2.setColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values3, "");

            set3.setColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_yellow));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_yellow));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            // The order here fixes the indexes 0, 1 and 2 that the reuse branch above reads back
            // as max, min and average.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2); // add the datasets
            dataSets.add(set3); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart1.setData(data);
        }
    }

    /**
     * The generated binding routes both clicks here.
     */
    @OnClick({R.id.ll_time_selected, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // The picker starts on today's date, not on the date now held in time.
                DatePicker picker = new DatePicker(this);
                picker.setTopPadding(2);
                picker.setRangeStart(2016, 8, 29);
                picker.setRangeEnd(2100, 1, 11);
               final String mTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
                picker.setSelectedItem(Integer.parseInt(mTime.substring(0,4)), Integer.parseInt(mTime.substring(4,6)), Integer.parseInt(mTime.substring(6,8)));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        tvTime.setText(year + "/" + month + "/" + day);
                        time = year + month + day;
                        tvDesp.setText(time.substring(0,4) + "/" + time.substring(4,6) + "月功率因数趋势");
                        tvDesp1.setText(time.substring(0,4) + "/" + time.substring(4,6) + "/" + time.substring(6,8) + "日功率因数趋势");
                        mPresenter.fetch(devId, time);
                    }
                });
                // The title follows the wheels while the user scrolls and triggers no fetch.
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
                break;
            // Reloads both charts for the date already in time, with no new date chosen.
            case R.id.iv_refresh:
                tvDesp.setText(time.substring(0,4) + "/" + time.substring(4,6) + "月功率因数趋势");
                tvDesp1.setText(time.substring(0,4) + "/" + time.substring(4,6) + "/" + time.substring(6,8) + "日功率因数趋势");
                mPresenter.fetch(devId, time);
                break;
        }
    }

    /**
     * Compares only the yyyyMM prefix with the clock, read again on each call, while timeCount is
     * fixed at creation.
     */
    private boolean isCurrMonth() {
        final String mTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return time.substring(0,6).equals(mTime.substring(0,6));

    }

    @Override
    public void showLineChart2(final List<Float> dayData) {
        mLineChart2.setDrawGridBackground(false);
        Description description = mLineChart2.getDescription();
        description.setEnabled(false);

        mLineChart2.setTouchEnabled(true);
        mLineChart2.setDragEnabled(true);
        mLineChart2.setScaleXEnabled(false);
        mLineChart2.setScaleYEnabled(true);
        mLineChart2.setPinchZoom(true);

        // The marker prints the value at the highlighted x as is, so the list index must match the
        // entry's x, which setData2 makes sure of.
        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(MonitorSiteDetailPowerfactorHisActivity.this, R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView tvXValue, TextView tvValue1, TextView tvValue2) {
                tvXValue.setText(xValues_time[(int) x]);
                tvValue1.setText("功率因数：" + String.valueOf(dayData.get((int) x)));
            }
        });
        mv.setChartView(mLineChart2);
        mLineChart2.setMarker(mv);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mLineChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // With no granularity set, the (int) cast drops the fraction of any in-between value, so
        // it takes the label of the hour below.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });


        Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        YAxis leftAxis = mLineChart2.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        mLineChart2.getAxisRight().setEnabled(false);

        setData2(dayData);

        mLineChart2.animateX(2500);

        Legend l = mLineChart2.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);

        rotateloading2.stop();
    }

    /**
     * True only when time equals today's full yyyyMMdd.
     */
    private boolean isToday() {
        final String mTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return time.equals(mTime);
    }

    /**
     * Unlike setData1, there is no day count and no empty check: every index of dayData is walked,
     * and an empty list gives an empty data set and not a cleared chart.
     */
    private void setData2(List<Float> dayData) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < dayData.size(); i++) {
            if (dayData.get(i) != -1) {
                values.add(new Entry(i, dayData.get(i)));
            }
        }

        if (mLineChart2.getData() != null &&
                mLineChart2.getData().getDataSetCount() > 0) {
            // Only one data set exists here, made by the else branch, so index 0 is always it.
            LineDataSet set1 = (LineDataSet) mLineChart2.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChart2.getData().notifyDataChanged();
            mLineChart2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this, R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(MonitorSiteDetailPowerfactorHisActivity.this
                , R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart2.setData(data);
        }
    }


}
