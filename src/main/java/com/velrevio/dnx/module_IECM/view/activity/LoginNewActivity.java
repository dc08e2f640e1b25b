/*
 * Runs the login screen. A tap on the login button checks the network, hashes the password to a
 * lowercase hex MD5 string, checks that both fields are filled and passes the User to
 * LoginPresenter.fetch. The ILoginView callbacks carry the outcome: showLoading disables the
 * button, showFailedError re-enables it, and showLoginSuccess keeps the user id and asks the
 * presenter for station data through fetchData. storeData then saves the stations to MyDB, records
 * the login in the "login" preferences, sets a push alias and opens HomeActivityNew. The phone
 * text offers to dial a fixed number once the call permission is held.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.dnx.module_IECM.activity.HomeActivityNew;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.LoginInfoBean;
import com.velrevio.dnx.module_IECM.bean.User;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.LoginPresenter;
import com.velrevio.dnx.module_IECM.utils.Utility;
import com.velrevio.dnx.module_operation.permission.CheckPermissionsMVPActivity;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.MyApplication;
import com.velrevio.sgj.oper.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Set;

public class LoginNewActivity extends CheckPermissionsMVPActivity<ILoginView, LoginPresenter>
        implements ILoginView {
    /**
     * Request code passed with the call-permission request made in checkReadPermission.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    @BindView(R.id.et_username)
    MaterialEditText etAccount;
    @BindView(R.id.et_password)
    MaterialEditText etPassword;
    @BindView(R.id.button_login)
    Button btnLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Reused across login attempts: each tap overwrites its usercode and password before fetch is
     * called.
     */
    private User user = new User();
    /**
     * Filled in showLoginSuccess and written to the login preferences in storeData, so the success
     * callback has to run before storeData.
     */
    String userId = "";

    private MyDB myDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login_dnx);
        ButterKnife.bind(this);
        MyTools2.initTitleState(this);

        initOnclick();

        initData();
    }


    /**
     * Gets the shared MyDB instance that storeData saves into. It also wipes the "stationInfo"
     * preferences each time this screen is created, so the previous session's station choice does
     * not carry over to a new login.
     */
    private void initData() {
        myDB = MyDB.getInstance(this);

        //清除以前的台站信息
        SharedPreferences sp = getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    @Override
    public void showLoading() {
        btnLogin.setEnabled(false);
        btnLogin.setText("登录中...");
    }

    @Override
    public void showLoginSuccess(LoginInfoBean bean) {
        userId = bean.getUser_id();

        mPresenter.fetchData(bean);
    }

    @Override
    public void showFailedError() {
        Toast.makeText(this, "登陆失败", Toast.LENGTH_SHORT).show();

        btnLogin.setEnabled(true);
        btnLogin.setText("登录");
    }

    @Override
    public void storeData(List<CompanyStationsInfoBean> data) {
        myDB.save(data);

        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("usercode", etAccount.getText().toString().trim());
        // Removing the key means no password, hashed or plain, stays in these preferences after a
        // login.
        editor.remove("password");
        editor.putString("userId", userId);
        editor.putString("temp10", "1");
        // Stored in seconds, not milliseconds: for example 5500 ms would be stored as 5.
        editor.putLong("loginTime", System.currentTimeMillis() / 1000);
        editor.apply();


        //给极光推送设置别名
        JPushInterface.setAlias(MyApplication.getContext(), "sgj_" + user.getUsercode(), new TagAliasCallback() {
            // The result is ignored, so a failed alias registration does not hold up the
            // navigation below.
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });

        btnLogin.setEnabled(true);
        btnLogin.setText("登录");

        // finish() after startActivity takes the login screen off the back stack, so Back from the
        // home screen does not return here.
        startActivity(new Intent(this, HomeActivityNew.class));
        finish();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    /**
     * Hashes the UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
     * characters. It returns null if the algorithm or the charset is unavailable.
     */
    private String stringToMD5(String text) {
        byte[] secretBytes;
        try {
            //计算MD5摘要
            secretBytes = MessageDigest.getInstance("MD5").
                    digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte b : secretBytes) {
            // Masking with 0xff turns the signed byte into 0..255. For example, byte -1 becomes
            // 255 and prints as "ff" instead of a negative value.
            int value = b & 0xff;
            // 不足两位的十六进制数前面补0
            if (value < 16) {
                // For example, value 10 prints as "a", so "0a" is written and every byte takes
                // exactly two characters.
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(value));
        }
        return md5code.toString();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    private void initOnclick() {

    }

    @OnClick({R.id.button_login, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_login:
                //点击登陆按钮

                /**
                 * 判断网络状态
                 */
                boolean network = Utility.getNetworkStatus(this);
                // Without a network, the User is left untouched and only a toast is shown.
                if (network) {
                    user.setUsercode(etAccount.getText().toString().trim());

                    String s;
                    // An empty password stays empty rather than being hashed. The MD5 of an empty
                    // string is a non-empty 32-character string and would get past the empty check
                    // below.
                    if("".equals(etPassword.getText().toString())) {
                        s = etPassword.getText().toString();
                    } else {
                        s = stringToMD5(etPassword.getText().toString().trim());
                    }

                    user.setPassword(s);

                    // Since an empty password is still "" here, this check catches it. A non-empty
                    // password has already been replaced by its hash at this point.
                    if ("".equals(user.getUsercode()) || "".equals(user.getPassword())) {
                        Utils2.showTs("请输入账号和密码");
                        return;
                    }

                    // Hands the User, with the hashed password, to the presenter.
                    mPresenter.fetch(user);
                } else {
                    Toast.makeText(this, "当前在无网络环境", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_phone:
                //拨打厂家电话
                call();
                break;
        }
    }

    /**
     * Shows a dialog titled with the number. Its call button starts ACTION_CALL only when
     * CALL_PHONE is already granted; otherwise that tap just requests the permission.
     */
    private void call() {
        new AlertDialog.Builder(this).setTitle("4001234567")
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                            startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 检查权限，未授予时发起申请
     *
     * @param permission 权限名称
     * @param requestId  申请的请求码
     */
    public boolean checkReadPermission(String permission, int requestId) {
        // Returns true only when the permission is already granted. If it is not, the request is
        // started and false is returned at once, because the user's answer arrives later.
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestId);
            flag = false;
        }

        return flag;
    }
}
