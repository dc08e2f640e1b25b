/*
 * Shows one year of data for the keys THDUa, THDUb and THDUc as a six-line monthly chart plus a
 * maximum, minimum and average value per phase, with the times of the maximum and minimum.
 * onCreateView reads the resource id from the arguments, then initData sends two asynchronous
 * requests. Each reply is dropped if the view is gone or a newer request has started, which
 * requestSeq tracks. The chart reply is parsed into a map of series position to float lists and
 * flows through initLine into setData. The other reply fills the fifteen text views. setTime,
 * setStationId and the refresh icon change the query and send both requests again.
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
 * Each request sends resourceId and time, so both must hold their final values before initData
 * runs. The bound views are only usable between the bind in onCreateView and the unbind in
 * onDestroyView.
 */
public class YearVXieBoFragment extends Fragment {

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    /**
     * The max, min and average views come in A, B and C rows, filled from positions 0, 1 and 2 of
     * the statistics reply.
     */
    @BindView(R.id.tv_a_max)
    TextView tvAMax;
    @BindView(R.id.tv_b_max)
    TextView tvBMax;
    @BindView(R.id.tv_c_max)
    TextView tvCMax;
    @BindView(R.id.tv_a_min)
    TextView tvAMin;
    @BindView(R.id.tv_b_min)
    TextView tvBMin;
    @BindView(R.id.tv_c_min)
    TextView tvCMin;
    @BindView(R.id.tv_a_avg)
    TextView tvAAvg;
    @BindView(R.id.tv_b_avg)
    TextView tvBAvg;
    @BindView(R.id.tv_c_avg)
    TextView tvCAvg;
    /**
     * Each time view shows a trimmed slice of the server's timestamp, or "-" when the timestamp is
     * missing or too short.
     */
    @BindView(R.id.tv_a_max_time)
    TextView tvAMaxTime;
    @BindView(R.id.tv_b_max_time)
    TextView tvBMaxTime;
    @BindView(R.id.tv_c_max_time)
    TextView tvCMaxTime;
    @BindView(R.id.tv_a_min_time)
    TextView tvAMinTime;
    @BindView(R.id.tv_b_min_time)
    TextView tvBMinTime;
    @BindView(R.id.tv_c_min_time)
    TextView tvCMinTime;

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * Each initData call increments this, and its callbacks keep the value they started with. For
     * example, two quick refreshes give seq 1 and then 2, so a late reply for 1 sees requestSeq 2
     * and is discarded.
     */
    private int requestSeq = 0;

    /**
     * Stays empty until getData copies the "resourceId" argument in onCreateView, or until
     * setStationId replaces it.
     */
    private String resourceId = "";
    /**
     * Defaults to the current year as four digits and is sent unchanged as the query's time
     * parameter; setTime overwrites it with whatever string the caller passes.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Holds twelve month labels, where index 0 is the first month; the trailing comma adds no
     * element. Both the x-axis formatter and the marker index into this array with a chart x
     * position.
     */
    private String[] xValues_year = new String[]{"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月",};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the layout's root layout parameters are not
        // applied from a container.
        View view = inflater.inflate(R.layout.fragment_month_v_xiebo, null);
        //绑定视图
        unbinder = ButterKnife.bind(this,view);
        // getData must run first, so the requests below carry the argument's resource id instead
        // of the empty default.
        getData();
        initData();
        return view;
    }

    private void initData() {
        // The incremented value is shared by both callbacks of this call, so the chart and the
        // statistics are updated from the same request round or not at all.
        final int seq = ++requestSeq;
        //请求年-三相电压谐波最大、最小曲线数据
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getMAXMIN(resourceId, "THDUa,THDUb,THDUc", time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A missing body, a destroyed view or a newer request round each end the
                        // callback before any view or chart is touched.
                        if (response.body() == null || getView() == null || seq != requestSeq){
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            // Keys are the series' positions in the reply; setData and the marker
                            // read keys 0 to 5, so the reply must list the series in that order.
                            Map<Integer, List<Float>> map = new HashMap<>();
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");

                            if (code.equals("1")) {
                                JSONObject json = jsonObject.getJSONObject("msg");
                                JSONArray series = json.getJSONArray("series");

                                for (int j = 0; j < series.length(); j++) {
                                    List<Float> list = new ArrayList<>();
                                    JSONObject series_json = series.getJSONObject(j);
                                    JSONArray series_json_data = series_json.getJSONArray("data");
                                    for (int k = 0; k < series_json_data.length(); k++) {
                                        String value = series_json_data.getString(k);
                                        // Both "-" and "null" become -1, which setData skips and
                                        // the marker prints as "-". For example, the values "1.2",
                                        // "-" and "null" become 1.2, -1 and -1.
                                        list.add("-".equals(value) || "null".equals(value) ? -1 : Float.parseFloat(value));
                                    }
                                    map.put(j,list);
                                }
                                // The chart is only rebuilt when code is "1"; any other code
                                // leaves the previous curves on screen.
                                initLine(map);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // A malformed reply or a non-numeric value aborts the whole parse, so
                            // initLine is not called and the chart keeps its old data.
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored, leaving whatever was shown before.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });

        //请求年三相电压谐波最大、最小、平均值
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(resourceId, "THDUa,THDUb,THDUc", time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Uses the same three guards as the chart callback, so stale replies never
                        // overwrite newer statistics.
                        if (response.body() == null || getView() == null || seq != requestSeq){
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                // Here msg is an array with one object per phase: position 0 fills
                                // the A row, 1 the B row and 2 the C row, and any further entries
                                // are read but not shown.
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonOb = jsonArray.getJSONObject(i);
                                    String maxavg = jsonOb.getString("maxavg");
                                    String max_time = jsonOb.getString("max_time");
                                    String minavg = jsonOb.getString("minavg");
                                    String min_time = jsonOb.getString("min_time");
                                    String avg = jsonOb.getString("avg");
                                    if (i == 0) {
                                        tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        if (max_time != null && max_time.trim().length() > 5) {
                                            // This drops the first five characters (a four-digit
                                            // year and its separator) and keeps up to the next eleven
                                            // characters, positions 5 to 15.
                                            tvAMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                        } else {
                                            // A missing time, or one of five characters or fewer
                                            // after trimming, shows "-" because no characters
                                            // would be left after the skipped prefix.
                                            tvAMaxTime.setText("-");
                                        }

                                        tvAMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                        // The same slicing rule applies to the minimum time: a
                                        // 19-character timestamp keeps characters 5 to 15, while a
                                        // 7-character one keeps only characters 5 and 6.
                                        if (min_time != null && min_time.trim().length() > 5) {
                                            tvAMinTime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                                        } else {
                                            tvAMinTime.setText("-");
                                        }

                                        tvAAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    } else if (i == 1) {
                                        tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        if (max_time != null && max_time.trim().length() > 5) {
                                            tvBMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                        } else {
                                            tvBMaxTime.setText("-");
                                        }
                                        tvBMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                        if (min_time != null && min_time.trim().length() > 5) {
                                            tvBMinTime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                                        } else {
                                            tvBMinTime.setText("-");
                                        }
                                        tvBAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    } else if (i == 2) {
                                        tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        if (max_time != null && max_time.trim().length() > 5) {
                                            tvCMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                        } else {
                                            tvCMaxTime.setText("-");
                                        }
                                        tvCMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                        if (min_time != null && min_time.trim().length() > 5) {
                                            tvCMinTime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                                        } else {
                                            tvCMinTime.setText("-");
                                        }
                                        tvCAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key in any phase object stops the loop, so the rows after
                            // it keep their previous text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    private void getData() {
        //获取资源编号
        Bundle bundle = getArguments();
        // The fragment expects its arguments bundle to carry "resourceId"; the value read here is
        // used by the first initData call.
        resourceId = bundle.getString("resourceId");
    }

    @OnClick({R.id.iv_refresh})
    public void onViewClicked() {
        // Resends both requests with the current id and year; the new sequence number makes any
        // replies still pending from earlier calls be ignored.
        initData();
    }

    /**
     * 设置时间
     */
    public void setTime(String time) {
        // The new time takes effect immediately, because initData runs right after it is stored.
        this.time = time;
        initData();
    }

    /**
     * 设置电站id
     */
    public void setStationId(String stationId) {
        // Replaces the resource id used by later requests and reloads at once, just as setTime
        // does for the year.
        this.resourceId = stationId;
        initData();
    }

    /**
     * 设置曲线
     */
    public void initLine(final Map<Integer, List<Float>> intMap) {

        // Runs on every successful chart reply, so the chart settings and the marker are applied
        // again each time new data arrives.
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);

        /**
         * 自定义Marker
         */
        MyMarkerViewForSixLine mv = new MyMarkerViewForSixLine(getActivity(), R.layout.my_marker_view_for_six_line, new OnSixLineListener() {
            @Override
            public void click(float index, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7) {
                // The marker passes the highlighted x value. Because entries use their list
                // position as x, the int cast gives both the month label index and the list index
                // for every series.
                int i = (int) index;
                tv1.setText(xValues_year[i]);
                // Keys 0 to 2 are labelled as the A, B and C maxima and keys 3 to 5 as the minima,
                // matching the order that setData uses for its data sets. A -1 value is shown as
                // "-".
                tv2.setText("A相最大：" + (intMap.get(0).get(i) == -1 ? "-" : intMap.get(0).get(i)) + " %");
                tv3.setText("B相最大：" + (intMap.get(1).get(i) == -1 ? "-" : intMap.get(1).get(i)) + " %");
                tv4.setText("C相最大：" + (intMap.get(2).get(i) == -1 ? "-" : intMap.get(2).get(i)) + " %");
                tv5.setText("A相最小：" + (intMap.get(3).get(i) == -1 ? "-" : intMap.get(3).get(i)) + " %");
                tv6.setText("B相最小：" + (intMap.get(4).get(i) == -1 ? "-" : intMap.get(4).get(i)) + " %");
                tv7.setText("C相最小：" + (intMap.get(5).get(i) == -1 ? "-" : intMap.get(5).get(i)) + " %");
            }
        });
        // The marker is given the chart so it can position itself within the chart's bounds.
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        //限制线
        LimitLine ll = new LimitLine(10, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        //X轴的制定
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // A step of 1 puts labels only on whole x values, one per month, so the formatter's int
        // cast lands on exact array indices.
        xAxis.setGranularity(1f);   // 定义x坐标轴label的最小间隔
        //开启虚线
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get an empty label because they have no month in
                // xValues_year.
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];

            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();       //获取左边的轴线
        // Existing limit lines on the left axis are removed before it is configured, so none
        // remain on the axis after this point.
        leftAxis.removeAllLimitLines(); // 移除上限线
        //设置网格虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false); // 不画0线
        // limit lines are drawn behind data (and not on top)，在数据后绘制数据线。
        leftAxis.setDrawLimitLinesBehindData(true);
        //不显示右侧的y轴
        mLineChart.getAxisRight().setEnabled(false);

        // Data is set before the animation starts, so the 2500 ms sweep runs over the new curves.
        setData(intMap);
        //数据曲线动画：
        mLineChart.animateX(2500);
        mLineChart.getLegend().setEnabled(false);
    }

    private void setData(Map<Integer, List<Float>> intMap) {
        // With fewer than six series the chart is left untouched, because the loops below read
        // keys 0 to 5.
        if(intMap.size()<6) return;
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();

        // An entry's x is the list position, not a running count, so a skipped -1 leaves a gap at
        // that month. For example, 3.1, -1 and 2.8 give the entries (0, 3.1) and (2, 2.8).
        for (int i = 0; i < intMap.get(0).size(); i++) {
            //如果数据为空，则不显示。
            if (intMap.get(0).get(i) != -1) {
                values.add(new Entry(i, intMap.get(0).get(i)));

            }
        }
        for (int i = 0; i < intMap.get(1).size(); i++) {
            if (intMap.get(1).get(i) != -1) {
                values1.add(new Entry(i, intMap.get(1).get(i)));

            }
        }
        for (int i = 0; i < intMap.get(2).size(); i++) {
            if (intMap.get(2).get(i) != -1) {
                values2.add(new Entry(i, intMap.get(2).get(i)));

            }
        }
        for (int i = 0; i < intMap.get(3).size(); i++) {
            //如果数据为空，则不显示。
            if (intMap.get(3).get(i) != -1) {
                values3.add(new Entry(i, intMap.get(3).get(i)));

            }
        }
        for (int i = 0; i < intMap.get(4).size(); i++) {
            if (intMap.get(4).get(i) != -1) {
                values4.add(new Entry(i, intMap.get(4).get(i)));

            }
        }
        for (int i = 0; i < intMap.get(5).size(); i++) {
            if (intMap.get(5).get(i) != -1) {
                values5.add(new Entry(i, intMap.get(5).get(i)));

            }
        }
        LineDataSet set;
        // When the chart already holds data, the six existing sets get new values and keep their
        // styling. The casts rely on positions 0 to 5 being the sets created in the else branch
        // below.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            set = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            set.setValues(values1);
            set = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            set.setValues(values2);
            set = (LineDataSet) mLineChart.getData().getDataSetByIndex(3);
            set.setValues(values3);
            set = (LineDataSet) mLineChart.getData().getDataSetByIndex(4);
            set.setValues(values4);
            set = (LineDataSet) mLineChart.getData().getDataSetByIndex(5);
            set.setValues(values5);
            // Both notifications are needed: the first recomputes the data's bounds, and the
            // second makes the chart recompute its axes from them.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {

            // 定义数据集
            set = new LineDataSet(values, "");
            set.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set.setLineWidth(2.5f);
            set.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set.setCircleRadius(3f);
            set.setDrawCircleHole(true);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawValues(false);


            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.line_blue_min));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_blue_min));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            LineDataSet set4 = new LineDataSet(values4, "");
            set4.setColor(ContextCompat.getColor(getActivity(), R.color.line_green_min));
            set4.setLineWidth(2.5f);
            set4.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_green_min));
            set4.setCircleRadius(3f);
            set4.setDrawCircleHole(true);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setDrawValues(false);

            LineDataSet set5 = new LineDataSet(values5, "");
            set5.setColor(ContextCompat.getColor(getActivity(), R.color.line_yellow_min));
            set5.setLineWidth(2.5f);
            set5.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_yellow_min));
            set5.setCircleRadius(3f);
            set5.setDrawCircleHole(true);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set5.setDrawValues(false);


            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set);
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            dataSets.add(set5);
            // The set order here fixes the index of each set, which later reloads rely on when
            // they call getDataSetByIndex.
            LineData data = new LineData(dataSets);
            // set data
            mLineChart.setData(data);
        }
    }

    /**
     * Parses the text as a double and formats it with the pattern "0.00", so "3.14159" gives
     * "3.14" and "2.5" gives "2.50". Non-numeric text makes Double.valueOf throw
     * NumberFormatException.
     */
    public static String getTwoDecimal(String num) {
        double dNum = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dNum));
    }

    /**
     * 判断字符串是否为double类型
     */
    private boolean isDouble(String value) {
        // A null value returns false before parsing. The value is trimmed, so " 1.5 " counts as a
        // double, while "abc" is caught and returns false.
        try {
            if (null == value) {
                return false;
            }
            //noinspection ResultOfMethodCallIgnored
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are cleared; pending callbacks stay harmless because
        // they check getView before touching any view.
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }
}
