// Stand-in for SimpleZXing (com.acker; no registry serves it): the scan screen; it answers RESULT_OK with the code in extra "SCAN_RESULT".
// Device hook: CaptureActivity.codeInView = the code in front of the camera, set by the phone runner (null = nothing to scan yet).
package com.acker.simplezxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static volatile String codeInView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("Scanning...");
        setContentView(view);
    }

    /** Reads the code in front of the camera each time the screen shows. */
    @Override
    protected void onResume() {
        super.onResume();
        String code = codeInView;
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
            finish();
        }
    }
}
