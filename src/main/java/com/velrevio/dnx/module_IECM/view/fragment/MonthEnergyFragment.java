/*
 * Shows one month's peak, low and flat energy for a station as a pie chart, with text totals and
 * percentages. In onCreateView the fragment binds its views, reads stationId and flag from its
 * arguments, and then asks MonthEnergyPresenter to fetch data for stationId and the month in time.
 * The refresh icon, setTime and setStationId each start the same fetch. Through the
 * IMonthEnergyView callbacks, showLoading starts both spinners and showMonthData configures and
 * fills the chart and then stops them.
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
import com.velrevio.dnx.module_IECM.bean.MonthEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonthEnergyPresenter;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthEnergyFragment extends BaseFragment<IMonthEnergyView, MonthEnergyPresenter> implements IMonthEnergyView {
  /**
   * The handle returned by ButterKnife.bind; onDestroyView uses it to clear the bound fields.
   */
  Unbinder unbinder;
  @BindView(R.id.iv_refresh)
  ImageView ivRefresh;
  @BindView(R.id.rotateloading)
  RotateLoading rotateloading;
  @BindView(R.id.pieChart)
  PieChart mChart;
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
  @BindView(R.id.tv_feng)
  TextView tvFeng;
  @BindView(R.id.tv_gu)
  TextView tvGu;
  @BindView(R.id.tv_ping)
  TextView tvPing;
  @BindView(R.id.tv_feng_per)
  TextView tvFengPer;
  @BindView(R.id.tv_gu_per)
  TextView tvGuPer;
  @BindView(R.id.tv_ping_per)
  TextView tvPingPer;

  private View view;
  private String stationId = "";
  /**
   * The default month comes from the device clock at construction, as a six-digit year-and-month
   * string in yyyyMM form.
   */
  private String time = new SimpleDateFormat("yyyyMM").format(new Date());
  /**
   * Stays empty unless the arguments supply a non-null flag.
   */
  String flag = "";

  @Override
  protected MonthEnergyPresenter createPresenter() {
    return new MonthEnergyPresenter();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_month_energy, null);
    unbinder = ButterKnife.bind(this, view);
    // getData must run before initData so that the first fetch uses the stationId from the
    // arguments rather than the empty default.
    getData();
    initData();
    return view;
  }

  private void initData() {
    // Each call starts a fresh fetch with whatever stationId and time hold at that moment.
    mPresenter.fetch("" + stationId, time);
  }

  private void getData() {
    // Requires the fragment to have been created with an arguments Bundle; a missing key makes
    // getString return null.
    stationId = getArguments().getString("stationId");
    if (getArguments().getString("flag") != null) {
      flag = getArguments().getString("flag");
    }
  }

  @OnClick(R.id.iv_refresh)
  public void onViewClicked() {
    initData();
  }

  /**
   * Replaces the month and refetches at once; the presenter receives the value as it is.
   */
  public void setTime(String curTime) {
    this.time = curTime;
    initData();
  }

  public void setStationId(String id) {
    this.stationId = id;
    initData();
  }

  @Override
  public void storeAndShowTransfData(List<TransfInfoBean> data) {

  }

  @Override
  public void showMonthData(MonthEnergyBean data) {
    // The chart is reconfigured on every call before its data is set, so each refresh applies the
    // same settings.
    mChart.setUsePercentValues(true);//是否使用百分比
    mChart.getDescription().setEnabled(false);
    mChart.setExtraOffsets(5, 10, -15, 5);

    mChart.setDragDecelerationFrictionCoef(0.95f);

    mChart.setCenterText(generateCenterSpannableText());

    mChart.setDrawHoleEnabled(true);
    mChart.setHoleColor(Color.WHITE);

    mChart.setTransparentCircleColor(Color.WHITE);
    mChart.setTransparentCircleAlpha(110);

    // Both radii are percentages of the pie radius, which leaves a 3% translucent ring around the
    // white hole.
    mChart.setHoleRadius(48f);
    mChart.setTransparentCircleRadius(51f);

    mChart.setDrawCenterText(true);

    mChart.setRotationAngle(0);
    // enable rotation of the chart by touch
    mChart.setRotationEnabled(true);
    mChart.setHighlightPerTapEnabled(true);

    Legend l = mChart.getLegend();
    l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
    l.setXEntrySpace(10f);
    l.setYEntrySpace(5f);

    mChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), R.color.text_color_default_black));
    mChart.setEntryLabelTextSize(15f);

    // The data is set before animateY so that the animation runs on the new entries.
    setData(data);

    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    rotateloading.stop();
    // Each energy string is formatted by MyTools2 for display.
    tvTotalDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(data.getTotalEnergy()));
    tvFengDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(data.getPeakEnergy()));
    tvGuDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(data.getLowEnergy()));
    tvPingDd.setText(MyTools2.getTwoDecimalFromStrEnergyOnlyW(data.getFlatEnergy()));
    // Percentages are shown without the sign, so "35.2%" becomes "35.2". A null value leaves the
    // previous text in place.
    if (data.getFengPer() != null) {
      tvFengPer.setText(data.getFengPer().replace("%", ""));
    }
    if (data.getGuPer() != null) {
      tvGuPer.setText(data.getGuPer().replace("%", ""));
    }
    if (data.getPingPer() != null) {
      tvPingPer.setText(data.getPingPer().replace("%", ""));
    }
    rotateloading2.stop();
  }

  @Override
  public void showLoading() {
    rotateloading.start();
    rotateloading2.start();
  }

  /**
   * setData takes the labels at indices 0, 1 and 2 for its peak, low and flat entries.
   */
  private String[] mParties = new String[]{
      "峰", "谷", "平", "Party D", "Party E", "Party F", "Party G", "Party H",
      "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O", "Party P", "Party Q",
      "Party R", "Party S", "Party T", "Party U", "Party V", "Party W", "Party X", "Party Y", "Party Z"
  };
  private void setData(MonthEnergyBean data) {

    ArrayList<PieEntry> entries = new ArrayList<>();

    // Values that MyTools2.isNumer rejects become a zero slice so that Float.valueOf is never
    // reached with them; "12.5" gives 12.5f. Taking the index modulo 26 leaves 0, 1 and 2
    // unchanged.
    entries.add(new PieEntry(MyTools2.isNumer(data.getPeakEnergy())? Float.valueOf(data.getPeakEnergy()): 0f, mParties[0 % mParties.length]));
    entries.add(new PieEntry(MyTools2.isNumer(data.getLowEnergy())? Float.valueOf(data.getLowEnergy()): 0f, mParties[1 % mParties.length]));
    entries.add(new PieEntry(MyTools2.isNumer(data.getFlatEnergy())? Float.valueOf(data.getFlatEnergy()): 0f, mParties[2 % mParties.length]));


    PieDataSet dataSet = new PieDataSet(entries, "峰谷平电量");
    dataSet.setSliceSpace(3f);
    dataSet.setSelectionShift(5f);// 选中态多出的长度

    // Labels and values are both drawn outside the slices and joined to them by value lines in the
    // secondary text colour.
    dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    dataSet.setValueLineColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
    // colors for the peak, valley and flat slices
    ArrayList<Integer> colors = new ArrayList<>();
    colors.add(ContextCompat.getColor(getActivity(), R.color.n_yellow));
    colors.add(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
    colors.add(ContextCompat.getColor(getActivity(), R.color.n_line_today));

    dataSet.setColors(colors);

    PieData pieData = new PieData(dataSet);
    // Because setUsePercentValues(true) is set, each value is shown as its share of the total with
    // a percent sign. For example, 20, 20 and 40 display as 25.0 %, 25.0 % and 50.0 %.
    pieData.setValueFormatter(new PercentFormatter());
    pieData.setValueTextSize(11f);
    pieData.setValueTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_default_black));

    mChart.setData(pieData);

    // Clears any slice highlighted under the previous data, so the new chart starts with nothing
    // selected.
    mChart.highlightValues(null);

    mChart.invalidate();
  }

  private SpannableString generateCenterSpannableText() {

    // The centre text is a single character, enlarged 1.7 times by a span covering indices 0 to 1.
    SpannableString s = new SpannableString("月");
    s.setSpan(new RelativeSizeSpan(1.7f), 0, 1, 0);
    return s;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, so no view callback may touch them until onCreateView
    // binds again.
    unbinder.unbind();
  }
}
