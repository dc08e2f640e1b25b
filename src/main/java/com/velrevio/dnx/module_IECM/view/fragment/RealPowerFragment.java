/*
 * Shows one day of power figures for a station: a two-line hourly chart, a block of daily
 * statistics and, when a transformer is given, a block of load figures. Fragment arguments or the
 * public setters fill in the station, transformer, capacity and day. initData then asks the
 * presenter for chart and statistics data and, when there is a transformer id, calls the
 * transformer endpoint itself. The presenter answers through the IRealPowerView callbacks:
 * showRealPowerData draws the chart through setData, and showPowerData fills the statistics, each
 * stopping its own spinner. View fields hold views only between bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForMutiBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.RealPowerPresenter;
import com.velrevio.dnx.module_IECM.utils.Utility;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealPowerFragment extends BaseFragment<IRealPowerView, RealPowerPresenter> implements IRealPowerView {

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
    @BindView(R.id.tv_peaklow_diff)
    TextView tvPeaklowDiff;
    @BindView(R.id.tv_peaklow_diff_rate)
    TextView tvPeaklowDiffRate;
    @BindView(R.id.tv_power_rate)
    TextView tvPowerRate;
    @BindView(R.id.tv_max_fuzai)
    TextView tvMaxFuzai;
    @BindView(R.id.tv_max_fuzai_per)
    TextView tvMaxFuzaiPer;
    @BindView(R.id.tv_avg_fuzai)
    TextView tvAvgFuzai;
    @BindView(R.id.tv_min_fuzai_per)
    TextView tvMinFuzaiPer;
    @BindView(R.id.ll_fuzai)
    LinearLayout llFuzai;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_max_desc)
    TextView tvMaxDesc;
    @BindView(R.id.tv_min_desc)
    TextView tvMinDesc;
    @BindView(R.id.tv_avg_desc)
    TextView tvAvgDesc;
    @BindView(R.id.ll_off)
    LinearLayout llOff;
    /**
     * Handle returned by ButterKnife.bind; releasing it in onDestroyView sets every bound view
     * field back to null.
     */
    Unbinder unbinder;

    private String stationId = "";          //站点id
    private String transId = "";          //变压器id
    private String typeId = "";         //类型id
    /**
     * Transformer capacity; zero means no limit lines are drawn and no axis top is forced.
     */
    private float cap = 0;              //容量
    /**
     * Thresholds derived from cap whenever it is set: c1 is 110%, c2 100% and c3 80% of it, so cap
     * 500 gives 550, 500 and 400.
     */
    private float c1 = 0;
    private float c2 = 0;
    private float c3 = 0;

    /**
     * False until the first chart render, so only later renders clear the previous chart first.
     */
    private boolean isLoad; //是否已有图表

    /**
     * Day to query, as yyyyMMdd, defaulting to the device's current date; a "time" argument or
     * setTime replaces it.
     */
    private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_power, null);
        // Binding must come before getData, which writes to the bound description views.
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read before initData so the first fetch uses the passed station and day
        // rather than the empty defaults.
        getData();
        initData();
        return view;
    }

    /**
     * Requests load figures for transId on the selected day and writes them into the load block;
     * initData calls it only when transId is non-empty.
     */
    private void initTransData() {
        Map<String, String> params = new HashMap<>();
        params.put("trans_id", transId);
        params.put("seltime", time);

        ApiService2 apiService2 = RetrofitManager2.getInstance().createReq(ApiService2.class);
        apiService2.getTransData(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JSONObject jobj;
                JSONObject jobj2;
                String maxload;
                String maxloadrate;
                String avgload;
                String avgloadrate;

                // The callback can arrive after onDestroyView, when unbind has nulled the view
                // fields; the tvMaxFuzai check stops the writes in that case.
                if (response.body() == null || tvMaxFuzai == null) return;
                Utils2.print(response.body().toString());

                try {
                    jobj = new JSONObject(response.body().toString());
                    String code = jobj.getString("code");

                    // Only code "1" counts as success; any other code, a missing key
                    // (JSONException) or a network failure leaves the load views as they were.
                    if (code.equals("1")) {
                        jobj2 = jobj.getJSONObject("msg");
                        maxload = jobj2.getString("maxload");
                        maxloadrate = jobj2.getString("maxloadrate");
                        avgload = jobj2.getString("avgload");
                        avgloadrate = jobj2.getString("avgloadrate");

                        tvMaxFuzai.setText(maxload);
                        tvMaxFuzaiPer.setText(maxloadrate);
                        tvAvgFuzai.setText(avgload);
                        tvMinFuzaiPer.setText(avgloadrate);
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

    @Override
    protected RealPowerPresenter createPresenter() {
        return new RealPowerPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references, which lets late network callbacks see that the view is gone.
        unbinder.unbind();
    }

    /**
     * Shared entry for the first load, the refresh icon and both setters: the presenter fetches
     * for stationId and time, and the transformer request is added only when a transformer id is
     * known.
     */
    private void initData() {
        mPresenter.fetch(stationId, time);
        Utils2.print("" + stationId);
        if (!transId.equals("")) {
            initTransData();
        }
    }

    /**
     * Copies the fragment arguments into fields and adjusts the layout; the arguments must be
     * present and carry "typeId", because typeId is compared without a null check.
     */
    private void getData() {
        Bundle bundle = getArguments();
        stationId = bundle.getString("stationId");
        typeId = bundle.getString("typeId");
        String time_other = bundle.getString("time");
        // If there is no "time" argument, the query keeps today's date.
        if (time_other != null) {
            time = time_other;
        }

        // Type "701" swaps the chart and statistic titles for the texts set here and hides llOff.
        if (typeId.equals("701")) {
            tvDesc1.setText("发电功率曲线(时平均)");
            tvDesc2.setText("发电功率分析");
            tvMaxDesc.setText("最大功率kW");
            tvMinDesc.setText("最小功率kW");
            tvAvgDesc.setText("平均功率kW");
            llOff.setVisibility(View.GONE);
        }

        // A transformer id reveals the load block and loads the capacity, and the three thresholds
        // are derived from it exactly as in setStationId.
        if (bundle.getString("transId") != null) {
            transId = bundle.getString("transId");
            llFuzai.setVisibility(View.VISIBLE);
            cap = bundle.getFloat("cap");
            c1 = cap * 1.1f;
            c2 = cap;
            c3 = cap * 0.8f;
        }
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Changes the day and reloads straight away.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Switches station and transformer in one step, recomputes the thresholds from cap and
     * reloads; unlike getData, it does not change llFuzai's visibility.
     */
    public void setStationId(String stationId, String transId, float cap) {
        this.stationId = stationId;
        this.transId = transId;
        this.cap = cap;
        c1 = cap * 1.1f;
        c2 = cap;
        c3 = cap * 0.8f;
        initData();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> listTransInfoBean) {

    }

    /**
     * Labels for x indices 0 to 24, one per hour plus the closing 24:00; both the axis formatter
     * and the marker index into this array, so an x index above 24 would be out of range.
     */
    private String[] xValues_time = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00",
            "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};

    @Override
    public void showRealPowerData(final List<Float> data1, final List<Float> data2) {
        // The first render draws onto an empty chart; later renders clear the old data before
        // restyling.
        if (isLoad) {
            mChart.clear();
        } else {
            isLoad = true;
        }

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // The marker shows the hour and both series for the touched point; a reading of -1 marks a
        // missing value and is printed as "-".
        MyMarkerViewForMutiBar markerView = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
            @Override
            public void click(float value, TextView tvTime, TextView tvPower1, TextView tvPower2) {
                // Entry x values are whole list indices, so truncation gives the hour slot, e.g.
                // 7.0 leads to "7:00" and data1.get(7).
                int v = (int) value;
                tvTime.setText(xValues_time[v]);
                // The typeId "701" check picks the label text; data1 is labelled as today and
                // data2 as yesterday.
                tvPower1.setText((typeId.equals("701") ? "今日功率：" : "今日负荷：") + (data1.get(v) == -1 ? "-" : data1.get(v)) + " kW");
                tvPower2.setText((typeId.equals("701") ? "昨日功率：" : "昨日负荷：") + (data2.get(v) == -1 ? "-" : data2.get(v)) + " kW");
            }
        });
        markerView.setChartView(mChart); // For bounds control
        mChart.setMarker(markerView); // Set the marker to the chart

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 每一个刻度间最小的间隔
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Returns no label for negative positions, keeping the array access in range.
                if (value < 0) {
                    return "";
                }
                // Fractional positions are truncated, so 3.6 is labelled "3:00".
                return xValues_time[(int) value];
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();

        // Removing old limit lines first keeps repeated renders from stacking copies.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // 设置间隔为虚线 ---> 水平的线（y轴）
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setDrawZeroLine(false);

        leftAxis.setDrawLimitLinesBehindData(false);

          /*
        LimitLine限制一种线用一个  1，超载  2，满载 3，重载
        * */
        if (cap != 0) {
            // Three dashed threshold lines, drawn only when a capacity is known: c1 in red, c2 in
            // yellow and c3 in green, each labelled with its value, e.g. 550.0, 500.0 and 400.0
            // for cap 500.
            LimitLine ll1 = new LimitLine(c1, "超载标准 " + c1);
            ll1.setLineWidth(2f);
            ll1.setLineColor(Color.RED);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll1.setTextSize(10f);
            ll1.setTextColor(Color.RED);

            LimitLine ll2 = new LimitLine(c2, "满载标准 " + c2);
            ll2.setLineWidth(2f);
            ll2.setLineColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll2.setTextSize(10f);
            ll2.setTextColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));

            LimitLine ll3 = new LimitLine(c3, "重载标准 " + c3);
            ll3.setLineWidth(2f);
            ll3.setLineColor(ContextCompat.getColor(getActivity(), R.color.n_green));
            ll3.enableDashedLine(10f, 10f, 0f);
            ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll3.setTextSize(10f);
            ll3.setTextColor(ContextCompat.getColor(getActivity(), R.color.n_green));

            leftAxis.addLimitLine(ll1);
            leftAxis.addLimitLine(ll2);
            leftAxis.addLimitLine(ll3);
        }

        // The later setting wins, so limit lines are painted under the curves.
        leftAxis.setDrawLimitLinesBehindData(true);

        mChart.getAxisRight().setEnabled(false);

        //设置数据
        setData(data1, data2);

        //设置显示动画时间
        mChart.animateX(2500);

        // get the legend
        Legend l = mChart.getLegend();

        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);

        // Ends the spinner started by showRealPowerLoading.
        rotateloading.stop();
    }

    /*
    设置Y轴值
    */
    private void setData(List<Float> data1, List<Float> data2) {

        // Drops any axis top forced by an earlier render, so the new data sets it unless the
        // capacity check below applies again.
        mChart.getAxisLeft().resetAxisMaximum();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        // Readings equal to -1 are left out, so that hour has no point, and x stays the list
        // index; for example, [5, -1, 7] gives points at x 0 and 2.
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i) == -1) {
                continue;
            }
            values1.add(new Entry(i, data1.get(i)));
        }

        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i) == -1) {
                continue;
            }
            values2.add(new Entry(i, data2.get(i)));
        }

        // When the chart still holds data, the two existing datasets are reused and their points
        // replaced; otherwise two cubic curves are built, index 0 for data1 and index 1 for data2.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) mChart.getData().getDataSetByIndex(1)).setValues(values2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setLineWidth(2.5f);
            set2.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_yesterday));
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);

            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawValues(false);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);
            // set data
            mChart.setData(lineData);
        }

        // Raises the axis top to c1 when every point is lower, which keeps the overload line on
        // screen; with cap 500 and a highest point of 300, the axis ends at 550.
        if (cap!=0&& mChart!=null&&mChart.getYMax()<c1){
            mChart.getAxisLeft().setAxisMaximum(c1);
        }

    }


    @Override
    public void showPowerLoading() {
        rotateloading2.start();
    }

    @Override
    public void showRealPowerLoading() {
        rotateloading.start();
    }

    /**
     * Formats a numeric string to exactly two decimals, e.g. "3.14159" gives "3.14" and "2" gives
     * "2.00"; a non-numeric string throws NumberFormatException.
     */
    public static String  getTwoDecimal(String num){
        double dNum=Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dNum));
    }

    @Override
    public void showPowerData(DayPowerBean dayPowerBean) {
        // Without a maximum nothing is shown, but the statistics spinner is still stopped.
        if (dayPowerBean.getMaxPower() == null) {
            rotateloading2.stop();
            return;
        }
        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMaxPower()));
        // Takes characters 11 to 15 of the trimmed timestamp, which for a "yyyy-MM-dd HH:mm:ss"
        // string is the HH:mm part; a string of 11 characters or fewer shows "-".
        if (dayPowerBean.getMaxPowerOccurTime() != null && dayPowerBean.getMaxPowerOccurTime().trim().length() > 11) {
            tvMaxPowerOccurtime.setText(dayPowerBean.getMaxPowerOccurTime().trim().substring(11, Math.min(16, dayPowerBean.getMaxPowerOccurTime().trim().length())));
        }else{
            tvMaxPowerOccurtime.setText("-");
        }
        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMinPower()));
        if (dayPowerBean.getMinPowerOccurTime() != null && dayPowerBean.getMinPowerOccurTime().trim().length() > 11) {
            tvMinPowerOccurtime.setText(dayPowerBean.getMinPowerOccurTime().trim().substring(11, Math.min(16, dayPowerBean.getMinPowerOccurTime().trim().length())));
        }else{
            tvMinPowerOccurtime.setText("-");
        }
        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getAvgPower()));

        // The derived figures need a numeric maximum and minimum, and otherwise keep their earlier
        // text; for example, max 200 and min 50 give a difference of 150 and a rate of (200 − 50)
        // / 200 × 100 = 75, while a maximum of 0 shows "-" for the rate.
        if (isDouble(dayPowerBean.getMaxPower()) && isDouble(dayPowerBean.getMinPower()) && isDouble(dayPowerBean.getMaxPower())) {
            //峰谷差
            tvPeaklowDiff.setText(Utility.saveTwoPoints(Double.valueOf(dayPowerBean.getMaxPower()) - Double.valueOf(dayPowerBean.getMinPower())));
            //峰谷差率
            tvPeaklowDiffRate.setText(Double.valueOf(dayPowerBean.getMaxPower()) == 0 ? "-" : Utility.saveTwoPoints((Double.valueOf(dayPowerBean.getMaxPower()) - Double.valueOf(dayPowerBean.getMinPower())) / Double.valueOf(dayPowerBean.getMaxPower()) * 100));
            //负载率
            if (MyTools2.isNumer(dayPowerBean.getAvgPower()) && Double.valueOf(dayPowerBean.getMaxPower()) != 0) {
                // Load rate is the average over the maximum as a percentage, e.g. average 120 and
                // maximum 200 give 60; a non-numeric average or a zero maximum shows "-".
                tvPowerRate.setText(Utility.saveTwoPoints(Double.valueOf(dayPowerBean.getAvgPower())/ Double.valueOf(dayPowerBean.getMaxPower())*100));
            } else {
                tvPowerRate.setText("-");
            }
        }


        // Ends the spinner started by showPowerLoading.
        rotateloading2.stop();
    }

    /**
     * True when the trimmed text parses as a double, false for null or unparsable text; "1e3" and
     * " 12.5 " both count.
     */
    private boolean isDouble(String value) {
        if (null == value) {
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

}
