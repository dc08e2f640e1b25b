/*
 * Shows one device's three series (THDIa, THDIb, THDIc, labelled A, B, C) for one day as a line
 * chart, along with the max, min and average readouts for each series. onCreateView binds the
 * views, reads resourceId from the arguments and calls initData. initData starts two Retrofit
 * requests. The chart reply is parsed into a map keyed 0 to 2 and drawn by initLine and setData.
 * The statistics reply fills the fifteen text views directly. The refresh click, setTime and
 * setStationId each change the shared resourceId or time and then call initData again.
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
import com.google.gson.JsonArray;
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

public class RealIXieBoFragment extends Fragment {
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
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
    @BindView(R.id.tv_a_avg)
    TextView tvAAvg;
    @BindView(R.id.tv_b_avg)
    TextView tvBAvg;
    @BindView(R.id.tv_c_avg)
    TextView tvCAvg;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which every
     * bound view field is null; the null checks in both callbacks depend on that.
     */
    Unbinder unbinder;
    /**
     * Replaced in onCreateView by the "resourceId" argument; sent as dev_id in each of the three
     * chart query objects and as the device parameter of the statistics call.
     */
    private String resourceId = "";// 资源ID
    /**
     * An eight-digit yyyyMMdd string read from the clock when the fragment is constructed; sent
     * unchanged with both requests until setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());// 选择的时间
    /**
     * Index i holds the label of hour i, so its 25 entries cover indexes 0 to 24; the axis
     * formatter and the marker both index it with a truncated entry x.
     */
    private String[] xValues_time = {"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00",
            "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00", "24:00"};// x轴的坐标值
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH", Locale.CHINA).format(new Date()));// X轴点的个数
    /**
     * Each initData call replaces both fields, and each callback compares its own call against
     * them, so a reply to an older request (say, one still in flight when setTime picks another
     * day) is dropped instead of overwriting newer data.
     */
    private Call<JsonArray> dayCall;// 最近一次折线图请求
    private Call<JsonObject> statCall;// 最近一次统计请求


    public RealIXieBoFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_real_i_xiebo, null);
        unbinder = ButterKnife.bind(this, view);

        // getData must run before initData so the first requests carry the argument's resourceId
        // instead of the empty default.
        getData();
        initData();
        return view;
    }

    /**
     * Starts both requests for the current resourceId and time; earlier requests are not
     * cancelled, only ignored when they answer.
     */
    private void initData() {
        // 得到折线图的数据
        JSONArray jsonArray = new JSONArray();
        // One query object per series; the callback maps reply elements 0, 1, 2 to lists A, B, C
        // purely by position.
        JSONObject json = new JSONObject();
        JSONObject json1 = new JSONObject();
        JSONObject json2 = new JSONObject();
        try {
            json.put("dev_id", resourceId);
            json.put("stdcode", "THDIa");
            jsonArray.put(json);
            json1.put("dev_id", resourceId);
            json1.put("stdcode", "THDIb");
            jsonArray.put(json1);
            json2.put("dev_id", resourceId);
            json2.put("stdcode", "THDIc");
            jsonArray.put(json2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The three query objects go as one JSON text, together with the yyyyMMdd date.
        dayCall = RetrofitManager2.getInstance().createReq(ApiService2.class).getDayData(jsonArray.toString(), time, "1");
        dayCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Stops if a newer request has replaced dayCall, if the views were unbound
                // (mLineChart null), or if the body is null, as Retrofit returns it for non-2xx
                // responses.
                if (call != dayCall || mLineChart == null || response.body() == null) return;
                Utils2.print(response.body().toString());

                try {
                    Map<Integer, List<Float>> map = new HashMap<>();

                    // Converts the Gson tree to org.json by re-parsing its text, so getString
                    // below reads each element as text.
                    JSONArray jsonArray = new JSONArray(response.body().toString());

                    List<Float> list1 = new ArrayList<>();
                    List<Float> list2 = new ArrayList<>();
                    List<Float> list3 = new ArrayList<>();


                    // Elements past index 2 are ignored; a missing element leaves its list empty,
                    // which makes setData skip drawing.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        JSONArray jsonArrData = jsonObj.getJSONArray("data");

                        // 无效值 "-" 与 "null" 记为 -1
                        if (i == 0) {// A相
                            for (int j = 0; j < jsonArrData.length(); j++) {
                                String string = jsonArrData.getString(j);
                                // For example "1.5", "-", "null" become 1.5, -1, -1; both the
                                // marker and setData treat -1 as a gap.
                                if ("-".equals(string) || "null".equals(string)) string = "-1";
                                // Any other non-numeric text throws NumberFormatException, caught
                                // below, so one bad value discards the whole chart update.
                                float aFloat = Float.parseFloat(string);
                                list1.add(aFloat);
                            }
                        } else if (i == 1) {// B相
                            for (int j = 0; j < jsonArrData.length(); j++) {
                                String string = jsonArrData.getString(j);
                                if ("-".equals(string) || "null".equals(string)) string = "-1";
                                float aFloat = Float.parseFloat(string);
                                list2.add(aFloat);
                            }
                        } else if (i == 2) {// C相
                            for (int j = 0; j < jsonArrData.length(); j++) {
                                String string = jsonArrData.getString(j);
                                if ("-".equals(string) || "null".equals(string)) string = "-1";
                                float aFloat = Float.parseFloat(string);
                                list3.add(aFloat);
                            }
                        }
                    }
                    // All three keys are always present, possibly with empty lists, so initLine
                    // and setData can call get without a null check.
                    map.put(0, list1);
                    map.put(1, list2);
                    map.put(2, list3);
                    // 绘制折线图
                    initLine(map);


                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing changes and the chart keeps whatever it showed before.
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });

        // 得到最大、最小、平均数据
        statCall = RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId, "THDIa,THDIb,THDIc", time);
        statCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // tvAMax stands in for all fifteen text views, since unbind clears them together.
                if (call != statCall || tvAMax == null || response.body() == null) return;

                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Only code "1" updates the views; any other code leaves the previous values.
                    // A missing key throws JSONException and is caught below.
                    if (json.getString("code").equals("1")) {
                        JSONArray jsonArr = json.getJSONArray("msg");
                        // The position in msg selects the row: 0 is A, 1 is B, 2 is C; any later
                        // entries are ignored.
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jsonObj = jsonArr.getJSONObject(i);
                            // 最大值，最大值出现的时间，最小值，最小值出现的时间，平均值
                            String maxavg = jsonObj.getString("maxavg");
                            String max_time = jsonObj.getString("max_time");
                            String minavg = jsonObj.getString("minavg");
                            String min_time = jsonObj.getString("min_time");
                            String avg = jsonObj.getString("avg");

                            if (i == 0) {// A相
                                tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                // Keeps the trimmed characters from index 11 up to 16, at most
                                // five; for text shaped like "yyyy-MM-dd HH:mm:ss" that yields
                                // "HH:mm". Eleven characters or fewer show "-".
                                if (max_time == null || max_time.trim().length() <= 11) tvAMaxTime.setText("-");
                                else tvAMaxTime.setText(max_time.trim().substring(11, Math.min(16, max_time.trim().length())));

                                tvAMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                if (min_time == null || min_time.trim().length() <= 11) tvAMinTime.setText("-");
                                else tvAMinTime.setText(min_time.trim().substring(11, Math.min(16, min_time.trim().length())));

                                tvAAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                            } else if (i == 1) {// B相
                                tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                if (max_time == null || max_time.trim().length() <= 11) tvBMaxTime.setText("-");
                                else tvBMaxTime.setText(max_time.trim().substring(11, Math.min(16, max_time.trim().length())));

                                tvBMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                if (min_time == null || min_time.trim().length() <= 11) tvBMinTime.setText("-");
                                else tvBMinTime.setText(min_time.trim().substring(11, Math.min(16, min_time.trim().length())));

                                tvBAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                            } else if (i == 2) {// C相
                                tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                if (max_time == null || max_time.trim().length() <= 11) tvCMaxTime.setText("-");
                                else tvCMaxTime.setText(max_time.trim().substring(11, Math.min(16, max_time.trim().length())));

                                tvCMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                if (min_time == null || min_time.trim().length() <= 11) tvCMinTime.setText("-");
                                else tvCMinTime.setText(min_time.trim().substring(11, Math.min(16, min_time.trim().length())));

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
     * Without arguments getArguments() is null and this throws; if the key is missing, resourceId
     * becomes null and is sent that way.
     */
    private void getData() {
        resourceId = getArguments().getString("resourceId");
    }

    /**
     * Re-runs both requests with the current state; it is reached through the ViewBinding's
     * debounced click listener.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Expects the same yyyyMMdd form as the default. If called before onCreateView, the requests
     * still go out, but both callbacks return early because the views are null.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * The value becomes dev_id and the statistics device parameter, then both requests are
     * reloaded.
     */
    public void setStationId(String stationId) {
        this.resourceId = stationId;
        initData();
    }

    /**
     * 设置折线图
     *
     * @param data 数据
     */
    public void initLine(final Map<Integer, List<Float>> data) {

        // Runs on every chart reply, so this styling is reapplied each time and a new marker
        // replaces the previous one.
        mLineChart.setDrawGridBackground(false);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);

        /* ------------------------------- 设置点击每个点出现的信息 ------------------------------ */
        // 创建 markerView 并且 markerView 相应的布局
        MyMarkerViewForThreeLine markerView = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override
            public void click(float x, TextView tv_time, TextView tv_scpl, TextView tv_pl, TextView tv_p) {
                // x is the entry's index in the full server series, gaps included, so it indexes
                // the same hour in every list. For example, x = 3.0 shows "3:00" and each list's
                // fourth value, with -1 shown as "-".
                tv_time.setText(xValues_time[(int) x]);
                tv_scpl.setText("A相：" + (data.get(0).get((int) x) == -1 ? "-" : data.get(0).get((int) x)) + " %");
                tv_pl.setText("B相：" + (data.get(1).get((int) x) == -1 ? "-" : data.get(1).get((int) x)) + " %");
                tv_p.setText("C相：" + (data.get(2).get((int) x) == -1 ? "-" : data.get(2).get((int) x)) + " %");
            }
        });
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);


        LimitLine upperLimit = new LimitLine(10f, "Index 10");
        upperLimit.setLineWidth(4f);
        upperLimit.enableDashedLine(10f, 10f, 0f);
        upperLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        upperLimit.setTextSize(10f);

        /* ------------------------------ 设置x轴所代表的数值 ---------------------------------- */
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // 设置坐标轴点与点之间的间隔距离
        xAxis.enableGridDashedLine(10f, 10f, 0f);// 设置垂直网格线

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 3.0 gives "3:00". Values below 0 get no label; above 24 they fall
                // outside the label array.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis;
        YAxis rightAxis;

        leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        // Only the left axis is shown, so all three series scale against it.
        rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //设置数据
        setData(data);

        // Replays the 2500 ms left-to-right reveal on every refresh.
        mLineChart.animateX(2500);

        // get the legend (only possible after setting data)
        mLineChart.getLegend().setEnabled(false);
    }

    private boolean isToday() {// 判断选择的时间是否是当天
        String current = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());

        return time.equals(current);

    }


    private void setData(Map<Integer, List<Float>> data) {
        // If any series is empty, the chart is left as it was.
        if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        // 值为 -1 的点不绘制
        for (int i = 0; i < data.get(0).size(); i++) {
            // Points equal to -1 are left out while i still counts them, so x stays the hour index
            // and the line bridges the gap: [2.0, -1, 3.5] gives entries (0, 2.0) and (2, 3.5).
            if (data.get(0).get(i) != -1)
                values1.add(new Entry(i, data.get(0).get(i)));
        }

        for (int i = 0; i < data.get(1).size(); i++) {
            if (data.get(1).get(i) != -1)
                values2.add(new Entry(i, data.get(1).get(i)));
        }

        for (int i = 0; i < data.get(2).size(); i++) {
            if (data.get(2).get(i) != -1)
                values3.add(new Entry(i, data.get(2).get(i)));
        }


        // Once the chart holds sets, later calls swap their values in place; both notify calls
        // then make the chart recompute its bounds before redrawing.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {

            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values2);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(values3);

            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else {

            // The sets are added in the order A, B, C, matching indexes 0 to 2 that the update
            // branch above relies on.
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "");

            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Cubic Bézier mode smooths the line between points, and values are hidden so readings
            // show only through the marker.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);


            set1.setDrawValues(false);

            LineDataSet set2;

            set2 = new LineDataSet(values2, "");


            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);


            set2.setDrawValues(false);


            LineDataSet set3;

            set3 = new LineDataSet(values3, "");


            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);


            set3.setDrawValues(false);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            dataSets.add(set3);

            // create a data object with the datasets
            LineData data1 = new LineData(dataSets);

            // set data
            mLineChart.setData(data1);
        }


    }

    /**
     * 此方法保留2位小数
     */
    public static String getTwoDecimal(String str) {
        // Throws NumberFormatException on non-numeric text; "3.456" gives "3.46" because
        // DecimalFormat rounds HALF_EVEN by default.
        double parseDouble = Double.valueOf(str).doubleValue();
        // 格式化小数
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(parseDouble));
    }

    /**
     * 判断一个字符串是否是小数
     */
    private boolean isDouble(String str) {
        if (str == null) {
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
        // After this, every bound view is null, so pending replies return at their mLineChart or
        // tvAMax check.
        unbinder.unbind();
    }
}
