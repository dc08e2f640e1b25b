/*
 * Shows tasks in states 2, 3 and 4 as a paged, pull-to-refresh list of six rows per page. Requests
 * are filtered by the "tag" argument, sent as xs_type, and by a category that setRefresh can
 * change. A refresh resets to page 1 and replaces list, while load-more appends the next page.
 * After each success currentPage is set to the server's page plus one, so it always names the next
 * page to ask for, and load-more stays enabled only while that page exists. Each Xs_list item is
 * copied into a RepairBean for the adapter and the detail screen. Events that reload go through
 * autoRefresh, so they take the same reset path.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.RepairBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.listener.QSListAdapter;
import com.velrevio.sgj.oper.operactivity.QSDetailActivity;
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

/**
 * 待处理: the accepted cleaning/maintenance tasks (state "2,3,4"); a row opens QSDetailActivity
 * to handle it. Paged like QSDealFrgment and QSDoneFrgment.
 */
public class QSNotDealFrgment extends Fragment {
    ListView lvPatrolList;
    SmartRefreshLayout refreshLayout;
    private QSListAdapter patrolListAdapter;
    /**
     * Sent as a single comma-separated state parameter.
     */
    private String STATECODE = "2,3,4";
    private List<RepairBean> list = new ArrayList<>();
    /**
     * A field of the fragment, not of the view. If the view is recreated for the same instance, no
     * automatic refresh happens, and the retained list is shown until the next pull or event.
     */
    private boolean isFirstEnter = true;
    /**
     * Stays 0 until the first successful response.
     */
    private int totalPage = 0;
    /**
     * Decides whether a response replaces list (refresh) or appends to it (load-more).
     */
    private boolean isLoadMore = false;
    /**
     * The page the next request asks for, not the page last shown.
     */
    private int currentPage = 1;
    /**
     * Sent as category; setRefresh overwrites it.
     */
    private String category = "2";
    /**
     * Taken from the arguments in onCreateView and sent as xs_type.
     */
    private String tag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_qingsao_jianxiu, null);
        lvPatrolList = (ListView) view.findViewById(R.id.lv_patrol_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        EventBus.getDefault().register(this);
        // Requires arguments carrying "tag".
        tag = getArguments().getString("tag");
        initView();
        refresh();
        return view;
    }

    /**
     * Needs a live view, since refreshLayout is null after onDestroyView. The new category takes
     * effect because autoRefresh leads to onRefresh, which resets to page 1 before loading.
     */
    public void setRefresh(String tag) {
        category = tag;
        refreshLayout.autoRefresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1 and replaces the rows.
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with totalPage 3, loading page 3 sets currentPage to 4, so a further
                // load-more shows the no-more-data toast and stops without a request.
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

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MyTools.getUserId());
        params.put("state", STATECODE);
        params.put("user_type", MyTools.getUserType());
        // Six rows per page; totalPage comes from the server for this size.
        params.put("pagesize", "6");
        // The page number is sent as a string.
        params.put("curpage", "" + currentPage);
        params.put("xs_type", tag);
        params.put("category", category);
        if (!MyTools.getChoose().equals("")) {
            params.put("resource_ids", MyTools.getChoose());
        }
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getQS(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        // Either a refresh or a load-more may be running, so both are ended.
                        refreshLayout.finishLoadmore();
                        if (response.body() == null) return;
                        XSPlanBean bean = new Gson().fromJson(response.body().toString(), XSPlanBean.class);
                        if (bean.getCode() == 1) {
                            // Example: curpage 1 with totalPages 3 gives currentPage 2 and keeps
                            // load-more enabled; curpage 3 gives currentPage 4 and disables it.
                            totalPage = bean.getMsg().getTotalPages();
                            currentPage = bean.getMsg().getCurpage() + 1;
                            refreshLayout.setEnableLoadmore(currentPage <= totalPage);
                            refreshLayout.finishLoadmore();
                            List<RepairBean> dataList = new ArrayList<>();
                            for (Xs_list item : bean.getMsg().getXs_list()) {
                                RepairBean repairBean = new RepairBean();
                                repairBean.setCREATE_TIME(item.getCREATE_DATE());
                                repairBean.setCOMMITER_NAME(item.getCREATE_PEOPLE());
                                repairBean.setFAC_NAME(item.getRESOURCE_NAME());
                                repairBean.setID(item.getID());
                                repairBean.setCREATE_MODE(item.getCREATE_MODE());
                                // Coordinates are copied only when both are present; otherwise the
                                // RepairBean keeps its default lat and lon.
                                if (item.getLAT() != null && item.getLON() != null) {
                                    repairBean.setLat(Double.valueOf(item.getLAT()));
                                    repairBean.setLon(Double.valueOf(item.getLON()));
                                }
                                dataList.add(repairBean);
                            }
                            // A refresh drops the old rows; a load-more keeps them and appends the
                            // new page after them.
                            if (!isLoadMore) list.clear();
                            list.addAll(dataList);
                            patrolListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On failure there is no toast, and currentPage is unchanged, so the next
                        // load-more asks for the same page again.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    private void initView() {
        // The adapter holds the same list that the responses refill.
        patrolListAdapter = new QSListAdapter(getActivity(), list, "");
        lvPatrolList.setAdapter(patrolListAdapter);
        lvPatrolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), QSDetailActivity.class);
                // The converted RepairBean is sent to the detail screen, not the original Xs_list
                // item.
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * An accepted task (refreshBill) or a handled one (refreshDealing) changes this list.
     */
    public void onEventMainThread(FirstEvent event) {
        // Goes through onRefresh, so both events reset to page 1 and replace the rows.
        if (event.getMsg().equals("refreshBill") || event.getMsg().equals("refreshDealing")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Lets pending responses see that the view is gone.
        refreshLayout = null;
    }
}
