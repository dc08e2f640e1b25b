/*
 * Shows the patrol points of one bill as a list and drives QR-code patrol scanning against it. In
 * one mode it draws the scanned positions as a trace on an AMap map. Data arrives only through
 * FirstEvent messages handled in onEventMainThread, which call getData; the response refills the
 * shared list behind the adapter and, in trace mode, fills latLngList and prepares the map.
 * Scanning starts from the begin button (create a bill from point 1) or from a row tag (scan the
 * next point, after a one-shot location fix). The result returns through onActivityResult, which
 * checks the point order. Shared state such as scanFlag, currentPos, tagLocation, lat and lon
 * links these steps, so they must be set before the scanner is launched.
 */
package com.velrevio.sgj.oper.operactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.amap.api.maps.UiSettings;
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
 * The activity is its own map-loaded listener, so drawing can wait until the map is ready. The
 * same instance is registered on the EventBus in onCreate and unregistered in onDestroy.
 */
public class XunActivity extends BaseThemeActivity implements AMap.OnMapLoadedListener {

    @BindView(R.id.btn_begin)
    Button btnBegin;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btnRight)
    Button btnRight;
    /**
     * The MapView needs its lifecycle forwarded, which onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy do. It is hidden for the "click" event and shown once
     * trace data has loaded.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Null until initMap first runs; initMap uses that null check to choose between setting the
     * map up and redrawing straight away.
     */
    private AMap mAMap;

    private XunRecycleAdapter recycleAdapter;
    /**
     * The same list instance is handed to the adapter, so every refresh mutates it in place
     * (clear, then addAll) and then calls notifyDataSetChanged.
     */
    private List<XunValueBean> list = new ArrayList<>();

    /**
     * Filled as strings by the last successful location fix; until then they stay empty, and
     * toXunDetail forwards whatever they hold.
     */
    private String lon = "";
    private String lat = "";
    private String address = "";

    /**
     * Request code for the fine-location permission request made in initM.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Request code for the camera permission requested before the scanner can open.
     */
    private static final int REQ_CODE_PERMISSION = 1;

    private String billId = "";
    private String id = "";
    /**
     * True when the selected bill belongs to another user id; tag "2" clicks are then refused.
     * Every FirstEvent first resets it to false.
     */
    private boolean isUser;

    /**
     * "0" marks a scan that creates a bill (set from the begin dialog), and "1" marks a scan of a
     * point in an existing bill (set by a tag "2" click). onActivityResult branches on it.
     */
    private String scanFlag = "";
    /**
     * Index into list of the row being worked on; a scanned ordinal must equal it plus one.
     */
    private int currentPos = 0;

    /**
     * Set when a tag "2" click asks for a location. The next successful fix consumes it, opening
     * the scanner once, so later fixes do not reopen it.
     */
    private boolean tagLocation;

    /**
     * onMapLoaded posts what=1 here, so setupRecord runs from the main looper's queue rather than
     * inside the map callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                setupRecord();
            }
        }
    };

    /**
     * Positions of scanned points, rebuilt by getData only in state "5" and read by setupRecord.
     */
    List<LatLng> latLngList = new ArrayList<>();

    /**
     * 初始化。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun);

        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mMapView is only assigned by the binding.
        mMapView.onCreate(savedInstanceState);
        ToolbarTool.configToolbar(this, "巡更点");

        // The list stays empty until a FirstEvent reaches onEventMainThread, since only that
        // handler calls getData.
        EventBus.getDefault().register(this);

        initView();
        // Starts a location fix at launch when permission is already held, so lat and lon may be
        // ready before the first scan.
        initM();
    }

    /**
     * The first call fetches the map, enables scale controls and registers the load listener, so
     * drawing waits for onMapLoaded. Later calls draw at once because the map is already loaded.
     */
    private void initMap() {
        /**
         * 初始化地图
         */
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            AMapOptions mapOptions = new AMapOptions();
            mapOptions.scaleControlsEnabled(true);
            UiSettings settings = mAMap.getUiSettings();
            settings.setScaleControlsEnabled(true);
            mAMap.setOnMapLoadedListener(this);
        }else {
            setupRecord();
        }

    }

    /**
     * Needs at least two points. With 0 or 1 point nothing is drawn and earlier overlays stay,
     * because the clearing happens inside addOriginTrace. With 3 points, index 0 becomes the start
     * and index 2 the end.
     */
    private void setupRecord() {

        Utils.print(new Gson().toJson(latLngList));
        if (latLngList.size() > 1){
            addOriginTrace(latLngList.get(0),latLngList.get(latLngList.size()-1),latLngList);
        }
    }

    /**
     * 画轨迹
     *
     * @param startPoint 开始位置
     * @param endPoint   结束位置
     * @param originList 原始轨迹点
     */
    private void addOriginTrace(LatLng startPoint, LatLng endPoint, List<LatLng> originList) {
        // Overlays are always cleared first, so a redraw replaces the previous trace instead of
        // stacking on it.
        mAMap.clear();
        // 每段轨迹依次使用红、蓝、绿纹理
        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
        BitmapDescriptor mRedTexture = BitmapDescriptorFactory
                .fromResource(R.mipmap.pic_mtexture_red);
        BitmapDescriptor mBlueTexture = BitmapDescriptorFactory
                .fromResource(R.mipmap.pic_mtexture_blue);
        BitmapDescriptor mGreenTexture = BitmapDescriptorFactory
                .fromResource(R.mipmap.pic_mtexture_green);
        // Builds one entry per segment: n points give n-1 segments, and segment i uses texture
        // i%3. For 5 points the indices are 0,1,2,0, drawn red, blue, green, red.
        List<Integer> indexList = new ArrayList<>();
        for (int i = 0;i<originList.size()-1;i++){
            int position = i%3;
            indexList.add(position);
            if (position == 0){
                textureList.add(mRedTexture);
            }else if (position == 1){
                textureList.add(mBlueTexture);
            }else if (position == 2){
                textureList.add(mGreenTexture);
            }
        }
        // 绘制起点、终点和轨迹
        mAMap.addPolyline(new PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinMiter)
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .color(ContextCompat.getColor(this, R.color.colorAccent))
                .setDottedLine(true).setCustomTextureList(textureList)
                .setCustomTextureIndex(indexList).setUseTexture(true)
                .addAll(originList));
        // 起点
        mAMap.addMarker(new MarkerOptions().position(startPoint)
                .alpha(0.6f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.start))
                .title("起点")
                .snippet("经纬度"));

        // 中间点
        for (int i = 0;i<originList.size();i++){
            if (i>0 && (i+1)<originList.size()){
                mAMap.addMarker(new MarkerOptions().position(originList.get(i))
                        .alpha(0.6f)
                        .title("第" + (i + 1) + "个点")).setSnippet("经纬度");
            }
        }

        // 终点
        mAMap.addMarker(new MarkerOptions().position(endPoint)
                .alpha(0.6f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.pic_end))
                .title("终点")
                .snippet("经纬度"));

        // 移动镜头到当前的视角。
        try {
            // Fits all points with 50 pixels of padding. If the camera move throws, the exception
            // is printed and the trace drawn above remains.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(originList), 50));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the smallest box containing every point; setupRecord only calls it with two or more
     * points.
     */
    private LatLngBounds getBounds(List<LatLng> originList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0;i<originList.size();i++){
            b.include(originList.get(i));
        }
        return b.build();
    }

    /**
     * Hands off to the handler instead of drawing directly; see handler.
     */
    @Override
    public void onMapLoaded() {
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }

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
     * On API 23 and above, a missing permission only triggers the request, and location is not
     * started here. Older versions start location directly.
     */
    private void initM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请定位权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        WRITE_COARSE_LOCATION_REQUEST_CODE);
            } else {
                initAMap();
            }
        } else {
            initAMap();
        }
    }

    /**
     * Configures a single high-accuracy fix with address, without cache and with a 20-second HTTP
     * timeout. Each later startLocation call on this client yields one more fix.
     */
    private void initAMap() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否返回最新的位置
        mLocationOption.setOnceLocationLatest(true);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(300000);
        mLocationOption.setHttpTimeOut(20000);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    // 声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A non-zero error code takes the failure branch, so lat, lon and address keep their
            // previous values.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    lat = String.valueOf(aMapLocation.getLatitude());
                    lon = String.valueOf(aMapLocation.getLongitude());
                    address = aMapLocation.getAddress();
                    Utils.print(lat + " " + lon + " " + address);
                    // Opens the scanner only after a fix has stored lat and lon, so toXunDetail
                    // later forwards the position taken at scan time.
                    if (tagLocation){
                        if (ContextCompat.checkSelfPermission(XunActivity.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(XunActivity.this,new String[]{Manifest.permission.CAMERA},REQ_CODE_PERMISSION);
                        }else {
                            startCaptureActivityForResult();
                        }
                        // Cleared in both branches. When only the camera permission is requested,
                        // the scanner is not opened from here.
                        tagLocation = false;
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // On failure tagLocation stays set, so the next successful fix still opens the
                    // scanner.
                    Utils.showTs("正在获取位置，请稍后再尝试");
                }
            }
        }
    };

    private void initView() {
        recycleAdapter = new XunRecycleAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recycleAdapter.setOnRecyclerItemTagClickListener(new OnRecyclerItemTagClickListener() {
            @Override
            public void click(String tag, int position) {
                // Tag "1" only records the row position.
                if (tag.equals("1")) {
                    currentPos = position;

                } else if (tag.equals("2")) {
                    // Tag "2" does not open the scanner directly: it asks for a location, and the
                    // location listener opens the scanner.
                    if (isUser){
                        Utils.showTs("该记录您没有权限操作");
                    }else {
                        tagLocation = true;
                        currentPos = position;
                        scanFlag = "1";
                        // Reuses the existing one-shot client. Otherwise initM creates one, but
                        // only if permission is already granted.
                        if (mLocationClient != null) {
                            mLocationClient.startLocation();
                        }else {
                            initM();
                        }
                    }
                }else if (tag.equals("6")){
                    currentPos = position;
                    XunValueBean xunValueBean = list.get(currentPos);
                    Intent intentComplete = new Intent(XunActivity.this, XunDetail2Activity.class);
                    intentComplete.putExtra("id",xunValueBean.getITEM_ID());
                    intentComplete.putExtra("text",xunValueBean.getTEXT());
                    intentComplete.putExtra("value",xunValueBean.getVALUE());
                    startActivity(intentComplete);
                }
            }
        });

        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
    }

    @OnClick({R.id.btn_begin, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_begin:
                // "确定" sits on the negative button and runs the scan; "取消" on the positive button
                // has no listener and only dismisses.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否创建该巡更点")
                        .setPositiveButton("取消", null)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Set before the scanner opens, so onActivityResult treats the
                                // result as bill creation.
                                scanFlag = "0";
                                if (ContextCompat.checkSelfPermission(XunActivity.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                                    ActivityCompat.requestPermissions(XunActivity.this,new String[]{Manifest.permission.CAMERA},REQ_CODE_PERMISSION);
                                }else {
                                    startCaptureActivityForResult();
                                }

                            }
                        })
                        .show();
                break;
            case R.id.btnRight:
                startActivity(new Intent(this,XunTongActivity.class));
                break;
        }
    }

    /**
     * The settings bundle goes under "SETTING_BUNDLE" for CaptureActivity. The request code 61680
     * must match the case in onActivityResult.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(XunActivity.this, CaptureActivity.class);
        Bundle bundle = new Bundle();
        // 开启提示音
        bundle.putBoolean("NEED_BEEP", true);

        // 开启震动效果
        bundle.putBoolean("NEED_VIBRATION", true);

        // 是否开启光曝
        bundle.putBoolean("NEED_EXPOSURE", false);

        // 闪光灯模式
        bundle.putByte("FLASHLIGHT_MODE", (byte) 0);

        // 横竖屏参数
        bundle.putByte("ORIENTATION_MODE", (byte) 2);

        // 扫描区域全屏
        bundle.putBoolean("SCAN_AREA_FULL_SCREEN", true);

        // 扫描框下的文字
        bundle.putBoolean("KEY_NEED_SCAN_HINT_TEXT", true);
        intent.putExtra("SETTING_BUNDLE", bundle);
        startActivityForResult(intent, 61680);
    }

    /**
     * 接收处理扫码结果
     * <p>
     * 第一行去掉前12个字符为资源编号，第二行去掉前11个字符（"PATROL_ORD:"）为巡更点序号。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results fall through without any action.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 61680:
                switch (resultCode) {
                    case RESULT_OK:
                        String result = data.getStringExtra("SCAN_RESULT");
                        Utils.print(result);

                        String resourceName = "";
                        String patrolNum = "0";

                        // Both markers must appear somewhere in the text; otherwise only a format
                        // toast is shown.
                        if (result.contains("RESOURCE_ID") && result.contains("PATROL_ORD")) {
                            // Example: a second line "PATROL_ORD:3" has length 12, which is above
                            // 11, so patrolNum becomes "3".
                            String value[] = result.split("\n");
                            if (value.length > 1) {
                                // A line that is too short only shows a toast. Parsing continues
                                // with the defaults resourceName "" and patrolNum "0"; ordinal 0
                                // then fails the create check and never matches a row.
                                if (value[0].length() > 12) {
                                    resourceName = value[0].substring(12);
                                } else {
                                    Utils.showTs("格式错误");
                                }
                                if (value[1].length() > 11) {
                                    patrolNum = value[1].substring(11);
                                } else {
                                    Utils.showTs("格式错误");
                                }
                            } else {
                                Utils.showTs("格式错误");
                            }
                            Utils.print(resourceName + " " + patrolNum);
                            int patrolOrd;
                            try {
                                // trim drops surrounding whitespace such as a trailing "\r". A
                                // parse failure toasts and breaks out of the result switch,
                                // skipping both branches.
                                patrolOrd = Integer.parseInt(patrolNum.trim());
                            } catch (NumberFormatException e) {
                                Utils.showTs("格式错误");
                                break;
                            }

                            if (scanFlag.equals("0")) {
                                // patrolNum is parsed above, and a second line that does not end
                                // in digits is rejected. A new bill can only be started from the
                                // point whose ordinal is 1.
                                if (patrolOrd == 1) {
                                    create(resourceName);
                                } else {
                                    Utils.showTs("请扫描第一个巡更点哦");
                                }

                            } else {
                                // The ordinal must equal the tapped row plus one; for example, row
                                // 2 needs ordinal 3. Row 0 passes directly, and any other row also
                                // needs a non-null VALUE on the previous row, meaning that point
                                // already has a recorded value.
                                if (currentPos == patrolOrd - 1) {
                                    if (currentPos == 0) {
                                        toXunDetail();
                                    } else {
                                        XunValueBean xunValueBean = list.get(currentPos - 1);
                                        if (xunValueBean.getVALUE() != null) {
                                            toXunDetail();
                                        } else {
                                            Utils.showTs("请按顺序扫描二维码");
                                        }
                                    }
                                } else {
                                    Utils.showTs("请按顺序扫描二维码");
                                }
                            }

                        } else {
                            Utils.showTs("格式错误");
                        }
                        break;
                }
                break;
        }

    }

    /**
     * Reads the row at currentPos, which must be in range. It forwards lat and lon from the last
     * successful fix, or empty strings if no fix has succeeded.
     */
    private void toXunDetail() {
        XunValueBean xunValueBean = list.get(currentPos);
        Intent intent = new Intent(this, XunDetailActivity.class);

        intent.putExtra("bill_id", xunValueBean.getBILL_ID());
        intent.putExtra("id", xunValueBean.getID());
        intent.putExtra("resourceid", xunValueBean.getRESOURCE_ID());
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("beginEndTag",xunValueBean.getBEGIN_END_SIGN());
        startActivity(intent);
    }

    /**
     * Sends the scanned resource id with the current user and department. On code "1", the "msg"
     * array replaces the list, the first row is selected and its detail screen opens immediately.
     */
    private void create(String resourceId) {
        Map<String, String> map = new HashMap<>();
        map.put("resourceid", resourceId);
        map.put("user_name", MyTools.getUserName());
        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        Call<JsonObject> call = apiService.creteBill(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body returns quietly, without a toast or a change to the list.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {

                        JSONArray jsonarray = object.getJSONArray("msg");
                        List<XunBean> xunBeanList = new Gson().fromJson(jsonarray.toString(), new TypeToken<List<XunBean>>() {
                        }.getType());
                        List<XunValueBean> xunValueBeanList = new ArrayList<>();
                        for (XunBean xunBean : xunBeanList) {
                            XunValueBean xunValueBean = new XunValueBean();
                            xunValueBean.setBILL_ID(xunBean.getBILL_ID());
                            xunValueBean.setPATROL_ORD(xunBean.getPATROL_ORD());
                            xunValueBean.setPATROL_NAME(xunBean.getPATROL_NAME());
                            xunValueBean.setBEGIN_END_SIGN(xunBean.getBEGIN_END_SIGN());
                            xunValueBean.setID(xunBean.getID());
                            xunValueBean.setBILL_ID(xunBean.getBILL_ID());
                            xunValueBean.setRESOURCE_ID(xunBean.getRESOURCE_ID());
                            xunValueBeanList.add(xunValueBean);
                        }

                        list.clear();
                        list.addAll(xunValueBeanList);
                        recycleAdapter.notifyDataSetChanged();

                        if (xunValueBeanList.size() > 0) {
                            currentPos = 0;
                            tvName.setText(list.get(currentPos).getRESOURCE_NAME());
                            toXunDetail();
                        }
                        // Tells other subscribers to reload. This activity also receives the
                        // event, but only resets isUser.
                        EventBus.getDefault().post(new FirstEvent("refreshXun"));
                    } else {
                        // Any other code shows the server's "msg" string as a toast.
                        Utils.showTs(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed, and the list stays as it was.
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
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Each record's SWEEP_MODEL_LIST supplies the point, and its optional XS_BILL supplies the
     * recorded result. Only non-null XS_BILL fields are copied, so unscanned points keep VALUE
     * null, which the order check in onActivityResult relies on.
     */
    private void getData(String billId, String resourceId) {
        Map<String, String> map = new HashMap<>();
        map.put("bill_id", billId);
        map.put("resource_id", resourceId);
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        Call<JsonObject> call = apiService.getSweep(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {

                        JSONArray jsonarray = object.getJSONArray("msg");
                        List<XunRecordBean> xunRecordBeanList = new Gson().fromJson(jsonarray.toString(), new TypeToken<List<XunRecordBean>>() {
                        }.getType());
                        List<XunValueBean> xunValueBeanList = new ArrayList<>();

                        // Cleared before the loop so a reload does not append to the previous
                        // trace; outside state "5" it stays empty.
                        latLngList.clear();

                        for (XunRecordBean xunRecordBean : xunRecordBeanList) {
                            XunValueBean xunValueBean = new XunValueBean();
                            xunValueBean.setBILL_ID(xunRecordBean.getSWEEP_MODEL_LIST().getBILL_ID());
                            xunValueBean.setPATROL_ORD(xunRecordBean.getSWEEP_MODEL_LIST().getPATROL_ORD());
                            xunValueBean.setPATROL_NAME(xunRecordBean.getSWEEP_MODEL_LIST().getPATROL_NAME());
                            xunValueBean.setBEGIN_END_SIGN(xunRecordBean.getSWEEP_MODEL_LIST().getBEGIN_END_SIGN());
                            xunValueBean.setID(xunRecordBean.getSWEEP_MODEL_LIST().getID());
                            xunValueBean.setBILL_ID(xunRecordBean.getSWEEP_MODEL_LIST().getBILL_ID());
                            xunValueBean.setRESOURCE_ID(xunRecordBean.getSWEEP_MODEL_LIST().getRESOURCE_ID());
                            if (xunRecordBean.getXS_BILL() != null) {
                                if (xunRecordBean.getXS_BILL().getVALUE() != null) {
                                    xunValueBean.setVALUE(xunRecordBean.getXS_BILL().getVALUE());
                                }
                                if (xunRecordBean.getXS_BILL().getTEXT() != null){
                                    xunValueBean.setTEXT(xunRecordBean.getXS_BILL().getTEXT());
                                }

                                if (xunRecordBean.getXS_BILL().getID() != null){
                                    xunValueBean.setITEM_ID(xunRecordBean.getXS_BILL().getID());
                                }
                                if (xunRecordBean.getXS_BILL().getIsHavePic() != null) {
                                    xunValueBean.setIsHavePic(xunRecordBean.getXS_BILL().getIsHavePic());
                                }

                                // 轨迹模式下收集扫码位置
                                if (currentState.equals("5") && xunRecordBean.getXS_BILL().getQRCODE_LAT() != null){

                                    LatLng obj = new LatLng(Double.valueOf(xunRecordBean.getXS_BILL().getQRCODE_LAT()),Double.valueOf(xunRecordBean.getXS_BILL().getQRCODE_LON()));
                                    latLngList.add(obj);
                                }
                            }

                            xunValueBeanList.add(xunValueBean);
                        }

                        // The map is set up only after all points are collected, so the draw sees
                        // the complete list.
                        if (currentState.equals("5")){
                            mMapView.setVisibility(View.VISIBLE);
                            initMap();
                        }

                        // Responses whose code is not "1" leave the list unchanged and show no
                        // toast, unlike create.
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
     * Empty until the first event; "2", "5" and "0" are set by the events below, and only "5"
     * changes what getData does.
     */
    private String currentState = "";

    /**
     * Under this EventBus naming convention, the method runs on the main thread, so it can touch
     * views directly.
     */
    public void onEventMainThread(FirstEvent firstEvent) {
        isUser = false;
        String msg = firstEvent.getMsg();
        // "click" loads the bill in list mode, shows the top bar and name, hides the map, and
        // decides isUser by comparing user ids.
        if (msg.equals("click")) {
            currentState = "2";
            ClickBean obj = (ClickBean) firstEvent.getObj();
            getData(obj.getId(), obj.getResourceId());
            rlTop.setVisibility(View.VISIBLE);
            tvName.setText(obj.getResourceName());
            if (!obj.getUserId().equals(MyTools.getUserId())) {
                isUser = true;
            }else {
                isUser = false;
            }
            ToolbarTool.configToolbar(this, "巡更点");
            mMapView.setVisibility(View.GONE);
        }else if (msg.equals("click5")){
            currentState = "5";
            ClickBean obj = (ClickBean) firstEvent.getObj();
            getData(obj.getId(), obj.getResourceId());
            rlTop.setVisibility(View.GONE);
            ToolbarTool.configToolbar(this, obj.getResourceName());
        }else if (msg.equals("complete")){
            currentState = "0";
            EventBus.getDefault().post(new FirstEvent("refreshXun"));
            getData(list.get(currentPos).getBILL_ID(),list.get(currentPos).getRESOURCE_ID());
        }
    }

    /**
     * 解除注册。
     */
    @Override
    protected void onDestroy() {
        // The location client is stopped and destroyed only if initAMap created it.
        super.onDestroy();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);

    }

}
