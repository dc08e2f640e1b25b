/*
 * Loads one device's monthly voltage-harmonic figures for phases A, B and C and shows them as a
 * six-line chart plus per-phase max, min and average text. onCreateView binds the views, reads the
 * device id from the arguments and calls initData, which sends two asynchronous requests for the
 * same device, channel list and month. The first response is parsed into a map of float lists,
 * which initLine turns into chart settings, a tap marker and, through setData, six datasets. The
 * second response fills the text views for each phase. requestSeq is shared by every callback so
 * that only the newest load updates the screen; the refresh button, setTime and setStationId each
 * start a new load.
 */
package com.velrevio.dnx.module_IECM.fragment;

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
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForSixLine;
import com.velrevio.dnx.module_IECM.impl.OnSixLineListener;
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

/**
 * 月 三相电压谐波 fragment
 */
public class MonthVXieBoFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets the bound view fields back
     * to null, which the null checks in the network callbacks rely on.
     */
    Unbinder unbinder;

    /**
     * Holds the six series: A, B and C maximum at dataset indices 0 to 2, then A, B and C minimum
     * at 3 to 5.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * The fifteen text views below hold, for each phase, its maximum, the time of that maximum,
     * its average, its minimum and the time of that minimum; only the second request in initData
     * writes them.
     */
    @BindView(R.id.tv_a_max)
    TextView tvAMax;
    @BindView(R.id.tv_a_max_time)
    TextView tvAMaxTime;
    @BindView(R.id.tv_a_avg)
    TextView tvAAvg;
    @BindView(R.id.tv_a_min)
    TextView tvAMin;
    @BindView(R.id.tv_a_min_time)
    TextView tvAMinTime;
    @BindView(R.id.tv_b_max)
    TextView tvBMax;
    @BindView(R.id.tv_b_max_time)
    TextView tvBMaxTime;
    @BindView(R.id.tv_b_avg)
    TextView tvBAvg;
    @BindView(R.id.tv_b_min)
    TextView tvBMin;
    @BindView(R.id.tv_b_min_time)
    TextView tvBMinTime;
    @BindView(R.id.tv_c_max)
    TextView tvCMax;
    @BindView(R.id.tv_c_max_time)
    TextView tvCMaxTime;
    @BindView(R.id.tv_c_avg)
    TextView tvCAvg;
    @BindView(R.id.tv_c_min)
    TextView tvCMin;
    @BindView(R.id.tv_c_min_time)
    TextView tvCMinTime;

    /**
     * Sent as the first parameter of both requests; replaced from the fragment arguments in
     * getData and by setStationId.
     */
    private String resourceId = ""; // 设备id
    /**
     * Month sent with both requests, as a four-digit year followed by a two-digit month; it
     * defaults to the month in which the fragment was created and is replaced by setTime.
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());// 时间

    /**
     * Increased by each initData call; responses from an earlier call are ignored.
     */
    private int requestSeq = 0;

    /**
     * Labels for the x axis and the marker, indexed by zero-based day: x value 0 gives "1日" and 30
     * gives "31日".
     */
    private String[] xValues_month = {"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日",
            "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};

    /**
     * getData must run before initData so the first requests carry the device id from the
     * arguments rather than the empty default.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_v_xiebo, null);
        unbinder = ButterKnife.bind(this, view);

        getData();

        initData();

        return view;
    }

    /**
     * Both requests started here are independent and may finish in either order; each callback
     * checks the view and the sequence number on its own.
     */
    private void initData() {
        // Both requests of this call capture the same number. If refresh is pressed twice, loads 1
        // and 2 are in flight; a reply to load 1 that arrives after requestSeq became 2 fails the
        // check and is dropped.
        final int seq = ++requestSeq;
        // 曲线图
        RetrofitManager2.getInstance().
                createReq(ApiService2.class).
                getMAXMIN(resourceId,"THDUa,THDUb,THDUc",time).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit gives a null body for unsuccessful HTTP responses, so those
                        // leave the screen as it was.
                        if(response.body() == null || seq != requestSeq) return;

                        Utils2.print(response.body().toString());
                        try {
                            // Key is the position of a series in the "series" array; value holds
                            // one float per day of that series.
                            Map<Integer, List<Float>> map = new HashMap<>();
                            JSONObject object = new JSONObject(response.body().toString());
                            // Only code "1" updates the chart; a missing "code" key throws
                            // JSONException and lands in the catch below.
                            if(object.getString("code").equals("1")){
                                JSONArray array1 = object.getJSONObject("msg").getJSONArray("series");

                                // 循环6个数据
                                for (int i = 0;i < array1.length();i++){
                                    List<Float> list = new ArrayList<>();
                                    // 具体的 某一个数据
                                    JSONArray array2 = array1.getJSONObject(i).getJSONArray("data");

                                    for (int j = 0; j < array2.length(); j++) {
                                        String value = array2.getString(j);
                                        // A data array such as ["1.2", "-", "0.8"] becomes [1.2,
                                        // -1, 0.8]; setData then skips the -1 point and the marker
                                        // prints "-" for it. A real value of -1 would be handled
                                        // the same way.
                                        if(!"-".equals(value)
                                                && !"null".equals(value)){
                                            // 保存到 数据源 中
                                            list.add(Float.parseFloat(value));
                                        } else {
                                            // 无数据用 -1 标记
                                            list.add((float) (-1));
                                        }
                                    }
                                    map.put(i,list);
                                }

                                // The view may have been destroyed (unbinding nulls mLineChart) or
                                // the fragment detached (getActivity returns null) while the
                                // request ran; initLine needs both for the marker and the colours.
                                if(mLineChart == null || getActivity() == null) return;
                                initLine(map);

                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Malformed JSON or a non-numeric data string abandons the whole
                            // parse, so the chart keeps its previous data.
                            e.printStackTrace();
                        }
                    }

                    // A network failure changes nothing on screen.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });

        // 各相最大、最小及平均值
        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId,"THDUa,THDUb,THDUc",time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // tvAMax stands in for all the text views, since they are bound and
                        // unbound together.
                        if(response.body() == null || seq != requestSeq || tvAMax == null) return;
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if(object.getString("code").equals("1")){
                                // The objects are read in order as phases A, B and C; any object
                                // after the third is read but not shown.
                                JSONArray array1 = object.getJSONArray("msg");

                                // 循环3个数据
                                for (int i = 0;i < array1.length();i++){
                                    JSONObject object2 = array1.getJSONObject(i);
                                    // A missing key throws JSONException, so phases already
                                    // written keep their new values and later ones keep the old.
                                    String maxAvg = object2.getString("maxavg");
                                    String max_time = object2.getString("max_time");
                                    String minavg = object2.getString("minavg");
                                    String min_time = object2.getString("min_time");
                                    String avg = object2.getString("avg");

                                    // The values go through MyTools2.getTwoDecimalFromStr before
                                    // display.
                                    if(i == 0){ // a 相 数据
                                        tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxAvg));

                                        // For a timestamp laid out as yyyy-MM-dd HH:mm:ss,
                                        // characters 5 to 15 give MM-dd HH:mm, dropping the year
                                        // and seconds; a shorter string is cut from index 5 to its
                                        // end, and one of five characters or fewer shows "-".
                                        if(max_time != null && max_time.trim().length() > 5){
                                            tvAMaxTime.setText(max_time.trim().substring(5,Math.min(16, max_time.trim().length())));
                                        }else{
                                            tvAMaxTime.setText("-");
                                        }

                                        tvAMin.setText(MyTools2.getTwoDecimalFromStr(minavg));

                                        if(min_time != null && min_time.trim().length() > 5){
                                            tvAMinTime.setText(min_time.trim().substring(5,Math.min(16, min_time.trim().length())));
                                        }else{
                                            tvAMinTime.setText("-");
                                        }

                                        tvAAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    }else if(i == 1){ // b 相 数据
                                        tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxAvg));

                                        if(max_time != null && max_time.trim().length() > 5){
                                            tvBMaxTime.setText(max_time.trim().substring(5,Math.min(16, max_time.trim().length())));
                                        }else{
                                            tvBMaxTime.setText("-");
                                        }

                                        tvBMin.setText(MyTools2.getTwoDecimalFromStr(minavg));

                                        if(min_time != null && min_time.trim().length() > 5){
                                            tvBMinTime.setText(min_time.trim().substring(5,Math.min(16, min_time.trim().length())));
                                        }else{
                                            tvBMinTime.setText("-");
                                        }

                                        tvBAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    }else if(i == 2){ // c 相 数据
                                        tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxAvg));

                                        if(max_time != null && max_time.trim().length() > 5){
                                            tvCMaxTime.setText(max_time.trim().substring(5,Math.min(16, max_time.trim().length())));
                                        }else{
                                            tvCMaxTime.setText("-");
                                        }

                                        tvCMin.setText(MyTools2.getTwoDecimalFromStr(minavg));

                                        if(min_time != null && min_time.trim().length() > 5){
                                            tvCMinTime.setText(min_time.trim().substring(5,Math.min(16, min_time.trim().length())));
                                        }else{
                                            tvCMinTime.setText("-");
                                        }

                                        tvCAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    }

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });

    }

    /**
     * Expects the fragment to have been created with arguments holding "resourceId"; the result is
     * read directly.
     */
    private void getData() {
        Bundle bundle = getArguments();
        resourceId = bundle.getString("resourceId");
    }

    /**
     * A new load raises requestSeq, so replies still pending from an earlier load are discarded
     * when they arrive.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * 设置时间
     */
    public void setTime(String time){
        this.time = time;

        initData();
    }

    /**
     * 设置设备id
     */
    public void setStationId(String id){
        resourceId = id;

        initData();
    }

    /**
     * 初始化三相电压谐波线条图
     */
    public void initLine(Map<Integer,List<Float>> data) {
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);

        MyMarkerViewForSixLine mv = new MyMarkerViewForSixLine(getActivity(), R.layout.my_marker_view_for_six_line, new OnSixLineListener() {
            @Override
            public void click(float xValue, TextView tvTime, TextView tvMaxA, TextView tvMaxB, TextView tvMaxC, TextView tvMinA, TextView tvMinB, TextView tvMinC) {
                // Entries use the list position as x, so the truncated x value indexes the day
                // label and all six lists directly, even where some points were skipped.
                int xV = (int) xValue;
                tvTime.setText(xValues_month[xV]);

                // The -1 sentinel shows as "-"; any other value is printed as the raw float
                // followed by " %".
                tvMaxA.setText("A相最大：" +(data.get(0).get(xV) == (float) (-1)
                        ? "-" : data.get(0).get(xV))+" %");
                tvMaxB.setText("B相最大：" +(data.get(1).get(xV) == (float) (-1)
                        ? "-" : data.get(1).get(xV))+" %");
                tvMaxC.setText("C相最大：" +(data.get(2).get(xV) == (float) (-1)
                        ? "-" : data.get(2).get(xV))+" %");

                tvMinA.setText("A相最小：" +(data.get(3).get(xV) == (float) (-1)
                        ? "-" : data.get(3).get(xV))+" %");
                tvMinB.setText("B相最小：" +(data.get(4).get(xV) == (float) (-1)
                        ? "-" : data.get(4).get(xV))+" %");
                tvMinC.setText("C相最小：" +(data.get(5).get(xV) == (float) (-1)
                        ? "-" : data.get(5).get(xV))+" %");
            }
        });

        // set the marker to the chart
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        // 参考线
        LimitLine limitLine = new LimitLine(10f, "Index 10");
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, so the formatter's cast maps each label to
        // exactly one day.
        xAxis.setGranularity(1f); // 跳过时一时一个
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for labels left of zero; those get an empty string. Other
                // values are truncated, so 2.0 gives "3日".
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is shown, so all six series share one scale.
        mLineChart.getAxisRight().setEnabled(false);

        // Data is set before animateX so the animation plays over the new values.
        setData(data);

        mLineChart.animateX(2500);

        Legend l = mLineChart.getLegend();
        // The dataset labels are empty strings, so a legend would carry no text.
        l.setEnabled(false);
    }

    /**
     * Fewer than six series leaves the chart untouched. Each list is turned into entries with x
     * equal to its position and -1 points skipped, so [1.2, -1, 0.8] gives entries (0, 1.2) and
     * (2, 0.8) and the gap stays on day 2.
     */
    private void setData(Map<Integer,List<Float>> data) {
        if (data.size() < 6)
            return;

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        ArrayList<Entry> values1Min = new ArrayList<>();
        ArrayList<Entry> values2Min = new ArrayList<>();
        ArrayList<Entry> values3Min = new ArrayList<>();

        // 循环 6 份数据
        for (int j = 0; j < data.get(0).size(); j++)
            if(data.get(0).get(j) != (float) (-1))
                values1.add(new Entry(j, data.get(0).get(j)));
        for (int j = 0; j < data.get(1).size(); j++)
            if(data.get(1).get(j) != (float) (-1))
                values2.add(new Entry(j, data.get(1).get(j)));
        for (int j = 0; j < data.get(2).size(); j++)
            if(data.get(2).get(j) != (float) (-1))
                values3.add(new Entry(j, data.get(2).get(j)));

        for (int j = 0; j < data.get(3).size(); j++)
            if(data.get(3).get(j) != (float) (-1))
                values1Min.add(new Entry(j, data.get(3).get(j)));
        for (int j = 0; j < data.get(4).size(); j++)
            if(data.get(4).get(j) != (float) (-1))
                values2Min.add(new Entry(j, data.get(4).get(j)));
        for (int j = 0; j < data.get(5).size(); j++)
            if(data.get(5).get(j) != (float) (-1))
                values3Min.add(new Entry(j, data.get(5).get(j)));

        // On later loads the existing datasets get new values so their styling is kept;
        // notifyDataChanged recomputes the data bounds and notifyDataSetChanged makes the chart
        // redraw with them. This path assumes six datasets built in the order below.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values2);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(values3);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(3)).setValues(values1Min);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(4)).setValues(values2Min);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(5)).setValues(values3Min);

            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // All six sets share width, circle and cubic-curve settings and differ only in colour;
            // values are hidden on the line because the marker shows them on tap.
            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setColor(ContextCompat.getColor(getActivity(),R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 贝塞尔曲线
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(),R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(),R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 贝塞尔曲线
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(getActivity(),R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(),R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 贝塞尔曲线
            set3.setDrawValues(false);

            // The three minimum series use separate colours from the maximum series so the two
            // groups can be told apart.
            LineDataSet set1Min = new LineDataSet(values1Min, "");
            set1Min.setColor(ContextCompat.getColor(getActivity(),R.color.line_blue_min));
            set1Min.setLineWidth(2.5f);
            set1Min.setCircleColor(ContextCompat.getColor(getActivity(),R.color.line_blue_min));
            set1Min.setCircleRadius(3f);
            set1Min.setDrawCircleHole(true);
            set1Min.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 贝塞尔曲线
            set1Min.setDrawValues(false);

            LineDataSet set2Min = new LineDataSet(values2Min, "");
            set2Min.setColor(ContextCompat.getColor(getActivity(),R.color.line_green_min));
            set2Min.setLineWidth(2.5f);
            set2Min.setCircleColor(ContextCompat.getColor(getActivity(),R.color.line_green_min));
            set2Min.setCircleRadius(3f);
            set2Min.setDrawCircleHole(true);
            set2Min.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 贝塞尔曲线
            set2Min.setDrawValues(false);

            LineDataSet set3Min = new LineDataSet(values3Min, "");
            set3Min.setColor(ContextCompat.getColor(getActivity(),R.color.line_yellow_min));
            set3Min.setLineWidth(2.5f);
            set3Min.setCircleColor(ContextCompat.getColor(getActivity(),R.color.line_yellow_min));
            set3Min.setCircleRadius(3f);
            set3Min.setDrawCircleHole(true);
            set3Min.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 贝塞尔曲线
            set3Min.setDrawValues(false);

            // This order fixes the dataset indices the update branch above writes to, and it
            // matches the map keys 0 to 5.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set1Min);
            dataSets.add(set2Min);
            dataSets.add(set3Min);

            // create a data object with the datasets
            LineData data1 = new LineData(dataSets);

            // set data
            mLineChart.setData(data1);
        }
    }


    /**
     * Rounds to two decimals with DecimalFormat, which uses half-even rounding: "3.14159" gives
     * "3.14", "2" gives "2.00" and "0.125" gives "0.12". Non-numeric input throws
     * NumberFormatException and null throws NullPointerException.
     */
    public static String getTwoDecimal(String num) {
        double result = Double.valueOf(num);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return String.valueOf(decimalFormat.format(result));
    }

    /**
     * True when the trimmed string parses as a double: " 1.5 " and "NaN" give true, while "-" and
     * null give false.
     */
    private boolean isDouble(String value) {
        if (value == null)
            return false;

        try {
            Double.parseDouble(value.trim());
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Unbinding here nulls the bound views, so callbacks that arrive later return before touching
     * them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
