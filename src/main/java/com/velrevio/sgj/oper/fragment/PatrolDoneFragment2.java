/*
 * Shows a paged, filterable list of patrol tasks fetched from the server with the fixed states
 * "5,6", and opens XsListActivity for a tapped task. onCreateView binds the views, registers for
 * EventBus events, attaches the adapter and installs the refresh and load-more listeners before
 * the first automatic refresh. Search, the two date pickers, setRefresh and the "refreshBill"
 * event all change the shared filter fields (key, startTime, endTime, category, xs_type) and then
 * call refreshLayout.autoRefresh. That call runs the pull-to-refresh path, so initData reads the
 * fields as already updated. The response callback turns each Xs_list into a PatrolTaskBean and
 * either replaces patrolTasks or appends to it.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.XsListActivity;
import com.velrevio.sgj.oper.adapter.PatrolTasksListAdapter;
import com.velrevio.sgj.oper.adapter.RecordExpandListViewAdapter;
import com.velrevio.sgj.oper.bean.PatrolTaskBean;
import com.velrevio.sgj.oper.bean.RecordNameBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatrolDoneFragment2 extends Fragment {
    private RecordExpandListViewAdapter adapter;
    @BindView(R.id.lv_patrol_list) ListView lvPatrolList;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_keyword) MaterialEditText etKeyword;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.btn_time) Button btnTime;
    @BindView(R.id.ll_search) LinearLayout llSearch;
    @BindView(R.id.eLv)
    ExpandableListView eLv;
    /**
     * Sent as the "state" parameter on every request; nothing in this class changes it.
     */
    private String STATECODE = "5,6";
    private List<PatrolTaskBean> patrolTasks = new ArrayList<>();
    private PatrolTasksListAdapter patrolListAdapter;
    private boolean isFirstEnter = true;
    /**
     * After each successful response currentPage holds the next page to ask for (server curpage +
     * 1), not the page on screen, so load-more stops once it passes totalPage.
     */
    private int totalPage = 0, currentPage = 1;//存储总页数 及 当前页数 这里的分页是加载更多时用
    /**
     * Decides whether the callbacks finish the load-more or the refresh indicator, and whether new
     * rows are appended to or replace patrolTasks.
     */
    private boolean isLoadMore = false;//判断是否加载更多
    /**
     * An empty key means no "resourcename" filter is sent.
     */
    private String key = "";
    /**
     * category and xs_type are sent on every request and only change through setRefresh; the two
     * times are sent only when both are non-empty.
     */
    private String  startTime = "", endTime = "", category = "2", xs_type = "0";
    Unbinder unbinder;
    private XSDB_New xsdb;
    private ArrayList<RecordNameBean> list = new ArrayList<>();
    private int pageSize = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_done,null);
        // Binding must happen before initView and refresh, which use the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so refreshBill events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        xsdb = XSDB_New.getInstance(getActivity());
        eLv.setVisibility(View.GONE);
        lvPatrolList.setVisibility(View.VISIBLE);
        initView();
        // isFirstEnter is an instance field, so only the first onCreateView of this instance
        // starts an automatic load; a later one just installs the listeners.
        refresh();
        return view;
    }

    /**
     * refresh "1" takes the new category; every category loads into, and shows, the task list. "2"
     * takes the new xs_type. Any other value just reloads with the current filters. Call only
     * while the view is bound, since refreshLayout is used without a null check.
     */
    public void setRefresh(String category, String xs_type, String refresh) {
        if (refresh.equals("1")) {
            this.category = category;
            if (category.equals("2")){
                eLv.setVisibility(View.GONE);
                lvPatrolList.setVisibility(View.VISIBLE);
            }else{
                eLv.setVisibility(View.GONE);
                lvPatrolList.setVisibility(View.VISIBLE);
            }
        }
        if (refresh.equals("2")) {
            this.xs_type = xs_type;
        }
        // autoRefresh runs the onRefresh listener below, so the reload restarts at page 1 with the
        // fields set above.
        refreshLayout.autoRefresh();
    }

    private void refresh() {
        //设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page and, with isLoadMore false, replaces
                // the list instead of appending.
                currentPage = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Example: after a response with curpage 3 and totalPages 3, currentPage is 4, so
                // this branch only stops the indicator and sends no request.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
                } else {
                    initData();
                }
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    //获取巡视任务数据
    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", MyTools.getUserId());
        map.put("state", STATECODE);
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "6");
        // currentPage is 1 after a refresh, or the next page stored by the previous successful
        // response.
        map.put("curpage", "" + currentPage);
        if (!key.equals("")) {
            map.put("resourcename", key);//搜索
        }
        // If only the start date was picked, no date range is sent.
        if (!startTime.equals("") && !endTime.equals("")) {
            map.put("begintime", startTime);//起始日期
            map.put("endtime", endTime);//截止日期
        }
        map.put("category", category);
        map.put("xs_type", xs_type);
        Utils.print(map.toString());
        // The call is asynchronous and Retrofit on Android delivers the callbacks on the main
        // thread, so views can be touched here.
        RetrofitManager.getInstance().createReq(ApiService.class).getPatrolList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                //取消刷新状态
                if (refreshLayout != null) {
                    if (isLoadMore) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
                // A null body leaves the list and the paging fields as they were.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                XSPlanBean xsPlanBean = new Gson().fromJson(response.body().toString(), XSPlanBean.class);
                // Any other code leaves the list, totalPage and currentPage unchanged.
                if (xsPlanBean.getCode() == 1) {
                    totalPage = xsPlanBean.getMsg().getTotalPages();
                    currentPage = xsPlanBean.getMsg().getCurpage() + 1;
                    //刷新状态以及加载按钮的状态控制
                    if (refreshLayout != null) {
                        // Example: totalPages 2 and curpage 2 give currentPage 3, which is greater
                        // than 2, so load-more is switched off.
                        if (currentPage > totalPage){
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

                    // Rows are built in a separate list first, so if a conversion throws partway,
                    // patrolTasks is not left half updated.
                    List<PatrolTaskBean> tempList = new ArrayList<>();
                    for (int i = 0; i < xsPlanBean.getMsg().getXs_list().size(); i++) {
                        Xs_list planTaskBean = xsPlanBean.getMsg().getXs_list().get(i);
                        PatrolTaskBean patrolList = new PatrolTaskBean();
                        // ID, CATEGORY, RESOURCE_ID and STATUS must be numeric strings; otherwise
                        // Integer.valueOf throws and this page's rows are not applied.
                        patrolList.setTaskId(Integer.valueOf(planTaskBean.getID()));
                        // The cast keeps only the low 8 bits, so 300 would be stored as 44; small
                        // codes pass through unchanged.
                        patrolList.setPatrolType((byte) Integer.valueOf(planTaskBean.getCATEGORY()).intValue());
                        patrolList.setStId(Integer.valueOf(planTaskBean.getRESOURCE_ID()));
                        patrolList.setPatrolAddress(planTaskBean.getRESOURCE_NAME());
                        patrolList.setPatrolDate(planTaskBean.getENTER_DATE());
                        patrolList.setCreateDate(planTaskBean.getCREATE_DATE());
                        patrolList.setTaskState((byte) Integer.valueOf(planTaskBean.getSTATUS()).intValue());
                        patrolList.setPatrolPerson(planTaskBean.getXSR_NAME());
                        patrolList.setXsrId(planTaskBean.getXSR_ID());
                        // Every row from the server is marked not saved; this value is later sent
                        // as the "save" extra.
                        patrolList.setSave(false);
                        patrolList.setCreateMode(planTaskBean.getCREATE_MODE());
                        patrolList.setLat(planTaskBean.getLAT());
                        patrolList.setLon(planTaskBean.getLON());
                        tempList.add(patrolList);
                    }
                    if (isLoadMore) {
                        patrolTasks.addAll(patrolTasks.size(), tempList);//加载更多时追加到末尾
                    } else {
                        patrolTasks.clear();
                        patrolTasks.addAll(tempList);
                    }
                    // The adapter holds this same list object, so the list must be changed in
                    // place and then announced.
                    patrolListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                //取消刷新状态
                if (refreshLayout != null) {
                    // A failed request only stops the indicator; currentPage is unchanged, so the
                    // next load-more asks for the same page again.
                    if (isLoadMore) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });

    }

    private void initView() {
        // The adapter keeps a reference to patrolTasks; replacing the field with a new list would
        // detach it from the screen.
        patrolListAdapter = new PatrolTasksListAdapter(getActivity(), patrolTasks);
        lvPatrolList.setAdapter(patrolListAdapter);
        lvPatrolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes patrolTasks directly.
                PatrolTaskBean taskBean = patrolTasks.get(position);
                Utils.print(new Gson().toJson(taskBean));
                Intent intent = new Intent(getActivity(), XsListActivity.class);
                intent.putExtra("billId", taskBean.getTaskId() + "");
                intent.putExtra("stationName", taskBean.getPatrolAddress());
                intent.putExtra("stationId", taskBean.getStId() + "");
                intent.putExtra("date", taskBean.getJd_time());
                intent.putExtra("xsPerson", taskBean.getPatrolPerson());//巡视人
                intent.putExtra("save", taskBean.isSave());//是否保存过
                intent.putExtra("flag", "2");
                startActivity(intent);
            }
        });
    }



    //事件消息 刷新
    public void onEventMainThread(FirstEvent firstEvent) {
        // Any other message posted as a FirstEvent is ignored here.
        if (firstEvent.getMsg().equals("refreshBill")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the network callbacks check refreshLayout
        // for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_search, R.id.btn_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty entry still overwrites key, so the old keyword stops applying at the
                // next refresh even though none is started here.
                key = etKeyword.getText().toString().trim();
                if (key.equals("")) {
                    Utils.showTs("请输入关键词");
                } else {
                    currentPage = 1;
                    isLoadMore = false;
                    //流程：搜索到关键词，刷新列表
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.btn_time:
                Calendar selectedDate = Calendar.getInstance();
                // The year, month and day are today's, so the picker opens on the current date.
                selectedDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));
                TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String time = simpleDateFormat.format(date);
                        btnTime.setText(time);
                        // The start date is stored at once, and the end picker opens next; if it
                        // is cancelled, no date range applies unless endTime was already set.
                        startTime = time;

                        showEndTime();
                    }
                })
                        .setDate(selectedDate)
                        .setSubmitColor(ContextCompat.getColor(getActivity() ,R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(getActivity() ,R.color.colorAccent))
                        .build();
                pickerView.setTitleText("请选择开始的时间");
                pickerView.show();
                break;
        }
    }

    private void showEndTime() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String time = simpleDateFormat.format(date);
                String btnTimeStr = btnTime.getText().toString();

                // The button text becomes the start date, a dash, a line break and the end date.
                btnTime.setText(btnTimeStr + "-\n" + time);
                // endTime must be set before autoRefresh, since initData reads it during the
                // refresh.
                endTime = time;
                //调用查询接口
                refreshLayout.autoRefresh();
            }
        })
                .setDate(selectedDate)
                .setSubmitColor(ContextCompat.getColor(getActivity() ,R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(getActivity() ,R.color.colorAccent))
                .build();
        pickerView.setTitleText("请选择结束的时间");
        pickerView.show();
    }
}
