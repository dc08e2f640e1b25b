/*
 * Shows the signed-in user's patrol tasks that are waiting to be received, as a paged, filterable
 * list with a pull-to-refresh control. Each refresh or load-more first asks for location
 * permission and takes one location fix, then initData posts the list query with the current page,
 * filters, keyword and coordinates. The response is merged into patrolTasks, the list the adapter
 * also displays. When the user confirms receiving a row, receiverData sends the task id, deletes
 * that task from the local XSDB_New store, reloads from page one and posts three EventBus events.
 */
package com.velrevio.sgj.oper.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.velrevio.sgj.oper.adapter.PatrolTasksListAdapter;
import com.velrevio.sgj.oper.bean.PatrolTaskBean;
import com.velrevio.sgj.oper.bean.XSPlanBean;
import com.velrevio.sgj.oper.bean.Xs_list;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.listener.OnReceiveOrderListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.Gps;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.PositionUtil;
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
 * Registered as the adapter's receive listener in initView, so a row's receive action arrives in
 * receive with the row position.
 */
public class PatrolWaitReceiveFragment extends Fragment implements OnReceiveOrderListener {


    @BindView(R.id.lv_patrol_list)
    ListView lvPatrolList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    /**
     * Kept so onDestroyView can release the bound views; after that the view fields are null,
     * which is why the network callbacks check refreshLayout for null.
     */
    Unbinder unbinder;
    /**
     * 待接单
     */
    private String STATECODE = "1,7";//巡视状态
    /**
     * The same list instance is handed to the adapter in initView, so it is only ever mutated in
     * place and never reassigned.
     */
    private List<PatrolTaskBean> patrolTasks = new ArrayList<>();
    private PatrolTasksListAdapter patrolListAdapter;
    /**
     * Cleared by refresh() during onCreateView, so the text watcher cannot start a reload until
     * the refresh listeners exist.
     */
    private boolean isFirstEnter = true;
    /**
     * Copied from the server's total page count after every successful list response; zero until
     * the first one arrives.
     */
    private int totalPage = 0;
    /**
     * Chooses between appending the response (load-more) and replacing the list (refresh); it also
     * tells the callbacks which spinner to stop.
     */
    private boolean isLoadMore = false;
    /**
     * Holds the next page to request, not the page on screen, because each response sets it to the
     * returned page plus one.
     */
    private int currentPage = 1;
    /**
     * Both filters start as "-1" and are sent exactly as stored; only setRefresh changes them.
     */
    private String category = "-1";
    private String xs_type = "-1";
    private String key = "";
    private XSDB_New xsdb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_patrol_wait_receive, null);
        unbinder = ButterKnife.bind(this, layout);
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
                // Emptying the search box drops the keyword and reloads, so the resourcename
                // filter stops being sent.
                if (s.toString().equals("") && !isFirstEnter) {
                    key = "";
                    refreshLayout.autoRefresh();
                }
            }
        });

        // The adapter must be in place before refresh() triggers the first load, because the
        // response handler calls notifyDataSetChanged on it.
        initView();
        refresh();


        return layout;
    }

    /**
     * 设置状态
     */
    public void setRefresh(String category, String xs_type, String flag) {
        // A flag of "1" replaces only category and "2" replaces only xs_type; any other flag keeps
        // both filters and just reloads. Call it only while the view is bound, since refreshLayout
        // is used without a null check.
        if (flag.equals("1")) {
            this.category = category;
        }
        if (flag.equals("2")) {
            this.xs_type = xs_type;
        }
        refreshLayout.autoRefresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1 in replace mode, so a search or a
                // received task shows the first page again.
                currentPage = 1;
                isLoadMore = false;
                initAMap();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with totalPages 3 and last returned curpage 3, currentPage is 4, so the
                // spinner is stopped and no request is sent.
                if (currentPage > totalPage) {
                    Utils.showTs("没有更多数据啦");
                    refreshLayout.finishLoadmore();
                } else {

                    initAMap();
                }
            }
        });
        // Only the first call starts an automatic refresh; autoRefresh runs the onRefresh listener
        // installed just above.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();// 首次进入
        }
    }

    /**
     * 获取 权限 定位
     */
    private void initAMap() {
        // Returns when the fragment is detached, so no permission check or location client is
        // created without an Activity.
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断系统版本号
            // The request is made through the fragment, so the answer comes back to this
            // fragment's onRequestPermissionsResult, matched by request code 100.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {//判断手机中是否拥有该权限
                //后边的是请求码
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        WRITE_COARSE_LOCATION_REQUEST_CODE);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * 地图
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Empty until a fix succeeds; after that they keep the last fix, so a later failed fix still
     * sends the old coordinates.
     */
    private String lon = "";
    private String lat = "";
    /**
     * Set to the confirmed row in receive and not read elsewhere in this class.
     */
    int pos = 0;
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // An error code of 0 marks a good fix; the coordinates are stored as strings
                // before the list is loaded with them.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    Utils.print(amapLocation.getPoiName());
                    Utils.print(latitude + " " + longitude);
                    lat = latitude + "";
                    lon = longitude + "";
                    initData();
                } else {
                    // A failed fix still loads the list, using whatever coordinates were stored
                    // before, so the refresh spinner is always stopped.
                    initData();
                    //定位失败
                    Utils.showTs("位置获取失败" + amapLocation.getErrorInfo());
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Sends two independent requests: the paged task list, which fills the screen, and the type
     * count, whose body is only logged.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", MyTools.getUserId());
        map.put("state", STATECODE);
        map.put("user_type", MyTools.getUserType());
        // Six rows per page are requested, and currentPage says which page.
        map.put("pagesize", "6");
        map.put("curpage", currentPage + "");
        map.put("category", category);
        map.put("xs_type", xs_type);
        // Optional filters are left out of the map entirely when empty, rather than sent as empty
        // strings.
        if (!key.equals("")) {
            map.put("resourcename", key);
        }
        if (!MyTools.getChoose().equals("")) {
            map.put("resource_ids", MyTools.getChoose());
        }
        if (!lon.equals("")) {
            // The stored fix is passed through PositionUtil.gcj02_To_Bd09, and its getWgLat and
            // getWgLon values are sent as lat and lon.
            Gps gaoDeToBaiduXY = PositionUtil.gcj02_To_Bd09(Double.valueOf(lon), Double.valueOf(lat));
            map.put("lat", gaoDeToBaiduXY.getWgLat() + "");
            map.put("lon", gaoDeToBaiduXY.getWgLon() + "");
        }
        RetrofitManager.getInstance().createReq(ApiService.class).getPatrolList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The spinners are stopped before the body is checked, so an empty body does not
                // leave the list stuck in its refreshing state.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    if (isLoadMore) {
                        refreshLayout.finishLoadmore();
                    }
                }
                if (response.body() == null) {
                    return;
                }
                Utils.print("待接单" + response.body().toString());
                XSPlanBean xspb = new Gson().fromJson(response.body().toString(), XSPlanBean.class);
                // Only a code of 1 updates paging and rows; any other code leaves the list as it
                // was.
                if (xspb.getCode() == 1) {
                    totalPage = xspb.getMsg().getTotalPages();
                    // Example: server curpage 2 of totalPages 2 gives currentPage 3, which is
                    // greater than 2, so load-more is turned off below.
                    currentPage = xspb.getMsg().getCurpage() + 1;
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
                    List<PatrolTaskBean> patrolTaskList = new ArrayList<>();
                    for (int i = 0; i < xspb.getMsg().getXs_list().size(); i++) {
                        Xs_list data = xspb.getMsg().getXs_list().get(i);
                        PatrolTaskBean patrolTaskBean = new PatrolTaskBean();
                        // The numeric fields arrive as strings and are parsed here; category and
                        // status are narrowed to byte, while distance, coordinates and dates are
                        // copied as they arrive.
                        patrolTaskBean.setTaskId(Integer.valueOf(data.getID()));
                        patrolTaskBean.setPatrolType((byte) Integer.valueOf(data.getCATEGORY()).intValue());
                        patrolTaskBean.setStId(Integer.valueOf(data.getRESOURCE_ID()));
                        patrolTaskBean.setPatrolAddress(data.getRESOURCE_NAME());
                        patrolTaskBean.setPatrolDate(data.getENTER_DATE());
                        patrolTaskBean.setCreateDate(data.getCREATE_DATE());
                        patrolTaskBean.setTaskState((byte) Integer.valueOf(data.getSTATUS()).intValue());
                        patrolTaskBean.setPatrolPerson(data.getXSR_NAME());
                        patrolTaskBean.setXsrId(data.getXSR_ID());
                        // Rows from the server always start with save set to false.
                        patrolTaskBean.setSave(false);
                        patrolTaskBean.setCreateMode(data.getCREATE_MODE());
                        patrolTaskBean.setLat(data.getLAT());
                        patrolTaskBean.setLon(data.getLON());
                        patrolTaskBean.setDistance(data.getDISTANCE());
                        patrolTaskList.add(patrolTaskBean);
                    }

                    // Load-more appends the new page after the current rows; a refresh empties the
                    // shared list and refills it, so rows left from an earlier search are removed.
                    if (isLoadMore) {// 加载更多
                        patrolTasks.addAll(patrolTasks.size(), patrolTaskList);
                    } else {//刷新
                        patrolTasks.clear();
                        patrolTasks.addAll(patrolTaskList);
                    }
                    patrolListAdapter.notifyDataSetChanged();


                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    if (isLoadMore) {
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        });

        // Identifies the user by code, type and id; on failure it only stops the refresh spinner.
        Map<String, String> maps = new HashMap<>();
        maps.put("usercode", MyTools.getUserCode());
        maps.put("user_type", MyTools.getUserType());
        maps.put("userid", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getXsPdaCount(maps).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print("类型数量哦：" + response.body().toString());

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    private void initView() {
        patrolListAdapter = new PatrolTasksListAdapter(getActivity(), patrolTasks);
        lvPatrolList.setAdapter(patrolListAdapter);
        patrolListAdapter.setOnReceiveOrderListener(this);
    }


    @Override
    public void receive(final int position) {//接收工单
        // NO only closes the dialog; YES reads the task id from patrolTasks at this position when
        // it is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定接收该工单吗？");
        builder.setNegativeButton("NO", null);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selected row is recorded, and its task id is sent with the request.
                pos = position;
                receiverData(String.valueOf(patrolTasks.get(position).getTaskId()));
            }
        });
        builder.show();
    }

    private void receiverData(final String taskId) {
        // Receives the task for the current user by id and reports any failure, empty body or bad
        // JSON through the same error toast.
        RetrofitManager.getInstance().createReq(ApiService.class).getUpdateBdxxsJD(MyTools.getUserId(), taskId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showRequestErrorTs();
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // The code is compared as the string "1", so a numeric 1 also matches because
                    // getString converts it.
                    if (object.getString("code").equals("1")) {
                        Utils.showTs("您已成功接单");
                        // The received task is also removed from the local store, keyed by the
                        // same id that was sent.
                        xsdb.deleteTask(Integer.valueOf(taskId));


                        if (refreshLayout != null) {
                            // Reloads from page 1 through the onRefresh listener, so the received
                            // task drops out of this waiting list.
                            refreshLayout.autoRefresh();
                        }
                        // The three events tell other EventBus subscribers to refresh their lists
                        // and counts and to switch views; this fragment does not handle them
                        // itself.
                        EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        EventBus.getDefault().post(new FirstEvent("refreshNum"));
                        EventBus.getDefault().post(new FirstEvent("gotoWait"));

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later see a null refreshLayout and skip the
        // spinner calls.
        unbinder.unbind();
        // The location client is destroyed and set to null, so initLocation builds a new one if
        // the view is created again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The trimmed keyword is stored even when empty; an empty one only shows a prompt
                // and sends no request.
                key = etKeyword.getText().toString().trim();
                if (key.equals("")) {
                    Utils.showTs("请输入关键词");
                } else {
                    currentPage = 1;
                    isLoadMore = false;
                    refreshLayout.autoRefresh();

                }
                break;
        }
    }





    /**
     * 定位
     */
    private void initLocation() {
        // The client and its options are built once and reused; later calls only start it again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            // With one-shot mode set just above, each startLocation gives a single callback, so
            // the 60000 ms interval does not cause repeated fixes.
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(60000);
            // The network part of a fix may take up to 20000 ms before the listener gets an error
            // result.
            mLocationOption.setHttpTimeOut(20000);
            // Cached locations are turned off, so each refresh asks for a new fix.
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //开启定位
            mLocationClient.startLocation();

        } else {
            mLocationClient.startLocation();
        }

    }

    /**
     * 定位权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to request code 100 are handled; a denial still loads the list, without new
        // coordinates.
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //这里表明用户启用了权限，顺利定位
                initLocation();
            } else {
                //这里表示用户未启用权限
                initData();
            }
        }
    }



}
