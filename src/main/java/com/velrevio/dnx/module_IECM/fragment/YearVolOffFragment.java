/*
 * Shows one year of voltage deviation for three line pairs (Uab, Ubc, Uca). A twelve-month line
 * chart holds the curves, and a table gives each line's max, min, the times of both, and its
 * average. onCreateView binds the views and reads resourceId from the arguments. initData then
 * sends two asynchronous requests: one feeds initLine and setData for the chart, the other fills
 * the text views. requestSeq is shared state: each initData call raises it, and both callbacks
 * drop any response whose captured number is stale or that arrives after the view is gone. The
 * refresh icon, setTime and setStationId all reload through initData.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.annotation.SuppressLint;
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
 * describe: 年电压偏差
 */
public class YearVolOffFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Generation counter for loads. For example, two quick refreshes capture 1 and then 2. A late
     * response carrying 1 is ignored, so stale data never overwrites newer data.
     */
    private int requestSeq = 0;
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
     * Sent as dev_id. It is replaced from the arguments by getData before the first request.
     */
    private String resourceId = "";
    /**
     * Four-digit year sent as seltime. It starts at the current year and setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());//年暂时默认为当前的

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is bound before any request goes out, so the annotated fields are set by the
        // time a callback fills them.
        View view = inflater.inflate(R.layout.fragment_real_vol_off, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must come first; otherwise the first request would send the empty default
        // resourceId.
        getData();
        initData();
        return view;
    }

    /**
     * Month labels indexed by chart x position 0 to 11. The axis formatter and the marker both use
     * them.
     */
    private String[] xValues_year = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    private void initData() {
        // Both callbacks capture the same value, so the chart request and the table request are
        // judged stale together.
        final int seq = ++requestSeq;
        //请求电压曲线数据
        Map<String, String> params = new HashMap<String, String>();
        params.put("dev_id", resourceId);
        params.put("stdcodes", "Uab,Ubc,Uca");
        params.put("seltime", time);
        // Chart request. The response is expected to hold msg.series with one data array per line.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getVolOff(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body, a destroyed view, or a newer load all leave the chart untouched.
                if (response.body() == null || getView() == null || seq != requestSeq) {
                    return;
                }
                Utils2.print("今年电压偏差数据：" + response.body().toString());
                try {
                    // Keys 0, 1 and 2 hold the AB, BC and CA series. The marker and setData look
                    // them up by those keys.
                    final Map<Integer, List<Float>> listMap = new HashMap<Integer, List<Float>>();//用于给图表设置数据，一个先Integer
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Any code other than "1" draws nothing, and the chart keeps what it showed
                    // before.
                    if (jsonObject.getString("code").equals("1")) {//拿到了曲线，可以开始画曲线
                        //拿到结果
                        JSONObject msg = jsonObject.getJSONObject("msg");
                        // Exactly the first three entries are read, in order AB, BC, CA. With
                        // fewer than three, getJSONObject throws, and the catch below skips
                        // drawing.
                        JSONArray series = msg.getJSONArray("series");//几条data, 分别对于A V C线
                        List<Float> listA = new ArrayList<>();
                        List<Float> listB = new ArrayList<>();
                        List<Float> listC = new ArrayList<>();

                        JSONObject objectA = series.getJSONObject(0);
                        JSONArray dataArrayA = objectA.getJSONArray("data");
                        for (int i = 0; i < dataArrayA.length(); i++) {
                            // "-" and "null" mark a missing month and are stored as NaN. setData
                            // skips NaN and the marker shows it as "-", so a real reading of -1 is
                            // drawn. Any other string must parse as a float.
                            listA.add(!"-".equals(dataArrayA.getString(i)) && !"null".equals(dataArrayA.getString(i)) ?
                                    Float.parseFloat(dataArrayA.getString(i)) : Float.NaN);
                        }
                        JSONObject objectB = series.getJSONObject(1);
                        JSONArray dataArrayB = objectB.getJSONArray("data");
                        for (int i = 0; i < dataArrayB.length(); i++) {
                            // Same gap rule as the AB loop. Float.valueOf gives the same value as
                            // parseFloat, only boxed.
                            listB.add(!"-".equals(dataArrayB.getString(i)) && !"null".equals(dataArrayB.getString(i)) ?
                                    Float.valueOf(dataArrayB.getString(i)) : Float.NaN);
                        }
                        JSONObject objectC = series.getJSONObject(2);
                        JSONArray dataArrayC = objectC.getJSONArray("data");
                        for (int i = 0; i < dataArrayC.length(); i++) {
                            listC.add(!"-".equals(dataArrayC.getString(i)) && !"null".equals(dataArrayC.getString(i)) ?
                                    Float.valueOf(dataArrayC.getString(i)) : Float.NaN);
                        }
                        //给数据赋值

                        listMap.put(0, listA);
                        listMap.put(1, listB);
                        listMap.put(2, listC);
                        // Runs on each accepted response, so the chart setup is reapplied every
                        // time data is redrawn.
                        initLine(listMap);
                    }
                } catch (JSONException | NumberFormatException e) {
                    // A malformed number or a missing key stops drawing for this response only.
                    // The chart keeps its previous contents.
                    e.printStackTrace();
                }
            }

            // A failed request is not reported. The chart simply keeps its old data.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
        //请求电压表格数据
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("dev_id", resourceId);
        // This request names the codes under std_codes, while the chart request uses stdcodes.
        params2.put("std_codes", "Uab,Ubc,Uca");
        params2.put("seltime", time);

        // Table request. msg is an array with one summary object per line.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getVolOffTable(params2).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null || getView() == null || seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // On any code other than "1" the table keeps its earlier values.
                    if (jsonObject.getString("code").equals("1")) {
                        //拿到结果
                        JSONArray msg = jsonObject.getJSONArray("msg");

                        // Row 0 fills the A views, row 1 the B views and row 2 the C views. Rows
                        // beyond the third are read but not shown.
                        for (int i = 0; i < msg.length(); i++) {
                            JSONObject object = msg.getJSONObject(i);
                            String maxavg = object.getString("maxavg");//最大max
                            String max_time = object.getString("max_time");//最大时间
                            String minavg = object.getString("minavg");//最小min
                            String min_time = object.getString("min_time");//最小时间
                            String avg = object.getString("avg");//平均

                            if (i == 0) {
                                // Each value is formatted by MyTools2.getTwoDecimalFromStr before
                                // it is displayed.
                                tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                //获取时间，格式：2019-05-20 15:45:00
                                if (max_time != null && max_time.trim().length() > 5) {
                                    // Drops the year and the seconds. For example, "2019-05-20
                                    // 15:45:00" gives substring(5, 16) = "05-20 15:45", and
                                    // "2019-05-20" gives "05-20". A value of five characters or
                                    // fewer, such as "null", shows "-".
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
                                //获取时间，格式：2019-05-20 15:45:00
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
                                //获取时间，格式：2019-05-20 15:45:00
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
                    // A JSONException stops the loop. Rows set before the bad one keep their new
                    // text, and the rest keep their old text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the id that the creator put in the fragment arguments under "resourceId".
     */
    private void getData() {
        Bundle arguments = getArguments();
        resourceId = arguments.getString("resourceId");
    }

    /**
     * Reloads with the current time and resourceId. The new sequence number makes any in-flight
     * responses stale.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        //刷新
        initData();
    }

    /**
     * Replaces the year and reloads at once, because the new value only takes effect through
     * initData.
     */
    public void setTime(String time){
        //恢复初始化
        this.time = time;
        //初始化重新从网络加载数据
        initData();
    }

    /**
     * Replaces the device id sent as dev_id and reloads.
     */
    public void setStationId(String id) {
        //恢复初始化
        this.resourceId = id;
        //初始化重新从网络加载数据
        initData();
    }

    /**
     * 设置折线图，三条线，包含x轴,y轴
     *
     * @param data 要显示的数据
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLine(final Map<Integer, List<Float>> data) {
        // Chart settings are reapplied each time new curve data arrives.
        mLineChart.setDrawGridBackground(false);//是否显示图表背景
        // no description text
        mLineChart.getDescription().setEnabled(false);//是否显示描述
        // enable touch gestures
        mLineChart.setTouchEnabled(true);//是否可以触摸
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);//是否可以拖拽
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);//是否可以缩放

        //添加下方自定义的 plugin
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc
                , new OnThreeLineListener() {
            @Override
            public void click(float index, TextView date, TextView data1, TextView data2, TextView data3) {
                // index is the x value of the touched entry. setData uses the month position as x,
                // so index also selects the month label and the value in each list.
                int i = (int) index;

                date.setText(xValues_year[i]);
                // The NaN gap marker is shown as "-" instead of a number.
                data1.setText("AB线：" + (Float.isNaN(data.get(0).get(i)) ? "-" : data.get(0).get(i)) + " %");
                data2.setText("BC线：" + (Float.isNaN(data.get(1).get(i)) ? "-" : data.get(1).get(i)) + " %");
                data3.setText("CA线：" + (Float.isNaN(data.get(2).get(i)) ? "-" : data.get(2).get(i)) + " %");
            }
        });
        // Lets the marker keep itself inside the chart bounds when it is drawn near an edge.
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart
        //----下放自定义plugin end-----


        //限制线，未加入坐标轴
        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Whole-number steps keep axis labels on integer positions, so the formatter always casts
        // to a month index.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //根据index设置底部显示的月份
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get a blank label. Other values are truncated to an int to
                // pick the month.
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        // Clears limit lines that earlier calls left on the axis, so repeated redraws do not stack
        // them.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is shown. Its dashed grid lines give the vertical scale.
        mLineChart.getAxisRight().setEnabled(false);
        // Data is set before animateX so the animation plays over the new curves.
        setData(data);
        mLineChart.animateX(2500);//动画

        mLineChart.getLegend().setEnabled(false);//隐藏图例：AB线、BC、线、CA线
    }

    /**
     * 设置三条线对应的数据,这里是Float类型的list
     *
     * @param data  每条线对应的List
     */
    private void setData(Map<Integer, List<Float>> data) {
        // If any of the three lists is empty, nothing is replaced, and the chart keeps its
        // previous curves.
        if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            //如果数据为0，直接返回
            return;
        }

        //设置几条线，就需要准备几个对应的list
        ArrayList<Entry> values1 = new ArrayList<>();//线1
        ArrayList<Entry> values2 = new ArrayList<>();//线2
        ArrayList<Entry> values3 = new ArrayList<>();//线3
        // x is the month position i, not the count of kept points. For example, [1.2, NaN, 0.8]
        // gives entries (0, 1.2) and (2, 0.8), so a gap keeps later months aligned.
        for (int i = 0; i < data.get(0).size(); i++) {
            if (Float.isNaN(data.get(0).get(i))) {//代表没数据，跳过不显示即可
                continue;
            }
            values1.add(new Entry(i, data.get(0).get(i)));//通过Float来赋值的
        }
        for (int i = 0; i < data.get(1).size(); i++) {
            if (Float.isNaN(data.get(1).get(i))) {//代表没数据，跳过不显示即可
                continue;
            }
            values2.add(new Entry(i, data.get(1).get(i)));//通过Float来赋值的
        }
        for (int i = 0; i < data.get(2).size(); i++) {
            if (Float.isNaN(data.get(2).get(i))) {//代表没数据，跳过不显示即可
                continue;
            }
            values3.add(new Entry(i, data.get(2).get(i)));//通过Float来赋值的
        }

        //新版的数据绑定。一定要先定义ArrayList<ILineDataSet>，而不是ArrayList<LineDataSet>
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();//设置数据

        // Reuses existing data sets, assuming sets 0 to 2 already hold AB, BC and CA in that
        // order, which the first call's else branch sets up.
        if (mLineChart.getData() != null &&//复用旧的对象
                mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(values1);//线1
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(values2);//线2
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(values3);//线3
            // Both notifications are needed: the data recomputes its min and max, and the chart
            // recomputes its axes and offsets from them.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {//新建新的
            LineDataSet set1;
            LineDataSet set2;
            LineDataSet set3;

            // Empty label, because the legend is turned off in initLine.
            set1 = new LineDataSet(values1, "");//第一个参数是 List<Entry>类型的；第二个参数是图例的名称
            //设置曲线（线1）的颜色、宽度、原点、原点颜色等
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);//原点半径
            set1.setDrawCircleHole(true);//绘制空心
            // Each set draws a smooth cubic curve through its points, in its own line color, with
            // no value text.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 设置曲线为平滑的，默认是直线带尖角的
            set1.setDrawValues(false); // 不显示折点上的数值


            set2 = new LineDataSet(values2, "");//第一个参数是 List类型的；第二个参数是图例的名称
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);//原点半径
            set2.setDrawCircleHole(true);//绘制空心
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 设置曲线为平滑的，默认是直线带尖角的
            set2.setDrawValues(false); // 不显示折点上的数值


            set3 = new LineDataSet(values3, "");//第一个参数是 List类型的；第二个参数是图例的名称
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);//原点半径
            set3.setDrawCircleHole(true);//绘制空心
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 设置曲线为平滑的，默认是直线带尖角的
            set3.setDrawValues(false); // 不显示折点上的数值


            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            //新版接口，LineData(ArrayList<ILineDataSet> datasets)
            LineData lineData = new LineData(dataSets);
            // Assigning the new data is what the later notify calls in the reuse branch rely on.
            mLineChart.setData(lineData);
        }

    }

    /**
     * After this point getView() returns null, so callbacks that arrive later return early instead
     * of touching the nulled fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //表示inflater.inflate()，即inflate出来的view啊才与ButterKnife有联系的！！！
        //所以fragment里面最后一定要调用这个
        unbinder.unbind();
    }

    /**
     * Parses num as a double and formats it with exactly two decimals. For example, "3.456" gives
     * "3.46" and "7" gives "7.00". A null or non-numeric input throws.
     */
    public static String getTwoDecimal(String num) {
        double dNum = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dNum));
    }

    /**
     * Returns true when the trimmed string parses as a double. For example, " 2.5 " gives true,
     * while "-" and null give false.
     */
    private boolean isDouble(String s) {
        if (s == null) return false;
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
