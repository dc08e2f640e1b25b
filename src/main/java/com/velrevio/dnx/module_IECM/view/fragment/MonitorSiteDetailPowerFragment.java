/*
 * Shows one device's load for the current day against the previous day as two hourly lines, with a
 * marker giving both values for the tapped hour. onCreateView binds the layout, copies the device
 * details from the fragment arguments and sends a single presenter request with the device id and
 * today's date. Results come back through the view-interface methods: showLoading starts the
 * spinner, and showLinechart configures the chart, fills it through setData and stops the spinner.
 * The fragment registers itself for chart gestures and value selection, but those handlers are
 * empty.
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
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailPowerPresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailPowerHisActivity;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonitorSiteDetailPowerFragment extends BaseFragment<IMonitorSiteDetailPowerView, MonitorSiteDetailPowerPresenter> implements IMonitorSiteDetailPowerView, View.OnClickListener, OnChartValueSelectedListener, OnChartGestureListener {
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.iv_his)
    ImageView ivHis;
    private String companyName;
    private String stationName;
    private String stationId;
    private String devName;
    private String devId;
    /**
     * Formats the request date as year, month and day digits with no separators, using the default
     * locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    Unbinder unbinder;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    /**
     * Hour labels indexed by x value, "0:00" through "24:00"; both the axis formatter and the
     * marker truncate x to int and index this array, so x must stay within 0..24.
     */
    private String[] xValues_time = {"0:00","1:00","2:00","3:00","4:00","5:00","6:00","7:00","8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00"};

    @Override
    protected MonitorSiteDetailPowerPresenter createPresenter() {
        return new MonitorSiteDetailPowerPresenter();
    }

    //Fragment要重写onCreateView()方法。
    // 传入布局文件，附属于的容器ViewGroup，以及一个确定是否将View添加到ViewGroup的布尔值。
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout root's layout_* attributes are not resolved against the
        // container; the framework attaches the returned view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_power, null);
        unbinder = ButterKnife.bind(this,v);

        //获取传过来的数据
        getData();

        // getData must run first so devId is set; the date is taken at this moment.
        mPresenter.fetch(devId, dateFormat.format(new Date()));

        return v;
    }

    /**
     * Throws a NullPointerException if the fragment has no arguments bundle; missing keys leave
     * the fields null. The "devName" and "devId" keys are reused for the history intent.
     */
    private void getData() {
        Bundle arguments = getArguments();
        companyName = arguments.getString("company_name");
        stationName = arguments.getString("station_name");
        stationId = arguments.getString("station_id");
        devName = arguments.getString("devName");
        devId = arguments.getString("devId");
    }

    /**
     * Opens the history screen for the same device under the same extra keys.
     */
    @OnClick(R.id.iv_his)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MonitorSiteDetailPowerHisActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devId);
        startActivity(intent);
    }

    /**
     * Re-requests today's data when the rl_search view is clicked, recomputing the date each time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                mPresenter.fetch(devId, dateFormat.format(new Date()));
                break;

        }
    }

    /**
     * Stopped again only at the end of showLinechart.
     */
    @Override
    public void showLoading() {
        rotateloading.start();
    }

    /**
     * Both lists are indexed by hour with -1 for a missing reading, and they may differ in length.
     * After onDestroyView the chart field is null, so a late result returns before touching any
     * view and the spinner is left as it was.
     */
    @Override
    public void showLinechart(final List<Float> todayData, final List<Float> yesterdayData) {
        if (mLineChart == null) {
            return;
        }
        // Routes gesture and selection events to this fragment's callbacks, all of which are
        // empty.
        mLineChart.setOnChartGestureListener(this);
        //设置监听
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.setDrawGridBackground(false);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        // Scaling is not restricted per axis here, so both directions keep the chart's default
        // setting.
        mLineChart.setPinchZoom(true);


        //新建一个marker
        MyMarkerViewForMutiBar mv = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {

            // time is the x of the highlighted entry. With 5 values today and 24 yesterday,
            // tapping x = 5 shows "今日负荷：-" because 5 is not below 5, while yesterday shows its
            // value unless it is -1.
            @Override
            public void click(float time, TextView timeView, TextView tv1, TextView tv2) {
                //这里对应的X轴为时间轴，24小时的刻度，取int值就行
                timeView.setText(xValues_time[(int) time]);

                if (todayData.size() > (int) time) {
                    tv1.setText("今日负荷：" + (todayData.get((int) time) == -1 ? "-" : todayData.get((int) time)));
                } else {
                    tv1.setText("今日负荷：-");
                }
                if (yesterdayData.size() > (int) time) {
                    tv2.setText("昨日负荷：" + (yesterdayData.get((int) time) == -1 ? "-" : yesterdayData.get((int)time)));
                } else {
                    tv2.setText("昨日负荷：-");
                }
            }

        });
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative values get an empty label; others are truncated, so 7.9 is labelled
                // "7:00".
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        // No minimum is set, so the left axis fits itself to the data range.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Data goes in after the marker and axes are configured; the animation then redraws the
        // lines over 2500 ms.
        setData(todayData, yesterdayData);

        mLineChart.animateX(2500);

        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);

        // The spinner stops only after the chart has been filled.
        rotateloading.stop();
    }

    /**
     * Loops to the length of the longer list. With 10 values today and 24 yesterday it runs 24
     * times: today contributes at most hours 0..9 and yesterday up to 24 points. Only exactly -1
     * is skipped, so any other negative value is plotted, and nothing here caps the hours at the
     * current time.
     */
    private void setData(final List<Float> todayData, final List<Float> yesterdayData) {


        ArrayList<Entry> values_today = new ArrayList<>();
        ArrayList<Entry> values_yesterday = new ArrayList<>();
        for (int i = 0; i < (todayData.size() >= yesterdayData.size() ? todayData.size() : yesterdayData.size()); i++) {
            if (i < todayData.size() && todayData.get(i) != -1) {
                values_today.add(new Entry(i, todayData.get(i)));
            }

            if (i < yesterdayData.size() && yesterdayData.get(i) != -1) {
                values_yesterday.add(new Entry(i, yesterdayData.get(i)));
            }
        }


        // Updates existing sets in place. Index 0 must be today and index 1 yesterday, as added
        // below, and both notify calls make the chart recompute its bounds.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values_today);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values_yesterday);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {

            // create a dataset and give it a type
            LineDataSet set1_today = new LineDataSet(values_today, "");
            set1_today.setColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
            set1_today.setLineWidth(2.5f);
            set1_today.setCircleColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
            set1_today.setCircleRadius(3f);
            set1_today.setDrawCircleHole(true);
            set1_today.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1_today.setDrawValues(false);

            LineDataSet set1_yesterday = new LineDataSet(values_yesterday, "");
            set1_yesterday.setColor(ContextCompat.getColor(getActivity(),R.color.n_line_yesterday));
            set1_yesterday.setLineWidth(2.5f);
            set1_yesterday.setCircleColor(ContextCompat.getColor(getActivity(),R.color.n_line_yesterday));
            set1_yesterday.setCircleRadius(3f);
            set1_yesterday.setDrawCircleHole(true);
            set1_yesterday.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1_yesterday.setDrawValues(false);

            // This add order fixes the indexes the update branch relies on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1_today); // add the datasets
            dataSets.add(set1_yesterday); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mLineChart.setData(data);
        }
    }

    /**
     * Unbinding nulls the view fields, which the null check in showLinechart depends on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * This and the following gesture and selection callbacks exist because the fragment registers
     * itself as the chart's listener; each one ignores the event.
     */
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
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Required by the view interface; this fragment ignores the values.
     */
    @Override
    public void showPowerData(double power, double Pmax) {
    }
}
