/*
 * Shows four tabbed panels of data for one resource, whose id comes from the launching intent.
 * onCreate binds the views, then initView builds three lists with their adapters, and refresh
 * registers the pull-to-refresh handler and starts one automatic refresh. Both that handler and
 * tab selection run initData. initData reads the shared currentP to choose which panel to show and
 * which endpoint to call; the first panel gets four counts as text and the other three get lists.
 * Two buttons open JiaoJieDoActivity and JiaoJieHistoryActivity.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.JiaoJieGzpAdapter;
import com.velrevio.sgj.oper.adapter.JiaoJieQxAdapter;
import com.velrevio.sgj.oper.adapter.JiaoJieTdAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.JiaoJieGzpBean;
import com.velrevio.sgj.oper.bean.JiaoJieQxBean;
import com.velrevio.sgj.oper.bean.JiaoJieTdBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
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

/**
 * 交接班
 */
public class JiaoJieActivity extends BaseThemeActivity implements TabLayout.OnTabSelectedListener{


    /**
     * Bound to the recycleViewQX id; it shows the JiaoJieQxBean list loaded for tab 1.
     */
    @BindView(R.id.recycleViewQX)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_a_1)
    TextView tvA1;
    @BindView(R.id.tv_a_2)
    TextView tvA2;
    @BindView(R.id.tv_a_3)
    TextView tvA3;
    @BindView(R.id.tv_a_4)
    TextView tvA4;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.recycleViewGZP)
    RecyclerView recycleViewGZP;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.recycleViewTd)
    RecyclerView recycleViewTd;
    @BindView(R.id.ll_04)
    LinearLayout ll04;

    /**
     * Index of the selected tab, expected 0 to 3. Only onTabSelected changes it, and initData
     * reads it to pick the panel and the request.
     */
    private int currentP = 0;

    /**
     * Each adapter is built in initView over the list with the same suffix below, and the
     * responses refill those lists in place instead of reassigning them.
     */
    private JiaoJieQxAdapter adapter;
    private JiaoJieGzpAdapter adapter2;
    private JiaoJieTdAdapter adapter3;
    private List<JiaoJieQxBean> list = new ArrayList<>();
    private List<JiaoJieGzpBean> list2 = new ArrayList<>();
    private List<JiaoJieTdBean> list3 = new ArrayList<>();
    /**
     * Makes the automatic refresh in refresh() happen only once per activity instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Resource id from the launching intent. It is null when the extra is absent, and it is sent
     * as resource_id with every request and passed on to JiaoJieDoActivity.
     */
    private String id = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks views up in the window. Binding
        // must come before initView and refresh, because both use the bound fields.
        setContentView(R.layout.activity_jiaojie);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "交接班");
        // Read before refresh() so that the first request already carries the id.
        id = getIntent().getStringExtra("id");
        initView();
        // Starts the first load. Because currentP is still 0 at this point, that load is for the
        // first tab.
        refresh();
    }


    /**
     * Installs the pull-to-refresh handler and then triggers it once. Every pull therefore reloads
     * whichever tab currentP names.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh shows the refresh header and fires the listener set above, which is why
            // the listener must be registered first.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the single request parameter, then shows the current tab's panel, hides the other
     * three, and sends that tab's request. A currentP outside 0 to 3 matches no case, so no panel
     * changes and no request is sent.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id",id);
        switch (currentP) {
            case 0:
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                ll03.setVisibility(View.GONE);
                ll04.setVisibility(View.GONE);
                // Tab 0: the response's msg object carries four counts, which are shown as text.
                RetrofitManager.getInstance().createReq(ApiService.class)
                        .getJiaoJieAlarm(map)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // The callback can arrive after unbind has nulled the bound
                                // fields, hence this check. The animation is ended before any
                                // other handling, so it stops on every return path.
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }

                                // Retrofit leaves the body null for unsuccessful HTTP responses,
                                // such as a 500; those show a toast and stop here.
                                if (response.body() == null) {
                                    Utils.showTs("数据请求失败");
                                    return;
                                }
                                // Logs the raw body through the project's Utils before parsing it.
                                Utils.print(response.body().toString());
                                try {
                                    // The Gson tree is turned into text and parsed again with
                                    // org.json. A missing code or msg key throws JSONException,
                                    // which is caught below and shows the same toast as a null
                                    // body.
                                    JSONObject jobj = new JSONObject(response.body().toString());
                                    String code = jobj.getString("code");
                                    // Only code "1" updates the views. Any other value leaves the
                                    // previous contents on screen and shows no message.
                                    if (code.equals("1")) {
                                        //成功
                                        JSONObject jobjMsg = jobj.getJSONObject("msg");
                                        String COUNT_TOTAL = jobjMsg.getString("COUNT_TOTAL");
                                        String COUNT_SJGJ = jobjMsg.getString("COUNT_SJGJ");
                                        String COUNT_YCGJ = jobjMsg.getString("COUNT_YCGJ");
                                        String COUNT_HLGJ = jobjMsg.getString("COUNT_HLGJ");
                                        // The order is reversed relative to the reads: tvA1 shows
                                        // COUNT_HLGJ and tvA4 shows COUNT_TOTAL.
                                        tvA1.setText(COUNT_HLGJ);
                                        tvA2.setText(COUNT_YCGJ);
                                        tvA3.setText(COUNT_SJGJ);
                                        tvA4.setText(COUNT_TOTAL);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showTs("数据请求失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // Covers network and conversion failures: shows the request-error
                                // toast, then ends the refresh animation.
                                Utils.showRequestErrorTs();
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                break;
            case 1:
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.VISIBLE);
                ll03.setVisibility(View.GONE);
                ll04.setVisibility(View.GONE);
                // Tab 1: msg is an array converted into JiaoJieQxBean items for the list shown in
                // recycleView.
                RetrofitManager.getInstance().createReq(ApiService.class)
                        .getJiaoJieQx(map)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }

                                if (response.body() == null) {
                                    Utils.showTs("数据请求失败");
                                    return;
                                }
                                Utils.print(response.body().toString());
                                try {
                                    JSONObject jobj = new JSONObject(response.body().toString());
                                    String code = jobj.getString("code");
                                    if (code.equals("1")) {
                                        //成功
                                        JSONArray jarrMsg = jobj.getJSONArray("msg");
                                        // The TypeToken carries the generic element type to Gson.
                                        // An empty msg array gives an empty list, which empties
                                        // the panel.
                                        List<JiaoJieQxBean> listtt = new Gson().fromJson(jarrMsg.toString(), new TypeToken<List<JiaoJieQxBean>>() {}.getType());
                                        // The same list object that initView handed to the adapter
                                        // is cleared and refilled. notifyDataSetChanged then makes
                                        // the RecyclerView rebind all its rows.
                                        list.clear();
                                        list.addAll(listtt);
                                        adapter.notifyDataSetChanged();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showTs("数据请求失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Utils.showRequestErrorTs();
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                break;
            case 2:
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.GONE);
                ll03.setVisibility(View.VISIBLE);
                ll04.setVisibility(View.GONE);
                // Tab 2 follows the same flow as tab 1, filling list2 with JiaoJieGzpBean items
                // for recycleViewGZP through adapter2.
                RetrofitManager.getInstance().createReq(ApiService.class)
                        .getJiaoJieGzp(map)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }

                                if (response.body() == null) {
                                    Utils.showTs("数据请求失败");
                                    return;
                                }
                                Utils.print(response.body().toString());
                                try {
                                    JSONObject jobj = new JSONObject(response.body().toString());
                                    String code = jobj.getString("code");
                                    if (code.equals("1")) {
                                        //成功
                                        JSONArray jarrMsg = jobj.getJSONArray("msg");
                                        List<JiaoJieGzpBean> listtt = new Gson().fromJson(jarrMsg.toString(), new TypeToken<List<JiaoJieGzpBean>>() {}.getType());
                                        list2.clear();
                                        list2.addAll(listtt);
                                        adapter2.notifyDataSetChanged();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showTs("数据请求失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Utils.showRequestErrorTs();
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                break;
            case 3:
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.GONE);
                ll03.setVisibility(View.GONE);
                ll04.setVisibility(View.VISIBLE);
                // Tab 3 follows the same flow, filling list3 with JiaoJieTdBean items for
                // recycleViewTd through adapter3.
                RetrofitManager.getInstance().createReq(ApiService.class)
                        .getJiaoJieTd(map)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }

                                if (response.body() == null) {
                                    Utils.showTs("数据请求失败");
                                    return;
                                }
                                Utils.print(response.body().toString());
                                try {
                                    JSONObject jobj = new JSONObject(response.body().toString());
                                    String code = jobj.getString("code");
                                    if (code.equals("1")) {
                                        //成功
                                        JSONArray jarrMsg = jobj.getJSONArray("msg");
                                        List<JiaoJieTdBean> listtt = new Gson().fromJson(jarrMsg.toString(), new TypeToken<List<JiaoJieTdBean>>() {}.getType());
                                        list3.clear();
                                        list3.addAll(listtt);
                                        adapter3.notifyDataSetChanged();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showTs("数据请求失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Utils.showRequestErrorTs();
                                if(refreshLayout != null){
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                break;

        }
    }

    /**
     * Gives each of the three RecyclerViews a vertical layout manager and an adapter over its
     * list. The item click listeners do nothing.
     */
    private void initView() {
        // Adding the listener does not report the tab that is already selected, so the first load
        // relies on the autoRefresh in refresh().
        tabLayout.addOnTabSelectedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new JiaoJieQxAdapter(this,list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {

            }
        });
        recycleView.setAdapter(adapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewGZP.setLayoutManager(layoutManager2);
        adapter2 = new JiaoJieGzpAdapter(this,list2);
        adapter2.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {

            }
        });
        recycleViewGZP.setAdapter(adapter2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewTd.setLayoutManager(layoutManager3);
        adapter3 = new JiaoJieTdAdapter(this,list3);
        adapter3.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {

            }
        });
        recycleViewTd.setAdapter(adapter3);
    }

    /**
     * Stores the new position and loads it at once, without the refresh animation. For example,
     * tapping the third tab sets currentP to 2, shows ll03 and calls getJiaoJieGzp.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
            currentP = tab.getPosition();
        initData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so reloading the same tab needs a pull to refresh.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * One handler serves both bound buttons; the clicked view's id decides which screen opens.
     */
    @OnClick({R.id.btnRight, R.id.btn_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // The new screen receives a fixed string under key "a" and the resource id under
                // key "id".
                Intent intent = new Intent(this, JiaoJieDoActivity.class);
                intent.putExtra("a", "巡视单,0,236,2,电气I种票,0,0,0,电气II种票,0,0,0");
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.btn_history:
                // The history screen is opened without the resource id.
                startActivity(new Intent(this, JiaoJieHistoryActivity.class));
                break;
        }
    }
}
