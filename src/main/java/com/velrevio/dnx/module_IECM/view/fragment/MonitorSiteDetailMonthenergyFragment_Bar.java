/*
 * Shows a device's daily energy for the current month as a bar chart, one bar per day.
 * onCreateView binds the views, reads the device identifiers from the arguments, and requests data
 * for the current month. showBarchart configures the axes, legend and tap marker, then setData
 * turns the list into bars in which index i stands for day i+1 and stops the spinner. The bar
 * dataset is created on the first call and refilled on later ones. The history icon opens a
 * separate month-energy history activity.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.content.Intent;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailMonthenergyPresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailMonthEnergyHisActivity_Bar;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 监测详情-负控器-月电量
 */

public class MonitorSiteDetailMonthenergyFragment_Bar extends BaseFragment<IMonitorSiteDetailMonthenergyView, MonitorSiteDetailMonthenergyPresenter> implements
        IMonitorSiteDetailMonthenergyView, View.OnClickListener {


    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    @BindView(R.id.iv_his)
    ImageView ivHis;
    Unbinder unbinder;

    private String companyName,stationName,stationId,devName,devId;
    /**
     * Produces the six-digit year-month key sent with each request.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
    /**
     * Thirty-one day labels where index 0 is the 1st, matching the bar index used in setData.
     */
    private String[] xValues_month = {"1日","2日","3日","4日","5日","6日","7日","8日","9日","10日","11日","12日","13日","14日","15日",
    "16日","17日","18日","19日","20日","21日","22日","23日","24日","25日","26日","27日","28日","29日","30日","31日"};

    @Override
    protected MonitorSiteDetailMonthenergyPresenter createPresenter() {
        return new MonitorSiteDetailMonthenergyPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_monthenergy_bar, null);
        unbinder = ButterKnife.bind(this, view);
        getData();
        // Requests only the current month; the result reaches the screen through showBarchart.
        mPresenter.fetch(devId,dateFormat.format(new Date()));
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
     * Passes the device name and id to the history activity under the same keys the line-voltage
     * fragment uses.
     */
    @OnClick(R.id.iv_his)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MonitorSiteDetailMonthEnergyHisActivity_Bar.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devId);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_search) {
            // Re-fetches the current month, so the chart is rebuilt through showBarchart.
            mPresenter.fetch(devId,dateFormat.format(new Date()));
        }
    }

    @Override
    public void showPowerData(double qualityWater, double avgWater) {

    }

    @Override
    public void showLoading() {
        rotateloading.start();
    }


    /**
     * The list order is taken as the day order. The marker listener can capture the parameter
     * because it is never reassigned and so is effectively final.
     */
    @Override
    public void showBarchart( List<Float> curMonthData) {
        // The field is null after unbind, so a late result is dropped here.
        if (mBarChart == null){
            return;
        }
        mBarChart.setDrawBarShadow(false);

        Description description = mBarChart.getDescription();
        description.setEnabled(false);

        // 条目超过60个时不再绘制数值
        mBarChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        //设置是否可以缩放
        mBarChart.setPinchZoom(false);

        mBarChart.setDrawGridBackground(false);

        //显示X坐标
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole indices, so each label maps to exactly one
        // day.
        xAxis.setGranularity(1f);
        //格式化x轴的显示
        xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Negative positions get no label; otherwise the value is truncated to an
                    // index, so 9.0 reads "10日".
                    if (value < 0) {
                        return "";
                    }
                    return xValues_month[(int)value];
                }
         });
        //设置左侧Y坐标
        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawGridLines(false); // disable grid lines
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);//最高的柱子 距离最上方的距离
        axisLeft.setAxisMinimum(0f); //最低的柱子 距离最下方的距离
        //设置右侧Y坐标
        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setDrawGridLines(true); // 显示栅格（网格）
        axisRight.setSpaceTop(15f);//最高的柱子 距离最上方的距离
        axisRight.enableGridDashedLine(10f,10f,0);
        axisRight.setAxisMinimum(0f); //最低的柱子 距离最下方的距离

        // 设置标签
        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        //点击柱子时显示日期和电量
        final MyMarkerViewForOneBar markerViewForBar = new MyMarkerViewForOneBar(getContext(),R.layout.my_marker_view_for_one_bar,new OnMutiBarListener() {
            @Override
            public void click(float xValue, TextView time, TextView data, TextView type) {
                time.setText(xValues_month[(int)xValue]);
                // Example: a tap on x 2 shows the third list value, labelled as the 3rd.
                data.setText("本月电量：" + String.valueOf(curMonthData.get((int)xValue)));
            }
        });
        markerViewForBar.setChartView(mBarChart);
        mBarChart.setMarker(markerViewForBar);//设置markerbar

        // 设置数据
        setData(curMonthData);
        rotateloading.stop();

    }

    @Override
    public void showLinechart(final List<Float> curMonthData) {
    }

    private void setData(List<Float> curMonthData) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < curMonthData.size(); i++) {
            // The list position becomes the x value, so bar i sits under the label
            // xValues_month[i].
            values.add(new BarEntry(i,curMonthData.get(i)));
        }
        // On later calls only the first dataset's values are replaced, so the colour and bar width
        // set in the else branch remain.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            //第二个参数为图例中显示的名称
            BarDataSet set1 = new BarDataSet(values, "月电量");
            set1.setColors(new int[]{ContextCompat.getColor(getActivity(),R.color.n_line_today)});
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            //柱子的大小
            data.setBarWidth(0.6f);
            mBarChart.setData(data);
        }
        // The animation runs in both branches, so every refresh animates the bars from zero.
        mBarChart.animateY(1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind mBarChart is null, which the guard in showBarchart relies on.
        unbinder.unbind();
    }




}
