/*
 * Shows one month of voltage deviation for the three line pairs Uab, Ubc and Uca of one resource,
 * as a daily line chart and a table of max, min, their times and averages. onCreateView binds the
 * views, reads resourceId from the arguments and calls initData, which sends two Retrofit
 * requests. The chart reply is parsed into three float lists keyed 0 to 2 and handed to initLine,
 * which configures the chart and marker and calls setData. The table reply writes the text views
 * directly. A refresh tap, setTime and setStationId all rerun initData, which first cancels the
 * pending request of each kind so its late reply is dropped.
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

public class MonthVolOffFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView, so the view must be created before it is
     * destroyed.
     */
    Unbinder unbinder;

    //资源id
    private String resourceId = "";
    //当前请求
    private Call<JsonObject> chartCall;
    /**
     * Each call field holds only the latest request of its kind, so it can be cancelled when a
     * newer one starts or the view is destroyed.
     */
    private Call<JsonObject> tableCall;

    /**
     * Butter Knife fills these fields by id in onCreateView and nulls them on unbind; they cannot
     * be private because the binding assigns them directly.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    //表格数据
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
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    //当前形参时间，默认当月,格式为yyyyMM
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
    //时间横坐标
    private String[] xValues_month = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
            "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日",
            "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};
    //今天是当月第几天
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd", Locale.CHINA).format(new Date()));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root the inflated layout is returned unattached, and the fragment manager
        // adds it to the container itself.
        View contentView = inflater.inflate(R.layout.fragment_real_vol_off, null);
        // Must run before initData, because the response callbacks write into the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // Runs first so the requests carry the resourceId from the arguments rather than the empty
        // default.
        getData();
        initData();
        return contentView;
    }
    //-----------------------request-----------------------
    private void initData() {
        //---------1.---------Axis 折线图----------------------
        Map<String, String> map = new HashMap<>();
        map.put("dev_id", resourceId);
        // The chart request sends the codes under stdcodes, while the table request sends them
        // under std_codes.
        map.put("stdcodes", "Uab,Ubc,Uca");
        // The month is sent as yyyyMM; it is the current month unless setTime replaced it.
        map.put("seltime", time);
        // A cancelled call still reaches onResponse, but the isCanceled check there drops it, so
        // an older reply cannot overwrite a newer chart.
        if (chartCall != null) chartCall.cancel();
        chartCall = RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .getVolOff(map);
        // Retrofit runs this callback on the Android main thread, which lets the handlers below
        // touch the views directly.
        chartCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call,
                                           Response<JsonObject> response) {
                        // The body is null for non-success HTTP replies, so those leave the chart
                        // as it was.
                        if (call.isCanceled() || response.body() == null) return;
                        Utils2.print("本月电压偏差数据：" + response.body().toString());

                        // Shadows the request map; keys 0, 1 and 2 follow the series order AB, BC,
                        // CA.
                        Map<Integer, List<Float>> map = new HashMap<>();
                        //Axis 当月电压偏差
                        try {
                            JSONObject result = new JSONObject(response.body().toString());
                            // Only code "1" updates the chart; any other code leaves the chart as
                            // it was.
                            if (result.getString("code").equals("1")) {
                                JSONObject msg_obj = result.getJSONObject("msg");
                                // Needs at least three series. With fewer, getJSONObject throws
                                // JSONException, which is caught below, and nothing is drawn.
                                JSONArray series = msg_obj.getJSONArray("series");

                                // Index i in each list stands for day i+1 of the month, matching
                                // xValues_month.
                                List<Float> listA = new ArrayList<>();
                                List<Float> listB = new ArrayList<>();
                                List<Float> listC = new ArrayList<>();
                                //A线电压偏差
                                JSONArray Axis = series.getJSONObject(0).getJSONArray("data");
                                for (int i = 0; i < Axis.length(); i++) {
                                    // A "-" or the text "null" becomes NaN, the gap marker. setData
                                    // leaves such days out, and the marker shows "-" for them.
                                    listA.add(("-".equals(Axis.getString(i))||"null".equals(Axis.getString(i))) ? Float.NaN : Float.parseFloat(Axis.getString(i)));
                                }
                                //B线电压偏差
                                JSONArray Bxis = series.getJSONObject(1).getJSONArray("data");
                                for (int i = 0; i < Bxis.length(); i++) {
                                    // Any other non-numeric text throws NumberFormatException and
                                    // abandons the whole chart update.
                                    listB.add(("-".equals(Bxis.getString(i))||"null".equals(Bxis.getString(i))) ? Float.NaN : Float.valueOf(Bxis.getString(i)));
                                }
                                //C线电压偏差
                                JSONArray Cxis = series.getJSONObject(2).getJSONArray("data");
                                for (int i = 0; i < Cxis.length(); i++) {
                                    listC.add(("-".equals(Cxis.getString(i))||"null".equals(Cxis.getString(i))) ? Float.NaN : Float.valueOf(Cxis.getString(i)));
                                }
                                // These keys are what the marker callback and setData look up.
                                map.put(0, listA);
                                map.put(1, listB);
                                map.put(2, listC);
                                // Runs on every successful reply, so the marker is rebuilt each
                                // time and always reads the latest lists.
                                initLine(map);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Parse errors are only logged, and the chart keeps its previous data.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
        //---------2.---------Table 表格----------------------
        Map<String, String> map1 = new HashMap<>();
        map1.put("dev_id", resourceId);
        map1.put("std_codes", "Uab,Ubc,Uca");
        map1.put("seltime", time);
        // Cancelled independently of chartCall, since either reply may arrive first.
        if (tableCall != null) tableCall.cancel();
        tableCall = RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .getVolOffTable(map1);
        tableCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call,
                                           Response<JsonObject> response) {
                        // A cancelled or body-less reply leaves the table's previous text in
                        // place.
                        if (call.isCanceled() || response.body() == null) return;

                        //Table 本月电压偏差表格数据
                        try {
                            JSONObject result = new JSONObject(response.body().toString());
                            if (result.getString("code").equals("1")) {
                                // Elements 0, 1 and 2 fill the A, B and C rows. Further elements
                                // are ignored, and missing ones leave those rows unchanged.
                                JSONArray msg_array = result.getJSONArray("msg");
                                for (int i = 0; i < msg_array.length(); i++) {
                                    JSONObject object = msg_array.getJSONObject(i);
                                    // A missing key throws JSONException, which is caught below.
                                    // Rows written in earlier iterations keep their new text.
                                    String maxavg = object.getString("maxavg");
                                    String max_time = object.getString("max_time");
                                    String minavg = object.getString("minavg");
                                    String min_time = object.getString("min_time");
                                    String avg = object.getString("avg");

                                    if (i == 0) {
                                        tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        // Times of five characters or fewer, or null, show "-".
                                        // Otherwise characters 5 up to 16 are kept, capped at the
                                        // trimmed length. For a value laid out as yyyy-MM-dd
                                        // HH:mm:ss this leaves MM-dd HH:mm, and a ten-character
                                        // yyyy-MM-dd leaves MM-dd.
                                        if (max_time != null && max_time.trim().length() > 5) {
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

    //-----------------------数据&&图表-----------------------
    private void getData() {
        // Requires arguments carrying "resourceId"; Bundle.getString returns null if the key is
        // absent.
        resourceId = getArguments().getString("resourceId");
    }

    @OnClick({R.id.iv_refresh})
    public void onViewClicked() {
        // Resends both requests with the current time and resourceId.
        initData();
    }

    //-----------------------切换时间-----------------------
    public void setTime(String time) {
        // Expects the same yyyyMM form as the default, since the value is sent unchanged as
        // seltime.
        this.time = time;
        initData();
    }

    //-----------------------切换资源-----------------------
    public void setStationId(String stationId) {
        // Replaces the id read from the arguments and reloads both the chart and the table.
        this.resourceId = stationId;
        initData();
    }

    //-----------------------折线图-----------------------
    public void initLine(final Map<Integer, List<Float>> data) {
        //设置交互
        mLineChart.setDrawGridBackground(false);
        // The chart description label is hidden; only the axes, lines and marker remain.
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);
        //设置安点触弹出的标签
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc,
                new OnThreeLineListener() {

            @Override
            public void click(float xValue, TextView x_timetv, TextView na_tv, TextView nb_tv, TextView nc_tv) {
                // The touched x is a day index. For example, 4.0 gives "5日" and the fifth value of
                // each of the three lists.
                int i = (int) xValue;
                x_timetv.setText(xValues_month[i]);
                // NaN is the gap marker from parsing and shows as "-".
                na_tv.setText("AB线：" + (Float.isNaN(data.get(0).get(i)) ? "-" : data.get(0).get(i)) + " %");
                nb_tv.setText("BC线：" + (Float.isNaN(data.get(1).get(i)) ? "-" : data.get(1).get(i)) + " %");
                nc_tv.setText("CA线：" + (Float.isNaN(data.get(2).get(i)) ? "-" : data.get(2).get(i)) + " %");
            }

        });
        // The marker uses the chart view to keep its popup inside the chart's bounds.
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
        //设置分界线
        LimitLine limitLine = new LimitLine(10f, "Index 10");
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);
        //设置X轴
        XAxis xAxis = mLineChart.getXAxis();
        // 设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置竖线的显示样式为虚线
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置x轴标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for positions left of the first day; those get an empty label
                // instead of a negative array index.
                if (value < 0) {
                    return "";
                }
                // The cast truncates, so 9.0 gives xValues_month[9], "10日".
                return xValues_month[(int) value];
            }
        });
        //设置Y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        // 先移除所有的分界线在添加
        leftAxis.removeAllLimitLines();
        //设置横向网格线为虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // 如果是false则y轴为0时显示的零刻度线没有，如果是true则显示
        leftAxis.setDrawZeroLine(false);
        // 如果是true分界线在数据的被；后面，如果是false在数据的前面
        leftAxis.setDrawLimitLinesBehindData(true);
        //只显示左侧Y轴，右侧不显示
        mLineChart.getAxisRight().setEnabled(false);
        // 添加数据
        setData(data);
        // 显示特效
        mLineChart.animateX(2500);
        //不显示底部关于的提示
        Legend mLegend = mLineChart.getLegend();
        // All three data sets have empty labels, so the lines are told apart only by colour and by
        // the marker text.
        mLegend.setEnabled(false);
    }

    //判断当前时间是否是当前月
    private boolean isCurrMonth(){
        // True only when time equals the current month in yyyyMM form; any other string gives
        // false.
        return time.equals(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date()));
    }
    //-----------------------图表Y轴数据-----------------------
    private void setData(Map<Integer, List<Float>> data) {
        // If any list is empty, it returns before touching the chart, which keeps showing its
        // previous data.
        if (data.get(0).size() == 0||data.get(1).size() == 0||data.get(2).size() == 0) return;
        // NaN days are skipped, but each entry keeps its original index as x. For example, [1.2,
        // NaN, 0.8] gives (0, 1.2) and (2, 0.8), so day 2 is left out and day 1 joins day 3.
        ArrayList<Entry> aValues = new ArrayList<>();
        ArrayList<Entry> bValues = new ArrayList<>();
        ArrayList<Entry> cValues = new ArrayList<>();

        for (int i = 0; i < data.get(0).size(); i++) {
            if (!Float.isNaN(data.get(0).get(i))) {
                aValues.add(new Entry(i, data.get(0).get(i)));
            }
        }
        for (int i = 0; i < data.get(1).size(); i++) {
            if (!Float.isNaN(data.get(1).get(i))) {
                bValues.add(new Entry(i, data.get(1).get(i)));
            }
        }
        for (int i = 0; i < data.get(2).size(); i++) {
            if (!Float.isNaN(data.get(2).get(i))) {
                cValues.add(new Entry(i, data.get(2).get(i)));
            }
        }

        LineDataSet set1, set2, set3;
        //A线
        //如果图表已有数据集，直接更新
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            set3 = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            set1.setValues(aValues);
            set2.setValues(bValues);
            set3.setValues(cValues);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            //否则新建数据集
            set1 = new LineDataSet(aValues, "");
            //设置线宽、颜色、值
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Cubic Bézier mode smooths the curve between days. Point values are hidden because
            // the marker shows them.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);
            //B线
            set2 = new LineDataSet(bValues, "");
            //设置线宽、颜色、值
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);
            //C线
            set3 = new LineDataSet(cValues, "");
            //设置线宽、颜色、值
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);

            //设置折线
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // The order must match the indices 0 to 2 that the update branch reads back.
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            dataSets.add(set3);
            // create a data object with the datasets
            LineData mLineData = new LineData(dataSets);
            // set data
            mLineChart.setData(mLineData);
        }
    }

    //-------------------------功能区-------------------------
    //1.保留两位小数
    public static String getTwoDecimal(String num) {
        // A non-numeric string throws NumberFormatException. The pattern rounds to two places and
        // pads, so "1.5" becomes "1.50", using the device locale's decimal separator.
        double dn = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dn));
    }
    //2.判断字符串是否是数字
    private boolean isDouble(String str) {
        // Null gives false. Otherwise the trimmed text must parse as a double, so " 12.5 " gives
        // true and "-" gives false, while "NaN" and "1e3" also give true.
        if (null == str) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes any pending callback return at its isCanceled check instead of writing
        // to views that are about to be unbound.
        if (chartCall != null) chartCall.cancel();
        if (tableCall != null) tableCall.cancel();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }
}
