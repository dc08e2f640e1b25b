/*
 * Shows a paged, searchable list of patrol tasks loaded from the server, and lets the assigned
 * user open or start them. onCreateView binds the views, registers for EventBus, builds the
 * adapter over the shared patrolTasks list, then installs the refresh and load-more listeners;
 * both listeners end in initData. initData sends the current page, filters and keyword, and turns
 * each returned row into a PatrolTaskBean. A bean is marked saved when its id is in the local
 * NewDB list, and the page then replaces or extends patrolTasks according to isLoadMore. Searches,
 * filter changes, events and a confirmed start all reload through refreshLayout.autoRefresh.
 */
package com.velrevio.sgj.oper.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.velrevio.sgj.oper.bean.PatrolTaskBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.db.NewDB;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.listener.OnPatrolOrderListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnPatrolOrderListener so that the adapter's per-row action calls patrol with the row
 * position.
 */
public class PatrolWaitDealFragment extends Fragment implements OnPatrolOrderListener {
    @BindView(R.id.lv_patrol_list)
    ListView lvPatrolList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound views back
     * to null.
     */
    Unbinder unbinder;
    /**
     * Comma-separated state filter, sent as the state parameter on every list request.
     */
    private String STATECODE = "2,3,4";
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep this same instance.
     */
    private List<PatrolTaskBean> patrolTasks = new ArrayList<>();
    private PatrolTasksListAdapter patrolListAdapter;
    private XSDB_New xsdb;
    /**
     * Stays true until refresh() first runs. While it is true the keyword watcher does not reload,
     * and only the first refresh() call for this fragment instance starts an automatic refresh.
     */
    private boolean isFirstEnter = true;
    /**
     * Page count from the last successful response. It is 0 before any response, so a load-more at
     * that point reports no more data, because currentPage 1 exceeds it.
     */
    private int totalPage = 0;
    /**
     * Tells the response handler whether to append the page or replace the list.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request, not the page shown. After a response it is the server's curpage plus
     * one; a pull-to-refresh or a search resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Both filters start at "-1" and are sent as they are until setRefresh changes them.
     */
    private String category = "-1";
    private String xs_type = "-1";
    /**
     * Keyword sent as resourcename only when non-empty. The search button sets it, and emptying
     * the field clears it.
     */
    private String key = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_wait_receive, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so registration follows the view's lifecycle.
        EventBus.getDefault().register(this);
        xsdb = XSDB_New.getInstance(getActivity());
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field drops the keyword filter and reloads; non-empty text only
                // takes effect when the search button is pressed. The isFirstEnter check keeps
                // this quiet before refresh() has run.
                if (s.toString().equals("") && !isFirstEnter) {
                    key = "";
                    refreshLayout.autoRefresh();
                }
            }
        });
        // initView runs first so that the adapter exists before refresh() starts the first load.
        initView();
        refresh();
        return view;
    }

    /**
     * 获取GPS权限
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    /**
     * On API 23 and above the permission is checked at runtime. When it is missing it is
     * requested, and onRequestPermissionsResult continues with initLocation or initData; below 23
     * location starts at once.
     */
    private void initAMap() {
        if (getActivity() == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}
                        , WRITE_COARSE_LOCATION_REQUEST_CODE);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }


    /**
     * type selects which filter to update: "1" sets category, "2" sets xs_type, and any other
     * value changes neither. The list reloads in every case, and the refresh listener resets
     * paging to page 1.
     */
    public void setRefresh(String category, String xs_type, String type) {
        if (type.equals("1"))
            this.category = category;
        if (type.equals("2"))
            this.xs_type = xs_type;
        refreshLayout.autoRefresh();
    }

    /**
     * The listeners are installed before autoRefresh so that the triggered refresh reaches
     * initData.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
                // this branch shows the no-more-data toast instead of sending a request.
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

    private String lon = "";
    private String lat = "";

    /**
     * Builds the query from the paging and filter fields and asks for six rows per page. The
     * callback runs asynchronously, so isLoadMore is read when the response arrives, not when the
     * request was sent.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", MyTools.getUserId());
        map.put("state", STATECODE);
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "6");
        map.put("curpage", currentPage + "");
        map.put("category", category);
        map.put("xs_type", xs_type);
        if (!key.equals(""))
            map.put("resourcename", key);
        // Adds the chosen resource ids only when MyTools reports a non-empty selection.
        if (!MyTools.getChoose().equals(""))
            map.put("resource_ids", MyTools.getChoose());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getPatrolList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // unbind sets the views to null, so a response that arrives after onDestroyView
                // must not touch refreshLayout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                // Retrofit gives a null body for unsuccessful HTTP responses; nothing is changed
                // in that case.
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                Gson gson = new Gson();
                XSPlanBean bean = gson.fromJson(response.body().toString(), XSPlanBean.class);
                // Only code 1 updates paging and the list; any other code leaves the current rows
                // as they are.
                if (bean.getCode() == 1) {
                    totalPage = bean.getMsg().getTotalPages();
                    // Example: curpage 2 with totalPages 3 gives currentPage 3, which keeps
                    // load-more enabled; curpage 3 gives 4, which disables it.
                    currentPage = bean.getMsg().getCurpage() + 1;
                    if (refreshLayout != null) {
                        if (currentPage > totalPage) {
                            refreshLayout.setEnableLoadmore(false);
                        } else {
                            refreshLayout.setEnableLoadmore(true);
                        }
                        if (isLoadMore)
                            refreshLayout.finishLoadmore();
                        else
                            refreshLayout.finishRefresh();
                    }
                    List<PatrolTaskBean> tasks = new ArrayList<>();
                    // Ids of bills held in NewDB. A task whose ID matches one of them is flagged
                    // saved, and a row click passes that flag on as the save extra.
                    List<String> ids = NewDB.getInstance(getActivity()).getProjectBillId();
                    for (int i = 0; i < bean.getMsg().getXs_list().size(); i++) {
                        Xs_list x = bean.getMsg().getXs_list().get(i);
                        PatrolTaskBean p = new PatrolTaskBean();
                        // ID, CATEGORY, RESOURCE_ID and STATUS must be decimal integer strings,
                        // because Integer.valueOf throws NumberFormatException otherwise. The byte
                        // casts keep only the low eight bits, so values outside -128..127 wrap.
                        p.setTaskId(Integer.valueOf(x.getID()));
                        p.setPatrolType((byte) Integer.valueOf(x.getCATEGORY()).intValue());
                        p.setStId(Integer.valueOf(x.getRESOURCE_ID()));
                        p.setPatrolAddress(x.getRESOURCE_NAME());
                        p.setPatrolDate(x.getSTART_TIME());
                        p.setCreateDate(x.getCREATE_DATE());
                        p.setTaskState((byte) Integer.valueOf(x.getSTATUS()).intValue());
                        p.setPatrolPerson(x.getXSR_NAME());
                        p.setXsrId(x.getXSR_ID());
                        p.setCreateMode(x.getCREATE_MODE());
                        p.setJd_time(x.getJD_TIME());
                        p.setLat(x.getLAT());
                        p.setLon(x.getLON());
                        for (String id : ids) {
                            if (id.equals(x.getID())) {
                                p.setSave(true);
                                break;
                            }
                        }
                        tasks.add(p);
                    }
                    // A load-more response appends after the existing rows. Otherwise the page
                    // replaces the list, so a refresh or search starts over from the first page's
                    // rows.
                    if (isLoadMore)
                        patrolTasks.addAll(patrolTasks.size(), tasks);
                    else {
                        patrolTasks.clear();
                        patrolTasks.addAll(tasks);
                    }
                    patrolListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void initView() {
        patrolListAdapter = new PatrolTasksListAdapter(getActivity(), patrolTasks);
        lvPatrolList.setAdapter(patrolListAdapter);
        patrolListAdapter.setOnPatrolOrderListener(this);
        lvPatrolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PatrolTaskBean task = patrolTasks.get(position);
                // Only the task's assigned patroller, whose XsrId equals the current user id,
                // passes this check, and only for state 3 or 4. Everyone else gets the
                // no-permission toast.
                if (!task.getXsrId().equals(MyTools.getUserId()) || (task.getTaskState() != 3 && task.getTaskState() != 4)) {
                    Utils.showTs("您没有权限处理");
                    return;
                }
                // Only state 3 opens XsListActivity with the task details.
                if (task.getTaskState() == 3) {
                    Intent intent = new Intent(getActivity(), XsListActivity.class);
                    // Numeric ids are sent as strings; save says whether this bill id was found in
                    // NewDB.
                    intent.putExtra("billId", task.getTaskId() + "");
                    intent.putExtra("stationName", task.getPatrolAddress());
                    intent.putExtra("stationId", task.getStId() + "");
                    intent.putExtra("date", task.getJd_time());
                    intent.putExtra("xsPerson", task.getPatrolPerson());
                    intent.putExtra("save", task.isSave());
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Row index recorded when a start is confirmed in patrol.
     */
    int pos = 0;

    @Override
    public void patrol(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定开始巡视吗？");
        builder.setNegativeButton("NO", null);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selected row is recorded, and its task id is sent with the request.
                pos = position;
                patrolOrder(String.valueOf(patrolTasks.get(position).getTaskId()));
            }
        });
        builder.show();
    }

    /**
     * Posts the status update for task id as the current user. On code "1" it deletes the task
     * from XSDB_New, reloads the list and posts "refreshNum" for other subscribers. Any other
     * code, a null body, a parse error or a network failure shows the generic request error.
     */
    private void patrolOrder(String id) {
        RetrofitManager.getInstance().createReq(ApiService.class).getUpdateXSCL(MyTools.getUserId(), id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            Utils.showRequestErrorTs();
                            return;
                        }
                        Utils.print(response.body().toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            // getString throws JSONException when code is absent, which lands in
                            // the catch below. id was built from an int task id, so parseInt turns
                            // it back into the same number.
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs("您已成功处理");
                                xsdb.deleteTask(Integer.parseInt(id));
                                if (refreshLayout != null)
                                    refreshLayout.autoRefresh();
                                EventBus.getDefault().post(new FirstEvent("refreshNum"));
                            } else {
                                Utils.showRequestErrorTs();
                            }
                        } catch (JSONException e) {
                            Utils.showRequestErrorTs();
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
     * EventBus delivers FirstEvent posts here on the main thread; only "refreshBill" reloads the
     * list.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshBill")) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Unbinding sets the bound views to null, which is why the asynchronous callbacks check
     * refreshLayout for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A search needs a non-empty trimmed keyword. The page and mode are reset before the reload,
     * so the results replace the list.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search) {
            key = etKeyword.getText().toString().trim();
            if (key.equals("")) {
                Utils.showTs("请输入关键词");
                return;
            }
            currentPage = 1;
            isLoadMore = false;
            refreshLayout.autoRefresh();
        }
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * Handles a single fix: on success it stores lat and lon as strings. It loads the list on both
     * success and error, so the list appears even without a position; a null result does nothing.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    double latitude = loc.getLatitude();
                    double longitude = loc.getLongitude();
                    Utils.print(loc.getPoiName());
                    Utils.print(latitude + " " + longitude);
                    lat = latitude + "";
                    lon = longitude + "";
                    initData();
                } else {
                    initData();
                    Utils.showTs("位置获取失败" + loc.getErrorInfo());
                    Log.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Creates and configures the client only once; later calls restart it with the same
     * single-shot, battery-saving options.
     */
    private void initLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving); // 只使用网络定位
            mLocationOption.setOnceLocation(true); // 单次定位
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(1000 * 60);
            mLocationOption.setHttpTimeOut(20000); // 请求超时时间(ms)。
            mLocationOption.setLocationCacheEnable(false); // 关闭定位缓存
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    /**
     * Continues the request made in initAMap. A grant starts location, while a denial or an empty
     * result, as when the dialog is interrupted, loads the list without a position.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                initData();
            }
        }
    }
}
