/*
 * Shows a paged list of items fetched with getQS and lets the user accept one through a confirm
 * dialog. onCreateView binds the views, registers with EventBus, reads the "tag" argument, builds
 * the adapter in initView, then refresh() installs the pull-to-refresh and load-more listeners and
 * starts the first load. Each listener sets currentPage and isLoadMore, then calls initData. The
 * response callback updates totalPage and currentPage, and it replaces or appends to list, which
 * the adapter shares. Accepting an item calls jdQsJx, reloads the list and posts events for other
 * subscribers.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velrevio.sgj.oper.bean.RepairBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.listener.OnReceiveOrderListener;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QSDealFrgment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.lv_patrol_list)
    ListView lvPatrolList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private QSListAdapter patrolListAdapter;
    /**
     * Sent as the "state" filter on every list request, passed through unchanged as a
     * comma-separated string.
     */
    private String STATECODE = "1,7";
    private List<RepairBean> list = new ArrayList<>();
    /**
     * Makes the initial autoRefresh in refresh() fire only the first time refresh() runs on this
     * instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Set from each successful response. While it is still 0, currentPage 1 exceeds it, so a
     * load-more before the first response only shows the toast.
     */
    private int totalPage = 0;
    /**
     * Decides whether a successful response appends to list or replaces it, and which indicator is
     * finished.
     */
    private boolean isLoadMore = false;
    /**
     * Page number sent as curpage. A successful response sets it to the server's page plus one, so
     * it names the next page to fetch.
     */
    private int currentPage = 1;
    /**
     * Sent as the category parameter. setRefresh replaces it.
     */
    private String category = "2";
    private String tag = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_qingsao_jianxiu, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. The "tag" string becomes the xs_type parameter of
        // each request.
        tag = getArguments().getString("tag");
        initView();
        // Runs after binding because it uses refreshLayout.
        refresh();
        return view;
    }
    /**
     * Replaces the category filter and reloads from page 1 through the refresh listener.
     * refreshLayout is only set between onCreateView and onDestroyView, so this must be called
     * within that span.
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
                // Example: after a response with curpage 3 and totalPages 3, currentPage is 4, so
                // this branch stops the spinner instead of sending a request.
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
     * Builds the query from the shared paging fields and the user data, so callers must set
     * currentPage and isLoadMore first. The page size is fixed at 6.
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
        // resource_ids is added only when the stored choice is non-empty.
        if (!MyTools.getChoose().equals("")) {
            params.put("resource_ids", MyTools.getChoose());
        }
        Utils.print(params.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getQS(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Both indicators are stopped before any other check, so a null body or a
                        // code other than 1 still ends the spinner. The null test covers a
                        // response that arrives after onDestroyView has unbound the views.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        XSPlanBean bean = new Gson().fromJson(response.body().toString(), XSPlanBean.class);
                        if (bean.getCode() == 1) {
                            // Example: curpage 2 with totalPages 3 gives currentPage 3, so
                            // load-more stays enabled. The next page returns curpage 3, giving 4 >
                            // 3, which disables load-more.
                            totalPage = bean.getMsg().getTotalPages();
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
                            // Copies five fields of each returned row into a RepairBean, the type
                            // the adapter displays.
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
                            // list is the same instance the adapter holds, so it is changed in
                            // place rather than reassigned.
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
        patrolListAdapter = new QSListAdapter(getActivity(), list, "1");
        lvPatrolList.setAdapter(patrolListAdapter);
        // The adapter calls receive with a row position. The item's ID is read from list only when
        // YES is pressed.
        patrolListAdapter.setOnListener(new OnReceiveOrderListener() {
            @Override
            public void receive(int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定接收该工单吗？");
                builder.setNegativeButton("NO", null);
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        receiverData(String.valueOf(list.get(position).getID()));
                    }
                });
                builder.show();
            }
        });
    }
    /**
     * Accepts the item with the given ID for the current user and reports the outcome with a
     * toast.
     */
    private void receiverData(String id) {
        RetrofitManager.getInstance().createReq(ApiService.class)
                .jdQsJx(MyTools.getUserId(), id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            Utils.showRequestErrorTs();
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject json = new JSONObject(response.body().toString());
                            // getString returns the code as text whether the server sends a number
                            // or a string. A missing code throws and ends in the catch block.
                            if (json.getString("code").equals("1")) {
                                Utils.showTs("您已成功接单");
                                // On success the list reloads here, and three events are posted to
                                // other EventBus subscribers.
                                if (refreshLayout != null) {
                                    refreshLayout.autoRefresh();
                                }
                                EventBus.getDefault().post(new FirstEvent("refreshBill"));
                                EventBus.getDefault().post(new FirstEvent("refreshNum"));
                                EventBus.getDefault().post(new FirstEvent("gotoWait"));
                            } else {
                                Utils.showRequestErrorTs();
                            }
                        } catch (JSONException e) {
                            Utils.showRequestErrorTs();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets lvPatrolList and refreshLayout to null, which is why the network callbacks
        // test refreshLayout before using it. Unregistering pairs with the register in
        // onCreateView, so a recreated view can register again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls this by its method name, on the main thread. Like a pull refresh, it resets
     * currentPage and isLoadMore, so the request reloads the list from page 1.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshDealing")) {
            currentPage = 1;
            isLoadMore = false;
            initData();
        }
    }
}
