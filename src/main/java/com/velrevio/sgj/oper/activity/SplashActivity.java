/*
 * Shows the launch screen, asks the server for the latest app version, and then either offers an
 * update or routes the user onward. onCreate starts a one-second background wait that swaps in the
 * welcome background. checkUpdate then reads the installed versionCode and asks the presenter for
 * the version record, whose outcome returns through showResult or onFailure. A newer version with
 * a usable url leads to a dialog, a storage permission check, a presenter download reported
 * through startLoading, loading and showResulFile, and finally installApk. The other outcomes
 * either finish the activity or call chooseInto, which posts a delayed message so the handler
 * opens the main, first-run or login screen and finishes this activity.
 */
package com.velrevio.sgj.oper.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.velrevio.sgj.oper.MainActivity;
import com.velrevio.sgj.oper.MainOperActivity;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseActivityMVP;
import com.velrevio.sgj.oper.mvp.ISplashView;
import com.velrevio.sgj.oper.mvp.SplashPresenter;
import com.velrevio.sgj.oper.utils.MyNotification;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivityMVP<ISplashView, SplashPresenter> implements ISplashView {
    /**
     * Message codes for handler: chooseInto posts GOTO_MAIN_ACTIVITY or GOTO_LOGIN, while MyThread
     * posts the literal 2 to swap the background.
     */
    private static final int GOTO_MAIN_ACTIVITY = 0;
    private static final int GOTO_LOGIN = 1;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 100;
    /**
     * Stays -1 until checkUpdate reads the installed version; it is also used to name the
     * downloaded file as versionCode + 1.
     */
    private int versionCode = -1;
    private String url = ""; // 服务器下载路径
    /**
     * Delay before routing: onCreate sets it to 1000 ms, showResult replaces it with the measured
     * request time, and chooseInto caps it at 3000 ms.
     */
    long mTime;
    private int progress;
    private String apkPath;//下载路径
    private RelativeLayout ll_bg;
    long curTime;
    MyNotification notification;
    private NumberProgressBar number_progress_bar;
    private TextView tv_downloading;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case GOTO_MAIN_ACTIVITY:
                    // User types "1" and "4" always go to MainActivity; other types go to
                    // MainOperActivity only when the home setting is "0", and otherwise to
                    // MainActivity.
                    if (MyTools.getUserType().equals("1") || MyTools.getUserType().equals("4")) {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else
                    if (MyTools.getHomeSetting().equals("0")) {
                        intent = new Intent(SplashActivity.this, MainOperActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                    break;
                case GOTO_LOGIN:
                    // isFirst defaults to true, so the first launch opens FirstActivity and then
                    // stores false; every later launch opens LoginActivity.
                    SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    boolean isFirst = sp.getBoolean("isFirst", true);
                    if (isFirst) {
                        intent = new Intent(SplashActivity.this, FirstActivity.class);
                        startActivity(intent);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("isFirst", false);
                        editor.apply();
                    } else {
                        intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    finish();

                    break;

                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.pic_welcome);
                    break;
            }
        }
    };
    long realTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyTools.initTitleState(this);

        ll_bg = findViewById(R.id.ll_bg);
        number_progress_bar = findViewById(R.id.number_progress_bar);
        tv_downloading = findViewById(R.id.tv_downloading);
        notification = new MyNotification();
        // Started before checkUpdate, so the background swaps about one second later whatever the
        // version request does.
        new Thread(new MyThread()).start();
        // This default is the delay chooseInto uses when onFailure routes without showResult
        // having measured a time.
        mTime = 1000;
        checkUpdate();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    class MyThread implements Runnable {

        @Override
        public void run() {

            try {
                Thread.sleep(1000);
                handler.sendEmptyMessage(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    private void checkUpdate() {
        PackageManager pm = this.getPackageManager();
        String packname = this.getPackageName();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(packname, 0);
            versionCode = info.versionCode;
            System.out.println("versioncode---> " + versionCode);
            // Start time for the request; showResult subtracts it to get mTime.
            curTime = System.currentTimeMillis();
            mPresenter.getAppVersion("200", "1");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showResult(String result) {
        // Example: a reply after 1800 ms gives a routing delay of 1800 ms; a reply after 4500 ms
        // is capped by chooseInto to 3000 ms.
        mTime = System.currentTimeMillis() - curTime;
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if (code.equals("1")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("msg");
                String APP_VERSION = jsonObject1.getString("APP_VERSION");
                String INTERFACE_URL = jsonObject1.getString("INTERFACE_URL");
                // The interface url is stored before the version check, so it is saved whether or
                // not an update is offered.
                MyTools.putUrl(INTERFACE_URL);
                // The server version is parsed as a double and compared with the integer
                // versionCode. For example, "12" against an installed 11 offers an update, while
                // "11" routes on.
                double j = Double.valueOf(APP_VERSION);
                if (j > versionCode) {//有新版本
                    // The download url is read from the top-level object, not from msg. A missing
                    // key or the text "null" counts as having no update.
                    if (jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        if (!url.equals("null")) {
                            this.url = url;
                            // "取消" skips the update and routes on, while "更新" starts the
                            // permission check that leads to the download.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("发现新的版本");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    chooseInto();
                                }
                            });
                            builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    applyPermission();
                                }
                            });
                            builder.show();
                        } else {
                            chooseInto();
                        }
                    }else{
                        chooseInto();
                    }
                } else {
                    chooseInto();
                }
            } else {
                // A code other than "1", or unparsable JSON, closes the activity without routing
                // anywhere.
                finish();
            }
        } catch (JSONException e) {
            finish();
            e.printStackTrace();
        }
    }


    @Override
    public void onFailure() {
        // mTime is not updated here, so routing waits the 1000 ms set in onCreate.
        chooseInto();
        Utils.showTs("请求失败");
    }

    /**
     * Unavailable storage skips the update and routes on. A missing permission triggers a request
     * whose answer arrives in onRequestPermissionsResult. An existing grant downloads at once.
     */
    public void applyPermission() {
        //判断手机外部存储状态
        if (!MyTools.isExternalStorageAvaliable(this)) {
            chooseInto();
        } else
            //判断是否授予了权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                Utils.print("没有授权");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            } else {
                //已经授权进行下载
                Utils.print("授权了");
                downloadApk();
            }
    }

    private void downloadApk() {
        //取到下载后的新版本app路径
        //7.0以上放在本应用私有目录(由FileProvider交给安装器)，以下的安装器只能读外部存储
        apkPath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFilesDir() : Environment.getExternalStorageDirectory()).getAbsolutePath() + "/android_suguo_" + (versionCode + 1) + ".apk";
        File tempfile = new File(apkPath);
        // Any earlier file with the same name is removed so the download writes a fresh copy.
        if (tempfile.exists()) {
            tempfile.delete();
        }
        mPresenter.downloadApk(url, apkPath);
    }

    @Override
    public void startLoading() {
        // Notification id 0 is the one loading updates and showResulFile and failure cancel.
        notification.setUpNotification(this, "android_suguo_" + (versionCode + 1) + ".apk", 0);
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loading(long total, long current) {
        // A zero current gives 0 and a finished download gives 100. Otherwise the float division
        // avoids integer truncation, so 512 of 2048 gives 0.25 × 100 = 25. Checking current == 0
        // first means a zero total with zero current never divides.
        if (current == 0) {
            progress = 0;
        } else if (current == total) {
            progress = 100;
        } else {
            progress = (int) ((current / ((float) total)) * 100);
        }
        notification.builder.setProgress(100, progress, false);
        notification.builder.setContentText(progress + "%");
        notification.manager.notify(0, notification.builder.build());
        tv_downloading.setVisibility(View.VISIBLE);
        number_progress_bar.setVisibility(View.VISIBLE);
        number_progress_bar.setProgress(progress);
    }

    @Override
    public void showResulFile(File file) {
        notification.manager.cancel(0);
        tv_downloading.setText("下载成功");
        // Installs from apkPath, the path that downloadApk handed to the presenter, rather than
        // from the file argument.
        installApk(new File(apkPath));
    }

    @Override
    public void failure() {
        notification.manager.cancel(0);
        chooseInto();
        Utils.showTs("下载失败");
    }

    private void installApk(File file) {
        // If the file is absent, no installer starts and no routing happens.
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".demo.provider", file);
        } else {
            uri = Uri.parse("file://" + file.toString());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer is started before the process is killed, so the installer's screen opens
        // while this app's process ends.
        startActivity(intent);
        //关闭当前app进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void chooseInto() {
        // Example: an mTime of 1200 waits 1200 ms, while an mTime of 5000 waits 3000 ms.
        if (mTime < 3000) {
            realTime = mTime;
        } else {
            realTime = 3000;
        }


        // An empty user code is treated as not logged in and takes the GOTO_LOGIN path.
        if (!"".equals(MyTools.getUserCode())) {
            handler.sendEmptyMessageDelayed(GOTO_MAIN_ACTIVITY, realTime);
        } else {
            handler.sendEmptyMessageDelayed(GOTO_LOGIN, realTime);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result shows a toast and finishes the activity without routing.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            //选择了"始终允许"按钮
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //已经授权
                downloadApk();
            } else {
                Utils.showTs("取消授予权限，会导致程序更新失败");
                finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 返回键(点退出键)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the user on the splash screen until routing or the
            // installer takes over.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
