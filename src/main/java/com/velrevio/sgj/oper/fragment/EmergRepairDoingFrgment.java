/*
 * Shows a searchable, pull-to-refresh list of repair orders requested with state "3" for the
 * current user; tapping any row opens EmergDetailGoonXiaoqueActivity. onCreateView binds the
 * views, initView builds the adapter over list, and refresh wires the pull listener and starts the
 * first load through initData. initData stores the full server result in tempList and copies it
 * into list. The search button and the keyword watcher only refilter tempList locally. Receiving
 * the EventBus message "refreshDone" triggers a reload.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.QiangXiuListAdapter;
import com.velrevio.sgj.oper.operactivity.EmergDetailGoonXiaoqueActivity;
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
 * 紧急维修工单列表
 */
public class EmergRepairDoingFrgment extends Fragment {

    @BindView(R.id.lv_info)
    ListView lvInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    private QiangXiuListAdapter qxlistAdapter;
    /**
     * Rows on screen; handed to the adapter once, then only cleared and refilled in place before
     * notifyDataSetChanged.
     */
    private List<RepairBean2> list = new ArrayList<>();
    /**
     * Stays true until refresh() first runs; it gates the automatic first load and the
     * empty-keyword reset.
     */
    private boolean isFirstEnter = true;
    /**
     * Keyword from the last search click; sent as sel_words on later loads while it is non-empty.
     */
    private String key = "";
    /**
     * Full result of the last successful load, and the source for every local filter.
     */
    List<RepairBean2> tempList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emerg_repair, null);
        // Pairs with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box restores all loaded rows without a request; the isFirstEnter
                // check keeps this from running before refresh(), by which time qxlistAdapter
                // exists.
                if (s.toString().equals("") && !isFirstEnter) {
                    key = "";
                    list.clear();
                    list.addAll(tempList);
                    qxlistAdapter.notifyDataSetChanged();
                }
            }
        });
        initView();
        refresh();
        return view;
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
            // autoRefresh shows the spinner and fires the onRefresh listener above, so the first
            // load runs through initData once per instance.
            refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        qxlistAdapter = new QiangXiuListAdapter(getActivity(), list, "2");
        lvInfo.setAdapter(qxlistAdapter);
        qxlistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                // The click type is not checked, so every row opens the same screen.
                RepairBean2 bean = list.get(position);
                Intent intent = new Intent(getActivity(), EmergDetailGoonXiaoqueActivity.class);
                // Passing the bean as an extra requires RepairBean2 to be Serializable or
                // Parcelable.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of at most 1000 orders with state "3". resource_ids and sel_words are
     * added only when MyTools.getChoose() and key are non-empty.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("state", "3");
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "1000");
        map.put("curpage", "1");
        if (!MyTools.getChoose().equals("")) {
            map.put("resource_ids", MyTools.getChoose());
        }
        if (!key.equals("")) {
            map.put("sel_words", key);
        }
        RetrofitManager.getInstance().createReq(ApiService.class).getQXListApp(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stopping the spinner first means a null body or a parse error cannot leave it
                // running; the null check covers replies that arrive after unbind.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                // tempList and list are replaced only when code is "1" and every item
                // parses.
                List<RepairBean2> parsed = new ArrayList<>();
                // Catching Exception also covers Gson's runtime errors for a malformed item, not
                // just JSONException.
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        JSONArray array = object.getJSONObject("msg").getJSONArray("bug_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            RepairBean2 bean = new Gson().fromJson(obj.toString(), RepairBean2.class);
                            parsed.add(bean);
                        }
                        tempList.clear();
                        tempList.addAll(parsed);
                        list.clear();
                        list.addAll(tempList);
                        qxlistAdapter.notifyDataSetChanged();
                        // "num" is posted after every successful load; this class does not handle
                        // it.
                        EventBus.getDefault().post(new FirstEvent("num"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // On failure the previous rows remain and a generic request error is shown.
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * greenrobot EventBus calls this on the main thread because of its name; only "refreshDone"
     * causes a reload.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshDone")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After unbind the bound fields are null, which is why the network callbacks check
        // refreshLayout.
        unbinder.unbind();
    }

    /**
     * Filters the last loaded rows locally by case-sensitive substring of getFAC_NAME(); an empty
     * key keeps every row. Example: key "B" over "A1" and "B2" leaves "B2". The key is kept for
     * the next server load.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        key = etKeyword.getText().toString();
        // This local list shadows the field; the loop reads this.tempList and leaves it unchanged.
        List<RepairBean2> tempList = new ArrayList<>();
        for (int i = 0; i < this.tempList.size(); i++) {
            RepairBean2 b = this.tempList.get(i);
            if (b.getFAC_NAME().contains(key)) {
                tempList.add(b);
            }
        }
        list.clear();
        list.addAll(tempList);
        qxlistAdapter.notifyDataSetChanged();
    }
}
