/*
 * Shows a monthly summary for one resource: average, maximum and minimum value and rate pairs, the
 * dates of the two extremes, and a two-line chart across the days of the month. onCreateView reads
 * the id from the arguments, then initData posts transformerId and selTime through Retrofit. The
 * asynchronous callback fills the text views and passes two parsed series to initChart, which
 * builds the marker and axes and gets its line data from generateLineData. The refresh icon,
 * setTime and setStationId each update the shared request state (resourceId, time) and send the
 * same request again. Views are bound by ButterKnife and released in onDestroyView.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.graphics.Color;
import android.os.Bundle;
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

public class MonthBiansunFragment extends Fragment {

    /**
     * Holds the binding from onCreateView; onDestroyView unbinds it, and a second unbind on the
     * same binding throws.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_avg_per)
    TextView tvAvgPer;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.tv_max_per)
    TextView tvMaxPer;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_min_per)
    TextView tvMinPer;
    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.cChart)
    CombinedChart cChart;
    /**
     * Sent as transformerId; set from the "resourceId" argument in getData and replaced by
     * setStationId.
     */
    private String resourceId = "";
    /**
     * Sent as selTime; defaults to the current month in yyyyMM form and is replaced unchanged by
     * setTime.
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before initData so the views exist by the time the callback writes to
        // them.
        View inflate = inflater.inflate(R.layout.fragment_real_biansun, null);
        unbinder = ButterKnife.bind(this, inflate);
        // getData must run first because initData copies resourceId into the request.
        getData();
        initData();
        return inflate;
    }

    private void initData() {
        // A fresh map is built per call, so each request carries the resourceId and time current
        // at enqueue; later changes affect only later requests.
        Map<String, String> params = new HashMap<>();
        params.put("transformerId", resourceId);
        params.put("selTime", time);
        RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .getBianSun(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // A null body or a destroyed view leaves the screen untouched; the getView
                        // check keeps the callback off fields that unbind has set to null.
                        if (response.body() == null || getView() == null) return;
                        Utils2.print("------  " + response.body().toString());

                        JSONObject jsonObject = null;
                        try {
                            // Re-parses the Gson tree through its string form so the org.json
                            // getters can be used.
                            jsonObject = new JSONObject(response.body().toString());

                            String code = jsonObject.getString("code");

                            // Only code "1" fills the screen; any other code shows the server's
                            // msg text through Utils2.showTs.
                            if (code.equals("1")) {
                                JSONObject msg = jsonObject.getJSONObject("msg");

                                // getString throws JSONException on a missing key, which skips
                                // every later step and lands in the catch; views already set keep
                                // their new text.
                                String lossAvgRate = msg.getString("lossAvgRate");
                                String lossAvgValue = msg.getString("lossAvgValue");
                                String lossMaxRate = msg.getString("lossMaxRate");
                                String lossMaxValue = msg.getString("lossMaxValue");
                                String lossMaxTime = msg.getString("lossMaxTime");
                                String lossMinRate = msg.getString("lossMinRate");
                                String lossMinValue = msg.getString("lossMinValue");
                                String lossMinTime = msg.getString("lossMinTime");

                                tvAvgPer.setText(MyTools2.getTwoDecimalFromStr(lossAvgRate));
                                tvAvg.setText(MyTools2.getTwoDecimalFromStr(lossAvgValue));
                                tvMaxPer.setText(MyTools2.getTwoDecimalFromStr(lossMaxRate));
                                tvMax.setText(MyTools2.getTwoDecimalFromStr(lossMaxValue));
                                // Keeps the first ten characters, so a 16-character time is cut to
                                // its first 10; org.json's getString turns a JSON null into the
                                // text "null", which is rejected here, and the view then keeps its
                                // previous text.
                                if (null != lossMaxTime && !"null".equals(lossMaxTime) && lossMaxTime.length() >= 10) {
                                    tvMaxTime.setText("发生时间：" + lossMaxTime.substring(0, 10));
                                }

                                tvMinPer.setText(MyTools2.getTwoDecimalFromStr(lossMinRate));
                                tvMin.setText(MyTools2.getTwoDecimalFromStr(lossMinValue));
                                if (null != lossMinTime && !"null".equals(lossMinTime) && lossMinTime.length() >= 10) {
                                    tvMinTime.setText("发生时间：" + lossMinTime.substring(0, 10));
                                }

                                // Series index 0 is read as the loss values and index 1 as the
                                // rate values; with fewer than two series the chart keeps its
                                // previous data.
                                JSONObject loadRateCurve = msg.getJSONObject("loadRateCurve");
                                JSONArray series = loadRateCurve.getJSONArray("series");

                                if (series.length() > 1) {
                                    JSONArray array1 = series.getJSONObject(0).getJSONArray("data");
                                    List<Float> loss = new ArrayList<>();
                                    for (int i = 0; i < array1.length(); i++) {
                                        String s = array1.getString(i);
                                        // "-" from the server becomes the -1 sentinel that
                                        // generateLineData skips and the marker shows as "-". Any
                                        // other non-numeric text throws NumberFormatException,
                                        // which the catch below handles like a JSONException.
                                        loss.add("-".equals(s) ? -1f : Float.parseFloat(s));
                                    }

                                    // Same conversion as array1; the two lists may differ in
                                    // length, since each follows its own data array.
                                    JSONArray array2 = series.getJSONObject(1).getJSONArray("data");
                                    List<Float> rate = new ArrayList<>();
                                    for (int i = 0; i < array2.length(); i++) {
                                        String s = array2.getString(i);
                                        rate.add("-".equals(s) ? -1f : Float.parseFloat(s));
                                    }

                                    // loss arrives in initChart as todayList and rate as
                                    // yesterdayList.
                                    initChart(loss, rate);
                                }

                            } else {
                                String msg = jsonObject.getString("msg");
                                if (null != msg) {
                                    Utils2.showTs(msg);
                                }
                            }

                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, so the views keep whatever they showed before.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Expects the fragment to have been created with an arguments Bundle holding "resourceId".
     */
    private void getData() {
        Bundle arguments = getArguments();
        resourceId = arguments.getString("resourceId");
    }

    /**
     * Wired through the binding class; re-sends the request with the current resourceId and time.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Stores the month and requests at once; the value goes into selTime as given, while the
     * default uses yyyyMM.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * The given id replaces resourceId and is sent as transformerId.
     */
    public void setStationId(String stationId) {
        this.resourceId = stationId;
        initData();
    }


    /**
     * Element i labels chart index i; the 31 entries cover indices 0 to 30, and both the marker
     * and the axis formatter index into this array with a truncated x.
     */
    private String[] xValues_month = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日",
            "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日",
            "31日",};

    /**
     * The first list is plotted on the left axis and the second on the right; the marker reads
     * both lists at the touched index.
     */
    private void initChart(List<Float> todayList, List<Float> yesterdayList) {
        //获取自定义的MarkerView
        final MyMarkerViewForMutiBar mv = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float xVal, TextView tvlable, TextView tvleft, TextView tvright) {
                // Points sit at index + 0.5, so flooring recovers the list index: a touch at x 4.5
                // gives 4, the label at index 4 and the fifth element of each list.
                int x = (int) Math.floor(xVal);
                tvlable.setText(xValues_month[x]);
                // -1 marks a missing value
                tvleft.setText("变损值：" + (todayList.get(x) == -1f ? "-" : todayList.get(x)) + " kWh");
                tvright.setText("变损率：" + (yesterdayList.get(x) == -1f ? "-" : yesterdayList.get(x)) + " %");
            }
        });
        // Links the marker to this chart before it is installed.
        mv.setChartView(cChart);
        // set the marker to the chart
        cChart.setMarker(mv);


        // disable description text
        cChart.getDescription().setEnabled(false);
        // 背景
        cChart.setBackgroundColor(Color.WHITE);
        cChart.setDrawGridBackground(false);
        cChart.setDrawBarShadow(false);
        // Only line data is set below, so the bar settings and the LINE slot of the draw order are
        // the only parts with an effect.
        cChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        cChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        Legend l = cChart.getLegend();
        // Both data sets carry empty labels, so the legend would show nothing useful.
        l.setEnabled(false);

        // y轴
        YAxis rightAxis = cChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextSize(10);
        YAxis leftAxis = cChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The left axis starts at zero; the right axis has no minimum set and is scaled from the
        // rate data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10);

        // x轴
        XAxis xAxis = cChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With the axis starting at 0, the first point at 0.5 sits half a step inside the edge.
        xAxis.setAxisMinimum(0f);
        // A granularity of 1 keeps labels on whole numbers, so the formatter's int cast lands on a
        // valid label index.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative values get empty text instead of indexing the array.
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        CombinedData data = new CombinedData();
        data.setData(generateLineData(todayList, yesterdayList));
        // The largest x is the last kept index + 0.5, and 0.25 is added as right padding: 30
        // points put the last one at 29.5 and the axis end at 29.75.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        cChart.setData(data);
        // invalidate redraws the chart with the new data.
        cChart.invalidate();
    }

    /**
     * Entries equal to -1 are dropped without shifting the others, so a gap stays at that x
     * position.
     */
    private LineData generateLineData(List<Float> todayList, List<Float> yesterdayList) {
        LineData d = new LineData();
        ArrayList<Entry> entries1 = new ArrayList<Entry>();
        ArrayList<Entry> entries2 = new ArrayList<Entry>();
        // x = index + 0.5 puts each point halfway between whole-number gridlines; the marker
        // floors it back to the index.
        for (int index = 0; index < todayList.size(); index++) {
            if (todayList.get(index) != -1) {
                entries1.add(new Entry(index + 0.5f, todayList.get(index)));
            }
        }
        for (int index = 0; index < yesterdayList.size(); index++) {
            if (yesterdayList.get(index) != -1) {
                entries2.add(new Entry(index + 0.5f, yesterdayList.get(index)));
            }
        }
        LineDataSet set1 = new LineDataSet(entries1, "");
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
        set1.setLineWidth(2.5f);
        set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
        set1.setCircleRadius(3f);
        set1.setFillColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(entries2, "");
        set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
        set2.setLineWidth(2.5f);
        set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
        set2.setCircleRadius(3f);
        set2.setFillColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setDrawValues(false);


        // Each series gets its own axis, so values and rates of different scale share one chart.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);

        d.addDataSet(set1);
        d.addDataSet(set2);

        return d;
    }

    /**
     * Parses with Double.valueOf, so non-numeric text throws, and formats to exactly two decimals
     * using DecimalFormat's default half-even rounding: "3.14159" gives "3.14" and "2" gives
     * "2.00".
     */
    public static String getTwoDecimal(String value) {
        double result = Double.valueOf(value).doubleValue();
        // 可以用DecimalFormat类中的setMaximumFractionDigits方法进行设置。
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(result));
    }

    @Override
    public void onDestroyView() {
        // unbind sets the bound view fields to null; the network callback's getView check protects
        // later responses.
        super.onDestroyView();
        unbinder.unbind();
    }

}
