/*
 * Shows the current user's stations in a list and lets each row start navigation, a phone call, a
 * location update or a share. initData loads every station into two lists: mList keeps the full
 * set, and list backs the adapter, which the search button refills with the rows whose district,
 * name or address contain the keyword. Row callbacks receive positions in list. update and look
 * save theirs in aPosition so that the later async steps (permission check, place chooser, device
 * fix, reverse geocode, upload) act on that row. Stored coordinates pass through
 * PositionUtil.bd09_To_Gcj02 before AMap use and through gcj02_To_Bd09 before upload.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.StationListAdapter;
import com.velrevio.sgj.oper.base.BasePhonePermissionActivity;
import com.velrevio.sgj.oper.bean.StationListBean;
import com.velrevio.sgj.oper.listener.onGoToListener;
import com.velrevio.sgj.oper.placechoose.PlacechooseActivity;
import com.velrevio.sgj.oper.utils.Gps;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.PositionUtil;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class StationListActivity extends BasePhonePermissionActivity implements onGoToListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.lv_station_list)
    ListView lvStationList;
    private StationListAdapter adapter;
    /**
     * Rows currently shown by the adapter. Search replaces its contents, and every position handed
     * to go, call, update and look indexes this list.
     */
    private List<StationListBean> list = new ArrayList<>();
    private int page = 1;
    private int totalPages = 0;
    private EditText et_keyword;
    private TextView tv_search;
    /**
     * Full result of the last successful load, kept so a search filters from all stations rather
     * than from rows an earlier search already dropped.
     */
    private List<StationListBean> mList = new ArrayList<>();
    /**
     * Only a permission result with this code starts a location fix. The place chooser also uses
     * 100, but its result arrives through onActivityResult, not here.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    IWXAPI wxapi;
    private GeocodeSearch geocodeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"变电站");
        // Created once here so share can send through it later.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initView();
        initData();
    }

    private void initView() {
            // The geocoder reports back to this activity's onRegeocodeSearched, which continues
            // the flow that look starts.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        et_keyword = findViewById(R.id.et_keyword);
        tv_search = findViewById(R.id.tv_search);
        adapter = new StationListAdapter(this, list);
        lvStationList.setAdapter(adapter);
        adapter.setOnGoToListener(this);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filtering uses String.contains, so an empty keyword matches every row and
                // restores the full list, while a keyword found only in a row's address still
                // keeps that row. The fields are never null for loaded rows because initData
                // stores "" for missing ones.
                List<StationListBean> lis = new ArrayList<>();
                String keyword = et_keyword.getText().toString();
                for (int i = 0; i < mList.size(); i++) {
                    StationListBean stationListBean = mList.get(i);
                    if (stationListBean.getDistrict().contains(keyword) || stationListBean.getName().contains(keyword) || stationListBean.getAddress().contains(keyword)) {
                        lis.add(stationListBean);
                    }
                }
                // list is cleared and refilled in place instead of replaced, since the adapter was
                // built on this same list object.
                list.clear();
                for(int i=0;i<lis.size();i++){
                    list.add(lis.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests with page as a string and "10000" as the size argument. On a "1" code it rebuilds
     * list and mList together from msg.elements.elements, putting the same bean object into both.
     */
    private void initData() {
        // Both lists are emptied only once a "1" response arrives, so a failed or non-"1" response
        // keeps the last load.
        RetrofitManager
                .getInstance()
                .createReq(ApiService.class)
                .getAppUserSub(MyTools.getUserId(), "" + page, "10000")
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        // A null body leaves both lists and the screen unchanged, with no message.
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject mm = jsonObject.getJSONObject("msg");
                                JSONObject elements = mm.getJSONObject("elements");
                                totalPages = mm.getInt("totalPages");
                                JSONArray jsonArray = elements.getJSONArray("elements");
                                // The clear happens only after the nested msg/elements lookups
                                // succeed. A row missing NAME or RESOURCE_ID throws inside the
                                // loop, leaving the rows parsed so far, and the catch then
                                // refreshes the adapter so that partial list is shown.
                                list.clear();
                                mList.clear();
                                Utils.print(jsonArray.length() + "");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    StationListBean stationListBean = new StationListBean();
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String name = object.getString("NAME");
                                    // Logs the raw record for one particular station name only and
                                    // has no effect on the list.
                                    if(name.equals("10kV示例站")){
                                        Utils.print(object.toString());
                                    }
                                    String resource_id = object.getString("RESOURCE_ID");
                                    // Optional fields default to "", so the later isEmpty checks
                                    // and the search's contains calls never see null.
                                    if (object.has("ADDRESS")) {
                                        stationListBean.setAddress(object.getString("ADDRESS"));
                                    } else {
                                        stationListBean.setAddress("");
                                    }
                                    if (object.has("DISTRICT")) {
                                        stationListBean.setDistrict(object.getString("DISTRICT"));
                                    } else {
                                        stationListBean.setDistrict("");
                                    }
                                    if (object.has("BYQCOUNT")) {
                                        stationListBean.setTransCount(object.getString("BYQCOUNT"));
                                    } else {
                                        stationListBean.setTransCount("");
                                    }
                                    if (object.has("ELECTRIC_MANAGER")) {
                                        stationListBean.setElectric_manager(object.getString("ELECTRIC_MANAGER"));
                                    } else {
                                        stationListBean.setElectric_manager("");
                                    }
                                    if (object.has("MANAGER_TEL")) {
                                        stationListBean.setManager_tel(object.getString("MANAGER_TEL"));
                                    } else {
                                        stationListBean.setManager_tel("");
                                    }
                                    if (object.has("LON")) {
                                        stationListBean.setLongitude(object.getString("LON"));
                                    } else {
                                        stationListBean.setLongitude("");
                                    }
                                    if (object.has("LAT")) {
                                        stationListBean.setLatitude(object.getString("LAT"));
                                    } else {
                                        stationListBean.setLatitude("");
                                    }
                                    stationListBean.setResource_id(resource_id);
                                    stationListBean.setName(name);
                                    list.add(stationListBean);
                                    mList.add(stationListBean);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }

    @Override
    public void go(int position) {
        // Read before the dialog opens, so the chosen app gets this row's coordinates even if list
        // changes while the dialog is up.
        final String lat = list.get(position).getLatitude();
        final String lon = list.get(position).getLongitude();
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        String[] str = new String[]{"百度地图", "高德地图"};
        alert.setTitle("提示").setItems(str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                if (which == 0) {
                    if (isAppInstalled("com.baidu.BaiduMap")) {
                        Intent intent = new Intent();
                        // The first option passes the stored latitude,longitude as they are,
                        // without conversion.
                        intent.setData(Uri.parse("baidumap://map/direction?destination=" + lat + "," + lon + "&mode=driving"));
                        startActivity(intent);
                    } else {
                        Utils.showTs("请安装百度地图");
                    }
                } else if (which == 1) {
                    if (isAppInstalled("com.autonavi.minimap")) {
                        // Empty coordinates would make Double.valueOf throw, so this option stops
                        // here with a toast.
                        if (lat.isEmpty() || lon.isEmpty()) {
                            Utils.showTs("暂无位置信息");
                            return;
                        }
                        // bd09_To_Gcj02 takes longitude first. getWgLat and getWgLon read the
                        // converted pair back, and the pair goes into the AMap route URI as dlat
                        // and dlon.
                        Gps gcjGps = PositionUtil.bd09_To_Gcj02(Double.valueOf(lon), Double.valueOf(lat));
                        String latitude = String.valueOf(gcjGps.getWgLat());
                        String longitude = String.valueOf(gcjGps.getWgLon());
                        Utils.print(latitude + " " + longitude);
                        Intent intent2 = new Intent();
                        intent2.setData(Uri.parse("androidamap://route?sourceApplication=softname&dlat=" + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&m=0&t=0&showType=1"));
                        startActivity(intent2);
                    } else {
                        Utils.showTs("请安装高德地图");
                    }
                }
            }
        }).show();
    }

    @Override
    public void call(int position) {
        // getManager_tel returns "" when the record had no MANAGER_TEL, and this check catches
        // that case. A non-empty number is passed to applyPermission from the base class.
        String tel = list.get(position).getManager_tel();
        if (tel.equals("")) {
            Utils.showTs("暂无号码");
            return;
        }
        applyPermission(tel);
    }

    @Override
    public void update(int position) {
        mTag = "2";
        // aPosition must be set here, because checkRol and the upload after the place chooser both
        // read the row from it.
        aPosition = position;
        // User type "6" skips the server role check and opens the place chooser directly with
        // request code 100.
        if (MyTools.getUserType().equals("6")) {
            startActivityForResult(new Intent(this, PlacechooseActivity.class), 100);
        } else {
            checkRol();
        }
    }

    /**
     * Asks the server for this user's role on the station at aPosition. The place chooser opens
     * only on code "1" with a non-empty msg array whose first entry has POSITION "1". Code "1"
     * with an empty array does nothing and shows no message, and any other code shows the
     * no-permission toast.
     */
    private void checkRol() {
        Map<String, String> param = new HashMap<>();
        param.put("resource_id", list.get(aPosition).getResource_id());
        param.put("user_id", MyTools.getUserId());
        RetrofitManager
                .getInstance()
                .createReq(ApiService.class)
                .getType(param)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                if (jsonArray.length() > 0) {
                                    if (jsonArray.getJSONObject(0).getString("POSITION").equals("1")) {
                                        //有权限
                                        Intent intent = new Intent(StationListActivity.this, PlacechooseActivity.class);
                                        startActivityForResult(intent, 100);
                                    } else {
                                        Utils.showTs("您没有权限更新");
                                    }
                                }
                            } else {
                                Utils.showTs("您没有权限更新");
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
     * Row index shared between update or look and the async callbacks that follow. It indexes
     * list, so a search or reload in between changes which station it refers to.
     */
    int aPosition = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place chooser signals a picked point with result code 200 and the string extras
        // "lat" and "lon". Other result codes are ignored.
        if (requestCode == 100 && resultCode == 200) {
            if (data.getStringExtra("lat") != null) {
                // Both extras are parsed as decimal strings and passed in latitude, longitude
                // order.
                uploadLocation(Double.valueOf(data.getStringExtra("lat")), Double.valueOf(data.getStringExtra("lon")));
            }
        }
    }

    @Override
    public void look(int position) {
        // An empty value for either coordinate means no position was loaded, so no geocode is
        // attempted.
        if (list.get(position).getLongitude().isEmpty() || list.get(position).getLatitude().isEmpty()) {
            Utils.showTs("暂无位置信息");
            return;
        }
        mTag = "1";
        aPosition = position;
        // Converts the stored point (longitude first), then builds the AMap point latitude first
        // from the converted values.
        Gps gcjGps = PositionUtil.bd09_To_Gcj02(Double.valueOf(list.get(position).getLongitude()), Double.valueOf(list.get(position).getLatitude()));
        String latitude = String.valueOf(gcjGps.getWgLat());
        String longitude = String.valueOf(gcjGps.getWgLon());
        LatLonPoint point = new LatLonPoint(Double.valueOf(latitude), Double.valueOf(longitude));
        //点的经纬度
        RegeocodeQuery que = new RegeocodeQuery(point, 5000f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(que);

    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private String mTag = "";

    /**
     * Creates and configures the AMap client on first use and only restarts it afterwards, so the
     * options set here apply to every later fix. Once-location mode means each start delivers a
     * single result to mLocationListener.
     */
    private void initLocation() {
        //初始化client
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // 设置是否返回地址信息
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(1000 * 60);//可选，设置定位间隔
            mLocationOption.setHttpTimeOut(1000 * 20);//可选，设置网络请求超时时间
            mLocationOption.setLocationCacheEnable(false);//可选，设置是否使用缓存定位
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } else {
            //打开client
            mLocationClient.startLocation();
        }
        Utils.showTs("获取位置中请等待...");
    }

    /**
     * 定位结果回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    final double la = amapLocation.getLatitude();//获取纬度
                    final double lo = amapLocation.getLongitude();//获取经度
                    String mAddress = amapLocation.getAddress();
                    Utils.print(amapLocation.getPoiName());
                    Utils.print(la + " " + lo);
                    new AlertDialog.Builder(StationListActivity.this)
                            .setTitle("提示")
                            .setMessage("是否更新该站位置信息？\n\n当前经纬度：" + lo + ";" + la + "\n位置信息：" + mAddress)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    uploadLocation(la, lo);
                                }
                            }).show();
                } else {
                    Utils.showTs("位置获取失败" + amapLocation.getErrorInfo());
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_COARSE_LOCATION_REQUEST_CODE:
                // Location starts only when the first requested permission was granted. A denial
                // or an empty result array does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意使用
                    initLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Converts the given latitude and longitude with gcj02_To_Bd09 (longitude first) and sends the
     * converted pair with the resource id of the station at aPosition.
     */
    private void uploadLocation(double la, double lo) {
        Gps wdGps = PositionUtil.gcj02_To_Bd09(lo, la);
        double latitude = wdGps.getWgLat();
        double longitude = wdGps.getWgLon();
        Map<String, String> map = new HashMap<>();
        Utils.showTs("位置更新中请等待...");
        // aPosition is read when the request is built, not when the response arrives.
        map.put("resourceid", list.get(aPosition).getResource_id());
        map.put("lon", String.valueOf(longitude));
        map.put("lat", String.valueOf(latitude));
        Utils.print(map.toString());
        RetrofitManager
                .getInstance()
                .createReq(ApiService.class)
                .uploadLocationYW(map)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        if (response.body() == null) {
                            Utils.showTs("数据上传错误");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs("位置更新成功");
                                // The keyword is cleared because the reload that follows fills
                                // list with all stations, so an empty search box matches what is
                                // shown.
                                et_keyword.setText("");
                                initData();
                            } else {
                                Utils.showTs("位置更新失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showTs("位置更新失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * catch turns that into false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            //没有安装
            return false;
        } else {
            //已经安装
            return true;
        }
    }

    /**
     * Forward geocoding is never started by this screen, so only reverse results arrive.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // 1000 is AMap's success code for searches. Any other code ends the share flow with a
        // toast.
        if (1000 == code) {
            Utils.print(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            //关键字查询第一个参数，查询类型第二个参数，POI搜索区域编码第三个参数
            PoiSearch.Query query = new PoiSearch.Query(regeocodeResult.getRegeocodeAddress().getFormatAddress(), "", "");
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // This local list shadows the station list field inside the callback.
                    List<PoiItem> list = poiResult.getPois();
                    if (list.size() > 0) {
                        Utils.print(list.get(0).getPoiId() + list.get(0).getTitle());
                        share(list.get(0).getPoiId(), list.get(0).getTitle(), list.get(0).getAdName());
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();//异步搜索
        } else {
            Utils.showTs("查询失败了哦");
        }
    }

    /**
     * Sends an AMap POI detail web link to a WeChat chat (WXSceneSession). The POI title is the
     * heading, adName is the description, and no thumbnail is attached.
     */
    private void share(String poiId, String title, String adName) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "https://m.amap.com/detail/index/poiid=" + poiId + "&src=app_share";
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = adName;
        msg.thumbData = null;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }
}
