/*
 * Helpers that format a double to two decimal places and check whether the device has a connected
 * active network.
 */
package com.velrevio.dnx.module_IECM.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;

public class Utility {

    /** The value rounded half-up to two decimals, as text. */
    public static String saveTwoPoints(double value) {
        // BigDecimal cannot hold NaN or infinity, so those come back as "NaN" or "Infinity".
        if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
        // Building from the shortest decimal text avoids the binary expansion. 2.675 becomes
        // "2.675" and rounds to "2.68", whereas new BigDecimal(2.675) would round to 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Whether a network connection is up. */
    public static boolean getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
