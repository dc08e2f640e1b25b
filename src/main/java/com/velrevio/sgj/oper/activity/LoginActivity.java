/*
 * Reads the account and password and disables the button while one asynchronous login request
 * runs. On a success code it saves the returned user fields first, because the push alias and the
 * choice of home screen both read the user through MyTools right after. Both callbacks re-enable
 * the button before any other check.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.MainActivity;
import com.velrevio.sgj.oper.MainOperActivity;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with account and password (sent as MD5 hex), keeps the user in the "userInfo"
 * preferences that MyTools reads, registers the push alias and opens the home for the user's type as
 * SplashActivity does.
 */
public class LoginActivity extends BaseThemeActivity {
    /**
     * Fields copied from the response's msg object into preferences; a key missing from the
     * response is stored as an empty string.
     */
    private static final String[] USER_KEYS = {"user_id", "user_code", "user_name", "user_type", "dept_id", "dept_name", "tel", "temp6"};
    private EditText etAccount;
    private EditText etPassword;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.button_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty and no
        // request is sent.
        if ("".equals(account) || "".equals(pwd)) {
            Utils.showTs("请输入账号和密码");
            return;
        }
        // Stays disabled until a callback runs, so repeated taps cannot start a second login.
        btnLogin.setEnabled(false);
        btnLogin.setText("登录中...");
        RetrofitManager.getInstance().createReq(ApiService.class).login(account, stringToMD5(pwd)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                btnLogin.setEnabled(true);
                btnLogin.setText("登录");
                if (response.body() == null) {
                    Utils.showTs("请求失败");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Only code "1" means success; otherwise msg is shown as the error, with a
                    // default text if msg is absent.
                    if (!"1".equals(json.getString("code"))) {
                        Utils.showTs(json.optString("msg", "登录失败"));
                        return;
                    }
                    JSONObject user = json.getJSONObject("msg");
                    SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                    for (String key : USER_KEYS) {
                        editor.putString(key, user.optString(key, ""));
                    }
                    // apply writes to disk in the background but updates the in-memory values at
                    // once, so the MyTools reads below see the new user.
                    editor.apply();
                    // The alias that log-out and the password change delete.
                    JPushInterface.setAlias(LoginActivity.this, "sgj_" + MyTools.getUserCode(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                        }
                    });
                    goHome();
                } catch (JSONException e) {
                    Utils.showTs("登录失败");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                btnLogin.setEnabled(true);
                btnLogin.setText("登录");
                Utils.showTs("请求失败");
            }
        });
    }

    private void goHome() {
        Intent intent;
        // User types "1" and "4", or any home setting other than "0", open MainActivity; every
        // other case opens MainOperActivity, for example type "2" with setting "0".
        if (MyTools.getUserType().equals("1") || MyTools.getUserType().equals("4")
                || !MyTools.getHomeSetting().equals("0")) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, MainOperActivity.class);
        }
        startActivity(intent);
        // Finishing removes the login screen from the back stack.
        finish();
    }

    private String stringToMD5(String text) {
        byte[] secretBytes;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return text;
        }
        // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 digest gives 32
        // characters.
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte b : secretBytes) {
            // Masking turns the signed byte into 0 to 255: byte -1 becomes 255 and prints "ff"
            // instead of "ffffffff".
            int value = b & 0xff;
            // Values below 16 print only one hex digit, so a 0 is put in front: 10 becomes "0a",
            // which keeps every byte two characters wide.
            if (value < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(value));
        }
        return md5code.toString();
    }
}
