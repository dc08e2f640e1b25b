/*
 * Shows one month of readings for a single resource as a two-line chart of daily maximum and
 * minimum values. It also shows the month's maximum, minimum and average, with the times they
 * occurred. onCreateView binds the views, reads the resource id from the arguments and calls
 * initData, which sends two requests at once. The chart response flows through initLine into
 * setData, and the summary response fills the text views directly. setTime, setStationId and the
 * refresh button call initData again, and a shared sequence counter lets each response check that
 * it belongs to the latest load before it touches the views.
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
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForMutiBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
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

public class MonthSXFragment extends Fragment {

    /**
     * Empty until getData copies the "resourceId" argument in onCreateView, so a value set through
     * setStationId before the view is created is overwritten there.
     */
    private String resourceId = "";
    /**
     * Incremented by each initData call; a callback whose captured number no longer matches drops
     * its response, so after two quick reloads only the second pair of responses reaches the
     * screen.
     */
    private int requestSeq = 0;
    /**
     * Month sent with both requests, in yyyyMM form, starting as the month the fragment was
     * created in; setTime replaces it.
     */
    protected String time =  new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());

    @BindView(R.id.lineChart)
    LineChart mChart;
    /**
     * Holds the binding made in onCreateView; releasing it in onDestroyView sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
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

    /**
     * Labels for x positions 0 to 30: position 0 is "1日", so a day's index is its day number minus
     * one. Both the x axis formatter and the marker index into this array.
     */
    protected String[] xValues_month = new String[]{"1日","2日","3日","4日","5日","6日","7日","8日","9日","10日",
            "11日","12日","13日","14日","15日","16日","17日","18日","19日","20日",
            "21日","22日","23日","24日","25日","26日","27日","28日","29日","30日","31日"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_sx, null);
        // Views must exist before initData runs so arriving responses have somewhere to go;
        // responses that arrive after the view is gone are guarded by null checks.
        unbinder = ButterKnife.bind(this, view);

        // getData comes first because both requests in initData send resourceId.
        getData();
        initData();

        return view;
    }

    private void initData() {
        // Both callbacks capture this value and compare it with requestSeq when they run.
        final int seq = ++requestSeq;
        // 曲线图：最大值、最小值曲线
        RetrofitManager2
                .getInstance()
                .createReq(ApiService2.class)
                .getMAXMIN(resourceId,"IUR",time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit gives a null body for unsuccessful HTTP statuses, so those
                        // responses end here as well.
                        if (response.body() == null || seq != requestSeq) {
                            return;
                        }
                        Utils2.print("------  " + response.body().toString());
                        try {
                            List<Float> max_data = new ArrayList<>();
                            List<Float> min_data = new ArrayList<>();

                            JSONObject json = new JSONObject(response.body().toString());
                            // Only code "1" is parsed; any other code, like a failed request
                            // (onFailure is empty), leaves the chart as it was.
                            if(json.getString("code").equals("1")){
                                JSONArray series = json.getJSONObject("msg").getJSONArray("series");

                                // Series 0 becomes the maximum line and series 1 the minimum line;
                                // further series are read but ignored, and a missing series leaves
                                // its list empty so its line has no points.
                                for (int i = 0; i < series.length(); i++) {
                                    JSONArray dataJArr = series.getJSONObject(i).getJSONArray("data");
                                    if(i==0){
                                        for (int j = 0; j < dataJArr.length(); j++) {
                                            String tempData = dataJArr.getString(j);
                                            // "-" and "null" are stored as -1, which marks a
                                            // missing day. setData skips it and the marker shows
                                            // "-". A real reading of exactly -1 is treated the
                                            // same way. Any other non-numeric string is stored
                                            // as -1 as well.
                                            max_data.add(isDouble(tempData) ? Float.parseFloat(tempData) : -1f);
                                        }
                                    }else if(i==1){
                                        for (int j = 0; j < dataJArr.length(); j++) {
                                            String tempData = dataJArr.getString(j);
                                            min_data.add(isDouble(tempData) ? Float.parseFloat(tempData) : -1f);
                                        }
                                    }
                                }
                                // initLine returns early when the chart view has been unbound, so
                                // no extra check is needed here.
                                initLine(max_data, min_data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });

        // 统计：最大值、最小值、平均值
        RetrofitManager2
                .getInstance()
                .createReq(ApiService2.class)
                .getUData(resourceId,"IUR", time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null || seq != requestSeq) {
                            return;
                        }
                        Utils2.print("-----------"+response.body().toString());
                        // views are cleared once the fragment's view is destroyed
                        if (tvMaxPower == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response.body().toString());

                            if(json.getString("code").equals("1")){
                                // Only the first element of the msg array is read.
                                JSONObject msg = json.getJSONArray("msg").getJSONObject(0);
                                String max = msg.getString("maxavg");
                                String max_time = msg.getString("max_time");
                                String min = msg.getString("minavg");
                                String min_time = msg.getString("min_time");
                                String avg = msg.getString("avg");

                                tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(max));
                                // Blank or short times show "-". Otherwise characters 5 to 15 are
                                // kept, as far as the value reaches. For a value laid out as yyyy-MM-dd HH:mm:ss, this gives
                                // MM-dd HH:mm.
                                if (max_time == null || max_time.trim().length() <= 5) {
                                    tvMaxPowerOccurtime.setText("-");
                                } else {
                                    tvMaxPowerOccurtime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                                }

                                tvMinPower.setText(MyTools2.getTwoDecimalFromStr(min));
                                if (min_time == null || min_time.trim().length() <= 5) {
                                    tvMinPowerOccurtime.setText("-");
                                } else {
                                    tvMinPowerOccurtime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                                }
                                tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(avg));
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
     * Bundle.getString gives null when the "resourceId" key is absent.
     */
    private void getData() {
        Bundle bundle = getArguments();
        resourceId = bundle.getString("resourceId");
    }

    /**
     * 刷新
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Reloads both the chart and the summary for the current resource and month; the sequence
        // check discards responses still pending from earlier loads.
        initData();
    }

    /**
     * Replaces the month sent with both requests and reloads at once.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Reloads with the new id right away; see resourceId for the case where this runs before
     * onCreateView.
     */
    public void setStationId(String resourceId) {
        this.resourceId = resourceId;
        initData();
    }

    /**
     * The parameters hold the maximum and minimum lists, in that order, as built in initData.
     * Chart settings are reapplied on every call, then setData installs or updates the two lines
     * and the X animation replays.
     */
    public void initLine(final List<Float> todayData, final List<Float> yesterdayData) {
        if(mChart == null){
            return;
        }
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setNoDataText("当前无数据");

        // Fills the marker for the touched point: position 4.0 shows "5日" and the two values at
        // index 4, or "-" where a list is shorter or holds the -1 missing mark.
        MyMarkerViewForMutiBar myMarkerViewForMutiBar = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float position, TextView tv_marker_time, TextView tv_marker_value1, TextView tv_marker_value2) {
                Utils2.print(position+"");
                tv_marker_time.setText(xValues_month[(int) position]);

                tv_marker_value1.setText("最大值："+((int) position >= todayData.size() || todayData.get((int) position) == -1 ? "-" : todayData.get((int) position)) + " %");
                tv_marker_value2.setText("最小值："+((int) position >= yesterdayData.size() || yesterdayData.get((int) position) == -1 ? "-" : yesterdayData.get((int) position)) + " %");
            }
        });
        myMarkerViewForMutiBar.setChartView(mChart);

        mChart.setMarker(myMarkerViewForMutiBar);

        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps axis labels at least one day apart, so each label maps to a whole day index.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis ranges can reach below zero; such labels are left blank instead of indexing
                // the array with a negative value.
                if (value < 0) {
                    return "";
                }
                return xValues_month[(int) value];
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis is drawn; both lines share its scale.
        rightAxis.setEnabled(false);

        setData(todayData, yesterdayData);

        // The animation also triggers the redraw after setData has installed or updated the data.
        mChart.animateX(2500);

        Legend l = mChart.getLegend();

        // Both data sets carry empty labels, so the legend would have nothing useful to show.
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.NONE);
    }

    private void setData(List<Float> todayData, List<Float> yesterdayData) {
        ArrayList<Entry> value1 = new ArrayList<>();
        ArrayList<Entry> value2 = new ArrayList<>();

        // Each entry's x is its list index, so days keep their positions when others are skipped:
        // [3.2, -1, 4.0] gives points at x 0 and x 2.
        for (int i = 0; i < todayData.size(); i++) {
            if(todayData.get(i) != -1){
                value1.add(new Entry(i, todayData.get(i)));
            }
        }

        for (int i = 0; i < yesterdayData.size(); i++) {
            if(yesterdayData.get(i) != -1){
                value2.add(new Entry(i, yesterdayData.get(i)));
            }
        }

        // On later loads the two existing data sets are updated in place, keeping their styling;
        // index 0 is the maximum line and index 1 the minimum line, in the order they are added
        // below.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(value1);
            ((LineDataSet) mChart.getData().getDataSetByIndex(1)).setValues(value2);
            // The data object recomputes its bounds first, then the chart recalculates its axes
            // from them.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First load: set1 draws the maximum values in n_line_today and set2 the minimum
            // values in n_line_yesterday.
            LineDataSet set1 = new LineDataSet(value1, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(value2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);
            mChart.setData(data);
        }
    }

    /**
     * 保留两位小数
     */
    public static String getTwoDecimal(String num) {
        // Double.valueOf throws NumberFormatException for non-numeric text such as "-". The "0.00"
        // pattern turns "3.456" into "3.46" and "5" into "5.00".
        double dd = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dd));
    }

    private boolean isDouble(String str) {
        if (str == null) {
            return false;
        }
        try {
            // Only whether parsing succeeds matters; the value is discarded. Surrounding spaces
            // are allowed since the text is trimmed first, while "-", "null" and "" fail.
            double v = Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; responses still pending see those nulls and return without
        // updating.
        unbinder.unbind();
    }
}
