/*
 * Shows one device's three-phase voltage history for a chosen day: a line chart of hourly Ua, Ub
 * and Uc values, plus the average, maximum and minimum for each phase with the times they
 * occurred. onCreate reads the device name and id from the launching Intent, then calls the
 * presenter's fetch with that id and today's date as yyyyMMdd. The refresh icon calls fetch again,
 * and the date picker first replaces the shared time field and then calls fetch. Results arrive
 * through showLinechartData for the chart and showSTData for the statistics, each stopping its own
 * spinner. In both result maps, keys 0, 1 and 2 stand for phases a, b and c.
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
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.MonitorSiteDetailPhasevoltHisPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements the view interface, so fetched chart data and statistics can be handed to its show
 * methods.
 */
public class MonitorSiteDetailPhaseVoltHisActivity extends BaseActivity<IMoitorSiteDetailPhasevoltHisView, MonitorSiteDetailPhasevoltHisPresenter> implements IMoitorSiteDetailPhasevoltHisView {
    @BindView(R.id.tv_dev_name) TextView tvDevName;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.ll_time_selected) LinearLayout llTimeSelected;
    @BindView(R.id.iv_refresh) ImageView ivRefresh;
    @BindView(R.id.rotateloading1) RotateLoading rotateloading1;
    @BindView(R.id.linechart) LineChart mLineChart;
    @BindView(R.id.rotateloading2) RotateLoading rotateloading2;
    @BindView(R.id.tv_avg_Ua) TextView tvAvgUa;
    @BindView(R.id.tv_avg_Ub) TextView tvAvgUb;
    @BindView(R.id.tv_avg_Uc) TextView tvAvgUc;
    @BindView(R.id.tv_max_Ua) TextView tvMaxUa;
    @BindView(R.id.tv_max_Ub) TextView tvMaxUb;
    @BindView(R.id.tv_max_Uc) TextView tvMaxUc;
    @BindView(R.id.tv_max_time_Ua) TextView tvMaxTimeUa;
    @BindView(R.id.tv_max_time_Ub) TextView tvMaxTimeUb;
    @BindView(R.id.tv_max_time_Uc) TextView tvMaxTimeUc;
    @BindView(R.id.tv_min_Ua) TextView tvMinUa;
    @BindView(R.id.tv_min_Ub) TextView tvMinUb;
    @BindView(R.id.tv_min_Uc) TextView tvMinUc;
    @BindView(R.id.tv_min_time_Ua) TextView tvMinTimeUa;
    @BindView(R.id.tv_min_time_Ub) TextView tvMinTimeUb;
    @BindView(R.id.tv_min_time_Uc) TextView tvMinTimeUc;
    private String devName;
    private String devId;
    /**
     * Hour labels used by the x axis formatter and the marker. They are indexed by the entry's x
     * value, so x 14 shows "14:00". There are 25 entries, from 0:00 to 24:00.
     */
    private String[] xValues_time={"0:00","1:00","2:00","3:00","4:00","5:00","6:00","7:00","8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00"};
    /**
     * Builds the slash-separated date written into tvTime when the screen opens.
     */
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Day being viewed, as yyyyMMdd. It starts as today and is passed to every fetch. isToday
     * compares it with the current date to decide how many points setData plots.
     */
    private String time=new SimpleDateFormat("yyyyMMdd").format(new Date());
    /**
     * Hour of day (0..23) taken when the activity is created and again each time today's data is
     * plotted. For today's date it is the last index plotted: at 14:xx, indices 0..14 give 15
     * points per phase.
     */
    private int timeCount=Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));

    @Override protected MonitorSiteDetailPhasevoltHisPresenter createPresenter() {
        return new MonitorSiteDetailPhasevoltHisPresenter();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_monitor_site_detail_phasevolt_his);
        // Binding must happen before getData and the first fetch, because getData writes to tvTime
        // and tvDevName, which are null until bound.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"历史数据查询");
        getData();
        // The first load uses today's date, the initial value of time.
        mPresenter.fetch(devId, time);
    }

    /**
     * devId is the key passed to every fetch. getStringExtra returns null for a missing extra, so
     * an absent devName or devId stays null.
     */
    private void getData() {
        Intent intent=getIntent();
        devName=intent.getStringExtra("devName");
        devId=intent.getStringExtra("devId");
        // The label starts on today, matching the initial value of time.
        tvTime.setText(dateFormat.format(new Date()));
        tvDevName.setText(devName);
    }

    /**
     * Both clickable views call this method. The refresh icon reloads the day already selected,
     * and the date row opens a picker that can change it.
     */
    @OnClick({R.id.ll_time_selected, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // Reuses the time field, so refreshing after picking a past day reloads that day,
                // not today.
                mPresenter.fetch(devId,time);
                break;
            case R.id.ll_time_selected:
                final DatePicker picker=new DatePicker(this);
                picker.setTopPadding(2);
                picker.setRangeStart(2016, 8, 29);//最小选择时间
                picker.setRangeEnd(2100, 1, 11);//最大选择时间
                // This local variable shadows the field and always holds today's date, so the
                // picker opens on today whatever day is selected. Substrings 0–4, 4–6 and 6–8 give
                // the year, month and day.
                String time=new SimpleDateFormat("yyyyMMdd").format(new Date());
                picker.setSelectedItem(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)), Integer.parseInt(time.substring(6, 8)));//默认选择
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined as given: with slashes for the label, and
                        // with no separator for time. isToday matches the result against a
                        // yyyyMMdd string.
                        tvTime.setText(year+"/"+month+"/"+day);
                        // The outer class name is needed here because the local time variable
                        // above shadows the field.
                        MonitorSiteDetailPhaseVoltHisActivity.this.time=year+month+day;
                        mPresenter.fetch(devId,MonitorSiteDetailPhaseVoltHisActivity.this.time);
                    }
                });
                // Each wheel movement rewrites the picker title as year-month-day. The moved wheel
                // supplies its new value, and the other two parts come from the picker's current
                // selection.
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
        }
    }

    /**
     * Starts the chart spinner, which showLinechartData stops once the chart is built.
     */
    @Override public void showLoading1() {
        rotateloading1.start();
    }

    /**
     * Starts the statistics spinner, which showSTData stops once the grid is filled.
     */
    @Override public void showLoading2() {
        rotateloading2.start();
    }

    /**
     * Sets up the chart on every call, then plots map1 through setData. map1 holds one list of
     * floats per phase under keys 0, 1 and 2, and a list index is an hour.
     */
    @Override public void showLinechartData(final Map<Integer, List<Float>> map1) {
        mLineChart.setDrawGridBackground(false);// 是否显示表格颜色
        mLineChart.getDescription().setEnabled(false);// 禁用描述标签
        mLineChart.setTouchEnabled(true);// 设置是否可以触摸
        mLineChart.setDragEnabled(true);// 是否可以拖拽
        mLineChart.setScaleXEnabled(false);//是否可以缩放 仅x轴
        mLineChart.setScaleYEnabled(true); //是否可以缩放 仅y轴
        mLineChart.setPinchZoom(true);// 设置x轴和y轴能否同时缩放。默认是否

        // The marker gets the touched entry's x value and casts it to int. That index selects the
        // hour label and the value at the same index in each phase list. A value of exactly -1.0
        // is shown as "-". For example, x 3.0 shows "3:00" and the fourth value of each list.
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(this,R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override public void click(float x, TextView tvTime, TextView tvUa, TextView tvUb, TextView tvUc) {
                int position=(int)x;
                tvTime.setText(xValues_time[position]);
                tvUa.setText("Ua："+(map1.get(0).get(position)==-1.0f?"-":map1.get(0).get(position)));
                tvUb.setText("Ub："+(map1.get(1).get(position)==-1.0f?"-":map1.get(1).get(position)));
                tvUc.setText("Uc："+(map1.get(2).get(position)==-1.0f?"-":map1.get(2).get(position)));
            }
        });
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        // 创建一条界线
        LimitLine ll = new LimitLine(10f,"Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f); // 以虚线模式显示
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        // 获取x轴的显示
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴显示的位置
        xAxis.setDrawGridLines(false);// 禁用x坐标的格网线
        xAxis.enableGridDashedLine(10f, 10f, 0f);// x坐标轴虚线
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are cast to int and looked up in the hour labels. Values below 0 get no
                // label; above 24 they would index past the array.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int)value];
            }
        });

        Typeface.createFromAsset(getAssets(),"OpenSans-Regular.ttf");

        // 获取y轴的显示
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // 移除所有的limit lines
        leftAxis.setAxisMinimum(0f);//原始纵坐标值的最小值
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置是否用虚线表示纵坐标网格线
        leftAxis.setDrawZeroLine(false);// 去掉0线
        leftAxis.setDrawLimitLinesBehindData(true);
        // limit lines are drawn behind data (and not on top)

        // 设置Y轴坐标之外的右边坐标轴线和坐标轴刻度值不可见
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // 设置数据
        setData(map1);

        // 绘制动画
        mLineChart.animateX(2500);//设置渲染动画的时间

        // 获取折线图下方的标签
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);// 不显示现实折线
        l.setEnabled(false);//是否显示Legend
        // The chart spinner is stopped only here, after the chart is built, even when setData has
        // cleared the chart because a list was empty.
        rotateloading1.stop();
    }

    /**
     * Turns the three phase lists into chart entries. Each entry's x is its list index, which the
     * axis formatter and the marker map back to an hour label.
     */
    private void setData(Map<Integer, List<Float>> map) {
        // If any phase list is empty, the chart is cleared and the method returns, so no
        // previously shown data stays.
        if (map.get(0).size()==0||map.get(1).size()==0||map.get(2).size()==0){
            mLineChart.clear();
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        // For today, timeCount is read from the clock again, so a refresh later in the day adds
        // points. At 09:xx, indices 0..9 give 10 entries per phase. For any other day, every value
        // in each list is plotted.
        if (isToday()){
            timeCount=Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
            for (int i = 0; i <= timeCount; i++) {
                values1.add(new Entry(i,map.get(0).get(i)));
            }
            for (int i = 0; i <= timeCount; i++) {
                values2.add(new Entry(i,map.get(1).get(i)));
            }
            for (int i = 0; i <= timeCount; i++) {
                values3.add(new Entry(i,map.get(2).get(i)));
            }
        }else{
            for (int i = 0; i <map.get(0).size(); i++) {
                values1.add(new Entry(i,map.get(0).get(i)));
            }
            for (int i = 0; i <map.get(1).size(); i++) {
                values2.add(new Entry(i,map.get(1).get(i)));
            }
            for (int i = 0; i <map.get(2).size(); i++) {
                values3.add(new Entry(i,map.get(2).get(i)));
            }
        }
        // If the chart already holds data sets, only their values are replaced, so the styles set
        // on first load stay. LineData.notifyDataChanged recomputes the data bounds and the
        // chart's notifyDataSetChanged redraws with them. After mLineChart.clear() the chart has
        // no data, so the next call builds the sets again.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            // The casts rely on the three sets added in the else branch below, in phase order 0,
            // 1, 2.
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);

            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);

            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // First load builds three sets, yellow for phase 0, green for 1 and red for 2. The
            // labels are empty because the legend is disabled in showLinechartData.
            LineDataSet set1 = new LineDataSet(values1,"");
            set1.setColor(ContextCompat.getColor(this, R.color.a_yellow));// set1折线的颜色
            set1.setLineWidth(2.5f);//折线宽度
            set1.setCircleColor(ContextCompat.getColor(this, R.color.a_yellow));// 折线图上圈点的颜色
            set1.setCircleRadius(3.0f);// 折线的圆圈大小
            set1.setDrawCircleHole(true); // 圆心是否是空心的
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//得到一个圆滑的折线
            set1.setDrawValues(false);//是否在折线上显示数据值

            LineDataSet set2 = new LineDataSet(values2,"");
            set2.setColor(ContextCompat.getColor(this, R.color.b_green));// set2折线的颜色
            set2.setLineWidth(2.5f);//折线宽度
            set2.setCircleColor(ContextCompat.getColor(this, R.color.b_green));// 折线图上圈点的颜色
            set2.setCircleRadius(3.0f);// 折线的圆圈大小
            set2.setDrawCircleHole(true); // 圆心是否是空心的
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);//得到一个圆滑的折线
            set2.setDrawValues(false);//是否在折线上显示数据值

            LineDataSet set3 = new LineDataSet(values3,"");
            set3.setColor(ContextCompat.getColor(this, R.color.c_red));// set3折线的颜色
            set3.setLineWidth(2.5f);//折线宽度
            set3.setCircleColor(ContextCompat.getColor(this, R.color.c_red));// 折线图上圈点的颜色
            set3.setCircleRadius(3.0f);// 折线的圆圈大小
            set3.setDrawCircleHole(true); // 圆心是否是空心的
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);//得到一个圆滑的折线
            set3.setDrawValues(false);//是否在折线上显示数据值

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);// 添加一个y的数据，如果是多条折线，就再往该方法里添加set
            dataSets.add(set2);
            dataSets.add(set3);

            LineData lineData = new LineData(dataSets);//用三条折线构造一个LineData对象
            mLineChart.setData(lineData);//把数据插入到LineChart中
        }

    }

    /**
     * Compares the selected day with today's date, both as yyyyMMdd strings.
     */
    private boolean isToday() {
        return time.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    /**
     * Fills the statistics grid from map, keyed 0, 1 and 2 for phases a, b and c. All fifteen
     * views are first reset, so a phase with no statistics does not keep the values of a
     * previously shown day.
     */
    @Override public void showSTData(Map<Integer, StatisticDataBean> map) {
        StatisticDataBean data1 = map.get(0);
        StatisticDataBean data2 = map.get(1);
        StatisticDataBean data3 = map.get(2);

        // A null occurrence time, or the literal string "null", means no statistics for this
        // phase. Its text views then show "-".
        for (TextView tv : new TextView[]{tvAvgUa, tvMaxUa, tvMaxTimeUa, tvMinUa, tvMinTimeUa, tvAvgUb, tvMaxUb, tvMaxTimeUb, tvMinUb, tvMinTimeUb, tvAvgUc, tvMaxUc, tvMaxTimeUc, tvMinUc, tvMinTimeUc})
            tv.setText("-");
        if (!(data1.getOccurTime_max()==null||data1.getOccurTime_max().equals("null"))){
            tvAvgUa.setText(data1.getAvg());
            tvMaxUa.setText(data1.getMax());
            // A time cell shows characters 11 up to 16 of the trimmed timestamp. A value laid out
            // as yyyy-MM-dd HH:mm:ss gives HH:mm. A string of 11 characters or fewer shows "-".
            // The average, maximum and minimum are shown exactly as the bean holds them.
            tvMaxTimeUa.setText(data1.getOccurTime_max().trim().length() > 11 ? data1.getOccurTime_max().trim().substring(11, Math.min(16, data1.getOccurTime_max().trim().length())) : "-");
            tvMinUa.setText(data1.getMin());
            tvMinTimeUa.setText(data1.getOccurTime_min().trim().length() > 11 ? data1.getOccurTime_min().trim().substring(11, Math.min(16, data1.getOccurTime_min().trim().length())) : "-");
        }
        // Same rules as phase a, applied to phase b.
        if (!(data2.getOccurTime_max()==null||data2.getOccurTime_max().equals("null"))){
            tvAvgUb.setText(data2.getAvg());
            tvMaxUb.setText(data2.getMax());
            tvMaxTimeUb.setText(data2.getOccurTime_max().trim().length() > 11 ? data2.getOccurTime_max().trim().substring(11, Math.min(16, data2.getOccurTime_max().trim().length())) : "-");
            tvMinUb.setText(data2.getMin());
            tvMinTimeUb.setText(data2.getOccurTime_min().trim().length() > 11 ? data2.getOccurTime_min().trim().substring(11, Math.min(16, data2.getOccurTime_min().trim().length())) : "-");
        }
        // Same rules as phase a, applied to phase c.
        if (!(data3.getOccurTime_max()==null||data3.getOccurTime_max().equals("null"))){
            tvAvgUc.setText(data3.getAvg());
            tvMaxUc.setText(data3.getMax());
            tvMaxTimeUc.setText(data3.getOccurTime_max().trim().length() > 11 ? data3.getOccurTime_max().trim().substring(11, Math.min(16, data3.getOccurTime_max().trim().length())) : "-");
            tvMinUc.setText(data3.getMin());
            tvMinTimeUc.setText(data3.getOccurTime_min().trim().length() > 11 ? data3.getOccurTime_min().trim().substring(11, Math.min(16, data3.getOccurTime_min().trim().length())) : "-");
        }
        // The statistics spinner is stopped once all three phases are written.
        rotateloading2.stop();
    }

}
