/*
 * Lets a screen place a phone call to a number, asking for the call-phone permission first when it
 * is missing. applyPermission keeps the number in a field because the grant arrives later in
 * onRequestPermissionsResult, which then either places the call or reports the refusal.
 */
package com.velrevio.sgj.oper.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velrevio.sgj.oper.utils.Utils;

/**
 * Base for screens that call a number: asks for the call-phone permission, then calls.
 */
public abstract class BasePhonePermissionActivity2 extends BaseThemeActivity {
    /**
     * Tags this request so the result callback can tell it apart from other permission requests.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 101;

    private String phone_num = "";

    /**
     * 拨打电话申请权限
     */
    protected void applyPermission(String phone) {
        // Kept for the callback; a second call before the answer arrives overwrites the first
        // number.
        phone_num = phone;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            callPhone(phone_num);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty result array, as on a cancelled request, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(phone_num);
            } else {
                Utils.showTs("\u60a8\u5df2\u53d6\u6d88\u6388\u4e88\u6743\u9650");
            }
        }
    }

    private void callPhone(String phone_num) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone_num));
        startActivity(intent);
    }
}
