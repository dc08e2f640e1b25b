/*
 * Shows one month of daily temperatures for three phases, A, B and C, of the device in resourceId:
 * a line chart with one curve per phase, plus max/min values and their times. initData sends two
 * independent Retrofit requests for the month in time. The series reply is parsed into a map keyed
 * 0 to 2 and passed to initLine, which sets up the chart and calls setData; the summary reply
 * fills the twelve TextViews directly. setTime, setStationId and the refresh button each change
 * state and call initData again, and requestSeq makes replies from older calls return early. Views
 * are bound in onCreateView and nulled in onDestroyView, so callbacks check a view for null before
 * using it.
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

public class MonthTransWDFragment extends Fragment {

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
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    Unbinder unbinder;

    /**
     * Device id sent in both requests; getData replaces it with the fragment argument, and
     * setStationId replaces it later.
     */
    private String resourceId = "";

    /**
     * Month sent to both requests in yyyyMM form, starting as the current month; setTime replaces
     * it with the caller's string unchanged.
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());

    /**
     * Day labels where index i is day i+1, so index 0 is the first day; both the axis formatter
     * and the marker index into it, with valid indexes 0 to 30.
     */
    private String[] xValues_month = new String[]{
            "1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日",
            "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日",
            "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日",
            "25日", "26日", "27日", "28日", "29日", "30日", "31日"
    };
    /**
     * Day of month when the fragment is created, parsed from the two-digit dd pattern, so "07"
     * gives 7.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd", Locale.CHINA).format(new Date()));

    /**
     * Incremented by each initData call; responses from an earlier call are ignored.
     */
    private int requestSeq = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied; the
        // returned Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_real_trans_wd, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must run before initData so the first request carries the id from the arguments
        // rather than the empty default.
        getData();
        initData();
        return view;
    }

    private void initData() {
        // The captured seq is compared with requestSeq in both callbacks, so any later initData
        // call makes this call's replies return early.
        final int seq = ++requestSeq;
        // One object per phase code in the order A, B, C; the reply is read back by position in
        // this same order.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject obj1 = new JSONObject();
            obj1.put("dev_id", resourceId);
            obj1.put("stdcode", "AXWD");
            JSONObject obj2 = new JSONObject();
            obj2.put("dev_id", resourceId);
            obj2.put("stdcode", "BXWD");
            JSONObject obj3 = new JSONObject();
            obj3.put("dev_id", resourceId);
            obj3.put("stdcode", "CXWD");
            jsonArray.put(obj1);
            jsonArray.put(obj2);
            jsonArray.put(obj3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils2.print(jsonArray.toString() + "    " + time);
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getDMY(jsonArray.toString(), time, "1")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // Returns early on an empty body, a reply from an older call, or a reply
                        // that arrives after onDestroyView has nulled mLineChart.
                        if (response.body() == null || seq != requestSeq || mLineChart == null) {
                            return;
                        }
                        Utils2.print("今月温度数据：" + response.body().toString());
                        try {

                            // Keys 0, 1 and 2 hold phases A, B and C; initLine, setData and the
                            // marker read exactly these keys.
                            Map<Integer, List<Float>> map = new HashMap<>();

                            JSONArray jArray = new JSONArray(response.body().toString());
                            List<Float> fAList = new ArrayList<>();
                            List<Float> fBList = new ArrayList<>();
                            List<Float> fCList = new ArrayList<>();
                            // Reply element i fills list i; elements after the third are read, but
                            // their values are not stored.
                            for (int i = 0; i < jArray.length(); i++){
                                JSONArray dataArray = jArray.getJSONObject(i).getJSONArray("data");
                                for (int j = 0; j < dataArray.length(); j++){
                                    if (i == 0) {
                                        // A "-" marks a missing day and is stored as -1, so
                                        // ["21.5","-"] becomes [21.5, -1]; setData skips negatives
                                        // and the marker prints "-" for -1.
                                        fAList.add(!"-".equals(dataArray.getString(j)) ? Float.parseFloat(dataArray.getString(j)) : -1);
                                    }else if (i == 1) {
                                        fBList.add(!"-".equals(dataArray.getString(j)) ? Float.parseFloat(dataArray.getString(j)) : -1);
                                    }else if (i == 2) {
                                        fCList.add(!"-".equals(dataArray.getString(j)) ? Float.parseFloat(dataArray.getString(j)) : -1);
                                    }
                                }
                            }
                            map.put(0, fAList);
                            map.put(1, fBList);
                            map.put(2, fCList);
                            initLine(map);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed request changes nothing on screen.
                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {

                    }
                });



        // The three phase codes go in one comma-separated parameter, and the reply is read as a
        // single object with a code and a msg array.
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(resourceId, "AXWD,BXWD,CXWD", time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Checking tvAMax alone is enough because the binding sets and nulls all
                        // the views together.
                        if (response.body() == null || seq != requestSeq || tvAMax == null) {
                            return;
                        }
                        try {
                            String result = response.body().toString();
                            JSONObject jObj = new JSONObject(result);
                            // Only code "1" fills the labels; any other code leaves them as they
                            // were.
                            if (jObj.getString("code").equals("1")) {
                                JSONArray dataArray = jObj.getJSONArray("msg");
                                // Position i maps to phase A, B or C in the order the codes were
                                // sent; entries after the third change no label.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    String max_avg = dataArray.getJSONObject(i).getString("maxavg").toString();
                                    String max_time = dataArray.getJSONObject(i).getString("max_time").toString();
                                    String min_avg = dataArray.getJSONObject(i).getString("minavg").toString();
                                    String min_time = dataArray.getJSONObject(i).getString("min_time").toString();
                                    if (i == 0) {
                                        // The value is compared as text, so when it is "-9999.0"
                                        // the label keeps its old value; any other value is shown
                                        // through MyTools2 with two decimals.
                                        if (!max_avg.equals("-9999.0")) {
                                            tvAMax.setText(MyTools2.getTwoDecimalFromStr(max_avg));
                                        }
                                        // Keeps characters 5 up to 16 of the trimmed time: a value
                                        // of 16 or more characters shows exactly 11, a value of 6
                                        // to 15 is kept to its end, and 5 or fewer shows "-".
                                        if (max_time != null && max_time.trim().length() > 5) {
                                            tvAMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                        } else {
                                            tvAMaxTime.setText("-");
                                        }
                                        if (!min_avg.equals("-9999.0")) {
                                            tvAMin.setText(MyTools2.getTwoDecimalFromStr(min_avg));
                                        }
                                        if (min_time != null && min_time.trim().length() > 5) {
                                            tvAMinTime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                                        } else {
                                            tvAMinTime.setText("-");
                                        }
                                    } else if (i == 1) {
                                        // Phase B follows the same value and time rules as phase
                                        // A.
                                        if (!max_avg.equals("-9999.0")) {
                                            tvBMax.setText(MyTools2.getTwoDecimalFromStr(max_avg));
                                        }
                                        if (max_time != null && max_time.trim().length() > 5) {
                                            tvBMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                        } else {
                                            tvBMaxTime.setText("-");
                                        }
                                        if (!min_avg.equals("-9999.0")) {
                                            tvBMin.setText(MyTools2.getTwoDecimalFromStr(min_avg));
                                        }
                                        if (min_time != null && min_time.trim().length() > 5) {
                                            tvBMinTime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                                        } else {
                                            tvBMinTime.setText("-");
                                        }
                                    } else if (i == 2) {
                                        // Phase C follows the same value and time rules as phase
                                        // A.
                                        if (!max_avg.equals("-9999.0")) {
                                            tvCMax.setText(MyTools2.getTwoDecimalFromStr(max_avg));
                                        }
                                        if (max_time != null && max_time.trim().length() > 5) {
                                            tvCMaxTime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                        } else {
                                            tvCMaxTime.setText("-");
                                        }
                                        if (!min_avg.equals("-9999.0")) {
                                            tvCMin.setText(MyTools2.getTwoDecimalFromStr(min_avg));
                                        }
                                        if (min_time != null && min_time.trim().length() > 5) {
                                            tvCMinTime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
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


    /**
     * Precondition: arguments must be set before onCreateView, since getArguments is dereferenced
     * directly; a missing key leaves resourceId null.
     */
    private void getData() {
        resourceId = getArguments().getString("resourceId");
    }


    /**
     * Reloads both requests with the current resourceId and time.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }


    /**
     * Replaces the queried month and reloads; if no view is bound yet, the callbacks find the
     * views null and return.
     */
    public void setTime(String time){
        this.time = time;
        initData();
    }

    public void setStationId(String resourceId){
        this.resourceId = resourceId;
        initData();
    }

    /**
     * Configures the chart and loads data each time a non-empty series response arrives. The
     * marker closes over this call's map, so it always reads the latest drawn response.
     */
    public void initLine(final Map<Integer, List<Float>> data){
        // All three phases must have data; if any list is empty, the chart keeps its previous
        // setup and data.
        if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            return;
        }

        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);

        // 初始化数据popupview
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override
            public void click(float entryX, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
                // Entry x values are list indexes, so the truncated x picks both the day label and
                // each phase's raw value, including -1 days that have no point.
                int eX = (int)entryX;
                tv1.setText(xValues_month[eX]);
                // A value of -1 prints as "-", and any other value prints as it is, so 23.5 shows
                // as A相温度：23.5℃.
                tv2.setText("A相温度：" + (data.get(0).get(eX) == -1 ? "-" : data.get(0).get(eX)) + "℃");
                tv3.setText("B相温度：" + (data.get(1).get(eX) == -1 ? "-" : data.get(1).get(eX)) + "℃");
                tv4.setText("C相温度：" + (data.get(2).get(eX) == -1 ? "-" : data.get(2).get(eX)) + "℃");
            }
        });
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);


        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the labels on whole day indexes.
        xAxis.setGranularity(1f);//设置间隔
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get an empty label; other values are truncated to an index
                // into the day labels.
                if(value < 0)
                    return "";
                return xValues_month[(int) value];
            }
        });


        YAxis leftAxis = mLineChart.getAxisLeft();
        // Limit lines are cleared on every call because initLine runs again for each new reply.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The Y axis starts at 0, which matches setData plotting only non-negative readings.
        leftAxis.setAxisMinimum(0);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        mLineChart.getAxisRight().setEnabled(false);
        // Data is loaded before animateX so the animation plays the new values.
        setData(data);
        mLineChart.animateX(2500);


        Legend l = mLineChart.getLegend();
        l.setEnabled(false);
    }



    /**
     * True only when time equals the current month in the same yyyyMM format.
     */
    private boolean isCurrMonth() {
        // 判断是不是当前月份
        if(time.equals(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date()))){
            return true;
        }
        return false;
    }

    /**
     * Turns each phase list into entries whose x is the list index, then updates the three
     * existing data sets in place or creates them on the first draw.
     */
    private void setData(Map<Integer, List<Float>> data) {
        if(data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0){
            return;
        }

        ArrayList<Entry> values_ia = new ArrayList<>();
        ArrayList<Entry> values_ib = new ArrayList<>();
        ArrayList<Entry> values_ic = new ArrayList<>();

        for (int i = 0; i < data.get(0).size(); i++) {
            // Negative values, including the -1 for missing days, get no entry, so that day has no
            // point on the curve.
            if(data.get(0).get(i) >= 0)
                values_ia.add(new Entry(i, data.get(0).get(i)));
        }

        for (int i = 0; i < data.get(1).size(); i++) {
            if(data.get(1).get(i) >= 0)
                values_ib.add(new Entry(i, data.get(1).get(i)));
        }

        for (int i = 0; i < data.get(2).size(); i++) {
            if(data.get(2).get(i) >= 0)
                values_ic.add(new Entry(i, data.get(2).get(i)));
        }
        // After the first draw, the sets at indexes 0 to 2 are phases A, B and C as created below;
        // the data must recompute its ranges and the chart must be notified before it redraws.
        if (mLineChart.getData() != null &&  mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet)mLineChart.getData().getDataSetByIndex(0)).setValues(values_ia);
            ((LineDataSet)mLineChart.getData().getDataSetByIndex(1)).setValues(values_ib);
            ((LineDataSet)mLineChart.getData().getDataSetByIndex(2)).setValues(values_ic);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set_ia = new LineDataSet(values_ia, "");
            // Each phase uses one color for both line and circles, and values are hidden on the
            // curve because the marker shows them on touch.
            set_ia.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set_ia.setLineWidth(2.5f);
            set_ia.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            set_ia.setCircleRadius(3f);
            set_ia.setDrawCircleHole(true);
            set_ia.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_ia.setDrawValues(false);

            LineDataSet set_ib = new LineDataSet(values_ib, "");
            set_ib.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set_ib.setLineWidth(2.5f);
            set_ib.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            set_ib.setCircleRadius(3f);
            set_ib.setDrawCircleHole(true);
            set_ib.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_ib.setDrawValues(false);

            LineDataSet set_ic = new LineDataSet(values_ic, "");
            set_ic.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set_ic.setLineWidth(2.5f);
            set_ic.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            set_ic.setCircleRadius(3f);
            set_ic.setDrawCircleHole(true);
            set_ic.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set_ic.setDrawValues(false);



            // The order of adding fixes indexes 0, 1 and 2, which the update branch above relies
            // on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set_ia); // add the datasets
            dataSets.add(set_ib); // add the datasets
            dataSets.add(set_ic); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);

            // set data
            mLineChart.setData(lineData);
        }
    }


    /**
     * Parses the string and formats it with the pattern 0.00, so "3.14159" becomes "3.14"; a
     * non-numeric string throws NumberFormatException.
     */
    public static String getTwoDecimal(String num) {
        double result = Double.valueOf(num);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return String.valueOf(decimalFormat.format(result));
    }

    /**
     * True when the trimmed string parses as a double, for example " 12.5 "; null or unparsable
     * text returns false.
     */
    private boolean isDouble(String str) {
        if (null == str) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, and the response callbacks check for that to skip replies
        // that arrive late.
        unbinder.unbind();
    }
}
