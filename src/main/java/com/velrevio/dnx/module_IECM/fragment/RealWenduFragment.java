/*
 * Shows one station's temperature for a chosen day: an hourly line chart that compares the day
 * with the day before, and a summary of maximum, minimum, average and their spread. initData sends
 * two asynchronous requests keyed by stationId and time, cancelling any that are still in flight.
 * Each callback writes to the bound views only if those views still exist. The chart callback
 * turns both series into float lists, with -1 marking a gap, and hands them to initChart, which
 * sets up the chart and passes the data to setData. The summary callback fills a DayPowerBean for
 * initFengGu, and refresh clicks, setTime and setStationId all rerun initData with the updated
 * fields.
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
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForMutiBar;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.utils.Utility;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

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
 * 温度
 */
public class RealWenduFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView; the view fields below are null outside
     * that span.
     */
    Unbinder unbinder;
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

    /**
     * Replaced from the arguments in onCreateView or later by setStationId; it is sent as dev_id
     * in the chart request and as the first argument of the summary request.
     */
    private String stationId = "";
    /**
     * Day to query as yyyyMMdd text; it starts as the device's current date, and setTime passes
     * its value through unchanged.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Kept so that each new initData can cancel the previous request before replacing it.
     */
    private Call<JsonObject> chartCall;
    private Call<JsonObject> summaryCall;
    /**
     * Labels for x positions 0 to 24. The axis formatter and the marker both index this array with
     * an entry's x value, which is its position in the response's data array.
     */
    private String[] xValues_time=new String[]{
            "0:00","1:00","2:00","3:00","4:00","5:00","6:00","7:00","8:00","9:00",
            "10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00",
            "20:00","21:00","22:00","23:00","24:00"
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters that a parent would give the inflated root are
        // ignored.
        View view = inflater.inflate(R.layout.fragment_real_wendu, null);
        unbinder = ButterKnife.bind(this, view);

        // getData must run first so that the requests carry the station id from the arguments
        // rather than the empty default.
        getData();
        initData();

        return view;
    }

    private void initData() {
        // The chart request takes its device list as JSON array text that holds one object with
        // dev_id and stdcode.
        JSONArray postDataList = new JSONArray();
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("dev_id", stationId);
            postJson.put("stdcode","AIWD");
            postDataList.put(postJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils2.print(postDataList.toString() + "    " + time);
        // Fresh lists are made on each call and captured by the callback; if parsing fails part
        // way, they are dropped and the chart keeps its earlier data.
        final List<Float> data1=new ArrayList<>();
        final List<Float> data2=new ArrayList<>();
        // Cancelling the earlier request stops an older, slower reply from drawing over the result
        // for the current station and day.
        if (chartCall != null) {
            chartCall.cancel();
        }
        chartCall = RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getSingleDayYestData(postDataList.toString(), time);
        chartCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body covers unsuccessful HTTP replies; a null mChart means the
                        // view was unbound after the request started.
                        if (response.body() == null || mChart == null) {
                            return;
                        }
                        Utils2.print("今日温度数据  " + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONArray seriesArray = jsonObject.getJSONArray("series");
                            // Series 0 becomes data1, drawn as today's line, and series 1 becomes
                            // data2, yesterday's. A missing series or key throws JSONException,
                            // and then nothing is drawn.
                            JSONObject todayJsonObject = seriesArray.getJSONObject(0);
                            JSONArray numberArray = todayJsonObject.getJSONArray("data");
                            for (int i = 0; i < numberArray.length(); i++) {
                                // A "-" entry becomes -1, the gap marker that setData and the
                                // marker test for; for example ["21.5","-","20"] gives [21.5, -1,
                                // 20.0].
                                data1.add("-".equals(numberArray.getString(i)) ? -1 : Float.parseFloat(numberArray.getString(i)));
                            }

                            JSONObject yesterdayJsonObject = seriesArray.getJSONObject(1);
                            JSONArray yesterdayNumberArray = yesterdayJsonObject.getJSONArray("data");
                            for (int i = 0; i < yesterdayNumberArray.length(); i++) {
                                data2.add("-".equals(yesterdayNumberArray.getString(i)) ? -1 : Float.valueOf(yesterdayNumberArray.getString(i)));
                            }

                            initChart(data1, data2);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils2.print(t.toString());
                    }
                });

        // Cancelled for the same reason as chartCall, so only the latest summary reply reaches the
        // views.
        if (summaryCall != null) {
            summaryCall.cancel();
        }
        summaryCall = RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(stationId, "AIWD", time);
        summaryCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Checking tvMaxPower is enough because all summary views are bound and
                        // cleared together.
                        if(response.body()==null || tvMaxPower==null){
                            return;
                        }
                        Utils2.print("-----------" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only code "1" counts as success, and only the first element of msg
                            // is read; any other code leaves the summary views as they were.
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject msgJsonObject = jsonObject.getJSONArray("msg").getJSONObject(0);
                                DayPowerBean dayPowerBean = new DayPowerBean();
                                dayPowerBean.setMaxPower(msgJsonObject.getString("maxavg"));
                                dayPowerBean.setMaxPowerOccurTime(msgJsonObject.getString("max_time"));
                                dayPowerBean.setMinPower(msgJsonObject.getString("minavg"));
                                dayPowerBean.setMinPowerOccurTime(msgJsonObject.getString("min_time"));
                                dayPowerBean.setAvgPower(msgJsonObject.getString("avg"));
                                initFengGu(dayPowerBean);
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
        // Requires arguments that contain a "stationId" entry; if no Bundle was set, this call
        // throws.
        stationId = getArguments().getString("stationId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Stores the day and requests again at once; before onCreateView the replies are ignored
     * because the views are still unbound.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
        initData();
    }

    /**
     * Sets up the chart each time new data arrives and then passes the lists to setData. A new
     * marker is built on each call and captures these two lists, so it always reads the latest
     * pair.
     */
    public void initChart(List<Float> data1,List<Float> data2) {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);
        // On highlight, the marker gets the entry's x value and truncates it to an index. It then
        // shows the hour label and both readings at that index, writing "-" for the -1 gap marker.
        MyMarkerViewForMutiBar mv = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float xIndex, TextView timeTv, TextView x1Tv, TextView x2Tv) {
                int x= (int) xIndex;
                timeTv.setText(xValues_time[x]);
                float f1 = data1.get(x);
                String s1 = f1 == -1 ? "-" : f1 + "";
                x1Tv.setText("今日温度：" + s1);

                float f2 = data2.get(x);
                String s2 = f2 == -1 ? "-" : f2 + "";
                x2Tv.setText("昨日温度：" + s2);
            }
        });
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole positions, so each label is one hour from
        // xValues_time.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative positions get an empty label instead of being used as an array index.
                if (value < 0) {
                    return "";
                }
                return xValues_time[(int) value];
            }
        });
        Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        mChart.getAxisRight().setEnabled(false);
        setData(data1,data2);
        // The lines are drawn in from left to right over 2500 ms.
        mChart.animateX(2500);
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setEnabled(false);
    }

    /**
     * Builds one Entry per value with the list position as x and skips -1 gaps, so the remaining
     * points keep their hour positions; for t = [21.5, -1, 20] the entries are (0, 21.5) and (2,
     * 20).
     */
    private void setData(List<Float> t,List<Float> y) {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();

        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) != -1) {
                values1.add(new Entry(i, t.get(i)));
            }
        }
        for (int i = 0; i < y.size(); i++) {
            if (y.get(i) != -1) {
                values2.add(new Entry(i, y.get(i)));
            }
        }

        LineDataSet set1, set2;
        // After the first load, the chart already holds the two data sets made by the else branch.
        // They are updated in place, and both notify calls make the chart recompute its range
        // before it redraws.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set2= (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // First load: today's line uses n_line_today and yesterday's uses n_line_yesterday,
            // both drawn as cubic Bézier curves without value labels.
            set1 = new LineDataSet(values1, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            LineData data = new LineData(dataSets);
            mChart.setData(data);
        }
    }

    /**
     * Returns early when the maximum is null, which leaves every summary view unchanged. Each
     * value is shown through MyTools2.getTwoDecimalFromStr, and the spread is computed only when
     * both extremes parse.
     */
    public void initFengGu(DayPowerBean dayPowerBean) {
        if (dayPowerBean.getMaxPower() == null) {
            return;
        }
        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMaxPower()));
        // The time of day is taken from characters 11 to 16, or to the end if shorter. For a "yyyy-MM-dd HH:mm:ss" value
        // this gives "HH:mm". Trimmed values of 11 characters or fewer show "-".
        if (dayPowerBean.getMaxPowerOccurTime() == null || dayPowerBean.getMaxPowerOccurTime().trim().length() <= 11) {
            tvMaxPowerOccurtime.setText("-");
        } else {
            tvMaxPowerOccurtime.setText(dayPowerBean.getMaxPowerOccurTime().trim().substring(11, Math.min(16, dayPowerBean.getMaxPowerOccurTime().trim().length())));
        }
        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMinPower()));
        if (dayPowerBean.getMinPowerOccurTime() == null || dayPowerBean.getMinPowerOccurTime().trim().length() <= 11) {
            tvMinPowerOccurtime.setText("-");
        } else {
            tvMinPowerOccurtime.setText(dayPowerBean.getMinPowerOccurTime().trim().substring(11, Math.min(16, dayPowerBean.getMinPowerOccurTime().trim().length())));
        }
        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getAvgPower()));
        // For max "35.5" and min "20.25", the difference is 15.25 before Utility.saveTwoPoints
        // formats it; if either fails to parse, tvPeaklowDiff keeps its previous text.
        if (isDouble(dayPowerBean.getMinPower()) && isDouble(dayPowerBean.getMaxPower())) {
            double v = Double.valueOf(dayPowerBean.getMaxPower()) - Double.valueOf(dayPowerBean.getMinPower());
            tvPeaklowDiff.setText(Utility.saveTwoPoints(v));
        }
    }

    /**
     * Accepts any text that Double.parseDouble accepts after trimming, including "NaN" and
     * "Infinity"; null gives false.
     */
    private boolean isDouble(String s) {
        if (s == null) {
            return false;
        }
        try {
            Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; callbacks that return after this point skip their views.
        unbinder.unbind();
    }
}
