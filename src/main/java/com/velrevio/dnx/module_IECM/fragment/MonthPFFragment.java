/*
 * Shows one device's monthly power-factor figures (stdcode "cos") as a daily line chart plus
 * maximum, minimum and average text fields. onCreateView binds the views, reads resourceId from
 * the arguments and calls initData. initData sends two Retrofit requests for the month in time:
 * getDMY returns a per-day string series that initLine and setData plot, and getUData returns the
 * summary values written into the text views. The refresh icon, setTime and setStationId each
 * re-run initData, and the shared requestSeq counter makes any reply that is not from the latest
 * round, or that arrives after the view is gone, do nothing. showPowerData fills the same text
 * views from a DayPowerBean instead.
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

public class MonthPFFragment extends Fragment{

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
     * Stays empty until getData copies it from the arguments, which is why onCreateView calls
     * getData before initData.
     */
    private String resourceId = "";
    // yyyyMM
    private String time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
    /**
     * Bumped by every initData call. Each callback captures the value of its own round and ignores
     * its reply when a newer round has started since.
     */
    private int requestSeq = 0;

    /**
     * The label for x index i is day i + 1, so index 0 reads "1日". Both the axis formatter and the
     * tap marker use this array.
     */
    private String[] xValues_month = new String[]{"1日","2日","3日","4日","5日","6日","7日","8日","9日","10日","11日","12日","13日","14日","15日",
            "16日","17日","18日","19日","20日","21日","22日","23日","24日","25日","26日","27日","28日","29日","30日","31日"};
    /**
     * Day of month, read when the fragment is created and again each time the current month is
     * drawn. For the current month, setData plots only indices below it, so on the 5th that is
     * indices 0 to 4.
     */
    private int timeCount = Integer.parseInt(new SimpleDateFormat("dd", Locale.CHINA).format(new Date()));


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_pf, null);
        // Fields must be bound before initData runs, since its callbacks write to them.
        unbinder = ButterKnife.bind(MonthPFFragment.this, view);
        getData();
        tvDesc.setText("月功率因数");

        initData();
        return view;
    }

    private void initData() {
        final int seq = ++requestSeq;
        // The getDMY body is a one-element JSON array holding the device id and the "cos" code,
        // sent as its string form.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("dev_id",resourceId);
            object.put("stdcode","cos");
            array.put(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getDMY(array.toString(),time,"1")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        JsonArray body = response.body();
                        // Three cases end the reply quietly: there is no body, the view is already
                        // destroyed, or a newer request round has started. The last case covers
                        // setTime being called twice quickly and the older month's answer arriving
                        // last.
                        if (body == null || getView() == null || seq != requestSeq) {
                            return;
                        }
                        Utils2.print("月数据：" + response.body().toString());
                        try {
                            // The Gson tree is re-parsed as org.json. Only the first element's
                            // "data" array is used, and an empty outer array leaves the chart as
                            // it was.
                            JSONArray array1 = new JSONArray(body.toString());
                            if (array1.length() == 0) {
                                return;
                            }
                            List<String> data = new ArrayList<>();
                            JSONArray array2 = array1.getJSONObject(0).getJSONArray("data");
                            for (int i = 0; i < array2.length(); i++) {
                                // Each element must be a JSON string holding a number, or "-" for
                                // a day without a value, which setData later skips.
                                data.add((String) array2.get(i));
                            }
                            MonthPFFragment.this.initLine(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed request leaves the chart, the loading indicator and the text views
                    // as they were.
                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {

                    }
                });

        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getUData(resourceId,"cos",time)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject body = response.body();
                        if (body == null || getView() == null || seq != requestSeq) {
                            return;
                        }
                        Utils2.print("-----------"+response.body().toString());

                        try {
                            JSONObject jsonObject = new JSONObject(body.toString());
                            String code = jsonObject.getString("code");
                            // Only code "1" updates the text views, and then only from the first
                            // element of msg. Any other code leaves the old values shown.
                            if (code.equals("1")) {
                                JSONArray msg = jsonObject.getJSONArray("msg");
                                JSONObject objecta = msg.getJSONObject(0);
                                String maxavg = objecta.getString("maxavg");
                                String max_time = objecta.getString("max_time");
                                String minavg = objecta.getString("minavg");
                                String min_time = objecta.getString("min_time");
                                String avg = objecta.getString("avg");

                                tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(maxavg));

                                // Characters 5 to 15 of the trimmed time are shown, so a
                                // "yyyy-MM-dd HH:mm:ss" value becomes "MM-dd HH:mm". A shorter
                                // value is cut at its end, and one of 5 characters or fewer shows
                                // "-".
                                if (max_time!=null && max_time.trim().length()>5){
                                    tvMaxPowerOccurtime.setText(max_time.trim().substring(5,Math.min(16, max_time.trim().length())));
                                }else{
                                    tvMaxPowerOccurtime.setText("-");
                                }

                                tvMinPower.setText(MyTools2.getTwoDecimalFromStr(minavg));

                                if (min_time!=null && min_time.trim().length()>5){
                                    tvMinPowerOccurtime.setText(min_time.trim().substring(5,Math.min(16, min_time.trim().length())));
                                }else{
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
        // The fragment must be created with an arguments Bundle. Without a "resourceId" entry, the
        // requests go out with a null id.
        Bundle arguments = getArguments();
        resourceId = arguments.getString("resourceId");
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Re-sends both requests. Replies still pending from the previous round are then ignored
        // through requestSeq.
        initData();
    }

    /**
     * Expects a yyyyMM month, matching the default value and isCurrMonth. If this is called before
     * the view exists, the replies are dropped by the getView check.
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
     * Runs on every getDMY reply and re-applies the chart settings each time. The marker listener
     * captures this call's data list, so taps read the latest series.
     */
    public void initLine(final List<String> data){
        mChart.setDrawGridBackground(false);

        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);

        // 设置点击数据点时显示的标记视图
        MyMarkerViewForOneBar mv = new MyMarkerViewForOneBar(getActivity(), R.layout.my_marker_view_for_one_bar, new OnMutiBarListener() {
            @Override
            public void click(float xValue, TextView tvTitle, TextView tvContent1, TextView tvContent2) {
                // setData uses the list index as the x value, so the tapped entry's x maps
                // straight back to its day label and string value. For example, x 4.0 gives "5日"
                // and data.get(4).
                int index = (int) xValue;
                tvTitle.setText(xValues_month[index]);
                String value1 = data.get(index);
                String content = "功率因数：" + value1;
                tvContent1.setText(content);
            }
        });
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        final XAxis xAxis = mChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);


        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis positions get a blank label instead of indexing the array.
                if (value<0){
                    return "";
                }
                return xValues_month[(int) value];
            }
        };
        xAxis.setValueFormatter(xAxisFormatter);


        YAxis leftAxis = mChart.getAxisLeft();
        // initLine runs on each reply, so existing limit lines are cleared before the axis is set
        // up again.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        //添加数据
        setData(data);
        mChart.animateX(2500);
        //隐藏图例
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // The loading indicator stops only after a series has been drawn. An early return in the
        // callback leaves it running.
        rotateloading.stop();
    }

    private boolean isCurrMonth(){
        // True only when time equals this month's yyyyMM, read from the clock at each call.
        return time.equals(new SimpleDateFormat("yyyyMM").format(new Date()));
    }

    private void setData(List<String> data) {
        ArrayList<Entry> values = new ArrayList<>();
        // 当月只取到今天为止的数据
        if (isCurrMonth()){
            // The day of month is re-read on each draw, so a screen left open past midnight plots
            // the new day. data must hold at least that many entries.
            timeCount = Integer.parseInt(new SimpleDateFormat("dd", Locale.CHINA).format(new Date()));
            for (int i = 0; i < timeCount; i++) {
                if (!data.get(i).equals("-")){
                    // Entries keep their list index as x even when earlier days are "-", so a gap
                    // appears instead of later days shifting left. Any other non-numeric string
                    // throws from Float.valueOf.
                    values.add(new Entry(i, Float.valueOf(data.get(i))));
                }
            }
        }else{
            // A month other than the current one plots the whole list.
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).equals("-")){
                    values.add(new Entry(i, Float.valueOf(data.get(i))));
                }

            }
        }


        LineDataSet set1;

        // A chart that already has data keeps its styled dataset and only swaps in the new
        // entries. Both notifications then make the chart recompute its ranges before the next
        // draw.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setLineWidth(2.5f);
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData days = new LineData(dataSets);
            mChart.setData(days);
        }
    }

    public static String getTwoDecimal(String num) {
        // Throws NumberFormatException for a non-numeric string and NullPointerException for null.
        // For example, "3.14159" gives "3.14", using the decimal separator of the default locale.
        double dNum = Double.valueOf(num);
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(dNum));
    }

    public void showPowerData(DayPowerBean dayPowerBean){
        // A missing maximum leaves all text views unchanged and only stops the second loading
        // indicator.
        if (dayPowerBean.getMaxPower()==null){
            rotateloading2.stop();
            return;
        }
        tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMaxPower()));


        // Characters 11 to 15 are shown, so a "yyyy-MM-dd HH:mm:ss" value gives "HH:mm". A value
        // of 11 characters or fewer shows "-".
        if (dayPowerBean.getMaxPowerOccurTime()!=null && dayPowerBean.getMaxPowerOccurTime().trim().length()>11){

            tvMaxPowerOccurtime.setText(dayPowerBean.getMaxPowerOccurTime().trim().substring(11,Math.min(16, dayPowerBean.getMaxPowerOccurTime().trim().length())));
        }else{
            tvMaxPowerOccurtime.setText("-");
        }

        tvMinPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getMinPower()));

        if (dayPowerBean.getMinPowerOccurTime()!=null && dayPowerBean.getMinPowerOccurTime().trim().length()>11){
            tvMinPowerOccurtime.setText(dayPowerBean.getMinPowerOccurTime().trim().substring(11,Math.min(16, dayPowerBean.getMinPowerOccurTime().trim().length())));
        }else{
            tvMinPowerOccurtime.setText("-");
        }

        tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(dayPowerBean.getAvgPower()));

        rotateloading2.stop();
    }

    private boolean isDouble(String s){
        // Null, and any string that Double.parseDouble rejects after trimming, give false. For
        // example, " 1.5 " gives true.
        if (s==null){
            return false;
        }
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null. Replies that arrive later see getView() return
        // null and stop before touching them.
        unbinder.unbind();
    }
}
