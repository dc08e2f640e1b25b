/*
 * Shows the patrol points of one patrol bill in a list and, for some states, draws the recorded
 * scan locations on an AMap map. getIntentData picks a state and calls getData, whose async
 * response refills the list shared with XunRecycleAdapter and may call initMap. initMap draws the
 * trace through the Handler once the map has loaded. Row clicks and the begin button get a
 * location fix and/or open the QR scanner. onActivityResult checks the scanned point order and
 * then creates the bill or opens XunDetailActivity. EventBus events reload the bill, and each
 * reload switches currentState, which decides whether the map is shown.
 */
package com.velrevio.sgj.oper.operactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.XunRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.ClickBean;
import com.velrevio.sgj.oper.bean.XunBean;
import com.velrevio.sgj.oper.bean.XunRecordBean;
import com.velrevio.sgj.oper.bean.XunValueBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemTagClickListener;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the map-loaded listener, so drawing waits until the map can take overlays.
 */
public class XunDoingActivity extends BaseThemeActivity implements AMap.OnMapLoadedListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.btn_begin)
    Button btnBegin;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Built in initView over the same list instance, so every reload must clear and refill list in
     * place and then notify this adapter.
     */
    private XunRecycleAdapter recycleAdapter;
    private AMap mAMap;
    /**
     * Rows shown by the adapter, filled by create and getData. Positions here are the currentPos
     * values used by toXunDetail.
     */
    private List<XunValueBean> list = new ArrayList<>();
    /**
     * lat, lon and address stay empty until the first good location fix. toXunDetail forwards lat
     * and lon as they are at that moment.
     */
    private String lon = "";
    private String lat = "";
    private String address = "";
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private String billId = "";
    private String id = "";
    /**
     * "0" when a scan comes from the begin button, "1" when it comes from a row's tag "2" click.
     * onActivityResult uses it to choose between creating the bill and opening a point.
     */
    private String scanFlag = "";
    /**
     * Index into list of the row being worked on. It is set by row clicks and by create, and read
     * after async results return.
     */
    private int currentPos = 0;
    /**
     * When true, row scanning is refused with a toast. It is set when the bill's userId differs
     * from MyTools.getUserId().
     */
    private boolean isUser;


    /**
     * Moves drawing from onMapLoaded onto the main thread's message queue. Only what == 1 triggers
     * setupRecord.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setupRecord();
            }
        }
    };
    /**
     * Set by a row's scan click so that the next successful location callback opens the scanner
     * exactly once.
     */
    private boolean tagLocation;
    /**
     * Read inside getData's async callback, so the value at response time decides whether
     * coordinates are collected and the map shown. getIntentData, the EventBus handler and
     * "complete" events change it.
     */
    private String currentState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_doing);
        // Binding must come before mMapView.onCreate, because mMapView is a bound field. The
        // MapView must get onCreate before getMap is used in initMap.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        // Placeholder title. getIntentData replaces it with the resource name from the intent.
        ToolbarTool.configToolbar(this, "巡更点");
        EventBus.getDefault().register(this);

        // getData only enqueues a request. Retrofit delivers the callback on the main thread after
        // onCreate returns, so the adapter created by initView exists by then.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        currentState = getIntent().getStringExtra("currentState");
        String id = getIntent().getStringExtra("id");
        String resourceid = getIntent().getStringExtra("resourceId");
        String resourceName = getIntent().getStringExtra("resourceName");
        String userId = getIntent().getStringExtra("userId");

        // States "2" and "7" show the list only. Any other incoming state is rewritten to "5",
        // which makes getData gather coordinates and reveal the map.
        if (currentState.equals("2") || currentState.equals("7")) {
            getData(id, resourceid);
            // A bill owned by another user blocks scanning through isUser.
            if (!userId.equals(MyTools.getUserId())) {
                isUser = true;
            } else {
                isUser = false;
            }
            mMapView.setVisibility(View.GONE);
        } else {
            currentState = "5";
            getData(id, resourceid);
        }
        ToolbarTool.configToolbar(this, resourceName);
    }


    /**
     * The first call only fetches the map and registers the load listener, and drawing happens
     * later in onMapLoaded. Later calls, made after a reload, redraw straight away.
     */
    private void initMap() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            AMapOptions mapOptions = new AMapOptions();
            mapOptions.scaleControlsEnabled(true);
            mAMap.getUiSettings().setScaleControlsEnabled(true);


            // onMapLoaded posts to the handler, which then calls setupRecord with whatever
            // latLngList holds.
            mAMap.setOnMapLoadedListener(this);
        } else {
            setupRecord();
        }
    }

    /**
     * Draws only when at least two coordinates were collected. With one point or none, the map
     * keeps its current content.
     */
    private void setupRecord( ) {
        Utils.print(new Gson().toJson(latLngList));
        // The first and last collected points become the start and end markers.
        if (latLngList.size()>1){
            addOriginTrace(latLngList.get(0), latLngList.get(latLngList.size()-1), latLngList);
        }
    }


    private void addOriginTrace(LatLng start, LatLng end, List<LatLng> lst) {
        // Clearing removes all earlier overlays, so a redraw after a reload does not stack a
        // second trace.
        if (mAMap.getMapScreenMarkers().size() > 0) {
            mAMap.clear();
        }

        List<BitmapDescriptor> texture = new ArrayList<>();
        BitmapDescriptor textureRed = BitmapDescriptorFactory.fromResource(R.mipmap.pic_mtexture_red);
        BitmapDescriptor textureBlue = BitmapDescriptorFactory.fromResource(R.mipmap.pic_mtexture_blue);
        BitmapDescriptor textureGreen = BitmapDescriptorFactory.fromResource(R.mipmap.pic_mtexture_green);
        List<Integer> colorList = new ArrayList<Integer>();
        // One texture index per segment, cycling red, blue, green. For 5 points there are 4
        // segments with indices 0,1,2,0, so the last segment is red again.
        for (int i = 0; i < lst.size() - 1; i++) {
            int index = i % 3;
            colorList.add(index);
            if (index == 0) {
                texture.add(textureRed);
            } else if (index == 1) {
                texture.add(textureBlue);
            } else if (index == 2) {
                texture.add(textureGreen);
            }
        }

        // The index list maps segment n to texture colorList[n] in the dotted, textured polyline
        // through every point.
        mAMap.addPolyline(new PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinMiter)
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .color(ContextCompat.getColor(this,R.color.colorAccent))
                .setDottedLine(true).setCustomTextureList(texture).setCustomTextureIndex(colorList)
                .setUseTexture(true)
                .addAll(lst));
        // Start marker on the first point. Its snippet shows latitude and longitude on two lines.
        mAMap.addMarker(new MarkerOptions()
                .position(start)
                .alpha(0.6f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start))
                .title("起点")
                //当Marker被点击时,在弹出的气泡中显示的文本内容.
                .snippet("经纬度：" + start.latitude + "\n" + start.longitude));
        // Points strictly between the first and last get a plain numbered marker titled with their
        // 1-based number. For 4 points, indices 1 and 2 get titles for points 2 and 3.
        for (int i = 0; i < lst.size(); i++) {
            if (i > 0 && i + 1 < lst.size()) {
                mAMap.addMarker(new MarkerOptions()
                        .position(lst.get(i))
                        .alpha(0.6f)
                        .title("第" + (i + 1) + "个点"))
                        .setSnippet("经纬度：" + lst.get(i).latitude + "\n" + lst.get(i).longitude);
            }
        }
        // End marker on the last point, drawn after the middle markers.
        mAMap.addMarker(new MarkerOptions()
                .position(end)
                .alpha(0.6f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_end))
                .title("终点")
                .snippet("经纬度：" + end.latitude + "\n" + end.longitude));
        // Fits the camera to all points with 50 pixels of padding. Any exception is printed and
        // the camera stays where it was.
        try {
            mAMap.moveCamera(CameraUpdateFactory
                    .newLatLngBounds(getBounds(lst),50));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the smallest bounds that include every point in the list. The list must not be
     * empty; here it always has at least two points.
     */
    private LatLngBounds getBounds(List<LatLng> pointlst) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointlst.size(); i++) {
            b.include(pointlst.get(i));
        }
        return b.build();
    }

    /**
     * The map calls this once it has loaded. It sends what == 1 through the handler so that
     * setupRecord runs as a queued message.
     */
    @Override
    public void onMapLoaded() {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * The MapView's lifecycle must be forwarded from onResume, onPause, onSaveInstanceState and
     * onDestroy for the map to render and release correctly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Request code used for the camera permission requests before scanning.
     */
    private static final int REQ_CODE_PERMISSION = 1;

    /**
     * On Android 6.0 and later, location permission is asked for when fine location is not
     * granted. In that case initAMap is not called here, so no fix or scan follows from this call.
     * On older versions, and when permission is already granted, the location client is started at
     * once.
     */
    private void initM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                }, WRITE_COARSE_LOCATION_REQUEST_CODE);
            } else {
                initAMap();
            }
        } else {
            initAMap();
        }
    }

    /**
     * Request code for the location permission request in initM.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;

    //初始化定位客户端
    private void initAMap() {
        // Builds the location client once, the first time a row scan needs a fix. Later row scans
        // reuse it through startLocation. The listener is set before startLocation so that the
        // first result is not lost.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //高精度模式，单次定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: each startLocation yields a single fix. The latest-fix flag asks for the
        // most recent result rather than waiting for the best one.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setInterval(3000);
        mLocationOption.setHttpTimeOut(20000);
        // Caching is off, so each request reports a fresh position and not a stored one.
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // On error code 0 it stores the coordinates and address. If a row scan is pending, it then
        // opens the scanner or asks for the camera permission. On any other error code it logs the
        // code and shows a "please try again" toast, and the pending flag stays set.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    lat = String.valueOf(amapLocation.getLatitude());
                    lon = String.valueOf(amapLocation.getLongitude());
                    address = amapLocation.getAddress();
                    Utils.print(lat+" "+lon+ " "+ address);
                    // The flag is cleared right after use, so later fixes, such as a retried
                    // startLocation, do not reopen the scanner.
                    if (tagLocation){
                        if (ContextCompat.checkSelfPermission(XunDoingActivity.this, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(XunDoingActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, REQ_CODE_PERMISSION);
                        }else{
                            startCaptureActivityForResult(); // call camera
                        }
                        tagLocation = false;
                    }

                } else {
                    //定位失败,您可以通过错误码了解失败信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Utils.showTs("正在获取位置，请稍后再尝试");
                }
            }
        }
    };

    /**
     * Wires the adapter's tag callbacks to actions. "1" only records the position, "2" starts the
     * location-then-scan flow, and "6" opens the detail view for a filled row.
     */
    private void initView() {
        recycleAdapter = new XunRecycleAdapter(XunDoingActivity.this, list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(XunDoingActivity.this);
        recycleAdapter.setOnRecyclerItemTagClickListener(new OnRecyclerItemTagClickListener() {
            @Override
            public void click(String tag, int position) {
                if (tag.equals("1")) {
                    currentPos = position;
                } else if (tag.equals("2")) {
                    // A blocked user gets a toast, and neither currentPos nor scanFlag changes.
                    if (isUser){
                        Utils.showTs("该记录您没有权限操作");
                    }else{
                        tagLocation = true;
                        currentPos = position;
                        scanFlag = "1";
                        // With an existing client a new single fix is requested. Otherwise initM
                        // checks permission and creates the client, whose first fix then opens the
                        // scanner.
                        if (mLocationClient!=null){
                            mLocationClient.startLocation();
                        }else{
                            initM();
                        }
                    }

                }else if (tag.equals("6")){
                    // Opens XunDetail2Activity with the row's item id, text and value, which
                    // getData copied from XS_BILL.
                    currentPos = position;
                    XunValueBean bean = list.get(currentPos);
                    Intent intent = new Intent(XunDoingActivity.this, XunDetail2Activity.class);
                    intent.putExtra("id", bean.getITEM_ID());
                    intent.putExtra("text", bean.getTEXT());
                    intent.putExtra("value", bean.getVALUE());
                    startActivity(intent);
                }
            }
        });
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(recycleAdapter);
    }

    /**
     * The begin button starts a scan for the first patrol point without waiting for a location
     * fix. The right toolbar button opens XunTongActivity.
     */
    @OnClick({R.id.btn_begin, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_begin:
                scanFlag = "0";//0是开始的
                if (ContextCompat.checkSelfPermission(XunDoingActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(XunDoingActivity.this,
                            new String[]{Manifest.permission.CAMERA}, REQ_CODE_PERMISSION);
                } else {
                    startCaptureActivityForResult(); // call camera
                }
                break;
            case R.id.btnRight:
                startActivity(new Intent(this, XunTongActivity.class));
                break;
        }
    }

    /**
     * Opens the QR scanner with beep and vibration on, exposure off, full-screen scan area and
     * hint text. The flashlight and orientation modes are passed as bytes 0 and 2.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(XunDoingActivity.this, CaptureActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("NEED_BEEP", true);
        bundle.putBoolean("NEED_VIBRATION", true);
        bundle.putBoolean("NEED_EXPOSURE", false);
        bundle.putByte("FLASHLIGHT_MODE", (byte) 0);
        bundle.putByte("ORIENTATION_MODE", (byte) 2);
        bundle.putBoolean("SCAN_AREA_FULL_SCREEN", true);
        bundle.putBoolean("KEY_NEED_SCAN_HINT_TEXT", true);

        intent.putExtra("SETTING_BUNDLE", bundle);
        // This request code is matched in onActivityResult to find the scan result.
        startActivityForResult(intent, 61680);
    }

    /**
     * Parses the scan and enforces point order. For a begin scan, point 1 creates the bill. For a
     * row scan, the scanned order must match the clicked row and the previous row must already
     * have a value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 61680://二维码
                switch (resultCode) {
                    case RESULT_OK:
                        String temp = data.getStringExtra("SCAN_RESULT");
                        Utils.print(temp);
                        String resourceId = "";
                        String tag = "0";
                        // The text must mention both RESOURCE_ID and PATROL_ORD, and it is then
                        // split into lines.
                        if (temp.contains("RESOURCE_ID")&&temp.contains("PATROL_ORD")){
                            String[] arr = temp.split("\n");
                            if (arr.length>1){
                                // The first 12 characters of the first line are skipped. A first
                                // line "RESOURCE_ID:R9" gives resource id "R9". A line of 12
                                // characters or fewer leaves resourceId empty and shows a format
                                // toast.
                                if (arr[0].length()>12){
                                    resourceId = arr[0].substring(12);
                                }else{
                                    Utils.showTs("格式错误");
                                }
                                // The first 11 characters of the second line are skipped and the
                                // rest is trimmed. "PATROL_ORD: 3" gives tag "3". A short line
                                // keeps the default tag "0".
                                if (arr[1].length()>11){
                                    tag = arr[1].substring(11).trim();
                                }else{
                                    Utils.showTs("格式错误");
                                }
                            }else{
                                Utils.showTs("格式错误");
                            }
                            Utils.print(resourceId + " " + tag);
                            int ord;
                            // A non-numeric tag leaves the inner switch with a toast before any
                            // bill or detail action.
                            try {
                                ord = Integer.parseInt(tag);
                            } catch (NumberFormatException e) {
                                Utils.showTs("格式错误");
                                break;
                            }
                            // A begin scan only accepts order 1. Any other number asks the user to
                            // scan the first point.
                            if (scanFlag.equals("0")) {//开始扫描，第一个巡更点
                                if (ord == 1){
                                    //创建
                                    create(resourceId);
                                }else{
                                    Utils.showTs("请扫描第一个巡更点哦");
                                }
                            }else{
                                // Orders are 1-based and positions are 0-based. Clicking row 2
                                // requires a scanned order of 3. Row 0 opens at once, and later
                                // rows also need the previous row's VALUE to be non-null.
                                if (currentPos == ord-1){
                                    if (currentPos == 0){
                                        toXunDetail();
                                    }else{
                                        if (list.get(currentPos-1).getVALUE()!=null){
                                            toXunDetail();
                                        }else{
                                            Utils.showTs("请按顺序扫描二维码");
                                        }
                                    }
                                }else{
                                    Utils.showTs("请按顺序扫描二维码");
                                }
                            }

                        }else{
                            Utils.showTs("格式错误");
                        }
                        break;
                }
        }
    }

    /**
     * Opens XunDetailActivity for the row at currentPos with its bill, id, resource and begin/end
     * sign. It also passes the latest lat and lon, which stay empty if no fix has arrived yet.
     */
    private void toXunDetail() {
        XunValueBean bean = list.get(currentPos);
        Intent intent = new Intent(this, XunDetailActivity.class);
        intent.putExtra("bill_id", bean.getBILL_ID());
        intent.putExtra("id", bean.getID());
        intent.putExtra("resourceid", bean.getRESOURCE_ID());
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("beginEndTag",bean.getBEGIN_END_SIGN());
        startActivity(intent);
    }

    /**
     * Sends the scanned resource id and the current user's and department's names and ids to
     * creteBill. On code "1" it replaces the list with the returned points and opens the first
     * one.
     */
    private void create(String resourceId) {
        Map<String, String> map = new HashMap<>();
        map.put("resourceid", resourceId);
        map.put("user_name", MyTools.getUserName());
        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());

        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).creteBill(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, as with a non-2xx response, ends the callback silently, with no
                // toast and no list change.
                if (response.body() == null) {
                    return;
                }

                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Any code other than "1" shows the server's msg string as a toast. A JSON
                    // parse error is only printed.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        List<XunBean> xunBeanList = new Gson().fromJson(jsonArray.toString(),
                                new TypeToken<List<XunBean>>() {
                                }.getType());
                        List<XunValueBean> xunValueBeanList = new ArrayList<>();
                        // Copies fields from each XunBean into a fresh XunValueBean for the
                        // adapter. No VALUE is set, so only the first row passes the order check
                        // at first.
                        for (XunBean item : xunBeanList) {
                            XunValueBean bean = new XunValueBean();
                            bean.setBILL_ID(item.getBILL_ID());
                            bean.setPATROL_ORD(item.getPATROL_ORD());
                            bean.setPATROL_NAME(item.getPATROL_NAME());
                            bean.setBEGIN_END_SIGN(item.getBEGIN_END_SIGN());
                            bean.setID(item.getID());
                            bean.setBILL_ID(item.getBILL_ID());
                            bean.setRESOURCE_ID(item.getRESOURCE_ID());
                            xunValueBeanList.add(bean);
                        }

                        list.clear();
                        list.addAll(xunValueBeanList);
                        recycleAdapter.notifyDataSetChanged();
                        // An empty result keeps currentPos as it was and opens nothing.
                        if (xunValueBeanList.size() > 0) {
                            currentPos = 0; //进入第一个巡更点
                            tvName.setText(list.get(currentPos).getRESOURCE_NAME());
                            toXunDetail();
                        }

                    } else {
                        Utils.showTs(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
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
     * Recorded scan coordinates for the map. getData clears and refills it, and setupRecord reads
     * it after the map loads.
     */
    List<LatLng> latLngList = new ArrayList<>();
    /**
     * Loads the points of bill id for resource resourceid. Each point's saved value, text, item
     * id, picture flag and, in state "5", its coordinates are merged into one row.
     */
    private void getData(String id, String resourceid) {
        Map<String, String> map = new HashMap<>();
        map.put("bill_id", id);
        map.put("resource_id", resourceid);
        Utils.print(new Gson().toJson(map));
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getSweep(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        List<XunRecordBean> xunBeanList = new Gson().fromJson(jsonArray.toString(),
                                new TypeToken<List<XunRecordBean>>() {
                                }.getType());
                        List<XunValueBean> xunValueBeanList = new ArrayList<>();
                        // Cleared before parsing, so a reload never appends to the previous trace.
                        latLngList.clear();
                        for (XunRecordBean item : xunBeanList) {

                            XunValueBean bean = new XunValueBean();
                            bean.setBILL_ID(item.getSWEEP_MODEL_LIST().getBILL_ID());
                            bean.setPATROL_ORD(item.getSWEEP_MODEL_LIST().getPATROL_ORD());
                            bean.setPATROL_NAME(item.getSWEEP_MODEL_LIST().getPATROL_NAME());
                            bean.setBEGIN_END_SIGN(item.getSWEEP_MODEL_LIST().getBEGIN_END_SIGN());
                            bean.setID(item.getSWEEP_MODEL_LIST().getID());
                            bean.setBILL_ID(item.getSWEEP_MODEL_LIST().getBILL_ID());
                            bean.setRESOURCE_ID(item.getSWEEP_MODEL_LIST().getRESOURCE_ID());

                            // XS_BILL holds the saved result for a point. When it is null, the row
                            // keeps only the SWEEP_MODEL_LIST fields and VALUE stays null, so
                            // later rows are refused by the order check.
                            if (item.getXS_BILL()!=null) {
                                if (item.getXS_BILL().getVALUE()!=null) {
                                    bean.setVALUE(item.getXS_BILL().getVALUE());
                                }
                                if (item.getXS_BILL().getTEXT()!=null) {
                                    bean.setTEXT(item.getXS_BILL().getTEXT());
                                }
                                if (item.getXS_BILL().getID()!=null) {
                                    bean.setITEM_ID(item.getXS_BILL().getID());
                                }
                                if (item.getXS_BILL().getIsHavePic()!=null) {
                                    bean.setIsHavePic(item.getXS_BILL().getIsHavePic());
                                }
                                // Points with a null QRCODE_LAT are skipped, so the trace can have
                                // fewer points than the list.
                                if (currentState.equals("5")){
                                    if (item.getXS_BILL().getQRCODE_LAT()!=null){
                                        LatLng latLng = new LatLng(Double.valueOf(item.getXS_BILL().getQRCODE_LAT()),Double.valueOf(item.getXS_BILL().getQRCODE_LON()));
                                        latLngList.add(latLng);
                                    }
                                }
                            }
                            xunValueBeanList.add(bean);
                        }
                        // In state "5" the map is shown and initMap draws now or after load. Other
                        // states leave the map as the caller set it.
                        if (currentState.equals("5")){
                            //画图
                            mMapView.setVisibility(View.VISIBLE);
                            initMap();


                        }
                        // The list is refreshed only on code "1". Other codes leave the old rows
                        // in place with no toast.
                        list.clear();
                        list.addAll(xunValueBeanList);
                        recycleAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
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
     * EventBus delivers FirstEvent here on the main thread. "click" loads a bill in list mode,
     * "click5" loads it in map mode, and "complete" reloads the current row's bill after telling
     * listeners to refresh.
     */
    public void onEventMainThread(FirstEvent event) {
        isUser = false;
        String msg = event.getMsg();
        if (msg.equals("click")) {
            // Switches to list mode for the clicked bill and shows the name header. Ownership is
            // checked against the logged-in user, as in getIntentData.
            currentState = "2";
            ClickBean bean = (ClickBean) event.getObj();
            getData(bean.getId(), bean.getResourceId());
            rlTop.setVisibility(View.VISIBLE);
            tvName.setText(bean.getResourceName());
            if (!bean.getUserId().equals(MyTools.getUserId())) {
                isUser = true;
            } else {
                isUser = false;
            }
            ToolbarTool.configToolbar(this, "巡更点");
            mMapView.setVisibility(View.GONE);
        } else if (msg.equals("click5")){
            // Map mode: the header is hidden and the toolbar shows the resource name. getData will
            // reveal the map once the response arrives.
            currentState = "5";
            ClickBean bean = (ClickBean) event.getObj();
            getData(bean.getId(), bean.getResourceId());
            rlTop.setVisibility(View.GONE);
            ToolbarTool.configToolbar(this, bean.getResourceName());
        } else if (msg.equals("complete")){
            // State "0" neither collects coordinates nor changes the map's visibility during the
            // reload. currentPos must still index a row, since it is read from list before the
            // request is sent.
            currentState = "0";
            EventBus.getDefault().post(new FirstEvent("refreshXun"));
            getData(list.get(currentPos).getBILL_ID(),list.get(currentPos).getRESOURCE_ID());
        }
    }

    /**
     * Stops and destroys the location client only if one was created. Unregistering pairs with the
     * register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
