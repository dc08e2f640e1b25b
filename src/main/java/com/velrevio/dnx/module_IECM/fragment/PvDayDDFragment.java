/*
 * Loads one station's generation series for the selected time, then fills a grid of PvEnergyBean
 * cells and a bar chart and shows their summed total. Subclasses override pattern, label and
 * request to serve other periods. setTime stores a new time and reloads. The barChart field is set
 * in onCreateView and cleared in onDestroyView. initData and the response callback both return
 * early when it is null, so a late reply does not touch a destroyed view.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.JsonArray;
import com.velrevio.dnx.module_IECM.adapter.PvEnergyAdapter;
import com.velrevio.dnx.module_IECM.bean.PvEnergyBean;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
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
 * Day tab of the PV generation: the station's generation hour by hour (E15, type 1) as bars and as a
 * grid, with the day's total. The month and year tabs differ only in the request and the labels.
 */
public class PvDayDDFragment extends Fragment {

    BarChart barChart;
    TextView tvTotal;
    GridView gridView;
    RotateLoading rotateloading;

    protected String stationId = "";
    /**
     * Initialized by calling the overridable pattern() while this class's fields are set up,
     * before any subclass field exists, so an override must not depend on subclass fields. The
     * default is today as eight digits: year, month, day.
     */
    protected String time = new SimpleDateFormat(pattern(), Locale.CHINA).format(new Date());
    private List<PvEnergyBean> list = new ArrayList<>();
    private PvEnergyAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pv_dd, null);
        barChart = view.findViewById(R.id.barchart);
        tvTotal = view.findViewById(R.id.tv_total_dd);
        gridView = view.findViewById(R.id.gv);
        rotateloading = view.findViewById(R.id.rotateloading);
        // The arguments must carry "stationId". With no arguments bundle at all, getArguments() is
        // null and this line throws.
        stationId = getArguments().getString("stationId");
        adapter = new PvEnergyAdapter(getActivity(), list);
        gridView.setAdapter(adapter);
        initData();
        return view;
    }

    protected String pattern() {
        return "yyyyMMdd";
    }

    /** The label of cell i. */
    protected String label(int i) {
        return i + "时";
    }

    protected Call<JsonArray> request() {
        // Type "1" goes with the hourly labels. The device filter is the JSON text built by
        // selectedDev.
        return RetrofitManager2.getInstance().createReq(ApiService2.class).getChargeMonthYear(selectedDev(), time, "1");
    }

    protected String selectedDev() {
        // Builds a one-element JSON array holding the station id as dev_id and a fixed stdcode,
        // then sends it as a string parameter.
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("dev_id", stationId);
            object.put("stdcode", "ZXYGDD");
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * May be called before the view exists. In that case initData returns at once, and
     * onCreateView later loads with the stored time.
     */
    public void setTime(String time) {
        this.time = time;
        initData();
    }

    private void initData() {
        if (barChart == null) {
            return;
        }
        rotateloading.start();
        request().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (barChart == null) {
                    return;
                }
                rotateloading.stop();
                // An empty or missing body leaves the previous grid, total and chart unchanged.
                // The spinner is still stopped.
                if (response.body() == null || response.body().size() == 0) {
                    return;
                }
                // Only the first element's "data" array is read. Each item is one period's value
                // as text.
                JsonArray data = response.body().get(0).getAsJsonObject().getAsJsonArray("data");
                list.clear();
                List<BarEntry> entries = new ArrayList<>();
                double total = 0;
                for (int i = 0; i < data.size(); i++) {
                    String value = data.get(i).getAsString();
                    // "-" marks a period with no reading. It still gets a grid cell with value "0"
                    // and the flag set, but no bar and nothing added to the total. For example,
                    // ["1.5","-","2"] gives three cells, bars at x=0 and x=2, and a total of 3.5.
                    boolean none = value.equals("-");
                    list.add(new PvEnergyBean(label(i), none ? "0" : value, none));
                    if (!none) {
                        // The bar's x is the index i, so gaps stay where "-" periods are and the
                        // axis formatter can name each bar with label(i).
                        entries.add(new BarEntry(i, Float.valueOf(value)));
                        total += Double.valueOf(value);
                    }
                }
                adapter.notifyDataSetChanged();
                // The double total is turned into text and passed to MyTools2.getTwoDecimalFromStr
                // before the kWh suffix is added.
                tvTotal.setText("总发电量：" + MyTools2.getTwoDecimalFromStr(String.valueOf(total)) + " kWh");
                showChart(entries);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (rotateloading != null) {
                    rotateloading.stop();
                }
                Utils2.showRequestErrorTs();
            }
        });
    }

    private void showChart(List<BarEntry> entries) {
        barChart.getDescription().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative axis values get an empty label. All others are cast to an index and
                // named by label, so subclass labels also apply to the axis.
                return value < 0 ? "" : label((int) value);
            }
        });
        BarDataSet set = new BarDataSet(entries, "发电量(kWh)");
        set.setColor(ContextCompat.getColor(getActivity(), R.color.pv_green));
        set.setDrawValues(false);
        // A new data set replaces the old one on each load, and invalidate redraws the chart with
        // it.
        barChart.setData(new BarData(set));
        barChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this reference is what the null checks in initData and in the response callback
        // test for.
        barChart = null;
    }
}
