/*
 * Shows one device's three phase voltages for the current day as an hourly line chart.
 * onCreateView binds the layout, copies the device details from the fragment arguments and starts
 * two presenter requests keyed by the device id. Results come back through the view-interface
 * methods: showLoading starts the spinner, and showLinechart configures the chart, fills it
 * through setData and stops the spinner. ButterKnife fills the chart and spinner fields on bind
 * and clears them in onDestroyView, which is why showLinechart checks the chart for null before
 * touching it.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForThreeLine;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnThreeLineListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailPhasevoltPresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailPhaseVoltHisActivity;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MonitorSiteDetailPhasevoltageFragment extends BaseFragment<IMonitorSiteDetailPhasevoltView, MonitorSiteDetailPhasevoltPresenter> implements IMonitorSiteDetailPhasevoltView, View.OnClickListener{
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
     * Formats the request date as year, month and day digits with no separators, using the
     * device's default locale and time zone; both chart requests use it with a fresh Date, so each
     * one asks for the day current at that moment.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    Unbinder unbinder;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    /**
     * Hour labels indexed by x value: index i holds "i:00", so the 25 entries cover 0 through 24.
     * The axis formatter and the marker both truncate a float x to int and index this array, so x
     * must stay within 0..24.
     */
    private String[] xValues_time = {"0:00","1:00","2:00","3:00","4:00","5:00","6:00","7:00","8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00"};
    /**
     * Current hour of day, 0..23, used by setData as the exclusive upper bound on which hours get
     * plotted.
     */
    private int timeCount;

    {
        // Instance initializer runs when the fragment is constructed: at 14:35 "HH" gives "14", so
        // timeCount is 14. setData recomputes it on every call, so this first value only matters
        // until the first chart is drawn.
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.CHINA);
        Date curDate = new Date();
        String time = sdf.format(curDate);
        timeCount = Integer.parseInt(time);
    }

    @Override
    protected MonitorSiteDetailPhasevoltPresenter createPresenter() {
        return new MonitorSiteDetailPhasevoltPresenter();
    }

    //Fragment要重写onCreateView()方法。
    // 传入布局文件，附属于的容器ViewGroup，以及一个确定是否将View添加到ViewGroup的布尔值。
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout_* attributes are not
        // resolved against the container; the view is returned and the framework attaches it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_phasevoltage, null);
        // Binding must come before anything that reads the annotated fields; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this,v);

        //获取传过来的数据
        getData();

        // getData has to run first, otherwise devId is still null here. One request takes only the
        // device id, the other takes the id plus today's date for the chart.
        mPresenter.fetch(devId);
        mPresenter.fetchVoltChartData(devId, dateFormat.format(new Date()));
        return v;
    }

    /**
     * Throws a NullPointerException if the fragment was created without an arguments bundle;
     * missing keys simply leave the fields null. The "devName" and "devId" keys are reused for the
     * history intent below.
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
     * Opens the history screen for the same device, passing name and id under the same keys this
     * fragment read them from.
     */
    @OnClick(R.id.iv_his)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MonitorSiteDetailPhaseVoltHisActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devId);
        startActivity(intent);
    }

    /**
     * A click on the rl_search view re-requests the chart with the date recomputed at click time,
     * so a click after midnight asks for the new day.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                mPresenter.fetchVoltChartData(devId, dateFormat.format(new Date()));
                break;
        }
    }

    /**
     * The spinner started here is stopped only at the end of showLinechart.
     */
    @Override
    public void showLoading() {
        rotateloading.start();
    }

    /**
     * Expects keys 0, 1 and 2 for phases A, B and C, each list indexed by hour, with -1 marking a
     * missing reading. A result arriving after onDestroyView finds the chart null and returns
     * before touching any view, leaving the spinner as it was.
     */
    @Override
    public void showLinechart(final Map<Integer, List<Float>> datas) {
        if (mLineChart == null) {
            return;
        }

        mLineChart.setDrawGridBackground(false);

        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        // Horizontal zoom is off and vertical zoom is on, so the 24-hour x range stays fixed while
        // the user can stretch the voltage scale.
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(true);
        mLineChart.setPinchZoom(true);

        // The callback receives the x of the highlighted entry as time. For example, tapping x = 9
        // when the phase A list holds 9 values (hours 0..8) fails the size check and shows "Ua：-".
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {

            @Override
            public void click(float time, TextView timeView, TextView tv1, TextView tv2, TextView tv3) {
                //这里对应的X轴为时间轴，24小时的刻度，取int值就行
                timeView.setText(xValues_time[(int) time]);

                // An hour past the end of a list, or a -1 reading, is shown as "-"
                // instead of a number.
                tv1.setText("Ua：" + ((int) time >= datas.get(0).size() || (datas.get(0).get((int) time)) == -1? "-" : datas.get(0).get((int) time)));
                tv2.setText("Ub：" + ((int) time >= datas.get(1).size() || (datas.get(1).get((int) time)) == -1? "-" : datas.get(1).get((int) time)));
                tv3.setText("Uc：" + ((int) time >= datas.get(2).size() || (datas.get(2).get((int) time)) == -1? "-" : datas.get(2).get((int) time)));
            }

        });
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // Negative axis values get an empty label; other values are truncated, so 3.5 is labelled
        // "3:00".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Fixing the minimum at 0 measures voltages from zero instead of letting the axis start at
        // the lowest reading.
        leftAxis.setAxisMinimum(0f);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Data is set after axes and marker are configured, then animateX redraws the lines from
        // left to right over 2500 ms.
        setData(datas);

        //显示动画效果
        mLineChart.animateX(2500);
        //标签
        Legend l = mLineChart.getLegend();
        // NONE hides the legend swatches; the data set labels are empty strings anyway.
        l.setForm(Legend.LegendForm.NONE);

        rotateloading.stop();
    }

    /**
     * Builds one entry list per phase for hours 0..timeCount-1 only. At 10:20 timeCount is 10, so
     * hours 0..9 are plotted and later values in the lists are left out. An index past the end of
     * a list, or a negative value such as -1, adds no entry, so that hour has no point and the
     * line joins the neighbouring points.
     */
    private void setData(final Map<Integer, List<Float>> datas) {
        timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        ArrayList<Entry> values_aPhase = new ArrayList<>();
        ArrayList<Entry> values_bPhase = new ArrayList<>();
        ArrayList<Entry> values_cPhase = new ArrayList<>();

        for (int i = 0; i < timeCount; i++) {
            if (i < datas.get(0).size() && datas.get(0).get(i) >= 0) {
                values_aPhase.add(new Entry(i, (datas.get(0).get(i))));
            }

            if (i < datas.get(1).size() && datas.get(1).get(i) >= 0) {
                values_bPhase.add(new Entry(i, (datas.get(1).get(i))));
            }

            if (i < datas.get(2).size()&& datas.get(2).get(i) >= 0) {
                values_cPhase.add(new Entry(i, (datas.get(2).get(i))));
            }
        }

        // One zero-valued entry for every index of the phase A list. It is drawn as set3 with zero
        // line width, no circles and a white line, and its entries keep the x range spanning the
        // whole phase A list even when the phase lines stop at the current hour.
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < datas.get(0).size(); i++) {
            yVals1.add(new Entry(i, 0));
        }

        // When the chart already holds data, the existing sets are updated in place. Indexes 0 to
        // 3 must match the order in which the else branch adds the sets (A, B, C, then the zero
        // set), and both notify calls are needed so the data and chart recompute their bounds
        // before the next draw.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values_aPhase);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values_bPhase);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(values_cPhase);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(3)).setValues(yVals1);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {

            // create a dataset and give it a type
            LineDataSet set1_aPhase = new LineDataSet(values_aPhase, "");
            // Phase lines use resource colours for line and circles alike; per-point value text is
            // turned off because the marker shows the numbers.
            set1_aPhase.setColor(ContextCompat.getColor(getActivity(),R.color.a_yellow));
            set1_aPhase.setLineWidth(2.5f);
            set1_aPhase.setCircleColor(ContextCompat.getColor(getActivity(),R.color.a_yellow));
            set1_aPhase.setCircleRadius(3f);
            set1_aPhase.setDrawCircleHole(true);
            set1_aPhase.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1_aPhase.setDrawValues(false);

            LineDataSet set1_bPhase = new LineDataSet(values_bPhase, "");
            set1_bPhase.setColor(ContextCompat.getColor(getActivity(),R.color.b_green));
            set1_bPhase.setLineWidth(2.5f);
            set1_bPhase.setCircleColor(ContextCompat.getColor(getActivity(),R.color.b_green));
            set1_bPhase.setCircleRadius(3f);
            set1_bPhase.setDrawCircleHole(true);
            set1_bPhase.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1_bPhase.setDrawValues(false);

            LineDataSet set1_cPhase = new LineDataSet(values_cPhase, "");
            set1_cPhase.setColor(ContextCompat.getColor(getActivity(),R.color.c_red));
            set1_cPhase.setLineWidth(2.5f);
            set1_cPhase.setCircleColor(ContextCompat.getColor(getActivity(),R.color.c_red));
            set1_cPhase.setCircleRadius(3f);
            set1_cPhase.setDrawCircleHole(true);
            set1_cPhase.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1_cPhase.setDrawValues(false);

            // Zero-valued set whose entries fix the x range; its white line with zero width and
            // hidden circles is set up this way so it does not draw over the phase lines.
            LineDataSet set3 = new LineDataSet(yVals1, "");
            set3.setCircleColor(Color.BLACK);
            set3.setLineWidth(0f);
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(false);
            set3.setValueTextSize(9f);
            set3.setDrawFilled(false);
            set3.setFormLineWidth(1f);
            set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set3.setFormSize(15.f);
            set3.setDrawValues(false);
            set3.setDrawCircles(false);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setColor(Color.rgb(255, 255, 255));

            // This add order fixes the indexes the update branch above uses.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1_aPhase); // add the datasets
            dataSets.add(set1_bPhase); // add the datasets
            dataSets.add(set1_cPhase); // add the datasets
            dataSets.add(set3);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mLineChart.setData(data);
        }
    }


    /**
     * Unbinding nulls the chart and spinner fields, which is what the null check in showLinechart
     * relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Required by the view interface; this fragment does nothing with the values.
     */
    @Override
    public void showPowerData(double Up, double Ip) {

    }
}
