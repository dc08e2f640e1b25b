package com.velrevio.sgj.oper;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the static helpers (MyTools, Utils).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
