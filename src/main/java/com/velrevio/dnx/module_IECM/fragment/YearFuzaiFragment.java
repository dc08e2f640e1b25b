/*
 * Shows a year's load analysis for one transformer: summary text views plus a twelve-month line
 * chart. onCreateView binds the views, reads resourceId from the arguments and sends the first
 * request. A refresh click, setTime and setStationId each send the same request with the current
 * resourceId and time. Every request takes a sequence number, and its callback changes the views
 * only when it is still the latest request and the views are still bound, so a late older reply
 * cannot overwrite a newer one. Parsed monthly values go to initLine, which sets up the chart and
 * passes the values to setData. onDestroyView unbinds the views, which clears the fields the
 * callback checks.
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
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_operation.util.ApiService2;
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

public class YearFuzaiFragment extends Fragment {

    /**
     * Labels for the x axis and the marker: the entry at x index i is labelled xValues_year[i], so
     * index 0 shows "1月".
     */
    protected String[] xValues_year = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    /**
     * Starts empty and is replaced by getData from the arguments, or later by setStationId; it is
     * sent as transformerId.
     */
    private String resourceId = "";
    /**
     * Defaults to the current year as four digits and is sent as selTime until setTime replaces
     * it.
     */
    protected String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());


    public YearFuzaiFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_real_fuzai, null);
        unbinder = ButterKnife.bind(this, inflate);
        // getData must run before initData so that the first request already carries the
        // transformer id from the arguments.
        getData();
        initData();
        return inflate;
    }

    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_avg_per)
    TextView tvAvgPer;
    @BindView(R.id.tv_rongliang)
    TextView tvRongliang;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.tv_max_per)
    TextView tvMaxPer;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_min_per)
    TextView tvMinPer;
    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    @BindView(R.id.tv_min)
    TextView tvMin;
    Unbinder unbinder;
    /**
     * Raised by every initData call; a callback whose captured number no longer matches belongs to
     * an outdated request and is ignored.
     */
    private int requestSeq = 0;

    private void initData() {
        // Captured per request so the callback can compare it with requestSeq when the response
        // arrives.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("transformerId", resourceId);
        map.put("selTime", time);
        // The request is asynchronous, so this method returns at once and the views change only
        // later in onResponse.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getFuzai(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response with no body, or one that arrives without a view, leaves the views as they were.
                if (response.body() == null || tvDesc == null || getActivity() == null || seq != requestSeq) return;
                Utils2.print("------  " + response.body().toString());
                JSONObject jsonObject = null;
                try {
                    // The Gson body is parsed again from its string form as an org.json object so
                    // the getString and getJSONObject calls below can read it.
                    jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Only code "1" updates anything; any other code leaves every view as it was.
                    if (code.equals("1")) {
                        JSONObject msg = jsonObject.getJSONObject("msg");
                        // All ten values are read before any view is set, so a missing key throws
                        // before the text changes and no view is partly updated.
                        String loadAnalysisResult = msg.getString("loadAnalysisResult");
                        String ratedCapacity = msg.getString("ratedCapacity");
                        String loadAvgRate = msg.getString("loadAvgRate");
                        String loadAvgValue = msg.getString("loadAvgValue");
                        String loadMaxRate = msg.getString("loadMaxRate");
                        String loadMaxValue = msg.getString("loadMaxValue");
                        String loadMaxTime = msg.getString("loadMaxTime");
                        String loadMinRate = msg.getString("loadMinRate");
                        String loadMinValue = msg.getString("loadMinValue");
                        String loadMinTime = msg.getString("loadMinTime");
                        tvDesc.setText(loadAnalysisResult);
                        tvRongliang.setText("额定容量：" + ratedCapacity + "kVA");
                        tvAvgPer.setText(loadAvgRate);
                        tvAvg.setText(loadAvgValue);
                        tvMaxPer.setText(loadMaxRate);
                        tvMax.setText(loadMaxValue);
                        tvMaxTime.setText("发生时间：" + loadMaxTime);
                        tvMinPer.setText(loadMinRate);
                        tvMin.setText(loadMinValue);
                        tvMinTime.setText("发生时间：" + loadMinTime);

                        // This is read after the text views are set, so a missing curve still
                        // leaves the new summary text on screen with the old chart.
                        JSONObject jsonObject1 = msg.getJSONObject("loadRateCurve");
                        JSONArray series = jsonObject1.getJSONArray("series");
                        // With an empty series the chart keeps its earlier line; only the first
                        // series is ever drawn.
                        if (series.length() > 0) {
                            JSONObject pA = series.getJSONObject(0);
                            JSONArray data = pA.getJSONArray("data");
                            List<Float> list = new ArrayList<>();
                            // "-" marks a missing value and is stored as -1
                            for (int i = 0; i < data.length(); i++) {
                                String st = data.getString(i);
                                // For example, ["12.5","-","30"] becomes [12.5, -1.0, 30.0]; any
                                // other text that is not a number throws, and the catch below
                                // skips drawing the chart.
                                list.add("-".equals(st) ? -1 : Float.parseFloat(st));
                            }
                            initLine(list);
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            // A failed call changes nothing, so the views keep showing the last successful result.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void getData() {
        // The fragment must be created with an arguments bundle; "resourceId" becomes the
        // transformer id for every later request.
        resourceId = getArguments().getString("resourceId");
    }

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Reloads using the current resourceId and time.
        initData();
    }

    /**
     * Safe to call before the view exists, because the callback returns early while tvDesc is
     * null.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    public void setStationId(String stationId) {
        this.resourceId = stationId;
        initData();
    }

    /**
     * Runs on every successful response, so the axes, formatter and marker are set up again each
     * time, while setData decides whether to reuse the existing dataset.
     */
    public void initLine(List<Float> data) {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);
        // The marker gets the highlighted x index: for xIndex 2.0 the time shows "3月", and if
        // data.get(2) is 30.0 the text reads "负载率：30.0%"; a stored -1 would show "-".
        MyMarkerViewForOneBar oxyNViewForOneBar = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float xIndex, TextView tvTime, TextView tv, TextView tvUnit) {
                tvTime.setText(xValues_year[(int) xIndex]);
                tv.setText("负载率：" + (data.get((int) xIndex) == -1 ? "-" : data.get((int) xIndex)) + "%");
            }
        });
        oxyNViewForOneBar.setChartView(mChart);
        mChart.setMarker(oxyNViewForOneBar);
        LimitLine limitLineTopH = new LimitLine(10, "Index 10");
        limitLineTopH.setLineWidth(4f);
        limitLineTopH.enableDashedLine(10f, 10f, 0f);
        limitLineTopH.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLineTopH.setTextSize(10f);
        XAxis xAxis_h = mChart.getXAxis();
        xAxis_h.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴的间隔
        xAxis_h.setGranularity(1f);
        xAxis_h.enableGridDashedLine(10f, 10f, 0f);
        xAxis_h.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis positions get no label; other values are truncated to an index, so
                // 2.0 shows "3月".
                if (value < 0) {
                    return "";
                }
                return xValues_year[((int) value)];
            }
        });
        YAxis leftYAxis = mChart.getAxisLeft();
        // Clears any limit lines left on the left axis by an earlier call.
        leftYAxis.removeAllLimitLines();
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawLimitLinesBehindData(true);
        mChart.getAxisRight().setEnabled(false);
        //绑定数据
        setData(data);
        // 动画
        mChart.animateX(2500);
        // The legend is turned off because there is only one unnamed dataset.
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Entries keep their list index as x, and -1 values are skipped, so [12.5, -1, 30] yields
     * points at x 0 and x 2 and the line runs straight across the missing month; a real value of
     * exactly -1 is also skipped.
     */
    private void setData(List<Float> data) {
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == -1) continue;
            yVals.add(new Entry(i, data.get(i)));
        }
        LineDataSet set1;
        // When a dataset exists, only its values are swapped and both the data and the chart are
        // notified, which keeps the styling set when the dataset was first created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yVals, "");
            //线设置
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            //圆设置
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            //圆滑曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //是否显示值
            set1.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            LineData data1 = new LineData(dataSets);
            mChart.setData(data1);
        }
    }

    /**
     * Parses the text as a double and formats it with two decimals using the default locale's
     * symbols, so "3.14159" becomes "3.14"; text that is not a number throws
     * NumberFormatException.
     */
    public static String getTwoDecimal(String num) {
        double dd = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dd));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which makes a response arriving later stop at its tvDesc
        // check; calling it twice throws.
        unbinder.unbind();
    }
}
