/*
 * Shows one day of hourly readings for three phases, A, B and C, for one resource, as a three-line
 * chart, plus each phase's max, min and average with the time of the max and min. onCreateView
 * reads resourceId from the arguments and then calls initData. initData sends two Retrofit
 * requests: one for the hourly series, whose response goes through initLine and setData into the
 * chart, and one for the summary, whose response fills the TextViews. Each response is applied
 * only if it answers the most recent request and the views are still bound. The refresh click,
 * setTime and setStationId all rerun initData.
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

/**
 * The fields are filled by RealVXieBoFragment_ViewBinding when ButterKnife.bind runs in
 * onCreateView. unbind sets them back to null, and the response callbacks rely on that null to
 * detect a view that is gone.
 */
public class RealVXieBoFragment extends Fragment {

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
    Unbinder unbinder;

    public RealVXieBoFragment() {

    }

    /**
     * Sent as dev_id in the chart request and as the first argument of the summary request.
     * getData overwrites it in onCreateView, so a value set through setStationId before the view
     * exists does not survive.
     */
    private String resourceId = "";
    /**
     * The day being shown, in yyyyMMdd form. It starts as the device's current date when the
     * fragment is constructed and changes only through setTime.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Maps a chart x value to its label: x = i is the i-th reading of a phase list, so x = 13
     * shows "13:00". The 25 labels cover indexes 0 to 24. The marker and the axis formatter both
     * index into this array directly.
     */
    private String[] xValues_time = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00",
            "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
            "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH", Locale.CHINA).format(new Date()));
    /**
     * Keeps the latest call of each kind so the callbacks can drop responses to earlier requests.
     * For example, if the refresh icon is tapped twice, the first response arrives with a call
     * that is no longer lastDayCall and is ignored.
     */
    private Call<JsonArray> lastDayCall;
    private Call<JsonObject> lastUCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must finish before initData runs, because the callbacks check the bound views.
        // getData must run before initData so the requests carry the resourceId from the
        // arguments.
        View view = inflater.inflate(R.layout.fragment_real_v_xiebo, null);
        unbinder = ButterKnife.bind(this, view);

        getData();
        initData();
        return view;
    }

    /**
     * Rebuilds both requests from the current resourceId and time and replaces lastDayCall and
     * lastUCall. Older calls are not cancelled; their responses are simply ignored.
     */
    private void initData() {
        // The request body is a JSON array of three {dev_id, stdcode} objects in the order THDUa,
        // THDUb, THDUc. The response handler assumes the server returns the series in this same
        // order.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObjectA = new JSONObject();
        JSONObject jsonObjectB = new JSONObject();
        JSONObject jsonObjectC = new JSONObject();
        try {
            jsonObjectA.put("dev_id", resourceId);
            jsonObjectA.put("stdcode", "THDUa");
            jsonArray.put(jsonObjectA);

            jsonObjectB.put("dev_id", resourceId);
            jsonObjectB.put("stdcode", "THDUb");
            jsonArray.put(jsonObjectB);

            jsonObjectC.put("dev_id", resourceId);
            jsonObjectC.put("stdcode", "THDUc");
            jsonArray.put(jsonObjectC);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        lastDayCall = RetrofitManager2.getInstance().createReq(ApiService2.class).getDayData(jsonArray.toString(), time, "1");
        lastDayCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // mLineChart is null once the view is unbound, so a response that lands after
                // onDestroyView is dropped here.
                if (response.body() == null || call != lastDayCall || mLineChart == null)
                    return;
                Utils2.print(response.body().toString());
                try {
                    Map<Integer, List<Float>> map = new HashMap<>();
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    List<Float> listA = new ArrayList<>();
                    List<Float> listB = new ArrayList<>();
                    List<Float> listC = new ArrayList<>();
                    // Row 0 fills phase A, row 1 phase B and row 2 phase C; any further rows are
                    // ignored. The strings "-" and "null" become the sentinel -1, so
                    // ["1.2","-","0.8"] turns into [1.2, -1, 0.8]. setData leaves -1 points out of
                    // the chart, and the marker prints them as "-".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        if (i == 0) {
                            for (int j = 0; j < jsonArrayData.length(); j++) {
                                String item = jsonArrayData.getString(j);
                                listA.add(!"-".equals(item) && !"null".equals(item) ? Float.parseFloat(item) :-1);
                            }
                        } else if (i == 1) {
                            for (int j = 0; j < jsonArrayData.length(); j++) {
                                String item = jsonArrayData.getString(j);
                                listB.add(!"-".equals(item) && !"null".equals(item) ? Float.parseFloat(item) :-1);
                            }
                        } else if (i == 2) {
                            for (int j = 0; j < jsonArrayData.length(); j++) {
                                String item = jsonArrayData.getString(j);
                                listC.add(!"-".equals(item) && !"null".equals(item) ? Float.parseFloat(item) :-1);
                            }
                        }
                    }

                    // All three keys are always put, even when the server sent fewer rows. A
                    // missing row leaves its list empty, and initLine then returns without
                    // touching the chart.
                    map.put(0, listA);
                    map.put(1, listB);
                    map.put(2, listC);

                    initLine(map);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

            }
        });
        lastUCall = RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId, "THDUa,THDUb,THDUc", time);
        lastUCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The null check on tvAMax stands in for all the summary TextViews, which are
                // bound and unbound together.
                if (response.body() == null || call != lastUCall || tvAMax == null)
                    return;
                Utils2.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Only code "1" updates the views. Any other code leaves the previous figures
                    // on screen.
                    if (code.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        // msg rows are taken in phase order A, B, C, matching the stdcode list
                        // sent with the request. Each getString throws if its key is missing,
                        // which skips the rest of the rows but keeps rows already written.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            String maxAVG = item.getString("maxavg");
                            String max_time = item.getString("max_time");
                            String minAVG = item.getString("minavg");
                            String min_time = item.getString("min_time");
                            String avg = item.getString("avg");
                            if (i == 0) {
                                tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxAVG));
                                // The clock time is read from characters 11 up to 16 of the
                                // trimmed timestamp. A value shaped like "YYYY-MM-DD 13:45:00"
                                // shows "13:45", and a 14-character value is cut at its end.
                                // Anything of 11 characters or fewer shows "-".
                                if (max_time != null && max_time.trim().length() > 11) {
                                    tvAMaxTime.setText(max_time.trim().substring(11, Math.min(16, max_time.trim().length())));
                                } else {
                                    tvAMaxTime.setText("-");
                                }
                                tvAMin.setText(MyTools2.getTwoDecimalFromStr(minAVG));
                                if (min_time != null && min_time.trim().length() > 11) {
                                    tvAMinTime.setText(min_time.trim().substring(11, Math.min(16, min_time.trim().length())));
                                } else {
                                    tvAMinTime.setText("-");
                                }
                                tvAAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                            } else if (i == 1) {
                                tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxAVG));
                                if (max_time != null && max_time.trim().length() > 11) {
                                    tvBMaxTime.setText(max_time.trim().substring(11, Math.min(16, max_time.trim().length())));
                                } else {
                                    tvBMaxTime.setText("-");
                                }
                                tvBMin.setText(MyTools2.getTwoDecimalFromStr(minAVG));
                                if (min_time != null && min_time.trim().length() > 11) {
                                    tvBMinTime.setText(min_time.trim().substring(11, Math.min(16, min_time.trim().length())));
                                } else {
                                    tvBMinTime.setText("-");
                                }
                                tvBAvg.setText(MyTools2.getTwoDecimalFromStr(avg));
                            } else if (i == 2) {
                                tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxAVG));
                                if (max_time != null && max_time.trim().length() > 11) {
                                    tvCMaxTime.setText(max_time.trim().substring(11, Math.min(16, max_time.trim().length())));
                                } else {
                                    tvCMaxTime.setText("-");
                                }
                                tvCMin.setText(MyTools2.getTwoDecimalFromStr(minAVG));
                                if (min_time != null && min_time.trim().length() > 11) {
                                    tvCMinTime.setText(min_time.trim().substring(11, Math.min(16, min_time.trim().length())));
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
     * getArguments() must hold a Bundle. resourceId gets whatever string is stored under
     * "resourceId", or null if that key is absent.
     */
    private void getData() {
        Bundle bundle = getArguments();
        resourceId = bundle.getString("resourceId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and detaches the refresh click listener, which makes
        // pending callbacks return early.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Changes the day and reloads both the chart and the summary. The string is sent to the server
     * as given, so it should follow the same yyyyMMdd form as the default.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    public void setStationId(String resourceId) {
        this.resourceId = resourceId;
        initData();
    }

    /**
     * Runs on every chart response. The marker and axis formatter capture this call's data, so the
     * marker always reads the latest drawn day's lists. If any phase list is empty, nothing changes.
     */
    public void initLine(final Map<Integer, List<Float>> data) {
        // Needs all three phase lists to be non-empty; one empty list is enough to skip the whole
        // chart update.
        if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            return;
        }
        // no description text
        mLineChart.setDrawGridBackground(false);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setDragEnabled(true);
        mLineChart.setPinchZoom(true);

        // value is the x of the highlighted entry. Entries are only created at indexes inside the
        // lists, so the same index works for the label array and all three lists. A phase whose
        // reading at that hour is -1 is shown as "-".
        OnThreeLineListener onThreeLineListener = new OnThreeLineListener() {
            @Override
            public void click(float value, TextView tv_time, TextView tv_a, TextView tv_b, TextView tv_c) {
                int index = (int) value;

                tv_time.setText(xValues_time[index]);

                tv_a.setText("A相：" + (data.get(0).get(index) == -1 ? "-" : data.get(0).get(index)) + " %");
                tv_b.setText("B相：" + (data.get(1).get(index) == -1 ? "-" : data.get(1).get(index)) + " %");
                tv_c.setText("C相：" + (data.get(2).get(index) == -1 ? "-" : data.get(2).get(index)) + " %");
            }
        };

        // A new marker bound to this call's data replaces the previous one each time initLine
        // runs.
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, onThreeLineListener);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);//设置格网虚线
        //设置x轴显示实际值，即每小时的值
        IAxisValueFormatter iAxisValueFormatter1 = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get no label. Any other value is truncated to an index into
                // xValues_time, with granularity 1f keeping the labels on whole hours.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        };
        xAxis.setValueFormatter(iAxisValueFormatter1);

        YAxis yAxis = mLineChart.getAxisLeft();

        // Clears limit lines left from an earlier configuration. The LimitLine built above is not
        // added to either axis.
        yAxis.removeAllLimitLines();
        yAxis.enableGridDashedLine(10f, 10f, 0f);//设置格网虚线
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawLimitLinesBehindData(true);

        mLineChart.getAxisRight().setEnabled(false);

        // setData runs after the axes and marker are configured and before animateX, so the
        // animation plays over the new values.
        setData(data);

        mLineChart.animateX(2500);

        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * True when time holds the device's current date, using the same format that initialises time.
     */
    private boolean isToday() {
        return time.equals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }

    /**
     * Turns each phase list into chart entries with x equal to the list index. Readings of -1
     * produce no entry, so that hour has no point.
     */
    private void setData(Map<Integer, List<Float>> data) {

        if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            return;
        }

        ArrayList<Entry> values_a = new ArrayList<>();
        ArrayList<Entry> values_b = new ArrayList<>();
        ArrayList<Entry> values_c = new ArrayList<>();

        for (int i = 0; i < data.get(0).size(); i++) {
            if(data.get(0).get(i)!=-1)
                values_a.add(new Entry(i, data.get(0).get(i)));
        }

        for (int i = 0; i < data.get(1).size(); i++) {
            if(data.get(1).get(i)!=-1)
                values_b.add(new Entry(i, data.get(1).get(i)));
        }

        for (int i = 0; i < data.get(2).size(); i++) {
            if(data.get(2).get(i)!=-1)
                values_c.add(new Entry(i, data.get(2).get(i)));
        }

        // When the chart already holds datasets, only their values are replaced, and both notify
        // calls are needed for the chart to recompute its data and redraw. Indexes 0, 1 and 2
        // correspond to the order set1, set2, set3 are added in the else branch.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values_a);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values_b);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(values_c);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {

            // The three datasets differ only in colour. Each uses cubic Bezier smoothing, hollow
            // 3f circles and no value labels.
            LineDataSet set1 = new LineDataSet(values_a, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));//设置线的颜色
            set1.setLineWidth(2.5f);//线的粗细
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));//设置圆点的颜色
            set1.setCircleRadius(3f);// 设置小圆的半径
            set1.setDrawCircleHole(true);//设置开启小圆的空心模式，即小圆点中间有个小圆空
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values_b, "");

            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));//设置线的颜色
            set2.setLineWidth(2.5f);//线的粗细
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));//设置圆点的颜色
            set2.setCircleRadius(3f);// 设置小圆的半径
            set2.setDrawCircleHole(true);//设置开启小圆的空心模式，即小圆点中间有个小圆空
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values_c, "");

            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));//设置线的颜色
            set3.setLineWidth(2.5f);//线的粗细
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));//设置圆点的颜色
            set3.setCircleRadius(3f);// 设置小圆的半径
            set3.setDrawCircleHole(true);//设置开启小圆的空心模式，即小圆点中间有个小圆空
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
     * Formats a numeric string to two decimals using DecimalFormat's default half-even rounding,
     * so "3.14159" becomes "3.14". Double.valueOf throws on null or non-numeric input.
     */
    public static String getTwoDecimal(String num) {
        double result = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(result));
    }

    /**
     * True when the trimmed string parses as a double: " 2.5 " passes, while "-" and null do not.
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

}
