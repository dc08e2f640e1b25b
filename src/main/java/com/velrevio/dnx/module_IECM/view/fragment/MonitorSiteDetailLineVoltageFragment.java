/*
 * Shows a device's three line-to-line voltages (Uab, Ubc, Uca) for today as a line chart, with a
 * marker that reports the values at the tapped hour. onCreateView binds the views, reads the
 * device identifiers from the fragment arguments, and then asks the presenter for device data and
 * for chart data keyed by today's date. The view-interface callbacks drive the screen: showLoading
 * starts the spinner, and showLinechart configures the axes and marker, fills the chart through
 * setData and stops the spinner. setData builds the datasets once and afterwards only replaces
 * their values. The history icon opens a separate activity for the same device.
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
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForThreeLine;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnThreeLineListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitorSiteDetailLinevoltPresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailLineVoltHisActivity;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 监测详情-负控器-线电压
 */

public class MonitorSiteDetailLineVoltageFragment extends BaseFragment<IMonitorSiteDetailLinevoltView,MonitorSiteDetailLinevoltPresenter> implements
        IMonitorSiteDetailLinevoltView, View.OnClickListener {
    /**
     * Spinner that showLoading starts and that stops only at the end of showLinechart.
     */
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.iv_his)
    ImageView ivHis;
    Unbinder unbinder;


    /**
     * Filled by getData from the arguments; devId keys every presenter request, and devName and
     * devId are passed on to the history activity.
     */
    private String companyName,stationName,stationId,devName,devId;
    private Bundle bundle;
    /**
     * Produces the eight-digit year-month-day key sent with each chart request.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Twenty-five labels in which the index equals the hour, so x value 3 reads "3:00"; both the
     * axis formatter and the marker index into this array.
     */
    private String[] xValues_time = new String[] {"0:00", "1:00", "2:00", "3:00", "4:00", "5:00","6:00",
            "7:00", "8:00", "9:00", "10:00", "11:00", "12:00","13:00", "14:00", "15:00", "16:00","17:00", "18:00", "19:00", "20:00",
            "21:00", "22:00", "23:00","24:00"};//x轴的标注
    /**
     * Hour of day from 0 to 23; setData reads the clock again before using it, so this initial
     * value is always replaced before it matters.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));//根据当前系统时间,决定x轴显示时间个数
    @Override
    protected MonitorSiteDetailLinevoltPresenter createPresenter() {
        return new MonitorSiteDetailLinevoltPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_monitor_site_detail_linevoltage, null);
        // Binding must come before the fetch calls, because their callbacks use rotateloading and
        // mLineChart.
        unbinder = ButterKnife.bind(this, view);
        // Must run before the requests below, since they read devId.
        getData();
        mPresenter.fetch(devId);
        mPresenter.fetchVoltChartData(devId,dateFormat.format(new Date()));
        return view;
    }



    /**
     * getArguments returns null when the fragment was created without arguments, and the first
     * getString call then throws NullPointerException.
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
     * Opens the voltage history screen for the same device, passing the name and id under the keys
     * "devName" and "devId".
     */
    @OnClick(R.id.iv_his)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MonitorSiteDetailLineVoltHisActivity.class);
        intent.putExtra("devName",devName);
        intent.putExtra("devId",devId);
        startActivity(intent);

    }



    /**
     * A tap on the view with id rl_search requests today's chart again, and the chart is rebuilt
     * through showLinechart.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_search) {
            mPresenter.fetchVoltChartData(devId,dateFormat.format(new Date()));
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
     * datas must hold lists under keys 0, 1 and 2 (Uab, Ubc, Uca); if a key is missing, setData
     * throws NullPointerException. The parameter is final because the marker listener captures it.
     */
    @Override
    public void showLinechart(final Map<Integer, List<Float>> datas) {
        // The field is null once unbind has run, so a result that arrives after the view is
        // destroyed is ignored here.
        if (mLineChart == null){
            return;
        }
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        //X轴不能缩放
        mLineChart.setScaleXEnabled(false);
        //设置Y轴可以拖动,缩放
        mLineChart.setScaleYEnabled(true);
        mLineChart.setPinchZoom(true);
        //创建一个MyMakerView 继承MarkerView (布局的组合视图,您可以在图表上的点击上显示一些特定的信息)
        final MyMarkerViewForThreeLine markerViewForLine = new MyMarkerViewForThreeLine(getActivity(),R.layout.my_marker_view_for_three_line, new OnThreeLineListener() {
            @Override
            public void click(float xValue, TextView tvDate, TextView tvYesterday, TextView tvToday, TextView tvBefoYes) {
                // The tapped x value indexes the labels and all three lists directly. An index past
                // the end of a list, or a stored -1, is shown as "-".
                tvDate.setText(xValues_time[(int) xValue]);
                // Example: a tap at x 5 when the list has 3 entries shows "Uab：-", while a stored
                // 231.5 at that index shows "Uab：231.5".
                tvYesterday.setText("Uab："+((int) xValue >= datas.get(0).size() || datas.get(0).get((int) xValue) == -1 ? "-" : datas.get(0).get((int) xValue)+""));
                tvToday.setText("Ubc："+((int) xValue >= datas.get(1).size() || datas.get(1).get((int) xValue) == -1 ? "-" : datas.get(1).get((int) xValue)+""));
                tvBefoYes.setText("Uca："+((int) xValue >= datas.get(2).size() || datas.get(2).get((int) xValue) == -1 ? "-" : datas.get(2).get((int) xValue)+""));
            }
        });

        // The marker needs its chart reference to position itself within the chart's bounds.
        markerViewForLine.setChartView(mLineChart);
        mLineChart.setMarker(markerViewForLine);//设置markerview


        // x-axis limit line
        LimitLine llXAxis = new LimitLine(10f,"Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f,10f,0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative positions get an empty label; any other value is truncated to an index,
                // so 7.0 becomes "7:00".
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Pins the y range at 0, so a negative stored value could never appear above the axis even
        // if it were plotted.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis carries voltage labels.
        mLineChart.getAxisRight().setEnabled(false);
        // 设置数据
        setData(datas);
        // The animation runs after setData, so it replays the new values on every call.
        mLineChart.animateX(2500);
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        // The datasets have empty or null labels, so the legend would have nothing to show.
        l.setEnabled(false);
        rotateloading.stop();
    }


    /**
     * Plots only the hours before the current one and skips negative values, which leaves gaps in
     * the line. Example: at 14:20 timeCount is 14, so indices 0 to 13 are checked, and a -1 stored
     * at index 5 gives no entry at hour 5.
     */
    private void setData(Map<Integer, List<Float>> datas) {
        timeCount = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        ArrayList<Entry> values0 = new ArrayList<Entry>();
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();

        // Each of the three lists is bounds-checked separately, so a list shorter than timeCount
        // just ends early.
        for (int i = 0; i < timeCount; i++) {
            if (i < datas.get(0).size() && datas.get(0).get(i) >=0){
                values0.add(new Entry(i, datas.get(0).get(i)));
            }
            if (i < datas.get(1).size() && datas.get(1).get(i) >=0){
                values1.add(new Entry(i, datas.get(1).get(i)));
            }

            if (i < datas.get(2).size() && datas.get(2).get(i) >=0){
                values2.add(new Entry(i, datas.get(2).get(i)));
            }

        }
        //白色的零值线,占满x轴全部位置
        ArrayList<Entry> values3 = new ArrayList<Entry>();
        // The length of this series comes from list 0 alone; it does not depend on timeCount, so
        // the x range covers every hour in that list even early in the day.
        for (int i = 0; i < datas.get(0).size(); i++) {
            values3.add(new Entry(i, 0));
        }
        // On later calls the chart already holds the four datasets built below, and their indexes
        // 0 to 3 match that insertion order.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            LineDataSet set4 = (LineDataSet) mLineChart.getData().getDataSetByIndex(3);
            set1.setValues(values0);
            set2.setValues(values1);
            set3.setValues(values2);
            set4.setValues(values3);
            // Both notifications are needed: the data object recomputes its min and max, and the
            // chart recomputes its axes before the next draw.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else {
            //Uab
            LineDataSet set1 = new LineDataSet(values0,"");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            //Ubc
            LineDataSet set2 = new LineDataSet(values1,"");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            //Uca
            LineDataSet set3 = new LineDataSet(values2,"");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            // The white line at zero draws no circles or values, so it only stretches the x axis
            // and stays out of sight against the background.
            LineDataSet set4 = new LineDataSet(values3,null);
            set4.setCircleColor(Color.BLACK);
            set4.setLineWidth(0f);
            set4.setCircleRadius(3f);
            set4.setDrawCircleHole(false);
            set4.setValueTextSize(9f);
            set4.setDrawFilled(false);
            set4.setFormLineWidth(1f);
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10f, 5f}, 0f);
            set4.setFormLineDashEffect(dashPathEffect);
            set4.setFormSize(15.f);
            set4.setDrawValues(false);
            set4.setDrawCircles(false);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setColor(Color.rgb(255,255,255));

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            dataSets.add(set3);
            // This order fixes the indexes that the reuse branch above reads back.
            dataSets.add(set4);
            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which is what the null check in showLinechart detects.
        unbinder.unbind();
    }
}
