/*
 * Shows a paged list of shift-handover records and opens the detail screen for a tapped record.
 * Pull-to-refresh and load-more both go through initData, which posts the user id, a page size and
 * currentPage. The reply then updates totalPage and currentPage, switches load-more on or off, and
 * either replaces or extends the list. The list instance is shared with the adapter, so each
 * change is followed by notifyDataSetChanged. The listeners must be attached before autoRefresh,
 * because that first refresh is what loads page one.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.JiaojieHisAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.JiaoJIeHisBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JiaoJieHistoryActivity extends BaseThemeActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built once in initView over the same list object, so changes to list show up after a notify
     * call.
     */
    private JiaojieHisAdapter adapter;
    private List<JiaoJIeHisBean> list = new ArrayList<>();
    private boolean isFirstEnter = true;
    /**
     * Stays 0 until the first successful reply, so before that any load-more attempt finds
     * currentPage greater than totalPage and stops.
     */
    private int totalPage = 0;
    /**
     * Tells the reply handler whether to append or replace, and which spinner to finish; refresh
     * resets it and load-more sets it.
     */
    private boolean isLoadMore = false;
    /**
     * Holds the next page to request, not the page on screen; it starts at 1 so the first request
     * asks for page one.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaojie_history);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "交接班记录");
        initView();
        // Runs after initView so the adapter exists before the first reply can call
        // notifyDataSetChanged.
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page one so the reply replaces the whole list.
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: totalPages 3 and the last reply had curpage 3, so currentPage is 4 and
                // no request is sent.
                if (currentPage > totalPage){
                    Utils.showTs("没有更多数据啦");
                    refreshLayout.finishLoadmore();
                    return;
                }
                initData();
            }
        });
        // autoRefresh fires the onRefresh listener set above, which loads the first page.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        // Page size is fixed at 6 rows per request.
        map.put("pagesize", "6");
        map.put("curpage", currentPage + "");
        RetrofitManager.getInstance().createReq(ApiService.class).getjiaojie(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stops the refresh and load-more spinners before the body check, so an empty body
                // does not leave them spinning.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Any other code leaves list and the page counters as they were; the spinners
                    // were already stopped above.
                    if (object.getString("code").equals("1")) {
                        JSONObject msg = object.getJSONObject("msg");
                        totalPage = msg.getInt("totalPages");
                        // The server's page plus one becomes the next page to ask for, e.g.
                        // curpage 2 gives currentPage 3.
                        currentPage = msg.getInt("curpage")+1;
                        if (refreshLayout!=null){
                            // Load-more stays enabled only while the next page is within
                            // totalPages.
                            if (currentPage>totalPage){
                                refreshLayout.setEnableLoadmore(false);
                            }else {
                                refreshLayout.setEnableLoadmore(true);
                            }
                            if (isLoadMore) {
                                refreshLayout.finishLoadmore();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        }
                        JSONObject elements = msg.getJSONObject("elements");
                        JSONArray jsonArray = elements.getJSONArray("elements");
                        Gson gson = new Gson();
                        List<JiaoJIeHisBean> nList = gson.fromJson(jsonArray.toString(), new TypeToken<List<JiaoJIeHisBean>>() {
                        }.getType());
                        // Load-more appends the new page, while refresh clears first so stale rows
                        // from later pages do not remain.
                        if (isLoadMore) {
                            list.addAll(nList);
                        } else {
                            list.clear();
                            list.addAll(nList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    private void initView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(lm);
        adapter = new JiaojieHisAdapter(this, list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(JiaoJieHistoryActivity.this, JiaoJieHistoryDetailActivity.class);
                // The record's ID is passed as the "id" extra that the detail screen reads.
                intent.putExtra("id", list.get(position).getID());
                startActivity(intent);
            }
        });
        recycleView.setAdapter(adapter);
    }
}
