/*
 * Shows one day's power factor for a device: an hourly line chart of that day against the day
 * before, plus the day's highest and lowest values with their times, and the mean. initData sends
 * two independent asynchronous requests, each with its own spinner: getSingleDayYestData feeds
 * initLine, and getUData fills the figure texts. resourceId and time are the shared inputs, and
 * setTime and setStationId each replace one and reload both. The callbacks check a bound view for
 * null first, because unbinding in onDestroyView clears those fields while responses can still
 * arrive.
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
 * Day tab of the power factor: the day's hourly power factor against the day before (E11), and the
 * day's highest, lowest and mean (E12).
 */
public class RealPFFragment extends Fragment {

    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.rotateloading2)
    RotateLoading rotateloading2;
    Unbinder unbinder;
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
     * Filled from the "resourceId" argument in onCreateView and sent both as dev_id and to
     * getUData.
     */
    private String resourceId = "";
    /**
     * Defaults to today in yyyyMMdd and is sent unchanged to both requests.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_pf, null);
        // Binding has to come before tvDesc and initData, which use the bound views.
        unbinder = ButterKnife.bind(RealPFFragment.this, view);
        resourceId = getArguments().getString("resourceId");
        tvDesc.setText("日功率因数");
        initData();
        return view;
    }

    private void initData() {
        // Covers setTime or setStationId being called before onCreateView has bound the views or
        // after onDestroyView has cleared them; otherwise start() would be called on a null
        // spinner.
        if (mChart == null) {
            return;
        }
        rotateloading.start();
        rotateloading2.start();
        // The device and the "cos" code go out as a one-element JSON array string, shaped like
        // [{"dev_id":…,"stdcode":"cos"}].
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("dev_id", resourceId);
            object.put("stdcode", "cos");
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getSingleDayYestData(array.toString(), time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit leaves the body null for unsuccessful responses, so error
                        // statuses also end up here. A null mChart means the view has been
                        // unbound.
                        if (response.body() == null || mChart == null) {
                            if (rotateloading != null) {
                                rotateloading.stop();
                            }
                            return;
                        }
                        try {
                            // The Gson body is turned back into text and parsed again with
                            // org.json. series[0] is taken as the day and series[1] as the day
                            // before. If there are fewer than two series, a JSONException is
                            // thrown and only logged, and the old chart stays.
                            JSONArray series = new JSONObject(response.body().toString()).getJSONArray("series");
                            initLine(toList(series.getJSONObject(0).getJSONArray("data")),
                                    toList(series.getJSONObject(1).getJSONArray("data")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after a logged parse error too, so the spinner stops either way.
                        rotateloading.stop();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (rotateloading != null) {
                            rotateloading.stop();
                        }
                    }
                });

        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(resourceId, "cos", time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Uses tvMaxPower as the sign that the views are still bound, in the same
                        // way the first request uses mChart.
                        if (response.body() == null || tvMaxPower == null) {
                            if (rotateloading2 != null) {
                                rotateloading2.stop();
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The texts change only when code is "1". Any other code keeps the
                            // earlier texts, but the spinner still stops.
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject objecta = jsonObject.getJSONArray("msg").getJSONObject(0);
                                String max_time = objecta.getString("max_time");
                                String min_time = objecta.getString("min_time");
                                tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(objecta.getString("maxavg")));
                                // Takes the characters from index 11 up to 16. For a 19-character
                                // date-space-HH:mm:ss value this gives HH:mm. Math.min keeps a
                                // 14-character value in range by giving indices 11 to 13, and 11
                                // characters or fewer show "-".
                                tvMaxPowerOccurtime.setText(max_time.trim().length() > 11 ? max_time.trim().substring(11, Math.min(16, max_time.trim().length())) : "-");
                                tvMinPower.setText(MyTools2.getTwoDecimalFromStr(objecta.getString("minavg")));
                                tvMinPowerOccurtime.setText(min_time.trim().length() > 11 ? min_time.trim().substring(11, Math.min(16, min_time.trim().length())) : "-");
                                tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(objecta.getString("avg")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        rotateloading2.stop();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (rotateloading2 != null) {
                            rotateloading2.stop();
                        }
                    }
                });
    }

    /**
     * Values stay strings so that the "-" placeholders reach dataSet, which skips them.
     */
    private List<String> toList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Any later reload also uses the new time; it is expected in the same yyyyMMdd form as the
     * default.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Despite its name, this method replaces resourceId, the device sent in both requests, and
     * then reloads.
     */
    public void setStationId(String resourceId) {
        this.resourceId = resourceId;
        initData();
    }

    /**
     * Runs on every successful response and reapplies the axis, marker and data. The marker keeps
     * the two lists of this call.
     */
    private void initLine(final List<String> today, final List<String> yesterday) {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        MyMarkerViewForMutiBar mv = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float xValue, TextView tvTitle, TextView tvContent1, TextView tvContent2) {
                // The x value is truncated to an hour index into both lists, so x 5.0 shows
                // today.get(5) and yesterday.get(5).
                int index = (int) xValue;
                tvTitle.setText(index + "时");
                tvContent1.setText("当日：" + today.get(index));
                tvContent2.setText("前一日：" + yesterday.get(index));
            }
        });
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative values get no label; 3.0 is shown as "3时".
                return value < 0 ? "" : (int) value + "时";
            }
        });
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet(today, "当日", R.color.n_line_today));
        dataSets.add(dataSet(yesterday, "前一日", R.color.n_line_yesterday));
        mChart.setData(new LineData(dataSets));
        mChart.invalidate();
    }

    /**
     * Each entry keeps its list index as x, so a skipped hour leaves a gap. For example,
     * ["0.9","-","0.95"] gives points at x 0 and x 2. Only "-" is skipped; every other entry must
     * parse as a float.
     */
    private LineDataSet dataSet(List<String> data, String label, int color) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).equals("-")) {
                values.add(new Entry(i, Float.valueOf(data.get(i))));
            }
        }
        LineDataSet set = new LineDataSet(values, label);
        set.setColor(ContextCompat.getColor(getActivity(), color));
        set.setCircleColor(ContextCompat.getColor(getActivity(), color));
        set.setLineWidth(2f);
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, and the null checks in the callbacks depend on
        // that.
        unbinder.unbind();
    }
}
