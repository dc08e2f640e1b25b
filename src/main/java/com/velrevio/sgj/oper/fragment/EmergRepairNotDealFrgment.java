/*
 * Lists the accepted defects in state "2" with the same load and refresh flow as the state "6"
 * list, and adds an action to start eliminating a defect. The adapter reports a click type and a
 * position: type 0 opens the detail screen, and any other type calls begin with the record id.
 * Each reload goes through initData, which is triggered by autoRefresh at creation, by a pull, by
 * a "refreshDealing" event or by a successful begin. A successful load replaces list in place and
 * posts "num". A successful begin also posts "refreshDone", which the state "6" list and
 * QiangxiuDealFrgment reload on. EventBus registration and refreshLayout live only as long as the
 * view.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.QiangXiuListAdapter;
import com.velrevio.sgj.oper.operactivity.EmergDetailActivity;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 待消缺: accepted defects (state "2"). A row opens the read-only detail; its 消缺 button starts
 * the elimination (begindo_bug), which moves the defect to 消缺中.
 */
public class EmergRepairNotDealFrgment extends Fragment {

    ListView lvInfo;
    SmartRefreshLayout refreshLayout;
    private QiangXiuListAdapter qxlistAdapter;
    /**
     * Shared with the adapter and refilled in place; click positions index into it.
     */
    private List<RepairBean2> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emerg_repair, null);
        lvInfo = (ListView) view.findViewById(R.id.lv_info);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        EventBus.getDefault().register(this);
        // Same adapter as the state "6" list but built with mode "1".
        qxlistAdapter = new QiangXiuListAdapter(getActivity(), list, "1");
        lvInfo.setAdapter(qxlistAdapter);
        qxlistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                RepairBean2 bean = list.get(position);
                // Type 0 is the row itself; any other type, for example 1, starts the elimination
                // without opening anything.
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), EmergDetailActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else {
                    // Only the record id is sent; the bean stays in the list until the reload
                    // replaces it.
                    begin(bean.getRECORD_ID());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Fires the refresh listener, which runs the first load.
        refreshLayout.autoRefresh();
        return view;
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        // State "2"; the rest of the request (1000-row single page, optional resource filter)
        // matches the state "6" list.
        map.put("state", "2");
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "1000");
        map.put("curpage", "1");
        if (!MyTools.getChoose().equals("")) {
            map.put("resource_ids", MyTools.getChoose());
        }
        RetrofitManager.getInstance().createReq(ApiService.class).getQXListApp(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The view was destroyed, so nothing is updated.
                if (refreshLayout == null) return;
                // Stopped before the body check so an empty body still ends the refresh.
                refreshLayout.finishRefresh();
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        // Each entry of msg.bug_list is parsed into its own RepairBean2.
                        JSONArray array = object.getJSONObject("msg").getJSONArray("bug_list");
                        list.clear();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(new Gson().fromJson(array.getJSONObject(i).toString(), RepairBean2.class));
                        }
                        qxlistAdapter.notifyDataSetChanged();
                        // Posted after each successful load, even when bug_list is empty.
                        EventBus.getDefault().post(new FirstEvent("num"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * 开始消缺: on code "1" this list reloads and the 消缺中 list (refreshDone) picks the defect up.
     */
    private void begin(String recordId) {
        // Sends only the record and user ids; the resource filter is not part of this request.
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordId);
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).doingBug(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body gives no toast and no reload, so the row stays in the list.
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        Utils.showTs("已开始消缺");
                        // initData is asynchronous, so refreshDone goes out before this list's
                        // reload has finished.
                        initData();
                        EventBus.getDefault().post(new FirstEvent("refreshDone"));
                    } else {
                        // For any code other than "1", the server's msg text is shown as is.
                        Utils.showTs(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Runs on the main thread; only "refreshDealing" reloads this list, and other messages are
     * ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshDealing")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Lets pending list responses see that the view is gone; begin's own callback does not
        // read refreshLayout.
        refreshLayout = null;
    }
}
