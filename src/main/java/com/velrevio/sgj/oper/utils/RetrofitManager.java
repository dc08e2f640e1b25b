/*
 * Keeps one process-wide instance that hands out request proxies from a cached Retrofit, which is
 * rebuilt only when the base URL changes.
 */
package com.velrevio.sgj.oper.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Lazily created holder for the Retrofit of ApiService, on the base URL of MyTools.getUrl().
 * The base URL is read again whenever it changes (SplashActivity stores the server's INTERFACE_URL).
 */
public class RetrofitManager {
    private static RetrofitManager mRetrofitManager = null;

    private Retrofit mRetrofit;
    private String mBaseUrl;

    private RetrofitManager() {
    }

    /**
     * The null check runs twice: outside the lock to skip locking once the instance exists, and
     * inside it so two threads racing past the first check create only one instance.
     */
    public static RetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (mRetrofitManager == null) {
                    mRetrofitManager = new RetrofitManager();
                }
            }
        }
        return mRetrofitManager;
    }

    /**
     * Synchronized so that a rebuild and a create on another thread never interleave; the URL is
     * read again on each call.
     */
    public synchronized <T> T createReq(Class<T> reqApi) {
        String url = MyTools.getUrl();
        if (mRetrofit == null || !url.equals(mBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build();
            // The URL is recorded only after build() returns, so a builder exception leaves the
            // old pair in place and the next call tries again.
            mBaseUrl = url;
        }
        return mRetrofit.create(reqApi);
    }
}
