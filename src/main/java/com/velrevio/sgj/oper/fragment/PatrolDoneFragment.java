/*
 * Shows the completed patrol tasks in one of two lists, picked by the outer category: for category
 * "2" an expandable list of records grouped by day and station, and for any other category a flat
 * task list. Both lists share one SmartRefreshLayout, whose pull-to-refresh and load-more
 * callbacks reset or advance the paging fields and then call initData, which picks the request for
 * the current category. The keyword, date range and category fields persist across requests, so
 * every refresh, search or category switch re-queries with the current filter state. An EventBus
 * "refreshBill" message, a cleared keyword box or a chosen end date each trigger a fresh reload.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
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
import com.velrevio.sgj.oper.bean.List_patrol;
import com.velrevio.sgj.oper.bean.List_xs;
import com.velrevio.sgj.oper.bean.List_xs_items;
import com.velrevio.sgj.oper.bean.PatrolTaskBean;
import com.velrevio.sgj.oper.bean.RecordBean;
import com.velrevio.sgj.oper.bean.RecordNameBean;
import com.velrevio.sgj.oper.bean.Sweep_list;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 巡检 已完成的任务
 * 有两个类型：有人   无人
 */
public class PatrolDoneFragment extends Fragment{
    /**
     * ButterKnife binding handle; onDestroyView unbinds it, which clears the bound views, so async
     * callbacks test refreshLayout for null before touching it.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.eLv)
    ExpandableListView eLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_patrol_list)
    ListView lvPatrolList;

    /**
     * Sent as the state filter by the staffed-patrol request only; the unstaffed request always
     * sends state "5" instead.
     */
    private String STATECODE="5,6";
    /**
     * Backs patrolListAdapter by reference: a refresh clears and refills this same list and a
     * load-more appends to it, so the instance must never be replaced.
     */
    private List<PatrolTaskBean> patrolTasks = new ArrayList<>();
    private XSDB_New xsdb;
    private PatrolTasksListAdapter patrolListAdapter;
    /**
     * Stays true until refresh() runs, which keeps the keyword watcher from reloading for an empty
     * text before the refresh listeners exist.
     */
    private boolean isFirstEnter = true;
    /**
     * Lets the first unstaffed result expand group 0 once; later reloads keep the user's expansion
     * state.
     */
    private boolean isFirstOpen=true;
    private RecordExpandListViewAdapter adapter;
    /**
     * Total page count from the last response; the load-more guard compares currentPage against
     * it.
     */
    private int totalPage=0;
    /**
     * Tells the response handlers whether to append a page or replace the list.
     */
    private boolean isLoadMore=false;
    /**
     * Holds the next page to request: each successful response stores the server's curpage plus
     * one here.
     */
    private int currentPage=1;
    /**
     * Station-name filter; the empty string means no filter, and it is sent as "resourcename" only
     * when non-empty.
     */
    private String key="";
    /**
     * Date range as yyyy-MM-dd strings; the range is sent only when both ends are set, so a start
     * date alone filters nothing.
     */
    private String startTime="",endTime="";
    /**
     * Outer category; "2" routes initData to the unstaffed request and shows the expandable list,
     * and any other value, including the default "-1", uses the staffed request.
     */
    private String category = "-1";
    private String xs_type="-1";
    /**
     * Grouped rows shared by reference with the expandable adapter; each entry is one station on
     * one day together with its patrol records.
     */
    private ArrayList<RecordNameBean> list=new ArrayList<>();
    /**
     * Sent only by the unstaffed request; both refresh callbacks set it back to 50.
     */
    private int pageSize=50;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_done, null);
        unbinder= ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so events reach only a
        // fragment whose view exists.
        EventBus.getDefault().register(this);
        xsdb=XSDB_New.getInstance(getActivity());
        //文字改变事件
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the keyword filter and reloads at once; typed text alone
                // does nothing until the search button is pressed.
                if (s.toString().equals("") && !isFirstEnter) {
                    key="";
                    refreshLayout.autoRefresh();
                }
            }
        });

        //默认显示任务列表：未选分类时initData加载的是它
        eLv.setVisibility(View.GONE);
        lvPatrolList.setVisibility(View.VISIBLE);

        // Must run before refresh(), because refresh() starts an auto-refresh whose callbacks call
        // notifyDataSetChanged on the adapters created here.
        initView();
        refresh();

        return view;
    }

    /**
     * 切换分类时的操作：flag为1时设置外面的分类，为2时设置里面的分类
     */
    public void setRefresh(String category,String xs_type,String flag) {
        // Flag "1" sets the outer category and swaps which list is visible, while flag "2" sets
        // only the inner xs_type. Any other flag changes nothing but still reloads.
        if(flag.equals("1")){
            //设置外界分类
            this.category = category;
            if(category.equals("2")){
                //无人巡检
                eLv.setVisibility(View.VISIBLE);
                lvPatrolList.setVisibility(View.GONE);
            }else{
                //有人巡检
                eLv.setVisibility(View.GONE);
                lvPatrolList.setVisibility(View.VISIBLE);
            }
        }
        if(flag.equals("2")){
            //设置里里面的分类
            this.xs_type = xs_type;
        }
        // Reloads through the refresh listener, so paging restarts at page 1 under the new
        // category.
        refreshLayout.autoRefresh();
    }

    //下拉刷新和上拉加载
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from page 1 and replaces the list contents.
                pageSize=50;
                currentPage=1;
                isLoadMore=false;
                initData();//更新数据
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageSize=50;
                isLoadMore=true;
                // currentPage is already the next page to fetch, so once it exceeds totalPage the
                // loader closes with a toast and no request is sent.
                if (currentPage>totalPage){
                    Utils.showTs("没有更多数据啦");
                    refreshlayout.finishLoadmore();
                    return;
                }
                initData();//加载数据，
            }
        });
        // Allows load-more even when the first page does not fill the screen, which matters for
        // short pages such as the staffed request's 6 items.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//内容不满时也可以上拉加载
        // Only the first call starts an automatic load; clearing the flag here also arms the
        // keyword watcher.
        if (isFirstEnter) {
            isFirstEnter=false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 判断外面的分类：有人无人求取数据的方式不同
     */
    private void initData() {
        // Compared as a string, so only exactly "2" takes the unstaffed branch.
        if(category.equals("2")){
            //无人
            initData2();
        }else{
            //有人
            getXsList();
        }
    }

    /**
     * 获取有人值班的巡检任务列表
     */
    private void getXsList() {
        // Builds the staffed-task query from the user, the fixed state codes and the current
        // filters.
        Map<String,String> map=new HashMap<>();
        map.put("userid",MyTools.getUserId());
        map.put("state",STATECODE);
        map.put("user_type",MyTools.getUserType());
        // Page size is fixed at 6 here; the pageSize field is not used by this request.
        map.put("pagesize","6");
        map.put("curpage",currentPage+"");
        if(!key.equals("")){
            map.put("resourcename", key);
        }
        if(!(startTime.equals("")||endTime.equals(""))){
            map.put("begintime",startTime);
            map.put("endtime",endTime);
        }
        map.put("category",category);
        map.put("xs_type",xs_type);
        // Adds resource_ids only when MyTools reports a non-empty selection.
        if(!MyTools.getChoose().equals("")){
            map.put("resource_ids",MyTools.getChoose());
        }
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).
                getPatrolList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The view may already be destroyed when the reply arrives, in which case
                // ButterKnife has cleared this field.
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                // An empty body leaves the list unchanged; the spinners are already closed above.
                if(response.body()==null){
                    return;
                }
                Utils.print(response.body().toString());
                Gson g=new Gson();
                XSPlanBean xsPlanBean=g.fromJson(response.body().toString(),XSPlanBean.class);
                // Any code other than 1 leaves the current list and paging untouched.
                if (xsPlanBean.getCode()==1){
                    totalPage=xsPlanBean.getMsg().getTotalPages();
                    // With curpage 1 and totalPages 3, currentPage becomes 2 and load-more stays
                    // enabled; after curpage 3 it becomes 4, which is greater than 3, so load-more
                    // is turned off.
                    currentPage=xsPlanBean.getMsg().getCurpage()+1;
                    if(refreshLayout!=null){
                        if (currentPage>totalPage){
                            refreshLayout.setEnableLoadmore(false);
                        }else {
                            refreshLayout.setEnableLoadmore(true);
                        }
                        if(isLoadMore){
                            refreshLayout.finishLoadmore();
                        }else{
                            refreshLayout.finishRefresh();
                        }
                    }
                    // Converts each server row into a PatrolTaskBean, parsing the string IDs,
                    // category and status as integers.
                    List<PatrolTaskBean> taskBeans=new ArrayList<>();
                    for (int i=0;i<xsPlanBean.getMsg().getXs_list().size();i++){
                        Xs_list xsPlans=xsPlanBean.getMsg().getXs_list().get(i);
                        PatrolTaskBean task=new PatrolTaskBean();
                        task.setTaskId(Integer.valueOf(xsPlans.getID()));
                        // Category and status are stored narrowed to byte.
                        task.setPatrolType((byte) Integer.valueOf(xsPlans.getCATEGORY()).intValue());
                        task.setStId(Integer.valueOf(xsPlans.getRESOURCE_ID()));
                        task.setPatrolAddress(xsPlans.getRESOURCE_NAME());
                        task.setPatrolDate(xsPlans.getENTER_DATE());
                        task.setCreateDate(xsPlans.getCREATE_DATE());
                        task.setTaskState((byte) Integer.valueOf(xsPlans.getSTATUS()).intValue());
                        task.setPatrolPerson(xsPlans.getXSR_NAME());
                        task.setXsrId(xsPlans.getXSR_ID());
                        // Completed tasks are marked as not saved, and the click handler forwards
                        // that flag to the detail screen.
                        task.setSave(false);
                        task.setCreateMode(xsPlans.getCREATE_MODE());
                        task.setLat(xsPlans.getLAT());
                        task.setLon(xsPlans.getLON());
                        taskBeans.add(task);
                    }

                    // Load-more appends after the existing rows, while a refresh replaces them in
                    // the same list instance that the adapter holds.
                    if(isLoadMore){
                        patrolTasks.addAll(patrolTasks.size(),taskBeans);
                    }else{
                        patrolTasks.clear();
                        patrolTasks.addAll(taskBeans);
                    }
                    patrolListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * 无人值班的
     */
    private void initData2() {
        Map<String,String> map=new HashMap<>();
        map.put("userid",MyTools.getUserId());
        // The unstaffed request uses state "5" only and always sends category "2", whatever the
        // category field holds.
        map.put("state","5");
        map.put("user_type",MyTools.getUserType());
        map.put("pagesize", String.valueOf(pageSize));
        map.put("curpage",currentPage+"");
        map.put("category","2");
        map.put("xs_type",xs_type);
        if(!key.equals("")){
            map.put("resourcename", key);
        }
        if(!(startTime.equals("")||endTime.equals(""))){
            map.put("begintime",startTime);
            map.put("endtime",endTime);
        }
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).
                getRecord(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                if(response.body()==null){
                    return;
                }
                Utils.print("已完成有人的："+response.body().toString());

                try {
                    // The body is reparsed with org.json so the code can be read as a string and
                    // only the "msg" object handed to Gson.
                    JSONObject object=new JSONObject(response.body().toString());
                    String code= object.getString("code");
                    if(code.equals("1")){
                        JSONObject obj=object.getJSONObject("msg");
                        Gson g=new Gson();

                        RecordBean recordBean=g.fromJson(obj.toString(),RecordBean.class);
                        totalPage=recordBean.getTotalPages();
                        // Same paging rule as the staffed request: currentPage becomes the server
                        // page plus one, and load-more is disabled once it passes totalPage.
                        currentPage=recordBean.getCurpage()+1;
                        if(refreshLayout!=null){
                            if (currentPage>totalPage){
                                refreshLayout.setEnableLoadmore(false);
                            }else {
                                refreshLayout.setEnableLoadmore(true);
                            }
                            if(isLoadMore){
                                refreshLayout.finishLoadmore();
                            }else{
                                refreshLayout.finishRefresh();
                            }
                        }


                        List<Sweep_list> sweepLists=recordBean.getSweep_list();
                        // A refresh empties the grouped list first, so only a load-more reaches
                        // the merge branch with existing rows.
                        if(!isLoadMore){
                            list.clear();
                        }
                        // When rows already exist, a page may begin with the same day the previous
                        // page ended on, so its stations must be merged into that day's rows
                        // instead of being duplicated.
                        if(list.size()>0){
                            //说明第一条的时间和第二条的一样，需要做数据的合并，上个页面的最后一条的时间是否和现在这一页的第一条的时间一样
                            String date= list.get(list.size()-1).getSelday();
                            for(int i=0;i<sweepLists.size();i++){
                               // Only a day equal to the previous last day is merged; every other
                               // day on the page is appended as new station rows.
                               if(sweepLists.get(i).getSelday().equals(date)){
                                   List<List_patrol> list_patrol=sweepLists.get(i).getList_patrol();

                                   List<RecordNameBean> newList=new ArrayList<>();

                                   for(int i1=0;i1<list_patrol.size();i1++){
                                       List<List_xs> list_xs=list_patrol.get(i1).getList_xs();
                                       RecordNameBean recordName=new RecordNameBean();
                                       recordName.setSelday(sweepLists.get(i).getSelday());
                                       recordName.setDocount(list_patrol.get(i1).getDocount());
                                       recordName.setList_xs(list_xs);
                                       recordName.setResourcename(list_patrol.get(i1).getResourcename());
                                       recordName.setResourceid(list_patrol.get(i1).getResourceid());
                                       recordName.setError(false);
                                       newList.add(recordName);
                                   }

                                   // For each incoming station, scans all rows and counts those
                                   // that do not match on both day and station name; on a match,
                                   // its records are appended to the existing row.
                                   for(int item=0;item<newList.size();item++){
                                       int count=0;
                                       for(int ite=0;ite<list.size();ite++){
                                           if(list.get(ite).getSelday().equals(date)){
                                               //日期没变
                                               if(list.get(ite).getResourcename().equals(newList.get(item).getResourcename())){
                                                   //站名也没变合并数据
                                                   list.get(ite).getList_xs().addAll(newList.get(item).getList_xs());
                                                   break;
                                               }else{
                                                   count++;
                                               }
                                           }else{
                                               count++;
                                           }
                                       }
                                       // count equals the list size only when no row matched, so
                                       // the station is added as a new row; the list is non-empty
                                       // in this branch, so the count!=0 test always holds.
                                       if(count==list.size()){
                                           //说明没有进入if里面
                                           if(count!=0){
                                               list.add(newList.get(item));
                                           }
                                       }
                                   }

                               }else{
                                   // A day that does not continue the previous page gets one row
                                   // per station, appended in server order.
                                   List<List_patrol> list_patrol=sweepLists.get(i).getList_patrol();
                                   for(int i1=0;i1<list_patrol.size();i1++){
                                       List<List_xs> list_xs=list_patrol.get(i1).getList_xs();
                                       RecordNameBean recordName=new RecordNameBean();
                                       recordName.setSelday(sweepLists.get(i).getSelday());
                                       recordName.setDocount(list_patrol.get(i1).getDocount());
                                       recordName.setList_xs(list_xs);
                                       recordName.setResourcename(list_patrol.get(i1).getResourcename());
                                       recordName.setResourceid(list_patrol.get(i1).getResourceid());
                                       recordName.setError(false);
                                       list.add(recordName);
                                   }
                               }
                            }

                        }else{
                            // First page: one row per station per day, in server order.
                            for (int i=0;i<sweepLists.size();i++){
                                List<List_patrol> list_patrol=sweepLists.get(i).getList_patrol();
                                for(int i1=0;i1<list_patrol.size();i1++){
                                    List<List_xs> list_xs=list_patrol.get(i1).getList_xs();
                                    RecordNameBean recordName=new RecordNameBean();
                                    recordName.setSelday(sweepLists.get(i).getSelday());
                                    recordName.setDocount(list_patrol.get(i1).getDocount());
                                    recordName.setList_xs(list_xs);
                                    recordName.setResourcename(list_patrol.get(i1).getResourcename());
                                    recordName.setResourceid(list_patrol.get(i1).getResourceid());
                                    recordName.setError(false);
                                    list.add(recordName);
                                }
                            }
                        }


                        /**
                         * 判断异常巡检
                         */
                        for (int i=0;i<list.size();i++){
                            //判断有没有异常记录,加一个异常判断的标志
                            RecordNameBean recordNameBean=list.get(i);
                            // Marks a row as abnormal when any record has ABNORMAL "0", or has
                            // scan points, a status other than "2" and fails isNormal2. Rows are
                            // only ever set to true here, so false comes from row construction,
                            // and merged rows keep an earlier true.
                            for (List_xs xs:list.get(i).getList_xs()){
                                if(xs.getABNORMAL()!=null){
                                    if(xs.getABNORMAL().equals("0")){
                                        //异常
                                        recordNameBean.setError(true);
                                        break;
                                    }
                                }
                                // Records with no scan points or with status "2" add no abnormal
                                // mark.
                                if(xs.getList_xs_items()==null||xs.getList_xs_items().size()==0||xs.getSTATUS().equals("2")){
                                    //这种情况是正常的巡检
                                }else{
                                    if(isNormal2(xs.getList_xs_items())){
                                        //视为正常
                                    }else{
                                        //异常
                                        recordNameBean.setError(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // Runs once per fragment view, after the first successful unstaffed load,
                        // and expands group 0 only if it has at least one group.
                        if(isFirstOpen){
                            if (adapter.getGroupCount()>0 && eLv!=null) {
                                eLv.expandGroup(0);//默认第一组展开
                            }
                            isFirstOpen=false;
                        }
                        adapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * 无人的初始化
     */
    private void initView(){
        // Both adapters are built once over the shared lists, and later loads change those lists
        // in place and notify.
        adapter=new RecordExpandListViewAdapter(getActivity(),list);
        eLv.setGroupIndicator(null);
        eLv.setAdapter(adapter);
        eLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Group position indexes the station row, and child position indexes one patrol
                // record inside it.
                List_xs xs=list.get(groupPosition).getList_xs().get(childPosition);
                Intent intent=new Intent(getActivity(), XsListActivity.class);
                intent.putExtra("billId",xs.getID()+"");
                intent.putExtra("stationName",xs.getRESOURCE_NAME());
                intent.putExtra("stationId",xs.getRESOURCE_ID()+"");
                intent.putExtra("date",xs.getENTER_DATE());
                intent.putExtra("xsPerson",xs.getXSR_NAME());
                intent.putExtra("save",false);
                // Both lists open the detail screen with flag "2"; this list always passes save as
                // false.
                intent.putExtra("flag","2");
                startActivity(intent);
                // Returning false leaves the click to ExpandableListView's default handling.
                return false;
            }
        });

        //有人
        patrolListAdapter = new PatrolTasksListAdapter(getActivity(), patrolTasks);
        lvPatrolList.setAdapter(patrolListAdapter);
        lvPatrolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转
                PatrolTaskBean task = patrolTasks.get(position);
                Intent intent = new Intent(getActivity(), XsListActivity.class);
                intent.putExtra("billId", task.getTaskId()+"");
                intent.putExtra("stationName", task.getPatrolAddress());
                intent.putExtra("stationId", task.getStId()+"");
                intent.putExtra("date", task.getPatrolDate());
                intent.putExtra("xsPerson", task.getPatrolPerson());
                intent.putExtra("save", task.isSave());
                intent.putExtra("flag","2");
                startActivity(intent);
            }
        });
    }

    /**
     * Counts consecutive scan points that lie 6 metres or more apart, using AMap's straight-line
     * distance, and returns true when that count is greater than the number of points divided by 6
     * with integer division.
     */
    private boolean isNormal2(List<List_xs_items> lists) {
        int count=0;//记录有多少个数据出现跳点
        // A list of n points gives n-1 consecutive pairs; a single point yields no pairs, count 0,
        // and so false.
        for (int i=0;i<lists.size()-1;i++){
            List_xs_items items=lists.get(i);
            List_xs_items items1=lists.get(i+1);
            if(AMapUtils.calculateLineDistance(new LatLng(items.getQRCODE_LAT(),items.getQRCODE_LON()),new LatLng(items1.getQRCODE_LAT(),items1.getQRCODE_LON()))>=6f){
                count++;
            }
        }
        // Example: 7 points give 6 pairs and 7/6 = 1, so 2 or more wide gaps return true. With 5
        // points, 5/6 = 0, so a single wide gap already returns true.
        if(count>lists.size()/6){
            return true;
        }
        return false;
    }

    /**
     * eventbus刷新数据
     */
    public void onEventMainThread(FirstEvent event) {
        // Only the "refreshBill" message is handled, by a full reload from page 1.
        if (event.getMsg().equals("refreshBill")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops events to a fragment whose
        // views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                //选择开始时间
                Calendar calendar = Calendar.getInstance();
                // Preselects the current date in the picker.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                TimePickerView startTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String format = simpleDateFormat.format(date);
                        btnTime.setText(format);
                        // Qualified with the fragment because the local picker variable shadows
                        // the startTime field. The start date is stored before the end-date picker
                        // opens.
                        PatrolDoneFragment.this.startTime=format;
                        // The end-date picker opens right after a start date is chosen, and the
                        // reload happens only when an end date is picked.
                        showEndTime();
                    }
                }).setDate(calendar)
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorAccent)).build();
                startTime.setTitleText("请选择开始的时间");
                startTime.show();
                break;
            case R.id.tv_search:
                // A non-empty keyword is required for search; an empty one shows a toast and sends
                // no request.
                key = etKeyword.getText().toString().trim();
                if (key.equals("")) {
                    Utils.showTs("请输入关键词");
                    return;
                }
                /**
                 * 外面的刷新是调用的SmartRefreshLayout下拉刷新
                 */
                currentPage=1;
                isLoadMore=false;
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 选择结束时间，选中后刷新列表
     */
    private void showEndTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        TimePickerView endTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String format = simpleDateFormat.format(date);
                // Appends the end date to the button's current text, which holds the start date
                // just chosen.
                btnTime.setText(btnTime.getText().toString()+"-\n"+format);
              PatrolDoneFragment.this.endTime=format;
                // Reloads from page 1 now that both ends of the range are set and will be sent.
                refreshLayout.autoRefresh();
            }
        }).setDate(calendar)
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorAccent)).build();
        endTime.setTitleText("请选择结束的时间");
        endTime.show();
    }
}
