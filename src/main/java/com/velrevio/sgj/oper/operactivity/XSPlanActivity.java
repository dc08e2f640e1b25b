/*
 * Shows a paged list of plan records fetched from the server through Retrofit. It supports
 * pull-to-refresh, load-more, a keyword search and a two-step start/end date filter. Every path
 * ends in initData, which builds the query from the shared fields key, beginTime, endTime and
 * currentPage. Its callback updates totalPage and currentPage, and either replaces or appends to
 * the list that was handed to the adapter. onCreate must bind the views before initView and
 * refresh run, and refresh's autoRefresh triggers the first load through the refresh listener.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.XSPlanAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 巡视计划
 */
public class XSPlanActivity extends BaseThemeActivity {


    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Calendar c;
    private XSPlanAdapter adapter;
    /**
     * Passed to the adapter in initView and only ever mutated in place (clear/addAll), never
     * reassigned, followed by notifyDataSetChanged.
     */
    private List<Xs_list> list = new ArrayList<>();
    /**
     * Makes refresh() call autoRefresh only on its first invocation; onCreate calls it once.
     */
    private boolean isFirstEnter = true;
    /**
     * Page count from the last successful response. It stays 0 until then, so a load-more before
     * any data arrives sees 1 > 0 and reports that there is nothing more.
     */
    private int totalPage = 0;
    /**
     * Tells initData's callback whether to append (true) or replace (false). Every entry point
     * sets it before calling initData.
     */
    private boolean isLoadMore = false;
    /**
     * The next page to request, not the page on screen. After a response it becomes the server's
     * curpage + 1. For example, curpage 2 of 3 gives 3 and keeps load-more enabled, while curpage
     * 3 of 3 gives 4 > 3 and disables it.
     */
    private int currentPage = 1;
    private String key = "";
    private String beginTime = "";
    /**
     * A date filter is sent only while this is non-empty; a beginTime on its own is ignored.
     */
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs_plan);
        // Must run before initView and refresh, which use the bound lv and refreshLayout.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "巡视计划");
        c = Calendar.getInstance();
        initView();
        refresh();
    }

    private void initView() {
        adapter = new XSPlanAdapter(XSPlanActivity.this, this.list);
        lv.setAdapter(adapter);
    }

    private void refresh() {
        // Pull-to-refresh drops the keyword and date filter, resets their labels and reloads page
        // 1 unfiltered.
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                key = "";
                beginTime = "";
                endTime = "";
                etKeyword.setText("");
                tvMonth.setText("选择日期");
                currentPage = 1;
                isLoadMore = false;
                initData();

            }
        });
        this.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Set before the bounds check so the flag is already true when initData reads it.
                isLoadMore = true;
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshLayout.finishLoadmore();
                    return;
                }
                initData();
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            this.refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Six records per page; currentPage counts from 1.
        map.put("pagesize", "6");
        map.put("curpage", currentPage + "");
        if (!this.key.equals("")) {
            map.put("resourcename", this.key);
        }
        // Both dates are sent together, and only when an end date has been picked.
        if (!endTime.equals("")) {
            map.put("begintime", beginTime);
            map.put("endtime", endTime);
        }
        // Captured at request time so the callback appends or replaces according to the request
        // that produced it, even if the field changes while the call is in flight.
        final boolean loadMore = isLoadMore;
        RetrofitManager.getInstance().createReq(ApiService.class).getXsPlanList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The binding's unbind sets refreshLayout to null, so this guard keeps a late
                // response from touching a cleared view.
                if (XSPlanActivity.this.refreshLayout != null) {
                    XSPlanActivity.this.refreshLayout.finishRefresh();
                    if (loadMore)
                        XSPlanActivity.this.refreshLayout.finishLoadmore();
                }
                // With no body, the spinners are stopped but the list and paging state stay
                // unchanged.
                if (response.body() == null)
                    return;
                Utils.print(response.body() + "");
                XSPlanBean bean = new Gson().fromJson(response.body() + "", XSPlanBean.class);
                // Only code 1 updates paging and the list; any other code is dropped silently.
                if (bean.getCode() == 1) {
                    totalPage = bean.getMsg().getTotalPages();
                    currentPage = bean.getMsg().getCurpage() + 1;
                    if (XSPlanActivity.this.refreshLayout != null) {
                        if (currentPage > totalPage) {
                            XSPlanActivity.this.refreshLayout.setEnableLoadmore(false);
                        } else {
                            XSPlanActivity.this.refreshLayout.setEnableLoadmore(true);
                        }
                        if (loadMore)
                            refreshLayout.finishLoadmore();
                        else
                            XSPlanActivity.this.refreshLayout.finishRefresh();
                    }
                    // Load-more appends the new page to the end; refresh, search and date
                    // filtering replace the whole list.
                    if (loadMore) {
                        list.addAll(list.size(), bean.getMsg().getXs_list());
                    } else {
                        list.clear();
                        list.addAll(bean.getMsg().getXs_list());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Paging state is untouched, so the next load-more asks for the same page again.
                if (XSPlanActivity.this.refreshLayout != null) {
                    XSPlanActivity.this.refreshLayout.finishRefresh();
                    if (loadMore)
                        XSPlanActivity.this.refreshLayout.finishLoadmore();
                }
                // Shown for every failure, including a failed load-more.
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Reached through the debounced listeners that XSPlanActivity_ViewBinding attaches to ll_time
     * and tv_search.
     */
    @OnClick({R.id.ll_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                //开始时间控件
                Calendar startDate = Calendar.getInstance();
                startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));//获取当前日期
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                String time = format.format(date);
                                tvMonth.setText(time);
                                // The label keeps slashes, but the request value uses dashes
                                // (yyyy/MM/dd becomes yyyy-MM-dd).
                                beginTime = time.replace("/", "-");
                                // Clearing the end date means no date filter is sent until the
                                // second picker completes. If it is cancelled, only the label
                                // shows the start date.
                                endTime = "";
                                // The end picker opens right after the start date is chosen,
                                // making the filter a two-step sequence.
                                showEndTime();
                            }
                        })
                        .setTitleText("请选择开始的时间")
                        .setDate(startDate)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent));
                builder.build().show();
                break;

            case R.id.tv_search:
                // 搜索
                this.key = etKeyword.getText().toString().trim();
                if (key.equals("")) {
                    Utils.showTs("请输入关键词");
                    return;
                }
                // A search restarts at page 1 and keeps any date filter that is already set.
                this.currentPage = 1;
                this.isLoadMore = false;
                initData();
                break;
        }
    }

    /**
     * Second half of the date-range flow, opened only from the start picker's callback.
     */
    private void showEndTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));//获取当前日期
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                        String time = format.format(date);
                        // Appends the end date on a new line under the start date already shown in
                        // tvMonth.
                        tvMonth.setText(tvMonth.getText().toString() + "-\n" + time);
                        endTime = time.replace("/", "-");
                        currentPage = 1;
                        isLoadMore = false;
                        // Picking the end date completes the filter and immediately reloads page 1
                        // with the keyword and both dates.
                        initData();
                    }
                })
                .setTitleText("请选择结束的时间")
                .setDate(startDate)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent));
        builder.build().show();
    }

}
