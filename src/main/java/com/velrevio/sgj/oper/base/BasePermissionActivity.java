/*
 * Gates camera and external-storage work behind Android runtime permissions for the activities
 * that extend it. A subclass calls applyPermission or applySDCardPermission. Each first returns
 * silently when MyTools reports external storage unavailable, then either proceeds at once if the
 * permission is already held or asks the system. The system's answer arrives later in
 * onRequestPermissionsResult, keyed by a private request code. The camera flow ends in the
 * subclass's doPhoto on a grant, while a camera denial shows a toast and closes the activity; the
 * toolbar home item also finishes the activity.
 */
package com.velrevio.sgj.oper.base;

import com.velrevio.sgj.oper.R;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;

import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.Utils;

/**
 * Abstract so that subclasses must supply doPhoto. The request codes below must differ from each
 * other and from any code a subclass uses, because the shared result callback routes only by this
 * number.
 */
public abstract class BasePermissionActivity extends BaseThemeActivity {
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 101;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow, so finishing here makes it act like
        // back. The call still reaches super, so the return value comes from the parent class
        // rather than this switch.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 照相申请权限
     */
    protected void applyPermission() {
        // With no available storage there is no prompt and no callback, so doPhoto is never
        // reached on this path.
        if (!MyTools.isExternalStorageAvaliable(this)) {
            return;
        }
        // checkSelfPermission only reports the current state. When it is not granted, the request
        // below shows the system dialog, and the outcome comes back asynchronously through
        // onRequestPermissionsResult with CAMERA_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Utils.print("\u6ca1\u6709\u6388\u6743");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_CODE);
        } else {
            Utils.print("\u6388\u6743\u4e86");
            // When the permission is already held, doPhoto runs directly. It is the same hook the
            // callback uses after a grant, so subclasses have one entry point however permission
            // was obtained.
            doPhoto();
        }
    }

    /**
     * SD卡写入权限申请
     */
    protected void applySDCardPermission() {
        // Same storage guard as applyPermission. When permission is already held, this method only
        // logs, and the caller continues on its own.
        if (!MyTools.isExternalStorageAvaliable(this)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The answer is handled in onRequestPermissionsResult, which reacts only to a denial;
            // a grant triggers no follow-up.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);

        } else {
            Utils.print("\u6388\u6743\u4e86");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first; a result whose code matches none of the branches below is left to it
        // alone.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Only the first entry is read because each request here asks for exactly one
            // permission. An empty grantResults, which Android delivers when the request is
            // interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doPhoto();
            } else {
                Utils.showTs("\u60a8\u5df2\u53d6\u6d88\u6388\u4e88\u6743\u9650");
                // A camera denial closes the activity after the toast, whereas the storage branch
                // leaves it open.
                finish();
            }
        } else if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(phone_num);
            } else {
                Utils.showTs("\u60a8\u5df2\u53d6\u6d88\u6388\u4e88\u6743\u9650");
            }
        } else if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // This is the negation of the grant test: empty results or a non-granted first entry
            // show the toast, and a grant does nothing.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Utils.showTs("\u60a8\u5df2\u53d6\u6d88\u6388\u4e88\u6743\u9650");
            }
        }
    }

    /**
     * Called either directly from applyPermission or from the result callback once CAMERA has been
     * granted, so implementations run only with that permission held.
     */
    protected abstract void doPhoto();

    private String phone_num = "";

    private void callPhone(String phone_num) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, and the platform
        // requires CALL_PHONE for it.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone_num));
        startActivity(intent);
    }
}
