/*
 * Shows a refreshable list of attachments for the station id passed in the starting Intent.
 * onCreate binds views, sets a fixed toolbar title, reads the id, builds the list and adapter,
 * then starts an automatic refresh. Each refresh sends the id as resource_id to getFujian; a
 * response whose code is "1" replaces the shared list with the decoded msg array and tells the
 * adapter to redraw. Failed or unusable responses end the refresh indicator and leave the old list
 * shown.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.FujianAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.FujianBean;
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

public class FujianActivity extends BaseThemeActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FujianAdapter adapter;
    /**
     * The adapter keeps this same list object, so refreshes mutate it in place rather than
     * reassigning it.
     */
    private List<FujianBean> list = new ArrayList<>();
    /**
     * Makes the automatic refresh happen only on the first call to refresh(); later pulls come
     * from the user.
     */
    private boolean isFirstEnter = true;
    private String stationId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fujian);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "附件");
        // Replaces the empty default; if the extra is absent this becomes null and is sent as the
        // request value.
        stationId = getIntent().getStringExtra("stationId");
        // initView must run first: the refresh started next leads to a callback that calls
        // adapter.notifyDataSetChanged().
        initView();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh() triggers the listener set above, which runs initData() exactly as a
            // manual pull would.
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id",stationId);
        RetrofitManager.getInstance().createReq(ApiService.class).getFujian(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stops the spinner on every response, including ones ignored below, so it never
                // stays visible.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Retrofit gives a null body for non-success HTTP responses; returning here keeps
                // the previous list.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    // The Gson tree is turned back into text and reparsed with org.json to read
                    // code and msg.
                    JSONObject obj = new JSONObject(response.body().toString());
                    // A missing code or msg key throws JSONException, caught below; any code other
                    // than "1" is silently ignored.
                    if (obj.getString("code").equals("1")) {
                        JSONArray array = obj.getJSONArray("msg");
                        List<FujianBean> temp = new Gson().fromJson(array.toString(), new TypeToken<List<FujianBean>>() {
                        }.getType());
                        // Clear-then-add swaps the contents atomically from the adapter's view,
                        // since both happen on the main thread before the notify.
                        list.clear();
                        list.addAll(temp);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A network failure keeps the current list and only shows the shared request-error
                // message.
                Utils.showRequestErrorTs();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new FujianAdapter(this, list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
            }
        });
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
