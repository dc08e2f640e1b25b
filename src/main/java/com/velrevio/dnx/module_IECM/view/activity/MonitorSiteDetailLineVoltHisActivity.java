/*
 * Shows one device's history for one day: three line voltages, one point per hour, in a line
 * chart, plus average, maximum and minimum with their times for each phase. The device id and name
 * come from the launching Intent. The chosen day is held in `time` as yyyyMMdd and starts as
 * today; choosing a date or tapping refresh calls `mPresenter.fetch(devId, time)` again.
 * `showLoading1` starts the chart spinner and `showLinechartData` stops it; `showLoading2` and
 * `showSTData` do the same for the statistics. In both callbacks, map keys 0, 1 and 2 are the Uab,
 * Ubc and Uca phases, and a chart reading of -1 means the reading is missing.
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
import com.velrevio.dnx.module_IECM.model.IMoitorSiteDetailLinevoltHisView;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailLinevoltHisPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @类名：MonitorSiteDetailLineVoltHisActivity
 * @描述：监测点详情-线电压_历史数据查询
 */
public class MonitorSiteDetailLineVoltHisActivity extends BaseActivity<IMoitorSiteDetailLinevoltHisView, MonitorSiteDetailLinevoltHisPresenter> implements IMoitorSiteDetailLinevoltHisView {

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
     * Slash form used for today's date in `tvTime`; the picker callback builds the same form by
     * hand.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Key passed to every fetch and compared by `isToday`; a picked date only counts as today if
     * the picker's year, month and day strings join into the same eight digits the formatter
     * yields.
     */
    private String time = new SimpleDateFormat("yyyyMMdd").format(new Date());//当前日期
    /**
     * 25 hour labels indexed by a point's x value; the axis formatter and the marker both cast x
     * to int and index here, so every x plotted must stay within 0..24.
     */
    private String[] xValues_time = {"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00",
            "10:00","11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00",
            "22:00","23:00", "24:00"};
    /**
     * Hour of day (0–23). It is refreshed each time today's chart is drawn, which then plots
     * hours 0..timeCount inclusive: at 14:xx that is 15 points.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
    /**
     * Both come from Intent extras in `initViews` and are null if the extra is absent; `devId` is
     * sent with every fetch.
     */
    private String devName;
    private String devId;

    @Override
    protected MonitorSiteDetailLinevoltHisPresenter createPresenter() {
        return new MonitorSiteDetailLinevoltHisPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before `setContentView`; after content
        // is added this call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail_linevolt_his);
        // Must come before `initViews`, which writes into the bound text views.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "历史数据查询");

        // Fills `devId` from the Intent, so it has to run before the first fetch or that fetch
        // gets a null id.
        initViews();

        mPresenter.fetch(devId, time);
    }

    /**
     * `tvTime` always starts on today's date, in step with the initial value of `time`.
     */
    private void initViews() {
        Intent intent = getIntent();
        devName = intent.getStringExtra("devName");
        devId = intent.getStringExtra("devId");
        tvTime.setText(dateFormat.format(new Date()));
        tvDevName.setText(devName);
    }

    @OnClick({R.id.ll_time_selected, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_selected:
                // A new picker is built on each tap, so no wheel state carries over between taps.
                final DatePicker picker = new DatePicker(this);
                picker.setTopPadding(2);
                picker.setRangeStart(2016, 8, 29);
                picker.setRangeEnd(2100, 1, 11);
                // The picker preselects today, not the date currently shown; the yyyyMMdd string
                // is split at positions 0–4, 4–6 and 6–8 into year, month and day.
                String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
                picker.setSelectedItem(Integer.parseInt(format.substring(0,4)), Integer.parseInt(format.substring(4, 6)), Integer.parseInt(format.substring(6, 8)));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Only a confirmed pick changes the label and `time`, then fetches both
                        // chart and statistics for the new day.
                        tvTime.setText(year + "/" + month + "/" + day);
                        time = year + month + day;
                        mPresenter.fetch(devId, time);
                    }
                });
                // Wheel events only retitle the picker while scrolling; nothing is fetched until a
                // date is confirmed.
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
                // Refetches the current device and day unchanged.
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

    /**
     * Reapplies the chart setup on every call, then loads the points, animates and stops the chart
     * spinner; `data` is also kept by the marker below for its popups.
     */
    @Override
    public void showLinechartData(final Map<Integer, List<Float>> data) {
        mLineChart.setDrawGridBackground(false);

        // no description text
        mLineChart.getDescription().setEnabled(false);

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // enable dragging
        mLineChart.setDragEnabled(true);

        mLineChart.setPinchZoom(true);

        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(this, R.layout.my_marker_view_for_three_line, new OnThreeLineListener() {
            @Override
            public void click(float entry, TextView name, TextView value1, TextView value2, TextView value3) {
                // Plotted points have whole-number x, so the cast gives the exact hour index into
                // both the labels and the three lists.
                int index = (int) entry;
                name.setText(xValues_time[index]);
                // The Float unboxes for the comparison, so a -1 reading shows "-", and any other
                // value is printed with Float's string form.
                value1.setText("Uab：" + (data.get(0).get(index) == -1 ? "-" : data.get(0).get(index) + ""));
                value2.setText("Ubc：" + (data.get(1).get(index) == -1 ? "-" : data.get(1).get(index) + ""));
                value3.setText("Uca：" + (data.get(2).get(index) == -1 ? "-" : data.get(2).get(index) + ""));
            }
        });

        // Set the marker to the chart
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Step 1 keeps axis labels on whole hours, so `(int) value` in the formatter lands on a
        // real label.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A negative axis position would index outside `xValues_time`, so it gets a blank
                // label instead.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The y axis always starts at 0 rather than scaling to the lowest reading.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis carries a scale.
        mLineChart.getAxisRight().setEnabled(false);

        //add data
        setData(data);

        // Each call redraws with a 2500 ms sweep along x.
        mLineChart.animateX(2500);

        Legend l = mLineChart.getLegend();
        // Hides the colour swatches; the set labels are empty too, so the legend shows nothing.
        l.setForm(Legend.LegendForm.NONE);

        // The chart spinner stops only after the data is set; an exception above would leave it
        // running.
        rotateloading1.stop();
    }

    /**
     * Clears the chart if any of the three series is empty, so nothing drawn before stays
     * visible. For today, only hours 0..timeCount are plotted and negative (-1) readings are
     * skipped, leaving gaps. For other days, every hour is plotted, with -1 readings skipped.
     */
    private void setData(Map<Integer, List<Float>> data) {
        // Keys 0, 1 and 2 must all be present; a missing key makes `get` return null and this line
        // throws.
        if(data.get(0).size()==0||data.get(1).size()==0||data.get(2).size()==0){
            mLineChart.clear();
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        // Today's lists must hold at least `timeCount + 1` entries, because indexes 0..timeCount
        // are read directly; at 14:xx that is indexes 0 through 14.
        if (isToday()) {
            // Read again at each draw, so a screen left open shows the new hour after a refresh.
            timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
            for (int i = 0; i <= timeCount; i++) {
                // A zero reading is kept; only negative values such as -1 are dropped, which
                // leaves a gap at that hour.
                if (data.get(0).get(i) >= 0) {
                    values1.add(new Entry(i, data.get(0).get(i)));
                }
            }
            for (int i = 0; i <= timeCount; i++) {
                if (data.get(1).get(i) >= 0) {
                    values2.add(new Entry(i, data.get(1).get(i)));
                }
            }
            for (int i = 0; i <= timeCount; i++) {
                if (data.get(2).get(i) >= 0) {
                    values3.add(new Entry(i, data.get(2).get(i)));
                }
            }
        } else {
            // Other days plot the whole list; with 25 entries x runs 0..24, matching the labels.
            for (int i = 0; i < data.get(0).size(); i++) {
                if (data.get(0).get(i) >= 0) {
                    values1.add(new Entry(i, data.get(0).get(i)));
                }
            }
            for (int i = 0; i < data.get(1).size(); i++) {
                if (data.get(1).get(i) >= 0) {
                    values2.add(new Entry(i, data.get(1).get(i)));
                }
            }
            for (int i = 0; i < data.get(2).size(); i++) {
                if (data.get(2).get(i) >= 0) {
                    values3.add(new Entry(i, data.get(2).get(i)));
                }
            }
        }

        // Later draws reuse the three existing sets, so their colours and styles are kept and only
        // the points change; this needs the chart's sets 0..2 to be the LineDataSets built in the
        // else branch. After `mLineChart.clear()` the chart has no data, so the next non-empty
        // result rebuilds the styled sets.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values2);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(values3);
            // The data object recomputes its value bounds first, then the chart recomputes its
            // axes from them; both are needed before the next draw.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");

            // The three sets are styled the same except for colour; their order 0, 1, 2 is the
            // same as the keys the marker reads.
            set1.setColor(ContextCompat.getColor(this, R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(this, R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Cubic Bezier mode smooths the line between hourly points, and `setDrawValues(false)`
            // keeps numbers off the points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");

            set2.setColor(ContextCompat.getColor(this, R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(this, R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(this, R.color.n_yellow));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(this, R.color.n_yellow));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            // The chart is not invalidated here; the redraw comes from `animateX` in
            // `showLinechartData`.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            // create a data object with the data sets
            LineData lineData = new LineData(dataSets);

            // set data
            mLineChart.setData(lineData);

        }
    }

    private boolean isToday() {
        // Formats now as yyyyMMdd with Locale.CHINA and compares the string, so the check is exact
        // text equality with `time`.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String dateStr = df.format(new Date());
        return time.equals(dateStr);
    }

    /**
     * Keys 0–2 follow the same phase order as the chart. A phase is filled only when occurTime_max
     * is neither null nor the literal string "null"; otherwise its texts show "-".
     * occurTime_min is read under the same check, so it must be present whenever occurTime_max is.
     * Both timestamps must be at least 16 characters after trimming, because characters 11–15 are
     * shown.
     */
    @Override
    public void showSTData(Map<Integer, StatisticDataBean> map) {
        // Keys 0..2 must be present, since each bean is dereferenced below without a null check.
        StatisticDataBean data1 = map.get(0);
        StatisticDataBean data2 = map.get(1);
        StatisticDataBean data3 = map.get(2);
        // Every text is reset to "-" first, so a phase skipped below does not keep figures from
        // the previous day.
        for (TextView tv : new TextView[]{tvAvgUa, tvMaxUa, tvMaxTimeUa, tvMinUa, tvMinTimeUa, tvAvgUb, tvMaxUb, tvMaxTimeUb, tvMinUb, tvMinTimeUb, tvAvgUc, tvMaxUc, tvMaxTimeUc, tvMinUc, tvMinTimeUc})
            tv.setText("-");
        if (data1.getOccurTime_max() != null && !data1.getOccurTime_max().equals("null")) {
            tvAvgUa.setText(data1.getAvg());
            tvMaxUa.setText(data1.getMax());
            // Takes the trimmed text from index 11 up to at most 16; for text shaped yyyy-MM-dd
            // HH:mm:ss that is the HH:mm part. Text of 11 characters or fewer shows "-".
            tvMaxTimeUa.setText(data1.getOccurTime_max().trim().length() > 11 ? data1.getOccurTime_max().trim().substring(11, Math.min(16, data1.getOccurTime_max().trim().length())) : "-");
            tvMinUa.setText(data1.getMin());
            tvMinTimeUa.setText(data1.getOccurTime_min().trim().length() > 11 ? data1.getOccurTime_min().trim().substring(11, Math.min(16, data1.getOccurTime_min().trim().length())) : "-");
        }
        if (data2.getOccurTime_max() != null && !data2.getOccurTime_max().equals("null")) {
            tvAvgUb.setText(data2.getAvg());
            tvMaxUb.setText(data2.getMax());
            tvMaxTimeUb.setText(data2.getOccurTime_max().trim().length() > 11 ? data2.getOccurTime_max().trim().substring(11, Math.min(16, data2.getOccurTime_max().trim().length())) : "-");
            tvMinUb.setText(data2.getMin());
            tvMinTimeUb.setText(data2.getOccurTime_min().trim().length() > 11 ? data2.getOccurTime_min().trim().substring(11, Math.min(16, data2.getOccurTime_min().trim().length())) : "-");
        }
        if (data3.getOccurTime_max() != null && !data3.getOccurTime_max().equals("null")) {
            tvAvgUc.setText(data3.getAvg());
            tvMaxUc.setText(data3.getMax());
            tvMaxTimeUc.setText(data3.getOccurTime_max().trim().length() > 11 ? data3.getOccurTime_max().trim().substring(11, Math.min(16, data3.getOccurTime_max().trim().length())) : "-");
            tvMinUc.setText(data3.getMin());
            tvMinTimeUc.setText(data3.getOccurTime_min().trim().length() > 11 ? data3.getOccurTime_min().trim().substring(11, Math.min(16, data3.getOccurTime_min().trim().length())) : "-");
        }
        // Stops the statistics spinner after all three phases are written.
        rotateloading2.stop();
    }
}
