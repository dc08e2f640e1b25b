/*
 * Shows the current user's repair bills in one state in a pull-to-refresh list, loaded whole
 * without paging. state() and open() are protected hooks: a subclass that overrides them changes
 * the requested state and the row target while reusing the loading, refresh and event code.
 * initData sends the user id, the user type and state(). On code "1" it parses the msg array into
 * QiangxiuBean and replaces list in place. Loads start from autoRefresh at creation, from a pull,
 * or from one of three FirstEvent messages. EventBus registration is tied to the view's lifetime.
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
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.QiangxiuBean;
import com.velrevio.sgj.oper.listener.QiangxListAdapter;
import com.velrevio.sgj.oper.operactivity.QiangxiuDetailActivity;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抢修 未处理 (state "0"): the repair bills still to handle; a row opens QiangxiuDetailActivity.
 * The 未解决 and 已解决 tabs are the same list with another state and row target.
 */
public class QiangxiuDealFrgment extends Fragment {
    ListView lv;
    SmartRefreshLayout refreshLayout;
    /**
     * Protected and refilled in place; the adapter and the row click both read it.
     */
    protected List<QiangxiuBean> list = new ArrayList<>();
    private QiangxListAdapter adapter;

    /**
     * Read on every load, including the first, so an override changes every request.
     */
    protected String state() {
        return "0";
    }

    /**
     * Receives the bean at the tapped position.
     */
    protected void open(QiangxiuBean bean) {
        Intent intent = new Intent(getActivity(), QiangxiuDetailActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_qingsao_jianxiu, null);
        lv = (ListView) view.findViewById(R.id.lv_patrol_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        EventBus.getDefault().register(this);
        adapter = new QiangxListAdapter(getActivity(), list, "");
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(list.get(position));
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
        map.put("user_type", MyTools.getUserType());
        map.put("state", state());
        // Unlike the defect and task lists, this request has no paging and no resource filter.
        RetrofitManager.getInstance().createReq(ApiService.class).getQiangxiuList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The view was destroyed, so nothing is updated.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Any other code keeps the current rows.
                    if (object.getString("code").equals("1")) {
                        // "msg" is a JSON array here; the TypeToken gives Gson the
                        // List<QiangxiuBean> type.
                        List<QiangxiuBean> beans = new Gson().fromJson(object.getJSONArray("msg").toString(), new TypeToken<List<QiangxiuBean>>() {
                        }.getType());
                        list.clear();
                        list.addAll(beans);
                        adapter.notifyDataSetChanged();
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
     * A new bill (refreshBill) or a handled one (refreshDealing, refreshDone) changes the lists.
     */
    public void onEventMainThread(FirstEvent event) {
        // Runs on the main thread; any other message is ignored.
        String msg = event.getMsg();
        if (msg.equals("refreshBill") || msg.equals("refreshDealing") || msg.equals("refreshDone")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Lets responses that are still in flight detect that the view was destroyed.
        refreshLayout = null;
    }
}
