/*
 * Shows one day of voltage-deviation readings for the three line voltages Uab, Ubc and Uca of one
 * device, as a 24-hour line chart and a table of maximum, minimum and average values with their
 * times. onCreateView binds the views, reads resourceId from the arguments, then initData sends
 * two asynchronous requests. The chart response is parsed into three float lists, with NaN for
 * missing points, and passed to initLine and setData. The table response fills the text views row
 * by row. setTime, setStationId and the refresh icon change the shared time and resourceId fields
 * and send both requests again.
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
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForThreeLine;
import com.velrevio.dnx.module_IECM.impl.OnThreeLineListener;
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

public class RealVolOffFragment extends Fragment {


    /**
     * Each view field is set when ButterKnife binds in onCreateView and set back to null by unbind
     * in onDestroyView, so the fields are null outside that span. This is why both response
     * callbacks return when getView() is null.
     */
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_a_max)
    TextView tvAMax;
    @BindView(R.id.tv_a_max_time)
    TextView tvAMaxTime;
    @BindView(R.id.tv_a_min)
    TextView tvAMin;
    @BindView(R.id.tv_a_min_time)
    TextView tvAMinTime;
    @BindView(R.id.tv_b_max)
    TextView tvBMax;
    @BindView(R.id.tv_b_max_time)
    TextView tvBMaxTime;
    @BindView(R.id.tv_b_min)
    TextView tvBMin;
    @BindView(R.id.tv_b_min_time)
    TextView tvBMinTime;
    @BindView(R.id.tv_c_max)
    TextView tvCMax;
    @BindView(R.id.tv_c_max_time)
    TextView tvCMaxTime;
    @BindView(R.id.tv_c_min)
    TextView tvCMin;
    @BindView(R.id.tv_c_min_time)
    TextView tvCMinTime;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tv_a_avg)
    TextView tvAAvg;
    @BindView(R.id.tv_b_avg)
    TextView tvBAvg;
    @BindView(R.id.tv_c_avg)
    TextView tvCAvg;
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it once to clear the
     * view fields and the click listener.
     */
    Unbinder unbinder;

    /**
     * Sent as dev_id in both requests. getData overwrites it from the arguments before the first
     * request, and setStationId replaces it later.
     */
    private String resourceId = ""; //站点或者线路id
    /**
     * Day sent as seltime, in yyyyMMdd form. It defaults to the date at construction, and isToday
     * compares the current date against this exact string format.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()); //日期
    /**
     * Chart x values are point indexes, and both the axis formatter and the marker cast x to int
     * to pick a label here. Valid indexes are 0 to 24, so each series is expected to hold at most
     * 25 points.
     */
    private String[] xValues_time = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00"
            , "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00"
            , "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH", Locale.CHINA).format(new Date()));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_vol_off, null);
        // Binding must come first because the callbacks started by initData write into the bound
        // views. getData must run before initData, or dev_id would be sent as the empty string.
        unbinder = ButterKnife.bind(this, view);
        getData();
        initData();
        return view;
    }


    /**
     * 请求数据
     */
    private void initData() {

        //折线数据
        Map<String, String> params = new HashMap<>();
        params.put("dev_id", resourceId);
        // Three codes are requested together, and the parser below reads series 0, 1 and 2 as the
        // A, B and C lines in that order.
        params.put("stdcodes", "Uab,Ubc,Uca"); //查询码
        params.put("seltime", time); //时间
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getVolOff(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body, for example from a non-2xx reply, or a destroyed view ends
                        // the callback. After unbind the view fields are null, so the chart and
                        // text views must not be touched.
                        if (response.body() == null || getView() == null) {
                            return;
                        }
                        Utils2.print("今日电压偏差数据：" + response.body().toString());

                        JSONObject jsonObj = null;
                        try {
                            Map<Integer, List<Float>> map = new HashMap<>(); //存放三相数据
                            jsonObj = new JSONObject(response.body().toString());
                            // Only code "1" is handled. Any other code leaves the chart as it was,
                            // and a missing code key throws JSONException, which is caught below.
                            if (jsonObj.getString("code").equals("1")) {
                                JSONObject msg = jsonObj.getJSONObject("msg");
                                JSONArray series = msg.getJSONArray("series");
                                List<Float> A = new ArrayList<>();
                                List<Float> B = new ArrayList<>();
                                List<Float> C = new ArrayList<>();
                                //A phase
                                JSONArray A1 = series.getJSONObject(0).getJSONArray("data");
                                for (int i = 0; i < A1.length(); i++) {
                                    // "-" and "null" become NaN, the missing-value marker that
                                    // setData and the marker text test for, so a real reading of
                                    // -1 stays a reading. Any other non-numeric
                                    // string throws NumberFormatException, which the JSONException
                                    // catch does not handle.
                                    A.add(("-".equals(A1.getString(i)) || "null".equals(A1.getString(i))) ? Float.NaN : Float.parseFloat(A1.getString(i)));
                                }
                                // If series holds fewer than three entries, getJSONObject throws
                                // JSONException, and nothing is drawn for any line.
                                JSONArray B1 = series.getJSONObject(1).getJSONArray("data");
                                for (int i = 0; i < B1.length(); i++) {
                                    B.add(("-".equals(B1.getString(i)) || "null".equals(B1.getString(i))) ? Float.NaN : Float.valueOf(B1.getString(i)));
                                }
                                JSONArray C1 = series.getJSONObject(2).getJSONArray("data");
                                for (int i = 0; i < C1.length(); i++) {
                                    C.add(("-".equals(C1.getString(i)) || "null".equals(C1.getString(i))) ? Float.NaN : Float.valueOf(C1.getString(i)));
                                }
                                map.put(0, A);
                                map.put(1, B);
                                map.put(2, C);
                                // Retrofit's enqueue delivers responses on the Android main
                                // thread, so the chart can be redrawn directly from here.
                                initLine(map);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }


                    }

                    // Network failures are ignored, so whatever was shown before stays on screen.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });

        //表格数据
        Map<String, String> params2 = new HashMap<>();
        params2.put("dev_id", resourceId);
        // This endpoint takes the codes under std_codes, with an underscore, unlike the chart
        // request.
        params2.put("std_codes", "Uab,Ubc,Uca");
        params2.put("seltime", time); //时间
        //电压偏差表
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getVolOffTable(params2)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null || getView() == null) {
                            return;
                        }
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(response.body().toString());
                            if (jsonObj.getString("code").equals("1")) {

                                // msg is an array of per-line rows: index 0 fills the A row, 1 the
                                // B row and 2 the C row. Extra rows are ignored, and if there are
                                // fewer rows, the missing ones keep their old text.
                                JSONArray msg = jsonObj.getJSONArray("msg");
                                for (int i = 0; i < msg.length(); i++) {
                                    JSONObject jsonObject = msg.getJSONObject(i);
                                    // getString throws JSONException if a key is absent. The loop
                                    // then stops at that row, and rows already written stay.
                                    String max = jsonObject.getString("maxavg");
                                    String maxTime = jsonObject.getString("max_time");
                                    String min = jsonObject.getString("minavg");
                                    String minTime = jsonObject.getString("min_time");
                                    String avg = jsonObject.getString("avg");
                                    if (i == 0) { //A phase
                                        tvAMax.setText(MyTools2.getTwoDecimalFromStr(max));
                                        // This cuts the clock part out of a timestamp. For a value
                                        // shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 16
                                        // give HH:mm. Math.min lets a 12 to 15 character value
                                        // show whatever follows index 11, and a value of 11
                                        // characters or fewer shows "-".
                                        if (maxTime != null && maxTime.trim().length() > 11) {
                                            tvAMaxTime.setText(maxTime.trim().substring(11, Math.min(16, maxTime.trim().length())));
                                        } else {
                                            tvAMaxTime.setText("-");
                                        }
                                        tvAMin.setText(MyTools2.getTwoDecimalFromStr(min));
                                        if (minTime != null && minTime.trim().length() > 11) {
                                            tvAMinTime.setText(minTime.trim().substring(11, Math.min(16, minTime.trim().length())));
                                        } else {
                                            tvAMinTime.setText("-");
                                        }
                                        tvAAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    } else if (i == 1) { //B phase
                                        tvBMax.setText(MyTools2.getTwoDecimalFromStr(max));
                                        if (maxTime != null && maxTime.trim().length() > 11) {
                                            tvBMaxTime.setText(maxTime.trim().substring(11, Math.min(16, maxTime.trim().length())));
                                        } else {
                                            tvBMaxTime.setText("-");
                                        }
                                        tvBMin.setText(MyTools2.getTwoDecimalFromStr(min));
                                        if (minTime != null && minTime.trim().length() > 11) {
                                            tvBMinTime.setText(minTime.trim().substring(11, Math.min(16, minTime.trim().length())));
                                        } else {
                                            tvBMinTime.setText("-");
                                        }
                                        tvBAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    } else if (i == 2) { //C phase
                                        tvCMax.setText(MyTools2.getTwoDecimalFromStr(max));
                                        if (maxTime != null && maxTime.trim().length() > 11) {
                                            tvCMaxTime.setText(maxTime.trim().substring(11, Math.min(16, maxTime.trim().length())));
                                        } else {
                                            tvCMaxTime.setText("-");
                                        }
                                        tvCMin.setText(MyTools2.getTwoDecimalFromStr(min));
                                        if (minTime != null && minTime.trim().length() > 11) {
                                            tvCMinTime.setText(minTime.trim().substring(11, Math.min(16, minTime.trim().length())));
                                        } else {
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


    private void getData() {
        // The fragment must be created with an arguments Bundle, because a null Bundle throws
        // NullPointerException here. If the key is absent, resourceId becomes null, and that null
        // is put as dev_id.
        resourceId = getArguments().getString("resourceId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Sends both requests again with the current time and resourceId. The chart and the table
        // then update independently as each reply arrives.
        initData();//更新
    }

    /**
     * 更新时间
     */
    public void setTime(String t) {
        // t must use the yyyyMMdd form for isToday to match. If this is called before
        // onCreateView, the requests still go out, but their results are dropped because getView()
        // is null.
        time = t;
        initData();//更新
    }

    /**
     * 查询ID
     */
    public void setStationId(String stationId) {
        // Both requests are sent again right away for the new id. Replies that arrive after the
        // view is destroyed are dropped.
        resourceId = stationId;
        initData();//更新
    }

    /**
     * 绘制三相曲线图
     *
     * @param map 三相数据
     */
    public void initLine(final Map<Integer, List<Float>> map) {
        // Runs on every successful chart response, so the settings below are applied again on each
        // refresh before the data is replaced.
        mLineChart.setDrawGridBackground(false);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);

        // The listener captures this call's map, so the marker always reads the latest drawn
        // lists. x is the highlighted entry's index, which setData keeps even when NaN points are
        // skipped. All three lists must therefore be at least x+1 long; a shorter B or C list
        // would throw on get.
        MyMarkerViewForThreeLine markerView = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override
            public void click(float x,TextView tv_x, TextView tv_a, TextView tv_b, TextView tv_c) {
                tv_x.setText(xValues_time[(int) x]);
                // NaN marks a missing point, which reads "-".
                tv_a.setText("AB线："+(Float.isNaN(map.get(0).get((int) x)) ? "-" : map.get(0).get((int) x))+" %");
                tv_b.setText("BC线："+(Float.isNaN(map.get(1).get((int) x)) ? "-" : map.get(1).get((int) x))+" %");
                tv_c.setText("CA线："+(Float.isNaN(map.get(2).get((int) x)) ? "-" : map.get(2).get((int) x))+" %");

            }
        });
        // 设置当前视图
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);
        LimitLine ll1 = new LimitLine(10f, "Index 10");//限制线
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 puts labels only at whole indexes, which matches the int cast in the
        // formatter and the hourly labels.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for labels left of the first entry. A value of -1 would index
                // before the array, so negative values get no label.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is drawn; the right one would repeat the same percentage scale.
        mLineChart.getAxisRight().setEnabled(false);

        //设置数据
        setData(map);

        // The 2500 ms reveal replays on every refresh because initLine runs for each response.
        mLineChart.animateX(2500);
        // 获取图例（仅在设定数据后才可生效）
        Legend l2 = mLineChart.getLegend();
        // All three data sets have empty labels, so the legend would carry no text.
        l2.setEnabled(false);
    }


    /**
     * 是否为当天
     */
    private boolean isToday() {
        // Compares formatted strings, so this is true only when time equals today's date in
        // yyyyMMdd form.
        return time.equals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }

    /**
     * 设置数据
     */
    private void setData(Map<Integer, List<Float>> map) {
        // If any line is empty, this returns without touching the chart, which keeps showing the
        // earlier data.
        if (map.get(0).size() == 0 || map.get(1).size() == 0 || map.get(2).size() == 0) {
            return;
        }

        // Each entry keeps its list index i as x, and NaN points are skipped. For example, [1.2,
        // NaN, 0.8] becomes (0, 1.2) and (2, 0.8), so the line bridges the missing hour and the
        // marker index still lines up with the lists.
        ArrayList<Entry> a_values = new ArrayList<>();
        ArrayList<Entry> b_values = new ArrayList<>();
        ArrayList<Entry> c_values = new ArrayList<>();

        //对比是否为当天
        if (isToday()) {
            for (int i = 0; i < map.get(0).size(); i++) {
                if (!Float.isNaN(map.get(0).get(i))) {
                    a_values.add(new Entry(i, map.get(0).get(i)));
                }
            }
            for (int i = 0; i < map.get(1).size(); i++) {
                if (!Float.isNaN(map.get(1).get(i))) {
                    b_values.add(new Entry(i, map.get(1).get(i)));
                }
            }
            for (int i = 0; i < map.get(2).size(); i++) {
                if (!Float.isNaN(map.get(2).get(i))) {
                    c_values.add(new Entry(i, map.get(2).get(i)));
                }
            }
        } else { //若不为当天
            for (int i = 0; i < map.get(0).size(); i++) {
                if (!Float.isNaN(map.get(0).get(i))) {
                    a_values.add(new Entry(i, map.get(0).get(i)));
                }
            }
            for (int i = 0; i < map.get(1).size(); i++) {
                if (!Float.isNaN(map.get(1).get(i))) {
                    b_values.add(new Entry(i, map.get(1).get(i)));
                }
            }
            for (int i = 0; i < map.get(2).size(); i++) {
                if (!Float.isNaN(map.get(2).get(i))) {
                    c_values.add(new Entry(i, map.get(2).get(i)));
                }
            }
        }

        // Once the chart has data, the existing sets are reused by position 0, 1 and 2, which
        // keeps the styling from the first draw. This relies on the else branch having added the
        // sets in A, B, C order.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(a_values);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(b_values);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(c_values);
            // notifyDataChanged recomputes the data's min and max, and notifyDataSetChanged makes
            // the chart recompute its axes. Without both, the old range would stay.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            //a
            LineDataSet set1 = new LineDataSet(a_values, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Cubic Bezier mode smooths the curve between hourly points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            //b
            LineDataSet set2 = new LineDataSet(b_values, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            //c
            LineDataSet set3 = new LineDataSet(c_values, "");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            LineData data = new LineData(dataSets);
            // No explicit invalidate is needed because initLine calls animateX right after this,
            // which redraws the chart.
            mLineChart.setData(data);
        }

    }

    /**
     * 2个小数返回
     */
    public static String getTwoDecimal(String v) {
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for null. DecimalFormat "0.00" rounds half-even, so "3.14159" gives
        // "3.14" and "5" gives "5.00". The decimal separator follows the default locale.
        double c = Double.valueOf(v);
        String data = String.valueOf(new DecimalFormat("0.00").format(c)); //保留2位小数
        return data;
    }

    /**
     * 判断传入值是否为double
     */
    private boolean isDouble(String str) {
        // null gives false. The text is trimmed before parsing, so " 1.5 " is true and "-" is
        // false. Double.parseDouble also accepts "NaN" and "Infinity", so those return true.
        if (null == str) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed. Calling unbind twice would
        // throw, so this must run once per onCreateView.
        unbinder.unbind();
    }
}
