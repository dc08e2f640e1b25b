/*
 * Shows bills with status "4" in a pull-to-refresh list that loads six per page from the server
 * through Retrofit. A refresh resets currentPage to 1 and replaces the list. A load-more requests
 * currentPage and appends the results. After each successful response, currentPage holds the next
 * page to request and totalPage holds the server's page count, which together decide whether
 * load-more stays enabled. The adapter is built on the same list instance, so responses change
 * that list in place and then notify the adapter.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.BillDetailActivity;
import com.velrevio.sgj.oper.adapter.RecycleAdapter;
import com.velrevio.sgj.oper.bean.BillBean;
import com.velrevio.sgj.oper.bean.Bill_list;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已完成
 */

public class YwDoneFragment extends Fragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_no_content)
    LinearLayout llNoContent;
    Unbinder unbinder;
    private RecycleAdapter recycleAdapter;
    /**
     * The adapter is created on this instance in initView, so the code clears and refills it
     * rather than reassigning it.
     */
    private List<Bill_list> list = new ArrayList<>();
    private boolean isFirstEnter = true;
    /**
     * Page count from the last successful response; 0 until then.
     */
    private int totalPage = 0;
    private boolean isLoadMore = false;
    /**
     * Next page to request, not the page on screen; starts at 1.
     */
    private int currentPage = 1;
    /**
     * False until the first initData call, so only later loads post the tab-count event.
     */
    private boolean isFirstLoad;
    private String userType = "";
    private String mResourceId = "";
    private MyDB db;
    private Calendar calendar;
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_yw_done, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Only user type "1" reads a resource id from MyDB; other types keep "" and send an empty
        // resource_id.
        userType = MyTools.getUserType();
        if (userType.equals("1")) {
            db = MyDB.getInstance(getActivity());
            mResourceId = db.getResourceId();
        }
        
        //更新下面日期
        calendar = Calendar.getInstance();                                                              //获取日历
        tvYear.setText(String.valueOf(calendar.get(calendar.YEAR)));
        // Calendar.MONTH counts from zero, so March gives 2 and is shown as 3.
        tvMonth.setText(String.valueOf(calendar.get(calendar.MONTH) + 1));
        // Must run before refresh, because the auto refresh leads to onResponse, which calls
        // notifyDataSetChanged on recycleAdapter.
        initView();
        refresh();
        return inflate;
    }
    
    public void refreshFragment(){
        // Runs the same path as a pull gesture, so onRefresh resets to page 1.
        refreshLayout.autoRefresh();                        //自动刷新
    }
    
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1 with isLoadMore false, so the response replaces the list instead
                // of appending.
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = true;
                // For example, after page 2 of 2 loads, currentPage is 3 and totalPage is 2, so no
                // request is sent and only the loading animation is stopped.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
                } else {
                    initData();
                }
            }
        });
        
        // Auto refresh only on the first pass; the listeners are set every time.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();                    //自动刷新
        }
    }
    
    private void initData() {
        // The first call only sets the flag; each later call posts "refreshTabNum" to the default
        // EventBus before requesting.
        if(isFirstLoad){
            EventBus.getDefault().post(new FirstEvent("refreshTabNum"));
        }
        else{
            isFirstLoad = true;
        }
        
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyTools.getUserId());
        params.put("user_type", MyTools.getUserType());
        params.put("status", "4");
        if(userType.equals("1")){
            params.put("resource_id", mResourceId);
        }
        else{
            params.put("resource_id", "");
        }
        
        // Page size of six rows.
        params.put("page_s", "6");
        params.put("cur_page", currentPage + "");
        
        RetrofitManager.getInstance().createReq(ApiService.class).getBillList(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, which are treated as
                // a failure.
                if (response.body() == null) {
                    loadFailure();                                  //复位刷新布局
                    return;
                }
                
                Utils.print("完成"+response.body().toString());
                
                try {
                    // The Gson JsonObject is reparsed with org.json to read code and msg.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Any code other than "1" only stops the animation and leaves the list and
                    // page counters unchanged.
                    if (code.equals("1")) {
                        JSONObject msg = jsonObject.getJSONObject("msg");
                        BillBean data = new Gson().fromJson(msg.toString(), BillBean.class);
                        totalPage = data.getLIST_BILL().getTotalPages();
                        // For example, if the server reports curpage 1 of totalPages 3,
                        // currentPage becomes 2 and load-more stays enabled.
                        currentPage = data.getLIST_BILL().getCurpage() + 1;
                        
                        // The views can be null when the reply arrives after onDestroyView has
                        // unbound them.
                        if (refreshLayout != null) {
                            if (currentPage > totalPage) {
                                refreshLayout.setEnableLoadmore(false);                 //禁用上拉加载更多
                            } else {
                                refreshLayout.setEnableLoadmore(true);
                            }
                            
                            if (isLoadMore) {
                                refreshLayout.finishLoadmore();                 //结束刷新
                            } else {
                                refreshLayout.finishRefresh();                 //结束刷新
                            }
                        }
                        
                        if (isLoadMore) {
                            // Appends at the end, so earlier pages stay in order above the new
                            // rows.
                            list.addAll(list.size(), data.getLIST_BILL().getBill_list());
                        } else {
                            // On a refresh the old rows are dropped, and the empty placeholder is
                            // decided from this page alone.
                            list.clear();
                            list.addAll(data.getLIST_BILL().getBill_list());
                            
                            if (recycleView != null && llNoContent != null) {
                                if (list.size() == 0) {                                 //无内容页面,不显示
                                    recycleView.setVisibility(View.GONE);
                                    llNoContent.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    llNoContent.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Runs on both paths, because the adapter reads the same list.
                        recycleAdapter.notifyDataSetChanged();
                    } else {
                        loadFailure();                                  //复位刷新布局
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailure();                                  //复位刷新布局
                }
            }
            
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadFailure();                                  //复位刷新布局
            }
        });
    }
    
    /**
     * Stops whichever animation matches the current request kind and leaves data and page counters
     * as they were.
     */
    private void loadFailure() {
        if (refreshLayout != null) {
            if (isLoadMore) {
                refreshLayout.finishLoadmore();                 //结束刷新
            } else {
                refreshLayout.finishRefresh();                 //结束刷新
            }
        }
    }
    
    private void initView() {
        recycleAdapter = new RecycleAdapter(getActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(recycleAdapter);
        
        recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int index) {
                Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                // The index is the adapter position, valid because the adapter shows this same
                // list.
                intent.putExtra("bill_id", list.get(index).getID());
                startActivity(intent);
            }
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the callbacks check them before use.
        unbinder.unbind();
    }
}
