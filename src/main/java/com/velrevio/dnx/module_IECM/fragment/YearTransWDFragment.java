/*
 * Shows a year of monthly temperature for three phases, A, B and C, of one station as three lines
 * on a chart, plus each phase's yearly highest and lowest value with its time. onCreateView reads
 * the station id from the arguments, and then initData sends two requests built from the shared
 * resourceId and time fields. The monthly-series response is parsed into three lists keyed 0 to 2
 * and passed to initLine and setData, while the extremes response is written straight into the
 * text views. The refresh icon, setTime and setStationId each rerun initData, which cancels any
 * request still pending. Responses that arrive after onDestroyView are dropped, because unbinding
 * sets the view fields to null.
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
 * 温度-年
 */
public class YearTransWDFragment extends Fragment {

    /**
     * ButterKnife assigns these views when onCreateView binds the layout and sets them back to
     * null in onDestroyView; the response callbacks test mLineChart and tvAMax for null to tell
     * whether the view still exists.
     */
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
    /**
     * Returned by bind in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Latest request of each kind; a callback whose call is not the one stored here belongs to an
     * older request and is ignored, and initData cancels the stored call before replacing it.
     */
    private Call<JsonArray> dmyCall;
    private Call<JsonObject> uDataCall;

    /**
     * Sent with both requests; getData overwrites it from the arguments and setStationId
     * overwrites it from callers.
     */
    private String resourceId = ""; // 站id
    /**
     * Four-digit year string sent as the period of both requests; it starts as the current year
     * and setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());     //当前时间的年

    /**
     * Labels for the axis and the marker, indexed 0 to 11 by the chart's x value.
     */
    private String[] xValues_year = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    private int timeCount = Integer.parseInt(new SimpleDateFormat("MM", Locale.CHINA).format(new Date()));    //当前的月份

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_trans_wd, null);//手动填充布局
        unbinder = ButterKnife.bind(this, view);
        // getData must run first because initData builds both requests from resourceId.
        getData();
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // One object per phase code, in A, B, C order; both response parsers match results to
        // phases by position in this same order.
        JSONArray snArray = new JSONArray();
        try {
            JSONObject objA = new JSONObject();
            objA.put("dev_id", resourceId);
            objA.put("stdcode", "AXWD");
            JSONObject objB = new JSONObject();
            objB.put("dev_id", resourceId);
            objB.put("stdcode", "BXWD");
            JSONObject objC = new JSONObject();
            objC.put("dev_id", resourceId);
            objC.put("stdcode", "CXWD");
            snArray.put(objA);
            snArray.put(objB);
            snArray.put(objC);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils2.print(snArray.toString() + "    " + time);
        // Cancelling the earlier chart request, together with the identity check in onResponse,
        // makes sure only the newest year or station is drawn when calls overlap.
        if (dmyCall != null) {
            dmyCall.cancel();
        }
        dmyCall = RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getDMY(snArray.toString(), time, "2");
        dmyCall.enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // Drops stale responses, responses that arrive after the view was unbound
                        // (mLineChart null) and empty bodies; onFailure does nothing, so a failed
                        // call leaves the chart as it was.
                        if (call != dmyCall || mLineChart == null || response.body() == null) {
                            return;
                        }
                        Utils2.print("今年温度数据：" + response.body().toString());
                        try {
                            Map<Integer, List<Float>> map = new HashMap<>();
                            // The Gson body is turned back into text and reparsed with org.json;
                            // each element holds a "data" array of month values as strings.
                            JSONArray jaa = new JSONArray(response.body().toString());
                            List<Float> listA = new ArrayList<>();
                            List<Float> listB = new ArrayList<>();
                            List<Float> listC = new ArrayList<>();
                            for (int i = 0; i < jaa.length(); i++) {
                                JSONArray ja = jaa.getJSONObject(i).getJSONArray("data");
                                for (int j = 0; j < ja.length(); j++) {
                                    // Only the first 12 values are kept, and elements after the
                                    // third have no branch, so they are ignored.
                                    if (j < 12) {//只取前12个月
                                        if (i == 0) {
                                            // A "-" entry becomes -1 as a placeholder for a
                                            // missing month; any other non-numeric text throws,
                                            // and the catch below abandons the whole response, so
                                            // nothing is drawn. For data ["21.5","-"], listA
                                            // becomes [21.5, -1.0].
                                            listA.add("-".equals(ja.getString(j)) ? -1 : Float.parseFloat(ja.getString(j)));
                                        } else if (i == 1) {
                                            listB.add("-".equals(ja.getString(j)) ? -1 : Float.parseFloat(ja.getString(j)));
                                        } else if (i == 2) {
                                            listC.add("-".equals(ja.getString(j)) ? -1 : Float.parseFloat(ja.getString(j)));
                                        }
                                    }
                                }
                            }
                            // Keys 0, 1 and 2 stand for phases A, B and C and are read by the
                            // marker and setData; if the response had fewer than three elements,
                            // the missing lists stay empty and setData draws nothing.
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

        // Same cancel-and-replace pattern for the yearly extremes request, which names all three
        // codes in one comma-separated string.
        if (uDataCall != null) {
            uDataCall.cancel();
        }
        uDataCall = RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(resourceId, "AXWD,BXWD,CXWD", time);
        uDataCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // tvAMax is null once the view is unbound, so late responses never touch
                        // released views.
                        if (call != uDataCall || tvAMax == null || response.body() == null) {
                            return;
                        }
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            // Labels change only when code is "1"; any other code leaves them as
                            // they were.
                            if (jo.getString("code").equals("1")) {
                                JSONArray ja = jo.getJSONArray("msg");
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject item = ja.getJSONObject(i);
                                    String maxavg = item.getString("maxavg");
                                    String maxTime = item.getString("max_time");
                                    String minavg = item.getString("minavg");
                                    String minTime = item.getString("min_time");
                                    // Result i is matched to a phase by position, mirroring the
                                    // order of codes in the request.
                                    if (i == 0) {//A相温度
                                        // 本年最高 温度-年
                                        if (!maxavg.equals("-9999.0")) {
                                            tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        }
                                        // Keeps characters 5 up to 16 of the trimmed time, so a
                                        // "yyyy-MM-dd HH:mm:ss" value shows as "MM-dd HH:mm";
                                        // shorter strings are cut at their end, and strings of 5
                                        // characters or fewer show "-".
                                        if (maxTime != null && maxTime.trim().length() > 5) {
                                            tvAMaxTime.setText(maxTime.trim().substring(5, Math.min(16, maxTime.trim().length())));
                                        } else {
                                            tvAMaxTime.setText("-");
                                        }
                                        // 本年最低 温度-年
                                        if (!minavg.equals("-9999.0")) {
                                            tvAMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                        }
                                        if (minTime != null && minTime.trim().length() > 5) {
                                            tvAMinTime.setText(minTime.trim().substring(5, Math.min(16, minTime.trim().length())));
                                        } else {
                                            tvAMinTime.setText("-");
                                        }
                                    } else if (i == 1) {//B相温度
                                        // 本年最高 温度-年
                                        if (!maxavg.equals("-9999.0")) {
                                            tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        }
                                        // Same trimming rule as for phase A, applied to the B
                                        // labels.
                                        if (maxTime != null && maxTime.trim().length() > 5) {
                                            tvBMaxTime.setText(maxTime.trim().substring(5, Math.min(16, maxTime.trim().length())));
                                        } else {
                                            tvBMaxTime.setText("-");
                                        }
                                        // 本年最低 温度-年
                                        if (!minavg.equals("-9999.0")) {
                                            tvBMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                        }
                                        if (minTime != null && minTime.trim().length() > 5) {
                                            tvBMinTime.setText(minTime.trim().substring(5, Math.min(16, minTime.trim().length())));
                                        } else {
                                            tvBMinTime.setText("-");
                                        }
                                    } else if (i == 2) {//C相温度
                                        // 本年最高 温度-年
                                        if (!maxavg.equals("-9999.0")) {
                                            tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                                        }
                                        // Same trimming rule as for phase A, applied to the C
                                        // labels.
                                        if (maxTime != null && maxTime.trim().length() > 5) {
                                            tvCMaxTime.setText(maxTime.trim().substring(5, Math.min(16, maxTime.trim().length())));
                                        } else {
                                            tvCMaxTime.setText("-");
                                        }
                                        // 本年最低 温度-年
                                        if (!minavg.equals("-9999.0")) {
                                            tvCMin.setText(MyTools2.getTwoDecimalFromStr(minavg));
                                        }
                                        if (minTime != null && minTime.trim().length() > 5) {
                                            tvCMinTime.setText(minTime.trim().substring(5, Math.min(16, minTime.trim().length())));
                                        } else {
                                            tvCMinTime.setText("-");
                                        }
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

    //获取参数
    @SuppressWarnings("ConstantConditions")
    private void getData() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; a missing "resourceId" key leaves resourceId null.
        resourceId = getArguments().getString("resourceId");
    }

    /**
     * 刷新
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Re-requests both the series and the extremes for the current station and year, replacing
        // any pending calls.
        initData();
    }

    // 设置年份并重新请求数据
    public void setTime(String time) {
        // Updates the shared field and reruns both requests; while the view is unbound, the
        // callbacks discard the results.
        this.time = time;
        initData();
    }

    // 设置站id并重新请求数据
    public void setStationId(String resourceId) {
        // If this runs before the view is created, getData in onCreateView reloads resourceId from
        // the arguments and replaces the value set here.
        this.resourceId = resourceId;
        initData();
    }

    // 初始化温度曲线图
    public void initLine(final Map<Integer, List<Float>> data) {

        // Runs on every successful chart response, so all settings are reapplied each time; only
        // setData tells the first draw apart from later ones.
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable dragging
        mLineChart.setDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);

        // The marker is rebuilt on each call, so it reads the current data map. x is the tapped
        // month index, used to look up the label and each phase's list, and the -1 placeholder is
        // shown as "-". For x = 2.0 it shows "3月" and the third value of each list.
        MyMarkerViewForThreeLine myMV = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override
            public void click(float x, TextView tvX, TextView tvA, TextView tvB, TextView tvC) {
                tvX.setText(xValues_year[(int) x]);
                tvA.setText("A相温度：" + (data.get(0).get((int) x) == -1 ? "-" : data.get(0).get((int) x)) + "℃");
                tvB.setText("B相温度：" + (data.get(1).get((int) x) == -1 ? "-" : data.get(1).get((int) x)) + "℃");
                tvC.setText("C相温度：" + (data.get(2).get((int) x) == -1 ? "-" : data.get(2).get((int) x)) + "℃");
            }
        });
        myMV.setChartView(mLineChart);
        mLineChart.setMarker(myMV);

        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 month
        xAxis.enableGridDashedLine(10f, 10f, 0f);//虚线
        // Maps a month index to its label; values outside 0 to 11 are labelled "0".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value >= 12) {
                    return "0";
                } else {
                    return xValues_year[(int) value];
                }
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The Y axis starts at 0, matching setData, which plots only values of 0 or more.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//虚线
        leftAxis.setDrawZeroLine(false);//是否绘制零线

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        mLineChart.getAxisRight().setEnabled(false);

        //设置数据
        setData(data);

        // Animates the lines from left to right over 2500 ms.
        mLineChart.animateX(2500);

        // get the legend (only possible after setting data)
        Legend l = mLineChart.getLegend();
        // Legend hidden; the phases are told apart by line colour and by the marker text.
        l.setEnabled(false);
    }

    private boolean isCurrYear() {
        return time.equals(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date()));
    }

    private void setData(Map<Integer, List<Float>> vls) {

        // If any phase has no values, the method returns before touching the chart, which keeps
        // whatever it showed before.
        if (vls.get(0).size() == 0 || vls.get(1).size() == 0 || vls.get(2).size() == 0) {
            return;
        }

        // 处理数据（三条线）
        ArrayList<Entry> valuesA = new ArrayList<>();
        ArrayList<Entry> valuesB = new ArrayList<>();
        ArrayList<Entry> valuesC = new ArrayList<>();
        // Entries use the list index as x, so month positions stay fixed; values below 0, such as
        // the -1 placeholder, are skipped and leave a gap in that line.
        for (int i = 0; i < vls.get(0).size(); i++) {
            if (vls.get(0).get(i) >= 0) {
                valuesA.add(new Entry(i, vls.get(0).get(i)));
            }
        }
        for (int i = 0; i < vls.get(1).size(); i++) {
            if (vls.get(1).get(i) >= 0) {
                valuesB.add(new Entry(i, vls.get(1).get(i)));
            }
        }
        for (int i = 0; i < vls.get(2).size(); i++) {
            if (vls.get(2).get(i) >= 0) {
                valuesC.add(new Entry(i, vls.get(2).get(i)));
            }
        }

        // After the first draw, the three existing datasets are refilled in place; this relies on
        // indexes 0, 1 and 2 holding A, B and C as created in the else branch. The two notify
        // calls make the data and the chart recompute their ranges.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(valuesA);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(valuesB);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(valuesC);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(valuesA, "");
            // Line and point colours are set per phase; cubic Bezier mode smooths the curve
            // between monthly points, and no values are printed on the points.
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);//是否绘制数值

            LineDataSet set2 = new LineDataSet(valuesB, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);//是否绘制数值

            LineDataSet set3 = new LineDataSet(valuesC, "");
            set3.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setLineWidth(2.5f);
            set3.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(true);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawValues(false);//是否绘制数值

            // The order of adds here fixes indexes 0 to 2, which the refill branch above depends
            // on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            dataSets.add(set3);

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);

            // set data
            mLineChart.setData(lineData);
        }
    }

    /**
     * String转精确到小数点后两位的String
     */
    public static String getTwoDecimal(String str) {
        double d = Double.valueOf(str);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(d));
    }

    /**
     * 判断一个字符串是否为数字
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
        // Nulls every bound view, which the response callbacks' null checks rely on to ignore late
        // results.
        unbinder.unbind();
    }
}
