/*
 * Shows a paged list of items fetched with getQS using the state filter "5,6", and opens a detail
 * screen for a tapped row. The flow matches the dealing list: onCreateView binds the views,
 * registers with EventBus and reads "tag", initView sets the adapter and the click handler, and
 * refresh() installs the refresh and load-more listeners and triggers the first load. Both
 * listeners set currentPage and isLoadMore before calling initData, whose callback updates the
 * paging fields and replaces or appends to the shared list. A "refreshDone" event also reloads
 * page 1.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.velrevio.sgj.oper.activity.QsDetailDoneNewActivity;
import com.velrevio.sgj.oper.bean.RepairBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.listener.QSListAdapter;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QSDoneFrgment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.lv_patrol_list)
    ListView lvPatrolList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QSListAdapter patrolListAdapter;
    /**
     * Comma-separated value sent as the "state" parameter.
     */
    private String STATECODE = "5,6";
    private List<RepairBean> list = new ArrayList<>();
    private boolean isFirstEnter = true;
    /**
     * Stays 0 until a successful response, so an early load-more only shows the toast.
     */
    private int totalPage = 0;
    private boolean isLoadMore = false;
    private int currentPage = 1;
    private String category = "2";
    private String tag = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_qingsao_jianxiu, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Requires an arguments bundle. The "tag" value becomes xs_type in each request.
        tag = getArguments().getString("tag");
        initView();
        refresh();
        return view;
    }
    /**
     * Sets the category filter and reloads through the refresh listener. Valid only while the
     * views are bound.
     */
    public void setRefresh(String tag){
        category = tag;
        refreshLayout.autoRefresh();
    }
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: a response with curpage 2 and totalPages 2 leaves currentPage at 3, so
                // this branch stops the spinner without a request.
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
            refreshLayout.autoRefresh();
        }
    }
    /**
     * Reads currentPage and isLoadMore, so callers set them first. Pages hold 6 rows.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MyTools.getUserId());
        params.put("state", STATECODE);
        params.put("user_type", MyTools.getUserType());
        params.put("pagesize", "6");
        params.put("curpage", "" + currentPage);
        params.put("xs_type", tag);
        params.put("category", category);
        if (!MyTools.getChoose().equals("")) {
            params.put("resource_ids", MyTools.getChoose());
        }
        //操作员清扫检修
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getQS(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Stopped first so the spinner ends even on a null body or a failing code.
                        // The null check covers callbacks that arrive after unbinding.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        XSPlanBean bean = new Gson().fromJson(response.body().toString(), XSPlanBean.class);
                        if (bean.getCode() == 1) {
                            totalPage = bean.getMsg().getTotalPages();
                            // Points currentPage at the page after the one returned. Load-more is
                            // disabled once it passes totalPage.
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
                            List<RepairBean> dataList = new ArrayList<>();
                            for (int i = 0; i < bean.getMsg().getXs_list().size(); i++) {
                                Xs_list item = bean.getMsg().getXs_list().get(i);
                                RepairBean repairBean = new RepairBean();
                                repairBean.setCREATE_TIME(item.getCREATE_DATE());
                                repairBean.setCOMMITER_NAME(item.getCREATE_PEOPLE());
                                repairBean.setFAC_NAME(item.getRESOURCE_NAME());
                                repairBean.setID(item.getID());
                                repairBean.setCREATE_MODE(item.getCREATE_MODE());
                                dataList.add(repairBean);
                            }
                            // A load-more appends to the end. A refresh clears the list first,
                            // because the adapter keeps this same list instance.
                            if (isLoadMore) {
                                list.addAll(list.size(), dataList);
                            } else {
                                list.clear();
                                list.addAll(dataList);
                            }
                            patrolListAdapter.notifyDataSetChanged();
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
        patrolListAdapter = new QSListAdapter(getActivity(), list, "");
        lvPatrolList.setAdapter(patrolListAdapter);
        // Tapping a row opens QsDetailDoneNewActivity with that row's ID as the "id" extra.
        lvPatrolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RepairBean bean = list.get(position);
                Intent intent = new Intent(getActivity(), QsDetailDoneNewActivity.class);
                intent.putExtra("id", bean.getID());
                startActivity(intent);
            }
        });
    }
    /**
     * Reloads from page 1, as a refresh does.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshDone")) {
            currentPage = 1;
            isLoadMore = false;
            initData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the callbacks guard against, and undoes the EventBus
        // registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
