/*
 * Shows a day of readings for one station as two curves and a row of summary figures, using two
 * asynchronous Retrofit requests for the station ID and date held in fields. initData starts both
 * requests: the first response fills two float lists that initChart and setData draw, and the
 * second fills a DayPowerBean that initFengGu shows. The refresh click, setTime and setStationId
 * all call initData again after updating the fields. Both callbacks return early once unbinding
 * has nulled the views, so a response that arrives after onDestroyView draws nothing.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.graphics.Typeface;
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
import com.velrevio.dnx.module_IECM.impl.OnMutiBarListener;
import com.velrevio.dnx.module_IECM.utils.Utility;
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

public class RealShiduFragment extends Fragment{
	/**
	 * Set in onCreateView and released in onDestroyView; the released binding nulls every bound
	 * view field, and the response callbacks test for that.
	 */
	Unbinder unbinder;
	@BindView(R.id.iv_refresh)
	ImageView ivRefresh;
	@BindView(R.id.lineChart)
	LineChart mChart;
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
	@BindView(R.id.tv_peaklow_diff) TextView tvPeaklowDiff;

	/**
	 * Sent as dev_id in the first request and as a plain argument in the second; replaced from the
	 * arguments bundle before the first request.
	 */
	private String stationId = "";
	/**
	 * Defaults to the current day as eight digits in year, month, day order; setTime can replace
	 * it with any string, which is sent unchanged.
	 */
	private String time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
	/**
	 * Holds 25 hour labels, so an x index from 0 to 24 has a label; the marker and the x-axis
	 * formatter both index into it.
	 */
	private String[] xValues_time = {"0:00", "1:00", "2:00", "3:00",
			"4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00",
			"12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00",
			"20:00","21:00","22:00","23:00", "24:00"};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_real_shidu, null);
		unbinder = ButterKnife.bind(this, view);
		// getData must run before initData, or the first requests would go out with the empty
		// default station ID.
		getData();
		initData();
		return view;
	}

	private void initData() {
		// Builds a one-element array such as [{"dev_id":"<stationId>","stdcode":"AISD"}] and sends
		// it as a string with the date.
		JSONArray array=new JSONArray();
		JSONObject arrayObject = new JSONObject();
		try {
			arrayObject.put("dev_id",stationId);
			arrayObject.put("stdcode", "AISD");
			array.put(arrayObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Utils2.print(array.toString()+"    "+time);

		// New lists are made on each call, so the chart and the marker listener of one response
		// never share lists with a later refresh.
		final List<Float> data1 = new ArrayList<>();
		final List<Float> data2 = new ArrayList<>();
		RetrofitManager2.getInstance().createReq(ApiService2.class).getSingleDayYestData(array.toString(),time).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// A null mChart means the view was unbound, so the chart is left alone.
				if (response.body()==null || mChart==null){
					return;
				}
				Utils2.print("今日湿度数据  "+response.body().toString());
				try {
					JSONObject jsonObject = new JSONObject(response.body().toString());
					JSONArray series = jsonObject.getJSONArray("series");
					//add1的data 今日数据
					JSONArray addArray1 = series.getJSONObject(0).getJSONArray("data");
					for (int j=0;j<addArray1.length();j++){
						// A "-" entry becomes the sentinel -1f, which setData skips and the marker
						// shows as "-"; a real reading of -1 is handled the same way.
						data1.add(("-".equals(addArray1.getString(j))?-1f:Float.parseFloat(addArray1.getString(j))));
					}
					//add2的data 昨日数据
					JSONArray addArray2 = series.getJSONObject(1).getJSONArray("data");
					for (int j=0;j<addArray2.length();j++){
						data2.add(("-".equals(addArray2.getString(j))?-1f:Float.valueOf(addArray2.getString(j))));
					}
					// Runs only when both series parse; a bad number or a missing second series
					// drops the whole update and leaves the chart as it was.
					initChart(data1,data2);
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Utils2.print(t.toString());
			}
		});

		final RetrofitManager2 find = RetrofitManager2.getInstance();
		ApiService2 service_u = find.createReq(ApiService2.class);
		Call<JsonObject> call1 = service_u.getUData(stationId, "AISD", time);
		call1.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				if (response.body()==null || tvMaxPower==null){
					return;
				}
				Utils2.print("-----------" + response.body().toString());
				try {
					JSONObject jsonObject = new JSONObject(response.body().toString());
					// Only code "1" updates the summary figures; any other code leaves the
					// previous values on screen.
					if (jsonObject.getString("code").equals("1")) {
						// Only the first element of msg is read; its string fields are copied into
						// the bean as they arrive.
						JSONObject mJsonObject = jsonObject.getJSONArray("msg").getJSONObject(0);
						DayPowerBean bean = new DayPowerBean();
						bean.setMaxPower(mJsonObject.getString("maxavg"));
						bean.setMaxPowerOccurTime(mJsonObject.getString("max_time"));
						bean.setMinPower(mJsonObject.getString("minavg"));
						bean.setMinPowerOccurTime(mJsonObject.getString("min_time"));
						bean.setAvgPower(mJsonObject.getString("avg"));
						initFengGu(bean);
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
	 * Requires an arguments bundle to be set before the view is created; without a "stationId" key
	 * the ID becomes null.
	 */
	private void getData(){
		Bundle arguments = getArguments();
		stationId = arguments.getString("stationId");
	}

	@OnClick(R.id.iv_refresh)
	public void onViewClicked() {
		initData();
	}

	/**
	 * Each setter starts a fresh pair of requests at once, so setting both the time and the
	 * station sends two rounds.
	 */
	public void setTime(String time) {
		this.time=time;
		initData();
	}

	public void setStationId(String id){
		this.stationId = id;
		initData();
	}

	/**
	 * Configures the chart and loads the data on every response; the configuration steps are
	 * repeated on each refresh.
	 */
	public void initChart(final List<Float> data1, final List<Float> data2){
		//湿度图表
		mChart.setDrawGridBackground(false);

		// no description text
		mChart.getDescription().setEnabled(false);

		// enable touch gestures
		mChart.setTouchEnabled(true);

		mChart.setDragEnabled(true);
		mChart.setPinchZoom(true);

		// The marker listener keeps this call's lists, so it always reports values from the data
		// currently drawn.
		MyMarkerViewForMutiBar markerView = new MyMarkerViewForMutiBar(getActivity(), R.layout.my_marker_view, new OnMutiBarListener() {
			@Override
			public void click(float x, TextView tvTime, TextView tvToday, TextView tvYesterday) {
				// The x value of an entry is its original list position, so truncating it recovers
				// the index into both lists and the labels; for x = 7 it shows "7:00".
				int index = (int)x;
				tvTime.setText(xValues_time[index]+"");
				// The marker shows "-" for a -1 sentinel.
				tvToday.setText("今日湿度："+(data1.get(index)==-1f?"-":data1.get(index)));
				tvYesterday.setText("昨日湿度："+(data2.get(index)==-1f?"-":data2.get(index)));
			}
		});
		markerView.setChartView(mChart);
		mChart.setMarker(markerView);

		LimitLine ll1 = new LimitLine(10f, "Index 10");
		ll1.setLineWidth(4f);
		ll1.enableDashedLine(10f, 10f, 0f);
		ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
		ll1.setTextSize(10f);

		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// A granularity of 1 keeps ticks on whole hours, so each label maps to one xValues_time
		// entry.
		xAxis.setGranularity(1f);
		xAxis.enableGridDashedLine(10f, 10f, 0f);
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Negative axis values get a blank label; other values are truncated to an index,
				// so 3.9 is labelled "3:00".
				if (value < 0) {
					return "";
				}
				return xValues_time[(int) value];
			}
		});

		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		leftAxis.setDrawZeroLine(false);

		// limit lines are drawn behind data (and not on top)
		leftAxis.setDrawLimitLinesBehindData(true);
		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setEnabled(false);

		// set data
		setData(data1, data2);

		mChart.animateX(2500);

		// get the legend (only possible after setting data)
		Legend l = mChart.getLegend();

		// modify the legend ...
		l.setForm(Legend.LegendForm.NONE);
		l.setEnabled(false);
	}

	/**
	 * Drops sentinel points but keeps each kept point at its original index, so a missing hour
	 * leaves a gap instead of shifting later points left. Example: [40.5, -1, 42] gives entries
	 * (0, 40.5) and (2, 42).
	 */
	private void setData(List<Float> todayData, List<Float> yesterdayData) {
		ArrayList<Entry> values1 = new ArrayList<>();

		ArrayList<Entry> yesterdayValues = new ArrayList<>();

		for (int i = 0; i < todayData.size(); i++) {
			if (todayData.get(i)!=-1) {
				values1.add(new Entry(i, todayData.get(i)));
			}
		}

		for (int i = 0; i < yesterdayData.size(); i++) {
			if (yesterdayData.get(i)!=-1) {
				yesterdayValues.add(new Entry(i, yesterdayData.get(i)));
			}
		}

		LineDataSet set1, set2;

		// On later refreshes the two existing data sets are reused and only their values replaced,
		// so colours and styling set on the first load stay in place.
		if (mChart.getData() != null &&
				mChart.getData().getDataSetCount() > 0) {
			set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
			set2 = (LineDataSet)mChart.getData().getDataSetByIndex(1);
			set1.setValues(values1);
			set2.setValues(yesterdayValues);
			mChart.getData().notifyDataChanged();
			// Both notify calls are needed: the first recomputes the data bounds and the second
			// makes the chart re-read them before drawing.
			mChart.notifyDataSetChanged();
		} else {
			// create a dataset and give it a type
			set1 = new LineDataSet(values1, "");
			set1.setColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
			set1.setLineWidth(2.5f);
			set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.n_line_today));
			set1.setCircleRadius(3f);
			set1.setDrawCircleHole(true);
			set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
			set1.setDrawValues(false);

			set2 = new LineDataSet(yesterdayValues, "");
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
			LineData data = new LineData(dataSets);

			// set data
			mChart.setData(data);
		}
	}

	/*
 含水量高低峰值
  */
	public void initFengGu(DayPowerBean bean){
		// A missing maximum leaves all summary views untouched.
		if (bean.getMaxPower()==null){
			return;
		}
		tvMaxPower.setText(MyTools2.getTwoDecimalFromStr(bean.getMaxPower()));
		// The time is taken as characters 11 to 15 of the trimmed string, which is the HH:mm part
		// of a "yyyy-MM-dd HH:mm:ss" layout; a string of 11 characters or fewer shows "-", and a
		// 13-character string gives its last two characters.
		if (bean.getMaxPowerOccurTime() != null && bean.getMaxPowerOccurTime().trim().length()>11) {
			tvMaxPowerOccurtime.setText(bean.getMaxPowerOccurTime().trim().substring(11,Math.min(16, bean.getMaxPowerOccurTime().trim().length())));
		} else {
			tvMaxPowerOccurtime.setText("-");
		}
		tvMinPower.setText(MyTools2.getTwoDecimalFromStr(bean.getMinPower()));
		if ( bean.getMinPowerOccurTime() != null && bean.getMinPowerOccurTime().trim().length()>11) {
			tvMinPowerOccurtime.setText(bean.getMinPowerOccurTime().trim().substring(11,Math.min(16, bean.getMinPowerOccurTime().trim().length())));
		} else {
			tvMinPowerOccurtime.setText("-");
		}
		tvAvgPower.setText(MyTools2.getTwoDecimalFromStr(bean.getAvgPower()));
		// The difference is shown only when both extremes parse as numbers; otherwise the view
		// keeps its previous text.
		if (isDouble(bean.getMinPower()) && isDouble(bean.getMaxPower())) {
			tvPeaklowDiff.setText(Utility.saveTwoPoints(Double.valueOf(bean.getMaxPower()) - Double.valueOf(bean.getMinPower())));
		}
	}

	/**
	 * Accepts any string that Double.parseDouble takes after trimming, including forms such as
	 * "NaN" or "1e3".
	 */
	private boolean isDouble(String num){
		if (num == null) {
			return false;
		}
		try{
			double v = Double.parseDouble(num.trim());
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views, which is what the response callbacks check for.
		unbinder.unbind();
	}
}
