/*
 * Shows one device's values for a year as a monthly line chart, with max, min, average and
 * peak-to-low labels, all filled from two asynchronous requests. onCreateView binds the views,
 * reads stationId from the arguments and calls initData. setTime, setStationId and the refresh
 * icon each call initData again. The series response goes through initChart into setData, and the
 * statistics response goes to initFeng. Both callbacks share requestSeq and the bound views, and
 * each drops its response if a newer request has started or if onDestroyView has nulled the views.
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

public class YearWenduFragment extends Fragment {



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


    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Held so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    private String stationId = "";
    /**
     * Defaults to the current year as four digits. It is sent unchanged to both requests, and
     * setTime can replace it with any string.
     */
    private String time =new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Counts initData calls so that callbacks can tell whether they belong to the latest one.
     */
    private int requestSeq = 0;

    //X轴标签
    private String[] xValues_year = {"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};


    /**
     * 给Fragment加载布局
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //定义View返回布局
        View view = inflater.inflate(R.layout.fragment_year_wendu, null);

        // Binding happens before any request starts, so the fields are set by the time a response
        // arrives.
        unbinder = ButterKnife.bind(this,view);
        // Must run before initData so the first request carries the stationId passed in the
        // arguments.
        getData();

        initData();

        return view;
    }

    private void initData() {
        // Each call captures its own number. For example, after two quick calls the first captures
        // 1 and the second 2, so a late reply to the first sees requestSeq 2 and is ignored.
        final int seq = ++requestSeq;

        // The filter is a one-element JSON array holding the device id and a fixed code, sent as a
        // string.
        JSONArray array = new JSONArray();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_id",stationId);
            jsonObject.put("stdcode","AIWD");
            array.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Asks for the monthly series for the current stationId and time.
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getDMY(array.toString(),time,"2").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // A null body, an unbound chart or a newer request all leave the chart as it is.
                if (response.body() == null || mChart == null || seq != requestSeq) return;
                Utils2.print(response.body().toString());
                try {
                    JSONArray responsearray = new JSONArray(response.body().toString());
                    // An empty reply also leaves the previous chart in place.
                    if (responsearray.length() == 0) return;
                    YearLinechartPowerBean1 data=new YearLinechartPowerBean1();
                    JSONObject object = responsearray.getJSONObject(0);
                    // Only the first element's data array is read. Each entry is cast to String,
                    // so month values must arrive as JSON strings, and setData later skips any
                    // entry equal to "-".
                    JSONArray monthDatas = object.getJSONArray("data");
                    for (int i=0;i<monthDatas.length();i++){
                        String data2 = (String) monthDatas.get(i);
                        data.getMonthPowers().add(data2);
                    }

                    initChart(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the chart and labels keep whatever they showed before.
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

            }
        });

        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(stationId,"AIWD",time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // tvMaxPower stands in for every label, since unbind nulls them all together.
                if (response.body() == null || tvMaxPower == null || seq != requestSeq) return;
                Utils2.print("-----------"+response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only a reply whose code is "1" updates the labels; any other code leaves
                    // them as they were.
                    if(object.getString("code").equals("1")){
                        JSONArray msgarray  = object.getJSONArray("msg");
                        // Only the first msg entry is used. Its maxavg, max_time, minavg, min_time
                        // and avg fields are copied into the bean for initFeng.
                        JSONObject obj = msgarray.getJSONObject(0);
                        //设置数据
                        YearPowerBean yearPowerBean = new YearPowerBean();
                        yearPowerBean.setMaxPower(obj.getString("maxavg"));
                        yearPowerBean.setMaxPowerOccurTime(obj.getString("max_time"));
                        yearPowerBean.setMinPower(obj.getString("minavg"));
                        yearPowerBean.setMinPowerOccurTime(obj.getString("min_time"));
                        yearPowerBean.setAvgPower(obj.getString("avg"));
                        initFeng(yearPowerBean);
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

         stationId = this.getArguments().getString("stationId");

    }

    /**
     * Sends both requests again with the current stationId and time. Any replies still pending
     * from the earlier call become stale through requestSeq.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * If this runs before the views are bound, the callbacks find mChart and tvMaxPower null and
     * return without touching the UI.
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
     * Reapplies the chart settings on every response. It then hands the values to setData and
     * restarts the 2500 ms horizontal animation, so each refresh animates again.
     */
    public void initChart(YearLinechartPowerBean1 data) {

        mChart.setDrawGridBackground(false);

        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);

        //点击图表点时显示具体数值
        MyMarkerViewForOneBar mMarkerView = new MyMarkerViewForOneBar(getContext(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float xValue, TextView xTextView, TextView y1TextView, TextView y2TextView) {
                // The tapped x is truncated to a month index. It selects both the month label and
                // the raw string at the same position, which works because setData uses each
                // value's list position as its x.
                int xIndex = (int)xValue;
                xTextView.setText(xValues_year[xIndex]);
                y1TextView.setText("温度："+ data.getMonthPowers().get(xIndex));
            }
        });
        mMarkerView.setChartView(mChart);
        mChart.setMarker(mMarkerView);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole month indices.
        xAxis.setGranularity(1f);

        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indices outside 0 to 11 get "0" instead of reading past the twelve month labels.
                if(value<0 || value>=12){
                    return "0";
                }else {
                    return xValues_year[(int)value];
                }
            }
        });

        Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is drawn, so all scale and grid settings go on it.
        mChart.getAxisRight().setEnabled(false);

        setData(data);

        mChart.animateX(2500);

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * Turns the month strings into chart entries. The first call creates a styled dataset, and
     * later calls only swap the values of that same dataset.
     */
    private void setData(YearLinechartPowerBean1 data) {

        ArrayList<Entry> values = new ArrayList<Entry>();

        List<String> yVlues= data.getMonthPowers();

        for(int i=0;i<yVlues.size();i++){
            String yValueString = yVlues.get(i);
            // A "-" month is skipped but the index still advances, so gaps keep their month. For
            // example, ["1.5","-","2.0"] gives entries (0, 1.5) and (2, 2.0).
            if(yValueString.equals("-")) continue;
            float yValue=Float.valueOf(yValueString).floatValue();
            Entry value=new Entry(i,yValue);
            values.add(value);
        }

        // When a dataset already exists, its values are replaced and both the data and the chart
        // are told of the change, so the styling set below is kept.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {

            LineDataSet last = (LineDataSet) mChart.getData().getDataSetByIndex(0);

            last.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            // Cubic Bezier mode draws a smoothed curve through the points instead of straight
            // segments.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data2 = new LineData(dataSets);

            mChart.setData(data2);
        }
    }
    /*
    * 使用 DecimalFormat .format(double)方法进行四舍五入,保留两位小数
     */
    public static String getTwoDecimal(String num) {
        // Throws NumberFormatException on text that is not numeric. The "0.00" pattern always
        // shows two decimals, so "5" becomes "5.00" and "3.14159" becomes "3.14", using
        // DecimalFormat's default half-even rounding.
        double result = Double.valueOf(num);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String twoResult = decimalFormat.format(result);
        return String.valueOf(twoResult);
    }

    /**
     * Fills the statistics labels. Any value equal to "-" is shown as is, and every other value is
     * formatted to two decimals.
     */
    public void initFeng(YearPowerBean data) {
       //设置数据
        if(!data.getMaxPower().equals("-")) {
            tvMaxPower.setText(getTwoDecimal(data.getMaxPower()));
        }else {
            tvMaxPower.setText(data.getMaxPower());
        }

        // Timestamps shorter than 16 characters after trimming show "-". Longer ones keep
        // characters 5 to 15, so a value shaped "yyyy-MM-dd HH:mm:ss" is shown as "MM-dd HH:mm".
        if(data.getMaxPowerOccurTime()==null || data.getMaxPowerOccurTime().trim().length()<16) {
            tvMaxPowerOccurtime.setText("-");
        }else {
            tvMaxPowerOccurtime.setText(data.getMaxPowerOccurTime().trim().substring(5, 16));
        }

        if(!data.getMinPower().equals("-")) {
            tvMinPower.setText(getTwoDecimal(data.getMinPower()));
        }else {
            tvMinPower.setText(data.getMinPower());
        }
        if(data.getMinPowerOccurTime()==null || data.getMinPowerOccurTime().trim().length()<16) {
            tvMinPowerOccurtime.setText("-");
        }else {
            tvMinPowerOccurtime.setText(data.getMinPowerOccurTime().trim().substring(5, 16));
        }

        if(!data.getAvgPower().equals("-")) {
            tvAvgPower.setText(getTwoDecimal(data.getAvgPower()));
        }else {
            tvAvgPower.setText(data.getAvgPower());
        }

        // The difference is computed only when both values parse. For example, "30.5" and "12.25"
        // give 18.25. Otherwise, such as when either is "-", the label keeps its previous text.
        if(isDouble(data.getMaxPower()) && isDouble(data.getMinPower())) {
            double peaklowDiff = Double.valueOf(data.getMaxPower()).doubleValue()-Double.valueOf(data.getMinPower()).doubleValue();
            tvPeaklowDiff.setText(Utility.saveTwoPoints(peaklowDiff));
        }
    }

    /**
     * Trims before parsing and treats null as not a number. Anything Double.parseDouble accepts
     * counts, including "NaN" and "Infinity".
     */
    private boolean isDouble(String value) {
        if(value == null) {
            return false;
        } else {
            try {
                Double.parseDouble(value.trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what makes pending callbacks stop at their
        // null checks.
        unbinder.unbind();
    }
}
