/*
 * Shows a paged list of bills filtered by a task-category row, an urgency/status row and a search
 * keyword, with pull-to-refresh and load-more. onCreate builds the views in initView and applies
 * any preset status from the launching intent. It then calls refresh(), which registers the
 * refresh listeners and triggers the first automatic refresh. Every filter change writes the
 * shared fields keyWord, category, status or wxLevel and calls autoRefresh, whose listener resets
 * to page 1 and calls initData. initData sends those fields to getBillListPage and then either
 * replaces or extends the list shared with the adapter, depending on isLoadMore, while search
 * keywords are kept as a string set in the "search" preferences and shown as clickable tags.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.RecycleAdapter;
import com.velrevio.sgj.oper.adapter.RecycleBillTypeAdapter;
import com.velrevio.sgj.oper.adapter.RecycleTypeAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BillListBean;
import com.velrevio.sgj.oper.bean.Bill_list;
import com.velrevio.sgj.oper.bean.XmTypeBean;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllProjectActivity extends BaseThemeActivity {
    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate and set back to null by
     * the binding's unbind, which is why the network callbacks check refreshLayout for null.
     */
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_history_desc)
    TextView tvHistoryDesc;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    @BindView(R.id.recycleViewList)
    RecyclerView recycleViewList;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_content)
    LinearLayout llNoContent;
    private SharedPreferences sp;
    /**
     * In-memory copy of the saved search keywords; it is the set written back under "keySet", so
     * it has to stay in step with the tags in flowLayout.
     */
    private Set<String> set = new HashSet<>();
    private List<XmTypeBean> billTypeList = new ArrayList<>();//顶部分类
    private RecycleBillTypeAdapter recycleAdapterBillType;

    private List<XmTypeBean> typeList = new ArrayList<>();//状态分类
    private RecycleTypeAdapter recycleAdapterType;

    /**
     * Same list instance the bill adapter renders; initData changes it in place and then notifies
     * the adapter, so it must not be replaced by a new list.
     */
    private List<Bill_list> list = new ArrayList<>();//项目列表
    private RecycleAdapter recycleAdapter;

    /**
     * Makes the initial autoRefresh in refresh() happen only once.
     */
    private boolean isFirstEnter = true;

    /**
     * currentPage holds the page to request next: it starts at 1, is reset to 1 on pull-to-refresh
     * and becomes the server's curpage plus one after each successful load.
     */
    private int totalPage = 0;// 总页数
    /**
     * Decides, for the pending request, whether results are appended or replace the list, and
     * which refresh animation gets finished.
     */
    private boolean isLoadMore = false;// 是否是点击加载更多
    private int currentPage = 1;// 当前页

    private String userType = "";
    private MyDB db;// 数据库
    /**
     * Stays empty unless the user type is "1", in which case it is read from MyDB and sent as
     * resource_id.
     */
    private String mResourceId = "";
    // 传递的参数
    private String keyWord = "";
    /**
     * Defaults are the unfiltered values: category 0 for all task types, status 0 for any status,
     * wxLevel -1 for no urgency filter.
     */
    private String category = "0";
    private String status = "0";
    private String wxLevel = "-1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_project);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "");
        sp = getSharedPreferences("search", MODE_PRIVATE);
        userType = MyTools.getUserType();
        if (userType.equals("1")) {
            //门店
            db = MyDB.getInstance(this);
            mResourceId = db.getResourceId();
            Utils.print("门店：" + mResourceId);
        }
        // initView must run before the intent check below because it creates recycleAdapterType.
        initView();
        // An extra "a" preselects a status chip: "quxiao" selects index 6 of levelArr with status
        // 5, "wancheng" index 7 with status 6, the same values the chip listener derives as
        // position minus one.
        if (getIntent().getStringExtra("a") != null) {
            tag = getIntent().getStringExtra("a");
            if ("quxiao".equals(tag)) {
                recycleAdapterType.choose(6);
                status = "5";
            } else if (tag.equals("wancheng")) {
                recycleAdapterType.choose(7);
                status = "6";
            }
        }
        // Runs after the preset so the first automatic refresh already uses the chosen status.
        refresh();

    }

    /**
     * 下拉样式刷新
     */
    private void refresh() {
        // A pull-down starts over from page 1 and replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        // 加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // currentPage is already the next page to fetch, so a value above totalPage means
                // the last page is loaded; e.g. totalPage 3 and currentPage 4 stops here without a
                // request.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
                    return;
                } else {
                    initData();
                }

            }
        });

        // 请求数据
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the request from the current filter fields and page and sends it asynchronously; only
     * a body with code "1" updates paging state and the list, and every other outcome goes to
     * loadFailure.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        map.put("status", status);// 状态 0不限 1：待接单 2：进行中 3：待维修 4：待评价 5：取消 6：已完成
        if (userType.equals("1")) {
            map.put("resource_id", mResourceId);//门店
        } else {
            map.put("resource_id", "");
        }
        map.put("seltext", keyWord);//查询字段
        map.put("category", category);//任务类型 0不限1：报修任务 2：自查任务 3：巡视任务4：保养任务
        map.put("wxlevel", wxLevel);//紧急传1，一般传0，其它的传-1（默认）
        // Six bills per page.
        map.put("page_s", "6");//每页显示数量
        map.put("cur_page", "" + currentPage);//当前页码
        map.put("begintime", "");//开始时间
        map.put("endtime", "");//结束时间
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getBillListPage(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response without a body is treated as a failure.
                if (response.body() != null) {
                    Utils.print(response.body().toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString("code").equals("1")) {
                            JSONObject jsonObj = jsonObject.getJSONObject("msg");
                            Gson gson = new Gson();
                            BillListBean bean = gson.fromJson(jsonObj.toString(), BillListBean.class);
                            totalPage = bean.getTotalPages();
                            // Example: curpage 2 of totalPages 3 gives currentPage 3, so load-more
                            // stays enabled; after curpage 3 it becomes 4 and load-more is
                            // disabled.
                            currentPage = bean.getCurpage() + 1;
                            // refreshLayout is null once the bindings are cleared, so a late
                            // response skips these calls.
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
                            // Load-more appends the new page; a refresh replaces everything and is
                            // the only path that shows or hides the empty-content view.
                            if (isLoadMore) {
                                list.addAll(list.size(), bean.getBill_list());
                            } else {
                                list.clear();
                                list.addAll(bean.getBill_list());
                                if (list.size() == 0) {
                                    llNoContent.setVisibility(View.VISIBLE);
                                } else {
                                    llNoContent.setVisibility(View.GONE);
                                }
                            }
                            // Needed because the adapter holds this same list and is not told
                            // about the in-place changes otherwise.
                            recycleAdapter.notifyDataSetChanged();
                        } else {
                            loadFailure();
                        }
                    } catch (JSONException e) {
                        loadFailure();
                        e.printStackTrace();
                    }
                } else {
                    loadFailure();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadFailure();
            }
        });
    }

    /**
     * Ends only the animation that matches the pending request; the list and paging fields stay as
     * they were, so a later load-more asks for the same page again.
     */
    private void loadFailure() {
        if (refreshLayout != null) {
            if (isLoadMore) {
                refreshLayout.finishLoadmore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Index i becomes the category id sent to the server, so the order must match category codes 0
     * to 4.
     */
    private String[] billType = new String[]{"全部任务", "报修任务", "自查任务", "巡视任务", "保养任务"};
    /**
     * Positions 0 and 1 set wxLevel; positions 2 to 7 map to status position minus one, that is 1
     * to 6.
     */
    private String[] levelArr = new String[]{"紧急", "一般", "待接单", "进行中", "待维修",
            "待评价", "取消", "已完成"};
    /**
     * Holds the launching intent's "a" extra.
     */
    private String tag = "";

    private void initView() {
        initFlow();/*历史搜索*/


        // 分类列表--顶部分类
        LinearLayoutManager billTypeManager = new LinearLayoutManager(this);
        billTypeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(billTypeManager);
        // Ids are the string indexes "0" to "4", and only the first item, all tasks, starts
        // chosen.
        for (int i = 0; i < billType.length; i++) {
            XmTypeBean bean = new XmTypeBean();
            bean.setId(String.valueOf(i));
            if (i == 0) {
                bean.setChoose(true);
            } else {
                bean.setChoose(false);
            }
            bean.setType_name(billType[i]);
            billTypeList.add(bean);
        }
        recycleAdapterBillType = new RecycleBillTypeAdapter(this, billTypeList);
        recycleAdapterBillType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int group, int position) {
                // The clicked item's id becomes category directly; choosing the first item also
                // clears status, urgency and keyword and resets the status chips.
                category = billTypeList.get(position).getId();
                if (position == 0) {//全部任务：重置筛选
                    status = "0";
                    wxLevel = "-1";
                    keyWord = "";
                    if (recycleAdapterType != null) {
                        recycleAdapterType.resetChoose();
                    }
                }
                refreshLayout.autoRefresh();
            }
        });
        recyclerView1.setAdapter(recycleAdapterBillType);
        // 分类状态
        LinearLayoutManager levelManager = new LinearLayoutManager(this);
        levelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(levelManager);
        for (int i = 0; i < levelArr.length; i++) {
            XmTypeBean bean = new XmTypeBean();
            if (i == 0) {
                bean.setChoose(true);
            }
            bean.setChoose(false);
            bean.setType_name(levelArr[i]);
            typeList.add(bean);
        }

        recycleAdapterType = new RecycleTypeAdapter(this, typeList);
        recycleAdapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int group, int position) {
                // The item's choose flag decides: a chosen item sets its filter, otherwise status
                // falls back to any and urgency to default. Urgency and status are exclusive; e.g.
                // position 4 gives status "3" with wxLevel "-1".
                if (typeList.get(position).isChoose()) {
                    if (position == 0) {//紧急
                        wxLevel = "1";
                        status = "0";
                    } else if (position == 1) {//一般
                        wxLevel = "0";
                        status = "0";
                    } else {
                        wxLevel = "-1";
                        status = String.valueOf(position - 1);
                    }
                } else {
                    wxLevel = "-1";
                    status = "0";
                }
                refreshLayout.autoRefresh();
            }
        });
        recyclerViewType.setAdapter(recycleAdapterType);
        // 订单列表
        recycleAdapter = new RecycleAdapter(this, list, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Opens BillDetailActivity with the tapped bill's ID under "bill_id".
        recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(AllProjectActivity.this, BillDetailActivity.class);
                intent.putExtra("bill_id", list.get(position).getID());
                startActivity(intent);
            }
        });
        recycleViewList.setLayoutManager(manager);
        recycleViewList.setAdapter(recycleAdapter);

    }

    /**
     * Rebuilds one tag per saved keyword; since the source is a HashSet, tags appear in no fixed
     * order. The record area is visible only when history exists.
     */
    private void initFlow() {
        // 复制一份，sp 返回的集合不能直接修改
        set = new HashSet<>(sp.getStringSet("keySet", new HashSet<String>()));
        if (set.size() > 0) {
            rlRecord.setVisibility(View.VISIBLE);
        } else {
            rlRecord.setVisibility(View.GONE);
        }

        // Each tag reruns the search with its keyword and copies it into the input box.
        for (final String key : set) {

            final TextView tagView = new TextView(this);
            tagView.setText(key);
            tagView.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setPadding(36, 10, 36, 10);
            tagView.setBackgroundResource(R.drawable.border_corners_gray_selector);
            flowLayout.addView(tagView);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keyWord = key;
                    etKeyword.setText(key);
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    @OnClick({R.id.btn_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Blank input is rejected; a new keyword is saved and gets a tag once, then the search
            // runs whether the keyword was new or not.
            case R.id.btn_search://搜索
                String key = etKeyword.getText().toString().trim();//编辑框里的文字
                if (key.equals("")) {
                    Utils.showTs("请输入关键词");
                    return;
                } else {
                    //不含则存(之前搜索过的数据 )
                    if (!set.contains(key)) {
                        set.add(key);
                        // 将set数据存入 sp 中
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putStringSet("keySet", set);//这里传进去的是set
                        editor.apply();

                        // Same tag setup as initFlow, so saved and newly added tags look and
                        // behave alike.
                        final TextView tag = new TextView(this);
                        tag.setText(key);
                        tag.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tag.setPadding(36, 10, 36, 10);
                        tag.setBackgroundResource(R.drawable.border_corners_gray_selector);
                        flowLayout.addView(tag);
                        tag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                keyWord = key;
                                etKeyword.setText(key);
                                refreshLayout.autoRefresh();
                            }
                        });
                        rlRecord.setVisibility(View.VISIBLE);
                    }
                }
                keyWord = key;
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_delete:
                clearFlow();
                break;
        }
    }

    //清除历史搜索数据
    private void clearFlow() {
        // clear() removes every key in the "search" preferences, not only keySet; the in-memory
        // set and tags are emptied too, while keyWord and the loaded list stay unchanged.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        set.clear();
        if (flowLayout.getChildCount() > 0) {
            flowLayout.removeAllViews();
        }
        rlRecord.setVisibility(View.GONE);
    }

}
