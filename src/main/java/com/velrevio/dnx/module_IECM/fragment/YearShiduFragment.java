/*
 * Shows one year of humidity readings for a station: a line chart of up to twelve monthly values,
 * plus max, min, average and peak-to-low figures. onCreateView reads the station id from the
 * arguments, then calls initData, which sends two asynchronous requests under the same sequence
 * number. The first response feeds initChart and setData; the second feeds initFeng. setTime,
 * setStationId and the refresh icon all rerun initData, and the shared requestSeq counter lets
 * only the newest round of responses reach the views. onDestroyView sets the bound views to null,
 * so both callbacks check a view field before drawing.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.graphics.Typeface;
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
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.utils.Utility;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 年湿度
 */
public class YearShiduFragment extends Fragment{

    /**
     * Bound by the generated binding class; a tap on it runs onViewClicked, which sends both
     * requests again.
     */
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.tv_max_power)
    TextView tvMaxPower;
    @BindView(R.id.tv_max_power_occurtime)
    TextView tvMaxPowerOccurtime;
    @BindView(R.id.tv_min_power)
    TextView tvMinPower;
    @BindView(R.id.tv_min_power_occurtime)
    TextView tvMinPowerOccurtime;
    @BindView(R.id.tv_avg_power)
    TextView tvAvgPower;
    @BindView(R.id.tv_peaklow_diff)
    TextView tvPeaklowDiff;
    Unbinder unbinder;
    /**
     * Each initData call increments this. Each response compares its captured value to this field
     * and is dropped if a later call has started since, so an older year or station cannot
     * overwrite newer results.
     */
    private int requestSeq = 0;

    /**
     * Replaced from the fragment arguments in getData before the first request, or later by
     * setStationId.
     */
    private String stationId = "";
    /**
     * Four-digit year from the device clock at creation. Both requests send it as their period
     * until setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Month labels indexed 0 to 11. Chart x values are month indexes, so the axis formatter and
     * the marker both read their labels from here.
     */
    private String[] xValues_year = {"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_shidu, null);
        unbinder = ButterKnife.bind(this,view);
        // getData must run first so the first requests carry the station id from the arguments
        // instead of the empty default.
        getData();
        initData();
        return view;
    }


    private void initData() {
        // Both callbacks below capture this one value, so a newer initData invalidates the pair
        // together.
        final int seq = ++requestSeq;
        // The first request takes a JSON array holding one object with the device id and a code,
        // sent as text.
        JSONArray jsonArray = new JSONArray();
        JSONObject jb = new JSONObject();
        try {
            jb.put("dev_id",stationId);
            jb.put("stdcode","AISD");
            jsonArray.put(jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getDMY(jsonArray.toString(),time,"2")
                .enqueue(new Callback<JsonArray>() {

                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // A null body or an outdated sequence number ends the callback without
                        // touching the chart.
                        if (response.body() == null || seq != requestSeq) {
                            return;
                        }
                        Utils2.print(response.body()+"");
                        try {
                            // Expects an array whose first object holds a data array of strings,
                            // one per month in order. An empty array leaves the chart as it was.
                            JSONArray jsonArray = new JSONArray(response.body()+"");
                            if (jsonArray.length() == 0) {
                                return;
                            }
                            YearLinechartPowerBean1 yearPowerBean = new YearLinechartPowerBean1();
                            JSONObject object = jsonArray.getJSONObject(0);
                            JSONArray arry = object.getJSONArray("data");
                            // Month order is kept: list index i becomes x value i in setData, and
                            // "-" marks a month with no reading.
                            for (int i = 0; i < arry.length(); i++) {
                                String power = (String) arry.get(i);
                                yearPowerBean.getMonthPowers().add(power);
                            }
                            // mChart is null once the view has been unbound, so a response that
                            // arrives after onDestroyView is ignored.
                            if (mChart != null) { initChart(yearPowerBean); }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                    }
                });
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(stationId,"AISD",time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null || seq != requestSeq) {
                            return;
                        }
                        Utils2.print("-----------"+response.body().toString());
                        try {
                            JSONObject jsonobject = new JSONObject(response.body().toString());
                            // Only a code of "1" fills the summary. The fields come from the first
                            // element of msg, and a missing key throws JSONException, which is
                            // logged and leaves the text views unchanged.
                            if (jsonobject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonobject.getJSONArray("msg");
                                JSONObject jsonobject1 = jsonArray.getJSONObject(0);
                                YearPowerBean bean = new YearPowerBean();
                                bean.setMaxPower(jsonobject1.getString("maxavg"));
                                bean.setMaxPowerOccurTime(jsonobject1.getString("max_time"));
                                bean.setMinPower(jsonobject1.getString("minavg"));
                                bean.setMinPowerOccurTime(jsonobject1.getString("min_time"));
                                bean.setAvgPower(jsonobject1.getString("avg"));
                                // tvMaxPower stands in for all the summary views, because the
                                // unbinder clears them together.
                                if (tvMaxPower != null) { initFeng(bean); }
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
        Bundle bundle = getArguments();
        // getString returns null when the arguments have no stationId key.
        stationId = bundle.getString("stationId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * The value goes unchanged to both requests as their period, replacing the current-year
     * default.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }
    /**
     * Switches station and sends both requests again; a response still pending for the old station
     * is dropped by the sequence check.
     */
    public void setStationId(String stationId) {
        this.stationId = stationId;
        initData();
    }
    
    /**
     * Sets up touch, marker, axes and legend, hands the values to setData and starts a 2500 ms
     * x-axis animation. It runs on every chart response, so these settings are reapplied each
     * time.
     */
    public void initChart(final YearLinechartPowerBean1 data) {
        // 是否绘制网格背景
        mChart.setDrawGridBackground(false);
        // x, y 轴描述
        mChart.getDescription().setEnabled(false);
        // 手势操作
        mChart.setTouchEnabled(true);
        // 图表拖拽
        mChart.setDragEnabled(true);
        // 双指缩放
        mChart.setPinchZoom(true);

        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getContext(), R.layout.my_marker_view_for_one_bar,new OnMutiBarListener() {
            @Override
            public void click(float x1,  TextView tvTime, TextView tv1, TextView tv2) {
                // The marker reports the touched entry's x value, which setData set to the month
                // index. For x1 = 2.0 the label is 3月 and the text shows the third string of the
                // month list, which counts "-" months too.
                int x = (int) x1;
                // month
                tvTime.setText(xValues_year[x]);
                tv1.setText("湿度："+data.getMonthPowers().get(x));
            }
        });

        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);

        // 竖线
        LimitLine ll1 = new LimitLine(10, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 隔1个才画1个竖线
        xAxis.setGranularity(1f);

        // 格子
        xAxis.enableGridDashedLine(10f, 10f, 0);
        // x轴的说明
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Any value outside 0 to 11 gets the label "0", so a tick beyond the months cannot
                // index past the array. 11.0 maps to 12月, and the granularity of 1 set above keeps
                // ticks on whole months.
                if (v < 0 || v >= 12) {
                    return "0";
                }
                return xValues_year[(int) v];
            }
        });
        Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // 格子
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        leftAxis.setDrawLimitLinesBehindData(true);

        mChart.getAxisRight().setEnabled(false);

        setData(data);

        mChart.animateX(2500);

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * Turns the month strings into chart entries. It either updates the existing data set in place
     * or creates the first one.
     */
    private void setData(YearLinechartPowerBean1 data) {
        ArrayList<Entry> dataSets = new ArrayList<>();

        List<String> monthPowers = data.getMonthPowers();

        for (int i1 = 0; i1 < monthPowers.size(); i1++) {
            // A "-" month gets no entry, but the other entries keep their month index as x, so the
            // line shows a gap instead of later months shifting left. For ["1","-","3"] the
            // entries are (0,1) and (2,3).
            if (monthPowers.get(i1).equals("-")) {
            }
            else{
                // Any string other than "-" is expected to parse as a float.
                dataSets.add(new Entry(i1,Float.valueOf(monthPowers.get(i1)) ));
            }
        }

        //关于恢复折线图点击事件结果,重新赋值的问题
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(dataSets);
            // The data object recomputes its bounds from the new values first, then the chart
            // recomputes its axes before the next draw.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            //创建set1并设置属性
            LineDataSet set1 = new LineDataSet(dataSets, "");
            // First load: the line and circles share the n_line_today color, and the line is drawn
            // as a cubic curve without value labels.
            set1.setColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            //创建并添加图表物组
            List<ILineDataSet> dataSetList = new ArrayList<>();
            dataSetList.add(set1);
            LineData lineData = new LineData(dataSetList);
            mChart.setData(lineData);
        }

    }


    /**
     * Parses num as a double and formats it with exactly two decimals, so 3.5 gives 3.50. Callers
     * pass it only values other than "-".
     */
    public static String getTwoDecimal(String num) {
        double value = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(value));
    }

    /**
     * Fills the summary views. Each value shows two decimals unless it is "-", which is shown as
     * it is.
     */
    public void initFeng(YearPowerBean bean) {
        if (!bean.getMaxPower().equals("-")) {
            tvMaxPower.setText(getTwoDecimal(bean.getMaxPower()));
        }
        else{
            tvMaxPower.setText(bean.getMaxPower());
        }
        // A null time, or one shorter than 16 characters after trimming, shows "-". Otherwise
        // characters 5 through 15 are kept, so a yyyy-MM-dd HH:mm:ss value shows as MM-dd HH:mm.
        if (bean.getMaxPowerOccurTime() != null && bean.getMaxPowerOccurTime().trim().length() >= 16) {
            tvMaxPowerOccurtime.setText(bean.getMaxPowerOccurTime().trim().substring(5,16));
        }
        else{
            tvMaxPowerOccurtime.setText("-");
        }
        if (!bean.getMinPower().equals("-")) {
            tvMinPower.setText(getTwoDecimal(bean.getMinPower()));
        }
        else{
            tvMinPower.setText(bean.getMinPower());
        }
        if (bean.getMinPowerOccurTime() != null && bean.getMinPowerOccurTime().trim().length() >= 16) {
            tvMinPowerOccurtime.setText(bean.getMinPowerOccurTime().trim().substring(5,16));
        }
        else{
            tvMinPowerOccurtime.setText("-");
        }
        if (!bean.getAvgPower().equals("-")) {
            tvAvgPower.setText(getTwoDecimal(bean.getAvgPower()));
        }
        else{
            tvAvgPower.setText(bean.getAvgPower());
        }

        // The difference is shown only when both extremes parse as numbers; otherwise
        // tvPeaklowDiff keeps whatever text it had before.
        if (isDouble(bean.getMaxPower()) && isDouble(bean.getMinPower())) {
            double v = Double.valueOf(bean.getMaxPower()) - Double.valueOf(bean.getMinPower());
            tvPeaklowDiff.setText(Utility.saveTwoPoints(v));
        }
    }

    /**
     * Reports whether s, after trimming, parses as a double; null and text such as "-" give false.
     */
    private boolean isDouble(String s) {
        if (s == null) {
            return false;
        }

        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view to null, which is why the network callbacks test mChart and
        // tvMaxPower before drawing.
        unbinder.unbind();
    }
}
