/*
 * Shows a paged, filterable history of patrol records in an expandable list, with one group per
 * day and resource and the patrol entries as children, loaded through the getRecord call of
 * ApiService. Filters chosen in a filter dialog (keyword, state, time range) are kept in fields
 * and shown as chips in a grid; tapping a chip resets that filter and refreshes. A pull-to-refresh
 * resets paging to page 1 and replaces the list, while load-more appends and merges groups that
 * share the last shown day and the same resource name. After each page, groups holding an abnormal
 * entry are flagged as errors. A "refreshXun" EventBus event also triggers a refresh; the EventBus
 * registration made in onCreate is removed in onDestroy.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.RecordExpandListViewAdapter;
import com.velrevio.sgj.oper.adapter.SearchKeyAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.KeyBean;
import com.velrevio.sgj.oper.bean.List_patrol;
import com.velrevio.sgj.oper.bean.List_xs;
import com.velrevio.sgj.oper.bean.List_xs_items;
import com.velrevio.sgj.oper.bean.RecordBean;
import com.velrevio.sgj.oper.bean.RecordNameBean;
import com.velrevio.sgj.oper.bean.Sweep_list;
import com.velrevio.sgj.oper.dialogfragment.FilterDialogFragment2;
import com.velrevio.sgj.oper.listener.OnShaixuanListener;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class XunTongActivity extends BaseThemeActivity {
    @BindView(R.id.eLv)
    ExpandableListView eLv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.gv_key)
    GridView gvKey;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    private RecordExpandListViewAdapter adapter;
    private SearchKeyAdapter adapterKey;
    /**
     * Guards the single autoRefresh in refresh(), which onCreate calls once.
     */
    private boolean isFirstEnter = true;
    /**
     * Makes only the first successful page expand group 0, so later refreshes keep the user's
     * expanded state.
     */
    private boolean isFirstOpen = true;
    /**
     * Taken from the server's totalPages; compared with currentPage to decide whether more pages
     * exist.
     */
    private int totalPage = 0;
    /**
     * Chooses between appending (load-more) and replacing (refresh) the list, and which indicator
     * onResponse finishes.
     */
    private boolean isLoadMore = false;
    /**
     * After a response this holds the next page to request, not the page shown: server curpage
     * plus one.
     */
    private int currentPage = 1;

    /**
     * Keyword filter; an empty string means the resourcename parameter is not sent.
     */
    private String key = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Always sent as the state parameter; chip removal and an empty dialog state both restore this
     * default.
     */
    private String state = "2,5,7";
    /**
     * One entry per day and resource group; the adapter is built on this same list, so it is
     * mutated in place and then notifyDataSetChanged is called.
     */
    private ArrayList<RecordNameBean> list = new ArrayList<>();
    /**
     * Chip list shared with adapterKey; ids "1", "3" and "4" mark the keyword, state and time
     * range chips.
     */
    private List<KeyBean> listKey = new ArrayList<>();
    private int pageSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_tong);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "历史数据");
        EventBus.getDefault().register(this);
        initView();
        // Listeners are set before autoRefresh, so the first automatic refresh reaches onRefresh
        // and starts initData.
        refresh();
    }

    private void initView() {
        //初始化gridview
        adapterKey = new SearchKeyAdapter(this, listKey);
        gvKey.setAdapter(adapterKey);
        gvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ids match those assigned in the filter dialog callback; the matching filter
                // field is reset before the chip is removed, so the refresh uses the remaining
                // filters.
                String id = listKey.get(i).getId();
                if (id.equals("1")) {
                    key = "";
                } else if (id.equals("3")) {
                    state = "2,5,7";
                } else if (id.equals("4")) {
                    startTime = "";
                    endTime = "";
                }
                listKey.remove(i);
                adapterKey.notifyDataSetChanged();
                // autoRefresh runs onRefresh, so paging restarts at page 1 and the list is
                // replaced.
                refreshLayout.autoRefresh();
            }
        });
        //初始化可扩展列表
        adapter = new RecordExpandListViewAdapter(this, list);
        // Passing null removes the default expand arrow.
        eLv.setGroupIndicator(null);
        eLv.setAdapter(adapter);
        eLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // i is the group index and i1 the child index within that group's List_xs, read
                // from the same list the adapter shows.
                List_xs listXs = list.get(i).getList_xs().get(i1);
                Intent intent = new Intent(XunTongActivity.this, XunDoingActivity.class);
                intent.putExtra("currentState", listXs.getSTATUS());
                intent.putExtra("resourceId", listXs.getRESOURCE_ID());
                intent.putExtra("id", listXs.getID());
                intent.putExtra("resourceName", listXs.getRESOURCE_NAME());
                intent.putExtra("userId", listXs.getXSR_ID());
                startActivity(intent);
                // Returning false leaves the click reported as not consumed.
                return false;
            }
        });

    }

    //刷新控件初始化
    private void refresh() {
        //上拉下拉
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1; isLoadMore false makes onResponse clear the list
                // before adding.
                pageSize = 50;
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageSize = 50;
                isLoadMore = true;
                // currentPage already names the next page, so once it passes totalPage no request
                // is sent and only the footer is closed.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshLayout.finishLoadmore();
                } else {
                    initData();
                }
            }
        });

        //内容不满一页时也允许上拉加载
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        //首次进入时自动刷新
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the query from the current filters and paging fields and sends it asynchronously; all
     * list and paging updates happen in the callback.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MyTools.getUserCode());
        map.put("state", state);
        map.put("user_type", MyTools.getUserType());
        //分页
        map.put("pagesize", String.valueOf(pageSize));
        // Sends currentPage, which after each response already points to the next page.
        map.put("curpage", currentPage + "");
        map.put("category", "2");
        //设备名称
        if (!key.equals("")) {
            map.put("resourcename", key);
        }
        //起始时间
        if (!startTime.equals("") && !endTime.equals("")) {
            map.put("begintime", startTime);
            map.put("endtime", endTime);
        }
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getRecord(map)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Indicators are stopped first, so they end even when the body is null or
                        // the code is not "1".
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            // Only code "1" changes state; any other code leaves the list and
                            // paging untouched.
                            if (object.getString("code").equals("1")) {
                                JSONObject objectMsg = object.getJSONObject("msg");
                                RecordBean recordBean = new Gson().fromJson(objectMsg.toString(), RecordBean.class);
                                totalPage = recordBean.getTotalPages();
                                // Example: curpage 3 with totalPages 3 gives currentPage 4, which
                                // is above totalPage, so load-more is disabled below.
                                currentPage = recordBean.getCurpage() + 1;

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
                                //合并同一时间同一个设备的巡视记录
                                List<Sweep_list> sweepLists = recordBean.getSweep_list();
                                // A refresh replaces the list; load-more keeps the existing groups
                                // and appends.
                                if (!isLoadMore) {
                                    list.clear();
                                }
                                // With existing groups, the last shown day may continue on this
                                // page, so entries for that day are merged.
                                if (list.size() > 0) {
                                    //已有数据最后一天的记录可能在本页继续，需要把同一天、同一设备的记录合并起来
                                    String lastSelDay = list.get(list.size() - 1).getSelday();
                                    for (int i = 0; i < sweepLists.size(); i++) {
                                        // A day different from the last shown day becomes new
                                        // groups, one per resource, without merging.
                                        if (!sweepLists.get(i).getSelday().equals(lastSelDay)) {
                                            List<List_patrol> patrolList = sweepLists.get(i).getList_patrol();
                                            for (int j = 0; j < patrolList.size(); j++) {
                                                List<List_xs> listXs = patrolList.get(j).getList_xs();
                                                RecordNameBean nameBean = new RecordNameBean();
                                                nameBean.setSelday(sweepLists.get(i).getSelday());
                                                nameBean.setDocount(patrolList.get(j).getDocount());
                                                nameBean.setList_xs(listXs);
                                                nameBean.setResourcename(patrolList.get(j).getResourcename());
                                                nameBean.setResourceid(patrolList.get(j).getResourceid());
                                                nameBean.setError(false);
                                                list.add(nameBean);
                                            }
                                        } else {
                                            //数据时间相同
                                            List<List_patrol> patrolList = sweepLists.get(i).getList_patrol();
                                            // For the same day, candidate groups are built first
                                            // and then merged one by one into the existing list.
                                            List<RecordNameBean> tempList = new ArrayList<>();
                                            for (int j = 0; j < patrolList.size(); j++) {
                                                List<List_xs> listXs = patrolList.get(j).getList_xs();
                                                RecordNameBean nameBean = new RecordNameBean();
                                                nameBean.setSelday(sweepLists.get(i).getSelday());
                                                nameBean.setDocount(patrolList.get(j).getDocount());
                                                nameBean.setList_xs(listXs);
                                                nameBean.setResourcename(patrolList.get(j).getResourcename());
                                                nameBean.setResourceid(patrolList.get(j).getResourceid());
                                                nameBean.setError(false);
                                                tempList.add(nameBean);
                                            }
                                            // Each candidate is scanned against every group; a
                                            // group with lastSelDay and the same resource name
                                            // receives its children and the scan stops with count
                                            // below list.size(). Example: three groups, none
                                            // matching, gives count 3, so the candidate is added
                                            // as a new group. A group added this way carries
                                            // lastSelDay, so a later candidate with the same name
                                            // merges into it.
                                            for (int j = 0; j < tempList.size(); j++) {
                                                int count = 0;
                                                for (int k = 0; k < list.size(); k++) {
                                                    if (list.get(k).getSelday().equals(lastSelDay)) {
                                                        if (list.get(k).getResourcename().equals(tempList.get(j).getResourcename())) {
                                                            list.get(k).getList_xs().addAll(tempList.get(j).getList_xs());
                                                            break;
                                                        } else {
                                                            count++;
                                                        }
                                                    } else {
                                                        count++;
                                                    }
                                                }
                                                if (count == list.size() && count != 0) {
                                                    list.add(tempList.get(j));
                                                }
                                            }
                                        }

                                    }
                                } else {
                                    //没有已有数据，直接添加
                                    for (int i = 0; i < sweepLists.size(); i++) {
                                        List<List_patrol> patrolList = sweepLists.get(i).getList_patrol();
                                        for (int j = 0; j < patrolList.size(); j++) {
                                            List<List_xs> listXs = patrolList.get(j).getList_xs();
                                            RecordNameBean nameBean = new RecordNameBean();
                                            nameBean.setSelday(sweepLists.get(i).getSelday());
                                            nameBean.setDocount(patrolList.get(j).getDocount());
                                            nameBean.setList_xs(listXs);
                                            nameBean.setResourcename(patrolList.get(j).getResourcename());
                                            nameBean.setResourceid(patrolList.get(j).getResourceid());
                                            nameBean.setError(false);
                                            list.add(nameBean);
                                        }
                                    }
                                }
                                // Error flags are recomputed over the whole list, old groups
                                // included; this only sets true, and new groups start false.
                                for (int i = 0; i < list.size(); i++) {
                                    RecordNameBean nameBeans = list.get(i);
                                    for (List_xs listXs : list.get(i).getList_xs()) {
                                        // An ABNORMAL value of "0" on any entry marks the whole
                                        // group as an error.
                                        if (listXs.getABNORMAL() != null && listXs.getABNORMAL().equals("0")) {
                                            nameBeans.setError(true);
                                            break;
                                        } else {
                                            // Otherwise an entry with scan items, whose status is
                                            // not "2" and whose points isNormal2 judges not
                                            // normal, also marks the group.
                                            if (listXs.getList_xs_items() != null && listXs.getList_xs_items().size() != 0 && !listXs.getSTATUS().equals("2") && !isNormal2(listXs.getList_xs_items())) {
                                                nameBeans.setError(true);
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (isFirstOpen) {
                                    // Group 0 is expanded only if the adapter reports at least one
                                    // group.
                                    if (adapter.getGroupCount() > 0) {
                                        eLv.expandGroup(0);
                                    }
                                    isFirstOpen = false;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON parse error shows the generic request error toast.
                            Utils.showRequestErrorTs();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure the indicators are stopped and the list keeps its
                        // current data.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * Counts adjacent scan points closer than 6 m (AMap distance in meters) and returns true when
     * that count is below items.size() / 2 in integer division. Example: 5 items give 4 pairs and
     * a limit of 2, so fewer than 2 close pairs is normal. With 0 or 1 items the loop runs zero
     * times and 0 < 0 is false.
     */
    private boolean isNormal(List<List_xs_items> items) {
        boolean b = false;
        int times = 0;
        for (int i = 0; i < items.size() - 1; i++) {
            List_xs_items preItems = items.get(i);
            List_xs_items nextItems = items.get(i + 1);
            //返回值以米为单位
            float distance = AMapUtils.calculateLineDistance(new LatLng(preItems.getQRCODE_LAT(), preItems.getQRCODE_LON()), new LatLng(nextItems.getQRCODE_LAT(), nextItems.getQRCODE_LON()));
            if (distance < 6f) {
                times++;
            }
        }
        if (times < items.size() / 2) {
            b = true;
        }
        return b;
    }

    //相邻两点距离不小于6米的次数超过总数的六分之一时视为正常
    private boolean isNormal2(List<List_xs_items> items) {
        boolean b = false;
        int times = 0;
        for (int i = 0; i < items.size() - 1; i++) {
            List_xs_items preItems = items.get(i);
            List_xs_items nextItems = items.get(i + 1);
            float distance = AMapUtils.calculateLineDistance(new LatLng(preItems.getQRCODE_LAT(), preItems.getQRCODE_LON()), new LatLng(nextItems.getQRCODE_LAT(), nextItems.getQRCODE_LON()));
            if (distance >= 6f) {
                times++;
            }
        }
        if (times > items.size() / 6) {
            b = true;
        }
        return b;
    }

    @SuppressWarnings("all")
    @OnClick({R.id.ll_search, R.id.iv_create})
    public void onViewClicked(View view) {
        // Both the search bar and the create button are routed here by the binding class.
        switch (view.getId()) {
            case R.id.iv_create:
                startActivity(new Intent(this, XunActivity.class));
                break;
            case R.id.ll_search:
                FilterDialogFragment2 fragment = new FilterDialogFragment2();
                fragment.setOnShaixuanListener(new OnShaixuanListener() {
                    @Override
                    public void shaixuan(String s, String s1, String s2, String s3, String s4, String s5, String s6) {
                        //s:关键字,s3:状态值,s4:状态显示文字,s5:开始时间,s6:结束时间
                        listKey.clear();
                        if (!s.equals("")) {
                            KeyBean keyBean = new KeyBean();
                            keyBean.setId("1");
                            keyBean.setWord(s);
                            listKey.add(keyBean);
                        }
                        if (!s3.equals("")) {
                            state = s3;
                            KeyBean keyBean = new KeyBean();
                            keyBean.setId("3");
                            keyBean.setWord(s4);
                            listKey.add(keyBean);
                        } else {
                            // An empty state choice restores the default set rather than sending
                            // an empty state.
                            state = "2,5,7";
                        }
                        // The range is applied only when both ends are given; otherwise both are
                        // cleared, matching the check in initData.
                        if (!s5.equals("") && !s6.equals("")) {
                            startTime = s5;
                            endTime = s6;
                            KeyBean keyBean = new KeyBean();
                            keyBean.setId("4");
                            keyBean.setWord(s5 + "-" + s6);
                            listKey.add(keyBean);
                        } else {
                            startTime = "";
                            endTime = "";
                        }
                        // Set even when empty, so an empty keyword clears the previous filter.
                        key = s;
                        adapterKey.notifyDataSetChanged();
                        // Goes through onRefresh, restarting at page 1 with the new filters.
                        refreshLayout.autoRefresh();
                    }
                });
                fragment.show(getSupportFragmentManager(), "f");
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread method name; only
     * the "refreshXun" message reloads the list.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshXun")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
