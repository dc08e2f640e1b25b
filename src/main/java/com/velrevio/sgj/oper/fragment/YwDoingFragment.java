/*
 * Shows a paged list of bills requested with status "2", with four category counters above the
 * list that act as one-at-a-time filters. Pull-to-refresh resets to page 1 and replaces the list,
 * while load-more appends the next page. Both go through initData, which also fills the counters
 * from the same response. currentPage, totalPage and isLoadMore are shared between the refresh
 * listeners and the asynchronous callback: the callback reads isLoadMore to decide whether to
 * finish a refresh or a load-more, and whether to replace or append. Tapping a counter changes
 * category and calls autoRefresh, which re-enters the same path.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YwDoingFragment extends Fragment {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_repair_num)
    TextView tvRepairNum;
    @BindView(R.id.tv_zicha_num)
    TextView tvZichaNum;
    @BindView(R.id.tv_xunshi_num)
    TextView tvXunshiNum;
    @BindView(R.id.tv_baoyang_num)
    TextView tvBaoyangNum;
    @BindView(R.id.ll_no_content)
    LinearLayout llNoContent;
    @BindView(R.id.ll_baoxiu_num)
    LinearLayout llBaoxiuNum;
    @BindView(R.id.ll_zicha_num)
    LinearLayout llZichaNum;
    @BindView(R.id.ll_xunshi_num)
    LinearLayout llXunshiNum;
    @BindView(R.id.ll_baoyang_num)
    LinearLayout llBaoyangNum;
    Unbinder unbinder;
    private RecycleAdapter recycleAdapter;
    /**
     * The same list object handed to the adapter in initView; onResponse clears or extends it in
     * place and then calls notifyDataSetChanged, and item clicks index into it.
     */
    private List<Bill_list> list = new ArrayList<>();
    /**
     * Lets autoRefresh run only the first time refresh() is called on this instance; a view
     * recreated later gets the listeners again but starts no refresh of its own.
     */
    private boolean isFirstEnter = true;
    /**
     * Page count from the last response; it stays 0 until one arrives, so a load-more before that
     * stops at once because 1 > 0.
     */
    private int totalPage = 0;
    /**
     * Set by whichever listener started the current request; the callback reads it to choose
     * between finishLoadmore plus append and finishRefresh plus replace.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request; after each response it becomes the server's curpage + 1.
     */
    private int currentPage = 1;
    private String userType = "";
    private MyDB db;
    /**
     * Filled from MyDB only for user type "1"; other users send an empty resource_id.
     */
    private String mResourceId = "";
    private String category = "0";
    /**
     * Selection state of the four counters; index i-1 belongs to category i, and after toogle runs
     * at most one entry is true.
     */
    private boolean[] arr;
    /**
     * Starts false and is set by the first initData call, so only the loads after that post the
     * event.
     */
    private boolean isFirstLoad;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_jiedan, null);
        unbinder = ButterKnife.bind(this, view);
        userType = MyTools.getUserType();
        // userType is cached here and initData uses the cached value to pick resource_id, but it
        // sends MyTools.getUserType() afresh as user_type.
        if (userType.equals("1")) {
            db = MyDB.getInstance(getActivity());
            mResourceId = db.getResourceId();
        }
        // All four counters start unselected, matching category "0".
        arr = new boolean[]{false, false, false, false};
        // initView creates recycleAdapter before refresh() can start the first request whose
        // response uses it.
        initView();
        refresh();
        return view;
    }

    /**
     * 刷新Fragment
     */
    public void refreshFragment() {
        // Goes through the OnRefreshListener set in refresh(), so it restarts at page 1 and
        // replaces the list.
        refreshLayout.autoRefresh();
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        //下拉刷新，从第一页开始
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // With isLoadMore false the response replaces the list instead of appending to it.
                isLoadMore = false;
                initData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // currentPage already holds the next page, so exceeding totalPage means the last
                // page has loaded; finishLoadmore must still be called to end the spinner.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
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
     * 加载数据
     */
    private void initData() {
        // The first load posts nothing; every later load posts "refreshTabNum" on the default
        // EventBus before sending its request.
        if (isFirstLoad) {
            EventBus.getDefault().post(new FirstEvent("refreshTabNum"));
        } else {
            isFirstLoad = true;
        }
        // Counters show "-" while the request is in flight and get numbers only if the response
        // carries LIST_COUNT.
        tvRepairNum.setText("-");
        tvZichaNum.setText("-");
        tvXunshiNum.setText("-");
        tvBaoyangNum.setText("-");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        map.put("status", "2");
        map.put("category", category);//工单分类:0全部,1报修,2自查,3巡视,4保养
        if (userType.equals("1")) {
            map.put("resource_id", mResourceId);//按照资源id筛选
        } else {
            map.put("resource_id", "");
        }
        // Six bills per page.
        map.put("page_s", "6");
        map.put("cur_page", currentPage + "");
        Call<JsonObject> billList = RetrofitManager.getInstance().createReq(ApiService.class).getBillList(map);
        billList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body ends the spinner through loadFailure and leaves the list as it
                // was.
                if (response.body() == null) {
                    loadFailure();
                    return;
                }
                // unbind in onDestroyView nulls the bound views, so a response arriving after that
                // returns here without touching them.
                if (tvRepairNum == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject objMsg = jsonObject.getJSONObject("msg");
                        BillBean billBean = new Gson().fromJson(objMsg.toString(), BillBean.class);
                        List<BillBean.LIST_COUNT> listCount = billBean.getLIST_COUNT();
                        // Every counter is zeroed first, so a category absent from LIST_COUNT
                        // shows 0, and types other than "1" to "4" are ignored; entries {1:"5",
                        // 3:"2"} give 5, 0, 2, 0.
                        if (listCount != null) {
                            tvRepairNum.setText("0");
                            tvZichaNum.setText("0");
                            tvXunshiNum.setText("0");
                            tvBaoyangNum.setText("0");
                            for (int i = 0; i < listCount.size(); i++) {
                                String type = listCount.get(i).getBillstate_category();
                                String billcount = listCount.get(i).getBillcount();
                                if (type.equals("1")) {
                                    tvRepairNum.setText(billcount);
                                } else if (type.equals("2")) {
                                    tvZichaNum.setText(billcount);
                                } else if (type.equals("3")) {
                                    tvXunshiNum.setText(billcount);
                                } else if (type.equals("4")) {
                                    tvBaoyangNum.setText(billcount);
                                }
                            }
                        }

                        // Example: curpage 2 of totalPages 3 gives currentPage 3, and 3 > 3 is
                        // false, so load-more stays enabled; curpage 3 gives 4 and disables it.
                        totalPage = billBean.getLIST_BILL().getTotalPages();
                        currentPage = billBean.getLIST_BILL().getCurpage() + 1;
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
                        if (isLoadMore) {//上拉加载
                            // Appending at list.size() keeps earlier pages in front of the new
                            // one.
                            list.addAll(list.size(), billBean.getLIST_BILL().getBill_list());
                        } else {//下拉刷新
                            list.clear();
                            list.addAll(billBean.getLIST_BILL().getBill_list());
                            // Only a refresh switches to or from the empty-state layout; an empty
                            // appended page leaves visibility as it was.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoContent.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoContent.setVisibility(View.GONE);
                            }
                        }
                        recycleAdapter.notifyDataSetChanged();
                    } else {
                        // A code other than "1" is handled like a network failure.
                        loadFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailure();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadFailure();
            }
        });
    }

    /**
     * Ends whichever spinner isLoadMore says is running and leaves the list, page state and "-"
     * counters unchanged; the null check covers failures reported after the view was destroyed.
     */
    private void loadFailure() {
        if (refreshLayout != null) {
            if (isLoadMore) {
                refreshLayout.finishLoadmore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The adapter is built over the list field itself.
        recycleAdapter = new RecycleAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                // position indexes the same list the adapter shows; that bill's ID goes to
                // BillDetailActivity under "bill_id".
                intent.putExtra("bill_id", list.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the asynchronous callbacks check refreshLayout
        // or tvRepairNum for null.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_baoxiu_num, R.id.ll_zicha_num, R.id.ll_xunshi_num, R.id.ll_baoyang_num})
    public void onViewClicked(View view) {
        // Maps each counter row to its category number 1 to 4.
        switch (view.getId()) {
            case R.id.ll_baoxiu_num:
                toogle(1);
                break;
            case R.id.ll_zicha_num:
                toogle(2);
                break;
            case R.id.ll_xunshi_num:
                toogle(3);
                break;
            case R.id.ll_baoyang_num:
                toogle(4);
                break;
        }
    }

    /**
     * Toggles category i (1 to 4): selecting it highlights its counter and greys the other three,
     * and tapping the selected one again clears the filter to "0". Example: with nothing selected,
     * toogle(2) sets category "2" and arr[1] true; a second toogle(2) sets category "0" and arr[1]
     * false.
     */
    private void toogle(int i) {
        // Assumes the counter becomes selected; the loop resets this to "0" if it was already on.
        category = String.valueOf(i);
        for (int j = 0; j < arr.length; j++) {
            if (j == i - 1) {
                if (arr[j]) {
                    category = "0";
                    arr[j] = false;
                    if (j == 0) {
                        tvRepairNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                    } else if (j == 1) {
                        tvZichaNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                    } else if (j == 2) {
                        tvXunshiNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                    } else if (j == 3) {
                        tvBaoyangNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                    }
                } else {
                    if (j == 0) {
                        tvRepairNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    } else if (j == 1) {
                        tvZichaNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    } else if (j == 2) {
                        tvXunshiNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    } else if (j == 3) {
                        tvBaoyangNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    }
                    arr[j] = true;
                }
            } else {
                // Every other counter is deselected, so at most one filter is active.
                arr[j] = false;
                if (j == 0) {
                    tvRepairNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                } else if (j == 1) {
                    tvZichaNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                } else if (j == 2) {
                    tvXunshiNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                } else if (j == 3) {
                    tvBaoyangNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_33));
                }
            }
        }
        // Reloads from page 1 with the new category through the refresh listener.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
