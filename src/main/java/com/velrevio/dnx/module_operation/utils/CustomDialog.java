/*
 * Shows and closes a blocking progress spinner. The shared instance holds no state, so each start
 * builds a new Dialog that the caller keeps and later passes to stop.
 */
package com.velrevio.dnx.module_operation.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A modal "loading" spinner: start() shows one, stop() closes it.
 */
public class CustomDialog {
    private static final CustomDialog INSTANCE = new CustomDialog();

    public static CustomDialog getInstance() {
        return INSTANCE;
    }

    public Dialog start(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public void stop(Dialog dialog) {
        // A null or already closed dialog is ignored, so stop may be called more than once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
