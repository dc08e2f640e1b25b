/*
 * Shows one month of a station's "AIWD" readings as a line chart, with summary figures beside it.
 * onCreateView binds the views, reads the station id from the arguments and calls initData.
 * initData sends two independent async requests. getDMY returns the per-day series, which becomes
 * a MonthLinechartPowerBean1 and goes through initChart and setData. getUData returns max, min and
 * average, which become a MonthPowerBean and go through initFeng. setTime, setStationId and the
 * refresh button all call initData again, and each later response overwrites what is shown.
 * Callbacks check for nulled views because a response can arrive after onDestroyView has unbound
 * them.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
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
import com.velrevio.dnx.module_IECM.bean.MonthLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.MonthPowerBean;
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

public class MonthWendurFragment extends Fragment {

    Unbinder unbinder;
    private String stationId = "";//电站id
    /**
     * Requests and isCurrMonth depend on this staying in the six-digit yyyyMM form: four-digit
     * year, then two-digit month.
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date()); //时间默认当前月份
    /**
     * Indexed by chart x value, so index 0 is the first day. Both the axis formatter and the
     * marker read from it.
     */
    private String[] xValues_month = {"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日","12日", "13日", "14日", "15日", "16日", "17日", "18日",
            "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};

    //当前时间 天数
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));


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
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_month_wendu, null);
        unbinder = ButterKnife.bind(this, rootView);

        // getData must run before initData so the requests carry the station id from the arguments
        // rather than the empty default.
        getData();
        initData();
        return rootView;
    }

    /**
     * The two requests below are not ordered relative to each other, so the chart and the summary
     * can update in either order. Calling this again starts new requests without cancelling the
     * old ones.
     */
    private void initData() {
        //获取折线图数据
        JSONArray array = new JSONArray();
        // The request body is a JSON array with a single object naming the device and the "AIWD"
        // code. time and "1" go as separate arguments.
        JSONObject object = new JSONObject();
        try {
            object.put("dev_id",stationId);
            object.put("stdcode","AIWD");
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .getDMY(array.toString(),time,"1")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // An empty body, or a chart nulled by unbind after the view was destroyed,
                        // ends handling without touching the UI.
                        if (response.body() == null || mChart == null) return;
                        Utils2.print(response.body().toString());
                        try {
                            JSONArray array = new JSONArray(response.body().toString());
                            // An empty reply leaves the previous chart as it was.
                            if (array.length()==0){return;}
                            MonthLinechartPowerBean1 bean = new MonthLinechartPowerBean1();
                            // Only the first element's "data" array is read. Each entry must be a
                            // JSON string, such as a number in text form or "-", or the cast
                            // fails.
                            JSONArray dataAry = array.getJSONObject(0).getJSONArray("data");
                            for (int i=0; i<dataAry.length(); i++){
                                String value = (String) dataAry.get(i);
                                bean.getDayPowers().add(value);
                            }
                            initChart(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A network failure is ignored, so the previously shown chart stays in place.
                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {

                    }
                });
        //获取最大值、最小值及平均值
        RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .getUData(stationId, "AIWD", time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // tvMaxPower stands in for all of the summary views, since unbind nulls
                        // them together.
                        if (response.body() == null || tvMaxPower == null) return;
                        Utils2.print("月："+response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // Only code "1" fills the summary. Any other code leaves the last
                            // shown values unchanged.
                            if (code.equals("1")) {
                                MonthPowerBean bean = new MonthPowerBean();
                                // Only the first entry of "msg" is used.
                                JSONObject msgObj = jsonObject.getJSONArray("msg").getJSONObject(0);
                                bean.setMaxPower(msgObj.getString("maxavg"));
                                bean.setMaxPowerOccurTime(msgObj.getString("max_time"));
                                bean.setMinPower(msgObj.getString("minavg"));
                                bean.setMinPowerOccurTime(msgObj.getString("min_time"));
                                bean.setAvgPower(msgObj.getString("avg"));
                                initFeng(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are ignored here too; the summary keeps its previous text.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });

    }

    /**
     * Requires arguments containing "stationId". The value may be replaced later by setStationId.
     */
    private void getData() {
        Bundle bundle = getArguments();
        stationId = bundle.getString("stationId");
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * 设置时间
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * 设置电站id
     */
    public void setStationId(String id) {
        this.stationId = id;
        initData();
    }

    /**
     * Runs on every chart response, so the chart settings are applied again each time before the
     * data is swapped in by setData.
     */
    public void initChart(final MonthLinechartPowerBean1 data) {
        mChart.setDrawGridBackground(false);
        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);

        // The marker turns the touched x back into a list index. Entries keep x equal to their day
        // index even when "-" days are skipped, so both texts stay aligned. For example, data
        // "1.5","-","2.0" yields points at x 0 and 2, and touching x 2 shows "3日" and "2.0".
        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView acTv, TextView ueTv, TextView diTv) {
                int index = (int) x;
                acTv.setText(xValues_month[index]);
                ueTv.setText("温度：" + data.getDayPowers().get(index));
            }
        });
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // Granularity 1 puts labels on whole days. Negative axis values get no label; any other
        // value is truncated to an int and used as an index into the day labels.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        mChart.getAxisRight().setEnabled(false);

        // add data
        setData(data);

        mChart.animateX(2500);

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();

        // hide the legend
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * "-" marks a day with no reading and is skipped, leaving a gap while x stays at the day
     * index. For the current month only the days up to today are plotted: on the 3rd, i runs 0 to
     * 2. Other months plot the whole list.
     */
    private void setData(MonthLinechartPowerBean1 data) {

        ArrayList<Entry> values = new ArrayList<>();
        List<String> powers = data.getDayPowers();
        if (isCurrMonth()) {
            timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
            for (int i = 0; i < timeCount; i++) {
                if (!powers.get(i).equals("-"))
                    values.add(new Entry(i, Float.valueOf(powers.get(i))));
            }
        } else {
            for (int i = 0; i < powers.size(); i++) {
                if (!powers.get(i).equals("-"))
                    values.add(new Entry(i, Float.valueOf(powers.get(i))));
            }
        }

        // If a dataset already exists, its points are replaced and the chart is told the data
        // changed. The styling in the else branch is therefore applied only the first time.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the data sets
            LineData data1 = new LineData(dataSets);
            // set data
            mChart.setData(data1);
        }
    }

    /**
     * True only when time equals the current yyyyMM string exactly.
     */
    private boolean isCurrMonth() {
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        if (time.equals(month)) return true;
        return false;
    }

    /**
     * Parses and formats with two fixed decimals, so "3.14159" gives "3.14" and "2" gives "2.00".
     * DecimalFormat built this way uses the default locale, which decides the decimal separator.
     */
    public static String getTwoDecimal(String num) {
        double dn = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(dn) + "";
    }

    /**
     * For max, min and average, a "-" value is shown as is and any other value is shown with two
     * decimals via getTwoDecimal.
     */
    public void initFeng(MonthPowerBean bean) {
        if (bean.getMaxPower().equals("-")) {
            tvMaxPower.setText(bean.getMaxPower());
        } else
            tvMaxPower.setText(getTwoDecimal(bean.getMaxPower()));
        // A timestamp is shown as characters 5 to 15 of the trimmed string, at most eleven
        // characters in all.
        if (bean.getMaxPowerOccurTime() != null && bean.getMaxPowerOccurTime().trim().length() > 5) {
            tvMaxPowerOccurtime.setText(bean.getMaxPowerOccurTime().trim().substring(5, Math.min(16, bean.getMaxPowerOccurTime().trim().length())));
        } else tvMaxPowerOccurtime.setText("-");
        if (bean.getMinPower().equals("-")) {
            tvMinPower.setText(bean.getMinPower());
        } else tvMinPower.setText(getTwoDecimal(bean.getMinPower()));
        // The min time is cut the same way as the max time above; a null or short value shows "-".
        if (bean.getMinPowerOccurTime() != null && bean.getMinPowerOccurTime().trim().length() > 5) {
            tvMinPowerOccurtime.setText(bean.getMinPowerOccurTime().trim().substring(5, Math.min(16, bean.getMinPowerOccurTime().trim().length())));
        } else tvMinPowerOccurtime.setText("-");
        if (bean.getAvgPower().equals("-")) {
            tvAvgPower.setText(bean.getAvgPower());
        } else tvAvgPower.setText(getTwoDecimal(bean.getAvgPower()));

        // The difference is max minus min, formatted by Utility.saveTwoPoints; for example 35.5
        // and 20.25 give 15.25. If either value does not parse, tvPeaklowDiff keeps its earlier
        // text.
        if (isDouble(bean.getMaxPower()) && isDouble(bean.getMinPower())) {
            if (!bean.getMaxPower().equals("-") && !bean.getMinPower().equals("-")) {
                tvPeaklowDiff.setText(Utility.saveTwoPoints((Double.valueOf(bean.getMaxPower()) - Double.valueOf(bean.getMinPower()))));
            } else {
                tvPeaklowDiff.setText("-");
            }
        }
    }


    /**
     * Null gives false; surrounding spaces are trimmed first, so " 12.5 " counts as a number while
     * "-" does not.
     */
    private boolean isDouble(String str) {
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
        // Unbinding nulls the bound views, and that is the null state the network callbacks test
        // for.
        unbinder.unbind();
    }
}
