// Stand-in for the JPush SDK (no registry serves it): no push service here; the alias is kept in the app's preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static final String PREFS = "jpush", KEY_ALIAS = "alias";

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() { callback.gotResult(0, alias, null); }
        });
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ALIAS).apply();
    }
}
