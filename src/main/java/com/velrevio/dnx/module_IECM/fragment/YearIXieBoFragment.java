/*
 * Shows a year of per-month THDIa, THDIb and THDIc readings for one resource as a six-line chart,
 * plus maximum, minimum and average figures in three rows labeled A, B and C. Each load sends two
 * Retrofit requests with the same resourceId and time. The getMAXMIN reply is parsed into an
 * index-to-list map that initLine and setData draw, and the getUData reply fills the text views
 * directly. A shared requestSeq counter tags each load so that late replies from an earlier load
 * are dropped, and null checks on bound views drop replies that arrive after onDestroyView has
 * unbound them. A load starts when the view is created, when the refresh icon is tapped, and
 * whenever setTime or setStationId changes a parameter.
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
 * Must be created with an arguments Bundle, because getData reads getArguments() without a null
 * check.
 */
public class YearIXieBoFragment extends Fragment {
    @BindView(R.id.lineChart)
    LineChart mLineChart;

    @BindView(R.id.tv_c_max_time)
    TextView tvCMaxTime;
    @BindView(R.id.tv_c_max)
    TextView tvCMax;
    @BindView(R.id.tv_c_min_time)
    TextView tvCMinTime;
    @BindView(R.id.tv_c_min)
    TextView tvCMin;
    @BindView(R.id.tv_c_avg)
    TextView tvCAvg;

    @BindView(R.id.tv_b_max_time)
    TextView tvBMaxTime;
    @BindView(R.id.tv_b_max)
    TextView tvBMax;
    @BindView(R.id.tv_b_min_time)
    TextView tvBMinTime;
    @BindView(R.id.tv_b_min)
    TextView tvBMin;
    @BindView(R.id.tv_b_avg)
    TextView tvBAvg;

    @BindView(R.id.tv_a_max_time)
    TextView tvAMaxTime;
    @BindView(R.id.tv_a_max)
    TextView tvAMax;
    @BindView(R.id.tv_a_min_time)
    TextView tvAMinTime;
    @BindView(R.id.tv_a_min)
    TextView tvAMin;
    @BindView(R.id.tv_a_avg)
    TextView tvAAvg;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    Unbinder unbinder;
    /**
     * Each initData call increments this, and each callback compares its captured seq with the
     * current value, so only the newest load writes to the views. Example: tapping refresh twice
     * quickly starts loads 1 and 2; a reply from load 1 sees 1 != 2 and returns.
     */
    private int requestSeq = 0;

    private String resourceId = "";
    /**
     * Defaults to the four-digit current year; setTime replaces it verbatim.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Index i labels chart x value i, so a point at x = 3 shows 4月; the axis formatter and the
     * marker both index this array directly.
     */
    private String[] xValues_year = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_i_xiebo, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must run before initData so that the first requests use the resourceId from the
        // arguments.
        getData();
        initData();
        return view;
    }

    private void initData() {
        final int seq = ++requestSeq;
        // Requests the chart series for THDIa, THDIb and THDIc for the current time value.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getMAXMIN(resourceId, "THDIa,THDIb,THDIc", time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Ignores replies with no body, replies that arrive after the view was unbound,
                // and replies superseded by a newer load.
                if (response.body() == null || mLineChart == null || seq != requestSeq) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    // Keys are series positions 0, 1, 2 and so on, each mapped to that series'
                    // points in order.
                    Map<Integer, List<Float>> data = new HashMap<>();
                    JSONObject resultObject = new JSONObject(response.body().toString());
                    String code = resultObject.getString("code");
                    // Only code "1" is processed; any other code leaves the chart as it was.
                    if (code.equals("1")) {
                        JSONArray seriesObject = resultObject.getJSONObject("msg").getJSONArray("series");
                        for (int i = 0; i < seriesObject.length(); i++) {
                            List<Float> list = new ArrayList<>();
                            JSONArray data1 = seriesObject.getJSONObject(i).getJSONArray("data");
                            for (int j = 0; j < data1.length(); j++) {
                                String s = data1.getString(j);
                                float f;
                                // A "-" or "null" entry becomes -1, the gap value that setData
                                // skips and the marker shows as "-". Any other unparseable entry
                                // throws NumberFormatException, and the whole reply is dropped
                                // before initLine runs.
                                if ("-".equals(s) || "null".equals(s)) {
                                    f = -1;
                                } else {
                                    f = Float.parseFloat(s);
                                }
                                list.add(f);
                            }
                            data.put(i, list);
                        }
                        // initLine returns without drawing when fewer than six series arrived.
                        initLine(data);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the chart keeps the previous load's content.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

        // Requests the maximum, minimum and average summary for the same three quantities. This
        // reply is handled independently of the chart reply, so either may arrive first.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId, "THDIa,THDIb,THDIc", time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // All bound fields are unbound together, so checking tvAMax alone is enough to
                // detect a destroyed view.
                if (response.body() == null || tvAMax == null || seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        JSONArray msg = jsonObject.getJSONArray("msg");
                        // Entry 0 fills the A row, entry 1 the B row and entry 2 the C row;
                        // entries past index 2 are read but not shown.
                        for (int i = 0; i < msg.length(); i++) {
                            JSONObject data = msg.getJSONObject(i);
                            // getString throws JSONException when a key is absent, which abandons
                            // the remaining entries; rows already filled earlier in the loop keep
                            // their new text.
                            String maxavg = data.getString("maxavg");
                            String max_time = data.getString("max_time");
                            String minavg = data.getString("minavg");
                            String min_time = data.getString("min_time");
                            String avg = data.getString("avg");

                            if (i == 0) {
                                tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                // Null times and times of five characters or fewer show "-"; the
                                // length check keeps the substring start of 5 in range.
                                if (max_time != null && max_time.trim().length() > 5) {
                                    // Drops the first five characters and keeps at most the next eleven.
                                    // For a value shaped like yyyy-MM-dd HH:mm:ss, that leaves
                                    // MM-dd HH:mm.
                                    tvAMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                } else {
                                    tvAMaxTime.setText("-");
                                }

                                tvAMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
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
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Requires non-null arguments. A Bundle without resourceId leaves resourceId null, and that
     * null is then passed to both requests.
     */
    private void getData() {
        Bundle bundle = getArguments();
        resourceId = bundle.getString("resourceId");
    }

    /**
     * Reloads with the current resourceId and time; the new seq makes any replies still pending
     * from the previous load obsolete.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Stores the new time and reloads immediately. If this is called before onCreateView, the
     * requests still go out, but their replies are dropped because the views are not bound yet.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Works like setTime for resourceId. If this is called before onCreateView, getData there
     * overwrites the value with the one from the arguments.
     */
    public void setStationId(String resourceId) {
        this.resourceId = resourceId;
        initData();
    }

    /**
     * Configures the chart and then hands data to setData. The map must hold keys 0 to 5: keys 0–2
     * are the A, B and C maximum lines and keys 3–5 the minimum lines, as the marker labels and
     * dataset colors assume.
     */
    public void initLine(final Map<Integer, List<Float>> data) {
        // Fewer than six series means nothing is drawn and the previous chart stays on screen.
        if (data.size() < 6) {
            return;
        }
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);


        // A new marker is built on every call because its listener captures this reply's data map;
        // keeping the old marker would show the previous load's values.
        MyMarkerViewForSixLine markerView = new MyMarkerViewForSixLine(getActivity(), R.layout.my_marker_view_for_six_line, new OnSixLineListener() {
            @Override
            public void click(float postion, TextView tv_year, TextView tv_a_max, TextView tv_b_max, TextView tv_c_max, TextView tv_a_mim, TextView tv_b_mim, TextView tv_c_mim) {
                // postion is truncated to a month index, so 3.0 becomes 3 and shows 4月; every list
                // in data must have an element at that index.
                int index = (int) postion;
                tv_year.setText(xValues_year[index]);
                // -1 is shown as "-", matching the gap value set during parsing, so a reading of
                // exactly -1 is displayed the same way.
                tv_a_max.setText("A相最大：" + (data.get(0).get(index) == -1 ? "-" : data.get(0).get(index)) + " %");
                tv_b_max.setText("B相最大：" + (data.get(1).get(index) == -1 ? "-" : data.get(1).get(index)) + " %");
                tv_c_max.setText("C相最大：" + (data.get(2).get(index) == -1 ? "-" : data.get(2).get(index)) + " %");
                tv_a_mim.setText("A相最小：" + (data.get(3).get(index) == -1 ? "-" : data.get(3).get(index)) + " %");
                tv_b_mim.setText("B相最小：" + (data.get(4).get(index) == -1 ? "-" : data.get(4).get(index)) + " %");
                tv_c_mim.setText("C相最小：" + (data.get(5).get(index) == -1 ? "-" : data.get(5).get(index)) + " %");
            }
        });

        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);

        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole x values, one per month.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get an empty label; other values are truncated and used as
                // an index into xValues_year.
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];
            }
        });
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // setData runs after the axis setup and before animateX, so the 2500 ms animation plays
        // over the new data.
        setData(data);

        mLineChart.animateX(2500);
        Legend l = mLineChart.getLegend();
        // The legend is off, and every dataset is created with an empty label.
        l.setEnabled(false);
    }

    /**
     * Turns each of the six lists into chart entries. On later loads it replaces the values in the
     * chart's existing datasets; on first use it creates six styled datasets.
     */
    private void setData(Map<Integer, List<Float>> data) {
        if (data.size() < 6) {
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();
        ArrayList<Entry> values6 = new ArrayList<>();

        // The list position becomes the x value and -1 entries are left out, so missing months do
        // not shift later points. Example: [2.1, -1, 3.0] yields entries at x 0 and x 2, and the
        // line joins them across x 1.
        for (int i = 0; i < data.get(0).size(); i++) {
            if (data.get(0).get(i) != -1) values1.add(new Entry(i, data.get(0).get(i)));
        }
        for (int i = 0; i < data.get(1).size(); i++) {
            if (data.get(1).get(i) != -1) values2.add(new Entry(i, data.get(1).get(i)));
        }
        for (int i = 0; i < data.get(2).size(); i++) {
            if (data.get(2).get(i) != -1) values3.add(new Entry(i, data.get(2).get(i)));
        }

        for (int i = 0; i < data.get(3).size(); i++) {
            if (data.get(3).get(i) != -1) values4.add(new Entry(i, data.get(3).get(i)));
        }
        for (int i = 0; i < data.get(4).size(); i++) {
            if (data.get(4).get(i) != -1) values5.add(new Entry(i, data.get(4).get(i)));
        }
        for (int i = 0; i < data.get(5).size(); i++) {
            if (data.get(5).get(i) != -1) values6.add(new Entry(i, data.get(5).get(i)));
        }

        // Only this method sets chart data, and it always uses six datasets, so once data exists
        // indices 0 to 5 are present; their styling is kept and only the values change.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);

            LineDataSet set4 = (LineDataSet) mLineChart.getData().getDataSetByIndex(3);
            LineDataSet set5 = (LineDataSet) mLineChart.getData().getDataSetByIndex(4);
            LineDataSet set6 = (LineDataSet) mLineChart.getData().getDataSetByIndex(5);


            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);

            set4.setValues(values4);
            set5.setValues(values5);
            set6.setValues(values6);

            // Both notifications are needed: the first recalculates the LineData bounds from the
            // new entries, and the second makes the chart recompute its axis ranges.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {


            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
            // Colors follow the key order: a_yellow, b_green and c_red for the maximum lines, and
            // the *_min colors for the minimum lines.
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Each set draws a smoothed curve with hollow point circles and no value labels; the
            // marker view supplies the numbers instead.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            LineDataSet set4 = new LineDataSet(values4, "");
            set4.setColor(ContextCompat.getColor(getActivity(), R.color.line_blue_min));
            set4.setLineWidth(2.5f);
            set4.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_blue_min));
            set4.setCircleRadius(3f);
            set4.setDrawCircleHole(true);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setDrawValues(false);

            LineDataSet set5 = new LineDataSet(values5, "");
            set5.setColor(ContextCompat.getColor(getActivity(), R.color.line_green_min));
            set5.setLineWidth(2.5f);
            set5.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_green_min));
            set5.setCircleRadius(3f);
            set5.setDrawCircleHole(true);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set5.setDrawValues(false);


            LineDataSet set6 = new LineDataSet(values6, "");
            set6.setColor(ContextCompat.getColor(getActivity(), R.color.line_yellow_min));
            set6.setLineWidth(2.5f);
            set6.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_yellow_min));
            set6.setCircleRadius(3f);
            set6.setDrawCircleHole(true);
            set6.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set6.setDrawValues(false);


            // Dataset order must match the data keys, because the refresh branch looks the sets up
            // by index 0 to 5.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            dataSets.add(set2);
            dataSets.add(set3); // add the data sets
            dataSets.add(set4);
            dataSets.add(set5);
            dataSets.add(set6);


            // create a data object with the data sets
            LineData data1 = new LineData(dataSets);

            // set data
            mLineChart.setData(data1);
        }
    }


    /**
     * Parses num as a double and formats it with exactly two decimals, so "3.14159" gives "3.14"
     * and "5" gives "5.00". A null or non-numeric string throws, and DecimalFormat uses the
     * default locale's symbols, so the separator may not be a dot.
     */
    public static String getTwoDecimal(String num) {  //保留两位小数，传入数字字符串

        double dd = Double.valueOf(num);

        DecimalFormat df = new DecimalFormat("0.00");

        return String.valueOf(df.format(dd));

    }

    /**
     * Returns true when the trimmed string parses as a double, which also accepts forms such as
     * "NaN", "Infinity" or "1.5f"; null gives false.
     */
    private boolean isDouble(String num) {
        if (num == null) return false;
        try {
            double d = Double.parseDouble(num.trim());
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @BindView fields; the null checks in the network callbacks rely on
        // this to ignore late replies.
        unbinder.unbind();
    }
}
