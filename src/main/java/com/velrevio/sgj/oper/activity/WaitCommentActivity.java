/*
 * Shows the current user's bills with status 4 in a pull-to-refresh list, six per page, and opens
 * a bill's detail screen on tap. onCreate binds the views, reads the resource id and user type,
 * and builds the adapter, then registers the refresh and load-more listeners and starts an
 * automatic refresh. Both listeners call initData, which posts the query and, on success, either
 * replaces or appends to the shared list. currentPage, totalPage and isLoadMore are shared between
 * the listeners and the response callback: they decide which page is requested next and which
 * finish call stops the spinner. Failure paths go through loadFailure to stop the spinner.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.CommentAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BillBean;
import com.velrevio.sgj.oper.bean.Bill_list;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitCommentActivity extends BaseThemeActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyDB db;
    /**
     * Filled in place and then announced with notifyDataSetChanged. The click handler also indexes
     * this list by adapter position.
     */
    private List<Bill_list> list = new ArrayList<>();
    private CommentAdapter recycleAdapter;

    /**
     * Lets refresh() start an automatic refresh only the first time it runs.
     */
    private boolean isFirstEnter = true;
    /**
     * Total page count from the last successful response; 0 until the first one arrives.
     */
    private int totalPage = 0;
    private boolean isLoadMore = false;
    /**
     * The next page to request. It is reset to 1 on pull-down and set to the server's current page
     * plus one after each successful load.
     */
    private int currentPage = 1;


    /**
     * Read once in onCreate. resource_id is filled only when this equals "1".
     */
    private String userType = "";
    private String mResourceId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_comment);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"待评价");
        db=MyDB.getInstance(this);
        mResourceId=db.getResourceId();
        userType=MyTools.getUserType();
        // initView must run before refresh(), so that the adapter exists before the first response
        // calls notifyDataSetChanged.
        initView();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout e) {
                // A pull-down restarts from page 1 and marks the request as a refresh, so the
                // result replaces the list.
                currentPage=1;
                isLoadMore=false;
                initData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout e) {
                isLoadMore=true;
                // Once currentPage exceeds totalPage, the last page is already shown, so the
                // spinner is closed without sending a request.
                if(currentPage>totalPage){
                    Utils.showTs("没有更多数据啦");
                    e.finishLoadmore();
                    return;
                }
                initData();
            }
        });
        if(isFirstEnter){
            isFirstEnter=false;
            // The listeners are registered first, so this automatic refresh reaches onRefresh and
            // loads page 1.
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        Map<String, String> map =  new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        map.put("status", "4");//待评价
        // Any other user type sends an empty resource_id.
        if(userType.equals("1")){
            map.put("resource_id", mResourceId);
        }else {
            map.put("resource_id", "");
        }
        map.put("page_s", "6");//每页大小
        map.put("cur_page", currentPage+"");//当前页

        RetrofitManager.getInstance().createReq(ApiService.class).getBillList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for a non-success HTTP status; that is handled as a
                // failure.
                if (response.body() == null) {
                    loadFailure();
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" counts as success. The object under "msg" is then mapped to
                    // BillBean with Gson.
                    if (jsonObject.getString("code").equals("1")) {
                        jsonObject = jsonObject.getJSONObject("msg");
                        BillBean bean = new Gson().fromJson(jsonObject.toString(),BillBean.class);
                        totalPage= bean.getLIST_BILL().getTotalPages();
                        // For example, curpage 2 with 3 total pages gives currentPage 3, so
                        // load-more stays enabled. The next response, with curpage 3, gives 4 > 3
                        // and disables it.
                        currentPage=bean.getLIST_BILL().getCurpage()+1;
                        // The field is checked because unbinding sets it to null, and this
                        // callback runs asynchronously.
                        if(refreshLayout!=null){
                            if(currentPage>totalPage){
                                refreshLayout.setEnableLoadmore(false);
                            }else {
                                refreshLayout.setEnableLoadmore(true);
                            }
                            if(isLoadMore){
                                refreshLayout.finishLoadmore();
                            }else {
                                refreshLayout.finishRefresh();
                            }
                        }
                        // A load-more appends the page after the existing items; a refresh
                        // replaces the whole list.
                        if(isLoadMore){
                            list.addAll(list.size(), bean.getLIST_BILL().getBill_list());
                        }else {
                            list.clear();
                            list.addAll(bean.getLIST_BILL().getBill_list());
                        }
                        recycleAdapter.notifyDataSetChanged();
                    } else {
                        loadFailure();
                    }
                } catch (JSONException e) {
                    loadFailure();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadFailure();
            }
        });
    }

    /**
     * Stops whichever spinner the current request started, chosen by isLoadMore, and leaves the
     * list and the paging fields unchanged.
     */
    private void loadFailure() {
        if(refreshLayout!=null) {
            if (isLoadMore) {
                refreshLayout.finishLoadmore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    }

    private void initView() {
        recycleAdapter = new CommentAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(WaitCommentActivity.this, BillDetailActivity.class);
                // position indexes the shared list, so it relies on the adapter showing the items
                // in list order.
                intent.putExtra("bill_id", list.get(position).getID());
                startActivity(intent);
            }
        });
    }
}
