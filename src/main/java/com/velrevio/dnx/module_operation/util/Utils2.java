/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the current
 * one instead of queueing another, and prints debug text to standard output.
 */
package com.velrevio.dnx.module_operation.util;

import android.content.Context;
import android.widget.Toast;

import com.velrevio.sgj.oper.MyApplication;
import com.velrevio.sgj.oper.R;

public class Utils2 {
    private static Toast toast;

    public Utils2() {
    }

    /**
     * The Toast keeps the context from its first creation; later calls only change its text and
     * show it again.
     */
    public static void showToast(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    public static void showTs(String message) {
        showToast(MyApplication.getContext(), message);
    }

    public static void showRequestErrorTs() {
        showToast(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.str_err_request));
    }

    public static void showNoNet() {
        showToast(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.str_no_net));
    }

    public static void print(String s) {
        System.out.println(s);
    }
}
