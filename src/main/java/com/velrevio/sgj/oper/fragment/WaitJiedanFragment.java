/*
 * Shows one tab of work orders ("1", waiting to be taken, unless status is overridden) as a paged,
 * pull-to-refresh list, plus a count per order category. A refresh or a load-more gesture runs
 * initData, which sends the user, status, category filter and page to getBillList. The response
 * callback fills the four counters, updates the paging state, and replaces or appends rows in the
 * list shared with the adapter. Tapping a counter panel toggles a category filter through toogle
 * and reloads from page one. Tapping a row opens the order's detail screen.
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

/**
 * 待接单
 */
public class WaitJiedanFragment extends Fragment {

  /**
   * ButterKnife fills these fields in onCreateView and nulls them in onDestroyView, so network
   * callbacks that arrive later must test them before use.
   */
  @BindView(R.id.recycleView)
  RecyclerView recycleView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.ll_no_content)
  LinearLayout llNoContent;
  @BindView(R.id.tv_repair_num)
  TextView tvRepairNum;
  @BindView(R.id.ll_baoxiu_num)
  LinearLayout llBaoxiuNum;
  @BindView(R.id.tv_zicha_num)
  TextView tvZichaNum;
  @BindView(R.id.ll_zicha_num)
  LinearLayout llZichaNum;
  @BindView(R.id.tv_xunshi_num)
  TextView tvXunshiNum;
  @BindView(R.id.ll_xunshi_num)
  LinearLayout llXunshiNum;
  @BindView(R.id.tv_baoyang_num)
  TextView tvBaoyangNum;
  @BindView(R.id.ll_baoyang_num)
  LinearLayout llBaoyangNum;
  Unbinder unbinder;

  private RecycleAdapter recycleAdapter;
  /**
   * The same instance is handed to the adapter and is only changed in place, never reassigned, so
   * notifyDataSetChanged shows its current contents.
   */
  private List<Bill_list> list = new ArrayList<>();
  /**
   * Keeps the automatic first refresh to the first view created by this fragment instance.
   */
  private boolean isFirstEnter = true;
  /**
   * Page count reported by the last successful response; currentPage holds the next page to
   * request, which is not the page last shown.
   */
  private int totalPage = 0;
  /**
   * Set by the refresh or load-more listener and read by the callback to decide between appending
   * and replacing, and which animation to finish.
   */
  private boolean isLoadMore = false;
  private int currentPage = 1;
  private String userType = "";
  private String mResourceId = "";
  private MyDB db;
  /**
   * False until the first initData call, which then flips it; every later call posts the tab-count
   * event.
   */
  private boolean isFirstLoad;
  /**
   * One highlight flag per counter panel; index i-1 belongs to category i, and at most one flag is
   * true.
   */
  private boolean arr[];
  /**
   * "0" means no category filter; "1" to "4" limit the list to that category.
   */
  private String category = "0";

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without a parent, so layout params from the root tag are not applied against a
    // container.
    View view = inflater.inflate(R.layout.fragment_wait_jiedan, null);
    unbinder = ButterKnife.bind(this, view);

    userType = MyTools.getUserType();
    // Only user type "1" sends a resource id from the local database; other types send an empty
    // one.
    if (userType.equals("1")) {
      db = MyDB.getInstance(getActivity());
      mResourceId= db.getResourceId();
    }
    arr = new boolean[]{false, false, false, false};
    // Must come before refresh so the adapter exists before any response calls
    // notifyDataSetChanged.
    initView();
    refresh();
    return view;
  }

  /** The order status this tab lists: "1", waiting to be taken. */
  protected String status() {
    return "1";
  }

  /**
   * Public entry point for reloading; autoRefresh runs the refresh listener, which restarts from
   * page one.
   */
  public void refreshFragment() {
    refreshLayout.autoRefresh();
  }

  private void refresh() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // A pull always starts over from page one and replaces the list.
        currentPage = 1;
        isLoadMore = false;
        initData();
      }
    });
    refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // currentPage has already moved past the last page (for example 3 with totalPage 2), so no
        // request is sent and only the animation is stopped.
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
    // The first load of the fragment sends no event; every later refresh or load-more asks
    // listeners to update their tab counts.
    if (isFirstLoad) {
      EventBus.getDefault().post(new FirstEvent("refreshTabNum"));
    } else {
      isFirstLoad = true;
    }
    // Placeholders while the request is in flight; they remain if the request fails, since
    // loadFailure does not reset them.
    tvRepairNum.setText("-");
    tvZichaNum.setText("-");
    tvXunshiNum.setText("-");
    tvBaoyangNum.setText("-");

    Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    map.put("user_type", MyTools.getUserType());
    map.put("status", status());
    map.put("category", category);
    if (userType.equals("1")) {
      map.put("resource_id", mResourceId);
    } else {
      map.put("resource_id", "");
    }
    // Page size of six rows; cur_page is the next page index.
    map.put("page_s", "6");
    map.put("cur_page", currentPage + "");

    RetrofitManager.getInstance().createReq(ApiService.class)
        .getBillList(map)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (response.body() != null) {
              Utils.print(response.body().toString());
              try {
                JSONObject object = new JSONObject(response.body().toString());
                // Only code "1" counts as success; any other code, or a missing field raising
                // JSONException, ends in loadFailure.
                if (object.getString("code").equals("1")) {
                  JSONObject jsonObject = object.getJSONObject("msg");
                  BillBean bean = new Gson().fromJson(jsonObject.toString(), BillBean.class);
                  List<BillBean.LIST_COUNT> list_COUNT = bean.getLIST_COUNT();
                  // tvRepairNum is used as the test for all four counters, because unbind nulls
                  // them together.
                  if (list_COUNT != null && tvRepairNum != null) {
                    // Reset first so a category absent from LIST_COUNT shows 0 and not the "-"
                    // placeholder.
                    tvRepairNum.setText("0");
                    tvZichaNum.setText("0");
                    tvXunshiNum.setText("0");
                    tvBaoyangNum.setText("0");

                    for (int i = 0; i < list_COUNT.size(); i++) {
                      //工单类型，1-报修2-自查3-巡视4-保养
                      String billstate_category = list_COUNT.get(i).getBillstate_category();
                      String billcount = list_COUNT.get(i).getBillcount();
                      if (billstate_category.equals("1")) {
                        tvRepairNum.setText(billcount);
                      } else if (billstate_category.equals("2")) {
                        tvZichaNum.setText(billcount);
                      } else if (billstate_category.equals("3")) {
                        tvXunshiNum.setText(billcount);
                      } else if (billstate_category.equals("4")) {
                        tvBaoyangNum.setText(billcount);
                      }
                    }
                  }
                  // Example: curpage 2 of totalPages 2 gives currentPage 3, which exceeds 2, so
                  // load-more is disabled until the next refresh.
                  totalPage = bean.getLIST_BILL().getTotalPages();
                  currentPage = bean.getLIST_BILL().getCurpage() + 1;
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
                  // Load-more appends the new page; a refresh replaces everything and switches
                  // between the list and the empty-state panel.
                  if (isLoadMore) {
                    list.addAll(list.size(), bean.getLIST_BILL().getBill_list());
                  } else {
                    list.clear();
                    list.addAll(bean.getLIST_BILL().getBill_list());
                    if (recycleView != null) {
                      if (list.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        llNoContent.setVisibility(View.VISIBLE);
                      } else {
                        recycleView.setVisibility(View.VISIBLE);
                        llNoContent.setVisibility(View.GONE);
                      }
                    }
                  }
                  // Runs even after the view is gone, since it touches only the adapter and not
                  // the bound fields.
                  recycleAdapter.notifyDataSetChanged();
                } else {
                  loadFailure();
                }
              } catch (JSONException e) {
                loadFailure();
                e.printStackTrace();
              }
            } else {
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
   * Stops whichever animation the current request started so the layout can accept the next
   * gesture.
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

  private void initView() {
    recycleAdapter = new RecycleAdapter(getActivity(), list);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    recycleView.setLayoutManager(manager);
    recycleView.setAdapter(recycleAdapter);
    recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void click(int i) {
        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
        // The adapter position indexes the same list, so the clicked row's order id is passed as
        // "bill_id".
        intent.putExtra("bill_id", list.get(i).getID());
        startActivity(intent);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After unbind the bound fields are null. Late replies rely on the null checks on
    // the bound views.
    unbinder.unbind();
  }

  /**
   * Maps the four counter panels to categories 1 to 4, matching the category codes noted in
   * initData.
   */
  @OnClick({R.id.ll_baoxiu_num, R.id.ll_zicha_num, R.id.ll_xunshi_num, R.id.ll_baoyang_num})
  public void onViewClicked(View view) {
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
   * Example: with panel 1 lit, tapping panel 2 gives arr [false,true,false,false] and category
   * "2"; tapping panel 2 again clears every flag and resets category to "0", which removes the
   * filter.
   */
  private void toogle(int i) {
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
    // autoRefresh goes through the refresh listener, so the new filter is fetched from page one
    // and the list is replaced.
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }
}
