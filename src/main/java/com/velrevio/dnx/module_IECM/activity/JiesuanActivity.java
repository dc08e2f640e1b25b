/*
 * Shows a yearly settlement table for one station, with one row per month, ten figure columns that
 * scroll sideways, and a year total row at the end. On start, and each time a year is picked,
 * initData sends resource_id and year to the server. It parses the msg object into month rows and
 * year totals, and initScroll rebuilds the datas list that ScrollAdapter reads. Every row's
 * horizontal scroll view is kept in mHScrollViews, so onScrollChanged can move all rows and the
 * header together. addHViews aligns each newly inflated row to the current offset.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;
import com.velrevio.dnx.module_IECM.bean.PV_LIST;
import com.velrevio.dnx.module_IECM.bean.SettleYearBean;
import com.velrevio.dnx.module_IECM.bean.SettlementBean;
import com.velrevio.dnx.module_IECM.custom.CHScrollView2;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 结算单
 */
public class JiesuanActivity extends BaseCompatActivity {

    @BindView(R.id.item_scroll_title)
    CHScrollView2 itemScrollTitle;
    @BindView(R.id.hlistview_scroll_list)
    ListView hlistviewScrollList;
    @BindView(R.id.btnRight)
    Button btnRight;
    /**
     * Four-digit year sent as the year parameter; it starts as the current year and is replaced by
     * the picker's choice.
     */
    private String time = "";
    private String stationId = "";
    private String[] title;
    /**
     * onScrollChanged skips whichever registered view is the same object as this one.
     */
    public HorizontalScrollView mTouchView;
    //每次自动显示滑动的Item
    protected List<CHScrollView2> mHScrollViews = new ArrayList<>();
    private ScrollAdapter mAdapter;
    /**
     * Row map keys, matched by position to the eleven view ids in initView: title holds the month
     * or total label, and data_1 to data_10 hold the figures.
     */
    private String[] cols = new String[]{"title", "data_1", "data_2", "data_3", "data_4", "data_5", "data_6", "data_7", "data_8", "data_9", "data_10"};
    /**
     * This is the same list object the adapter reads, so initScroll edits it in place and then
     * only needs notifyDataSetChanged.
     */
    private List<Map<String, String>> datas = new ArrayList<>();
    private List<MonitorSiteBean> monitorsiteDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiesuan);
        // Binding has to happen before btnRight is used two lines below.
        ButterKnife.bind(JiesuanActivity.this);
        ToolbarTool.configToolbar(JiesuanActivity.this, "结算单");
        stationId = getIntent().getStringExtra("stationId");
        time = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        btnRight.setText(time + "年");
        CHScrollView2.setFragment(this);
        // initView runs before initData so that mAdapter exists by the time the request callback
        // reaches initScroll.
        initView();
        initData();
    }

    private void initView() {
        title = new String[]{"发电量", "上网电量", "补贴电价", "上网电价", "补贴电费", "上网电费", "应结算电费", "自用电量", "自用电价"};
        //注册item横向滚动view
        mHScrollViews.add(itemScrollTitle);
        mAdapter = new JiesuanActivity.ScrollAdapter(JiesuanActivity.this, datas, R.layout.common_item_hlistview2, cols,
                new int[]{R.id.item_titlev, R.id.item_datav1, R.id.item_datav2, R.id.item_datav3, R.id.item_datav4, R.id.item_datav5, R.id.item_datav6, R.id.item_datav7, R.id.item_datav8, R.id.item_datav9, R.id.item_datav10});
        hlistviewScrollList.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, String> timeMap = new HashMap<>();
        timeMap.put("resource_id", stationId);
        timeMap.put("year", time);
        // The request is asynchronous, and Retrofit later delivers either onResponse or onFailure.
        Call<JsonObject> callPV = RetrofitManager2.getInstance().createReq(ApiService2.class).getPvSel(timeMap);
        callPV.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body ends quietly with no message, unlike a non-1 code or a failed
                // call.
                if (response.body() == null) {
                    return;
                }
                Utils2.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" counts as success; any other code shows a failure toast and
                    // leaves the table as it was.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("msg");
                        SettlementBean settlementBean = new Gson().fromJson(jsonObject1.toString(), SettlementBean.class);
                        List<PV_LIST> pvListBeans = settlementBean.getPV_LIST();
                        // The year totals are copied into their own bean so that initScroll
                        // receives month rows and totals as two separate arguments.
                        SettleYearBean moneyTotalBean = new SettleYearBean();
                        moneyTotalBean.setGENER_QUANTITY_YEAR(settlementBean.getGENER_QUANTITY_YEAR());
                        moneyTotalBean.setGRID_QUANTITY_YEAR(settlementBean.getGRID_QUANTITY_YEAR());
                        moneyTotalBean.setSUBSIDY_COST_YEAR(settlementBean.getSUBSIDY_COST_YEAR());
                        moneyTotalBean.setGRID_COST_YEAR(settlementBean.getGRID_COST_YEAR());
                        moneyTotalBean.setSELFUSE_QUANTITY_YEAR(settlementBean.getSELFUSE_QUANTITY_YEAR());
                        moneyTotalBean.setTOTAL_STATEMENT_COST_YEAR(settlementBean.getTOTAL_STATEMENT_COST_YEAR());
                        moneyTotalBean.setSELFUSE_STATEMENT_COST_YEAR(settlementBean.getSELFUSE_STATEMENT_COST_YEAR());
                        initScroll(pvListBeans, moneyTotalBean);
                    } else {
                        Utils2.showTs("数据获取失败");
                    }

                } catch (JSONException e) {
                    // Malformed JSON, or a missing code or msg key, is only logged, and the table
                    // keeps its previous rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils2.showRequestErrorTs();
            }
        });
    }

    private void initScroll(List<PV_LIST> pvListBeans, SettleYearBean moneyTotalBean) {
        // Clearing first makes a year switch replace the rows instead of appending to them.
        datas.clear();
        for (PV_LIST moneyBean : pvListBeans) {
            Map<String, String> map = new HashMap<>();
            map.put("title", moneyBean.getMOTH());
            map.put("data_1", moneyBean.getGENER_QUANTITY());
            map.put("data_2", moneyBean.getGRID_QUANTITY());
            map.put("data_3", moneyBean.getSUBSIDY_PRICE());
            map.put("data_4", moneyBean.getGRID_PRICE());
            map.put("data_5", moneyBean.getSUBSIDY_COST());
            map.put("data_6", moneyBean.getGRID_COST());
            map.put("data_7", moneyBean.getTOTAL_STATEMENT_COST());
            map.put("data_8", moneyBean.getSELFUSE_QUANTITY());
            map.put("data_9", moneyBean.getSELFUSE_PRICE());
            map.put("data_10", moneyBean.getSELFUSE_STATEMENT_COST());
            datas.add(map);
        }
        // The total row is added only when at least one month exists, so an empty PV_LIST leaves
        // the table empty. With 12 months, datas ends up with 13 rows, and the total sits at index
        // 12.
        if (datas.size() != 0) {
            Map<String, String> totalMap = new HashMap<>();
            totalMap.put("title", "总计");
            totalMap.put("data_1", moneyTotalBean.getGENER_QUANTITY_YEAR());
            totalMap.put("data_2", moneyTotalBean.getGRID_QUANTITY_YEAR());
            // Price columns have no yearly sum, so they hold "-", which getView prints as is
            // instead of formatting it to two decimals.
            totalMap.put("data_3", "-");
            totalMap.put("data_4", "-");
            totalMap.put("data_5", moneyTotalBean.getSUBSIDY_COST_YEAR());
            totalMap.put("data_6", moneyTotalBean.getGRID_COST_YEAR());
            totalMap.put("data_7", moneyTotalBean.getTOTAL_STATEMENT_COST_YEAR());
            totalMap.put("data_8", moneyTotalBean.getSELFUSE_QUANTITY_YEAR());
            totalMap.put("data_9", "-");
            totalMap.put("data_10", moneyTotalBean.getSELFUSE_STATEMENT_COST_YEAR());
            datas.add(totalMap);
        }
        mAdapter.notifyDataSetChanged();

    }


    //年份选择器
    @OnClick(R.id.btnRight)
    public void onViewClicked() {

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        // The picker shows only the year field and opens at the current year. On selection, time
        // is set before initData so the new request uses the chosen year.
        TimePickerView pvTime = new TimePickerBuilder(JiesuanActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
                time = s;
                initData();
                btnRight.setText(s + "年");
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).setDate(selectedDate).setSubmitColor(ContextCompat.getColor(JiesuanActivity.this, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(JiesuanActivity.this, R.color.colorAccent)).build();
        pvTime.show();
    }


    /**
     * 添加滚动的Item到ArrayList,以便滚动同步
     */
    public void addHViews(final CHScrollView2 scrollView) {
        // A new row copies the offset of the most recently registered view. Example: if that view
        // is at scrollX 240, the new row is scrolled to 240. The scroll is posted to the ListView
        // rather than run at once. At offset 0 nothing is posted, because a new view already
        // starts there.
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            final int scrollX = mHScrollViews.get(size - 1).getScrollX();
            if (scrollX != 0) {
                hlistviewScrollList.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        mHScrollViews.add(scrollView);
    }


    /**
     * 滚动适配器
     */
    class ScrollAdapter extends SimpleAdapter {
        /**
         * The adapter keeps its own references because the overridden getView needs the layout,
         * keys, ids and list.
         */
        private Context context;
        private List<? extends Map<String, ?>> datas;
        private int res;
        private String[] from;
        private int[] to;

        public ScrollAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
                             int[] to) {
            super(context, data, resource, from, to);
            this.context = context;
            this.datas = data;
            this.res = resource;
            this.from = from;
            this.to = to;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only freshly inflated rows are registered for scroll sync and given an array of
            // their text views; recycled rows reuse both.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(res, null);
                JiesuanActivity.this.addHViews(((CHScrollView2) convertView.findViewById(R.id.item_chscroll_scroll)));
                View[] holder = new View[to.length];
                for (int i = 0; i < holder.length; i++) {
                    holder[i] = convertView.findViewById(to[i]);
                }
                convertView.setTag(holder);
            }
            View[] holders = (View[]) convertView.getTag();

            int len = holders.length;
            TextView txtView = (TextView) holders[0];
            // Column 0 is the label and the rest are figures. A value of "-" is shown literally,
            // and any other value is passed through getTwoDecimalFromStr.
            txtView.setText(datas.get(position).get(from[0]).toString());
            for (int i = 1; i < len; i++) {
                String str = datas.get(position).get(from[i]).toString();
                if (str.equals("-")) {
                    TextView contentTv = (TextView) holders[i];
                    contentTv.setText(str);
                } else {
                    TextView contentTv = (TextView) holders[i];
                    contentTv.setText(MyTools2.getTwoDecimalFromStr(str));
                }

            }

            // The last row, which is the total whenever months exist, is drawn in the accent
            // color. Other rows are reset to black because a recycled view may last have shown the
            // total.
            if (position == datas.size() - 1) {
                for (int i = 0; i < len; i++) {
                    TextView contentTv = (TextView) holders[i];
                    contentTv.setTextColor(ContextCompat.getColor(JiesuanActivity.this, R.color.colorAccent));
                }
            } else {
                for (int i = 0; i < len; i++) {
                    TextView contentTv = (TextView) holders[i];
                    contentTv.setTextColor(ContextCompat.getColor(JiesuanActivity.this, R.color.text_color_default_black));
                }

            }
            return convertView;
        }
    }

    /**
     * Moves every registered row and the header to the given offset with smoothScrollTo.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHScrollView2 scrollView : mHScrollViews) {
            //防止重复滑动
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

}
