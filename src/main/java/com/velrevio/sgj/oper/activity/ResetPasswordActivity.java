/*
 * Lets the signed-in user change their password. onCreate shows the account from
 * MyTools.getUserCode(). A tap on the button checks the fields, disables the button and sends the
 * account plus MD5 hex digests of the new and old passwords through Retrofit. The async callback
 * restores the button whatever the outcome and branches on the server's code field; on success it
 * wipes local user data and returns to the login screen.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseThemeActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_new_login1)
    EditText etNewLogin1;
    @BindView(R.id.et_new_login2)
    EditText etNewLogin2;
    @BindView(R.id.btn_modify_login)
    Button btnModifyLogin;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "修改密码");
        // The field initialiser below runs before onCreate, so account is empty only until this
        // line replaces it.
        account = MyTools.getUserCode();
        etAccount.setText(account);
    }

    String account = "";

    @OnClick(R.id.btn_modify_login)
    public void onViewClicked() {

        // Every field is trimmed, so surrounding spaces are neither checked nor hashed.
        String etOldPasswordText = etOldPassword.getText().toString().trim();

        String password1 = etNewLogin1.getText().toString().trim();
        String password2 = etNewLogin2.getText().toString().trim();

        // Checks run in a fixed order, and each failure shows a toast and returns before any
        // request: empty, mismatch, shorter than 6, failing the MyTools character rule, then equal
        // to the old password.
        if (password1.equals("") || password2.equals("") ) {
            Utils.showTs("请输入新密码");
            return;
        }

        if (!password1.equals(password2)) {
            Utils.showTs("两次密码不一致");
            return;
        }

        // Only password1 needs checking because the two already match; for example "ab12" has
        // length 4 and stops here.
        if (password1.length() < 6) {
            Utils.showTs("密码长度不能小于6");
            return;
        }

        if (!MyTools.isLetterAndDigite(password1)) {
            Utils.showTs("输入的密码不符合规则");
            return;
        }
        if(etOldPasswordText.equals(password2)){
            Utils.showTs("请确保新旧密码不一致");
            return;
        }

        // The button stays disabled until the callback runs, so repeated taps cannot send a second
        // request meanwhile.
        btnModifyLogin.setText("请求中...");
        btnModifyLogin.setEnabled(false);
        modifyPwd(account, password2,etOldPasswordText);
        Utils.print(account);

    }

    private void modifyPwd(String code, String newpwd, String oldpwd) {

        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .changePassword(code, stringToMD5(newpwd),stringToMD5(oldpwd))
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        btnModifyLogin.setText("确认");
                        btnModifyLogin.setEnabled(true);
                        // Retrofit leaves the body null for a non-2xx response, and the button has
                        // already been restored above.
                        if (response.body() == null) {
                            Utils.showTs("请求失败了");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            // The Gson body is re-read as org.json text to pull out code; a
                            // missing key throws JSONException, which is only logged.
                            JSONObject json = new JSONObject(response.body().toString());
                            String status = json.getString("code");
                            if (status.equals("1")) {
                                Utils.showTs("修改成功");
                                MyDB db =MyDB.getInstance(ResetPasswordActivity.this);
                                // Local groups, children, the saved userInfo preferences and the
                                // push alias are all removed, so the next login starts from
                                // nothing.
                                db.clearTableContent("mGroup");
                                db.clearTableContent("mChild");
                                getSharedPreferences("userInfo", MODE_PRIVATE).edit().clear().apply();
                                JPushInterface.deleteAlias(ResetPasswordActivity.this, 0);
                                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                // The two FirstEvent values are posted on the default EventBus
                                // after the login screen has been started.
                                EventBus.getDefault().post(new FirstEvent("finish"));
                                EventBus.getDefault().post(new FirstEvent("finish2"));
                            }else if(status.equals("0")){
                                Utils.showTs(json.getString("msg"));
                            }
                             else if(status.equals("-1")){
                                Utils.showTs("原始密码错误");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showTs("请求失败");
                        btnModifyLogin.setText("确认");
                        btnModifyLogin.setEnabled(true);

                    }
                });

    }


    //md5加密
    //加密后为 小写字母和数字的组合
    public static String encrypt32(String data) {
        // Hex-encodes the MD5 of data in the platform default charset. Each byte is masked to
        // 0..255 and padded, so -1 gives "ff" and 10 gives "0a", for 32 lowercase characters in
        // all; failures are rethrown unchecked.
        try {

            // md5加密
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] result = md5.digest(data.getBytes());

            // 16进制字符串转化
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                int num = result[i] & 0xff;
                if (num < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(num));
            }

            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //md5加密
    //加密后为 小写字母和数字的组合
    private String stringToMD5(String string) {
        // Same encoding as encrypt32 but with the bytes fixed to UTF-8; if MD5 or UTF-8 is
        // unavailable it logs and returns null instead of throwing.
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // Capacity is two hex characters per byte, which is 32 for an MD5 digest.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {      //0x10(十六进制)=16(十进制)
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


}
