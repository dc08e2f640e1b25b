/*
 * Shows a paged list of patrol tasks with state "7", six per page, inside a SmartRefreshLayout.
 * Pull-to-refresh requests page 1 and replaces the list, while load-more appends the next page.
 * currentPage always holds the page to request next, set from the server's curpage plus one. The
 * adapter shares the list object, so each response changes it in place and calls
 * notifyDataSetChanged. An automatic refresh on first entry sends the first request.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import com.velrevio.sgj.oper.utils.MyTools;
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

public class TimeoutActivity extends BaseThemeActivity {

    /**
     * Shared with the adapter, so it must be changed in place and never replaced.
     */
    private List<Xs_list> list = new ArrayList<>();
    private boolean isFirstEnter = true;
    /**
     * Zero until the first successful response, so a load-more before then finds 1 > 0 and reports
     * no more data.
     */
    private int totalPage = 0;
    /**
     * Set by the listener before initData; it decides whether the response appends or replaces.
     */
    private boolean isLoadMore = false;
    private int currentPage = 1;

    private XSPlanAdapter adapter;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeout);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"超时任务");
        initView();
        // Called after initView so the adapter exists when the first response arrives.
        refresh();
    }

    private void initView() {
        adapter = new XSPlanAdapter(this, list);
        lv.setAdapter(adapter);
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1 and replaces the list.
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // For example, after page 3 of 3 currentPage is 4, which exceeds 3, so only a
                // toast is shown.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
                    return;
                }
                initData();
            }
        });
        // The automatic refresh runs once, and it calls the refresh listener that sends the first
        // request.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        // The page number is sent as a string; the page size is fixed at 6.
        Map map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("state", "7");
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "6");
        map.put("curpage", currentPage + "");
        RetrofitManager.getInstance().createReq(ApiService.class).getPatrolList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Both indicators are stopped on every response, whatever its content.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                // An empty body stops the indicators only. The list stays as it was.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                XSPlanBean bean = new Gson().fromJson(response.body().toString(), XSPlanBean.class);
                // Only code 1 updates paging and the list; other codes leave everything as it was.
                if (bean.getCode() == 1) {
                    totalPage = bean.getMsg().getTotalPages();
                    // For example, curpage 2 with totalPages 2 gives currentPage 3, so load-more
                    // is disabled.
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

                    // Load-more appends the page at the end; a refresh clears the list first.
                    if (isLoadMore) {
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
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }
}
