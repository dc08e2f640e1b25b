/*
 * Shows one day's hourly temperature curves for three phases (A, B, C) of a device, along with
 * each phase's maximum and minimum reading and the time it occurred. onCreateView reads the device
 * id from the fragment arguments, then initData starts two asynchronous Retrofit requests. The
 * first returns three hourly series, which are parsed into a map keyed 0..2 and drawn through
 * initLine and setData. The second fills the twelve max/min text views. The fields resourceId and
 * time hold the query shared by both requests; setTime, setStationId and the refresh icon change
 * or reuse them and call initData again. Both callbacks return without drawing once onDestroyView
 * has unbound the views, because unbinding sets the bound view fields to null.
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

/**
 * Draws phase A, B and C as data sets 0, 1 and 2, and uses that order when parsing, updating and
 * showing the marker.
 */
public class RealTransWDFragment extends Fragment {

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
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
    Unbinder unbinder;

    /**
     * Device id sent as dev_id in the curve request and as the first argument of getUData. It is
     * replaced from the "resourceId" argument in getData and by setStationId.
     */
    private String resourceId = "";
    /**
     * Day being queried, in yyyyMMdd form. It defaults to the day the fragment was built, and
     * isToday compares it with the current date in the same form.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Labels for the x axis and the marker title, where index i is hour i. There are 25 entries,
     * so an x value truncated to an int must fall in 0..24.
     */
    private String[] xValues_time = {"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    /**
     * The current hour (0..23), taken when the fragment is built and taken again each time
     * today's curve is drawn.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("HH",
            Locale.CHINA).format(new Date()));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned view is attached by the fragment system
        // rather than here.
        View view = inflater.inflate(R.layout.fragment_real_trans_wd, null);
        // Binding must happen before initData, because the callbacks test mLineChart and tvAMax to
        // decide whether the view still exists.
        unbinder = ButterKnife.bind(this, view);
        // Reads resourceId first, so the requests started by initData carry the device id from the
        // arguments.
        getData();
        initData();
        return view;
    }

    private void initData() {
        // One query object per phase code, all with the same dev_id. The response series are read
        // back by position 0, 1 and 2 and treated as A, B and C, so this order must match.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObjectA = new JSONObject();
            jsonObjectA.put("dev_id", resourceId);
            jsonObjectA.put("stdcode", "AXWD");

            JSONObject jsonObjectB = new JSONObject();
            jsonObjectB.put("dev_id", resourceId);
            jsonObjectB.put("stdcode", "BXWD");

            JSONObject jsonObjectC = new JSONObject();
            jsonObjectC.put("dev_id", resourceId);
            jsonObjectC.put("stdcode", "CXWD");

            jsonArray.put(jsonObjectA);
            jsonArray.put(jsonObjectB);
            jsonArray.put(jsonObjectC);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils2.print(jsonArray.toString() + "    " + time);
        // Requests the hourly curves for the chosen day. The response arrives later on the
        // callback, so the chart may stay empty for a while.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getMulCurveDayData(jsonArray.toString(), time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null chart means onDestroyView has already unbound the views, so the result is
                // dropped.
                if (response.body() == null || mLineChart == null) {
                    return;
                }
                Utils2.print("今日温度数据：" + response.body().toString());
                try {
                    // Key 0, 1 or 2 is phase A, B or C. The marker and setData both look the lists
                    // up by these keys.
                    Map<Integer, List<Float>> data = new HashMap<>();
                    JSONObject ob = new JSONObject(response.body().toString());
                    JSONArray serie = ob.getJSONArray("series");
                    List<Float> listA = new ArrayList<>();
                    List<Float> listB = new ArrayList<>();
                    List<Float> listC = new ArrayList<>();
                    // Needs at least three entries in "series"; with fewer, getJSONObject throws
                    // and the catch below leaves the chart unchanged.
                    JSONObject object1 = serie.getJSONObject(0);
                    JSONArray jsonArray1 = object1.getJSONArray("data");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        // "-" marks a missing hour and becomes -1, the value that setData skips
                        // and the marker shows as "-". For example, ["21.5","-","22"] becomes
                        // [21.5, -1.0, 22.0].
                        listA.add("-".equals(jsonArray1.getString(i)) ? -1 : Float.parseFloat(jsonArray1.getString(i)));
                    }
                    JSONObject object2 = serie.getJSONObject(1);
                    JSONArray jsonArray2 = object2.getJSONArray("data");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        listB.add("-".equals(jsonArray2.getString(i)) ? -1 : Float.valueOf(jsonArray2.getString(i)));
                    }
                    JSONObject object3 = serie.getJSONObject(2);
                    JSONArray jsonArray3 = object3.getJSONArray("data");
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        listC.add("-".equals(jsonArray3.getString(i)) ? -1 : Float.valueOf(jsonArray3.getString(i)));
                    }
                    data.put(0, listA);
                    data.put(1, listB);
                    data.put(2, listC);
                    initLine(data);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }

        });
        // Asks for the maximum and minimum of each phase, with the three codes joined by commas.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId, "AXWD,BXWD,CXWD", time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stops once tvAMax has been set to null by unbinding, so the text views are never
                // written after the view is gone.
                if (response.body() == null || tvAMax == null) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONObject ob = new JSONObject(response.body().toString());
                    String code = ob.getString("code");
                    // Only a response with code "1" updates the views; any other code leaves every
                    // text view as it was.
                    if (code.equals("1")) {
                        JSONArray array = ob.getJSONArray("msg");
                        // Position 0 fills the A views, 1 the B views and 2 the C views; any
                        // further entries are read but not shown.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String maxaverage = object.getString("maxavg");
                            String maxtime = object.getString("max_time");
                            String minaverage = object.getString("minavg");
                            String mintime = object.getString("min_time");
                            if (i == 0) {
                                // "-9999.0" means there is no value, and the text view then keeps
                                // its previous text.
                                if (!maxaverage.equals("-9999.0")) {
                                    tvAMax.setText(MyTools2.getTwoDecimalFromStr(maxaverage));
                                }
                                // Takes characters 11..15 of the trimmed timestamp, which gives
                                // "HH:mm" for a "yyyy-MM-dd HH:mm:ss" string. A string of 11
                                // characters or fewer has no time part and shows "-". Math.min
                                // keeps a shorter time part, for example substring(11, 14) for a
                                // 14-character string.
                                if (maxtime == null || maxtime.trim().length() <= 11) {
                                    tvAMaxTime.setText("-");
                                } else {
                                    tvAMaxTime.setText(maxtime.trim().substring(11, Math.min(16, maxtime.trim().length())));
                                }
                                if (!minaverage.equals("-9999.0")) {
                                    tvAMin.setText(MyTools2.getTwoDecimalFromStr(minaverage));
                                }
                                if (mintime == null || mintime.trim().length() <= 11) {
                                    tvAMinTime.setText("-");
                                } else {
                                    tvAMinTime.setText(mintime.trim().substring(11, Math.min(16, mintime.trim().length())));
                                }
                            } else if (i == 1) {
                                if (!maxaverage.equals("-9999.0")) {
                                    tvBMax.setText(MyTools2.getTwoDecimalFromStr(maxaverage));
                                }
                                if (maxtime == null || maxtime.trim().length() <= 11) {
                                    tvBMaxTime.setText("-");
                                } else {
                                    tvBMaxTime.setText(maxtime.trim().substring(11, Math.min(16, maxtime.trim().length())));
                                }
                                if (!minaverage.equals("-9999.0")) {
                                    tvBMin.setText(MyTools2.getTwoDecimalFromStr(minaverage));
                                }
                                if (mintime == null || mintime.trim().length() <= 11) {
                                    tvBMinTime.setText("-");
                                } else {
                                    tvBMinTime.setText(mintime.trim().substring(11, Math.min(16, mintime.trim().length())));
                                }
                            } else if (i == 2) {
                                if (!maxaverage.equals("-9999.0")) {
                                    tvCMax.setText(MyTools2.getTwoDecimalFromStr(maxaverage));
                                }
                                if (maxtime == null || maxtime.trim().length() <= 11) {
                                    tvCMaxTime.setText("-");
                                } else {
                                    tvCMaxTime.setText(maxtime.trim().substring(11, Math.min(16, maxtime.trim().length())));
                                }
                                if (!minaverage.equals("-9999.0")) {
                                    tvCMin.setText(MyTools2.getTwoDecimalFromStr(minaverage));
                                }
                                if (mintime == null || mintime.trim().length() <= 11) {
                                    tvCMinTime.setText("-");
                                } else {
                                    tvCMinTime.setText(mintime.trim().substring(11, Math.min(16, mintime.trim().length())));
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A missing key in any entry stops the loop there, so phases already written
                    // keep their new text and later ones keep their old text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Expects the fragment to have been created with arguments that contain "resourceId".
     */
    private void getData() {
        Bundle bundle = getArguments();
        resourceId = bundle.getString("resourceId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Sends both requests again with the current resourceId and time, without clearing the
        // views first.
        initData();
    }

    /**
     * Expects the same yyyyMMdd form as the default, since isToday compares the two strings
     * exactly. The data reloads at once.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Replaces the device id used by both requests and reloads at once.
     */
    public void setStationId(String stationId) {
        this.resourceId = stationId;
        initData();
    }

    /**
     * Called on every successful curve response. It sets up the chart options and marker again,
     * then fills the chart through setData.
     */
    public void initLine(final Map<Integer, List<Float>> data) {
        // background color
        mLineChart.setDrawGridBackground(false);

        // disable description text
        mLineChart.getDescription().setEnabled(false);

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // enable scaling and dragging
        mLineChart.setDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);
        // When a point is highlighted, x is its hour index. The marker reads that same index from
        // all three lists, so A, B and C are shown together. For x = 14, the title is "14:00" and
        // the values are data.get(0..2).get(14), with -1 shown as "-".
        MyMarkerViewForThreeLine mv = new MyMarkerViewForThreeLine(getActivity(), R.layout.my_marker_view_for_three_line_abc, new OnThreeLineListener() {
            @Override
            public void click(float x, TextView name, TextView a, TextView b, TextView c) {
                name.setText(xValues_time[(int) x]);
                a.setText("A相温度：" + ((data.get(0).get((int) x) == -1) ? "-" : data.get(0).get((int) x)) + "℃");
                b.setText("B相温度：" + ((data.get(1).get((int) x) == -1) ? "-" : data.get(1).get((int) x)) + "℃");
                c.setText("C相温度：" + ((data.get(2).get((int) x) == -1) ? "-" : data.get(2).get((int) x)) + "℃");
            }
        });
        // Lets the marker use the chart's bounds when placing itself.
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 puts labels only on whole hours, so the int cast below lines up with
        // the label index.
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get an empty label; other values are truncated to an index
                // into xValues_time.
                if (value < 0) {
                    return "";
                } else {
                    return xValues_time[(int) value];
                }
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The y axis starts at 0, which matches setData dropping negative readings.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        mLineChart.getAxisRight().setEnabled(false);

        // Data is set before animateX, so the animation plays over the new entries.
        setData(data);
        mLineChart.animateX(2500);

        mLineChart.getLegend().setEnabled(false);
    }

    /**
     * True only when time equals today's date, meaning the day is still in progress and later
     * hours have no data yet.
     */
    private boolean isToday() {
        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        if (time.equals(date)) {
            return true;
        }
        return false;
    }

    private void setData(Map<Integer, List<Float>> data) {
        // If any phase list is empty, nothing is changed and the chart keeps its previous curves.
        if (data.get(0).size() == 0 || data.get(1).size() == 0 || data.get(2).size() == 0) {
            return;
        }
        ArrayList<Entry> aEntries = new ArrayList<>();
        ArrayList<Entry> bEntries = new ArrayList<>();
        ArrayList<Entry> cEntries = new ArrayList<>();
        // Reads indexes 0..timeCount, so each list must hold at least timeCount + 1 values. For
        // example, drawn at 14:xx gives 15 slots, hours 0 to 14.
        if (isToday()) {
            timeCount = Integer.parseInt(new SimpleDateFormat("HH", Locale.CHINA).format(new Date()));
            // today: only hours up to now, skipping missing values (-1)
            for (int i = 0; i <= timeCount; i++) {
                // Keeps only readings of 0 or more, which drops the -1 markers. The x value stays
                // the hour index, so gaps do not shift later points; for example, [20, -1, 22]
                // gives entries (0, 20) and (2, 22).
                if (data.get(0).get(i) >= 0) {
                    aEntries.add(new Entry(i, data.get(0).get(i)));
                }

            }
            for (int i = 0; i <= timeCount; i++) {
                if (data.get(1).get(i) >= 0) {
                    bEntries.add(new Entry(i, data.get(1).get(i)));
                }
            }
            for (int i = 0; i <= timeCount; i++) {
                if (data.get(2).get(i) >= 0) {
                    cEntries.add(new Entry(i, data.get(2).get(i)));
                }
            }
        } else {
            // Past days plot every value, skipping missing values (-1).
            for (int i = 0; i < data.get(0).size(); i++) {
                // Uses the full list length instead of the current hour, so every hour returned
                // for a past day is drawn.
                if (data.get(0).get(i) >= 0) {
                    aEntries.add(new Entry(i, data.get(0).get(i)));
                }
            }
            for (int i = 0; i < data.get(1).size(); i++) {
                if (data.get(1).get(i) >= 0) {
                    bEntries.add(new Entry(i, data.get(1).get(i)));
                }
            }
            for (int i = 0; i < data.get(2).size(); i++) {
                if (data.get(2).get(i) >= 0) {
                    cEntries.add(new Entry(i, data.get(2).get(i)));
                }
            }
        }

        // When the chart already has data sets, their entries are replaced in place and their
        // styling is kept. Indexes 0..2 follow the order the sets were added below.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(aEntries);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(1)).setValues(bEntries);
            ((LineDataSet) mLineChart.getData().getDataSetByIndex(2)).setValues(cEntries);
            // Notifies both the data and the chart, so axis ranges are worked out again for the
            // new entries.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // On the first draw, builds one styled set per phase: smooth cubic lines with point
            // circles and no value labels, coloured a_yellow, b_green and c_red.
            LineDataSet aSet1 = new LineDataSet(aEntries, "");
            aSet1.setColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            aSet1.setLineWidth(2.5f);
            aSet1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.a_yellow));
            aSet1.setCircleRadius(3f);
            aSet1.setDrawCircleHole(true);
            aSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            aSet1.setDrawValues(false);

            LineDataSet bSet1 = new LineDataSet(bEntries, "");
            bSet1.setColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            bSet1.setLineWidth(2.5f);
            bSet1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.b_green));
            bSet1.setCircleRadius(3f);
            bSet1.setDrawCircleHole(true);
            bSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            bSet1.setDrawValues(false);

            LineDataSet cSet1 = new LineDataSet(cEntries, "");
            cSet1.setColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            cSet1.setLineWidth(2.5f);
            cSet1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.c_red));
            cSet1.setCircleRadius(3f);
            cSet1.setDrawCircleHole(true);
            cSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            cSet1.setDrawValues(false);

            // Added in the order A, B, C, which the index-based update above depends on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(aSet1);
            dataSets.add(bSet1);
            dataSets.add(cSet1);

            LineData data1 = new LineData(dataSets);
            mLineChart.setData(data1);
        }
    }

    public static String getTwoDecimal(String str) {
        double num = Double.valueOf(str);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(num));
    }

    private boolean isDouble(String str) {
        if (null == str) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so requests still in flight reach their null checks
        // and return.
        unbinder.unbind();
    }
}
