/*
 * Shows one month of three-phase THDIa/THDIb/THDIc readings for a resource: a six-line chart and a
 * per-phase table of max, average and min values with their times. onCreateView reads resourceId
 * from the arguments, then initData sends two Retrofit requests, getMAXMIN for the chart and
 * getUData for the table, each with resourceId and the yyyyMM month in time. The chart response
 * becomes a map of six float lists that initLine and setData turn into chart series and a tap
 * marker. setTime, setStationId and the refresh icon change those two fields and request again.
 * Callbacks check bound views for null, so replies that arrive after onDestroyView are dropped.
 */
package com.velrevio.dnx.module_IECM.fragment;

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
 * Fragment hosting the monthly chart and table; fields bound by ButterKnife are null before
 * onCreateView and after onDestroyView, and both network callbacks rely on that.
 */
public class MonthIXieBoFragment extends Fragment {


    /**
     * Chart whose six data sets are built once by setData and then refilled in place on later
     * loads.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChart;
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

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    Unbinder unbinder;

    /**
     * Last chart request, kept so a newer initData call can cancel it before the reply arrives.
     */
    private Call<JsonObject> lineCall;
    /**
     * Last table request, cancelled the same way as lineCall when initData runs again.
     */
    private Call<JsonObject> tableCall;

    /**
     * Resource id sent to both endpoints; stays empty until getData or setStationId sets it.
     */
    private String resourceId = "";
    /**
     * Month sent to the server as six digits, year then month; defaults to the current month at
     * creation and is replaced by setTime.
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());// 当前月

    /**
     * Day labels for the x axis and the marker; chart index 0 maps to "1日", so index i shows day
     * i+1, with 31 labels covering the longest month.
     */
    private String[] xValues_month = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日",
            "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日",
            "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; input comes
     * through arguments instead.
     */
    public MonthIXieBoFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout parameters from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_month_i_xiebo, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must run before initData so the first requests carry the resourceId from the
        // arguments rather than the empty default.
        getData();
        initData();
        return view;
    }

    // 拿数据
    private void initData() {
        // 图表模型
        ApiService2 line = RetrofitManager2.getInstance().createReq(ApiService2.class);
        // Asks for the three THDI series of the chosen month; the reply holds msg.series, one
        // array of daily values per series.
        Call<JsonObject> call = line.getMAXMIN(resourceId, "THDIa,THDIb,THDIc", time);
        // Cancels any earlier chart request so an old reply for another month or resource cannot
        // overwrite the new one.
        if (lineCall != null) {
            lineCall.cancel();
        }
        lineCall = call;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // A null body or a null chart (not yet bound or already unbound) ends handling
                // without touching views.
                if (response.body() == null || mLineChart == null) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    // Keys are series positions 0, 1, 2 in server order; initLine and setData read
                    // them by these fixed indexes.
                    Map<Integer, List<Float>> data = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Only code "1" is treated as success; any other code leaves chart and table
                    // as they were.
                    if (code.equals("1")) {
                        JSONObject msg = jsonObject.getJSONObject("msg");
                        JSONArray series = msg.getJSONArray("series");
                        for (int i = 0; i < series.length(); i++) {
                            List<Float> floatList = new ArrayList<>();
                            JSONObject seriesObj1 = series.getJSONObject(i);
                            JSONArray seriesObj2 = seriesObj1.getJSONArray("data");
                            for (int j = 0; j < seriesObj2.length(); j++) {// 真正的数值
                                String s = seriesObj2.getString(j);// 可能有-符号
                                // Missing points arrive as "-" or "null" and are stored as -1, the
                                // marker for "no value" checked by setData and the marker text;
                                // any other unparsable string throws NumberFormatException, caught
                                // below, and the whole chart update is skipped.
                                floatList.add(("-".equals(s) || "null".equals(s)) ? -1 : Float.parseFloat(s));
                            }
                            data.put(i, floatList);
                        }
                        // initLine ignores this map unless it holds at least six series.
                        initLine(data);
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            }
        });


        // 底部表格
        ApiService2 cost = RetrofitManager2.getInstance().createReq(ApiService2.class);
        // Second request for the same resource, series and month; its msg is an array with one
        // object per phase.
        Call<JsonObject> call2 = cost.getUData(resourceId, "THDIa,THDIb,THDIc", time);
        // Cancelled for the same reason as lineCall, so only the newest table reply fills the text
        // views.
        if (tableCall != null) {
            tableCall.cancel();
        }
        tableCall = call2;
        call2.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // tvAMax stands in for all table views; they are bound and unbound together, so
                // one null check covers them.
                if (response.body() == null || tvAMax == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        JSONArray msg = jsonObject.getJSONArray("msg");
                        // Position in msg picks the phase: 0 fills the A row, 1 the B row, 2 the C
                        // row, and any further entries are ignored.
                        for (int i = 0; i < msg.length(); i++) {// 三相
                            JSONObject seriesObj1 = msg.getJSONObject(i);
                            // getString throws JSONException if a key is absent, which abandons
                            // the rest of the loop; rows already filled keep their new text.
                            String maxavg = seriesObj1.getString("maxavg");
                            String maxtime = seriesObj1.getString("max_time");
                            String minavg = seriesObj1.getString("minavg");
                            String mintime = seriesObj1.getString("min_time");
                            String avg = seriesObj1.getString("avg");
                            // 开始赋值
                            if (i == 0) {// a
                                tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                // A timestamp of five characters or fewer shows "-"; longer ones
                                // drop the first five characters and keep at most the next eleven.
                                // For example a 19-character value keeps characters 5 through 15,
                                // and an 8-character value keeps characters 5 through 7.
                                if (maxtime != null && maxtime.trim().length() > 5) {
                                    tvAMaxTime.setText(maxtime.trim().substring(5, Math.min(16, maxtime.trim().length())));
                                } else {
                                    tvAMaxTime.setText("-");
                                }
                                tvAMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                if (mintime != null && mintime.trim().length() > 5) {
                                    tvAMinTime.setText(mintime.trim().substring(5, Math.min(16, mintime.trim().length())));
                                } else {
                                    tvAMinTime.setText("-");
                                }
                                tvAAvg.setText(MyTools2.getTwoDecimalFromStr(avg));

                            } else if (i == 1) {// b
                                tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                if (maxtime != null && maxtime.trim().length() > 5) {
                                    tvBMaxTime.setText(maxtime.trim().substring(5, Math.min(16, maxtime.trim().length())));
                                } else {
                                    tvBMaxTime.setText("-");
                                }
                                tvBMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                if (mintime != null && mintime.trim().length() > 5) {
                                    tvBMinTime.setText(mintime.trim().substring(5, Math.min(16, mintime.trim().length())));
                                } else {
                                    tvBMinTime.setText("-");
                                }
                                tvBAvg.setText(MyTools2.getTwoDecimalFromStr(avg));

                            } else if (i == 2) {// c
                                tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                if (maxtime != null && maxtime.trim().length() > 5) {
                                    tvCMaxTime.setText(maxtime.trim().substring(5, Math.min(16, maxtime.trim().length())));
                                } else {
                                    tvCMaxTime.setText("-");
                                }
                                tvCMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                if (mintime != null && mintime.trim().length() > 5) {
                                    tvCMinTime.setText(mintime.trim().substring(5, Math.min(16, mintime.trim().length())));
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
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            }
        });

    }

    /**
     * Throws if the fragment was created without arguments, since getArguments() is then null; a
     * missing "resourceId" key yields null, which is then sent as the id.
     */
    private void getData() {
        resourceId = getArguments().getString("resourceId");
    }


    /**
     * Manual refresh repeats both requests with the current resourceId and time.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    // 外部设置 刷新参数
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    // 外部设置 刷新参数
    public void setStationId(String resourceId) {
        this.resourceId = resourceId;
        initData();
    }


    // 折线图
    public void initLine(final Map<Integer, List<Float>> data) {
        // Fewer than six series means the chart is left untouched; series 0–2 are shown as phase
        // maxima and 3–5 as phase minima.
        if (data.size() < 6) {
            return;
        }
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);

        // Marker shown on tap; it captures this call's data map, so it always reports the values
        // of the load that created it.
        MyMarkerViewForSixLine mv = new MyMarkerViewForSixLine(getActivity(), R.layout.my_marker_view_for_six_line, new OnSixLineListener() {
            @Override
            public void click(float x, TextView tvDate, TextView tvAMax, TextView tvBMax, TextView tvCMax, TextView tvAMin, TextView tvBMin, TextView tvCMin) {
                // The tapped x is a day index; x = 14.0 gives "15日" and reads element 14 of each
                // of the six lists.
                tvDate.setText(xValues_month[(int) x]);
                int index = (int) x;
                // Unboxing compares the stored float with -1, so missing points show "-" instead
                // of the sentinel value.
                tvAMax.setText("A相最大：" + (data.get(0).get(index) == -1 ? "-" : data.get(0).get(index)) + " %");
                tvBMax.setText("B相最大：" + (data.get(1).get(index) == -1 ? "-" : data.get(1).get(index)) + " %");
                tvCMax.setText("C相最大：" + (data.get(2).get(index) == -1 ? "-" : data.get(2).get(index)) + " %");

                tvAMin.setText("A相最小：" + (data.get(3).get(index) == -1 ? "-" : data.get(3).get(index)) + " %");
                tvBMin.setText("B相最小：" + (data.get(4).get(index) == -1 ? "-" : data.get(4).get(index)) + " %");
                tvCMin.setText("C相最小：" + (data.get(5).get(index) == -1 ? "-" : data.get(5).get(index)) + " %");
            }
        });
        // Links the marker to the chart so the library can place it inside the chart bounds.
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xl = mLineChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole day indexes, matching the integer casts in the
        // formatter and marker.
        xl.setGranularity(1f);
        xl.enableGridDashedLine(10f, 10f, 0f);

        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values can appear when the axis range extends past the first
                // point; they get no label instead of an array index below zero.
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        // initLine runs on every successful load, so existing limit lines are cleared first.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis scales the values; the right axis is hidden so a second scale is not
        // drawn.
        mLineChart.getAxisRight().setEnabled(false);

        // add data
        setData(data);

        // Starting the animation also redraws the chart, which covers the in-place update path in
        // setData that only notifies.
        mLineChart.animateX(2500);

        //底部标签
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Turns the six value lists into chart entries and either refills the existing data sets or
     * creates them on first load.
     */
    private void setData(Map<Integer, List<Float>> dataMap) {
        // Same guard as initLine, repeated because setData reads indexes 0–5 directly.
        if (dataMap.size() < 6) {
            return;
        }
        ArrayList<Entry> yValues_AVG = new ArrayList<>();
        ArrayList<Entry> yValues_BVG = new ArrayList<>();
        ArrayList<Entry> yValues_CVG = new ArrayList<>();
        ArrayList<Entry> yValues_AMIN = new ArrayList<>();
        ArrayList<Entry> yValues_BMIN = new ArrayList<>();
        ArrayList<Entry> yValues_CMIN = new ArrayList<>();

        // The x value is the list position, not a count of kept points, so skipping a -1 leaves a
        // gap at that day instead of shifting later days left.
        for (int i = 0; i < dataMap.get(0).size(); i++) {// 整个X轴坐标
            if (dataMap.get(0).get(i) != -1) {
                yValues_AVG.add(new Entry(i, dataMap.get(0).get(i)));
            }
        }
        for (int i = 0; i < dataMap.get(1).size(); i++) {// 整个X轴坐标
            if (dataMap.get(1).get(i) != -1) {
                yValues_BVG.add(new Entry(i, dataMap.get(1).get(i)));
            }
        }
        for (int i = 0; i < dataMap.get(2).size(); i++) {// 整个X轴坐标
            if (dataMap.get(2).get(i) != -1) {
                yValues_CVG.add(new Entry(i, dataMap.get(2).get(i)));
            }
        }
        for (int i = 0; i < dataMap.get(3).size(); i++) {// 整个X轴坐标
            if (dataMap.get(3).get(i) != -1) {
                yValues_AMIN.add(new Entry(i, dataMap.get(3).get(i)));
            }
        }
        for (int i = 0; i < dataMap.get(4).size(); i++) {// 整个X轴坐标
            if (dataMap.get(4).get(i) != -1) {
                yValues_BMIN.add(new Entry(i, dataMap.get(4).get(i)));
            }
        }
        for (int i = 0; i < dataMap.get(5).size(); i++) {// 整个X轴坐标
            if (dataMap.get(5).get(i) != -1) {
                yValues_CMIN.add(new Entry(i, dataMap.get(5).get(i)));
            }
        }

        // Any existing data was built by the else branch with six sets in this order, so indexes
        // 0–5 match the new lists.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            //noinspection unchecked
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(yValues_AVG);
            //noinspection unchecked
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(yValues_BVG);
            //noinspection unchecked
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(yValues_CVG);
            //noinspection unchecked
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(3)).setValues(yValues_AMIN);
            //noinspection unchecked
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(4)).setValues(yValues_BMIN);
            //noinspection unchecked
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(5)).setValues(yValues_CMIN);
            // Both notifications are needed: the first recalculates the data's min and max, the
            // second makes the chart rebuild its axes from them.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // First load: one set per list, with empty labels since the legend is turned off in
            // initLine.
            LineDataSet set1 = new LineDataSet(yValues_AVG, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));    //折线颜色
            set1.setLineWidth(2.5f);                                //折现线宽度
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));    //坐标圆圈颜色
            set1.setCircleRadius(3f);                               //坐标圆圈半径
            set1.setDrawCircleHole(true);                           //圆圈中间显示空心
            // Cubic Bézier mode draws smooth curves between daily points, and hidden point values
            // keep six overlapping lines readable.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);        // 曲线
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(yValues_BVG, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);        // 曲线
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(yValues_CVG, "");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);        // 曲线
            set3.setDrawValues(false);

            LineDataSet set4 = new LineDataSet(yValues_AMIN, "");
            // Sets 4–6 use the *_min color resources, while sets 1–3 use the a_yellow, b_green and
            // c_red phase colors.
            set4.setColor(ContextCompat.getColor(getActivity(), R.color.line_blue_min));
            set4.setLineWidth(2.5f);
            set4.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_blue_min));
            set4.setCircleRadius(3f);
            set4.setDrawCircleHole(true);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);        // 曲线
            set4.setDrawValues(false);

            LineDataSet set5 = new LineDataSet(yValues_BMIN, "");
            set5.setColor(ContextCompat.getColor(getActivity(), R.color.line_green_min));
            set5.setLineWidth(2.5f);
            set5.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_green_min));
            set5.setCircleRadius(3f);
            set5.setDrawCircleHole(true);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);        // 曲线
            set5.setDrawValues(false);

            LineDataSet set6 = new LineDataSet(yValues_CMIN, "");
            set6.setColor(ContextCompat.getColor(getActivity(), R.color.line_yellow_min));
            set6.setLineWidth(2.5f);
            set6.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_yellow_min));
            set6.setCircleRadius(3f);
            set6.setDrawCircleHole(true);
            set6.setMode(LineDataSet.Mode.CUBIC_BEZIER);        // 曲线
            set6.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            dataSets.add(set5);
            dataSets.add(set6);
            // Set order here fixes the index order that the update branch relies on.
            LineData mDataSets = new LineData(dataSets);

            mLineChart.setData(mDataSets);

        }

    }


    /**
     * Parses the text as a double and formats it with two decimals, so "2" becomes "2.00" and
     * "3.14159" becomes "3.14"; non-numeric text throws NumberFormatException and null throws
     * NullPointerException.
     */
    public static String getTwoDecimal(String num) {
        // 转成double
        double dnum = Double.valueOf(num);
        // 格式化
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dnum));
    }

    /**
     * Returns true only when the trimmed text parses as a double; null returns false, " 1.5 "
     * returns true, and "-" returns false.
     */
    private boolean isDouble(String str) {
        if (null == str) {
            return false;
        }

        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the pending network callbacks check before
        // updating anything.
        unbinder.unbind();
    }
}
