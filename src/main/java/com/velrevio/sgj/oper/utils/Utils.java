/*
 * Toast and console helpers. All toasts go through one shared Toast, so each new message replaces
 * the text of that instance instead of creating another.
 */
package com.velrevio.sgj.oper.utils;

import android.content.Context;
import android.widget.Toast;

import com.velrevio.sgj.oper.MyApplication;
import com.velrevio.sgj.oper.R;

public class Utils {
	/**
	 * Created by the first showToast call, using that call's context, and reused afterwards.
	 */
	private static Toast toast;

	/**
	 * 吐丝
	 *
	 * @param context
	 * @param text
	 */
	public static void showToast(Context context, String text) {
		if (toast == null) {
			// makeText is static, so calling it through the still-null field works.
			toast = toast.makeText(context, text, toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	public static void showTs(String text) {
		// Uses the application context, so it can be called without an Activity.
		showToast(MyApplication.getContext(), text);
	}

	public static void showRequestErrorTs() {
		showTs(MyApplication.getContext().getResources().getString(R.string.str_err_request));
	}

	public static void showNoNet() {
		showTs(MyApplication.getContext().getResources().getString(R.string.str_no_net));
	}

	public static void print(String text) {
		// Writes to standard output only, not to a toast.
		System.out.println(text);
	}
}
