/*
 * Shows a device's power factor for today and yesterday as two curves on one line chart, with a
 * marker that reads out both values at the touched hour. onCreateView inflates and binds the
 * layout, copies the station and device identifiers from the fragment arguments, and asks the
 * presenter for that device's data on today's date. showLoading starts the spinner. showLinechart
 * configures the chart, marker and axes, passes both series to setData, and stops the spinner. The
 * history icon opens a history screen for the same device, and onDestroyView releases the
 * bindings.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForMutiBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailPowerfactorPresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailPowerfactorHisActivity;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功率因数
 */

public class MonitorSiteDetailPowerfactorFragment
        extends BaseFragment<IMonitorSiteDetailPowerfactorView, MonitorSiteDetailPowerfactorPresenter>
        implements
        OnChartValueSelectedListener,
        OnChartGestureListener,
        View.OnClickListener,
        IMonitorSiteDetailPowerfactorView {
    ////////变量
    private String stationId;
    private String stationName;
    private String companyName;
    private String devName;
    private String devId;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * below are non-null only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Produces the eight-digit year, month and day string that is sent to the presenter as the
     * query day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    ////////控件
    @BindView(R.id.iv_his)
    ImageView ivHis;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;

    /**
     * Hour labels shared by the x axis and the marker: an entry whose x is i is labelled
     * xValues_time[i], so the 25 labels cover points 0 through 24.
     */
    private String[] xValues_time =
            new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00",
                    "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00",
                    "24:00"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MonitorSiteDetailPowerfactorPresenter createPresenter() {
        return new MonitorSiteDetailPowerfactorPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_powerfactor, null);
        unbinder = ButterKnife.bind(this, view);

        // Must run before fetch, because devId is only filled from the arguments here.
        getData();
        mPresenter.fetch(devId, dateFormat.format(new Date()));
        return view;
    }

    /**
     * Copies five strings from the arguments bundle; a missing key leaves its field null.
     */
    private void getData() {
        Bundle bundle = getArguments();
        companyName = bundle.getString("company_name");
        stationName = bundle.getString("station_name");
        stationId = bundle.getString("station_id");
        devName = bundle.getString("devName");
        devId = bundle.getString("devId");
    }

    /**
     * Only the device name and id travel to the history screen; the station and company values
     * stay in this fragment.
     */
    @OnClick(R.id.iv_his)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MonitorSiteDetailPowerfactorHisActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devId);
        startActivity(intent);
    }

    /**
     * Re-fetches today's data when a view with id rl_search is clicked; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                mPresenter.fetch(devId, dateFormat.format(new Date()));
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        rotateloading.start();
    }

    @Override
    public void showPowerData(double P, double Q) {

    }

    @Override  //显示曲线图
    public void showLinechart(List<Float> todayData, List<Float> yesterdayData) {
        // unbind sets mLineChart to null, so a call that arrives after onDestroyView returns here
        // without touching the chart or the spinner.
        if (mLineChart == null) {
            return;
        }


        mLineChart.setOnChartGestureListener(this);
        mLineChart.setOnChartValueSelectedListener(this);//点击事件的响应
        mLineChart.setDrawGridBackground(false);//不绘制表格背景
        mLineChart.getDescription().setEnabled(false);//隐藏右下角备注
        mLineChart.setTouchEnabled(true); //设置是否可以触摸，如为false，不能缩放，滑动，点击看值等，默认是true
        mLineChart.setDragEnabled(true); // 是否可以拖拽
        mLineChart.setScaleXEnabled(false); //是否可以缩放 仅x轴
        mLineChart.setScaleYEnabled(true); //是否可以缩放 仅y轴
        mLineChart.setPinchZoom(true);  //设置x轴和y轴能否同时缩放。默认是否
        mLineChart.setNoDataText("当前无数据");

        // The marker passes the highlighted x, and truncating it to int gives the hour index used
        // for the label and both lists. For x = 5 the label is "5:00", and today's text shows
        // todayData.get(5) unless the list has five or fewer entries or the value is -1, in which
        // case it shows "-".
        MyMarkerViewForMutiBar markerView = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView textView_time, TextView textView_dayValue, TextView textView_yesterdayValue) {
                int index = (int) x;
                textView_time.setText(xValues_time[index]);
                String mDayValue = todayData.size() <= index || todayData.get(index) == -1 ? "-" : todayData.get(index) + "";
                textView_dayValue.setText("今日功率因数：" + mDayValue);
                // Yesterday's list gets the same length guard, checked first so that get is never
                // called past its end.
                if (yesterdayData.size() > index) {
                    String mYesterdayValue = yesterdayData.get(index) == -1 ? "-" : yesterdayData.get(index) + "";
                    textView_yesterdayValue.setText("昨日功率因数：" + mYesterdayValue);
                } else {
                    textView_yesterdayValue.setText("昨日功率因数：-");
                }

            }
        });
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);

        // creating a new limit line
        float l1 = 10f;
        LimitLine ll1 = new LimitLine(l1, "Index " + (int) l1);
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis x = mLineChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴的位置
        x.enableGridDashedLine(10f, 10f, 0f);
        // Maps each axis value to its hour label; a negative value gets an empty label instead of
        // indexing the array.
        x.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public java.lang.String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);//限制线绘制在数据下方

        // Only the left axis is drawn, so both curves share its scale.
        mLineChart.getAxisRight().setEnabled(false);

        // If both lists are empty, setData returns without changing the chart, which keeps its
        // earlier data or shows the no-data text.
        setData(todayData,yesterdayData);
        mLineChart.animateX(2500);//X轴方向动画

        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE); //图例的样式

        // Reached only while the chart is still bound, so the spinner started by showLoading stops
        // here.
        rotateloading.stop();
    }


    /**
     * Turns the two lists into chart entries whose x is the list index, so each value lines up
     * with the hour label at that position.
     */
    private void setData(List<Float> todayData, List<Float> yesterdayData) {
        if (todayData.size() == 0 && yesterdayData.size() == 0) {
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();


        // 今日跳过值为 -1 的点，昨日跳过负值的点
        for (int i = 0; i < (todayData.size() >= yesterdayData.size() ? todayData.size() : yesterdayData.size()); i++) {
            // A skipped point leaves later entries at their own index, since x is i and not the
            // entry's position in values1.
            if (i < todayData.size() && todayData.get(i) != -1) {
                values1.add(new Entry(i, todayData.get(i)));
            }

            if (i < yesterdayData.size() && yesterdayData.get(i) >= 0) {
                values2.add(new Entry(i, yesterdayData.get(i)));
            }
        }

        // When data sets already exist, the new entries replace the values of the first two in
        // place, which keeps their colours and styles. The data and the chart are then told to
        // recompute their bounds.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values2);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // On the first load, today is added as set 0 and yesterday as set 1, the order that
            // the update branch above depends on.
            LineDataSet set2 = new LineDataSet(values1, ""); //今日
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set2.setCircleRadius(3.0f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values2, ""); //昨日
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set3.setCircleRadius(3.0f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set2);
            dataSets.add(set3);
            LineData data = new LineData(dataSets);


            mLineChart.setData(data);

        }
    }


    /**
     * The selection and gesture callbacks below exist for the listeners registered in
     * showLinechart and take no action; value read-out is done by the marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding's unbind throws on a second call, so this must run once for each bind in
        // onCreateView.
        unbinder.unbind();
    }
}
