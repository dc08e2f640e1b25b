/*
 * Shows an energy breakdown for one station and period: a pie chart of three energy components and
 * a list of per-month rows. On view creation it reads the station id and flag from the arguments,
 * attaches the list adapter, then asks the presenter to fetch for that station and the current
 * year. The presenter answers through the view-interface methods, which fill the chart or the
 * shared list and stop the matching spinner. setTime, setStationId and the refresh or charge
 * clicks each re-run a fetch with the stored station id and time.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.velrevio.dnx.module_IECM.adapter.EnergyAdapter;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.YearEnergyPresenter;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own view for the presenter from createPresenter; mPresenter, used throughout, is
 * inherited from BaseFragment.
 */
public class YearEnergyFragment_New1 extends BaseFragment<IYearEnergyView, YearEnergyPresenter> implements IYearEnergyView {

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;

    /**
     * Backing list handed to the adapter; showYearPerMonthData refills this same instance rather
     * than replacing it.
     */
    private List<YearEnergyPerMonBean> data = new ArrayList<YearEnergyPerMonBean>();
    private EnergyAdapter mAdapter;
    private String stationId = "";
    /**
     * Defaults to the current year as a four-digit string.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    private List<TransfInfoBean> list;
    String flag = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected YearEnergyPresenter createPresenter() {
        return new YearEnergyPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_energy_new1, null);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: stationId must be read before initData fetches, and the adapter must
        // exist before showYearPerMonthData calls notifyDataSetChanged.
        getData();
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Concatenating with "" always yields a String; a null stationId becomes the text "null".
        mPresenter.fetch("" + stationId, time);
    }

    private void getData() {
        Bundle arguments = getArguments();
        // Bundle.getString returns null for a missing key; flag then keeps its "" default, while
        // stationId takes the null.
        stationId = arguments.getString("stationId");
        if (arguments.getString("flag") != null) {
            flag = arguments.getString("flag");
        }
    }

    private void initView() {
        mAdapter = new EnergyAdapter(getContext(), R.layout.listviewitem_energy, data);
        lv.setAdapter(mAdapter);
    }

    /**
     * Stores the period so later refreshes and charge requests reuse it, then fetches at once.
     */
    public void setTime(String time) {
        this.time = time;
        mPresenter.fetch("" + stationId, time);
    }

    /**
     * Refetches through initData, so the last time set is reused.
     */
    public void setStationId(String stationId) {
        this.stationId = stationId;

        initData();
    }

    @OnClick({R.id.iv_refresh, R.id.tv_energy, R.id.tv_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                mPresenter.fetch("" + stationId, time);
                break;
            case R.id.tv_energy:
                break;
            case R.id.tv_charge:
                // Highlights the charge label in blue (0,161,233) and resets the energy label to
                // black, then requests charge-per-month data for the same station and time.
                tvEnergy.setTextColor(Color.rgb(0, 0, 0));
                tvCharge.setTextColor(Color.rgb(0, 161, 233));
                mPresenter.fetchChargePerMonth("" + stationId, time);
                break;
        }
    }

    @Override
    public void showPieYearData(YearEnergyBean bean) {
        // With percent values on and the PercentFormatter below, each slice shows its share of the
        // total: values 30, 50 and 20 display as 30%, 50% and 20%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, -15, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(48f);
        mChart.setTransparentCircleRadius(51f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(5f);
        mChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), R.color.text_color_default_black));
        mChart.setEntryLabelTextSize(15f);

        // Styling is reapplied on every result; the animation runs over the new data, then the pie
        // spinner started by showPieLoading is stopped.
        setData(bean);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        rotateloading.stop();
    }

    private void setData(YearEnergyBean pieData) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Each value is cast to float for the entry; the three colors added below are applied to
        // slices in this same entry order.
        entries.add(new PieEntry((float) pieData.getPeakEnergy(), mParties[0]));
        entries.add(new PieEntry((float) pieData.getLowEnergy(), mParties[1]));
        entries.add(new PieEntry((float) pieData.getFlatEnergy(), mParties[2]));
        PieDataSet dataSet = new PieDataSet(entries, "峰谷平电量");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(ContextCompat.getColor(getActivity(), R.color.n_yellow));
        colors.add(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
        colors.add(ContextCompat.getColor(getActivity(), R.color.n_line_today));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_default_black));
        mChart.setData(data);
        // Clears any highlight left from earlier data before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("年");
        // The span covers index 0 to 1, the whole one-character text, enlarging it 1.7 times.
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 1, 0);
        return s;
    }

    @Override
    public void showYearPerMonthData(List<YearEnergyPerMonBean> list) {
        // Clearing first makes each response replace the previous rows; an empty list leaves the
        // list view empty.
        data.clear();
        for (YearEnergyPerMonBean bean : list) {
            data.add(bean);
        }
        mAdapter.notifyDataSetChanged();
        rotateloading2.stop();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> list) {

    }

    @Override
    public void showPieLoading() {
        // Pie and list have separate spinners, so each stops only when its own result arrives.
        rotateloading.start();
    }

    @Override
    public void showListLoading() {
        rotateloading2.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches click listeners; the binding throws if unbound
        // twice.
        unbinder.unbind();
    }


    /**
     * Slice labels indexed by setData: index 0 goes with the peak value, 1 with the low value, 2
     * with the flat value.
     */
    private String[] mParties = new String[]{
            "峰", "谷", "平", "Party D", "Party E", "Party F", "Party G", "Party H",
            "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O", "Party P",
            "Party Q", "Party R", "Party S", "Party T", "Party U", "Party V", "Party W", "Party X",
            "Party Y", "Party Z"
    };

}
