/*
 * Shows one device's energy for the current day as a bar chart with one bar per hour. onCreateView
 * reads devId from the arguments and asks the presenter to fetch today's data, and a tap on
 * rl_search fetches again. The presenter answers through showLoading and showLinechart: value
 * gives the bars and data feeds the tap marker, with -1 marking a missing hour. showPowerData is
 * left empty.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailDayenergyPresenter;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 监测详情-负控器-日电量: today's energy of the monitoring point, one bar per hour.
 */
public class MonitorSiteDetailDayenergyFragment extends BaseFragment<IMonitorSiteDetailDayenergyView, MonitorSiteDetailDayenergyPresenter> implements
        IMonitorSiteDetailDayenergyView {

    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    Unbinder unbinder;

    private String devId;
    /**
     * This formatter has no explicit locale, unlike the yyyyMMdd formatters elsewhere that use
     * Locale.CHINA.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Maps the x index to a label: 0 gives "0时" and 23 gives "23时".
     */
    private String[] xValues_day = {"0时", "1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时",
            "12时", "13时", "14时", "15时", "16时", "17时", "18时", "19时", "20时", "21时", "22时", "23时"};

    @Override
    protected MonitorSiteDetailDayenergyPresenter createPresenter() {
        return new MonitorSiteDetailDayenergyPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_dayenergy, null);
        unbinder = ButterKnife.bind(this, view);
        devId = getArguments().getString("devId");
        // The date is computed at call time, so a refresh after midnight asks for the new day.
        mPresenter.fetch(devId, dateFormat.format(new Date()));
        return view;
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        mPresenter.fetch(devId, dateFormat.format(new Date()));
    }

    @Override
    public void showLoading() {
        rotateloading.start();
    }

    @Override
    public void showLinechart(List<Float> value, final List<Float> data) {
        // Presenter answers can arrive after onDestroyView has cleared the views. In that case
        // nothing is drawn and the spinner is not touched.
        if (mBarChart == null) {
            return;
        }
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setDrawGridBackground(false);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                // x values from 0 to 23 index straight into xValues_day.
                return xValues_day[(int) value];
            }
        });
        // Starting the axis at zero makes the bars rise from the baseline rather than from the
        // smallest value.
        mBarChart.getAxisLeft().setAxisMinimum(0f);
        mBarChart.getAxisRight().setEnabled(false);
        //点击柱子时显示时间和电量
        MyMarkerViewForOneBar markerViewForBar = new MyMarkerViewForOneBar(getContext(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float xValue, TextView time, TextView tvData, TextView type) {
                time.setText(xValues_day[(int) xValue]);
                // Comparing the Float with -1 unboxes it and compares the numbers. A missing hour
                // reads "电量：-kWh", and 12.5 reads "电量：12.5kWh".
                tvData.setText("电量：" + (data.get((int) xValue) == -1 ? "-" : data.get((int) xValue)) + "kWh");
            }
        });
        markerViewForBar.setChartView(mBarChart);
        mBarChart.setMarker(markerViewForBar);

        // "-" arrives as -1 and gets no bar
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            // A skipped hour leaves an empty slot at its x, because the others keep their own
            // index.
            if (value.get(i) == -1) continue;
            values.add(new BarEntry(i, value.get(i)));
        }
        BarDataSet set1 = new BarDataSet(values, "日电量");
        set1.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.n_line_today)});
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        // The width is in x units, and bars sit one unit apart, so 0.6 leaves a 0.4 gap between
        // neighbours.
        barData.setBarWidth(0.6f);
        mBarChart.setData(barData);
        mBarChart.animateY(1000);
        // The spinner stops only after data has been drawn.
        rotateloading.stop();
    }

    /**
     * Left empty; this tab shows no power figures, so the presenter's call has no effect.
     */
    @Override
    public void showPowerData(double value, double reverse) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets rotateloading and mBarChart to null, which the guard in showLinechart
        // depends on.
        unbinder.unbind();
    }
}
