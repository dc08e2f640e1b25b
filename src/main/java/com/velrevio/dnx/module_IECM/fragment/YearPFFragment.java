/*
 * Shows a yearly line chart and summary figures for one resource id and year: the highest, lowest
 * and average values, and when the extremes occurred. onCreateView binds the views, reads
 * resourceId from the arguments and calls initData, which starts two asynchronous requests. The
 * first response's series, up to twelve values, is drawn by initLine and setData; the second
 * response's first record fills the summary text views. setTime, setStationId and the refresh icon
 * each repeat initData. A shared counter lets callbacks discard responses from an earlier round,
 * and view fields nulled in onDestroyView make late callbacks return early.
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
import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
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

/**
 * 年功率因数 最高值 最低值折线图
 */

public class YearPFFragment extends Fragment {
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.lineChart)
    LineChart mChart;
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
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Incremented by every initData call. Each round captures its own value, and its callbacks act
     * only while that value is still current. If refresh is tapped twice quickly, the first
     * round's replies carry seq 1 while requestSeq is 2, so they are ignored.
     */
    private int requestSeq = 0;


    /**
     * Sent as dev_id in the chart request and as the first argument of the summary request;
     * replaced by getData and by setStationId.
     */
    private String resourceId = "";

    /**
     * Four-digit year of the current date at creation, used by both requests until setTime
     * replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Labels for x positions 0 to 11, shared by the axis formatter and the marker.
     */
    private String[] xValues_year = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_real_pf, null);
        unbinder = ButterKnife.bind(this, view);
        // getData runs before initData so the first round carries the resourceId from the
        // arguments rather than the empty default.
        getData();
        tvDesc.setText("年功率因数");
        initData();
        return view;
    }


    private void initData() {
        // Claims a new round number that the two callbacks below compare against requestSeq.
        final int seq = ++requestSeq;
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("dev_id", resourceId);
            json.put("stdcode", "cos");
            jsonArray.put(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager2.getInstance().createReq(ApiService2.class).getDMY(jsonArray.toString(),time,"2").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Draws nothing when the body is missing, the views are unbound (mChart is null
                // after onDestroyView), or a newer round has started.
                if (response.body() == null || mChart == null || seq != requestSeq) return;

                Utils2.print("月数据："+response.body().toString());

                try {
                    JSONArray json = new JSONArray(response.body().toString());
                    // An empty reply leaves the chart as it was and the spinner running.
                    if (json.length() == 0) {
                        return;
                    }
                    List<String> listXData = new ArrayList<>();
                    // Only the first object's data array is used, and its entries are read as
                    // strings. Anything past the twelfth entry is dropped, so a 14-entry array
                    // still yields 12 points, one per label.
                    JSONObject jsonAData = json.getJSONObject(0);
                    JSONArray jsonAItems = jsonAData.getJSONArray("data");
                    for (int k = 0; k < jsonAItems.length(); k++) {
                        if (k < 12) {
                            listXData.add((String )jsonAItems.get(k));
                        }
                    }
                    initLine(listXData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                t.printStackTrace();
                // The null check covers a failure that arrives after the views were unbound.
                if (rotateloading != null) rotateloading.stop();
            }
        });


        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId,"cos",time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Uses the same guards as the chart callback, with a summary text view as the sign
                // that the views are still bound.
                if (response.body() == null || tvMaxPower == null || seq != requestSeq) return;

                Utils2.print("-----------" + response.body().toString());

                try {
                    JSONObject jsonAll = new JSONObject(response.body().toString());
                    // Any code other than "1" leaves the previous summary text in place; otherwise
                    // only the first element of msg is read.
                    if (!jsonAll.getString("code").equals("1")) return;
                    JSONObject jsonItem = jsonAll.getJSONArray("msg").getJSONObject(0);
                    String maxPower = jsonItem.getString("maxavg");
                    String maxOccurtime = jsonItem.getString("max_time");
                    String minPower = jsonItem.getString("minavg");
                    String minOccurtime = jsonItem.getString("min_time");
                    String avgPower = jsonItem.getString("avg");

                    tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(maxPower));
                    // Shows characters 5 up to 16 of the trimmed time. A value laid out as
                    // yyyy-MM-dd HH:mm:ss would show MM-dd HH:mm; five characters or fewer show a
                    // dash.
                    if (maxOccurtime != null && maxOccurtime.trim().length() > 5) {
                        tvMaxPowerOccurtime.setText(maxOccurtime.trim().substring(5, Math.min(16, maxOccurtime.trim().length())));
                    } else {
                        tvMaxPowerOccurtime.setText("-");
                    }

                    tvMinPower.setText(MyTools2.getTwoDecimalFromStr(minPower));
                    if (minOccurtime != null && minOccurtime.trim().length() > 5) {
                        tvMinPowerOccurtime.setText(minOccurtime.trim().substring(5, Math.min(16, minOccurtime.trim().length())));
                    } else {
                        tvMinPowerOccurtime.setText("-");
                    }

                    tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(avgPower));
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
        Bundle arguments = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; a Bundle without the key leaves resourceId null.
        resourceId = arguments.getString("resourceId");

    }


    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Replaces the year for both requests and starts a new round at once; replies that arrive
     * while no views are bound are dropped by the callbacks' null checks.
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
     * Reconfigures the chart on each successful chart response. The marker is rebuilt every time
     * because its click handler captures this call's data list: tapping the point at x = 3 shows
     * xValues_year[3] and data.get(3), the raw string at that position.
     */
    public void initLine(final List<String> data) {

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);


        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView a, TextView b, TextView c) {
                int index = (int) x;
                a.setText(xValues_year[index]);
                b.setText("功率因数：" + data.get(index));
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
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions outside 0 to 11 get the text "0" instead of indexing past the label
                // array.
                if (value < 0 || value >= 12) {
                    return "0";
                } else {
                    return xValues_year[(int) value];
                }
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        // Clears existing limit lines so repeated calls do not stack them.
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        mChart.getAxisRight().setEnabled(false);

        setData(data);

        mChart.animateX(2500);

        mChart.getLegend().setEnabled(false);

        // Success-path counterpart to the spinner stop in onFailure, run only after the data is
        // set.
        rotateloading.stop();
    }


    /**
     * Each point keeps its original position as x, and "-" entries are skipped, leaving a gap
     * instead of shifting later months: ["0.9", "-", "0.8"] gives points at x = 0 and x = 2.
     */
    private void setData(List<String> listYData) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < listYData.size(); i++) {
            String valueStr = listYData.get(i);
            if (valueStr.equals("-")) continue;
            float value = Float.valueOf(valueStr);
            values.add(new Entry(i, value));
        }
        // When a data set already exists, only its values are replaced and both the data and the
        // chart are told to recompute, which keeps the styling from the first draw. Otherwise a
        // new styled set is created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);
            mChart.setData(data);

        }
    }


    /**
     * 保留两位小数
     */
    public static String getTwoDecimal(String num) {
        // Formats with pattern "0.00", so "3.14159" becomes "3.14" and "2" becomes "2.00". A
        // non-numeric string throws NumberFormatException.
        double dNum = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dNum));
    }

    public void showPowerData(DayPowerBean dayPowerBean) {
        // A null maximum counts as no data: only the second spinner is stopped, and the text views
        // keep their content.
        if (dayPowerBean.getMaxPower() == null) {
            rotateloading2.stop();
            return;
        }

        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMaxPower()));
        // Here the time text starts at character 11 and needs a trimmed length above 11, so a
        // yyyy-MM-dd HH:mm:ss layout would show HH:mm.
        if (dayPowerBean.getMaxPowerOccurTime() != null && dayPowerBean.getMaxPowerOccurTime().trim().length() > 11) {
            tvMaxPowerOccurtime.setText(dayPowerBean.getMaxPowerOccurTime().trim().substring(11, Math.min(16, dayPowerBean.getMaxPowerOccurTime().trim().length())));
        } else {
            tvMaxPowerOccurtime.setText("-");
        }

        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMinPower()));
        if (dayPowerBean.getMinPowerOccurTime() != null && dayPowerBean.getMinPowerOccurTime().trim().length() > 11) {
            tvMinPowerOccurtime.setText(dayPowerBean.getMinPowerOccurTime().trim().substring(11, Math.min(16, dayPowerBean.getMinPowerOccurTime().trim().length())));
        } else {
            tvMinPowerOccurtime.setText("-");
        }

        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getAvgPower()));

        rotateloading2.stop();
    }

    /**
     * True only if the trimmed value parses as a double: " 1.5 " gives true, while "-" and null
     * give false.
     */
    private boolean isDouble(String value) {
        if (value == null) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the network callbacks test to ignore replies that
        // arrive after the view is gone.
        unbinder.unbind();
    }

}
