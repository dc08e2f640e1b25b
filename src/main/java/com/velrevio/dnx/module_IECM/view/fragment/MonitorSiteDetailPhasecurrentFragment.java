/*
 * Shows one device's phase currents for the current day as a three-line chart and opens a history
 * screen on request. onCreateView binds the views, reads the station and device arguments, then
 * asks the presenter for the device data and for today's chart data by device id and eight-digit
 * date. The view callbacks showLoading and showLinechart start the spinner, configure the chart,
 * plot the series and stop the spinner. setData plots only hours before the current hour and skips
 * negative readings.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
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
import com.github.mikephil.charting.components.LimitLine;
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
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailPhasecurrPresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailPhaseCurHisActivity;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MonitorSiteDetailPhasecurrentFragment extends BaseFragment<IMonitorSiteDetailPhasecurrView, MonitorSiteDetailPhasecurrPresenter>
        implements View.OnClickListener, IMonitorSiteDetailPhasecurrView {
    /**
     * Filled from the fragment arguments by getData; devId drives both presenter requests and
     * devName is passed on to the history screen.
     */
    private String companyName, stationName, stationId;
    private String devName;
    private String devId;
    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_his)
    ImageView ivHis;

    @BindView(R.id.linechart)
    LineChart mLineChart;
    /**
     * Labels for x indices 0 through 24, one per hour; an x value is truncated to an int and used
     * directly as an index here.
     */
    private String[] xValues_time = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00",
            "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00",
            "24:00"};
    /**
     * Formats today's date as year, month and day digits for fetchCurrChartData.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Hour of day, 0 to 23, which caps how many hourly points setData plots; setData recomputes it
     * before each use.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));

    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;

    @Override
    protected MonitorSiteDetailPhasecurrPresenter createPresenter() {
        return new MonitorSiteDetailPhasecurrPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_phasecurrent, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run before the fetch calls, because devId is only set here; a fragment created
        // without arguments fails here.
        getData();
        mPresenter.fetch(devId);
        mPresenter.fetchCurrChartData(devId,dateFormat.format(new Date()));
        return view;
    }

    private void getData() {
        Bundle bundle = getArguments();
        companyName = bundle.getString("company_name");
        stationName = bundle.getString("station_name");
        stationId = bundle.getString("station_id");
        devName = bundle.getString("devName");
        devId = bundle.getString("devId");
    }

    /**
     * Reached through the binding's click listener on the history icon; the history screen
     * receives only devName and devId.
     */
    @OnClick(R.id.iv_his)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MonitorSiteDetailPhaseCurHisActivity.class);

        intent.putExtra("devName", devName);
        intent.putExtra("devId", devId);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // A search click reloads today's chart for the same device.
        if (v.getId() == R.id.rl_search) {
            mPresenter.fetchCurrChartData(devId,dateFormat.format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        rotateloading.start();
    }

    @Override
    public void showLinechart(final Map<Integer, List<Float>> datas) {
        // The binding sets this field to null when the view is destroyed, so a late callback
        // returns here without touching the chart.
        if (mLineChart == null)
            return;
        mLineChart.setDrawGridBackground(false);

        mLineChart.getDescription().setEnabled(false);

        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);
        // The marker fills its time and la/lb/lc labels from the full lists in datas, not from the
        // plotted entries. As a result, it can show values for hours that setData left out.
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc,new OnThreeLineListener() {
            // Keys 0, 1 and 2 of datas are the la, lb and lc series. The index is x truncated; an
            // index past the end of a list, or a stored -1, is shown as "-".
            @Override
            public void click(float x, TextView tvTime, TextView laTv, TextView lbTv, TextView lcTv) {
                // For a touch at x 7.6, (int) x is 7, so the time label reads "7:00" and each
                // phase shows its value at index 7.
                tvTime.setText(xValues_time[(int) x]);
                laTv.setText("la："+((int) x >= datas.get(0).size() || datas.get(0).get((int) x)==-1?"-":datas.get(0).get((int) x))+"");
                lbTv.setText("lb："+((int) x >= datas.get(1).size() || datas.get(1).get((int) x)==-1?"-":datas.get(1).get((int) x))+"");
                lcTv.setText("lc："+((int) x >= datas.get(2).size() || datas.get(2).get((int) x)==-1?"-":datas.get(2).get((int) x))+"");
            }
        });
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get an empty label, so they never reach the array lookup.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();

        // The minimum is pinned at zero because setData never plots negative readings.
        leftAxis.setAxisMinimum(0f);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // The data is set before animateX, so the animation runs over the new entries.
        setData(datas);
        mLineChart.animateX(2500);
        mLineChart.getLegend().setForm(Legend.LegendForm.NONE);
        // Stops the spinner started by showLoading once the chart is filled.
        rotateloading.stop();
    }

    private void setData(Map<Integer, List<Float>> datas) {
        // The hour is recomputed on each refresh, so a chart reloaded later in the day plots more
        // points.
        timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();
        // At 09:40, timeCount is 9, so indices 0 to 8 are considered. An index past a list's end,
        // or a negative value such as -1, adds no entry and leaves a gap. At midnight nothing is
        // plotted.
        for (int i = 0; i < timeCount; i++) {
            if (i < datas.get(0).size()) {
                if (datas.get(0).get(i) >= 0) {
                    values1.add(new Entry(i, (float) datas.get(0).get(i)));
                }
            }
            if (i < datas.get(1).size()) {
                if (datas.get(1).get(i) >= 0) {
                    values2.add(new Entry(i, (float) datas.get(1).get(i)));
                }
            }
            if (i < datas.get(2).size()) {
                if (datas.get(2).get(i) >= 0) {
                    values3.add(new Entry(i, (float) datas.get(2).get(i)));
                }
            }
        }
        // This flat zero series has one point per entry of series 0, regardless of the hour. It
        // stretches the x range to every index of that list and gives the marker a point at each
        // of them.
        ArrayList<Entry> values4 = new ArrayList<Entry>();
        for(int i=0;i<datas.get(0).size();i++){
            values4.add(new Entry(i, (float) 0));
        }
        // On a refresh the existing four datasets are reused by position. This relies on the order
        // set1 to set4 used when they were first added.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            LineDataSet set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            set2.setValues(values2);
            LineDataSet set3 = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            set3.setValues(values3);
            LineDataSet set4 = (LineDataSet) mLineChart.getData().getDataSetByIndex(3);
            set4.setValues(values4);
            // Both notifications are needed: the data recomputes its bounds and the chart
            // recomputes its axes before redrawing.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));

            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));

            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));

            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            // Drawn as a white line of zero width with no circles or values, so it stays out of
            // sight while still counting toward the chart's range.
            LineDataSet set4 = new LineDataSet(values4, null);
            set4.setCircleColor(Color.BLACK);
            set4.setLineWidth(0f);
            set4.setCircleRadius(3f);
            set4.setDrawCircleHole(false);
            set4.setValueTextSize(9f);
            set4.setDrawFilled(false);
            set4.setFormLineWidth(1f);
            set4.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set4.setFormSize(15.f);
            set4.setDrawValues(false);
            set4.setDrawCircles(false);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setColor(Color.rgb(255, 255, 255));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
        }

    }

    /**
     * Required by the view interface; this screen ignores power data.
     */
    @Override
    public void showPowerData(double pmax,double vmax) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound fields to null, which is what the null check in showLinechart guards
        // against.
        unbinder.unbind();
    }
}
