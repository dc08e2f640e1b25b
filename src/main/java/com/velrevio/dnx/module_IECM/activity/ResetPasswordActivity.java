/*
 * Lets the user change the login password for the account passed in through the launching Intent.
 * A click on the modify button checks the three password fields in a fixed order and stops at the
 * first failure with a toast. When every check passes, the button is disabled and the account is
 * sent through a Retrofit call, together with lowercase hex MD5 digests of the new and old
 * passwords. The asynchronous callback always re-enables the button and closes the screen only
 * when the server's "code" is "1".
 */
package com.velrevio.dnx.module_IECM.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseCompatActivity {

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
    /**
     * Filled from the "account" extra in onCreate and sent unchanged in the change request;
     * getStringExtra gives null when the caller did not supply that extra.
     */
    String account = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        // Must follow setContentView so that the annotated views exist; this also wires the
        // button's click to onViewClicked.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "修改密码");

        //获取传入的账号
        account = getIntent().getStringExtra("account");
        etAccount.setText(account);
    }

    @OnClick(R.id.btn_modify_login)
    public void onViewClicked() {

        // All three values are trimmed, so a password made only of spaces counts as empty and
        // surrounding spaces never reach the server.
        String oldPassword = etOldPassword.getText().toString().trim();
        final String newPwd1 = etNewLogin1.getText().toString().trim();
        final String newPwd2 = etNewLogin2.getText().toString().trim();


        // Each check returns right after its toast, so only the first broken rule is reported; for
        // example, "abc" against "abd" reports the mismatch, not the short length.
        if (newPwd1.equals("")||newPwd2.equals("")) {
            Utils2.showTs("请输入新密码");
            return;
        }
        if (!newPwd1.equals(newPwd2)) {
            Utils2.showTs("两次密码不一致");
            return;
        }
        // Only newPwd1 is measured because the two fields are already known to be equal; 6
        // characters is the smallest accepted length.
        if (newPwd1.length() < 6) {
            Utils2.showTs("密码长度不能小于6");
            return;
        }
        if (!MyTools2.isLetterAndDigite(newPwd1)) {
            Utils2.showTs("输入的密码不符合规则");
            return;
        }
        // An empty old-password field can never match here, because empty new passwords were
        // rejected earlier.
        if (oldPassword.equals(newPwd2)){
            Utils2.showTs("请确保新旧密码不一致");
            return;
        }

        // The button is relabelled as "requesting" and disabled, which blocks repeat submissions
        // until a callback restores it.
        btnModifyLogin.setText("请求中...");
        btnModifyLogin.setEnabled(false);


        modifyPwd(account, newPwd2 ,oldPassword);
        Utils2.print(account);

    }


    /**
     * Digests the UTF-8 bytes and renders the result as 32 lowercase hex characters, two per byte;
     * returns null if MD5 or UTF-8 is unavailable.
     */
    private String stringToMD5(String str) {

        byte[] hash;

        try {

            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);

        for (byte b : hash) {

            // b & 0xFF maps a negative Java byte into 0..255 (-1 becomes 255, giving "ff"), and
            // toHexString drops leading zeros, so 0x0A would print as "a" without the added "0".
            if ((b & 0xFF) < 0x10) hex.append("0");

            hex.append(Integer.toHexString(b & 0xFF));

        }
        Utils2.print(hex.toString());
        return hex.toString();

    }

    /**
     * Produces the same kind of hex MD5 string, but it encodes with the platform default charset
     * and wraps any failure in a RuntimeException instead of returning null.
     */
    public static String encrypt32(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = md5.digest(str.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < buf.length; i++) {
                int temp = buf[i] & 0xff; // 因为可能得到负数，所以与256取余
                if (temp < 16)
                    sb.append("0"); //不足两位补充0
                sb.append(Integer.toHexString(temp));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the hex digests of the passwords are sent. Retrofit on Android runs the callbacks on
     * the main thread, which lets them touch the button directly.
     */
    private void modifyPwd(String account, String newPwd2 ,String oldPassword) {
        RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .changePassword(account, stringToMD5(newPwd2), stringToMD5(oldPassword))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Restored before the body is inspected, so the button comes back even
                        // after an empty or unparsable reply.
                        btnModifyLogin.setText("确认修改");
                        btnModifyLogin.setEnabled(true);
                        if (response.body() == null) {
                            Utils2.showRequestErrorTs();
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            // A body that lacks "code" throws JSONException, which is only
                            // printed; the screen stays open with no toast.
                            JSONObject json = new JSONObject(response.body().toString());
                            String status = json.getString("code");
                            // A code of "1" means success and closes the screen, and "-1" reports
                            // a wrong original password. Any other code shows the server's "msg"
                            // text.
                            if (status.equals("1")) {
                                Utils2.showTs("修改成功");
                                finish();
                            } else if (status.equals("-1")) {
                                Utils2.showTs("原始密码错误");
                            } else {
                                Utils2.showTs(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Reached on network errors and on failures to convert the reply; the
                        // screen stays open so the user can retry.
                        btnModifyLogin.setText("确认修改");
                        btnModifyLogin.setEnabled(true);
                        Utils2.showRequestErrorTs();
                    }
                });
    }

}
