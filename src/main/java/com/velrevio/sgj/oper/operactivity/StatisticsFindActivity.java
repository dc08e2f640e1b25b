/*
 * Lists records page by page with optional filters. A filter dialog fills five filter strings and
 * a row of chips, and pull-to-refresh or load-more then sends those filters with a page number in
 * a paged request. The filter strings and the paging fields are shared state: the refresh listener
 * resets currentPage to 1, each successful reply sets it to the served page plus one, and
 * isLoadMore decides whether the new rows replace or extend the list. Removing a chip clears its
 * filter and triggers a refresh. Tapping a row whose status is "5" opens the completed-case screen
 * with that row's details.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.SearchKeyAdapter;
import com.velrevio.sgj.oper.adapter.StatisticsFindAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.KeyBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.dialogfragment.FilterDialogFragment;
import com.velrevio.sgj.oper.listener.OnShaixuanListener;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsFindActivity extends BaseThemeActivity {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gv_key)
    GridView gvKey;

    private SearchKeyAdapter adapterKey;
    /**
     * Chips for the active filters. Each KeyBean's id, from "1" to "4", tells the chip click
     * handler which filter field to clear.
     */
    private List<KeyBean> listKey = new ArrayList<>();

    private StatisticsFindAdapter adapter;
    private List<Xs_list> list = new ArrayList<>();
    /**
     * Limits the automatic refresh in refresh() to its first call.
     */
    private boolean isFirstEnter = true;
    /**
     * Taken from the last successful reply. Load-more stops sending requests once currentPage
     * passes it.
     */
    private int totalPage = 0;
    private boolean isLoadMore = false;
    /**
     * The 1-based page the next request asks for. After a reply for page 2 of 3 it holds 3.
     */
    private int currentPage = 1;

    /**
     * An empty string switches a filter off, and initData then leaves its key out of the request.
     */
    private String xsr_ids = "";
    private String status = "";
    private String resourcename = "";
    private String begintime = "";
    private String endtime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_find);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "统计查询");
        initView();
        refresh();
    }

    private void initView() {
        adapterKey = new SearchKeyAdapter(this, listKey);
        gvKey.setAdapter(adapterKey);
        gvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                // The chip id picks which filter to drop. Date chip "4" clears both ends together
                // because initData sends them as a pair.
                String id1 = listKey.get(position).getId();
                if (id1.equals("1")) {
                    resourcename = "";
                } else if (id1.equals("2")) {
                    xsr_ids = "";
                } else if (id1.equals("3")) {
                    status = "";
                } else if (id1.equals("4")) {
                    begintime = "";
                    endtime = "";
                }
                // Removing by position keeps the chips matched to the filter fields only because
                // shaixuan rebuilds the list with at most one chip per filter.
                listKey.remove(position);
                adapterKey.notifyDataSetChanged();
                // autoRefresh fires the refresh listener, which restarts from page 1 with the
                // remaining filters.
                refreshLayout.autoRefresh();
            }
        });

        adapter = new StatisticsFindAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                Xs_list bean = list.get(position);
                // This local status is the row's own value and shadows the status filter field.
                String status = bean.getSTATUS();
                Utils.print(new Gson().toJson(bean));
                // Taps on rows with any status other than "5" do nothing.
                if (status.equals("5")) {
                    //已结案
                    Intent intent = new Intent(StatisticsFindActivity.this, XsProjectCompleteActivity.class);
                    // The ids are joined to "" so they go into the intent as strings whatever
                    // their type.
                    intent.putExtra("billId",""+bean.getID());
                    intent.putExtra("stationId",""+bean.getRESOURCE_ID());
                    intent.putExtra("stationName", bean.getRESOURCE_NAME());
                    intent.putExtra("date", bean.getCREATE_DATE());
                    intent.putExtra("xsPerson",bean.getXSR_NAME());
                    startActivity(intent);
                }
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull resets paging, so the reply replaces the list instead of extending it.
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Set before the check so the callback finishes the load-more animation rather
                // than the refresh.
                isLoadMore = true;
                // For example, after page 3 of 3 currentPage is 4, which is greater than 3, so no
                // request is sent.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
                } else {
                    initData();
                }
            }
        });

        if (isFirstEnter) {
            isFirstEnter = false;
            // Fires the refresh listener once, which requests the first page.
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        Map<String,String> map = new HashMap<>();
        if (!xsr_ids.equals("")) {
            map.put("xsr_ids",xsr_ids);
        }
        if (!status.equals("")) {
            map.put("status",status);
        }
        if (!resourcename.equals("")) {
            map.put("resourcename",resourcename);
        }
        // The end time is sent only with a begin time. shaixuan sets or clears both together.
        if (!begintime.equals("")) {
            map.put("begintime",begintime);
            map.put("endtime",endtime);
        }
        // Six rows per page. curpage is the page to fetch.
        map.put("pagesize","6");
        map.put("curpage",""+currentPage);

        ApiService api = RetrofitManager.getInstance().createReq(ApiService.class);
        Call<JsonObject> xsList = api.getXsList(map);
        xsList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call,Response<JsonObject> response) {
                // The spinner is stopped before the body is checked, so a missing body or a
                // failing code still ends the animation.
                if (refreshLayout != null) {
                    if (isLoadMore) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }

                if (response.body()==null) return;
                Utils.print(response.body().toString());

                XSPlanBean bean = new Gson().fromJson(response.body().toString(),XSPlanBean.class);
                // Only code 1 updates paging and rows. Any other code leaves the list as it was.
                if (bean.getCode()==1) {
                    totalPage = bean.getMsg().getTotalPages();
                    // The next page is the served page plus one. With curpage 1 and totalPages 1,
                    // currentPage becomes 2, which turns load-more off below.
                    currentPage = bean.getMsg().getCurpage() + 1;

                    if (refreshLayout != null) {
                        if (currentPage > totalPage) {
                            refreshLayout.setEnableLoadmore(false);
                        } else {
                            refreshLayout.setEnableLoadmore(true);
                        }

                        if (isLoadMore) {
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    if (isLoadMore) {
                        // Load-more appends to the end. A refresh clears first so rows from old
                        // filters do not linger.
                        list.addAll(list.size(),bean.getMsg().getXs_list());
                    } else {
                        list.clear();
                        list.addAll(bean.getMsg().getXs_list());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call,Throwable t) {
                // A failure only stops the spinner. The list and the paging fields keep their
                // previous values.
                if (refreshLayout != null) {
                    if (isLoadMore) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.ll_search) {
            FilterDialogFragment fragment = new FilterDialogFragment();
            fragment.setOnShaixuanListener(new OnShaixuanListener() {
                @Override
                public void shaixuan(String resourceName,String xsrIds,String xsrWord,
                                     String statusCode,String statusWord,String beginTime,
                                     String endTime) {
                    // Each time the dialog applies, the chips are rebuilt from scratch, one per
                    // non-empty filter, in the order name, person, status, dates.
                    listKey.clear();
                    if (!resourceName.equals("")) {
                        KeyBean bean = new KeyBean();
                        bean.setId("1");
                        bean.setWord(resourceName);
                        listKey.add(bean);
                    }
                    if (!xsrIds.equals("")) {
                        KeyBean bean1 = new KeyBean();
                        bean1.setId("2");
                        bean1.setWord(xsrWord);
                        listKey.add(bean1);
                    }
                    if (!statusCode.equals("")) {
                        KeyBean bean2 = new KeyBean();
                        bean2.setId("3");
                        bean2.setWord(statusWord);
                        listKey.add(bean2);
                    }
                    // A date range counts only when both ends are given. Otherwise both are
                    // cleared so initData never sends only one of them.
                    if (!beginTime.equals("") && !endTime.equals("")) {
                        begintime = beginTime;
                        endtime = endTime;

                        KeyBean bean2 = new KeyBean();
                        bean2.setId("4");
                        bean2.setWord(beginTime + "-" + endTime);
                        listKey.add(bean2);
                    } else {
                        begintime = "";
                        endtime = "";
                    }

                    // The other filters are stored as given, and an empty value switches that
                    // filter off.
                    resourcename = resourceName;
                    xsr_ids = xsrIds;
                    status = statusCode;
                    adapterKey.notifyDataSetChanged();
                    // Refreshing from page 1 applies the new filters.
                    refreshLayout.autoRefresh();
                }
            });
            fragment.show(getSupportFragmentManager(),"f");
        }
    }
}
