/*
 * Shows a year of monthly power values as a line chart, with maximum, minimum and average figures
 * and, when a transformer id is given, load figures for it. onCreateView binds the views, getData
 * reads the arguments and sets the labels, and initData starts the presenter fetch for the station
 * and year, plus a separate Retrofit request for load data when transId is non-empty. The view
 * callbacks below fill the chart and text fields and start or stop two spinners: rotateloading for
 * the chart and rotateloading2 for the summary. stationId, transId, typeId, time, cap and the
 * three limits derived from cap are shared by every request and redraw, and setTime and
 * setStationId change them and reload.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.YearPowerPresenter;
import com.velrevio.dnx.module_IECM.utils.Utility;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearPowerFragment extends BaseFragment<IYearPowerView, YearPowerPresenter> implements IYearPowerView {
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    @BindView(R.id.tv_max_power)
    TextView tvMaxPower;
    @BindView(R.id.tv_max_power_occurtime)
    TextView tvMaxPowerOccurtime;
    @BindView(R.id.tv_min_power)
    TextView tvMinPower;
    @BindView(R.id.tv_min_power_occurtime)
    TextView tvMinPowerOccurtime;
    @BindView(R.id.tv_avg_power)
    TextView tvAvgPower;
    @BindView(R.id.tv_peaklow_diff)
    TextView tvPeaklowDiff;
    @BindView(R.id.tv_peaklow_diff_rate)
    TextView tvPeaklowDiffRate;
    @BindView(R.id.tv_power_rate)
    TextView tvPowerRate;
    @BindView(R.id.tv_max_fuzai)
    TextView tvMaxFuzai;
    @BindView(R.id.tv_max_fuzai_per)
    TextView tvMaxFuzaiPer;
    @BindView(R.id.tv_avg_fuzai)
    TextView tvAvgFuzai;
    @BindView(R.id.tv_min_fuzai_per)
    TextView tvMinFuzaiPer;
    @BindView(R.id.ll_fuzai)
    LinearLayout llFuzai;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_line_desc)
    TextView tvLineDesc;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_max_desc)
    TextView tvMaxDesc;
    @BindView(R.id.tv_min_desc)
    TextView tvMinDesc;
    @BindView(R.id.tv_avg_desc)
    TextView tvAvgDesc;
    @BindView(R.id.ll_off)
    LinearLayout llOff;

    private String stationId = "";
    private String transId = "";
    private String typeId = "";
    Unbinder unbinder;
    private float cap = 0;
    private float overloadLimit = 0, fullLoadLimit = 0, heavyLoadLimit = 0;
    private boolean isLoad;
    /**
     * Four-digit year of the current date; it is the period sent to both requests until setTime
     * replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    /**
     * Twelve month labels indexed 0 to 11 by the chart's x value; both the axis formatter and the
     * marker read them.
     */
    private String xValues_year[] = {"1月", "2月", "3月", "4月", "5月",
            "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_power, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must run after binding because it writes text into bound views, and before
        // initData because it fills stationId and transId, which the fetch reads.
        getData();
        initData();
        return view;
    }

    private void initData() {
        mPresenter.fetch(stationId+"", time);
        // transId starts as "", so the load request is skipped unless the arguments or
        // setStationId supplied an id.
        if (!transId.equals("")) {
            initTransData();
        }
    }

    private void initTransData() {
        Map<String, String> map = new HashMap<>();
        map.put("trans_id", transId);
        map.put("seltime", time);
        // Sends trans_id and seltime as a map and runs the call asynchronously, so the result
        // arrives later on a callback.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getTransData(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // onDestroyView unbinds and sets the view fields to null, so a response
                        // that arrives after the view is gone is dropped here.
                        if (response.body() == null || tvMaxFuzai == null)
                            return;
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only code "1" fills the panel. A missing key throws JSONException,
                            // which is caught and printed, leaving the views unchanged. The
                            // average load rate is written into tvMinFuzaiPer.
                            if (jsonObject.getString("code").equals("1")) {
                                jsonObject = jsonObject.getJSONObject("msg");
                                String max_load = jsonObject.getString("maxload");
                                String max_loadrate = jsonObject.getString("maxloadrate");
                                String avg_load = jsonObject.getString("avgload");
                                String avg_loadrate = jsonObject.getString("avgloadrate");
                                tvMaxFuzai.setText(max_load);
                                tvMaxFuzaiPer.setText(max_loadrate);
                                tvAvgFuzai.setText(avg_load);
                                tvMinFuzaiPer.setText(avg_loadrate);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed call is ignored, so the load views keep their previous text.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    private void getData() {
        Bundle bundle = getArguments();
        stationId = bundle.getString("stationId");
        typeId = bundle.getString("typeId");
        // typeId "701" switches the labels to generation-power wording and hides llOff; any other
        // value keeps the layout's own labels.
        if (typeId.equals("701")) {
            tvDesc1.setText("发电功率曲线(月平均)");
            tvLineDesc.setText("功率");
            tvDesc2.setText("发电功率分析");
            tvMaxDesc.setText("最大功率kW");
            tvMinDesc.setText("最小功率kW");
            tvAvgDesc.setText("平均功率kW");
            llOff.setVisibility(View.GONE);
        }

        // A transId argument shows the load panel and derives the limits from cap, for example cap
        // 500 gives overload 550, full 500 and heavy 400.
        if (bundle.getString("transId") != null) {
            transId = bundle.getString("transId");
            llFuzai.setVisibility(View.VISIBLE);
            cap = bundle.getFloat("cap");
            overloadLimit = cap * 1.1F;
            fullLoadLimit = cap;
            heavyLoadLimit = cap * 0.8F;
        }
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Replaces the period and refetches everything; results are written into bound views, so the
     * view must exist.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Derives the same limits as getData, but does not change the visibility of llFuzai.
     */
    public void setStationId(String stationId, String transId, float cap) {
        this.stationId = stationId;
        this.transId = transId;
        this.cap = cap;
        overloadLimit = 1.1F * cap;
        fullLoadLimit = cap;
        heavyLoadLimit = cap * 0.8F;
        initData();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> data) {
    }

    @Override
    public void showLinechartPowerData(final YearLinechartPowerBean1 data) {
        // Skips clearing on the first draw. Later draws clear the chart, which drops its data, so
        // setData builds a new data set each time.
        if (isLoad) {
            mChart.clear();
        } else {
            isLoad = true;
        }
        mChart.setDrawGridBackground(false);
        Description desc = mChart.getDescription();
        desc.setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);
        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getContext(), R.layout.my_marker_view_for_one_bar,
                new OnMutiBarListener() {
                    @Override
                    public void click(float x, TextView time, TextView value, TextView unit) {
                        // The marker's x is truncated to a month index, so x 2.0 shows "3月" with
                        // the third entry of getMonthPowers, prefixed by power or load wording
                        // depending on typeId.
                        int index = (int) x;
                        time.setText(xValues_year[index]);

                        value.setText((typeId.equals("701") ? "功率：" : "负荷：") + data.getMonthPowers().get(index) + " kW");
                    }
                });
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        XAxis xAxis = mChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis ticks outside 0 to 11 would fall outside the label array, so they get "0"
                // instead.
                if (value < 0 || value >= 12) {
                    return "0";
                }
                return xValues_year[(int) value];
            }
        });
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        YAxis leftAxis = mChart.getAxisLeft();
        // Limit lines are removed on every redraw so repeated calls do not stack duplicates.
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // A cap of 0 means no limits are known, so no lines are drawn. Otherwise three dashed
        // lines mark overload, full and heavy load, and each label shows its value.
        if (cap != 0) {
            LimitLine ll1 = new LimitLine(overloadLimit, "超载标准 " + overloadLimit);
            ll1.setLineWidth(2f);
            ll1.setLineColor(Color.RED);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll1.setTextSize(10f);
            ll1.setTextColor(Color.RED);
            LimitLine ll2 = new LimitLine(fullLoadLimit, "满载标准 " + fullLoadLimit);
            ll2.setLineWidth(2f);
            ll2.setLineColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll2.setTextSize(10f);
            ll2.setTextColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));
            LimitLine ll3 = new LimitLine(heavyLoadLimit, "重载标准 " + heavyLoadLimit);
            ll3.setLineWidth(2f);
            ll3.setLineColor(ContextCompat.getColor(getActivity(), R.color.n_green));
            ll3.enableDashedLine(10f, 10f, 0f);
            ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll3.setTextSize(10f);
            ll3.setTextColor(ContextCompat.getColor(getActivity(), R.color.n_green));
            leftAxis.addLimitLine(ll1);
            leftAxis.addLimitLine(ll2);
            leftAxis.addLimitLine(ll3);
        }

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Data is set after the axes are configured, because setData reads cap and overloadLimit
        // to adjust the left axis maximum.
        setData(data);

        mChart.animateX(2500);

        // get the legend
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
        // Stops the chart spinner only after the chart has been rebuilt.
        rotateloading.stop();
    }

    /**
     * Builds one entry per month, skipping "-" but keeping the index as x, so gaps stay in place:
     * ["-", "3.5"] gives a single entry at x 1. Any other non-numeric text makes Float.valueOf
     * throw NumberFormatException.
     */
    private void setData(YearLinechartPowerBean1 data) {
        ArrayList<Entry> values = new ArrayList<>();
        List<String> data1 = data.getMonthPowers();
        for (int i = 0; i < data1.size(); i++) {
            if (!data1.get(i).equals("-"))
                values.add(new Entry(i, Float.valueOf(data1.get(i))));
        }

        // An existing first data set gets the new values and both data and chart are told they
        // changed; otherwise a styled cubic line set with circles and no value labels is created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);

            // set data
            mChart.setData(lineData);

        }
        // The maximum is reset on each call, then raised to overloadLimit when the data stays
        // below it, so the overload line remains visible: cap 500 and a data maximum of 420 give a
        // top of 550.
        mChart.getAxisLeft().resetAxisMaximum();
        if (cap != 0 && mChart != null && mChart.getYMax() < overloadLimit) {
            mChart.getAxisLeft().setAxisMaximum(overloadLimit);
        }
    }

    /**
     * Parses num and formats it with two decimals using DecimalFormat's default rounding, for
     * example "3.14159" becomes "3.14"; non-numeric input throws NumberFormatException.
     */
    public static String getTwoDecimal(String num) {
        double result1 = Double.valueOf(num);
        DecimalFormat fnum = new DecimalFormat("0.00");
        String dd = fnum.format(result1);
        return String.valueOf(dd);
    }

    @Override
    public void showPowerData(YearPowerBean yearPowerBean) {
        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(yearPowerBean.getMaxPower()));
        // Times of five characters or fewer, after trimming, show "-". Longer times keep
        // characters 5 to 16, so a "yyyy-MM-dd HH:mm:ss" value loses the year and seconds.
        if (yearPowerBean.getMaxPowerOccurTime() != null && yearPowerBean.getMaxPowerOccurTime().trim().length() > 5)
            tvMaxPowerOccurtime.setText(yearPowerBean.getMaxPowerOccurTime().trim().substring(5, Math.min(16, yearPowerBean.getMaxPowerOccurTime().trim().length())));//只显示月份和时分
        else
            tvMaxPowerOccurtime.setText("-");
        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(yearPowerBean.getMinPower()));
        if (yearPowerBean.getMinPowerOccurTime() != null && yearPowerBean.getMinPowerOccurTime().trim().length() > 5)
            tvMinPowerOccurtime.setText(yearPowerBean.getMinPowerOccurTime().trim().substring(5, Math.min(16, yearPowerBean.getMinPowerOccurTime().trim().length())));//只显示月份和时分
        else
            tvMinPowerOccurtime.setText("-");
        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(yearPowerBean.getAvgPower()));
        // The derived figures are set only when all three values parse. Otherwise those fields
        // keep their previous text. With max 200, min 50 and avg 120, the difference is 150, the
        // difference rate is 150 / 200 * 100 = 75, and the power rate is 120 / 200 * 100 = 60. A
        // max of 0 makes the double divisions give Infinity or NaN.
        if (isDouble(yearPowerBean.getMaxPower()) && isDouble(yearPowerBean.getMinPower()) && isDouble(yearPowerBean.getAvgPower())) {
            tvPeaklowDiff.setText(Utility.saveTwoPoints(Double.valueOf(yearPowerBean.getMaxPower()) - Double.valueOf(yearPowerBean.getMinPower())));
            tvPeaklowDiffRate.setText(Utility.saveTwoPoints((Double.valueOf(yearPowerBean.getMaxPower()) - Double.valueOf(yearPowerBean.getMinPower())) / Double.valueOf(yearPowerBean.getMaxPower()) * 100));
            tvPowerRate.setText(Utility.saveTwoPoints(Double.valueOf(yearPowerBean.getAvgPower()) / Double.valueOf(yearPowerBean.getMaxPower()) * 100));
        }
        // Stops the summary spinner even when the derived figures were skipped.
        rotateloading2.stop();
    }


    @Override
    public void showLinechartPowerLoading() {
        rotateloading.start();
    }

    @Override
    public void lineFailure() {
        rotateloading.stop();
    }

    @Override
    public void showPowerFailure() {
        rotateloading2.stop();
    }

    @Override
    public void showPowerLoading() {
        rotateloading2.start();
    }

    /**
     * Returns false for null; otherwise the trimmed text must parse as a double.
     */
    private boolean isDouble(String value) {
        if (value == null) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected YearPowerPresenter createPresenter() {
        return new YearPowerPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null, which the load callback's null check relies
        // on.
        unbinder.unbind();
    }
}
