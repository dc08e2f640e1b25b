/*
 * Drives a home screen that shows a greeting, three count tiles and a list of bills from the
 * server. Data loads on pull-down, through refreshFragment, and once automatically on the first
 * view creation. initData resets the counts to "-" and calls getBillListYwHome. It then fills the
 * counts from LIST_COUNT by category "1", "2" and "3", and the list from LIST_BILL. The screen
 * switches between the list, an empty-content panel and a no-network panel. The tiles post
 * FirstEvent "scrollTo" with an index, other buttons open activities, and refreshBadgeNum puts a
 * number on the news button.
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
import android.widget.ImageButton;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.AllProjectActivity;
import com.velrevio.sgj.oper.activity.BillDetailActivity;
import com.velrevio.sgj.oper.activity.MainActivity2;
import com.velrevio.sgj.oper.activity.MineActivity;
import com.velrevio.sgj.oper.activity.NewsActivity;
import com.velrevio.sgj.oper.activity.PublishBillActivity;
import com.velrevio.sgj.oper.adapter.RecycleAdapter;
import com.velrevio.sgj.oper.bean.BillBean;
import com.velrevio.sgj.oper.bean.Bill_list;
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

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.ib_news)
    ImageButton ibNews;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_get_num)
    TextView tvGetNum;
    @BindView(R.id.tv_doing_num)
    TextView tvDoingNum;
    @BindView(R.id.tv_repair_num)
    TextView tvRepairNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.ll_no_content)
    LinearLayout llNoContent;
    @BindView(R.id.ll_doing)
    LinearLayout llDoing;
    @BindView(R.id.ll_daijiedan)
    LinearLayout llDaijiedan;
    @BindView(R.id.ll_daiweixiu)
    LinearLayout llDaiweixiu;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.ib_publish)
    ImageButton ibPublish;
    private RecycleAdapter recycleAdapter;
    Unbinder unbinder;

    /**
     * Bills shown by recycleAdapter; onResponse clears and refills it in place, and the click
     * listener indexes it by position.
     */
    private List<Bill_list> list = new ArrayList<>();
    /**
     * Kept with the fragment instance, so refresh() starts only one automatic refresh even if the
     * view is created again.
     */
    private boolean isFirstEnter = true;
    private QBadgeView qv;
    /**
     * False before the first initData. From the second load on, each initData posts
     * "refreshTabNum" first, so the initial load does not send it.
     */
    private boolean isFirstLoad;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);

        tvName.setText("HI," + MyTools.getUserName() + "你好!");
        // Created once per view; refreshBadgeNum binds it to ibNews on each call.
        qv = new QBadgeView(getActivity());

        initView();
        refresh();

        return view;
    }


    //刷新Fragment
    public void refreshFragment() {
        refreshLayout.autoRefresh();
    }


    private void refresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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


        // The counts show "-" while the request is in flight and keep it if the request fails or
        // returns no usable data.
        tvGetNum.setText("-");
        tvDoingNum.setText("-");
        tvRepairNum.setText("-");

        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        map.put("resource_id", "");

        RetrofitManager
                .getInstance()
                .createReq(ApiService.class)
                .getBillListYwHome(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Stops the refresh animation on every response, before any early return
                        // below.
                        loadFailure();
                        // A null llNoNet means the view was unbound before the reply came, so
                        // nothing else is touched.
                        if (llNoNet == null) {
                            return;
                        }
                        llNoNet.setVisibility(View.GONE);
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {


                                JSONObject jsonObject1 = jsonObject.getJSONObject("msg");
                                Gson gson = new Gson();
                                BillBean billBean = gson.fromJson(jsonObject1.toString(), BillBean.class);


                                // If either part is missing, the counts stay "-" and the previous
                                // list stays on screen.
                                if (billBean.getLIST_BILL() == null || billBean.getLIST_COUNT() == null) {
                                    return;
                                }
                                List<BillBean.LIST_COUNT> LISTCOUNT = billBean.getLIST_COUNT();

                                if (LISTCOUNT != null) {
                                    // Categories missing from LIST_COUNT show "0". For example,
                                    // entries {"1": "4", "3": "2"} give 4, 0 and 2. Type values
                                    // other than "1" to "3" are skipped.
                                    tvGetNum.setText("0");
                                    tvDoingNum.setText("0");
                                    tvRepairNum.setText("0");

                                    for (int i = 0; i < LISTCOUNT.size(); i++) {
                                        String type = LISTCOUNT.get(i).getBillstate_category();
                                        String num = LISTCOUNT.get(i).getBillcount();
                                        if (type.equals("1")) {
                                            tvGetNum.setText(num);
                                        } else if (type.equals("2")) {
                                            tvDoingNum.setText(num);
                                        } else if (type.equals("3")) {
                                            tvRepairNum.setText(num);
                                        }
                                    }
                                }
                                list.clear();
                                list.addAll(billBean.getLIST_BILL().getBill_list());
                                // An empty bill list swaps the RecyclerView for llNoContent, and a
                                // non-empty list swaps it back.
                                if (list.size() == 0) {
                                    recycleView.setVisibility(View.GONE);
                                    llNoContent.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    llNoContent.setVisibility(View.GONE);
                                }
                                recycleAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On failure the no-network panel replaces both the list and the
                        // empty-content panel, and the counts keep "-" from initData.
                        if (llNoNet != null) {
                            llNoNet.setVisibility(View.VISIBLE);
                            recycleView.setVisibility(View.GONE);
                            llNoContent.setVisibility(View.GONE);
                        }
                        loadFailure();
                    }

                });
    }

    //停止刷新
    private void loadFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }

    private void initView() {

        recycleAdapter = new RecycleAdapter(getActivity(), list, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                // Opens BillDetailActivity with the ID of the bill in list at the tapped position.
                intent.putExtra("bill_id", list.get(position).getID());
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing when qv or ibNews is null, that is, before onCreateView or after unbind.
     * Otherwise it binds the badge to the news button and shows num.
     */
    public void refreshBadgeNum(int num) {
        if (qv != null && ibNews != null) {
            qv.bindTarget(ibNews).setBadgeNumber(num);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This class never registers with EventBus and only posts, so unbinding the views is the
        // only cleanup here.
        unbinder.unbind();
    }

    @OnClick({R.id.ib_change, R.id.ll_doing, R.id.ll_daijiedan, R.id.ll_daiweixiu, R.id.ib_search, R.id.ib_publish, R.id.ib_news, R.id.ib_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_change:
                Intent intent0 = new Intent(getActivity(), MainActivity2.class);
                startActivity(intent0);
                break;
            case R.id.ib_menu:
                Intent intent1 = new Intent(getActivity(), MineActivity.class);
                startActivity(intent1);
                break;
            case R.id.ib_news:
                Intent intent2 = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent2);
                break;
            // The tiles do not navigate. They post FirstEvent "scrollTo" with an index and leave
            // the reaction to whatever EventBus subscriber handles it.
            case R.id.ll_doing:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "1"));
                break;
            case R.id.ll_daiweixiu:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "2"));
                break;
            case R.id.ll_daijiedan:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "3"));
                break;
            case R.id.ib_search:
                Intent intent3 = new Intent(getActivity(), AllProjectActivity.class);
                startActivity(intent3);
                break;
            case R.id.ib_publish:
                Intent intent4 = new Intent(getActivity(), PublishBillActivity.class);
                startActivity(intent4);
                break;

        }
    }
}
