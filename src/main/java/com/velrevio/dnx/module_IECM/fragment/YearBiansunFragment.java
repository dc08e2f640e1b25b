/*
 * Shows yearly loss figures for one resourceId: the average, maximum and minimum as text, and a
 * month-by-month chart of loss value and loss rate. onCreateView binds the views, reads the id
 * through getData, and calls initData. initData sends the id as "transformerId" with the selected
 * year and fills the views from the response. The refresh icon, setTime and setStationId all call
 * initData again, and a request counter lets only the newest reply update the screen. initChart
 * configures the CombinedChart, and generateLineData builds its two line sets.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForMutiBar;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearBiansunFragment extends Fragment {
    @BindView(R.id.cChart)
    CombinedChart cChart;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_max_per)
    TextView tvMaxPer;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_min_per)
    TextView tvMinPer;
    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    @BindView(R.id.tv_avg_per)
    TextView tvAvgPer;
    Unbinder unbinder;
    /**
     * Incremented by each request. A reply whose captured number is older is dropped: if requests
     * 3 and 4 are in flight and reply 3 arrives last, then 3 != 4 and it is ignored.
     */
    private int requestSeq = 0;

    private String resourceId = "";
    /**
     * Defaults to the current four-digit year; setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    /**
     * Twelve month labels at indexes 0 to 11, read by both the axis formatter and the marker.
     */
    private String[] xValues_year = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
                                                 "7月", "8月", "9月", "10月", "11月", "12月"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_real_biansun, null);
        unbinder = ButterKnife.bind(this, v);

        // getData has to run first so that the request carries the id from the arguments.
        getData();
        initData();
        return v;
    }

    private void initData() {
        final int seq = ++requestSeq;
        Map<String, String>RetrofitManager = new HashMap<>();
        RetrofitManager.put("transformerId", resourceId);
        RetrofitManager.put("selTime", time);
        RetrofitManager2.getInstance().createReq(ApiService2.class).getBianSun(RetrofitManager)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // tvAvgPer is null once unbind has cleared the views, so a reply that
                        // arrives after onDestroyView does nothing.
                        if (response.body() == null || tvAvgPer == null || seq != requestSeq) {
                            return;
                        }

                        Utils2.print("------  "+response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any code other than "1" leaves the values already on screen.
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject object = jsonObject.getJSONObject("msg");
                                String lossAvgRate = object.getString("lossAvgRate");
                                String lossAvgValue = object.getString("lossAvgValue");
                                String lossMaxRate = object.getString("lossMaxRate");
                                String lossMaxValue = object.getString("lossMaxValue");
                                String lossMaxTime = object.getString("lossMaxTime");
                                String lossMinRate = object.getString("lossMinRate");
                                String lossMinValue = object.getString("lossMinValue");
                                String lossMinTime = object.getString("lossMinTime");

                                tvAvgPer.setText(MyTools2.getTwoDecimalFromStr(lossAvgRate));
                                tvAvg.setText(MyTools2.getTwoDecimalFromStr(lossAvgValue));

                                tvMaxPer.setText(MyTools2.getTwoDecimalFromStr(lossMaxRate));
                                tvMax.setText( MyTools2.getTwoDecimalFromStr(lossMaxValue));
                                // The time is shown only when it is a real string longer than
                                // seven characters. Then its first seven characters follow the
                                // occurrence-time label.
                                if (lossMaxTime != null && !"null".equals(lossMaxTime) && lossMaxTime.length() > 7)
                                    tvMaxTime.setText("发生时间：" + lossMaxTime.substring(0, 7));

                                tvMinPer.setText(MyTools2.getTwoDecimalFromStr(lossMinRate));
                                tvMin.setText(MyTools2.getTwoDecimalFromStr(lossMinValue));
                                if (lossMinTime != null && !"null".equals(lossMinTime) && lossMinTime.length() > 7)
                                    tvMinTime.setText("发生时间：" + lossMinTime.substring(0, 7));

                                JSONObject obj2 = object.getJSONObject("loadRateCurve");

                                JSONArray serArray = obj2.getJSONArray("series");
                                // The chart is redrawn only when series has at least two entries:
                                // index 0 holds loss values and index 1 holds loss rates.
                                // Otherwise the chart keeps its earlier data.
                                if(serArray.length()> 1){
                                    JSONArray array_val = serArray.getJSONObject(0).getJSONArray("data");
                                    List<Float> lossValue = new ArrayList<>();
                                    for(int i = 0; i < array_val.length(); i++){
                                        String str = array_val.getString(i);
                                        // A "-" placeholder becomes -1, so each list keeps one
                                        // slot per month and stays aligned with the labels.
                                        lossValue.add(Float.parseFloat("-".equals(str)?"-1":str));
                                    }

                                    JSONArray array_ratio = serArray.getJSONObject(1).getJSONArray("data");
                                    List<Float> lossRatio = new ArrayList<>();
                                    for(int i = 0; i < array_ratio.length(); i++){
                                        String str = array_ratio.getString(i);
                                        lossRatio.add(Float.parseFloat("-".equals(str)?"-1":str));
                                    }

                                    initChart(lossValue, lossRatio);
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    private void getData() {
        resourceId = getArguments().getString("resourceId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    public void setTime(String time) {
        this.time = time;
        initData();
    }

    public void setStationId(String id) {
        resourceId = id;
        initData();
    }

    /**
     * Called on each successful reply. It reconfigures the whole chart and creates a new marker
     * that reads the two lists passed in, so each list needs an index for every month the user can
     * highlight.
     */
    private void initChart(List<Float>values_curr, List<Float>values_yesd) {
        cChart.getDescription().setEnabled(false);
        cChart.setBackgroundColor(Color.WHITE);
        cChart.setDrawGridBackground(false);
        cChart.setDrawBarShadow(false);
        cChart.setHighlightFullBarEnabled(false);
        MyMarkerViewForMutiBar mv = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView tv, TextView tv1, TextView tv2) {
                // Points sit at index+0.5, so taking the floor recovers the month: x 4.5 becomes
                // 4, which shows "5月".
                tv.setText(xValues_year[(int)Math.floor(x)]);
                // -1 marks a missing value ("-" in the response)
                tv1.setText("变损值：" + (values_curr.get((int)Math.floor(x)) == -1f?"-" :values_curr.get((int)Math.floor(x))) + " kWh");
                tv2.setText("变损率：" + (values_yesd.get((int)Math.floor(x)) == -1f?"-":values_yesd.get((int)Math.floor(x)))+ " %");
            }
        });
        mv.setChartView(cChart);
        cChart.setMarker(mv);
        cChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE,
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
        });

        Legend l = cChart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = cChart.getAxisRight();
        // The right axis carries the loss rate without grid lines, so only the left axis's dashed
        // grid is drawn.
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextSize(10);

        YAxis leftAxis = cChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10, 10, 0);
        // The left axis carries the loss values and starts at zero.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10);

        XAxis xAxis = cChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // A granularity of 1 keeps labels on whole numbers, so the int cast in the formatter maps
        // value 3 to "4月". A negative value gets an empty label.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];
            }
        });

        CombinedData data = new CombinedData();
        LineData lineData = generateLineData(values_curr, values_yesd);
        data.setData(lineData);
        // Leaves a quarter unit past the last point. With all twelve months present, xMax is 11.5
        // and the axis ends at 11.75.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        cChart.setData(data);
        cChart.invalidate();
    }

    /**
     * values_curr becomes the line on the left axis and values_yesd the line on the right axis.
     * Any entry equal to -1 is skipped, so that month has no point and the curve joins its
     * neighbours. The remaining points keep their month positions.
     */
    private LineData generateLineData(List<Float>values_curr,List<Float>values_yesd) {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<Entry> entries1 = new ArrayList<Entry>();
        for (int index = 0; index < values_curr.size(); index++) {

            if (values_curr.get(index) != -1f) {
                // The +0.5 places each month midway between whole-number grid lines.
                entries.add(new Entry( index+0.5f, values_curr.get(index)));
            }
        }
        for (int index = 0; index < values_yesd.size(); index++) {
            if (values_yesd.get(index) != -1f) {
                entries1.add(new Entry(index+0.5f, values_yesd.get(index)));
            }
        }

        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
        set.setLineWidth(2.5f);
        set.setCircleColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
        set.setCircleRadius(3f);
        set.setFillColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Values are not printed on the points; the marker shows them when a point is tapped.
        set.setDrawValues(false);

        LineDataSet set1 = new LineDataSet(entries1, "");
        set1.setColor(ContextCompat.getColor(getActivity(),R.color.n_line_yesterday));
        set1.setLineWidth(2.5f);
        set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.n_line_yesterday));
        set1.setCircleRadius(3f);
        set1.setFillColor(ContextCompat.getColor(getActivity(),R.color.n_line_yesterday));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        d.addDataSet(set);
        d.addDataSet(set1);
        return d;
    }

    /**
     * Parses the string as a double and always formats it with two decimals: "5" gives "5.00" and
     * "3.14159" gives "3.14". Non-numeric text throws NumberFormatException.
     */
    public static String getTwoDecimal(String num) {
        double dn = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dn));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null, which the response check relies on.
        unbinder.unbind();
    }
}
