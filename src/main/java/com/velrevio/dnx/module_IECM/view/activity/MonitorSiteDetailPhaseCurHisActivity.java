/*
 * Shows one device's three-phase history for a chosen day: an hourly line chart with three curves
 * and, for each phase, its average, maximum and minimum with the time each occurred. The device
 * name and id arrive as Intent extras. The day is held in `time` as a yyyyMMdd string, which
 * starts as today and is changed by the date picker. onCreate, the picker and the refresh button
 * all pass `devId` and `time` to the presenter's fetch. The presenter reports back through
 * showLoading1/showLinechartData for the chart and showLoading2/showSTData for the statistics.
 * Each show method stops the spinner its loading method started. In both maps passed in, keys 0, 1
 * and 2 are phases A, B and C.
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForThreeLine;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnThreeLineListener;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailPhasecurrHisPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MonitorSiteDetailPhaseCurHisActivity extends BaseActivity<IMoitorSiteDetailPhasecurrHisView, MonitorSiteDetailPhasecurrHisPresenter> implements IMoitorSiteDetailPhasecurrHisView {

    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selected)
    LinearLayout llTimeSelected;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading1)
    RotateLoading rotateloading1;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.tv_avg_Ua)
    TextView tvAvgUa;
    @BindView(R.id.tv_avg_Ub)
    TextView tvAvgUb;
    @BindView(R.id.tv_avg_Uc)
    TextView tvAvgUc;
    @BindView(R.id.tv_max_Ua)
    TextView tvMaxUa;
    @BindView(R.id.tv_max_Ub)
    TextView tvMaxUb;
    @BindView(R.id.tv_max_Uc)
    TextView tvMaxUc;
    @BindView(R.id.tv_max_time_Ua)
    TextView tvMaxTimeUa;
    @BindView(R.id.tv_max_time_Ub)
    TextView tvMaxTimeUb;
    @BindView(R.id.tv_max_time_Uc)
    TextView tvMaxTimeUc;
    @BindView(R.id.tv_min_Ua)
    TextView tvMinUa;
    @BindView(R.id.tv_min_Ub)
    TextView tvMinUb;
    @BindView(R.id.tv_min_Uc)
    TextView tvMinUc;
    @BindView(R.id.tv_min_time_Ua)
    TextView tvMinTimeUa;
    @BindView(R.id.tv_min_time_Ub)
    TextView tvMinTimeUb;
    @BindView(R.id.tv_min_time_Uc)
    TextView tvMinTimeUc;

    /**
     * 接收上个界面传过来的数据
     */
    private String devName;
    /**
     * Device id; every presenter fetch receives it together with `time`.
     */
    private String devId;

    /**
     * 日期格式化
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Day being shown, as yyyyMMdd. It is sent with every fetch, and isToday compares it with the
     * current date.
     */
    private String time = new SimpleDateFormat("yyyyMMdd").format(new Date());

    /**
     * x轴时间标签
     */
    private String[] xValues_time = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    /**
     * Current hour of day, 0 to 23. When today is shown it is the last x index plotted; setData
     * refreshes it on each call so a long-open screen follows the clock.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
    /**
     * Phase lists behind the curves currently on the chart; the marker reads these.
     */
    private Map<Integer, List<Float>> chartedData;

    @Override
    protected MonitorSiteDetailPhasecurrHisPresenter createPresenter() {
        return new MonitorSiteDetailPhasecurrHisPresenter();
    }

    /**
     * The window feature must be requested before setContentView adds content, or Android throws.
     * ButterKnife.bind must follow setContentView so the bound views exist. getData must run
     * before fetch so that `devId` is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail_phasecurr_his);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "历史数据查询");
        getData();
        mPresenter.fetch(devId, time);
    }

    /**
     * Reads the two extras and labels the date view with today in yyyy/MM/dd. This matches the
     * initial value of `time`.
     */
    private void getData() {
        final Intent it = getIntent();
        devName = it.getStringExtra("devName");
        devId = it.getStringExtra("devId");
        tvTime.setText(dateFormat.format(new Date()));
        tvDevName.setText(devName);
    }

    @OnClick({R.id.ll_time_selected, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a fresh picker on every tap, preselected to today rather than to the day
            // currently shown.
            case R.id.ll_time_selected:
                DatePicker picker = new DatePicker(this);
                picker.setTopPadding(2);
                picker.setRangeStart(2016, 8, 29);
                picker.setRangeEnd(2100, 1, 11);
                String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
                // Splits today's yyyyMMdd string by position: characters 0–3 give the year, 4–5
                // the month and 6–7 the day.
                picker.setSelectedItem(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(4, 6)), Integer.parseInt(today.substring(6, 8)));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String mYear, String mMonth, String mDay) {
                        tvTime.setText(mYear + "/" + mMonth + "/" + mDay);
                        // The picked parts are joined without separators and sent to fetch. The
                        // chart and statistics then update when the presenter calls back.
                        time = mYear + mMonth + mDay;
                        mPresenter.fetch(devId, time);
                    }
                });
                // While the wheels turn, the title shows the pending year-month-day. Each callback
                // combines the wheel that moved with the other two wheels' current selections.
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
            // Fetches the same device and day again.
            case R.id.iv_refresh:
                mPresenter.fetch(devId, time);
                break;
        }
    }

    @Override
    public void showLoading1() {
        rotateloading1.start();
    }

    @Override
    public void showLoading2() {
        rotateloading2.start();
    }

    @Override
    public void showLinechartData(final Map<Integer, List<Float>> data) {
        // background color
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(this, R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override
            public void click(float x, TextView timeView, TextView iaView, TextView ibView, TextView icView) {
                // The highlighted x becomes an index into the hour labels and into each phase list
                // of chartedData. For example, x = 3.0 shows "3:00" and the fourth value of each
                // phase. A stored value of -1 is shown as "-" rather than as a number.
                timeView.setText(xValues_time[(int) x]);
                iaView.setText("Ia：" + (chartedData.get(0).get((int) x) == -1 ? "-" : chartedData.get(0).get((int) x)));
                ibView.setText("Ib：" + (chartedData.get(1).get((int) x) == -1 ? "-" : chartedData.get(1).get((int) x)));
                icView.setText("Ic：" + (chartedData.get(2).get((int) x) == -1 ? "-" : chartedData.get(2).get((int) x)));
            }
        });
        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // 设置x轴说明值
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative x values get an empty label; any other value is truncated to an index
                // into the 25 hour labels, 0:00 through 24:00.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });
        Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        // 设置y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The y axis is fixed at 0 so curves for different days share a common baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        mLineChart.getAxisRight().setEnabled(false);
        // 设置数据
        setData(data);
        mLineChart.animateX(2500);
        // The marker is attached after setData. setChartView lets the marker read the chart when
        // it positions itself.
        mLineChart.setMarker(mv);
        mv.setChartView(mLineChart);
        // get the legend
        Legend mLegend = mLineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.NONE);
        mLegend.setEnabled(false);
        // Stops the chart spinner even when setData cleared the chart because data was missing.
        rotateloading1.stop();
    }

    /**
     * Clears the chart and returns if any phase list is null or empty, so the previous day's
     * curves do not stay on screen.
     */
    private void setData(final Map<Integer, List<Float>> data) {
        // All three phases must be present and non-empty; otherwise the chart is left empty.
        if (data.get(0) == null || data.get(1) == null || data.get(2) == null) {
            mLineChart.clear();
            return;
        } else if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            mLineChart.clear();
            return;
        }
        // Assigned only after validation, so the marker only reads lists that passed the checks
        // above.
        chartedData = data;
        ArrayList<Entry> dataA = new ArrayList<>();
        ArrayList<Entry> dataB = new ArrayList<>();
        ArrayList<Entry> dataC = new ArrayList<>();

        // For today, points run from hour 0 to the current hour inclusive. At 14:xx, for example,
        // timeCount is 14 and each phase gets 15 entries at x = 0…14. Later values in the lists
        // are not plotted.
        if (isToday()) {
            timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
            for (int i = 0; i <= timeCount; i++) {
                dataA.add(new Entry(i, data.get(0).get(i)));
            }
            for (int i = 0; i <= timeCount; i++) {
                dataB.add(new Entry(i, data.get(1).get(i)));
            }
            for (int i = 0; i <= timeCount; i++) {
                dataC.add(new Entry(i, data.get(2).get(i)));
            }
        } else {
            // For any other day, every value in each list is plotted, with its list index as x.
            for (int i = 0; i < data.get(0).size(); i++) {
                dataA.add(new Entry(i, data.get(0).get(i)));
            }
            for (int i = 0; i < data.get(1).size(); i++) {
                dataB.add(new Entry(i, data.get(1).get(i)));
            }
            for (int i = 0; i < data.get(2).size(); i++) {
                dataC.add(new Entry(i, data.get(2).get(i)));
            }
        }
        // If the chart already holds data sets, their values are replaced in place and both the
        // data and the chart are notified so they recompute ranges. After clear(), the chart's
        // data is null, so the next valid call builds new data sets below.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(dataA);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(dataB);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(dataC);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet setA = new LineDataSet(dataA, "");
            // Phase A is drawn in yellow, B in green and C in red. All three use smooth cubic
            // curves, hollow point circles and no value labels.
            setA.setColor(ContextCompat.getColor(this, R.color.a_yellow));
            setA.setLineWidth(2.5f);
            setA.setCircleColor(ContextCompat.getColor(this, R.color.a_yellow));
            setA.setCircleRadius(3f);
            setA.setDrawCircleHole(true);
            setA.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            setA.setDrawValues(false);

            LineDataSet setB = new LineDataSet(dataB, "");
            setB.setColor(ContextCompat.getColor(this, R.color.b_green));
            setB.setLineWidth(2.5f);
            setB.setCircleColor(ContextCompat.getColor(this, R.color.b_green));
            setB.setCircleRadius(3f);
            setB.setDrawCircleHole(true);
            setB.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            setB.setDrawValues(false);

            LineDataSet setC = new LineDataSet(dataC, "");
            setC.setColor(ContextCompat.getColor(this, R.color.c_red));
            setC.setLineWidth(2.5f);
            setC.setCircleColor(ContextCompat.getColor(this, R.color.c_red));
            setC.setCircleRadius(3f);
            setC.setDrawCircleHole(true);
            setC.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            setC.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(setA); // 添加到动态数组
            dataSets.add(setB); // 添加到动态数组
            dataSets.add(setC); // 添加到动态数组
            LineData dat = new LineData(dataSets);
            // set data
            mLineChart.setData(dat);
        }
    }

    /**
     * Recomputes today's yyyyMMdd on each call, so the answer changes if the screen stays open
     * past midnight.
     */
    private boolean isToday() {
        return time.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    @Override
    public void showSTData(Map<Integer, StatisticDataBean> statisticDataMap) {
        StatisticDataBean statisticDataBeanA = statisticDataMap.get(0);
        StatisticDataBean statisticDataBeanB = statisticDataMap.get(1);
        StatisticDataBean statisticDataBeanC = statisticDataMap.get(2);
        // A phase without statistics shows "-".
        for (TextView tv : new TextView[]{tvAvgUa, tvMaxUa, tvMaxTimeUa, tvMinUa, tvMinTimeUa, tvAvgUb, tvMaxUb, tvMaxTimeUb, tvMinUb, tvMinTimeUb, tvAvgUc, tvMaxUc, tvMaxTimeUc, tvMinUc, tvMinTimeUc})
            tv.setText("-");
        // A phase is filled only when its maximum-time string is neither null nor the literal text
        // "null". In either case its five views keep the "-" set above.
        if (statisticDataBeanA.getOccurTime_max() != null && !statisticDataBeanA.getOccurTime_max().equals("null")) {
            tvAvgUa.setText(statisticDataBeanA.getAvg());
            tvMaxUa.setText(statisticDataBeanA.getMax());
            // Shows characters 11 to 15 of the trimmed timestamp, at most five. For a value laid
            // out as yyyy-MM-dd HH:mm:ss, that is the HH:mm part. A trimmed value of 11 characters
            // or fewer shows "-".
            tvMaxTimeUa.setText(statisticDataBeanA.getOccurTime_max().trim().length() > 11 ? statisticDataBeanA.getOccurTime_max().trim().substring(11, Math.min(16, statisticDataBeanA.getOccurTime_max().trim().length())) : "-");
            tvMinUa.setText(statisticDataBeanA.getMin());
            tvMinTimeUa.setText(statisticDataBeanA.getOccurTime_min().trim().length() > 11 ? statisticDataBeanA.getOccurTime_min().trim().substring(11, Math.min(16, statisticDataBeanA.getOccurTime_min().trim().length())) : "-");
        }
        if (statisticDataBeanB.getOccurTime_max() != null && !statisticDataBeanB.getOccurTime_max().equals("null")) {
            tvAvgUb.setText(statisticDataBeanB.getAvg());
            tvMaxUb.setText(statisticDataBeanB.getMax());
            tvMaxTimeUb.setText(statisticDataBeanB.getOccurTime_max().trim().length() > 11 ? statisticDataBeanB.getOccurTime_max().trim().substring(11, Math.min(16, statisticDataBeanB.getOccurTime_max().trim().length())) : "-");
            tvMinUb.setText(statisticDataBeanB.getMin());
            tvMinTimeUb.setText(statisticDataBeanB.getOccurTime_min().trim().length() > 11 ? statisticDataBeanB.getOccurTime_min().trim().substring(11, Math.min(16, statisticDataBeanB.getOccurTime_min().trim().length())) : "-");
        }
        if (statisticDataBeanC.getOccurTime_max() != null && !statisticDataBeanC.getOccurTime_max().equals("null")) {
            tvAvgUc.setText(statisticDataBeanC.getAvg());
            tvMaxUc.setText(statisticDataBeanC.getMax());
            tvMaxTimeUc.setText(statisticDataBeanC.getOccurTime_max().trim().length() > 11 ? statisticDataBeanC.getOccurTime_max().trim().substring(11, Math.min(16, statisticDataBeanC.getOccurTime_max().trim().length())) : "-");
            tvMinUc.setText(statisticDataBeanC.getMin());
            tvMinTimeUc.setText(statisticDataBeanC.getOccurTime_min().trim().length() > 11 ? statisticDataBeanC.getOccurTime_min().trim().substring(11, Math.min(16, statisticDataBeanC.getOccurTime_min().trim().length())) : "-");
        }
        // Stops the statistics spinner started by showLoading2.
        rotateloading2.stop();
    }
}
