/*
 * Shows an operator's schedule as a month calendar plus a card list for one chosen day. Creating
 * the view loads the month's marks (initData) and the day's bill cards (getToday) for the date
 * held in time. Selecting a day rewrites time, refetches marks only when the month or year
 * changes, and always reloads the day. A successful day load calls getKaoqin, which adds
 * attendance rows above the cards once a station has been picked through the button dialog. The
 * shared counter todayReq tags each day load so that late replies from older loads are dropped,
 * and callbacks return early once unbinding has set the view fields to null.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.dialogfragment.StationDialogFragment;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.operactivity.EmergRepairActivity;
import com.velrevio.sgj.oper.operactivity.JianXiuActivity;
import com.velrevio.sgj.oper.operactivity.PatrolActivity2;
import com.velrevio.sgj.oper.operactivity.QingsaoActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperPlanFragment extends Fragment implements CalendarView.OnCalendarSelectListener {
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Container for the day's cards; each day load empties it before adding new cards, and
     * attendance rows are inserted at its top.
     */
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_date_v)
    TextView tvDateV;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Set in onCreateView and released in onDestroyView; after release the bound fields are null,
     * which the network callbacks test before they update views.
     */
    Unbinder unbinder;
    /**
     * Holds the current date as yyyy-MM-dd, and the fixed substring positions used across the
     * class (0-4 for the year, 5-7 for the month) depend on that shape; for example "2024-03-05"
     * yields year 2024 and month 3.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * Month of the last selection; 0 means nothing has been selected yet.
     */
    private int preMonth = 0;
    /**
     * Year of the last selection, compared together with preMonth.
     */
    private int preYear = 0;
    /**
     * Counts day loads. Only replies to the latest one are applied.
     */
    private int todayReq = 0;
    /**
     * Empty until a station is chosen in the dialog; while it is empty, getKaoqin returns without
     * sending a request.
     */
    private String cId = "";//站点ID

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the annotated fields, which must
        // happen before initCa and the loads touch them.
        View view = inflater.inflate(R.layout.fragment_plan, null);
        unbinder = ButterKnife.bind(this, view);
        initCa();
        initData();
        getToday();
        return view;
    }

    /**
     * Shows the year and month of time in the header and registers this fragment for day
     * selections; the month change listener does nothing.
     */
    private void initCa() {
        // From "2024-03-05" this gives "2024年03月", keeping the leading zero that onCalendarSelect
        // later drops.
        tvDate.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
            }
        });
    }

    /**
     * Requests the days of time's month that have schedule entries and marks them on the calendar.
     * The range runs from the first to the last day of that month, so time "2024-02-10" sends
     * 2024-02-01 to 2024-02-29.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("begintime", getFirstDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        map.put("endtime", getLastDayOfMonth(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7))));
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getSheduleFlag(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print("哈哈哈"+response.body().toString());
                // The reply may arrive after onDestroyView has set the bound views to null.
                if (calendarView == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    if (obj.getString("code").equals("1")) {
                        if (obj.has("msg")) {
                            JSONArray array = obj.getJSONArray("msg");
                            // Keyed by the Calendar's string form, so several entries on the same
                            // day collapse into one mark.
                            Map<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < array.length(); i++) {
                                String date = array.getJSONObject(i).getString("time");
                                // Each time string must start with yyyy-MM-dd for these fixed
                                // positions to read year, month and day.
                                int year = Integer.parseInt(date.substring(0, 4));
                                int month = Integer.parseInt(date.substring(5, 7));
                                int day = Integer.parseInt(date.substring(8, 10));
                                map.put(getSchemeCalendar(year, month, day, 0xFFFF6666, "事").toString(),
                                        getSchemeCalendar(year, month, day, 0xFFFF6666, "事"));
                            }
                            // Old marks are cleared before the new set is applied, and an empty
                            // list clears them all; when the reply has no msg key, the existing
                            // marks stay.
                            if (map.size() > 0) {
                                calendarView.clearSchemeDate();
                                calendarView.setSchemeDate(map);
                            } else {
                                if (calendarView != null) {
                                    calendarView.clearSchemeDate();
                                }
                            }
                        }
                    } else {
                        Utils.showTs(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    Utils.showTs("数据请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Loads the bill summary for the single day in time and rebuilds the card list. The request
     * number is taken before sending and compared on reply: if the user selects day A and then day
     * B, A's late reply sees todayReq already at B's number and is ignored.
     */
    private void getToday() {
        Map<String, String> map = new HashMap<>();
        final int req = ++todayReq;
        map.put("begintime", time);
        map.put("endtime", time);
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getOneShedule(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print("哈哈哈666"+response.body().toString());
                // Drops replies for a destroyed view or for a load that a newer selection or
                // station choice has replaced.
                if (llPlan == null || req != todayReq) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    if (obj.getString("code").equals("1")) {
                        if (obj.has("msg")) {
                            JSONObject msg = obj.getJSONObject("msg");
                            //巡视单
                            JSONArray xsArray = msg.getJSONArray("xs_bill");
                            if (llPlan.getChildCount() > 0) {
                                llPlan.removeAllViews();
                            }
                            // A category gets a card only when it has entries, and its text has
                            // one line per entry made of the name, the count and 次; entries A with
                            // 2 and B with 1 give "A2次" and "B1次" on two lines.
                            if (xsArray.length() >= 1) {
                                String content = "";
                                View xsView = LayoutInflater.from(getActivity()).inflate(R.layout.item_plan, null);
                                TextView tvType = xsView.findViewById(R.id.tv_type);
                                TextView tvContent = xsView.findViewById(R.id.tv_content);
                                ImageView ivItem = xsView.findViewById(R.id.iv);
                                ivItem.setBackgroundResource(R.mipmap.pic_xunshi2);
                                for (int i = 0; i < xsArray.length(); i++) {
                                    JSONObject obj1 = xsArray.getJSONObject(i);
                                    if (i == 0) {
                                        content = obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    } else {
                                        content += "\n" + obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    }
                                }
                                tvContent.setText(content);
                                tvType.setText("巡视");
                                llPlan.addView(xsView);
                                // Opens the patrol list without extras.
                                xsView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), PatrolActivity2.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                            //缺陷单
                            JSONArray qxArray = msg.getJSONArray("qx_bill");
                            // Built the same way as the patrol card; a tap opens the repair screen
                            // with flag "0".
                            if (qxArray.length() >= 1) {
                                String content = "";
                                View qxView = LayoutInflater.from(getActivity()).inflate(R.layout.item_plan, null);
                                TextView tvType = qxView.findViewById(R.id.tv_type);
                                TextView tvContent = qxView.findViewById(R.id.tv_content);
                                ImageView ivItem = qxView.findViewById(R.id.iv);
                                ivItem.setBackgroundResource(R.mipmap.pic_quexian2);
                                for (int i = 0; i < qxArray.length(); i++) {
                                    JSONObject obj1 = qxArray.getJSONObject(i);
                                    if (i == 0) {
                                        content = obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    } else {
                                        content += "\n" + obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    }
                                }
                                tvContent.setText(content);
                                tvType.setText("缺陷");
                                llPlan.addView(qxView);
                                qxView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), EmergRepairActivity.class);
                                        intent.putExtra("flag", "0");
                                        startActivity(intent);
                                    }
                                });
                            }
                            //清扫单
                            JSONArray qsArray = msg.getJSONArray("qs_bill");
                            // Built the same way; a tap opens the cleaning screen with tag "1".
                            if (qsArray.length() >= 1) {
                                String content = "";
                                View qsView = LayoutInflater.from(getActivity()).inflate(R.layout.item_plan, null);
                                TextView tvType = qsView.findViewById(R.id.tv_type);
                                TextView tvContent = qsView.findViewById(R.id.tv_content);
                                ImageView ivItem = qsView.findViewById(R.id.iv);
                                ivItem.setBackgroundResource(R.mipmap.pic_qingsao2);
                                for (int i = 0; i < qsArray.length(); i++) {
                                    JSONObject obj1 = qsArray.getJSONObject(i);
                                    if (i == 0) {
                                        content = obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    } else {
                                        content += "\n" + obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    }
                                }
                                tvContent.setText(content);
                                tvType.setText("清扫");
                                llPlan.addView(qsView);
                                qsView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), QingsaoActivity.class);
                                        intent.putExtra("tag", "1");
                                        startActivity(intent);
                                    }
                                });
                            }
                            //检修单（保养）
                            JSONArray jxArray = msg.getJSONArray("jx_bill");
                            // Built the same way and labelled 保养; a tap opens the maintenance
                            // screen with tag "0".
                            if (jxArray.length() >= 1) {
                                String content = "";
                                View jxView = LayoutInflater.from(getActivity()).inflate(R.layout.item_plan, null);
                                TextView tvType = jxView.findViewById(R.id.tv_type);
                                TextView tvContent = jxView.findViewById(R.id.tv_content);
                                ImageView ivItem = jxView.findViewById(R.id.iv);
                                ivItem.setBackgroundResource(R.mipmap.pic_baoyang2);
                                for (int i = 0; i < jxArray.length(); i++) {
                                    JSONObject obj1 = jxArray.getJSONObject(i);
                                    if (i == 0) {
                                        content = obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    } else {
                                        content += "\n" + obj1.getString("name") + obj1.getString("bill_count") + "次";
                                    }
                                }
                                tvContent.setText(content);
                                tvType.setText("保养");
                                llPlan.addView(jxView);
                                jxView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), JianXiuActivity.class);
                                        intent.putExtra("tag", "0");
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Reached only after all four arrays have parsed, so attendance is
                            // added on top of the finished card list.
                            getKaoqin(llPlan);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Loads the chosen station's attendance for the day in time and inserts it at the top of the
     * given container. It reuses todayReq without incrementing it, so its reply counts as part of
     * the day load that triggered it and is dropped once a newer day load starts.
     */
    private void getKaoqin(LinearLayout llPlan) {
        if (cId.equals("")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", cId);
        map.put("begin_time", time);
        map.put("end_time", time);
        final int req = todayReq;
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getScheduleResource(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print("考勤数据哦："+response.body().toString());
                // Tests the bound field rather than the parameter, because the parameter still
                // holds the view after unbinding.
                if (OperPlanFragment.this.llPlan == null || req != todayReq) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    if (obj.getString("code").equals("1")) {
                        if (obj.has("msg")) {
                            JSONArray msg = obj.getJSONArray("msg");
                            if (msg.length()>0){
                                // A title row goes to index 0 only when there is at least one
                                // record.
                                View kqView = LayoutInflater.from(getActivity()).inflate(R.layout.item_kaoqin_title, null);
                                llPlan.addView(kqView, 0);
                            }
                            for (int i = 0; i < msg.length(); i++) {
                                JSONObject obj1 = msg.getJSONObject(i);
                                String uName = obj1.getString("USER_NAME");
                                String banci = obj1.getString("SHIFT_NAME");
                                String start = obj1.getString("WORKIN_TIME");
                                String end = obj1.getString("WORKOFF_TIME");
                                View kqView = LayoutInflater.from(getActivity()).inflate(R.layout.item_kaoqin, null);
                                TextView tvName = kqView.findViewById(R.id.tv_name);
                                TextView tvBc = kqView.findViewById(R.id.tv_banci);
                                tvName.setText(uName);
                                tvBc.setText(banci + "(" + start + "~" + end + ")");
                                // Each row is inserted at index 1, directly under the title, so
                                // rows end up in reverse order: records A then B give title, B, A,
                                // followed by the bill cards.
                                llPlan.addView(kqView, 1);
                            }
                        }
                    } else {
                        Utils.showTs(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    Utils.showTs("数据请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Builds a calendar day that carries a mark text and color; initData uses it both as the map
     * value and, through its string form, as the key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Rebuilds time with zero padding, so 2024, 3, 5 becomes "2024-03-05" and the fixed
        // substring positions still hold.
        int month = calendar.getMonth();
        int day = calendar.getDay();
        time = calendar.getYear() + "-" +
                (month < 10 ? "0" + month : month) + "-" +
                (day < 10 ? "0" + day : day);
        // Marks are fetched again only when the year or month differs from the previous selection,
        // and never on the first one.
        if (month != preMonth || calendar.getYear() != preYear) {
            if (preMonth != 0) {
                initData();
            }
        }
        // Shown without padding, for example "2024年3月5号".
        tvDate.setText(calendar.getYear() + "年" + month + "月");
        tvDateV.setText(calendar.getYear() + "年" + month + "月" + day + "号");
        int week = calendar.getWeek();
        // The week value is read as 0 for Sunday through 6 for Saturday; any other value leaves
        // the previous text.
        if (week == 0) {
            tvWeek.setText("星期日");
        } else if (week == 1) {
            tvWeek.setText("星期一");
        } else if (week == 2) {
            tvWeek.setText("星期二");
        } else if (week == 3) {
            tvWeek.setText("星期三");
        } else if (week == 4) {
            tvWeek.setText("星期四");
        } else if (week == 5) {
            tvWeek.setText("星期五");
        } else if (week == 6) {
            tvWeek.setText("星期六");
        }

        // The day reloads on every selection, and preMonth and preYear are updated only
        // afterwards, so the comparison above always sees the previous selection.
        getToday();
        preMonth = month;
        preYear = calendar.getYear();
    }

    /**
     * Returns the first day of a 1-based month as yyyy-MM-dd: the month is shifted to Calendar's
     * 0-based form and the day set to its minimum, 1, so (2024, 3) gives "2024-03-01".
     */
    public static String getFirstDayOfMonth(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.MONTH, month - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH,
                cal.getMinimum(java.util.Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * Returns the last day of a 1-based month by setting the 0-based month to the next one and the
     * day to 0, which the lenient Calendar rolls back one day. (2024, 2) sets March day 0 and
     * gives "2024-02-29"; (2024, 12) sets month 12, which rolls into January 2025, and day 0 then
     * gives "2024-12-31".
     */
    public static String getLastDayOfMonth(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.MONTH, month);
        cal.set(java.util.Calendar.DAY_OF_MONTH,
                cal.getMinimum(java.util.Calendar.DAY_OF_MONTH) - 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * Works in the current year and formats the chosen day as yyyy-MM-dd; month 4 gives the 30th
     * of April, while for month 2 the day comes from getLeastMaximum rather than the actual
     * maximum.
     */
    public String getLastDayOfMonth(int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.MONTH, month - 1);
        int day = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        if (month == 2) {
            day = cal.getLeastMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        cal.set(java.util.Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the network callbacks check before they
        // touch views.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_date, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The picker opens at the current year and month.
                java.util.Calendar selectedDate = java.util.Calendar.getInstance();
                //系统当前时间
                java.util.Calendar startDate = java.util.Calendar.getInstance();
                selectedDate.set(java.util.Calendar.YEAR, startDate.get(java.util.Calendar.YEAR));
                selectedDate.set(java.util.Calendar.MONTH, startDate.get(java.util.Calendar.MONTH));
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker yields only year and month, so time is held here as yyyy-MM
                        // and split at positions 4 and 5; "2024-03" gives 2024 and 3, and the
                        // calendar then scrolls to day 1 of that month.
                        time = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                        tvDate.setText(time.substring(0, 4) + "年" + time.substring(5) + "月");
                        calendarView.scrollToCalendar(Integer.valueOf(time.substring(0, 4)), Integer.valueOf(time.substring(5)), 1);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                        .setDate(selectedDate)//默认显示当前年月
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))//取消按钮文字颜色
                        .build();
                pvTime.show();
                break;
            case R.id.btn:
                // Choosing a station stores its id as text and reloads the day, and the success
                // path of that load also fetches the station's attendance.
                StationDialogFragment stationDialogFragment = new StationDialogFragment();
                stationDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String stationName, int id) {
                        btn.setText(stationName);
                        cId = id + "";
                        getToday();
                    }
                });
                stationDialogFragment.show(getChildFragmentManager(), "station");
                break;
        }
    }
}
