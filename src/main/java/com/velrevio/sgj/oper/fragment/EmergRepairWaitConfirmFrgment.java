/*
 * Loads repair records (RepairBean2) with state "4" for the current user and shows them in a list,
 * with one automatic load and then pull-to-refresh. initData builds the request from MyTools
 * values, the optional resource selection and the keyword. On a reply with code "1" it refills two
 * lists: tempList holds every returned row, and list holds the rows on screen. The search button
 * filters tempList into list by FAC_NAME without a request, and emptying the keyword field
 * restores all rows. An EventBus "refreshDone" event also reloads, and tapping a row opens
 * EmergDetaiWaitComfirmlActivity with that bean and flag "0".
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
import com.velrevio.sgj.oper.operactivity.EmergDetaiWaitComfirmlActivity;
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

public class EmergRepairWaitConfirmFrgment extends Fragment {
    @BindView(R.id.lv_info)
    ListView lvInfo;
    Unbinder unbinder;
    /**
     * Passed to the adapter in initView; it is cleared and refilled in place, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<RepairBean2> list = new ArrayList<>();
    private QiangXiuListAdapter qxlistAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Stays true until refresh() first runs; it limits the automatic refresh to one and keeps the
     * empty-keyword handler from acting before that.
     */
    private boolean isFirstEnter = true;

    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    /**
     * Current search keyword; empty means no filter, and initData sends it as sel_words only when
     * it is non-empty.
     */
    private String key = "";
    /**
     * Unfiltered rows from the last reply with code "1"; searching filters from it and clearing
     * the keyword copies it back into list.
     */
    List<RepairBean2> tempList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emerg_repair, null);
        // Paired with the unregister in onDestroyView, so onEventMainThread receives FirstEvent
        // posts only while this view exists.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field drops the filter: key is cleared so the next initData sends no
                // sel_words, and list is refilled from tempList. For example, with 5 rows in
                // tempList and 2 shown after a search, deleting the text shows all 5 again.
                if (editable.toString().equals("") && !isFirstEnter) {
                    key = "";
                    list.clear();
                    list.addAll(tempList);
                    qxlistAdapter.notifyDataSetChanged();
                }
            }
        });
        // initView must run before refresh, because the automatic refresh leads to initData, whose
        // callback calls qxlistAdapter.notifyDataSetChanged.
        initView();
        refresh();
        return view;
    }

    /**
     * Wires pull-to-refresh to initData. On the first call only, it starts one automatic refresh,
     * which fires onRefresh and so performs the first load.
     */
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

    private void initView() {
        qxlistAdapter = new QiangXiuListAdapter(getActivity(), list, "4");
        lvInfo.setAdapter(qxlistAdapter);
        qxlistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int isChecked, final int position) {
                // position indexes list, the possibly filtered rows, so the bean opened is the row
                // that was tapped, not tempList's entry at that index.
                RepairBean2 repairBean = list.get(position);
                Intent intent = new Intent(getActivity(), EmergDetaiWaitComfirmlActivity.class);
                intent.putExtra("bean", repairBean);
                intent.putExtra("flag", "0");
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for page 1 with pagesize 1000, so the rows arrive in a single request with no paging.
     * resource_ids and sel_words are added only when MyTools.getChoose() and key are non-empty.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("state", "4");
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "1000");
        map.put("curpage", "1");

        if (!MyTools.getChoose().equals("")) {
            map.put("resource_ids", MyTools.getChoose());
        }
        if (!key.equals("")) {
            map.put("sel_words", key);
        }

        RetrofitManager
                .getInstance()
                .createReq(ApiService.class)
                .getQXListApp(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override

                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // refreshLayout is null if the view was unbound before the reply arrived,
                        // because unbind clears the bound fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // An empty body ends here after the refresh stops; list and tempList keep
                        // their old rows.
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        // Items are parsed into a new list. tempList is replaced only when code
                        // is "1" and parsing succeeds, so it keeps matching list otherwise.
                        List<RepairBean2> newList = new ArrayList<>();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response.body().toString());
                            // Any code other than "1" leaves both lists and the adapter unchanged.
                            if (jsonObject1.getString("code").equals("1")) {

                                JSONObject jsonObject2 = jsonObject1.getJSONObject("msg");
                                JSONArray jsonArray = jsonObject2.getJSONArray("bug_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Gson gson = new Gson();
                                    RepairBean2 repairBean = gson.fromJson(jsonObject.toString(), RepairBean2.class);
                                    newList.add(repairBean);
                                }

                                // A fresh load replaces any local search result: list gets every
                                // row in tempList even while key is set, and key only narrowed the
                                // request through sel_words.
                                tempList.clear();
                                tempList.addAll(newList);
                                list.clear();
                                list.addAll(tempList);
                                qxlistAdapter.notifyDataSetChanged();

                                // Posted after each successful load; this class ignores it,
                                // because onEventMainThread acts only on "refreshDone".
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
                        // A failed request only stops the refresh and shows the request error; the
                        // rows already shown stay.
                        Utils.showRequestErrorTs();
                    }

                });
    }

    /**
     * EventBus calls this on the main thread for each posted FirstEvent. Only "refreshDone"
     * triggers a reload, and every other message is ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "refreshDone":
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Filters on the device without a request. It keeps the tempList rows whose FAC_NAME contains
     * key (case-sensitive) in their original order. An empty key matches every row, because
     * contains("") is true.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        key = etKeyword.getText().toString();
        List<RepairBean2> beanTempList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).getFAC_NAME().contains(key)) {
                beanTempList.add(tempList.get(i));
            }
        }
        list.clear();
        list.addAll(beanTempList);
        qxlistAdapter.notifyDataSetChanged();

    }
}
