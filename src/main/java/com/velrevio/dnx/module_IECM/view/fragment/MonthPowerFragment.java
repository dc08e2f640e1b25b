/*
 * Shows one month of daily power or load for a station as a line chart, with max, min, average and
 * derived rate figures, plus optional transformer load figures. onCreateView binds the views and
 * reads the arguments, then initData asks the presenter to fetch data for stationId and the yyyyMM
 * time. When transId is non-empty, initData also sends its own Retrofit request for transformer
 * load. The presenter answers through the IMonthPowerView callbacks: the chart, the statistics and
 * the two loading spinners. setTime, setStationId and the refresh click change the shared state
 * and fetch again, and cap sets the three limit lines drawn on the chart.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.velrevio.dnx.module_IECM.bean.MonthLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.MonthPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.custom.MyMarkerViewForOneBar;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonthPowerPresenter;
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

/**
 * Implements IMonthPowerView so the presenter built in createPresenter can push results back into
 * this fragment through the inherited mPresenter.
 */
public class MonthPowerFragment extends BaseFragment<IMonthPowerView, MonthPowerPresenter> implements IMonthPowerView {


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
    @BindView(R.id.tv_line_desc)
    TextView tvLineDesc;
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
     * Set in onCreateView and released in onDestroyView; after unbind every bound view field is
     * null.
     */
    Unbinder unbinder;

    private String stationId = "";
    /**
     * An empty value means no transformer, so initData skips the load request and the load section
     * stays hidden.
     */
    private String transId = "";
    /**
     * The value "701" switches the labels to generation-power wording, hides llOff and changes the
     * marker prefix from load to power.
     */
    private String typeId = "";
    // 容量及超载、满载、重载标准
    private float cap = 0, overloadLimit = 0, fullLoadLimit = 0, heavyLoadLimit = 0;
    /**
     * Six-digit year-month string, sent both to the presenter and as seltime, and compared in
     * isCurrMonth against the same pattern.
     */
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());//当前时间信息
    /**
     * Indexed by zero-based day, so index 0 gives "1日" and index 30 gives "31日"; the axis
     * formatter and the marker both read it.
     */
    private String[] xValues_month = {"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日"
            , "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日"
            , "25日", "26日", "27日", "28日", "29日", "30日", "31日"};

    /**
     * Day of month, 1 to 31, taken once when the fragment is built; setData plots only this many
     * days of the current month, so on the 10th it plots indices 0 to 9.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));//当前天

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_power, null);
        // Binding must come before getData, because getData writes to the label views.
        unbinder = ButterKnife.bind(this, view);
        // getData must run before initData so the fetch uses the stationId, typeId and transId
        // from the arguments.
        getData();
        initData();
        return view;
    }

    /**
     * Starts both loads from the current stationId, transId and time; it is called on creation, on
     * refresh, and from setTime and setStationId.
     */
    private void initData() {
        mPresenter.fetch(stationId + "", time);
        if (!transId.equals("")) {
            initTransData();
        }


    }

    /**
     * Asynchronously fetches the month's transformer load summary for transId. On code "1" it
     * copies four strings from the msg object into the load texts; a null body, any other code, a
     * JSON error or a failure leaves them unchanged.
     */
    private void initTransData() {
        Map<String, String> param = new HashMap<>();
        param.put("trans_id", transId);
        param.put("seltime", time);
        RetrofitManager2.getInstance().createReq(ApiService2.class).getTransData(param)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The callback can arrive after onDestroyView; unbind sets tvMaxFuzai to
                        // null, so this check stops writes to released views.
                        if (response.body() == null || tvMaxFuzai == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            // The Gson body is turned back into text and parsed with org.json, so
                            // a missing key throws JSONException and the catch skips all four
                            // updates.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("msg");
                                String maxload = jsonObject1.getString("maxload");
                                String maxloadrate = jsonObject1.getString("maxloadrate");
                                String avgload = jsonObject1.getString("avgload");
                                String avgloadrate = jsonObject1.getString("avgloadrate");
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

    /**
     * Expects arguments with stationId and typeId; the typeId comparison runs directly on the
     * value, so a missing typeId throws.
     */
    private void getData() {
        Bundle arguments = getArguments();
        stationId = arguments.getString("stationId");
        typeId = arguments.getString("typeId");
        if (typeId.equals("701")) {
            tvDesc1.setText("发电功率曲线(日平均)");
            tvLineDesc.setText("功率");
            tvDesc2.setText("发电功率分析");
            tvMaxDesc.setText("最大功率kW");
            tvMinDesc.setText("最小功率kW");
            tvAvgDesc.setText("平均功率kW");
            llOff.setVisibility(View.GONE);
        }
        // Only a present transId turns on the load section and the limits, e.g. cap 100 gives
        // overload 110, full load 100 and heavy load 80; without it cap stays 0 and no limit lines
        // are drawn.
        String id = arguments.getString("transId");
        if (id != null) {
            transId = arguments.getString("transId");
            llFuzai.setVisibility(View.VISIBLE);
            cap = arguments.getFloat("cap");
            fullLoadLimit = cap;
            overloadLimit = cap * 1.1f;
            heavyLoadLimit = cap * 0.8f;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Reruns both loads with the current state.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        initData();
    }

    /**
     * Expects the same yyyyMM form as the default, because isCurrMonth compares the value with
     * that pattern.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    /**
     * Derives the same three limits as getData and refetches; a cap of 0 turns off the limit lines
     * and the axis raise, and llFuzai visibility is left as it was.
     */
    public void setStationId(String stationId, String transId, float cap) {
        this.stationId = stationId;
        this.transId = transId;
        this.cap = cap;
        fullLoadLimit = cap;
        overloadLimit = cap * 1.1f;
        heavyLoadLimit = cap * 0.8f;
        initData();
    }

    @Override
    public void storeAndShowTransfData(List<TransfInfoBean> list) {

    }

    /**
     * False until the first chart draw; later draws clear the chart first, which removes its data,
     * so setData builds a fresh styled dataset.
     */
    private boolean isLoad = false;

    @Override
    public void showLinechartPowerData(final MonthLinechartPowerBean1 bean) {
        if (isLoad) {
            mChart.clear();
        } else {
            isLoad = true;
        }
        mChart.setDrawGridBackground(false);
        //不显示描述
        mChart.getDescription().setEnabled(false);
        // enable touch gestures 使能触摸手势
        mChart.setTouchEnabled(true);
        // enable scaling and dragging 使能缩放器和拖动
        mChart.setDragEnabled(true);
        // if true, scaling both axis will be on a fixed ratio双指同时缩放
        mChart.setPinchZoom(true);


        // setData creates entries with x equal to the list index, so the highlighted x truncated
        // to int indexes both arrays; x 4.0 shows "5日" and dayPowers.get(4).
        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float x, TextView tvDay, TextView tvTime, TextView tvTime2) {
                int i = (int) x;
                tvDay.setText(xValues_month[i]);
                String desc = typeId.equals("701") ? "功率：" : "负荷：";
                tvTime.setText(desc + bean.getDayPowers().get(i) + " kW");
            }
        });
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart


        //坐标轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置，默认上方

        xAxis.setGranularity(1f); // 间隔控制（X轴值的间隔）

        // vertical grid lines
        xAxis.enableGridDashedLine(10f, 10f, 0f);//虚线网格

        // Negative values get no label; other values are truncated to an index into xValues_month,
        // so 2.0 shows "3日".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                String s;
                if (v < 0) {
                    s = "";
                } else {
                    s = xValues_month[(int) v];
                }
                return s;
            }
        });

        //左Y轴线
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//虚线网格

        //限制线.
        if (cap != 0) {
            // Three dashed lines at 1.1×, 1× and 0.8× cap, each labelled with its value; cap 100
            // gives "超载标准 110.0", "满载标准 100.0" and "重载标准 80.0".
            LimitLine limitLine1 = new LimitLine(overloadLimit, "超载标准 " + overloadLimit);
            limitLine1.setLineWidth(2f);
            limitLine1.setLineColor(Color.RED);
            limitLine1.enableDashedLine(10f, 10f, 0f);//限制线为虚线
            limitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);//限制线标签位置右下方
            limitLine1.setTextSize(10f);
            limitLine1.setTextColor(Color.RED);

            LimitLine limitLine2 = new LimitLine(fullLoadLimit, "满载标准 " + fullLoadLimit);
            limitLine2.setLineWidth(2f);
            limitLine2.setLineColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));
            limitLine2.enableDashedLine(10f, 10f, 0f);//限制线为虚线
            limitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);//限制线标签位置右下方
            limitLine2.setTextSize(10f);
            limitLine2.setTextColor(ContextCompat.getColor(getActivity(), R.color.n_yellow));

            LimitLine limitLine3 = new LimitLine(heavyLoadLimit, "重载标准 " + heavyLoadLimit);
            limitLine3.setLineWidth(2f);
            limitLine3.setLineColor(ContextCompat.getColor(getActivity(), R.color.n_green));
            limitLine3.enableDashedLine(10f, 10f, 0f);//限制线为虚线
            limitLine3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);//限制线标签位置右下方
            limitLine3.setTextSize(10f);
            limitLine3.setTextColor(ContextCompat.getColor(getActivity(), R.color.n_green));

            leftAxis.addLimitLine(limitLine1);
            leftAxis.addLimitLine(limitLine2);
            leftAxis.addLimitLine(limitLine3);
        }
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);


        //右Y轴线
        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis is shown, and setData also adjusts only the left axis maximum.
        rightAxis.setEnabled(false);


        // Must come after the axis setup, because setData reads the chart's Y maximum to decide
        // whether to raise the left axis.
        setData(bean);

        // Animates the X axis over 2500 ms on each draw.
        mChart.animateX(2500);//显示动画


        Legend l = mChart.getLegend();

        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);


        // Stops the chart spinner that showLinechartLoading started.
        rotateloading.stop();
    }

    /**
     * Turns the day strings into entries with x = day index and skips "-" placeholders while
     * keeping the index, so ["3.5","-","4"] becomes (0,3.5) and (2,4). Other strings must parse as
     * float. For the current month only the first timeCount days are read.
     */
    private void setData(MonthLinechartPowerBean1 bean) {
        ArrayList<Entry> values = new ArrayList<>();
        List<String> dayPowers = bean.getDayPowers();
        if (isCurrMonth()) {
            for (int i = 0; i < timeCount; i++) {
                if (!dayPowers.get(i).equals("-")){
                    values.add(new Entry(i, Float.valueOf(dayPowers.get(i))));
                }
            }
        } else {
            for (int i = 0; i < dayPowers.size(); i++) {
                if (!dayPowers.get(i).equals("-")){
                    values.add(new Entry(i, Float.valueOf(dayPowers.get(i))));
                }
            }
        }
        //创建数据集（默认轴左Y）
        LineDataSet lineDataSet;
        // Updates the existing dataset in place and notifies the chart; after clear() in
        // showLinechartPowerData this branch is skipped.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0)
        {
            lineDataSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        }else {
            lineDataSet = new LineDataSet(values, "");
            //设置线的颜色
            lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            //设置线宽度
            lineDataSet.setLineWidth(2.5f);
            //设置点的颜色
            lineDataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            //设置点的半径
            lineDataSet.setCircleRadius(3f);
            //设置点中间空心（白色）
            lineDataSet.setDrawCircleHole(true);
            //LINEAR直线；CUBIC_BEZIER立体曲线（曲线拐弯处）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //设置文字不显示
            lineDataSet.setDrawValues(false);



        // The styling and the LineData are built only in the new-dataset branch; the reuse branch
        // keeps the existing style.
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        //将第一组数据添加到集合中
        iLineDataSets.add(lineDataSet);
        //添加数据到LineData
        LineData lineData = new LineData(iLineDataSets);

        //将LineData添加到LineChart

        mChart.setData(lineData);}

        // Resets the maximum so an earlier draw's raise does not stay. With a cap set, a data max
        // below the overload limit lifts the axis to it, e.g. cap 100 and a peak of 60 give an
        // axis max of 110, so all three lines stay visible.
        mChart.getAxisLeft().resetAxisMaximum();
        if (cap != 0) {
            if (mChart != null && mChart.getYMax() < overloadLimit) {
                mChart.getAxisLeft().setAxisMaximum(overloadLimit);
            }
        }
    }

    /**
     * True only when time equals today's yyyyMM, which limits the plotted days to timeCount.
     */
    private boolean isCurrMonth() {
        return time.equals(new SimpleDateFormat("yyyyMM").format(new Date()));
    }

    /**
     * Parses the string and formats it with two decimals, e.g. "3.456" becomes "3.46"; a
     * non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    public static String getTwoDecimal(String num) {
        double result = Double.valueOf(num);
        return String.valueOf(new DecimalFormat("0.00").format(result));


    }


    /**
     * Fills max, min and average through MyTools2, and shows each occurrence time as characters 5
     * up to 16 of the trimmed string. A 19-character value gives indices 5 to 15, and a null value
     * or one of 5 characters or fewer shows "-".
     */
    @Override
    public void showPowerData(MonthPowerBean bean) {
        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(bean.getMaxPower()));
        if (bean.getMaxPowerOccurTime() != null && bean.getMaxPowerOccurTime().trim().length() > 5) {
            tvMaxPowerOccurtime.setText(bean.getMaxPowerOccurTime().trim().substring(5, Math.min(16, bean.getMaxPowerOccurTime().trim().length())));
        }else {
            tvMaxPowerOccurtime.setText("-");
        }
        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(bean.getMinPower()));
        if (bean.getMinPowerOccurTime() != null && bean.getMinPowerOccurTime().trim().length() > 5) {
            tvMinPowerOccurtime.setText(bean.getMinPowerOccurTime().trim().substring(5, Math.min(16, bean.getMinPowerOccurTime().trim().length())));
        }else {
            tvMinPowerOccurtime.setText("-");
        }
        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(bean.getAvgPower()));
        // The derived figures are computed only when max is numeric; otherwise the three texts
        // keep their earlier values. The difference is max − min, the difference rate is that
        // difference ÷ max × 100, and the load rate is avg ÷ max × 100. For example, max 200, min
        // 50 and avg 120 give 150, 75 and 60.
        if (isDouble(bean.getMaxPower()) && isDouble(bean.getMaxPower()) && isDouble(bean.getMaxPower())) {
            if (bean.getMaxPower().equals("-") || !isDouble(bean.getMinPower())) {
                tvPeaklowDiff.setText("-");
            } else {
                tvPeaklowDiff.setText(Utility.saveTwoPoints(Double.valueOf(bean.getMaxPower()) - Double.valueOf(bean.getMinPower())));
            }
            if (bean.getMaxPower().equals("-") || !isDouble(bean.getMinPower())) {
                tvPeaklowDiffRate.setText("-");
            } else {
                tvPeaklowDiffRate.setText(Utility.saveTwoPoints((Double.valueOf(bean.getMaxPower()) - Double.valueOf(bean.getMinPower())) / Double.valueOf(bean.getMaxPower()) * 100));
            }
            if (bean.getMaxPower().equals("-") || !isDouble(bean.getAvgPower())) {

                tvPowerRate.setText("-");
            } else {
                tvPowerRate.setText(Utility.saveTwoPoints(Double.valueOf(bean.getAvgPower()) / Double.valueOf(bean.getMaxPower()) * 100));

            }
        }

        // Stops the statistics spinner that showMonthPowerLoading started.
        rotateloading2.stop();
    }


    /**
     * rotateloading belongs to the chart and rotateloading2 to the statistics; each pair of
     * loading and failure callbacks starts or stops only its own spinner.
     */
    @Override
    public void showLinechartLoading() {
        rotateloading.start();
    }

    @Override
    public void lineFailure() {
        rotateloading.stop();
    }

    @Override
    public void showPowerFailure() {
        rotateloading2.stop();
    }

    @Override
    public void showMonthPowerLoading() {
        rotateloading2.start();
    }

    /**
     * False for null or an unparsable value; the value is trimmed first, so " 12.5 " is true and
     * "-" is false.
     */
    private boolean isDouble(String str) {
        if (str == null) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected MonthPowerPresenter createPresenter() {
        return new MonthPowerPresenter();
    }

    /**
     * After unbind every bound field is null, which the transformer callback checks before it
     * writes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
