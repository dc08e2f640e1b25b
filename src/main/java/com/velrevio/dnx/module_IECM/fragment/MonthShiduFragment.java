/*
 * Shows one month of daily values for a station as a line chart, plus max, min, average and
 * peak-low summary texts. onCreateView binds the views, reads stationId from the arguments, then
 * calls initData, which starts two independent Retrofit requests keyed by stationId and the yyyyMM
 * time. The first response becomes a list of per-day strings drawn by initChart and setData. The
 * second becomes a MonthPowerBean shown by initFeng. The refresh icon, setTime and setStationId
 * all rerun initData, and each callback returns early once onDestroyView has nulled the bound
 * views.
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

public class MonthShiduFragment extends Fragment {
    @BindView(value = R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(value = R.id.lineChart)
    LineChart mChart;
    @BindView(value = R.id.tv_max_power)
    TextView tvMaxPower;
    @BindView(value = R.id.tv_max_power_occurtime)
    TextView tvMaxPowerOccurtime;
    @BindView(value = R.id.tv_min_power)
    TextView tvMinPower;
    @BindView(value = R.id.tv_min_power_occurtime)
    TextView tvMinPowerOccurtime;
    @BindView(value = R.id.tv_avg_power)
    TextView tvAvgPower;
    @BindView(value = R.id.tv_peaklow_diff)
    TextView tvPeaklowDiff;
    Unbinder unbinder;

    /**
     * Empty until getData reads the argument; sent as dev_id inside a JSON array to the chart
     * request and passed directly to the summary request.
     */
    private String stationId = "";
    //时间，格式为yyyyMM
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());

    //x轴day列表
    private String[] xValues_month = {"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"
    };
    //当前月共有多少时间点
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));

    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it; the
     * station id comes through the arguments Bundle instead.
     */
    public MonthShiduFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_shidu, null);
        // Binding must come before initData, because both callbacks test mChart or tvMaxPower for
        // null to decide whether the view still exists.
        unbinder = ButterKnife.bind(this, view);
        // Read the argument first so the first requests already carry the station id rather than
        // the empty default.
        getData();
        initData();
        return view;
    }

    /**
     * Each call sends both requests again with the current stationId and time; their responses may
     * arrive in either order, and each updates only its own part of the screen.
     */
    private void initData() {
        // The chart request takes its device list as a JSON string: an array holding one object
        // with dev_id and stdcode "AISD".
        JSONArray jsonArray = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("dev_id", stationId);
            obj.put("stdcode","AISD");
            jsonArray.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitManager2.getInstance().createReq(ApiService2.class).getDMY(jsonArray.toString(), time, "1").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // A null body, or a chart already cleared by unbind, leaves the screen as it was.
                if (response.body() == null || mChart == null) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    // The Gson body is turned back into text and parsed with org.json, so any
                    // JSONException below is caught and the chart keeps its old data.
                    JSONArray array = new JSONArray(response.body().toString());
                    // An empty result draws nothing and keeps the previous chart.
                    if (array.length() == 0) {
                        return;
                    }
                    MonthLinechartPowerBean1 data = new MonthLinechartPowerBean1();
                    // Only the first element's "data" array is used; each entry is read as a
                    // String, either a number or "-" for a day with no value.
                    JSONArray data_array = array.getJSONObject(0).getJSONArray("data");
                    for (int i = 0; i < data_array.length(); i++) {
                        data.getDayPowers().add((String) data_array.get(i));
                    }

                    initChart(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; whatever was shown before stays.
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

            }
        });

        // Unlike the chart request, this one takes the station id as a plain argument together
        // with the same stdcode and time.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(stationId,"AISD",time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null || tvMaxPower == null) {
                    return;
                }
                Utils2.print("月："+response.body().toString());
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    // Only code "1" fills the summary, taken from the first object of the "msg"
                    // array; a missing key throws JSONException, which is caught, and the old
                    // texts remain.
                    if (obj.getString("code").equals("1")) {
                        MonthPowerBean data = new MonthPowerBean();
                        JSONObject data_obj = obj.getJSONArray("msg").getJSONObject(0);
                        data.setMaxPower(data_obj.getString("maxavg"));
                        data.setMaxPowerOccurTime(data_obj.getString("max_time"));
                        data.setMinPower(data_obj.getString("minavg"));
                        data.setMinPowerOccurTime(data_obj.getString("min_time"));
                        data.setAvgPower(data_obj.getString("avg"));

                        initFeng(data);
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
     * Precondition: the fragment must have an arguments Bundle, since getArguments() is
     * dereferenced directly.
     */
    private void getData() {
        stationId = getArguments().getString("stationId");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(value = R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * time must be yyyyMM for isCurrMonth to match it. The reload starts at once, but if the views
     * are not bound yet the callbacks return without drawing.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Triggers a reload with the new id and the current time.
     */
    public void setStationId(String stationId) {
        this.stationId = stationId;
        initData();
    }

    /**
     * Runs on every chart response; the axis formatter and marker are replaced each time so they
     * capture the newest data.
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

        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView tvDate, TextView tvContent1, TextView tvContent2) {
                // x is the entry index that setData assigned, so x 0 maps to xValues_month[0] and
                // to the first string in dayPowers. Skipping "-" days does not shift this lookup,
                // because entries keep their list index as x.
                tvDate.setText(xValues_month[(int) x]);
                tvContent1.setText("湿度：" + data.getDayPowers().get((int) x));
            }
        });
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 puts labels only on whole day indexes. The formatter truncates each value
        // to an int index into the 31 day labels and returns an empty label for negative values.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is drawn.
        mChart.getAxisRight().setEnabled(false);

        // add data
        setData(data);

        mChart.animateX(2500);

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * Each entry has x equal to the day index and y equal to the parsed value. Days marked "-" get
     * no entry, so the curve joins the nearest days on either side.
     */
    private void setData(MonthLinechartPowerBean1 data) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        List<String> powers = data.getDayPowers();
        // For the current month, only days up to today are plotted: on the 12th, indexes 0 to 11,
        // and later strings in the list are ignored. Any other month plots the whole list.
        if (isCurrMonth()) {
            timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
            for (int i = 0; i < timeCount; i++) {
                if (!powers.get(i).equals("-")) {
                    values.add(new Entry(i, Float.valueOf(powers.get(i))));
                }
            }
        } else {
            for (int i = 0; i < powers.size(); i++) {
                if (!powers.get(i).equals("-")) {
                    values.add(new Entry(i, Float.valueOf(powers.get(i))));
                }
            }
        }


        LineDataSet set1;

        // When a dataset already exists, only its values are swapped and the chart is notified, so
        // the colours and line style set in the else branch are applied just once.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);

            // set data
            mChart.setData(lineData);
        }
    }

    /**
     * Because time defaults to the current month, this is true until setTime changes it.
     */
    private boolean isCurrMonth() {
        return time.equals(new SimpleDateFormat("yyyyMM").format(new Date()));
    }

    /**
     * Each value equal to "-" is shown as it is; anything else goes through getTwoDecimal, so
     * "12.3456" becomes "12.35".
     */
    public void initFeng(MonthPowerBean feng) {
        if (feng.getMaxPower().equals("-")) {
            tvMaxPower.setText(feng.getMaxPower());
        } else {
            tvMaxPower.setText(getTwoDecimal(feng.getMaxPower()));
        }

        // A trimmed time of at least 16 characters shows characters 5 to 15, so "yyyy-MM-dd
        // HH:mm:ss" becomes "MM-dd HH:mm". A null or shorter time shows "-".
        if (feng.getMaxPowerOccurTime() != null && feng.getMaxPowerOccurTime().trim().length() >= 16) {
            tvMaxPowerOccurtime.setText(feng.getMaxPowerOccurTime().trim().substring(5, 16));
        } else {
            tvMaxPowerOccurtime.setText("-");
        }

        if (feng.getMinPower().equals("-")) {
            tvMinPower.setText(feng.getMinPower());
        } else {
            tvMinPower.setText(getTwoDecimal(feng.getMinPower()));
        }

        if (feng.getMinPowerOccurTime() != null && feng.getMinPowerOccurTime().trim().length() >= 16) {
            tvMinPowerOccurtime.setText(feng.getMinPowerOccurTime().trim().substring(5, 16));
        } else {
            tvMinPowerOccurtime.setText("-");
        }

        if (feng.getAvgPower().equals("-")) {
            tvAvgPower.setText(feng.getAvgPower());
        } else {
            tvAvgPower.setText(getTwoDecimal(feng.getAvgPower()));
        }

        // The difference is max minus min, for example 30.5 and 12.25 give 18.25, which
        // Utility.saveTwoPoints formats. If either value is not numeric, the previous difference
        // text stays.
        if (isDouble(feng.getMaxPower()) && isDouble(feng.getMinPower())) {
            if (!feng.getMaxPower().equals("-") && !feng.getMinPower().equals("-")) {
                tvPeaklowDiff.setText(Utility.saveTwoPoints(Double.valueOf(feng.getMaxPower()) - Double.valueOf(feng.getMinPower())));
            } else {
                tvPeaklowDiff.setText("-");
            }
        }

    }

    /**
     * Parses and formats with pattern "0.00", so "3" gives "3.00". A non-numeric input throws
     * NumberFormatException, which is why callers first filter out "-".
     */
    public static String getTwoDecimal(String str) {
        double double_data = Double.valueOf(str).doubleValue();
        DecimalFormat df1 = new DecimalFormat("0.00");
        return String.valueOf(df1.format(double_data));
    }

    /**
     * Surrounding whitespace is trimmed before parsing; null and unparsable strings both give
     * false.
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
        // Unbinding nulls every bound view, which is how pending request callbacks detect that the
        // view is gone.
        unbinder.unbind();
    }
}
