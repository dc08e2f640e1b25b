/*
 * Fragment that shows one station's energy for a single day: hourly values as a bar chart, plus
 * four energy totals and three percentage figures in text views. onCreateView reads the station id
 * and an optional flag from the arguments and picks the date (today, or yesterday when the flag is
 * "6"). It then asks the presenter to fetch data for that station id and a yyyyMMdd date string.
 * The presenter answers through the IRealEnergyView callbacks: showEnergyData fills the text
 * views, and showRealEnergyData_Bar builds the chart. The refresh icon, setTime and setStationId
 * all re-fetch using the shared stationId and time fields.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.velrevio.dnx.module_IECM.bean.DayEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.RealEnergyPresenter;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RealEnergyFragment_Bar extends BaseFragment<IRealEnergyView, RealEnergyPresenter> implements
        IRealEnergyView {

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.barchart)
    BarChart mChart;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.tv_total_dd)
    TextView tvTotalDd;
    @BindView(R.id.tv_feng_dd)
    TextView tvFengDd;
    @BindView(R.id.tv_gu_dd)
    TextView tvGuDd;
    @BindView(R.id.tv_ping_dd)
    TextView tvPingDd;
    @BindView(R.id.tv_feng_per)
    TextView tvFengPer;
    @BindView(R.id.tv_gu_per)
    TextView tvGuPer;
    @BindView(R.id.tv_ping_per)
    TextView tvPingPer;
    private View view;
    Unbinder unbinder;
    private String stationId = "";
    private String flag = "";
    Calendar calendar;

    /**
     * Defaults to the current day as year, two-digit month and two-digit day with no separators.
     * It is fixed when the fragment object is created, not when data is fetched.
     */
    private String time = new SimpleDateFormat("yyyyMMdd").format(new Date());

    /**
     * Maps a bar's x index to its label, so bar i is labelled "i:00". It holds 25 labels, for
     * indices 0 to 24.
     */
    private String[] xValues_time = {"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00",
            "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RealEnergyPresenter createPresenter() {
        return new RealEnergyPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_real_energy_bar, null);
        // Views must be bound before anything touches them; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Must run before the flag check and the fetch below, because both read the stationId and
        // flag it sets.
        getData();

        // flag "6" shows the previous day
        if ("6".equals(flag)) {
            calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DATE);
            // Calendar is lenient by default, so subtracting a day on the 1st rolls back into the
            // previous month, and on the first of the year into the previous year.
            calendar.set(Calendar.DATE, day - 1);
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DATE);
            // Zero-pads month and day so the string matches the yyyyMMdd default; for example,
            // month 3 and day 7 give "03" and "07".
            time = y + "" + (m < 10 ? "0" + m : m) + "" + (d < 10 ? "0" + d : d);
        }

        initView();
        initData();

        return view;
    }

    private void initData() {
        // Concatenating with "" turns a null stationId into the text "null" rather than passing
        // null to the presenter.
        mPresenter.fetch("" + stationId, time);
    }


    private void getData() {
        // Requires arguments to be set. When no flag is supplied, flag keeps its empty default, so
        // the later equals checks never see null.
        stationId = getArguments().getString("stationId");
        if (getArguments().getString("flag") != null) {
            flag = getArguments().getString("flag");
        }
    }

    private void initView() {
        if (flag.equals("6") && calendar != null) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DATE);
        }

    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Re-requests the same station and date; both spinners are started by the presenter's
        // loading callbacks, not here.
        mPresenter.fetch("" + stationId, time);
    }

    /**
     * Replaces the date and fetches at once, so the presenter must already exist, which means this
     * must be called after it is created.
     */
    public void setTime(String time) {
        this.time = time;
        mPresenter.fetch("" + stationId, time);
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
        // Re-fetches for the new station using the current time value.
        initData();
    }

    @Override
    public void showRealEnergyLoading() {
        // Spinner for the chart; showRealEnergyData_Bar stops it.
        rotateloading.start();
    }

    @Override
    public void showEnergyLoading() {
        // Spinner for the summary text views; showEnergyData stops it.
        rotateloading2.start();
    }

    @Override
    public void showEnergyData(DayEnergyBean bean) {
        tvTotalDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getTotalEnergy()));
        tvFengDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getPeakEnergy()));
        tvGuDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getLowEnergy()));
        tvPingDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(bean.getFlatEnergy()));

        // Percentages are shown with the "%" sign stripped. A null value leaves whatever text the
        // view already held.
        if(bean.getFengPer() != null){
            tvFengPer.setText(bean.getFengPer().replace("%", ""));
        }
        if(bean.getGuPer() != null){
            tvGuPer.setText(bean.getGuPer().replace("%", ""));
        }
        if(bean.getPingPer() != null){
            tvPingPer.setText(bean.getPingPer().replace("%", ""));
        }

        rotateloading2.stop();
    }

    @Override
    public void showRealEnergyData(List<Float> list) {
    }

    @Override
    public void showRealEnergyData_Bar(List<Float> data) {
        // The whole chart setup is repeated on every data callback, not just the first.
        mChart.setDrawBarShadow(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis positions get no label; any other value is truncated to an int and
                // used as an index into xValues_time, so 3.0 shows "3:00".
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        // The marker casts the tapped x position to an index. It shows that hour's label and the
        // raw float from the same list this call received.
        MyMarkerViewForOneBar myMarkerView = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float pos, TextView tvTime, TextView tvData, TextView tvUint) {
                int index = (int) pos;
                tvTime.setText(xValues_time[index]);
                tvData.setText("电量：" + data.get(index));
            }
        });
        myMarkerView.setChartView(mChart);
        mChart.setMarker(myMarkerView);

        setData(data);
        rotateloading.stop();
    }

    private void setData(List<Float> values) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // Each bar uses its list index as x and the value as y; for example, 24 values give bars
        // at x = 0 to 23.
        for (int i = 0; i < values.size(); i++) {
            yValues.add(new BarEntry(i, values.get(i)));
        }

        // If a chart dataset already exists, its entries are replaced in place. Both the data and
        // the chart are then notified so bounds and axes recompute; without this the old scale
        // would remain.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {

            ((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(yValues);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {

            // Only the first call creates the dataset: a single colour, no value labels, and bars
            // 0.6 of one x unit wide.
            BarDataSet barDataSet = new BarDataSet(yValues, "实时电量");

            barDataSet.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.n_line_today)});
            barDataSet.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);
            mChart.setData(data);
        }

        // Replays a one-second vertical animation after both the first build and every update.
        mChart.animateY(1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so no callback writes to views of a destroyed layout.
        unbinder.unbind();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> list) {

    }
}
