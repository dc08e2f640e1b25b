/*
 * Shows a device's power load history as two line charts: a month chart with three curves per day
 * and a day chart with one curve per hour. On start it reads the device name and id from the
 * launching intent, labels the page for today, and asks the presenter to fetch data for devId and
 * the yyyyMMdd string held in time. Picking a date in the wheel dialog or tapping refresh rewrites
 * the labels from the chosen day and fetches again. The view callbacks showLoading1 and
 * showLoading2 start each chart's spinner; showLineChart1 and showLineChart2 fill the chart, stop
 * its spinner, and update the existing data sets in place on later loads.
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
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailPowerHisPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * mPresenter, used below, is not declared here and comes from BaseActivity.
 */
public class MonitorSiteDetailPowerHisActivity extends BaseActivity<IMonitorSiteDetailPowerHisView,MonitorSiteDetailPowerHisPresenter> implements IMonitorSiteDetailPowerHisView {
    /**
     * BindView fields are assigned by ButterKnife.bind in onCreate and are null until then, so
     * nothing may touch them earlier.
     */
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
     * Both come from the launching intent's extras in initData, and devId is passed to every
     * fetch.
     */
    private String devName;
    private String devId;

    /**
     * Display form of today's date for tvTime; the picker later writes its own year/month/day text
     * there instead.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * The selected day as yyyyMMdd, starting as today; fetches and label building slice it at
     * offsets 0-4, 4-6 and 6-8, so it must stay eight characters in that layout.
     */
    private String time = new SimpleDateFormat("yyyyMMdd").format(new Date());

    /**
     * Month chart x labels: an entry at x value i is labelled day i+1, e.g. x 4 shows the fifth
     * label.
     */
    private String[] xValues_month = new String[]{
            "1日","2日","3日","4日","5日",
            "6日","7日","8日","9日","10日",
            "11日","12日","13日","14日","15日",
            "16日","17日","18日","19日","20日",
            "21日","22日","23日","24日","25日",
            "26日","27日","28日","29日","30日",
            "31日"};
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));//当前日期天数
    /**
     * Day chart x labels, one per hour; index i of the day data is labelled i:00, up to 24:00 at
     * index 24.
     */
    private String[] xValues_time = new String[]{
            "0:00","1:00","2:00","3:00","4:00",
            "5:00","6:00","7:00","8:00","9:00",
            "10:00","11:00","12:00","13:00","14:00",
            "15:00","16:00","17:00","18:00","19:00",
            "20:00","21:00","22:00","23:00","24:00"};
    private int timeCount_h = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));//当前时间小时
    @Override
    protected MonitorSiteDetailPowerHisPresenter createPresenter() {
        return new MonitorSiteDetailPowerHisPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, as Android requires; bind then
        // needs the inflated layout, and initData needs the bound views and must set devId before
        // the first fetch.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail_power_his);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"历史数据查询");
        initData();
        // The first load uses today, taken from the initializer of time.
        mPresenter.fetch(devId,time);
    }


    private void initData(){
        Intent intent = getIntent();
        devName = intent.getStringExtra("devName");
        devId = intent.getStringExtra("devId");

        tvTime.setText(dateFormat.format(new Date()));
        tvDevName.setText(devName);
        // Labels are built by slicing time: characters 0-4 are the year, 4-6 the month and 6-8 the
        // day, and the month label leaves the day out.
        tvDesp.setText(time.substring(0,4)+"/"+time.substring(4,6)+"月负荷趋势");
        tvDesp1.setText(time.substring(0,4)+"/"+time.substring(4,6)+"/"+time.substring(6,8)+"日负荷趋势");
    }

    /**
     * Handles both clickable views wired up by the view binding; the view id chooses between
     * opening the date picker and refetching.
     */
    @OnClick({R.id.ll_time_selected, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                //时间选择器
                DatePicker picker = new DatePicker(MonitorSiteDetailPowerHisActivity.this);
                // A new picker is built on each tap and is preselected to today, not to the day
                // last chosen.
                picker.setTopPadding(2);
                picker.setRangeStart(2016, 8, 29);//开始年月日
                picker.setRangeEnd(2100, 1, 11);//结束年月日
                String dateString = new SimpleDateFormat("yyyyMMdd").format(new Date());
                // Today's yyyyMMdd string is cut into year, month and day integers to set the
                // initial wheel position.
                picker.setSelectedItem(Integer.parseInt(dateString.substring(0,4)),Integer.parseInt(dateString.substring(4,6)),Integer.parseInt(dateString.substring(6,8)));//当前年月日
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Rewrites all three labels, then sets time to the plain concatenation
                        // year+month+day; it keeps the eight-character layout only if month and
                        // day arrive as two-digit strings.
                        tvTime.setText(year+"/"+month+"/"+day);
                        tvDesp.setText(year+"/"+month+"月负荷趋势");
                        tvDesp1.setText(year+"/"+month+"/"+day+"日负荷趋势");
                        time = year+month+day;
                        mPresenter.fetch(devId,time);
                    }
                });
                // Keeps the dialog title in step as any wheel turns, joining the turned value with
                // the other two current selections.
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
            case R.id.iv_refresh:
                // Refresh rebuilds the labels from time as it stands, so it repeats the last
                // picked day, not today.
                tvDesp.setText(time.substring(0,4)+"/"+time.substring(4,6)+"月负荷趋势");
                tvDesp1.setText(time.substring(0,4)+"/"+time.substring(4,6)+"/"+time.substring(6,8)+"日负荷趋势");
                mPresenter.fetch(devId,time);
                break;
        }
    }

    /**
     * Each spinner started here is stopped only inside showLineChart1 or showLineChart2.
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
     * The lists are final because the marker callback reads them later, when a point is
     * highlighted.
     */
    @Override
    public void showLineChart1(final List<Float> data1, final List<Float> data2, final List<Float> data3) {

        mLineChart1.setDrawGridBackground(false);
        Description description = mLineChart1.getDescription();
        description.setEnabled(false);

        // enable touch gestures
        mLineChart1.setTouchEnabled(true);

        // enable scaling and dragging
        mLineChart1.setDragEnabled(true);

        // force pinch zoom along both axis
        mLineChart1.setPinchZoom(true);

        // Marker text is found by list position: the highlighted x is truncated to an int that
        // indexes xValues_month and all three lists, and a stored -1 shows as a dash, e.g. x 4.0
        // reads label 4 and element 4 of each list as max, min and average P.
        MyMarkerViewForThreeLine mMarkerView = new MyMarkerViewForThreeLine(this, R.layout.my_marker_view_for_three_line, new OnThreeLineListener() {
            @Override
            public void click(float xVal, TextView tv_time,TextView tv_1,TextView tv_2,TextView tv_3) {
                int xP = (int) xVal - 0;
                tv_time.setText(xValues_month[xP]);
                tv_1.setText("最大P："+(data1.get(xP)==-1?"-":(Float)data1.get(xP)));
                tv_2.setText("最小P："+(data2.get(xP)==-1?"-":(Float)data2.get(xP)));
                tv_3.setText("平均P："+(data3.get(xP)==-1?"-":(Float)data3.get(xP)));
            }
        });
        mMarkerView.setChartView(mLineChart1);
        mLineChart1.setMarker(mMarkerView);

        LimitLine l = new LimitLine(10, "Index 10");
        l.setLineWidth(4f);
        l.enableDashedLine(10f, 10f, 0f);
        l.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        l.setTextSize(10f);


        XAxis xAxis = mLineChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole x values, which the formatter casts to an array
        // index; negative values get an empty label.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int)value];
            }
        });

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "OpenSans-Regular.ttf");


        YAxis leftAxis = mLineChart1.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);


        // Only the left y axis is shown.
        mLineChart1.getAxisRight().setEnabled(false);

        // add data
        setData1(data1,data2,data3);

        // The 2.5 second left-to-right draw animation replays on every load.
        mLineChart1.animateX(2500);

        Legend l1 = mLineChart1.getLegend();
        l1.setForm(Legend.LegendForm.LINE);
        l1.setEnabled(false);


        // Stopped in every case, including when setData1 cleared the chart because a list was
        // empty.
        rotateloading.stop();
    }

    /**
     * Turns the three lists into entries whose x is the list index, then either replaces the
     * values of the existing sets or builds and styles them on the first load.
     */
    private void setData1(List<Float> data1, List<Float> data2, List<Float> data3) {


        // If any of the three lists is empty, the chart is cleared so no earlier points stay
        // under the new marker, while the caller still stops the spinner.
        if (data1.size() == 0 || data2.size() == 0 || data3.size() == 0) {
            // clear also drops the chart's data object, so the next non-empty load goes to the
            // else branch and rebuilds all three styled sets.
            mLineChart1.clear();
            return;
        }


        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();

        // -1 marks a missing value and is not drawn
        for (int i=0;i<data1.size();i++) {
            // Entry x stays the list index even after skipped values, so axis labels and marker
            // lookups still line up with the lists.
            if (data1.get(i)!=-1)values1.add(new Entry(i,data1.get(i)));
        }

        for (int i=0;i<data2.size();i++) {
            if (data2.get(i)!=-1)values2.add(new Entry(i,data2.get(i)));
        }

        for (int i=0;i<data3.size();i++) {
            if (data3.get(i)!=-1)values3.add(new Entry(i,data3.get(i)));
        }

        // The update path expects sets 0, 1 and 2 to exist; the else branch always adds exactly
        // three, and clear leaves none.
        if (mLineChart1.getData() != null && mLineChart1.getData().getDataSetCount() > 0) {

            ((LineDataSet)mLineChart1.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet)mLineChart1.getData().getDataSetByIndex(1)).setValues(values2);
            ((LineDataSet)mLineChart1.getData().getDataSetByIndex(2)).setValues(values3);
            
            // Both notifies are needed: the first recomputes the data's min and max, the second
            // makes the chart recompute its axes before redrawing.
            mLineChart1.getData().notifyDataChanged();
            
            
            // let the chart know it's data has changed
            mLineChart1.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
            

            // Set order fixes the mapping: set1 draws data1, set2 data2 and set3 data3, matching
            // the order of the marker's three lines.
            set1.setColor(ContextCompat.getColor(this,R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(this,R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Curves are smoothed with cubic Bezier, and per-point value text is off so numbers
            // appear only in the marker.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(this,R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(this,R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);



            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(this,R.color.n_yellow));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(this,R.color.n_yellow));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

            dataSets.add(set1);// add the datasets

            dataSets.add(set2);

            dataSets.add(set3);


            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart1.setData(data);
        }
    }

    /**
     * True when the year-month prefix of time equals the current month.
     */
    private boolean isCurrMonth(){
        return time.substring(0,6).equals(new SimpleDateFormat("yyyyMM").format(new Date()));
    }

    @Override
    public void showLineChart2(final List<Float> dayData) {
        // An empty list only stops the spinner and returns, so the day chart keeps whatever it
        // showed before.
        if (dayData.size()==0){
            rotateloading2.stop();
            return;
        }
        mLineChart2.setDrawGridBackground(false);
        Description description = mLineChart2.getDescription();
        description.setEnabled(false);

        // enable touch gestures
        mLineChart2.setTouchEnabled(true);

        // enable scaling and dragging
        mLineChart2.setDragEnabled(true);
        // Horizontal scaling is off while vertical scaling stays on, so pinch zoom stretches only
        // the y axis.
        mLineChart2.setScaleXEnabled(false);
        mLineChart2.setScaleYEnabled(true);

        // force pinch zoom along both axis
        mLineChart2.setPinchZoom(true);

        // Same index lookup as the month marker, against xValues_time and dayData, with -1 shown
        // as a dash.
        MyMarkerViewForOneBar mMarkerView = new MyMarkerViewForOneBar(this, R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float xVal, TextView tv_time,TextView tv_1,TextView tv_2) {
                int xP = (int) xVal - 0;
                tv_time.setText(xValues_time[xP]);
                tv_1.setText("负荷："+(dayData.get(xP)==-1?"-":(Float)dayData.get(xP)));
            }
        });
        mMarkerView.setChartView(mLineChart2);
        mLineChart2.setMarker(mMarkerView);

        LimitLine l = new LimitLine(10, "Index 10");
        l.setLineWidth(4f);
        l.enableDashedLine(10f, 10f, 0f);
        l.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        l.setTextSize(10f);


        XAxis xAxis = mLineChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                // A whole x value i is labelled with hourly label i.
                return xValues_time[(int)value];
            }
        });

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "OpenSans-Regular.ttf");

        YAxis leftAxis = mLineChart2.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);


        mLineChart2.getAxisRight().setEnabled(false);

        // add data
        setData2(dayData);
        
        mLineChart2.animateX(2500);

        Legend l1 = mLineChart2.getLegend();
        l1.setForm(Legend.LegendForm.NONE);
        l1.setEnabled(false);


        // Reached only with non-empty data, since empty input returned earlier.
        rotateloading2.stop();
    }

    /**
     * Same build-or-update pattern as setData1 with one set; it returns without touching the chart
     * when the list is empty.
     */
    private void setData2(List<Float> dayData) {

        if (dayData.size() == 0) {
            return;
        }

        ArrayList<Entry> values1 = new ArrayList<Entry>();

        // -1 marks a missing value and is not drawn
        for (int i=0;i<dayData.size();i++) {
            if (dayData.get(i)!=-1)values1.add(new Entry(i,dayData.get(i)));
        }

        // The update path touches only set 0, the single set the else branch creates.
        if (mLineChart2.getData() != null && mLineChart2.getData().getDataSetCount() > 0) {

            ((LineDataSet)mLineChart2.getData().getDataSetByIndex(0)).setValues(values1);

            mLineChart2.getData().notifyDataChanged();
            mLineChart2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");

            set1.setColor(ContextCompat.getColor(this,R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(this,R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mLineChart2.setData(data);
        }
    }

    /**
     * True only when time is exactly today's yyyyMMdd string.
     */
    private boolean isToday(){
        return time.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }
}
