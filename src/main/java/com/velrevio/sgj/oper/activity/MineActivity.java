/*
 * Runs the user's own settings screen. It shows a greeting, a home-layout choice kept in
 * preferences, a password-reset entry and logout, and, for user types "2" and "3", a location
 * sign-in. Tapping the sign-in button checks the coarse-location permission, then initLocation
 * requests a single AMap fix. The listener passes the coordinates and address to uploadLocation,
 * and a reply with code "1" swaps the button for a signed-in state. initLocation disables the
 * button; a failed fix, any server reply or a failed request enables it again. Logout wipes local
 * tables and preferences before opening the login screen.
 */
package com.velrevio.sgj.oper.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.db.NewDB;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineActivity extends BaseThemeActivity {

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_btn)
    ImageButton imgBtn;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.rb_sg)
    RadioButton rbSg;
    @BindView(R.id.rb_yw)
    RadioButton rbYw;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_hao)
    LinearLayout llHao;
    /**
     * Read once in onCreate and used only there, to choose which views are shown.
     */
    private String userType = "";

    /**
     * Built on the first sign-in tap and reused by later taps; null until then, which onDestroy
     * checks before releasing it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Matched in onRequestPermissionsResult to tell this screen's permission request apart from
     * any other.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "我的");
        EventBus.getDefault().register(this);
        userType = MyTools.getUserType();
        // Types "2" and "3" reveal the sign-in button and its label, and types "1" and "4" hide
        // llHao; any other value keeps the layout's own visibility.
        if (userType.equals("2") || userType.equals("3")) {
            imgBtn.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.VISIBLE);
        }
        if (userType.equals("1") || userType.equals("4")) {
            llHao.setVisibility(View.GONE);
        }
        tvName.setText("HI," + MyTools.getUserName() + "你好!");

        // A stored "0" checks rbYw and any other value checks rbSg. This runs before the listener
        // below is attached, so restoring the saved choice does not write it back.
        if (MyTools.getHomeSetting().equals("0")) {
            rbYw.setChecked(true);
        } else {
            rbSg.setChecked(true);
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Stores "0" for rbYw and "1" for rbSg under "tag" in the "homesetting"
                // preferences. apply() writes in the background, so the change is not on disk when
                // this returns.
                if (i == R.id.rb_yw) {
                    SharedPreferences.Editor mm = getSharedPreferences("homesetting", MODE_PRIVATE).edit();
                    mm.putString("tag", "0");
                    mm.apply();
                } else if (i == R.id.rb_sg) {
                    SharedPreferences.Editor mm = getSharedPreferences("homesetting", MODE_PRIVATE).edit();
                    mm.putString("tag", "1");
                    mm.apply();
                }
            }
        });
    }

    /**
     * Receives the fix started in initLocation. On success the button stays disabled while
     * uploadLocation waits for the server. On an error code it is enabled again and the code and
     * message are logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    double lat = aMapLocation.getLatitude();
                    double lon = aMapLocation.getLongitude();
                    Utils.print(lat + " " + lon);

                    uploadLocation(lat, lon, aMapLocation.getAddress());

                } else {
                    //定位失败
                    imgBtn.setEnabled(true);
                    Utils.showTs("请连接网络");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * Each of the three bound views routes its click here, told apart by view id.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.ll_2:
                new AlertDialog.Builder(this).setTitle("退出账号")
                        .setMessage("您确定退出账号吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                exit();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.img_btn:
                // Below API 23 the permission is granted at install, so location starts at once.
                // On newer versions a missing permission defers the start to
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, WRITE_COARSE_LOCATION_REQUEST_CODE);
                    } else {
                        initLocation();
                    }
                } else {
                    initLocation();
                }
                break;
        }
    }

    private void initLocation() {
        // Disabled first so a second tap cannot start another fix while this one and its upload
        // are in progress.
        imgBtn.setEnabled(false);
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Battery_Saving低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(60 * 1000);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            // Later calls start the existing client again instead of building a second one.
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts only when the first result is granted. A denial, or an empty result when
        // the dialog is dismissed, starts nothing, and the button was never disabled.
        if(requestCode==WRITE_COARSE_LOCATION_REQUEST_CODE){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                initLocation();
            }
        }
    }

    /**
     * Sends the user id, the coordinates as decimal strings (for example 31.2304 becomes
     * "31.2304") and the address as form fields. Retrofit runs the callbacks on the Android main
     * thread, so they update views directly.
     */
    private void uploadLocation(double lat, double lon, String add) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        map.put("address", add);
        RetrofitManager.getInstance().createReq(ApiService.class).uploadLocation(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Re-enabled before any check, so a null body or a reply that fails to parse still
                // lets the user tap again.
                imgBtn.setEnabled(true);
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only code "1" counts as success: the button and label are hidden, the state
                    // text is shown and the location client is stopped. Other codes leave the
                    // button for another try, and a reply without "code" throws JSONException,
                    // which is only printed.
                    if (object.getString("code").equals("1")) {
                        Utils.showTs("签到成功");
                        imgBtn.setVisibility(View.GONE);
                        tvSign.setVisibility(View.GONE);
                        tvSignState.setVisibility(View.VISIBLE);
                        mLocationClient.stopLocation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
                imgBtn.setEnabled(true);
            }
        });
    }

    /**
     * Clears the first database's tables, the "userInfo" preferences and the push alias, then the
     * data cleared by exitYw. After that it opens LoginActivity, finishes this screen and posts
     * "finish" to other EventBus subscribers.
     */
    private void exit() {
        // 退出账号，清空数据库，删除极光推送别名，结束所有的Activity
        MyDB db = MyDB.getInstance(this);
        db.clearTableContent("mGroup");
        db.clearTableContent("mChild");
        db.clearTableContent("company");
        db.clearTableContent("station");
        SharedPreferences.Editor edit = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
        edit.clear().apply();
        JPushInterface.deleteAlias(this, 0);
        exitYw();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        EventBus.getDefault().post(new FirstEvent("finish"));
    }

    /**
     * Empties the tables of the two other local databases and the home-layout preference, so the
     * next login starts without this user's cached data or layout choice.
     */
    private void exitYw() {
        NewDB newDB = NewDB.getInstance(this);
        newDB.clearTableContent("mb");
        SharedPreferences.Editor home = getSharedPreferences("homesetting", MODE_PRIVATE).edit();
        home.clear().apply();

        XSDB_New xsdb = XSDB_New.getInstance(this);
        xsdb.clearTableContent("template");
        xsdb.clearTableContent("patrol_tasks");
        xsdb.clearTableContent("patrol_content1");
        xsdb.clearTableContent("patrol_content2");
        xsdb.clearTableContent("transformers_private");
        xsdb.clearTableContent("stations_private");
    }

    /**
     * Closes this screen when "finish2" is posted; the "finish" event that exit posts is ignored
     * here.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("finish2"))
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client exists only after a sign-in tap. Stopping and destroying it releases it
        // together with the activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
