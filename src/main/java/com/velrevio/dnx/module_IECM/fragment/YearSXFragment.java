/*
 * Shows one resource's monthly maximum and minimum values for a selected year as two line series,
 * plus text readouts of the year's max, min and average with the times the max and min occurred.
 * When the view is created, the resourceId is read from the arguments, then initData sends two
 * Retrofit requests keyed by resourceId, "IUR" and the year. One response feeds initLine and
 * setData, and the other fills the text views. A shared counter, requestSeq, makes callbacks drop
 * responses from older rounds or that arrive after the views are unbound. setTime, setStationId
 * and the refresh icon each start a new round.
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
import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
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

public class YearSXFragment extends Fragment {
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
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    Unbinder unbinder;
    /**
     * Bumped once per initData call, and each callback compares its captured copy against it, so
     * when requests overlap only the newest round's responses are applied.
     */
    private int requestSeq = 0;
    private String resourceId = "";
    /**
     * Four-digit year of the device clock, sent unchanged as the time parameter of both requests
     * until setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

    /**
     * Index i of each series is drawn at x = i and labelled xValues_year[i], so series element 0
     * is month 1 and only indices 0 to 11 have labels.
     */
    private String[] xValues_year = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_sx, null);
        unbinder = ButterKnife.bind(this, view);

        // getData must run first because initData sends resourceId in both requests.
        getData();
        initData();
        return view;
    }

    private void initData() {
        // Captured as final so both callbacks of this round can check whether a newer round has
        // started since.
        final int seq = ++requestSeq;
        RetrofitManager2.getInstance().createReq(ApiService2.class).getMAXMIN(resourceId, "IUR", time).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // mChart becomes null once the binding is unbound in onDestroyView, so a late
                // response after the view is gone is ignored here.
                if (response.body() == null || mChart == null || seq != requestSeq) {
                    return;
                }
                Utils2.print("------  " + response.body().toString());
                try {
                    List<Float> maxValues = new ArrayList<>();//最大值
                    List<Float> minValues = new ArrayList<>();//最小值
                    JSONObject jsonObject;
                    JSONArray jsonArray;
                    JSONArray jsonArray2;
                    jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" is handled; any other code leaves the chart untouched with no
                    // message.
                    if (jsonObject.getString("code").equals("1")) {//先取msg中的series，再取每个series的data
                        jsonArray = jsonObject.getJSONObject("msg").getJSONArray("series");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Series 0 is read as the maxima and series 1 as the minima; any
                            // further series are skipped.
                            jsonArray2 = jsonArray.getJSONObject(i).getJSONArray("data");
                            if (i == 0) {//最大值
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    String intComma = jsonArray2.getString(j);
                                    // "-" and "null" (org.json's getString returns "null" for a
                                    // JSON null) become the gap marker -1, so ["12.5","-","null"]
                                    // gives [12.5, -1, -1]. Any other non-numeric text throws
                                    // NumberFormatException, which is caught below, and nothing is
                                    // drawn.
                                    maxValues.add(("-".equals(intComma) || "null".equals(intComma)) ? -1 : Float.parseFloat(intComma));
                                }
                            } else if (i == 1) {//最小值
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    String intComma = jsonArray2.getString(j);
                                    minValues.add(("-".equals(intComma) || "null".equals(intComma)) ? -1 : Float.parseFloat(intComma));
                                }
                            }
                        }
                        // Runs even when both lists are empty, which leaves the chart with empty
                        // series.
                        initLine(maxValues, minValues);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

        // Shares seq with the chart request, so a newer round discards both responses of an older
        // one.
        RetrofitManager2.getInstance().createReq(ApiService2.class).getUData(resourceId, "IUR", time).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null || tvMaxPower == null || seq != requestSeq) {
                    return;
                }
                Utils2.print("-----------" + response.body().toString());
                try {
                    JSONObject jsonObject;
                    JSONObject jsonObject2;

                    jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        // Only the first object of the msg array is read, and a missing key throws
                        // JSONException before any later text view is set.
                        jsonObject2 = jsonObject.getJSONArray("msg").getJSONObject(0);
                        String maxavg = jsonObject2.getString("maxavg");
                        String max_time = jsonObject2.getString("max_time");
                        String minavg = jsonObject2.getString("minavg");
                        String min_time = jsonObject2.getString("min_time");
                        String avg = jsonObject2.getString("avg");
                        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(maxavg));
                        // For a "yyyy-MM-dd HH:mm:ss" string, characters 5 to 16 keep "MM-dd
                        // HH:mm", and Math.min keeps shorter strings in range. Strings of 5
                        // characters or fewer show "-".
                        if (max_time != null && max_time.trim().length() > 5) {
                            tvMaxPowerOccurtime.setText(max_time.trim().substring(5, Math.min(16, max_time.trim().length())));
                        } else {
                            tvMaxPowerOccurtime.setText("-");
                        }
                        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(minavg));
                        if (min_time != null && min_time.trim().length() > 5) {
                            tvMinPowerOccurtime.setText(min_time.trim().substring(5, Math.min(16, min_time.trim().length())));
                        } else {
                            tvMinPowerOccurtime.setText("-");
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

    private void getData() {
        // Requires the fragment to have been created with an arguments Bundle.
        resourceId = getArguments().getString("resourceId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }


    //时间改变时 调用该方法
    public void setTime(String time) {
        this.time = time;
        // If this is called before the view exists or after it is destroyed, the requests still go
        // out, but their callbacks stop at the null-view checks.
        initData();
    }


    //切换电站，在切换电站时调用该方法
    public void setStationId(String resourceId) {
        this.resourceId = resourceId;
        // Starting a new round makes any responses still pending for the previous resourceId stale
        // through requestSeq.
        initData();
    }


    /**
     * Reconfigures the chart on every successful load. The marker closure captures these two
     * lists, so its tooltips always read the values of the latest draw.
     */
    public void initLine(final List<Float> maxValues, final List<Float> minValues) {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);

        // 设置是否可以拖拽
        mChart.setDragEnabled(true);

        // 设置x轴是否可以缩放
        mChart.setScaleXEnabled(false);
        // 设置y轴是否可以缩放
        mChart.setScaleYEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        mChart.setNoDataText("当前无数据");

        MyMarkerViewForMutiBar mv = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {

            @Override
            public void click(float x, TextView txtXValue, TextView txtYValue,TextView txtYValue2) {
                Utils2.print(x+"");
                // The x position of the touched entry is truncated to an int and indexes the month
                // labels and both lists directly, and -1 gap markers are shown as "-".
                txtXValue.setText(xValues_year[(int)x]);
                txtYValue.setText("最大值：" + (maxValues.get((int) x)==-1?"-":maxValues.get((int) x)) + " %");
                txtYValue2.setText("最小值：" + (minValues.get((int) x)==-1?"-":minValues.get((int) x)) + " %");
            }
        });
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative positions can appear at the axis edge, and they get an empty label.
                // Granularity 1 keeps the other labels on whole months.
                if (value < 0) {
                    return "";
                }
                return xValues_year[(int) value];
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
        setData(maxValues, minValues);

        // Every load replays a 2500 ms left-to-right draw animation.
        mChart.animateX(2500);


        Legend l = mChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * Turns both lists into chart entries at x = month index and leaves out -1 gaps, so no point
     * is drawn for a missing month while the other points keep their months.
     */
    private void setData(List<Float> maxValues, List<Float> minValues) {

        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();

        for (int i = 0; i < maxValues.size(); i++) {
            if (maxValues.get(i) == -1) continue;//如果是空 则跳过此数
            values1.add(new Entry(i, maxValues.get(i)));
        }

        for (int i = 0; i < minValues.size(); i++) {
            if (minValues.get(i) == -1) continue;//如果是空 则跳过此数
            values2.add(new Entry(i, minValues.get(i)));
        }

        // After the first load, the two data sets made in the else branch are refilled in place.
        // Both notify calls are needed so the data and the chart recompute their ranges before the
        // redraw.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) mChart.getData().getDataSetByIndex(1)).setValues(values2);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
            // The maximum series uses the n_line_today colour and the minimum series uses
            // n_line_yesterday, which is how the two lines are told apart with the legend hidden.
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            // create a dataset and give it a type
            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);

        }
    }

    /**
     * 保留两位小数
     *
     * @param value
     * @return
     */
    public static String getTwoDecimal(String value) {
        // A null or non-numeric value throws here. DecimalFormat "0.00" pads and rounds half-even,
        // so "2" gives "2.00" and "3.14159" gives "3.14".
        double valueDou = Double.valueOf(value);
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0

        return String.valueOf(df.format(valueDou));
    }


    public void showPowerData(DayPowerBean powerBean) {
        // With no maximum, the other text views are left as they were and only the spinner is
        // stopped.
        if (powerBean.getMaxPower() == null) {
            rotateloading2.stop();
            return;
        }
        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(powerBean.getMaxPower()));

        if (powerBean.getMaxPowerOccurTime() != null && powerBean.getMaxPowerOccurTime().trim().length() > 11) {
            // Characters 11 to 16 of a "yyyy-MM-dd HH:mm:ss" string keep just "HH:mm"; this
            // differs from the "MM-dd HH:mm" cut that initData uses.
            tvMaxPowerOccurtime.setText(powerBean.getMaxPowerOccurTime().trim().substring(11, 16));
        } else {
            tvMaxPowerOccurtime.setText("-");
        }

        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(powerBean.getMinPower()));
        if (powerBean.getMinPowerOccurTime() != null && powerBean.getMinPowerOccurTime().trim().length() > 11) {
            tvMinPowerOccurtime.setText(powerBean.getMinPowerOccurTime().trim().substring(11, 16));
        } else {
            tvMinPowerOccurtime.setText("-");
        }

        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(powerBean.getAvgPower()));

        rotateloading2.stop();
    }


    /**
     * 判断是否是数字
     *
     * @param value
     * @return
     */
    private boolean isDouble(String value) {
        if (value == null) {
            return false;
        } else {
            try {
                // Whitespace around the number is ignored, so " 4.5 " counts as a number.
                double v = Double.parseDouble(value.trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, which the pending network callbacks rely on to detect
        // that the view is gone.
        unbinder.unbind();
    }
}
