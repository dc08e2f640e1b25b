/*
 * Shows lists of Buka application records for the current user in three views, chosen by the
 * ll_01, ll_02 and ll_03 buttons, and only the ll_01 view also has two tabs that split it by
 * approver_state. The fields type and approver_state hold the current query. Every switch of
 * button or tab changes them, clears the list and calls autoRefresh. autoRefresh fires the refresh
 * listener, which calls initData; initData posts the query to getBukaRecord and refills the
 * adapter. Tapping a row opens BukaRecordDetailActivity with the record's ID, and a "refreshBuka"
 * EventBus message reloads the current view.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.velrevio.sgj.oper.adapter.BukaRecordAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BukaRecordBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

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
 * 模块名：补卡申请记录
 */
public class BukaRecordActivity extends BaseThemeActivity {

    //待处理的，我的，抄送我的

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_02)
    TextView tv02;

    /**
     * Shared with the adapter by reference: it is cleared and refilled in place and never
     * replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<BukaRecordBean> list = new ArrayList<>();
    private BukaRecordAdapter adapter;

    /**
     * Allows the single automatic load on first entry; later loads come from tabs, buttons,
     * pull-to-refresh or the EventBus message.
     */
    private boolean isFirstEnter = true;

    /**
     * Sent unchanged as the "type" query parameter, and onViewClicked is the only method that
     * changes it.
     */
    private String type = "1"; //0我的，1待我处理，2抄送我

    /**
     * Sent as one string, commas included, so "1,2" reaches the server as a single parameter
     * value; both the tab listener and onViewClicked set it.
     */
    private String approver_state = "0"; //0待处理，1,2已处理

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buka_record);
        // Binding must follow setContentView so the views exist, and it must come before initView,
        // which uses them.
        ButterKnife.bind(this);
        // Stays registered until onDestroy; while registered, onEventMainThread receives every
        // FirstEvent that is posted.
        EventBus.getDefault().register(this);
        ToolbarTool.configToolbar(this, "补卡申请记录");
        initView();
        // Runs after initView because the first refresh calls initData, whose response handler
        // needs the adapter to exist.
        refresh();
    }

    private void refresh() {
        // Every reload goes through this listener, whether the user pulls down or the code calls
        // autoRefresh; initData has no other caller.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        if (isFirstEnter){
            isFirstEnter = false;
            // autoRefresh shows the spinner and fires the listener set above, so the first load
            // starts here.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the query from the user id and the current type and approver_state; for example,
     * after ll_02 is tapped it sends type=0 and approver_state=0,1,2.
     */
    private void initData(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("type", type);
        map.put("approver_state", approver_state);

        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getBukaRecord(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stops the spinner on every reply, including an empty one, so the layout does not
                // stay in its loading state.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // An empty body ends here and leaves the list as it was; after a switch of tab or
                // button that list is already empty.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only code "1" replaces the list, and any other code leaves it unchanged. A
                    // missing "code" or "msg" key throws JSONException, which is caught below, and
                    // the "msg" array is parsed into beans with Gson.
                    if (object.getString("code").equals("1")) {
                        JSONArray data = object.getJSONArray("msg");
                        List<BukaRecordBean> records = new Gson().fromJson(data.toString(), new TypeToken<List<BukaRecordBean>>() {
                        }.getType());
                        // Clearing and adding in place keeps the list that the adapter holds
                        // valid.
                        list.clear();
                        list.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only stops the spinner, and the list keeps whatever it showed
                // before.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initView() {
        // Tab position 0 stands for approver_state "0" and position 1 for "1,2"; the listener
        // below depends on this order.
        tabLayout.addTab(tabLayout.newTab().setText("待我处理的"));
        tabLayout.addTab(tabLayout.newTab().setText("我已处理的"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the list first, so rows from the other tab are not shown while the
                // request runs. Reselecting the current tab goes to onTabReselected, which does
                // nothing, so it does not reload.
                if (tab.getPosition() == 0) {
                    approver_state = "0";
                    list.clear();
                } else if (tab.getPosition() == 1) {
                    approver_state = "1,2";
                    list.clear();
                }
                adapter.notifyDataSetChanged();
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new BukaRecordAdapter(this, list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(BukaRecordActivity.this, BukaRecordDetailActivity.class);
                // Sends the record's ID under the key "id" for the detail screen to read.
                intent.putExtra("id", list.get(position).getID());
                startActivity(intent);
            }
        });
        recycleView.setAdapter(adapter);
    }

    @OnClick({R.id.ll_01, R.id.ll_02, R.id.ll_03})
    public void onViewClicked(View view) {
        // Each case shows its own icon and text in btn_blue and greys out the other two, then
        // resets the query, clears the list and reloads.
        switch (view.getId()) {
            case R.id.ll_01:
                iv01.setBackgroundResource(R.mipmap.pic_shenpi_daichuli);
                tv01.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                iv02.setBackgroundResource(R.mipmap.pic_shenpi_wode2);
                tv02.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                iv03.setBackgroundResource(R.mipmap.pic_shenpi_chaosong2);
                tv03.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                type = "1";
                approver_state = "0";
                list.clear();
                adapter.notifyDataSetChanged();
                tabLayout.setVisibility(View.VISIBLE);
                // Selecting tab 0 keeps the visible tab in line with approver_state "0" set above.
                tabLayout.getTabAt(0).select();
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_02:
                iv01.setBackgroundResource(R.mipmap.pic_shenpi_daichuli2);
                tv01.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                iv02.setBackgroundResource(R.mipmap.pic_shenpi_wode);
                tv02.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                iv03.setBackgroundResource(R.mipmap.pic_shenpi_chaosong2);
                tv03.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                // The "my own" view and the "copied to me" view both cover states 0, 1 and 2 in
                // one list, so the tab bar is hidden for them.
                type = "0";
                approver_state = "0,1,2";
                list.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.autoRefresh();
                tabLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_03:
                iv01.setBackgroundResource(R.mipmap.pic_shenpi_daichuli2);
                tv01.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                iv02.setBackgroundResource(R.mipmap.pic_shenpi_wode2);
                tv02.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                iv03.setBackgroundResource(R.mipmap.pic_shenpi_chaosong);
                tv03.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                type = "2";
                approver_state = "0,1,2";
                list.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.autoRefresh();
                tabLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void onEventMainThread(FirstEvent event) {
        // Only the "refreshBuka" message reloads, and it keeps the current type and
        // approver_state.
        if (event.getMsg().equals("refreshBuka")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
