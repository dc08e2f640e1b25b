/*
 * Shows a searchable, pull-to-refresh list of repair orders requested with state "1", and lets the
 * user open an order or accept it after confirming. onCreateView binds the views, builds the
 * adapter in initView, then calls refresh, which wires the pull listener and starts the first load
 * through initData. initData stores the full server result in tempList and copies it into list,
 * the list the adapter was built with. The search button and the keyword watcher only refilter
 * tempList into list locally. A successful accept in commit reloads the list and posts an EventBus
 * message, and this fragment also reloads when it receives that same message.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 紧急维修工单列表
 */
public class EmergRepairDealFrgment extends Fragment {

    @BindView(R.id.lv_info)
    ListView lvInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    private QiangXiuListAdapter qxlistAdapter;
    /**
     * Rows currently shown; handed to the adapter once in initView and never reassigned, so every
     * update clears and refills it in place and then calls notifyDataSetChanged.
     */
    private List<RepairBean2> list = new ArrayList<>();
    /**
     * Stays true until refresh() first runs for this instance; it gates both the automatic first
     * load and the empty-keyword reset.
     */
    private boolean isFirstEnter = true;
    /**
     * Keyword from the last search click; sent as sel_words on later server loads while it is
     * non-empty.
     */
    private String key = "";
    /**
     * Full result of the last successful load; local filtering always reads from this copy, so
     * searching needs no new request.
     */
    List<RepairBean2> tempList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emerg_repair, null);
        // Registration here pairs with unregister in onDestroyView, so events reach this fragment
        // only while its view exists.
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
                // Clearing the box restores every loaded row without a request; isFirstEnter is
                // true only before refresh() runs, and that happens after initView has created
                // qxlistAdapter.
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
                // Both a pull-down and autoRefresh end here; initData stops the spinner in both of
                // its callbacks.
                initData();
            }
        });
        // Only the first call per instance loads automatically; autoRefresh shows the spinner and
        // fires the onRefresh listener above, which calls initData.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        qxlistAdapter = new QiangXiuListAdapter(getActivity(), list, "0");
        lvInfo.setAdapter(qxlistAdapter);
        qxlistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, final int position) {
                // Type 0 opens the detail screen for the row; any other type asks for confirmation
                // before accepting the order.
                if (type == 0) {
                    RepairBean2 bean = list.get(position);
                    Intent intent = new Intent(getActivity(), EmergDetailActivity.class);
                    // Passing the bean as an Intent extra requires RepairBean2 to be Serializable
                    // or Parcelable.
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else {
                    final RepairBean2 bean = list.get(position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("确定接收该工单吗？");
                    // A null listener means NO only dismisses the dialog.
                    builder.setNegativeButton("NO", null);
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // bean was taken from list when the row was tapped, not when YES is
                            // pressed.
                            commit(bean.getRECORD_ID());
                        }
                    });
                    builder.show();
                }
            }
        });
    }


    /**
     * Sends an accept request for one record as the current user. Only a reply whose code is "1"
     * has an effect; a null body, another code, malformed JSON or a network failure leave the list
     * as it is and show nothing.
     */
    private void commit(String bugId) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", bugId);
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).takeBug(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        // refreshLayout is null once the view is unbound, so a reply that arrives
                        // after onDestroyView skips the reload.
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                        // Subscribers to "refreshDealing" reload; this fragment's own
                        // onEventMainThread matches the message too, so initData runs for this
                        // list through the event as well as through autoRefresh.
                        EventBus.getDefault().post(new FirstEvent("refreshDealing"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Loads at most 1000 orders in a single page (curpage 1, pagesize 1000) for the current user
     * and user type. resource_ids is added only when MyTools.getChoose() is non-empty, and
     * sel_words only after a search; for example key "pump" adds sel_words=pump, so the server
     * filters as well.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("state", "1");
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "1000");
        map.put("curpage", "1");
        if (!MyTools.getChoose().equals("")) {
            map.put("resource_ids", MyTools.getChoose());
        }
        if (!key.equals("")) {
            map.put("sel_words", key);
        }
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getQXListApp(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The spinner is stopped before any early return, so a null body or bad JSON
                // cannot leave it running.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                // tempList and list are replaced only when code is "1" and every item parses.
                List<RepairBean2> parsed = new ArrayList<>();
                // Catching Exception rather than JSONException also covers Gson's runtime errors
                // for a malformed item.
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        // Expects a body shaped like {"code":"1","msg":{"bug_list":[...]}}, and
                        // Gson maps each element to a RepairBean2.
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
                        // "num" is posted after each successful load; this class itself does not
                        // handle it.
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
                // On a network failure the spinner stops, a generic request error is shown, and
                // the current rows stay as they were.
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * greenrobot EventBus delivers events on the main thread to methods with this name, so
     * initData and the adapter update start there; any message other than "refreshDealing", such
     * as "num", is ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshDealing")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind then nulls the bound views, which is what the refreshLayout null checks in the
        // callbacks rely on.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Filters the last loaded rows locally by substring of getFAC_NAME(), case-sensitive. Example:
     * key "A" over names "A1" and "B2" shows only "A1"; an empty key keeps every row, because
     * contains("") is true. key is also stored, so the next server load sends it.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        key = etKeyword.getText().toString();
        // This local list shadows the field; this.tempList is the unfiltered source and is left
        // untouched.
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
