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
 * 待维修: orders put off to a next repair date (status "3"); the same screen as the 待接单 tab.
 */
public class WaitRepairFragment extends Fragment {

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
  private List<Bill_list> list = new ArrayList<>();
  private boolean isFirstEnter = true;
  private int totalPage = 0;
  private boolean isLoadMore = false;
  private int currentPage = 1;
  private String userType = "";
  private String mResourceId = "";
  private MyDB db;
  private boolean isFirstLoad;
  private boolean arr[];
  private String category = "0";

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_wait_jiedan, null);
    unbinder = ButterKnife.bind(this, view);

    userType = MyTools.getUserType();
    if (userType.equals("1")) {
      db = MyDB.getInstance(getActivity());
      mResourceId= db.getResourceId();
    }
    arr = new boolean[]{false, false, false, false};
    initView();
    refresh();
    return view;
  }

  public void refreshFragment() {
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
    if (isFirstLoad) {
      EventBus.getDefault().post(new FirstEvent("refreshTabNum"));
    } else {
      isFirstLoad = true;
    }
    tvRepairNum.setText("-");
    tvZichaNum.setText("-");
    tvXunshiNum.setText("-");
    tvBaoyangNum.setText("-");

    Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    map.put("user_type", MyTools.getUserType());
    map.put("status", "3");
    map.put("category", category);
    if (userType.equals("1")) {
      map.put("resource_id", mResourceId);
    } else {
      map.put("resource_id", "");
    }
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
                if (object.getString("code").equals("1")) {
                  JSONObject jsonObject = object.getJSONObject("msg");
                  BillBean bean = new Gson().fromJson(jsonObject.toString(), BillBean.class);
                  List<BillBean.LIST_COUNT> list_COUNT = bean.getLIST_COUNT();
                  if (list_COUNT != null) {
                    tvRepairNum.setText("0");
                    tvZichaNum.setText("0");
                    tvXunshiNum.setText("0");
                    tvBaoyangNum.setText("0");

                    for (int i = 0; i < list_COUNT.size(); i++) {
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
                  if (isLoadMore) {
                    list.addAll(list.size(), bean.getLIST_BILL().getBill_list());
                  } else {
                    list.clear();
                    list.addAll(bean.getLIST_BILL().getBill_list());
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
        intent.putExtra("bill_id", list.get(i).getID());
        startActivity(intent);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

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
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }
}
